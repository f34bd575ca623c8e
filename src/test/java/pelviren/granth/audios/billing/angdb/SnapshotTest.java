package pelviren.granth.audios.billing.angdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    @Before
    public void setUp() {
        TestHost.start();
        AppDatabaseRoom.destroyInstance();
    }

    @Test
    public void typedAngIsPulledFromFirebaseIntoRoom() {
        Snapshot snapshot = Robolectric.buildActivity(Snapshot.class).setup().get();
        ((EditText) snapshot.findViewById(R.id.filled)).setText("2");
        ViewGroup root = (ViewGroup) ((ViewGroup) snapshot.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Data inserted to Local DB", ShadowToast.getTextOfLatestToast());
        assertEquals("Ang 2, second line.",
                AppDatabaseRoom.getInstance(snapshot).userDao().allList("2").get(1).getEnglishTranslation());
    }
}
