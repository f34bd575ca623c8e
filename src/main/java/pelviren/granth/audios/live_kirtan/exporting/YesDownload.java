/*
 * Screen that offers to download data: once the "Saved" preference is true it forwards to
 * SearchTab and closes; otherwise its buttons either open Downloading or just close.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pelviren.granth.audios.R;

public class YesDownload extends AppCompatActivity {

    public static String APPLICATION_ID_ = "pelviren.granth.audios";
    public static String HEADER = "data/data/";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yes_download);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();

        // skip straight to the search tab once the database has been saved
        if(sharedPreferences.getBoolean("Saved", false)){
            startActivity(new Intent(this, SearchTab.class));
            // Closing here keeps this prompt off the back stack, so Back from SearchTab does not
            // land on it.
            finish();
        }
    }

    public void go(View view) {
        //run the downloading activity
        startActivity(new Intent(this, Downloading.class));
        // Finishing means Back from Downloading skips this prompt.
        finish();
    }

    /**
     * Leaves "Saved" unset, so the prompt shows again on the next launch.
     */
    public void later(View view) {
        finish();
    }
}
