package com.jx.jzscanner.UI;

import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * A dislike reason written by the app itself (id, shown name, selected), listed by DislikeDialog.
 */
public class CustomFilterWord extends FilterWord {

    public CustomFilterWord(String id, String name, boolean isSelected) {
        super(id, name, isSelected);
    }
}
