/*
 * Shows one page ("Ang") of scripture lines in a RecyclerView, reading the rows from a local Room
 * database and fetching them when they are missing. A missing Ang is first requested over HTTP
 * with OkHttp, then from Firebase if the request or the JSON parsing fails. Each row is stored
 * locally under a "<angNo>_<index>" page id, and refreshUI then reloads the list from the
 * database. indexAng is the one-based Ang being shown and the shared state that navigation,
 * bookmarks, fetching and the adapter all read. SharedPreferences hold the font size, the colours
 * and which lines are visible, the bookmark, and a back-press counter that decides when an
 * interstitial ad is shown.
 */
package centra.com.bhaiharcharansingh.billing.angdb

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import centra.com.bhaiharcharansingh.R
import centra.com.bhaiharcharansingh.billing.AngDB
import centra.com.bhaiharcharansingh.db.roomdb.AppDatabaseRoom
import centra.com.bhaiharcharansingh.live_kirtan.audio.AppConstants

import com.bumptech.glide.RequestManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import org.json.JSONArray

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import uk.me.lewisdeane.ldialogs.BaseDialog
import uk.me.lewisdeane.ldialogs.CustomDialog

/**
 * Call order matters: initUI must run before initViews, because initViews reads sharedPreferences,
 * and initViews must run after setContentView, because it looks up views.
 */
class DisplayBani : AppCompatActivity(){
    /**
     * Result of the last isAngExists lookup; 0 means the Ang has no local rows and must be
     * fetched.
     */
    var angExists = 0

    /**
     * Working font size, kept between 5 and 35 by the font menu items and saved under
     * "fonts_size".
     */
    var fontSizeA: Int = 0
    var fullData : String = ""
    var doubleBackToExitPressedOnce = false
    var regular: Typeface? = null
    var parbhaki: Typeface? = null
    private val thisOneIsPlaying : String = ""
    var play_text: TextView? = null
    var stop: Button? = null
    var mRecyclerView: RecyclerView? = null
    var decorView: View? = null
    var tts: TextToSpeech? = null
    var context: Context? = null
    var adapter: RecyclerAdapter? = null
    var allEnglishTextJustToTTS: String = ""
    /**
     * One-based Ang number that is currently shown or being loaded; fetch, refresh and navigation
     * all read it.
     */
    var indexAng: Int = 0
    var textAngDisplayed: TextView? = null
    var gotoNextPrev: LinearLayout? = null
    private var previousButton: ImageButton? = null
    var mLinearLayoutManager: LinearLayoutManager? = null
    var panktiArrayList: MutableList<AngDB>? = null
    var appDatabaseSqlite: AppDatabaseRoom? = null
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var progressDialog: ProgressDialog? = null
    var firebaseDatabase: FirebaseDatabase? = null
    var mDatabase: DatabaseReference? = null
    private var glide: RequestManager? = null

    var positionX: Int = 0
    var positionY: Int = 0
    var WIDTH_SCREEN: Int = 0
    var HEIGHT_SCREEN: Int = 0
    /**
     * Back-press counter kept in preferences; showAd compares it against AD_MULTIPLE.
     */
    var count: Int = 0

