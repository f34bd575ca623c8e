/*
 * Stores and reads two tables: AngDB rows, whose twelve fields are bound as strings, and
 * PelvirenGranthAng rows that pair an angNo number with one angData string. The constructor builds
 * the insert, delete and clear-table statements once for this DAO. Each write method runs one of
 * those statements on the shared RoomDatabase. Each read builds a one-off RoomSQLiteQuery, binds
 * its argument and maps the cursor into entity objects by column name. The read then releases the
 * cursor and the query in finally, so both are freed even when mapping throws.
 */
package pelviren.granth.audios.db.roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import pelviren.granth.audios.billing.AngDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the AngDB and PelvirenGranthAng tables. Each write runs in its own transaction. Every
 * call first asserts it is not inside a suspending transaction, and throws if it is.
 */
public final class PelvirenGranthDao_Impl implements PelvirenGranthDao {
  /**
   * Database that every method checks, opens transactions on and queries; each adapter below is
   * created against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for AngDB, compiled once and reused by each insertLine call.
   */
  private final EntityInsertionAdapter<AngDB> __insertionAdapterOfAngDB;

  /**
   * Insert statement for PelvirenGranthAng, reused by each insertAng call.
   */
  private final EntityInsertionAdapter<PelvirenGranthAng> __insertionAdapterOfPelvirenGranthAng;

  /**
   * Delete-by-angNo statement, reused by each delete call.
   */
  private final EntityDeletionOrUpdateAdapter<PelvirenGranthAng> __deletionAdapterOfPelvirenGranthAng;

