/*
 * Shows the operation manual in a fragment. The view is inflated, the title bar is padded to the
 * status bar height, a centred title is shown, and the back action finishes the host activity. The
 * container, loading overlay, no-network overlay, retry icon and URL are then handed to
 * UtilsWebPage.load, and the returned WebView is kept. onDestroyView detaches that WebView and
 * destroys it. The context comes from the constructor, or from onAttach when the no-argument
 * constructor was used.
 */
package com.jx.jzscanner.Other.UsingTutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsWebPage;

/**
 * Operation manual page, shown by ActivityTutorialContent at position 0. The manual is a web page:
 * a loading overlay shows while it loads, and on a network error a no-network overlay whose icon
 * loads it again.
 */
public class FragmentOperationManual extends Fragment {
    private static final String MANUAL_URL = "https://www.vendor.example/appManual";
    private View rootView;
    private Context context;
    private WebView webView;

    /**
     * The no-argument constructor lets the framework re-create the fragment; context is then
     * filled in by onAttach.
     */
    public FragmentOperationManual() {
    }

    public FragmentOperationManual(Context mContext) {
        context = mContext;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // The attach context is used only when no context came through the constructor, so a
        // context passed in takes priority.
        if (context == null) {
            context = ctx;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_operation_manual, container, false);

        // This must run after rootView is inflated, because setStateBar looks up the title
        // placeholder inside it.
        setStateBar();

        TextView titles = rootView.findViewById(R.id.tv_common_title);
        titles.setVisibility(View.GONE);

        TextView centerTitle = rootView.findViewById(R.id.tv_common_center_title);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("操作手册");

        TextView kefu = rootView.findViewById(R.id.tv_common_kefu);
        kefu.setVisibility(View.GONE);

        LinearLayout llBack = rootView.findViewById(R.id.ll_common_title_back);
        llBack.setOnClickListener(v -> {
            requireActivity().finish();
        });

        // The returned WebView is kept so that onDestroyView can detach and destroy it.
        webView = UtilsWebPage.load(context, rootView.findViewById(R.id.ll_operation_manual),
                rootView.findViewById(R.id.operation_manual_loading), rootView.findViewById(R.id.operation_manual_no_internet),
                rootView.findViewById(R.id.operation_manual_no_net_icon), MANUAL_URL);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    /**
     * Makes the status bar translucent and sets the title placeholder's height to the status bar
     * height, so the content below starts under the status bar.
     */
    private void setStateBar(){
        UtilsSystem.setTranslucentStatus(getActivity());
        final View statusBarView = rootView.findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams viewLayoutParams = statusBarView.getLayoutParams();
        viewLayoutParams.height = UtilsSystem.getStatusHeight(context);
        statusBarView.setLayoutParams(viewLayoutParams);
    }
}
