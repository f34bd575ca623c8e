/*
 * Runs the app's full-screen home screen, which rotates pictures, plays a looping background track
 * and shows a tilt-driven backdrop, with buttons that open the app's other screens. onCreate
 * raises a launch counter stored in default SharedPreferences, and that counter picks the track in
 * prepareMusic; the counter, the prefs editor and the single MediaPlayer field are shared by the
 * click listeners and lifecycle methods. onResume swaps in a fresh, unstarted player and registers
 * the tilt listener, onPause unregisters it, onStop releases the player and onDestroy cancels the
 * picture timer. A stored purchase flag decides whether a banner ad loads.
 */
package pelviren.granth.audios

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import co.gofynd.gravityview.GravityView
import com.jetradarmobile.snowfall.SnowfallView

import pelviren.granth.audios.billing.AngList
import pelviren.granth.audios.jcplayer.KathaList
import pelviren.granth.audios.live_kirtan.ListGuruGobindSinghAudios
import pelviren.granth.audios.live_kirtan.Listing
import pelviren.granth.audios.live_kirtan.audio.AppConstants
import pelviren.granth.audios.yt.Ra

class Splash : AppCompatActivity() {
    private var bg: ImageView? = null
    private var next: ImageView? = null
    private var musicPlay: ImageView? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Launch counter, saved to prefs in onCreate and also raised in memory by the next button;
     * prepareMusic reads it to choose a track.
     */
    private var indexOE = 0
    private var count = 0
    /**
     * The four pictures cycled by rotateImages, indexed by imageIndex.
     */
    private val images = intArrayOf(R.drawable.guru_ji, R.drawable.gurusahib, R.drawable.teg, R.drawable.hazur)
    private var guruji: ImageView? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * One editor serves both the launch-counter write and the never-play choice in popMusic.
     */
    private var editor: SharedPreferences.Editor? = null
    private var snowFall: SnowfallView? = null
    private var donateLayout: LinearLayout? = null
    private var donateButton: Button? = null
    private var timer: CountDownTimer? = null
    private var gravityView: GravityView? = null


