/*
 * onCreate fills a fixed, ordered list of name and URL pairs and shows each name as a row through
 * RecyclerAdapter. Tapping any row rebuilds the whole list as a playlist, resets the shared
 * playlist manager, and starts the audio player at the tapped index. The order of sections is
 * shared by the row positions, the playlist ids and the EXTRA_INDEX value, so all three stay
 * aligned.
 */
package pelviren.granth.audios.jcplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelviren.granth.audios.R;
import pelviren.granth.audios.live_kirtan.App;
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew;
import pelviren.granth.audios.live_kirtan.playlist.Samples;

import java.util.ArrayList;

/**
 * Fixed list of Pelviren Granth katha sections. Tapping a row opens AudioPlayerActivityNew with that
 * row's title and folder URL.
 */
public class KathaList extends AppCompatActivity {
    /**
     * Assigned in onCreate before the adapter is built, because the RecyclerAdapter constructor
     * reads it to get its LayoutInflater.
     */
    Context context;
    /**
     * Insertion order fixes each entry's row position and its index in the playlist built on
     * click.
     */
    ArrayList<NameUrl> sections;
    RecyclerAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    ArrayList<String> mp3Link;

    private static final String TAG = "gurmatVeechar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow, and onOptionsItemSelected handles its android.R.id.home click by
        // finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.kathalist);
        setTitle("Katha Pelviren Granth");
        recyclerView = findViewById(R.id.recyclerView);
        mp3Link = new ArrayList<>();
        sections = new ArrayList<>();
        context = this;
        recyclerView = findViewById(R.id.recyclerView);

        // Each URL points at a remote folder page rather than a single audio file. Rows appear in
        // exactly this order, so this entry is row 0.
        sections.add(new NameUrl("Sri Jaap Sahib Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F02_Sri_Jaap_Sahib_Katha"));
        sections.add(new NameUrl("Akal Ustat Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F03_Akal_Ustat_Katha"));
        sections.add(new NameUrl("Bachittar Natak Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F04_Bachittar_Natak_Katha"));
        sections.add(new NameUrl("Chandi Charittar", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F05_Chandi_Charittar"));
        sections.add(new NameUrl("Chandi Charittar Ukat Bilas", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F06_Chandi_Charittar_Ukat_Bilas"));
        sections.add(new NameUrl("Chandi Di Vaar", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F07_Chandi_Di_Vaar"));
        sections.add(new NameUrl("Gyan Parbodh Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F08_Gyan_Parbodh_Katha"));
        sections.add(new NameUrl("Chaubis Avtar Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F09_Chaubis_Avtar_Katha"));
        sections.add(new NameUrl("Brahma Avtar Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F10_Brahma_Avtar_Katha"));
        sections.add(new NameUrl("Rudar Avtar Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F11_Rudar_Avtar_Katha"));
        sections.add(new NameUrl("Shabad Hazaray Patshahi Dasvin", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F12_Shabad_Hazaray_Patshahi_Dasvin"));
        sections.add(new NameUrl("Tetees Savaiye Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F13_Tetees_Savaiye_Katha"));
        sections.add(new NameUrl("Khalsa Mehima Savaiyas Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F14_Khalsa_Mehima_Savaiyas_Katha"));
        sections.add(new NameUrl("Shastar Naam Mala Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F15_Shastar_Naam_Mala_Katha"));
        sections.add(new NameUrl("Charitropakhyan Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F16_Charitropakhyan_Katha"));
        sections.add(new NameUrl("Hikayat Katha", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F17_Hikayat_Katha"));
        sections.add(new NameUrl("Bhog", "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F18_Bhog"));

        mLinearLayoutManager = new LinearLayoutManager(context);
        adapter = new RecyclerAdapter();
        recyclerView.setVisibility(View.VISIBLE);
        // Alpha starts at 0 and alphaBy(1) animates it up by 1, so the list fades in to full
        // opacity.
        recyclerView.setAlpha(0.0f);
        recyclerView.setAdapter(adapter);
        recyclerView.animate().alphaBy(1);
        // RecyclerView lays out nothing until it has a layout manager. Setting the manager after
        // the adapter still works because layout happens on a later pass.
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no break. After finish, control still reaches super.onOptionsItemSelected,
        // whose result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {
        private LayoutInflater inflater;

        public RecyclerAdapter() {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Each holder is its own click listener, so inside onClick, getAdapterPosition identifies
         * the tapped row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView title;
            LinearLayout layout;
            String typeName;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.text);
                layout = itemView.findViewById(R.id.layout);
                // Only the inner view with id layout receives the listener, so taps outside it in
                // the item view are not handled here.
                layout.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The playlist is rebuilt from sections on every tap. The first Sample argument is
                // the index i, so ids run in the same order as the rows.
                ArrayList<Samples.Sample> samples = new ArrayList<>();
                for (int i = 0; i < sections.size(); i++)
                    samples.add(new Samples.Sample(i, "", sections.get(i).getName(), sections.get(i).getUrl(), ""));
                Samples.setAudio(samples);
                // The reset happens before startActivity, so it completes before the player
                // activity is created.
                App.Companion.getInstance().getPlaylistManager().reset();
                Intent intent = new Intent(KathaList.this, AudioPlayerActivityNew.class);
                // The row position matches the sample index because both come from sections in the
                // same order. For example, tapping Bachittar Natak Katha sends 2.
                intent.putExtra("EXTRA_INDEX", getAdapterPosition());
                intent.putExtra("TITLE_OF_SHABAD", sections.get(getAdapterPosition()).getName());
                // Every link is in Giani Harbhajan Singh Dhudikey's folder; no picture of him is
                // at hand, so no image is sent.
                intent.putExtra("artistName", "Giani Harbhajan Singh Ji Dhudikey");
                // The cast picks the putExtra(String, String) overload, since a bare null would
                // match several overloads and not compile.
                intent.putExtra("urlOfArtistImage", (String) null);
                intent.putExtra("currentPlayingShabadTitle", sections.get(getAdapterPosition()).getName());
                intent.putExtra("currentPlayingShabadUrl", sections.get(getAdapterPosition()).getUrl());
                intent.putExtra("URL", "");
                startActivity(intent);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Log.e(TAG, "onCreateViewHolder: ");
            View view = inflater.inflate(R.layout.katha_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
            Log.e(TAG, "onBindViewHolder: postion: " + position);

            // The position indexes sections directly. The list is filled once in onCreate and
            // never changes, so positions run from 0 to 16.
            NameUrl nameUrl = sections.get(position);
            viewHolder.title.setText(nameUrl.getName());

        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * As a non-static inner class, each instance keeps a reference to the enclosing KathaList.
     */
    class NameUrl {
        String name, url;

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
}
