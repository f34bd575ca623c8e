package pelviren.granth.audios;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;

import pelviren.granth.audios.live_kirtan.audio.AppConstants;

public class Utils {

    /** The katha videos: the same YouTube ids that yt/Ra.kt lists. */
    private static final String[] VIDEO_IDS = {"uzp8lV3OnEE", "AbzsI0IYWmA", "Q6_cbCDTCsA", "IYThDlWeS8g",
            "JIsddJPGgTY", "9lq-LTSPass", "IH_OATt5I8I", "nzKvGmHFUu4", "hW-RsiSa5e0", "F2ceZZ05L5E"};

    public boolean checkConnection(Context context) {
        return AppConstants.INSTANCE.checkConnection(context);
    }

    public void centralToast(Context context, String message) {
        AppConstants.INSTANCE.centralToast(context, message);
    }

    /** The store page of packageName: market:// where the store app is installed, else https. */
    public Intent packageOnPlayStore(Context context, String packageName) {
        String url = appInstalledOrNot(context, "com.android.vending")
                ? "market://details?id=" + packageName
                : "https://play.google.com/store/apps/details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a caller start this intent from a non-activity context such as a service
        // or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public boolean appInstalledOrNot(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so the exception
        // itself is the "not installed" answer.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated as unlocked, so the result is false.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public static ArrayList<VideoStory> getVideos() {
        ArrayList<VideoStory> videos = new ArrayList<>();
        // Names are numbered from 1 in array order: index 0 gives "Pelviren Granth Katha 1" with
        // the first id. Each call builds a new list.
        for (int i = 0; i < VIDEO_IDS.length; i++) {
            videos.add(new VideoStory("Pelviren Granth Katha " + (i + 1), VIDEO_IDS[i], "katha"));
        }
        return videos;
    }
}
