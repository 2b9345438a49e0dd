package com.jx.jzscanner.Bean.display;

/**
 * One shot of a batch scan kept in memory until it is saved: the picture, its cropped copy (null
 * when not cropped), the chosen resolution and the image name.
 */
public class DisplaySavePhoto {
    //原图
    private byte[] bitmap;
    //裁剪后的图片
    private byte[] crop_bitmap;
    //分辨率宽
    private int width;
    //分辨率高
    private int height;
    //图片名称
    private String imgName;

    public DisplaySavePhoto(byte[] bitmap, int width, int height, String imgName) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.imgName = imgName;
    }

    public byte[] getBitmap() {
        return bitmap;
    }

    public void setBitmap(byte[] bitmap) {
        this.bitmap = bitmap;
    }

    public byte[] getCrop_bitmap() {
        return crop_bitmap;
    }

    public void setCrop_bitmap(byte[] crop_bitmap) {
        this.crop_bitmap = crop_bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImgName() {
        return imgName;
    }
}
