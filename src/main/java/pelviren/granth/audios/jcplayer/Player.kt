/*
 * Shows a list of MP3 tracks scraped from a web page and plays them in an embedded JcPlayerView.
 * onCreate reads the page link and title from the intent and starts PageLinksTask. While a
 * progress dialog is shown, that task collects unique .mp3 hrefs into mp3Link on a background
 * thread. Back on the main thread, it turns each href into a NameUrl in tracks and attaches
 * RecyclerAdapter to show them. Tapping a row rebuilds a playlist from all tracks and plays the
 * tapped entry, with the activity registered as the player's listener.
 */
package pelviren.granth.audios.jcplayer

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jean.jcplayer.JcPlayerManagerListener
import com.example.jean.jcplayer.general.JcStatus
import com.example.jean.jcplayer.model.JcAudio
import com.example.jean.jcplayer.view.JcPlayerView
import pelviren.granth.audios.R
import org.jsoup.Jsoup

class Player : AppCompatActivity(), JcPlayerManagerListener {
    var jcPlayerView: JcPlayerView? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var doubleBackToExitPressedOnce = false
    /**
     * Unique .mp3 hrefs in page order; filled on the background thread and read only once
     * onPostExecute runs.
     */
    var mp3Link: ArrayList<String>? = null
    /**
     * One NameUrl per mp3Link entry, in the same order; adapter rows and the playlist built on
     * click both index it.
     */
    var tracks: ArrayList<NameUrl>? = null
    var context: Context? = null
    var recyclerView: RecyclerView? = null
    var adapter: RecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.activity_player)

        setIntent(intent)
        title = intent!!.getStringExtra("title")
        recyclerView = findViewById(R.id.recyclerView)
        jcPlayerView = findViewById(R.id.jcplayer)
        mp3Link = ArrayList()
        tracks = ArrayList()
        // context must be set before the task starts, because onPreExecute builds the progress
        // dialog from it and the adapter builds its inflater from it.
        context = this

        // The "link" extra is the page whose anchors are scraped.
        PageLinksTask().execute(intent!!.getStringExtra("link"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Playback is stopped before the activity closes, as on BACK.
                jcPlayerView!!.kill()
                finish()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPreparedAudio(jcStatus: JcStatus) {

    }

    override fun onCompletedAudio() {

    }

    override fun onPaused(jcStatus: JcStatus) {

    }

    override fun onContinueAudio(jcStatus: JcStatus) {

    }

    override fun onPlaying(jcStatus: JcStatus) {

    }

    override fun onStopped(jcStatus: JcStatus) {

    }

    override fun onTimeChanged(jcStatus: JcStatus) {
        // Called repeatedly during playback and only logs the current title; the !! below throws
        // if the player has no current audio.
        val currentAudio = jcPlayerView!!.currentAudio

        Log.e(TAG, "onTimeChanged: " + currentAudio!!.title)
    }

    override fun onJcpError(throwable: Throwable) {

    }

    /**
     * Exit needs two BACK presses within 2000 ms: the first only sets the flag and shows a toast,
     * and the second kills playback and leaves.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            jcPlayerView!!.kill()
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

        // Clears the flag after 2000 ms, so a press after that counts as a first press again.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    inner class PageLinksTask : AsyncTask<String, String, String>() {

        /**
         * Runs off the main thread and only fills mp3Link; it always returns null, so
         * onPostExecute reads the list rather than its argument.
         */
        protected override fun doInBackground(vararg strings: String): String? {
            try {
                val pageUrl = strings[0]
                val page = Jsoup.connect(pageUrl).get()
                val links = page.select("a[href]")
                for (link in links) {
                    val href = link.attr("href")

                    // The match is case-sensitive, so an href ending in ".MP3" is skipped.
                    if (href.endsWith(".mp3")) {

                        // Duplicate hrefs are dropped, keeping first-seen order, so each file gets
                        // one row.
                        if (!mp3Link!!.contains(href)) {
                            mp3Link!!.add(href)
                        }
                    }
                }

            } catch (e: Exception) {
                // Any fetch or parse failure is only logged; links gathered before it stay, and
                // onPostExecute still runs with them.
                Log.e(TAG, "doInBackground: error due to : $e")
            }

            return null
        }

        var progressDialog: ProgressDialog? = null

        /**
         * Runs on the main thread before doInBackground; the dialog covers the screen until
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(context)
            progressDialog!!.setMessage("Please wait...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCancelable(false)
            // The Cancel button only dismisses the dialog; the background fetch keeps running, and
            // onPostExecute still fills the list.
            progressDialog!!.setButton(
                ProgressDialog.BUTTON_NEGATIVE,
                "Cancel"
            ) { dialogInterface, i -> dialogInterface.dismiss() }
            progressDialog!!.show()

        }

        protected override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            progressDialog!!.dismiss()
            // Runs on the main thread after the fetch, turning each href into a named track.
            for (l in 0 until mp3Link!!.size) {
                Log.e(TAG, "onPostExecute: l" + mp3Link!![l])
                // Title is the part after the first "-" of the second "--" segment
                val parts = mp3Link!![l].split("--".toRegex()).dropLastWhile { it.isEmpty() }
                // For example, "a--b-c.d.mp3" gives "b-c.d.mp3", then "c.d.mp3", then "c d mp3",
                // and finally "c d ". A link without "--" and a "-" after it keeps its file name,
                // so "x/c.d.mp3" gives "c d ".
                var name =
                    parts.getOrNull(1)?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
                        ?: mp3Link!![l].substringAfterLast('/')
                name = name.replace(".", " ")
                // Every "mp3" in the name is removed, not only the extension.
                name = name.replace("mp3", "")
                Log.e(TAG, "onPostExecute: name is : $name")
                // The raw name is stored, not the %-stripped display text, because onClick uses it
                // as the audio title and onBindViewHolder compares against it.
                tracks!!.add(NameUrl(name, mp3Link!![l]))
            }

            mLinearLayoutManager = LinearLayoutManager(context)

            adapter = RecyclerAdapter()

            recyclerView!!.visibility = View.VISIBLE
            // Starting at alpha 0 and animating by +1 fades the list in to full opacity.
            recyclerView!!.alpha = 0f
            recyclerView!!.adapter = adapter

            recyclerView!!.animate().alphaBy(1f)

            recyclerView!!.layoutManager = mLinearLayoutManager

        }
    }

    /**
     * Holds a track's name and its href as found on the page; the site root is prepended only when
     * the playlist is built.
     */
    inner class NameUrl(var name: String, var url: String)


    inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>(),
        View.OnClickListener {

        private val inflater: LayoutInflater

        init {
            // The inflater comes from the activity context set in onCreate.
            inflater = LayoutInflater.from(context)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            Log.e(TAG, "onCreateViewHolder: ")
            val view = inflater.inflate(R.layout.icon_title, parent, false)
            return MyViewHolder(view)
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            Log.e(TAG, "onBindViewHolder: postion: $position")
            val item = tracks!![position]
            // %28, %29 and %20 are removed outright, so "a%20b" shows as "ab".
            holder.title.text = item.name
                .replace("%28", "").replace("%29", "").replace("%20", "")
            if (jcPlayerView != null) {
                // Color is set only while something is playing: the row whose name equals the
                // current audio title turns red, and the others turn black.
                if (jcPlayerView!!.isPlaying) {
                    val currentAudio = jcPlayerView!!.currentAudio
                    if (currentAudio!!.title == item.name) {
                        holder.title.setTextColor(Color.RED)
                    } else {
                        holder.title.setTextColor(Color.BLACK)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return tracks!!.size
        }

        override fun onClick(view: View) {

        }


        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            var layout: LinearLayout
            var title: TextView
            var typeName: String? = null

            init {
                title = itemView.findViewById(R.id.text)
                layout = itemView.findViewById(R.id.layout)
                // The whole row layout is the click target.
                layout.setOnClickListener(this)
            }

            override fun onClick(view: View) {

                jcPlayerView!!.visibility = View.VISIBLE

                try {
                    // Stops any previous playlist before a new one is loaded; a failure here is
                    // logged and the tap still goes on.
                    jcPlayerView!!.kill()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "onClick: killed: $e")
                }

                val tempPlayList = ArrayList<JcAudio>()

                // Every track goes into the playlist, not just the tapped one, so it holds all
                // rows in list order.
                for (i in tracks!!.indices) {
                    tempPlayList.add(
                        JcAudio.createFromURL(
                            tracks!![i].name,
                            "http://www.gurmatveechar.com/" + tracks!![i].url
                        )
                    )
                    Log.e(TAG, "onClick: urls: " + tracks!![i].url)
                }
                jcPlayerView!!.initAnonPlaylist(tempPlayList)
                jcPlayerView!!.createNotification()
                // Registering the activity makes onTimeChanged and the other callbacks above fire
                // for this playlist.
                jcPlayerView!!.setJcPlayerManagerListener(this@Player)
                // adapterPosition can index myPlaylist because the playlist was just built from
                // tracks in the same order, so row N plays entry N.
                jcPlayerView!!.playAudio(jcPlayerView!!.myPlaylist!![adapterPosition])

            }
        }
    }

    companion object {
        /**
         * Log tag used by all the logging in this class.
         */
        private val TAG = "gurmatVeechar"
    }
}
