/*
 * Static helpers that read the app's own package data from PackageManager: the version name, the
 * version code, and a channel string from manifest meta-data. Each one catches
 * NameNotFoundException, prints it, and returns null or 0 instead of throwing.
 */
package com.jx.jzscanner.Productservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取本地的版本和渠道信息，取不到时返回null
 */
public class UtilSetParam {

    //版本名，取自清单的versionName
    public static String GetLocalVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //版本号，取自清单的versionCode
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On failure the method returns 0, which is the value callers get when the lookup
            // fails.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //渠道名，取自清单<meta-data android:name="UMENG_CHANNEL">
    public static String GetLocalChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and that case returns null
            // instead of throwing. getString also returns null when the key is missing or its
            // value is not a string.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
