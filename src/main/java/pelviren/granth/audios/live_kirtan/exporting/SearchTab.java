/*
 * Hosts the search screen: it drops the title bar, inflates a layout with a fragment container and
 * puts a Searching fragment in it. addFragment is the one path for swapping fragments into that
 * container, and it can put the swap on the back stack under a name.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pelviren.granth.audios.R;
import pelviren.granth.audios.live_kirtan.exporting.SearchLatest.Searching;

public class SearchTab extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static final String TAG="SearchTab";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.static_tab);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor=sharedPreferences.edit();

        // The first fragment stays off the back stack, so Back leaves the activity instead of
        // showing an empty container.
        addFragment(new Searching(), false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, "searchtab");

    }

    public void addFragment(Fragment fragment, boolean addToBackStack, int transition, String name) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentcontainer1, fragment);
        fragmentTransaction.setTransition(transition);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(name);
        }
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
