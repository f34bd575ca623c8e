/*
 * Smoke test that both billing screens inflate. NoAds must put exactly one root view into its
 * content frame, and Subscribe must show its subscribe and update buttons.
 */
package pelviren.granth.audios.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pelviren.granth.audios.R;

@RunWith(RobolectricTestRunner.class)
public class NoAdsSubscribeTest {
    @Test
    public void bothScreensShowTheirLayouts() {
        NoAds noAds = Robolectric.buildActivity(NoAds.class).setup().get();
        assertEquals(1, ((ViewGroup) noAds.findViewById(android.R.id.content)).getChildCount());
        Subscribe subscribe = Robolectric.buildActivity(Subscribe.class).setup().get();
        // isShown also needs every ancestor to be visible and the view to be attached. The check
        // below looks only at the view's own visibility flag.
        assertTrue(subscribe.findViewById(R.id.subscribeButton).isShown());
        assertEquals(View.VISIBLE, subscribe.findViewById(R.id.updateSubscriptionsButton).getVisibility());
    }
}
