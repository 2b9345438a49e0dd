package com.jx.jzscanner.Other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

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
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding.llUserAgree.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.rlUserAgreeLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.rlUserAgreeLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) {
                    view.loadUrl("about:blank");
                    binding.rlUserAgreeNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rlNoNetIcon.setOnClickListener(v -> {
            binding.rlUserAgreeNoInternet.setVisibility(View.GONE);
            webView.loadUrl(URL);
        });
        webView.loadUrl(URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
