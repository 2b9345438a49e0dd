/*
 * Activity shown as a floating dialog that closes only through its dismiss text: touches outside
 * it and the back button are both ignored.
 */
package com.jx.jzscanner.Other;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.R;

public class FloatDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_dialog);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80 percent of the display, so a 1080-pixel display gives 864, and the window is
        // drawn at 0.95 opacity.
        params.width = (int) (display.getWidth() * 0.8);
        params.alpha = 0.95f;
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(false);

        ((TextView) findViewById(R.id.tv_btn_dismiss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatDialogActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
