/*
 * Covers the fixed 19-track list. Typing in the search box narrows the rows, and a tapped row is
 * handed to the audio player. The volume buttons step the music stream and move the volume seek
 * bar with it. The first test builds the player from the list's recorded intent and reads the
 * playing item from the app-wide playlist manager.
 */
package pelviren.granth.audios.live_kirtan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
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
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew;
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager;

@RunWith(RobolectricTestRunner.class)
public class ListGuruGobindSinghAudiosTest {
    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void searchedRowPlaysInThePlayer() {
        ListGuruGobindSinghAudios list = Robolectric.buildActivity(ListGuruGobindSinghAudios.class).setup().get();
        // The total label counts every track before any search.
        assertEquals("Total: 19", ((TextView) list.findViewById(R.id.total)).getText().toString());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("- 12");
        // The filter applies as the text changes, with no button press. "- 12" leaves only track
        // 12, so row 0 is that track.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ListingTest.row(rows, 0).findViewById(R.id.layout).performClick();

        // The list only records an intent here; building the player from it is what starts
        // playback.
        Robolectric.buildActivity(AudioPlayerActivityNew.class, shadowOf(list).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistManager manager = App.Companion.getInstance().getPlaylistManager();
        assertEquals(PlaybackState.PLAYING, manager.getCurrentPlaybackState());
        assertEquals("Guru Gobind Singh - 12", manager.getCurrentItem().getTitle());
    }

    @Test
    public void clearingTheSearchShowsEveryTrackAndVolumeStepsTheMusicStream() {
        ListGuruGobindSinghAudios list = Robolectric.buildActivity(ListGuruGobindSinghAudios.class).setup().get();
        EditText search = list.findViewById(R.id.searchEditText);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        search.setText("- 12");
        assertEquals(1, rows.getAdapter().getItemCount());
        // Empty text restores all 19 rows rather than matching nothing.
        search.setText("");
        assertEquals(19, rows.getAdapter().getItemCount());

        AudioManager audio = list.getSystemService(AudioManager.class);
        // Starting from a known volume of 5 makes each press a one-step change, to 6 and back to
        // 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        list.findViewById(R.id.volume_up).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The seek bar is moved to the new volume along with the stream.
        assertEquals(6, ((SeekBar) list.findViewById(R.id.discrete_seekbar)).getProgress());
        list.findViewById(R.id.volume_down).performClick();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
