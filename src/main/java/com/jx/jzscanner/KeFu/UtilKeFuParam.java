/*
 * Builds a query string from the user singleton, a 32-character random nonce and the version
 * string.
 */
package com.jx.jzscanner.KeFu;

import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Utils.UtilsUrlParam;

import java.net.URLEncoder;

/**
 * 客服链接的参数：应用名、入口、设备、用户和版本，按参数名排序
 */
public class UtilKeFuParam {

    //appName为应用名，source为打开客服的入口
    public static String getKeFuParam(String appName, String source) {
        BeanUserInfo userInfo = BeanUserInfo.getInstance();
        // A logged-out user has a null u_id, which is sent as an empty value so that "&u_id="
        // stays in the string.
        String u_id = userInfo.getU_id() == null ? "" : userInfo.getU_id();
        // Only appName, source and the version are URL-encoded. The nonce makes every call return
        // a different string.
        return "application=" + URLEncoder.encode(appName) + "&m_id=" + userInfo.getM_id()
                + "&nonce_str=" + UtilsUrlParam.getRandomString(32) + "&source=" + URLEncoder.encode(source)
                + "&u_id=" + u_id + "&version_information=" + URLEncoder.encode(BeanServerInfo.getInstance().getVersion_information());
    }
}
