/*
 * Lists three video ids as text rows and plays the tapped one in a YouTubePlayerView on the same
 * screen. onCreate binds the views and registers the player view as a lifecycle observer. It then
 * calls init, which fills the id list and attaches the adapter and layout manager. When a row's
 * text is tapped, its holder shows the player and allows background playback. Once the player is
 * ready, the holder loads the id at its own position. The activity builds the list and the adapter
 * reads that same list for the count, the bound text and playback.
 */
package pelviren.granth.audios.yt

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import pelviren.granth.audios.R

class youtube : AppCompatActivity() {
    /**
     * Null until onCreate runs; init dereferences it with !!, so onCreate must create it before
     * calling init.
     */
    var videoIds: ArrayList<String>? = null
    var adapter: RecyclerAdapter? = null

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    var recyclerView: RecyclerView? = null
    var youTubePlayerView: YouTubePlayerView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)

        videoIds = ArrayList()
        ButterKnife.bind(this)
        recyclerView = findViewById(R.id.recyclerView)
        youTubePlayerView = findViewById(R.id.youtube_player_view)
        // Registered before init, so the player view gets the activity's lifecycle events even
        // before any row is tapped.
        lifecycle.addObserver(youTubePlayerView!!)
        init()
    }

    private fun init() {
        videoIds!!.add("oyc7M2Kr4oA")
        videoIds!!.add("fTJwyW6uzAA")
        videoIds!!.add("oSlgJnCfYJg")


        adapter = RecyclerAdapter(videoIds!!)
        recyclerView!!.setHasFixedSize(true)
        // The list starts fully transparent, and alphaBy(1.0f) then animates its alpha from 0 up
        // to 1.
        recyclerView!!.alpha = 0.0f
        recyclerView!!.adapter = adapter
        recyclerView!!.animate().alphaBy(1.0f)
        mLinearLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = mLinearLayoutManager

    }

    /**
     * Reads the activity's list directly, so the row count is that list's size, three after init,
     * and each row shows the raw id string.
     */
    inner class RecyclerAdapter(var videoIds: ArrayList<String>) : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(), View.OnClickListener {
        private val inflater: LayoutInflater

        override fun onClick(v: View) {

        }

        init {
            this.inflater = LayoutInflater.from(this@youtube)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            Log.e(TAG, "onCreateViewHolder: ")
            val view = inflater.inflate(R.layout.item_text, parent, false)
            return MyViewHolder(view)
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            Log.e(TAG, "onBindViewHolder: postion: $position")
            holder.text.text = videoIds[position]
        }


        override fun getItemCount(): Int {
            return videoIds.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var typeName: String? = null
            lateinit var text: AppCompatTextView

            init {

                text = itemView.findViewById(R.id.text)
                // Only the text view gets this listener; this holder sets none on the row's root
                // view.
                text.setOnClickListener(this)

            }

            override fun onClick(view: View) {

                // Each click registers the player view as an observer and hands the video to the
                // player, at once when it is already ready.
                lifecycle.addObserver(youTubePlayerView!!)
                youTubePlayerView!!.visibility = View.VISIBLE
                youTubePlayerView!!.enableBackgroundPlayback(true)
                youTubePlayerView!!.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        // position is read when the player is ready, not at the moment of the
                        // click.
                        val videoId = videoIds[position]
                        Log.e(TAG, "onReady: video id : $videoId")
                        // Playback of the chosen id starts at 0 seconds.
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                })

            }


        }
    }

    companion object {
        private const val TAG = "youtube"
    }
}
