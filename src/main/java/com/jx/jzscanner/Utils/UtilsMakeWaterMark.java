/*
 * Builds an on-screen preview of the text watermark as a repeating drawable, and turns 0–100
 * progress values and colour codes into the alpha, text size and colour the preview needs.
 * getWaterMark draws the text into one square bitmap through getMarkTextBitmap and wraps it in a
 * BitmapDrawable that repeats in both directions. Colour codes 2 to 5 give the same colours that
 * UtilsMakePDF uses for the PDF watermark.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

public class UtilsMakeWaterMark {
    /**
     * The class holds only static helpers, and the constructor throws so that no instance is made.
     */
    private UtilsMakeWaterMark() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getPgToAlpha(int progress) {
        Log.w("水印", "progress:" + progress);
        // Maps 0–100 onto 0–255 and truncates: 50 gives 127 and 100 gives 255.
        return (int) ((progress / 100.0f) * 255f);

    }

    /**
     * 0 gives black, 1 white, 2 to 5 the four fixed colours, and any other code gray.
     */
    public static int getFlagToColor(int nowColor) {
        int color;
        switch (nowColor) {
            case 0:
                color = Color.BLACK;
                break;
            case 1:
                color = Color.WHITE;
                break;
            case 2:
                color = Color.parseColor("#70B603");
                break;
            case 3:
                color = Color.parseColor("#F59A23");
                break;
            case 4:
                color = Color.parseColor("#D9001B");
                break;
            case 5:
                color = Color.parseColor("#0000FF");
                break;
            default:
                color = Color.GRAY;
                break;

        }
        return color;
    }

    /**
     * Returns null when the bitmap could not be allocated.
     */
    public static Drawable getWaterMark(Context gContext, String gText,
                                        int color, float textSize, int Alpha, int width, int height) {

        Bitmap bitmap = getMarkTextBitmap(gContext, gText, color, textSize, Alpha, width, height);
        if (bitmap != null) {
            Log.w("水印", "bu null:");
            BitmapDrawable drawable = new BitmapDrawable(gContext.getResources(), bitmap);
            // Repeat tiling fills a view larger than the bitmap with copies of it.
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);


            return drawable;
        } else {
            Log.w("水印", "null");

            return null;
        }
    }

    private static Bitmap getMarkTextBitmap(Context gContext,
                                            String gText, int color, float textSize, int Alpha, int width, int height) {
        // inter, 25 dp in pixels, is the gap added between copies in both directions. The bitmap's
        // side below is the longer view side times √2, so 1080 × 1920 gives ceil(2715.3) = 2716.
        float inter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, gContext.getResources().getDisplayMetrics());
        // 位图边长取较长边的对角线长度，旋转后仍可铺满
        int size = width > height ?
                (int) Math.ceil(Math.sqrt(width * width * 2)) :
                (int) Math.ceil(Math.sqrt(height * height * 2));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(gText, 0, gText.length(), rect);
        int pgW = rect.width();
        int pgH = rect.height();
        Bitmap bitmap = null;
        try {
            // An OutOfMemoryError from this allocation or from the drawing is caught; any bitmap
            // made is recycled and null is returned.
            bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            paint.setColor(color);
            paint.setAlpha(Alpha);
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
                    Typeface.BOLD));
            paint.setFakeBoldText(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);




              if (width > height) {
                // Moves the origin before the -45° rotation so the rotated grid covers the visible
                // area. For 1080 × 1920 it moves by (−796 − inter, 796 + inter).
                canvas.translate(width - size - inter, size - width + inter);
            } else {
                canvas.translate(height - size - inter, size - height + inter);
            }
            canvas.rotate(-45);

            for (int i = 0; i <= size; i += (pgW + inter))//i控制x像素 +
            {
                for (int j = 0, k = 0; j <= size; j += (inter + pgH), k++)//j控制y像素 +
                {

                    // Odd rows are shifted right by half the text width, which staggers the
                    // copies.
                    if (k % 2 == 0) {
                        canvas.drawText(gText, i, j, paint);
                    } else {
                        canvas.drawText(gText, i + (pgW / 2), j, paint);

                    }

                }
            }

            canvas.save();


        } catch (OutOfMemoryError error) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Maps 0–100 onto text sizes from 14 to 26, so 50 gives 20.
     */
    public static float getPgToSize(int progress) {
        return 14 + (progress / 100f) * 12f;
    }

}
