/*
 * Holds the app's WeChat API object, which initWx registers, and starts a login by sending an
 * authorization request that WXEntryActivity answers. initWx must run before longWx, which uses
 * both mWxApi and the context stored for its toast.
 */
package com.jx.jzscanner.wxapi;

import android.content.Context;

import com.jx.jzscanner.Utils.UtilsToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：MyApplication.init()时注册应用，登录时向微信请求授权，授权结果由WXEntryActivity接收
 */
public class WxLogin {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI mWxApi;
    private static Context mContext;

    public static void initWx(Context context) {
        mContext = context;
        mWxApi = WXAPIFactory.createWXAPI(context, APP_ID);
        mWxApi.registerApp(APP_ID);
    }

    //请求微信授权，请求已交给微信时返回true
    public static boolean longWx() {
        if (!mWxApi.isWXAppInstalled()) {
            new UtilsToast(mContext, "您还未安装微信客户端").show(0, 17);
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        // sendReq's result is returned as it is; the authorization result itself arrives later in
        // WXEntryActivity.onResp.
        return mWxApi.sendReq(req);
    }
}
