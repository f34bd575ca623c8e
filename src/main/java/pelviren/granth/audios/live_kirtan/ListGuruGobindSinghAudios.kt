/*
 * Shows a fixed list of audio tracks parsed from an embedded JSON object, lets the user filter it
 * with a search box, and, when a row is tapped, passes that row's current list to a separate
 * player screen. The activity also hosts a small player panel. It takes the shared playlist
 * manager from the App singleton, registers itself for playlist and progress callbacks in
 * onResume, and unregisters in onPause. Those callbacks copy the manager's current item, playback
 * state and progress into the panel's buttons, seek bar and title. A second set of buttons and a
 * seek bar change the music stream volume directly through AudioManager. Pressing back while audio
 * is playing opens a dialog that can either leave playback running or stop it.
 */
package pelviren.granth.audios.live_kirtan

import android.content.Intent
import android.content.SharedPreferences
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener

import pelviren.granth.audios.R
import pelviren.granth.audios.Utils
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager
import pelviren.granth.audios.live_kirtan.playlist.MediaItem
import pelviren.granth.audios.live_kirtan.playlist.Samples

import java.util.Locale
import java.util.regex.Pattern

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing both listener interfaces lets the manager call onPlaylistItemChanged,
 * onPlaybackStateChanged and onProgressUpdated here, but only between the register calls in
 * onResume and the unregister calls in onPause.
 */
