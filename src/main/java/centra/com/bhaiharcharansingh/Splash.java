/*
 * Home screen that cycles pictures on a timer, plays a looping background track picked from a
 * stored launch counter, shows a banner ad unless a purchase flag is stored, and opens other
 * screens from its button handlers. onCreate raises the counter, starts the picture timer, builds
 * a player without starting it and may ask whether to play. onResume registers the gravity
 * background and builds a new player; onPause and onStop undo the listener and the player. The
 * mediaPlayer field is shared by the next button, the mute button, the music dialog and the
 * lifecycle methods, so each of them either replaces it or releases it.
 */
package centra.com.bhaiharcharansingh;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import centra.com.bhaiharcharansingh.billing.AngList;
import centra.com.bhaiharcharansingh.jcplayer.KathaList;
import centra.com.bhaiharcharansingh.live_kirtan.Listing;
import centra.com.bhaiharcharansingh.live_kirtan.audio.AppConstants;
import centra.com.bhaiharcharansingh.yt.Ra;

import co.gofynd.gravityview.GravityView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jetradarmobile.snowfall.SnowfallView;

import java.util.Date;

public class Splash extends AppCompatActivity {

    /**
     * Created on each onResume; onPause unregisters its listener, so it depends on onResume having
     * run before.
     */
    private GravityView gravityView;
    private ImageView bg;
    Button appleApp;
    Button subscribeButton;
    private static final String TAG = "Dashbaord";
    AdView mAdView;

    /**
     * Four pictures cycled by counter(); imageIndex only takes 0 to 3, so images[imageIndex] stays
     * in range.
     */
    int[] images = {R.drawable.guru_ji, R.drawable.gurusahib, R.drawable.teg, R.drawable.hazur};
    ImageView guruji;
    int imageIndex = 0;
    int count = 0;
    SnowfallView snowFall;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    MediaPlayer mediaPlayer;
    ImageView backy;
    /**
     * Copy of the stored counter; the next button raises it further without saving, so only
     * onCreate's increment carries over to the next launch.
     */
    int indexOE;
    ImageView next;
    ImageView musicPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings come before setContentView, because a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        appleApp = findViewById(R.id.appleApp);
        bg = findViewById(R.id.bg);
        subscribeButton = findViewById(R.id.subscribeButton);
        guruji = findViewById(R.id.guruji);

        snowFall = findViewById(R.id.snowFall);
        next = findViewById(R.id.next);

        musicPlay = findViewById(R.id.musicPlay);
        musicPlay.setVisibility(View.VISIBLE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Splash.this);
        editor = sharedPreferences.edit();


        // Launch counter kept in preferences and raised once per onCreate; its value picks the
        // track in prepareMusic.
        indexOE = sharedPreferences.getInt("indexOE", 0);
        indexOE++;
        editor.putInt("indexOE", indexOE).commit();





        // Needs guruji to be found first, and prepareMusic needs musicPlay and snowFall, so the
        // view lookups above must stay before these calls.
        counter();
        // Built without playing; playback waits for the dialog's Ok button, the mute button or the
        // next button.
        prepareMusic(false);


        // The purchase flag is only read here: when it is set, no ad request is made and the
        // subscribe button is hidden.
        boolean userPurchased = sharedPreferences.getBoolean("userPurchasedBilling", false);
        if (!userPurchased) {

            loadAD();
        } else {
            Toast.makeText(this, "Pro User", Toast.LENGTH_SHORT).show();
            subscribeButton.setVisibility(View.GONE);
        }

