/*
 * Opens gurbani.db and answers the browse and search screens with raw SQLite cursors over the
 * gurbani, tbl_shabd, tbl_chapters and tbl_page tables. The helper creates no tables, so those
 * tables, and every index named in an INDEXED BY clause, must already be in the file. Callers
 * construct the object, call open(), run any number of query methods, then call close(). Each
 * query method returns a live Cursor that the caller must close, and also hands a query string to
 * queryPrefs. Search methods take a subQuery that is either the marker "nill" or an SQL fragment
 * spliced as raw text after the match clause.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Rows are read through SQLiteDatabase.rawQuery, so every returned Cursor starts before its first
 * row and stays open until the caller closes it.
 */
public class GurbaniDB {
    /**
     * Created in the constructor under the name "queryString"; every query method except
     * getBookMarkDetail passes it a string through SaveData after running its own query.
     */
    PREFERENCES queryPrefs;
    /**
     * SQLiteOpenHelper opens this file from the app's database directory and creates an empty one
     * if it is absent, after which every query fails for lack of tables.
     */
    private static final String DATABASE_NAME = "gurbani.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Null until open() runs; every query method dereferences it, so calling one first throws
     * NullPointerException.
     */
    private SQLiteDatabase ourDatabase1;
    private DbHelper ourHelper;
    private final Context ourContext;
    String  FROM = "from", toKeyword = "to";
    private String prevFrom, prevTo;



