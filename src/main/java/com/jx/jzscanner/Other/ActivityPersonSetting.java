/*
 * Settings screen that opens the scan and PDF settings screens and offers logout. The logout
 * button is shown only when the user info holds a user id. Pressing it sets the login state on the
 * shared FragmentPersion view model to false, shows a toast and closes the screen. Because the
 * status bar is made translucent, a filler view at the top is sized to the status bar height.
 */
package com.jx.jzscanner.Other;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.Fragment.FragmentPersion;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

public class ActivityPersonSetting extends AppCompatActivity {
    private final static String TAG = "ActivityPersonSetting";

    ImageView iv_personal_setting_close;
    Button btn_exit_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);

        setStateBar();

        bindView();

        // A null u_id is treated as logged out, so the button is removed from the layout instead
        // of being wired.
        if (BeanUserInfo.getInstance().getU_id() == null) {
            btn_exit_login.setVisibility(View.GONE);
        } else {
            btn_exit_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logout here consists only of setting the view model's login flag to false.
                    FragmentPersion.mineViewModel.setIsLogin(false);

                    new UtilsToast(ActivityPersonSetting.this, "退出登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER, false);

                    finish();

                }
            });
        }

        iv_personal_setting_close.setOnClickListener((View v) -> {
            finish();
        });

        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityPersonSetting.this, ActivityScanSetting.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityPersonSetting.this, ActivityPdfSetting.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 设置状态栏
     */
    private void setStateBar() {
        //设置状态栏透明
        UtilsSystem.setTranslucentStatus(this);
        //填充状态栏高度
        View v_view = findViewById(R.id.v_personal_setting_view);
        // With a translucent status bar the layout draws underneath it, so this view's height is
        // set to the status bar height to push the content below it.
        ViewGroup.LayoutParams layoutParams = v_view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        v_view.setLayoutParams(layoutParams);
    }

    /**
     * 初始化组件
     */
    private void bindView() {
        iv_personal_setting_close = findViewById(R.id.iv_personal_setting_close);
        btn_exit_login = findViewById(R.id.btn_exit_login);
    }


}
