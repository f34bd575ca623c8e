/*
 * Shows a run of consecutive shabad records in a swipeable pager, one HomeShabadDetailView page
 * each, starting at the number passed in its arguments. onCreate reads the start number, an ID and
 * the page count. onCreateView wires up the pager, its adapter and the next/previous arrows, whose
 * visibility follows the current position. The adapter turns a page position into a record number
 * by adding it to the start number.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pelviren.granth.audios.R;

public class SearchDetailPager extends Fragment {

    private MyFragmentPagerAdapter pageAdapter;
    public ViewPager pager;
    public int shabd_incremented, shabd_int;
    public ImageView next_b, prev_b;
    public int total_count;
    private String shabd;
    private Activity hostActivity;
    public String shabadID;
    private Bundle b;
    private PREFERENCES appPrefes_settings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: a missing Bundle fails on the next line, and a non-numeric
        // "shabd" makes parseInt throw.
        b = getArguments();
        shabd = b.getString("shabd");
        shabadID = b.getString("ID");
        total_count = b.getInt("total_size");
        shabd_int = Integer.parseInt(shabd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_list_pager, container, false);

        hostActivity = getActivity();

        // A child fragment manager is used because the pages live inside this fragment.
        pageAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        pager = view.findViewById(R.id.viewpager_search);
        pager.setAdapter(pageAdapter);
        next_b = view.findViewById(R.id.next_);
        prev_b = view.findViewById(R.id.prev_);

        appPrefes_settings = new PREFERENCES(hostActivity, "settings_pref");

        next_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps out-of-range indexes, so going past the last page leaves it
                // where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        prev_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With total_count 5 the positions run from 0 to 4: position 0 hides prev and
                // position 4 hides next, and a single page hides both.
                if (position == 0) {
                    prev_b.setVisibility(View.INVISIBLE);
                } else {
                    prev_b.setVisibility(View.VISIBLE);
                }
                if (position == total_count - 1)
                    next_b.setVisibility(View.INVISIBLE);
                else {
                    next_b.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * FragmentStatePagerAdapter destroys off-screen pages and calls getItem again when they come
     * back, so each page must get all its data from its arguments.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int pos) {

            Fragment fragment = new HomeShabadDetailView();
            Bundle args = new Bundle();
            // With "120" passed as shabd, position 3 gets record 123.
            shabd_incremented = shabd_int + pos;
            args.putInt("shabd", shabd_incremented);
            args.putString("ID", shabadID);
            args.putInt("c", total_count);
            fragment.setArguments(args);
            shabd_incremented = shabd_int;
            return fragment;

        }

        @Override
        public int getCount() {
            // Comes from "total_size"; a missing key gives 0 and an empty pager.
            return total_count;
        }

    }

    public void next(View v) {
        if (pager.getCurrentItem() != total_count)
            pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public void previous(View v) {
        if (pager.getCurrentItem() != 0)
            pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    /**
     * A null cursor falls back to the URI's own path, an empty cursor gives null, and otherwise
     * the DATA column of the first row is returned.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null,
                null, null, null);
        if (cursor == null) { // no provider row; fall back to the plain path
            result = contentURI.getPath();
        } else {
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            } else {
                result = null;
            }
            cursor.close();
        }
        return result;
    }
}
