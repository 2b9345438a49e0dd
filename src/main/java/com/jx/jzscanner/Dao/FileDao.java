/*
 * Declares the Room queries over file_table, where each file row is found, renamed, deleted and
 * updated by its title string rather than by a numeric key. Inserts replace any row that conflicts
 * on the table's keys, so adding a bean that collides rewrites the stored row instead of failing.
 * Callers read whole rows in time or title order, run substring searches, and change single
 * settings columns in place: time, name, password, watermark, image order, lock and PDF layout.
 * Image rows in ImageDao are grouped by the same title value, so the two tables meet only through
 * that string.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.FileBean;

import java.util.Date;
import java.util.List;

/**
 * Single-value lookups such as findFile, findPassword, findImagesSort and findIsHaveFile yield
 * null when no row has that title, so findIsHaveFile works as an existence test; list queries
 * yield an empty list instead. searchFile wraps the argument as '%' || name || '%', so "inv"
 * matches both "invoice" and "my invoice", and any % or _ inside the argument acts as a LIKE
 * wildcard.
 */
@Dao
public interface FileDao {
    //添加单个file表
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFile(FileBean fileBean);
    //添加多个file表
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFileList(List<FileBean> fileBeans);
    //删除当前文件
    @Query("DELETE FROM file_table WHERE title = :title")
    void deleteFile(String title);
    //一次性删除多个file
    @Delete
    void deleteFileList(List<FileBean> fileBeans);
    //返回当前文件
    @Query("SELECT * FROM file_table WHERE title = :title")
    FileBean findFile(String title);
    //按名字搜索，模糊搜索
    @Query("SELECT * FROM file_table WHERE title LIKE '%' || :name || '%'")
    List<FileBean> searchFile(String name);
    //查询所有文件夹，根据当前列表的顺序相同的方式查找
    //时间降序
    @Query("SELECT * FROM file_table ORDER BY time DESC")
    List<FileBean> findCurrentFileDESC();
    //时间升序
    @Query("SELECT * FROM file_table ORDER BY time ASC")
    List<FileBean> findAllFileASC();
    //时间降序
    @Query("SELECT * FROM file_table ORDER BY time DESC")
    List<FileBean> findAllFileDESC();
    //按文件名字排序
    //升序
    @Query("SELECT * FROM file_table ORDER BY title ASC")
    List<FileBean> findAllFileNameACS();
    //降序
    @Query("SELECT * FROM file_table ORDER BY title DESC")
    List<FileBean> findAllFileNameDECS();
    //查找所有文件
    @Query("SELECT * FROM file_table")
    List<FileBean> findAll();
    //----------------------------------------------------------
    //更新时间
    @Query("UPDATE file_table SET time = :time WHERE title = :title")
    void updateTime(String title, Date time);
    //通过名字更新名字
    @Query("UPDATE file_table SET title = :newName WHERE title = :oldName")
    void updateName(String oldName, String newName);
    //查找密码
    @Query("SELECT password FROM file_table WHERE title = :title")
    String findPassword(String title);
    //更新密码
    @Query("UPDATE file_table SET password = :password WHERE title = :title")
    void updatePassword(String title, String password);
    //更新水印设置
    @Query("UPDATE file_table SET water_set = :state WHERE title = :title")
    void updateWaterState(String title, boolean state);
    //更新水印内容设置
    @Query("UPDATE file_table SET water_str = :waterStr, alpha = :alpha, " +
            "ven_size = :size, hor_size = :angle WHERE title = :title")
    void updateWaterMask(String title, String waterStr, int alpha, int size, int angle);
    //查找图片排列方式
    @Query("SELECT images_sort FROM file_table WHERE title = :title")
    Integer findImagesSort(String title);
    //更新图片排列方式
    @Query("UPDATE file_table SET images_sort = :imagesSort WHERE title = :title")
    void updateImagesSort(String title, int imagesSort);
    //更新文件锁状态
    @Query("UPDATE file_table SET lock = :state WHERE title = :title")
    void updateState(String title, boolean state);
    //更新pdf设置
    @Query("UPDATE file_table SET pdf_p_sit = :pdfP, pdf_way = :pdfWay, pdf_size = :pdfSize WHERE title = :title")
    void updatePdfSet(String title, int pdfP, int pdfWay, int pdfSize);
    //查找是否有当前文件
    @Query("SELECT title FROM file_table WHERE title = :title")
    String findIsHaveFile(String title);
}
