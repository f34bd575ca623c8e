/*
 * Opens the promotion screen with the four extras the receiver passes. It checks that the title
 * and description are shown and that the image loads. It then checks that install opens the store
 * page for the promoted package and finishes the screen.
 */
package pelviren.granth.audios.for_noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;

@RunWith(RobolectricTestRunner.class)
public class NewAppAdTest {
    @Before
    public void host() {
        TestHost.start();
    }

    @Test
    public void showsThePromotedAppAndInstallOpensTheStore() throws InterruptedException {
        Intent promotion = new Intent(RuntimeEnvironment.getApplication(), NewAppAd.class)
                .putExtra("packageApp", "example.other.app")
                .putExtra("titleApp", "Other App")
                .putExtra("descriptionApp", "Another app")
                .putExtra("imageApp", "https://firebasestorage.googleapis.com/promo/app.png");
        NewAppAd ad = Robolectric.buildActivity(NewAppAd.class, promotion).setup().get();
        assertEquals("Other App", ((TextView) ad.findViewById(R.id.title)).getText().toString());
        assertEquals("Another app", ((TextView) ad.findViewById(R.id.description)).getText().toString());
        ImageView image = ad.findViewById(R.id.imageView);
        // The image loads asynchronously, so the loop polls up to 500 times with 20 ms sleeps,
        // about 10 seconds. It drains the main looper each time so a posted result can reach the
        // view.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        // Calls the install handler directly with a null view; the test expects it to work without
        // one.
        ad.install(null);
        Intent store = shadowOf(ad).getNextStartedActivity();
        // The store link ends with the packageApp extra, so the promoted package decides which
        // page opens.
        assertEquals("https://play.google.com/store/apps/details?id=example.other.app", store.getDataString());
        assertTrue(ad.isFinishing());
    }
}
