// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPI (the app's link to WeChat).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    //把请求交给微信，成功交出时返回true
    boolean sendReq(BaseReq req);

    //把微信返回的intent交给handler，不是微信的返回时返回false
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
