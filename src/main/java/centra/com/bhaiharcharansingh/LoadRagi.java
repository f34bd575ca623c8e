package centra.com.bhaiharcharansingh;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelviren.granth.audios.R;
import pelviren.granth.audios.db.AppDatabaseSqlite;
import pelviren.granth.audios.live_kirtan.Listing;
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Screen that downloads two listing pages, collects their mp3 links into audioList, and shows
 * them in a list filtered by the search box.
 */
public class LoadRagi extends AppCompatActivity {

    private static final String TAG = "LoadRagi";
    TextView searchEditText;
    public MediaPlayer mediaPlayer;
    private AudioManager mAudioManager;
    LinearLayout layoutMedia;
    private RecyclerView mRecyclerView;
    RecyclerAdapter adapter;
    AppDatabaseSqlite myDataBase;
    TextView textviewNowPlaying, totalTime;
    ImageView nid_image;
    String image, nid;
    ProgressBar progressBar;
    private PlaylistManager playlistManager;
    private SeekBar seekBar;
    boolean firstPageDone = false;
    private LinearLayoutManager mLinearLayoutManager;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Intent intent;
    String title;
    ArrayList<String> mp3Names;
    ArrayList<AudioHelper> audioList;
    ArrayList<AudioHelper> filteredList;
    // The page download now running, if any; onDestroy stops it.
    PageDownload task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        myDataBase = new AppDatabaseSqlite(this, "ApplicationNew.db", null, 1);
        myDataBase.getWritableDatabase();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoadRagi.this);
        editor = sharedPreferences.edit();

        mp3Names = new ArrayList<>();
        setContentView(R.layout.activity_load_ragi);

        intent = getIntent();
        textviewNowPlaying = findViewById(R.id.textviewNowPlaying);
        searchEditText = findViewById(R.id.searchEditText);
        layoutMedia = findViewById(R.id.layoutMedia);
        progressBar = findViewById(R.id.progress);

        mRecyclerView = findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        audioList = new ArrayList<>();
        filteredList = new ArrayList<>();
        // Only the first page is requested here; onPostExecute chains the second one and then
        // builds the list.
        new PageDownload().execute("http://www.audio-archive.example/audio/");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page download still running belongs to this screen (also when it is turned and made
        // again): it is stopped and its dialog closed, so it neither goes on to the next page on
        // a closed screen nor leaks the dialog's window.
        if (task != null) {
            task.cancel(true);
            task.progressDialog.dismiss();
        }
    }

    /**
     * Appends one entry per new mp3 link to mp3Names and audioList and returns the links.
     * Null content returns an empty list and changes nothing. Duplicates are dropped only within
     * one call, so a link present on both pages is listed twice.
     */
    public ArrayList<String> extractMp3UrlsFromString(String content) {
        ArrayList<String> mp3Urls = new ArrayList<>();
        if (content == null) {
            return mp3Urls;
        }

        // The final character class leaves out ".", ",", ";", ":", "!" and "?", so punctuation
        // right after a link is not captured.
        String regex = "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern patt = Pattern.compile(regex);
        Matcher matcher = patt.matcher(content);

        while (matcher.find()) {
            String urlStr = matcher.group();
            // Case-sensitive suffix test: ".MP3", or a link ending in a query string such as
            // "a.mp3?x=1", is ignored.
            if (urlStr.endsWith(".mp3")) {
                Log.e(TAG, "extractMp3UrlsFromString::" + urlStr);
                if (!mp3Urls.contains(urlStr)) {
                    mp3Urls.add(urlStr);
                    // Example: ".../01-Jap-Ji.mp3" gives "01-Jap-Ji", parts ["01","Jap","Ji"], and
                    // the name "Jap Ji " with a trailing space; a file name without a dash gives
                    // "".
                    String[] segments = urlStr.split("/");
                    String fileName = segments[segments.length - 1];
                    fileName = fileName.replace(".mp3", "");
                    String[] parts = fileName.split("-");
                    String finalName = "";
                    // the first dash-separated part of the file name is skipped
                    for (int k = 0; k < parts.length; k++) {
                        if (k != 0) {
                            finalName = finalName + parts[k] + " ";
                        }

                    }

                    mp3Names.add(finalName);
                    audioList.add(new AudioHelper(mp3Index, finalName, urlStr));
                }
                // mp3Index advances for every mp3 match, duplicates included, and is shared by
                // both page loads, so stored indexes continue on page two and can skip numbers.
                mp3Index++;

            }
        }
        return mp3Urls;
    }

    int mp3Index = 0;

    /**
     * Runs once, after both pages are parsed. It opens Listing on top of this screen, then binds
     * the full list and the search filter.
     */
    private void showList() {

        Intent intent = new Intent(this, Listing.class);
        startActivity(intent);
        adapter = new RecyclerAdapter(audioList);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        setTitle("MP3");
        // Each text event rebuilds filteredList as a case-insensitive substring match on text, so
        // an empty query matches every entry. Every event sets a new adapter over the same
        // filteredList object.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                filteredList.clear();
                for (int i = 0; i < audioList.size(); i++) {
                    if (audioList.get(i).text.toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) {

                        filteredList.add(audioList.get(i));
                    }
                }

                adapter = new RecyclerAdapter(filteredList);
                mRecyclerView.setLayoutManager(mLinearLayoutManager);
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                filteredList.clear();
                for (int i = 0; i < audioList.size(); i++) {
                    if (audioList.get(i).text.toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) {

                        filteredList.add(audioList.get(i));
                    }
                }

                adapter = new RecyclerAdapter(filteredList);
                mRecyclerView.setLayoutManager(mLinearLayoutManager);
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

                filteredList.clear();
                for (int i = 0; i < audioList.size(); i++) {
                    if (audioList.get(i).text.toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) {

                        filteredList.add(audioList.get(i));
                    }
                }


                adapter = new RecyclerAdapter(filteredList);
                mRecyclerView.setLayoutManager(mLinearLayoutManager);
                mRecyclerView.setAdapter(adapter);

            }
        });

    }

    /**
     * Sorts the given list in place by text, ignoring case; the parameter hides the field of the
     * same name.
     */
    public void sorting(ArrayList<AudioHelper> audioList) {

        Collections.sort(audioList, new Comparator<AudioHelper>() {
            @Override
            public int compare(AudioHelper lhs, AudioHelper rhs) {
                return lhs.text.compareToIgnoreCase(rhs.text);
            }
        });

    }

    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {

        ArrayList<AudioHelper> items;
        private LayoutInflater inflater;

        public RecyclerAdapter(ArrayList<AudioHelper> data) {

            inflater = LayoutInflater.from(LoadRagi.this);

            this.items = data;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.e(TAG, "onCreateViewHolder: ");
            View view = inflater.inflate(R.layout.audio_item_, parent, false);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView name;
            ImageView playy;
            LinearLayout layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                name = itemView.findViewById(R.id.nameEng);
                playy = itemView.findViewById(R.id.playy);
                layout = itemView.findViewById(R.id.layout);

                layout.setOnClickListener(this);

                playy.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {


            }
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // Label example: " Mata Ki Aasis Part 2 " becomes "Poota Mata Ki Aasis", because the
            // check below overwrites the whole label whenever the text contains "mata ki aasis" in
            // any case. "%20" is turned back into a space.
            final AudioHelper data = items.get(position);
            Log.e(TAG, "onBindViewHolder: postion: " + position + " and data" + data.url);
            holder.name.setText(data.text.trim().replace("%20", " ").replace("Mata Ki Aasis","Poota Mata Ki Aasis"));
            if (data.text.toLowerCase().contains("mata ki aasis")) {
                holder.name.setText("Poota Mata Ki Aasis");
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    public void helloTest(View view) {
    }

    /**
     * Fetches the body of one URL as a string off the main thread; any exception, or an error
     * status from the server, yields null.
     */
    class PageDownload extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        int html0 = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            task = this;

            progressDialog = new ProgressDialog(LoadRagi.this);
            progressDialog.setMessage("Please wait...");
            // Back cannot dismiss the dialog; its Cancel button dismisses it, stops this download
            // (onPostExecute then never runs) and closes the screen.
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel(true);
                    dialog.dismiss();
                    finish();
                }
            });
            progressDialog.show();


        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                HttpClient httpClient;
                HttpGet httpGet;
                HttpResponse httpResponse;
                HttpEntity httpEntity;
                InputStream is = null;
                httpClient = new DefaultHttpClient();
                httpGet = new HttpGet(urls[0]);
                Log.e(TAG, "doInBackground: WORKING ON : " + urls[0]);
                httpResponse = httpClient.execute(httpGet);
                httpEntity = httpResponse.getEntity();
                is = httpEntity.getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        is));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so lines are joined with nothing between them, and
                // two links separated only by a newline merge into one match.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();
                // An error status (for example 404 or 500) brings an error page, not the listing.
                if (httpResponse.getStatusLine().getStatusCode() >= 400) {
                    throw new IOException("status " + httpResponse.getStatusLine().getStatusCode());
                }

                String html = sb.toString();
                Log.e(TAG, "doInBackground HTML IOS: " + html);
                return html;
            } catch (Exception e) {
                Log.e(TAG, "doInBackground: error due to: " + e.toString());
            }
            // A null result reaches extractMp3UrlsFromString, which adds nothing for it;
            // onPostExecute tells the user.
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            progressDialog.dismiss();
            // A page that failed leaves its links out of the list, so the user is told.
            if (response == null) {
                Toast.makeText(LoadRagi.this, "Could not load part of the list. Please check your internet connection.", Toast.LENGTH_LONG).show();
            }
            extractMp3UrlsFromString(response);
            // The first completion fetches page two and sets pageTwoRequested; the second
            // completion builds the list. Setting pageTwoRequested after execute is enough, because
            // the new task's onPostExecute also runs on the main thread after this method returns.
            if (pageTwoRequested) {
                showList();
            } else {
                new PageDownload().execute("http://www.audio-archive.example/audio/page/2/");
                pageTwoRequested = true;
            }


        }
    }

    /**
     * False until page two has been requested.
     */
    boolean pageTwoRequested = false;
}
