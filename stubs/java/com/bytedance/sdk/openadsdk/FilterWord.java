// Stand-in for the ad SDK's dislike reason (com.bytedance.sdk.openadsdk.FilterWord).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String id, String name, boolean isSelected) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
