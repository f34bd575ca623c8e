/*
 * Opens the katha list, checks it holds 17 rows and taps the fourth. The resulting intent is then
 * fed into the audio player, to check which artist extras are passed and which section becomes the
 * playlist's current item.
 */
package pelviren.granth.audios.jcplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.live_kirtan.App;
import pelviren.granth.audios.live_kirtan.ListingTest;
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew;

@RunWith(RobolectricTestRunner.class)
public class KathaListTest {
    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void tapPlaysTheTappedSection() {
        KathaList katha = Robolectric.buildActivity(KathaList.class).setup().get();
        RecyclerView rows = katha.findViewById(R.id.recyclerView);
        assertEquals(17, rows.getAdapter().getItemCount());
        // Position 3 is the fourth row; ListingTest.row lays the RecyclerView out first so that
        // row's view holder exists.
        ListingTest.row(rows, 3).findViewById(R.id.layout).performClick();

        Intent started = shadowOf(katha).getNextStartedActivity();
        // the links are Giani Harbhajan Singh Dhudikey's: no other speaker's name or picture
        assertEquals("Giani Harbhajan Singh Ji Dhudikey", started.getStringExtra("artistName"));
        // No artist image extra is sent, so the player receives null for it.
        assertNull(started.getStringExtra("urlOfArtistImage"));
        // Building the player from the recorded intent is what hands the tapped section to the
        // app-wide playlist manager.
        Robolectric.buildActivity(AudioPlayerActivityNew.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chandi Charittar", App.Companion.getInstance().getPlaylistManager().getCurrentItem().getTitle());
    }
}
