package com.jx.jzscanner.Bean.display;

import android.graphics.Bitmap;

import com.jx.jzscanner.Editor.Filter.Filter;

/**
 * One entry of the filter list: preview icon, name and the filter it applies (null for the
 * original picture).
 */
public class DisplayFilter {
    //滤镜效果预览图
    private Bitmap image;
    //滤镜名称
    private String filterName;
    //滤镜
    private Filter filter;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}
