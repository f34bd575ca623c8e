/*
 * Shows a searchable list of audio entries and a small player panel that follows a shared playlist
 * manager. On first run the list comes from a single Firebase read, and each entry is also
 * inserted into a local SQLite store; once the "insertion" flag is set, later launches read that
 * local copy. Tapping a row while online turns the rows currently shown into the global
 * Samples.audio, resets the manager and opens AudioPlayerActivityNew at that row. Between onResume
 * and onPause the activity is registered as playlist and progress listener, so the panel's
 * buttons, seek bar and "Playing" label track playback. A music-stream volume control runs
 * independently of the playlist.
 */
package pelviren.granth.audios.live_kirtan

import android.app.ProgressDialog
import android.content.Context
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
import com.devbrackets.android.playlistcore.data.PlaylistItemChange
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import pelviren.granth.audios.NameIndex
import pelviren.granth.audios.R
import pelviren.granth.audios.Utils
import pelviren.granth.audios.db.AppDatabaseSqlite
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager
import pelviren.granth.audios.live_kirtan.playlist.MediaItem
import pelviren.granth.audios.live_kirtan.playlist.Samples

import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import org.apache.commons.lang3.StringUtils

/**
 * The activity is its own playlist and progress listener, so one instance is registered with the
 * manager in onResume and removed again in onPause.
 */
class Listing : AppCompatActivity(), PlaylistListener<MediaItem>, ProgressListener  {
    /**
     * Refreshed from the current item's mediaUrl each time updateCurrentPlaybackInformation finds
     * an item change.
     */
    var currentUrl: String? = ""
    private var currentPlaying: TextView? = null
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var mDatabase: DatabaseReference? = null
    /**
     * Holds every loaded entry, from the remote snapshot or the SQLite table. The search filter
     * reads from it and hidingButtons checks its size. It is reassigned later in onCreate, after
     * the text watcher is installed, so it is non-null before any typing can reach the watcher.
     */
    var fullList: ArrayList<NameIndex>? = null
    private var recyclerView: RecyclerView? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var adapter: RecyclerAdapter? = null
    var progressDialog: ProgressDialog? = null
    var myDataBase: AppDatabaseSqlite? = null
    var searchEditText: EditText? = null
    var total: TextView? = null
    var shabads: ArrayList<ShabadClass>? = null
    /**
     * One list reused for every search. The adapter built from it keeps this same instance, so
     * each keystroke clears and refills the list before a new adapter wraps it.
     */
    var filteredList: ArrayList<NameIndex>? = null
    var isAllSelected = true
    var ran = false
    var searchText = ""
    /**
     * Counts each ".mp3" match found by extractMp3UrlsFromString, repeated URLs included, and is
     * never reset there.
     */
    var i: Int =0
    /**
     * Set on every item change and cleared by the first progress update with a positive duration.
     * The seek bar maximum is therefore set once per track, not on every tick.
     */
    private var shouldSetDuration = false
    private var playlistManager: PlaylistManager? = null
    var panelLayout : LinearLayout? = null

    private var maxVolume = 0
    private var currentVolume = 0
    private var volumeUp: ImageButton? = null
    private var volumeDown: ImageButton? = null
    var audioManager: AudioManager? = null
    var playLa: LinearLayout? = null
    var layoutTImeProgress: LinearLayout? = null
    private lateinit var volumeSeekBar: SeekBar
    var play_text_: TextView? = null
    var play_text: TextView? = null
    var minimize: Button? = null
    var stop: Button? = null

    private var loadingBar: ProgressBar? = null
    private var currentPositionView: TextView? = null
    private var durationView: TextView? = null
    private var seekBar: SeekBar? = null
    private var previousButton: ImageButton? = null
    private var playPauseButton: ImageButton? = null
    private var nextButton: ImageButton? = null

    /**
     * True while the user drags the playback seek bar; onProgressUpdated then leaves the bar alone
     * so playback ticks don't pull the thumb away from the finger.
     */
    private var userInteracting = false
    var whichSongListening: String? = ""

