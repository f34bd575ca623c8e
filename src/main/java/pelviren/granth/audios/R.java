package pelviren.granth.audios;

public final class R {
    private R() {}

    public static final class anim {
        public static int nothing = 2130837548;
        public static int slide_down = 2130837551;
        public static int slide_out = 2130837552;

        private anim() {}
    }

    public static final class array {
        public static int countries_array = 2130903040;

        private array() {}
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130772783;
        public static int metaButtonBarStyle = 2130772784;

        private attr() {}
    }

    public static final class color {
        public static int background = 2131099677;
        public static int black = 2131099682;
        public static int bookmarked = 2131099683;
        public static int colorAccent = 2131099702;
        public static int colorPrimary = 2131099703;
        public static int colorPrimaryDark = 2131099704;
        public static int even = 2131099760;
        public static int golden = 2131099768;
        public static int hint_color = 2131099771;
        public static int index_color = 2131099772;
        public static int label = 2131099774;
        public static int odd = 2131100432;
        public static int six = 2131100447;
        public static int white = 2131100456;

        private color() {}
    }

    public static final class dimen {
        public static int margin_card = 2131165747;
        public static int margin_card_radius = 2131165748;

        private dimen() {}
    }

    public static final class drawable {
        public static int about_n = 2131230839;
        public static int audio_ = 2131230843;
        public static int back = 2131230846;
        public static int bg_gradient = 2131230847;
        public static int black = 2131230850;
        public static int bookmark__ = 2131230851;
        public static int bookmark_ico = 2131230852;
        public static int border = 2131230853;
        public static int border_line = 2131230854;
        public static int button_gradient = 2131230863;
        public static int cross__ = 2131230883;
        public static int cu = 2131230884;
        public static int dev = 2131230890;
        public static int down_arrow = 2131230891;
        public static int down_arrow_ = 2131230892;
        public static int download = 2131230893;
        public static int facebook = 2131230902;
        public static int fontminus = 2131230903;
        public static int fontplus = 2131230904;
        public static int forward = 2131230905;
        public static int fullscreen = 2131230906;
        public static int gravity = 2131230909;
        public static int guru_ji = 2131230910;
        public static int gurusahib = 2131230911;
        public static int hand = 2131230912;
        public static int hazur = 2131230913;
        public static int ic_cross = 2131230923;
        public static int icon = 2131230951;
        public static int install_button = 2131230953;
        public static int jantri = 2131230959;
        public static int left_arrow = 2131230960;
        public static int light_pattern = 2131230961;
        public static int line = 2131230962;
        public static int links_n = 2131230963;
        public static int loading = 2131230964;
        public static int mpthree = 2131230986;
        public static int mute = 2131231024;
        public static int nexang = 2131231026;
        public static int next = 2131231027;
        public static int nextd = 2131231028;
        public static int not_booked = 2131231029;
        public static int pause = 2131231045;
        public static int pausee = 2131231046;
        public static int payments = 2131231047;
        public static int photo_n = 2131231048;
        public static int pla = 2131231049;
        public static int play_ing = 2131231050;
        public static int prevang = 2131231071;
        public static int previous = 2131231072;
        public static int projects_n = 2131231073;
        public static int rewind = 2131231074;
        public static int right_arrow = 2131231075;
        public static int round_button = 2131231076;
        public static int round_view = 2131231077;
        public static int rounded_dialog_bg = 2131231078;
        public static int rouned_back = 2131231079;
        public static int schedule_n = 2131231080;
        public static int search = 2131231081;
        public static int search_box_background = 2131231082;
        public static int seekbar_drawable = 2131231083;
        public static int settings = 2131231084;
        public static int share = 2131231085;
        public static int snowflake = 2131231086;
        public static int teg = 2131231087;
        public static int thumb_drawable = 2131231089;
        public static int unstar = 2131231092;
        public static int video_ = 2131231093;
        public static int video_play_button = 2131231094;
        public static int volume_down = 2131231095;
        public static int volume_up = 2131231096;
        public static int zafarnama = 2131231097;

        private drawable() {}
    }

