/*
 * Shows a fixed list of recorded sections as tappable rows and hands the chosen one to the audio
 * player screen. onCreate fills sections with seventeen name and link pairs in display order, then
 * builds the adapter, which reads that list for its row count and titles. Each row's holder
 * listens for taps on its layout and, at tap time, reads the row's position and the matching
 * sections entry to fill the extras of an intent that starts AudioPlayerActivityNew. The up arrow
 * in the action bar closes the screen.
 */
package centra.com.bhaiharcharansingh.jcplayer;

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

import centra.com.bhaiharcharansingh.R;
import centra.com.bhaiharcharansingh.live_kirtan.audio.AudioPlayerActivityNew;

import java.util.ArrayList;

public class KathaList extends AppCompatActivity {


    /**
     * Tag for the adapter's log calls when rows are created and bound.
     */
    private static final String TAG = "gurmatVeechar";
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    /**
     * The activity itself, set in onCreate; the adapter constructor reads it, so it must be set
     * before the adapter is built.
     */
    Context context;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row data for the list, read by the adapter for its count and titles and by each holder on a
     * tap; an entry's index is its row position.
     */
    ArrayList<NameUrl> sections;
    ArrayList<String> mp3Link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.kathalist);

        setTitle("Katha Pelviren Granth");
        recyclerView = findViewById(R.id.recyclerView);
        mp3Link = new ArrayList<>();
        sections = new ArrayList<>();
        // Must come before the adapter is built below, since its constructor calls
        // LayoutInflater.from(context).
        context = KathaList.this;
        recyclerView = findViewById(R.id.recyclerView);
        // Each link is a page address whose query value is a percent-encoded folder path (%2F is a
        // slash, %28 and %29 are parentheses); the order of these adds fixes both the row order
        // and the index sent on a tap.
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
        // Built with only a context, this manager lays the rows out in one vertical column.
        mLinearLayoutManager = new LinearLayoutManager(context);
        // The adapter reads sections directly, so the list must be filled before the adapter
        // is attached.
        adapter = new RecyclerAdapter();
        recyclerView.setVisibility(View.VISIBLE);
        // The list starts fully transparent and alphaBy(1.0f) raises alpha by one, from 0 to 1, so
        // it fades in.
        recyclerView.setAlpha(0.0f);
        recyclerView.setAdapter(adapter);
        recyclerView.animate().alphaBy(1.0f);
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the up arrow; the call still falls through to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, non-static class, so it reads the activity's sections and context fields directly;
     * taps are handled in the view holder, not in this class's own onClick.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {

        private LayoutInflater inflater;

        public RecyclerAdapter() {
            // Inflater taken from the activity context, so inflated rows use the activity's theme.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Log.e(TAG, "onCreateViewHolder: ");

            // Passing parent with attachToRoot false lets the row's layout parameters from XML
            // apply while RecyclerView attaches the view itself.
            View view = inflater.inflate(R.layout.katha_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Position indexes sections directly; getItemCount keeps it within range.
            Log.e(TAG, "onBindViewHolder: postion: " + position);


            // For example, position 3 reads the entry named "Chandi Charittar".
            NameUrl nameUrl = sections.get(position);

            // Only the name is shown; the link is read from sections when the row is tapped.
            holder.title.setText(nameUrl.getName());


        }


        @Override
        public int getItemCount() {
            // Seventeen rows, as filled in onCreate.
            return sections.size();
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Inner class of the adapter, so it can build an intent from KathaList.this and read
         * sections.
         */
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout layout;
            TextView title;
            String typeName;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.text);
                layout = itemView.findViewById(R.id.layout);
                // Bound once when the holder is created; because onClick reads the position at tap
                // time, a recycled holder still opens the row it currently shows.
                layout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Opens the player screen with extras taken from the tapped row's sections entry.
                Intent intent = new Intent(KathaList.this, AudioPlayerActivityNew.class);
                // The adapter position is the row's index in sections, e.g. 0 for "Sri Jaap
                // Sahib Katha" and 16 for "Bhog", the last of the 17 entries.
                intent.putExtra("EXTRA_INDEX", getAdapterPosition());
                // Title and link are read from sections at the adapter position. This lines
                // up because the list is filled only in onCreate and never changes afterwards.
                intent.putExtra("TITLE_OF_SHABAD", sections.get(getAdapterPosition()).getName());
                // Artist name and image are the same for every row; only the title and link vary.
                // Every link is in Giani Harbhajan Singh Dhudikey's folder; no picture of him is
                // at hand, so no image is sent (null, which image loaders take as "none").
                intent.putExtra("artistName", "Giani Harbhajan Singh Ji Dhudikey");
                intent.putExtra("urlOfArtistImage", (String) null);
                // Carries the same title as TITLE_OF_SHABAD, under a second key.
                intent.putExtra("currentPlayingShabadTitle", sections.get(getAdapterPosition()).getName());
                // The section's link as stored in sections, a page address with no .mp3 ending.
                intent.putExtra("currentPlayingShabadUrl", sections.get(getAdapterPosition()).getUrl());
                intent.putExtra("URL", "");
                startActivity(intent);

            }
        }

    }

    /**
     * Pairs a row's display name with its link; both are set at construction in onCreate and only
     * read afterwards in this screen.
     */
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

}
