/*
 * Stores and reads document records in the SQLite table file_table through Room, turning FileBean
 * objects into rows and back. Writes use three kinds of objects built once in the constructor: an
 * insert adapter that upserts whole beans, a delete adapter keyed on id, and one shared prepared
 * statement per update or delete, each of which matches rows by file_name. Each write runs in its
 * own begin, mark-successful and end transaction, so a throw rolls it back. Full-row reads bind
 * any name, open a cursor, and copy each row's fifteen columns into a fresh FileBean. The name
 * lookups read a single column instead, and every read closes its cursor and releases its query in
 * a finally block. Dates cross the boundary as longs through DateConverters, and booleans as 1 or
 * 0.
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

import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Database.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed FileDao over file_table. Every public method first runs Room's check that it is not
 * called from a coroutine context inherited from a suspending transaction, then works
 * synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Database that every adapter, shared statement and query here is bound to; it owns the
  // transactions the write methods open and the connection each cursor reads from.
  private final RoomDatabase __db;

  // Upserts whole FileBean rows; addFile and addFileList both use it, so one insert statement and
  // one bind layout serve single and batch inserts.
  private final EntityInsertionAdapter<FileBean> __insertionAdapterOfFileBean;

  // Deletes rows by primary key only; the bind reads nothing but the bean's id, so the other
  // fields of the beans passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<FileBean> __deletionAdapterOfFileBean;

  // Reusable DELETE matched on file_name, used by deleteFile. Each shared statement is taken with
  // acquire and handed back with release, which every method below does in its finally block so
  // the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFile;

  // Rename statement whose first placeholder is the new name and whose second is the old one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Sets modify_time, as the long produced by DateConverters, for rows with a given name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Writes is_clear_history as 1 or 0 for rows with a given name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Writes is_add_water_mask as 1 or 0 for rows with a given name, touching none of the watermark
  // style columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaterState;

  // Writes the four watermark columns in one statement, so they always change together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaterMask;

  // Writes file_password for rows with a given name.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  // Writes p_sit, way and size together for rows with a given name.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePdfSet;

  // Writes images_sort for rows with a given name; findImagesSort reads the same column back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImagesSort;

  // Builds every adapter and shared statement up front. The SQL text is only handed to SQLite when
  // a statement is first acquired or used to insert, so constructing this class runs no query.
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose bind order must follow the column list in createQuery position by
    // position. A new FileBean column has to be added to both the list and bind, with the next
    // free index.
    this.__insertionAdapterOfFileBean = new EntityInsertionAdapter<FileBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a bean whose id, or any unique column, already exists replaces
        // that row instead of failing. nullif(?, 0) passes NULL instead of 0 as the id, so a bean
        // left at id 0 is sent with a NULL id, while id 7 is sent as 7.
        return "INSERT OR REPLACE INTO `file_table` (`id`,`file_name`,`create_time`,`modify_time`,`is_clear_history`,`water_content`,`water_size`,`water_alpha`,`water_color`,`file_password`,`p_sit`,`way`,`size`,`is_add_water_mask`,`images_sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all fifteen placeholders from one bean, using SQLite's 1-based indexes.
      @Override
      public void bind(SupportSQLiteStatement stmt, FileBean value) {
        // The id is a primitive long, so it is never NULL here; the nullif in the SQL handles the
        // 0 case.
        stmt.bindLong(1, value.getId());
        // The framework's bindString rejects null, so each nullable text column goes through a
        // bindNull branch like this one.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        final Long _tmp;
        // The creation Date becomes a nullable Long through DateConverters. A null result is
        // written as SQL NULL in create_time rather than as 0.
        _tmp = DateConverters.getLong(value.getCreate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        // Same conversion for the last-modified Date, which goes into modify_time at index 4.
        _tmp_1 = DateConverters.getLong(value.getLastModify());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        // SQLite has no boolean type, so true is written as 1 and false as 0; the readers treat
        // any nonzero value as true.
        _tmp_2 = value.isClearHistory() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getWaterContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaterContent());
        }
        // Watermark size, alpha and colour are ints widened to long for binding and keep their
        // sign, so -1 is stored as -1.
        stmt.bindLong(7, value.getWaterSize());
        stmt.bindLong(8, value.getWaterAlpha());
        stmt.bindLong(9, value.getWaterColor());
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        // The three page settings go to p_sit, way and size at indexes 11 to 13.
        stmt.bindLong(11, value.getPagePSit());
        stmt.bindLong(12, value.getPageWay());
        stmt.bindLong(13, value.getPageSize());
        final int _tmp_3;
        _tmp_3 = value.isAddWaterMask() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // images_sort is the fifteenth and last placeholder; the number of binds in this method
        // must equal the fifteen question marks in the statement.
        stmt.bindLong(15, value.getImagesSort());
      }
    };
    // Delete adapter. EntityDeletionOrUpdateAdapter also serves Room updates, but here it only
    // runs a DELETE.
    this.__deletionAdapterOfFileBean = new EntityDeletionOrUpdateAdapter<FileBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so a bean whose id is not in the table deletes nothing and raises
        // no error.
        return "DELETE FROM `file_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileBean value) {
        // Only the key is bound, so a bean with id 0 targets a row whose id is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Every shared statement from here on matches on file_name rather than id, so all rows sharing
    // a name are changed together.
    this.__preparedStmtOfDeleteFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If NULL is bound for the name, file_name = NULL is never true in SQL, so no row is
        // deleted.
        final String _query = "DELETE FROM file_table WHERE file_name = ?";
        return _query;
      }
    };
    // Rename statement used by updateName.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new-name placeholder comes first, the reverse of updateName's parameter order.
        final String _query = "UPDATE file_table set file_name = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Timestamp statement used by updateTime.
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // modify_time is the column findCurrentFileDESC sorts on, so updateTime moves a file
        // within that ordering.
        final String _query = "UPDATE file_table set modify_time = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Flag statement used by updateState.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE file_table set is_clear_history = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Flag statement used by updateWaterState.
    this.__preparedStmtOfUpdateWaterState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE file_table set is_add_water_mask = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Watermark statement used by updateWaterMask.
    this.__preparedStmtOfUpdateWaterMask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: the four watermark values first, then the name used in WHERE.
        final String _query = "UPDATE file_table set water_content = ? , water_size = ? , water_alpha = ? , water_color = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Password statement used by updatePassword.
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE file_table set file_password = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Page settings statement used by updatePdfSet.
    this.__preparedStmtOfUpdatePdfSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: p_sit, way and size, then the name.
        final String _query = "UPDATE file_table set p_sit = ? , way = ? , size = ? WHERE file_name = ?";
        return _query;
      }
    };
    // Sort statement used by updateImagesSort.
    this.__preparedStmtOfUpdateImagesSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE file_table set images_sort = ? WHERE file_name = ?";
        return _query;
      }
    };
  }

  // Upserts one bean inside a transaction; the insert adapter's SQL decides how an id of 0 and an
  // existing id are treated.
  @Override
  public void addFile(final FileBean bean) {
    // Room check that fails when this blocking call runs on a coroutine context inherited from a
    // suspending transaction, which it could not join.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped so that, if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether the insert
      // succeeded or threw.
      __db.endTransaction();
    }
  }

  // Inserts all beans in one transaction, so either every row lands or, if one throws, none do. An
  // empty list commits an empty transaction.
  @Override
  public void addFileList(final List<FileBean> addList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one statement once per element, in list order, so a later
      // bean with the same id as an earlier one replaces it.
      __insertionAdapterOfFileBean.insert(addList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes each listed bean by id in one transaction; the number of rows removed is not returned.
  @Override
  public void deleteFileList(final List<FileBean> deleteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each bean's id and runs the DELETE once per element.
      __deletionAdapterOfFileBean.handleMultiple(deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose file_name equals fileName, which may be more than one row.
  @Override
  public void deleteFile(final String fileName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free. It has to be released below
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFile.acquire();
    // Binding happens before the transaction starts; only the execution runs inside it.
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which is discarded, so a missing
      // name looks the same to the caller as a hit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally, so the statement is returned even when
      // execution throws.
      __preparedStmtOfDeleteFile.release(_stmt);
    }
  }

  // Renames every row named oldName to newName. For example, updateName("a", "b") binds "b" at 1
  // and "a" at 2, which gives SET file_name = 'b' WHERE file_name = 'a'.
  @Override
  public void updateName(final String oldName, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    // newName is bound first because it fills the SET placeholder, which comes first in the SQL
    // text.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null oldName matches nothing, so no row changes. A null newName with a matching oldName
    // writes NULL into file_name.
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  // Sets modify_time for rows named fileName; the order of findCurrentFileDESC follows this value.
  @Override
  public void updateTime(final String fileName, final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The Date goes through the same DateConverters call as the insert adapter, so stored values
    // compare consistently. If the converter gives null, modify_time becomes NULL.
    _tmp = DateConverters.getLong(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null name binds NULL and matches no row.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Sets is_clear_history for rows named fileName.
  @Override
  public void updateState(final String fileName, final boolean isClear) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, matching the insert encoding.
    _tmp = isClear ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  // Sets is_add_water_mask for rows named fileName and leaves the watermark text and style as they
  // are.
  @Override
  public void updateWaterState(final String fileName, final boolean isAddWaterMask) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaterState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAddWaterMask ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWaterState.release(_stmt);
    }
  }

  // Writes all four watermark fields at once. Each one is overwritten, so a field that should stay
  // the same must be passed with its current value.
  @Override
  public void updateWaterMask(final String fileName, final String waterContent,
      final int waterSize, final int waterAlpha, final int waterColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaterMask.acquire();
    int _argIndex = 1;
    // A null waterContent stores SQL NULL, which the readers return as a null string.
    if (waterContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, waterContent);
    }
    _argIndex = 2;
    // Indexes 2 to 4 are primitive ints, bound without null checks because they cannot be null.
    _stmt.bindLong(_argIndex, waterSize);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, waterAlpha);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, waterColor);
    _argIndex = 5;
    // The name is the fifth and last placeholder because it belongs to the WHERE clause after the
    // four SET values.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWaterMask.release(_stmt);
    }
  }

  // Stores password as passed in file_password for rows named fileName. A null password writes SQL
  // NULL, which findPassword then returns as null.
  @Override
  public void updatePassword(final String fileName, final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  // Overwrites the three page settings for rows named fileName. For example, updatePdfSet("doc",
  // 1, 0, 2) binds 1, 0, 2 and "doc" at indexes 1 to 4.
  @Override
  public void updatePdfSet(final String fileName, final int pagePSit, final int pageWay,
      final int pageSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePdfSet.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pagePSit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pageWay);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePdfSet.release(_stmt);
    }
  }

  // Writes imageSort into images_sort for rows named fileName.
  @Override
  public void updateImagesSort(final String fileName, final int imageSort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagesSort.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, imageSort);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagesSort.release(_stmt);
    }
  }

  // Returns every row in whatever order SQLite yields, since the query has no ORDER BY. An empty
  // table gives an empty list, not null.
  @Override
  public List<FileBean> findAll() {
    final String _sql = "SELECT * FROM file_table";
    // Takes a pooled query object sized for zero arguments; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // makes getColumnIndexOrThrow throw, so a schema mismatch shows up at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      // getCount gives the row count, used only to size the list up front.
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and skips the
      // body when the cursor is empty.
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
        final long _tmpId;
        // id is read with getLong and no null check, so a NULL id would read as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        // Nullable text columns are tested with isNull first so that NULL stays null in the bean.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final Long _tmp;
        // create_time is read into a nullable Long so that a NULL column reaches
        // DateConverters.getDate as null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        // Any nonzero value reads as true, so a stored 2 gives true and 0 gives false.
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        // Integer columns are read with getInt and no null check, so a NULL in water_size,
        // water_alpha, water_color, p_sit, way, size or images_sort reads as 0.
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row named name, or null when none matches. If several rows share the name,
  // which one comes first is not fixed, because the query has no ORDER BY.
  @Override
  public FileBean findFile(final String name) {
    final String _sql = "SELECT * FROM file_table WHERE file_name = ?";
    // One argument slot is reserved for the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The check runs after binding but before the query opens; binding touches no database state.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      final FileBean _result;
      // moveToFirst is false on an empty cursor, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        // Only this first row is mapped; any further matching rows are ignored.
        _result = new FileBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _result.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _result.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        // Same nonzero-is-true rule as the list readers.
        _tmpIsClearHistory = _tmp_2 != 0;
        _result.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _result.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _result.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _result.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _result.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _result.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _result.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _result.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _result.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _result.setImagesSort(_tmpImagesSort);
      } else {
        // null here is the not-found result callers receive.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all rows with the most recently modified first. Rows with NULL modify_time come last,
  // because SQLite sorts NULL below every value.
  @Override
  public List<FileBean> findCurrentFileDESC() {
    // Only the ORDER BY differs from findAll; the row mapping below is the same, column for
    // column.
    final String _sql = "select * from file_table order by modify_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      // The result list is non-null even when the table is empty.
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        // A NULL modify_time gives the bean whatever DateConverters.getDate returns for null.
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor here, before the query is released, frees its row data whether or not
      // mapping finished.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all rows by create_time, newest first; rows with NULL create_time come last.
  @Override
  public List<FileBean> findAllFileDESC() {
    // Sorting is on the stored long, so the order follows the numbers DateConverters produced.
    final String _sql = "select * from file_table order by create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all rows by create_time, oldest first. Rows with NULL create_time come first here, the
  // mirror of findAllFileDESC.
  @Override
  public List<FileBean> findAllFileASC() {
    // ASC on the same column as findAllFileDESC, so the two lists are reverses of each other
    // except among ties, whose order is not fixed.
    final String _sql = "select * from file_table order by create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all rows by file_name in ascending order under Android's LOCALIZED collation, which
  // compares names by the current locale rather than raw bytes.
  @Override
  public List<FileBean> findAllFileNameACS() {
    // collate localized is an Android-specific SQLite collation; NULL names sort before all others
    // in ascending order.
    final String _sql = "select * from file_table order by file_name collate localized ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as findAllFileNameACS but descending, so rows with NULL names come last.
  @Override
  public List<FileBean> findAllFileNameDECS() {
    // Only the sort direction differs from the ascending query; ties between equal names keep no
    // fixed order.
    final String _sql = "select * from file_table order by file_name collate localized DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the file_password of the first row named name, or null. null comes back both when no
  // row matches and when the column is NULL, so the return value alone cannot tell those cases
  // apart.
  @Override
  public String findPassword(final String name) {
    // Only one column is selected, so it is read by position 0 rather than by name.
    final String _sql = "select file_password from file_table where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty cursor gives null without reading any column.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back even when the read throws.
      _statement.release();
    }
  }

  // Returns the name back when a row with that name exists and null otherwise, which makes it an
  // existence check.
  @Override
  public String findIsHaveFile(final String newFileName) {
    // Selecting file_name echoes the argument, so a hit returns a string equal to newFileName.
    final String _sql = "select file_name from file_table where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (newFileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newFileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null on an empty cursor is the no-such-file answer.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  // Returns the rows whose file_name contains searchText, with the newest create_time first.
  @Override
  public List<FileBean> searchFile(final String searchText) {
    // The text is joined inside the SQL between two % signs, so "ab" becomes the pattern %ab%. Any
    // % or _ in searchText still acts as a wildcard, and SQLite's LIKE ignores ASCII letter case
    // by default.
    final String _sql = "SELECT * FROM file_table WHERE file_name LIKE '%' || ? || '%' order by create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchText makes the whole pattern NULL, so LIKE matches nothing and the list comes
    // back empty.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsClearHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_clear_history");
      final int _cursorIndexOfWaterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "water_content");
      final int _cursorIndexOfWaterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "water_size");
      final int _cursorIndexOfWaterAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "water_alpha");
      final int _cursorIndexOfWaterColor = CursorUtil.getColumnIndexOrThrow(_cursor, "water_color");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "file_password");
      final int _cursorIndexOfPagePSit = CursorUtil.getColumnIndexOrThrow(_cursor, "p_sit");
      final int _cursorIndexOfPageWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAddWaterMask = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_water_mask");
      final int _cursorIndexOfImagesSort = CursorUtil.getColumnIndexOrThrow(_cursor, "images_sort");
      // Filled in the query's sort order; empty when nothing matches.
      final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileBean _item;
        _item = new FileBean();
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreate);
        }
        final Date _tmpCreate;
        _tmpCreate = DateConverters.getDate(_tmp);
        _item.setCreate(_tmpCreate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastModify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastModify);
        }
        final Date _tmpLastModify;
        _tmpLastModify = DateConverters.getDate(_tmp_1);
        _item.setLastModify(_tmpLastModify);
        final boolean _tmpIsClearHistory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClearHistory);
        _tmpIsClearHistory = _tmp_2 != 0;
        _item.setClearHistory(_tmpIsClearHistory);
        final String _tmpWaterContent;
        if (_cursor.isNull(_cursorIndexOfWaterContent)) {
          _tmpWaterContent = null;
        } else {
          _tmpWaterContent = _cursor.getString(_cursorIndexOfWaterContent);
        }
        _item.setWaterContent(_tmpWaterContent);
        final int _tmpWaterSize;
        _tmpWaterSize = _cursor.getInt(_cursorIndexOfWaterSize);
        _item.setWaterSize(_tmpWaterSize);
        final int _tmpWaterAlpha;
        _tmpWaterAlpha = _cursor.getInt(_cursorIndexOfWaterAlpha);
        _item.setWaterAlpha(_tmpWaterAlpha);
        final int _tmpWaterColor;
        _tmpWaterColor = _cursor.getInt(_cursorIndexOfWaterColor);
        _item.setWaterColor(_tmpWaterColor);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpPagePSit;
        _tmpPagePSit = _cursor.getInt(_cursorIndexOfPagePSit);
        _item.setPagePSit(_tmpPagePSit);
        final int _tmpPageWay;
        _tmpPageWay = _cursor.getInt(_cursorIndexOfPageWay);
        _item.setPageWay(_tmpPageWay);
        final int _tmpPageSize;
        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPageSize(_tmpPageSize);
        final boolean _tmpIsAddWaterMask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddWaterMask);
        _tmpIsAddWaterMask = _tmp_3 != 0;
        _item.setAddWaterMask(_tmpIsAddWaterMask);
        final int _tmpImagesSort;
        _tmpImagesSort = _cursor.getInt(_cursorIndexOfImagesSort);
        _item.setImagesSort(_tmpImagesSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns images_sort for the first row named fileName, or null when no row matches or the
  // column is NULL.
  @Override
  public Integer findImagesSort(final String fileName) {
    final String _sql = "SELECT images_sort FROM file_table WHERE file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The Integer return type lets null mean no row, instead of the 0 a primitive would force.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Only a non-NULL column is read; the int is boxed into the result.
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

  // Lists the converter classes Room should supply to this DAO. The list is empty, and the
  // DateConverters calls above are static ones that need no instance.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so callers cannot add to it.
    return Collections.emptyList();
  }
}
