// Stand-in for the ad SDK's privacy switches (com.bytedance.sdk.openadsdk.TTCustomController): the
// app overrides the answers it wants to change.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    /** Whether the SDK may write to external storage. */
    public boolean isCanUseWriteExternal() {
        return true;
    }
}
