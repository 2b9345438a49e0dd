/*
 * Draws the input onto a new ARGB_8888 bitmap of the same size through a colour matrix with
 * saturation 2.0, and returns the original bitmap if any step throws.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColourFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap out_bitmap = null;
        try {
            out_bitmap = Bitmap.createBitmap(inputImage.getWidth(),inputImage.getHeight() , Bitmap.Config.ARGB_8888);
            ColorMatrix cm = new ColorMatrix();
            // In ColorMatrix a saturation of 1.0 leaves colours as they are, so 2.0 pushes each
            // colour further from its grey value, with channels clamped at their limits.
            cm.setSaturation(2.0f);
            Paint paint = new Paint();
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(colorFilter);
            Canvas copyCanvas = new Canvas(out_bitmap);
            copyCanvas.drawBitmap(inputImage, 0f, 0f,paint);
        } catch (Exception e) {
            // On failure the caller still gets a usable bitmap, the unmodified input, rather than
            // null.
            return inputImage;
        }
        return out_bitmap;
    }
}
