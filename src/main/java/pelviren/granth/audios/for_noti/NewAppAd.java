/*
 * Full-screen activity that shows a promoted app's title, description and image, taken from the
 * titleApp, descriptionApp and imageApp extras. When the user taps install, it sends them to the
 * store listing for packageApp. If setting up the views throws, it opens Splash and closes itself.
 */
package pelviren.granth.audios.for_noti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import pelviren.granth.audios.R;
import pelviren.granth.audios.Splash;

public class NewAppAd extends AppCompatActivity {

    private static final String TAG = "NewAppAd";
    private RequestManager glide;
    TextView title, description;
    String appPackage;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_app_ad);
        setTitle("");
        try {
            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            imageView = findViewById(R.id.imageView);
            glide = Glide.with(getApplicationContext());

            // Glide loads the image URL asynchronously and is bound to the application context
            // rather than to this activity.
            glide
                    .load(getIntent().getStringExtra("imageApp"))
                    .into(imageView);

            title.setText(getIntent().getStringExtra("titleApp"));
            description.setText(getIntent().getStringExtra("descriptionApp"));
            title.setText(getIntent().getStringExtra("titleApp"));
            Log.e(TAG, "onCreate: pacakge is : " + getIntent().getStringExtra("packageApp"));
            // appPackage is kept for installCode and stays null when the extra is missing.
            appPackage = getIntent().getStringExtra("packageApp");
        } catch (Exception e) {
            startActivity(new Intent(getApplicationContext(), Splash.class));
            finish();
        }
    }

    /**
     * Public with one View parameter, which is the signature a layout android:onClick handler
     * needs.
     */
    public void install(View view) {
        installCode();
    }

    private void installCode() {
        try {
            // The initial value is always replaced. If getPackageInfo throws because the store app
            // is absent, the https listing is used; otherwise the market: URI is used.
            String storeUrl = "android.intent.action.VIEW";
            try {
                getPackageManager().getPackageInfo("com.android.vending", 0);
                storeUrl = "market://details?id=" + appPackage;
            } catch (Exception e) {
                storeUrl = "https://play.google.com/store/apps/details?id=" + appPackage;
            }
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(storeIntent);
            finish();
        } catch (Exception ex) {
            // If starting the store intent throws, the activity relaunches itself with putExtras
            // copying every current extra, then finishes so that only the new copy remains.
            startActivity(new Intent(getApplicationContext(), NewAppAd.class).putExtras(getIntent()));
            finish();
        }
    }
}
