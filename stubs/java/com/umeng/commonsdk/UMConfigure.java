// Stand-in for the analytics SDK's setup (com.umeng.commonsdk.UMConfigure): there is no analytics
// service here, so it accepts the settings and records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        // nothing is recorded
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // nothing is recorded
    }

    public static void setLogEnabled(boolean enabled) {
        // nothing is logged
    }

    public static void setProcessEvent(boolean enabled) {
        // nothing is recorded
    }
}
