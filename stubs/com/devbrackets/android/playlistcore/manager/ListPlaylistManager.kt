// Stand-in for playlistcore's ListPlaylistManager (the library is not served). It plays its list
// through android.media.MediaPlayer in the application's process, with no service, and reports
// item changes, playback states and progress to the registered listeners.
package com.devbrackets.android.playlistcore.manager

import android.app.Application
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.data.PlaylistItemChange
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener

open class ListPlaylistManager<I : PlaylistItem>(protected val application: Application) {
    companion object {
        const val INVALID_ID = -1L
        const val PROGRESS_INTERVAL_MS = 1000L
    }

    private val items = ArrayList<I>()
    private val playlistListeners = ArrayList<PlaylistListener<I>>()
    private val progressListeners = ArrayList<ProgressListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var bufferPercent = 0

    var id: Long = INVALID_ID
    var currentPosition: Int = -1
    var currentPlaybackState: PlaybackState = PlaybackState.STOPPED
        private set
    var currentItemChange: PlaylistItemChange<I>? = null
        private set

    val itemCount: Int
        get() = items.size
    val currentItem: I?
        get() = items.getOrNull(currentPosition)
    val isNextAvailable: Boolean
        get() = currentPosition + 1 < items.size
    val isPreviousAvailable: Boolean
        get() = currentPosition > 0
    val currentProgress: MediaProgress?
        get() {
            val player = mediaPlayer ?: return null
            if (!prepared) return null
            return MediaProgress(player.currentPosition.toLong(), bufferPercent, player.duration.toLong())
        }

    fun setParameters(items: List<I>, startIndex: Int) {
        this.items.clear()
        this.items.addAll(items)
        currentPosition = startIndex
    }

    fun getItem(position: Int): I? = items.getOrNull(position)

    /** Plays the current item from seekPosition (ms); startPaused stops it once prepared. */
    fun play(seekPosition: Long, startPaused: Boolean) {
        val item = currentItem ?: return
        releasePlayer()
        currentItemChange = PlaylistItemChange(item, isPreviousAvailable, isNextAvailable)
        playlistListeners.toList().forEach { it.onPlaylistItemChanged(item, isNextAvailable, isPreviousAvailable) }
        setState(PlaybackState.PREPARING)
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        player.setOnPreparedListener {
            prepared = true
            if (seekPosition > 0) it.seekTo(seekPosition.toInt())
            if (startPaused) {
                setState(PlaybackState.PAUSED)
            } else {
                it.start()
                setState(PlaybackState.PLAYING)
            }
            reportProgress()
        }
        player.setOnBufferingUpdateListener { _, percent -> bufferPercent = percent }
        player.setOnCompletionListener {
            if (isNextAvailable) invokeNext() else invokeStop()
        }
        player.setOnErrorListener { _, _, _ ->
            setState(PlaybackState.ERROR)
            true
        }
        try {
            player.setDataSource(item.mediaUrl)
            player.prepareAsync()
        } catch (e: Exception) {
            setState(PlaybackState.ERROR)
        }
    }

    fun invokePausePlay() {
        val player = mediaPlayer
        when {
            player == null || !prepared -> play(0, false)
            currentPlaybackState == PlaybackState.PLAYING -> {
                player.pause()
                setState(PlaybackState.PAUSED)
            }
            else -> {
                player.start()
                setState(PlaybackState.PLAYING)
                reportProgress()
            }
        }
    }

    fun invokeNext() {
        if (!isNextAvailable) return
        currentPosition++
        play(0, false)
    }

    fun invokePrevious() {
        if (!isPreviousAvailable) return
        currentPosition--
        play(0, false)
    }

    fun invokeStop() {
        releasePlayer()
        // the library's service reports a stop only when something was playing
        if (currentPlaybackState != PlaybackState.STOPPED) setState(PlaybackState.STOPPED)
    }

    fun invokeSeekStarted() {
        if (prepared) setState(PlaybackState.SEEKING)
    }

    fun invokeSeekEnded(seekPosition: Long) {
        val player = mediaPlayer ?: return
        if (!prepared) return
        player.seekTo(seekPosition.toInt())
        setState(if (player.isPlaying) PlaybackState.PLAYING else PlaybackState.PAUSED)
        reportProgress()
    }

    /** Stops playback and forgets the list and its id. */
    open fun reset() {
        releasePlayer()
        items.clear()
        currentPosition = -1
        id = INVALID_ID
        currentItemChange = null
        currentPlaybackState = PlaybackState.STOPPED
    }

    fun registerPlaylistListener(listener: PlaylistListener<I>) {
        if (!playlistListeners.contains(listener)) playlistListeners.add(listener)
    }

    fun unRegisterPlaylistListener(listener: PlaylistListener<I>) {
        playlistListeners.remove(listener)
    }

    fun registerProgressListener(listener: ProgressListener) {
        if (!progressListeners.contains(listener)) progressListeners.add(listener)
    }

    fun unRegisterProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    private fun setState(state: PlaybackState) {
        currentPlaybackState = state
        // The listeners' return values are ignored here and in the item-change loop in play(), so
        // every listener hears each event. In playlistcore, a listener that returns true marks the
        // event as handled, and the listeners after it are not called.
        playlistListeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }

    private val progressTick = Runnable { reportProgress() }

    private fun reportProgress() {
        handler.removeCallbacks(progressTick)
        val progress = currentProgress ?: return
        progressListeners.toList().forEach { it.onProgressUpdated(progress) }
        if (currentPlaybackState == PlaybackState.PLAYING) handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS)
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progressTick)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        bufferPercent = 0
    }
}
