/*
 * Builds the Room database behind AppDatabaseRoom at schema version 3, holding the tables
 * PelvirenGranthAng and AngDB. createOpenHelper gives Room a callback that creates the tables on
 * first open and drops them on destructive migration. On each open, that callback checks the
 * stored schema against the expected column lists before the database is used. The invalidation
 * tracker watches the same two tables, clearAllTables empties both, and userDao lazily creates one
 * shared DAO.
 */
package pelviren.granth.audios.db.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseRoom_Impl extends AppDatabaseRoom {
  private volatile PelvirenGranthDao _pelvirenGranthDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. The hashes passed after this delegate are compared with the one
    // stored in room_master_table to detect a file built from a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PelvirenGranthAng` (`angNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `angData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AngDB` (`pageId` TEXT NOT NULL, `angNo` TEXT, `gurmukhiLarivaarBani` TEXT, `unicodeLarivaarBani` TEXT, `englishTranslation` TEXT, `gurmukhiTranslation` TEXT, `gurmukhiUnicodeTranslation` TEXT, `kivenPadhnaEng` TEXT, `kivenPadhnaHindi` TEXT, `kivenPadhnaUrdu` TEXT, `kivenPadhnaGurmukhi` TEXT, `kivenPadhnaGurmukhiUnicode` TEXT, PRIMARY KEY(`pageId`))");
        // room_master_table holds one row, id 42, whose hash records which schema built the file,
        // and INSERT OR REPLACE keeps it a single row when tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9ef03dab30b6249cbc94e9a57a415c2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room discards data instead of migrating it. After the drops, each registered
        // callback is told so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `PelvirenGranthAng`");
        _db.execSQL("DROP TABLE IF EXISTS `AngDB`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is started on it, and both happen
        // before user callbacks run, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs, even though this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary key position and default. angNo
        // is NOT NULL and the first key column, while angData is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsPelvirenGranthAng = new HashMap<String, TableInfo.Column>(2);
        _columnsPelvirenGranthAng.put("angNo", new TableInfo.Column("angNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelvirenGranthAng.put("angData", new TableInfo.Column("angData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelvirenGranthAng = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelvirenGranthAng = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelvirenGranthAng = new TableInfo("PelvirenGranthAng", _columnsPelvirenGranthAng, _foreignKeysPelvirenGranthAng, _indicesPelvirenGranthAng);
        final TableInfo _existingPelvirenGranthAng = TableInfo.read(_db, "PelvirenGranthAng");
        // TableInfo.read describes the table as it exists in the file. Any difference, such as a
        // missing column or a changed type, fails validation with both descriptions in the
        // message, and Room then refuses to open the database.
        if (!_infoPelvirenGranthAng.equals(_existingPelvirenGranthAng)) {
          return new RoomOpenHelper.ValidationResult(false, "PelvirenGranthAng(pelviren.granth.audios.db.roomdb.PelvirenGranthAng).\n"
                  + " Expected:\n" + _infoPelvirenGranthAng + "\n"
                  + " Found:\n" + _existingPelvirenGranthAng);
        }
        final HashMap<String, TableInfo.Column> _columnsAngDB = new HashMap<String, TableInfo.Column>(12);
        // pageId is the NOT NULL text primary key. angNo here is plain TEXT, unlike the INTEGER
        // key in PelvirenGranthAng.
        _columnsAngDB.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("angNo", new TableInfo.Column("angNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("gurmukhiLarivaarBani", new TableInfo.Column("gurmukhiLarivaarBani", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("unicodeLarivaarBani", new TableInfo.Column("unicodeLarivaarBani", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("englishTranslation", new TableInfo.Column("englishTranslation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("gurmukhiTranslation", new TableInfo.Column("gurmukhiTranslation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("gurmukhiUnicodeTranslation", new TableInfo.Column("gurmukhiUnicodeTranslation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("kivenPadhnaEng", new TableInfo.Column("kivenPadhnaEng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("kivenPadhnaHindi", new TableInfo.Column("kivenPadhnaHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("kivenPadhnaUrdu", new TableInfo.Column("kivenPadhnaUrdu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("kivenPadhnaGurmukhi", new TableInfo.Column("kivenPadhnaGurmukhi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAngDB.put("kivenPadhnaGurmukhiUnicode", new TableInfo.Column("kivenPadhnaGurmukhiUnicode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAngDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAngDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAngDB = new TableInfo("AngDB", _columnsAngDB, _foreignKeysAngDB, _indicesAngDB);
        final TableInfo _existingAngDB = TableInfo.read(_db, "AngDB");
        if (!_infoAngDB.equals(_existingAngDB)) {
          return new RoomOpenHelper.ValidationResult(false, "AngDB(pelviren.granth.audios.billing.AngDB).\n"
                  + " Expected:\n" + _infoAngDB + "\n"
                  + " Found:\n" + _existingAngDB);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9ef03dab30b6249cbc94e9a57a415c2", "1bb4170e3a0df1b0c41590e99503fd58");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so only the two named
    // tables are observed for changes.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PelvirenGranthAng","AngDB");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so an exception in either rolls back both.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PelvirenGranthAng`");
      _db.execSQL("DELETE FROM `AngDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PelvirenGranthDao userDao() {
    // Double-checked locking: the volatile field lets the fast path read a fully built DAO without
    // locking, and the synchronized block ensures only one PelvirenGranthDao_Impl is created for
    // this database.
    if (_pelvirenGranthDao != null) {
      return _pelvirenGranthDao;
    } else {
      synchronized(this) {
        if(_pelvirenGranthDao == null) {
          _pelvirenGranthDao = new PelvirenGranthDao_Impl(this);
        }
        return _pelvirenGranthDao;
      }
    }
  }
}
