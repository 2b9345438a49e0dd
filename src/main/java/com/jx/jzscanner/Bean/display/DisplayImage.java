package com.jx.jzscanner.Bean.display;

import android.net.Uri;

/**
 * One picture of the device gallery. Android Q and later load it by uri, earlier versions by
 * path. selectPosition is its number in the selection (0 when not selected).
 */
public class DisplayImage {
    //图片路径
    private String path;
    //图片Uri
    private Uri uri;
    //选择序号，0为未选
    private int selectPosition = 0;
    //在图片列表中的位置
    private int adapterPosition;
    //是否为预览当前显示的图片
    private boolean isScrollAt = false;

    public DisplayImage(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public boolean isScrollAt() {
        return isScrollAt;
    }

    public void setScrollAt(boolean scrollAt) {
        isScrollAt = scrollAt;
    }
}
