/*
 * Screen that only shows the activity_subscribe layout, with no listeners or data of its own.
 */
package centra.com.bhaiharcharansingh.billing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import centra.com.bhaiharcharansingh.R;

public class Subscribe extends AppCompatActivity {

    int value;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

    }
}
