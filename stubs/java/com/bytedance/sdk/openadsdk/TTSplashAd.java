// Stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd). The loader never
// delivers one (no ad service); this is the shape the app's splash code is written against.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);
}
