// Stand-in for the ad SDK's dislike data of an ad (com.bytedance.sdk.openadsdk.DislikeInfo).
package com.bytedance.sdk.openadsdk;

public class DislikeInfo {
    private PersonalizationPrompt personalizationPrompt;

    /** Null when the ad has no "why am I seeing this" prompt. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
