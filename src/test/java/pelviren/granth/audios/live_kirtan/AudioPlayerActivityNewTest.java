/*
 * Puts three sample tracks into the shared Samples list, resets the app-wide playlist manager and
 * opens the player at index 1. It checks the playback state, title, duration label and the
 * lastPlayed preference. It then seeks through the seek bar's listener, pauses, and steps next and
 * previous, checking the title and saved index after each step.
 */
package pelviren.granth.audios.live_kirtan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pelviren.granth.audios.R;
import pelviren.granth.audios.TestHost;
import pelviren.granth.audios.live_kirtan.audio.AudioPlayerActivityNew;
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager;
import pelviren.granth.audios.live_kirtan.playlist.Samples;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityNewTest {
    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void playsTheChosenSampleAndItsControlsWork() {
        ArrayList<Samples.Sample> samples = new ArrayList<>();
        // Each sample gets its loop index as id and a URL numbered from 1, so index 1 is Track 1
        // with URL 2.mp3.
        for (int i = 0; i < 3; i++)
            samples.add(new Samples.Sample(i, "", "Track " + i, "http://downloads.example/audio/" + (i + 1) + ".mp3", ""));
        Samples.setAudio(samples);
        PlaylistManager manager = App.Companion.getInstance().getPlaylistManager();
        // The manager outlives each activity, so it is reset before this test's player is opened.
        manager.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivityNew.class)
                .putExtra("EXTRA_INDEX", 1).putExtra("TITLE_OF_SHABAD", "Track 1");
        AudioPlayerActivityNew activity = Robolectric.buildActivity(AudioPlayerActivityNew.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PlaybackState.PLAYING, manager.getCurrentPlaybackState());
        assertEquals("Track 1", activity.getTitle().toString());
        assertEquals("1:00", ((TextView) activity.findViewById(R.id.audio_player_duration)).getText().toString());
        // lastPlayed holds the index of the playing track, 1 here.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("lastPlayed", -1));

        SeekBar seek = activity.findViewById(R.id.audio_player_seek);
        SeekBar.OnSeekBarChangeListener seekListener = shadowOf(seek).getOnSeekBarChangeListener();
        // The listener calls come in the order of a user's drag: start, change, stop.
        seekListener.onStartTrackingTouch(seek);
        // Progress is in milliseconds. After seeking to 30000, one more simulated second of
        // playback makes the position label read 0:31.
        seek.setProgress(30000);
        seekListener.onProgressChanged(seek, 30000, true);
        seekListener.onStopTrackingTouch(seek);
        // idleFor advances the looper clock by a second so that position updates posted with a
        // delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:31", ((TextView) activity.findViewById(R.id.audio_player_position)).getText().toString());

        activity.findViewById(R.id.audio_player_play_pause).performClick();
        assertEquals(PlaybackState.PAUSED, manager.getCurrentPlaybackState());
        // Next is pressed while paused and still moves to Track 2, and lastPlayed follows to 2.
        activity.findViewById(R.id.audio_player_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Track 2", activity.getTitle().toString());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("lastPlayed", -1));
        activity.findViewById(R.id.audio_player_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Track 1", activity.getTitle().toString());
    }
}