    /**
     * An ad is offered on a back press only when count is a multiple of this value, e.g. count 5
     * or 10 with the default 5.
     */
    var AD_MULTIPLE = 5
    /**
     * Loaded interstitial. The load, dismiss and show-failure callbacks set it to null, so one
     * loaded ad is shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null

    companion object {
        const val PLAYLIST_ID = 16
        /**
         * Log tag used by this screen's log calls.
         */
        const val TAG = "DisplayBani"
    }


    /**
     * Turns the zero-based "AngInt" extra into the one-based indexAng (extra 0 becomes Ang 1) and
     * starts loading that Ang. The ad is preloaded only when "userPurchasedBilling" is false, so
     * showAd can use it on a later back press.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        initUI(this)

        setContentView(R.layout.load_bani_ang)
        initViews(this)
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            loadAd()
        }
        intent = intent
        indexAng = intent.getIntExtra("AngInt", 0)
        indexAng = indexAng + 1
        textAngDisplayed!!.text = "Ang $indexAng"
        title = "" + indexAng
        processAng(indexAng)
        try {
            YoYo.with(Techniques.Tada).duration(500).repeat(3).playOn(findViewById(R.id.nextGo))
            YoYo.with(Techniques.Tada).duration(500).repeat(3).playOn(findViewById(R.id.prevGo))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Read after loading starts; onBackPressed uses this value and then stores it plus one.
        count = sharedPreferences!!.getInt("count", 1)
        Log.e(TAG, "onCreate: count is: $count")

    }

    private fun processAng(indexAng: Int) {
        getAngFromLocalOrServer(indexAng)
    }


    /**
     * showAd runs before count is incremented, so it sees the old value. Starting from the default
     * 1, the press made while count is 5 is the first one that can show an ad.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showAd()
        editor!!.putInt("count", ++count).apply()

    }

    /**
     * When an ad is due and loaded, it is shown; dismissing it calls finish() through the callback
     * set in loadAd.
     */
    private fun showAd() {
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            if (count % AD_MULTIPLE == 0) {
                Log.e(TAG, "onBackPressed: ads to load.")
                Log.e(TAG, "showAd: $mInterstitialAd")
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this)
                    Log.e(TAG, "admob: ad is shown")

                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.display_shabad_id_sggs, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each branch returns through super, so the platform still gets every selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backPress()
            }
            R.id.bookmark -> {
                // commit() writes synchronously, so the read in the toast just below already sees
                // the new value. The stored value is the one-based indexAng.
                editor!!.putInt("activieAngAndBookmark", indexAng).commit()
                var toast =
                    Toast.makeText(
                        this,
                        Html.fromHtml("<b>Ang: " + sharedPreferences!!.getInt("activieAngAndBookmark", 0) + " Bookmarkd!"),
                        Toast.LENGTH_SHORT
                    )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()

            }
            R.id.fontminus -> {
                // Decrements only above 5, so 5 is the smallest size. The value is saved either
                // way, and notifyDataSetChanged rebinds rows, which read "fonts_size" again.
                if (fontSizeA > 5)
                    fontSizeA--
                else
                    AppConstants.centralToast(
                        this,
                        "Minimum limit to decrease font size has reached."
                    )
                editor!!.putInt("fonts_size", fontSizeA).commit()
                adapter!!.notifyDataSetChanged()
            }
            R.id.fontplus -> {
                // Increments only below 35, so 35 is the largest size.
                if (fontSizeA < 35)
                    fontSizeA++
                else
                    AppConstants.centralToast(
                        this,
                        "Maximum limit to increase font size has reached."
                    )
                editor!!.putInt("fonts_size", fontSizeA).commit()
                adapter!!.notifyDataSetChanged()
            }
            R.id.fullscreen -> {
                hideSystemUI()
            }
            // 1500 is the default used to detect that no bookmark was ever saved. Any stored
            // number is taken as a one-based Ang and loaded in place.
            R.id.loadBookmark -> {
                if (sharedPreferences!!.getInt("activieAngAndBookmark", 1500) == 1500) {
                    Toast.makeText(context, "You haven't bookmarked any ang yet.", Toast.LENGTH_SHORT).show()

                } else {
                    var toast =
                        Toast.makeText(
                            context,
                            Html.fromHtml("<b>Ang: " + sharedPreferences!!.getInt("activieAngAndBookmark", 0) + " Loaded!"),
                            Toast.LENGTH_SHORT
                        )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    // The stored value is already one-based, so a stored 9 opens Ang 9.
                    val bookmarkedAng = sharedPreferences!!.getInt("activieAngAndBookmark", 0)
                    indexAng = bookmarkedAng
                    processAng(bookmarkedAng)
                }
            }
            R.id.settings -> {
                startActivity(Intent(applicationContext, PanktiViewSettings::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Decides between the local rows and a network fetch. If the lookup throws, angExists keeps
     * the value left by the previous call, which starts at 0.
     */
    fun getAngFromLocalOrServer(angNo: Int) {
        Log.e(TAG, "Getting angNo:  : $angNo")
        try {
            angExists = appDatabaseSqlite!!.userDao().isAngExists("" + angNo)
            textAngDisplayed!!.text = "Ang $indexAng"
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onCreate: error due to : $e")
        }

        // A missing Ang with no connection shows a dialog that closes the screen when dismissed,
        // so no empty page is left open.
        if (angExists == 0) {
            if (AppConstants.checkConnection(this)) {
                getFromPHP(this)
                Log.e(TAG, "process: FROM PHP")
            } else {
                notNetAlert()
            }
        } else {
            refreshUI()
        }
    }

    /**
     * The dialog is cancelable, so the user can dismiss it while a fetch is still running;
     * snapshot and parseJSON dismiss it when they finish.
     */
    fun showLoader() {
        progressDialog!!.setMessage("Please wait...\nGetting Ang no:  " + indexAng + " & Saving Locally (Read Without Internet) " + "\n\n\u0a25\u0a4b\u0a5c\u0a4d\u0a39\u0a3e \u0a07\u0a70\u0a24\u0a5b\u0a3e\u0a30 \u0a15\u0a30\u0a4b \u0a1c\u0a40 ")
        progressDialog!!.setCancelable(true)
        progressDialog!!.show()
    }

    /**
     * Fallback source used when the HTTP request fails or its body cannot be parsed.
     */
    fun getFromFirebase() {
        try {
            firebaseDatabase = FirebaseDatabase.getInstance()

            mDatabase = firebaseDatabase!!.reference.child("PelvirenGranth").child("angDB").child("" + indexAng)
            Log.e(TAG, "getFromFirebase: hitting fireabse: $indexAng")
            // A single read: the listener is removed after the first result, so later changes
            // under PelvirenGranth/angDB/<indexAng> neither reinsert the rows nor keep this screen.
            // The path uses indexAng as it is when this call is made.
            mDatabase!!.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    snapshot(dataSnapshot)
                }

                // A cancelled read has an empty handler, so the loader stays up until the user
                // cancels it.
                override fun onCancelled(databaseError: DatabaseError) {

                }
            })

        } catch (e: Exception) {
            Log.e(TAG, "getFromFirebase: error: $e")
        }
    }


    /**
     * Converts each child into an AngDB and gives it an id of the form "<angNo>_<pageID>". For
     * example, the third child of Ang 12 gets "12_2".
     */
    private fun snapshot(dataSnapshot: DataSnapshot) {
        try {
            var pageID = 0
            for (postSnapshot in dataSnapshot.children) {
                //Getting the data from snapshot
                val upload = postSnapshot.getValue(AngDB::class.java)!!
                upload.setPageId(upload.angNo + "_" + pageID)
                // A failed insert is logged and the loop continues. pageID still advances, so the
                // rows after it keep their positions.
                try {
                    appDatabaseSqlite!!.userDao().insertLine(upload)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                pageID++
            }
            Log.e(TAG, "doYourWorkSnapshotSPlashImage: data inserted.")
            // Dismissing the loader and refreshing touch views, so they are posted to the UI
            // thread.
            runOnUiThread {
                progressDialog!!.dismiss()
                Toast.makeText(context, "Saved for offline reading.", Toast.LENGTH_SHORT).show()
                refreshUI()
            }

        } catch (e: Exception) {
            Log.e(TAG, "doYourWorkSnapshot: exception : $e")
        }
    }

    /**
     * Replaces the list with the database rows for indexAng and reattaches the adapter. The
     * adapter reads panktiArrayList through the activity, so the new list is what it shows.
     */
    fun refreshUI() {
        panktiArrayList!!.clear()
        panktiArrayList = appDatabaseSqlite!!.userDao().allList(indexAng.toString())
        title = indexAng.toString()
        // Starting at alpha 0 and animating by 1 fades the list in to full opacity.
        mRecyclerView!!.alpha = 0f
        mRecyclerView!!.adapter = adapter
        mRecyclerView!!.animate().alphaBy(1f)
        mRecyclerView!!.layoutManager = mLinearLayoutManager
        textAngDisplayed!!.text = "Ang $indexAng"
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Releases the Room singleton when the screen goes away; getInstance in initUI obtains it
     * again on the next launch.
     */
    override fun onDestroy() {
        AppDatabaseRoom.destroyInstance()
        super.onDestroy()
    }

    fun speak(text: String) {
        tts!!.setSpeechRate(1.0f)
        // QUEUE_FLUSH drops any speech still queued, so each tap replaces what was being read.
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
    }

    /**
     * Stops at Ang 1; the other cases step back one Ang and load it.
     */
    fun gotoPrevAng(view: View?) {
        if (indexAng > 1) {
            indexAng = indexAng - 1
            processAng(indexAng)
        } else {
            AppConstants.centralToast(
                this,
                "You are at 1st ang already."
            )
        }
    }
    /**
     * Steps back whenever indexAng is from 1 to 1427 inclusive; outside that range it only shows a
     * toast.
     */
    fun previsouSet() {
        if (indexAng > 0 && indexAng <= 1427) {
            indexAng = indexAng - 1
            processAng(indexAng)
        } else {
            AppConstants.centralToast(
                this,
                "You are at 1 Ang"
            )
        }
    }

    /**
     * 1427 is the highest Ang this screen moves to; at 1427 it only shows a toast.
     */
    fun gotoNexAng(view: View?) {
        if (indexAng < 1427) {
            indexAng = indexAng + 1
            processAng(indexAng)
        } else {
            AppConstants.centralToast(
                this,
                "You are at Last Ang"
            )
        }
    }

    /**
     * Only changes indexAng, for values from 0 to 1425, and loads nothing.
     */
    private    fun nextSet() {
        Log.e(TAG, "nextSet: indexang: $indexAng")
        if (indexAng >= 0 && indexAng <= 1425) {
            indexAng = indexAng + 1
        }
    }


    /**
     * Speech is stopped whenever the screen closes, whether the close comes from the menu, the
     * no-internet dialog or an ad's dismissal. On API levels above 10 the screen also plays a
     * slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        tts!!.stop()
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
    }

    /**
     * Runs once. The flag defaults to true and is then saved as false. It leaves the Gurmukhi line
     * ("ppgText") and the Punjabi translation ("ptText") visible and hides the others. Without it,
     * the adapter's defaults would show all seven lines.
     */
    fun makeAllTextsVisibleTrueOnFirstTimeSeen() {
        if (sharedPreferences!!.getBoolean("SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited", true)) {
            editor!!.putBoolean("ppgText", true)
            editor!!.putBoolean("pplText", false)
            editor!!.putBoolean("ppeText", false)
            editor!!.putBoolean("pphText", false)
            editor!!.putBoolean("ptText", true)
            editor!!.putBoolean("etText", false)
            editor!!.putBoolean("stText", false)
            editor!!.putBoolean("DoubleToExit2", false)
            editor!!.putBoolean("SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited", false).commit()
            editor!!.commit()
        }
    }

    /**
     * Non-sticky immersive mode: the bars stay hidden until the user swipes them back, and then
     * they do not hide again by themselves.
     */
    private fun hideSystemUI() {
        decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Keeps only the layout flags, so content stays laid out behind the bars while the bars are
     * visible again.
     */
    private fun showSystemUI() {
        decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView!!.setOnSystemUiVisibilityChangeListener { i ->
            // Note that system bars will only be "visible" if none of the
            // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
            Log.e(TAG, "onSystemUiVisibilityChange: i $i")
        }
    }

    /**
     * Each XOR flips one flag. For example, if HIDE_NAVIGATION is set, it is cleared; if it is
     * clear, it is set. Repeated calls therefore switch between immersive and normal.
     */
    fun toggleHideyBar() {
        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        val uiOptions = window.decorView.systemUiVisibility
        var newUiOptions = uiOptions
        // True only when the sticky bit is already set, since OR-ing in a bit that is present
        // leaves the value unchanged.
        val isImmersiveModeEnabled = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == uiOptions
        if (isImmersiveModeEnabled) {
            Log.i(TAG, "Turning immersive mode mode off. ")
        } else {
            Log.i(TAG, "Turning immersive mode mode on.")
        }

        // Navigation bar hiding:  Backwards compatible to ICS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // Status bar hiding: Backwards compatible to Jellybean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // Sticky immersive mode is toggled together with the navigation and status bar flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        window.decorView.systemUiVisibility = newUiOptions
    }

    /**
     * Dialog shown for the toolbar's up arrow; its stop button closes the screen by calling
     * finish.
     */
    private fun backPress() {
        val dialog = CustomDialog.Builder(this, "Minimize/Stop", "").build()
        val view = layoutInflater.inflate(R.layout.back_popup, null)
        play_text = view.findViewById(R.id.play_text)
        stop = view.findViewById(R.id.stop)
        stop!!.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        stop!!.typeface = regular
        play_text!!.typeface = regular
        dialog.setCustomView(view)
        dialog.show()
    }



    /**
     * Rows read their colours, visibility and size from preferences on each bind, so rebinding
     * here applies changes made in PanktiViewSettings.
     */
    override fun onResume() {
        super.onResume()
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Slides the view in from above by the screen height. With positionY 0 on a 1920-pixel screen,
     * the view starts at -1920 and moves to its place over one second. It stays there after the
     * animation because fillAfter is set.
     */
    fun footerAnimation(view: View) {
        screenDimenions()
        val dk = positionY - HEIGHT_SCREEN
        Log.e(TAG, "footerAnimation: dk is :$dk")
        val animate = TranslateAnimation(
            Animation.ABSOLUTE, 0f,  // fromX
            Animation.ABSOLUTE, 0f,  // toX
            Animation.ABSOLUTE, dk.toFloat(),  // fromY
            Animation.ABSOLUTE, 0f
        ) // toY
        animate.duration = 1000
        animate.interpolator = AccelerateDecelerateInterpolator()
        animate.fillAfter = true
        view.animation = animate
        positionY = 0
    }

    /**
     * Stores the display size in pixels in the screen fields that footerAnimation uses.
     */
    fun screenDimenions() {
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        HEIGHT_SCREEN = 0
        HEIGHT_SCREEN = displaymetrics.heightPixels
        WIDTH_SCREEN = displaymetrics.widthPixels
    }

    /**
     * Dismissing this dialog in any way finishes the activity.
     */
    private fun notNetAlert() {
        val builder =
            CustomDialog.Builder(
                this,
                "Please connect to the internet. This ang is not saved for offline reading. ",
                "OK"
            )
        builder.darkTheme(false)
        builder.typeface(regular)
        builder.titleTextSize(20)
        builder.contentTextSize(15)
        builder.titleColor("#000000")
        builder.positiveColor("#000000")
        builder.titleAlignment(BaseDialog.Alignment.CENTER)
        builder.build()
        val dialog = builder.build()
        dialog.setOnDismissListener {
            finish()
        }
        dialog.show()
    }

    /**
     * Uses the ad unit from R.string.full_ad. A failed load leaves mInterstitialAd null, and
     * showAd then shows no ad.
     */
    private fun loadAd() {
        Log.e(TAG, "loadAd: check load add")
        var adRequest = AdManagerAdRequest.Builder().build()

        InterstitialAd.load(this, getString(R.string.full_ad), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                Log.e(TAG, "onAdLoaded: check loaded $mInterstitialAd")
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.e(TAG, "Ad was clicked.")
                    }

                    // Closing the ad also closes this screen.
                    override fun onAdDismissedFullScreenContent() {
                        Log.e(TAG, "Ad dismissed fullscreen content.")
                        finish()
                        mInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e(TAG, "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                    }

                    override fun onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
            }
        })
    }

    /**
     * Every row is bound from preferences each time. The seven visibility keys default to true
     * when they are absent, and text size comes from "fonts_size", default 25.
     */
    inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(), View.OnClickListener {
        private val inflater: LayoutInflater = LayoutInflater.from(this@DisplayBani)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = inflater.inflate(R.layout.all_in_onelayout, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            if (sharedPreferences!!.getBoolean("ppgText", true))
                holder.punjabiPankti.visibility = View.VISIBLE
            else
                holder.punjabiPankti.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("pplText", true))
                holder.larivarPankti.visibility = View.VISIBLE
            else
                holder.larivarPankti.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("ppeText", true))
                holder.englishPankti.visibility = View.VISIBLE
            else
                holder.englishPankti.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("pphText", true))
                holder.hindiPankti.visibility = View.VISIBLE
            else
                holder.hindiPankti.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("ptText", true))
                holder.punjabiTranslation.visibility = View.VISIBLE
            else
                holder.punjabiTranslation.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("etText", true))
                holder.englishTranslation.visibility = View.VISIBLE
            else
                holder.englishTranslation.visibility = View.GONE
            if (sharedPreferences!!.getBoolean("stText", true))
                holder.spanishTranslation.visibility = View.VISIBLE
            else
                holder.spanishTranslation.visibility = View.GONE

            // The position indexes into the current panktiArrayList; getItemCount uses the same
            // list, so the two stay in step after refreshUI replaces it.
            val db = panktiArrayList!![position]

            holder.punjabiPankti.text = db.getKivenPadhnaGurmukhi()
            holder.larivarPankti.text = db.getGurmukhiLarivaarBani()
            holder.englishPankti.text = db.getKivenPadhnaEng()
            holder.hindiPankti.text = db.getKivenPadhnaHindi()

            holder.punjabiTranslation.text = db.getGurmukhiTranslation()
            holder.englishTranslation.text = db.getEnglishTranslation()
            // The view named spanishTranslation receives the Urdu reading text; its visibility,
            // colour and typeface use the "st" keys.
            holder.spanishTranslation.text = db.getKivenPadhnaUrdu()

            holder.punjabiPankti.setTextColor(sharedPreferences!!.getInt("TCppg", Color.parseColor("#005082")))
            holder.larivarPankti.setTextColor(sharedPreferences!!.getInt("TCppl", Color.parseColor("#000839")))
            holder.englishPankti.setTextColor(sharedPreferences!!.getInt("TCppe", Color.parseColor("#400082")))
            holder.hindiPankti.setTextColor(sharedPreferences!!.getInt("TCpph", Color.parseColor("#084177")))
            holder.punjabiTranslation.setTextColor(sharedPreferences!!.getInt("TCpt", Color.parseColor("#000000")))
            holder.englishTranslation.setTextColor(sharedPreferences!!.getInt("TCet", Color.parseColor("#204051")))
            holder.spanishTranslation.setTextColor(sharedPreferences!!.getInt("TCst", Color.parseColor("#235952")))

            holder.punjabiPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppg", Color.WHITE))
            holder.larivarPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppl", Color.WHITE))
            holder.englishPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppe", Color.WHITE))
            holder.hindiPankti.setBackgroundColor(sharedPreferences!!.getInt("BCpph", Color.WHITE))
            holder.punjabiTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCpt", Color.WHITE))
            holder.englishTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCet", Color.WHITE))
            holder.spanishTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCst", Color.WHITE))
            // Only the three Gurmukhi-script views get the parbhaki typeface. hindiPankti is given
            // no typeface here, so it keeps the one from the layout.
            holder.punjabiPankti.typeface = parbhaki
            holder.larivarPankti.typeface = parbhaki
            holder.punjabiTranslation.typeface = parbhaki

            holder.englishPankti.typeface = regular
            holder.spanishTranslation.typeface = regular
            holder.englishTranslation.typeface = regular

            val fontSize = sharedPreferences!!.getInt("fonts_size", 25)
            holder.punjabiPankti.textSize = fontSize.toFloat()
            holder.larivarPankti.textSize = fontSize.toFloat()
            holder.englishPankti.textSize = fontSize.toFloat()
            holder.hindiPankti.textSize = fontSize.toFloat()
            holder.punjabiTranslation.textSize = fontSize.toFloat()
            holder.englishTranslation.textSize = fontSize.toFloat()
            holder.larivarPankti.textSize = fontSize.toFloat()
            holder.spanishTranslation.textSize = fontSize.toFloat()
        }

        override fun getItemCount(): Int {
            return panktiArrayList!!.size
        }

        override fun onClick(v: View) {}

        /**
         * Only englishTranslation has a click listener. A tap speaks the activity-wide
         * allEnglishTextJustToTTS string, not the tapped row's text.
         */
        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {

            var typeName: String? = null
            var punjabiPankti: TextView = itemView.findViewById(R.id.punjabiPankti)
            var larivarPankti: TextView = itemView.findViewById(R.id.larivarPankti)
            var englishPankti: TextView = itemView.findViewById(R.id.englishPankti)
            var hindiPankti: TextView = itemView.findViewById(R.id.hindiPankti)
            var punjabiTranslation: TextView = itemView.findViewById(R.id.punjabiTranslation)
            var englishTranslation: TextView = itemView.findViewById(R.id.englishTranslation)
            var spanishTranslation: TextView = itemView.findViewById(R.id.spanishTranslation)

            init {
                englishTranslation.setOnClickListener(this)
            }

            override fun onClick(view: View) {

                speak(allEnglishTextJustToTTS)
            }
        }
    }



    /**
     * Runs on OkHttp's callback thread, so the database inserts happen off the UI thread and only
     * the UI work is posted back. Each array element becomes one row with page id "<angNo>_<i>". A
     * body that is not a JSON array, or an element missing any listed key, throws, and the flow
     * falls back to Firebase. Rows inserted before the failure stay stored.
     */
    fun parseJSON(jsonString: String) {
        try {
            // Create a JSONArray from the JSON response string
            val jsonarray = JSONArray(jsonString)
            val size = jsonarray.length()
            for (i in 0 until size) {
                val jsonobject = jsonarray.getJSONObject(i)
                val angNo = jsonobject.getInt("angNo")
                val englishTranslation = jsonobject.getString("englishTranslation")
                val gurmukhiLarivaarBani = jsonobject.getString("gurmukhiLarivaarBani")
                val gurmukhiTranslation = jsonobject.getString("gurmukhiTranslation")
                val gurmukhiUnicodeTranslation = jsonobject.getString("gurmukhiUnicodeTranslation")
                val kivenPadhnaEng = jsonobject.getString("kivenPadhnaEng")
                val kivenPadhnaGurmukhi = jsonobject.getString("kivenPadhnaGurmukhi")
                val kivenPadhnaGurmukhiUnicode = jsonobject.getString("kivenPadhnaGurmukhiUnicode")
                val kivenPadhnaHindi = jsonobject.getString("kivenPadhnaHindi")
                val kivenPadhnaUrdu = jsonobject.getString("kivenPadhnaUrdu")
                val raagData = jsonobject.getString("raagData")
                val unicodeLarivaarBani = jsonobject.getString("unicodeLarivaarBani")
                val db = AngDB()
                db.setAngNo(angNo.toString())
                db.setGurmukhiLarivaarBani(gurmukhiLarivaarBani.toString())
                db.setUnicodeLarivaarBani(unicodeLarivaarBani.toString())
                db.setEnglishTranslation(englishTranslation.toString())
                db.setGurmukhiTranslation(gurmukhiTranslation.toString())
                db.setGurmukhiUnicodeTranslation(gurmukhiUnicodeTranslation.toString())
                db.setKivenPadhnaEng(kivenPadhnaEng.toString())
                db.setKivenPadhnaHindi(kivenPadhnaHindi.toString())
                db.setKivenPadhnaUrdu(kivenPadhnaUrdu.toString())
                db.setKivenPadhnaGurmukhi(kivenPadhnaGurmukhi.toString())
                db.setKivenPadhnaGurmukhiUnicode(kivenPadhnaGurmukhiUnicode.toString())
                // The id comes from the array index here, while the Firebase path counts children,
                // so both sources produce the same form of id.
                db.setPageId(angNo.toString() + "_" + i)
                appDatabaseSqlite!!.userDao().insertLine(db)
            }

            // An empty array is not an error: nothing is inserted, and refreshUI shows an empty
            // list.
            runOnUiThread {

                progressDialog!!.dismiss()
                refreshUI()

            }
        } catch (e: Exception) {
            Log.e(TAG, "parseJSON: i think server hasn't this data so get from fireabse.")
            getFromFirebase()
        }

    }

}

