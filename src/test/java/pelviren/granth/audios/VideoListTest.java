/*
 * Sets up VideoList and checks three things: the list has one row per Utils.getVideos() entry,
 * tapping row 0 starts a view intent for that video, and the WebView loads the channel's videos
 * page.
 */
package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Test
    public void listsVideosOpensOneAndShowsTheChannel() {
        VideoList activity = Robolectric.buildActivity(VideoList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The expected count comes from Utils.getVideos() itself, so adding or removing videos
        // does not break the test.
        assertEquals(Utils.getVideos().size(), list.getAdapter().getItemCount());
        assertEquals("Pelviren Granth Katha 1", ((TextView) list.getChildAt(0).findViewById(R.id.nameEng)).getText().toString());

        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // removes and returns the oldest one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the ending is checked, so the test holds whatever prefix the app builds around the
        // video id.
        assertTrue(opened.getDataString().endsWith("uzp8lV3OnEE"));

        WebView web = activity.findViewById(R.id.webView);
        // The WebView shadow records the URL given to loadUrl without loading anything, so no
        // network is needed.
        assertEquals("https://www.youtube.com/channel/UCu7xpk9fOQRs4AvYEOakBfg/videos", shadowOf(web).getLastLoadedUrl());
    }
}
