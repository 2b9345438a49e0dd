/*
 * Shows the About Us screen. The title bar is padded for the translucent status bar and has a back
 * action that opens ActivityMain. The text views get clickable spans that open the website, the
 * user agreement and the privacy policy. A copy icon puts a group number on the clipboard.
 */
package com.jx.jzscanner.Other;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

//我的---关于我们 界面
public class ActivityAboutUs extends AppCompatActivity {
    private static final String TAG = "ActivityAboutUs";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setStateBar();//设置顶部状态栏
        LinearLayout ll_title_return = findViewById(R.id.ll_common_title_back);
        TextView tv_title_content = findViewById(R.id.tv_common_title);
        tv_title_content.setText(getResources().getText(R.string.about_us_title));//设置标题文字
        findViewById(R.id.tv_common_kefu).setVisibility(View.GONE); //不显示
        ll_title_return.setOnClickListener(view -> {
            // Back starts ActivityMain rather than only finishing, so the main screen is shown
            // even when this activity was reached another way.
            startActivity(new Intent(ActivityAboutUs.this, ActivityMain.class));
            finish();
        });
        TextView tv_website = findViewById(R.id.tv_mine_official_website);
        tv_website.setText(getWebSpan());//获取官网的超链接
        // The ClickableSpan gets no taps without LinkMovementMethod; the transparent highlight
        // removes the colored background shown on a tap.
        tv_website.setMovementMethod(LinkMovementMethod.getInstance());
        tv_website.setHighlightColor(Color.TRANSPARENT);

        TextView tv_agreement = findViewById(R.id.tv_mine_agreement);
        tv_agreement.setText(getAgreementSpan());//获取隐私协议和用户协议的超链接
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(Color.TRANSPARENT);

        ImageView iv_copy = findViewById(R.id.iv_mine_qq_copy);
        iv_copy.setOnClickListener(v ->{
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Replaces the clipboard text with the fixed number, then confirms it with a toast.
            cm.setText("123456789"); //复制QQ群号
            new UtilsToast(ActivityAboutUs.this,"复制成功").show(Toast.LENGTH_SHORT,Gravity.BOTTOM);
        });
    }

    /** 设置状态栏 */
    private void setStateBar(){
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The placeholder view is sized to the status bar height, so the title sits below the
        // translucent bar instead of under it.
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(layoutParams);
    }

    /** 获取超链接 */
    private SpannableString getWebSpan(){
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.about_us_website));
        spannableString.setSpan(new ClickableSpan() {//超链接点击事件
            @Override
            public void onClick(@NonNull View widget) {
                Log.d(TAG, "点击了网址");
                //启动浏览器
                Uri uri = Uri.parse("https://www.scanner-site.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        },5,spannableString.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")),5,spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置颜色
        return spannableString;
    }
    /** 获取用户协议和隐私协议 */
    private SpannableString getAgreementSpan(){
        //用户协议
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.about_us_agreement));
        spannableString.setSpan(new ClickableSpan() {//超链接点击事件
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAboutUs.this, ActivityUserAgree.class);
                startActivity(intent);
            }
        },0,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")),0,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置颜色
        //隐私协议
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAboutUs.this, ActivityHiddenPolicy.class);
                startActivity(intent);
            }
        },7,13,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")),7,13,Spanned.SPAN_INCLUSIVE_INCLUSIVE );//设置颜色

        return spannableString;
    }

}
