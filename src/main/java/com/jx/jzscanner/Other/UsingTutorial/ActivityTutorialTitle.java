/*
 * Shows the list of tutorial titles under a custom title bar that has a back link and a
 * customer-service link. onCreate sizes the bar, wires its two clicks, then calls requestData to
 * hand the title strings to AdapterTutorialTitle in a vertical RecyclerView. Tapping a row opens
 * ActivityTutorialContent with that row's index.
 */
package com.jx.jzscanner.Other.UsingTutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.KeFu.UtilKeFu;
import com.jx.jzscanner.KeFu.UtilKeFuParam;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityTutorialTitle extends AppCompatActivity {
    private RecyclerView rvTutorial;

    /**
     * Order matters: index i here is the position sent to ActivityTutorialContent, whose switch
     * maps 0 to 6 onto fragments. Reordering or adding entries needs a matching case there.
     */
    private String[] title = new String[]{
            "操作手册", "如何将纸质版文件转成PDF扫描件?", "页面大小尺寸如何设置?",
            "页面页码如何设置位置?","怎样把数字化身份证转成PDF扫描件?","怎样将多个扫描文件合并成一个?","怎样调整文件的页面方向?"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_title);

        setStateBar();

        TextView titles = findViewById(R.id.tv_common_title);
        titles.setText(getResources().getText(R.string.user_tutorial_title));

        rvTutorial = (RecyclerView) findViewById(R.id.rv_tutorial_title);

        LinearLayout backBtn = findViewById(R.id.ll_common_title_back);
        TextView kefu = findViewById(R.id.tv_common_kefu);

        // Builds a customer-service link from a source parameter and the key held by
        // BeanServerInfo, then hands it to whatever app handles ACTION_VIEW for that URI.
        kefu.setOnClickListener(v -> {
            UtilKeFu keFu = new UtilKeFu();
            String param = UtilKeFuParam.getKeFuParam(
                    "金舟扫描助手app", "android_Tutorial");
            String KeFuUrl = keFu.getKeFuLink("https://app.vendor.example",
                    "/Index/UserLogin/CustomJump", param, BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(KeFuUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        // Finishing returns to the screen that started this one.
        backBtn.setOnClickListener(v -> {
            finish();
        });

        requestData();
    }

    /**
     * With a translucent status bar the layout draws underneath it, so the placeholder view is set
     * to the status bar height to push the title bar below it.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(ActivityTutorialTitle.this);
        final View statusBarView = findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams viewLayoutParams = statusBarView.getLayoutParams();
        viewLayoutParams.height = UtilsSystem.getStatusHeight(ActivityTutorialTitle.this);
        statusBarView.setLayoutParams(viewLayoutParams);
    }

    private void requestData(){
        // Copied into an ArrayList because Arrays.asList gives a fixed-size view backed by the
        // array.
        List<String> mlistTitle = new ArrayList<>(Arrays.asList(title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvTutorial.setLayoutManager(layoutManager);
        AdapterTutorialTitle tutorialAdapter = new AdapterTutorialTitle(this,mlistTitle);
        rvTutorial.setAdapter(tutorialAdapter);
    }
}
