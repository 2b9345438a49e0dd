/*
 * Stores and reads rows of image_table through one RoomDatabase held in __db. Each row holds a
 * file_name and image_name pair, three optional byte blobs, an integer sit used for ordering,
 * eight corner coordinates, pixel sizes, a filter number and a rotate flag. The constructor builds
 * one insertion adapter, one id-based deletion adapter and ten reusable SQL statements. Every
 * write acquires its statement, binds arguments in placeholder order, runs inside a transaction
 * and releases the statement in finally. Every read binds a pooled RoomSQLiteQuery, maps cursor
 * rows column by column into ImageBean objects or byte arrays, then closes the cursor and releases
 * the query.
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

import com.jx.jzscanner.Bean.ImageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ImageDao over Room. An instance keeps no row data of its own, only the database
 * handle and the prepared statement holders, so all state lives in image_table and two instances
 * over the same database see the same rows.
 */
public final class ImageDao_Impl implements ImageDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. It
   * also opens, marks and ends each write transaction, so any transaction already open on this
   * thread by a caller becomes the outer transaction for these writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 19-column INSERT OR REPLACE used by both addImage and addImageList.
   */
  private final EntityInsertionAdapter<ImageBean> __insertionAdapterOfImageBean;

  /**
   * Deletes by primary key only. Just the id of the passed bean is bound, so its names, blobs and
   * coordinates have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<ImageBean> __deletionAdapterOfImageBean;

  /**
   * Backs the two-string deleteImage. It removes every row whose file_name and image_name both
   * match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImage;

  /**
   * Backs deleteAllFileImage. It removes all rows sharing one file_name, whatever their
   * image_name.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFileImage;

  /**
   * Backs updateFile. It rewrites file_name on every row that has the old value. Placeholder 1 is
   * the new name and placeholder 2 is the old one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFile;

  /**
   * Backs updateEdited. It overwrites only the edited_byte blob of the rows matched by both names.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEdited;

  /**
   * Backs updateOriImg. It overwrites only the ori_byte blob of the rows matched by both names.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOriImg;

  /**
   * Backs updateCopyImg. It overwrites only the copy_byte blob of the rows matched by both names.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCopyImg;

  /**
   * Backs updateIsRotate. It writes the 0 or 1 rotate flag for the rows matched by both names.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsRotate;

  /**
   * Backs updateSit. It writes the ordering number that the ASC and DESC queries and
   * findFirstImage depend on.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSit;

  /**
   * Backs updatePoints. It writes all eight corner columns in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePoints;

  /**
   * Backs updateFilter. It writes filter_style for the rows matched by both names.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilter;

  /**
   * Only creates the adapter and statement holders. Each supplies its SQL through createQuery, and
   * Room compiles it when the statement is first acquired, so constructing this class runs no SQL.
   */
  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageBean = new EntityInsertionAdapter<ImageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, and any other id is inserted as given.
        // Under OR REPLACE, a row that clashes on a unique or primary key is deleted before the
        // new one goes in. So adding a bean with id 7 when row 7 exists overwrites that row
        // instead of failing. The 19 placeholders follow the column list from left to right, and
        // bind must keep that order.
        return "INSERT OR REPLACE INTO `image_table` (`id`,`file_name`,`image_name`,`ori_byte`,`edited_byte`,`copy_byte`,`sit`,`left_top_x`,`left_top_y`,`right_top_x`,`right_top_y`,`right_bottom_x`,`right_bottom_y`,`left_bottom_x`,`left_bottom_y`,`width_pixel`,`height_pixel`,`filter_style`,`is_rotate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageBean value) {
        // The id is always bound as a number. The SQL's nullif, not this method, turns 0 into
        // NULL.
        stmt.bindLong(1, value.getId());
        // Text and blob fields get bindNull when absent because Android's bindString and bindBlob
        // reject a null argument. A null name is therefore stored as SQL NULL.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getOri());
        }
        if (value.getEdited() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getEdited());
        }
        if (value.getCopyImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getCopyImg());
        }
        // From here on every field is a primitive int, bound directly, so these columns never
        // receive NULL from this adapter.
        stmt.bindLong(7, value.getSit());
        stmt.bindLong(8, value.getLeft_top_x());
        stmt.bindLong(9, value.getLeft_top_y());
        stmt.bindLong(10, value.getRight_top_x());
        stmt.bindLong(11, value.getRight_top_y());
        stmt.bindLong(12, value.getRight_bottom_x());
        stmt.bindLong(13, value.getRight_bottom_y());
        stmt.bindLong(14, value.getLeft_bottom_x());
        stmt.bindLong(15, value.getLeft_bottom_y());
        stmt.bindLong(16, value.getWidthPixel());
        stmt.bindLong(17, value.getHeightPixel());
        stmt.bindLong(18, value.getFilterStyle());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below treat any non-zero value as true.
        _tmp = value.isRotate() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
    // Holds the id-based DELETE used by deleteImage(ImageBean).
    this.__deletionAdapterOfImageBean = new EntityDeletionOrUpdateAdapter<ImageBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id is not in the table deletes nothing and raises no error.
        return "DELETE FROM `image_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The SQL strings of the shared statements below are fixed text. Every caller-supplied value
    // goes through a bound placeholder, never through string concatenation.
    this.__preparedStmtOfDeleteImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If either bound argument is null, `= NULL` is never true in SQL, so nothing is deleted.
        final String _query = "delete from image_table where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFileImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from image_table where file_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both sides of this statement use file_name. The SET value comes first and the WHERE
        // value second, which is why updateFile binds its parameters in reverse order.
        final String _query = "update image_table set file_name = ? where file_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEdited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null file_name or image_name makes the WHERE clause match no row, so the blob is left
        // unchanged everywhere. The same holds for the other two-key updates below.
        final String _query = "update image_table set edited_byte = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOriImg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image_table set ori_byte = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCopyImg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image_table set copy_byte = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsRotate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image_table set is_rotate = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image_table set sit = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the eight corner values in left-top, right-top, right-bottom,
        // left-bottom order, each x before its y, then file_name and image_name. updatePoints
        // binds them in exactly this order.
        final String _query = "update image_table set left_top_x = ? , left_top_y = ? , right_top_x = ? , right_top_y = ? , right_bottom_x = ? , right_bottom_y = ? , left_bottom_x = ? , left_bottom_y = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image_table set filter_style = ? where file_name = ? and image_name = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
   * reaches the caller.
   */
  @Override
  public void addImage(final ImageBean imageBean) {
    // Room's guard that this blocking call is not made inside a suspending transaction. It runs
    // before any database work begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageBean.insert(imageBean);
      // Marks the work for commit. It is placed after the insert so that a thrown insert leaves
      // the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked and rolls back otherwise. It runs on every path
      // out of the try block.
      __db.endTransaction();
    }
  }

  /**
   * Writes all beans in one transaction, so a failure on any element also rolls back the earlier
   * ones. An empty list commits an empty transaction. If two beans share the same non-zero id, the
   * later one's values remain, because each INSERT OR REPLACE overwrites the row written before
   * it.
   */
  @Override
  public void addImageList(final List<ImageBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with this bean's id through the deletion adapter. handle returns how many rows
   * were deleted, but that count is dropped here, so callers cannot tell whether the row existed.
   */
  @Override
  public void deleteImage(final ImageBean imageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageBean.handle(imageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows that match both names. The statement is acquired and bound before the
   * transaction starts. It is released in finally after the transaction ends, so it returns for
   * reuse even when execution throws.
   */
  @Override
  public void deleteImage(final String fileName, final String imageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImage.acquire();
    // SQLite numbers its placeholders from 1, not 0.
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    // The transaction wraps only the execute. Binding happens outside it because binding touches
    // no data.
    __db.beginTransaction();
    try {
      // Returns the number of affected rows, which is ignored. A call that matches nothing looks
      // the same to the caller as one that deletes rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. Without it, the shared statement would stay marked as
      // in use, and every later acquire would compile a fresh statement instead of reusing this
      // one.
      __preparedStmtOfDeleteImage.release(_stmt);
    }
  }

  /**
   * Removes every image row with this file_name in a single statement. A null name matches nothing
   * and deletes nothing.
   */
  @Override
  public void deleteAllFileImage(final String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFileImage.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteAllFileImage.release(_stmt);
    }
  }

  /**
   * Moves all rows from oldFile to newFile in one UPDATE. For example, rows with file_name "A"
   * carry "B" after updateFile("A", "B"), and their image_name, sit and blobs stay as they were.
   * Rows already under newFile are left in place, and the moved rows join them.
   */
  @Override
  public void updateFile(final String oldFile, final String newFile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFile.acquire();
    // newFile is bound to placeholder 1, the SET value, and oldFile to placeholder 2, the WHERE
    // value. This is the reverse of the parameter order.
    int _argIndex = 1;
    if (newFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newFile);
    }
    _argIndex = 2;
    if (oldFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldFile);
    }
    __db.beginTransaction();
    try {
      // The UPDATE changes every matching row at once. Inside the transaction, either all of those
      // rows are renamed or none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFile.release(_stmt);
    }
  }

  /**
   * Replaces edited_byte on the rows that match both names. Passing null clears the column to
   * NULL, and the readers turn it back into a null array.
   */
  @Override
  public void updateEdited(final String fileName, final String imageName, final byte[] editFinish) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEdited.acquire();
    int _argIndex = 1;
    // The blob is bound first because its SET placeholder comes before the two WHERE placeholders
    // in the SQL.
    if (editFinish == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, editFinish);
    }
    // Placeholders 2 and 3 are the WHERE keys. Binding the names to the wrong index would match a
    // different row or none at all.
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement so the next updateEdited call can reuse the compiled SQL.
      __preparedStmtOfUpdateEdited.release(_stmt);
    }
  }

  /**
   * Follows the same steps as updateEdited but writes ori_byte. A null array stores NULL.
   */
  @Override
  public void updateOriImg(final String fileName, final String imageName, final byte[] oriByte) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOriImg.acquire();
    int _argIndex = 1;
    if (oriByte == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, oriByte);
    }
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOriImg.release(_stmt);
    }
  }

  /**
   * Follows the same steps as updateEdited but writes copy_byte. The three blob columns are
   * independent, so writing one leaves the other two untouched.
   */
  @Override
  public void updateCopyImg(final String fileName, final String imageName,
      final byte[] copyImg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCopyImg.acquire();
    int _argIndex = 1;
    if (copyImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, copyImg);
    }
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCopyImg.release(_stmt);
    }
  }

  /**
   * Writes the rotate flag as 1 or 0, the same encoding the insertion adapter uses. The readers'
   * non-zero test therefore returns the value that was written.
   */
  @Override
  public void updateIsRotate(final String fileName, final String imageName,
      final boolean isRotate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsRotate.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRotate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsRotate.release(_stmt);
    }
  }

  /**
   * Sets sit for the rows matched by both names. Nothing here checks other rows, so two images
   * under one file_name can end up with the same sit. The ordered queries then give no fixed order
   * between those ties, and findFirstImage can see several rows with sit 0.
   */
  @Override
  public void updateSit(final String fileName, final String imageName, final int sit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSit.acquire();
    int _argIndex = 1;
    // The int is widened to long for binding, so any int value, negatives included, is stored
    // exactly.
    _stmt.bindLong(_argIndex, sit);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSit.release(_stmt);
    }
  }

  /**
   * Writes all eight corner values in one statement, so a reader never sees some corners updated
   * and others still old. No ordering, range or width check is applied to the coordinates.
   */
  @Override
  public void updatePoints(final String fileName, final String imageName, final int lt_x,
      final int lt_y, final int rt_x, final int rt_y, final int rb_x, final int rb_y, final int lb_x,
      final int lb_y) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoints.acquire();
    int _argIndex = 1;
    // Placeholders 1 to 8 are the coordinates in the SQL's order, and 9 and 10 are the WHERE keys.
    // Swapping a pair here, such as rt_x with lt_x, would store the values in the wrong columns
    // with no error.
    _stmt.bindLong(_argIndex, lt_x);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lt_y);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rt_x);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, rt_y);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, rb_x);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, rb_y);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, lb_x);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, lb_y);
    _argIndex = 9;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 10;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    // Executed in its own transaction like the other writes. If a caller already holds a
    // transaction, this becomes part of it and commits only with the outer one.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePoints.release(_stmt);
    }
  }

  /**
   * Stores the filter number as given. No range is checked here, so any int reaches filter_style.
   */
  @Override
  public void updateFilter(final String fileName, final String imageName, final int filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, filter);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilter.release(_stmt);
    }
  }

  /**
   * Returns every row of one file_name, sorted by sit from low to high. For example, rows with sit
   * 2, 0, 1 come back as 0, 1, 2. No transaction is opened for this read. A null or unknown name
   * gives an empty list, never null.
   */
  @Override
  public List<ImageBean> findImageListSitOrderASC(final String fileName) {
    final String _sql = "select * from image_table where file_name = ? order by sit ASC";
    // Borrows a pooled query object sized for one argument. The release call in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // The guard runs after binding and before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor. The finally block must
    // close it before the query is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. getColumnIndexOrThrow
      // throws if any of these columns is absent from the result, so a mismatch fails before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      // The list is presized to the cursor's row count, so it does not grow while it is filled.
      final List<ImageBean> _result = new ArrayList<ImageBean>(_cursor.getCount());
      // moveToNext starts before the first row. With zero rows the loop is skipped and the empty
      // list is returned.
      while(_cursor.moveToNext()) {
        final ImageBean _item;
        // A fresh bean is made for each row, so no two list entries share an object.
        _item = new ImageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        // Nullable text and blob columns are checked with isNull first, so a NULL in the table
        // stays null in the bean.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _item.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _item.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _item.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _item.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _item.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _item.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _item.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _item.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _item.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _item.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _item.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _item.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _item.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _item.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _item.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        // Any non-zero stored value reads as true. The writers store 1 and 0, which come back as
        // true and false.
        _tmpIsRotate = _tmp != 0;
        _item.setRotate(_tmpIsRotate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second. Both run even if a column
      // lookup throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as the ascending version with the order reversed, so sits 0, 1, 2 come
   * back as 2, 1, 0. The two mapping blocks repeat each other, so a column added to the table must
   * be added to each.
   */
  @Override
  public List<ImageBean> findImageListSitOrderDESC(final String fileName) {
    // Only the sort direction differs from the ascending query. The filter and the selected
    // columns are the same.
    final String _sql = "select * from image_table where file_name = ? order by sit DESC";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      final List<ImageBean> _result = new ArrayList<ImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageBean _item;
        _item = new ImageBean();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _item.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _item.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _item.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _item.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _item.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _item.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _item.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _item.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _item.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _item.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _item.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _item.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _item.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _item.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _item.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        _tmpIsRotate = _tmp != 0;
        _item.setRotate(_tmpIsRotate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one file_name with no ORDER BY. The order of the list is whatever SQLite
   * yields and is not defined by this query.
   */
  @Override
  public List<ImageBean> findImageList(final String fileName) {
    // select * returns every column. The lookups below fetch each one by name, so the column order
    // in the table does not matter.
    final String _sql = "select * from image_table where file_name = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      final List<ImageBean> _result = new ArrayList<ImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageBean _item;
        _item = new ImageBean();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _item.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _item.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _item.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _item.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _item.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _item.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _item.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _item.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _item.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _item.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _item.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _item.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _item.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _item.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _item.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        _tmpIsRotate = _tmp != 0;
        _item.setRotate(_tmpIsRotate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the table, all three blobs included, into memory in one list. The result
   * grows with the whole table, not with one file_name.
   */
  @Override
  public List<ImageBean> findAll() {
    final String _sql = "select * from image_table";
    // There are no placeholders, so the pooled query is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      final List<ImageBean> _result = new ArrayList<ImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageBean _item;
        _item = new ImageBean();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _item.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _item.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _item.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _item.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _item.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _item.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _item.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _item.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _item.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _item.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _item.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _item.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _item.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _item.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _item.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        _tmpIsRotate = _tmp != 0;
        _item.setRotate(_tmpIsRotate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row of this file_name whose sit is 0, or null if there is none. If several rows
   * have sit 0, only the first one the cursor yields is mapped, and there is no ORDER BY to decide
   * which one that is.
   */
  @Override
  public ImageBean findFirstImage(final String fileName) {
    // sit = 0 is fixed in the SQL. Rows whose lowest sit is 1 or more are never returned here,
    // even though they are first in ascending order.
    final String _sql = "select * from image_table where file_name = ? and sit = 0";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      final ImageBean _result;
      // moveToFirst is false on an empty result, and that case yields null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = new ImageBean();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _result.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _result.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _result.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _result.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _result.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _result.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _result.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _result.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _result.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _result.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _result.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _result.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _result.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _result.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _result.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        _tmpIsRotate = _tmp != 0;
        _result.setRotate(_tmpIsRotate);
      } else {
        // A null result is the only signal that nothing matched. Callers must check for it before
        // using the bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one image by both names and returns null when no row matches, including when either
   * argument is null. Matching rows after the first are ignored.
   */
  @Override
  public ImageBean findImageSingle(final String fileName, final String imageName) {
    final String _sql = "select * from image_table where file_name = ? and image_name = ?";
    // Sized for two arguments, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (imageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfOri = CursorUtil.getColumnIndexOrThrow(_cursor, "ori_byte");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_byte");
      final int _cursorIndexOfCopyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_byte");
      final int _cursorIndexOfSit = CursorUtil.getColumnIndexOrThrow(_cursor, "sit");
      final int _cursorIndexOfLeftTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_x");
      final int _cursorIndexOfLeftTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_top_y");
      final int _cursorIndexOfRightTopX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_x");
      final int _cursorIndexOfRightTopY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_top_y");
      final int _cursorIndexOfRightBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_x");
      final int _cursorIndexOfRightBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "right_bottom_y");
      final int _cursorIndexOfLeftBottomX = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_x");
      final int _cursorIndexOfLeftBottomY = CursorUtil.getColumnIndexOrThrow(_cursor, "left_bottom_y");
      final int _cursorIndexOfWidthPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "width_pixel");
      final int _cursorIndexOfHeightPixel = CursorUtil.getColumnIndexOrThrow(_cursor, "height_pixel");
      final int _cursorIndexOfFilterStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_style");
      final int _cursorIndexOfIsRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rotate");
      final ImageBean _result;
      if (_cursor.moveToFirst()) {
        _result = new ImageBean();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte[] _tmpOri;
        if (_cursor.isNull(_cursorIndexOfOri)) {
          _tmpOri = null;
        } else {
          _tmpOri = _cursor.getBlob(_cursorIndexOfOri);
        }
        _result.setOri(_tmpOri);
        final byte[] _tmpEdited;
        if (_cursor.isNull(_cursorIndexOfEdited)) {
          _tmpEdited = null;
        } else {
          _tmpEdited = _cursor.getBlob(_cursorIndexOfEdited);
        }
        _result.setEdited(_tmpEdited);
        final byte[] _tmpCopyImg;
        if (_cursor.isNull(_cursorIndexOfCopyImg)) {
          _tmpCopyImg = null;
        } else {
          _tmpCopyImg = _cursor.getBlob(_cursorIndexOfCopyImg);
        }
        _result.setCopyImg(_tmpCopyImg);
        final int _tmpSit;
        _tmpSit = _cursor.getInt(_cursorIndexOfSit);
        _result.setSit(_tmpSit);
        final int _tmpLeft_top_x;
        _tmpLeft_top_x = _cursor.getInt(_cursorIndexOfLeftTopX);
        _result.setLeft_top_x(_tmpLeft_top_x);
        final int _tmpLeft_top_y;
        _tmpLeft_top_y = _cursor.getInt(_cursorIndexOfLeftTopY);
        _result.setLeft_top_y(_tmpLeft_top_y);
        final int _tmpRight_top_x;
        _tmpRight_top_x = _cursor.getInt(_cursorIndexOfRightTopX);
        _result.setRight_top_x(_tmpRight_top_x);
        final int _tmpRight_top_y;
        _tmpRight_top_y = _cursor.getInt(_cursorIndexOfRightTopY);
        _result.setRight_top_y(_tmpRight_top_y);
        final int _tmpRight_bottom_x;
        _tmpRight_bottom_x = _cursor.getInt(_cursorIndexOfRightBottomX);
        _result.setRight_bottom_x(_tmpRight_bottom_x);
        final int _tmpRight_bottom_y;
        _tmpRight_bottom_y = _cursor.getInt(_cursorIndexOfRightBottomY);
        _result.setRight_bottom_y(_tmpRight_bottom_y);
        final int _tmpLeft_bottom_x;
        _tmpLeft_bottom_x = _cursor.getInt(_cursorIndexOfLeftBottomX);
        _result.setLeft_bottom_x(_tmpLeft_bottom_x);
        final int _tmpLeft_bottom_y;
        _tmpLeft_bottom_y = _cursor.getInt(_cursorIndexOfLeftBottomY);
        _result.setLeft_bottom_y(_tmpLeft_bottom_y);
        final int _tmpWidthPixel;
        _tmpWidthPixel = _cursor.getInt(_cursorIndexOfWidthPixel);
        _result.setWidthPixel(_tmpWidthPixel);
        final int _tmpHeightPixel;
        _tmpHeightPixel = _cursor.getInt(_cursorIndexOfHeightPixel);
        _result.setHeightPixel(_tmpHeightPixel);
        final int _tmpFilterStyle;
        _tmpFilterStyle = _cursor.getInt(_cursorIndexOfFilterStyle);
        _result.setFilterStyle(_tmpFilterStyle);
        final boolean _tmpIsRotate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRotate);
        _tmpIsRotate = _tmp != 0;
        _result.setRotate(_tmpIsRotate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the edited_byte blobs of one file_name, ordered by ascending sit. Rows whose
   * edited_byte is NULL still add a null entry, so the list length equals the number of matching
   * rows. When sit values are distinct, position i matches position i of findImageListSitOrderASC.
   */
  @Override
  public List<byte[]> findImageEditOrderASC(final String fileName) {
    // Selecting one column avoids reading the other two blobs for every row.
    final String _sql = "select edited_byte from image_table where file_name = ? order by sit ASC";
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
      final List<byte[]> _result = new ArrayList<byte[]>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final byte[] _item;
        // Index 0 is used directly because the query selects a single column. No lookup by name is
        // needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getBlob(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like findImageEditOrderASC but returns ori_byte blobs. A NULL ori_byte becomes a null
   * entry, so the list stays aligned with the ascending row order.
   */
  @Override
  public List<byte[]> findImageOriOrderASC(final String fileName) {
    final String _sql = "select ori_byte from image_table where file_name = ? order by sit ASC";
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
      final List<byte[]> _result = new ArrayList<byte[]>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final byte[] _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getBlob(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows for one file_name. count(id) skips rows whose id is NULL. A null or unknown
   * name gives 0.
   */
  @Override
  public int getSize(final String fileName) {
    final String _sql = "select count(id) from image_table where file_name = ?";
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
      final int _result;
      // A count with no GROUP BY returns one row even when nothing matches, and that row holds 0.
      // The else branch only covers a cursor with no rows at all.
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

  /**
   * Reports that this DAO needs no type converters. Every column maps to a String, byte array,
   * integer or boolean, and all of these are handled inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
