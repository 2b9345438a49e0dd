/*
 * Returns true for any non-null string of length at least 1, including " ".
 */
package com.jx.jzscanner.Utils;

/***
 * 字符串工具类
 */
public class UtilsString {

    //不为null且长度大于0
    public static boolean isNotEmptyString(String str) {
        return str != null && str.length() > 0;
    }
}
