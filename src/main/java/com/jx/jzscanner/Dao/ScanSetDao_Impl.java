/*
 * Room data access for the single settings row of scan_set_table: one insert, six column updates
 * and six column reads. Every update and read is fixed to the row with id 1, so that row has to be
 * inserted first through addScanSet; until then, updates change nothing and reads return null.
 * Each write runs in its own transaction and reuses a compiled statement, and each read opens a
 * cursor and closes it in finally. Booleans are stored as 1 and 0 and read back with nonzero
 * meaning true.
 */
package com.jx.jzscanner.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jx.jzscanner.Bean.ScanSetBean;

import java.util.Collections;
import java.util.List;

/**
 * The SQL names the columns of scan_set_table as DemoDatabase_Impl creates it: the save-scan flag
 * is save_scan, the crop flag image_auto_edge and the quality scan_quality.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanSetDao_Impl implements ScanSetDao {
  // The database that every statement below is compiled against and every transaction is opened
  // on.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE that addScanSet uses.
  private final EntityInsertionAdapter<ScanSetBean> __insertionAdapterOfScanSetBean;

  // Each shared statement is compiled once, handed out by acquire and taken back by release; each
  // of these six serves one update method.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSaveScan;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageCutEdge;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSaveOriginal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilterStyle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScanQuality;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlashState;

  public ScanSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanSetBean = new EntityInsertionAdapter<ScanSetBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks the id, while an id of 1
        // is kept and, through OR REPLACE, overwrites the existing settings row.
        return "INSERT OR REPLACE INTO `scan_set_table` (`id`,`scan_quality`,`filter_style`,`flash_state`,`image_auto_edge`,`save_original`,`save_scan`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanSetBean value) {
        // The bind indexes follow the column list above: id, quality, filter, flash, then the
        // three flags.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getScanQuality());
        stmt.bindLong(3, value.getFilterStyle());
        stmt.bindLong(4, value.getFlashState());
        final int _tmp;
        // Each boolean is bound as 1 or 0, matching how the find methods read it back.
        _tmp = value.isImageAutoEdge() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaveOriginal() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSaveScan() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__preparedStmtOfUpdateSaveScan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new value; the WHERE clause is fixed, so no row other than id 1 can
        // be updated.
        final String _query = "UPDATE scan_set_table SET save_scan = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageCutEdge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_set_table SET image_auto_edge = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveOriginal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_set_table SET save_original = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilterStyle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_set_table SET filter_style = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScanQuality = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_set_table SET scan_quality = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlashState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The backquotes around flash_state only quote the name; the statement works like the
        // others.
        final String _query = "UPDATE scan_set_table SET `flash_state` = ? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public void addScanSet(final ScanSetBean scanSetBean) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; an exception before setTransactionSuccessful makes
    // endTransaction roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanSetBean.insert(scanSetBean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether committed or
      // not.
      __db.endTransaction();
    }
  }

  @Override
  public void updateSaveScan(final boolean saveScan) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; release in finally hands
    // it back even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveScan.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true is stored as 1 and false as 0.
    _tmp = saveScan ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so a missing row 1 goes unnoticed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveScan.release(_stmt);
    }
  }

  @Override
  public void updateImageCutEdge(final boolean imgCutEdge) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageCutEdge.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = imgCutEdge ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageCutEdge.release(_stmt);
    }
  }

  @Override
  public void updateSaveOriginal(final boolean saveOriginal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveOriginal.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = saveOriginal ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveOriginal.release(_stmt);
    }
  }

  @Override
  public void updateFilterStyle(final int filterStyle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilterStyle.acquire();
    int _argIndex = 1;
    // The int is bound as a long with no range check, so any value is stored.
    _stmt.bindLong(_argIndex, filterStyle);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilterStyle.release(_stmt);
    }
  }

  @Override
  public void updateScanQuality(final int threshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScanQuality.acquire();
    int _argIndex = 1;
    // The threshold is written to scan_quality unchanged.
    _stmt.bindLong(_argIndex, threshold);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScanQuality.release(_stmt);
    }
  }

  @Override
  public void updateFlashState(final int flashState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlashState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flashState);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlashState.release(_stmt);
    }
  }

  @Override
  public Boolean findSaveScan() {
    // Reads one column; the query takes no arguments, hence the 0 passed to acquire.
    final String _sql = "SELECT save_scan FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor rows are not copied first, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // No row with id 1 gives null, as does a NULL in the column, so a caller has to handle null
      // before unboxing.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Any nonzero value reads as true: 1 gives true, 0 gives false, and 2 would also give
          // true.
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so a read error does not
      // leak them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean findImageCutEdge() {
    final String _sql = "SELECT image_auto_edge FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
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
  public Boolean findSaveOriginal() {
    final String _sql = "SELECT save_original FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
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
  public Integer findFilterStyle() {
    // The integer reads work like the boolean ones but return the stored number as is.
    final String _sql = "SELECT filter_style FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public Integer findScanQuality() {
    final String _sql = "SELECT scan_quality FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public Integer findFlashState() {
    // Returns the value last given to updateFlashState, or the one inserted by addScanSet, for row
    // 1.
    final String _sql = "SELECT `flash_state` FROM scan_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is an integer or a boolean stored as one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
