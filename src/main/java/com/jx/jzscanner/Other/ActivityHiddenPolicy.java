/*
 * Shows the privacy policy page. onCreate inflates the view binding and passes its container,
 * loading, no-network and retry views, together with the URL, to UtilsWebPage.load, keeping the
 * WebView it returns. onDestroy then detaches that WebView and destroys it.
 */
package com.jx.jzscanner.Other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.Utils.UtilsWebPage;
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
        // Kept in a field so that onDestroy can release it.
        webView = UtilsWebPage.load(this, binding.llPolicy, binding.rlPolicyLoading,
                binding.rlPolicyNoInternet, binding.rlNoNetIcon, URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The WebView was removed from its parent just before this call, so the view hierarchy no
        // longer holds a destroyed WebView.
        webView.destroy();
    }
}
