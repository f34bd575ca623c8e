/*
 * Keeps bookmarks in a one-table SQLite file named bookmark. open() must run before any other
 * call. addBookmark then inserts a row, getBookmarks lists all rows, and deleteRow removes rows by
 * bookmark text. close() closes the helper and its database.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarkDB {
	/**
	 * onCreate builds the table only when the file is first made, and onUpgrade does nothing, so
	 * the schema stays as first created.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "bookmark";

	private static final String DATABASE_Bookmark = "Bookmark";

	// Bookmarks table
	private static final String Bookmark_CREATE = "create table "
			+ DATABASE_Bookmark
			+ "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT,fragment INTEGER, bookmark text,location text,scrpt text,shabd INTEGER,IDS text,countDummy INTEGER,isRoman text"
			+ ");";

	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(Bookmark_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	public BookmarkDB(Context c) {
		ourContext = c;
	}

	public BookmarkDB open() throws SQLException {
		// getWritableDatabase creates the file and runs DbHelper.onCreate on first use; it throws
		// if the database cannot be opened.
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	public void addBookmark(String where, int fragment, String bookmark,
							int shabd, String scrpt, String ID, int count, String isRoman){

		// Parameters map to columns by name: where goes to location, ID to IDS and count to
		// countDummy, while id is assigned by AUTOINCREMENT.
		ContentValues cv = new ContentValues();
		cv.put("bookmark", bookmark);
		cv.put("location", where);
		cv.put("fragment", fragment);
		cv.put("scrpt", scrpt);
		cv.put("shabd", shabd);
		cv.put("IDS", ID);
		cv.put("countDummy", count);
		cv.put("isRoman", isRoman);
		ourDatabase.insert(DATABASE_Bookmark, null, cv);
	}


	public Cursor getBookmarks(){
		// Columns come in table order: id, fragment, bookmark, location, scrpt, shabd, IDS,
		// countDummy, isRoman. There is no ORDER BY, and the caller closes the cursor.
		return ourDatabase.rawQuery("SELECT * FROM Bookmark", null);
	}


	public void deleteRow(String name) {
		// Every row with that exact bookmark text is removed, so duplicates go together; a null
		// name becomes the text "null" through String.valueOf.
		ourDatabase.delete(DATABASE_Bookmark, "bookmark=?",
				new String[]{String.valueOf(name)});
	}



}
