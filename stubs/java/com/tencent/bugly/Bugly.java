// Stand-in for the crash-report and upgrade SDK's entry point (com.tencent.bugly.Bugly). No reports
// are sent (no service here): init starts the upgrade module with Beta's settings; its check finds
// no upgrade.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        if (Beta.autoInit) {
            Beta.startUpgradeModule();
        }
    }
}
