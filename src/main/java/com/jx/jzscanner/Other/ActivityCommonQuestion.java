/*
 * Shows a fixed FAQ list. Questions and answers are paired by index into maps, which go to an
 * AdapterOneExpand on the list view. The title bar offers back and a customer-service page opened
 * in the browser.
 */
package com.jx.jzscanner.Other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.KeFu.UtilKeFu;
import com.jx.jzscanner.KeFu.UtilKeFuParam;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.HashMap;

//常见问题
public class ActivityCommonQuestion extends AppCompatActivity {
    /**
     * Answers pair with questions by index. The loop runs over question.length, so a shorter
     * answer array throws ArrayIndexOutOfBoundsException.
     */
    private String[] question = {"扫描件可自定义设置分辨率吗？","为何点击“拼图”无反应？","如果遇到不能解决的问题该如何寻求帮助？","会员有哪些尊享特权？"};
    private String[] answer = {"可以的。点击选择“我的”，选择“扫描设置”，在这里可对扫描分辨率、裁剪设置、滤镜设置等进行调整",
            "选择拼图功能时，需要勾选中需要拼图的图片，这样才能对图片进行拼图",
            "软件在使用中，遇到任何操作上的疑问都可联系在线客服，包括开票、操作教程等；选择“我的”-“在线客服”即可",
            "成为会员后，将享受随时随地给PDF添加水印以及加密文件等权限，软件中的所有功能都不会受任何条件限制，尽情使用软件"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        setStateBar();//设置顶部状态栏
        TextView tv_title_content = findViewById(R.id.tv_common_title);
        tv_title_content.setText(getResources().getText(R.string.common_question_title));//设置标题文字
        LinearLayout ll_title_return = findViewById(R.id.ll_common_title_back);
        ll_title_return.setOnClickListener(view ->finish());
        //点击的是在线客服
        TextView tv_title_kefu = findViewById(R.id.tv_common_kefu);
        tv_title_kefu.setOnClickListener(view -> {
            // UtilKeFu builds the page link from the base URL, the path, the app's service
            // parameters and the server key, and the browser opens it.
            String link = new UtilKeFu().getKeFuLink("https://app.scanner-vendor.example","/Index/UserLogin/CustomJump", UtilKeFuParam.getKeFuParam("金舟扫描助手app","android_question"), BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);//启动客服网页
        });
        requestData();
    }
    private void setStateBar(){
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Matches the placeholder to the status bar height so the title clears the translucent
        // status bar.
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(layoutParams);
    }
    private void requestData(){
        ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
        // Each question and answer at the same index become one row map with the keys "question"
        // and "answer".
        for (int i = 0;i < question.length;i++){
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("answer",answer[i]);
            hashMap.put("question",question[i]);
            arrayList.add(hashMap);
        }
        ListView listView = findViewById(R.id.lv_mine_common_question);
        AdapterOneExpand myExpandAdapter = new AdapterOneExpand(this, arrayList);
        listView.setAdapter(myExpandAdapter);
    }
}
