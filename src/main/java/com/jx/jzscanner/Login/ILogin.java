/*
 * Declares the three login requests an implementation sends: ask for a code, confirm it, then
 * fetch the user's data.
 */
package com.jx.jzscanner.Login;

import java.util.HashMap;

public interface ILogin {
    void SentCode(final HashMap<String, String> UrlPara);//发送验证码请求
    void ConfirmCode(final HashMap<String, String> UrlPara);//确认验证码http请求
    void GetUserData(final String UrlPara, final boolean b);//确认信息，完善用户信息请求
}
