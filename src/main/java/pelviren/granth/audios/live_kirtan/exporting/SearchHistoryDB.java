/*
 * Stores saved searches in one table of the SQLite database history_db, one row per search holding
 * its name, criteria, language, sub-query and wildcard value. open must run before the other
 * methods because it creates the helper and the writable handle they use; close releases them.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDB {
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "history_db";

    private static final String DATABASE_History = "HistoryDataBase";



    // History table
    private static final String History_CREATE = "create table "
            + DATABASE_History
            + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,historyName text,criteria text,language text,subQuery text,wildCard text"
            + ");";

    private DbHelper ourHelper;
    private final Context ourContext;
    private SQLiteDatabase ourDatabase;

    /**
     * onCreate runs only when the database file is first created, so the table is built once.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(History_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }

    public SearchHistoryDB(Context c) {
        ourContext = c;
    }

    public SearchHistoryDB open() throws SQLException {
        ourHelper = new DbHelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        ourHelper.close();
    }

    public void addSearchHistory(String searchItemName, String criteriaSpinner, String languageSpinner, String subQuery, String wildCard) {
        ContentValues cv = new ContentValues();
        cv.put("historyName", searchItemName);
        cv.put("criteria", criteriaSpinner);
        cv.put("language", languageSpinner);
        cv.put("subQuery", subQuery);
        cv.put("wildCard", wildCard);


        // id comes from AUTOINCREMENT, so saving the same search twice gives two rows.
        ourDatabase.insert(DATABASE_History, null, cv);
    }

    public Cursor getSearchHistory() {

        // The caller owns the returned cursor and must close it; it works only while this database
        // is open.
        return ourDatabase.rawQuery("SELECT * FROM HistoryDataBase", null);
    }

    public void DeleteHistory() {
        // An empty where clause deletes every row, clearing the whole history.
        ourDatabase.delete(DATABASE_History, "", null);
    }
}
