/*
 * Holds one spinner entry: a resolution text and whether to show the member icon.
 */
package com.jx.jzscanner.Bean.display;

public class DisplaySpinner {
    //分辨率
    private String pixelData;
    //是否为会员图标
    private boolean isVip;

    public String getPixelData() {
        return pixelData;
    }

    public void setPixelData(String pixelData) {
        this.pixelData = pixelData;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
