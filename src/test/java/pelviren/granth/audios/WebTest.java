/*
 * Tests the web activity's paged reader. firstRun starts it on a fresh install, waits until the
 * downloaded text fills R.id.text, moves one page forward, destroys it, and returns a second
 * instance. That second instance must find its place and its text stored rather than in memory.
 * click presses bottomLayout buttons by label. The last test calls the Room DAO directly to check
 * that insertAng replaces an existing row.
 */
package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import android.preference.PreferenceManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;
import pelviren.granth.audios.db.roomdb.PelvirenGranthAng;
import pelviren.granth.audios.db.roomdb.PelvirenGranthDao;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Before
    public void setUp() {
        // Provides the local server and the firebase file before web starts its first-run
        // download.
        TestHost.start();
    }

    /** First run downloads allinone.txt into Room and shows Ang 1; the next run reads Room. */
    private web firstRun() throws InterruptedException {
        // setup() runs onCreate through onResume. The download finishes later, off the main
        // thread.
        ActivityController<web> first = Robolectric.buildActivity(web.class).setup();
        TextView text = first.get().findViewById(R.id.text);
        // Polls for up to 200 × 50 ms = 10 s. Each pass idles the main looper so posted results
        // reach the TextView, and the loop stops as soon as any text appears.
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ਅੰਗ ੧", text.getText().toString());
        click(first.get(), "Next");
        assertEquals("ਅੰਗ ੨", text.getText().toString());
        // A full teardown, so the instance returned next cannot reuse state from this one.
        first.pause().stop().destroy();
        return Robolectric.buildActivity(web.class).setup().get();
    }

    /**
     * Clicks every Button in bottomLayout whose label matches exactly. Other child views are
     * ignored, and an unknown label clicks nothing.
     */
    private static void click(web activity, String label) {
        ViewGroup bottom = activity.findViewById(R.id.bottomLayout);
        for (int i = 0; i < bottom.getChildCount(); i++) {
            View v = bottom.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(label)) v.performClick();
        }
    }

    @Test
    public void firstRunDownloadsThenLaterRunKeepsThePlace() throws Exception {
        // Checks that the flag starts false, so firstRun really goes through the download path
        // instead of reading a stored copy.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("savedPelvirenGranth", false));
        web later = firstRun();
        // The second instance opens at Ang 2, where the first one stopped.
        assertEquals("ਅੰਗ ੨", ((TextView) later.findViewById(R.id.text)).getText().toString());
        ((EditText) later.findViewById(R.id.angNumber)).setText("10");
        click(later, "Go");
        assertEquals("ਅੰਗ ੧੦", ((TextView) later.findViewById(R.id.text)).getText().toString());
        // The first back press must leave the activity open, and only the second finishes it.
        later.onBackPressed();
        assertFalse(later.isFinishing());
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void previousAndNextStayWithinThePieces() throws Exception {
        web later = firstRun();
        TextView text = later.findViewById(R.id.text);
        // From Ang 2, the first Previous reaches Ang 1 and the second must stay there, which tests
        // the lower bound.
        click(later, "Previous");
        click(later, "Previous");
        assertEquals("ਅੰਗ ੧", text.getText().toString());
        ((EditText) later.findViewById(R.id.angNumber)).setText("1425");
        click(later, "Go");
        // Go to 1425, then one Next reaches 1426 and the second must stay at 1426, which tests the
        // upper bound.
        click(later, "Next");
        click(later, "Next");
        assertEquals("ਅੰਗ ੧੪੨੬", text.getText().toString());
    }

    @Test
    public void goReachesTheLastPiece() throws Exception {
        // 1426 is the highest number Go accepts, and it must show the last piece.
        web later = firstRun();
        ((EditText) later.findViewById(R.id.angNumber)).setText("1426");
        click(later, "Go");
        assertEquals("ਅੰਗ ੧੪੨੬", ((TextView) later.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void anAngSavedAgainUnderItsNumberReplacesTheStoredOne() {
        // Drops the cached database singleton, so getInstance builds a new one for this test's
        // application.
        AppDatabaseRoom.destroyInstance();
        PelvirenGranthDao dao = AppDatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).userDao();
        PelvirenGranthAng ang = new PelvirenGranthAng();
        ang.angNo = 7;
        ang.angData = "old";
        dao.insertAng(ang);
        ang.angData = "new";
        // A second insert with the same angNo 7 must replace the stored row rather than add a
        // second one or fail, so loadAng returns "new".
        dao.insertAng(ang);
        assertEquals("new", dao.loadAng(7));
    }
}
