// Stand-in for the crash-report SDK's settings (com.tencent.bugly.BuglyStrategy): holds what the app sets.
package com.tencent.bugly;

public class BuglyStrategy {
    private String appChannel;
    private String appVersion;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }
}
