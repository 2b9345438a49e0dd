/*
 * Implements PDFSetDao over a RoomDatabase. The constructor prepares an insert adapter for whole
 * PDFSetBean rows and four reusable UPDATE statements, one per settings column of row 1. Each
 * write binds its argument, runs inside its own transaction and gives its statement back in
 * finally. Each read borrows a pooled query, maps at most the first row and closes the cursor. The
 * padding flag travels as an integer: it is written as 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.jx.jzscanner.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jx.jzscanner.Bean.PDFSetBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PDFSetDao_Impl implements PDFSetDao {
  private final RoomDatabase __db;

  // Writes INSERT OR REPLACE, so adding a bean whose key already exists overwrites that row.
  private final EntityInsertionAdapter<PDFSetBean> __insertionAdapterOfPDFSetBean;

  // Each holder keeps one compiled UPDATE, lent by acquire and handed back by release so later
  // calls reuse it instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePagePSit;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePageWay;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePageSize;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePagePadding;

  public PDFSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPDFSetBean = new EntityInsertionAdapter<PDFSetBean>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as SQL NULL rather than storing 0; positions 2 to 5 follow the
        // column list in this order.
        return "INSERT OR REPLACE INTO `pdf_set_table` (`id`,`p_sit`,`way`,`size`,`padding`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFSetBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPagePSit());
        stmt.bindLong(3, value.getPageWay());
        stmt.bindLong(4, value.getPageSize());
        final int _tmp;
        // SQLite has no boolean storage class, so true is stored as 1 and false as 0, matching the
        // != 0 test on the read side.
        _tmp = value.isPagePadding() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfUpdatePagePSit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pdf_set_table set p_sit = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePageWay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pdf_set_table set way = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePageSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pdf_set_table set size = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePagePadding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pdf_set_table set padding = ? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public void addPDFSet(final PDFSetBean pdfSetBean) {
    // Throws when called inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPDFSetBean.insert(pdfSetBean);
      // Success is marked only after insert returns; if insert throws, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePagePSit(final int sit) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to its holder even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePagePSit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sit);
    __db.beginTransaction();
    try {
      // The affected row count is ignored; when row 1 does not exist, nothing changes and no error
      // is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePagePSit.release(_stmt);
    }
  }

  @Override
  public void updatePageWay(final int way) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageWay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, way);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePageWay.release(_stmt);
    }
  }

  @Override
  public void updatePageSize(final int size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePageSize.release(_stmt);
    }
  }

  @Override
  public void updatePagePadding(final boolean padding) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePagePadding.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Uses the same 1/0 encoding as the insert adapter, so a padding value of true binds 1.
    _tmp = padding ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePagePadding.release(_stmt);
    }
  }

  @Override
  public Integer findPSit() {
    final String _sql = "SELECT p_sit FROM pdf_set_table WHERE id = 1";
    // Borrows a pooled query with zero arguments; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // No row 1 gives null, a NULL column gives null, and otherwise the int is returned; for
      // example, a p_sit of 2 returns 2.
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
  public Integer findWay() {
    final String _sql = "SELECT way FROM pdf_set_table WHERE id = 1";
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
  public Integer findSize() {
    final String _sql = "SELECT size FROM pdf_set_table WHERE id = 1";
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
  public Boolean findPadding() {
    final String _sql = "SELECT padding FROM pdf_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // Reads the column as an Integer first so NULL stays distinct: NULL or no row gives null, 0
      // gives false, and any other value, such as 1 or 5, gives true.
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
  public PDFSetBean findParameter() {
    final String _sql = "SELECT * FROM pdf_set_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfPagePadding = CursorUtil.getColumnIndexOrThrow(_cursor, "padding");
      final PDFSetBean _result;
      // Only the first row is mapped; with no row 1 the method returns null instead of a default
      // bean.
      if(_cursor.moveToFirst()) {
        _result = new PDFSetBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPagePSit(_cursor.getInt(_cursorIndexOfPagePSit));
        _result.setPageWay(_cursor.getInt(_cursorIndexOfPageWay));
        _result.setPageSize(_cursor.getInt(_cursorIndexOfPageSize));
        final int _tmp;
        // Unlike findPadding, this reads the column with getInt, so the result is a plain boolean
        // and any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfPagePadding);
        _result.setPagePadding(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column is bound and read as a plain integer type, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