class ListGuruGobindSinghAudios : AppCompatActivity(), PlaylistListener<MediaItem>,
    ProgressListener {
    /**
     * These two buttons and the two dialog text views below are looked up each time backPress
     * inflates the dialog, so they stay null until the dialog has been shown once.
     */
    var stop: Button? = null
    var minimize: Button? = null
    /**
     * Read from the music stream in setUpVolumeControls(), and used as the volume bar max.
     */
    private var maxVolume = 0
    /**
     * Set by onPlaylistItemChanged so that the next progress update with a positive duration sizes
     * the seek bar once, then cleared; a new item starts with an unknown duration.
     */
    private var shouldSetDuration = false

    /**
     * Holds the last non-empty query; clearing the box does not reset it.
     */
    var searchText: String = ""

    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * The same list object is cleared and refilled on every search, so each adapter built from it
     * shares this one instance.
     */
    var filteredList: ArrayList<AudioTrack>? = null
    var adapter:
            RecyclerAdapter? = null
    private var recyclerView: RecyclerView? = null
    var searchEditText: EditText? = null
    var shabads: ArrayList<ShabadClass>? = null
    /**
     * Every parsed track, in the order JSONObject.keys() returns them; it feeds the search filter,
     * the total count and the single-track check in hidingButtons.
     */
    var fullList: ArrayList<AudioTrack>? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var discreteSeekBar1: SeekBar? = null
    var audioManager: AudioManager? = null
    private var currentVolume = 0
    var whichSongListening: String? = ""
    /**
     * Incremented once for each ".mp3" match in extractMp3UrlsFromString, duplicates included, so
     * it can be larger than the number of URLs returned.
     */
    var i = 0
    var panelLayout: LinearLayout? = null
    var total: TextView? = null

    private var playlistManager: PlaylistManager? = null

    private var loadingBar: ProgressBar? = null
    private var currentPositionView: TextView? = null
    private var durationView: TextView? = null
    private var seekBar: SeekBar? = null
    private var volumeUp: ImageButton? = null
    private var volumeDown: ImageButton? = null
    private lateinit var volumeSeekBar: SeekBar

    private var previousButton: ImageButton? = null
    private var playPauseButton: ImageButton? = null
    private var nextButton: ImageButton? = null

    /**
     * The index handed to playlistManager.currentPosition by startPlayback; the previous and next
     * buttons move it down or up by one.
     */
    private var selectedIndex = 0
    /**
     * True while the user drags the playback seek bar, so that onProgressUpdated does not move the
     * thumb under the user's finger.
     */
    private var userInteracting = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        editor = sharedPreferences!!.edit()
        // The content view must be set before any of the findViewById calls below, or they all
        // return null.
        setContentView(R.layout.activity_listing_ggs)
        panelLayout = findViewById(R.id.panel_layout)
        filteredList = ArrayList()
        total = findViewById<TextView>(R.id.total)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        searchEditText = findViewById<EditText>(R.id.searchEditText)
        playLa = findViewById(R.id.playLa)
        layoutTImeProgress = findViewById(R.id.layoutTImeProgress)
        currentPlaying = findViewById<TextView>(R.id.currentPlaying)
        // The player views have to be looked up here, before any listener setup or playlist
        // callback uses the buttons, seek bar or loading bar.
        retrieveViews()
        shabads = ArrayList()
        setUpVolumeControls()
        // The watcher reads fullList, which is only assigned further down in onCreate; typing can
        // only start after onCreate returns, so fullList is set by the time this runs.
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Non-empty text filters the list; clearing the box shows the full list again.
                if (searchEditText!!.text.toString().isNotEmpty()) {
                    searchText = searchEditText!!.text.toString()
                    filteredList!!.clear()
                    // Each name is lowercased and trimmed, then checked for containment of the
                    // lowercased query, which is not trimmed. For example, "05" matches "guru
                    // gobind singh - 05", but "05 " with a trailing space matches nothing.
                    for (i in 0 until fullList!!.size) {
                        if (fullList!![i].name.lowercase(Locale.getDefault()).trim { it <= ' ' }
                                .contains(
                                    searchText.lowercase(Locale.getDefault())
                                )
                        ) {
                            filteredList!!.add(fullList!![i])
                        }
                    }
                    // A new adapter is built on every keystroke. Its positions are positions in
                    // the filtered list, so a tap sends the player the filtered tracks and an
                    // index into them.
                    adapter =
                        RecyclerAdapter(filteredList!!)
                    recyclerView!!.adapter = adapter
                    recyclerView!!.layoutManager = mLinearLayoutManager
                } else {
                    // Clearing the box rebinds the full list and keeps the layout manager that was
                    // set earlier.
                    adapter = RecyclerAdapter(fullList!!)
                    recyclerView!!.adapter = adapter
                }
            }
        })
        var mediaItem: MediaItem? = null
        try {
            // Attaches to whatever playlist the app-wide manager already holds. If it has a
            // current item, the panel is shown with that item's title. With no current item the !!
            // throws, and the catch only logs it, so the panel keeps its visibility from the
            // layout.
            playlistManager = App.instance.playlistManager
            val currentPlaybackState = playlistManager!!.currentPlaybackState
            mediaItem = playlistManager!!.currentItem!!
            if (mediaItem != null) {
                Log.e(TAG, "onCreate: mediaItem: " + mediaItem.title)
                panelLayout!!.visibility = View.VISIBLE
                currentPlaying!!.text = "Playing: " + mediaItem.title
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onCreate: exeption: $e")
        }
        // Builds the list: parse the embedded tracks, bind them, then fade the list in from alpha
        // 0. alphaBy(1f) adds one to that 0, giving full opacity, and the count label reads, for
        // example, "Total: 19".
        run {
            fullList = ArrayList()
            fullList = parseLinksAndReturn()
            mLinearLayoutManager = LinearLayoutManager(applicationContext)

            adapter =
                RecyclerAdapter(fullList!!)
            recyclerView!!.alpha = 0f
            recyclerView!!.adapter = adapter
            recyclerView!!.animate().alphaBy(1f)
            recyclerView!!.layoutManager = mLinearLayoutManager
            total!!.text = "Total: " + fullList!!.size
            title = "Katha Guru Gobind Singh Ji"
        }

        // init is run only when a non-negative "lastPlayed" index has been saved (-1 is the
        // default, meaning none). Without it, the panel's seek bar and buttons get no listeners.
        if (sharedPreferences!!.getInt("lastPlayed", -1) >= 0)
            init()
    }

    /**
     * Rebuilds and parses the embedded JSON text on every call, one entry per track, each with a
     * name and a link. A malformed literal would throw JSONException out of parseAudioTracks.
     */
    fun parseLinksAndReturn(): ArrayList<AudioTrack> {
        return parseAudioTracks(JSONObject("{\n" +
                "        \"-LB_E1MXb1EYNRo23KT8\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2001.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2001.mp3\", \"name\": \"Guru Gobind Singh - 01\"},\n" +
                "        \"-LB_E1MYUPRVrdn-W5Ix\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2002.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2002.mp3\", \"name\": \"Guru Gobind Singh - 02\"},\n" +
                "        \"-LB_E1MYUPRVrdn-W5Iy\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2003.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2003.mp3\", \"name\": \"Guru Gobind Singh - 03\"},\n" +
                "        \"-LB_E1MZhUpeDb0VBGM5\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2004.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2004.mp3\", \"name\": \"Guru Gobind Singh - 04\"},\n" +
                "        \"-LB_E1MZhUpeDb0VBGM6\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2005.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2005.mp3\", \"name\": \"Guru Gobind Singh - 05\"},\n" +
                "        \"-LB_E1M_WHzlNCIDHCc0\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2006.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2006.mp3\", \"name\": \"Guru Gobind Singh - 06\"},\n" +
                "        \"-LB_E1M_WHzlNCIDHCc1\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2007.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2007.mp3\", \"name\": \"Guru Gobind Singh - 07\"},\n" +
                "        \"-LB_E1MaRzKPXC4xhnNO\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2008.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2008.mp3\", \"name\": \"Guru Gobind Singh - 08\"},\n" +
                "        \"-LB_E1MaRzKPXC4xhnNP\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2009.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2009.mp3\", \"name\": \"Guru Gobind Singh - 09\"},\n" +
                "        \"-LB_E1MbDBIdcESffGKp\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2010.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2010.mp3\", \"name\": \"Guru Gobind Singh - 10\"},\n" +
                "        \"-LB_E1MbDBIdcESffGKq\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2011.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2011.mp3\", \"name\": \"Guru Gobind Singh - 11\"},\n" +
                "        \"-LB_E1Mcr3vHuN0Lr1JU\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2012.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2012.mp3\", \"name\": \"Guru Gobind Singh - 12\"},\n" +
                "        \"-LB_E1Mcr3vHuN0Lr1JV\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2013.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2013.mp3\", \"name\": \"Guru Gobind Singh - 13\"},\n" +
                "        \"-LB_E1MdCle5u0IHLxYH\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2014.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2014.mp3\", \"name\": \"Guru Gobind Singh - 14\"},\n" +
                "        \"-LB_E1MdCle5u0IHLxYI\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2015.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2015.mp3\", \"name\": \"Guru Gobind Singh - 15\"},\n" +
                "        \"-LB_E1Me82SlaNU8LSRO\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2016.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2016.mp3\", \"name\": \"Guru Gobind Singh - 16\"},\n" +
                "        \"-LB_E1Me82SlaNU8LSRP\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2017.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2017.mp3\", \"name\": \"Guru Gobind Singh - 17\"},\n" +
                "        \"-LB_E1Mfb_TqaGLjsGuT\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2018.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2018.mp3\", \"name\": \"Guru Gobind Singh - 18\"},\n" +
                "        \"-LB_E1Mfb_TqaGLjsGuU\": {\"link\": \"https://www.sikhnet.com/webapps/download.php?name=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2019.mp3&stream=1&path=Bhai%20Amrik%20Singh-%20Guru%20Gobind%20Singh%20-%2019.mp3\", \"name\": \"Guru Gobind Singh - 19\"}\n" +
                "    }"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives with the home id; the activity finishes and the
        // call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Updated from the current item's mediaUrl whenever updateCurrentPlaybackInformation finds an
     * item change.
     */
    var currentUrl: String? = ""

    /**
     * Collects distinct URLs ending in ".mp3" and appends a ShabadClass per new URL to shabads.
     * This needs shabads to be non-null, as set in onCreate.
     */
    fun extractMp3UrlsFromString(content: String): ArrayList<String> {
        // Initialize an empty ArrayList to store the MP3 URLs
        val mp3Urls = ArrayList<String>()
        // Regular expression to match URLs
        val urlRegex = "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        // Compile the regular expression pattern
        val pattern = Pattern.compile(urlRegex)
        // Find matches in the input content
        val matcher = pattern.matcher(content)
        // Iterate through the matches and add the MP3 ones to the mp3Urls ArrayList
        while (matcher.find()) {
            // The test runs on the whole regex match, so only matches whose final characters are
            // ".mp3" are collected.
            if (matcher.group().toString().endsWith(".mp3")) {
                Log.e(TAG, "extractMp3UrlsFromString::" + matcher.group())
                // Duplicate URLs are skipped, so each distinct URL adds one entry to the result
                // and one ShabadClass to shabads.
                if (!mp3Urls.contains(matcher.group())) {
                    mp3Urls.add(matcher.group())
                    // Example: for ".../Singer-Track-01.mp3" the last path part is
                    // "Singer-Track-01.mp3". Removing ".mp3" leaves "Singer-Track-01", which
                    // splits on "-" into [Singer, Track, 01]. The loop skips index 0, so the name
                    // is "Track 01 " with a trailing space.
                    val pathParts = matcher.group().toString().split("/".toRegex())
                        .toTypedArray()
                    val lastPart = pathParts[pathParts.size - 1]
                    // replace removes every ".mp3" in the last path part, not just the one at the
                    // end.
                    val fileName = lastPart.replace(".mp3", "")
                    val words = fileName.split("-".toRegex())
                        .toTypedArray()
                    var name = ""
                    for (i in words.indices) if (i != 0) name += words[i] + " "
                    shabads!!.add(ShabadClass(name, matcher.group(), "", ""))
                }
                this.i++
            }
        }
        return mp3Urls
    }

    //Next and Previous
    override fun onPlaylistItemChanged(
        currentItem: MediaItem?,
        hasNext: Boolean,
        hasPrevious: Boolean
    ): Boolean {
        // Re-arms the one-time duration setup, because the new item's duration arrives with a
        // later progress update. The title is then updated, and next and previous are enabled only
        // when the manager reports such items.
        shouldSetDuration = true
        currentPlaying!!.setText("Playing: " + currentItem!!.title)
        nextButton!!.isEnabled = hasNext
        previousButton!!.isEnabled = hasPrevious
        // hidingButtons runs after enabling, so a button for a missing neighbour is hidden as well
        // as disabled.
        hidingButtons()
        return true
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        // STOPPED closes the screen; PLAYING and PAUSED end the loading state with the matching
        // icon; retrieving, preparing and seeking show the spinner again. Other states leave the
        // panel as it is.
        when (playbackState) {
            PlaybackState.STOPPED -> finish()
            PlaybackState.PLAYING -> doneLoading(true)
            PlaybackState.PAUSED -> doneLoading(false)
            PlaybackState.RETRIEVING, PlaybackState.PREPARING, PlaybackState.SEEKING -> restartLoading()
            else -> {}
        }
        return true
    }

    /**
     * loadCompleted first makes all three buttons visible, then hidingButtons hides any that have
     * no target. The reverse order would show next or previous at the ends of the list.
     */
    private fun doneLoading(isPlaying: Boolean) {
        loadCompleted()
        updatePlayPauseImage(isPlaying)
        hidingButtons()
    }

    private fun updatePlayPauseImage(isPlaying: Boolean) {
        // The pause icon is shown while audio plays and the play icon otherwise, so the button
        // always shows the action a tap would take.
        val drawable = if (isPlaying) R.drawable.pause else R.drawable.pla
        playPauseButton!!.setImageResource(drawable)
    }

    fun loadCompleted() {
        try {
            // The control buttons become VISIBLE and the spinner GONE. restartLoading does the
            // opposite, using INVISIBLE so the buttons keep their space in the layout while the
            // spinner shows.
            playPauseButton!!.visibility = View.VISIBLE
            previousButton!!.visibility = View.VISIBLE
            nextButton!!.visibility = View.VISIBLE
            loadingBar!!.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "loadCompleted: exception $e")
        }
    }

    fun restartLoading() {
        try {
            playPauseButton!!.visibility = View.INVISIBLE
            previousButton!!.visibility = View.INVISIBLE
            nextButton!!.visibility = View.INVISIBLE
            loadingBar!!.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "restartLoading: err$e")
        }
    }

    /**
     * toInt keeps the low 32 bits of the millisecond duration; this is exact for any duration
     * under about 24.8 days.
     */
    private fun setDuration(duration: Long) {
        try {
            seekBar!!.max = duration.toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "setDuration: err$e")
        }
    }

    override fun onProgressUpdated(progress: MediaProgress): Boolean {
        try {
            // The seek bar is resized only once per item: the first update after an item change
            // that carries a positive duration. Updates with duration 0 leave the flag set.
            if (shouldSetDuration && progress.duration > 0) {
                shouldSetDuration = false
                setDuration(progress.duration)
            }
            // Example: with a duration of 200000 ms and bufferPercentFloat 0.5, the secondary bar
            // is set to 100000 and the thumb to the current position. Both are skipped while the
            // user is dragging.
            if (!userInteracting) {
                seekBar!!.secondaryProgress = (progress.duration * progress.bufferPercentFloat).toInt()
                seekBar!!.progress = progress.position.toInt()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "onProgressUpdated: erro$e")
        }
        return true
    }

    /**
     * Called from onResume to bring the panel up to date with anything that changed while the
     * activity was not registered. It replays the current item, the playback state and the last
     * progress through the same callbacks the manager would use.
     */
    private fun updateCurrentPlaybackInformation() {
        try {
            Log.e(TAG, "updateCurrentPlaybackInformation: ")
            val currentItemChange = playlistManager!!.currentItemChange
            if (currentItemChange != null) {
                onPlaylistItemChanged(currentItemChange.currentItem, currentItemChange.hasNext,
                    currentItemChange.hasPrevious)
                val mediaItem = currentItemChange.currentItem!!
                currentUrl = mediaItem.mediaUrl
                currentPlaying!!.text =
                    String.format("Playing: %s", mediaItem.title)
            }
            val currentPlaybackState = playlistManager!!.currentPlaybackState
            // STOPPED is not replayed, because onPlaybackStateChanged would finish the activity as
            // soon as it resumed.
            if (currentPlaybackState != PlaybackState.STOPPED) {
                onPlaybackStateChanged(currentPlaybackState)
            }
            val currentProgress = playlistManager!!.currentProgress
            if (currentProgress != null) {
                onProgressUpdated(currentProgress)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "updateCurrentPlaybackInformation: $e")
        }
    }

    private fun retrieveExtras(selectedIndexLocal: Int) {
        try {
            // Only stores the index that startPlayback later applies.
            selectedIndex = selectedIndexLocal
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(TAG, "retrieveExtras: exception: $e")
        }
    }

    private fun init() {
        // Initializes
        setupListeners()
        setupPlaylistManager()
    }

    private fun startPlayback(forceStart: Boolean) {
        // Unless forced, nothing happens when the manager is already at selectedIndex, so the
        // current item is not restarted.
        if (!forceStart && playlistManager!!.currentPosition == selectedIndex) {
            return
        }
        playlistManager!!.currentPosition = selectedIndex
        val x = sharedPreferences!!.getInt("lastPlayed", -1)
        Toast.makeText(this, "x is : $x", Toast.LENGTH_SHORT).show()
    }

    fun setupPlaylistManager(): Boolean {
        Log.e(TAG, "setupPlaylistManager: yes its running;")
        playlistManager = App.instance.playlistManager
        // Returns true when the manager's id differs from PLAYLIST_ID (4), the value held in the
        // companion object.
        return playlistManager!!.id != PLAYLIST_ID.toLong()
    }

    /**
     * Only ever hides buttons. They become visible again only through loadCompleted on the next
     * PLAYING or PAUSED state. A single-track list hides both buttons, whatever the manager
     * reports.
     */
    private fun hidingButtons() {
        if (fullList!!.size == 1) {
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

    private fun retrieveViews() {
        loadingBar = findViewById<ProgressBar>(R.id.audio_player_loading)
        currentPositionView = findViewById<TextView>(R.id.audio_player_position)
        durationView = findViewById<TextView>(R.id.audio_player_duration)
        seekBar = findViewById<SeekBar>(R.id.audio_player_seek)
        previousButton = findViewById<ImageButton>(R.id.audio_player_previous)
        playPauseButton = findViewById<ImageButton>(R.id.audio_player_play_pause)
        nextButton = findViewById<ImageButton>(R.id.audio_player_next)
    }

    /**
     * The playback seek bar passes only user drags to the manager. seekPosition starts at the
     * thumb's position when the touch begins, follows user-driven changes, and is sent as the seek
     * target when the touch ends. Example: a drag ending at 30000 calls invokeSeekEnded(30000),
     * then seekPosition goes back to -1.
     */
    private fun setupListeners() {
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private  var seekPosition = -1

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from onProgressUpdated arrives with fromUser false and is ignored,
                // so playback updates never become a seek target.
                if (!fromUser) {
                    return
                }

                seekPosition = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userInteracting = true
                seekPosition = seekBar.progress
                playlistManager!!.invokeSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userInteracting = false
                playlistManager!!.invokeSeekEnded(seekPosition.toLong())
                seekPosition = -1
            }
        })

        // Previous and next ask the manager to move, then step selectedIndex by one to match.
        previousButton!!.setOnClickListener { v ->
            playlistManager!!.invokePrevious()
            selectedIndex--

        }

        playPauseButton!!.setOnClickListener { v -> playlistManager!!.invokePausePlay() }

        nextButton!!.setOnClickListener { v ->
            playlistManager!!.invokeNext()
            selectedIndex++
        }
    }


    /**
     * The volume bar runs from 0 to the music stream's maximum and starts at its current level.
     * Each button asks AudioManager for one system step up or down, then reads the level back into
     * the bar. FLAG_PLAY_SOUND plays a short feedback tone with each change.
     */
    private fun setUpVolumeControls() {
        try {
            volumeDown = findViewById(R.id.volume_down)
            volumeUp = findViewById(R.id.volume_up)
            volumeSeekBar = findViewById(R.id.discrete_seekbar)

            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

            volumeSeekBar.max = maxVolume
            volumeSeekBar.progress = currentVolume

            volumeUp!!.setOnClickListener { v ->
                audioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
                currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar.progress = currentVolume
            }

            volumeDown!!.setOnClickListener { v ->
                audioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
                currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar.progress = currentVolume
            }

            volumeSeekBar.setOnSeekBarChangeListener(object :  SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags set the stream volume. The buttons set progress in code,
                    // which arrives with fromUser false, so they never loop back into
                    // setStreamVolume.
                    if (fromUser) {
                        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC,
                            progress, AudioManager.FLAG_PLAY_SOUND)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("Sounding", "Exception in volume control: $e")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register calls in onResume, so callbacks stop while the activity is in
        // the background.
        playlistManager!!.unRegisterPlaylistListener(this)
        playlistManager!!.unRegisterProgressListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The manager is fetched again on every resume before registering, then the panel is
        // brought up to date at once rather than waiting for the next callback.
        playlistManager = App.application!!.playlistManager
        playlistManager!!.registerPlaylistListener(this)
        playlistManager!!.registerProgressListener(this)
        updateCurrentPlaybackInformation()
    }

    override fun onBackPressed() {
        // The dialog is offered only while audio is PLAYING; in any other state back behaves
        // normally.
        if (playlistManager!!.currentPlaybackState == PlaybackState.PLAYING) {
            backPress()
        } else super.onBackPressed()
    }

    var play_text: TextView? = null
    var play_text_: TextView? = null

    var playLa: LinearLayout? = null
    var layoutTImeProgress: LinearLayout? = null

    private var currentPlaying: TextView? = null

    /**
     * Inflates a new dialog on each call. Minimize closes the screen and leaves the manager
     * playing; stop calls invokeStop on the manager first, then closes the dialog and the screen.
     */
    private fun backPress() {
        val alertLayout: View = layoutInflater.inflate(R.layout.back_popup, null)
        play_text = alertLayout.findViewById(R.id.play_text)
        play_text_ = alertLayout.findViewById(R.id.play_text_)
        minimize = alertLayout.findViewById(R.id.minimize)
        stop = alertLayout.findViewById(R.id.stop)
        val alert = AlertDialog.Builder(this).setView(alertLayout).setCancelable(true).create()
        // The dialog layout may lack either button; a missing one just gets no listener.
        if (minimize != null) {
            minimize!!.setOnClickListener { v ->
                alert.dismiss()
                finish()
            }
        }
        if (stop != null) {
            stop!!.setOnClickListener { v ->
                playlistManager?.invokeStop()
                alert.dismiss()
                finish()

            }
        }
        alert.show()
    }

    /**
     * Declared inner so it can reach the activity's playlistManager and start the player screen.
     * items is whichever list it was built with, either fullList or the shared filteredList.
     */
    inner class RecyclerAdapter(var items: ArrayList<AudioTrack>) :
        RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(),
        View.OnClickListener {
        private val inflater: LayoutInflater

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerAdapter.MyViewHolder {
            Log.e(TAG, "onCreateViewHolder: ")
            // Rows are inflated without attaching them to the parent; the RecyclerView adds them
            // itself.
            val view = inflater.inflate(R.layout.item_list_layout, parent, false)
            return MyViewHolder(
                view)
        }

        override fun onBindViewHolder(
            holder: RecyclerAdapter.MyViewHolder,
            position: Int
        ) {
            Log.e(TAG, "onBindViewHolder: postion: $position")
            // Example: a stored name "track%2001" is capitalized to "Track%2001", trimmed, and its
            // "%20" becomes a space, giving "Track 01". The phrase replacement after that rewrites
            // a matching substring wherever it occurs.
            val displayName =
                StringUtils.capitalize(items[position].name)
                    .trim { it <= ' ' }
                    .replace("%20", " ")
                    .replace("Mata Ki Aasis", "Poota Mata Ki Aasis")
            holder.name.text = displayName
            // Numbering is one-based and follows the adapter position, so filtered rows are
            // numbered from 1 again.
            holder.index.text = ((position + 1).toString() + ") ")
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onClick(v: View) {}
        /**
         * Only the row's root layout gets this holder as click listener, attached in init; the id
         * check in onClick matches that layout.
         */
        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var layout: LinearLayout
            var name: TextView
            var index: TextView
            var icon: ImageView
            /**
             * A tap needs a connection. It turns every item in this adapter into a sample whose
             * index equals its position, stores the samples in Samples.audio, calls reset on the
             * shared manager, and then opens the player screen.
             */
            override fun onClick(view: View) {
                if (view.id == R.id.layout) {
                    if (Utils().checkConnection(applicationContext)) {
                        val audio: ArrayList<Samples.Sample> =
                            ArrayList()
                        for (i in items.indices) {
                            audio.add(Samples.Sample(i,
                                "", items[i].name, items[i].link, ""))
                        }
                        Samples.audio = audio
                        playlistManager = App.instance.playlistManager
                        playlistManager!!.reset()
                        val intent = Intent(this@ListGuruGobindSinghAudios,
                            AudioPlayerActivityNew::class.java)
                        // adapterPosition is the row's index in items, so it matches the index of
                        // the sample built for that row in the loop above.
                        intent.putExtra("EXTRA_INDEX", adapterPosition)
                        intent.putExtra("TITLE_OF_SHABAD", items[adapterPosition].name)
                        intent.putExtra("artistName", "Giani Sant Singh Ji Maskeen")
                        intent.putExtra("urlOfArtistImage",
                            "https://www.sikhnet.com/files/styles/hero-image/public/images/gurbani-playlist/NITNEM-sant-singh-maskeen.jpg?itok=8ekHsYc4")
                        intent.putExtra("currentPlayingShabadTitle", items[adapterPosition].name)
                        intent.putExtra("currentPlayingShabadUrl", items[adapterPosition].link)
                        intent.putExtra("URL", "")
                        startActivity(intent)


                    } else {
                        Utils().centralToast(applicationContext,
                            "Please connect to the internet.")
                    }
                }
            }

            init {
                layout = itemView.findViewById(R.id.layout)
                name = itemView.findViewById(R.id.name)
                index = itemView.findViewById(R.id.index)
                icon = itemView.findViewById(R.id.icon)
                layout.setOnClickListener(this)
            }
        }

        init {
            // The inflater uses the application context, created once when the adapter is built.
            inflater =
                LayoutInflater.from(applicationContext)
        }
    }

    /**
     * Each top-level value must be an object with string "name" and "link" fields; getJSONObject
     * or getString throws JSONException when one is missing. The keys only index the entries and
     * are not kept.
     */
    @Throws(JSONException::class)
    fun parseAudioTracks(jsonObject: JSONObject): ArrayList<AudioTrack> {
        val audioTracks = ArrayList<AudioTrack>()

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val trackObject = jsonObject.getJSONObject(key)
            val name = trackObject.getString("name")
            val link = trackObject.getString("link")
            audioTracks.add(AudioTrack(name, link))
        }

        return audioTracks
    }

    companion object {
        private const val TAG = "Listing"
        /**
         * The id compared against the manager's id in setupPlaylistManager.
         */
        const val PLAYLIST_ID = 4
    }
}
