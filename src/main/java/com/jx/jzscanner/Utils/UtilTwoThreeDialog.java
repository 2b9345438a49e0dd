/*
 * Builds a centered dialog from the dialog_preserve layout with left, middle and right buttons.
 * Each button passes its click to the BtnOnclickListen set through setBtnOnclickListen. It uses
 * the platform android.app.AlertDialog, while the other dialog helpers use the AppCompat one. The
 * listener is read when a button is clicked, not in create, so it may be set before or after
 * create but must be set before any press.
 */
package com.jx.jzscanner.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jx.jzscanner.R;

/***
 * 两个或三个按钮样式Dialog工具类（自定义）
 */

public class UtilTwoThreeDialog {

    private final Activity activity;
    /**
     * Left null until setBtnOnclickListen is called. A click with no listener set throws a
     * NullPointerException.
     */
    private BtnOnclickListen listen;
    private AlertDialog dialog;

    //接口回调
    public interface BtnOnclickListen {
        //左侧按钮
        void leftBtn();
        //中间按钮
        void middleBtn();
        //右侧按钮
        void rightBtn();
    }

    public void setBtnOnclickListen(BtnOnclickListen btnOnclickListen) {
        this.listen = btnOnclickListen;
    }


    public UtilTwoThreeDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each of the three labels is set from its argument. Nothing here hides a button.
     */
    public void create(String leftBtnName, String middleBtnName, String rightBtnName) {

        dialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_preserve, null);
        dialog.setView(view);

        //左侧按钮
        Button leftBtn = (Button) view.findViewById(R.id.dialog_leftBtn_twothree);
        leftBtn.setText(leftBtnName);

        //中间按钮
        Button middleBtn = (Button) view.findViewById(R.id.dialog_middleBtn_twothree);
        middleBtn.setText(middleBtnName);

        //右侧按钮
        Button rightBtn = (Button) view.findViewById(R.id.dialog_rightBtn_twothree);
        rightBtn.setText(rightBtnName);

        //回调点击事件（左边）
        leftBtn.setOnClickListener(view1 -> {
            // Clicks do not close the dialog, so the listener must call hide or finish itself.
            listen.leftBtn();
        });
        //回调点击事件（中间）
        middleBtn.setOnClickListener(view1 -> {
            listen.middleBtn();
        });

        //回调点击事件（右边）
        rightBtn.setOnClickListener(view1 -> {
            listen.rightBtn();
        });

    }

    public void show(){
        dialog.show();
        Window window=dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);//设置在屏幕的显示位置
        layoutParams.x = 0;//设置x留白
        layoutParams.y = 0;//设置y留白

        // Divides the screen width by 1.28, so a 1080-pixel screen gives 843.
        int width= (int) (activity.getResources().getDisplayMetrics().widthPixels/1.28);//按屏幕宽度计算弹窗宽度
        layoutParams.width=width;
        window.setAttributes(layoutParams);
    }

    //隐藏弹出窗
    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }
    //关闭弹窗
    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference means show and the setters need a new create afterwards.
            dialog = null;
        }
    }

    //设置触摸外部是否消失
    public void setCanceledOnTouchOutside(boolean isOutSide) {
        dialog.setCanceledOnTouchOutside(isOutSide);
    }

    //设置点击返回按钮是否取消
    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }
}
