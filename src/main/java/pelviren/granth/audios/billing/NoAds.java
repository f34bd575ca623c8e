/*
 * Screen that, when created, only inflates the activity_no_ads layout; it holds no state and
 * handles no input itself.
 */
package pelviren.granth.audios.billing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pelviren.granth.audios.R;

public class NoAds extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ads);
    }
}
