/*
 * Starts one activity in a Robolectric JVM and reports what it shows. The intent comes from system
 * properties, and setup() runs the activity's lifecycle up to resumed. The test then alternates
 * real sleeps with idling the paused main looper until the wait time is used up. After that, print
 * walks the decor view tree depth first, plus the latest dialog if it is still showing, and the
 * decor view is drawn into a PNG.
 */
package pelviren.granth.audios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the manifest's launcher activity, or the one -Dactivity
 * names (".x.Y" is under the app's package) with -Dextras=name=value,name:int=1, runs the main
 * looper for -Dwait ms (default 3000), with the host's DownloadManager, prints the view tree and saves target/screen-<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostDownloadManager.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Must run before buildActivity, because setup() runs onCreate and onResume, and these may
        // already reach the local server or a MediaPlayer.
        TestHost.start();
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no -Dactivity this uses the manifest's launcher intent. A leading dot is appended
        // to the package name, so ".billing.AngList" becomes "<package>.billing.AngList". Any
        // other name is used as a full class name.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // An unset property splits into a single empty string, which the check below skips. A
        // trailing comma is skipped the same way.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            // The limit of 2 keeps any further '=' in the value, so "q=a=b" gives key "q" and
            // value "a=b".
            String[] kv = extra.split("=", 2);
            // "AngInt:int=3" drops the four-character ":int" suffix and stores the int 3, which
            // getIntExtra can read. Every other entry is stored as a String.
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        System.out.println("start: " + intent + " " + intent.getExtras());
        // The component's class is loaded in this JVM. asSubclass throws ClassCastException if the
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs in 100 ms rounds until the -Dwait total is reached, so the default of 3000 gives 30
        // rounds.
        for (long waited = 0; waited < Long.getLong("wait", 3000); waited += 100) {
            Thread.sleep(100); // background threads (downloads, the local server) run meanwhile
            // Moves the looper clock forward by the same 100 ms that really passed, so delayed
            // posts come due alongside the background work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        // A dialog has its own window that is not under the activity's decor view, so it is
        // printed separately and indented.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // The size is taken from the decor view as laid out by setup(). NATIVE graphics mode makes
        // draw() produce real pixels rather than an empty bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to -Dbasedir, which defaults to the working directory. The file is named after
        // the activity's simple class name, so each activity keeps its own screenshot.
        File png = new File(System.getProperty("basedir", "."), "target/screen-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    /**
     * Prints one line per view: the class's simple name, the id's entry name, the text in quotes
     * for TextViews, and GONE or INVISIBLE when the view is not visible. Children of a ViewGroup
     * are printed two spaces deeper.
     */
    private static void print(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids that have no resource entry, such as ones generated at runtime, make
                // getResourceEntryName throw. The catch below then prints the raw number instead.
                id = " id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " id/" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String visibility = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + visibility);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
