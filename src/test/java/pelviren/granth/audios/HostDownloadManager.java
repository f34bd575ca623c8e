/*
 * enqueue records the request, lets the parent shadow assign its id and starts a thread that runs
 * fetch. fetch writes total size, status and bytes so far into the request's shadow, and query
 * reads those same shadows back, so a poll made mid-download sees progress. Completion is posted
 * to the main looper, so the broadcast arrives only when a test idles that looper.
 */
package pelviren.granth.audios;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The host's DownloadManager for tests and the start command: Robolectric's records requests and
 * fetches nothing. This one fetches each request's URI on a thread (the local server answers),
 * saves the bytes at the request's destination (making its folders), answers queries as the
 * system does (every column readable as any number type, the size -1 until known) and broadcasts
 * ACTION_DOWNLOAD_COMPLETE when done.
 */
@Implements(DownloadManager.class)
public class HostDownloadManager extends ShadowDownloadManager {
    /**
     * Kept in enqueue order. query returns one row per request ever enqueued, whatever filters the
     * Query holds, and rows are never removed.
     */
    private final List<DownloadManager.Request> enqueued = new ArrayList<>();

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // Set before the thread starts, so a query made before the connection opens already sees a
        // size of -1.
        shadowOf(request).setTotalSize(-1);
        enqueued.add(request);
        long id = super.enqueue(request);
        new Thread(() -> fetch(id, shadowOf(request))).start();
        return id;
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

    private static void fetch(long id, ShadowRequest request) {
        try {
            URLConnection connection = new URL(request.getUri().toString()).openConnection();
            // getContentLengthLong gives -1 when the response has no length, so the size can stay
            // unknown for the whole download.
            request.setTotalSize(connection.getContentLengthLong());
            request.setStatus(DownloadManager.STATUS_RUNNING);
            byte[] buffer = new byte[256];
            long done = 0;
            File file = new File(request.getDestination().getPath());
            // FileOutputStream does not create missing folders, so without this a fresh
            // destination path would fail to open.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // read returns -1 at end of stream. Progress is updated after every chunk of at
                // most 256 bytes, so a query can see a partial count.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    request.setBytesSoFar(done += n);
                }
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
    }
}
