/*
 * Declares access to the single scan settings row in scan_set_table, which every read and update
 * addresses as id 1. The row holds three boolean switches (scan save, edge cutting, keep original)
 * and three integer values (filter style, quality threshold, flash state).
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.ScanSetBean;

/**
 * The Boolean and Integer getters return null, not false or 0, when row 1 is missing or the column
 * is NULL, so callers must check before unboxing. Updates on a missing row change nothing, so
 * addScanSet must have written row 1 first; it replaces any row that conflicts.
 */
@Dao
public interface ScanSetDao {
    //添加扫描设置
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addScanSet(ScanSetBean scanSetBean);
    //更新录屏保存
    @Query("UPDATE scan_set_table SET scan_save = :saveScan WHERE id = 1")
    void updateSaveScan(boolean saveScan);
    //更新图片裁切
    @Query("UPDATE scan_set_table SET img_cut_edge = :imgCutEdge WHERE id = 1")
    void updateImageCutEdge(boolean imgCutEdge);
    //更新是否保存原图
    @Query("UPDATE scan_set_table SET save_original = :saveOriginal WHERE id = 1")
    void updateSaveOriginal(boolean saveOriginal);
    //更新是否滤镜风格
    @Query("UPDATE scan_set_table SET filter_style = :filterStyle WHERE id = 1")
    void updateFilterStyle(int filterStyle);
    //更新扫描质量阈值
    @Query("UPDATE scan_set_table SET ms_threshold = :threshold WHERE id = 1")
    void updateScanQuality(int threshold);
    //更新闪光灯保存
    @Query("UPDATE scan_set_table SET `flash_state` = :flashState WHERE id = 1")
    void updateFlashState(int flashState);
    //查找录屏保存
    @Query("SELECT scan_save FROM scan_set_table WHERE id = 1")
    Boolean findSaveScan();
    //查找图片裁切
    @Query("SELECT img_cut_edge FROM scan_set_table WHERE id = 1")
    Boolean findImageCutEdge();
    //查找是否保存原图
    @Query("SELECT save_original FROM scan_set_table WHERE id = 1")
    Boolean findSaveOriginal();
    //查找滤镜风格
    @Query("SELECT filter_style FROM scan_set_table WHERE id = 1")
    Integer findFilterStyle();
    //当前扫描质量阈值
    @Query("SELECT ms_threshold FROM scan_set_table WHERE id = 1")
    Integer findScanQuality();
    //当前扫描闪光灯状态
    @Query("SELECT `flash_state` FROM scan_set_table WHERE id = 1")
    Integer findFlashState();
}
