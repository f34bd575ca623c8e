package pelviren.granth.audios.live_kirtan.exporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelviren.granth.audios.R;

/** The search form's modes over the sample gurbani.db, as after a finished download. */
@RunWith(RobolectricTestRunner.class)
public class SearchModesTest {
    static final File SAMPLE_DB = new File(System.getProperty("basedir", "."),
            "stubs/data/www/downloads.example/gurbani/sggs_app_search_db/gurbani.db");
    Activity tab;

    @Before
    public void openForm() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context c = RuntimeEnvironment.getApplication();
        File db = c.getDatabasePath("gurbani.db");
        db.getParentFile().mkdirs();
        Files.copy(SAMPLE_DB.toPath(), db.toPath());
        tab = Robolectric.buildActivity(SearchTab.class).setup().get();
    }

    /** Types text, picks language and criteria as the spinners list them, searches; returns the listed lines. */
    static List<String> search(Activity tab, String lang, String criteria, String text) {
        pick(tab, R.id.spinner_choose_lang, lang);
        pick(tab, R.id.spinner_criteria, criteria);
        ((EditText) tab.findViewById(R.id.search_edit)).setText(text);
        tab.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = tab.findViewById(R.id.search_list);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            lines.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sggs_roman)).getText().toString());
        assertEquals(lines.size() + " Search Results", ((TextView) tab.findViewById(R.id.count)).getText().toString());
        return lines;
    }

    static void pick(Activity tab, int spinnerId, String item) {
        Spinner s = tab.findViewById(spinnerId);
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
        assertEquals(item, s.getSelectedItem());
    }

    @Test
    public void firstLetterAnywhereFindsTheLettersInsideALine() {
        assertEquals(Arrays.asList("Naam Japat Man Nirmal Hoe", "Sach Naam Japahu Man Meere"),
                search(tab, "Roman", "First Letter Anywhere", "n j"));
    }

    @Test
    public void firstLetterBeginningFindsOnlyLinesStartingWithThem() {
        assertEquals(Arrays.asList("Naam Japat Man Nirmal Hoe"), search(tab, "Roman", "First Letter Begining", "n j"));
    }

    @Test
    public void gurmukhiSearchesTheGurmukhiText() {
        assertEquals(Arrays.asList("sc nwm jphu mn myry ]", "nwm jpq mn inrml hoie ]", "gur isK sMgq nwm iDAwieAw ]"),
                search(tab, "Gurmukhi", "Phrase Search", "nwm"));
    }

    @Test
    public void advancedFilterKeepsTheChosenRaag() {
        tab.findViewById(R.id.advancedchecking).performClick();
        pick(tab, R.id.spinner_raag, "Raag Gauri");
        assertEquals(Arrays.asList("pRB kI srn sdw suK pweIAY ]"), search(tab, "Gurmukhi", "Phrase Search", "suK"));
    }
}
