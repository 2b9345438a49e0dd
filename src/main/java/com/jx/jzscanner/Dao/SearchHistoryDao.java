package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.SearchHistory;

import java.util.List;

/**
 * history is unique: adding a text that is already stored replaces the old row, so the text moves
 * to the top of the newest-first list.
 */
@Dao
public interface SearchHistoryDao {
    //添加搜索记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addHistory(SearchHistory searchHistory);
    //查找所有搜索记录，最新的在前
    @Query("SELECT * FROM search_history_table ORDER BY id DESC")
    List<SearchHistory> getHistoryList();
    //清空搜索记录
    @Query("DELETE FROM search_history_table")
    void deleteAll();
}
