// Stand-in for the upgrade SDK (com.tencent.bugly.beta.Beta). There is no upgrade service here: a
// check never finds a new version and tells upgradeStateListener so (onUpgradeNoVersion), and there
// is no upgrade info.
package com.tencent.bugly.beta;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay = 3 * 1000;
    public static File storageDir;
    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;
    public static String strUpgradeDialogInstallBtn;
    public static String strUpgradeDialogCancelBtn;
    public static UpgradeStateListener upgradeStateListener;

    /** Called by Bugly.init: after initDelay, runs the automatic check if autoCheckUpgrade is set. */
    public static void startUpgradeModule() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoCheckUpgrade) {
                    check(false);
                }
            }
        }, initDelay);
    }

    /** A check the user asked for. */
    public static void checkUpgrade() {
        check(true);
    }

    private static void check(boolean isManual) {
        if (upgradeStateListener != null) {
            upgradeStateListener.onUpgradeNoVersion(isManual);
        }
    }

    /** The upgrade found by the last check: never any here. */
    public static UpgradeInfo getAppUpgradeInfo() {
        return null;
    }
}
