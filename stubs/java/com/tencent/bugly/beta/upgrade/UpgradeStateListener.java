// Stand-in for the upgrade SDK's check/download state callback (com.tencent.bugly.beta.upgrade.UpgradeStateListener).
// The flag tells whether the user started the check.
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgradeFailed(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);

    void onUpgrading(boolean isManual);

    void onDownloadCompleted(boolean isManual);
}
