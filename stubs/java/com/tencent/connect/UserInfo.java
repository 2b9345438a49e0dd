// Stand-in for the QQ SDK's com.tencent.connect.UserInfo: asks QQ for the user's nickname and avatar.
// QQ is not installed here: the listener gets its error callback.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "not logged in", "QQ is not installed"));
    }
}
