package com.jx.jzscanner.Other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.databinding.ActivityHiddenPolicyBinding;

/**
 * 隐私政策：网页显示，加载中显示进度，网络出错时显示无网络，点击图标重新加载
 */
public class ActivityHiddenPolicy extends AppCompatActivity {
    private static final String URL = "https://www.vendor.example/appPrivacy";
    private ActivityHiddenPolicyBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHiddenPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding.llPolicy.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.rlPolicyLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.rlPolicyLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) {
                    view.loadUrl("about:blank");
                    binding.rlPolicyNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rlNoNetIcon.setOnClickListener(v -> {
            binding.rlPolicyNoInternet.setVisibility(View.GONE);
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
