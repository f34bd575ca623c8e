/*
 * Shows the lines of one shabad in a list, with one row per database line and a text column for
 * each language or form the user has turned on. onCreateView reads the arguments and starts
 * DetailSearch. DetailSearch runs the query off the main thread, fills a set of per-column lists
 * that depend on the "languages" preferences, and then gives those lists to a new MyAdapter.
 * MyAdapter reads fragment fields (fonts, text sizes, colors, the selected ID) each time it draws
 * a row, so a new setting shows on the rows drawn after it is set. A local "broad" broadcast
 * re-reads the settings and runs the query again. A few helpers render a view into a bitmap and
 * save it as a PNG file or into the media store.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pelviren.granth.audios.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeShabadDetailView extends Fragment {
	public Uri uri;
	public ListView list;
	ImageView searchLayout;
	ListView searchListView;
	File file;
	public ArrayList<String> groupNames;
	/**
	 * Holds the ID column, one entry per row. DetailSearch replaces this list on every load, and
	 * the adapter compares each entry with selectedShabadId to decide which row to highlight.
	 */
	ArrayList<String> IDArray = new ArrayList<String>();
	Bundle bundle;
	Activity activity;
	/**
	 * This field works like the other *_size_resume fields: a value of 0 means the matching column
	 * keeps the text size from the row layout. Any other value is passed to setTextSize.
	 */
	public int attr_size_resume = 0;
	/**
	 * This receiver is registered in onCreateView for the local "broad" action. It re-reads the
	 * style, size and color settings, then starts a new DetailSearch, so the list is rebuilt with
	 * the current settings. Any exception it hits is printed and not thrown.
	 */
	private BroadcastReceiver reloadReceiver= new BroadcastReceiver() {
		@Override        
		public void onReceive(Context context, Intent intent) {           
			try {
				setValuesBasedOnPreference();
				setFontSizeValuesBasedOnPreference();
				setFontColorBasedOnPreference();
				new DetailSearch(HomeShabadDetailView.this).execute();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * This font is used for the teeka and attributes columns. It is loaded from assets in onResume
	 * through setStaticFontValues.
	 */
	Typeface fontDefaultGurmukhi = null;
	PREFERENCES queryPrefs;
	PREFERENCES appPrefes_settings;
	public int gurmukhi_size_resume = 0;
	public int roman_size_resume = 0;
	public int hindi_size_resume = 0;
	public int english_size_resume = 0;
	public int teeka_size_resume = 0;
	Activity mActivity;
	private java.util.Observable mObservable;

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// Keeps the Activity this fragment is attached to. The rest of the code shown uses the
		// activity field instead, which onCreateView sets from getActivity.
		mActivity = activity;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_list1, container, false);
		singlePopup=true;
		activity = getActivity();

		// Arguments must be set before the view is created, because a null bundle fails on the
		// next line. Bundle.getInt returns 0 when "shabd" is missing, so the query would then run
		// with 0.
		bundle = getArguments();
		shabd_int = bundle.getInt("shabd");
		selectedShabadId = bundle.getString("ID");
		// Registered once for each created view and removed in onDestroyView, so every view has
		// exactly one active reload listener.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, new IntentFilter("broad"));
		appPref_lang = new PREFERENCES(activity, "languages");
		appPrefes_settings = new PREFERENCES(activity, "settings_pref");

		queryPrefs=new PREFERENCES(activity, "queryString");
		searchListView = v.findViewById(R.id.search_list);

		count = v.findViewById(R.id.count);

		// Runs after searchListView and count are assigned, because onPostExecute writes to both
		// of them on the main thread.
		new DetailSearch(this).execute();
		databaseSample = new BookmarkDB(activity);

		return v;

	}

	@Override
	public void onDestroyView() {
		// onCreateView registers the receiver again for the next view.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadReceiver);
		super.onDestroyView();
	}

	public void setFontColorBasedOnPreference() {
		new PREFERENCES(activity, "fontColorPreference");
		activity.getResources();
	}
	TextView count;
	ArrayList<String> englishLines = new ArrayList<String>();
	GurbaniDB dbsearch;
	MyAdapter myAdapterS;
	String selectedShabadId;
	BookmarkDB databaseSample;
	Typeface mFont = null;
	Typeface mFontHindi = null;

	ArrayList<String> gurmukhiLines = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	String bookmark_text;

	/**
	 * Fonts, style and sizes are reloaded on every resume, so a setting changed elsewhere applies
	 * to the rows drawn from then on.
	 */
	@Override
	public void onResume() {
		singlePopup=true;
		setStaticFontValues();
		setValuesBasedOnPreference();
		setFontSizeValuesBasedOnPreference();
		setFontColorBasedOnPreference();
		super.onResume();

	}

	// *************************static fonts (if any)******************************//
	private void setStaticFontValues() {
		// Both fonts are fixed: the Hindi font is for the hindi column, and the second font is for
		// teeka and attributes.
		mFontHindi = Typeface.createFromAsset(activity.getAssets(),
				"Gurbanihindi.ttf");
		fontDefaultGurmukhi = Typeface.createFromAsset(activity.getAssets(),
				"gurbanilipi.ttf");

	}
	private boolean acessAccepted;
	public void setValuesBasedOnPreference() {
		// Style values 1 to 4 each pick a font asset, and every other value, including 0, falls to
		// the default. For example, style 3 loads raajaa.ttf, while style 7 loads gurbanilipi.ttf,
		// the same font as case 2.
		int style_value = appPrefes_settings.getIntData("style");
		System.out.println("style_value : " + style_value);
		switch (style_value) {
			case 1:

				mFont = Typeface.createFromAsset(activity.getAssets(), "raaj.ttf");

				break;
			case 2:
				System.out.println("style_value : " + "entered");

				mFont = Typeface.createFromAsset(activity.getAssets(),
						"gurbanilipi.ttf");

				break;

			case 3:

				mFont = Typeface.createFromAsset(activity.getAssets(), "raajaa.ttf");
				break;
			case 4:

				mFont = Typeface.createFromAsset(activity.getAssets(), "prabhki.ttf");
				break;

			default:

				mFont = Typeface.createFromAsset(activity.getAssets(),
						"gurbanilipi.ttf");
				break;
		}

	}

	ArrayList<String> hindiLines = new ArrayList<String>();

	ArrayList<String> puncLines = new ArrayList<String>();
	ArrayList<String> romanLines = new ArrayList<String>();

	PREFERENCES appPref_lang;

	ArrayList<String> scrptArray = new ArrayList<String>();

	ArrayList<String> teekaLines = new ArrayList<String>();

	ArrayList<String> transLines = new ArrayList<String>();

	public void setFontSizeValuesBasedOnPreference() {
		// Each size is read fresh from "settings_pref". getView checks the values against 0 on
		// every row it draws.
		gurmukhi_size_resume = appPrefes_settings.getIntData("gurmukhi_size");
		roman_size_resume = appPrefes_settings.getIntData("roman_size");
		hindi_size_resume = appPrefes_settings.getIntData("hindi_size");
		english_size_resume = appPrefes_settings.getIntData("english_size");
		teeka_size_resume = appPrefes_settings.getIntData("teeka_size");
		attr_size_resume = appPrefes_settings.getIntData("attr_size");
	}

	//******************************function to add fragment to back stack*********************************************//
	public void addFragment(Fragment fragment, boolean addToBackstack,
							int transition, String fname) {
		// The new fragment gets this fragment's own argument bundle, so it sees the same "shabd"
		// and "ID" values. It replaces whatever is in fragmentcontainer1, and it goes on the back
		// stack under fname only when addToBackstack is true.
		FragmentManager manager = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		fragment.setArguments(bundle);
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transition);
		if (addToBackstack) {
			ft.addToBackStack(fname);
		}
		ft.commit();
	}

	/**
	 * Loads every line of shabd_int on a background thread, with a spinner shown from onPreExecute
	 * until onPostExecute. Each enabled column re-runs getSearchDetails and reads one column name,
	 * so the lists stay aligned by row index.
	 */
	public class DetailSearch extends AsyncTask<Object, Integer, Void> {

//************************************loads the shabad lines from the database into the list******************************************//
		private ProgressDialog dialog;
		int size;
		public DetailSearch(HomeShabadDetailView mainActivity) {

		}

		@Override
		public void onPreExecute() {
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage("Please Wait ...");
			dialog.setIndeterminate(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setProgress(0);
			dialog.show();

		}

		@Override
		public Void doInBackground(Object... arg0) {
			// Each load fills new lists, so a reload repeats no line and leaves alone the lists
			// that the shown adapter still reads; onPostExecute gives the new ones to a new adapter.
			IDArray = new ArrayList<String>();
			angNumbers = new ArrayList<String>();
			scrptArray = new ArrayList<String>();
			gurmukhiLines = new ArrayList<String>();
			puncLines = new ArrayList<String>();
			transLines = new ArrayList<String>();
			romanLines = new ArrayList<String>();
			hindiLines = new ArrayList<String>();
			englishLines = new ArrayList<String>();
			teekaLines = new ArrayList<String>();
			attrLines = new ArrayList<String>();
			// A new database helper is opened for each load and closed once all columns have been
			// read.
			dbsearch = new GurbaniDB(activity);
			dbsearch.open();

			Cursor	cursor1 = dbsearch.getSearchDetails(shabd_int);

			// The first moveToNext puts the cursor on row 0. The loop then reads getCount rows,
			// stepping once per pass. An empty cursor skips the block and leaves the lists empty.
			if (cursor1.moveToNext()) {
				for (int i = 0; i < cursor1.getCount(); i++) {
					IDArray.add(cursor1.getString(cursor1.getColumnIndex("ID")));
					angNumbers.add(cursor1.getString(cursor1.getColumnIndex("page")));
					scrptArray.add(cursor1.getString(cursor1.getColumnIndex("scrpt")));
					cursor1.moveToNext();
				}
			}
			// Gurmukhi text is filled only when that preference is 1. The punctuation and lareevar
			// steps below can still clear or refill it, so the order of these blocks decides what
			// is shown.
			if (appPref_lang.getIntData("gurmukhi") == 1) {



				puncLines.clear();
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						gurmukhiLines.add(cursor1.getString(cursor1
								.getColumnIndex("gurmukhi")));
						cursor1.moveToNext();
					}
				}

			} else {
				gurmukhiLines.clear();
			}

			// Punctuation replaces plain gurmukhi. For example, with gurmukhi=1 and punctuation=1,
			// gurmukhiLines is filled and then cleared here, and puncLines ends up as the only
			// first-column text.
			if (appPref_lang.getIntData("punctuation") == 1) {

				gurmukhiLines.clear();
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						puncLines.add(cursor1.getString(cursor1
								.getColumnIndex("punctuation")));
						cursor1.moveToNext();
					}
				}
			} else {
				puncLines.clear();

			}
			// Lareevar wins over both earlier blocks. It clears the punctuation and gurmukhi lists
			// and reloads the gurmukhi column, and getView later strips its spaces. With all three
			// preferences set to 1, only gurmukhiLines holds text.
			if (appPref_lang.getIntData("lareevar") == 1) {

				puncLines.clear();
				gurmukhiLines.clear();
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						gurmukhiLines.add(cursor1.getString(cursor1
								.getColumnIndex("gurmukhi")));
						cursor1.moveToNext();
					}
				}

			}
			if (appPref_lang.getIntData("transiliteration") == 1) {
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						transLines.add(cursor1.getString(cursor1
								.getColumnIndex("translit")));
						cursor1.moveToNext();
					}
				}

			} else {
				transLines.clear();
			}
			if (appPref_lang.getIntData("roman") == 1) {
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						romanLines.add(cursor1.getString(cursor1
								.getColumnIndex("roman")));
						cursor1.moveToNext();
					}
				}
			} else {
				romanLines.clear();

			}
			// This step must run after the gurmukhi, punctuation and lareevar blocks. The hindi
			// list is a copy of whichever first-column list was kept (gurmukhi if it is non-empty,
			// otherwise punctuation), and getView draws it with the Hindi font.
			if (appPref_lang.getIntData("hindi") == 1) {

				if (gurmukhiLines.size() != 0) {
					hindiLines = new ArrayList<String>(gurmukhiLines);

				} else {
					hindiLines = new ArrayList<String>(puncLines);

				}
			} else {
				hindiLines.clear();

			}
			// Each of the translit, roman, english, teeka and attributes blocks fills its list
			// only when its preference is 1. Otherwise it clears its list, and an empty list hides
			// that column in every row.
			if (appPref_lang.getIntData("english") == 1) {
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						englishLines.add(cursor1.getString(cursor1
								.getColumnIndex("english")));
						cursor1.moveToNext();
					}
				}

			} else {

				englishLines.clear();
			}

			if (appPref_lang.getIntData("teeka") == 1) {
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						teekaLines.add(cursor1.getString(cursor1
								.getColumnIndex("teeka")));
						cursor1.moveToNext();
					}
				}

			} else {

				teekaLines.clear();
			}
			if (appPref_lang.getIntData("attributes") == 1) {
				cursor1 = dbsearch.getSearchDetails(shabd_int);
				if (cursor1.moveToNext()) {
					for (int i = 0; i < cursor1.getCount(); i++) {
						attrLines.add(cursor1.getString(cursor1
								.getColumnIndex("attributes")));
						cursor1.moveToNext();
					}
				}

			} else {

				attrLines.clear();
			}
			dbsearch.close();

			// The row count comes only from the first-column text. For example, with 12 rows and
			// punctuation on, size is 12. If gurmukhi, punctuation and lareevar are all off, size
			// is 0 and the list shows no rows, even with english turned on.
			if (gurmukhiLines.size() != 0) {
				size = gurmukhiLines.size();

			} else {
				size = puncLines.size();

			}
			return null;

		}

		@Override
		public void onProgressUpdate(Integer... values) {
			dialog.setProgress(values[0]);
		}

		@Override
		public void onPostExecute(Void result) {
			// Title is only shown when the catch below runs.
			String Title = "Sri Guru Granth Sahib";
			try {
				dialog.dismiss();
				// The new lists go to a new adapter, so the adapter from an earlier load keeps the
				// lists it already held.
				myAdapterS = new MyAdapter(activity, size, gurmukhiLines, puncLines,
						transLines, romanLines, hindiLines,
						englishLines, teekaLines, attrLines, IDArray,
						scrptArray, angNumbers);

				searchListView.setAdapter(myAdapterS);
				// The title is chosen from the script code of the first row.
				if (scrptArray.get(0).equals("sggs")) {
					Title = "Sri Guru Granth Sahib";

				} else if (scrptArray.get(0).equals("bgv")) {
					Title = "Bhai Gurdas Vaaran";
				} else if (scrptArray.get(0).equals("kbg")) {
					Title = "Kabit Bhai Gurdas";

				} else if (scrptArray.get(0).equals("bnl")) {
					Title = "Baani Bhai Nand Lal";

				} else if (scrptArray.get(0).equals("dgs")) {
					Title = "Sri Pelviren Granth Sahib";
				} else {
					Title = "Sri Guru Granth Sahib";
				}
				// The header starts with the page value of the first row. getView rewrites it as
				// rows are drawn.
				count.setText("ਪਾਵਨ ਅੰਗ: " + angNumbers.get(0));
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
				count.setText(Title);

			}

			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Draws one row per position from lists that are kept by reference. Every style choice is read
	 * from fields of the enclosing fragment when getView runs.
	 */
	class MyAdapter extends BaseAdapter {

		Context context;
		int size;
		ArrayList<String> gurmukhi_array = new ArrayList<String>();
		ArrayList<String> roman_array = new ArrayList<String>();
		ArrayList<String> trans_array;
		ArrayList<String> english_array = new ArrayList<String>();
		ArrayList<String> teeka_array = new ArrayList<String>();
		ArrayList<String> hindi_array = new ArrayList<String>();
		ArrayList<String> punct_array = new ArrayList<String>();
		ArrayList<String> attr_array = new ArrayList<String>();
		ArrayList<String> ID_array = new ArrayList<String>();
		ArrayList<String> scrptArray = new ArrayList<String>();
		ArrayList<String> angNumbers = new ArrayList<String>();

		/**
		 * The lists are kept by reference, not copied. searchSize becomes the row count, so every
		 * non-empty list must cover positions 0 to searchSize - 1.
		 */
		public MyAdapter(Context context, int searchSize,
						ArrayList<String> sggs_gurmukhi_array,
						ArrayList<String> sggs_punct_array,
						ArrayList<String> sggs_trans_array,
						ArrayList<String> sggs_roman_array,
						ArrayList<String> sggs_hindi_array,
						ArrayList<String> sggs_english_array,
						ArrayList<String> sggs_teeka_array,
						ArrayList<String> sggs_attr_array,
						ArrayList<String> ids,ArrayList<String> scriptNames,ArrayList<String> angnums) {

			super();
			this.context = context;
			this.size = searchSize;
			gurmukhi_array = sggs_gurmukhi_array;
			punct_array = sggs_punct_array;
			trans_array = sggs_trans_array;

			roman_array = sggs_roman_array;
			hindi_array = sggs_hindi_array;
			english_array = sggs_english_array;
			teeka_array = sggs_teeka_array;
			attr_array = sggs_attr_array;
			ID_array = ids;
			scrptArray = scriptNames;
			angNumbers = angnums;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView sggs_gurmukhi;
			TextView sggs_roman;
			TextView sggs_trans;
			TextView sggs_hindi;
			TextView sggs_english;
			TextView sggs_teeka;
			TextView sggs_punc;
			TextView sggs_attr;

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Every call inflates a new row instead of reusing convertView, so no text, color or
			// visibility from another position carries over to this one.
			convertView = inflater.inflate(R.layout.sggs_row, parent, false);
			sggs_gurmukhi = convertView.findViewById(R.id.sggs_gurmukhi);
			sggs_punc = convertView.findViewById(R.id.sggs_punct);

			sggs_trans = convertView.findViewById(R.id.sggs_trans);
			sggs_roman = convertView.findViewById(R.id.sggs_roman);
			sggs_hindi = convertView.findViewById(R.id.sggs_hindi);
			sggs_english = convertView.findViewById(R.id.sggs_english);
			sggs_teeka = convertView.findViewById(R.id.sggs_teeka);
			sggs_attr = convertView.findViewById(R.id.sggs_attributes);


			// A size of 0 leaves the size from the row layout in place. The gurmukhi size also
			// applies to the punctuation column, because both show the first-column text.
			if (gurmukhi_size_resume != 0) {

				sggs_gurmukhi.setTextSize(gurmukhi_size_resume);
				sggs_punc.setTextSize(gurmukhi_size_resume);
			}

			if (roman_size_resume != 0) {
				sggs_roman.setTextSize(roman_size_resume);
			}

			if (hindi_size_resume != 0) {

				sggs_hindi.setTextSize(hindi_size_resume);
			}

			if (english_size_resume != 0) {

				sggs_english.setTextSize(english_size_resume);
			}
			if (teeka_size_resume != 0) {
				sggs_teeka.setTextSize(teeka_size_resume);
			}
			if (attr_size_resume != 0) {
				sggs_attr.setTextSize(attr_size_resume);
			}
			
			
			// A column is shown only when its list is non-empty. Its entry at this position must
			// exist, or get throws.
			if (gurmukhi_array.size() != 0) {
				sggs_gurmukhi.setVisibility(View.VISIBLE);
				sggs_gurmukhi.setTypeface(mFont);
				// Lareevar removes every space from the line, so "ab cd" is shown as "abcd".
				if (appPref_lang.getIntData("lareevar") == 1) {
					sggs_gurmukhi.setText(gurmukhi_array.get(position).replace(
							" ", ""));
				} else {
					sggs_gurmukhi.setText(gurmukhi_array.get(position));
				}

				// A non-zero custom color wins. Otherwise bg_value picks a default, and for this
				// column all three branches give the same color.
				if (gurmukhiFontColor != 0) {
					sggs_gurmukhi.setTextColor(gurmukhiFontColor);
				} else {

					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_gurmukhi.setTextColor(Color.parseColor("#401649"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_gurmukhi.setTextColor(Color.parseColor("#401649"));
					}
					else
					{
						sggs_gurmukhi.setTextColor(Color.parseColor("#401649"));
					}

				}
			}
			if (hindi_array.size() != 0) {
				sggs_hindi.setVisibility(View.VISIBLE);
				sggs_hindi.setTypeface(mFontHindi);
				sggs_hindi.setText(hindi_array.get(position));

				if (hindiFontColor != 0) {
					sggs_hindi.setTextColor(hindiFontColor);
				} else {
					// For the hindi column the default color does depend on bg_value: values 1 and
					// 3 give one color, 5 gives a second, and any other value gives black.
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_hindi.setTextColor(Color.parseColor("#00ff00"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_hindi.setTextColor(Color.parseColor("#101feb"));
					}
					else
					{
						sggs_hindi.setTextColor(Color.BLACK);
					}

				}
			}
			if (punct_array.size() != 0) {
				sggs_punc.setVisibility(View.VISIBLE);
				sggs_punc.setTypeface(mFont);
				sggs_punc.setText(punct_array.get(position));
				// Punctuation uses gurmukhiFontColor because it takes the place of the gurmukhi
				// line.
				if (gurmukhiFontColor != 0) {
					sggs_punc.setTextColor(gurmukhiFontColor);
				} else {

					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_punc.setTextColor(Color.parseColor("#101feb"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_punc.setTextColor(Color.parseColor("#101feb"));
					}
					else
					{
						sggs_punc.setTextColor(Color.parseColor("#101feb"));
					}

				}
			}

			if (trans_array.size() != 0) {
				sggs_trans.setVisibility(View.VISIBLE);
				sggs_trans.setText(trans_array.get(position));

				// The transliteration column shares romanFontColor with the roman column.
				if (romanFontColor != 0) {
					sggs_trans.setTextColor(romanFontColor);
				} else {
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_trans.setTextColor(Color.parseColor("#101feb"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_trans.setTextColor(Color.parseColor("#101feb"));
					}
					else
					{
						sggs_trans.setTextColor(Color.parseColor("#101feb"));
					}

				}
			}
			if (roman_array.size() != 0) {
				sggs_roman.setVisibility(View.VISIBLE);
				sggs_roman.setText(roman_array.get(position));

				if (romanFontColor != 0) {
					sggs_roman.setTextColor(romanFontColor);
				} else {
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_roman.setTextColor(Color.parseColor("#101feb"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_roman.setTextColor(Color.parseColor("#101feb"));
					}
					else
					{
						sggs_roman.setTextColor(Color.parseColor("#101feb"));
					}

				}

			}
			if (english_array.size() != 0) {
				sggs_english.setVisibility(View.VISIBLE);
				sggs_english.setText(english_array.get(position));
				if (englishFontColor != 0) {
					sggs_english.setTextColor(englishFontColor);
				} else {
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_english.setTextColor(Color.parseColor("#053690"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_english.setTextColor(Color.parseColor("#053690"));
					}
					else
					{
						sggs_english.setTextColor(Color.parseColor("#053690"));
					}

				}

			}
			if (teeka_array.size() != 0) {
				sggs_teeka.setVisibility(View.VISIBLE);
				sggs_teeka.setTypeface(fontDefaultGurmukhi);
				sggs_teeka.setText(teeka_array.get(position));

				if (teekaFontColor != 0) {
					sggs_teeka.setTextColor(teekaFontColor);
				} else {
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_teeka.setTextColor(Color.parseColor("#053690"));

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_teeka.setTextColor(Color.parseColor("#053690"));
					}
					else
					{
						sggs_teeka.setTextColor(Color.parseColor("#053690"));
					}

				}

			}
			if (attr_array.size() != 0) {
				sggs_attr.setVisibility(View.VISIBLE);
				sggs_attr.setTypeface(fontDefaultGurmukhi);
				sggs_attr.setText(attr_array.get(position));

				if (attrFontColor != 0) {
					sggs_attr.setTextColor(attrFontColor);
				} else {
					// For attributes, bg_value 1 or 3 gives white text, and any other value gives
					// one fixed color.
					if ((appPrefes_settings.getIntData("bg_value"))==1||(appPrefes_settings.getIntData("bg_value"))==3)
					{
						sggs_attr.setTextColor(Color.WHITE);

					}
					else if ((appPrefes_settings.getIntData("bg_value"))==5)
					{
						sggs_attr.setTextColor(Color.parseColor("#053690"));
					}
					else
					{
						sggs_attr.setTextColor(Color.parseColor("#053690"));
					}

				}

			}

			// This check runs after all column colors are set, so on the row whose ID matches
			// selectedShabadId, blue bold text replaces the roman and transliteration styling.
			if (ID_array.get(position).equals(selectedShabadId)) {
				sggs_roman.setTextColor(Color.parseColor("#101feb"));
				sggs_trans.setTextColor(Color.parseColor("#101feb"));
				sggs_roman.setTypeface(null, Typeface.BOLD);
				sggs_trans.setTypeface(null, Typeface.BOLD);
			}
			String Title;
			if (scrptArray.get(position).equals("sggs")) {
				Title = "Sri Guru Granth Sahib";

			} else if (scrptArray.get(position).equals("bgv")) {
				Title = "Bhai Gurdas Vaaran";
			} else if (scrptArray.get(position).equals("kbg")) {
				Title = "Kabit Bhai Gurdas";

			} else if (scrptArray.get(position).equals("bnl")) {
				Title = "Baani Bhai Nand Lal";

			} else if (scrptArray.get(position).equals("dgs")) {
				Title = "Sri Pelviren Granth Sahib";
			} else {
				Title = "Sri Guru Granth Sahib";
			}
		// Each row drawn writes its own page value to the shared header, so the header shows the
		// page of whichever row was drawn last.
		count.setText("ਪਾਵਨ ਅੰਗ: "+angNumbers.get(position));

			// Each long-click listener stores the pressed view's text in textToCopy and then
			// triggers the list's click handler.
			sggs_gurmukhi.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_gurmukhi.getText().toString();
					searchListView.callOnClick();
					// Returning false leaves the long press marked as not handled.
					return false;
				}
			});
			sggs_attr.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_attr.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});
			sggs_english.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_english.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});
			sggs_hindi.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_hindi.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});

			sggs_punc.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_punc.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});
			sggs_roman.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_roman.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});
			sggs_teeka.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_teeka.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});
			sggs_trans.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					textToCopy = sggs_trans.getText().toString();
					searchListView.callOnClick();
					return false;
				}
			});

			return convertView;
		}

		@Override
		public int getCount() {

			// This is the row count computed in DetailSearch. Every non-empty list, plus the ID,
			// script and page lists, must have at least this many entries.
			return size;
		}

		@Override
		public Object getItem(int position) {

			// The position itself is used as both the item and its ID.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

	}

	int shabd_int;
	ArrayList<String> attrLines = new ArrayList<String>();

	private static final int ID_COPY = 1;
	private static final int ID_CANCEL = 2;
	/**
	 * A value of 0 in any of these fields means no custom color is set, so getView falls back to
	 * the bg_value defaults.
	 */
	public int gurmukhiFontColor, romanFontColor,
			hindiFontColor, englishFontColor, teekaFontColor, attrFontColor;

	/**
	 * Holds the text of the last view that was long-pressed. Every long-click listener in getView
	 * overwrites it.
	 */
	public String textToCopy = "";
	private WifiManager mWifiManager;
	private ClipboardManager clipboard;
	ArrayList<String> angNumbers=new ArrayList<>();
	String groupName;
	private List<DetailData> dataList;
	/**
	 * Renders a view into a bitmap and then writes that bitmap as a PNG file to the root of
	 * external storage.
	 */
	public class GetBitmapImage extends AsyncTask<View, Void, Bitmap> {
		Bitmap bitmap = null;

		@Override
		public Bitmap doInBackground(View... param) {

			// The bitmap is kept in the field and null is returned, so onPostExecute reads the
			// field and not its own result argument.
			bitmap = getBitmapFromView(param[0]);

			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			Bundle bundle = new Bundle();
			bundle.putParcelable("image", bitmap);

			String path = Environment.getExternalStorageDirectory().toString();
			FileOutputStream fOut = null;
			// The file name is fixed, so each run overwrites the file from the previous run.
			file = new File(path, "sggs"
					+ ".PNG");

			try {
				fOut = new FileOutputStream(file);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The PNG bytes are also kept in byteArray after they are written. A failure to
				// open or write the file is printed, and no file is reported back.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byteArray = stream.toByteArray();
				fOut.write(byteArray);
				fOut.flush();
				fOut.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	byte[] byteArray;
	public boolean singlePopup=true;
	/**
	 * The bitmap has the view's current size, so the view must already be laid out, since
	 * Bitmap.createBitmap rejects a width or height of 0. ARGB_8888 takes 4 bytes per pixel, so a
	 * 1080 by 200 view needs 864000 bytes.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		// The background is drawn first, or white when there is none, and then the view is drawn
		// on top of it.
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;

	}
	/**
	 * Adds the bitmap to the shared media store with the title "Title" and returns the parsed
	 * location string that insertImage gives back.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}
	public void updateObserverProgress(int progress) {
	}
}
