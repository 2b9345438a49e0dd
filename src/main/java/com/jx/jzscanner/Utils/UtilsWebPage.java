/*
 * Adds a full-size WebView to a container, enables JavaScript and loads a page, switching a
 * loading view on page start and off on page finish. A connect, timeout or host lookup error
 * blanks the page and shows the no-network view. Tapping the retry icon hides that view and loads
 * the same url again. The created WebView is returned to the caller.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * 网页显示（用户协议、隐私政策、操作手册）：加载中显示进度，网络出错时显示无网络，点击图标重新加载
 */
public class UtilsWebPage {

    //WebView由应用上下文创建，页面不持有Activity；页面销毁时由调用方移除并销毁
    public static WebView load(Context context, LinearLayout container, final View loading,
                               final View noInternet, View noNetIcon, final String url) {
        final WebView webView = new WebView(context.getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) {
                    // Loading about:blank replaces the error page behind the no-network view; any
                    // other error code leaves both views as they are.
                    view.loadUrl("about:blank");
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        noNetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noInternet.setVisibility(View.GONE);
                // Always reloads the url passed to load, even if the page had moved elsewhere
                // before the error.
                webView.loadUrl(url);
            }
        });
        webView.loadUrl(url);
        return webView;
    }
}
