/*
 * Returns true on API level 29 (Android 10) and above.
 */
package com.jx.jzscanner.Utils;

import android.os.Build;

/***
 * 系统版本判断
 */
public class UtilsVersion {

    //Android 10（Q）及以上
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
