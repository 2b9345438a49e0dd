/*
 * Shows the tutorial page on setting the page size, from fg_tutorial_two, under the shared title
 * bar. The bar switches to a centered title and hides the customer-service link. Its back link
 * finishes the host activity, which closes the page and returns to the list. The context field is
 * set either by the constructor or by onAttach, and setStateBar reads it while the view is built.
 */
package com.jx.jzscanner.Other.UsingTutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

public class FragmentTutorialTwo extends Fragment {
    private View rootView;
    private Context context;
    private LinearLayout llBack;

    /**
     * Needed so the framework can re-create the fragment; the context then comes from onAttach.
     */
    public FragmentTutorialTwo() {
    }

    public FragmentTutorialTwo(Context mContext) {
        context = mContext;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_tutorial_two, container, false);

        // Called after inflation because it looks up the placeholder in rootView.
        setStateBar();

        TextView titles = rootView.findViewById(R.id.tv_common_title);
        // The layout's left-aligned title is hidden in favour of the centered one.
        titles.setVisibility(View.GONE);

        TextView centerTitle = rootView.findViewById(R.id.tv_common_center_title);
        centerTitle.setVisibility(View.VISIBLE);

        centerTitle.setText("页面大小尺寸如何设置");

        TextView kefu = rootView.findViewById(R.id.tv_common_kefu);
        kefu.setVisibility(View.GONE);

        llBack = rootView.findViewById(R.id.ll_common_title_back);
        // Finishes the whole activity, since that activity hosts only this fragment.
        llBack.setOnClickListener(v -> {
            requireActivity().finish();
        });
        return rootView;
    }

    /**
     * Makes the status bar translucent and sizes the placeholder to the status bar height, using
     * the activity it is attached to.
     */
    private void setStateBar(){
        UtilsSystem.setTranslucentStatus(getActivity());
        final View statusBarView = rootView.findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams viewLayoutParams = statusBarView.getLayoutParams();
        viewLayoutParams.height = UtilsSystem.getStatusHeight(context);
        statusBarView.setLayoutParams(viewLayoutParams);
    }
}
