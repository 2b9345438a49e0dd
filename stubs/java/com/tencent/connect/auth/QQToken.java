// Stand-in for the QQ SDK's com.tencent.connect.auth.QQToken: the app id, open id and access token of a QQ session.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;
    private long expireTime;

    public QQToken(String appId) {
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    //有token、openid且未过期
    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expireTime;
    }
}
