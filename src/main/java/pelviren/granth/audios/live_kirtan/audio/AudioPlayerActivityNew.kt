/*
 * Shows and controls playback of the shared PlaylistManager. On first start it loads Samples.audio
 * beginning at EXTRA_INDEX and plays it. While resumed, it listens for item, state and progress
 * events to drive the title, buttons, seek bar and time labels. Listeners are registered in
 * onResume and removed in onPause, so a paused screen gets no callbacks and catches up from the
 * manager's current values when it returns.
 */
package pelviren.granth.audios.live_kirtan.audio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.devbrackets.android.exomedia.util.millisToFormattedDuration
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.google.android.gms.ads.AdRequest
import com.squareup.picasso.Picasso
import pelviren.granth.audios.R
import pelviren.granth.audios.databinding.AudioPlayerActivityUpdBinding
import pelviren.granth.audios.live_kirtan.App
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager
import pelviren.granth.audios.live_kirtan.playlist.MediaItem
import pelviren.granth.audios.live_kirtan.playlist.Samples

/**
 * Plays Samples.audio from EXTRA_INDEX through the shared PlaylistManager. The list screens fill
 * Samples.audio and reset the manager before they start it; the index played is kept as
 * "lastPlayed".
 */
class AudioPlayerActivityNew : AppCompatActivity(), PlaylistListener<MediaItem>, ProgressListener {
    private lateinit var binding: AudioPlayerActivityUpdBinding
    private lateinit var playlistManager: PlaylistManager
    /**
     * Taken from EXTRA_INDEX, defaulting to 0, and used only when this screen loads a new list.
     */
    private var selectedIndex = 0
    /**
     * Set on each item change so that the next progress event with a positive duration sets the
     * seek bar's max and the duration label once.
     */
    private var shouldSetDuration = false
    /**
     * True while the user drags the seek bar, so progress events do not move the thumb under the
     * finger.
     */
    private var userInteracting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioPlayerActivityUpdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        selectedIndex = intent.getIntExtra(EXTRA_INDEX, 0)
        title = intent.getStringExtra("TITLE_OF_SHABAD")
        val artistImage = intent.getStringExtra("urlOfArtistImage")
        // The artist image is optional; a null or empty value leaves the view's default image.
        if (!artistImage.isNullOrEmpty()) Picasso.with(this).load(artistImage).into(binding.audioPlayerImage)
        // Ads load unless the "userPurchasedBilling" preference is true, in which case the ad view
        // is removed from the layout.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("userPurchasedBilling", false))
            binding.adView.loadAd(AdRequest.Builder().build())
        else binding.adView.visibility = View.GONE
        binding.donateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/paypalme/example")))
        }
        setupListeners()
        playlistManager = App.instance.playlistManager
        // The list screens reset the manager (id INVALID_ID) before they start this screen; a
        // screen made again (e.g. turned) finds its list playing and leaves it.
        if (playlistManager.id != PLAYLIST_ID) {
            // Every entry of Samples.audio is wrapped as a MediaItem, and selectedIndex is passed
            // with the list as its starting point.
            playlistManager.setParameters(Samples.audio.map { MediaItem(it, true) }, selectedIndex)
            playlistManager.id = PLAYLIST_ID
            playlistManager.play(0, false)
        }
    }

    override fun onResume() {
        super.onResume()
        playlistManager.registerPlaylistListener(this)
        playlistManager.registerProgressListener(this)
        // Listeners are registered before this replay, so no event is lost between the two steps;
        // replaying the current item, state and progress brings the views up to date with events
        // that fired while paused.
        playlistManager.currentItemChange?.let { onPlaylistItemChanged(it.currentItem, it.hasNext, it.hasPrevious) }
        onPlaybackStateChanged(playlistManager.currentPlaybackState)
        playlistManager.currentProgress?.let { onProgressUpdated(it) }
    }

    override fun onPause() {
        super.onPause()
        playlistManager.unRegisterPlaylistListener(this)
        playlistManager.unRegisterProgressListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the item is still passed to super, whose result is returned.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        shouldSetDuration = true
        title = currentItem?.title
        binding.audioPlayerNext.isEnabled = hasNext
        binding.audioPlayerPrevious.isEnabled = hasPrevious
        // The saved value is the manager's position, so it follows next and previous moves, not
        // only the index the screen opened with.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putInt("lastPlayed", playlistManager.currentPosition).apply()
        return true
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        // RETRIEVING, PREPARING and SEEKING count as loading; the play button turns INVISIBLE,
        // keeping its space, while the spinner shows.
        val loading = playbackState == PlaybackState.RETRIEVING || playbackState == PlaybackState.PREPARING ||
                playbackState == PlaybackState.SEEKING
        binding.audioPlayerLoading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.audioPlayerPlayPause.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.audioPlayerPlayPause.setImageResource(
            if (playbackState == PlaybackState.PLAYING) R.drawable.pause else R.drawable.pla)
        return true
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        // Duration can be 0 before the item is prepared, so the max waits for a positive value;
        // for example, 215000 ms sets max to 215000.
        if (shouldSetDuration && mediaProgress.duration > 0) {
            shouldSetDuration = false
            binding.audioPlayerSeek.max = mediaProgress.duration.toInt()
            binding.audioPlayerDuration.text = mediaProgress.duration.millisToFormattedDuration()
        }
        if (!userInteracting) {
            // The buffered part is expressed in milliseconds: duration 200000 with
            // bufferPercentFloat 0.5 gives secondary progress 100000.
            binding.audioPlayerSeek.secondaryProgress = (mediaProgress.duration * mediaProgress.bufferPercentFloat).toInt()
            binding.audioPlayerSeek.progress = mediaProgress.position.toInt()
            binding.audioPlayerPosition.text = mediaProgress.position.millisToFormattedDuration()
        }
        return true
    }

    private fun setupListeners() {
        binding.audioPlayerSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Stays -1 while no drag is in progress and holds the last user-chosen position during
            // one.
            private var seekPosition = -1
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by code from onProgressUpdated is ignored here; only user moves
                // update the label.
                if (!fromUser) return
                seekPosition = progress
                binding.audioPlayerPosition.text = progress.toLong().millisToFormattedDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userInteracting = true
                // Seeded with the current progress so that a touch released without moving seeks
                // to where the thumb already is.
                seekPosition = seekBar.progress
                playlistManager.invokeSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userInteracting = false
                // The seek is sent once, on release, with the last dragged position.
                playlistManager.invokeSeekEnded(seekPosition.toLong())
                seekPosition = -1
            }
        })
        binding.audioPlayerPrevious.setOnClickListener { playlistManager.invokePrevious() }
        binding.audioPlayerPlayPause.setOnClickListener { playlistManager.invokePausePlay() }
        binding.audioPlayerNext.setOnClickListener { playlistManager.invokeNext() }
    }

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"
        /** The id the list screens compare with (their PLAYLIST_ID, 4). */
        const val PLAYLIST_ID = 4L
    }
}
