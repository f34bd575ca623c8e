package pelviren.granth.audios.downloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import pelviren.granth.audios.R;
import pelviren.granth.audios.Splash;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadTestTest.SystemDownloadManager.class)
public class DownloadTestTest {
    /**
     * Robolectric's DownloadManager answering queries as the system does: every column readable
     * as any number type, the size -1 until the download starts (one download at a time here).
     */
    @Implements(DownloadManager.class)
    public static class SystemDownloadManager extends ShadowDownloadManager {
        private final List<DownloadManager.Request> enqueued = new ArrayList<>();

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            shadowOf(request).setTotalSize(-1);
            enqueued.add(request);
            return super.enqueue(request);
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            for (DownloadManager.Request r : enqueued) {
                ShadowRequest request = shadowOf(r);
                cursor.addRow(new Object[] {request.getStatus(), request.getBytesSoFar(), request.getTotalSize()});
            }
            return cursor;
        }
    }

    @Test
    public void downloadsShowingProgressThenKeepsTheUrlAndOpensSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://downloads.example/audio/01-Jap-Ji-Sahib.mp3";
        DownloadTest screen = Robolectric.buildActivity(DownloadTest.class, new Intent(app, DownloadTest.class)
                .putExtra("NAME_FILE", "Jap Ji Sahib").putExtra("URL_TO_DOWNLOAD", url)).setup().get();
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(screen.downloadID));
        assertEquals(url, request.getUri().toString());

        request.setTotalSize(2000);
        request.setBytesSoFar(2000);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        for (int i = 0; i < 500 && screen.downloading; i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", ((TextView) screen.findViewById(R.id.text)).getText().toString());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadID));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(url, false));
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