    /**
     * Ties the request made in checkAndRequestMediaPlaybackPermission to its answer in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CODE_FOREGROUND_SERVICE = 101


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        bg = findViewById(R.id.bg)
        donateLayout = findViewById(R.id.donateLayout)
        guruji = findViewById(R.id.guruji)
        snowFall = findViewById(R.id.snowFall)
        next = findViewById(R.id.next)
        val appleBtn: Button = findViewById(R.id.appleApp)
        donateButton = findViewById(R.id.donateButton)
        musicPlay = findViewById(R.id.musicPlay)
        musicPlay?.visibility = View.VISIBLE
        val context = this
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = sharedPreferences?.edit()
        // Reads the saved count and adds one, e.g. nothing stored gives 0 + 1 = 1 on the first
        // launch, so the first launch plays dehshiva.
        indexOE = (sharedPreferences?.getInt("indexOE", 0) ?: 0) + 1
        editor?.putInt("indexOE", indexOE)?.apply()
        donateButton!!.setOnClickListener {
            Log.e(TAG, "onCreate: trigger", )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/paypalme/example"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        next?.setOnClickListener {
            try {
                // Stops and frees the current player before prepareMusic replaces the field;
                // errors here are only logged so the switch still happens.
                mediaPlayer?.stop()
                mediaPlayer?.release()
            }catch (e: Exception){
                Log.e(TAG, "onClick: error due to: $e", e)
            }
            // Raised only in memory, so the next launch still counts from the saved value; e.g. 1
            // becomes 2, which selects ik.
            indexOE++
            prepareMusic(true)
        }
        rotateImages()
        // The prompt is shown unless the never-play choice was saved; the player is only built on
        // the next line, and the dialog's buttons use whatever player the field holds when tapped.
        if (sharedPreferences?.getBoolean("neverPlay", false) != true) popMusic()
        prepareMusic(false)

        checkAndRequestMediaPlaybackPermission()

        val storedPurchaseStatus = sharedPreferences?.getBoolean("userPurchasedBilling", false) == true
        if (storedPurchaseStatus) {
            Toast.makeText(context, "Pro User", Toast.LENGTH_SHORT).show()
        }


        // The donate and other-platform buttons appear only once the current time passes
        // AppConstants.TARGET_TIME.
        if (System.currentTimeMillis() > AppConstants.TARGET_TIME) {
            appleBtn.visibility = View.VISIBLE
            donateLayout!!.visibility = View.VISIBLE
        }else{
            appleBtn.visibility = View.GONE
            donateLayout!!.visibility = View.GONE
        }
        // Purchasers get no ad request and the banner view is hidden; everyone else gets loadAd.
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            loadAd()
        }else {
            val adView: AdView = findViewById(R.id.adView)
            adView.visibility = View.GONE
        }
    }
    /**
     * Initializes the mobile ads SDK, then requests a default banner for the layout's adView.
     */
    fun loadAd(){
        MobileAds.initialize(this)
        val mAdView: AdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
    fun checkAndRequestMediaPlaybackPermission() {
        // Only API 34 and above asks; older versions skip the dialog entirely.
        if (Build.VERSION.SDK_INT >= 34) {
            if (checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK)
                != PackageManager.PERMISSION_GRANTED) {

                // An explanation dialog precedes the system request; Cancel only shows a toast and
                // does not ask again until the next onCreate.
                AlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("To play Gurbani audio in the background, we need permission to run media playback in the foreground. Please allow this permission.")
                    .setPositiveButton("Allow") { _, _ ->
                        requestPermissions(
                            arrayOf(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK),
                            REQUEST_CODE_FOREGROUND_SERVICE
                        )
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                        Toast.makeText(this, "Permission denied. Audio won't play.", Toast.LENGTH_SHORT).show()
                    }
                    .show()
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_FOREGROUND_SERVICE) {
            // An empty result array, which comes back when the request is interrupted, is treated
            // as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied. Audio won't play.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Not cancelable, so the user must pick one of the three buttons; Ok Play also switches the
     * icon and shows the snowfall.
     */
    private fun popMusic() {
        AlertDialog.Builder(this)
            .setMessage("Play Background Music?")
            .setCancelable(false)
            .setPositiveButton("Ok Play") { dialog, _ ->
                mediaPlayer?.start()
                musicPlay?.setImageResource(R.drawable.mute)
                snowFall?.visibility = View.VISIBLE
                dialog.cancel()
            }
            // Once chosen, the prompt stays hidden on later launches.
            .setNeutralButton("Never Show This.") { dialog, _ ->
                editor?.putBoolean("neverPlay", true)?.apply()
                dialog.cancel()
            }
            .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
            .show()
    }

    private fun rotateImages() {
        try {
            // Cycles the displayed image every 10 seconds
            timer = object : CountDownTimer(250000, 10000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Wraps after the last picture, e.g. index 3 goes back to 0.
                    imageIndex =
                        if (imageIndex < images.size - 1) imageIndex + 1 else 0
                    guruji?.setImageDrawable(resources.getDrawable(images[imageIndex]))
                }

                override fun onFinish() {}
            }.start()
        } catch (e: Exception) {
            Log.e(TAG, "rotateImages: error due to : $e", e)
        }
    }

    /**
     * Current position in images, starting at 0 and advanced by each tick.
     */
    private var imageIndex = 0
    /**
     * Builds a looping player for the track chosen by indexOE and, when play is true, starts it
     * with the snowfall; the music toggle listener is set again on each call.
     */
    private fun prepareMusic(play: Boolean) {
        try {
            // Evenness is tested first, so 6 gets ik while 3 and 9 get raj, and any other odd
            // number such as 1, 5 or 7 gets dehshiva.
            mediaPlayer = if (indexOE % 2 == 0){
                MediaPlayer.create(this, R.raw.ik)
            }else if (indexOE % 3 == 0){
                MediaPlayer.create(this, R.raw.raj)
            }else{
                MediaPlayer.create(this, R.raw.dehshiva)
            }

            // The icon shows mute while playing and play while stopped, as the toggle sets it.
            musicPlay?.setImageResource(if (play) R.drawable.mute else R.drawable.pla)
            mediaPlayer?.isLooping = true
            if (play) {
                mediaPlayer?.start()
                snowFall?.visibility = View.VISIBLE
            }
            if (musicPlay != null) {
                musicPlay?.setOnClickListener {
                    try {
                        // The null check skips isPlaying when onStop has already cleared the
                        // player; in that case start is a no-op too.
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            mediaPlayer?.pause()
                            snowFall?.visibility = View.GONE
                            musicPlay?.setImageResource(R.drawable.pla)
                        } else {
                            mediaPlayer?.start()
                            snowFall?.visibility = View.VISIBLE
                            musicPlay?.setImageResource(R.drawable.mute)
                        }
                    } catch (e: Exception) {
                        // Any player error restarts this screen as a new instance and closes the
                        // current one.
                        startActivity(Intent(this@Splash, Splash::class.java))
                        finish()
                    }
                }
            }
            animateThis()
        } catch (e: Exception) {
            Log.e(TAG, "prepareMusic: error: $e", e)
        }
    }

    private fun animateThis() {
        // Fades the music icon in over 50 ms after a 20 ms delay, then plays five more times
        // alternating direction, about 300 ms of blinking.
        val animation1 = AlphaAnimation(0.0f, 1.0f)
        animation1.duration = 50
        animation1.startOffset = 20
        animation1.repeatMode = Animation.REVERSE
        animation1.repeatCount = 5
        musicPlay?.startAnimation(animation1)
    }

    override fun onResume() {
        super.onResume()
        // Uses a dark image when AppConstants.isNight() is true, otherwise the regular background,
        // centered.
        gravityView = GravityView.getInstance(this)
            .setImage(bg!!, if (AppConstants.isNight()) R.drawable.black else R.drawable.gravity).center()
        // An unsupported device only gets a toast; registration below still runs.
        if (!gravityView!!.deviceSupported()) {
            Toast.makeText(baseContext, "Gyroscope sensor not available in your device", Toast.LENGTH_LONG).show()
        }
        gravityView!!.registerListener()
        try {
            // Since onResume also runs after onCreate, the player built there is freed and rebuilt
            // here without starting; after onStop the field is null and these calls do nothing.
            mediaPlayer?.reset()
            mediaPlayer?.release()
            prepareMusic(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // The tilt listener registered in onResume stops here; the next onResume registers anew.
        gravityView?.unRegisterListener()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Frees the player whenever the screen leaves view, and nulls the field so later
            // null-safe calls skip it until onResume rebuilds one.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from touching guruji after the activity is gone.
        timer?.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The View parameter matches the signature Android requires for handlers named in a layout's
     * onClick attribute, as with the other one-argument methods below.
     */
    fun listingOpen(view: View?) {
        startActivity(Intent(this, Listing::class.java))
    }

    fun rateStar(view: View?) {
        // Passes this app's own package id to the shared store helper.
        AppConstants.packageOnPlayStore(applicationContext, "pelviren.granth.audios")
    }

    fun sharee(view: View?) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // trimIndent strips the common indentation of the raw string before the second link is
        // appended on its own line.
        val shareBody = """
        Download Pelviren Granth App from Google Play Store.
        https://play.google.com/store/apps/details?id=pelviren.granth.audios
        """.trimIndent()+
                "\n" +
                "\n" +
                "Iphone App link:" +
                "\n" +
                "https://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        // No chooser is wrapped around the send intent, so the system resolves the target app
        // itself.
        startActivity(sharingIntent)
    }

    fun openVideos(view: View?) {
        startActivity(Intent(this, Ra::class.java))
    }

    fun openAudios(view: View?) {
            startActivity(Intent(this, KathaList::class.java))
    }

    fun openText(view: View?) {
        startActivity(Intent(this, web::class.java))
    }

    fun searcher(view: View?) {
        // Utils builds the store intent for another app's package id, which is started directly.
        startActivity(
            Utils().packageOnPlayStore(
                this,
                "centra.com.srigurugranthsahibji"
            )
        )

    }


    fun pro(view: View?) {
        startActivity(Intent(this, AngList::class.java))
    }

    fun openKathaGGS(view: View?) {
        startActivity(Intent(this, ListGuruGobindSinghAudios::class.java))
    }

    fun ios(view: View?) {
        // One listener serves all three buttons, told apart by the which code.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> {
                    // The send intent names no target package, so any app that takes plain text
                    // can receive it.
                    val share = Intent(Intent.ACTION_SEND)
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "(For iphone users) To install the app, tap the following link:\nhttps://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248"
                    )
                    share.type = "text/plain"
                    startActivity(share)
                }
                // Opens the store page in whatever app handles the link.
                DialogInterface.BUTTON_NEGATIVE -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://apps.apple.com/us/app/pelviren-granth-sahib/id1559777248")
                    )
                )
            }
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Share link via WhatsApp")
            .setPositiveButton("Share", listener)
            .setNegativeButton("Open link", listener)
            .setNeutralButton("Cancel", listener)
            .show()
    }

    fun subscribe(view: View?) {
    }

    companion object {
        private const val TAG = "Dashbaord"
    }

}

/**
 * Top-level properties sit outside Splash, so one copy exists per process, shared by every
 * instance of the screen.
 */
var _a: String = "acme"
var ji: String = "works"
var waheguru: String = "studio"