  /**
   * Statement that clears PelvirenGranthAng; removeTableDate acquires and releases it on each call
   * so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveTableDate;

  public PelvirenGranthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAngDB = new EntityInsertionAdapter<AngDB>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row with an existing pageId replaces the stored row. Bind positions 1
        // to 12 must follow this column order.
        return "INSERT OR REPLACE INTO `AngDB` (`pageId`,`angNo`,`gurmukhiLarivaarBani`,`unicodeLarivaarBani`,`englishTranslation`,`gurmukhiTranslation`,`gurmukhiUnicodeTranslation`,`kivenPadhnaEng`,`kivenPadhnaHindi`,`kivenPadhnaUrdu`,`kivenPadhnaGurmukhi`,`kivenPadhnaGurmukhiUnicode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AngDB value) {
        // Each nullable field binds NULL instead of calling bindString, which rejects a null
        // value. Position 1 is pageId, read from the field, while the other eleven come from
        // getters in the column order of the query.
        if (value.pageId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pageId);
        }
        if (value.getAngNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAngNo());
        }
        if (value.getGurmukhiLarivaarBani() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGurmukhiLarivaarBani());
        }
        if (value.getUnicodeLarivaarBani() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnicodeLarivaarBani());
        }
        if (value.getEnglishTranslation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnglishTranslation());
        }
        if (value.getGurmukhiTranslation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGurmukhiTranslation());
        }
        if (value.getGurmukhiUnicodeTranslation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGurmukhiUnicodeTranslation());
        }
        if (value.getKivenPadhnaEng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKivenPadhnaEng());
        }
        if (value.getKivenPadhnaHindi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKivenPadhnaHindi());
        }
        if (value.getKivenPadhnaUrdu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKivenPadhnaUrdu());
        }
        if (value.getKivenPadhnaGurmukhi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKivenPadhnaGurmukhi());
        }
        if (value.getKivenPadhnaGurmukhiUnicode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKivenPadhnaGurmukhiUnicode());
        }
      }
    };
    this.__insertionAdapterOfPelvirenGranthAng = new EntityInsertionAdapter<PelvirenGranthAng>(__db) {
      @Override
      public String createQuery() {
        // An angNo of 0 is inserted as NULL, so 0 means "no number given". For an integer primary
        // key, SQLite then assigns the next rowid. Any other value is stored exactly as given, and
        // replaces the row already stored under it.
        return "INSERT OR REPLACE INTO `PelvirenGranthAng` (`angNo`,`angData`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PelvirenGranthAng value) {
        // angNo is bound as a long with no null check; a value of 0 becomes NULL through the
        // nullif in the query above.
        stmt.bindLong(1, value.angNo);
        if (value.angData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.angData);
        }
      }
    };
    this.__deletionAdapterOfPelvirenGranthAng = new EntityDeletionOrUpdateAdapter<PelvirenGranthAng>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PelvirenGranthAng` WHERE `angNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PelvirenGranthAng value) {
        // Only angNo is bound, so a stored row is deleted when its angNo equals the entity's,
        // whatever its angData. If no row matches, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.angNo);
      }
    };
    this.__preparedStmtOfRemoveTableDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of PelvirenGranthAng.
        final String _query = "delete from PelvirenGranthAng";
        return _query;
      }
    };
  }

  @Override
  public void insertLine(final AngDB angDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    try {
      __insertionAdapterOfAngDB.insert(angDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAng(final PelvirenGranthAng pelvirenGranthAng) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement uses OR REPLACE, so inserting the same nonzero angNo twice keeps only the
      // second angData.
      __insertionAdapterOfPelvirenGranthAng.insert(pelvirenGranthAng);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PelvirenGranthAng user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's angNo and runs the DELETE; the row count it returns is not used.
      __deletionAdapterOfPelvirenGranthAng.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeTableDate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is handed back for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTableDate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTableDate.release(_stmt);
    }
  }

  @Override
  public List<PelvirenGranthAng> getAll() {
    // No ORDER BY, so rows come back in no guaranteed order; an empty table gives an empty list,
    // not null.
    final String _sql = "SELECT * FROM PelvirenGranthAng";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and throw if the result lacks
      // either column.
      final int _cursorIndexOfAngNo = CursorUtil.getColumnIndexOrThrow(_cursor, "angNo");
      final int _cursorIndexOfAngData = CursorUtil.getColumnIndexOrThrow(_cursor, "angData");
      final List<PelvirenGranthAng> _result = new ArrayList<PelvirenGranthAng>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PelvirenGranthAng _item;
        _item = new PelvirenGranthAng();
        _item.angNo = _cursor.getInt(_cursorIndexOfAngNo);
        _item.angData = _cursor.getString(_cursorIndexOfAngData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String loadAng(final int angNumber) {
    // IN with a single bound value matches like =. If several rows match, only the first one the
    // cursor returns is used. No match gives null, and so does a row whose angData is NULL.
    final String _sql = "SELECT angData FROM PelvirenGranthAng WHERE angNo IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, angNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isAngExists(final String pageNo) {
    // Counts AngDB rows whose angNo equals pageNo; for example, two rows stored with angNo "5"
    // give 2. A null pageNo binds NULL, and angNo IN (NULL) matches no row, so the count is 0.
    final String _sql = "SELECT COUNT(*) from AngDB WHERE angNo IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AngDB> allList(final String pageNo) {
    // Same filter as isAngExists, so a null pageNo returns an empty list.
    final String _sql = "SELECT * from AngDB WHERE angNo IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve indexes are resolved by name before the loop, so a missing column throws before
      // any row is read.
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfAngNo = CursorUtil.getColumnIndexOrThrow(_cursor, "angNo");
      final int _cursorIndexOfGurmukhiLarivaarBani = CursorUtil.getColumnIndexOrThrow(_cursor, "gurmukhiLarivaarBani");
      final int _cursorIndexOfUnicodeLarivaarBani = CursorUtil.getColumnIndexOrThrow(_cursor, "unicodeLarivaarBani");
      final int _cursorIndexOfEnglishTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTranslation");
      final int _cursorIndexOfGurmukhiTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "gurmukhiTranslation");
      final int _cursorIndexOfGurmukhiUnicodeTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "gurmukhiUnicodeTranslation");
      final int _cursorIndexOfKivenPadhnaEng = CursorUtil.getColumnIndexOrThrow(_cursor, "kivenPadhnaEng");
      final int _cursorIndexOfKivenPadhnaHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "kivenPadhnaHindi");
      final int _cursorIndexOfKivenPadhnaUrdu = CursorUtil.getColumnIndexOrThrow(_cursor, "kivenPadhnaUrdu");
      final int _cursorIndexOfKivenPadhnaGurmukhi = CursorUtil.getColumnIndexOrThrow(_cursor, "kivenPadhnaGurmukhi");
      final int _cursorIndexOfKivenPadhnaGurmukhiUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "kivenPadhnaGurmukhiUnicode");
      final List<AngDB> _result = new ArrayList<AngDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AngDB _item;
        _item = new AngDB();
        // pageId is set directly on the field while the rest go through setters, matching how bind
        // reads them.
        _item.pageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setAngNo(_cursor.getString(_cursorIndexOfAngNo));
        _item.setGurmukhiLarivaarBani(_cursor.getString(_cursorIndexOfGurmukhiLarivaarBani));
        _item.setUnicodeLarivaarBani(_cursor.getString(_cursorIndexOfUnicodeLarivaarBani));
        _item.setEnglishTranslation(_cursor.getString(_cursorIndexOfEnglishTranslation));
        _item.setGurmukhiTranslation(_cursor.getString(_cursorIndexOfGurmukhiTranslation));
        _item.setGurmukhiUnicodeTranslation(_cursor.getString(_cursorIndexOfGurmukhiUnicodeTranslation));
        _item.setKivenPadhnaEng(_cursor.getString(_cursorIndexOfKivenPadhnaEng));
        _item.setKivenPadhnaHindi(_cursor.getString(_cursorIndexOfKivenPadhnaHindi));
        _item.setKivenPadhnaUrdu(_cursor.getString(_cursorIndexOfKivenPadhnaUrdu));
        _item.setKivenPadhnaGurmukhi(_cursor.getString(_cursorIndexOfKivenPadhnaGurmukhi));
        _item.setKivenPadhnaGurmukhiUnicode(_cursor.getString(_cursorIndexOfKivenPadhnaGurmukhiUnicode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
