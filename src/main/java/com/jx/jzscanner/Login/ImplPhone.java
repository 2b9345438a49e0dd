/*
 * Phone-number login that maps each ILogin call to a MyOkhttp request on a fixed base URL with
 * phone-specific endpoints. Only the user-data endpoint is shared with the email login.
 */
package com.jx.jzscanner.Login;

import java.util.HashMap;

/**
 * 手机号登录：验证码以短信发到手机，确认验证码的返回数据由MyOkhttp存入BeanUserInfo
 */
public class ImplPhone implements ILogin {
    private static final String UrlBase = "https://app.scanner-vendor.example";

    @Override
    public void SentCode(HashMap<String, String> UrlPara) {
        // Parameters go through as given; this class adds none.
        MyOkhttp.SentHttpData(UrlPara, "/Index/WapAppUser/PhoneCode", UrlBase);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara) {
        MyOkhttp.SentHttpData(UrlPara, "/Index/WapAppUser/PhoneLogin", UrlBase);
    }

    @Override
    public void GetUserData(String UrlPara, boolean b) {
        MyOkhttp.SentDataUser(UrlPara, b, "/Index/WapAppUser/GetAppUserData", UrlBase);
    }
}
