/*
 * Declares access to the single PDF settings row in pdf_set_table, addressed as id 1, holding page
 * border, page layout, page size and padding flag.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.PDFSetBean;

/**
 * Getters, findParameter included, return null while row 1 is missing, and updates then change
 * nothing, so addPDFSet has to store that row first.
 */
@Dao
public interface PDFSetDao {
    //写入PDFSet
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPDFSet(PDFSetBean pdfSetBean);
    //更新PDF页显示边框
    @Query("UPDATE pdf_set_table set p_sit = :sit WHERE id = 1")
    void updatePagePSit(int sit);
    //更新PDF页排列方式
    @Query("UPDATE pdf_set_table set way = :way WHERE id = 1")
    void updatePageWay(int way);
    //更新PDF页尺寸
    @Query("UPDATE pdf_set_table set size = :size WHERE id = 1")
    void updatePageSize(int size);
    //更新是否填充页
    @Query("UPDATE pdf_set_table set padding = :padding WHERE id = 1")
    void updatePagePadding(boolean padding);
    //查找PDF页显示边框状态
    @Query("SELECT p_sit FROM pdf_set_table WHERE id = 1")
    Integer findPSit();
    //查找PDF页排列方式状态
    @Query("SELECT way FROM pdf_set_table WHERE id = 1")
    Integer findWay();
    //查找页尺寸状态
    @Query("SELECT size FROM pdf_set_table WHERE id = 1")
    Integer findSize();
    //查找页填充状态
    @Query("SELECT padding FROM pdf_set_table WHERE id = 1")
    Boolean findPadding();
    //查所有参数
    @Query("SELECT * FROM pdf_set_table WHERE id = 1")
    PDFSetBean findParameter();
}
