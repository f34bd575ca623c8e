/*
 * Runs one text search over a Gurbani database in the background and shows the matching lines in a
 * list. onCreate reads the search settings from the fragment arguments, and onCreateView picks one
 * of seven AsyncTask classes from the criteria and language strings, and for Roman
 * first-letter-anywhere also from the wildcard flag. Each task opens a GurbaniDB, shapes the typed
 * text into a pattern by word count, appends rows to parallel field lists, may filter them again
 * in Java, and closes the database. onPostExecute then calls display, which binds SearchText to
 * MyAdapter. The lists belong to the fragment and are emptied only in onDestroyView.
 */
package pelviren.granth.audios.live_kirtan.exporting.SearchLatest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

import pelviren.granth.audios.R;
import pelviren.granth.audios.live_kirtan.exporting.BookmarkDB;
import pelviren.granth.audios.live_kirtan.exporting.GurbaniDB;
import pelviren.granth.audios.live_kirtan.exporting.PREFERENCES;
import pelviren.granth.audios.live_kirtan.exporting.SearchedDataGurmukhi;

import java.util.ArrayList;

/**
 * Fragment that owns the search state: the arguments, the result lists its inner tasks fill, and
 * the list view that shows them.
 */
public class SL extends Fragment {
    Activity activity;
    ArrayList<String> FilterSearchText = new ArrayList<String>();
    BookmarkDB databaseSample;
    ListView searchListView;
    TextView count;
    MyAdapter myAdapterS;
    /**
     * Stays null for Roman searches. The three Gurmukhi tasks load it in doInBackground, and
     * MyAdapter applies it to each row only when it is non-null.
     */
    Typeface GurmukhiFont = null;
    /**
     * IDArray, SearchText, shabdArray and scrptArray are filled side by side. Each cursor loop
     * appends one row to all four at the same index, and display shows only SearchText.
     */
    ArrayList<String> IDArray = new ArrayList<String>();
    ArrayList<String> SearchText = new ArrayList<String>();
    /**
     * Filled only by the no-wildcard Roman first-letter task, from the alpha column. filterQuery_1
     * reads it against the joined search letters.
     */
    ArrayList<String> alphaRoman = new ArrayList<String>();
    /**
     * Holds rows from the third case of SearchGurmukhiFLA, and arrObjectsNew holds the subset the
     * no-wildcard filter keeps. That task copies both into the parallel lists at its end.
     */
    ArrayList<SearchedDataGurmukhi> arrObjects = new ArrayList<SearchedDataGurmukhi>();
    ArrayList<SearchedDataGurmukhi> arrObjectsNew = new ArrayList<SearchedDataGurmukhi>();

    ArrayList<String> scrptArray = new ArrayList<String>();
    /**
     * Word-count case shared by the tasks. It is 1 for a single word; otherwise it is 3 when any
     * word has two or more characters and 2 when every word is one character. The no-wildcard
     * Roman task uses 2 for all multi-word input. Each task assigns it before its switch.
     */
    int set = 0;
    String bookmark_text;
    GurbaniDB dbsearch;
    String criteriaSpinnerResult;
    String languageSpinnerResult;
    ArrayList<String> shabdArray = new ArrayList<String>();
    /**
     * Passed through unchanged as the second argument of every GurbaniDB search call.
     */
    String subQuery = "";
    /**
     * Static, so it outlives this instance. The Roman tasks set it true at the start of
     * doInBackground, and onDestroyView resets it to false.
     */
    public static Boolean isRomanStatus = false;
    String searchItem;
    PREFERENCES appPrefes_settings;
    private int wordLen = 0;
    Bundle bundle;
    /**
     * Read at view creation to choose between the two Roman first-letter-anywhere tasks. The
     * Gurmukhi first-letter tasks also read it to decide whether the extra Java filtering runs.
     */
    Boolean wildCardStatus;
    /**
     * Target of the Picasso background loads in onResume. It is created in onCreateView, which the
     * fragment lifecycle runs before onResume.
     */
    ImageView searchLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept on the fragment because addFragment later passes it to the next fragment.
        bundle=getArguments();
        criteriaSpinnerResult = bundle.getString("creteria");
        languageSpinnerResult = bundle.getString("langSpinner");
        subQuery = bundle.getString("subQuery");
        searchItem = bundle.getString("searchItem");
        wildCardStatus = bundle.getBoolean("wildCardStatus");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View search = inflater.inflate(R.layout.search_list1, container, false);
        activity = getActivity();
        databaseSample = new BookmarkDB(activity);
        // Must exist before onResume and before any adapter row is drawn, since both read bg_value
        // from it.
        appPrefes_settings = new PREFERENCES(getActivity(), "settings_pref");

