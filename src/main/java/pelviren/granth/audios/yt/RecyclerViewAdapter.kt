/*
 * Shows one player view per video id. Each created view is registered as an observer of the given
 * lifecycle, so it follows the host's start, stop and destroy. Binding cues that row's video once
 * the player reports ready.
 */
package pelviren.granth.audios.yt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import pelviren.granth.audios.R

/** One YouTube player row per video id; each player follows the given lifecycle. */
class RecyclerViewAdapter(private val videoIds: Array<String>, private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val playerView: YouTubePlayerView) : RecyclerView.ViewHolder(playerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val playerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_view_item, parent, false) as YouTubePlayerView
        /**
         * Registered once per created view, not per bind, so a recycled view is never added to the
         * lifecycle twice.
         */
        lifecycle.addObserver(playerView)
        return ViewHolder(playerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoId = videoIds[position]
        holder.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // cueVideo loads the video at 0 seconds without starting it. A recycled holder
                // gets the id of its new position on each rebind.
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }

    override fun getItemCount() = videoIds.size
}