        // Stops and releases the current player, then raises indexOE and builds and starts the
        // next track. For example, from 4 (ik) a press gives 5 (dehshiva), then 6 (ik), and so on
        // up to 9, which gives raj. A failure in stop or release is logged and the new track is
        // still built.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onClick: error due to: " + e.toString());
                }
                indexOE++;
                prepareMusic(true);


            }
        });

        // Set by the dialog's neutral button; once stored, the music question never appears again
        // on later launches.
        boolean neverPLay = sharedPreferences.getBoolean("neverPlay", false);
        if (!neverPLay) {
            popMusic();

        }

        Date currentDate = new Date();
        long currentTimeInMillis = currentDate.getTime();

        long milliseconds = 1633554101047L;

        // The appleApp button is shown only once the current time reaches the fixed threshold, and
        // is hidden before it.
        if (currentTimeInMillis >= milliseconds) {
            appleApp.setVisibility(View.VISIBLE);
        } else {
            appleApp.setVisibility(View.GONE);
        }

    }

    /**
     * The ad request is sent right after initialize is called and does not wait for its callback,
     * which only logs.
     */
    private void loadAD() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e(TAG, "ad init completed.: ");
            }
        });
        mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The dialog cannot be cancelled, so one of its three buttons closes it. Ok starts whatever
     * player is in mediaPlayer at click time and shows the snowfall. The neutral button only
     * stores the never-ask flag and plays nothing. No just closes the dialog.
     */
    private void popMusic() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Play Background Music?")
                .setCancelable(false)
                .setPositiveButton("Ok Play", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        mediaPlayer.start();
                        snowFall.setVisibility(View.VISIBLE);

                        dialog.cancel();
                    }
                })
                .setNeutralButton("Never Show This.", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        editor.putBoolean("neverPlay", true);
                        editor.apply();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void counter() {
        try {
            // Ticks every 10 seconds for 250 seconds and does nothing when it finishes, so the
            // pictures stop changing after about 25 steps.
            CountDownTimer counter = new CountDownTimer(250000, 10000) {
                @Override
                public void onTick(long millisUntilFinished) {


                    // Steps 0 to 1, 2 and 3, then goes back to 0, so the four pictures repeat in
                    // order.
                    if (imageIndex <= 2) {
                        imageIndex++;
                    } else {
                        imageIndex = 0;
                    }

                    guruji.setImageDrawable(getResources().getDrawable(images[imageIndex]));

                }

                @Override
                public void onFinish() {

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "counter: error due to : " + e.toString());
        }
    }

    public void listingOpen(View view) {
        Intent intent = new Intent(this, Listing.class);
        startActivity(intent);
    }

    public void rateStar(View view) {


        // Passes this app's own package name, so the store page that opens is this app's.
        AppConstants.INSTANCE.packageOnPlayStore(getApplicationContext(), "pelviren.granth.audios");
    }

    /**
     * Builds a new looping player into mediaPlayer; the caller must release the old one first.
     * Track by indexOE: even gives ik, an odd multiple of 3 gives raj, anything else gives
     * dehshiva. For example, 2 gives ik, 3 gives raj, 5 gives dehshiva, and 6 gives ik because
     * evenness is tested first. With play true, playback starts at once.
     */
    private void prepareMusic(boolean play) {
        try {
            if (indexOE % 2 == 0) {

                mediaPlayer = MediaPlayer.create(Splash.this, R.raw.ik);

            } else if (indexOE % 3 == 0) {
                mediaPlayer = MediaPlayer.create(Splash.this, R.raw.raj);
            } else {
                mediaPlayer = MediaPlayer.create(Splash.this, R.raw.dehshiva);
            }

            // The mute icon is set on every build, whether or not playback starts.
            musicPlay.setImageResource(R.drawable.mute);
            mediaPlayer.setLooping(true);

            if (play) {
                mediaPlayer.start();
                snowFall.setVisibility(View.VISIBLE);
            }


            // The listener is set again on each build and reads mediaPlayer when clicked, so it
            // always toggles the player that is current at that moment. Pausing hides the snowfall
            // and shows the play icon, and starting does the reverse.
            musicPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean status = mediaPlayer.isPlaying();
                        if (status) {
                            mediaPlayer.pause();
                            snowFall.setVisibility(View.GONE);
                            musicPlay.setImageResource(R.drawable.pla);
                        } else {
                            mediaPlayer.start();
                            snowFall.setVisibility(View.VISIBLE);
                            musicPlay.setImageResource(R.drawable.mute);

                        }
                    } catch (Exception e) {
                        // Any exception from the player, for example from one in a bad state,
                        // relaunches this screen as a new Splash and finishes this one.
                        startActivity(new Intent(Splash.this, Splash.class));
                        finish();
                    }


                }
            });
            // The mute button blinks after every build, including the builds that onResume and the
            // next button make.
            animateThis();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "prepareMusic: eror: " + e.toString());
        }

    }

    private void animateThis() {
        // Alpha runs from 0 to 1 over 50 ms after a 20 ms offset. With REVERSE and five repeats it
        // makes six passes, alternately fading in and out, so the button flickers for about a
        // third of a second.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(50);
        //to change duration according to your need
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        musicPlay.startAnimation(animation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // The player is released on every stop and the field cleared; onResume builds a new
        // one. Only IllegalStateException is caught.
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Night mode picks the dark background image; otherwise the light gravity image is used.
        if (AppConstants.INSTANCE.isNight()) {
            gravityView = GravityView.getInstance(this).setImage(bg, R.drawable.black).center();
        } else {
            gravityView = GravityView.getInstance(this).setImage(bg, R.drawable.gravity).center();
        }


        // Without a gyroscope, the user is only told; registerListener below still runs.
        if (!gravityView.deviceSupported()) {
            Toast.makeText(getBaseContext(), "Gyroscope sensor not available in your device", Toast.LENGTH_LONG).show();
        }

        gravityView.registerListener();
        try {
            // On the first resume, this replaces the player made in onCreate. After onStop has
            // released and cleared the player, a new one is built.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            prepareMusic(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tilt listener registered in onResume stops here; the next onResume registers anew.
        gravityView.unRegisterListener();
    }

    public void sharee(View view) {
        // A plain-text ACTION_SEND intent with no chooser, so the system resolves which app
        // receives the share text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Pelviren Granth App from Google Play Store.\nhttps://play.google.com/store/apps/details?id=pelviren.granth.audios\n\nIphone App link: \n\nhttps://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    public void openVideos(View view) {
        // The View parameter is not used; it is there so the method matches a click-handler
        // signature.
        startActivity(new Intent(Splash.this, Ra.class));
    }

    public void openAudios(View view) {
        startActivity(new Intent(Splash.this, KathaList.class));

    }

    public void subscribe(View v) {
    }

    public void openText(View view) {
        startActivity(new Intent(this, web.class));
    }

    public void searcher(View view) {
        // Starts whatever Intent Utils returns for the other app's package name.
        Utils utils = new Utils();
        Intent intent = utils.packageOnPlayStore(this, "gurbani.searcher.app");
        startActivity(intent);
    }

    public void pro(View view) {
        startActivity(new Intent(this, AngList.class));
    }


    public void ios(View view) {
        // One listener serves all three buttons, told apart by which. Positive shares the install
        // text, negative opens the link in a viewer, and neutral only dismisses the dialog.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n(For iphone users) To install the app, tap the following link:\n\nhttps://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248");
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248"));
                        startActivity(intent);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
        builder.setMessage("Share link via WhatsApp").setPositiveButton("Share", dialogClickListener)
                .setNegativeButton("Open link", dialogClickListener).setNeutralButton("Cancel", dialogClickListener).show();

    }

    /**
     * Only calls super, so the back key behaves as it does by default.
     */
    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }
}
