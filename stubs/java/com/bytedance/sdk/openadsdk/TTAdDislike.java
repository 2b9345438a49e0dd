// Stand-in for the ad SDK's "dislike" feedback (com.bytedance.sdk.openadsdk.TTAdDislike). The app
// implements the callback in two forms (with and without the "enforce" flag); the three-argument
// form hands on to the two-argument one.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        default void onSelected(int position, String value) {
        }

        default void onSelected(int position, String value, boolean enforce) {
            onSelected(position, value);
        }

        /** The user declined to give a reason. */
        default void onRefuse() {
        }
    }
}
