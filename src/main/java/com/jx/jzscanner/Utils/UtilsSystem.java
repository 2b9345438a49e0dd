/*
 * Provides static window and device helpers that keep no state. They cover the fullscreen and
 * transparent status bar flags, status bar and screen sizes, and dp conversion. They also check
 * the notification state, check free space before saving, and media-scan saved files.
 */
package com.jx.jzscanner.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.List;

/***
 * 系统相关工具类：屏幕尺寸、状态栏、存储空间、相册刷新
 */
public class UtilsSystem {

    //保存图片前要求的最小可用空间（50M）
    private static final long MIN_FREE_SIZE = 50L * 1024 * 1024;

    //设置是否全屏（隐藏状态栏）
    public static void SetFullScreen(Activity activity, boolean isFull) {
        Window window = activity.getWindow();
        if (isFull) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //透明状态栏，布局延伸到状态栏下方（由页面顶部的占位View空出状态栏高度）
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The status bar color only applies when the translucent flag is cleared and the window
        // draws system bar backgrounds, so both flag changes come before setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//浅色背景用深色状态栏文字
        }
        // These flags replace any system UI flags set earlier on the decor view.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    //状态栏高度（px）
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height is then reported
        // as 0.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    //屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕真实尺寸（包含导航栏）
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    //通知权限是否开启
    public static boolean getNotiOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    //路径所在存储的可用空间是否足够
    public static boolean isGoodSize(String path) {
        File file = new File(path);
        //路径尚未创建时取已存在的上级目录
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        // Reached when no part of the path exists, for example a relative path whose top folder is
        // missing; the space then counts as not enough.
        if (file == null) {
            return false;
        }
        // The check needs strictly more than 52,428,800 bytes, so exactly 50 MiB fails.
        return file.getUsableSpace() > MIN_FREE_SIZE;
    }

    //通知系统相册刷新单个文件
    public static void notifyRefreshGallery(Context context, String filePath) {
        // Scanning runs in the background with no MIME type and no completion callback, so the
        // caller is not told when the file has been scanned.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    //通知系统相册刷新多个文件
    public static void notifyRefreshGallery(Context context, List<String> filePaths) {
        MediaScannerConnection.scanFile(context, filePaths.toArray(new String[0]), null, null);
    }
}
