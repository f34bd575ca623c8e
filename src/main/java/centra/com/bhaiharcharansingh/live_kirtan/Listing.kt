/*
 * Shows a list of audio entries, loading them once from the Firebase node "PelvirenGranth/audios"
 * into a local SQLite database and then reading that cache on later launches. The "insertion" flag
 * in the default shared preferences chooses between the two sources. A search box narrows the list
 * by name, and tapping a row builds a playlist from the rows then shown and opens the player
 * activity at that row. While in the foreground, the activity registers with the app-wide
 * PlaylistManager in onResume and unregisters in onPause. It copies the current item, playback
 * state and progress onto a mini-player panel, which also has a volume panel for the music stream.
 */
package centra.com.bhaiharcharansingh.live_kirtan

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import centra.com.bhaiharcharansingh.NameIndex
import centra.com.bhaiharcharansingh.R
import centra.com.bhaiharcharansingh.Utils
import centra.com.bhaiharcharansingh.db.AppDatabaseSqlite
import centra.com.bhaiharcharansingh.live_kirtan.audio.AudioPlayerActivityNew
import centra.com.bhaiharcharansingh.live_kirtan.manager.PlaylistManager
import centra.com.bhaiharcharansingh.live_kirtan.playlist.MediaItem
import centra.com.bhaiharcharansingh.live_kirtan.playlist.Samples
import centra.com.bhaiharcharansingh.live_kirtan.playlist.Samples.Sample

import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.Locale
import java.util.regex.Pattern

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.apache.commons.lang3.StringUtils

import uk.me.lewisdeane.ldialogs.CustomDialog

/**
 * Implements both listener interfaces so the shared playlist manager can push item changes,
 * playback states and progress into this screen. Each callback answers true.
 */
class Listing : AppCompatActivity(), PlaylistListener<MediaItem>, ProgressListener {
    var mDatabase: DatabaseReference? = null
    var mgr: AudioManager? = null
    /**
     * Filled only by extractMp3UrlsFromString, which needs it to be non-null before it is called.
     */
    var arrayList: ArrayList<ShabadClass>? = null
    /**
     * Maximum volume of the music stream, read once in sounding.
     */
    private var MAX_RANGE = 0
    /**
     * Volume counter for the music stream, read again from the AudioManager before each button
     * step.
     */
    var current_Range = 0
    private var volumeUp: ImageButton? = null
    private var volumeDown: ImageButton? = null
    var discreteSeekBar1: DiscreteSeekBar? = null
    var editor: SharedPreferences.Editor? = null
    var sharedPreferences: SharedPreferences? = null
    private var recyclerView: RecyclerView? = null
    var progressDialog: ProgressDialog? = null
    var myDataBase: AppDatabaseSqlite? = null
    var total: TextView? = null
    var playLa: LinearLayout? = null
    var layoutTImeProgress: LinearLayout? = null
    /**
     * Full list the adapter shows when no search text is entered. It is filled from Firebase on
     * first run and from the database after that.
     */
    var arrayList2: ArrayList<NameIndex>? = null
    /**
     * Reused for every search: it is cleared and refilled on each non-empty edit, so an adapter
     * built on it sees later searches too.
     */
    var filteredList: ArrayList<NameIndex>? = null
    var adapter: RecyclerAdapter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var searchEditText: EditText? = null
    /**
     * Counts every .mp3 match in extractMp3UrlsFromString, duplicates included.
     */
    var i = 0
    var play_text: TextView? = null
    var play_text_: TextView? = null
    var minimize: Button? = null
    var stop: Button? = null
    var whichSongListening: String? = ""
    var isAllSelected = true

    /**
     * Index of the track that was previously playing
     */
    private var selectedIndex = 0
    private var currentPlaying: TextView? = null
    private var seekBar: SeekBar? = null
    private var currentPositionView: TextView? = null
    private var durationView: TextView? = null
    private var playPauseButton: ImageButton? = null
    private var nextButton: ImageButton? = null
    private var previousButton: ImageButton? = null
    private var loadingBar: ProgressBar? = null
    /**
     * True while the user drags the seek bar, so progress updates do not move the thumb under the
     * finger.
     */
    private var userInteracting = false
    var audio_player_controls_container: LinearLayout? = null
    /**
     * Holds the last non-empty query typed into the search box.
     */
    var searchText = ""

