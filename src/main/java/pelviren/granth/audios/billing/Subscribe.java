/*
 * Screen that, when created, only inflates the activity_subscribe layout and attaches no listeners
 * or logic of its own in this class.
 */
package pelviren.granth.audios.billing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pelviren.granth.audios.R;

public class Subscribe extends AppCompatActivity {

    int v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);


    }
}
