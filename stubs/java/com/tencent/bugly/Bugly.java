// Stand-in for the crash-report and upgrade SDK's entry point (com.tencent.bugly.Bugly). No reports
// are sent (no service here): init records the settings and, as the upgrade module would, starts it
// with Beta's settings; its check finds no upgrade.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    static Context applicationContext;
    static String appId;
    static boolean debug;
    static BuglyStrategy strategy;

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        Bugly.strategy = strategy;
        if (Beta.autoInit) {
            Beta.startUpgradeModule();
        }
    }
}
