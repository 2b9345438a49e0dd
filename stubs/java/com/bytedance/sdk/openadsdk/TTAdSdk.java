// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): the ad service is not
// part of this build. Init succeeds at once and keeps the config; every ad the manager's loaders are
// asked for answers "no ad" through the listener's error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        adManager = new TTAdManager();
        if (callback != null) {
            callback.success();
        }
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return adManager;
    }

    /** Replaces the fields the new config carries (only data is ever updated). */
    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config == null) {
            config = adConfig;
        } else if (adConfig != null) {
            config.data = adConfig.data;
        }
    }
}
