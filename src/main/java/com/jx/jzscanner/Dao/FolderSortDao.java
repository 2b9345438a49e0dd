/*
 * Declares access to a single settings row in folder_sort_table, which every read and update
 * addresses as id 1, holding the image order, folder order and folder-manager values.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.FolderSortBean;

/**
 * Each getter returns null when row 1 is absent, and each update then changes nothing, so
 * addFolderSet must have stored row 1 before the updates take effect.
 */
@Dao
public interface FolderSortDao {
    //写入单个folderSet
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFolderSet(FolderSortBean folderSortBean);
    //查询图片排序方式
    @Query("SELECT images_sort FROM folder_sort_table WHERE id = 1")
    Integer findImagesSort();
    //更新图片排序方式
    @Query("UPDATE folder_sort_table set images_sort = :imagesSort WHERE id = 1")
    void updateImagesSort(int imagesSort);
    //查询文件夹排列方式
    @Query("SELECT folder_sort FROM folder_sort_table WHERE id = 1")
    Integer findFolderSort();
    //更新设置文件夹排列方式
    @Query("UPDATE folder_sort_table set folder_sort = :sortStyle WHERE id = 1")
    void updateFolderSort(int sortStyle);
    //查询文件夹管理状态
    @Query("SELECT folder_manager FROM folder_sort_table WHERE id = 1")
    Integer findFolderManager();
    //更新文件夹管理状态
    @Query("UPDATE folder_sort_table set folder_manager = :manager WHERE id = 1")
    void updateFolderManager(int manager);
}