    /**
     * Points to the app-wide manager. It is fetched again from the App object in several places
     * rather than kept from the first lookup.
     */
    private var playlistManager: PlaylistManager? = null

    /**
     * Scans text for http, https, ftp or file URLs whose full match ends in ".mp3". It returns
     * each distinct URL once, in first-seen order, and appends one ShabadClass per new URL to
     * arrayList.
     */
    fun extractMp3UrlsFromString(content: String): ArrayList<String> {
        val mp3Urls = ArrayList<String>()
        val pattern = Pattern.compile(
            "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        )

        val matcher = pattern.matcher(content)

        while (matcher.find()) {
            // The test runs on the whole match, so a URL with a query after the extension, such as
            // "a.mp3?x=1", is skipped.
            if (matcher.group().toString().endsWith(".mp3")) {
                Log.e(TAG, "extractMp3UrlsFromString::" + matcher.group())
                if (!mp3Urls.contains(matcher.group())) {
                    mp3Urls.add(matcher.group())
                    // The title is built from the last path segment without ".mp3", dropping the
                    // first dash-separated part. For example, ".../12-Japji-Sahib.mp3" gives
                    // "Japji Sahib " with a trailing space.
                    val list = matcher.group().toString().split("/".toRegex()).toTypedArray()
                    val s = list[list.size - 1].replace(".mp3", "")
                    val diffList = s.split("-".toRegex()).toTypedArray()
                    var string = ""
                    for (j in diffList.indices) {
                        if (j != 0) {
                            string += diffList[j] + " "
                        }
                    }

                    arrayList!!.add(
                        ShabadClass(
                            string,
                            matcher.group(),
                            "",
                            ""
                        )
                    )
                }
                // Counts each .mp3 match, including URLs already in the result.
                i++
            }
        }


        return mp3Urls
    }

    /**
     * Setting shouldSetDuration makes the next progress update with a known duration resize the
     * seek bar for the new item. currentItem must be non-null here.
     */
    override fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        shouldSetDuration = true
        currentPlaying!!.text = "Playing: " + currentItem!!.title
        nextButton!!.isEnabled = hasNext
        previousButton!!.isEnabled = hasPrevious
        hidingButtons()
        return true
    }

    /**
     * STOPPED closes the activity. The retrieving, preparing and seeking states swap the buttons
     * for the spinner until PLAYING or PAUSED arrives.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        when (playbackState) {
            PlaybackState.STOPPED -> finish()//we are done playing the content
            PlaybackState.RETRIEVING, PlaybackState.PREPARING, PlaybackState.SEEKING -> restartLoading()
            PlaybackState.PLAYING -> doneLoading(true)
            PlaybackState.PAUSED -> doneLoading(false)
            else -> {
            }
        }
        return true
    }

    /**
     * hidingButtons runs after loadCompleted so that buttons made visible there are hidden again
     * when there is no next or previous item.
     */
    private fun doneLoading(isPlaying: Boolean) {
        loadCompleted()
        updatePlayPauseImage(isPlaying)
        hidingButtons()
    }

    private fun updatePlayPauseImage(isPlaying: Boolean) {
        // Shows the pause icon while playing and the play icon otherwise.
        val id = if (isPlaying) R.drawable.pause else R.drawable.pla
        playPauseButton!!.setImageResource(id)
    }


