/*
 * Email login that forwards each ILogin call to MyOkhttp with a fixed base URL and an
 * email-specific endpoint. The flag of GetUserData is passed through unchanged.
 */
package com.jx.jzscanner.Login;

import java.util.HashMap;

/**
 * 邮箱登录：验证码发到邮箱，确认验证码的返回数据由MyOkhttp存入BeanUserInfo
 */
public class ImplEmail implements ILogin {
    private static final String UrlBase = "https://app.scanner-vendor.example";

    @Override
    public void SentCode(HashMap<String, String> UrlPara) {
        // The caller builds the parameter map; nothing is added here.
        MyOkhttp.SentHttpData(UrlPara, "/Index/WapAppUser/EmailCode", UrlBase);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara) {
        MyOkhttp.SentHttpData(UrlPara, "/Index/WapAppUser/EmailLogin", UrlBase);
    }

    @Override
    public void GetUserData(String UrlPara, boolean b) {
        MyOkhttp.SentDataUser(UrlPara, b, "/Index/WapAppUser/GetAppUserData", UrlBase);
    }
}
