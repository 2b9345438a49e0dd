/*
 * Wraps an AlertDialog with a custom layout that holds a title, an input box and two buttons.
 * create builds the dialog and wires both buttons to the listener, so setBtnOnclickListen must be
 * called before any button is tapped. create must also run before show, setCanceledOnTouchOutside
 * or setCancelable, because these use the dialog and input box that create builds. Each create
 * call replaces the stored dialog and input box.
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
import androidx.appcompat.widget.AppCompatEditText;

import com.jx.jzscanner.R;

/***
 * 自定义标题、输入框加左右两个按钮Dialog（新建、重命名文件夹）
 */
public class UtilThreeStyleDialog {
    private final Activity activity;
    private BtnOnclickListen listen;
    private AlertDialog coverDialog;
    private AppCompatEditText editText;

    //接口回调
    public interface BtnOnclickListen {
        //左侧按钮
        void leftBtn();
        //右侧按钮，返回输入框内容
        void rightBtn(String value);
    }

    public UtilThreeStyleDialog(Activity activity) {
        this.activity = activity;
    }

    public void setBtnOnclickListen(BtnOnclickListen btnOnclickListen) {
        this.listen = btnOnclickListen;
    }

    public void create(String title, String hint, String leftBtnName, String rightBtnName) {
        coverDialog = new AlertDialog.Builder(activity).create();
        // The view is inflated with a null parent and handed to the dialog. The layout params from
        // the XML root are therefore not applied, and the dialog width is set later in show.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_common_three, null);
        coverDialog.setView(view);

        //标题
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title_threeStyle);
        titleView.setText(title);

        //输入框提示语
        editText = (AppCompatEditText) view.findViewById(R.id.dialog_edit_threeStyle);
        editText.setHint(hint);

        //左侧按钮
        Button leftBtn = (Button) view.findViewById(R.id.dialog_leftBtn_threeStyle);
        leftBtn.setText(leftBtnName);

        //右侧按钮
        Button rightBtn = (Button) view.findViewById(R.id.dialog_rightBtn_threeStyle);
        rightBtn.setText(rightBtnName);

        //回调点击事件，弹窗由监听方关闭
        leftBtn.setOnClickListener(v -> {
            listen.leftBtn();
        });
        rightBtn.setOnClickListener(v -> {
            // When getText returns null, "" is passed instead, so rightBtn never receives null.
            listen.rightBtn(editText.getText() == null ? "" : editText.getText().toString());
        });
    }

    //显示弹窗，输入框填入默认内容并全选
    public void show(String value) {
        // Because the default text is fully selected, typing replaces it at once.
        editText.setText(value);
        editText.selectAll();
        coverDialog.show();
        // The window is styled after show(), once the dialog has been shown.
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);//设置在屏幕的显示位置
        layoutParams.x = 0;//设置x留白
        layoutParams.y = 0;//设置y留白

        // For example, a 1080 px wide screen gives an 843 px wide dialog.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);//按屏幕宽度计算弹窗宽度
        layoutParams.width = width;
        window.setAttributes(layoutParams);
    }

    //隐藏弹窗
    public void hide() {
        if (coverDialog != null) {
            // hide keeps the dialog so it can be shown again; finish dismisses it instead.
            coverDialog.hide();
        }
    }

    //关闭弹窗；之后仍可再次show（页面onStop时关闭，返回后会再次使用）
    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
        }
    }

    //设置触摸外部是否消失
    public void setCanceledOnTouchOutside(boolean isOutSide) {
        coverDialog.setCanceledOnTouchOutside(isOutSide);
    }

    //设置点击返回按钮是否取消
    public void setCancelable(boolean isCancelable) {
        coverDialog.setCancelable(isCancelable);
    }
}
