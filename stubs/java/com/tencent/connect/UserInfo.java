// Stand-in for the QQ SDK's com.tencent.connect.UserInfo: asks QQ for the user's nickname and avatar.
// QQ is not installed here, so no session can exist: the listener gets its error callback.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(-1, "not logged in", "QQ is not installed"));
        }
    }
}
