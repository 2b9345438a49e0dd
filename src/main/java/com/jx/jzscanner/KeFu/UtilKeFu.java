package com.jx.jzscanner.KeFu;

import com.jx.jzscanner.Utils.UtilsUrlParam;

/**
 * 在线客服链接
 */
public class UtilKeFu {

    /**
     * 链接为 UrlBase + UrlPart + "?" + 参数 + "&sign=" + MD5(参数 + "&key=" + key)，与MyOkhttp的签名相同，
     * key只参与签名，不出现在链接中
     */
    public String getKeFuLink(String UrlBase, String UrlPart, String param, String key) {
        String sign = UtilsUrlParam.stringToMD5(param + "&key=" + key);
        return UrlBase + UrlPart + "?" + param + "&sign=" + sign;
    }
}
