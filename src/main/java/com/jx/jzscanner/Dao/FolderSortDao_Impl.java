/*
 * Implements FolderSortDao against a RoomDatabase. The constructor prepares one insert adapter and
 * three reusable UPDATE statements. Each write binds its argument, runs inside its own
 * transaction, commits and hands its statement back. Each read borrows a pooled query, maps at
 * most the first row's single column to an Integer, and closes the cursor. No state is kept
 * between calls beyond the database handle and the prepared statement holders.
 */
package com.jx.jzscanner.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jx.jzscanner.Bean.FolderSortBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderSortDao_Impl implements FolderSortDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderSortBean> __insertionAdapterOfFolderSortBean;

  // Each of these holders keeps one compiled UPDATE, lent out by acquire and handed back by
  // release so later calls can reuse it instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderSort;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderManager;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImagesSort;

  public FolderSortDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderSortBean = new EntityInsertionAdapter<FolderSortBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into SQL NULL, so a bean whose id was never set does not store 0
        // as its key; the other three columns bind in the order listed here, at positions 2 to 4.
        return "INSERT OR REPLACE INTO `folder_sort_table` (`id`,`folder_sort`,`folder_manager`,`images_sort`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderSortBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFolderSort());
        stmt.bindLong(3, value.getFolderManager());
        stmt.bindLong(4, value.getImagesSort());
      }
    };
    this.__preparedStmtOfUpdateFolderSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder_sort_table set folder_sort = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderManager = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder_sort_table set folder_manager = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImagesSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder_sort_table set images_sort = ? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public void addFolderSet(final FolderSortBean folderSortBean) {
    // Throws when called inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderSortBean.insert(folderSortBean);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolderSort(final int sortStyle) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after it ends, so it
    // is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderSort.acquire();
    int _argIndex = 1;
    // There is only one placeholder, so index 1 always receives the new value; for example, 2 runs
    // UPDATE with folder_sort = 2 WHERE id = 1.
    _stmt.bindLong(_argIndex, sortStyle);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderSort.release(_stmt);
    }
  }

  @Override
  public void updateFolderManager(final int manager) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderManager.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, manager);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderManager.release(_stmt);
    }
  }

  @Override
  public void updateImagesSort(final int imagesSort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagesSort.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, imagesSort);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagesSort.release(_stmt);
    }
  }

  @Override
  public Integer findFolderSort() {
    final String _sql = "SELECT folder_sort FROM folder_sort_table WHERE id = 1";
    // Borrows a pooled query object with zero bound arguments; release in finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // There are three outcomes: no row 1 gives null, a NULL column gives null, and otherwise the
      // int is returned; for example, folder_sort 3 in row 1 returns 3.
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
  public Integer findFolderManager() {
    final String _sql = "SELECT folder_manager FROM folder_sort_table WHERE id = 1";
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
  public Integer findImagesSort() {
    final String _sql = "SELECT images_sort FROM folder_sort_table WHERE id = 1";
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

  // No type converters are needed, since every column here binds as a plain long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
