/*
 * Tests the main listing screen. On a first run it shows the remote audios, saves them to the
 * local SQLite database and sets the insertion flag; later runs read that cache instead. Helpers
 * open the screen, lay out a RecyclerView so a row's view exists, and pre-fill the cache with
 * named rows. Other tests cover search, the volume buttons, the mini player shown once something
 * has played, and the back dialog while playing. Other test classes reuse row.
 */
package pelviren.granth.audios.live_kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import pelviren.granth.audios.NameIndex;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.db.AppDatabaseSqlite;
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew;
import pelviren.granth.audios.live_kirtan.playlist.Samples;

@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    @Before
    public void setUp() {
        TestHost.start();
    }

    /**
     * Idling after setup lets loading posted to the main looper finish before counts or rows are
     * read.
     */
    private static Listing open() {
        ActivityController<Listing> controller = Robolectric.buildActivity(Listing.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Rows are bound only after measure and layout. A fixed 480 by 2000 pixel area is tall enough
     * for the rows the tests tap; an unbound row would make findViewHolderForAdapterPosition
     * return null and itemView throw.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void cache(String... names) {
        // Writes to ApplicationNew.db at version 1, the database the later open() is expected to
        // read.
        AppDatabaseSqlite db = new AppDatabaseSqlite(RuntimeEnvironment.getApplication(), "ApplicationNew.db", null, 1);
        for (String name : names) {
            NameIndex n = new NameIndex();
            n.setName(name);
            // The URL comes from the name with spaces turned to underscores, e.g. Anand Sahib gets
            // Anand_Sahib.mp3.
            n.setUrl("http://downloads.example/audio/" + name.replace(' ', '_') + ".mp3");
            db.insertShabad(n);
        }
        // Setting insertion marks the cache as filled, so the next open reads these rows instead
        // of the remote list. commit writes synchronously, so the flag is stored before the
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("insertion", true).commit();
    }

    @Test
    public void firstRunListsTheFirebaseAudiosAndATapStartsThePlayerAtThatRow() {
        Listing listing = open();
        RecyclerView list = listing.findViewById(R.id.recyclerView);
        assertEquals("Total: 3", ((TextView) listing.findViewById(R.id.total)).getText().toString());
        assertEquals("Sample Kirtan 2", ((TextView) row(list, 1).findViewById(R.id.name)).getText().toString());

        row(list, 1).findViewById(R.id.layout).performClick();
        Intent started = shadowOf(listing).getNextStartedActivity();
        assertEquals(AudioPlayerActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("EXTRA_INDEX", -1));
        // The tap passes only the index; the player looks the track up in Samples, whose entry 1
        // holds the second URL.
        assertEquals("http://downloads.example/audio/2.mp3", Samples.getAudio().get(1).getMediaUrl());
    }

    @Test
    public void firstRunCachesTheListAndALaterRunReadsTheCache() {
        open();
        // Three rows are saved on the first run, matching the Total: 3 of the remote list.
        assertEquals(3, new AppDatabaseSqlite(RuntimeEnvironment.getApplication()).getShabads().size());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("insertion", false));

        // One extra row makes the second open show Total: 4, which shows it read the database and
        // not the remote list.
        cache("Cached only");
        Listing later = open();
        assertEquals("Total: 4", ((TextView) later.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void savedShabadsAreInTheLikedList() {
        cache("Anand Sahib");
        // The inserted name comes back as the liked row's file name.
        assertEquals("Anand Sahib", new AppDatabaseSqlite(RuntimeEnvironment.getApplication()).getLikedShabads().get(0).getFileName());
    }

    @Test
    public void searchFiltersOnTheWholeTypedTextAndClearingShowsAll() {
        cache("Anand Sahib", "Jaap Sahib", "Japji Sahib");
        Listing listing = open();
        RecyclerView list = listing.findViewById(R.id.recyclerView);
        EditText search = listing.findViewById(R.id.searchEditText);
        // "ja" matches Jaap Sahib and Japji Sahib. Appending "a" makes the text "jaa", which
        // matches only Jaap Sahib, so the whole text is used, not just the last key.
        search.setText("ja");
        assertEquals(2, list.getAdapter().getItemCount());
        search.append("a");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Jaap Sahib", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // Clearing the search restores all three cached rows.
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void volumeButtonsStepTheMusicStream() {
        Listing listing = open();
        AudioManager audio = listing.getSystemService(AudioManager.class);
        // Starting at volume 5 makes one press land on 6 for both the stream and the seek bar.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        listing.findViewById(R.id.volume_up).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(6, ((SeekBar) listing.findViewById(R.id.discrete_seekbar)).getProgress());
    }

    @Test
    public void miniPlayerShowsWhatPlaysAndSkipsOnceSomethingHasPlayed() {
        cache("Anand Sahib", "Jaap Sahib");
        Listing first = open();
        row(first.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout).performClick();
        // The tap's intent is run through the player so the playlist manager has a current item
        // before the listing is opened again.
        Robolectric.buildActivity(AudioPlayerActivityNew.class, shadowOf(first).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Listing listing = open();
        // The panel is visible here because something has played.
        assertEquals(View.VISIBLE, listing.findViewById(R.id.panel_layout).getVisibility());
        assertEquals("Playing: Anand Sahib", ((TextView) listing.findViewById(R.id.currentPlaying)).getText().toString());
        // Next on the panel moves from the first cached entry to the second, and the label
        // follows.
        listing.findViewById(R.id.audio_player_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing: Jaap Sahib", ((TextView) listing.findViewById(R.id.currentPlaying)).getText().toString());
    }

    @Test
    public void backWhilePlayingOffersMinimizeAndStop() {
        cache("Anand Sahib");
        Listing first = open();
        row(first.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout).performClick();
        Robolectric.buildActivity(AudioPlayerActivityNew.class, shadowOf(first).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Listing listing = open();
        // Back while playing shows a dialog instead of finishing the screen.
        listing.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !listing.isFinishing());
        // Stop both halts playback and finishes the listing.
        dialog.findViewById(R.id.stop).performClick();
        assertEquals(PlaybackState.STOPPED, App.Companion.getInstance().getPlaylistManager().getCurrentPlaybackState());
        assertTrue(listing.isFinishing());
    }
}
