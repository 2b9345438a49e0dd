/*
 * Reports whether the device has an active network that is connected, returning false when the
 * connectivity service or the active network is missing.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/***
 * 网络状态工具类
 */
public class UtilsNetWork {

    //是否有可用的网络连接
    public static boolean isConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