    public static final class id {
        public static int activity_main = 2131296330;
        public static int adView = 2131296331;
        public static int advancedCheck = 2131296335;
        public static int advancedChecktick = 2131296336;
        public static int advancedchecking = 2131296337;
        public static int angEditText = 2131296343;
        public static int angNumber = 2131296344;
        public static int angPlayingTextview = 2131296345;
        public static int animate = 2131296346;
        public static int appleApp = 2131296351;
        public static int audio_player_controls_container = 2131296355;
        public static int audio_player_duration = 2131296356;
        public static int audio_player_image = 2131296357;
        public static int audio_player_loading = 2131296358;
        public static int audio_player_next = 2131296359;
        public static int audio_player_play_pause = 2131296360;
        public static int audio_player_position = 2131296361;
        public static int audio_player_previous = 2131296362;
        public static int audio_player_seek = 2131296363;
        public static int background = 2131296369;
        public static int bg = 2131296377;
        public static int bookmark = 2131296379;
        public static int bottomLayout = 2131296381;
        public static int btnSend = 2131296400;
        public static int btnSubmit = 2131296401;
        public static int btn_close_panel = 2131296402;
        public static int button = 2131296407;
        public static int card_view = 2131296413;
        public static int checkboxRefresh = 2131296424;
        public static int choose_lang_txt = 2131296426;
        public static int clear = 2131296429;
        public static int colorBox = 2131296436;
        public static int count = 2131296448;
        public static int criteria_txt = 2131296451;
        public static int currentPlaying = 2131296452;
        public static int date = 2131296458;
        public static int description = 2131296466;
        public static int devPhoto = 2131296472;
        public static int discrete_seekbar = 2131296480;
        public static int donateButton = 2131296482;
        public static int donateLayout = 2131296483;
        public static int donationLayout = 2131296484;
        public static int donationMessage = 2131296485;
        public static int downbutton = 2131296486;
        public static int downlayout = 2131296487;
        public static int englishPankti = 2131296509;
        public static int englishTranslation = 2131296510;
        public static int enter_search_txt = 2131296513;
        public static int filled = 2131296546;
        public static int fontplus = 2131296555;
        public static int fragmentcontainer1 = 2131296559;
        public static int frame = 2131296560;
        public static int fullscreen_content_controls = 2131296562;
        public static int gotext = 2131296568;
        public static int gotoNextPrev = 2131296569;
        public static int guruji = 2131296575;
        public static int hindiPankti = 2131296579;
        public static int icon = 2131296585;
        public static int imageView = 2131296593;
        public static int image_preview = 2131296594;
        public static int index = 2131296598;
        public static int jcplayer = 2131296618;
        public static int larivarPankti = 2131296622;
        public static int layerSound = 2131296623;
        public static int layout = 2131296624;
        public static int layoutMedia = 2131296625;
        public static int layoutTImeProgress = 2131296626;
        public static int lbl_count = 2131296627;
        public static int loadBookmark = 2131296638;
        public static int loaderLayout = 2131296639;
        public static int logo = 2131296640;
        public static int material = 2131296646;
        public static int menu_search = 2131296670;
        public static int minimize = 2131296674;
        public static int music = 2131296706;
        public static int musicPlay = 2131296707;
        public static int name = 2131296708;
        public static int nameEng = 2131296709;
        public static int namefile = 2131296710;
        public static int next = 2131296721;
        public static int nextGo = 2131296722;
        public static int next_ = 2131296723;
        public static int panel_layout = 2131296761;
        public static int pause = 2131296770;
        public static int play = 2131296774;
        public static int playLa = 2131296775;
        public static int play_text = 2131296776;
        public static int play_text_ = 2131296777;
        public static int playy = 2131296779;
        public static int prevGo = 2131296783;
        public static int prev_ = 2131296784;
        public static int progress = 2131296785;
        public static int progressBar = 2131296786;
        public static int punjabiPankti = 2131296790;
        public static int punjabiTranslation = 2131296791;
        public static int randomApp = 2131296793;
        public static int recyclerView = 2131296796;
        public static int recycler_view = 2131296797;
        public static int recyclerview = 2131296798;
        public static int requestMessage = 2131296802;
        public static int resumeBtn = 2131296803;
        public static int scroll = 2131296817;
        public static int scrollView = 2131296820;
        public static int searchEditText = 2131296822;
        public static int searchLayout = 2131296823;
        public static int searchPagerLayout = 2131296824;
        public static int search_btn = 2131296827;
        public static int search_edit = 2131296830;
        public static int search_list = 2131296833;
        public static int seekbar = 2131296839;
        public static int settings = 2131296843;
        public static int sggs_attributes = 2131296844;
        public static int sggs_english = 2131296845;
        public static int sggs_gurmukhi = 2131296846;
        public static int sggs_hindi = 2131296847;
        public static int sggs_punct = 2131296848;
        public static int sggs_roman = 2131296849;
        public static int sggs_teeka = 2131296850;
        public static int sggs_trans = 2131296851;
        public static int simple_text_text_view = 2131296858;
        public static int snowFall = 2131296867;
        public static int spanishTranslation = 2131296870;
        public static int spinner_choose_lang = 2131296872;
        public static int spinner_criteria = 2131296873;
        public static int spinner_raag = 2131296874;
        public static int spinner_scripture = 2131296875;
        public static int spinner_writer = 2131296876;
        public static int static_layout = 2131296893;
        public static int stop = 2131296895;
        public static int subscribeButton = 2131296899;
        public static int subscriptionIdTextView = 2131296900;
        public static int text = 2131296916;
        public static int textAngDisplayed = 2131296918;
        public static int textView = 2131296924;
        public static int textviewNowPlaying = 2131296934;
        public static int thumbnail = 2131296935;
        public static int title = 2131296937;
        public static int total = 2131296943;
        public static int tvPaypalHandle = 2131296956;
        public static int updateSubscriptionsButton = 2131296967;
        public static int viewpager = 2131296979;
        public static int viewpager_search = 2131296980;
        public static int volume_down = 2131296983;
        public static int volume_up = 2131296984;
        public static int webView = 2131296985;
        public static int webview = 2131296986;
        public static int wildCheck = 2131296989;
        public static int wildChecktick = 2131296990;
        public static int wildcard = 2131296991;
        public static int youtube_player_view = 2131297000;

