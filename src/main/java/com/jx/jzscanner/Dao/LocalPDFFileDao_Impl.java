/*
 * Implements LocalPDFFileDao against a RoomDatabase with SQL over local_pdf_table. The constructor
 * prepares one insert adapter, one delete adapter and one reusable update statement. Each write
 * method runs inside its own transaction that is marked successful only after the statement
 * returns, so a thrown exception rolls it back. The three read methods run a pooled query, map
 * each cursor row into a new LocalPDFBean column by column, and close the cursor and release the
 * query in finally blocks.
 */
package com.jx.jzscanner.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jx.jzscanner.Bean.LocalPDFBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalPDFFileDao_Impl implements LocalPDFFileDao {
  /**
   * Database every statement here runs against; all adapters below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement, reused for single beans and for lists.
   */
  private final EntityInsertionAdapter<LocalPDFBean> __insertionAdapterOfLocalPDFBean;

  private final EntityDeletionOrUpdateAdapter<LocalPDFBean> __deletionAdapterOfLocalPDFBean;

  /**
   * One compiled update shared across calls; each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateISEncrypt;

  public LocalPDFFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalPDFBean = new EntityInsertionAdapter<LocalPDFBean>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL rather than 0, while a nonzero id is kept; OR REPLACE
        // makes a conflicting existing row be overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `local_pdf_table` (`id`,`pdf_file_name`,`pdf_file_path`,`pdf_last_dir`,`pdf_is_encrypt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPDFBean value) {
        // Parameter positions follow the column list in the query: 1 id, 2 name, 3 path, 4 last
        // directory, 5 encrypt flag.
        stmt.bindLong(1, value.getId());
        // bindString only ever receives non-null values; a null field is stored as SQL NULL.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getLastDir() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastDir());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isEncrypt() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfLocalPDFBean = new EntityDeletionOrUpdateAdapter<LocalPDFBean>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the other fields of the bean are ignored and a bean
        // whose id is in no row deletes nothing.
        return "DELETE FROM `local_pdf_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPDFBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateISEncrypt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update local_pdf_table set pdf_is_encrypt = ? where pdf_file_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void addLocalPDFBean(final LocalPDFBean bean) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalPDFBean.insert(bean);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addLocalPDFList(final List<LocalPDFBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction, so a failure on any of them discards the whole batch; an
      // empty list leaves the table unchanged.
      __insertionAdapterOfLocalPDFBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalPDFBean(final LocalPDFBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPDFBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateISEncrypt(final String filename, final boolean isEncrypt) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the finally block, even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateISEncrypt.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isEncrypt ? 1 : 0;
    // Index 1 is the new flag and index 2 the file name, matching the order of the ? marks in the
    // update.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (filename == null) {
      // A null name binds NULL, and since = never matches NULL, no row is updated.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateISEncrypt.release(_stmt);
    }
  }

  @Override
  public List<LocalPDFBean> findAll() {
    final String _sql = "select * from local_pdf_table ";
    // Takes a pooled query with zero arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_path");
      final int _cursorIndexOfLastDir = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_last_dir");
      final int _cursorIndexOfIsEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_is_encrypt");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<LocalPDFBean> _result = new ArrayList<LocalPDFBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalPDFBean _item;
        _item = new LocalPDFBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpLastDir;
        if (_cursor.isNull(_cursorIndexOfLastDir)) {
          _tmpLastDir = null;
        } else {
          _tmpLastDir = _cursor.getString(_cursorIndexOfLastDir);
        }
        _item.setLastDir(_tmpLastDir);
        final boolean _tmpIsEncrypt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypt);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpIsEncrypt = _tmp != 0;
        _item.setEncrypt(_tmpIsEncrypt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalPDFBean> findAllBYASC() {
    // Same mapping as findAll, but rows come sorted by file name with the localized collation, so
    // the order follows the device's language rules rather than raw byte order.
    final String _sql = "select * from local_pdf_table order by pdf_file_name collate localized ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_path");
      final int _cursorIndexOfLastDir = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_last_dir");
      final int _cursorIndexOfIsEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_is_encrypt");
      final List<LocalPDFBean> _result = new ArrayList<LocalPDFBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalPDFBean _item;
        _item = new LocalPDFBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpLastDir;
        if (_cursor.isNull(_cursorIndexOfLastDir)) {
          _tmpLastDir = null;
        } else {
          _tmpLastDir = _cursor.getString(_cursorIndexOfLastDir);
        }
        _item.setLastDir(_tmpLastDir);
        final boolean _tmpIsEncrypt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypt);
        _tmpIsEncrypt = _tmp != 0;
        _item.setEncrypt(_tmpIsEncrypt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalPDFBean> searchLocalPDFFile(final String searchName) {
    // The bound term is joined between % signs inside SQL, e.g. "scan" becomes '%scan%' and
    // matches "Receipt Scan.pdf", since LIKE ignores case for ASCII letters by default.
    final String _sql = "select * from local_pdf_table where pdf_file_name LIKE '%' || ? || '%' order by pdf_file_name collate localized ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchName == null) {
      // A null term makes the whole pattern NULL, so LIKE matches no row and the result is an
      // empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_path");
      final int _cursorIndexOfLastDir = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_last_dir");
      final int _cursorIndexOfIsEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_is_encrypt");
      final List<LocalPDFBean> _result = new ArrayList<LocalPDFBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalPDFBean _item;
        _item = new LocalPDFBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpLastDir;
        if (_cursor.isNull(_cursorIndexOfLastDir)) {
          _tmpLastDir = null;
        } else {
          _tmpLastDir = _cursor.getString(_cursorIndexOfLastDir);
        }
        _item.setLastDir(_tmpLastDir);
        final boolean _tmpIsEncrypt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypt);
        _tmpIsEncrypt = _tmp != 0;
        _item.setEncrypt(_tmpIsEncrypt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