        count = search.findViewById(R.id.count);
        searchListView = search.findViewById(R.id.search_list);
        searchLayout = new ImageView(activity);

        // Example: criteria "Phrase Search" with language "Roman" runs RomanPhraseSearch. The
        // Roman first-letter-anywhere pair below splits on wildCardStatus, while the Gurmukhi
        // tasks check that flag themselves.
        if (criteriaSpinnerResult.equals("Phrase Search") && languageSpinnerResult.equals("Roman")) {
            new RomanPhraseSearch(SL.this).execute();
        }

        else if (criteriaSpinnerResult.equals("First Letter Anywhere") && languageSpinnerResult.equals("Roman") && wildCardStatus) {
            new RomanFLASearch(SL.this).execute();
        }
        else if (criteriaSpinnerResult.equals("First Letter Anywhere") && languageSpinnerResult.equals("Roman") && !wildCardStatus) {
            new RomanFLASearch_WithOutWildCard(SL.this).execute();
        }


        else if (criteriaSpinnerResult.equals("First Letter Begining") && languageSpinnerResult.equals("Roman")) {
            new RomanFLB_Search(SL.this).execute();
        }


        else if (criteriaSpinnerResult.equals("Phrase Search") && languageSpinnerResult.equals("Gurmukhi")) {
            new SearchGurmukhiPhrase(SL.this).execute();
        }

        else if (criteriaSpinnerResult.equals("First Letter Begining") && languageSpinnerResult.equals("Gurmukhi")) {
            new SearchGurmukhiFLB(SL.this).execute();
        }
        else if (criteriaSpinnerResult.equals("First Letter Anywhere") && languageSpinnerResult.equals("Gurmukhi")) {
            new SearchGurmukhiFLA(SL.this).execute();
        }
        else{
            // Reached for any pair that matches no branch. The count text and list keep their
            // layout defaults.
            Toast.makeText(getActivity(), "Wrong Search", Toast.LENGTH_LONG).show();
        }





        return search;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        System.out.println("All arrays cleared");

