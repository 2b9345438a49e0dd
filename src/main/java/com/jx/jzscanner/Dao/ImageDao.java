/*
 * Declares the Room queries over image_table, where one image row is found by the pair of its file
 * title and its name, and all of a file's images by title alone. List queries keep only rows with
 * sit above 0 and order them by add time or by the sit position, while findFirstImage picks the
 * row whose sit is exactly 1. Updates rewrite single columns of one image in place: the original,
 * edited and copied image bytes, the four corner points, position, rotation flag, filter and
 * owning title.
 */
package com.jx.jzscanner.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jx.jzscanner.Bean.ImageBean;

import java.util.List;

/**
 * Inserts replace a conflicting row. getSize counts every row for the title, including those with
 * sit of 0 or below that the list queries leave out, so it can exceed the length of findImageList
 * for the same title. findImageSingle returns null when no row matches, and freeName relies on
 * that.
 */
@Dao
public interface ImageDao {
    //添加单个image
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addImage(ImageBean imageBean);
    //添加多个image
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addImageList(List<ImageBean> imageBeans);
    //返回指定文件下所有对应创建时间的图片数据
    @Query("SELECT * FROM image_table WHERE title = :title AND sit > 0 ORDER BY add_time DESC")
    List<ImageBean> findImageList(String title);
    //更新单个图片文件
    @Update
    void deleteImage(ImageBean imageBean);
    //返回单个图片
    @Query("SELECT * FROM image_table WHERE title = :title AND name = :name ")
    ImageBean findImageSingle(String title, String name);
    //删除单个图片
    @Query("DELETE FROM image_table WHERE title = :titleName AND name = :name ")
    void deleteImage(String titleName, String name);
    //删除所有title下的图片
    @Query("DELETE FROM image_table WHERE title = :title")
    void deleteAllFileImage(String title);
    //返回指定文件夹下按手动排列方式
    @Query("SELECT * FROM image_table WHERE title = :title AND sit > 0 ORDER BY sit ASC")
    List<ImageBean> findImageListSitOrderASC(String title);
    //返回指定文件夹下按手动排列方式
    @Query("SELECT * FROM image_table WHERE title = :title AND sit > 0 ORDER BY sit DESC")
    List<ImageBean> findImageListSitOrderDESC(String title);
    //返回指定title下的第一张图片数据，用于查找首图
    @Query("SELECT * FROM image_table WHERE title = :title AND sit = 1")
    ImageBean findFirstImage(String title);
    ///查找所有图片数据
    @Query("SELECT * FROM image_table")
    List<ImageBean> findAll();
    //查找原图
    @Query("SELECT ori_img FROM image_table WHERE title = :title AND sit > 0 ORDER BY add_time ASC")
    List<byte[]> findImageOriOrderASC(String title);
    //更新原图，相对应的只更新编辑和过滤、旋转图片
    @Query("UPDATE image_table SET ori_img = :oriImg WHERE name = :name AND title = :titleName")
    void updateOriImg(String titleName,String name, byte[] oriImg);
    //更新编辑
    @Query("UPDATE image_table SET edit_img = :editImg WHERE name = :name AND title = :titleName")
    void updateEdited(String titleName,String name, byte[] editImg);
    //排序编辑图片
    @Query("SELECT edit_img FROM image_table WHERE title = :title AND sit > 0 ORDER BY add_time ASC ")
    List<byte[]> findImageEditOrderASC(String title);
    //更新添加拷贝图片
    @Query("UPDATE image_table SET copy_img = :copyImg WHERE name = :name AND title = :titleName")
    void updateCopyImg(String titleName, String name, byte[] copyImg);
    //更新顶点坐标
    @Query("UPDATE image_table SET top_point_x = :topX, top_point_y = :topY, bottom_point_x = :bottomX," +
            " bottom_point_y = :bottomY, left_point_x = :leftX, left_point_y = :leftY," +
            " right_point_x = :rightX, right_point_y = :rightY WHERE name = :imageName AND title = :fileName")
    void updatePoints(String fileName, String imageName, int topX, int topY,
                      int bottomX, int bottomY, int leftX, int leftY, int rightX, int rightY);
    //更新位置
    @Query("UPDATE image_table SET sit = :sit WHERE title = :fileName AND name = :imageName")
    void updateSit(String fileName, String imageName, int sit);
    //更新是否过旋转
    @Query("UPDATE image_table SET is_cross = :isRotate WHERE " +
            "name = :name AND title = :titleName")
    void updateIsRotate(String titleName, String name, boolean isRotate);
    //更新滤镜
    @Query("UPDATE image_table SET filter = :filterStyle WHERE title = :titleName AND name = :imageName")
    void updateFilter(String titleName, String imageName, int filterStyle);
    //单独更新文件（左右转）
    @Query("UPDATE image_table SET title = :title WHERE name = :name")
    void updateFile(String name, String title);
    //返回指定文件下的图片数量
    @Query("SELECT count(id) FROM image_table WHERE title = :title")
    int getSize(String title);
    //复制进title的图片名：title已有同名图片时加上当前时间
    default String freeName(String title, String name) {
        // One lookup decides: if title has no image named name, name is returned as is; otherwise
        // the current epoch milliseconds are appended, so an existing "page" with a clock reading
        // of 12345 gives "page_12345". The suffixed name is not looked up again.
        return findImageSingle(title, name) == null ? name : name + "_" + System.currentTimeMillis();
    }
}
