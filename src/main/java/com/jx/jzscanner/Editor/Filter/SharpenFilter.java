/*
 * Sharpens a bitmap in plain Java: it reads all pixels into an array, applies a cross-shaped
 * kernel to each pixel into a second array, and builds a new ARGB_8888 bitmap from that array.
 * Because reads and writes use separate arrays, each result depends only on original values. Any
 * exception returns the input unchanged.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;

public class SharpenFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        try {
            int width = inputImage.getWidth();
            int height = inputImage.getHeight();
            int[] pixels = new int[width * height];
            int[] out = new int[width * height];
            // Pixels are read once into a row-major array whose stride equals the width.
            inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
            // Each pixel is weighted 5 against its four neighbours at -1, which keeps flat areas
            // as they are and steepens edges; border pixels reuse their own value for missing
            // neighbours.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = pixels[y * width + x];
                    int l = pixels[y * width + Math.max(0, x - 1)];
                    int r = pixels[y * width + Math.min(width - 1, x + 1)];
                    int t = pixels[Math.max(0, y - 1) * width + x];
                    int b = pixels[Math.min(height - 1, y + 1) * width + x];
                    // Alpha is copied from the centre pixel. Only the blue, green and red bytes
                    // (shifts 0, 8 and 16) are filtered.
                    int result = c & 0xFF000000;
                    for (int shift = 0; shift <= 16; shift += 8) {
                        int v = 5 * ((c >> shift) & 0xFF) - ((l >> shift) & 0xFF) - ((r >> shift) & 0xFF)
                                - ((t >> shift) & 0xFF) - ((b >> shift) & 0xFF);
                        // The kernel weights sum to 1, so a flat value of 100 stays at 500 − 400 =
                        // 100. A centre of 200 with neighbours 100, 100, 100 and 50 gives 1000 −
                        // 350 = 650, which is clamped to 255.
                        result |= Math.max(0, Math.min(255, v)) << shift;
                    }
                    out[y * width + x] = result;
                }
            }
            return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return inputImage;
        }
    }
}
