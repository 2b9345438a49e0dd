/*
 * Shows the personalized-ad setting as a switch with an on/off label and a styled explanatory
 * text, and saves any change when the screen pauses. onCreate reads the current value from
 * BeanUserInfo, where "1" means on, into isOpenType and the switch. Toggling only updates the
 * label. onPause compares the switch with isOpenType and, when they differ, pushes the new "1" or
 * "0" to BeanUserInfo, the ad SDK and the "userdata" preferences, then makes it the new baseline.
 */
package com.jx.jzscanner.Other;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.TTAD.TTAdManagerHolder;
import com.jx.jzscanner.databinding.ActivityPersonalTypeBinding;

public class PersonalTypeActivity extends AppCompatActivity {

    private ActivityPersonalTypeBinding typeBinding;

    private String textHint = "如果您关闭广告管理设置，您可点击相应按钮进行关闭广告管理。若您选择关闭，您" +
            "看到的广告数量不会减少，但广告内容与您的兴趣相关度会降低。";

    /**
     * Last value read in onCreate or saved in onPause; onPause writes only when the switch differs
     * from it.
     */
    private boolean isOpenType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeBinding = ActivityPersonalTypeBinding.inflate(getLayoutInflater());
        View view = typeBinding.getRoot();
        setContentView(view);

        initText();
        // Any stored value other than "1" is shown as off.
        if (BeanUserInfo.getInstance().getPersonalType().equals("1")) {
            isOpenType = true;
            typeBinding.tvYsColor.setText("已开启");
            typeBinding.tvYsColor.setTextColor(getColor(R.color.colorAccent));
        } else {
            isOpenType = false;
            typeBinding.tvYsColor.setText("已关闭");
            typeBinding.tvYsColor.setTextColor(getColor(R.color.close_color));
        }
        typeBinding.switchYs.setChecked(isOpenType);
        // The listener changes only the label text and color; nothing is stored until onPause.
        typeBinding.switchYs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeBinding.tvYsColor.setText("已开启");
                    typeBinding.tvYsColor.setTextColor(getColor(R.color.colorAccent));
                } else {
                    typeBinding.tvYsColor.setText("已关闭");
                    typeBinding.tvYsColor.setTextColor(getColor(R.color.close_color));
                }
            }
        });

        typeBinding.imYsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 初始化提示
     */
    private void initText() {
        // Characters before index 29 get the 14 size and the dialog_left_text color, and the rest
        // up to endSize16, the full string length, get 16 size and bold; the second range starts
        // where the first ends, so the two size spans do not overlap.
        int startSize16 = 29;
        int endSize16 = textHint.length();

        SpannableString spanString = new SpannableString(textHint);

        //字体大小
        AbsoluteSizeSpan textSpan14 = new AbsoluteSizeSpan(14, true);
        // The true flag in the size spans makes 14 and 16 density-independent pixels rather than
        // raw pixels.
        spanString.setSpan(textSpan14, 0, startSize16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 设置字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.getColor(R.color.dialog_left_text));
        spanString.setSpan(colorSpan, 0, startSize16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //字体大小
        AbsoluteSizeSpan textSpan16 = new AbsoluteSizeSpan(16, true);
        spanString.setSpan(textSpan16, startSize16, endSize16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //加粗
        spanString.setSpan(new StyleSpan(Typeface.BOLD), startSize16, endSize16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        typeBinding.tvYsText.setText(spanString);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Compared with the value last read or saved. If the switch is unchanged, nothing is
        // written and the SDK is not called.
        if (typeBinding.switchYs.isChecked() != isOpenType) {
            String isType;
           if(typeBinding.switchYs.isChecked()){
               isType = "1";
           } else {
               isType = "0";
           }
            // The new value goes first to the in-memory user info, then to the running ad SDK,
            // then to the "personal_type" entry of the "userdata" preferences opened in private
            // mode 0.
            BeanUserInfo.getInstance().setPersonalType(isType);
            //穿山甲的状态
            TTAdManagerHolder.updateData(isType);
            SharedPreferences personalType = this.getSharedPreferences("userdata", 0);
            SharedPreferences.Editor editor = personalType.edit();
            editor.putString("personal_type", isType).apply();
            // Resetting the baseline means a second pause without further toggling writes nothing.
            isOpenType = typeBinding.switchYs.isChecked();
        }
    }
}
