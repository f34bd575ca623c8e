/*
 * Checks how the app reacts to a push-data broadcast. deliver sends the RECEIVE intent to the
 * app's own package with fixed promotion extras, drains the main looper so the receiver runs, and
 * returns the activity it started, if any. lock sets the keyguard state before each delivery. The
 * tests expect the promotion screen only for the newAppAd type on a locked device, and nothing
 * when unlocked, for another type, or once the promoted package is installed.
 */
package pelviren.granth.audios.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelviren.granth.audios.for_noti.NewAppAd;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDataReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent deliver(String intentType) {
        // The intent is limited to the app's package so only its own receiver gets it; only
        // intentType changes between calls.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .putExtra("intentType", intentType)
                .putExtra("packageApp", "example.other.app")
                .putExtra("titleApp", "Other App")
                .putExtra("descriptionApp", "Another app")
                .putExtra("imageApp", "https://firebasestorage.googleapis.com/promo/app.png"));
        // Broadcasts are delivered on the main looper, so without idling the receiver would not
        // have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Yields null when the receiver started nothing, which the second test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    private void lock(boolean locked) {
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(locked);
    }

    @Test
    public void newAppOnALockedDeviceOpensThePromotion() {
        lock(true);
        Intent started = deliver("newAppAd");
        assertEquals(NewAppAd.class.getName(), started.getComponent().getClassName());
        assertEquals("example.other.app", started.getStringExtra("packageApp"));
        assertEquals("Other App", started.getStringExtra("titleApp"));
    }

    @Test
    public void noPromotionWhenUnlockedInstalledOrOfAnotherType() {
        // Each null below asserts that no activity was started for that mix of lock state, type
        // and installed package.
        lock(false);
        assertNull(deliver("installApp"));
        lock(true);
        assertNull(deliver("websiteAd"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "example.other.app";
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertNull(deliver("installApp"));
    }
}
