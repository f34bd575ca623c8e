/*
 * An activity that shows one numbered ang as a scrolling list of lines. It reads the lines from a
 * local Room table when they are there, and otherwise fetches them from the network, stores them
 * locally and then shows them. indexAng holds the one-based ang number; navigation, bookmarks and
 * audio all change or read it and then go through processAng, getAngFromLocalOrServer and
 * refreshUI. The inner adapter rebuilds every row from SharedPreferences on each bind, so any
 * setting takes effect after notifyDataSetChanged. The audio panel drives a shared
 * PlaylistManager: this screen registers as playlist and progress listener in onResume and
 * playingCode, unregisters in onPause, and finishes itself when playback reaches STOPPED.
 */
package pelviren.granth.audios.billing.angdb

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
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
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.devbrackets.android.exomedia.util.millisToFormattedDuration
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import pelviren.granth.audios.R
import pelviren.granth.audios.billing.AngDB
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom
import pelviren.granth.audios.live_kirtan.App
import pelviren.granth.audios.live_kirtan.audio.AppConstants
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager
import pelviren.granth.audios.live_kirtan.playlist.MediaItem
import pelviren.granth.audios.live_kirtan.playlist.Samples

import org.json.JSONArray


class DisplayBani : AppCompatActivity(), PlaylistListener<MediaItem>, ProgressListener {

    var regular: Typeface? = null
    var akharLight: Typeface? = null
    var akharBold: Typeface? = null
    var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Lines of the ang on screen. getItemCount and onBindViewHolder read this field on every call,
     * so refreshUI can swap in a new list and then notify the adapter.
     */
    var panktiArrayList: MutableList<AngDB>? = null
    var appDatabaseRoom: AppDatabaseRoom? = null

    var mRecyclerView: RecyclerView? = null
    var adapter: RecyclerAdapter? = null
    var progressDialog: ProgressDialog? = null

    var fontSizeA: Int = 0
    var editor: SharedPreferences.Editor? = null
    var sharedPreferences: SharedPreferences? = null
    /**
     * One-based number of the ang on screen. The loaders, the title, the bookmark and the audio
     * sample index are all derived from it.
     */
    var indexAng: Int = 0

    /**
     * The ad is shown on back presses whose stored count is a multiple of this value.
     */
    var AD_MULTIPLE = 5
    /**
     * Back-press counter persisted under "count". It is read in onCreate and written after every
     * back press that does not exit through the double-press path.
     */
    var count: Int = 0
    private var mInterstitialAd: InterstitialAd? = null
    var firebaseDatabase: FirebaseDatabase? = null
    var mDatabase: DatabaseReference? = null

    var mLinearLayoutManager: LinearLayoutManager? = null
    var tts: TextToSpeech? = null

    var context: Context? = null
    var fullData = ""

    var btnSubmit: Button? = null
    var textSizeDialog: Dialog? = null
    var textSizeSeekBar: SeekBar? = null
    var allEnglishTextJustToTTS = ""
    private var glide: RequestManager? = null

    var play_text: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var seekBar: SeekBar? = null
    private var currentPositionView: TextView? = null

    private var durationView: TextView? = null
    private var previousButton: ImageView? = null
    private var playPauseButton: ImageView? = null
    private var nextButton: ImageView? = null
    /**
     * Zero-based position in Samples.audio that playback should start from. Set by selectSample
     * before init reads it.
     */
    private var selectedIndex: Int = 0
    private var playlistManager: PlaylistManager? = null

    /**
     * True while the user drags the audio seek bar. onProgressUpdated then stops moving the thumb
     * so the drag is not overwritten.
     */
    private var userInteracting: Boolean = false
    /**
     * Set on every item change so that the first progress update with a known duration sizes the
     * seek bar once.
     */
    private var shouldSetDuration: Boolean = false
    var decorView: View? = null
    var gotoNextPrev: LinearLayout? = null
    var audio_player_controls_container: LinearLayout? = null
    private var ImageView: ImageButton? = null
    var panel_layout: LinearLayout? = null
    private var angPlayingTextview: TextView? = null
    var frame: FrameLayout? = null
    var material: CardView? = null
    var WIDTH_SCREEN: Int = 0
    var HEIGHT_SCREEN: Int = 0
    var stop: Button? = null
    /**
     * Vertical offset used by footerAnimation. It is reset to 0 after each use, so the next slide
     * starts a full screen height away.
     */
    var positionY: Int = 0
    var positionX: Int = 0

    private var playingTitle = ""
    /**
     * Result of the Room existence query for the last ang checked. 0 means the ang must be
     * fetched.
     */
    var angExists: Int = 0
    var textAngDisplayed: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        initUI()

        setContentView(R.layout.load_bani_ang)
        initViews()
        // The audio views have to be looked up here before setupListeners or any playlist callback
        // dereferences them.
        initViewsAudio()

        mRecyclerView!!.removeItemDecorationAt(0)

