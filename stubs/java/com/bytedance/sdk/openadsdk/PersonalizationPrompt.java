// Stand-in for the ad SDK's "why am I seeing this ad" prompt (com.bytedance.sdk.openadsdk.PersonalizationPrompt).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private String name;

    public String getName() {
        return name;
    }
}
