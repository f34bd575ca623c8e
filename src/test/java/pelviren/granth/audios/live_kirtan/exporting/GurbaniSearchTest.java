package pelviren.granth.audios.live_kirtan.exporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;

/** J20: download offer -> gurbani.db download -> search form -> results -> the tapped shabad. */
@RunWith(RobolectricTestRunner.class)
public class GurbaniSearchTest {
    @Before
    public void setUp() {
        TestHost.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return i;
    }

    @Test
    public void downloadSearchAndOpenTheShabad() {
        YesDownload offer = Robolectric.buildActivity(YesDownload.class).setup().get();
        ((ViewGroup) ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Downloading download = Robolectric.buildActivity(Downloading.class, next(offer, Downloading.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity tab = Robolectric.buildActivity(SearchTab.class, next(download, SearchTab.class)).setup().get();

        List<String> found = SearchModesTest.search(tab, "Roman", "Phrase Search", "naam");
        assertEquals(Arrays.asList("Sach Naam Japahu Man Meere", "Naam Japat Man Nirmal Hoe", "Gur Sikh Sangat Naam Dhiaaeiaa"), found);
        ListView results = tab.findViewById(R.id.search_list);
        results.getAdapter().getView(1, null, results).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Fragment page = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments())
            if (f instanceof HomeShabadDetailView && f.getArguments().getInt("shabd") == 2) page = f;
        ListView lines = page.getView().findViewById(R.id.search_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) lines.getAdapter().getView(i, null, lines);
            shown.add(((TextView) row.findViewById(R.id.sggs_gurmukhi)).getText() + " / " + ((TextView) row.findViewById(R.id.sggs_roman)).getText());
        }
        assertEquals(Arrays.asList("pRB kI srn sdw suK pweIAY ] / Prabh Kee Saran Sadaa Sukh Paaeeai",
                "nwm jpq mn inrml hoie ] / Naam Japat Man Nirmal Hoe",
                "swD sMgiq imil hir gux gwie ]2] / Saadh Sangat Mil Har Gun Gaae"), shown);

        // once saved, the offer goes straight to the search
        next(Robolectric.buildActivity(YesDownload.class).setup().get(), SearchTab.class);
    }
}
