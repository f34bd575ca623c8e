package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        for (int i = 0; i < 500 && listing == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            listing = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Listing.class.getName(), listing.getComponent().getClassName());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.searchEditText)).setText("sohila");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Kirtan Sohila", ((TextView) list.getChildAt(0).findViewById(R.id.nameEng)).getText().toString());
    }
}
