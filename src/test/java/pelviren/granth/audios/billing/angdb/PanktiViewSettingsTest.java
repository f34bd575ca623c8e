/*
 * Round trip through the settings screens. DisplayBani opens and goes to the background while
 * PanktiViewSettings and then TextColorSettings are built from the intents each one recorded,
 * because Robolectric does not launch them. Preferences are toggled by clicking rows of the
 * framework PreferenceFragment's ListView, and a colour is entered in the picker dialog.
 * DisplayBani is then resumed and must show the changes. The second test checks that the static
 * speech engine shuts down when the activity is destroyed.
 */
package pelviren.granth.audios.billing.angdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;

@RunWith(RobolectricTestRunner.class)
public class PanktiViewSettingsTest {
    @Before
    public void setUp() {
        TestHost.start();
        AppDatabaseRoom.destroyInstance();
    }

    /**
     * Returns the oldest recorded start and removes it, so each call gets the next screen in
     * order.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The framework PreferenceFragment shows preferences as rows of android.R.id.list. This finds
     * the row whose adapter item is the very Preference object for key and clicks it as a user tap
     * would, which toggles a switch or starts the preference's intent.
     */
    private static void clickPreference(PanktiViewSettings settings, String key) {
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
    }

    /**
     * Searches depth first and returns the first EditText found, or null. The picker's input has
     * no id the test can rely on.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void switchesAndColoursChangeWhatDisplayBaniShows() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DisplayBani.class).putExtra("AngInt", 0);
        ActivityController<DisplayBani> controller = Robolectric.buildActivity(DisplayBani.class, open).setup();
        DisplayBani bani = controller.get();
        DisplayBaniTest.assertRow(bani, 0, R.id.punjabiPankti, "AMg 1 pihlI pMkqI");
        RecyclerView rows = bani.findViewById(R.id.recyclerview);
        // Before any change, the English translation is hidden.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.englishTranslation).getVisibility());

        shadowOf(bani).clickMenuItem(R.id.settings);
        // Pauses DisplayBani while the settings screens are in front, so the resume below re-runs
        // its resume path.
        controller.pause();
        PanktiViewSettings settings = Robolectric.buildActivity(PanktiViewSettings.class, next(bani)).setup().get();
        // Toggling etText shows the English translation and toggling ptText hides the Punjabi
        // translation, as the checks after the resume expect. The double-tap setting is also
        // toggled, and the final back-press check runs with it changed.
        clickPreference(settings, "etText");
        clickPreference(settings, "ptText");
        clickPreference(settings, bani.getString(R.string.double_tap_key));
        // This row starts TextColorSettings, which next(settings) returns.
        clickPreference(settings, "textColorSettings");

        TextColorSettings colours = Robolectric.buildActivity(TextColorSettings.class, next(settings)).setup().get();
        RecyclerView colourRows = colours.findViewById(R.id.recyclerView);
        colourRows.measure(0, 0);
        colourRows.layout(0, 0, 480, 1600);
        // Row 0's colour opens the picker. "#ff0000" followed by the positive button must turn the
        // Punjabi line red, which the check below confirms.
        colourRows.getChildAt(0).findViewById(R.id.layout).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(picker.getWindow().getDecorView()).setText("#ff0000");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        colours.finish();
        settings.finish();

        controller.resume();
        // Waits until the resumed list has been rebound with the English line in row 0.
        DisplayBaniTest.assertRow(bani, 0, R.id.englishTranslation, "Ang 1, first line.");
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.englishTranslation).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.punjabiTranslation).getVisibility());
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.punjabiPankti)).getCurrentTextColor());
        bani.onBackPressed();
        assertFalse(bani.isFinishing());
    }

    @Test
    public void closingTheSettingsShutsTheirSpeechEngine() {
        // textToSpeech is static, so the test can still reach it after the activity is destroyed.
        Robolectric.buildActivity(PanktiViewSettings.class).setup().pause().stop().destroy();
        assertTrue(shadowOf(PanktiViewSettings.textToSpeech).isShutdown());
    }
}
