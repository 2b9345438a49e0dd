/*
 * Holds the stored settings of one document as plain fields behind getters and setters, none of
 * which check their input. It covers the name, the creation and last-change dates, the
 * clear-history and watermark switches with the watermark text, size, alpha and colour, a PDF
 * password, page layout values and the image sort order.
 */
package com.jx.jzscanner.Bean;

import java.util.Date;

public class FileBean {
    /**
     * Starts at 0 and only changes through setId; neither constructor assigns it.
     */
    private long id;
    //文件名称
    private String fileName;
    //创建时间
    private Date create;
    //最后修改时间
    private Date lastModify;
    //是否清除历史记录
    private boolean isClearHistory = false;
    //添加图片水印开关
    private boolean isAddWaterMask = false;

    //照片水印内容
    private String waterContent;
    //照片水印字体大小
    private int waterSize;
    //照片水印透明度
    private int waterAlpha;
    //照片水印颜色
    private int waterColor;
    //pdf文档加密
    private String password;

    //文档横向布局
    private int pagePSit ;
    //文档排版
    private int pageWay;
    //文档一页几张
    private int pageSize;

    //图片排序方式
    private int imagesSort = 0;

    /**
     * Leaves every field at its default: strings and dates null, all ints 0 except imagesSort
     * which is also 0, and both flags false.
     */
    public FileBean(){

    }

    /**
     * Sets only these four fields; id stays 0, watermark values, password and page layout stay at
     * their defaults.
     */
    public FileBean(String fileName, Date create, Date lastModify, boolean isClearHistory) {
        this.fileName = fileName;
        this.create = create;
        this.lastModify = lastModify;
        this.isClearHistory = isClearHistory;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Date getCreate() {
        return create;
    }

    public void setCreate(Date create) {
        this.create = create;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it changes this bean's value
     * too.
     */
    public Date getLastModify() {
        return lastModify;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setLastModify(Date lastModify) {
        this.lastModify = lastModify;
    }

    public boolean isClearHistory() {
        return isClearHistory;
    }

    public void setClearHistory(boolean clearHistory) {
        isClearHistory = clearHistory;
    }

    public String getWaterContent() {
        return waterContent;
    }

    public void setWaterContent(String waterContent) {
        this.waterContent = waterContent;
    }

    public int getWaterSize() {
        return waterSize;
    }

    public void setWaterSize(int waterSize) {
        this.waterSize = waterSize;
    }

    public int getWaterAlpha() {
        return waterAlpha;
    }

    public void setWaterAlpha(int waterAlpha) {
        this.waterAlpha = waterAlpha;
    }

    public int getWaterColor() {
        return waterColor;
    }

    public void setWaterColor(int waterColor) {
        this.waterColor = waterColor;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored exactly as passed; nothing here encodes or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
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
     * Defaults to 0 here, while a new PDFSetBean starts its pageSize at 1.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The watermark content, size, alpha and colour are kept whatever this switch holds; the
     * setters never clear them.
     */
    public boolean isAddWaterMask() {
        return isAddWaterMask;
    }

    public void setAddWaterMask(boolean addWaterMask) {
        isAddWaterMask = addWaterMask;
    }

    public int getImagesSort() {
        return imagesSort;
    }

    public void setImagesSort(int imagesSort) {
        this.imagesSort = imagesSort;
    }
}
