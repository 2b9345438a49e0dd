/*
 * Shows the membership agreement page: the shared title bar carries the agreement title, hides its
 * customer-service entry and closes the page from its back control. setStateBar gives the
 * title-bar spacer the status bar height under a translucent status bar.
 */
package com.jx.jzscanner.AppPay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

public class ActivityVipAgreement extends AppCompatActivity {
    private LinearLayout llVipAgreeBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_agreement);
        setStateBar();
        TextView tv_title=findViewById(R.id.tv_common_title);
        tv_title.setText(getResources().getText(R.string.vip_agree_title));
        // tv_common_kefu belongs to the shared title layout and is hidden on this page.
        findViewById(R.id.tv_common_kefu).setVisibility(View.GONE);
        llVipAgreeBack=findViewById(R.id.ll_common_title_back);
        llVipAgreeBack.setOnClickListener(view -> finish());
    }

    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View view=findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height= UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(params);
    }
}