    public GurbaniDB(Context c){
        this.ourContext = c;
        queryPrefs = new PREFERENCES(c,"queryString");

    }
    /**
     * onCreate runs only for a newly created file and adds nothing, and onUpgrade does nothing, so
     * the schema is whatever the file already holds.
     */
    private static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {

        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public GurbaniDB open() throws SQLException {
        // Each call builds a fresh helper and writable database; returning this allows chaining
        // such as new GurbaniDB(c).open().getSGGS(5).
        ourHelper = new DbHelper(ourContext);
        ourDatabase1 = ourHelper.getWritableDatabase();
        return this;
    }
    public void close(){
        // Closes the helper's database, so cursors from this object should be read before this
        // call.
        ourHelper.close();
    }

    public Cursor getGurbani(long shabd) {

        // The shabd number is pasted into the SQL as digits: shabd 42 gives "where shabd=42".
        // INDEXED BY makes SQLite reject the statement if homeIndex is missing or cannot be used.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM gurbani INDEXED BY homeIndex where shabd="+shabd,null);
        queryPrefs.SaveData("query","SELECT * FROM gurbani INDEXED BY homeIndex where shabd="+shabd);
        return cursor;

    }
    public Cursor getSGGS(){
        // Returns the tbl_shabd rows whose raagID is 0, the complement of getSGGSorderalphabet's
        // raagID!=0.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM tbl_shabd where raagID=0",null);
        queryPrefs.SaveData("query","SELECT * FROM tbl_shabd where raagID=0");
        return cursor;
    }
    public Cursor getBhaiNandlalheadder(){
        // Column 0 is pageID and column 1 is chapterE; rows whose pageID is '0' are left out.
        Cursor cursor = ourDatabase1.rawQuery("SELECT pageID,chapterE FROM tbl_chapters WHERE pageID !='0' AND scriptID = '5'",null);
        queryPrefs.SaveData("query","SELECT pageID,chapterE FROM tbl_chapters WHERE pageID !='0' AND scriptID = '5'");
        return cursor;
    }
    public Cursor getSGGSorderalphabet(String alpha){
        // alpha is bound as a parameter with % appended, so this is a prefix match: "k" finds
        // shabdE values starting with k or K, because LIKE ignores ASCII case by default. Results
        // are sorted by shabdE.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM tbl_shabd where raagID!=0 and  shabdE like ? order by shabdE",new String[]{alpha+"%"});
        queryPrefs.SaveData("query","SELECT * FROM tbl_shabd where raagID!=0 and  shabdE like '"+alpha+"%'"+"order by  shabdE");
        return cursor;
    }

    public Cursor getSGGSalphabetdetail(long from, long to){
        // BETWEEN is inclusive and there is no DISTINCT, so from 10 to 12 gives one page value for
        // each row with ID 10, 11 or 12, repeating a page shared by several rows. A from greater
        // than to yields no rows.
        Cursor cursor = ourDatabase1.rawQuery("SELECT  page  FROM gurbani  where  ID  between "+from+"  and "+to,null);
        queryPrefs.SaveData("query","SELECT  page  FROM gurbani  where  ID  between "+from+"  and "+to);
        return cursor;
    }

    public Cursor getSGGSgurmukhidetail(long from, long to){
        // Returns whole tbl_shabd rows with ID in the inclusive range from to to.
        Cursor cursor = ourDatabase1.rawQuery("SELECT  *  FROM tbl_shabd  where  ID  between "+from+"  and "+to,null);
        queryPrefs.SaveData("query","SELECT  page  FROM gurbani  where  ID  between "+from+"  and "+to);
        return cursor;
    }


    public Cursor getRaagas() {
        // Each non-null raagID appears once; without ORDER BY the order is whatever SQLite's plan
        // yields.
        Cursor cursor  = ourDatabase1.rawQuery("SELECT DISTINCT raagID FROM gurbani where raagID IS NOT NULL",null);
        queryPrefs.SaveData("query","SELECT DISTINCT raagID FROM gurbani where raagID IS NOT NULL");
        return cursor;

    }
    public Cursor getWriters(){
        // Each non-null authorID appears once, in no guaranteed order.
        Cursor cursor  = ourDatabase1.rawQuery("SELECT DISTINCT authorID FROM gurbani where authorID IS NOT NULL ",null);
        queryPrefs.SaveData("querry","SELECT DISTINCT authorID FROM gurbani where authorID IS NOT NULL");
        return cursor;

    }
    public Cursor getSGGS(long pageNumber){
        // Returns the rows of one page with scrpt '1', read through myIndex; page 5 gives "where
        // page=5 AND scrpt='1'". SQLite rejects the statement if myIndex cannot be used.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM gurbani INDEXED BY myIndex where page="+pageNumber+" AND scrpt='1'",null);
        queryPrefs.SaveData("query","SELECT * FROM gurbani INDEXED BY myIndex where page="+pageNumber+" AND scrpt='1'");
        return cursor;

    }
    public Cursor getBaanisGurbani(long first, long end){
        // Returns whole gurbani rows with ID from first to end inclusive; a first greater than end
        // yields no rows, and there is no ORDER BY.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM gurbani where ID between "+first+" AND "+end,null);
        queryPrefs.SaveData("query","SELECT * FROM gurbani where ID between "+first+" AND "+end);
        return cursor;
    }
    // a sub query of "nill" means that no extra filter is appended
    public Cursor getSearchListRoman(String query,String subQuery) {

        // subQuery must not be null, since equals is called on it.
        if(subQuery.equals("nill")){
            // equals is case-sensitive, so "A" skips the groups and falls to the contains branch,
            // where LIKE '%A%' matches a in either case.
            if (query.equals("a")||query.equals("o")||query.equals("u")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where roman LIKE '%a%' " +
                        "OR roman LIKE '%o%' OR roman LIKE '%u%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%a%' OR walpha LIKE '%o%' OR walpha LIKE '%u%' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where roman" +
                        " LIKE '%b%' OR roman LIKE '%v%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%b%' OR walpha LIKE '%v%' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        " where roman LIKE '%f%' OR roman LIKE '%p%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%f%' OR walpha LIKE '%p%' ORDER BY ID ASC");
                return cursor;
            }
            // roman is selected twice, so getColumnIndex("roman") returns one of two equal
            // columns; a query of "har" is bound as "%har%".
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,roman,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani where roman LIKE ? ORDER BY ID ASC",new String[]{"%"+query+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,roman,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani where roman LIKE '%"+query+"%' ORDER BY ID ASC");
            return cursor;
        }else{
            if (query.equals("a")||query.equals("o")||query.equals("u")){
                // The group's ORs are in parentheses because AND binds tighter than OR. With
                // subQuery " AND scrpt=1", the filter then applies to all three letters, not only
                // to u.
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt,page," +
                        "line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where (walpha LIKE '%a%' OR walpha LIKE '%o%' " +
                        "OR walpha LIKE '%u%') "+subQuery+" ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt,page," +
                        "line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%a%' OR walpha LIKE '%o%' OR walpha LIKE '%u%' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi," +
                        "english,translit,punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM " +
                        "gurbani where (walpha LIKE '%b%' OR walpha LIKE '%v%') "+subQuery+" ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%b%' OR walpha LIKE '%v%' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where (walpha LIKE '%f%'" +
                        " OR walpha LIKE '%p%') "+subQuery+" ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%f%' OR walpha LIKE '%p%' ORDER BY ID ASC");
                return cursor;
            }
            // subQuery sits between the bound contains clause and " ORDER BY", so a fragment like
            // " AND page>10" must start with a space.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,roman,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani where roman LIKE ? "+subQuery+" ORDER BY ID ASC",new String[]{"%"+query+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,roman,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani where roman LIKE '%"+query+"%' ORDER BY ID ASC");
            return cursor;
        }
    }
    /**
     * The id is quoted, as shabd ='7' for id 7, and ORDER BY ROWID returns the shabd's lines in
     * stored row order.
     */
    public Cursor getSearchDetails(int id) {
        Cursor cursor = ourDatabase1.rawQuery("SELECT ID,shabd,gurmukhi,english,roman,page,scrpt,attributes,translit," +
                "punctuation,teeka FROM gurbani  WHERE shabd ='"+id+"' ORDER BY ROWID ASC",null);
        queryPrefs.SaveData("query","SELECT ID,shabd,gurmukhi,english,roman,page,scrpt,attributes,translit," +
                "punctuation,teeka FROM gurbani  WHERE shabd ='"+(id-1)+"' ORDER BY ROWID ASC");
        return cursor;
    }
    /**
     * Without a filter, the letter groups match walpha ending in any letter of the group, and
     * other terms match walpha containing the term. With a filter, the groups keep that ending
     * test, while other terms match alpha containing the term instead.
     */
    public Cursor getSearchListRomanFLACase1(String query,String subQuery) {
        if(subQuery.equals("nill")){

            // For example, with "a" a walpha ending in u still matches, since the three letters
            // share one group and '%u' anchors only the end.
            if (query.equals("a")||query.equals("o")||query.equals("u")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where walpha" +
                        " LIKE '%a' OR walpha LIKE '%o' OR walpha LIKE '%u' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%a' OR walpha LIKE '%o' OR walpha LIKE '%u' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where walpha" +
                        " LIKE '%b' OR walpha LIKE '%v' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%b' OR walpha LIKE '%v' ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where walpha" +
                        " LIKE '%f' OR walpha LIKE '%p' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%f' OR walpha LIKE '%p' ORDER BY ID ASC");
                return cursor;
            }
            // Bound as %term%, so "ks" finds walpha with ks anywhere, not only at the end as the
            // group tests above require.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  where walpha LIKE ? " +
                    "ORDER BY ID ASC",new String[]{"%"+query+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  where alpha LIKE '%\"\nterm%'" +
                    "ORDER BY ID ASC");

            return cursor;
        }else{
            // Parentheses keep the appended filter applying to all three ending tests, since AND
            // binds tighter than OR.
            if (query.equals("a")||query.equals("o")||query.equals("u")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where (walpha LIKE '%a'" +
                        " OR walpha LIKE '%o' OR walpha LIKE '%u') "+subQuery+" ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%a' OR walpha LIKE '%o' OR walpha LIKE '%u' "+subQuery+"  ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where (walpha " +
                        "LIKE '%b' OR walpha LIKE '%v') "+subQuery+"  ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%b' OR walpha LIKE '%v' "+subQuery+"  ORDER BY ID ASC");
                return cursor;
            }else if(query.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani where (walpha LIKE '%f' OR walpha" +
                        " LIKE '%p') "+subQuery+"  ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit," +
                        "punctuation,scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani" +
                        "where walpha LIKE '%f' OR walpha LIKE '%p' "+subQuery+"  ORDER BY ID ASC");
                return cursor;
            }

            // The fragment is followed directly by "ORDER BY", so it must end with a space or the
            // two words run together.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  where alpha LIKE ? " +
                    subQuery+"ORDER BY ID ASC",new String[]{"%"+query+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  where alpha LIKE '%\"\nterm%'" +
                    "ORDER BY ID ASC");

            return cursor;
        }

    }



    /**
     * The text is bound as the whole LIKE pattern, so the caller supplies any % or _ wildcards:
     * "ks%" finds walpha starting with ks, and text without wildcards is a case-insensitive
     * whole-value match.
     */
    public Cursor getSearchListRomanFLACase2(String searchEditText, String subQuery) {
        // For "nill" nothing is inserted; any other fragment lands right before "ORDER BY" and
        // needs a trailing space.
        Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page,teeka," +
                "attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? "+(subQuery.equals("nill") ? "" : subQuery)+"ORDER BY ID ASC",new String[]{searchEditText});
        queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page,teeka," +
                "attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE '"+searchEditText+"'ORDER BY ID ASC");

        return cursor;
    }



    /**
     * Follows the same pattern rule as getSearchListRomanFLACase2, but the column list places
     * walpha before alpha, so index-based reads differ between the two methods.
     */
    public Cursor getSearchListRomanFLACase3(String searchEditText, String subQuery) {
        if(subQuery.equals("nill")){
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page,teeka," +
                    "attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? ORDER BY ID ASC",new String[]{searchEditText});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page,teeka," +
                    "attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE '"+searchEditText+"'ORDER BY ID ASC");

            return cursor;

        }else{

            // The fragment follows the bound pattern with one space before it and none after, so
            // it must end in whitespace.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? " +
                    "" +subQuery+"ORDER BY ID ASC",new String[]{searchEditText});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE '"+searchEditText+"'" +
                    "" +subQuery+"ORDER BY ID ASC");

            return cursor;
        }

    }


    /**
     * Runs the same statement as the "nill" branch of getSearchListRomanFLACase3, for callers that
     * never pass a filter.
     */
    public Cursor getSearchListRomanFLASubQueryCase3(String searchEditText ) {

        Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page," +
                "teeka,attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? " +
                "ORDER BY ID ASC",new String[]{searchEditText});
        queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,walpha,alpha,translit,punctuation,scrpt,page," +
                "teeka,attributes,line,english,page,gamma,wgamma FROM gurbani WHERE walpha LIKE '"+searchEditText+"'" +
                "ORDER BY ID ASC");

        return cursor;
    }






    /**
     * Contains matches on walpha with no wildcard from the caller: the letter groups work as in
     * getSearchListRoman, and any other term is bound as %term%, so "ji" becomes "%ji%".
     */
    public Cursor getSearchRomanFLA_NOWILD_Case1AND2(String searchEditText, String subQuery) {
        if(subQuery.equals("nill")){
            if (searchEditText.equals("a")||searchEditText.equals("o")||searchEditText.equals("u")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE walpha LIKE '%a%' " +
                        "OR walpha LIKE '%o%' OR walpha LIKE '%u%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%a%' OR" +
                        " walpha LIKE '%o%' OR walpha LIKE '%u%' ORDER BY ID ASC");
                return cursor;
            }else if(searchEditText.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE walpha LIKE '%b%' OR " +
                        "walpha LIKE '%v%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%b%' OR" +
                        " walpha LIKE '%v%' ORDER BY ID ASC");
                return cursor;
            }else if(searchEditText.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE walpha LIKE '%f%' OR walpha" +
                        " LIKE '%p%' ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%f%' OR walpha" +
                        " LIKE '%p' ORDER BY ID ASC");
                return cursor;}
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                    "page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE walpha LIKE ? ORDER BY ID ASC",new String[]{"%"+searchEditText+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                    "page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE alpha LIKE '%term%' ORDER BY ID ASC");

            return cursor;
        }else{
            if (searchEditText.equals("a")||searchEditText.equals("o")||searchEditText.equals("u")){
                // Here subQuery is glued to the closing parenthesis and to "ORDER BY" with no
                // spaces, so the fragment must begin and end with whitespace, such as " AND
                // scrpt=1 ".
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE (walpha LIKE '%a%' OR " +
                        "walpha LIKE '%o%' OR walpha LIKE '%u%')"+subQuery+"ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%a%' OR " +
                        "walpha LIKE '%o%' OR walpha LIKE '%u%'"+subQuery+" ORDER BY ID ASC");
                return cursor;
            }else if(searchEditText.equals("v")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                        "page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE (walpha LIKE '%b%' OR walpha" +
                        " LIKE '%v%')"+subQuery+"ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                        "page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%b%' OR walpha" +
                        " LIKE '%v%'"+subQuery+" ORDER BY ID ASC");
                return cursor;
            }else if(searchEditText.equals("f")){
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbani WHERE (walpha LIKE '%f%' OR walpha" +
                        " LIKE '%p%')"+subQuery+"ORDER BY ID ASC",null);
                queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation," +
                        "scrpt,page,line,attributes,teeka,page,gamma,wgamma,plineID FROM gurbaniWHERE walpha LIKE '%f%' OR walpha" +
                        " LIKE '%p%'"+subQuery+" ORDER BY ID ASC");
                return cursor;
            }

            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                    "page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE walpha LIKE ? " +
                    ""+subQuery+"ORDER BY ID ASC",new String[]{"%"+searchEditText+"%"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,alpha,walpha,gurmukhi,english,translit,punctuation,scrpt," +
                    "page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE alpha LIKE '%term%' Subquery ORDER BY ID ASC");

            return cursor;
        }

    }
    /**
     * Prefix matches on walpha without a filter. The outer test sends "a", "o" and "u" to the else
     * branch, which matches walpha starting with a, o or u. "v" matches b or v, "f" matches f or
     * p, and any other term is bound as term%, so "k" becomes "k%".
     */
    public Cursor getRomanFLBWithoutSpace(String searchEditText  ) {
        if(!searchEditText.equals("a") && !searchEditText.equals("o") && !searchEditText.equals("u")) {
            if (searchEditText.equals("v")) {
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'b%' " +
                        "OR walpha LIKE 'v%' ORDER BY ID ASC", null);
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE " +
                        "walpha LIKE 'b%' OR walpha LIKE 'v%' ORDER BY ID ASC");
                return cursor;
            } else if (searchEditText.equals("f")) {
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'f%' " +
                        "OR walpha LIKE 'p%' ORDER BY ID ASC", null);
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha " +
                        "LIKE 'f%' OR walpha LIKE 'p%' ORDER BY ID ASC");
                return cursor;
            }
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                    "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? " +
                    "ORDER BY ID ASC", new String[]{searchEditText+"%"});
            queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                    "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE " +
                    "walpha LIKE 'term%' ORDER BY ID ASC");

            return cursor;
        }else{
            // Because the three letters share this branch, "o", "u" and "a" all return the same
            // rows.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'a%' OR walpha LIKE 'o%'" +
                    " OR walpha LIKE 'u%' ORDER BY ID ASC",null);
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'a%' OR walpha LIKE 'o%'" +
                    " OR walpha LIKE 'u%' ORDER BY ID ASC");

            return cursor;
        }

    }
    /**
     * Prefix matches on walpha as in getRomanFLBWithoutSpace, with an optional filter. "nill"
     * gives exactly those queries, and any other subQuery is appended after the parenthesised
     * group or the bound pattern, right before "ORDER BY".
     */
    public Cursor getRomanFLBCase_1_AND_3(String searchEditText, String subQuery) {
        if(subQuery.equals("nill")) {
            if (!searchEditText.equals("a") && !searchEditText.equals("o") && !searchEditText.equals("u")) {
                if (searchEditText.equals("v")) {
                    Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'b%' " +
                            "OR walpha LIKE 'v%' ORDER BY ID ASC", null);
                    queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE" +
                            " walpha LIKE 'b%' OR walpha LIKE 'v%' ORDER BY ID ASC");
                    return cursor;
                } else if (searchEditText.equals("f")) {
                    Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                            "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'f%' OR walpha" +
                            " LIKE 'p%' ORDER BY ID ASC", null);
                    queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha " +
                            "LIKE 'f%' OR walpha LIKE 'p%' ORDER BY ID ASC");
                    return cursor;
                }
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? " +
                        "ORDER BY ID ASC", new String[]{searchEditText+"%"});
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                        "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE " +
                        "walpha LIKE 'term%' ORDER BY ID ASC");

                return cursor;
            } else {
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'a%' OR walpha " +
                        "LIKE 'o%' OR walpha LIKE 'u%' ORDER BY ID ASC", null);
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE'a%' " +
                        "OR walpha LIKE 'o%' OR walpha LIKE 'u%' ORDER BY ID ASC");

                return cursor;
            }
        } else{
            if (!searchEditText.equals("a") && !searchEditText.equals("o") && !searchEditText.equals("u")) {
                if (searchEditText.equals("v")) {
                    Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE (walpha LIKE 'b%' " +
                            "OR walpha LIKE 'v%') "+subQuery+"ORDER BY ID ASC", null);
                    queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE" +
                            " walpha LIKE 'b%' OR walpha LIKE 'v%' ORDER BY ID ASC");
                    return cursor;
                } else if (searchEditText.equals("f")) {
                    Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                            "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE (walpha LIKE 'f%' OR walpha" +
                            " LIKE 'p%') "+subQuery+"ORDER BY ID ASC", null);
                    queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit," +
                            "punctuation,scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha " +
                            "LIKE 'f%' OR walpha LIKE 'p%' ORDER BY ID ASC");
                    return cursor;
                }
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE ? " +
                         ""+subQuery+"ORDER BY ID ASC", new String[]{searchEditText+"%"});
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE 'term ORDER BY ID ASC");
                return cursor;
            } else {
                // Parentheses keep the filter applying to all three prefix tests rather than to u
                // alone.
                Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE (walpha LIKE 'a%' OR walpha " +
                        "LIKE 'o%' OR walpha LIKE 'u%') "+subQuery+"ORDER BY ID ASC", null);
                queryPrefs.SaveData("query", "SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                        "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE walpha LIKE'a%' " +
                        "OR walpha LIKE 'o%' OR walpha LIKE 'u%' ORDER BY ID ASC");

                return cursor;
            }

        }
      }
    /**
     * Matches alpha rather than walpha, with gurSearch bound as the complete pattern, so wildcards
     * come from the caller; "nill" inserts nothing before "ORDER BY".
     */
    public Cursor getRomanFLBCase2(String gurSearch, String subQuery) {
        Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE alpha  LIKE ? "+(subQuery.equals("nill") ? "" : subQuery)+"ORDER BY ID ASC",new String[]{gurSearch});
        queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE alpha  LIKE '"+gurSearch+"'ORDER BY ID ASC");

        return cursor;
    }
    /**
     * GLOB is case-sensitive and uses * and ? as wildcards. The query is wrapped as *query*, so
     * "abc" finds gurmukhi containing abc, and any *, ? or [ typed in the query also acts as a
     * wildcard.
     */
    public Cursor GurmukhiPhrase(String query, String subQuery) {
        if(subQuery.equals("nill")){
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gurmukhi GLOB ? ORDER BY ID ASC",new String[]{"*"+query+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gurmukhi GLOB '*"+query+"*'ORDER BY ID ASC");

            return cursor;
        }else{
            // The fragment sits between the bound pattern and "ORDER BY" and needs a trailing
            // space.
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gurmukhi GLOB ? " +
                    ""+subQuery+"ORDER BY ID ASC",new String[]{"*"+query+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gurmukhi GLOB '"+query+"'" +
                    ""+subQuery+"ORDER BY ID ASC");

            return cursor;
        }


    }
    /**
     * Prefix match on gamma: "ab" is bound as "ab*". The filter branch adds " ORDER BY" with its
     * own leading space, so the fragment needs no trailing one.
     */
    public Cursor GurmukhiFLB(String FLBEditText, String subQuery ) {
        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB ? ORDER BY ID ASC",new String[]{FLBEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani where gamma GLOB '"+FLBEditText+"*'ORDER BY ID ASC");
            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB ? " +
                    ""+subQuery+" ORDER BY ID ASC",new String[]{FLBEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB '"+FLBEditText+"*'" +
                    ""+subQuery+" ORDER BY ID ASC");
            return cursor;
        }
         }
    /**
     * Runs the same gamma prefix match as GurmukhiFLB; only the filter branch differs, placing
     * "ORDER BY" right after the fragment, which must therefore end in a space.
     */
    public Cursor GurmukhiFLBCase2(String FLBEditText, String subQuery ) {
        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB ? ORDER BY ID ASC",new String[]{FLBEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB '"+FLBEditText+"*'ORDER BY ID ASC");
            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB ? " +
                    ""+subQuery+"ORDER BY ID ASC",new String[]{FLBEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation," +
                    "scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE gamma GLOB '"+FLBEditText+"*'" +
                    ""+subQuery+"ORDER BY ID ASC");
            return cursor;
        }
         }
    /**
     * wgamma is compared by GLOB with the text as the whole pattern, so the caller supplies any *
     * and ? wildcards; text with none must equal wgamma exactly, case included.
     */
    public Cursor GurmukhiFLBCase3(String FLBEditText, String subQuery) {

        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation" +
                    ",scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE wgamma GLOB ? ORDER BY ID ASC",new String[]{FLBEditText});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation" +
                    ",scrpt,page,teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE wgamma GLOB '"+FLBEditText+"'ORDER BY ID ASC");
            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page" +
                    ",teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE wgamma GLOB ? "+subQuery+"ORDER BY ID ASC",new String[]{FLBEditText});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,roman,translit,punctuation,scrpt,page" +
                    ",teeka,attributes,line,page,gamma,wgamma FROM gurbani WHERE wgamma GLOB '"+FLBEditText+"'"+subQuery+"ORDER BY ID ASC");
            return cursor;
        }

    }
    /**
     * Contains match on wgamma through *term*. The column list puts english fifth and line before
     * attributes, an order that differs from GurmukhiFLA_2 and GurmukhiFLA_3.
     */
    public Cursor GurmukhiFLA_1(String searchEditText, String subQuery) {


        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE wgamma GLOB ? ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,translit,punctuation," +
                    "scrpt,page,line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE wgamma GLOB '*"+searchEditText+"*'ORDER BY ID ASC");
            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,translit,punctuation,scrpt,page," +
                    "line,attributes,teeka,page,gamma,wgamma FROM gurbani  WHERE wgamma GLOB ? "+subQuery+"ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,english,alpha,walpha,translit,punctuation,scrpt,page," +
                    "line,attributes,teeka,page,gamma,wgamma FROM wgurbani  WHERE gamma GLOB '*"+searchEditText+"*'"+subQuery+"ORDER BY ID ASC");

            return cursor;
        }
    }
    /**
     * Contains match on wgamma through *term*, with wgamma listed before gamma at the end of the
     * columns.
     */
    public Cursor GurmukhiFLA_2(String searchEditText, String subQuery) {
        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB ? ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB '*"+searchEditText+"*'ORDER BY ID ASC");

            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB ? "+subQuery+"ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB '*"+searchEditText+"*'"+subQuery+"ORDER BY ID ASC");
            return cursor;
        }

    }

    /**
     * Runs the same SQL as GurmukhiFLA_2 in both branches.
     */
    public Cursor GurmukhiFLA_3(String searchEditText, String subQuery) {
        if(subQuery.equals("nill")) {
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB ? ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB '*"+searchEditText+"*'ORDER BY ID ASC");

            return cursor;
        }else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB ? "+subQuery+"ORDER BY ID ASC",new String[]{"*"+searchEditText+"*"});
            queryPrefs.SaveData("query","SELECT roman,ID,shabd,gurmukhi,alpha,walpha,translit,punctuation,scrpt,page," +
                    "teeka,attributes,line,english,page,wgamma,gamma FROM gurbani WHERE wgamma GLOB '*"+searchEditText+"*'"+subQuery+"ORDER BY ID ASC");

            return cursor;
        }
    }


    public Cursor getMainChaptersForExplore0() {

        // Returns the top-level chapter rows (pageID '0') of script 1, as chapterID then chapterE.
        Cursor cursor = ourDatabase1.rawQuery("SELECT chapterID,chapterE FROM tbl_chapters WHERE pageID='0' AND scriptID='1'",null);
        queryPrefs.SaveData("query","SELECT chapterID,chapterE FROM tbl_chapters WHERE pageID='0' AND scriptID='1'");

        return cursor;
    }
    public Cursor getMainChaptersForExplore4() {

        // Returns chapterID, chapterE and pageID for the script 4 chapters under one fixed parent.
        Cursor cursor = ourDatabase1.rawQuery("SELECT chapterID,chapterE,pageID FROM tbl_chapters WHERE scriptID=4 AND parentID=1366 ",null);
        queryPrefs.SaveData("query","SELECT chapterID,chapterE,pageID FROM tbl_chapters WHERE scriptID=4 AND parentID=1366 ");

        return cursor;
    }
    public Cursor getMainChaptersForExplore3() {

        // Returns script 2 chapters with pageID 0 that have a parent, as chapterID, chapterE and
        // pageID.
        Cursor cursor = ourDatabase1.rawQuery("SELECT chapterID,chapterE,pageID FROM tbl_chapters WHERE pageID=0 AND scriptID=2 AND parentID!=0",null);
        queryPrefs.SaveData("query","SELECT chapterID,chapterE,pageID FROM tbl_chapters WHERE pageID=0 AND scriptID=2 AND parentID!=0");

        return cursor;
    }

    public Cursor getSubChaptersForExplore0(long start, long endPage) {

        // Returns chapter rows with chapterID from start to endPage inclusive, giving chapterE,
        // pageID, lineID and endID for each row.
        Cursor cursor = ourDatabase1.rawQuery("SELECT chapterE,pageID,lineID,endID FROM tbl_chapters WHERE chapterID between "+start+" AND "+endPage,null);
        queryPrefs.SaveData("query","SELECT chapterE,pageID,lineID,endID FROM tbl_chapters WHERE chapterID between "+start+" AND "+endPage);

        return cursor;
    }


    public Cursor shabadSubChapterssub(long startPoint, long endpoint) {
        // Returns shabdG with pageID, lineID and endId for IDs startPoint through endpoint
        // inclusive; shabadromanSubChapterssub returns shabdE in its place.
        Cursor cursor = ourDatabase1.rawQuery("SELECT shabdG,pageID,lineID,endId FROM tbl_shabd WHERE ID between "+startPoint+" AND "+endpoint,null);
        queryPrefs.SaveData("query","SELECT shabdG,pageID,lineID,endId FROM tbl_shabd WHERE ID between "+startPoint+" AND "+endpoint);

        return cursor;
    }
    public Cursor shabadromanSubChapterssub(long startPoint, long endpoint) {
        Cursor cursor = ourDatabase1.rawQuery("SELECT shabdE,pageID,lineID,endId FROM tbl_shabd WHERE ID between "+startPoint+" AND "+endpoint,null);
        queryPrefs.SaveData("query","SELECT shabdE,pageID,lineID,endId FROM tbl_shabd WHERE ID between "+startPoint+" AND "+endpoint);

        return cursor;
    }

    public Cursor getSubChapterDetailsExploreVar(long pageNumber, int type, long startLine, long endLine) {
        // only type 3 is handled; any other type yields null
        if(type==3){
            Cursor cursor = ourDatabase1.rawQuery("SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani  INDEXED BY pageIndex where plineID="+pageNumber+" AND scrpt='2' AND line BETWEEN " +
                    ""+startLine+" AND "+endLine,null);
            queryPrefs.SaveData("query","SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani  INDEXED BY pageIndex where plineID="+pageNumber+" AND scrpt='2' " +
                    "AND line BETWEEN "+startLine+" AND "+endLine);
            return cursor;
        }
        return null;


    }
    public Cursor getSubChapterDetailsExplore(long pageNumber, int type) {

        // type chooses the script: 0 and any unlisted type read scrpt 1, 6 reads scrpt 3, and 4
        // reads scrpt 4. For example, type 2 falls to the last branch and reads scrpt 1.
        if(type==0){
            Cursor cursor = ourDatabase1.rawQuery("SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani WHERE page="+pageNumber+"  AND scrpt=1",null);
            queryPrefs.SaveData("query","SELECT gurmukhi,roman,translit,punctuation,teeka,english," +
                    "attributes FROM gurbani WHERE page="+pageNumber+"-1 AND scrpt=1");

            return cursor;
        }else if(type==6){
            Cursor cursor = ourDatabase1.rawQuery("SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani WHERE page="+pageNumber+" AND scrpt=3",null);
            queryPrefs.SaveData("query","SELECT gurmukhi,roman,translit,punctuation,teeka,english," +
                    "attributes FROM gurbani WHERE page="+pageNumber+"-1 AND scrpt=3");
            return cursor;
        }
        else if(type==4){
            Cursor cursor = ourDatabase1.rawQuery("SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani WHERE page="+pageNumber+" AND scrpt=4",null);
            queryPrefs.SaveData("query","SELECT gurmukhi,roman,translit,punctuation,teeka," +
                    "english,attributes FROM gurbani WHERE page="+(pageNumber-1)+" AND scrpt=4");
            return cursor;
        }
        else{
            Cursor cursor = ourDatabase1.rawQuery("SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani WHERE page="+pageNumber+" AND scrpt=1",null);
            queryPrefs.SaveData("query","SELECT gurmukhi,roman,translit,punctuation,teeka,english,attributes " +
                    "FROM gurbani WHERE page="+(pageNumber-1)+" AND scrpt=1");
            return cursor;
        }



    }
    public Cursor SGGSalphabetdetail(long pageNumber, long startline, long endline) {
        // Returns whole rows of one page in script 1, limited to lines startline through endline
        // inclusive and read through shabdIndex.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM gurbani INDEXED BY shabdIndex WHERE page="+pageNumber+" AND scrpt='1' AND line BETWEEN "+startline+" AND "+endline,null);
        queryPrefs.SaveData("query","SELECT * FROM gurbani INDEXED BY shabdIndex WHERE page="+pageNumber+" AND scrpt='1' AND line BETWEEN "+startline+" AND "+endline);
        return cursor;

    }

    public Cursor Bhainandlaldatas(long pageNumber) {
        // The page number is quoted, as page='5', within script 5, and read through myIndex.
        Cursor cursor = ourDatabase1.rawQuery("SELECT * FROM gurbani INDEXED BY myIndex where page='"+pageNumber+"' AND scrpt='5'",null);
        queryPrefs.SaveData("query","SELECT * FROM gurbani INDEXED BY myIndex WHERE page='"+(pageNumber-1)+"' AND scrpt='5'");
        return cursor;
    }

    public Cursor getPageIdForExplore1() {
        // Returns the page ids of script 1; getPageIdForExplore5 reads script 4 and
        // getPageIdForExplore6 reads script 3.
        Cursor cursor = ourDatabase1.rawQuery("SELECT pageID FROM tbl_page where scriptID=1", null);
        queryPrefs.SaveData("query", "SELECT pageID FROM tbl_page WHERE scriptID=1");
        return cursor;
    }

    public Cursor getPageIdForExplore5() {
        Cursor cursor = ourDatabase1.rawQuery("SELECT pageID FROM tbl_page where scriptID=4", null);
        queryPrefs.SaveData("query", "SELECT pageID FROM tbl_page WHERE scriptID=4");
        return cursor;
    }

    public Cursor getPageIdForExplore6() {
        Cursor cursor = ourDatabase1.rawQuery("SELECT pageID FROM tbl_page where scriptID=3", null);
        queryPrefs.SaveData("query", "SELECT pageID FROM tbl_page WHERE scriptID=3");
        return cursor;
    }

    public Cursor getBookMarkDetail(String s) {
        // Runs s as a complete statement with no bound arguments and, unlike the other queries,
        // passes nothing to queryPrefs.
        return ourDatabase1.rawQuery(s, null);
    }

}
