/*
 * Shows a toast whose custom inflated view holds the message given at construction, in one of two
 * layouts, or a fixed converting layout that ignores the message. Each show call builds a new
 * Toast, so the same UtilsToast can be shown again.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.jzscanner.R;

/***
 * 自定义样式Toast
 */
public class UtilsToast {
    private final Context context;
    private final String message;

    public UtilsToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    //duration为Toast.LENGTH_SHORT或Toast.LENGTH_LONG，gravity为显示位置
    public void show(int duration, int gravity) {
        show(duration, gravity, false);
    }

    //isPdfStyle为true时使用PDF转换页面的提示样式
    public void show(int duration, int gravity, boolean isPdfStyle) {
        View view;
        if (isPdfStyle) {
            // The two layouts use different text view ids, and each id must exist in its own
            // layout.
            view = LayoutInflater.from(context).inflate(R.layout.pdf_toast_layout, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.activity_toast, null);
            ((TextView) view.findViewById(R.id.tv_notify_content)).setText(message);
        }
        makeToast(view, duration, gravity);
    }

    //正在转换中的固定样式提示，不使用message
    public void showDiy(int duration, int gravity) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_changing, null);
        makeToast(view, duration, gravity);
    }

    private void makeToast(View view, int duration, int gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        //底部显示时留出与系统Toast相近的距离
        int yOffset = gravity == Gravity.BOTTOM ? (int) (64 * context.getResources().getDisplayMetrics().density) : 0;
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
    }
}
