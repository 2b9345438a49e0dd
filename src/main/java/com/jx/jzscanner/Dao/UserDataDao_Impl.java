/*
 * Stores and reads user records in a table that the reads treat as holding a single row. It
 * inserts a UserBean with insert-or-replace and updates the open count, the evaluation flag and
 * the evaluation time. It reads the first row back into a UserBean and counts the rows. The
 * constructor builds one insertion adapter and three shared update statements on the same
 * database. Each write method acquires its statement, binds it, runs it inside a transaction and
 * releases it in finally. Booleans are stored as 0/1 integers and dates as nullable longs through
 * DateConverters, and getUserData reverses both conversions.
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

import com.jx.jzscanner.Bean.UserBean;
import com.jx.jzscanner.Database.DateConverters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDataDao_Impl implements UserDataDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions the
   * write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT once and binds one UserBean per insert call, mapping bean getters to the
   * five placeholders.
   */
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  /**
   * Shared statement reused across calls; acquire hands it out and release returns it, so each
   * caller must release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpenTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEvaluation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEvaluationTime;

  public UserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved bean is not stored with key 0; a
        // nonzero id makes INSERT OR REPLACE overwrite the row holding that id.
        return "INSERT OR REPLACE INTO `user_table` (`id`,`user_code`,`open_times`,`is_evaluation`,`evaluation_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Bind indexes 1 to 5 follow the column order in the INSERT; changing one without the
        // other shifts every value.
        stmt.bindLong(1, value.getId());
        if (value.getUserCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserCode());
        }
        stmt.bindLong(3, value.getOpenTimes());
        final int _tmp;
        // true is stored as 1 and false as 0; getUserData reads any nonzero value back as true.
        _tmp = value.isEvaluation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        // A null Long from the converter is bound as SQL NULL rather than unboxed, which would
        // throw.
        _tmp_1 = DateConverters.getLong(value.getEvaluationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateOpenTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As declared in UserDataDao, the three updates touch every row and getUserData reads the
        // first. With no row, an update changes zero rows and reports no error.
        final String _query = "update user_table set open_times = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEvaluation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_table set is_evaluation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEvaluationTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_table set evaluation_time = ?";
        return _query;
      }
    };
  }

  @Override
  public void addUserData(final UserBean userBean) {
    // Room check that the caller is not inside a suspending transaction, which these blocking
    // calls cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBean.insert(userBean);
      // Marked successful only after the insert returns; if insert throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOpenTimes(final int times) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpenTimes.acquire();
    int _argIndex = 1;
    // Index 1 is the only placeholder in the UPDATE.
    _stmt.bindLong(_argIndex, times);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on success and on failure alike.
      __preparedStmtOfUpdateOpenTimes.release(_stmt);
    }
  }

  @Override
  public void updateEvaluation(final boolean isEvaluation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvaluation.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Same 0/1 encoding as the insertion adapter uses for is_evaluation.
    _tmp = isEvaluation ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEvaluation.release(_stmt);
    }
  }

  @Override
  public void updateEvaluationTime(final Date time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvaluationTime.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null result clears evaluation_time to SQL NULL instead of being unboxed.
    _tmp = DateConverters.getLong(time);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEvaluationTime.release(_stmt);
    }
  }

  @Override
  public UserBean getUserData() {
    // limit 1 has no ORDER BY, so if several rows exist SQLite decides which one comes back.
    final String _sql = "select * from user_table limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor unwrapped, and null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name, so a renamed or missing column throws here instead of
      // returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code");
      final int _cursorIndexOfOpenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "open_times");
      final int _cursorIndexOfIsEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_evaluation");
      final int _cursorIndexOfEvaluationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_time");
      final UserBean _result;
      // Returns null, not an empty bean, when the table is empty.
      if(_cursor.moveToFirst()) {
        _result = new UserBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        _result.setUserCode(_tmpUserCode);
        final int _tmpOpenTimes;
        _tmpOpenTimes = _cursor.getInt(_cursorIndexOfOpenTimes);
        _result.setOpenTimes(_tmpOpenTimes);
        final boolean _tmpIsEvaluation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEvaluation);
        // Any nonzero stored value maps to true, for example 1 or 2.
        _tmpIsEvaluation = _tmp != 0;
        _result.setEvaluation(_tmpIsEvaluation);
        final Date _tmpEvaluationTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEvaluationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEvaluationTime);
        }
        // A NULL column gives a null Long, which is passed to the converter unchanged.
        _tmpEvaluationTime = DateConverters.getDate(_tmp_1);
        _result.setEvaluationTime(_tmpEvaluationTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDataCount() {
    // count(id) counts only rows whose id is not NULL.
    final String _sql = "select count(id) from user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, so the 0 fallback covers only a cursor with no rows.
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
   * Lists no extra type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
