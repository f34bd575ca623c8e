/*
 * Tests DownloadTest. Given a name and a URL, it enqueues a DownloadManager request, which
 * HostDownloadManager serves from the stubs web root, and shows progress in R.id.text. When the
 * download completes it writes the file to the public Downloads folder, records the URL in default
 * preferences and starts Splash. A missing file must end the polling without any uncaught
 * exception and without recording the URL.
 */
package pelviren.granth.audios.downloading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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
import pelviren.granth.audios.live_kirtan.audio.AppConstants;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostDownloadManager.class)
public class DownloadTestTest {
    @Test
    public void downloadsShowingProgressThenKeepsTheUrlAndOpensSplash() throws InterruptedException, IOException {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://downloads.example/audio/01-Jap-Ji-Sahib.mp3";
        DownloadTest screen = Robolectric.buildActivity(DownloadTest.class, new Intent(app, DownloadTest.class)
                .putExtra("NAME_FILE", "Jap Ji Sahib").putExtra("URL_TO_DOWNLOAD", url)).setup().get();
        // The outer shadow returns the request recorded under the screen's downloadID, and the
        // inner shadow exposes its URI.
        assertEquals(url, shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(screen.downloadID))
                .getUri().toString());

        // Polls for up to 500 × 10 ms = 5 s, until the screen finishes itself.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100%", ((TextView) screen.findViewById(R.id.text)).getText().toString());
        // The saved file must match the stub byte for byte. Its path is the Downloads directory,
        // then AppConstants.SD_DIRECTORY, then the NAME_FILE extra plus ".mp3". The stub is read
        // relative to the working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/www/downloads.example/audio/01-Jap-Ji-Sahib.mp3")),
                Files.readAllBytes(Paths.get(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + AppConstants.SD_DIRECTORY + "Jap Ji Sahib.mp3")));

        // The preference key is the URL itself, set to true once the download is done.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(url, false));
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadEndsThePollingWithoutACrashAndIsNotKept() throws InterruptedException {
        TestHost.start();
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions on the polling threads would not fail the test by themselves, so a default
        // handler collects them. The finally block restores the previous handler for later tests
        // in the same JVM.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "http://downloads.example/audio/missing.mp3";
            DownloadTest screen = Robolectric.buildActivity(DownloadTest.class, new Intent(app, DownloadTest.class)
                    .putExtra("NAME_FILE", "Missing").putExtra("URL_TO_DOWNLOAD", url)).setup().get();
            // Stops when the screen clears downloading, when a crash is collected, or after 300 ×
            // 10 ms = 3 s.
            for (int i = 0; i < 300 && screen.downloading && crashes.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Compares against an empty list so that a failure prints the collected exceptions.
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertFalse(screen.downloading);
            assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(url, false));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
