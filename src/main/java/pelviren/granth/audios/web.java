/*
 * Full-screen reader that downloads one text file, splits it on the marker "PAGE" into pieces kept
 * in a Room table, and shows one piece at a time with digits removed. Until the saved flag is set,
 * onCreate clears the table and starts DownloadAngsTask, whose onPostExecute inserts the pieces,
 * reloads angList and shows index 0; once it is set, onCreate reads angList from the table and
 * resumes at the index stored by onStop. previous, next and go change indexAng and then display
 * through showAng. angList and indexAng are the shared state, and angList has to be loaded before
 * any navigation call, since each one dereferences it.
 */
package pelviren.granth.audios;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;
import pelviren.granth.audios.db.roomdb.PelvirenGranthAng;
import pelviren.granth.audios.live_kirtan.audio.AppConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class web extends AppCompatActivity {

    Context context;
    TextView text, animate;
    EditText angNumber;
    ScrollView scrollView;
    private static final String TAG = "web";
    ProgressDialog progressDialog;
    AppDatabaseRoom db;
    /**
     * Pieces in table order; the piece at index i is shown to the user as number i + 1.
     */
    List<PelvirenGranthAng> angList;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Zero-based position in angList, written to "whereAtAng" by onStop and read back only on the
     * saved path of onCreate.
     */
    int indexAng = 0;
    MediaPlayer mediaPlayer;
    LinearLayout bottomLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        context=this;
        mediaPlayer = MediaPlayer.create(this, R.raw.click);
        angNumber = findViewById(R.id.angNumber);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        // allowMainThreadQueries lets the DAO calls below and in onPostExecute run on the UI
        // thread; without it Room throws on those calls.
        db = Room.databaseBuilder(getApplicationContext(),
                AppDatabaseRoom.class, "pelvirenGranthDB").allowMainThreadQueries().build();
       text=findViewById(R.id.text);
       scrollView = findViewById(R.id.scroll);
        bottomLayout = findViewById(R.id.bottomLayout);
        animate = findViewById(R.id.animate);


        boolean savedPelvirenGranth = sharedPreferences.getBoolean("savedPelvirenGranth",false);
        if (!savedPelvirenGranth){
            // Clearing first keeps a repeated download from adding a second copy of the pieces
            // after rows left by an earlier attempt.
            db.userDao().removeTableDate();
            new DownloadAngsTask().execute();
        } else {
            angList = db.userDao().getAll();
            db.close();
            hideKeyboard(this);
            indexAng = sharedPreferences.getInt("whereAtAng",0) ;
            // Digits are stripped from the stored text and surrounding whitespace trimmed before
            // display, the same as in showAng.
            text.setText(angList.get(indexAng).angData.replaceAll("[0-9]","").trim());
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            mediaPlayer.start();
            AppConstants.INSTANCE.centralToast(context,"Ang : " + (indexAng + 1) + " loaded.");
            YoYo.with(Techniques.Bounce).duration(700).repeat(1).delay(713).playOn(bottomLayout);
        }


    }

    /**
     * Clamps at 0, so pressing at the first piece just shows it again.
     */
    public void previous(View view) {
        if (indexAng >= 1) indexAng--;
        showAng();
    }

    public void next(View view) {
        // The index stops at the last downloaded piece.
        if (indexAng < angList.size() - 1) indexAng++;
        showAng();
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    public void go(View view) {
        try {
            // Empty or non-numeric input throws and is only logged. Accepted entries are 1 to the
            // number of downloaded pieces, e.g. 5 gives index 4; values outside that range are
            // ignored without feedback.
            int i = Integer.parseInt(angNumber.getText().toString());
            if (i > 0 && i <= angList.size()) {
                indexAng=i-1;
                showAng();
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "go: error due to : " + e.toString());
        }

    }

    /**
     * Every navigation path ends here: it shows the one-based number in the overlay, reloads the
     * text, plays the click and fades the overlay from opaque to transparent over 1000 ms with an
     * accelerating curve.
     */
    private void showAng() {
        animate.setVisibility(View.VISIBLE);
        animate.setText(""+(indexAng+1));
        hideKeyboard(this);
        text.setText(angList.get(indexAng).angData.replaceAll("[0-9]","").trim());
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        mediaPlayer.start();
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1000);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {     }
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the faded overlay also stops taking layout space.
                animate.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {    }
        });
        animate.startAnimation(fadeOut);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so only the network read happens off the UI thread; the splitting and inserts do not.
     */
    class DownloadAngsTask extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Getting... Please wait for a moment Ji.");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            return getUrlContents("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PelvirenGranth_dontdelete%2Fallinone.txt?alt=media&token=YOUR_TOKEN");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e(TAG, "onCreate: contents: " + s);
            // Text before the first marker becomes index 0, and a failed fetch still yields one
            // empty piece, since splitting an empty string gives a single element.
            String[] allAngs = s.split("PAGE");
            for (int i = 0; i < allAngs.length; i++) {
                Log.e(TAG, "onPostExecute: conten i is " + i + "  : " + allAngs[i]);
                PelvirenGranthAng ang = new PelvirenGranthAng();
                ang.angData = allAngs[i];
                db.userDao().insertAng(ang);
                // The flag is set only once the loop reaches index 1425, that is, when the split
                // yields at least 1426 pieces; with fewer, nothing is marked and the next launch
                // clears the table and downloads again.
                if (i>=1425){
                    editor.putBoolean("savedPelvirenGranth",true).apply();
                }
            }
            // Re-reading through getAll gives angList the same source as the saved-path load in
            // onCreate.
            angList = db.userDao().getAll();
            progressDialog.dismiss();
            db.close();
// indexAng is still 0 on this path, so the first piece is shown.
showAng();

        }
    }

    /**
     * Each line is re-joined with a trailing newline, so line breaks survive the read; on any
     * exception the text read so far, possibly empty, is returned instead of an error.
     */
    private static String getUrlContents(String theUrl) {
        StringBuilder content = new StringBuilder();
        try {
            // create a url object
            URL url = new URL(theUrl);
            // create a urlconnection object
            URLConnection urlConnection = url.openConnection();
            // wrap the urlconnection in a bufferedreader
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            // read from the urlconnection via the bufferedreader
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line + "\n");
            }
            bufferedReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // commit writes synchronously, so the stored position is current by the time onStop
        // returns.
        editor.putInt("whereAtAng",indexAng).commit();
    }

    /**
     * Set by a first back press and cleared 2000 ms later; only a second press inside that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the UI thread, so the reset runs on that thread as well.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }




}
