/*
 * Downloads a database file over HTTP into the app's databases folder behind a progress dialog,
 * then seeds default display settings and opens SearchTab. onCreate starts MyAsyncTasks on the
 * first entry of urls, and the task's callbacks run in AsyncTask order: build the dialog, stream
 * the file while publishing percentages, move the bar, then branch on a null or non-null result.
 * The dialog field and the urls index are shared between the activity and its inner tasks.
 * isUrlExists can walk urls with HEAD checks until one answers.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pelviren.granth.audios.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloading extends AppCompatActivity {

    private static final String TAG = "downloding";
    //ProgressDialog to show while downloading
    ProgressDialog dialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Download sources, used from index currentIndex; the name saved on disk is the last path
     * segment of the entry used.
     */
    String[] urls = new String[]{
            "http://downloads.example/gurbani/sggs_app_search_db/gurbani.db"

    };
    String customURL;
    int currentIndex = 0;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default preferences are opened here so onPostExecute can record the "Saved" flag after a
        // successful download.
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        editor=sharedPreferences.edit();
        setContentView(R.layout.activity_downloading);
        context = Downloading.this;
        customURL = urls[currentIndex];
        new MyAsyncTasks().execute(customURL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
    }

    class MyAsyncTasks extends AsyncTask<String, String, String> {

        //the databases folder that the downloaded file is saved in
        File databaseDir;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so onProgressUpdate and onDestroy reach this same
            // instance.
            dialog = new ProgressDialog(Downloading.this);
            dialog.setTitle("Downloading database...Please wait...");
            dialog.setIndeterminate(true);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses can't close it, so the Cancel button is the only way out during the
            // download.
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // a cancelled task stops reading and runs onCancelled, not onPostExecute
                    MyAsyncTasks.this.cancel(true);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.connect();
                //this will be used in reading the data from the internet
                InputStream inputStream = null;
                //this will be used to write the downloaded data into the file we created
                FileOutputStream fileOutputStream = null;
                // getContentLength gives -1 when the server sends no length, and the dialog then
                // stays indeterminate.
                int count, lengthOfFile = httpURLConnection.getContentLength();
                Log.e(TAG, "doInBackground: file length is  " + lengthOfFile);
                // The parent of the path Android gives for gurbani.db is the app's databases
                // folder.
                databaseDir = getDatabasePath("gurbani.db").getParentFile();
                if (!databaseDir.exists()) {
                    databaseDir.mkdirs();
                }
                Log.e(TAG, "" + databaseDir.getAbsolutePath());
                //file name
                String fileName = params[0].substring(params[0].lastIndexOf('/') + 1, params[0].length());
                Log.e(TAG, "" + fileName);
                //target file inside the databases folder
                File file1 = new File(databaseDir, fileName);
                if (!databaseDir.exists()) {
                    file1.createNewFile();
                }
                // FileOutputStream creates the file if needed and truncates an earlier copy, so a
                // repeat download overwrites rather than appends.
                fileOutputStream = new FileOutputStream(file1);

                inputStream = httpURLConnection.getInputStream();
                //each chunk will be of 1 kb
                byte[] buffer = new byte[1024];
                // A long, so total * 100 can't overflow int for files over about 21 MB (2^31 / 100
                // bytes).
                long total = 0;
                //start reading the file from the network
                while (!isCancelled() && (count = inputStream.read(buffer)) != -1) {
                    //now write the chunk to the file
                    fileOutputStream.write(buffer, 0, count);
                    Log.e(TAG, "doInBackground: write" + lengthOfFile);
                    total = total + count;
                    //now calculate the percentage of file downloaded
                    if (lengthOfFile > 0) {
                        // For example 512000 of 1024000 bytes gives 50.
                        publishProgress("" + (int) (total * 100 / lengthOfFile));
                    }
                }
                fileOutputStream.close();
                inputStream.close();
                //end reading the file from the network


                return "ok";
            } catch (final IOException e) {
                e.printStackTrace();
                Log.e(TAG, "" + e.toString());
                // null is the failure signal that sends onPostExecute to the error toast.
                return null;
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.e(TAG, "onProgressUpdate: receiving: " + values[0]);
            dialog.setIndeterminate(false);
            dialog.setMax(100);
            // The only publishProgress call passes "" plus an int, so parseInt always gets digits.
            dialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String checkValue) {
            super.onPostExecute(checkValue);
            if (checkValue != null) {
                Log.e(TAG, "checkvalue checkvalue" + checkValue);
                //this is for settings load
                PREFERENCES appPrefes = new PREFERENCES(getApplicationContext(), "settings_pref");
                // A zero gurmukhi_size is taken to mean the settings were never written, so the
                // defaults below are saved only then and existing choices are kept.
                if (appPrefes.getIntData("gurmukhi_size") == 0) {
                    String LOG_TAG = "iSG";
                    Log.d(LOG_TAG, "Setting preference Value");
                    PREFERENCES languagePref = new PREFERENCES(getApplicationContext(), "languages");
                    //set the default value
                    appPrefes.SaveIntData("gurmukhi_size", 30);
                    appPrefes.SaveIntData("roman_size", 20);
                    appPrefes.SaveIntData("hindi_size", 30);
                    appPrefes.SaveIntData("english_size", 20);
                    appPrefes.SaveIntData("teeka_size", 30);
                    appPrefes.SaveIntData("attr_size", 20);
                    appPrefes.SaveIntData("bg_value", 2);


                    languagePref.SaveIntData("gurmukhi", 1);
                    languagePref.SaveIntData("roman", 1);
                    languagePref.SaveIntData("english", 1);
                    languagePref.SaveIntData("attributes", 1);
                }
                // The Saved flag goes into the default preferences, which are separate from the
                // two PREFERENCES stores above.
                editor.putBoolean("Saved",true);
                editor.apply();
                startActivity(new Intent(Downloading.this, SearchTab.class));
                finish();
            } else {
                Toast.makeText(context, "Some Error occured. Please try again.", Toast.LENGTH_SHORT).show();

                finish();
            }

        }
    }//endOfAsyncTasks


    /**
     * Checks a URL with a HEAD request, then either starts the download or moves to the next entry
     * of urls and checks again.
     */
    private class isUrlExists extends AsyncTask<String, Void, Boolean> {
        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {

            try {
                // setFollowRedirects is a static switch, so it also affects later
                // HttpURLConnection objects; here a redirect shows up as a non-200 code.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection con =
                        (HttpURLConnection) new URL(params[0]).openConnection();
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only an exact 200 counts as reachable; any other code or any exception returns
                // false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        protected void onPostExecute(Boolean result) {
            try {
                if (result) {
                    new MyAsyncTasks().execute(customURL);
                } else {
                    // When currentIndex passes the end of urls, the lookup below throws, and the
                    // catch shows the server-error toast and closes the activity.
                    currentIndex++;
                    Log.e(TAG, "onPostExecute: this link not working: " + customURL);
                    customURL = urls[currentIndex];
                    new isUrlExists().execute(customURL);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onPostExecute: error due to : " + e.toString());
                Toast.makeText(context, "Server Error. Please try again.", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

}
