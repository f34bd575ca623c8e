// Stand-in for jcplayer's JcPlayerView (the library is not served): a bar with the title and a
// play/pause button that plays its playlist in order through android.media.MediaPlayer and
// reports to its JcPlayerManagerListener; createNotification() shows the playing title as a
// notification.
package com.example.jean.jcplayer.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.example.jean.jcplayer.JcPlayerManagerListener
import com.example.jean.jcplayer.general.JcStatus
import com.example.jean.jcplayer.model.JcAudio

class JcPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val playPause = ImageButton(context)
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var listener: JcPlayerManagerListener? = null
    private var notify = false

    var myPlaylist: List<JcAudio>? = null
        private set
    var currentAudio: JcAudio? = null
        private set
    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        playPause.contentDescription = "Play or pause"
        playPause.setImageResource(android.R.drawable.ic_media_play)
        playPause.setOnClickListener { pauseOrContinue() }
        addView(playPause)
    }

    fun initAnonPlaylist(playlist: List<JcAudio>) {
        // The given titles are kept as they are. Jcplayer's initAnonPlaylist instead replaces each
        // audio's title with a numbered track name.
        myPlaylist = ArrayList(playlist)
    }

    fun setJcPlayerManagerListener(listener: JcPlayerManagerListener) {
        this.listener = listener
    }

    fun createNotification() {
        notify = true
    }

    fun playAudio(audio: JcAudio) {
        release()
        currentAudio = audio
        titleView.text = audio.title
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            prepared = true
            it.start()
            playPause.setImageResource(android.R.drawable.ic_media_pause)
            listener?.onPreparedAudio(status())
            listener?.onPlaying(status())
            showNotification(audio)
            tick.run()
        }
        player.setOnCompletionListener {
            listener?.onCompletedAudio()
            val list = myPlaylist ?: return@setOnCompletionListener
            val next = list.indexOf(audio) + 1
            if (next in 1 until list.size) playAudio(list[next]) else kill()
        }
        player.setOnErrorListener { _, what, extra ->
            listener?.onJcpError(IllegalStateException("MediaPlayer error $what/$extra"))
            true
        }
        try {
            player.setDataSource(audio.path)
            player.prepareAsync()
        } catch (e: Exception) {
            listener?.onJcpError(e)
        }
    }

    /** Stops playback and removes the notification. */
    fun kill() {
        release()
        playPause.setImageResource(android.R.drawable.ic_media_play)
        listener?.onStopped(status())
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    private fun pauseOrContinue() {
        val player = mediaPlayer
        when {
            player == null || !prepared -> currentAudio?.let { playAudio(it) }
            player.isPlaying -> {
                player.pause()
                playPause.setImageResource(android.R.drawable.ic_media_play)
                listener?.onPaused(status())
            }
            else -> {
                player.start()
                playPause.setImageResource(android.R.drawable.ic_media_pause)
                listener?.onContinueAudio(status())
                tick.run()
            }
        }
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            if (!isPlaying) return
            listener?.onTimeChanged(status())
            handler.postDelayed(this, 1000)
        }
    }

    private fun status(): JcStatus {
        val player = mediaPlayer
        return if (player != null && prepared) JcStatus(currentAudio, player.duration.toLong(), player.currentPosition.toLong())
        else JcStatus(currentAudio, 0, 0)
    }

    private fun showNotification(audio: JcAudio) {
        if (!notify) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26)
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW))
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(audio.title).build())
    }

    private fun release() {
        handler.removeCallbacks(tick)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    companion object {
        private const val CHANNEL = "jcplayer"
        private const val NOTIFICATION_ID = 100
    }
}
