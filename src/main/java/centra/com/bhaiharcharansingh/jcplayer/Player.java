/*
 * Lists the .mp3 files linked from a web page and plays them as one playlist. onCreate takes a
 * title and a page link from the starting intent and runs PageLinksTask, which fetches the page
 * off the main thread and collects each distinct link ending in ".mp3" into mp3Link. Back on the
 * main thread, the task turns each link into a titled NameUrl in tracks and attaches the adapter.
 * Tapping a row stops any current playback, builds a playlist from all of tracks and plays the
 * tapped one; the player's onPlaying callback then redraws the rows so the playing title turns
 * red. Back must be pressed twice within two seconds to leave, and the second press stops the
 * player.
 */
package centra.com.bhaiharcharansingh.jcplayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import centra.com.bhaiharcharansingh.R;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Player extends AppCompatActivity implements JcPlayerManagerListener {


    private static final String TAG = "gurmatVeechar";
    Intent intent;
    JcPlayerView jcPlayerView;
    RecyclerView recyclerView;
    /**
     * Null until PageLinksTask finishes; onPlaying only fires after a row tap, which needs the
     * adapter, so it is set by then.
     */
    RecyclerAdapter adapter;
    Context context;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Filled once in onPostExecute, one entry per mp3Link entry at the same index; the playlist
     * built on a tap follows the same order.
     */
    ArrayList<NameUrl> tracks;
    /**
     * Written on the background thread in doInBackground and read in onPostExecute, which
     * AsyncTask runs on the main thread after doInBackground returns.
     */
    ArrayList<String> mp3Link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_player);

        intent = getIntent();

        setTitle(intent.getStringExtra("title"));
        recyclerView = findViewById(R.id.recyclerView);
        jcPlayerView = findViewById(R.id.jcplayer);
        mp3Link = new ArrayList<>();
        tracks = new ArrayList<>();
        context = Player.this;
        recyclerView = findViewById(R.id.recyclerView);
      // Only the "link" extra drives the fetch; the task's result decides whether an error toast
      // is shown.
      new PageLinksTask().execute(intent.getStringExtra("link"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompletedAudio() {
    }

    @Override
    public void onContinueAudio(JcStatus jcStatus) {
    }

    @Override
    public void onJcpError(Throwable throwable) {
    }

    @Override
    public void onPaused(JcStatus jcStatus) {

    }


    /**
     * Reached only after a row tap sets the listener; notifyDataSetChanged rebinds every visible
     * row, and onBindViewHolder picks each color.
     */
    @Override
    public void onPlaying(JcStatus jcStatus) {
        // The red mark follows the track now playing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPreparedAudio(JcStatus jcStatus) {
    }

    @Override
    public void onStopped(JcStatus jcStatus) {
    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
        // Fires on each time update; getCurrentAudio has a value here because the listener is set
        // only after a playlist is built.
        Log.e(TAG, "onTimeChanged: " + jcPlayerView.getCurrentAudio().getTitle());
    }

    /**
     * True for two seconds after a first back press; the delayed task in onBackPressed resets it.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {

        // A second press inside the window stops playback, then lets the activity close as usual.
        if (doubleBackToExitPressedOnce) {
            jcPlayerView.kill();
            super.onBackPressed();
            return;
        }

        // For example, a press at 0 s arms the flag and a second at 1.5 s exits; a second press at
        // 2.5 s only arms it again.
        this.doubleBackToExitPressedOnce = true;

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // new Handler() binds to the current thread's looper, here the main thread, so the reset
        // runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {

        private LayoutInflater inflater;

        public RecyclerAdapter() {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Log.e(TAG, "onCreateViewHolder: ");

            View view = inflater.inflate(R.layout.icon_title, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Log.e(TAG, "onBindViewHolder: postion: " + position);


            NameUrl nameUrl = tracks.get(position);

            // Encoded parentheses and spaces are dropped from the shown text only, e.g.
            // "A%20B%281%29" shows as "AB1"; the stored name stays as it is for the match below.
            holder.title.setText(nameUrl.getName().replace("%28", "").replace("%29", "").replace("%20", ""));
            // A recycled row may still be red from another track.
            holder.title.setTextColor(Color.BLACK);
            // A row is marked only while audio plays; when paused or stopped, every row keeps the
            // black set just above.
            if (jcPlayerView != null && jcPlayerView.isPlaying()) {


                // Compares the player's current title with the stored name, which is the exact
                // title given to JcAudio on a tap; tracks with equal titles are all marked.
                if (jcPlayerView.getCurrentAudio().getTitle().equals(nameUrl.getName())) {
                    holder.title.setTextColor(Color.RED);
                } else {
                    holder.title.setTextColor(Color.BLACK);
                }
            }
        }


        @Override
        public int getItemCount() {
            return tracks.size();
        }

        @Override
        public void onClick(View v) {

        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout layout;
            TextView title;
            String typeName;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.text);
                layout = itemView.findViewById(R.id.layout);
                layout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {



                jcPlayerView.setVisibility(View.VISIBLE);
                // Any exception from kill is logged and ignored so the new playlist below still
                // starts.
                try {
                    jcPlayerView.kill();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onClick: killed: " + e.toString());
                }

                ArrayList<JcAudio> jcAudios = new ArrayList<>();

                // The playlist is rebuilt from every track on each tap; each URL is the fixed root
                // string joined to the raw href, e.g. "a/b.mp3" is appended after its final slash.
                for (int i = 0; i < tracks.size(); i++) {
                    jcAudios.add(JcAudio.createFromURL(tracks.get(i).getName(), "http://www.gurmatveechar.com/" + tracks.get(i).getUrl()));
                    Log.e(TAG, "onClick: urls: " + tracks.get(i).getUrl());
                }

                jcPlayerView.initAnonPlaylist(jcAudios);
                jcPlayerView.createNotification();
                // Set on each tap, after the playlist exists; from then on onPlaying and
                // onTimeChanged fire.
                jcPlayerView.setJcPlayerManagerListener(Player.this);
                // Playlist order matches tracks, so the row's adapter position selects the
                // same track.
                jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(getAdapterPosition()));

            }
        }

    }

    class NameUrl {
        String name;
        String url;

        public NameUrl(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * Takes the page URL, reports no progress, and returns an error text or null.
     */
    class PageLinksTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so back presses and outside taps leave it open; its Cancel button
            // only dismisses it, and the task keeps running.
            progressDialog.setCancelable(false);
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                // Jsoup fetches and parses the page here, off the main thread, where Android does
                // not allow network calls; only urls[0] is read.
                Document document = Jsoup.connect(urls[0]).get();
                Elements links = document.select("a[href]");
                for (Element link : links) {
                    // attr returns the raw attribute, so relative links stay relative; the root
                    // string is added in the row's onClick.
                    String href = link.attr("href");

                    // The match is case-sensitive, so a link ending in ".MP3" is skipped.
                    if (href.endsWith(".mp3"))
                    {
                        // Keeps the first occurrence of each link in page order; contains scans
                        // the whole list, so each check grows with the links found so far.
                        if (!mp3Link.contains(href))
                            mp3Link.add(href);
                    }

                }
            } catch (Exception e) {
                // On any error, the links collected before it are kept and still listed, and
                // onPostExecute tells the user.
                Log.e(TAG, "doInBackground: error due to : " + e.toString());
                return e.toString();
            }
            // Links reach onPostExecute through mp3Link; the return value is the error, if any.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            if (s != null) {
                Toast.makeText(context, "Could not load the list. Please check your internet connection.", Toast.LENGTH_LONG).show();
            }
            // Runs after an error as well, over whatever links were collected.
            for (int i = 0; i < mp3Link.size(); i++) {
                Log.e(TAG, "onPostExecute: l" + mp3Link.get(i));

                // Title is the second dash-separated part after the "--" in the file link
                String finalTitle;
                try {
                    // Only the text after the first "--" is used, and of that only the part
                    // between its first and second dash, e.g. "x--01-A-B.mp3" gives "A" and drops
                    // "-B.mp3".
                    finalTitle = mp3Link.get(i).split("--")[1].split("-")[1];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // A link without "--", or without a "-" after it, is titled by its file name.
                    finalTitle = mp3Link.get(i).substring(mp3Link.get(i).lastIndexOf('/') + 1);
                }
                // E.g. "dir/x--01-Some.Track.mp3" splits to "01-Some.Track.mp3", then to
                // "Some.Track.mp3", and becomes "Some Track " with a trailing space. Every "mp3"
                // is removed, including any inside the name.
                String title = finalTitle.replace(".", " ").replace("mp3", "");
                Log.e(TAG, "onPostExecute: name is : " + title);
                // Index i in tracks matches index i in mp3Link, so the row order is the page's
                // link order.
                tracks.add(new NameUrl(title, mp3Link.get(i)));
            }
            // The adapter is built only now, after tracks is filled; with no links found the list
            // is simply empty.
            mLinearLayoutManager = new LinearLayoutManager(context);
            adapter = new RecyclerAdapter();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAlpha(0.0f);
            recyclerView.setAdapter(adapter);
            recyclerView.animate().alphaBy(1.0f);
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

}
