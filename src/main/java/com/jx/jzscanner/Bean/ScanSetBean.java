/*
 * Holds scan settings with an id. They default to quality 2, filter 1 and flash state 2, with auto
 * edge trimming on and both save-original and save-scan off. Every setter stores its value
 * unchecked.
 */
package com.jx.jzscanner.Bean;

public class ScanSetBean {
    private long id;
    //扫描质量
    private int scanQuality = 2;
    //扫描滤镜
    private int filterStyle = 1;
    //扫描闪光灯状态
    private int flashState = 2;
    //图像自动裁边 默认开启
    private boolean imageAutoEdge = true;
    //保存原图 默认关闭
    private boolean saveOriginal = false;
    //相册保存扫描件 默认关闭
    private boolean saveScan = false;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getScanQuality() {
        return scanQuality;
    }

    public void setScanQuality(int scanQuality) {
        this.scanQuality = scanQuality;
    }

    public int getFilterStyle() {
        return filterStyle;
    }

    public void setFilterStyle(int filterStyle) {
        this.filterStyle = filterStyle;
    }

    public boolean isImageAutoEdge() {
        return imageAutoEdge;
    }

    /**
     * The parameter is named imageCutEdge but it sets imageAutoEdge, which isImageAutoEdge
     * returns.
     */
    public void setImageAutoEdge(boolean imageCutEdge) {
        this.imageAutoEdge = imageCutEdge;
    }

    public boolean isSaveOriginal() {
        return saveOriginal;
    }

    public void setSaveOriginal(boolean saveOriginal) {
        this.saveOriginal = saveOriginal;
    }

    public boolean isSaveScan() {
        return saveScan;
    }

    public void setSaveScan(boolean saveScan) {
        this.saveScan = saveScan;
    }

    /**
     * Defaults to 2; the setter stores any int.
     */
    public int getFlashState() {
        return flashState;
    }

    public void setFlashState(int flashState) {
        this.flashState = flashState;
    }

}
