package com.jx.smartcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Document edge detection and the document filters, worked out from the picture's pixels.
 * scan finds the four corners of the brightest large region (the paper) in the order left-top,
 * right-top, right-bottom, left-bottom; when none stands out the whole picture is returned.
 */
public class SmartCropper {

    /**
     * Pictures are scanned at this longest side; the corners are then scaled back.
     */
    private static int sDetectSize = 320;

    /**
     * Chooses the working size of the edge detector from the screen: the detection runs at about a
     * third of the screen's longest side, never under 240 px.
     */
    public static void buildImageDetector(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        sDetectSize = Math.max(240, Math.max(w, h) / 3);
    }

    public static Point[] scan(Bitmap srcBmp) {
        if (srcBmp == null) {
            return null;
        }
        int srcW = srcBmp.getWidth();
        int srcH = srcBmp.getHeight();
        float scale = Math.min(1f, sDetectSize / (float) Math.max(srcW, srcH));
        int w = Math.max(1, Math.round(srcW * scale));
        int h = Math.max(1, Math.round(srcH * scale));
        Bitmap small = Bitmap.createScaledBitmap(srcBmp, w, h, true);
        int[] gray = blur(toGray(small), w, h);
        if (small != srcBmp) {
            small.recycle();
        }

        int threshold = otsu(gray);
        boolean[] mask = new boolean[w * h];
        for (int i = 0; i < mask.length; i++) {
            mask[i] = gray[i] > threshold;
        }
        int[] region = largestRegion(mask, w, h);
        // A region under a twentieth of the picture, or one that fills it, is no document edge.
        if (region == null || region[0] < w * h / 20 || region[0] > w * h * 97 / 100) {
            return fullPoints(srcW, srcH);
        }
        float sx = srcW / (float) w;
        float sy = srcH / (float) h;
        Point[] points = new Point[4];
        for (int i = 0; i < 4; i++) {
            int x = region[1 + i * 2];
            int y = region[2 + i * 2];
            points[i] = new Point(clamp(Math.round((x + 0.5f) * sx), srcW), clamp(Math.round((y + 0.5f) * sy), srcH));
        }
        return points;
    }

    /**
     * Black and white: each pixel against the mean of its neighbourhood, so text stays black and
     * paper turns white under uneven light.
     */
    public static Bitmap BW_Filter(Bitmap srcBmp) {
        if (srcBmp == null) {
            return null;
        }
        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();
        int[] gray = toGray(srcBmp);
        int radius = Math.max(4, Math.min(w, h) / 32);
        int[] mean = boxMean(gray, w, h, radius);
        int[] out = new int[w * h];
        for (int i = 0; i < out.length; i++) {
            out[i] = gray[i] < mean[i] - 10 ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Shadow removal: the paper's brightness is estimated with a wide maximum and blur, and every
     * pixel is divided by it, so shaded paper comes out as bright as lit paper.
     */
    public static Bitmap Shadows_Filter(Bitmap srcBmp) {
        if (srcBmp == null) {
            return null;
        }
        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();
        int[] gray = toGray(srcBmp);
        int radius = Math.max(3, Math.min(w, h) / 40);
        int[] background = boxMean(maxFilter(gray, w, h, radius), w, h, radius * 2);
        int[] out = new int[w * h];
        for (int i = 0; i < out.length; i++) {
            int bg = Math.max(1, background[i]);
            int v = Math.min(255, gray[i] * 255 / bg);
            out[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static Point[] fullPoints(int w, int h) {
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(max, v));
    }

    private static int[] toGray(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
        }
        return pixels;
    }

    private static int[] blur(int[] gray, int w, int h) {
        return boxMean(gray, w, h, 1);
    }

    /**
     * Mean over a (2r+1) square window, through a summed-area table.
     */
    private static int[] boxMean(int[] src, int w, int h, int r) {
        long[] sum = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long row = 0;
            for (int x = 0; x < w; x++) {
                row += src[y * w + x];
                sum[(y + 1) * (w + 1) + x + 1] = sum[y * (w + 1) + x + 1] + row;
            }
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - r), y1 = Math.min(h, y + r + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - r), x1 = Math.min(w, x + r + 1);
                long s = sum[y1 * (w + 1) + x1] - sum[y0 * (w + 1) + x1] - sum[y1 * (w + 1) + x0] + sum[y0 * (w + 1) + x0];
                out[y * w + x] = (int) (s / ((long) (x1 - x0) * (y1 - y0)));
            }
        }
        return out;
    }

    private static int[] maxFilter(int[] src, int w, int h, int r) {
        int[] tmp = new int[w * h];
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = 0;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    m = Math.max(m, src[y * w + k]);
                }
                tmp[y * w + x] = m;
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int m = 0;
                for (int k = Math.max(0, y - r); k <= Math.min(h - 1, y + r); k++) {
                    m = Math.max(m, tmp[k * w + x]);
                }
                out[y * w + x] = m;
            }
        }
        return out;
    }

    private static int otsu(int[] gray) {
        int[] hist = new int[256];
        for (int v : gray) {
            hist[v]++;
        }
        long total = gray.length;
        long sumAll = 0;
        for (int i = 0; i < 256; i++) {
            sumAll += (long) i * hist[i];
        }
        long sumB = 0;
        long wB = 0;
        double best = -1;
        int threshold = 127;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) continue;
            long wF = total - wB;
            if (wF == 0) break;
            sumB += (long) t * hist[t];
            double mB = sumB / (double) wB;
            double mF = (sumAll - sumB) / (double) wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    /**
     * The largest 4-connected region of the mask: {area, left-top x, y, right-top x, y,
     * right-bottom x, y, left-bottom x, y}, the corners being the region's extreme points along
     * the two diagonals.
     */
    private static int[] largestRegion(boolean[] mask, int w, int h) {
        int[] label = new int[w * h];
        int[] stack = new int[w * h];
        int[] best = null;
        int next = 0;
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || label[start] != 0) continue;
            next++;
            int area = 0;
            int[] r = new int[9];
            int minSum = Integer.MAX_VALUE, maxSum = Integer.MIN_VALUE;
            int minDif = Integer.MAX_VALUE, maxDif = Integer.MIN_VALUE;
            int top = 0;
            stack[top++] = start;
            label[start] = next;
            while (top > 0) {
                int p = stack[--top];
                int x = p % w, y = p / w;
                area++;
                if (x + y < minSum) { minSum = x + y; r[1] = x; r[2] = y; }
                if (x - y > maxDif) { maxDif = x - y; r[3] = x; r[4] = y; }
                if (x + y > maxSum) { maxSum = x + y; r[5] = x; r[6] = y; }
                if (x - y < minDif) { minDif = x - y; r[7] = x; r[8] = y; }
                if (x > 0 && mask[p - 1] && label[p - 1] == 0) { label[p - 1] = next; stack[top++] = p - 1; }
                if (x < w - 1 && mask[p + 1] && label[p + 1] == 0) { label[p + 1] = next; stack[top++] = p + 1; }
                if (y > 0 && mask[p - w] && label[p - w] == 0) { label[p - w] = next; stack[top++] = p - w; }
                if (y < h - 1 && mask[p + w] && label[p + w] == 0) { label[p + w] = next; stack[top++] = p + w; }
            }
            r[0] = area;
            if (best == null || area > best[0]) {
                best = r;
            }
        }
        return best;
    }
}
