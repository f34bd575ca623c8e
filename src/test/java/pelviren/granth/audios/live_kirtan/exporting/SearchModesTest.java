/*
 * Exercises the search form over a sample gurbani.db, copied into the app's database path before
 * each test, with AsyncTasks run inline. Helpers pick spinner entries by their text, type and run
 * a search, and read the result rows. Others open a result's shabad page in the pager, read its
 * lines, and go back by popping the fragment back stack. Tests cover each criterion in both
 * languages, the raag filter, extra spaces, returning from a shabad, a search left mid-run, the
 * settings reload, and image export.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelviren.granth.audios.R;
import pelviren.granth.audios.live_kirtan.exporting.SearchLatest.SL;
import pelviren.granth.audios.live_kirtan.exporting.SearchLatest.SearchListLatest;

/** The search form's modes over the sample gurbani.db, as after a finished download. */
@RunWith(RobolectricTestRunner.class)
public class SearchModesTest {
    /**
     * When basedir is unset, the sample resolves from the current working directory.
     */
    static final File SAMPLE_DB = new File(System.getProperty("basedir", "."),
            "stubs/data/www/downloads.example/gurbani/sggs_app_search_db/gurbani.db");
    /**
     * The three roman lines of the Raag Gauri shabad, in the order the filtered searches list
     * them.
     */
    static final List<String> GAURI = Arrays.asList("Prabh Kee Saran Sadaa Sukh Paaeeai", "Naam Japat Man Nirmal Hoe",
            "Saadh Sangat Mil Har Gun Gaae");
    FragmentActivity tab;

