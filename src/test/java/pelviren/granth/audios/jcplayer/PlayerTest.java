/*
 * Drives the Player screen, which fetches the page named by its link extra, collects the mp3 links
 * on it and lists them with titles derived from their file names. The first test waits for the
 * fetch to fill the list, then taps a row and checks that the embedded JcPlayerView plays it. The
 * second adds a link by hand and reruns only PageLinksTask's hooks to check how a dotted file name
 * becomes a title.
 */
package pelviren.granth.audios.jcplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.jean.jcplayer.view.JcPlayerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.live_kirtan.ListingTest;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A page whose listing the first test expects to hold exactly two mp3s.
     */
    static final String JAAP = "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F02_Sri_Jaap_Sahib_Katha";

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void listsThePageMp3sAndPlaysTheTappedOne() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Player.class)
                .putExtra("title", "Sri Jaap Sahib Katha").putExtra("link", JAAP);
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        RecyclerView rows = player.findViewById(R.id.recyclerView);
        // The adapter is set only once the background fetch finishes. The loop polls up to 100
        // times with 50 ms sleeps, about 5 seconds, idling the main looper so the result can be
        // delivered.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        // Titles keep a trailing space, so the expected text includes it.
        assertEquals("Sri Jaap Sahib Katha Part 2 ", ((TextView) ListingTest.row(rows, 1).findViewById(R.id.text)).getText().toString());

        ListingTest.row(rows, 1).findViewById(R.id.layout).performClick();
        // Idling lets the click's posted work start playback before isPlaying is read.
        shadowOf(Looper.getMainLooper()).idle();
        JcPlayerView jc = player.findViewById(R.id.jcplayer);
        assertTrue(jc.isPlaying());
        assertEquals("Sri Jaap Sahib Katha Part 2 ", jc.getCurrentAudio().getTitle());
    }

    @Test
    public void aLinkWithoutTheDashedFormKeepsItsFileNameAsTitle() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Player.class)
                .putExtra("title", "Katha").putExtra("link", "http://www.gurmatveechar.com/none.php");
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        RecyclerView rows = player.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the page's links as the fetch would leave them
        player.getMp3Link().add("audios/Katha/Sri_Jaap_Sahib_Katha/Sri.Jaap.Sahib.Katha.Part.3.mp3");
        // PageLinksTask is an inner class, so it is created through the player. Its hooks are
        // called directly instead of executing it, so no second fetch runs and only the list
        // building is redone.
        Player.PageLinksTask task = player.new PageLinksTask();
        task.onPreExecute();
        task.onPostExecute(null);
        // Sri.Jaap.Sahib.Katha.Part.3.mp3 loses its directories and .mp3 extension, and its dots
        // become spaces, giving "Sri Jaap Sahib Katha Part 3 ".
        assertEquals("Sri Jaap Sahib Katha Part 3 ", ((TextView) ListingTest.row(rows, 0).findViewById(R.id.text)).getText().toString());
    }
}
