/*
 * Walks the user path from the download offer through the downloading screen to the search tab.
 * Each step takes the intent the previous screen started and checks that screen finished. setUp
 * runs AsyncTasks inline so the download completes within the test. The cancel test instead queues
 * the task and runs it only after cancel, to check that a late finish neither moves on nor sets
 * Saved.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelviren.granth.audios.TestHost;

/** Download offer -> gurbani.db download -> search form -> results -> the tapped shabad. */
@RunWith(RobolectricTestRunner.class)
public class GurbaniSearchTest {
    @Before
    public void setUp() {
        TestHost.start();
        // Runnable::run makes each AsyncTask's background work run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Each screen in the chain must finish itself as it starts the next; the intent is returned so
     * the next activity can be built from it.
     */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return i;
    }

    @Test
    public void downloadSearchAndOpenTheShabad() {
        // The click goes to the second child of the content root, the offer's download button.
        YesDownload offer = Robolectric.buildActivity(YesDownload.class).setup().get();
        ((ViewGroup) ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Downloading download = Robolectric.buildActivity(Downloading.class, next(offer, Downloading.class)).setup().get();
        // Idling delivers the download's result so Downloading can start the search tab.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity tab = Robolectric.buildActivity(SearchTab.class, next(download, SearchTab.class)).setup().get();

        List<String> found = SearchModesTest.search(tab, "Roman", "Phrase Search", "naam");
        // A phrase search for naam gives three lines; opening row 1 shows shabad 2, whose three
        // lines are read as gurmukhi / roman.
        assertEquals(Arrays.asList("Sach Naam Japahu Man Meere", "Naam Japat Man Nirmal Hoe", "Gur Sikh Sangat Naam Dhiaaeiaa"), found);
        assertEquals(Arrays.asList("pRB kI srn sdw suK pweIAY ] / Prabh Kee Saran Sadaa Sukh Paaeeai",
                "nwm jpq mn inrml hoie ] / Naam Japat Man Nirmal Hoe",
                "swD sMgiq imil hir gux gwie ]2] / Saadh Sangat Mil Har Gun Gaae"), SearchModesTest.lines(SearchModesTest.open(tab, 1, 2)));

        // once saved, the offer goes straight to the search
        next(Robolectric.buildActivity(YesDownload.class).setup().get(), SearchTab.class);
    }

    @Test
    public void cancelStopsTheDownload() {
        List<Runnable> running = new ArrayList<>();
        // Tasks are queued instead of run, so cancel is pressed while the download is still
        // pending.
        ShadowPausedAsyncTask.overrideExecutor(running::add);
        // The cancel is the progress dialog's negative button.
        Downloading download = Robolectric.buildActivity(Downloading.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        running.get(0).run(); // the download, had it been under way
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(download).getNextStartedActivity());
        // After the late run, the Saved flag is still unset.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(download).getBoolean("Saved", false));
    }
}
