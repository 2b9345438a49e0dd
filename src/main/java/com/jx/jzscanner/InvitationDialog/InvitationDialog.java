/*
 * Shows a single, non-cancelable rating prompt on top of whichever activity TopActivityManager
 * reports as current, and records the user's choice in the local database. showDialog keeps a
 * dialog that is already showing on that same activity; otherwise it dismisses it and builds a new
 * one. Both buttons clear the application's isClickSth flag and reset the stored open count to
 * zero. They end with release, which drops the dialog and the singleton, so the next getInstance
 * builds a fresh object.
 */
package com.jx.jzscanner.InvitationDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsToast;

import java.util.Date;

public class InvitationDialog {
    private AlertDialog invitationDialog;
    private Button btnInvitation, btnCancel;

    private static InvitationDialog instance;

    /**
     * Double-checked lazy creation; because release sets instance back to null, the next call
     * after a button press returns a new object.
     */
    public static InvitationDialog getInstance() {
        if (instance == null) {
            synchronized (InvitationDialog.class) {
                if (instance == null) {
                    instance = new InvitationDialog();
                }
            }
        }
        return instance;
    }

    private InvitationDialog() {

    }

    public void showDialog() {
        if (invitationDialog != null && invitationDialog.isShowing()) {
            //判断是否在同一页面，若不是，关闭dialog
            if (wrapsContext(invitationDialog.getContext(), TopActivityManager.getInstance().getCurrentActivity())) {
                return;
            } else {
                dismiss();
            }
        }
        invitationDialog = new AlertDialog.Builder(TopActivityManager.getInstance().getCurrentActivity()).create();
        // show runs before setContentView because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        invitationDialog.show();
        View view = LayoutInflater.from(TopActivityManager.getInstance().getCurrentActivity()).inflate(R.layout.dialog_please, null);
        invitationDialog.setContentView(view);
        invitationDialog.setCancelable(false);
        Window window = invitationDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        DisplayMetrics dm = TopActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics();
        // Dialog width is the screen width divided by 1.28, about 78 percent: on a 1080-pixel-wide
        // screen, 1080 / 1.28 = 843.75, truncated to 843.
        wl.width = (int) (dm.widthPixels / 1.28);
        window.setAttributes(wl);
        window.setDimAmount(0.1f);
        invitationDialog.show();

        btnInvitation = view.findViewById(R.id.btn_please_ok);
        btnCancel = view.findViewById(R.id.btn_please_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitationDialog.dismiss();
                MyApplication.getInstance().isClickSth = false;
                DemoDatabase database = DemoDatabase.getDatabase(TopActivityManager.getInstance().getCurrentActivity());
                // Declining still resets the open count to zero but leaves the evaluation flag
                // untouched.
                database.userDataDao().updateOpenTimes(0);
                release();
            }
        });

        btnInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().isClickSth = false;
                DemoDatabase database = DemoDatabase.getDatabase(TopActivityManager.getInstance().getCurrentActivity());
                // The evaluation flag and time are stored before the store is opened, so they are
                // saved even when no app can handle the intent.
                database.userDataDao().updateEvaluation(true);
                database.userDataDao().updateOpenTimes(0);
                database.userDataDao().updateEvaluationTime(new Date());
                try {
                    Uri uri = Uri.parse("market://details?id=" + TopActivityManager.getInstance().getCurrentActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TopActivityManager.getInstance().getCurrentActivity().startActivity(intent);
                    database.userDataDao().updateEvaluation(true);
                } catch (Exception e) {
                    // Reached when starting the activity throws, for example when no installed app
                    // handles the store URI; the user gets a centered toast instead.
                    new UtilsToast(TopActivityManager.getInstance().getCurrentActivity(), "您的手机没有安装Android应用市场").show(0, Gravity.CENTER, false);
                    e.printStackTrace();
                }
                release();
            }
        });

    }

    /**
     * Walks the ContextWrapper chain from context through each base context and returns true as
     * soon as one is the same object as target; a non-wrapper that does not match, or a null base,
     * ends the search with false.
     */
    private static boolean wrapsContext(Context context, Object target) {
        while (context != null) {
            if (context == target) {
                return true;
            }
            if (!(context instanceof ContextWrapper)) {
                return false;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    public void dismiss() {
        if (invitationDialog != null && invitationDialog.isShowing()) {
            invitationDialog.dismiss();
        }
    }

    /**
     * Unlike dismiss, this also forgets the dialog and the singleton instance, so both button
     * listeners end the object's life.
     */
    public void release() {
        if (invitationDialog != null) {
            if (invitationDialog.isShowing()) {
                invitationDialog.dismiss();
            }
            invitationDialog = null;
        }
        instance = null;
    }
}
