/*
 * Robolectric tests for the Ra activity, whose list rows are YouTube player views, and YoutubeTest
 * reuses readyPlayer. readyPlayer reports a network to each registered callback, runs the main
 * looper, follows first children down to the WebView and fires the bridge's ready signals as the
 * page script would. The test then reads the last URL that WebView loaded, which must carry the
 * command for the row's video.
 */
package pelviren.granth.audios.yt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import pelviren.granth.audios.R;

@RunWith(RobolectricTestRunner.class)
public class RaTest {
    /** The player's web view, after its page has reported the player ready. */
    static WebView readyPlayer(View view) {
        // the device reports its network, as it does to every new default-network callback
        ConnectivityManager cm = view.getContext().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (!(view instanceof WebView)) view = ((ViewGroup) view).getChildAt(0);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf((WebView) view).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // Runs what the ready signals posted to the main looper before callers read the loaded
        // URL.
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) view;
    }

    @Test
    public void eachRowIsAPlayerGivenItsVideo() {
        Ra ra = Robolectric.buildActivity(Ra.class).setup().get();
        RecyclerView list = ra.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        YouTubePlayerView first = (YouTubePlayerView) list.getChildAt(0);
        String loaded = shadowOf(readyPlayer(first)).getLastLoadedUrl();
        // cueVideo, not loadVideo, means the first row's video is queued without playing, and the
        // URL itself is the failure message.
        assertTrue(loaded, loaded.contains("cueVideo") && loaded.contains("uzp8lV3OnEE"));

        // Only the second back press may finish the activity.
        ra.onBackPressed();
        assertFalse(ra.isFinishing());
        ra.onBackPressed();
        assertTrue(ra.isFinishing());
    }
}
