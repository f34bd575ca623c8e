/*
 * Robolectric test for the youtube activity, which has a player view and a separate list: it
 * readies the player with RaTest.readyPlayer, clicks the second list row, runs the main looper and
 * expects the player's last loaded URL to load, not just cue, the tapped video.
 */
package pelviren.granth.audios.yt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelviren.granth.audios.R;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {
    @Test
    public void tapPlaysTheTappedVideoInTheReadyPlayer() {
        youtube activity = Robolectric.buildActivity(youtube.class).setup().get();
        WebView player = RaTest.readyPlayer(activity.findViewById(R.id.youtube_player_view));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(player).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("loadVideo") && loaded.contains("fTJwyW6uzAA"));
    }
}
