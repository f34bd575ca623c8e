/*
 * Runs a scripture-line search and lists the matching lines, choosing the query from the criteria
 * and language strings in the fragment arguments. onCreate reads the arguments, and onCreateView
 * starts one of six AsyncTask searches. Each search task opens GurbaniDB in doInBackground, fills
 * the fragment-level parallel lists (IDArray, shabdArray, SearchText, scrptArray, and helper lists
 * for some tasks) and closes the database. On the main thread it then calls display(), which binds
 * SearchText to MyAdapter. The lists must stay aligned by index, because a row tap reads
 * shabdArray and IDArray at the tapped position and hands them, inside the same argument Bundle,
 * to SearchDetailPager. onDestroyView empties the lists so that a rerun starts from nothing, and
 * static helpers at the end turn a view into a bitmap and save it.
 */
package pelviren.granth.audios.live_kirtan.exporting.SearchLatest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import pelviren.granth.audios.live_kirtan.exporting.SearchDetailPager;
import pelviren.granth.audios.live_kirtan.exporting.SearchedDataGurmukhi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SearchListLatest extends Fragment {
	ListView searchListView;
	GurbaniDB dbsearch;
	Bundle bundle;
	BookmarkDB databaseSample;
	TextView count;
	MyAdapter myAdapterS;
	public ListView list;
	ArrayList<String> FilterSearchText = new ArrayList<String>();
	/**
	 * Stays null for Roman searches. The Gurmukhi tasks load it in doInBackground before display
	 * runs, and MyAdapter applies it to each row only when it is non-null.
	 */
	Typeface GurmukhiFont = null;
	String criteriaSpinnerResult, languageSpinnerResult, searchItem;
	String bookmark_text;
	public int currentPos;
	public String groupName;
	private Uri uri;
	public byte[] byteArray;
	public File file;
	public ArrayList<String> groupNames;
	PREFERENCES appPrefes_settings;
	Activity activity;
	/**
	 * Static, so one value is shared by every instance. The Roman tasks set it to true on their
	 * background thread, and onDestroyView sets it back to false.
	 */
	public static Boolean isRomanStatus = false;
	// arrays for database returned results
	ArrayList<String> IDArray = new ArrayList<String>();
	/**
	 * Holds the text shown in each row and its count is the result total in display(). It holds
	 * the roman column for Roman tasks and the gurmukhi column for Gurmukhi tasks.
	 */
	ArrayList<String> SearchText = new ArrayList<String>();
	/**
	 * Only RomanFLASearch_WithOutWildCard fills this, from the alpha column, in the same loop as
	 * the main lists, so it stays aligned with them by index.
	 */
	ArrayList<String> alphaRoman = new ArrayList<String>();
	/**
	 * SearchGurmukhiFLA collects rows here before the gamma filter runs. Rows that pass are copied
	 * to arrObjectsNew, and whatever remains in either list is appended to the main lists at the
	 * end of that task.
	 */
	ArrayList<SearchedDataGurmukhi> arrObjects = new ArrayList<SearchedDataGurmukhi>();
	ArrayList<SearchedDataGurmukhi> arrObjectsNew = new ArrayList<SearchedDataGurmukhi>();

	/**
	 * Holds the roman text for Gurmukhi first-letter-beginning rows. The first-letter filter reads
	 * it because SearchText holds gurmukhi there.
	 */
	ArrayList<String> romanArray = new ArrayList<String>();
	ArrayList<String> scrptArray = new ArrayList<String>();

	/**
	 * Shared case selector. Each task recomputes it from the word count and word lengths before
	 * its switch, so a value left over from an earlier task does not matter.
	 */
	int set = 0;
	/**
	 * Both come from Bundle.getBoolean, so they are autoboxed and never null. When wildCardStatus
	 * is false, several tasks run an extra in-memory first-letter filter over the database rows.
	 */
	Boolean wildCardStatus, advanceSearchStatus;
	private int wordLen = 0;
	ImageView searchLayout;
	public boolean singlePopup = true;

	ArrayList<String> shabdArray = new ArrayList<String>();

	/**
	 * Passed unchanged as the second argument of every GurbaniDB query in this class.
	 */
	String subQuery = "";

	public SearchListLatest() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singlePopup = true;
		// This fragment needs arguments holding these keys. onCreateView calls equals() on the
		// criteria and language values. The same Bundle object is later handed to the detail
		// fragment.
		bundle = getArguments();
		criteriaSpinnerResult = bundle.getString("creteria");
		languageSpinnerResult = bundle.getString("langSpinner");
		subQuery = bundle.getString("subQuery");
		searchItem = bundle.getString("searchItem");
		wildCardStatus = bundle.getBoolean("wildCardStatus");
		advanceSearchStatus = bundle.getBoolean("advanceCheck");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_list1, container, false);
		singlePopup = true;
		activity = getActivity();
		databaseSample = new BookmarkDB(activity);
		appPrefes_settings = new PREFERENCES(getActivity(), "settings_pref");
		count = view.findViewById(R.id.count);
		searchListView = view.findViewById(R.id.search_list);
		// A fresh ImageView built here. onResume loads the background pattern into it, so it must
		// exist before onResume runs.
		searchLayout = new ImageView(activity);

		// Exact, case-sensitive equals() on both strings. Any other pair shows the "Wrong Search"
		// toast and starts no task, so display() is never called and the list stays empty.
		if (criteriaSpinnerResult.equals("First Letter Begining")
				&& languageSpinnerResult.equals("Roman"))

		{

			new RomanFLB_Search(SearchListLatest.this).execute();

		} else if (criteriaSpinnerResult.equals("First Letter Anywhere")
				&& languageSpinnerResult.equals("Roman")) {

			new RomanFLASearch_WithOutWildCard(SearchListLatest.this).execute();

		} else if (criteriaSpinnerResult.equals("Phrase Search")
				&& languageSpinnerResult.equals("Roman")) {

			new RomanPhraseSearch(SearchListLatest.this).execute();

		} else if (criteriaSpinnerResult.equals("First Letter Begining")
				&& languageSpinnerResult.equals("Gurmukhi")) {

			new SearchGurmukhiFLB(SearchListLatest.this).execute();

		} else if (criteriaSpinnerResult.equals("First Letter Anywhere")
				&& languageSpinnerResult.equals("Gurmukhi")) {

			new SearchGurmukhiFLA(SearchListLatest.this).execute();

		} else if (criteriaSpinnerResult.equals("Phrase Search")
				&& languageSpinnerResult.equals("Gurmukhi")) {

			new SearchGurmukhiPhrase(SearchListLatest.this).execute();

		} else {
			Toast.makeText(getActivity(), "Wrong Search", Toast.LENGTH_LONG)
					.show();
		}

		// Shown every time the view is created, right after the search is started. The task
		// finishes later on its own thread.
		Toast.makeText(getActivity(), "Tap to display shabad.",
				Toast.LENGTH_SHORT).show();

		return view;
	}

	/**
	 * First-letter-beginning search over roman text. A single piece is case 1. Several pieces
	 * where any one has two or more characters is case 3, otherwise case 2. For example, "gn"
	 * gives 1, "g n" gives 2 and "gur nanak" gives 3.
	 */
	public class RomanFLB_Search extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;
		/**
		 * Starts empty. Each task object runs once, so the case branches build their pattern from
		 * "".
		 */
		String corrected = "";

		public RomanFLB_Search(SearchListLatest mainActivity) {
		}

		@Override
		public void onPreExecute() {
			// Uses the activity captured in onCreateView, which always runs before execute() is
			// called.
			dialog = new ProgressDialog(activity);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMessage("Searching ...\nPlease wait");
			dialog.setIndeterminate(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setProgress(0);
			dialog.show();
		}

		@Override
		public Void doInBackground(Object... arg0) {
			// Written on the background thread before the query, so readers on other threads may
			// see it change while the search is running.
			isRomanStatus = true;
			// A leading space yields an empty first piece. For example, " ab" splits into "" and
			// "ab", so it counts as two words.
			String splitWords[] = searchItem.split("\\s+");
			System.out.println("splited : " + splitWords[0]);
			if (splitWords.length == 1) {
				set = 1;
			} else {

				for (int i = 0; i < splitWords.length; i++) {
					if (splitWords[i].length() >= 2) {
						set = 3;
						break;
					} else {
						set = 2;
					}
				}
			}

			// Every search task opens its own GurbaniDB here and closes it at the end of
			// doInBackground, after all cursor rows have been read.
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			switch (set) {

			case 1:

				// Case 1 only runs with exactly one piece, so the loop runs once and corrected
				// becomes that word.
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + splitWords[0];
				}
				Cursor cursor = dbsearch.getRomanFLBCase_1_AND_3(corrected,
						subQuery);

				// moveToNext moves to the first row. The loop then reads getCount rows, advancing
				// after each read, and nothing is read when the cursor is empty.
				if (cursor.moveToNext()) {

					for (int i = 0; i < cursor.getCount(); i++) {

						shabdArray.add(cursor.getString(cursor
								.getColumnIndex("shabd")));
						IDArray.add(cursor.getString(cursor
								.getColumnIndex("ID")));
						SearchText
								.add(cursor.getString(cursor
										.getColumnIndex("roman")));
						scrptArray.add(cursor.getString(cursor
								.getColumnIndex("scrpt")));
						cursor.moveToNext();
					}
				}

				// With the wildcard flag off, every row is copied to temporary lists, the shared
				// lists are cleared, and only the rows that filterQuery_2 accepts are added back.
				// Copying all four lists together keeps them aligned by index.
				if (wildCardStatus != true) {

					ArrayList<String> tempFilterShabdArray = new ArrayList<String>();
					ArrayList<String> tempFilterIDArray = new ArrayList<String>();
					ArrayList<String> tempFilterScrptArray = new ArrayList<String>();
					ArrayList<String> tempFilterSearchTextArray = new ArrayList<String>();

					tempFilterSearchTextArray.addAll(SearchText);
					tempFilterShabdArray.addAll(shabdArray);
					tempFilterIDArray.addAll(IDArray);
					tempFilterScrptArray.addAll(scrptArray);

					IDArray.clear();
					shabdArray.clear();
					SearchText.clear();
					scrptArray.clear();

					// In case 1 this holds one word. filterQuery_2 compares only its uppercased
					// first letter with the first word of each line.
					String init[] = searchItem.split("\\s+");

					for (int i = 0; i < tempFilterSearchTextArray.size(); i++) {

						// Lines with a null roman value are skipped, so split is never called on
						// null and those rows drop out.
						if (tempFilterSearchTextArray.get(i) != null) {
							String lineWords[] = tempFilterSearchTextArray
									.get(i).split("\\s+");
							System.out.println("Filterzzz..........." + i);

							Boolean res = filterQuery_2(lineWords, init);
							if (res) {

								IDArray.add(tempFilterIDArray.get(i));
								shabdArray.add(tempFilterShabdArray.get(i));
								SearchText.add(tempFilterSearchTextArray.get(i));
								scrptArray.add(tempFilterScrptArray.get(i));

							}

						}
					}

				}

				break;

			case 2:

				// Joins the one-letter words with no spaces and appends "%". For example, "g n"
				// becomes "gn%".
				for (int i = 0; i < splitWords.length; i++)
					corrected = corrected + splitWords[i];

				corrected = corrected + "%";
				Cursor cursor5 = dbsearch.getRomanFLBCase2(corrected, subQuery);
				if (cursor5.moveToNext()) {

					for (int i = 0; i < cursor5.getCount(); i++) {

						shabdArray.add(cursor5.getString(cursor5
								.getColumnIndex("shabd")));
						IDArray.add(cursor5.getString(cursor5
								.getColumnIndex("ID")));
						SearchText.add(cursor5.getString(cursor5
								.getColumnIndex("roman")));
						scrptArray.add(cursor5.getString(cursor5
								.getColumnIndex("scrpt")));
						cursor5.moveToNext();
					}
				}

				// Same re-filter as case 1. Query word k's first letter must begin line word k.
				if (wildCardStatus != true) {

					ArrayList<String> tempFilterShabdArray = new ArrayList<String>();
					ArrayList<String> tempFilterIDArray = new ArrayList<String>();
					ArrayList<String> tempFilterScrptArray = new ArrayList<String>();
					ArrayList<String> tempFilterSearchTextArray = new ArrayList<String>();

					tempFilterSearchTextArray.addAll(SearchText);
					tempFilterShabdArray.addAll(shabdArray);
					tempFilterIDArray.addAll(IDArray);
					tempFilterScrptArray.addAll(scrptArray);

					IDArray.clear();
					shabdArray.clear();
					SearchText.clear();
					scrptArray.clear();

					String init[] = searchItem.split("\\s+");

					for (int i = 0; i < tempFilterSearchTextArray.size(); i++) {

						if (tempFilterSearchTextArray.get(i) != null) {
							String lineWords[] = tempFilterSearchTextArray
									.get(i).split("\\s+");
							Boolean res = filterQuery_2(lineWords, init);
							if (res) {

								IDArray.add(tempFilterIDArray.get(i));
								shabdArray.add(tempFilterShabdArray.get(i));
								SearchText.add(tempFilterSearchTextArray.get(i));
								scrptArray.add(tempFilterScrptArray.get(i));

							}

						}
					}

				}

				break;

			case 3:

				// Each word is followed by a space, the result is trimmed, and then each space
				// becomes "% ". For example, "gur nanak" becomes "gur nanak " and then "gur%
				// nanak".
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + splitWords[i] + " ";
				}
				corrected = corrected.trim();

				corrected = corrected.replaceAll(" ", "% ");

				Cursor cursor4 = dbsearch.getRomanFLBCase_1_AND_3(
						corrected.trim(), subQuery);
				if (cursor4.moveToNext()) {

					for (int i = 0; i < cursor4.getCount(); i++) {

						shabdArray.add(cursor4.getString(cursor4
								.getColumnIndex("shabd")));
						IDArray.add(cursor4
								.getString(cursor4.getColumnIndex("ID")));
						SearchText.add(cursor4.getString(cursor4
								.getColumnIndex("roman")));
						scrptArray.add(cursor4.getString(cursor4
								.getColumnIndex("scrpt")));
						cursor4.moveToNext();
					}
				}

				if (wildCardStatus != true) {

					ArrayList<String> tempFilterShabdArray = new ArrayList<String>();
					ArrayList<String> tempFilterIDArray = new ArrayList<String>();
					ArrayList<String> tempFilterScrptArray = new ArrayList<String>();
					ArrayList<String> tempFilterSearchTextArray = new ArrayList<String>();

					tempFilterSearchTextArray.addAll(SearchText);
					tempFilterShabdArray.addAll(shabdArray);
					tempFilterIDArray.addAll(IDArray);
					tempFilterScrptArray.addAll(scrptArray);

					IDArray.clear();
					shabdArray.clear();
					SearchText.clear();
					scrptArray.clear();

					// Each piece must be non-empty for subSequence(0, 1), so runs of spaces split as
					// one.
					String init[] = searchItem.split("\\s+");
					for (int i = 0; i < init.length; i++) {
						init[i] = (String) init[i].subSequence(0, 1);

					}

					for (int i = 0; i < tempFilterSearchTextArray.size(); i++) {

						if (tempFilterSearchTextArray.get(i) != null) {

							String lineWords[] = tempFilterSearchTextArray
									.get(i).split("\\s+");
							Boolean res = filterQuery_2(lineWords, init);
							if (res) {

								IDArray.add(tempFilterIDArray.get(i));
								shabdArray.add(tempFilterShabdArray.get(i));
								SearchText.add(tempFilterSearchTextArray.get(i));
								scrptArray.add(tempFilterScrptArray.get(i));

							}

						}
					}

				}

				break;

			default:
				break;
			}

			// Closes the database once every case has finished reading its cursor.
			dbsearch.close();
			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {

			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {

			// Runs on the main thread. Any exception from dismiss or display is caught and
			// dropped, so nothing is shown or logged for it.
			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * First-letter-beginning search over gurmukhi. A single piece, or several pieces that are all
	 * one character long, gives case 1. Any piece of two or more characters gives case 3, which
	 * queries with the rewritten searchItem1.
	 */
	public class SearchGurmukhiFLB extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;
		/**
		 * Holds the rewritten query, so the fragment's searchItem keeps the typed text.
		 */
		String searchItem1;

		public SearchGurmukhiFLB(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			String splitWords[] = searchItem.split("\\s+");

			if (splitWords.length == 1) {
				set = 1;
			} else {

				for (int i = 0; i < splitWords.length; i++) {
					if (splitWords[i].length() >= 2) {
						set = 3;
						break;
					} else {
						set = 1;
					}
				}
			}

			if (set != 1) {
				if (set == 2) {
					searchItem1 = searchItem.replaceAll(" ", "");
				} else if (set == 3) {
					// The rewrite goes to the task's searchItem1, so searchItem keeps the typed
					// text for the next run. For example "ab cd" becomes "ab* cd*" once the
					// trailing space is cut.
					searchItem1 = "";
					for (int i = 0; i < splitWords.length; i++) {
						searchItem1 = searchItem1 + splitWords[i] + "* ";
					}
					// Drops the trailing space added after the last "*".
					searchItem1 = searchItem1.substring(0,
							searchItem1.length() - 1);
				}
			}

			switch (set) {

			case 1:

				// Case 1 sends the raw typed text, spaces included.
				Cursor cursor = dbsearch.GurmukhiFLB(searchItem, subQuery);
				System.out.println("cursor count" + cursor.getCount());
				if (cursor.moveToNext()) {

					for (int i = 0; i < cursor.getCount(); i++) {

						shabdArray.add(cursor.getString(cursor
								.getColumnIndex("shabd")));
						IDArray.add(cursor
								.getString(cursor.getColumnIndex("ID")));
						SearchText.add(cursor.getString(cursor
								.getColumnIndex("gurmukhi")));
						romanArray.add(cursor.getString(cursor
								.getColumnIndex("roman")));
						scrptArray.add(cursor.getString(cursor
								.getColumnIndex("scrpt")));

						cursor.moveToNext();
					}
				}

				// The filter matches against the roman column (romanArray) while the rows re-added
				// keep their gurmukhi text from SearchText. For that reason both lists are copied
				// before the shared lists are cleared.
				if (wildCardStatus != true) {

					ArrayList<String> tempFilterShabdArray = new ArrayList<String>();
					ArrayList<String> tempFilterIDArray = new ArrayList<String>();
					ArrayList<String> tempFilterScrptArray = new ArrayList<String>();
					ArrayList<String> tempFilterGurmukhiArray = new ArrayList<String>();
					ArrayList<String> tempFilterSearchTextArray = new ArrayList<String>();

					tempFilterSearchTextArray.addAll(romanArray);
					tempFilterGurmukhiArray.addAll(SearchText);
					tempFilterShabdArray.addAll(shabdArray);
					tempFilterIDArray.addAll(IDArray);
					tempFilterScrptArray.addAll(scrptArray);

					IDArray.clear();
					shabdArray.clear();
					SearchText.clear();
					boolean res = false;

					scrptArray.clear();

					// Takes the first character of each typed word. charAt(0) needs every piece to
					// be non-empty. filterQuery_GurmukhiFLB then uppercases each one-character
					// entry.
					String init[] = searchItem.split("\\s+");
					String temp[] = new String[init.length];
					for (int i = 0; i < init.length; i++) {
						temp[i] = Character.toString(init[i].charAt(0));

					}

					for (int i = 0; i < tempFilterSearchTextArray.size(); i++) {

						// Rows with a null or empty roman value are skipped and drop out of the
						// results.
						if (tempFilterSearchTextArray.get(i) == null
								|| tempFilterSearchTextArray.get(i).isEmpty()) {

						} else {
							String lineWords[] = tempFilterSearchTextArray
									.get(i).split("\\s+");

							res = filterQuery_GurmukhiFLB(lineWords, temp);
							if (res) {

								IDArray.add(tempFilterIDArray.get(i));
								shabdArray.add(tempFilterShabdArray.get(i));
								SearchText.add(tempFilterGurmukhiArray.get(i));
								scrptArray.add(tempFilterScrptArray.get(i));
							}
						}
					}

				}

				break;

			case 2:

				// Reads searchItem1, which is only set in the set == 2 or set == 3 branch above.
				Cursor cursor1 = dbsearch.GurmukhiFLBCase2(searchItem1,
						subQuery);
				if (cursor1.moveToNext()) {

					for (int i = 0; i < cursor1.getCount(); i++) {

						shabdArray.add(cursor1.getString(cursor1
								.getColumnIndex("shabd")));
						IDArray.add(cursor1.getString(cursor1
								.getColumnIndex("ID")));
						SearchText.add(cursor1.getString(cursor1
								.getColumnIndex("gurmukhi")));
						scrptArray.add(cursor1.getString(cursor1
								.getColumnIndex("scrpt")));

						cursor1.moveToNext();
					}
				}

				break;

			case 3:

				Cursor cursor2 = dbsearch.GurmukhiFLBCase3(searchItem1, subQuery);
				if (cursor2.moveToNext()) {

					for (int i = 0; i < cursor2.getCount(); i++) {

						shabdArray.add(cursor2.getString(cursor2
								.getColumnIndex("shabd")));
						IDArray.add(cursor2.getString(cursor2
								.getColumnIndex("ID")));
						SearchText.add(cursor2.getString(cursor2
								.getColumnIndex("gurmukhi")));
						romanArray.add(cursor2.getString(cursor2
								.getColumnIndex("roman")));
						scrptArray.add(cursor2.getString(cursor2
								.getColumnIndex("scrpt")));

						cursor2.moveToNext();
					}
				}

				if (wildCardStatus != true) {

					ArrayList<String> tempFilterShabdArray = new ArrayList<String>();
					ArrayList<String> tempFilterIDArray = new ArrayList<String>();
					ArrayList<String> tempFilterScrptArray = new ArrayList<String>();
					ArrayList<String> tempFilterGurmukhiArray = new ArrayList<String>();
					ArrayList<String> tempFilterSearchTextArray = new ArrayList<String>();

					tempFilterSearchTextArray.addAll(romanArray);
					tempFilterGurmukhiArray.addAll(SearchText);
					tempFilterShabdArray.addAll(shabdArray);
					tempFilterIDArray.addAll(IDArray);
					tempFilterScrptArray.addAll(scrptArray);

					IDArray.clear();
					shabdArray.clear();
					SearchText.clear();
					scrptArray.clear();

					boolean res = true;

					// Split on single spaces, because searchItem1 was built with exactly one space
					// between words. For example, "ab* cd*" gives "ab*" and "cd*", and then the
					// temp letters "a" and "c".
					String init[] = searchItem1.split(" ");
					String temp[] = new String[init.length];
					for (int i = 0; i < init.length; i++) {
						temp[i] = Character.toString(init[i].charAt(0));

					}

					for (int i = 0; i < tempFilterSearchTextArray.size(); i++) {

						if (tempFilterSearchTextArray.get(i) == null
								|| tempFilterSearchTextArray.get(i).isEmpty()) {

						} else {
							String lineWords[] = tempFilterSearchTextArray
									.get(i).split("\\s+");

							res = filterQuery_GurmukhiFLB(lineWords, temp);
							if (res) {

								IDArray.add(tempFilterIDArray.get(i));
								shabdArray.add(tempFilterShabdArray.get(i));
								SearchText.add(tempFilterGurmukhiArray.get(i));
								scrptArray.add(tempFilterScrptArray.get(i));
							}
						}
					}
				}

				break;

			default:
				break;

			}
			dbsearch.close();
			// Loaded on the background thread so it is ready before onPostExecute calls display().
			GurmukhiFont = Typeface.createFromAsset(activity.getAssets(),
					"gurbanilipi.ttf");
			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {
			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {

			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * First-letter-anywhere search over gurmukhi. Case 2 (several one-character words) and case 3
	 * (any longer word) gather rows as objects with their gamma value. When the wildcard flag is
	 * off, they keep only rows whose gamma contains the typed first letters joined together.
	 */
	public class SearchGurmukhiFLA extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;
		ArrayList<ArrayList<String>> filteredArrays = new ArrayList<ArrayList<String>>();
		String searchNew = "";

		public SearchGurmukhiFLA(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			dbsearch = new GurbaniDB(activity);

			dbsearch.open();

			// Same classification as the Roman tasks: a single piece gives 1, any piece of two or
			// more characters gives 3, otherwise 2.
			String splitWords[] = searchItem.split("\\s+");

			if (splitWords.length != 1) {

				for (int i = 0; i < splitWords.length; i++) {
					if (splitWords[i].length() >= 2) {
						set = 3;
						break;
					} else {
						set = 2;
					}
				}
			} else {
				set = 1;
			}

			// For several words, each single space becomes "*". For example, "a b" becomes "a*b",
			// while "a  b" becomes "a**b" because every space is replaced.
			if (set == 1) {
				searchNew = searchItem;
			} else {
				searchNew = searchItem.replaceAll(" ", "*");

			}
			switch (set) {

			case 1:

				Cursor cursorWild1 = dbsearch.GurmukhiFLA_1(searchNew, subQuery);

				if (cursorWild1.moveToNext()) {

					for (int i = 0; i < cursorWild1.getCount(); i++) {

						shabdArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("ID")));
						SearchText.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("gurmukhi")));
						scrptArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("scrpt")));
						cursorWild1.moveToNext();
					}
				}

				break;

			case 2:

				// With the flag off, rows and their gamma values are kept in parallel lists with
				// the same index, so gammaResults index i describes arrObjects index i.
				if (wildCardStatus != true) {
					Cursor cursor8 = dbsearch.GurmukhiFLA_1(searchNew, subQuery);
					ArrayList<String> gammaResults = new ArrayList<String>();
					if (cursor8.moveToNext()) {

						for (int i = 0; i < cursor8.getCount(); i++) {

							SearchedDataGurmukhi row = new SearchedDataGurmukhi();
							row.setSearchText(cursor8
									.getString(cursor8
											.getColumnIndex("gurmukhi")));
							row.setID(cursor8
									.getString(cursor8.getColumnIndex("ID")));
							row.setScrpt(cursor8
									.getString(cursor8.getColumnIndex("scrpt")));
							row.setShabd(cursor8
									.getString(cursor8
											.getColumnIndex("shabd")));
							gammaResults.add(cursor8.getString(cursor8
									.getColumnIndex("gamma")));
							arrObjects.add(row);
							cursor8.moveToNext();
						}
					}

					// subSequence(0, 1) needs each piece non-empty. The initials are then joined
					// with no separator, so "a b c" gives "abc".
					String init[] = new String[splitWords.length];

					for (int i = 0; i < splitWords.length; i++) {
						init[i] = (String) splitWords[i].subSequence(0, 1);

					}
					String init_string = "";
					for (int i = 0; i < init.length; i++) {
						init_string = init_string + init[i];
					}

					// Rows whose gamma contains the joined initials are copied to arrObjectsNew.
					// arrObjects is then cleared so rows that failed do not reach the final
					// append.
					for (int i = 0; i < gammaResults.size(); i++) {

						if (gammaResults.get(i)
								.contains(init_string)) {
							arrObjectsNew.add(arrObjects.get(i));
						}
					}
					arrObjects.clear();
					gammaResults.clear();

				} else {

					Cursor cursorWild4 = dbsearch.GurmukhiFLA_2(searchNew,
							subQuery);

					if (cursorWild4.moveToNext()) {

						for (int i = 0; i < cursorWild4.getCount(); i++) {

							shabdArray.add(cursorWild4.getString(cursorWild4
									.getColumnIndex("shabd")));
							IDArray.add(cursorWild4.getString(cursorWild4
									.getColumnIndex("ID")));
							SearchText.add(cursorWild4.getString(cursorWild4
									.getColumnIndex("gurmukhi")));
							scrptArray.add(cursorWild4.getString(cursorWild4
									.getColumnIndex("scrpt")));
							cursorWild4.moveToNext();
						}
					}

				}
				break;

			case 3:

				// Rows are always gathered into arrObjects here. If the flag is on, no filter runs
				// and arrObjects is not cleared, so every row reaches the main lists through the
				// final append.
				ArrayList<String> gammaResults2 = new ArrayList<String>();
				Cursor cursor10 = dbsearch.GurmukhiFLA_3(searchNew,
						subQuery);
				if (cursor10.moveToNext()) {

					for (int i = 0; i < cursor10.getCount(); i++) {

						SearchedDataGurmukhi row = new SearchedDataGurmukhi();
						row.setSearchText(cursor10
								.getString(cursor10
										.getColumnIndex("gurmukhi")));
						row.setID(cursor10
								.getString(cursor10.getColumnIndex("ID")));
						row.setScrpt(cursor10
								.getString(cursor10.getColumnIndex("scrpt")));
						row.setShabd(cursor10
								.getString(cursor10
										.getColumnIndex("shabd")));
						gammaResults2.add(cursor10
								.getString(cursor10
										.getColumnIndex("gamma")));
						arrObjects.add(row);
						cursor10.moveToNext();
					}
				}

				String init_string = "";
				if (wildCardStatus != true) {
					for (int i = 0; i < splitWords.length; i++) {
						// Overwrites splitWords in place with one-letter strings while building
						// init_string. For example, "gur nanak" gives "gn".
						splitWords[i] = (String) splitWords[i].subSequence(
								0, 1);
						init_string = init_string + splitWords[i];

					}

					for (int i = 0; i < gammaResults2.size(); i++) {

						if (gammaResults2.get(i).contains(
								init_string)) {
							arrObjectsNew.add(arrObjects.get(i));
						}
					}

					arrObjects.clear();
					gammaResults2.clear();

				}

				break;
			}

			dbsearch.close();
			GurmukhiFont = Typeface.createFromAsset(activity.getAssets(),
					"gurbanilipi.ttf");

			// Filtered rows in arrObjectsNew are appended first, then any rows still in
			// arrObjects. Case 1 and the wildcard branch of case 2 fill the main lists directly
			// and leave both object lists untouched.
			if (arrObjectsNew.size() != 0) {
				for (int i = 0; i < arrObjectsNew.size(); i++) {
					SearchText.add(arrObjectsNew.get(i).getSearchText());
					shabdArray.add(arrObjectsNew.get(i).getShabd());
					IDArray.add(arrObjectsNew.get(i).getID());
					scrptArray.add(arrObjectsNew.get(i).getScrpt());
				}
			}
			// Non-empty only when case 3 ran with the wildcard flag on, because the filtered paths
			// clear arrObjects.
			if (arrObjects.size() != 0) {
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
		public void onProgressUpdate(Integer... progress) {
			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {

			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Gurmukhi phrase search. It has no case split or in-memory filter, and every row the query
	 * returns is listed.
	 */
	public class SearchGurmukhiPhrase extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;

		public SearchGurmukhiPhrase(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			// searchItem is passed exactly as typed, together with subQuery.
			Cursor cursor = dbsearch.GurmukhiPhrase(searchItem, subQuery);

			if (cursor.moveToNext()) {

				for (int i = 0; i < cursor.getCount(); i++) {

					shabdArray.add(cursor.getString(cursor
							.getColumnIndex("shabd")));
					IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
					SearchText.add(cursor.getString(cursor
							.getColumnIndex("gurmukhi")));
					scrptArray.add(cursor.getString(cursor
							.getColumnIndex("scrpt")));
					cursor.moveToNext();
				}
			}
			dbsearch.close();
			GurmukhiFont = Typeface.createFromAsset(activity.getAssets(),
					"gurbanilipi.ttf");
			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {
			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {

			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * First-letter-anywhere search over roman text. One piece goes to case 1. Two or more pieces
	 * go to case 2, which runs two queries, filters each differently, and lists the second query's
	 * matches before the first query's.
	 */
	public class RomanFLASearch_WithOutWildCard extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;

		/**
		 * The second (special-case) query's rows are kept in these task-owned lists, aligned by
		 * index, until they pass filterQuery_2.
		 */
		ArrayList<String> romanQuery2 = new ArrayList<String>();
		ArrayList<String> IDQuery2 = new ArrayList<String>();
		ArrayList<String> scrptArray2 = new ArrayList<String>();
		ArrayList<String> shabdQuery2 = new ArrayList<String>();
		ArrayList<ArrayList<String>> filteredArrays = new ArrayList<ArrayList<String>>();

		public RomanFLASearch_WithOutWildCard(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			isRomanStatus = true;
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			String splitWords[] = searchItem.split("\\s+");

			// Both branches of the loop choose 2, so any input that splits into more than one
			// piece uses case 2, whatever the word lengths.
			if (splitWords.length != 1) {
				for (int i = 0; i < splitWords.length; i++) {
					if (splitWords[i].length() >= 2) {
						set = 2;
						break;
					} else {
						set = 2;
					}
				}
			} else {
				set = 1;
			}

			switch (set) {

			case 1:

				// With one piece, corrected is just that word.
				String corrected = "";
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + splitWords[i];
				}
				Cursor cursorWild1 = dbsearch.getSearchRomanFLA_NOWILD_Case1AND2(
						corrected, subQuery);

				if (cursorWild1.moveToNext()) {

					for (int i = 0; i < cursorWild1.getCount(); i++) {

						shabdArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("ID")));
						SearchText
								.add(cursorWild1.getString(cursorWild1
										.getColumnIndex("roman")));
						scrptArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("scrpt")));
						cursorWild1.moveToNext();
					}
				}

				break;

			case 2:

				// Builds "%" followed by " word%" for each word. For example, "gur nanak" becomes
				// "% gur% nanak%".
				corrected = "%";
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + " " + splitWords[i] + "%";

				}

				// alphaChars joins the first letters of the typed words. For example, "gur nanak"
				// gives "gn", which filterQuery_1 looks for inside each row's alpha value.
				String init[] = searchItem.split("\\s+");
				String alphaChars = "";
				String SearchChrs = "";
				for (int i = 0; i < init.length; i++) {

					alphaChars = alphaChars + init[i].charAt(0);
					SearchChrs = SearchChrs + init[i] + " ";

				}

				boolean res = true;
				Cursor cursorWild3 = dbsearch.getSearchListRomanFLACase3(
						corrected, subQuery);

				if (cursorWild3.moveToNext()) {

					for (int i = 0; i < cursorWild3.getCount(); i++) {

						shabdArray.add(cursorWild3.getString(cursorWild3
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild3.getString(cursorWild3
								.getColumnIndex("ID")));
						SearchText.add(cursorWild3.getString(cursorWild3
								.getColumnIndex("roman")));
						alphaRoman.add(cursorWild3.getString(cursorWild3
								.getColumnIndex("alpha")));
						scrptArray.add(cursorWild3.getString(cursorWild3
								.getColumnIndex("scrpt")));
						cursorWild3.moveToNext();
					}
				}
				// special cases query, filtered by first letters below

				Cursor specialCasesCursor = dbsearch
						.getSearchListRomanFLACase3(corrected
								.substring(2), subQuery);
				// The second query reuses corrected without its first two characters, so "% gur%
				// nanak%" becomes "gur% nanak%".
				if (specialCasesCursor.moveToNext()) {

					for (int i = 0; i < specialCasesCursor.getCount(); i++) {

						shabdQuery2.add(specialCasesCursor
								.getString(specialCasesCursor
										.getColumnIndex("shabd")));
						IDQuery2.add(specialCasesCursor
								.getString(specialCasesCursor
										.getColumnIndex("ID")));
						romanQuery2.add(specialCasesCursor
								.getString(specialCasesCursor
										.getColumnIndex("roman")));
						scrptArray2.add(specialCasesCursor
								.getString(specialCasesCursor
										.getColumnIndex("scrpt")));
						specialCasesCursor.moveToNext();
					}
				}

				// Filters the first query's rows by their alpha value. The three returned lists
				// are IDs, shabds and roman text, in that order.
				filteredArrays.addAll(filterQuery_1(IDArray, shabdArray,
						SearchText, alphaRoman, alphaChars.trim()));

				// The shared lists are emptied so that the special-case rows passing filterQuery_2
				// come first, and the filterQuery_1 survivors are appended after them.
				IDArray.clear();
				shabdArray.clear();
				SearchText.clear();
				scrptArray.clear();
				romanArray.clear();

				// Rows with a null or empty roman value are skipped. The others must start word by
				// word with the typed words' first letters.
				for (int i = 0; i < romanQuery2.size(); i++) {
					if (romanQuery2.get(i) == null
							|| romanQuery2.get(i).isEmpty()) {

					} else {
						String lineWords[] = romanQuery2.get(i).split(
								"\\s+");

						res = filterQuery_2(lineWords, splitWords);
						if (res) {

							IDArray.add(IDQuery2.get(i));
							shabdArray.add(shabdQuery2.get(i));
							SearchText.add(romanQuery2.get(i));
							scrptArray.add(scrptArray2.get(i));

						}

					}

				}

				try {
					// append the results of the first query after the special cases
					IDArray.addAll(filteredArrays.get(0));
					shabdArray.addAll(filteredArrays.get(1));
					SearchText.addAll(filteredArrays.get(2));
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			default:
				break;
			}
			dbsearch.close();

			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {

			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {
			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * First-letter-anywhere search over roman text that relies only on wildcard patterns, with no
	 * in-memory filter. It uses the same case split as RomanFLB_Search: one piece, all one-letter
	 * pieces, or any longer piece.
	 */
	public class RomanFLASearch extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;

		public RomanFLASearch(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			isRomanStatus = true;
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			String splitWords[] = searchItem.split("\\s+");

			if (splitWords.length != 1) {
				for (int i = 0; i < splitWords.length; i++) {
					if (splitWords[i].length() >= 2) {
						set = 3;
						break;
					} else {
						set = 2;
					}
				}
			} else {
				set = 1;
			}

			switch (set) {

			case 1:

				// Wraps the single word in "%" on both sides. For example, "gur" becomes "%gur%".
				String corrected = "";
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + splitWords[i] + "%";
				}
				corrected = "%" + corrected;

				Cursor cursorWild1 = dbsearch.getSearchListRomanFLACase1(
						corrected, subQuery);

				if (cursorWild1.moveToNext()) {

					for (int i = 0; i < cursorWild1.getCount(); i++) {

						shabdArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("ID")));
						SearchText
								.add(cursorWild1.getString(cursorWild1
										.getColumnIndex("roman")));
						scrptArray.add(cursorWild1.getString(cursorWild1
								.getColumnIndex("scrpt")));
						cursorWild1.moveToNext();
					}
				}

				break;

			case 2:

				// Each word gets a "% " prefix and a final "%" is added. For example, "g n"
				// becomes "% g% n%".
				corrected = "";
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + "% " + splitWords[i];
				}
				corrected = corrected + "%";

				Cursor cursorWild4 = dbsearch.getSearchListRomanFLACase2(
						corrected, subQuery);

				if (cursorWild4.moveToNext()) {

					for (int i = 0; i < cursorWild4.getCount(); i++) {

						shabdArray.add(cursorWild4.getString(cursorWild4
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild4.getString(cursorWild4
								.getColumnIndex("ID")));
						SearchText
								.add(cursorWild4.getString(cursorWild4
										.getColumnIndex("roman")));
						scrptArray.add(cursorWild4.getString(cursorWild4
								.getColumnIndex("scrpt")));
						cursorWild4.moveToNext();
					}
				}

				break;

			case 3:

				// Same pattern as case 2 but sent to the case 3 query. For example, "gur nanak"
				// becomes "% gur% nanak%".
				corrected = "";
				for (int i = 0; i < splitWords.length; i++) {
					corrected = corrected + "% " + splitWords[i];

				}
				corrected = corrected + "%";

				Cursor cursorWild10 = dbsearch.getSearchListRomanFLACase3(
						corrected, subQuery);

				if (cursorWild10.moveToNext()) {

					for (int i = 0; i < cursorWild10.getCount(); i++) {

						shabdArray.add(cursorWild10.getString(cursorWild10
								.getColumnIndex("shabd")));
						IDArray.add(cursorWild10.getString(cursorWild10
								.getColumnIndex("ID")));
						SearchText.add(cursorWild10.getString(cursorWild10
								.getColumnIndex("roman")));
						scrptArray.add(cursorWild10.getString(cursorWild10
								.getColumnIndex("scrpt")));
						cursorWild10.moveToNext();
					}
				}

				break;

			default:
				break;
			}
			dbsearch.close();

			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {

			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {

			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Roman phrase search. Every row returned for the typed text is listed without further
	 * filtering.
	 */
	public class RomanPhraseSearch extends AsyncTask<Object, Integer, Void> {
		private ProgressDialog dialog;

		public RomanPhraseSearch(SearchListLatest mainActivity) {
		}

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
		public Void doInBackground(Object... arg0) {
			isRomanStatus = true;
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			// The typed text is passed unchanged. The roman column becomes the displayed row text.
			Cursor cursor = dbsearch.getSearchListRoman(searchItem, subQuery);
			if (cursor.moveToNext()) {

				for (int i = 0; i < cursor.getCount(); i++) {

					shabdArray.add(cursor.getString(cursor
							.getColumnIndex("shabd")));
					IDArray.add(cursor.getString(cursor.getColumnIndex("ID")));
					SearchText.add(cursor.getString(cursor
							.getColumnIndex("roman")));
					scrptArray.add(cursor.getString(cursor
							.getColumnIndex("scrpt")));
					cursor.moveToNext();
				}
			}
			dbsearch.close();

			return null;

		}

		@Override
		public void onProgressUpdate(Integer... progress) {
			dialog.setProgress(progress[0]);
		}

		@Override
		public void onPostExecute(Void args) {
			try {
				dialog.dismiss();
				display();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Replaces the content of fragmentcontainer1 with the given fragment, optionally adding a
	 * back-stack entry under name so Back can return to this list.
	 */
	public void addFragment(Fragment fragment, boolean addToBackStack,
			int transition, String name) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager()
				.beginTransaction();
		// Hands over this fragment's own argument Bundle, which by now also carries the shabd, ID
		// and total_size values set by the row tap.
		fragment.setArguments(bundle);
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transition);
		if (addToBackStack)
			ft.addToBackStack(name);
		ft.commit();

	}

	@Override
	public void onDestroyView() {
		// Runs when this fragment is replaced but kept on the back stack. The instance survives
		// and onCreateView reruns the search, so the lists are emptied here to keep the new
		// results from being appended to the old ones.
		super.onDestroyView();
		System.out.println("All arrays cleared");
		arrObjects.clear();
		arrObjectsNew.clear();

		SearchText.clear();

		shabdArray.clear();

		IDArray.clear();
		alphaRoman.clear();
		romanArray.clear();

		scrptArray.clear();
		// Resets the shared static flag, which the Roman tasks set again the next time they run.
		isRomanStatus = false;

	}

	public void createGroup() {

	}

	/**
	 * Keeps the rows whose followAlphaRoman value contains stringTo_compare, ignoring case; null
	 * or empty alpha values are skipped. All input lists must line up by index with
	 * followAlphaRoman. It returns three lists in fixed order: IDs, shabds, then the romanLines
	 * entries.
	 */
	public ArrayList<ArrayList<String>> filterQuery_1(
			ArrayList<String> followID, ArrayList<String> shabds,
			ArrayList<String> romanLines, ArrayList<String> followAlphaRoman,
			String stringTo_compare) {

		ArrayList<String> CustomID = new ArrayList<String>();
		ArrayList<String> CustomShabd = new ArrayList<String>();

		ArrayList<String> CustomRoman = new ArrayList<String>();
		ArrayList<ArrayList<String>> combinedResultArray = new ArrayList<ArrayList<String>>();
		boolean res = false;
		for (int i = 0; i < followAlphaRoman.size(); i++) {

			if (followAlphaRoman.get(i) == null
					|| followAlphaRoman.get(i).isEmpty()) {

			} else {
				// Case-insensitive substring test. For example, an alpha value of "GNDK" contains
				// "gn", so that row is kept.
				res = followAlphaRoman.get(i).toLowerCase()
						.contains(stringTo_compare.toLowerCase());
				if (res) {

					CustomRoman.add(romanLines.get(i));
					CustomShabd.add(shabds.get(i));
					CustomID.add(followID.get(i));

				}
			}

		}
		// END FILTERING
		System.out.println("Filtered Count...............................0");
		// Callers read this list by position, with get(0) as IDs, get(1) as shabds and get(2) as
		// roman lines, so the order must not change.
		combinedResultArray.add(CustomID);
		combinedResultArray.add(CustomShabd);
		combinedResultArray.add(CustomRoman);

		return combinedResultArray;
	}

	/**
	 * True only when, for every k, word k of the line starts with the uppercased first letter of
	 * query word k. Words are matched by position from the start of the line. lineWords must
	 * hold at least queryWords.length words, or the index goes out of range. An empty queryWords
	 * gives true, because 0 equals 0.
	 */
	public boolean filterQuery_2(String[] lineWords, String[] queryWords) {
		int alpha_counter = 0;
		String alpha = "";
		boolean result = false;
		for (int k = 0; k < queryWords.length; k++) {

			// substring(0, 1) needs a non-empty query word. The match is case-sensitive on the
			// line side. For example, query "gur nanak" gives "G" and "N": "Guru Nanak Dev"
			// matches, but "guru Nanak" does not.
			alpha = queryWords[k].substring(0, 1).toUpperCase();
			if (lineWords[k].startsWith(alpha)) {
				alpha_counter++;
			}
		}

		if (alpha_counter == queryWords.length) {
			result = true;
		}

		return result;

	}

	/**
	 * Same positional rule as filterQuery_2, but each query entry is uppercased whole and used as
	 * the prefix, so callers pass one-character entries. For example, {"a","c"} matches "Ab Cd
	 * Ef". lineWords must hold at least as many words as queryWords.
	 */
	public boolean filterQuery_GurmukhiFLB(String[] lineWords,
			String[] queryWords) {
		int alpha_counter = 0;
		boolean result = false;
		String alpha = "";
		for (int k = 0; k < queryWords.length; k++) {
			alpha = queryWords[k].toUpperCase();
			if (lineWords[k].startsWith(alpha)) {
				alpha_counter++;
			}
		}

		if (alpha_counter == queryWords.length) {
			result = true;
		}

		return result;
	}

	@Override
	public void onResume() {

		super.onResume();
		singlePopup = true;

		// bg_value 1, 3, 4 and any unlisted value load light_pattern into searchLayout. Values 2
		// and 5 load nothing into it.
		switch (appPrefes_settings.getIntData("bg_value")) {
		case 1:
			Picasso.with(getContext()).load(R.drawable.light_pattern)
					.into(searchLayout);
			break;

		case 2:

			break;
		case 3:
			Picasso.with(getContext()).load(R.drawable.light_pattern)
					.into(searchLayout);
			break;

		case 4:
			Picasso.with(getContext()).load(R.drawable.light_pattern)
					.into(searchLayout);
			break;
		case 5:
			String customTheme = appPrefes_settings.getData("customtheme");

			break;
		default:
			Picasso.with(getContext()).load(R.drawable.light_pattern)
					.into(searchLayout);
			break;
		}
	}

	public void display() {

		int resultSize = this.SearchText.size();
		// The dialog does not stop the method. With zero results the count still reads "0 Search
		// Results" and an empty adapter is set.
		if (resultSize == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Sorry");
			builder.setMessage("No Search Results")
					.setCancelable(false)
					.setPositiveButton("OK",

					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {

							// Pops the back stack up to and including the entry named
							// "searchList", leaving the results screen.
							getActivity().getSupportFragmentManager()
									.popBackStack(
											"searchList",
											FragmentManager.POP_BACK_STACK_INCLUSIVE);
							dialog.cancel();

						}

					});
			AlertDialog alert = builder.create();
			alert.show();

		}
		// Set on the main thread inside onPostExecute, so touching the view here is allowed.
		count.setText(resultSize + " Search Results");
		// The adapter wraps the SearchText list itself, and each row's tap handler reads
		// shabdArray and IDArray at the same position.
		myAdapterS = new MyAdapter(activity, SearchText);
		searchListView.setAdapter(myAdapterS);

		// This listener has an empty body. Taps are handled by the click listener that
		// MyAdapter.getView attaches to each row view.
		searchListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

					}
				});

	}

	/**
	 * Builds one row per SearchText entry. It inflates a new sggs_row for every call without
	 * reusing convertView, applies the Gurmukhi font when it has been loaded, and wires the row
	 * tap to open the detail pager.
	 */
	class MyAdapter extends ArrayAdapter<String> {
		Context context;

		ArrayList<String> roman_array = new ArrayList<String>();

		public MyAdapter(Context context,
				ArrayList<String> sggs_roman_array) {
			super(context, R.layout.sggs_row, sggs_roman_array);
			this.context = context;
			roman_array = sggs_roman_array;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The inflater comes from the Context passed in when the adapter is built, which
			// display() sets to the fragment's activity.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater
					.inflate(R.layout.sggs_row, parent, false);

			TextView roman_text = rowView
					.findViewById(R.id.sggs_roman);

				if (roman_array.size() != 0) {

					// GurmukhiFont is read when each row is built, so rows created after a
					// Gurmukhi task has loaded the font use it.
					if (GurmukhiFont != null)
						roman_text.setTypeface(GurmukhiFont);

						roman_text.setVisibility(View.VISIBLE);
						System.out.println("Results.............."
								+ roman_array.get(position));
						roman_text.setText(roman_array.get(position));

						// set text color
						if (appPrefes_settings.getIntData("bg_value") == 1
								|| appPrefes_settings.getIntData("bg_value") == 3) {
							roman_text.setTextColor(Color.parseColor("#000000"));
						} else {
							roman_text.setTextColor(Color.parseColor("#000000"));
						}

				}

			// Returning false leaves the long-press unconsumed, so the view's default long-click
			// handling still runs.
			rowView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					return false;
				}

			});
			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The tapped position indexes the fragment's parallel lists, so shabdArray and
					// IDArray must line up with SearchText. Each tap overwrites these keys in the
					// shared Bundle.
					bundle.putString("shabd", shabdArray.get(position));
					bundle.putString("ID", IDArray.get(position));
					bundle.putInt("total_size", SearchText.size());

					// The entry goes on the back stack so Back returns here, which rebuilds this
					// view and reruns the search.
					addFragment(new SearchDetailPager(), true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							"search_detail");

				}

			});
			return rowView;
		}

	}

	// GETTING BITMAPS

	public static Bitmap getBitmapFromView(View view) {
		// Creates an ARGB_8888 bitmap of the view's current size. Bitmap.createBitmap throws if
		// either size is zero, so the view must already be laid out.
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		// Paints the view's background first, or plain white when it has none, so transparent
		// areas are not left clear in the image.
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;
	}

	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Adds the bitmap to the MediaStore image collection with the title "Title" and no
		// description, and the returned URI string is parsed into a Uri.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
				inImage, "Title", null);
		return Uri.parse(path);
	}

	/**
	 * Draws a view into a bitmap in doInBackground, then in onPostExecute writes it as PNG to
	 * sggs.PNG in the external storage root, replacing any existing file of that name.
	 */
	public class GetBitmapImage extends AsyncTask<View, Void, Bitmap> {

		Bitmap bitmap = null;

		@Override
		public Bitmap doInBackground(View... params) {
			// The bitmap is kept in the field and doInBackground returns null, so onPostExecute
			// receives null and reads the field instead.
			bitmap = getBitmapFromView(params[0]);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			Bundle b = new Bundle();

			b.putParcelable("image", bitmap);

			// The same file name is used every time, so each run overwrites the previous image.
			file = new File(Environment.getExternalStorageDirectory()
					.toString(), "sggs.PNG");

			try {
				FileOutputStream fileoutputstream = new FileOutputStream(file);
				ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						bytearrayoutputstream);
				byteArray = bytearrayoutputstream.toByteArray();
				fileoutputstream.write(byteArray);
				fileoutputstream.flush();
				fileoutputstream.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

}
