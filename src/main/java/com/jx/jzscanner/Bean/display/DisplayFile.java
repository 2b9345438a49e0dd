/*
 * Holds one folder entry for list display. The thumbnail can be given as a ready Bitmap or decoded
 * from stored image bytes, and each entry keeps its own selection flag for batch management.
 */
package com.jx.jzscanner.Bean.display;

import android.graphics.Bitmap;

import com.jx.jzscanner.Utils.UtilBitmap;

import java.util.Date;

/**
 * One folder as the lists show it: name, first-page thumbnail, page count, date and selection.
 */
public class DisplayFile {
    //文件夹名称
    private String fileName;
    //首页缩略图
    private Bitmap bitmap;
    //图片数量
    private int fileNum;
    //创建时间
    private Date createDate;
    //批量管理时是否选中
    private boolean isSelect = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    //由图片字节数据生成缩略图
    public void setImageV(byte[] image) {
        // Writes the same field as setBitmap, so whichever of the two is called last decides the
        // thumbnail; UtilBitmap does the decoding.
        this.bitmap = UtilBitmap.getBitmapFromByte(image);
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * A new entry starts unselected.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
