/*
 * Builds a centered AlertDialog with a title, a message and one button whose click goes to a
 * CenterOneClickListen callback. create inflates the layout and wires the button, and show then
 * displays the dialog and sizes its window. hide, finish and the cancel setters all act on the
 * same held dialog. A click does not close the dialog by itself, so the callback has to call hide
 * or finish if it should close.
 */
package com.jx.jzscanner.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzscanner.R;

/***
 * 自定义单行单选按钮居中显示Dialog
 */
public class UtilOneStyleDialog {
    private final Activity activity;
    private AlertDialog coverDialog;

    //接口回调
    public interface CenterOneClickListen {
        void centerBtn();
    }

    public UtilOneStyleDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The lambda captures onclickListen. A null listener fails only when the button is clicked,
     * not here.
     */
    public void create(String title, String content, String btnName, CenterOneClickListen onclickListen) {
        coverDialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_common_one, null);
        coverDialog.setView(view);

        //标题
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title_oneStyle);
        titleView.setText(title);

        //提示语
        TextView contenteView = (TextView) view.findViewById(R.id.dialog_content_oneStyle);
        contenteView.setText(content);

        //文字按钮
        Button btn = (Button) view.findViewById(R.id.dialog_btn_oneStyle);
        btn.setText(btnName);

        //回调监听
        btn.setOnClickListener(v -> {
            onclickListen.centerBtn();
        });

    }

    public void show() {
        coverDialog.show();
        // Window styling is applied after show, once the dialog is displayed.
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);//设置在屏幕的显示位置
        layoutParams.x = 0;//设置x留白
        layoutParams.y = 0;//设置y留白

        // Divides the screen width by 1.28, which is about 78 percent. A 1080-pixel screen gives
        // 843.75, truncated to 843.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);//按屏幕宽度计算弹窗宽度
        layoutParams.width = width;
        window.setAttributes(layoutParams);
    }

    //隐藏弹窗
    public void hide() {
        if (coverDialog != null) {
            coverDialog.hide();
        }
    }

    //关闭弹窗
    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
            // After this, show and the two setters would throw until create is called again.
            coverDialog = null;
        }
    }

    //设置触摸外部是否消失
    public void setCanceledOnTouchOutside(boolean isOutSide) {
        // Needs create to have run first, since the dialog is used without a null check.
        coverDialog.setCanceledOnTouchOutside(isOutSide);
    }

    //设置点击返回按钮是否取消
    public void setCancelable(boolean isCancelable) {
        coverDialog.setCancelable(isCancelable);
    }
}
