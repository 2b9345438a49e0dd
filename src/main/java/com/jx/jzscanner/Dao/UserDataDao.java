/*
 * Room DAO over user_data; the three update queries have no WHERE clause, so each changes every
 * row, while getUserData reads only the first row and returns null when the table is empty.
 * getDataCount returns the number of rows.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.UserBean;

import java.util.Date;

@Dao
public interface UserDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addUserData(UserBean userBean);

    @Query("update user_data set isEvaluation = :isEntry")
    public void updateEvaluation(boolean isEntry);

    @Query("update user_data set evaluationTime = :date")
    public void updateEvaluationTime(Date date);

    @Query("update user_data set openTimes = :openTimes")
    public void updateOpenTimes(int openTimes);

    @Query("select * from user_data limit 1")
    public UserBean getUserData();

    @Query("select count(*) from user_data")
    public int getDataCount();


}
