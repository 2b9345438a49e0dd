/*
 * Brightens a bitmap by drawing it through a colour matrix onto a new ARGB_8888 bitmap of the same
 * size. If anything throws, the input bitmap itself is returned, so callers get either a new
 * bitmap or the original one.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class BrightFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap out_bitmap = null;
        try {
            out_bitmap = Bitmap.createBitmap(inputImage.getWidth(),inputImage.getHeight() , Bitmap.Config.ARGB_8888);
            // Each colour channel is raised by a fifth and lifted by 30, so dark paper turns
            // brighter and white stays white.
            ColorMatrix cm = new ColorMatrix(new float[]{
                    1.2f, 0, 0, 0, 30,
                    0, 1.2f, 0, 0, 30,
                    0, 0, 1.2f, 0, 30,
                    0, 0, 0, 1, 0});
            // For each colour channel the result is 1.2 × value + 30, clamped to 0–255: 100
            // becomes 150, and 200 gives 270, which clamps to 255. Alpha passes through unchanged.
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            Canvas copyCanvas = new Canvas(out_bitmap);
            copyCanvas.drawBitmap(inputImage, 0f, 0f,paint);
        } catch (Exception e) {
            return inputImage;
        }
        return out_bitmap;
    }
}
