/*
 * Tracks the editing state shown for one ImageView: filter type, brightness, contrast, accumulated
 * rotation and an edited flag. resetData returns these values to a base state.
 */
package com.jx.jzscanner.Bean.display;

import android.widget.ImageView;

public class DisplayEditorImg {
    private ImageView image;
    //滤镜类型
    private int filerType = 1;
    //亮度
    private int bright = 50;
    //对比度
    private int contrast = 50;
    //旋转角度累计
    private int angle_rotate = 0;
    //是否被编辑
    private boolean isEditor = false;

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public int getFilerType() {
        return filerType;
    }

    public void setFilerType(int filerType) {
        this.filerType = filerType;
    }

    public int getBright() {
        return bright;
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public int getAngle_rotate() {
        return angle_rotate;
    }

    /**
     * Adds the argument to the running total instead of replacing it. For example, two calls with
     * 90 give 180 and four give 360, because nothing wraps the value. Only resetData sets it back
     * to 0.
     */
    public void setAngle_rotate(int angle_rotate) {
        this.angle_rotate += angle_rotate;
    }

    /**
     * Sets filerType to 0, whereas a new instance starts at 1. Brightness and contrast go back to
     * 50, the flag and angle are cleared and the ImageView reference is kept.
     */
    public void resetData() {
        this.filerType = 0;
        this.bright = 50;
        this.contrast = 50;
        this.isEditor = false;
        this.angle_rotate = 0;
    }
}
