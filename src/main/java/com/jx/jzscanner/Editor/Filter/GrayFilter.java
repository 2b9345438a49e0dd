/*
 * Turns a bitmap grey by drawing it through a zero-saturation colour matrix onto a new ARGB_8888
 * bitmap of the same size. On any exception the untouched input is returned instead.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GrayFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap out_bitmap = null;
        try {
            out_bitmap = Bitmap.createBitmap(inputImage.getWidth(),inputImage.getHeight() , Bitmap.Config.ARGB_8888);
            // A saturation of 0 leaves only the luminance of each pixel.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            Canvas copyCanvas = new Canvas(out_bitmap);
            // Drawing at 0,0 onto a canvas of equal size copies every pixel once, and the
            // saturation matrix leaves alpha as it is.
            copyCanvas.drawBitmap(inputImage, 0f, 0f,paint);
        } catch (Exception e) {
            return inputImage;
        }
        return out_bitmap;
    }
}
