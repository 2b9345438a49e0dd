/*
 * Holds helpers for the old android.hardware.Camera API, shared through one lazily created
 * instance that keeps no state. Preview and picture sizes are copied into new lists sorted by
 * area, largest first, and picture sizes above 3840×2160 are dropped for non-VIP users.
 * getPropSize then picks one size from such a list for a chosen quality index. The orientation
 * methods turn sensor and screen rotation into preview and picture angles, and the flash methods
 * all go through one guarded setter.
 */
package com.jx.jzscanner.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 相机工具类：预览/拍照尺寸选择、方向、闪光灯
 */
public class UtilsCamera {

    private static UtilsCamera instance;

    //与MyApplication.pixelDates的顺序一致，{长边, 短边}
    private static final int[][] PIXEL_SIZES = {
            {4032, 3024}, {4032, 2268}, {3840, 2160}, {1920, 1080}, {1440, 1080}, {1280, 960}};
    //非Vip可用的最大拍照像素（800万 3840×2160）
    private static final long MAX_NORMAL_AREA = 3840L * 2160;

    private UtilsCamera() {
    }

    public static synchronized UtilsCamera getInstance() {
        if (instance == null) {
            instance = new UtilsCamera();
        }
        return instance;
    }

    //预览尺寸，按像素从大到小
    public List<Camera.Size> getPreSize(List<Camera.Size> sizes) {
        // Copied so the sort never reorders the caller's list.
        List<Camera.Size> list = new ArrayList<>(sizes);
        sortByArea(list);
        return list;
    }

    //拍照尺寸，按像素从大到小；非Vip列表去掉超过800万像素的尺寸
    public List<Camera.Size> getPicSize(List<Camera.Size> sizes, boolean isVip) {
        List<Camera.Size> list = new ArrayList<>();
        for (Camera.Size size : sizes) {
            // 4032×3024 = 12,192,768 pixels is dropped for non-VIP users, while 3840×2160 =
            // 8,294,400 equals the limit and is kept.
            if (isVip || (long) size.width * size.height <= MAX_NORMAL_AREA) {
                list.add(size);
            }
        }
        sortByArea(list);
        return list;
    }

    /**
     * 按选择的清晰度取尺寸：宽高比最接近所选分辨率的尺寸中，像素最接近的一个。列表为空时返回null。
     */
    public Camera.Size getPropSize(List<Camera.Size> sizes, int position) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // An out-of-range position is clamped, so -1 uses the first row and 9 uses the last.
        int[] target = PIXEL_SIZES[Math.max(0, Math.min(position, PIXEL_SIZES.length - 1))];
        float targetRatio = target[0] / (float) target[1];
        long targetArea = (long) target[0] * target[1];
        Camera.Size best = null;
        float bestRatioDiff = Float.MAX_VALUE;
        long bestAreaDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = Math.max(size.width, size.height) / (float) Math.min(size.width, size.height);
            float ratioDiff = Math.abs(ratio - targetRatio);
            long areaDiff = Math.abs((long) size.width * size.height - targetArea);
            //宽高比相差0.05以内视为相同比例
            if (best == null || ratioDiff < bestRatioDiff - 0.05f
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.05f && areaDiff < bestAreaDiff)) {
                // For position 3 (1920×1080, ratio 1.778, 2,073,600 pixels) over 1280×720,
                // 1920×1080 and 1440×1080: 1280×720 is taken first, with an area gap of 1,152,000.
                // 1920×1080 has the same ratio and an area gap of 0, so it replaces 1280×720.
                // 1440×1080 has ratio 1.333, a ratio gap of 0.444, which is neither within 0.05 of
                // the best gap nor smaller, so 1920×1080 is returned.
                best = size;
                bestRatioDiff = ratioDiff;
                bestAreaDiff = areaDiff;
            }
        }
        return best;
    }

    private void sortByArea(List<Camera.Size> list) {
        // Areas are compared as long, with b before a for descending order; Collections.sort is
        // stable, so sizes of equal area keep their input order.
        Collections.sort(list, (a, b) -> Long.compare((long) b.width * b.height, (long) a.width * a.height));
    }

    //根据屏幕方向设置预览方向
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // For a front sensor at 270 with the screen at rotation 0, the first step gives 270
            // and this step gives (360 - 270) % 360 = 90.
            result = (360 - result) % 360;//前置摄像头镜像
        } else {
            // For a back sensor at 90 with the screen at rotation 90, this gives (90 - 90 + 360) %
            // 360 = 0; adding 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    //把拍到的图片旋转为与预览相同的方向
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Only the sensor orientation is used, not the screen rotation; at 0 the same bitmap
        // object is returned.
        if (info.orientation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        // At 90 or 270 degrees the new bitmap has width and height swapped; the source bitmap is
        // not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //拍照时闪光
    public void turnLightOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_ON);
    }

    //关闭闪光
    public void turnLightOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    //自动闪光
    public void turnLightAuto(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_AUTO);
    }

    //常亮
    public void turnFlashLight(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    //没有闪光灯或不支持该模式时不做设置
    private void setFlashMode(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Nothing is written when the camera lists no flash modes, does not support this mode, or
        // is already in it; in those cases setParameters is never called.
        if (modes == null || !modes.contains(mode) || mode.equals(parameters.getFlashMode())) {
            return;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
