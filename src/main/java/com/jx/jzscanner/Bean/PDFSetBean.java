/*
 * Holds PDF export settings with an id: layout and arrangement both default to 0, one image per
 * page and no inner padding, each read or written directly.
 */
package com.jx.jzscanner.Bean;

public class PDFSetBean {
    private long id;
    //横向布局
    private int pagePSit = 0;
    //排版
    private int pageWay = 0;
    //一页几张
    private int pageSize = 1;
    //PDF内边距
    private boolean pagePadding = false;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPagePSit() {
        return pagePSit;
    }

    public void setPagePSit(int pagePSit) {
        this.pagePSit = pagePSit;
    }

    public int getPageWay() {
        return pageWay;
    }

    public void setPageWay(int pageWay) {
        this.pageWay = pageWay;
    }

    /**
     * Starts at 1, and the setter accepts any int including 0 or negatives.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isPagePadding() {
        return pagePadding;
    }

    public void setPagePadding(boolean pagePadding) {
        this.pagePadding = pagePadding;
    }
}
