/*
 * Builds request parameters for the server, namely random nonce strings and MD5 signatures.
 * mapToMD5 joins the parameters in sorted key order, appends the shared key from BeanServerInfo
 * and hashes the result with stringToMD5.
 */
package com.jx.jzscanner.Utils;

import com.jx.jzscanner.Login.BeanServerInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/***
 * 接口参数工具类：随机串、MD5签名
 */
public class UtilsUrlParam {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    //指定长度的随机字母数字串（nonce_str）
    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits; a length of 0
            // gives "".
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    //32位小写MD5
    public static String stringToMD5(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff maps a negative byte to 0–255, so each byte prints as exactly
                // two hex digits (for example -1 prints as "ff"), giving 32 characters for the
                // 16-byte digest.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 参数按键名字母顺序拼成 "a=1&b=2"，再加 "&key=密钥" 后取MD5，作为sign参数
     */
    public static String mapToMD5(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order puts uppercase keys before lowercase ones.
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(key).append("=").append(params.get(key));
        }
        // For {"b":"2","a":"1"} and key K, the hashed string is "a=1&b=2&key=K"; values are not
        // URL-encoded, and an empty map hashes "&key=K".
        builder.append("&key=").append(BeanServerInfo.getInstance().getKey());
        return stringToMD5(builder.toString());
    }
}
