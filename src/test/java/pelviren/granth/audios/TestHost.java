/*
 * Everything comes from stubs/data under -Dbasedir, which defaults to the working directory: the
 * www folder goes to LocalServer.start, and firebase.json is passed through a system property.
 */
package pelviren.granth.audios;

import java.io.File;
import localserver.LocalServer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for tests and the start command; call it from @Before (Robolectric resets the
 * media info after each test). Starts the local server once per JVM, names the Firebase stand-in's
 * file and gives every MediaPlayer data source 60 s of media, prepared at once.
 */
public final class TestHost {
    private TestHost() {
    }

    public static void start() {
        File data = new File(System.getProperty("basedir", "."), "stubs/data");
        try {
            LocalServer.start(new File(data, "www"));
        } catch (Exception e) {
            // Wraps the checked failure in an unchecked exception, so @Before methods and the
            // start command need no throws clause for it.
            throw new IllegalStateException(e);
        }
        System.setProperty("firebase.database.file", new File(data, "firebase.json").getPath());
        // MediaInfo(60000, 0) means a duration of 60000 ms and a preparation delay of 0, so
        // prepareAsync completes on the next looper idle.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
}
