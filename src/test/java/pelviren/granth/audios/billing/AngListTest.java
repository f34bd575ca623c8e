/*
 * Drives AngList. openList lays the RecyclerView out by hand so row views exist. tapRow sends a
 * real down/up touch pair to a row and returns the intent that was started. clickButton presses
 * searchLayout buttons by label. Rows are labelled from 1, but the DisplayBani started from a row
 * receives a zero-based "AngInt". DisplayBaniTest reuses openList and tapRow.
 */
package pelviren.granth.audios.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.billing.angdb.DisplayBani;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;

@RunWith(RobolectricTestRunner.class)
public class AngListTest {
    @Before
    public void setUp() {
        TestHost.start();
        // Drops the cached Room instance so this test's bookmarks and angs are stored in a
        // database built for its own application.
        AppDatabaseRoom.destroyInstance();
    }

    public static AngList openList() {
        AngList list = Robolectric.buildActivity(AngList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Forces a measure and layout into a 480 × 1600 box. Only the rows that fit become
        // children, so getChildAt indexes count from the top row shown, not from the adapter.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return list;
    }

    /** Taps row `index` of the list and returns the "AngInt" of the DisplayBani it starts. */
    public static Intent tapRow(AngList list, int index) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        View row = rows.getChildAt(index);
        // getLeft and getTop are relative to the RecyclerView, so the point lies 5 px inside the
        // row in the coordinates dispatchTouchEvent expects.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // Sends a touch sequence instead of calling performClick, so code that watches touches on
        // the RecyclerView sees a 50 ms tap at one point.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(list).getNextStartedActivity();
    }

    static void clickButton(AngList list, String label) {
        ViewGroup search = list.findViewById(R.id.searchLayout);
        for (int i = 0; i < search.getChildCount(); i++) {
            View v = search.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(label)) v.performClick();
        }
    }

    @Test
    public void rowsAndJumpBoxOpenTheirAng() {
        AngList list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // One row for each Ang, 1427 in all.
        assertEquals(1427, rows.getAdapter().getItemCount());
        assertEquals("Ang 3", ((TextView) rows.getChildAt(2)).getText().toString());
        Intent opened = tapRow(list, 2);
        assertEquals(DisplayBani.class.getName(), opened.getComponent().getClassName());
        // The row labelled "Ang 3" at index 2 sends AngInt 2, which shows the zero-based mapping.
        assertEquals(2, opened.getIntExtra("AngInt", -1));
        EditText jump = list.findViewById(R.id.angEditText);
        jump.setText("1427");
        // Pressing IME Done on the jump box with 1427 typed starts Ang 1427 as AngInt 1426.
        jump.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1426, shadowOf(list).getNextStartedActivity().getIntExtra("AngInt", -1));
        jump.setText("1428");
        // 1428 is out of range, so Go starts nothing and only shows the range toast.
        clickButton(list, "Go");
        assertEquals("Please input digit in between 1 and 1427.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkSavedInAnAngIsLoadedFromTheList() throws Exception {
        AngList list = openList();
        // Builds DisplayBani from the exact intent the tap produced. Row index 4 is Ang 5, sent as
        // AngInt 4.
        DisplayBani bani = Robolectric.buildActivity(DisplayBani.class, tapRow(list, 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The bookmark is saved by DisplayBani and must be read back by AngList's "Load bookmark"
        // button and by its bookmark menu item. Both must start AngInt 4.
        shadowOf(bani).clickMenuItem(R.id.bookmark);
        clickButton(list, "Load bookmark");
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra("AngInt", -1));
        shadowOf(list).clickMenuItem(R.id.bookmark);
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra("AngInt", -1));
    }
}