        // The interstitial loads only for users without a purchase.
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            loadAd()
        }

        setIntent(intent)
        // The extra is zero-based and defaults to 0, so a missing extra opens the first ang.
        val angIndex = intent.getIntExtra("AngInt", 0)

        // For example, AngInt 11 gives indexAng 12, and the label reads "Ang 12".
        indexAng = angIndex + 1
        textAngDisplayed!!.text = "Ang " + indexAng
        title = "ਅੰਗ " + indexAng
        processAng(indexAng)

        // The attention animation is decorative, so a failure here is only logged and does not
        // stop the screen from opening.
        try {
            YoYo.with(Techniques.Tada).duration(500).repeat(3).playOn(findViewById<View>(R.id.nextGo))
            YoYo.with(Techniques.Tada).duration(500).repeat(3).playOn(findViewById<View>(R.id.prevGo))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With the default of 1, the first ad comes on the press where count reaches 5.
        count = sharedPreferences!!.getInt("count", 1)
        Log.e(TAG, "onCreate: count is: $count")

        // Closing the panel hides the panel, its frame and its card together, and passes a
        // pause/play toggle to the shared manager.
        findViewById<View>(R.id.btn_close_panel).setOnClickListener {
            panel_layout!!.visibility = View.GONE
            frame!!.visibility = View.GONE
            material!!.visibility = View.GONE
            playlistManager!!.invokePausePlay()
        }
    }

    private fun processAng(ang: Int) {
        getAngFromLocalOrServer(ang)
    }


    override fun onBackPressed() {
        // With double-press enabled, the first press only arms a two-second window; a second press
        // inside it exits.
        if (sharedPreferences != null && sharedPreferences!!.getBoolean("DoubleToExit2", false)) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                // This return skips showAd and the count increment, so the press that actually
                // exits is not counted.
                return
            }
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()

            // Disarms the window after 2000 ms, so a slower second press is treated as a new first
            // press.
            Handler().postDelayed({ this@DisplayBani.doubleBackToExitPressedOnce = false }, 2000)
        } else {
            super.onBackPressed()
        }
        // Reached on a plain exit and on the arming press of the double-press path.
        showAd()
        editor!!.putInt("count", ++count).apply()
    }

    private fun loadAd() {
        // A new interstitial is created and requested only from onCreate when there is no
        // purchase, so at most one ad is loaded per screen instance.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = getString(R.string.full_ad)
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
    }

    private fun showAd() {
        // For users without a purchase, the count is checked before it is incremented, so every
        // AD_MULTIPLE-th back press shows the ad once one has loaded.
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false) && count % AD_MULTIPLE == 0) {
            if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) mInterstitialAd!!.show()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.display_shabad_id_sggs, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id = item.itemId

        if (id == android.R.id.home) {
            // While audio plays, the stop request ends in a STOPPED state, and
            // onPlaybackStateChanged finishes the screen. Otherwise the screen finishes directly.
            if (playlistManager!!.currentPlaybackState == PlaybackState.PLAYING && playlistManager != null) playlistManager!!.invokeStop()
            else finish()
        } else if (id == R.id.fontplus) {
            setTextSize()
        } else if (id == R.id.settings) {
            startActivity(Intent(getApplicationContext(), PanktiViewSettings::class.java))
        } else if (id == R.id.bookmark) {
            //save set bookmark
            editor!!.putInt("activieAngAndBookmark", indexAng).commit()
            val styledText = "<b>Ang: " + sharedPreferences!!.getInt("activieAngAndBookmark", 0) + " Bookmarkd!</b>"
            val toast = Toast.makeText(this, Html.fromHtml(styledText), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else if (id == R.id.loadBookmark) {
            // Sentinel meaning no bookmark was saved. It lies above 1427, the highest ang the
            // next/previous navigation reaches.
            val angNoDefaultValue = 1500
            val currentAngNo = sharedPreferences!!.getInt("activieAngAndBookmark", angNoDefaultValue)
            if (currentAngNo == angNoDefaultValue) {
                Toast.makeText(context, "You haven't bookmarked any ang yet.", Toast.LENGTH_SHORT).show()
            } else {
                //load bookmark now
                val styledText = "<b>Ang: " + currentAngNo + " Loaded!</b>"
                val toast = Toast.makeText(context, Html.fromHtml(styledText), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // The stored value is the one-based indexAng; the loaders read indexAng.
                indexAng = currentAngNo
                processAng(indexAng)
            }

        } else if (id == R.id.music) {

            // Audio is streamed, so the panel opens only with a connection. Without one, the alert
            // finishes the screen.
            val statusCheck = AppConstants.checkConnection(this@DisplayBani)
            if (statusCheck) {
                audio_player_controls_container!!.visibility = View.VISIBLE
                // The close button hides the panel's frame and card too.
                frame!!.visibility = View.VISIBLE
                material!!.visibility = View.VISIBLE
                playAngAudio()
            } else {
                notNetAlert()
            }
        }

        // Every branch, including the handled ones, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens a dialog whose seek bar changes the shared font size for all rows. onBindViewHolder
     * reads that size on every bind.
     */
    fun setTextSize() {

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_set_text_size, null)

        textSizeSeekBar = dialogView.findViewById<SeekBar>(R.id.seekbar)
        btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)
        // If the bar is never moved, Submit keeps the current size.
        var chosenSize = sharedPreferences!!.getInt("fonts_size", 25)

        textSizeSeekBar!!.progress = sharedPreferences!!.getInt("fonts_size", 25)
        textSizeSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress values of 13 and below are ignored. Dragging from 20 down to 10 leaves
                // both the stored size and chosenSize at the last value above 13, for example 14.
                if (progress > 13) {
                    chosenSize = progress
                    // The size is committed and rows redrawn while dragging, so cancelling the
                    // dialog with back does not undo a change.
                    editor!!.putInt("fonts_size", progress).commit()
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Submit writes chosenSize again, which is the last accepted drag value or the size read
        // when the dialog opened.
        btnSubmit!!.setOnClickListener {
            editor!!.putInt("fonts_size", chosenSize).commit()
            adapter!!.notifyDataSetChanged()
            textSizeDialog!!.dismiss()
        }

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        textSizeDialog = dialogBuilder.create()
        textSizeDialog!!.show()
    }


    /**
     * Chooses between the local table and the network. The label is set from indexAng, which is
     * what every caller passes as angNo.
     */
    fun getAngFromLocalOrServer(angNo: Int) {
        Log.e(TAG, "Getting angNo:  : $angNo")
        try {
            // Room takes the ang number as a string, matching the string angNo stored on each
            // line. If the query throws, angExists keeps the value from the previous call.
            angExists = appDatabaseRoom!!.userDao().isAngExists(angNo.toString())
            textAngDisplayed!!.text = "Ang " + indexAng

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onCreate: error due to : $e")
        }

        // 0 means no stored line for this ang. Any other value means the list can be shown from
        // Room without a network call.
        if (angExists == 0) {

            val statusCheck = AppConstants.checkConnection(this@DisplayBani)
            if (statusCheck) {
                //getting data from server
                getFromPHP()
                Log.e(TAG, "process: FROM PHP")
            } else {
                notNetAlert()
            }

        } else {
            //it exists -> call to update from local only
            refreshUI()
        }
    }

    /**
     * The dialog is cancelable, so the user can dismiss it while a fetch continues. The fetch
     * paths call dismiss themselves when they finish.
     */
    fun showLoader() {
        progressDialog!!.setMessage("Please wait...\nGetting Ang no:  " + indexAng + " & Saving Locally (Read Without Internet) \n\nਥੋੜ੍ਹਾ ਇੰਤਜ਼ਾਰ ਕਰੋ ਜੀ ")
        progressDialog!!.setCancelable(true)
        progressDialog!!.show()
    }

    fun getFromFirebase() {
        try {
            firebaseDatabase = FirebaseDatabase.getInstance()
            // Reads the node PelvirenGranth/angDB/<indexAng>. indexAng is read now, so changing
            // the ang before the callback does not change which node is read.
            mDatabase = firebaseDatabase!!.reference.child("PelvirenGranth").child("angDB").child("" + indexAng)
            Log.e(TAG, "getFromFirebase: hitting fireabse: $indexAng")
            // The node is read once, so no listener stays attached after this screen or this ang
            // is left.
            mDatabase!!.addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Each child of the node becomes one stored line. See saveAngSnapshot for how
                    // each line gets its pageId.
                    saveAngSnapshot(dataSnapshot)

                }

                override fun onCancelled(databaseError: DatabaseError) {

                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "getFromFirebase: error: $e")
        }

    }

    /**
     * Maps each child of the snapshot to an AngDB line, stores it in Room, then shows the ang from
     * Room.
     */
    private fun saveAngSnapshot(dataSnapshot: DataSnapshot) {
        try {
            var k = 0
            for (postSnapshot in dataSnapshot.children) {

                // A child that cannot be mapped gives null, and line!! throws into the outer
                // catch. The loop then stops and the dialog is neither dismissed nor refreshed.
                val line = postSnapshot.getValue(AngDB::class.java)

                // The key follows child order. An ang with three children stored as ang "12" gets
                // "12_0", "12_1" and "12_2".
                line!!.pageId = line.angNo + "_" + k

                //store the line locally
                try {
                    appDatabaseRoom!!.userDao().insertLine(line)

                } catch (e: Exception) {
                    // A failed insert skips only that line. k still advances, so later lines keep
                    // their positions in the key.
                    e.printStackTrace()
                }

                k++
            }

            Log.e(TAG, "saveAngSnapshot: data inserted.")

            // The UI steps go through runOnUiThread so they land on the main thread whichever
            // thread delivered the data.
            runOnUiThread {
                progressDialog!!.dismiss()

                Toast.makeText(context, "Saved for offline reading.", Toast.LENGTH_SHORT).show()
                // The screen is rebuilt from Room, not from the snapshot, so what appears is what
                // was actually stored.
                refreshUI()
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveAngSnapshot: exception : $e")
        }
    }

    fun refreshUI() {
        // The old list is emptied before the field is replaced with the Room result for indexAng.
        panktiArrayList!!.clear()
        panktiArrayList = appDatabaseRoom!!.userDao().allList(indexAng.toString())

        title = "ਅੰਗ $indexAng"
        // Fades the list in from fully transparent. alphaBy(1f) takes alpha from 0 to 1.
        mRecyclerView!!.alpha = 0f
        mRecyclerView!!.adapter = adapter
        mRecyclerView!!.animate().alphaBy(1f)
        mRecyclerView!!.layoutManager = mLinearLayoutManager
        textAngDisplayed!!.text = "Ang " + indexAng
        // Needed because the adapter only learns of the new list through this notification.
        adapter!!.notifyDataSetChanged()

    }


    override fun onDestroy() {
        // The Room instance and the speech engine are released with this screen; appDatabaseRoom
        // must not be used after this.
        AppDatabaseRoom.destroyInstance()
        tts!!.shutdown()
        super.onDestroy()
    }


    /**
     * QUEUE_FLUSH drops whatever is being spoken or queued, so tapping another row starts that row
     * at once.
     */
    fun speak(text: String) {
        tts!!.setSpeechRate(1.0f)
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
    }

    fun gotoPrevAng(view: View) {
        // The lowest ang reachable here is 1: from indexAng 2 it goes to 1, and at 1 it only shows
        // a toast.
        if (indexAng > 1) {
            indexAng--
            processAng(indexAng)
        } else {
            AppConstants.centralToast(this, "You are at 1st ang already.")
        }
    }

    fun previousSet() {

        // Decrements only while indexAng lies in 1..1427, then loads the new ang.
        if (indexAng > 0 && indexAng <= 1427) {
            indexAng--
            processAng(indexAng)
        } else {
            AppConstants.centralToast(this, "You are at 1 Ang")
        }
    }


    fun gotoNexAng(view: View) {
        // The highest ang reachable here is 1427: from 1426 it goes to 1427, and at 1427 it only
        // shows a toast.
        if (indexAng < 1427) {
            indexAng++
            processAng(indexAng)
        } else {
            AppConstants.centralToast(this, "You are at Last Ang")
        }
    }

    /**
     * Only moves the index and loads nothing, so a caller must follow it with processAng. It moves
     * only while indexAng lies in 0..1425.
     */
    private fun nextSet() {
        Log.e(TAG, "nextSet: indexang: $indexAng")
        if (indexAng >= 0 && indexAng <= 1425) {
            indexAng++
        }
    }

    override fun finish() {
        // After finishing, audio and speech are stopped, and the slide_down transition is applied
        // to this exit.
        super.finish()
        if (playlistManager != null) playlistManager!!.invokeStop()
        tts!!.stop()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }


    fun makeAllTextsVisibleTrueOnFirstTimeSeen() {
        val firstLaunchKey = "SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited"
        // The key defaults to true, so this block runs once and then sets the key to false.
        if (sharedPreferences!!.getBoolean(firstLaunchKey, true)) {
            // default pankti visibility, written once on first launch
            editor!!.putBoolean("ppgText", true)
            editor!!.putBoolean("pplText", false)
            editor!!.putBoolean("ppeText", false)
            editor!!.putBoolean("pphText", false)
            editor!!.putBoolean("ptText", true)
            editor!!.putBoolean("etText", false)
            editor!!.putBoolean("stText", false)
            editor!!.putBoolean("DoubleToExit2", false)
            editor!!.putBoolean(firstLaunchKey, false).commit()
            editor!!.commit()
        }
    }


    private fun hideSystemUI() {
        // Enables regular immersive mode.
        decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE

                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /* Shows the system bars by removing all the flags
    except for the ones that make the content appear under the system bars. */
    private fun showSystemUI() {

        // allow showing of navigation bar and status bar.
        decorView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView!!.setOnSystemUiVisibilityChangeListener { visibility -> Log.e(TAG, "onSystemUiVisibilityChange: i $visibility") }
    }

    fun toggleHideyBar() {
        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        val uiOptions = window.decorView.systemUiVisibility
        var newUiOptions = uiOptions
        // OR-ing in the sticky bit leaves the value unchanged only when the bit is already set, so
        // this tests that bit alone. The result is only logged.
        val isImmersiveModeEnabled = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == uiOptions
        if (isImmersiveModeEnabled) {
            Log.i(TAG, "Turning immersive mode mode off. ")
        } else {
            Log.i(TAG, "Turning immersive mode mode on.")
        }

        // Navigation bar hiding
        newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Status bar hiding
        newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN

        // Sticky immersive mode; it only augments the behavior of
        // HIDE_NAVIGATION and FULLSCREEN, so all three flags are toggled together.
        newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.decorView.systemUiVisibility = newUiOptions
    }


    private fun notNetAlert() {
        // Not cancelable, and OK both dismisses the alert and finishes the screen, so the user
        // cannot stay on an ang with no lines.
        val builder = AlertDialog.Builder(this).setMessage("Please connect to the internet. This ang is not saved for offline reading.").setCancelable(false).setPositiveButton("OK") { dialog, id ->
            dialog.dismiss()
            finish()
        }.create()
        // The message and button views exist only after show(), which is why the styling comes
        // afterwards and checks for null.
        builder.show()
        val textView = builder.findViewById<TextView>(android.R.id.message)
        if (textView != null) {
            textView.typeface = regular
            textView.textSize = 15f
            textView.gravity = Gravity.CENTER
        }
        val theButton = builder.getButton(DialogInterface.BUTTON_POSITIVE)
        if (theButton != null) {
            theButton.typeface = regular
            theButton.setTextColor(Color.BLACK)
        }
    }


    /**
     * Expects a JSON array with one object per line of the ang. Each object becomes an AngDB row
     * in Room, and the list is then shown from Room.
     */
    fun parseJSON(jsonString: String) {
        try {
            val jsonArray = JSONArray(jsonString)

            for (i in 0 until jsonArray.length()) {
                val lineJson = jsonArray.getJSONObject(i)

                // getInt and getString throw when a key is missing. Any such throw, bad JSON or a
                // failed insert jumps to the catch.
                val angNo = lineJson.getInt("angNo")
                val englishTranslation = lineJson.getString("englishTranslation")
                val gurmukhiLarivaarBani = lineJson.getString("gurmukhiLarivaarBani")
                val gurmukhiTranslation = lineJson.getString("gurmukhiTranslation")
                val gurmukhiUnicodeTranslation = lineJson.getString("gurmukhiUnicodeTranslation")
                val kivenPadhnaEng = lineJson.getString("kivenPadhnaEng")
                val kivenPadhnaGurmukhi = lineJson.getString("kivenPadhnaGurmukhi")
                val kivenPadhnaGurmukhiUnicode = lineJson.getString("kivenPadhnaGurmukhiUnicode")
                val kivenPadhnaHindi = lineJson.getString("kivenPadhnaHindi")
                val kivenPadhnaUrdu = lineJson.getString("kivenPadhnaUrdu")
                // raagData is read and dropped. Its absence still throws and sends the ang to the
                // Firebase fallback.
                lineJson.getString("raagData")
                val unicodeLarivaarBani = lineJson.getString("unicodeLarivaarBani")


                val line = AngDB()

                line.angNo = angNo.toString()
                line.gurmukhiLarivaarBani = gurmukhiLarivaarBani
                line.unicodeLarivaarBani = unicodeLarivaarBani
                line.englishTranslation = englishTranslation
                line.gurmukhiTranslation = gurmukhiTranslation
                line.gurmukhiUnicodeTranslation = gurmukhiUnicodeTranslation
                line.kivenPadhnaEng = kivenPadhnaEng
                line.kivenPadhnaHindi = kivenPadhnaHindi
                line.kivenPadhnaUrdu = kivenPadhnaUrdu
                line.kivenPadhnaGurmukhi = kivenPadhnaGurmukhi
                line.kivenPadhnaGurmukhiUnicode = kivenPadhnaGurmukhiUnicode
                // The pageId takes the form "<angNo>_<position in this ang>", the same key format
                // saveAngSnapshot() builds from Firebase. Lines from either source get identical ids.
                line.pageId = angNo.toString() + "_" + i

                //put line to Room local
                appDatabaseRoom!!.userDao().insertLine(line)
            }

            // As in saveAngSnapshot, the dialog is closed and the list is rebuilt from Room on the
            // main thread.
            runOnUiThread {
                progressDialog!!.dismiss()
                refreshUI()
            }
        } catch (e: Exception) {
            Log.e(TAG, "parseJSON: i think server hasn't this data so get from fireabse.")
            // Lines inserted before the failure stay in Room. The Firebase pass then builds the
            // same "<angNo>_<index>" keys for its lines.
            getFromFirebase()

        }

    }

    override fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        // The new item's duration is not known yet, so the next progress update with a positive
        // duration sizes the seek bar.
        shouldSetDuration = true

        nextButton!!.isEnabled = hasNext
        previousButton!!.isEnabled = hasPrevious

        // The item title, for example "ਅੰਗ 12" as built in playAngAudio, becomes the panel label.
        playingTitle = currentItem!!.title!!
        angPlayingTextview!!.text = playingTitle
        hidingButtons()

        return true
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        when (playbackState) {
            // Any stop, including the one requested from the home button, ends this screen.
            PlaybackState.STOPPED -> finish()
            // While media is fetched, prepared or seeking, the controls are swapped for the
            // spinner.
            PlaybackState.RETRIEVING, PlaybackState.PREPARING, PlaybackState.SEEKING -> restartLoading()
            PlaybackState.PLAYING -> doneLoading(true)
            // A pause keeps the controls visible and shows the play icon.
            PlaybackState.PAUSED -> doneLoading(false)
            else -> {}
        }
        return true
    }

    private fun doneLoading(isPlaying: Boolean) {
        // loadCompleted has to come first: it shows all three buttons, and hidingButtons then
        // hides next or previous where the playlist has none.
        loadCompleted()
        updatePlayPauseImage(isPlaying)
        hidingButtons()
    }

    private fun updatePlayPauseImage(isPlaying: Boolean) {
        // The icon shows the action a tap will take: pause while playing, play while paused.
        val imageRes = if (isPlaying) R.drawable.pause else R.drawable.pla
        playPauseButton!!.setImageResource(imageRes)
    }

    fun loadCompleted() {
        playPauseButton!!.visibility = View.VISIBLE
        previousButton!!.visibility = View.VISIBLE
        nextButton!!.visibility = View.VISIBLE
        loadingBar!!.visibility = View.GONE
    }

    fun restartLoading() {
        playPauseButton!!.visibility = View.INVISIBLE
        previousButton!!.visibility = View.INVISIBLE
        nextButton!!.visibility = View.INVISIBLE
        loadingBar!!.visibility = View.VISIBLE
    }

    private fun setDuration(duration: Long) {
        // The seek bar works in milliseconds, so its maximum is the duration in ms.
        seekBar!!.max = duration.toInt()
        durationView!!.text = duration.millisToFormattedDuration()
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        if (shouldSetDuration && mediaProgress.duration > 0) {
            shouldSetDuration = false
            setDuration(mediaProgress.duration)
        }

        if (!userInteracting) {
            // The secondary bar shows the buffered share. A 200000 ms item buffered to 0.5 gets
            // secondary progress 100000.
            seekBar!!.secondaryProgress = (mediaProgress.duration * mediaProgress.bufferPercentFloat).toInt()
            seekBar!!.progress = mediaProgress.position.toInt()
            currentPositionView!!.text = mediaProgress.position.millisToFormattedDuration()
        }
        return true
    }

    private fun updateCurrentPlaybackInformation() {

        // Replays the manager's current item, state and progress into this listener so the panel
        // matches playback that was already running.
        val currentChange = playlistManager!!.currentItemChange
        if (currentChange != null) {
            onPlaylistItemChanged(currentChange.currentItem, currentChange.hasNext, currentChange.hasPrevious)
        }

        // STOPPED is skipped because passing it on would finish this screen during registration.
        if (playlistManager!!.currentPlaybackState !== PlaybackState.STOPPED) {
            onPlaybackStateChanged(playlistManager!!.currentPlaybackState)
        }

        val progress = playlistManager!!.currentProgress
        if (progress != null) {
            onProgressUpdated(progress)
        }
    }

    private fun selectSample(sampleId: Int) {

        try {
            selectedIndex = sampleId
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "retrieveExtras: exception: $e")
        }

    }

    private fun init() {
        setupListeners()

        glide = Glide.with(applicationContext)
        startPlayback(setupPlaylistManager())

    }

    private fun startPlayback(forceStart: Boolean) {
        // With an unforced start, playback is left alone when the manager is already at the wanted
        // position.
        if (!forceStart && playlistManager!!.currentPosition == selectedIndex) {
            return
        }

        playlistManager!!.currentPosition = selectedIndex
        // Jumps to selectedIndex and plays from position 0 without starting paused.
        playlistManager!!.play(0, false)
    }

    private fun setupPlaylistManager(): Boolean {
        val app = applicationContext as App

        playlistManager = app.playlistManager
        // An id equal to PLAYLIST_ID means the manager already holds this playlist. false tells
        // startPlayback not to force a restart.
        if (playlistManager!!.id == PLAYLIST_ID.toLong()) {
            return false
        }

        //Retrieves the data for the playlist
        val data = Samples.audio.map { input -> MediaItem(input, true) }
        // Builds the items from the global Samples.audio list that playingCode has just set,
        // starting at selectedIndex.
        playlistManager!!.setParameters(data, selectedIndex)
        playlistManager!!.id = PLAYLIST_ID.toLong()
        return true
    }

    private fun hidingButtons() {
        // GONE, rather than INVISIBLE, collapses a missing next or previous button so the
        // remaining controls close up.
        if (playlistManager!!.isNextAvailable) {
            nextButton!!.visibility = View.VISIBLE
        } else {
            nextButton!!.visibility = View.GONE
        }

        if (playlistManager!!.isPreviousAvailable) {
            previousButton!!.visibility = View.VISIBLE
        } else {
            previousButton!!.visibility = View.GONE
        }
    }

    private fun initViewsAudio() {
        loadingBar = findViewById<ProgressBar>(R.id.audio_player_loading)
        currentPositionView = findViewById<TextView>(R.id.audio_player_position)
        durationView = findViewById<TextView>(R.id.audio_player_duration)
        angPlayingTextview = findViewById<TextView>(R.id.angPlayingTextview)
        seekBar = findViewById<SeekBar>(R.id.audio_player_seek)
        previousButton = findViewById<ImageView>(R.id.audio_player_previous)
        playPauseButton = findViewById<ImageView>(R.id.audio_player_play_pause)
        nextButton = findViewById<ImageView>(R.id.audio_player_next)
        // The controls container is looked up from the panel_layout id.
        audio_player_controls_container = findViewById<LinearLayout>(R.id.panel_layout)
    }

    companion object {

        const val TAG = "DisplayBani"
        /**
         * Compared as a Long with the manager id to recognise this screen's playlist.
         */
        const val PLAYLIST_ID = 16
    }


    /**
     * An inner class, so every bind reads the activity's current list, typefaces and
     * SharedPreferences.
     */
    inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(), View.OnClickListener {

        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(this@DisplayBani)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = inflater.inflate(R.layout.all_in_onelayout, parent, false)
            return MyViewHolder(view)
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Each of the seven row views has a show/hide flag that defaults to true. Changes made
            // in settings apply on the next bind.
            if (sharedPreferences!!.getBoolean("ppgText", true)) {
                holder.punjabiPankti.visibility = View.VISIBLE
            } else {
                holder.punjabiPankti.visibility = View.GONE
            }
            if (sharedPreferences!!.getBoolean("pplText", true)) {
                holder.larivarPankti.visibility = View.VISIBLE
            } else {
                holder.larivarPankti.visibility = View.GONE
            }


            if (sharedPreferences!!.getBoolean("ppeText", true)) {
                holder.englishPankti.visibility = View.VISIBLE
            } else {
                holder.englishPankti.visibility = View.GONE
            }


            if (sharedPreferences!!.getBoolean("pphText", true)) {
                holder.hindiPankti.visibility = View.VISIBLE
            } else {
                holder.hindiPankti.visibility = View.GONE
            }


            if (sharedPreferences!!.getBoolean("ptText", true)) {
                holder.punjabiTranslation.visibility = View.VISIBLE
            } else {
                holder.punjabiTranslation.visibility = View.GONE
            }


            if (sharedPreferences!!.getBoolean("etText", true)) {
                holder.englishTranslation.visibility = View.VISIBLE
            } else {
                holder.englishTranslation.visibility = View.GONE
            }

            if (sharedPreferences!!.getBoolean("stText", true)) {
                holder.spanishTranslation.visibility = View.VISIBLE
            } else {
                holder.spanishTranslation.visibility = View.GONE
            }


            val line = panktiArrayList!![position]
            // Colours from the theme resources are used when no custom colour has been stored
            // under the TC and BC keys.
            val black = ContextCompat.getColor(applicationContext, R.color.label)
            val white = ContextCompat.getColor(applicationContext, R.color.background)


            // Each line field goes to its view as named here; spanishTranslation shows
            // kivenPadhnaUrdu.
            holder.punjabiPankti.text = line.kivenPadhnaGurmukhi
            holder.larivarPankti.text = line.gurmukhiLarivaarBani
            holder.englishPankti.text = line.kivenPadhnaEng
            holder.hindiPankti.text = line.kivenPadhnaHindi
            holder.punjabiTranslation.text = line.gurmukhiTranslation
            holder.englishTranslation.text = line.englishTranslation
            holder.spanishTranslation.text = line.kivenPadhnaUrdu


            // Text colours
            holder.punjabiPankti.setTextColor(sharedPreferences!!.getInt("TCppg", black))
            holder.larivarPankti.setTextColor(sharedPreferences!!.getInt("TCppl", black))
            holder.englishPankti.setTextColor(sharedPreferences!!.getInt("TCppe", black))
            holder.hindiPankti.setTextColor(sharedPreferences!!.getInt("TCpph", black))
            holder.punjabiTranslation.setTextColor(sharedPreferences!!.getInt("TCpt", black))
            holder.englishTranslation.setTextColor(sharedPreferences!!.getInt("TCet", black))
            holder.spanishTranslation.setTextColor(sharedPreferences!!.getInt("TCst", black))

            holder.punjabiPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppg", white))
            holder.larivarPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppl", white))
            holder.englishPankti.setBackgroundColor(sharedPreferences!!.getInt("BCppe", white))
            holder.hindiPankti.setBackgroundColor(sharedPreferences!!.getInt("BCpph", white))
            holder.punjabiTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCpt", white))
            holder.englishTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCet", white))
            holder.spanishTranslation.setBackgroundColor(sharedPreferences!!.getInt("BCst", white))


            // Font types
            holder.punjabiPankti.typeface = akharBold
            holder.larivarPankti.typeface = akharBold
            holder.punjabiTranslation.typeface = akharLight
            holder.englishPankti.typeface = regular
            holder.spanishTranslation.typeface = regular
            holder.englishTranslation.typeface = regular


            // One size applies to every text view in the row, using the same key and default of 25
            // as setTextSize.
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
            // Reads the field each time, so after refreshUI swaps the list the count matches the
            // new ang.
            return panktiArrayList!!.size
        }

        override fun onClick(v: View) {

        }


        /**
         * Only the English translation view takes clicks, and a click reads that row's English
         * translation aloud.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            var typeName: String? = null
            var punjabiPankti: TextView
            var larivarPankti: TextView
            var englishPankti: TextView
            var hindiPankti: TextView
            var punjabiTranslation: TextView
            var englishTranslation: TextView
            var spanishTranslation: TextView


            init {
                punjabiPankti = itemView.findViewById(R.id.punjabiPankti)
                larivarPankti = itemView.findViewById(R.id.larivarPankti)
                englishPankti = itemView.findViewById(R.id.englishPankti)
                hindiPankti = itemView.findViewById(R.id.hindiPankti)
                punjabiTranslation = itemView.findViewById(R.id.punjabiTranslation)
                englishTranslation = itemView.findViewById(R.id.englishTranslation)
                spanishTranslation = itemView.findViewById(R.id.spanishTranslation)


                // Only this view gets the listener, so taps elsewhere in the row do nothing.
                englishTranslation.setOnClickListener(this)
            }

            override fun onClick(view: View) {
                // The text is kept in the activity field and then passed to speak, which replaces
                // any speech in progress.
                allEnglishTextJustToTTS = englishTranslation.text.toString()
                speak(allEnglishTextJustToTTS)

            }


        }

    }

    override fun onPause() {
        super.onPause()
        // Stops callbacks while the screen is not in front. onResume registers again.
        playlistManager!!.unRegisterPlaylistListener(this)
        playlistManager!!.unRegisterProgressListener(this)

    }


    override fun onResume() {
        super.onResume()

        // Rebinds all rows so that changes made in PanktiViewSettings show on return.
        adapter!!.notifyDataSetChanged()

        //Registers for playlist events
        playlistManager = App.instance.playlistManager
        playlistManager!!.registerPlaylistListener(this)
        playlistManager!!.registerProgressListener(this)
        // Brings the panel up to date with anything that changed while the listeners were off.
        updateCurrentPlaybackInformation()


    }

    private inner class SeekBarChanged : SeekBar.OnSeekBarChangeListener {
        /**
         * -1 marks that no drag is in progress. It holds the last dragged position while a drag
         * runs.
         */
        private var seekPosition = -1

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Programmatic updates from onProgressUpdated are ignored, so only a user drag changes
            // the pending seek target or the time label.
            if (!fromUser) {
                return
            }

            seekPosition = progress
            currentPositionView!!.text = progress.toLong().millisToFormattedDuration()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Raising the flag stops onProgressUpdated from moving the thumb back during the drag.
            userInteracting = true
            seekPosition = seekBar.progress
            playlistManager!!.invokeSeekStarted()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            userInteracting = false
            // The seek is sent once, when the finger lifts, with the last dragged position in ms.
            playlistManager!!.invokeSeekEnded(seekPosition.toLong())
            seekPosition = -1
        }
    }

    private fun setupListeners() {


        seekBar!!.setOnSeekBarChangeListener(SeekBarChanged())

        previousButton!!.setOnClickListener { playlistManager!!.invokePrevious() }

        playPauseButton!!.setOnClickListener { playlistManager!!.invokePausePlay() }

        nextButton!!.setOnClickListener { playlistManager!!.invokeNext() }
    }


    fun footerAnimation(view: View?) {
        screenDimensions()
        // With positionY at 0 this is minus the screen height. On a 1920 px tall display the view
        // starts 1920 px above its place.
        val localDy = positionY - HEIGHT_SCREEN
        Log.e(TAG, "footerAnimation: dk is :$localDy")
        val animation = TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, localDy.toFloat(),
                Animation.ABSOLUTE, 0.0f)
        // The panel slides to its laid-out position over 1000 ms, and fillAfter keeps it there.
        animation.duration = 1000
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.fillAfter = true
        view!!.animation = animation
        // Resetting the offset means the next call again starts a full screen height away.
        positionY = 0
    }

    fun screenDimensions() {
        val dm = DisplayMetrics()
        // Reads the pixel size of the default display, which footerAnimation uses as the slide
        // distance.
        windowManager.defaultDisplay.getMetrics(dm)
        HEIGHT_SCREEN = 0
        HEIGHT_SCREEN = dm.heightPixels
        WIDTH_SCREEN = dm.widthPixels
    }


    private fun playingCode(samples: List<Samples.Sample>, sampleId: Int) {

        YoYo.with(Techniques.Shake).duration(500).repeat(6).playOn(findViewById<View>(R.id.audio_player_previous))
        YoYo.with(Techniques.Shake).duration(500).repeat(6).playOn(findViewById<View>(R.id.audio_player_next))
        footerAnimation(audio_player_controls_container)
        playlistManager = App.instance.playlistManager
        // The shared manager is reset before the new sample list is installed and playback starts.
        playlistManager!!.reset()

        //Retrieves the data for the playlist
        Samples.audio = samples as ArrayList<Samples.Sample>
        // selectedIndex must be set before init, because setupPlaylistManager and startPlayback
        // both read it.
        selectSample(sampleId)
        init()

        //Registers for playlist events
        playlistManager!!.registerPlaylistListener(this)

        //Registers for progress updates
        playlistManager!!.registerProgressListener(this)

        updateCurrentPlaybackInformation()
    }

    fun playAngAudio() {

        val localSamples = ArrayList<Samples.Sample>()
        // Builds 1430 samples with ids 0..1429. Sample i is titled with ang i + 1 and points at
        // file i + 1 .mp3.
        for (i in 0..1429) {
            val j = i + 1
            localSamples.add(Samples.Sample(i, "ਅੰਗ " + j,
                    "Ang " + j, "https://" + p + ".example/media/audios/pelvirenGranthAudios/" + j + ".mp3"))
        }

        // Converts the one-based ang to the zero-based sample index. Ang 12 plays sample 11, whose
        // file is 12.mp3.
        playingCode(localSamples, indexAng - 1)
    }

}
