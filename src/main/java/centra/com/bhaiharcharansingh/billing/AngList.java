/*
 * Index screen that opens DisplayBani with a zero-based ang position taken from a tapped list row,
 * a number typed in angEditText, or a bookmark kept in the default shared preferences. Typed
 * numbers and bookmarks are one-based and lowered by one first. A typed "1" and the first row both
 * send 0. Back presses are counted in preferences; for users without the purchase flag, every
 * fifth press calls finish directly. The overridden finish adds a slide-down transition whenever
 * the screen closes.
 */
package centra.com.bhaiharcharansingh.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import centra.com.bhaiharcharansingh.R;
import centra.com.bhaiharcharansingh.billing.angdb.DisplayBani;
import centra.com.bhaiharcharansingh.listeners.RecyclerItemClickListener;
import centra.com.bhaiharcharansingh.live_kirtan.audio.AppConstants;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomDialog;

public class AngList extends AppCompatActivity
{
    private static final String TAG = "SriGuruGranthSahibJi";
    EditText angEditText;
    RecyclerView recyclerView;
    FastScroller fastScroller;
    Typeface regular;
    SharedPreferences sharedPreferences;
    /**
     * Shared editor used to write the back-press count.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        setContentView(R.layout.activity_pelviren_index);
        // Font used only by the notNetAlert dialog.
        regular = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        setTitle("Pelviren Granth");

        recyclerView = findViewById(R.id.recyclerview);
        angEditText=findViewById(R.id.angEditText);
        fastScroller = findViewById(R.id.fastscroll);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        fastScroller.setRecyclerView(recyclerView);
        CountriesAdapter adapter = new CountriesAdapter(this);
        recyclerView.setAdapter(adapter);
        fastScroller.setRecyclerView(recyclerView);

        // A row tap passes the adapter position unchanged, since rows are already zero-based.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AngList.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                goToAngClicked(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

        }));

        angEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled=false;
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    try {
                        // Empty or non-numeric text throws NumberFormatException. It is caught
                        // below with the same message as a number out of range, and the key
                        // still counts as handled.
                        int position=Integer.parseInt(angEditText.getText().toString());
                        // Only 1 to 1427 is accepted: "1427" opens position 1426, while "0" or
                        // "1428" shows the toast.
                        if (position>0 && position<=1427)
                            goToAngClicked(position-1);
                        else
                            AppConstants.INSTANCE.centralToast(AngList.this, "Please input digit in between 1 and 1427.");
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                        AppConstants.INSTANCE.centralToast(AngList.this, "Please input digit in between 1 and 1427.");
                    }
                    handled=true;
                }
                return handled;
            }
        });
    }


    /**
     * Every path into DisplayBani passes here, with the zero-based position in the "AngInt" extra.
     */
    private void goToAngClicked(int angNumber)
    {
        Intent intent=new Intent(getApplicationContext(), DisplayBani.class);
        intent.putExtra("AngInt", angNumber);
        startActivity(intent);
    }


    /**
     * Builds a light, centred-title dialog with the regular font and a single OK button.
     */
    private void notNetAlert()
    {
        CustomDialog.Builder builder= new CustomDialog.Builder(AngList.this,
                "Please connect to the internet", "OK");

        builder.darkTheme(false);
        builder.typeface(regular);
        builder.titleTextSize(20);
        builder.contentTextSize(15);
        builder.titleColor("#000000");
        builder.positiveColor("#000000");
        builder.titleAlignment(BaseDialog.Alignment.CENTER);

        CustomDialog dialog=builder.build();
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.bookmark:
                try
                {
                    // A stored value of 0 means no bookmark. Values 1 to 1430 are one-based angs, so
                    // goToAngClicked gets them minus one, like a typed number.
                    int angAndBookmark=sharedPreferences.getInt("activieAngAndBookmark", 0);
                    if (angAndBookmark>0 && angAndBookmark<1431)
                        goToAngClicked(angAndBookmark-1);
                    else
                        AppConstants.INSTANCE.centralToast(AngList.this, "You haven't bookmarked any Ang yet.");
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                // Every item, including unknown ones, is reported as handled.
                return true;
            case android.R.id.home:
                // Sets a slide-out transition; the finish override then applies its own slide-down
                // transition.
                overridePendingTransition(R.anim.nothing, R.anim.slide_out);
                finish();
                return true;
            default:
                return true;
        }
    }


    /**
     * Copy of the stored press count; it is read back from preferences on each press, so the count
     * carries over between visits.
     */
    int count = 0;

    @Override
    public void onBackPressed()
    {
        // Example: a stored 4 becomes 5 and is saved, and 5 % 5 == 0 on a non-purchased install
        // then calls finish.
        count = sharedPreferences.getInt("count",0);
        count++;
        editor.putInt("count", count).apply();
        Log.e(TAG, "onBackPressed: count is : "+count);

        if (sharedPreferences.getBoolean("userPurchasedBilling", false) == false)
        {
            Date date = new Date();
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.HOUR);
            if (count %5 == 0)
            {
                // The fifth press closes this screen through finish rather than
                // super.onBackPressed.
                finish();
            }
            else
                super.onBackPressed();
        }
        else {
            Log.e(TAG, "onBackPressed: its pro user.");
            // Purchased users always leave through super.onBackPressed, then the transition and
            // finish.
            super.onBackPressed();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out);
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sggs, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Same parse and range rules as the Done key on the keyboard, for a caller that passes a View.
     */
    public void gotoAng(View view)
    {
        try {
            int position=Integer.parseInt(angEditText.getText().toString());
            if (position>0 && position<=1427)
                goToAngClicked(position-1);
            else
                AppConstants.INSTANCE.centralToast(AngList.this, "Please input digit in between 1 and 1427.");
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            AppConstants.INSTANCE.centralToast(AngList.this, "Please input digit in between 1 and 1427.");
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Transitions are applied only above API 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
            overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    /**
     * Same bookmark rule as the menu item: 0 means none, and 1 to 1430 is passed minus one.
     */
    public void loadBookmark(View view)
    {
        try
        {
            int angPos=sharedPreferences.getInt("activieAngAndBookmark", 0);
            if (angPos>0 && angPos<1431)
                goToAngClicked(angPos-1);
            else
                AppConstants.INSTANCE.centralToast(AngList.this, "You haven't bookmarked any Ang yet.");
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

}