        private id() {}
    }

    public static final class layout {
        public static int activity_pelviren_index = 2131492892;
        public static int activity_display_html = 2131492893;
        public static int activity_download_test = 2131492894;
        public static int activity_downloading = 2131492895;
        public static int activity_listing = 2131492896;
        public static int activity_listing_ggs = 2131492897;
        public static int activity_load_ragi = 2131492898;
        public static int activity_new_app_ad = 2131492899;
        public static int activity_no_ads = 2131492900;
        public static int activity_player = 2131492901;
        public static int activity_ra = 2131492902;
        public static int activity_snapshot = 2131492903;
        public static int activity_splash = 2131492904;
        public static int activity_sponser = 2131492905;
        public static int activity_subscribe = 2131492906;
        public static int activity_text_color_settings = 2131492907;
        public static int activity_video_list = 2131492908;
        public static int activity_web = 2131492909;
        public static int activity_webpage = 2131492910;
        public static int activity_yes_download = 2131492911;
        public static int activity_youtube = 2131492912;
        public static int all_in_onelayout = 2131492914;
        public static int audio_item_ = 2131492915;
        public static int audio_player_activity_upd = 2131492916;
        public static int back_popup = 2131492917;
        public static int dialog_donate_paypal = 2131492939;
        public static int dialog_set_text_size = 2131492940;
        public static int download_app = 2131492941;
        public static int dropdown = 2131492942;
        public static int fragment_image_slider = 2131492948;
        public static int icon_title = 2131492949;
        public static int image_fullscreen_preview = 2131492950;
        public static int item_card_view_photo = 2131492960;
        public static int item_color_setting = 2131492961;
        public static int item_country = 2131492962;
        public static int item_country_horizontal = 2131492963;
        public static int item_list_layout = 2131492964;
        public static int item_text = 2131492965;
        public static int katha_item = 2131492966;
        public static int kathalist = 2131492967;
        public static int load_bani_ang = 2131492970;
        public static int pdf_view_layout = 2131493039;
        public static int recycler_view_item = 2131493041;
        public static int row = 2131493042;
        public static int search_list1 = 2131493043;
        public static int search_list_pager = 2131493044;
        public static int search_new = 2131493045;
        public static int sggs_row = 2131493049;
        public static int simple_text_item = 2131493050;
        public static int sound_layout = 2131493051;
        public static int static_tab = 2131493052;
        public static int yt_video_sakhi_item = 2131493055;

        private layout() {}
    }

    public static final class menu {
        public static int audio_p_menu = 2131623936;
        public static int display_shabad_id_sggs = 2131623937;
        public static int menu_listing = 2131623938;
        public static int sggs = 2131623939;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class raw {
        public static int click = 2131820545;
        public static int dehshiva = 2131820547;
        public static int ik = 2131820549;
        public static int raj = 2131820550;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131886109;
        public static int banner_ad = 2131886111;
        public static int choose_email_client = 2131886128;
        public static int color_dialog_title = 2131886130;
        public static int default_web_client_id = 2131886150;
        public static int double_tap_key = 2131886158;
        public static int double_tap_title = 2131886159;
        public static int firebase_database_url = 2131886182;
        public static int full_ad = 2131886183;
        public static int gcm_defaultSenderId = 2131886184;
        public static int google_api_key = 2131886185;
        public static int google_app_id = 2131886186;
        public static int google_crash_reporting_api_key = 2131886187;
        public static int google_storage_bucket = 2131886188;
        public static int project_id = 2131886336;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int MyAlertDialogTheme = 2131951928;

        private style() {}
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {2130772783, 2130772784};

        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 2132082688;
        public static int network_security_config = 2132082691;
        public static int pref_main_pankti_up = 2132082692;

        private xml() {}
    }
}
