/*
 * Wraps an AlertDialog that shows a permission prompt with a logo, title and content near the top
 * of the screen. create must run before show, setCanceledOnTouchOutside or setCancelable, because
 * those use the dialog without a null check. hide and finish tolerate a missing dialog. finish
 * drops the reference, so the dialog has to be built again with create before it can be shown.
 */
package com.jx.jzscanner.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzscanner.R;

/***
 * 一键权限开启弹窗
 */
 public class PermissionFloatDialog {

    private final Activity activity;
    private AlertDialog floatDialog;

    public PermissionFloatDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * PermissionLogo is a drawable resource id, applied as the image's background rather than its
     * source. The layout is inflated with no parent.
     */
    public void create(int PermissionLogo,String Content,String Title) {
        floatDialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_common_permission, null);
        floatDialog.setView(view);

        // 一键权限开启Logo
        ImageView PermissionLogoViews = view.findViewById(R.id.iv_permission_logo);
        PermissionLogoViews.setBackgroundResource(PermissionLogo);

        // 一键权限开启标题
        TextView LogoTitle = view.findViewById(R.id.tv_permission_title);
        LogoTitle.setText(Title);

        TextView LogoContent = view.findViewById(R.id.tv_permission_content);
        LogoContent.setText(Content);
    }

    public void show() {
        floatDialog.show();
        // The window is fetched and styled only after show, once the dialog is displayed.
        Window window = floatDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景

        window.setGravity(Gravity.TOP);//设置在屏幕的显示位置

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;//设置x留白
        // With TOP gravity, y pushes the dialog 50 pixels down from the top edge.
        layoutParams.y = 50;//设置y留白

        // Divides the screen width by 1.05, which is about 95 percent. A 1080-pixel screen gives
        // 1028.57, truncated to 1028.
        int width= (int) (activity.getResources().getDisplayMetrics().widthPixels/1.05);//按屏幕宽度计算弹窗宽度
        layoutParams.width=width;
        window.setAttributes(layoutParams);
    }

    public void hide() {
        if (floatDialog != null) {
            // hide keeps the dialog object, so show can display it again without create.
            floatDialog.hide();
        }
    }

    public void finish() {
        if (floatDialog != null) {
            floatDialog.dismiss();
            floatDialog = null;
        }
    }

    public void setCanceledOnTouchOutside(boolean isOutSide) {
        floatDialog.setCanceledOnTouchOutside(isOutSide);
    }

    public void setCancelable(boolean isCancelable) {
        floatDialog.setCancelable(isCancelable);
    }
}