    @Before
    public void openForm() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context c = RuntimeEnvironment.getApplication();
        File db = c.getDatabasePath("gurbani.db");
        db.getParentFile().mkdirs();
        // Files.copy without options throws if the target exists, so this relies on each test
        // starting with no database at that path.
        Files.copy(SAMPLE_DB.toPath(), db.toPath());
        // The tab is built after the copy so the form opens over the filled database.
        tab = Robolectric.buildActivity(SearchTab.class).setup().get();
    }

    /** Types text, picks language and criteria as the spinners list them, searches; returns the listed lines. */
    static List<String> search(Activity tab, String lang, String criteria, String text) {
        pick(tab, R.id.spinner_choose_lang, lang);
        // Language and criteria are picked before the text is typed and the button clicked.
        pick(tab, R.id.spinner_criteria, criteria);
        ((EditText) tab.findViewById(R.id.search_edit)).setText(text);
        tab.findViewById(R.id.search_btn).performClick();
        // With tasks run inline the query ends during the click; idling delivers the list update.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = listed(tab.findViewById(R.id.search_list));
        // The count label must agree with the rows listed, e.g. 3 rows give "3 Search Results".
        assertEquals(lines.size() + " Search Results", ((TextView) tab.findViewById(R.id.count)).getText().toString());
        return lines;
    }

    static List<String> listed(ListView list) {
        List<String> lines = new ArrayList<>();
        // Rows are built with getView and no recycled view, so each is read without laying out the
        // ListView; sggs_roman is the view read, in either language.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            lines.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sggs_roman)).getText().toString());
        return lines;
    }

    /** Taps result row, then returns the pager's page of that shabad. */
    static HomeShabadDetailView open(FragmentActivity tab, int row, int shabd) {
        ListView results = tab.findViewById(R.id.search_list);
        // A row click opens the detail pager; a second of looper time lets the fragment
        // transaction and paging run.
        results.getAdapter().getView(row, null, results).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager may hold pages other than the one wanted, so the one whose shabd argument
        // matches is returned; if none matches, null.
        for (Fragment pager : tab.getSupportFragmentManager().getFragments())
            if (pager instanceof SearchDetailPager)
                for (Fragment f : pager.getChildFragmentManager().getFragments())
                    if (f.getArguments().getInt("shabd") == shabd) return (HomeShabadDetailView) f;
        return null;
    }

    /** The page's rows as "gurmukhi / roman". */
    static List<String> lines(HomeShabadDetailView page) {
        ListView lines = page.getView().findViewById(R.id.search_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) lines.getAdapter().getView(i, null, lines);
            // Gurmukhi and roman text are joined by " / ", the form the expected lines use.
            shown.add(((TextView) row.findViewById(R.id.sggs_gurmukhi)).getText() + " / " + ((TextView) row.findViewById(R.id.sggs_roman)).getText());
        }
        return shown;
    }

    void back() {
        // Pops the shabad pager or the SL fragment at once, back to the form.
        tab.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> filtered(String raag, String lang, String criteria, String text) {
        pick(tab, R.id.spinner_raag, raag);
        List<String> found = search(tab, lang, criteria, text);
        // Going back after each search lets the next filtered call start from the form again.
        back();
        return found;
    }

    /** Runs SL, the search list that no form opens, with these arguments. */
    List<String> sl(String lang, String criteria, String text, boolean wildCard, String subQuery) {
        Bundle args = new Bundle();
        args.putString("langSpinner", lang);
        args.putString("creteria", criteria);
        args.putString("searchItem", text);
        args.putBoolean("wildCardStatus", wildCard);
        // In these tests subQuery is either a raag AND condition or the value nill.
        args.putString("subQuery", subQuery);
        SL sl = new SL();
        sl.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists once idling has run its
        // search.
        tab.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentcontainer1, sl).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return listed(sl.getView().findViewById(R.id.search_list));
    }

    static void pick(Activity tab, int spinnerId, String item) {
        Spinner s = tab.findViewById(spinnerId);
        // Selects the entry equal to the text; if none matches, the assertion fails instead of
        // searching with a stale choice.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
        assertEquals(item, s.getSelectedItem());
    }

    @Test
    public void firstLetterAnywhereFindsTheLettersInsideALine() {
        // Words starting n then j match anywhere in a line: Naam Japat at its start, and Naam
        // Japahu in Sach Naam Japahu after a first word.
        assertEquals(Arrays.asList("Naam Japat Man Nirmal Hoe", "Sach Naam Japahu Man Meere"),
                search(tab, "Roman", "First Letter Anywhere", "n j"));
    }

    @Test
    public void firstLetterBeginningFindsOnlyLinesStartingWithThem() {
        // Only lines whose first words start with n and j are kept, which drops Sach Naam Japahu.
        assertEquals(Arrays.asList("Naam Japat Man Nirmal Hoe"), search(tab, "Roman", "First Letter Begining", "n j"));
    }

    @Test
    public void gurmukhiSearchesTheGurmukhiText() {
        // In Gurmukhi mode the sggs_roman view shows the gurmukhi text, so the results come back
        // in that script.
        assertEquals(Arrays.asList("sc nwm jphu mn myry ]", "nwm jpq mn inrml hoie ]", "gur isK sMgq nwm iDAwieAw ]"),
                search(tab, "Gurmukhi", "Phrase Search", "nwm"));
    }

    @Test
    public void advancedFilterKeepsTheChosenRaag() {
        // Turns on the advanced options so the raag choice applies.
        tab.findViewById(R.id.advancedchecking).performClick();
        pick(tab, R.id.spinner_raag, "Raag Gauri");
        // Only the Raag Gauri line is returned for suK.
        assertEquals(Arrays.asList("pRB kI srn sdw suK pweIAY ]"), search(tab, "Gurmukhi", "Phrase Search", "suK"));
    }

    @Test
    public void advancedFilterHoldsForEveryCriteria() {
        tab.findViewById(R.id.advancedchecking).performClick();
        // With the raag filter on, each criterion returns only lines of the chosen raag.
        assertEquals(GAURI, filtered("Raag Gauri", "Roman", "Phrase Search", "a"));
        assertEquals(GAURI, filtered("Raag Gauri", "Roman", "First Letter Anywhere", "a"));
        // The n j lines found with no filter are not in Raag Asa, so the result is empty.
        assertEquals(Arrays.asList(), filtered("Raag Asa", "Roman", "First Letter Begining", "n j"));
        assertEquals(Arrays.asList(), filtered("Raag Asa", "Roman", "First Letter Anywhere", "naam japat"));
        // Through SL with wildcard and a Gauri condition, sss finds Saran Sadaa Sukh in Prabh Kee
        // Saran Sadaa Sukh Paaeeai.
        assertEquals(Arrays.asList("Prabh Kee Saran Sadaa Sukh Paaeeai"),
                sl("Roman", "First Letter Anywhere", "sss", true, " AND raagID='Raag Gauri' "));
    }

    @Test
    public void spacesAroundAndBetweenWordsAreNoWords() {
        // The double space is not taken as an empty word, so "naam  japat" still finds the line
        // starting with those words.
        assertEquals(Arrays.asList("Naam Japat Man Nirmal Hoe"), search(tab, "Roman", "First Letter Begining", "naam  japat"));
        // A leading space is ignored as well, here through SL without wildcard.
        assertEquals(Arrays.asList("nwm jpq mn inrml hoie ]"), sl("Gurmukhi", "First Letter Anywhere", " nwm jpq", false, "nill"));
    }

    @Test
    public void backFromAShabadRerunsTheSameSearch() {
        // Searching n at the start in gurmukhi finds one line, which belongs to shabad 2.
        List<String> found = search(tab, "Gurmukhi", "First Letter Begining", "n");
        assertEquals(Arrays.asList("nwm jpq mn inrml hoie ]"), found);
        open(tab, 0, 2);
        // Coming back from the shabad must show the same results as before.
        back();
        assertEquals(found, listed(tab.findViewById(R.id.search_list)));
    }

    @Test
    public void leavingWhileAGurmukhiSearchRuns() {
        List<Runnable> running = new ArrayList<>();
        // Tasks are queued, so the search is still pending when back is pressed.
        ShadowPausedAsyncTask.overrideExecutor(running::add);
        pick(tab, R.id.spinner_choose_lang, "Gurmukhi");
        ((EditText) tab.findViewById(R.id.search_edit)).setText("nwm");
        tab.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        back();
        running.get(0).run(); // the search ends after its screen is left
        // The test passes if delivering the late result after leaving throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shabadPageShowsEachLineOnce() {
        // Both gurmukhi and roman display are turned on, so each page row carries both.
        PREFERENCES languages = new PREFERENCES(tab, "languages");
        languages.SaveIntData("gurmukhi", 1);
        languages.SaveIntData("roman", 1);
        search(tab, "Roman", "Phrase Search", "naam");
        HomeShabadDetailView page = open(tab, 1, 2);
        List<String> shown = lines(page);
        assertEquals(3, shown.size());
        LocalBroadcastManager.getInstance(tab).sendBroadcast(new Intent("broad")); // the settings' reload
        shadowOf(Looper.getMainLooper()).idle();
        // The reload must redraw the same three lines rather than add another copy.
        assertEquals(shown, lines(page));

        // With lareevar on, the reopened page joins each line's gurmukhi words with no spaces,
        // e.g. pRB kI srn becomes pRBkIsrn.
        languages.SaveIntData("lareevar", 1);
        back();
        assertEquals(Arrays.asList("pRBkIsrnsdwsuKpweIAY] / Prabh Kee Saran Sadaa Sukh Paaeeai",
                "nwmjpqmninrmlhoie] / Naam Japat Man Nirmal Hoe", "swDsMgiqimilhirguxgwie]2] / Saadh Sangat Mil Har Gun Gaae"),
                lines(open(tab, 1, 2)));
    }

    @Test
    public void leavingTheShabadPagesReleasesThem() {
        search(tab, "Roman", "Phrase Search", "naam");
        HomeShabadDetailView page = open(tab, 1, 2);
        back();
        for (Fragment f : tab.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof HomeShabadDetailView);
        // mFont is nulled as a marker; the assertion below expects the broadcast to leave it null.
        page.mFont = null;
        LocalBroadcastManager.getInstance(tab).sendBroadcast(new Intent("broad"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.mFont); // the left page no longer hears the settings
    }

    @Test
    public void imageExportWritesThePicture() {
        View shot = new View(tab);
        // Laying out a 20 by 10 view gives the export a picture of non-zero size to write.
        shot.layout(0, 0, 20, 10);
        // Both exports write the same sggs.PNG in external storage, so it is deleted between them
        // to show that the second one writes too.
        File png = new File(Environment.getExternalStorageDirectory(), "sggs.PNG");
        // GetBitmapImage is an inner task, so it is created on a bare fragment instance and run
        // with the view to capture; the inline executor finishes it before idling.
        new HomeShabadDetailView().new GetBitmapImage().execute(shot);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(png.length() > 0);
        png.delete();
        new SearchListLatest().new GetBitmapImage().execute(shot);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(png.length() > 0);
    }
}
