/*
 * Receives broadcast intents carrying push-message extras, copies the recognised keys into
 * instance fields, and then branches on intentType. The installApp and newAppAd types go through
 * newAppFeature, which either opens the NewAppAd screen with the app's details or starts an image
 * fetch. The websiteAd type only starts the image fetch. ImageDownloadTask runs getBitmapfromUrl
 * on a background thread. whichActiToOpen maps the same intentType to an intent for a store
 * listing, a web page or Splash.
 */
package pelviren.granth.audios.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import pelviren.granth.audios.Splash;
import pelviren.granth.audios.Utils;
import pelviren.granth.audios.for_noti.NewAppAd;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {

    private final String TAG = "FirebaseDataReceiver";

    private String F_MESSAGE;
    Context context;
    /**
     * Parsed extras are kept in fields so that newAppFeature, whichActiToOpen and
     * ImageDownloadTask can read them without parameters. The two audio-player fields start as
     * empty strings, while the others stay null until their key arrives.
     */
    String message, intentType, imageUri, title, websiteUrl, websiteName, titleForAudioPlayerActivity = "", urlForAudioPlayerActivity = "";
    String packageApp, descriptionApp, imageApp, titleApp, nextActivity, dataGCM;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.d(TAG, "I'm in!!!");
            this.context = context;
            if (intent.getExtras() != null) {
                // Every key is tested against each name, and a key with no match is only logged. A
                // key that merely starts with gcm.notification.body also fills dataGCM; if several
                // keys match, the last one read wins.
                for (String key : intent.getExtras().keySet()) {
                    Object value = intent.getExtras().get(key);
                    Log.e(TAG, "Key: " + key + " Value: " + value);
                    if (key.equals("intentType")) {
                        // A null extra value makes toString throw, which ends parsing here and
                        // lands in the catch at the end of onReceive.
                        intentType = value.toString();
                    }
                    if (key.equals("image")) {
                        imageUri = value.toString();
                    }
                    if (key.equals("title")) {
                        title = value.toString();
                    }
                    if (key.equals("message")) {
                        message = value.toString();
                    }
                    if (key.equals("titleApa")) {
                        titleForAudioPlayerActivity = value.toString();
                    }
                    if (key.equals("urlApa")) {
                        urlForAudioPlayerActivity = value.toString();
                    }
                    if (key.equals("websiteUrl")) {
                        websiteUrl = value.toString();
                    }
                    if (key.equals("websiteName")) {
                        websiteName = value.toString();
                    }
                    if (key.equals("imageApp")) {
                        imageApp = value.toString();
                    }
                    if (key.equals("packageApp")) {
                        packageApp = value.toString();
                    }
                    if (key.equals("titleApp")) {
                        titleApp = value.toString();
                    }
                    if (key.equals("descriptionApp")) {
                        descriptionApp = value.toString();
                    }
                    if (key.startsWith("gcm.notification.body")) {
                        dataGCM = value.toString();
                    }
                }
            }
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
            // The loop must have set intentType. Without that extra it stays null, equals throws,
            // and the catch only logs it, so no branch runs. Any other type value falls through
            // with no action.
            if (intentType.equals("installApp") || intentType.equals("newAppAd")) {
                newAppFeature();
            } else if (intentType.equals("adPlay")) {

            } else if (intentType.equals("websiteAd")) {
                // AsyncTask moves the download off the main thread, because network access there
                // throws on Android. If imageUri never arrived, getBitmapfromUrl receives null and
                // returns null.
                new ImageDownloadTask().execute(imageUri);
            }
        } catch (Exception ex) {
            // A bad payload cannot crash the receiver; its failure shows up only as this log line.
            Log.e(TAG, "onReceive: exception: " + ex.toString());
        }
    }

    // ---------------------- newAppFeature code start  -----------------------------

    private void newAppFeature() {
        // Nothing happens when Utils.appInstalledOrNot reports the promoted package as installed.
        if (!new Utils().appInstalledOrNot(context, packageApp)) {
            if (Utils.isLocked(context)) {
                Intent intent = new Intent(context, NewAppAd.class);
                intent.putExtra("packageApp", packageApp);
                intent.putExtra("titleApp", titleApp);
                intent.putExtra("imageApp", imageApp);
                intent.putExtra("descriptionApp", descriptionApp);
                // A receiver's Context is not an Activity. Starting an activity from it throws
                // unless FLAG_ACTIVITY_NEW_TASK is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                new ImageDownloadTask().execute(imageUri);
            }
        }
    }

    /**
     * Both the progress type and the result type are Bitmap. Only the first string passed to
     * execute is used as the URL.
     */
    class ImageDownloadTask extends AsyncTask<String, Bitmap, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            return getBitmapfromUrl(strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }
    }

    /**
     * installApp and newAppAd match by prefix, so a value such as installApp2 also leads to the
     * store. websiteAd and updateApp need an exact match. Any other value, or any exception while
     * building the intent, yields an intent for Splash.
     */
    private Intent whichActiToOpen() {
        Intent openActi;
        try {
            if (intentType.startsWith("installApp")) {
                openActi = new Utils().packageOnPlayStore(context, packageApp);
            } else if (intentType.startsWith("newAppAd")) {
                openActi = new Utils().packageOnPlayStore(context, packageApp);
            } else if (intentType.equals("websiteAd")) {
                openActi = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl));
            } else if (intentType.equals("updateApp")) {
                final String appPackageName = context.getPackageName();
                String storeUrl = "android.intent.action.VIEW";
                try {
                    context.getPackageManager().getPackageInfo("com.android.vending", 0);
                    storeUrl = "market://details?id=" + appPackageName;
                } catch (Exception e) {
                    storeUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
                }
                openActi = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                openActi.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                openActi = new Intent(context, Splash.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "whichActiToOpen: exception:" + e.toString());
            openActi = new Intent(context, Splash.class);
        }
        return openActi;
    }

    /**
     * Returns null on any failure: a null or malformed URL, a connection error, or data that
     * BitmapFactory cannot decode. The call blocks until the whole stream is read, so callers must
     * run it off the main thread.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            Log.e(TAG, "getBitmapfromUrl: imageurl:" + imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // The stream is closed and the connection dropped only on the success path. An
            // exception thrown earlier skips both steps.
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getBitmapfromUrl: exeption:" + e.toString());
        }
        return null;
    }
}
