/*
 * Passes warn, debug, info, error and verbose messages to android.util.Log only when
 * BuildConfig.isDebug is true. Builds with the flag false print nothing through these methods.
 */
package com.jx.jzscanner.Utils;

import android.util.Log;

import com.jx.jzscanner.BuildConfig;

//  打印统一处理简易工具类
public class UtilLog {

    /**
     * 判断是否为debug包, 如果为true，则打印log。
     * 需要在gradle中添加：buildConfigField("boolean", "isDebug", "true")
     */

    public static void warn(String TAG, String msg) {
        if (BuildConfig.isDebug)
            Log.w(TAG, msg);
    }

    public static void debug(String TAG, String msg) {
        if (BuildConfig.isDebug)
            Log.d(TAG, msg);
    }

    public static void info(String TAG, String msg) {
        if (BuildConfig.isDebug)
            Log.i(TAG, msg);
    }

    public static void error(String TAG, String msg) {
        if (BuildConfig.isDebug)
            Log.e(TAG, msg);
    }

    public static void verbose(String TAG, String msg) {
        if (BuildConfig.isDebug)
            Log.v(TAG, msg);
    }
}
