/*
 * Tests DisplayBani, the single-Ang reader. open starts it with a zero-based "AngInt", just as
 * AngList does. Lines arrive asynchronously from a failing backend call and its fallback, so
 * assertRow keeps relaying out the list until a row shows the expected text. The tests cover
 * showing and saving an Ang, the font-size dialog, the player panel, offline reading from Room,
 * Previous and Next at both ends, bookmarks, text-to-speech on tap, and speech shutdown.
 */
package pelviren.granth.audios.billing.angdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.billing.AngList;
import pelviren.granth.audios.billing.AngListTest;
import pelviren.granth.audios.live_kirtan.App;
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;

@RunWith(RobolectricTestRunner.class)
public class DisplayBaniTest {
    @Before
    public void setUp() {
        // Provides the local server and the zero-delay media info that the playback check below
        // depends on.
        TestHost.start();
        // Drops the cached Room instance, so counts such as allList("1") come from a database
        // built for this test's application.
        AppDatabaseRoom.destroyInstance();
    }

    /** Opens DisplayBani as AngList does (zero-based "AngInt"). */
    static DisplayBani open(int angInt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayBani.class).putExtra("AngInt", angInt);
        return Robolectric.buildActivity(DisplayBani.class, intent).setup().get();
    }

    /** Waits (the backend call fails on its own thread) until row `index` shows `text` in view `viewId`. */
    static void assertRow(DisplayBani bani, int index, int viewId, String text) throws InterruptedException {
        RecyclerView rows = bani.findViewById(R.id.recyclerview);
        String shown = null;
        // Makes at most 100 passes, about 5 s. Each pass idles the main looper and lays the list
        // out again so new adapter data is bound into child views, then reads viewId from the
        // child at index. The value is null while there are not yet that many children. The test
        // sleeps only while there is no match, so background threads can progress.
        for (int i = 0; i < 100 && !text.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 1600);
            shown = rows.getChildCount() > index
                    ? ((TextView) rows.getChildAt(index).findViewById(viewId)).getText().toString() : null;
            if (!text.equals(shown)) Thread.sleep(50);
        }
        // After the loop, shown holds the last value seen, so a failure reports what was actually
        // on screen.
        assertEquals(text, shown);
    }

    @Test
    public void angFromTheListIsShownSavedResizedAndPlayed() throws Exception {
        // Goes through AngList so the intent is exactly what the list builds. Row 0 becomes AngInt
        // 0, which is Ang 1.
        AngList list = AngListTest.openList();
        DisplayBani bani = Robolectric.buildActivity(DisplayBani.class, AngListTest.tapRow(list, 0)).setup().get();
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 1 pihlI pMkqI");
        assertEquals("Ang 1", ((TextView) bani.findViewById(R.id.textAngDisplayed)).getText().toString());
        assertEquals("Saved for offline reading.", ShadowToast.getTextOfLatestToast());
        // Both lines of Ang 1 were saved under the key "1". Rows 0 and 1 of each Ang are checked
        // elsewhere in this class.
        assertEquals(2, AppDatabaseRoom.getInstance(bani).userDao().allList("1").size());

        shadowOf(bani).clickMenuItem(R.id.fontplus);
        Dialog sizeDialog = ShadowDialog.getLatestDialog();
        ((SeekBar) sizeDialog.findViewById(R.id.seekbar)).setProgress(30);
        sizeDialog.findViewById(R.id.btnSubmit).performClick();
        RecyclerView rows = bani.findViewById(R.id.recyclerview);
        // Lays the list out again so row 0 is bound with the new size.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        TextView pankti = rows.getChildAt(0).findViewById(R.id.punjabiPankti);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, bani.getResources().getDisplayMetrics()),
                pankti.getTextSize(), 0.01f);

        shadowOf(bani).clickMenuItem(R.id.music);
        // Runs the posted playback work. TestHost's provider prepares every source at once, so the
        // state can reach PLAYING during this one idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bani.findViewById(R.id.panel_layout).isShown());
        // The player is taken from the App singleton, so its item and state are what DisplayBani
        // started.
        PlaylistManager player = App.Companion.getInstance().getPlaylistManager();
        assertEquals("Ang 1", player.getCurrentItem().getTitle());
        assertEquals(PlaybackState.PLAYING, player.getCurrentPlaybackState());
        assertEquals("Ang 1", ((TextView) bani.findViewById(R.id.angPlayingTextview)).getText().toString());

        shadowOf(bani).clickMenuItem(R.id.settings);
        // The settings item only records a start of PanktiViewSettings, and nothing is launched.
        assertEquals(PanktiViewSettings.class.getName(), shadowOf(bani).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedAngIsReadFromRoomWithoutNetwork() throws Exception {
        // The first open happens online and saves Ang 2 (AngInt 1) to Room.
        assertRow(open(1), 0, R.id.punjabiPankti, "AMg 2 pihlI pMkqI");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline for the reopen below.
        shadowOf(cm).setActiveNetworkInfo(null);
        // While offline, both rows of Ang 2 must come from Room, so row 1 is checked as well.
        assertRow(open(1), 1, R.id.punjabiPankti, "AMg 2 dUjI pMkqI");
        // Ang 4 (AngInt 3) was never saved, so opening it offline must give the alert instead of
        // rows.
        open(3);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please connect to the internet. This ang is not saved for offline reading.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void previousAndNextStayWithinAngs1To1427() throws Exception {
        DisplayBani bani = open(0);
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 1 pihlI pMkqI");
        // At Ang 1, Previous is refused with a toast and the page does not change.
        bani.findViewById(R.id.prevGo).performClick();
        assertEquals("You are at 1st ang already.", ShadowToast.getTextOfLatestToast());
        bani.findViewById(R.id.nextGo).performClick();
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 2 pihlI pMkqI");
        // AngInt 1426 is Ang 1427, the last one, so Next is refused.
        open(1426).findViewById(R.id.nextGo).performClick();
        assertEquals("You are at Last Ang", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadBookmarkShowsTheBookmarkedAng() throws Exception {
        // AngInt 2 is Ang 3. The bookmark toast shows the one-based number.
        DisplayBani bani = open(2);
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 3 pihlI pMkqI");
        shadowOf(bani).clickMenuItem(R.id.bookmark);
        assertEquals("Ang: 3 Bookmarkd!", ShadowToast.getTextOfLatestToast());
        bani.findViewById(R.id.prevGo).performClick();
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 2 pihlI pMkqI");
        // Loading the bookmark changes the page inside this same activity, back to Ang 3, and
        // updates the title.
        shadowOf(bani).clickMenuItem(R.id.loadBookmark);
        assertRow(bani, 0, R.id.punjabiPankti, "AMg 3 pihlI pMkqI");
        assertEquals("ਅੰਗ 3", bani.getTitle().toString());
    }

    @Test
    public void tappingAnEnglishRowSpeaksIt() throws Exception {
        // Written with commit() before open, so DisplayBani reads these values when it is created
        // and row 1's English translation is shown.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited", false)
                .putBoolean("etText", true).commit();
        DisplayBani bani = open(0);
        assertRow(bani, 1, R.id.englishTranslation, "Ang 1, second line.");
        RecyclerView rows = bani.findViewById(R.id.recyclerview);
        // Row 1 is the second line of Ang 1. The TextToSpeech shadow records the text passed to
        // speak without any audio.
        rows.getChildAt(1).findViewById(R.id.englishTranslation).performClick();
        assertEquals("Ang 1, second line.", shadowOf(bani.getTts()).getLastSpokenText());
    }

    @Test
    public void closingTheScreenShutsTheSpeechEngine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayBani.class).putExtra("AngInt", 0);
        ActivityController<DisplayBani> controller = Robolectric.buildActivity(DisplayBani.class, intent).setup();
        assertRow(controller.get(), 0, R.id.punjabiPankti, "AMg 1 pihlI pMkqI");
        // Goes through the whole lifecycle to onDestroy. The same engine returned by getTts must
        // then be shut down.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(controller.get().getTts()).isShutdown());
    }
}
