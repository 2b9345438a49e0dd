/*
 * Room DAO declaring reads and writes on local_pdf_table rows mapped to LocalPDFBean; inserts
 * overwrite a row they conflict with instead of failing.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzscanner.Bean.LocalPDFBean;

import java.util.List;

@Dao
public interface LocalPDFFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addLocalPDFBean(LocalPDFBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addLocalPDFList(List<LocalPDFBean> list);

    @Delete
    public void deleteLocalPDFBean(LocalPDFBean bean);

    /**
     * Matches by file name, so every row sharing that name is changed.
     */
    @Query("update local_pdf_table set pdf_is_encrypt = :isEncrypt where pdf_file_name = :filename")
    public void updateISEncrypt(String filename, boolean isEncrypt);

    @Query("select * from local_pdf_table ")
    public List<LocalPDFBean> findAll();

    @Query("select * from local_pdf_table order by pdf_file_name collate localized ASC")
    public List<LocalPDFBean> findAllBYASC();

    /**
     * The term is wrapped in % on both sides, so it matches any name containing it, and % or _
     * inside the term act as wildcards too.
     */
    @Query("select * from local_pdf_table where pdf_file_name LIKE '%' || :searchName || '%' order by pdf_file_name collate localized ASC")
    public List<LocalPDFBean> searchLocalPDFFile(String searchName);

}
