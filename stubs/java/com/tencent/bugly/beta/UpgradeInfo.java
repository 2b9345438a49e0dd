// Stand-in for the upgrade SDK's description of a new version (com.tencent.bugly.beta.UpgradeInfo).
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
    public int versionCode;
    public long publishTime;
    public String newFeature;
}
