/*
 * Keeps a local SQLite file with two tables: saved audio items, each holding a name, a url and
 * text flags for liked and downloaded, and a one-column table of text sayings. insertShabad and
 * insertBachan add rows. getShabads, getLikedShabads and getSearchedString read audio rows back
 * into lists, and updateShabadLikeDislike rewrites the liked flag by url. The read methods return
 * an empty list when no row matches, and each insert or update closes the database it wrote
 * through.
 */
package pelviren.granth.audios.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import pelviren.granth.audios.NameIndex;
import pelviren.granth.audios.live_kirtan.ShabadClass;

import java.util.ArrayList;

public class AppDatabaseSqlite extends SQLiteOpenHelper {
    private SQLiteDatabase dba;
    String TABLE_AUDIO_ARTIST="table_audio_artists";
    String FILE_NAME="fileName";
    String FILE_URL="fileUrl";
    String IS_LIKED="isLiked";
    String IS_DOWNLOADED="isDownloaded";
    String TABLE_RADIOS="radios_kirtan_table";
    String RADIO_NAME="radio_name";
    String RADIO_URL="radioUrl";
    String RADIO_THUMBNAIL="radioThumbnail";
    /**
     * Columns are created in the order name, url, liked, downloaded. The read methods fetch them
     * by index 0 to 3, so reordering this statement changes what they read.
     */
    String CREATE_TABLE_AUDIO_ARTISTS="CREATE TABLE IF NOT EXISTS "+TABLE_AUDIO_ARTIST+"("
            +FILE_NAME
            +" text,"
            +FILE_URL
            +" text,"
            +IS_LIKED
            +" text,"
            +IS_DOWNLOADED
            +" text"
            +");";


    private static final String NID_A="nid";
    private static final String TITLE="title";
    private static final String TAG="AppDatabaseSqlite";
    private static final String FILENAME_A="filename";
    private static final String BACHAN="bachan";
    private static final String TABLE_ANMOL_VACHANS="table_anmolbachan";

    String CREATE_TABLE_ANMOL_BACHANS="CREATE TABLE IF NOT EXISTS "+TABLE_ANMOL_VACHANS+"("
            +BACHAN
            +" text);"
              ;

    /**
     * Opens ApplicationNew.db at schema version 1, and this constructor leaves context null.
     */
    public AppDatabaseSqlite(Context context) {
        super(context,"ApplicationNew.db", null, 1);
    }

    Context context;
    public AppDatabaseSqlite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context=context;
    }
    @Override
    public void onOpen(SQLiteDatabase db) {
        this.dba=db;
        super.onOpen(db);
    }


    //to create the table first time
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_ANMOL_BACHANS);
        sqLiteDatabase.execSQL(CREATE_TABLE_AUDIO_ARTISTS);
        Log.e(TAG, "onCreate: table created");

    }

    //to upgrade when version is different
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //Drop tables if exist

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ANMOL_VACHANS);
        // Together with the drop above, any version change drops both tables and recreates them
        // empty through onCreate, so saved audio rows and sayings are lost rather than carried
        // over.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_AUDIO_ARTIST);

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    /**
     * Every new row is marked liked yes and downloaded no. No check for an existing url is made,
     * so inserting the same item twice stores two rows.
     */
    public void insertShabad(NameIndex nameIndex){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FILE_NAME, nameIndex.getName());
        values.put(FILE_URL, nameIndex.getUrl());
        values.put(IS_LIKED, "yes");
        values.put(IS_DOWNLOADED, "no");

        db.insert(TABLE_AUDIO_ARTIST, null, values);


        db.close();
    }
    public ArrayList< NameIndex > getShabads(){
        ArrayList< NameIndex > shabadList= new ArrayList<>();


        // Reads every row with no filter, but copies only name and url from columns 0 and 1, so
        // the two flags are not returned.
        String selectAudioItems= "SELECT  * FROM " + TABLE_AUDIO_ARTIST ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAudioItems, null);
        if (cursor.moveToFirst()) {
            do {
                NameIndex nameIndex=new NameIndex();
                nameIndex.setName(cursor.getString(0));
                nameIndex.setUrl(cursor.getString(1));

                shabadList.add(nameIndex);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shabadList;
    }
    /**
     * Unlike getShabads, this fills all four fields and returns ShabadClass objects.
     */
    public ArrayList< ShabadClass > getLikedShabads(){
        ArrayList< ShabadClass > shabadList= new ArrayList<>();


        // Only rows whose IS_LIKED text equals 'yes', the value insertShabad stores, exactly match,
        // because SQLite's default text comparison is case-sensitive.
        String selectAudioItems= "SELECT  * FROM " + TABLE_AUDIO_ARTIST + " where "+IS_LIKED+"='yes'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAudioItems, null);
        if (cursor.moveToFirst()) {
            do {
                ShabadClass shabadClass= new ShabadClass();
                shabadClass.setFileName(cursor.getString(0));
                shabadClass.setFileUrl(cursor.getString(1));
                shabadClass.setIsLiked(cursor.getString(2));
                shabadClass.setIsDownloaded(cursor.getString(3));

                shabadList.add(shabadClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return shabadList;
    }

    /**
     * Every row with the url fileUrl is updated, and the logged count is 0 when none match.
     */
    public void updateShabadLikeDislike(String fileUrl, String likeDislike){
        ContentValues values= new ContentValues();
        values.put(IS_LIKED,likeDislike);
        // The url is passed as a bound argument, so quote characters in it need no escaping.
        String whereArgs[]={fileUrl};
        SQLiteDatabase db=this.getWritableDatabase();
        long rows=db.update(TABLE_AUDIO_ARTIST,values, FILE_URL +"=?",whereArgs);
        Log.e(TAG, "updateShabadLikiDislike: "+rows );
        db.close();
    }
    public ArrayList< ShabadClass > getSearchedString(String stringLike){

        ArrayList< ShabadClass > shabadList= new ArrayList<>();

        Log.e(TAG, "fetchData: string getting:16843035" );

        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        // The term is wrapped in % on both sides so it can match anywhere in the name. SQLite LIKE
        // ignores ASCII case, so japji finds Japji Sahib, and an empty term becomes %%, which
        // matches every non-null name.
        String []whereArgs={"%"+stringLike+"%"};
        // The first argument true asks for DISTINCT, so rows that are identical in all four
        // columns appear once even if they were stored twice.
        Cursor cursor = sqLiteDatabase.query(true,TABLE_AUDIO_ARTIST,new String[]{FILE_NAME, FILE_URL, IS_LIKED,IS_DOWNLOADED},FILE_NAME+" LIKE ?",whereArgs,null,null,null,null);
        if (cursor.moveToFirst()) {
            do {

                ShabadClass shabadClass= new ShabadClass();
                shabadClass.setFileName(cursor.getString(0));
                shabadClass.setFileUrl(cursor.getString(1));
                shabadClass.setIsLiked(cursor.getString(2));
                shabadClass.setIsDownloaded(cursor.getString(3));
                shabadList.add(shabadClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return shabadList;

    }
    /**
     * Stores one saying per row, with no check for duplicates.
     */
    public void insertBachan(String bachan){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BACHAN, bachan);
        db.insert(TABLE_ANMOL_VACHANS, null, values);
        db.close();
        Log.e(TAG, "inserted : "+bachan );

    }

}
