/*
 * Lazily created singleton that supplies the signing key and a version string, which is built once
 * from the channel and version names and cached afterwards.
 */
package com.jx.jzscanner.Login;

import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.UtilSetParam;

/**
 * 与服务器通信用到的信息：签名密钥和版本信息
 */
public class BeanServerInfo {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile BeanServerInfo INSTANCE;
    private final String key = "YOUR_SERVER_KEY";//签名密钥，只参与sign的计算，不发送
    private String version_information;//版本信息

    private BeanServerInfo() {
    }

    public static BeanServerInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (BeanServerInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BeanServerInfo();
                }
            }
        }
        return INSTANCE;
    }

    public String getKey() {
        return key;
    }

    //渠道_版本号，例如 official_1.0.0
    public String getVersion_information() {
        // Computed on the first call, which needs MyApplication.getInstance() to be ready. Later
        // calls return the cached string.
        if (version_information == null) {
            MyApplication context = MyApplication.getInstance();
            version_information = UtilSetParam.GetLocalChannelName(context) + "_" + UtilSetParam.GetLocalVersionName(context);
        }
        return version_information;
    }
}
