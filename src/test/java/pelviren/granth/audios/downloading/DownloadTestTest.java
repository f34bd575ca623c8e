package pelviren.granth.audios.downloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pelviren.granth.audios.HostDownloadManager;
import pelviren.granth.audios.R;
import pelviren.granth.audios.Splash;
import pelviren.granth.audios.TestHost;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostDownloadManager.class)
public class DownloadTestTest {
    @Test
    public void downloadsShowingProgressThenKeepsTheUrlAndOpensSplash() throws InterruptedException {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://downloads.example/audio/01-Jap-Ji-Sahib.mp3";
        DownloadTest screen = Robolectric.buildActivity(DownloadTest.class, new Intent(app, DownloadTest.class)
                .putExtra("NAME_FILE", "Jap Ji Sahib").putExtra("URL_TO_DOWNLOAD", url)).setup().get();
        assertEquals(url, shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(screen.downloadID))
                .getUri().toString());

        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100%", ((TextView) screen.findViewById(R.id.text)).getText().toString());

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(url, false));
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
