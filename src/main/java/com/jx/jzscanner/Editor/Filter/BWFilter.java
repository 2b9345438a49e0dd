/*
 * Runs the input through SmartCropper.BW_Filter and returns the input unchanged whenever that call
 * yields null.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;

import com.jx.smartcrop.SmartCropper;

public class BWFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = SmartCropper.BW_Filter(inputImage);
        if (bitmap != null) {
            return bitmap;
        }
        return inputImage;
    }
}
