/*
 * Shows the user agreement page through UtilsWebPage.load. It receives the binding's page
 * container, loading, no-network and retry views plus the URL, and returns the WebView, which is
 * kept for cleanup.
 */
package com.jx.jzscanner.Other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.Utils.UtilsWebPage;
import com.jx.jzscanner.databinding.ActivityUserAgreeBinding;

/**
 * 用户协议：网页显示，加载中显示进度，网络出错时显示无网络，点击图标重新加载
 */
public class ActivityUserAgree extends AppCompatActivity {
    private static final String URL = "https://www.vendor.example/appAgreement";
    private ActivityUserAgreeBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = UtilsWebPage.load(this, binding.llUserAgree, binding.rlUserAgreeLoading,
                binding.rlUserAgreeNoInternet, binding.rlNoNetIcon, URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The WebView is detached from its parent first and only then destroyed, so no view tree
        // still references it.
        webView.destroy();
    }
}
