/*
 * Drives the LoadRagi screen against the test host started before each test. The first test polls
 * until the screen starts a Listing activity, then checks the row count and the search filter. The
 * other two tests hand the screen's AsyncTask downloads to an executor that only collects them.
 * The test then decides when each page download runs, so it can press Cancel or recreate the
 * screen in between.
 */
package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import centra.com.bhaiharcharansingh.LoadRagi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import pelviren.granth.audios.live_kirtan.Listing;

@RunWith(RobolectricTestRunner.class)
public class LoadRagiTest {
    @Before
    public void host() {
        TestHost.start();
    }

    @Test
    public void listsTheMp3sOfBothArchivePagesAndSearchesThem() throws InterruptedException {
        LoadRagi screen = Robolectric.buildActivity(LoadRagi.class).setup().get();
        Intent listing = null;
        // Polls up to 500 times, 20 ms apart (about 10 seconds), because the page downloads run on
        // background threads; each pass idles the main looper so their results get delivered. If
        // nothing starts in time, listing stays null and the next line fails with a
        // NullPointerException.
        for (int i = 0; i < 500 && listing == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            listing = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Listing.class.getName(), listing.getComponent().getClassName());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Expects 4 rows in all from the two pages the test host serves.
        assertEquals(4, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.searchEditText)).setText("sohila");
        // Idled so any result posted by the search filter reaches the adapter before the count;
        // "sohila" leaves a single row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Measured and laid out by hand, since no window does it here, so getChildAt(0) has a row
        // view to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Kirtan Sohila", ((TextView) list.getChildAt(0).findViewById(R.id.nameEng)).getText().toString());
    }

    @Test
    public void cancelOnTheWaitDialogStopsTheDownloads() {
        List<Runnable> downloads = heldDownloads();
        LoadRagi screen = Robolectric.buildActivity(LoadRagi.class).setup().get();
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runDownloads(downloads)); // page one, stopped by Cancel; page two is never asked for
        assertEquals(0, listingsStarted(screen));
    }

    @Test
    public void aTurnedScreenLeavesNoDownloadOfTheOldOne() {
        List<Runnable> downloads = heldDownloads();
        ActivityController<LoadRagi> controller = Robolectric.buildActivity(LoadRagi.class).setup();
        Dialog oldWait = ShadowDialog.getLatestDialog();
        controller.recreate(); // while page one downloads
        // The old screen's wait dialog must already be dismissed after it is destroyed.
        assertFalse(oldWait.isShowing());
        assertEquals(3, runDownloads(downloads)); // the old screen's page one (stopped), the new screen's two
        // Only the new screen starts a Listing, and its list shows all 4 rows.
        assertEquals(1, listingsStarted(controller.get()));
        assertEquals(4, ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Page downloads wait in the returned list until runDownloads runs them. */
    private static List<Runnable> heldDownloads() {
        List<Runnable> downloads = new ArrayList<>();
        // Replaces the executor used by AsyncTask under the paused looper, so execute only appends
        // each task's Runnable to the list.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        return downloads;
    }

    /** Runs the held downloads one by one, each followed by the main looper; returns how many ran. */
    private static int runDownloads(List<Runnable> downloads) {
        int ran = 0;
        // Loops until the list is empty, so a download queued while another runs (page two after
        // page one) also runs and is counted. Each run is followed by idling so its result reaches
        // the screen.
        for (; !downloads.isEmpty(); ran++) {
            downloads.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ran;
    }

    private static int listingsStarted(LoadRagi screen) {
        int started = 0;
        // Drains every started intent, so a later call counts only activities started since.
        // Intents for other activities are consumed without being counted.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(Listing.class.getName())) started++;
        }
        return started;
    }
}
