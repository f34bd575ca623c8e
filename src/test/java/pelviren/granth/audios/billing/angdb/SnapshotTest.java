package pelviren.granth.audios.billing.angdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.billing.AngDB;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;
import pelviren.granth.audios.db.roomdb.PelvirenGranthDao;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    @Before
    public void setUp() {
        TestHost.start();
        AppDatabaseRoom.destroyInstance();
    }

    /** Types the text and taps the button. */
    private static void hit(Snapshot snapshot, String typed) {
        ((EditText) snapshot.findViewById(R.id.filled)).setText(typed);
        // The button is found by position: it is child 1 of the layout's root, so reordering the
        // layout changes which view is tapped.
        ViewGroup root = (ViewGroup) ((ViewGroup) snapshot.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
    }

    @Test
    public void typedAngIsPulledFromFirebaseIntoRoom() {
        Snapshot snapshot = Robolectric.buildActivity(Snapshot.class).setup().get();
        hit(snapshot, "2");
        // Delivers the callbacks posted to the main thread, so the toast and dialog state below
        // are final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Data inserted to Local DB", ShadowToast.getTextOfLatestToast());
        assertFalse(snapshot.progressDialog.isShowing());
        assertEquals("Ang 2, second line.",
                AppDatabaseRoom.getInstance(snapshot).userDao().allList("2").get(1).getEnglishTranslation());
    }

    @Test
    public void emptyOrNonNumericTextFetchesNothing() {
        Snapshot snapshot = Robolectric.buildActivity(Snapshot.class).setup().get();
        hit(snapshot, "");
        hit(snapshot, "two");
        // The progress dialog is created only when a fetch starts, so null shows that neither ""
        // nor "two" started one.
        assertNull(snapshot.progressDialog);
    }

    @Test
    public void aLineSavedAgainReplacesTheStoredOne() {
        PelvirenGranthDao dao = AppDatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).userDao();
        AngDB line = new AngDB();
        // A second insert with the same page id "9_0" must replace the first, so Ang 9 still has
        // one line and it reads "new".
        line.setPageId("9_0");
        line.setAngNo("9");
        line.setEnglishTranslation("old");
        dao.insertLine(line);
        line.setEnglishTranslation("new");
        dao.insertLine(line);
        assertEquals(1, dao.isAngExists("9"));
        assertEquals("new", dao.allList("9").get(0).getEnglishTranslation());
    }
}
