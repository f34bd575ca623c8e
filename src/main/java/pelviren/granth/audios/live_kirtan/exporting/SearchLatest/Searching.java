/*
 * Builds the search form and hands its choices to the results screen. The language and criteria
 * spinners get fixed lists, the raag and writer spinners get database rows headed by an "all"
 * entry, and two toggles switch wildcard matching and the advanced filters. On Search, the trimmed
 * text, both spinner choices, the two flags and the filter string from subQuery go into a Bundle
 * for SearchListLatest. That fragment replaces the form in fragmentcontainer1. The binding b is
 * shared by every method and is set only in onCreateView, so nothing may touch it earlier.
 */
package pelviren.granth.audios.live_kirtan.exporting.SearchLatest;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import pelviren.granth.audios.R;
import pelviren.granth.audios.databinding.SearchNewBinding;
import pelviren.granth.audios.live_kirtan.exporting.GurbaniDB;

import java.util.ArrayList;

/** The search form: text, language, criteria, wildcard and the advanced raag/writer/scripture filters. */
public class Searching extends Fragment {
    static final String[] SCRIPTURES = {"All Scriptures", "Sri Guru Granth Sahib", "Bhai Gurdas Vaaran",
            "Kabit Bhai Gurdas", "Baani Bhai Nand Lal", "Sri Pelviren Granth Sahib"};
    /**
     * Parallel to SCRIPTURES: one spinner position indexes both arrays, and position 0, the "all"
     * entry, has no code and adds no filter.
     */
    static final String[] SCRIPTURE_CODES = {"", "sggs", "bgv", "kbg", "bnl", "dgs"};
    SearchNewBinding b;
    boolean wildCardStatus = false, advanceCheck = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = SearchNewBinding.inflate(inflater, container, false);
        fill(b.spinnerChooseLang, "Roman", "Gurmukhi");
        fill(b.spinnerCriteria, "Phrase Search", "First Letter Anywhere", "First Letter Begining");
        // The database stays open only long enough to read both lists; column closes each cursor
        // before db.close runs.
        GurbaniDB db = new GurbaniDB(getActivity()).open();
        fill(b.spinnerRaag, column(db.getRaagas(), "All Raags"));
        fill(b.spinnerWriter, column(db.getWriters(), "All Writers"));
        db.close();
        fill(b.spinnerScripture, SCRIPTURES);
        showChecks();
        b.wildcard.setOnClickListener(v -> { wildCardStatus = !wildCardStatus; showChecks(); });
        b.advancedchecking.setOnClickListener(v -> { advanceCheck = !advanceCheck; showChecks(); });
        b.clear.setOnClickListener(v -> b.searchEdit.setText(""));
        b.searchBtn.setOnClickListener(v -> search());
        return b.getRoot();
    }

    void fill(Spinner spinner, String... items) {
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_text_item, R.id.simple_text_text_view, items));
    }

    /**
     * Index 0 is always the given "all" label, so cursor row k lands at spinner position k+1. Only
     * the first column is read, and the cursor is consumed and closed here, so callers must not
     * reuse it.
     */
    static String[] column(Cursor c, String all) {
        ArrayList<String> items = new ArrayList<>();
        items.add(all);
        while (c.moveToNext()) items.add(c.getString(0));
        c.close();
        return items.toArray(new String[0]);
    }

    /**
     * Each toggle has an unticked and a ticked view with exactly one visible, and the three filter
     * spinners show only while advanceCheck is on.
     */
    void showChecks() {
        b.wildCheck.setVisibility(wildCardStatus ? View.GONE : View.VISIBLE);
        b.wildChecktick.setVisibility(wildCardStatus ? View.VISIBLE : View.GONE);
        b.advancedCheck.setVisibility(advanceCheck ? View.GONE : View.VISIBLE);
        b.advancedChecktick.setVisibility(advanceCheck ? View.VISIBLE : View.GONE);
        int filters = advanceCheck ? View.VISIBLE : View.GONE;
        b.spinnerRaag.setVisibility(filters);
        b.spinnerWriter.setVisibility(filters);
        b.spinnerScripture.setVisibility(filters);
    }

    /** The filter appended to the result queries: " AND column='value' ..." with spaces around, or "nill". */
    String subQuery() {
        String q = "";
        if (advanceCheck) {
            q += clause("raagID", b.spinnerRaag);
            q += clause("authorID", b.spinnerWriter);
            int s = b.spinnerScripture.getSelectedItemPosition();
            if (s > 0) q += " AND scrpt='" + SCRIPTURE_CODES[s] + "'";
        }
        // Example: raag at position 0, writer at position 3 and scripture at position 1 give " AND
        // authorID='<writer name>' AND scrpt='sggs' ". With advanced off or every filter at 0, q
        // stays empty and "nill" is returned rather than an empty string.
        return q.isEmpty() ? "nill" : q + " ";
    }

    static String clause(String column, Spinner spinner) {
        // Position 0 is the "all" entry and -1 means nothing is selected, so neither adds a
        // clause. Single quotes in the chosen name are doubled so the name stays inside its quoted
        // literal.
        if (spinner.getSelectedItemPosition() <= 0) return "";
        return " AND " + column + "='" + spinner.getSelectedItem().toString().replace("'", "''") + "'";
    }

    void search() {
        String searchItem = b.searchEdit.getText().toString().trim();
        // The text is trimmed first, so input of only spaces also stops here with the toast.
        if (searchItem.isEmpty()) {
            Toast.makeText(getActivity(), "Enter the text to search", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = new Bundle();
        args.putString("creteria", b.spinnerCriteria.getSelectedItem().toString());
        args.putString("langSpinner", b.spinnerChooseLang.getSelectedItem().toString());
        args.putString("subQuery", subQuery());
        args.putString("searchItem", searchItem);
        args.putBoolean("wildCardStatus", wildCardStatus);
        args.putBoolean("advanceCheck", advanceCheck);
        Fragment results = new SearchListLatest();
        results.setArguments(args);
        // replace takes the form out of the container, and addToBackStack lets Back pop the
        // results and show the form again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentcontainer1, results)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack("searchList")
                .commit();
    }
}