    /**
     * The position that startPlayback moves the manager to. The next and previous buttons shift it
     * by one, in step with the manager's own skip.
     */
    private var selectedIndex:Int =0

    /**
     * Order matters here: retrieveViews runs before init and before any playlist callback, because
     * those paths dereference the player views with !!. The list adapter gets a layout manager
     * only on the two load paths below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! requires a theme that provides an action bar. The up arrow it enables is handled
        // in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        editor = sharedPreferences!!.edit()

        setContentView(R.layout.activity_listing)
        panelLayout =
                findViewById(R.id.panel_layout)
        myDataBase = AppDatabaseSqlite(
            this,
            "ApplicationNew.db",
            null,
            1
        )
        // writableDatabase is read only for its side effect; the returned value is discarded.
        myDataBase!!.writableDatabase
        filteredList = ArrayList()
        total = findViewById(R.id.total)
        recyclerView = findViewById(R.id.recyclerView)


        searchEditText = findViewById(R.id.searchEditText)
        playLa = findViewById(R.id.playLa)
        layoutTImeProgress = findViewById(R.id.layoutTImeProgress)
        currentPlaying = findViewById(R.id.currentPlaying)

        retrieveViews()

        shabads = ArrayList()
        setUpVolumeControls()

        // Filtering runs in onTextChanged on every keystroke. Example: with names "Anand Sahib"
        // and "Japji Sahib", typing "SAHIB" becomes "sahib" and both rows match, while "jap" keeps
        // only the second. Names are trimmed but the query is not, so a query ending in a space
        // matches only names with a space after those letters.
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Non-empty text rebuilds the filtered list, which is reused and cleared on each
                // pass; empty text shows the full list again.
                if (searchEditText!!.text.toString().isNotEmpty()) {
                    searchText = searchEditText!!.text.toString()
                    filteredList!!.clear()
                    // This local counter shadows the class field i.
                    var i = 0
                    while (i < fullList!!.size) {
                        if (fullList!![i].name.lowercase(Locale.getDefault())
                                .trim { it <= ' ' }
                                .contains(searchText.lowercase(Locale.getDefault()), false)
                        ) {
                            filteredList!!.add(fullList!![i])
                        }
                        i++
                    }

                    // Each keystroke builds a fresh adapter instead of notifying the previous one.
                    adapter = RecyclerAdapter(filteredList!!)
                    recyclerView!!.adapter = adapter
                    recyclerView!!.layoutManager = mLinearLayoutManager
                } else {
                    // Clearing the box puts fullList back and keeps whatever layout manager is
                    // already attached.
                    adapter = RecyclerAdapter(fullList!!)
                    recyclerView!!.adapter = adapter
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        try {
            // Reading the shared manager lets the panel show what the app is already playing when
            // this screen opens.
            playlistManager = App.instance.playlistManager
            playlistManager!!.currentPlaybackState
            // With nothing queued this !! throws; the catch below then leaves the controls
            // container as it is.
            var mediaItem:MediaItem = playlistManager!!.currentItem!!
            if (mediaItem!=null){
                Log.e(TAG, "onCreate: mediaItem: " + mediaItem.title)
                // The panel becomes visible only when the manager has a current item.
                panelLayout!!.visibility =View.VISIBLE
                currentPlaying!!.text = "Playing: " + mediaItem.title
            }
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "onCreate: exeption: "+e )
        }


        // The remote path appends into this exact list, and the adapter it builds later wraps the
        // same instance.
        fullList = ArrayList()
        // The song list is fetched remotely only until the "insertion" flag is set; after that it
        // is read from the local SQLite copy written by showAndCacheAudios.
        if (!sharedPreferences!!.getBoolean(
                "insertion",
                false
            )
        ) {
            // Reading the audios property starts the remote fetch. Its getter returns Unit, and
            // the list is filled later in the callback, so the list stays empty until the data
            // arrives.
            audios
        }
        else {
            fullList = myDataBase!!.shabads
            mLinearLayoutManager = LinearLayoutManager(applicationContext)
            adapter = RecyclerAdapter(fullList!!)
            // Alpha goes to 0 and is then animated up by 1, which fades the list in to full
            // opacity.
            recyclerView!!.alpha = 0.0f
            recyclerView!!.adapter = adapter
            recyclerView!!.animate().alphaBy(1.0f)
            recyclerView!!.layoutManager = mLinearLayoutManager
            total!!.text = "Total: " + fullList!!.size
        }
        title = "Pelviren Granth Audios"
        // The player listeners are wired only when a stored lastPlayed is 0 or more; with the
        // default of -1, init does not run and the panel buttons get no click handlers.
        if (sharedPreferences!!.getInt("lastPlayed", -1) >= 0)
            init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the call still falls through to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finds every http, https, ftp or file URL in free text that ends in ".mp3" and returns them
     * in order of first appearance, without repeats. For each new URL it appends a ShabadClass
     * named from the last path segment. Example: ".../01-Anand-Sahib.mp3" gives "01-Anand-Sahib";
     * splitting on "-" and dropping the first piece gives "Anand Sahib ", with a trailing space.
     */
    fun extractMp3UrlsFromString(content: String): ArrayList<String> {
        val result = ArrayList<String>()
        // The final character class leaves out ".", ",", ";", ":", "?" and "!", so a URL at the
        // end of a sentence does not take in the punctuation after it.
        val regex =
            "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            var name = ""
            var url = matcher.group().toString()
            if (url.endsWith(".mp3")) {
                Log.e(TAG, "extractMp3UrlsFromString::" + matcher.group())
                if (!result.contains(matcher.group())) {
                    result.add(matcher.group())
                    val pathParts = matcher.group().toString().split("/".toRegex()).toTypedArray()
                    // replace strips every ".mp3" in the segment, not only the suffix.
                    val fileName = pathParts[pathParts.size - 1].replace(".mp3", "")
                    val words = fileName.split("-".toRegex()).toTypedArray()
                    for (i in words.indices) {
                        if (i != 0) {
                            name = name + words[i] + " "
                        }
                    }

                    shabads!!.add(ShabadClass(name, matcher.group(), "", ""))
                }
                i++
            }
        }
        return result
    }

    companion object{
        private const val TAG = "Listing"
        /**
         * Compared with the manager's id in setupPlaylistManager.
         */
        const val PLAYLIST_ID = 4
    }

    /**
     * Called by the manager when the current item changes. The new item's length is not known yet,
     * so the flag defers setting the seek bar maximum to the next progress update. The next and
     * previous buttons are enabled from the manager's flags. currentItem!! throws if the manager
     * passes null.
     */
    override fun onPlaylistItemChanged(
        currentItem: MediaItem?,
        hasNext: Boolean,
        hasPrevious: Boolean
    ): Boolean{
        shouldSetDuration = true
        currentPlaying!!.text = "Playing: " + currentItem!!.title
        nextButton!!.isEnabled = hasNext
        previousButton!!.isEnabled = hasPrevious
        // Runs after enabling, so a button can be enabled yet still hidden when the manager
        // reports no item on that side.
        hidingButtons()
        return true
    }

    /**
     * STOPPED closes this screen. The three loading states swap the buttons for the spinner.
     * PLAYING and PAUSED restore the buttons and choose the icon. Every other state is ignored.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        when (playbackState) {
            PlaybackState.STOPPED -> {
                finish()
            }
            PlaybackState.RETRIEVING, PlaybackState.PREPARING, PlaybackState.SEEKING -> {
                restartLoading()
            }
            PlaybackState.PLAYING -> {
                doneLoading(true)
            }
            PlaybackState.PAUSED -> {
                doneLoading(false)
            }
            else -> {
            }
        }

        return true
    }

    /**
     * loadCompleted shows all three buttons first, and hidingButtons then hides any that have no
     * neighbour; in the reverse order, unavailable buttons would stay visible.
     */
    private fun doneLoading(isPlaying: Boolean) {
        loadCompleted()
        updatePlayPauseImage(isPlaying)
        hidingButtons()
    }

    private fun updatePlayPauseImage(isPlaying: Boolean) {
        playPauseButton!!.setImageResource(if (isPlaying) R.drawable.pause else R.drawable.pla)
    }

    fun loadCompleted() {
        try {
            playPauseButton!!.visibility = View.VISIBLE
            previousButton!!.visibility = View.VISIBLE
            nextButton!!.visibility = View.VISIBLE
            loadingBar!!.visibility = View.GONE
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "loadCompleted: exception "+e )
        }

    }

    /**
     * The buttons become INVISIBLE rather than GONE, so they keep their space while the spinner
     * shows and the row does not shift.
     */
    fun restartLoading() {
        try {
            playPauseButton!!.visibility = View.INVISIBLE
            previousButton!!.visibility = View.INVISIBLE
            nextButton!!.visibility = View.INVISIBLE
            loadingBar!!.visibility = View.VISIBLE
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "restartLoading: err"+e )
        }

    }

    private fun setDuration(duration: Long) {
        try {
            // toInt keeps the low 32 bits, which is exact for any duration up to Int.MAX_VALUE.
            seekBar!!.max = duration.toInt()
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "setDuration: err"+e )
        }
    }
    override fun onProgressUpdated(progress: MediaProgress): Boolean {
        try {
            if (shouldSetDuration && progress.duration > 0) {
                shouldSetDuration = false
                setDuration(progress.duration)
            }

            if (!userInteracting) {
                // The buffered mark is the duration scaled by the buffer fraction. Example: a
                // duration of 200000 with bufferPercentFloat 0.25 sets secondaryProgress to 50000.
                seekBar!!.secondaryProgress = (progress.duration * progress.bufferPercentFloat).toInt()
                seekBar!!.progress = progress.position.toInt()
            }
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "onProgressUpdated: erro"+e)
        }

        return true
    }

    /**
     * Replays the manager's current item, state and progress through this activity's own
     * callbacks, so the panel is correct right after onResume instead of waiting for the next real
     * event. A STOPPED state is not replayed, because onPlaybackStateChanged would finish the
     * activity.
     */
    private fun updateCurrentPlaybackInformation() {
        try {
            Log.e(TAG, "updateCurrentPlaybackInformation: ")
            //Update the playlist item information
            val itemChange: PlaylistItemChange<MediaItem>? = playlistManager!!.currentItemChange
                //currentItemChange might be null if the playback hasn't started yet
                if (itemChange != null) {
                    //Update the UI
                    onPlaylistItemChanged(itemChange.currentItem, itemChange.hasNext, itemChange.hasPrevious)
                    currentUrl=   itemChange.currentItem!!.mediaUrl
                    currentPlaying!!.text = String.format("Playing: %s", itemChange.currentItem!!.title)
                }
                //Update the playback state
                val playbackState = playlistManager!!.currentPlaybackState
            if (playbackState != PlaybackState.STOPPED) {
                //Update the UI
                onPlaybackStateChanged(playbackState)
            }
            //Update the progress position and duration
            val progress = playlistManager!!.currentProgress
                if (progress != null) {
                    //Update the UI
                    onProgressUpdated(progress)
                }

        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "updateCurrentPlaybackInformation: "+e )
        }

    }


    /**
     * Stores the given index as the position that startPlayback moves to.
     */
    private fun retrieveExtras(selectedindex:Int) {
        try {
            selectedIndex = selectedindex
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG, "retrieveExtras: exception: "+e  )
        }
    }
    /**
     * Wires the button and seek listeners first, then refreshes the manager reference.
     */
    private fun init() {
        setupListeners()
        setupPlaylistManager()
    }
    /**
     * Moves the manager only when forced or when its position differs. Example: with
     * currentPosition 3 and selectedIndex 3, calling without force does nothing. The toast shows
     * the stored lastPlayed value.
     */
    private fun startPlayback(forceStart:Boolean) {
        if (forceStart || playlistManager!!.currentPosition != selectedIndex) {
            playlistManager!!.currentPosition = selectedIndex
            val x = sharedPreferences!!.getInt("lastPlayed",-1)
            Toast.makeText(this,"x is : " +x,Toast.LENGTH_SHORT).show()

        }
    }
    /**
     * Refreshes the field and returns true when the manager's id differs from PLAYLIST_ID; init
     * ignores the result.
     */
    fun setupPlaylistManager(): Boolean {
        Log.e(TAG, "setupPlaylistManager: yes its running;" )
        playlistManager = App.instance.playlistManager
        return playlistManager!!.id != PLAYLIST_ID.toLong()
    }

    /**
     * Only hides buttons and never shows them; loadCompleted restores visibility. A list with one
     * entry hides both buttons whatever the manager reports.
     */
    private fun hidingButtons() {
        if (fullList!!.size == 1){
            previousButton!!.visibility = View.GONE
            nextButton!!.visibility = View.GONE

        }
        if (!playlistManager!!.isNextAvailable){
            nextButton!!.visibility = View.GONE
        }
        if (!playlistManager!!.isPreviousAvailable){
            previousButton!!.visibility = View.GONE
        }
        Log.e(TAG, "hidingButtons: N"+ playlistManager!!.isNextAvailable
        )
        Log.e(TAG, "hidingButtons: P"+playlistManager!!.isPreviousAvailable )
    }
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
     * For the seek listener, seekPosition -1 means no drag is in progress. onProgressChanged
     * ignores changes made by code, so updates from onProgressUpdated cannot overwrite the user's
     * target. Releasing the thumb sends the last dragged position to the manager and clears the
     * marker.
     */
    private fun setupListeners() {
        //Adds the seek progress listener
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var seekPosition = -1
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) {
                    return
                }

                seekPosition = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userInteracting = true
                //Stores the current seek position
                seekPosition = seekBar.progress
                playlistManager!!.invokeSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userInteracting = false
                //Updates the playlist progress
                playlistManager!!.invokeSeekEnded(seekPosition.toLong())
                seekPosition = -1
            }
        })


        //Sets the previous button to skip back
        previousButton!!.setOnClickListener(View.OnClickListener {
            // Keeping selectedIndex in step with the skip means a later startPlayback without
            // force finds the positions already equal.
            playlistManager!!.invokePrevious()
                selectedIndex--

        })


        //Sets the play/pause button to pause or resume playback
        playPauseButton!!.setOnClickListener(View.OnClickListener { v ->
            playlistManager!!.invokePausePlay()
        })


        //Sets the next button to skip forward
        nextButton!!.setOnClickListener(View.OnClickListener {
            playlistManager!!.invokeNext()
            selectedIndex++

        })
    }

    /**
     * The seek bar range is 0 to the music stream's maximum. Each button moves the volume by one
     * step and then reads it back, so the bar shows the value the system actually applied. Only
     * user drags on the bar set the volume; the progress updates made by the buttons arrive with
     * fromUser false and are skipped. FLAG_PLAY_SOUND plays the system feedback tone on each
     * change.
     */
    private fun setUpVolumeControls() {
        try {
            volumeDown = findViewById(R.id.volume_down)
           volumeUp = findViewById(R.id.volume_up)
            volumeSeekBar = findViewById(R.id.discrete_seekbar)
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            volumeSeekBar.max = maxVolume
            volumeSeekBar.progress = currentVolume

            volumeUp?.setOnClickListener {
                audioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
                currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar.progress = currentVolume
            }
            volumeDown?.setOnClickListener {
                audioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
                currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar.progress = currentVolume
            }

            volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }catch (ex: Exception ){
            ex.printStackTrace()
            Log.e("Sounding", "Exception in volume control: "+ex )
        }

    }

    /**
     * An inner class so rows can reach the activity's playlistManager, resources and context. It
     * keeps the list it is given, not a copy, so when filteredList is refilled the adapter sees
     * the change.
     */
    inner class RecyclerAdapter(
        var items: ArrayList<NameIndex>,

        ) :
        RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(), View.OnClickListener {
        private val inflater: LayoutInflater

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var layout: LinearLayout
            var name: TextView
            var index: TextView
            var icon: ImageView

            /**
             * Builds one Samples.Sample per row, using the row index as its id, so the new
             * playlist matches the rows on screen, filtered or full. Example: if a search leaves
             * three rows, tapping the second sends EXTRA_INDEX 1 with a three-item playlist.
             * Without a connection, only a toast is shown.
             */
            override fun onClick(view: View) {
                val id = view.id
                if (id == R.id.layout) {
                    if (Utils().checkConnection(applicationContext)){
                        val samples: ArrayList<Samples.Sample> = ArrayList<Samples.Sample>()
                        for (i in items.indices) {
                            val name = items[i].name
                            val url = items[i].url
                            samples.add(Samples.Sample(i, "", name,url, ""))
                        }
                        Samples.audio = samples
                        playlistManager = App.instance.playlistManager
                        // The manager is reset before the player activity starts with the new
                        // Samples.audio.
                        playlistManager!!.reset()
                        //Creates the new intent to start the audio player activity
                        val intent = Intent(this@Listing, AudioPlayerActivityNew::class.java)
                        intent.putExtra("EXTRA_INDEX", adapterPosition)
                        intent.putExtra("TITLE_OF_SHABAD", items[adapterPosition].name)
                        intent.putExtra("artistName", "Giani Sant Singh Ji Maskeen")
                        intent.putExtra("urlOfArtistImage", "https://www.sikhnet.com/files/styles/hero-image/public/images/gurbani-playlist/NITNEM-sant-singh-maskeen.jpg?itok=8ekHsYc4")
                        intent.putExtra("currentPlayingShabadTitle", items[adapterPosition].name)
                        intent.putExtra("currentPlayingShabadUrl", items[adapterPosition].url)
                        intent.putExtra("URL", "")
                        startActivity(intent)

                    }else{
                        Utils().centralToast(applicationContext,"Please connect to the internet.")
                    }
                }
            }

            init {
                layout = itemView.findViewById(R.id.layout)
                name = itemView.findViewById(R.id.name)
                index = itemView.findViewById(R.id.index)
                icon = itemView.findViewById(R.id.icon)

                // Only the row layout gets this listener; onClick still checks the id before
                // acting.
                layout.setOnClickListener(this)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            Log.e(TAG, "onCreateViewHolder: ")
            val view: View = inflater.inflate(R.layout.item_list_layout, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            Log.e(TAG, "onBindViewHolder: postion: "+position )
            // Shows the name with the first letter capitalized, trimmed, and "%20" turned into
            // spaces, then applies one fixed phrase substitution. Example: "anand%20sahib "
            // becomes "Anand%20sahib" and then "Anand sahib".
            var name: String = StringUtils.capitalize(items[position].name).trim { it <= ' ' }
                .replace("%20", " ")
                .replace("Mata Ki Aasis", "Poota Mata Ki Aasis")
            holder.name.text = name
            // The shown index is one-based: position 0 reads "1) ".
            holder.index.text = (position + 1).toString() + ") "
            // Even and odd rows alternate between two background colors.
            if (position % 2 == 0)
                holder.layout.setBackgroundColor(resources.getColor(R.color.even))
            else
                holder.layout.setBackgroundColor(resources.getColor(R.color.odd))

        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Left empty; row clicks are handled by each view holder's own listener.
         */
        override fun onClick(v: View) {}

        init {
            this.inflater = LayoutInflater.from(applicationContext)
        }
    }

    /**
     * Unregisters the listeners that onResume registered, so no callbacks reach this screen while
     * it is not in the foreground.
     */
    public override fun onPause() {
        super.onPause()
        playlistManager!!.unRegisterPlaylistListener(this)
        playlistManager!!.unRegisterProgressListener(this)
    }

    public override fun onResume() {
        super.onResume()
        playlistManager = App.application!!.playlistManager
        playlistManager!!.registerPlaylistListener(this)
        playlistManager!!.registerProgressListener(this)
        updateCurrentPlaybackInformation()
    }
    /**
     * While playing, back opens a choice popup instead of leaving; in any other state the default
     * behavior applies.
     */
    override fun onBackPressed() {
        if(playlistManager!!.currentPlaybackState == PlaybackState.PLAYING){
            backPress()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Minimize only finishes this screen and leaves playback running; Stop calls invokeStop first
     * and then finishes. The null checks let a popup layout work without either button. The dialog
     * is cancelable, so tapping outside it dismisses it with no action.
     */
    private fun backPress() {
        val popupView = layoutInflater.inflate(R.layout.back_popup, null)
        play_text = popupView.findViewById(R.id.play_text)
        play_text_ = popupView.findViewById(R.id.play_text_)
        minimize = popupView.findViewById(R.id.minimize)
        stop = popupView.findViewById(R.id.stop)
        val builder = AlertDialog.Builder(this)
            .setView(popupView)
            .setCancelable(true)

        val dialog = builder.create()

        if (minimize!=null){
            minimize!!.setOnClickListener {
                dialog.dismiss()
                finish()
            }
        }
        if (stop!=null){
            stop!!.setOnClickListener {
                if(playlistManager!=null){
                    playlistManager!!.invokeStop()
                }
                dialog.dismiss()
                finish()
            }
        }
        dialog.show()
    }

    /**
     * A property whose getter starts the remote load of the "PelvirenGranth/audios" node. Each
     * read opens a new progress dialog and starts a new fetch.
     */
    val audios: Unit
        get() {
            try {
                progressDialog = ProgressDialog(this@Listing)
                progressDialog!!.setMessage("Getting audios...")
                progressDialog!!.show()
                mDatabase = FirebaseDatabase.getInstance().reference.child("PelvirenGranth").child("audios")
                // A single read: later changes of the node neither append and insert the rows
                // again nor keep this screen.
                mDatabase!!.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        showAndCacheAudios(dataSnapshot)
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
            }catch (e:Exception){

            }

        }

   /**
    * Converts each child to NameIndex, appends it to fullList and inserts it into SQLite, then
    * attaches the faded-in adapter. If any child fails to convert, the catch skips everything
    * after it: the flag stays false, and the next launch loads remotely again.
    */
   private fun showAndCacheAudios(dataSnapshot: DataSnapshot) {
        try {
            for (child in dataSnapshot.children) {
                val model = child.getValue(NameIndex::class.java)
                fullList!!.add(model!!)
                myDataBase!!.insertShabad(model)
                Log.e(
                    TAG,
                    "onDataChange: saved to db:" + model.name + " " + model.url
                )
            }
            mLinearLayoutManager = LinearLayoutManager(applicationContext)
            adapter = RecyclerAdapter(fullList!!)
            recyclerView!!.alpha = 0.0f
            recyclerView!!.adapter = adapter
            recyclerView!!.animate().alphaBy(1.0f)
            recyclerView!!.layoutManager = mLinearLayoutManager
            total!!.text = "Total: " + fullList!!.size
            // commit writes the flag synchronously, so it is saved before the progress dialog
            // closes.
            editor!!.putBoolean("insertion", true).commit()
            progressDialog!!.dismiss()
        }catch (e:Exception){
            Log.e(TAG, "showAndCacheAudios: exception : "+e )
        }

    }
}
