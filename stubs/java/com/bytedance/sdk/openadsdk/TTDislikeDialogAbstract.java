// Stand-in for the ad SDK's base of custom dislike dialogs (com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract):
// a Dialog showing the subclass's layout at the subclass's size.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && getWindow() != null) {
            getWindow().setLayout(params.width, params.height);
        }
    }

    public abstract int getLayoutId();

    /** Null keeps the dialog's default size. */
    public abstract ViewGroup.LayoutParams getLayoutParams();

    /** Ids of the TTDislikeListView lists in the layout. */
    public abstract int[] getTTDislikeListViewIds();

    /**
     * Opens the SDK's page about personalised ads. That page belongs to the ad service, which is
     * not here, so the dialog just closes as it would when leaving for the page.
     */
    public void startPersonalizePromptActivity() {
        dismiss();
    }
}