    /**
     * Shows the three transport buttons and hides the spinner. Failures such as views not yet
     * looked up are logged and ignored.
     */
    fun loadCompleted() {

        try {
            playPauseButton!!.setVisibility(View.VISIBLE)
            previousButton!!.setVisibility(View.VISIBLE)
            nextButton!!.setVisibility(View.VISIBLE)
            loadingBar!!.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "loadCompleted: exception $e")
        }

    }

    var ran = false

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the panel does not change size while
     * loading.
     */
    fun restartLoading() {
        try {
            playPauseButton!!.visibility = View.INVISIBLE
            previousButton!!.visibility = View.INVISIBLE
            nextButton!!.visibility = View.INVISIBLE
            loadingBar!!.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "restartLoading: err$e")
        }

    }

    /**
     * The seek bar max is an Int, so the Long duration keeps only its low 32 bits.
     */
    private fun setDuration(duration: Long) {
        try {

            seekBar!!.max = duration.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "setDuration: err$e")
        }

    }

    /**
     * Raised on each item change and cleared once a positive duration has been applied to the seek
     * bar.
     */
    private var shouldSetDuration = false
    override fun onProgressUpdated(progress: MediaProgress): Boolean {
        try {

            // Duration can still be zero before the item is prepared, so the max is set only after
            // a positive value arrives.
            if (shouldSetDuration && progress.duration > 0) {
                shouldSetDuration = false
                setDuration(progress.duration)
            }

            // The seek bar is left alone during a drag so the thumb stays where the user put it.
            if (!userInteracting) {
                // The buffered mark is the duration scaled by the buffered fraction. For example,
                // a duration of 200000 with 0.25 buffered gives 50000.
                seekBar!!.secondaryProgress = (progress.duration * progress.bufferPercentFloat).toInt()
                seekBar!!.progress = progress.position.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onProgressUpdated: erro$e")
        }

        return true
    }

    /**
     * Replays the manager's current item, state and progress through this activity's own
     * callbacks, so the panel matches playback that began before the listeners were registered.
     */
    private fun updateCurrentPlaybackInformation() {

        try {

            Log.e(TAG, "updateCurrentPlaybackInformation: " )

            val playlistItemChange = playlistManager!!.currentItemChange
            if (playlistItemChange != null) {
                onPlaylistItemChanged(playlistItemChange.currentItem, playlistItemChange.hasNext, playlistItemChange.hasPrevious)
                // The url of the current item is kept in currentUrl.
                val mediaItem = playlistItemChange.currentItem!!
                currentUrl=mediaItem.mediaUrl
                val text = String.format(
                    "Playing: %s",
                    mediaItem.title
                )
                currentPlaying!!.text = text
            }

            val currentPlaybackState = playlistManager!!.currentPlaybackState
            // STOPPED is not passed on, because onPlaybackStateChanged would then close this
            // screen on resume.
            if (currentPlaybackState != PlaybackState.STOPPED) {
                onPlaybackStateChanged(currentPlaybackState)
            }

            val mediaProgress = playlistManager!!.currentProgress
            if (mediaProgress != null) {
                onProgressUpdated(mediaProgress)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "updateCurrentPlaybackInformation: $e")
        }

    }

    /**
     * Stores the given index as the selected track index.
     */
    private fun retrieveExtras(selectedIndexLocal: Int) {
        try {

            this@Listing.selectedIndex = selectedIndexLocal

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "retrieveExtras: exception: $e")
        }

    }

    /**
     * Needs retrieveViews to have run first, because setupListeners dereferences the seek bar and
     * buttons. onCreate calls it only when "lastPlayed" is zero or more.
     */
    private fun init() {
        setupListeners()
        setupPlaylistManager()
    }

    /**
     * Does nothing when the manager is already at selectedIndex, unless forceStart is true;
     * otherwise it moves the manager there.
     */
    private fun startPlayback(forceStart: Boolean) {
        if (!forceStart && playlistManager!!.currentPosition == selectedIndex) {
            return
        }

        playlistManager!!.currentPosition = selectedIndex
        val x = sharedPreferences!!.getInt("lastPlayed", -1)
        Toast.makeText(this, "x is : " + x, Toast.LENGTH_SHORT).show()
    }

    var currentUrl: String? = ""
    /**
     * Fetches the app-wide manager into the field and logs that it ran.
     */
    fun setupPlaylistManager(): Boolean {
        Log.e(TAG, "setupPlaylistManager: yes its running;" )
        playlistManager = App.instance.playlistManager
        if (java.lang.Long.valueOf(playlistManager!!.id).equals(Listing.PLAYLIST_ID)) {
            return false
        }

        return true
    }

    /**
     * Only ever hides the previous and next buttons. A one-entry list or a manager with no next or
     * previous item hides the matching button until loadCompleted shows it again.
     */
    private fun hidingButtons() {
        if (arrayList2!!.size == 1) {

            previousButton!!.visibility = View.GONE
            nextButton!!.visibility = View.GONE
        }

        if (!playlistManager!!.isNextAvailable) {

            nextButton!!.visibility = View.GONE
        }

        if (!playlistManager!!.isPreviousAvailable) {

            previousButton!!.visibility = View.GONE
        }
        Log.e(TAG, "hidingButtons: N" + playlistManager!!.isNextAvailable)
        Log.e(TAG, "hidingButtons: P" + playlistManager!!.isPreviousAvailable)


    }

    /**
     * Looks up the mini-player views. This must happen before setupListeners or any playback
     * callback touches them.
     */
    private fun retrieveViews() {
        loadingBar = findViewById(R.id.audio_player_loading)
        currentPositionView = findViewById(R.id.audio_player_position)
        durationView = findViewById(R.id.audio_player_duration)
        seekBar = findViewById(R.id.audio_player_seek)
        previousButton = findViewById(R.id.audio_player_previous)
        playPauseButton = findViewById(R.id.audio_player_play_pause)
        nextButton = findViewById(R.id.audio_player_next)
    }

    /**
     * The seek bar sends one seek on release, using the last user-made position, instead of
     * seeking on every move. The previous and next buttons also step selectedIndex with no bounds
     * check.
     */
    private fun setupListeners() {
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var seekPosition = -1

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }

                seekPosition = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userInteracting = true
                // Starts from the current progress so that a tap without a move still seeks to a
                // valid position.
                seekPosition = seekBar.progress
                playlistManager!!.invokeSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userInteracting = false
                playlistManager!!.invokeSeekEnded(seekPosition)
                // Reset to -1 between drags.
                seekPosition = -1
            }
        })

        previousButton!!.setOnClickListener {
            playlistManager!!.invokePrevious()

            selectedIndex--
        }

        playPauseButton!!.setOnClickListener { playlistManager!!.invokePausePlay() }

        nextButton!!.setOnClickListener {
            playlistManager!!.invokeNext()

            selectedIndex++
        }
    }

    fun getMAX_RANGE(): Int {
        return this.MAX_RANGE
    }

    fun setMAX_RANGE(MAX_RANGE: Int) {
        this.MAX_RANGE = MAX_RANGE
    }

    /**
     * Preferences and their editor are set up before any view, because later steps read
     * "insertion" and "lastPlayed" from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        editor = sharedPreferences!!.edit()
        setContentView(R.layout.activity_listing)

        audio_player_controls_container = findViewById(R.id.panel_layout)
        // Opens the cache database file "ApplicationNew.db" at version 1. Reading writableDatabase
        // opens it at once rather than on first query.
        myDataBase = AppDatabaseSqlite(this, "ApplicationNew.db", null, 1)

        myDataBase!!.writableDatabase


        filteredList = ArrayList()
        total = findViewById(R.id.total)
        recyclerView = findViewById(R.id.recyclerView)
        searchEditText = findViewById(R.id.searchEditText)
        playLa = findViewById(R.id.playLa)
        layoutTImeProgress = findViewById(R.id.layoutTImeProgress)
        currentPlaying = findViewById(R.id.currentPlaying)

        // Must follow setContentView, and must precede init, which attaches listeners to these
        // views.
        retrieveViews()

        arrayList = ArrayList()

        // Sets up the volume buttons and volume bar. It runs before the playlist state is read.
        sounding()

        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Runs after the edit, so the box holds the new text. Matching is a
                // case-insensitive substring test on the trimmed name. When the box is empty, the
                // whole list is shown again.
                if (searchEditText!!.text.toString().isNotEmpty()) {
                    searchText = searchEditText!!.text.toString()
                    filteredList!!.clear()

                    for (d in arrayList2!!.indices) {
                        val name = arrayList2!![d].name.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        if (name.contains(searchText.lowercase(Locale.getDefault()))) {
                            filteredList!!.add(arrayList2!![d])
                        }
                    }

                    // A new adapter is built on each edit. The layout manager is set again because
                    // the list may have been shown before one was assigned.
                    adapter = RecyclerAdapter(filteredList!!)
                    recyclerView!!.adapter = adapter
                    recyclerView!!.layoutManager = mLinearLayoutManager
                } else {
                    // The unfiltered list is restored, and the layout manager set earlier is kept.
                    adapter = RecyclerAdapter(arrayList2!!)
                    recyclerView!!.adapter = adapter
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Shows the mini-player panel with the current title when the manager already holds an
        // item. When there is none, the !! throws, the exception is logged, and the panel keeps
        // its layout visibility.
        try {
            playlistManager = App.instance.playlistManager
            playlistManager!!.currentPlaybackState
            val mediaItem = playlistManager!!.currentItem!! as MediaItem?

            if (mediaItem != null) {
                Log.e(TAG, "onCreate: mediaItem: " + mediaItem.title)
                audio_player_controls_container!!.visibility = View.VISIBLE
                currentPlaying!!.text = "Playing: " + mediaItem.title
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onCreate: exeption: $e")
        }

        arrayList2 = ArrayList()
        // The flag is false on first run, so the list comes from Firebase. Reading the audios
        // property starts that fetch, and the rows are later saved to the database; after that,
        // the rows come from the cache.
        if (!sharedPreferences!!.getBoolean("insertion", false)) {
            audios
        } else {
            arrayList2 = myDataBase!!.shabads
            mLinearLayoutManager = LinearLayoutManager(applicationContext)


            adapter = RecyclerAdapter(arrayList2!!)
            // The list fades in by starting fully transparent and animating its alpha up by 1.
            recyclerView!!.setAlpha(0.0f)
            recyclerView!!.setAdapter(adapter)
            recyclerView!!.animate().alphaBy(1f)
            recyclerView!!.setLayoutManager(mLinearLayoutManager)
            total!!.text = "Total: " + arrayList2!!.size
        }
        title = "Pelviren Granth Audios"
        // Mini-player listeners are attached only when a non-negative "lastPlayed" index is
        // stored. The default is -1.
        val x = sharedPreferences!!.getInt("lastPlayed", -1)
        if (x >= 0) {
            init()
        }

    }

    /**
     * Wires the volume buttons and the volume bar to the music stream. The button handlers use
     * discreteSeekBar1, which is assigned further down in this method before any click can run.
     */
    private fun sounding() {
        try {
            volumeDown = findViewById<View>(R.id.volume_down) as ImageButton
            volumeUp = findViewById<View>(R.id.volume_up) as ImageButton
            val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            MAX_RANGE = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            current_Range = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            volumeUp!!.setOnClickListener {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)

                current_Range = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // the bar shows the volume read before the range counter is stepped
                discreteSeekBar1!!.progress = if (current_Range <= MAX_RANGE) current_Range++ else current_Range--
                discreteSeekBar1!!.setTrackColor(if (current_Range == MAX_RANGE) Color.RED else Color.GREEN)
            }
            // The bar is set to the volume read before lowering it. The track turns green when
            // that value is 0 and black otherwise.
            volumeDown!!.setOnClickListener {
                current_Range = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                discreteSeekBar1!!.progress = (current_Range)
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
                discreteSeekBar1!!.setTrackColor(if (current_Range == 0) Color.GREEN else Color.BLACK)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "sounding: eceptioN: $e")
        }

        mgr = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        discreteSeekBar1 = findViewById<View>(R.id.discrete_seekbar) as DiscreteSeekBar
        // The bar's range is 0 to the stream maximum, starting at the current volume.
        discreteSeekBar1!!.max = mgr!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        discreteSeekBar1!!.progress = (mgr!!.getStreamVolume(AudioManager.STREAM_MUSIC))
        discreteSeekBar1!!.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            // fromUser is not checked, so values set by the volume buttons also set the stream
            // volume, each with the system sound.
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                mgr!!.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND)
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

            }
        })
    }

    /**
     * Undoes the registration made in onResume, so the callbacks stop while the activity is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        playlistManager!!.unRegisterPlaylistListener(this)
        playlistManager!!.unRegisterProgressListener(this)



    }

    /**
     * The listeners are registered before the replay, so no change between the two steps is lost.
     */
    override fun onResume() {
        super.onResume()
        //Register the listeners
        playlistManager = App.application!!.playlistManager
        playlistManager!!.registerPlaylistListener(this)
        playlistManager!!.registerProgressListener(this)
        updateCurrentPlaybackInformation()
    }

    /**
     * The home arrow closes the activity, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The minimize or stop choice is offered only while audio is PLAYING; any other state gets the
     * normal back action.
     */
    override fun onBackPressed() {
        if (playlistManager!!.currentPlaybackState === PlaybackState.PLAYING) {
            backPress()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Minimize closes the dialog and the activity and leaves playback running. Stop tells the
     * manager to stop and then finishes the activity.
     */
    private fun backPress() {
        var dialog = CustomDialog.Builder(this@Listing, "Minimize/Stop", "")
            .build()
        val view = layoutInflater.inflate(R.layout.back_popup, null)
        play_text = view.findViewById(R.id.play_text)
        play_text_ = view.findViewById(R.id.play_text_)
        minimize = view.findViewById(R.id.minimize)
        stop = view.findViewById(R.id.stop)
        minimize!!.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        stop!!.setOnClickListener {
            playlistManager!!.invokeStop()
            finish()

        }
        dialog.setCustomView(view)
        dialog.show()
    }


    /**
     * A getter with side effects: each read shows a progress dialog and starts a Firebase read.
     * Any exception thrown while starting the read is swallowed.
     */
    val audios: Unit
        get() {
            try {


                progressDialog = ProgressDialog(this)
                progressDialog!!.setMessage("Getting audios...")
                progressDialog!!.show()

                val firebaseDatabase = FirebaseDatabase.getInstance()
                mDatabase = firebaseDatabase.reference.child("PelvirenGranth").child("audios")
                // A single read: the listener is removed after the first result, so later changes
                // of the node neither append and insert the rows again nor keep this screen.
                mDatabase!!.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {

                        showAndCacheAudios(dataSnapshot)


                    }

                    override fun onCancelled(databaseError: DatabaseError) {

                    }
                })


            } catch (e: Exception) {

            }

        }

    /**
     * Reads each child of the snapshot as a NameIndex, appends it to arrayList2, inserts it into
     * the database, and then shows the list and its total. An exception is logged, and it skips
     * the rest of the steps.
     */
    private fun showAndCacheAudios(dataSnapshot: DataSnapshot) {
        try {
            for (snapshot in dataSnapshot.children) {

                val name = snapshot.getValue(NameIndex::class.java)!!

                arrayList2!!.add(name)
                myDataBase!!.insertShabad(name)
                Log.e(TAG, "onDataChange: saved to db:" + name.name + " " + name.url)


            }

            mLinearLayoutManager = LinearLayoutManager(applicationContext)


            adapter = RecyclerAdapter(arrayList2!!)
            recyclerView!!.setAlpha(0.0f)
            recyclerView!!.setAdapter(adapter)
            recyclerView!!.animate().alphaBy(1f)
            recyclerView!!.setLayoutManager(mLinearLayoutManager)
            total!!.text = "Total: " + arrayList2!!.size

            // The flag is committed only after every child is stored, so a failure midway leaves
            // the next launch fetching from Firebase again. commit writes the flag straight away.
            editor!!.putBoolean("insertion", true).commit()
            progressDialog!!.dismiss()

        } catch (e: Exception) {
            Log.e(TAG, "doYourWorkSnapshot: exception : $e")

        }


    }

    /**
     * Binds either the full list or the filtered list. Clicking a row builds the playlist from
     * whichever list this adapter holds.
     */
    inner class RecyclerAdapter(var listOfShs: ArrayList<NameIndex>) :
        RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(), View.OnClickListener {
        private val inflater: LayoutInflater

        init {
            this.inflater = LayoutInflater.from(applicationContext)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            Log.e(TAG, "onCreateViewHolder: ")
            val itemView = inflater.inflate(R.layout.item_list_layout, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            Log.e(TAG, "onBindViewHolder: postion: $position")
            // Cleans names for display: it capitalizes the first character, trims, turns "%20"
            // into spaces and rewrites one fixed title. For example, "japji%20sahib" shows as
            // "Japji sahib".
            var name: String = StringUtils.capitalize(listOfShs[position].name)
            name = name.trim { it <= ' ' }
            name = name.replace("%20", " ")
            name = name.replace("Mata Ki Aasis", "Poota Mata Ki Aasis")


            holder.name.text = name
            // Numbers rows from 1 within the bound list, so filtered results are numbered again
            // from "1) ".
            holder.index.text = (position + 1).toString() + ") "
            // Rows take the even and odd colors in turn, by position.
            if (position % 2 == 0)
                holder.layout.setBackgroundColor(resources.getColor(R.color.even))
            else
                holder.layout.setBackgroundColor(resources.getColor(R.color.odd))
        }

        override fun getItemCount(): Int {
            return listOfShs.size
        }

        override fun onClick(view: View) {

        }

        /**
         * Holds one row's views. A click on the row's layout opens the player.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            var name: TextView
            var layout: LinearLayout
            var index: TextView
            var icon: ImageView


            init {
                layout = itemView.findViewById(R.id.layout)
                name = itemView.findViewById(R.id.name)
                index = itemView.findViewById(R.id.index)
                icon = itemView.findViewById(R.id.icon)
                layout.setOnClickListener(this)


            }

            /**
             * Does nothing without a network connection, except show a message. Otherwise it
             * rebuilds the shared sample list from every row of this adapter's list, using each
             * row's list index as its id.
             */
            override fun onClick(view: View) {
                if (view.id == R.id.layout) {

                    if (Utils().checkConnection(applicationContext)) {
                        val list = ArrayList<Sample>()
                        for (i in listOfShs.indices) {
                            val name = listOfShs[i].name
                            val url = listOfShs[i].url
                            val sample = Sample(i, "", name, url, "")
                            list.add(sample)
                        }
                        Samples.audio = list

                        playlistManager = App.instance.playlistManager
                        // The shared manager is reset before the player starts, so it can set up
                        // the new playlist.
                        playlistManager!!.reset()
                        val intent = Intent(this@Listing, AudioPlayerActivityNew::class.java)

                        // The index passed is the clicked row's position within the list just
                        // copied into Samples.audio, so index and playlist refer to the same rows.
                        intent.putExtra("EXTRA_INDEX", getAdapterPosition())
                        intent.putExtra("TITLE_OF_SHABAD", listOfShs[getAdapterPosition()].name)
                        intent.putExtra("artistName", "Giani Sant Singh Ji Maskeen")
                        intent.putExtra(
                            "urlOfArtistImage",
                            "https://www.sikhnet.com/files/styles/hero-image/public/images/gurbani-playlist/NITNEM-sant-singh-maskeen.jpg?itok=8ekHsYc4"
                        )
                        // Passes the title and url of the tapped row so the player can show what
                        // is playing. An empty "URL" extra is sent with them.
                        intent.putExtra("currentPlayingShabadTitle", listOfShs[getAdapterPosition()].name)
                        intent.putExtra("currentPlayingShabadUrl", listOfShs[getAdapterPosition()].url)
                        intent.putExtra("URL", "")
                        startActivity(intent)

                    } else Utils().centralToast(applicationContext, "Please connect to the internet.")
                }
            }
        }
    }

    /**
     * Holds the log tag and the playlist id constant of 4 used in setupPlaylistManager.
     */
    companion object {
        private const val TAG = "Listing"
        /**
         * The playlist identifier
         */
        const val PLAYLIST_ID = 4
    }
}
