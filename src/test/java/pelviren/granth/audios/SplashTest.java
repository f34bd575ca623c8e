/*
 * Drives the Splash activity through its buttons, the music toggle, the gyroscope listener and the
 * background-music prompt. The create listener set before each test keeps the most recently
 * created MediaPlayer in lastPlayer, which tests inspect after starting, leaving and returning to
 * the screen. click finds buttons by their text, and each started activity is read back from the
 * shadow in start order with getNextStartedActivity.
 */
package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import pelviren.granth.audios.billing.AngList;
import pelviren.granth.audios.jcplayer.KathaList;
import pelviren.granth.audios.live_kirtan.ListGuruGobindSinghAudios;
import pelviren.granth.audios.live_kirtan.Listing;
import pelviren.granth.audios.yt.Ra;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private MediaPlayer lastPlayer;

    @Before
    public void mediaPlayers() {
        TestHost.start();
        // Each new MediaPlayer overwrites lastPlayer, so it always refers to the last player
        // Splash created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
    }

    private static void click(Splash splash, String text) {
        View root = splash.findViewById(android.R.id.content);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText matches any view whose text contains the given text, ignoring
            // case, so this exact check keeps "Katha" from also clicking "Katha Videos". Every
            // match is cast to Button, so a non-button view with matching text would make click
            // throw.
            if (((Button) v).getText().toString().equals(text)) v.performClick();
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndMusicPlays() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.bg)).getDrawable());
        Object[][] buttons = {{"Gurbani Audios", Listing.class}, {"Katha Guru Gobind Singh Ji", ListGuruGobindSinghAudios.class},
                {"Katha", KathaList.class}, {"Katha Videos", Ra.class}, {"Text", web.class}, {"Angs", AngList.class}};
        // Clicks in order and reads one started intent after each, so every button must start
        // exactly one activity or the pairs fall out of step.
        for (Object[] b : buttons) {
            click(splash, (String) b[0]);
            Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
        }
        click(splash, "Share");
        assertEquals(Intent.ACTION_SEND, shadowOf(splash).getNextStartedActivity().getAction());
        click(splash, "Gurbani Searcher");
        assertEquals("https://play.google.com/store/apps/details?id=centra.com.srigurugranthsahibji",
                shadowOf(splash).getNextStartedActivity().getDataString());
        splash.findViewById(R.id.donateButton).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());

        View snow = splash.findViewById(R.id.snowFall);
        // The same button toggles: the first click shows the snowfall view and the second hides it
        // again.
        splash.findViewById(R.id.musicPlay).performClick();
        assertEquals(View.VISIBLE, snow.getVisibility());
        splash.findViewById(R.id.musicPlay).performClick();
        assertEquals(View.GONE, snow.getVisibility());
    }

    @Test
    public void musicStillPlaysAfterComingBackFromAnotherScreen() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // a released player throws on reset, as on a device
        shadowOf(lastPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Leaves and returns without recreating the activity; the following play click must still
        // reach a working player.
        controller.pause().stop().restart().start().resume();
        Splash splash = controller.get();
        splash.findViewById(R.id.musicPlay).performClick();
        // lastPlayer is whichever player was created last, so this holds whether Splash plays on a
        // new player or keeps the one it had.
        assertTrue(lastPlayer.isPlaying());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.snowFall).getVisibility());
    }

    @Test
    public void tiltListenerStopsWhileAway() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // The gyroscope is added only after create, so the count of 1 below shows the listener is
        // registered in a later step than onCreate.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        controller.start().postCreate(null).resume().visible();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause().stop().restart().start().resume();
        // Still 1 after leaving and returning: the listener is removed and added again, never
        // doubled.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause();
        // pause alone is enough to remove it.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private static List<AlertDialog> musicPrompts() {
        List<AlertDialog> prompts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            // Only dialogs showing exactly this message count. getShownDialogs keeps the dialogs
            // of earlier activities in the same test, so the list grows with each new Splash that
            // prompts.
            if (message != null && message.getText().toString().equals("Play Background Music?")) prompts.add((AlertDialog) d);
        }
        return prompts;
    }

    @Test
    public void musicPromptPlaysOrStaysHiddenForGood() {
        Robolectric.buildActivity(Splash.class).setup();
        // The first Splash prompts, and the positive button starts the music once the looper is
        // idled.
        musicPrompts().get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastPlayer.isPlaying());

        Robolectric.buildActivity(Splash.class).setup();
        // The second Splash prompts again, and this time the neutral button is chosen.
        musicPrompts().get(1).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(Splash.class).setup();
        // A third Splash adds no prompt, leaving two in total: the neutral choice hides the prompt
        // for later launches.
        assertEquals(2, musicPrompts().size());
    }
}