/**
 * These three values are joined into the endpoint URL in getFromPHP.
 */
var _a = "user"
var p = "backend-host"
var sigma = ".php"

/**
 * Shows the loader, then sends one asynchronous GET for the current indexAng.
 */
fun DisplayBani.getFromPHP() {
    showLoader()
    val url = "https://"+p+".example/"+_a+"/pelvirenBackend/makeJsonD$sigma?angNo=${indexAng}"

    Log.e("DisplayBani", "getFromPHP: hitting: " + url )
    val client = OkHttpClient()
    val request = Request.Builder()
        .url(url)
        .build()

    // enqueue returns at once. A transport failure goes to Firebase, and any response body,
    // whatever the status code, is passed to parseJSON.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {

            Log.e("DisplayBani", "onFailure: failure: " + e )
            getFromFirebase()

        }
        override fun onResponse(call: Call, response: Response) {

            val jsonData = response.body!!.string()
            Log.e("DisplayBani", "onResponse: json: " + jsonData )
            parseJSON(jsonData)
        }
    })
}
/**
 * Gets the views, adapter, typefaces and text-to-speech engine ready. It also takes fontSizeA from
 * the AppConstants.FONT_SIZE key, default 25.
 */
fun DisplayBani.initViews() {

    mRecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
    gotoNextPrev = findViewById<LinearLayout>(R.id.gotoNextPrev)
    textAngDisplayed = findViewById<TextView>(R.id.textAngDisplayed)
    mLinearLayoutManager = LinearLayoutManager(this)
    adapter = RecyclerAdapter()
    parbhaki = Typeface.createFromAsset(getAssets(), "fonts/GurbaniAkharThick.ttf");
    regular = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
    screenDimenions()
    // The init listener is empty, so a speak call made before the engine is ready is not held back
    // here.
    tts = TextToSpeech(getApplicationContext(), TextToSpeech.OnInitListener { })
    decorView = getWindow().getDecorView()
    fontSizeA = sharedPreferences!!.getInt(AppConstants.FONT_SIZE, 25)
    makeAllTextsVisibleTrueOnFirstTimeSeen()
    progressDialog = ProgressDialog(context)
}

/**
 * Sets up the preferences, their shared editor, an empty row list and the Room instance, before
 * any view exists.
 */
fun DisplayBani.initUI() {
    getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    editor = sharedPreferences!!.edit()
    panktiArrayList = ArrayList<String>()
    appDatabaseSqlite=AppDatabaseRoom.getInstance(this)
}