        arrObjects.clear();
        arrObjectsNew.clear();
        SearchText.clear();
        shabdArray.clear();
        IDArray.clear();
        alphaRoman.clear();
        scrptArray.clear();
        // Reset so the static flag no longer reports a Roman search once this view is gone.
        isRomanStatus = false;

    }


    @Override
    public void onResume() {
        super.onResume();

        switch (appPrefes_settings.getIntData("bg_value")) {

            case 1:
                Picasso.with(getContext())
                        .load(R.drawable.light_pattern)
                        .into(searchLayout);
                break;

            case 2:
                break;

            case 3:

                Picasso.with(getContext())
                        .load(R.drawable.light_pattern)
                        .into(searchLayout);
                break;

            case 4:
                Picasso.with(getContext())
                        .load(R.drawable.light_pattern)
                        .into(searchLayout);
                break;
            case 5:
                String customTheme = appPrefes_settings.getData("customtheme");

                break;
            default:
                Picasso.with(getContext())
                        .load(R.drawable.light_pattern)
                        .into(searchLayout);

        }
    }


    /**
     * Phrase search over the roman text. The typed text goes to getSearchListRoman as it is, with
     * no splitting or pattern building.
     */
    public class RomanPhraseSearch extends AsyncTask<Object, Integer, Void>{

        /**
         * The argument is not stored. As an inner class, the task already reaches the fragment's
         * fields and methods.
         */
        public RomanPhraseSearch(SL mainActivity) {
        }
        private ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching ...\nPlease wait");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {
            // Set from the background thread at the start, before any row is read.
            isRomanStatus = true;
            dbsearch = new GurbaniDB(activity);
            dbsearch.open();


            Cursor cursor = dbsearch.getSearchListRoman(searchItem ,subQuery);

            // On a fresh cursor, moveToNext moves to the first row and returns false when there
            // are none, so an empty result adds nothing. The loop then reads getCount rows,
            // advancing after each one, and appends four columns at the same index of the four
            // lists.
            if (cursor.moveToNext())
            {
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                    IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                    SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                    scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));


                    cursor.moveToNext();

                }
            }

            // Closed only after every row has been copied out, so later code works on the lists
            // alone.
            dbsearch.close();

            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();
            }catch(Exception e){}
        }
    }

    /**
     * Roman first-letter-at-beginning search. The word count decides both the pattern and which
     * GurbaniDB method receives it.
     */
    public class RomanFLB_Search extends AsyncTask<Object, Integer, Void>{

        public RomanFLB_Search(SL mainActivity) {
        }
        private ProgressDialog dialog;
        /**
         * Starts empty. Cases 1 and 2 append to it, and case 3 overwrites it.
         */
        String corrected = "";
        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching ...\nPlease wait");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {
            isRomanStatus = true;

            // Splits on runs of whitespace. A single resulting word gives set 1.
            String words[]=searchItem.split("\\s+");
            System.out.println("splited : "+words[0]);

            if (words.length == 1) {
                set = 1;
            } else {

                // Any word of two or more characters ends the loop with set 3; otherwise every
                // pass leaves set at 2. Example: "a bc" sets 2 at the first word, then 3 at the
                // second.
                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() >= 2) {
                        set = 3;
                        break;
                    } else
                        set = 2;
                }

            }


            dbsearch = new GurbaniDB(activity);
            dbsearch.open();

            Cursor cursor;


            switch (set) {

                case 1:
                    // Example: "ab" becomes "ab%", which goes to the same method that case 3 uses.
                    corrected=corrected + words[0];
                    corrected=corrected + "%";
                    cursor = dbsearch.getRomanFLBCase_1_AND_3(corrected,subQuery);
                    if (cursor.moveToNext())
                    {
                        for (int i = 0; i < cursor.getCount(); i++)
                        {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));

                            cursor.moveToNext();

                        }
                    }

                    break;

                case 2:
                    // The one-letter words are joined without spaces, so "a b c" becomes "abc%".
                    for (int i = 0; i < words.length; i++) {
                        corrected += words[i];
                    }
                    corrected = corrected + "%";


                    cursor = dbsearch.getRomanFLBCase2(corrected,subQuery);
                    if (cursor.moveToNext())
                    {
                        for (int i = 0; i < cursor.getCount(); i++)
                        {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));

                            cursor.moveToNext();

                        }
                    }

                    break;

                case 3:
                    // Built from the raw typed text rather than from words, so each single space
                    // becomes "% ". Example: "ab c" gives "ab% c%".
                    corrected = searchItem.replaceAll(" ", "% ");
                    corrected = corrected + "%";

                    cursor = dbsearch.getRomanFLBCase_1_AND_3(corrected,subQuery);
                    if (cursor.moveToNext())
                    {
                        for (int i = 0; i < cursor.getCount(); i++)
                        {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));

                            cursor.moveToNext();

                        }
                    }

                    break;


            }

            dbsearch.close();

            return null;

        }
        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();
            }catch(Exception e){}
        }
    }




    /**
     * Roman first-letter-anywhere search used when wildCardStatus is false. A single word runs one
     * query. Several words run two queries through the case-3 method and merge what two Java
     * filters keep.
     */
    public class RomanFLASearch_WithOutWildCard extends AsyncTask<Object, Integer, Void>{
        public RomanFLASearch_WithOutWildCard(SL mainActivity) {
        }
        private ProgressDialog dialog;
        /**
         * Parallel lists for the second query's rows. They are kept apart from the shared lists so
         * those can be cleared and refilled.
         */
        ArrayList<String> IDQuery2 = new ArrayList<String>();
        ArrayList<ArrayList<String>> filteredArrays = new ArrayList<ArrayList<String>>();

        ArrayList<String> romanQuery2 = new ArrayList<String>();
        ArrayList<String> scrptArray2 = new ArrayList<String>();
        ArrayList<String> shabdQuery2 = new ArrayList<String>();

        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching ...\nPlease wait");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {

            isRomanStatus = true;
            dbsearch = new GurbaniDB(activity);

            dbsearch.open();

            // Holds the search pieces joined with no spaces, which filterQuery_1 compares against
            // the alpha column.
            String s = "";
            String corrected = "";
            String words[] = searchItem.split("\\s+");
            // Both branches of the loop assign 2, so any input with more than one word lands in
            // case 2 here.
            if (words.length == 1) {
                set = 1;
            } else {

                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() >= 2) {
                        set = 2;
                        break;
                    } else
                        set = 2;
                }
            }
            if (set == 1) {
                // Example for set 1: "ab" becomes "ab% ", and the trim at the call cuts the
                // trailing space to give "ab%".
                for (String word : words) {
                    corrected += word + "% ";
                }
            }

            else if (set == 2) {
                // Example for set 2: "a b" becomes "% a% b" and then "% a% b%".
                for (String word : words) {
                    corrected += "% " + word;
                }
                corrected = corrected + "%";
            }

            Cursor cursor;

            switch (set) {

                case 1:

                    cursor = dbsearch.getSearchRomanFLA_NOWILD_Case1AND2(corrected.trim(),subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                            cursor.moveToNext();
                        }
                    }
                    break;

                case 2:

                    // Splits on single spaces, unlike words above. data feeds both s ("a b" gives
                    // "ab") and the per-word check in filterQuery_2.
                    String[] data = searchItem.split(" ");
                    for (int i=0;i<data.length;i++)
                    {
                        s=s+data[i];
                    }

                    // First query, using the full pattern such as "% a% b%". Only this loop also
                    // fills alphaRoman from the alpha column.
                    cursor = dbsearch.getSearchListRomanFLACase3(corrected,subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            alphaRoman.add(cursor.getString(cursor.getColumnIndex("alpha")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                            cursor.moveToNext();
                        }
                    }



                    // Second query, with the leading "% " cut off, so "% a% b%" becomes "a% b%".
                    // Its rows go to the task's own lists.
                    Cursor cursor2 = dbsearch.getSearchListRomanFLACase3(corrected.substring(2), subQuery);
                    if (cursor2.moveToNext()) {
                        for (int i = 0; i < cursor2.getCount(); i++) {
                            shabdQuery2.add(cursor2.getString(cursor2.getColumnIndex("shabd")));
                            IDQuery2.add(cursor2.getString(cursor2.getColumnIndex("ID")));
                            romanQuery2.add(cursor2.getString(cursor2.getColumnIndex("roman")));
                            scrptArray2.add(cursor2.getString(cursor2.getColumnIndex("scrpt")));
                            cursor2.moveToNext();
                        }
                    }


                    // Must run before the clears below, because filterQuery_1 reads the shared
                    // lists. It returns new lists in the order IDs, shabd, roman, holding the rows
                    // whose alpha contains s.
                    filteredArrays.addAll(filterQuery_1(IDArray, shabdArray, SearchText, alphaRoman, s));

                    // Cleared so the shared lists can be rebuilt from the two filtered results.
                    IDArray.clear();
                    shabdArray.clear();
                    SearchText.clear();
                    scrptArray.clear();

                    // Second-query rows with non-empty roman text are kept when filterQuery_2
                    // accepts their words against data. These rows are added first.
                    for (int i = 0; i < romanQuery2.size(); i++) {
                        if (romanQuery2.get(i) != null && !romanQuery2.get(i).isEmpty()) {
                            Boolean success = filterQuery_2(romanQuery2.get(i).split("\\s+"), data);
                            if (success) {
                                IDArray.add(IDQuery2.get(i));
                                shabdArray.add(shabdQuery2.get(i));
                                SearchText.add(romanQuery2.get(i));
                                scrptArray.add(scrptArray2.get(i));
                            }
                        }
                    }

                    // The first query's alpha matches follow the second query's kept rows. An
                    // exception here is printed rather than thrown, leaving whatever was added
                    // before it.
                    try {
                        IDArray.addAll(filteredArrays.get(0));
                        shabdArray.addAll(filteredArrays.get(1));
                        SearchText.addAll(filteredArrays.get(2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            dbsearch.close();

            return null;

        }
        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();
            }catch(Exception e){}
        }
    }

    /**
     * Roman first-letter-anywhere search with the wildcard on. It runs one query per search, and
     * the word-count case picks among three GurbaniDB methods.
     */
    public class RomanFLASearch extends AsyncTask<Object, Integer, Void>{
        public RomanFLASearch(SL mainActivity) {
        }
        private ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching ...\nPlease wait");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {

            isRomanStatus = true;
            dbsearch = new GurbaniDB(activity);

            dbsearch.open();

            String corrected = "";
            String words[] = searchItem.split("\\s+");
            if (words.length == 1) {
                set = 1;
            } else {

                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() >= 2) {
                        set = 3;
                        break;
                    } else
                        set = 2;
                }
            }
            // Example for set 1: "ab" becomes "ab%" and then "%ab%".
            if (set == 1) {
                for (String word : words) {
                    corrected += word + "%";
                }
                corrected = "%" + corrected;
            } else {
                // Cases 2 and 3 share this pattern: "a b" becomes "% a% b%", and "ab c" becomes "%
                // ab% c%".
                for (String word : words) {
                    corrected += "% " + word;
                }
                corrected = corrected + "%";
            }

            Cursor cursor;

            switch (set) {

                case 1:

                    cursor = dbsearch.getSearchListRomanFLACase1(corrected,subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                            cursor.moveToNext();
                        }
                    }
                    break;

                case 2:

                    // All-single-letter input, such as "a b".
                    cursor = dbsearch.getSearchListRomanFLACase2(corrected,subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                            cursor.moveToNext();
                        }
                    }
                    break;

                case 3:

                    // At least one word of two or more characters, such as "ab c".
                    cursor = dbsearch.getSearchListRomanFLACase3(corrected,subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                            IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                            SearchText.add(cursor.getString(cursor.getColumnIndex("roman")));
                            scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                            cursor.moveToNext();
                        }
                    }
                    break;
            }

            dbsearch.close();

            return null;

        }
        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();
            }catch(Exception e){}
        }
    }


    /**
     * Gurmukhi phrase search. The typed text goes to GurmukhiPhrase as it is, and rows are read
     * from the gurmukhi column instead of roman.
     */
    public class SearchGurmukhiPhrase extends AsyncTask<Object, Integer, Void>{

        public SearchGurmukhiPhrase(SL mainActivity) {
        }
        private ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching Gurmukhi ...");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {
            dbsearch = new GurbaniDB(activity);
            dbsearch.open();

            Cursor cursor = dbsearch.GurmukhiPhrase(searchItem,subQuery);
            if (cursor.moveToNext())
            {
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                    IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                    // The shown text comes from the gurmukhi column, which is why GurmukhiFont is
                    // loaded below.
                    SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                    scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                    cursor.moveToNext();

                }
            }

            dbsearch.close();

            // Loaded from the app's assets on the background thread and stored on the fragment for
            // MyAdapter to apply.
            GurmukhiFont = Typeface.createFromAsset(activity.getAssets(), "gurbanilipi.ttf");
            return null;

        }


        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();

            }catch(Exception e){}
        }
    }

    /**
     * Gurmukhi first-letter-at-beginning search. set picks the pattern and the GurbaniDB method,
     * and in case 3 without wildcard the rows are filtered again word by word.
     */
    public class SearchGurmukhiFLB extends AsyncTask<Object, Integer, Void>{

        public SearchGurmukhiFLB(SL mainActivity) {
        }
        private ProgressDialog dialog;
        /**
         * Reshaped search text for cases 2 and 3. Case 1 uses searchItem directly, so this stays
         * null there.
         */
        String searchItem1;
        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching Gurmukhi ...");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {
            dbsearch = new GurbaniDB(activity);
            dbsearch.open();

            String words[] = searchItem.split("\\s+");
            if (words.length == 1) {
                set = 1;
            } else {

                // Same rule as the Roman tasks: set is 3 when any word has two or more characters,
                // and 2 otherwise.
                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() >= 2) {
                        set = 3;
                        break;
                    } else
                        set = 2;
                }
            }

            if (set == 2) {
                // All-single-letter input is joined, so "a b" becomes "ab".
                searchItem1 = searchItem.replaceAll(" ", "");

            } else if (set == 3) {
                // The starred form goes into searchItem1 too, so searchItem keeps the typed text
                // for the next run. Example: "ab c" becomes "ab* c* " and then, with the trailing
                // space cut, "ab* c*".
                searchItem1 = "";
                for (String word : words) {
                    searchItem1 += word + "* ";
                }
                searchItem1 = searchItem1.substring(0, searchItem1.length() - 1);
            }


                switch (set) {

                    case 1:
                        Cursor cursor = dbsearch.GurmukhiFLB(searchItem,subQuery);

                        System.out.println("cursor count"+cursor.getCount());
                        if (cursor.moveToNext())
                        {
                            for (int i = 0; i < cursor.getCount(); i++)
                            {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }
                        break;

                    case 2:

                        cursor = dbsearch.GurmukhiFLBCase2(searchItem1,subQuery);
                        if (cursor.moveToNext())
                        {
                            for (int i = 0; i < cursor.getCount(); i++)
                            {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }
                        break;

                    case 3:

                        cursor = dbsearch.GurmukhiFLBCase3(searchItem1,subQuery);
                        if (cursor.moveToNext())
                        {
                            for (int i = 0; i < cursor.getCount(); i++)
                            {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }

                        // Without wildcard, keep only lines whose words begin with the searched letters in order
                        if (!wildCardStatus) {

                            // The four lists are copied first because the shared ones are cleared
                            // and refilled with only the rows that pass.
                            ArrayList<String> filter1 = new ArrayList<String>();
                            ArrayList<String> filter2 = new ArrayList<String>();
                            ArrayList<String> filter3 = new ArrayList<String>();
                            ArrayList<String> filter4 = new ArrayList<String>();

                            filter1.addAll(SearchText);
                            filter2.addAll(shabdArray);
                            filter3.addAll(IDArray);
                            filter4.addAll(scrptArray);

                            IDArray.clear();
                            shabdArray.clear();
                            SearchText.clear();
                            scrptArray.clear();

                            // searchItem1 holds the starred form here, such as "ab* c*".
                            // Taking charAt(0) of each piece yields just the first letters, {"a",
                            // "c"}. A piece must not be empty, or charAt(0) throws.
                            String[] data = searchItem1.split(" ");
                            String[] data_sample = new String[data.length];

                            for (int i = 0; i < data.length; i++) {
                                data_sample[i] = Character.toString(data[i].charAt(0));
                            }
                            // Each row's gurmukhi text is split on whitespace and checked by
                            // filterQuery_GurmukhiFLB. Kept rows go back at the same index in all
                            // four lists.
                            for (int i = 0; i < filter1.size(); i++) {

                                Boolean success = filterQuery_GurmukhiFLB(filter1.get(i).split("\\s+"), data_sample);
                                if (success) {
                                    IDArray.add(filter3.get(i));
                                    shabdArray.add(filter2.get(i));
                                    SearchText.add(filter1.get(i));
                                    scrptArray.add(filter4.get(i));
                                }
                            }
                        }
                        break;

                }

            dbsearch.close();

            GurmukhiFont = Typeface.createFromAsset(activity.getAssets(), "gurbanilipi.ttf");
            return null;

        }


        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();

            }catch(Exception e){}
        }
    }




    /**
     * Gurmukhi first-letter-anywhere search. Single words and all-single-letter input go straight
     * to the lists. Case 3 first collects SearchedDataGurmukhi rows and may filter them on the
     * gamma column.
     */
    public class SearchGurmukhiFLA extends AsyncTask<Object, Integer, Void>{
        public SearchGurmukhiFLA(SL mainActivity) {
        }
        private ProgressDialog dialog;
        /**
         * Pattern used by every case: the trimmed text for one word, otherwise the text with each
         * space turned into "*".
         */
        String searchNew = "";

        ArrayList<ArrayList<String>> filteredArrays = new ArrayList<ArrayList<String>>();

        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Searching Gurmukhi ...");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public Void doInBackground(Object... params) {
            dbsearch = new GurbaniDB(activity);
            dbsearch.open();

            // Trimmed, so a leading space gives no empty first word.
            String text = searchItem.trim();
            String words[] = text.split("\\s+");
            if (words.length == 1) {
                set = 1;
            } else {

                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() >= 2) {
                        set = 3;
                        break;
                    } else
                        set = 2;
                }
            }

            if (set == 1) {
                searchNew = text;
            }
            else {
                // Example: "ab c" becomes "ab*c". Two spaces in a row inside the text give two
                // stars.
                searchNew= text.replaceAll(" ", "*");

            }

            switch (set) {

                case 1:

                            Cursor cursor = dbsearch.GurmukhiFLA_1(searchNew,subQuery);
                        if (cursor.moveToNext())
                        {
                            for (int i = 0; i < cursor.getCount(); i++)
                            {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }


                        break;

                case 2:
                    // Without wildcard, all-single-letter input reuses the single-word method
                    // GurmukhiFLA_1 with the starred text. With wildcard it goes to GurmukhiFLA_2.
                    if (!wildCardStatus) {
                        cursor = dbsearch.GurmukhiFLA_1(searchNew,subQuery);
                        if (cursor.moveToNext()) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }
                    } else {
                        cursor = dbsearch.GurmukhiFLA_2(searchNew,subQuery);
                        if (cursor.moveToNext()) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                shabdArray.add(cursor.getString(cursor.getColumnIndex("shabd")));
                                IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
                                SearchText.add(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                                scrptArray.add(cursor.getString(cursor.getColumnIndex("scrpt")));
                                cursor.moveToNext();

                            }
                        }
                    }
                        break;

                case 3:

                    // Filled in step with arrObjects, so index i of one matches index i of the
                    // other in the filter below.
                    ArrayList<String> gammaArray = new ArrayList<String>();
                    cursor = dbsearch.GurmukhiFLA_3(searchNew,subQuery);
                    if (cursor.moveToNext()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            SearchedDataGurmukhi row = new SearchedDataGurmukhi();

                            row.setSearchText(cursor.getString(cursor.getColumnIndex("gurmukhi")));
                            row.setID(cursor.getString(cursor.getColumnIndex("ID")));
                            row.setScrpt(cursor.getString(cursor.getColumnIndex("scrpt")));
                            row.setShabd(cursor.getString(cursor.getColumnIndex("shabd")));
                            gammaArray.add(cursor.getString(cursor.getColumnIndex("gamma")));
                            arrObjects.add(row);

                            cursor.moveToNext();
                        }
                    }

                    // Without wildcard, keep only results whose "gamma" text contains the first letters of the searched words
                    if (!wildCardStatus) {
                        // Example: words "ab" and "c" are cut to their first characters and joined
                        // into "ac". The words come from a trimmed split, so each one has a first
                        // character.
                        String alpha = "";
                        for (int i = 0; i < words.length; i++) {
                            words[i] = (String) words[i].subSequence(0, 1);
                            alpha += words[i];
                        }

                        // Matching rows move to arrObjectsNew. arrObjects is then cleared, so only
                        // the kept rows reach the lists.
                        for (int i = 0; i < gammaArray.size(); i++) {
                            if (gammaArray.get(i).contains(alpha)) {
                                arrObjectsNew.add(arrObjects.get(i));
                            }
                        }

                        arrObjects.clear();
                        gammaArray.clear();
                    }


                    break;

            }

            dbsearch.close();

            GurmukhiFont = Typeface.createFromAsset(activity.getAssets(), "gurbanilipi.ttf");

            // Case 3 output reaches the lists here: first the filtered rows in arrObjectsNew, then
            // any rows still in arrObjects, which happens only when the filter did not run. Cases
            // 1 and 2 add nothing to either.
            if (arrObjectsNew.size() != 0) {
                for (int i = 0; i < arrObjectsNew.size(); i++) {
                    SearchText.add(arrObjectsNew.get(i).getSearchText());
                    shabdArray.add(arrObjectsNew.get(i).getShabd());
                    IDArray.add(arrObjectsNew.get(i).getID());
                    scrptArray.add(arrObjectsNew.get(i).getScrpt());
                }

            }

            if(arrObjects.size() != 0){
                for (int i = 0; i < arrObjects.size(); i++) {
                    SearchText.add(arrObjects.get(i).getSearchText());
                    shabdArray.add(arrObjects.get(i).getShabd());
                    IDArray.add(arrObjects.get(i).getID());
                    scrptArray.add(arrObjects.get(i).getScrpt());
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            try{
                dialog.dismiss();
                display();

            }catch(Exception e){}
        }
    }


    /**
     * Replaces the content of fragmentcontainer1 with the given fragment and gives it the
     * arguments Bundle read in onCreate. The tag is used only when addToBackStack is true.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, int transition, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragmentcontainer1, fragment);
        transaction.setTransition(transition);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }



    /**
     * Keeps the rows whose alphaRoman entry contains alphaRn. It walks alphaRoman by index and
     * reads the other three lists at the same index, so they must be at least as long. It returns
     * three new lists in the order ID, shabd, roman. Example: alpha "xaby" with alphaRn "ab" is
     * kept.
     */
    public ArrayList<ArrayList<String>> filterQuery_1 (ArrayList<String> ID, ArrayList<String> shabd, ArrayList<String> Roman,
                                                       ArrayList<String> alphaRoman, String alphaRn){



        ArrayList<String> FilterID = new ArrayList<String>();
        ArrayList<String> FilterShabd = new ArrayList<String>();
        ArrayList<String> FilterRoman = new ArrayList<String>();

        ArrayList<ArrayList<String>> filteredArrays = new ArrayList<ArrayList<String>>();

        for (int i = 0; i < alphaRoman.size(); i++) {


            if (alphaRoman.get(i).contains(alphaRn)) {
                FilterRoman.add(Roman.get(i));
                FilterShabd.add(shabd.get(i));
                FilterID.add(ID.get(i));
            }

        }

        filteredArrays.add(FilterID);
        filteredArrays.add(FilterShabd);
        filteredArrays.add(FilterRoman);

        return filteredArrays;
    }

    /**
     * Only the comparison at index searchData.length - 1 returns. There, a word that starts with
     * the upper-cased search piece gives true and any other word gives false; earlier indices
     * never end the loop. Example: {"Aad","Sach"} against {"a","s"} reaches j = 1, "Sach" starts
     * with "S", so the result is true. A line with fewer words than searchData returns false after
     * the loop.
     */
    public boolean filterQuery_2 (String[] splittedRoman, String[] searchData){


        for (int j = 0; j < splittedRoman.length; j++) {

            if (splittedRoman[j].startsWith(searchData[j].toUpperCase())) {
                if (j == searchData.length - 1) {
                    return true;
                }
            }

            else {
                if (j == searchData.length - 1) {
                    return false;
                }
            }

        }

        return false;
    }


    /**
     * Counts every pair of a line word and a search piece where the word starts with the
     * upper-cased piece. It returns true only when that count equals the number of pieces.
     * Example: {"Sat","Sri"} against {"s"} counts 2, not 1, so the result is false.
     */
    public boolean filterQuery_2_new (String[] splittedRoman, String[] searchData){

        int counter = 0;

        for (int j = 0; j < splittedRoman.length; j++) {

            for(int i=0;i<searchData.length;i++) {
                if (splittedRoman[j].startsWith(searchData[i].toUpperCase())) {
                    counter = counter + 1;
                }

            }
        }

        if (counter==searchData.length)
            return true;

        else
        return false;
    }


    /**
     * Makes the same decision as filterQuery_2 but without upper-casing, so first letters are
     * compared exactly as typed. The word at index searchData.length - 1 decides, and a line
     * shorter than that returns false.
     */
    public boolean filterQuery_GurmukhiFLB (String[] splittedRoman, String[] searchData){


        for (int j = 0; j < splittedRoman.length; j++) {

            if (splittedRoman[j].startsWith(searchData[j])) {
                if (j == searchData.length - 1) {
                    return true;
                }
            }

            else {
                if (j == searchData.length - 1) {
                    return false;
                }
            }

        }

        return false;
    }





    /**
     * Runs on the UI thread from each task's onPostExecute. With no rows it shows a dialog that
     * only OK can close, and OK pops the back stack through the entry tagged searchList. The count
     * text and adapter are set either way, so zero rows gives "0 Search Results" and an empty
     * list.
     */
    public void display(){

        int count1 = SearchText.size();
        if (count1==0){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Sorry");
            builder.setMessage("No Search Results").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    getActivity().getSupportFragmentManager().popBackStack("searchList",FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        count.setText(count1+" Search Results");

        // The adapter is handed SearchText itself, so the rows show whatever that list holds when
        // getView runs.
        myAdapterS = new MyAdapter(activity,SearchText);
        searchListView.setAdapter(myAdapterS);

    }

    /**
     * Shows one text line per entry of the list it was given, in GurmukhiFont once that has been
     * loaded.
     */
    class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> roman_array = new ArrayList<>();
        Context context;
        public MyAdapter(Context c,ArrayList<String> sggs_roman_array) {
            super(c,R.layout.sggs_row, sggs_roman_array);
            context=c;
            roman_array = sggs_roman_array;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutInflater.inflate(R.layout.sggs_row,parent,false);

            TextView romanTransliteration = row.findViewById(R.id.sggs_roman);
            // The size check guards the get below. When the list is empty, no row text is set.
            if(roman_array.size()!=0) {
                if (GurmukhiFont != null) {
                    romanTransliteration.setTypeface(GurmukhiFont);
                }
                romanTransliteration.setVisibility(View.VISIBLE);
                romanTransliteration.setText(roman_array.get(position));

                // Every bg_value, listed or not, gives black text.
                switch (appPrefes_settings.getIntData("bg_value")) {

                    case 1:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));

                        break;

                    case 2:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));
                        break;

                    case 3:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));
                        break;

                    case 4:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));
                        break;

                    case 5:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));
                        break;
                    default:
                        romanTransliteration.setTextColor(Color.parseColor("#000000"));

                }
            }


            // Tapping a row only shows a short toast; no navigation follows.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   Toast.makeText(context,"workig",Toast.LENGTH_SHORT).show();
                }
            });
            return row;
        }
    }


}
