/*
 * Account-deletion screen: it shows a notice page in a WebView, requires the user to tick a
 * checkbox, asks for confirmation in a two-button dialog, then sends a signed deletion request to
 * the server. On success it marks the user logged out, returns to the main activity with an index
 * extra of 2 and finishes. On failure it only shows the server's message. The WebView is created
 * in code and torn down in onDestroy so it does not outlive the activity.
 */
package com.jx.jzscanner.Other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.APPInfo;
import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.Fragment.FragmentPersion;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Login.MyOkhttp;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.Utils.UtilsUrlParam;

public class CancelAccountActivity extends AppCompatActivity {
    private Button btn_cancel_account_next;
    private CheckBox cb_cancel_account;
    private LinearLayout ll_common_title_back, ll_cancel_account;
    private RelativeLayout rl_cancel_account_loading, rl_cancel_account_no_internet;
    private WebView webView;
    private UtilTwoStyleDialog enquireDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        setStateBar();

        btn_cancel_account_next = findViewById(R.id.btn_cancel_account_next);
        cb_cancel_account = findViewById(R.id.cb_cancel_account);
        rl_cancel_account_loading = findViewById(R.id.rl_cancel_account_loading);
        ll_common_title_back = findViewById(R.id.ll_common_title_back);

        TextView tv_common_title = findViewById(R.id.tv_common_title);
        tv_common_title.setText(getResources().getText(R.string.cancel_account));
        findViewById(R.id.tv_common_kefu).setVisibility(View.GONE);

        rl_cancel_account_no_internet = findViewById(R.id.rl_cancel_account_no_internet);

        ll_cancel_account = findViewById(R.id.ll_cancel_account);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context rather than the activity and added to
        // ll_cancel_account; onDestroy later detaches it from this parent and destroys it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        ll_cancel_account.addView(webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);  //开启javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许JS自动打开窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true); //是否显示缩放按钮
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView大小的大小
        webSettings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl("https://www.vendor.example/appCancellation");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading overlay appears at the start of each page load and hides when the
                // page finishes, including loads followed through shouldOverrideUrlLoading.
                rl_cancel_account_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                rl_cancel_account_loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only connection, timeout and host-lookup failures switch to a blank page with
                // the no-internet layer; other errors leave the page as it loaded.
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) {
                    view.loadUrl("about:blank");
                    rl_cancel_account_no_internet.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_common_title_back.setOnClickListener((View v) -> {
            finish();
        });

        btn_cancel_account_next.setOnClickListener((View v) -> {
            // The confirmation dialog opens only after the agreement checkbox is ticked; otherwise
            // a toast asks the user to read the notice.
            if (cb_cancel_account.isChecked()) {
                showDialog();
            } else {
                new UtilsToast(CancelAccountActivity.this, "请仔细阅读注销须知").show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
            }
        });

    }

    private void showDialog() {
        enquireDialog = new UtilTwoStyleDialog(CancelAccountActivity.this);
        enquireDialog.create(getResources().getString(R.string.dialog_cancel_account), "取消", "确定");
        enquireDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                enquireDialog.finish();
            }

            @Override
            public void rightBtn() {
                // Confirming starts the request and closes the dialog at once; the outcome arrives
                // later through the listener.
                cancelUserData();
                enquireDialog.finish();

            }
        });
        enquireDialog.show();
        enquireDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the signed query string. The five parameters are appended in alphabetical key order.
     * Then '&key=' plus the server key is added only to a copy, which is hashed with MD5, and the
     * resulting sign is appended to the real string, so the key itself is never sent. The hashed
     * text has the form
     * app_u_id=...&m_id=...&nonce_str=...&u_id=...&version_information=...&key=..., while the sent
     * text ends with &sign= and the hash.
     */
    private void cancelUserData() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("app_u_id=" + BeanUserInfo.getInstance().getApp_u_id());
        stringBuilder.append("&m_id=" + BeanUserInfo.getInstance().getM_id());
        // A fresh 32-character random nonce makes each request string, and so its sign, different
        // from the last.
        stringBuilder.append("&nonce_str=" + UtilsUrlParam.getRandomString(32));
        stringBuilder.append("&u_id=" + BeanUserInfo.getInstance().getU_id());
        stringBuilder.append("&version_information=" + BeanServerInfo.getInstance().getVersion_information());
        String key = BeanServerInfo.getInstance().getKey();
        String md5Str = stringBuilder.toString() + "&key=" + key;
        String sign = UtilsUrlParam.stringToMD5(md5Str);
        stringBuilder.append("&sign=" + sign);

        MyOkhttp.deleteUserData(stringBuilder.toString(), "/Index/WapAppUser/DeleteAppUser", APPInfo.AppID.urlBase, new MyOkhttp.DeleteUserDataListen() {
            @Override
            public void success(String msg) {
                // UI work is posted with runOnUiThread so it runs on the main thread whatever
                // thread calls the listener.
                CancelAccountActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new UtilsToast(CancelAccountActivity.this, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
                        FragmentPersion.mineViewModel.setIsLogin(false);
                        Intent intent = new Intent(CancelAccountActivity.this, ActivityMain.class);
                        // The index extra of 2 is passed to ActivityMain, and this screen then
                        // finishes so it is not left on the back stack.
                        intent.putExtra("index", 2);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void fail(String msg) {
                CancelAccountActivity.this.runOnUiThread(() -> {
                    new UtilsToast(CancelAccountActivity.this, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
                });
            }
        });

    }

    /**
     * 设置状态栏
     */
    private void setStateBar() {
        //设置状态栏透明
        UtilsSystem.setTranslucentStatus(this);
        //填充状态栏高度
        View v_view = findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = v_view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        v_view.setLayoutParams(layoutParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Before destroy, the page is replaced with empty HTML, the history is cleared and
                // the view is detached from its parent; any exception here is only printed, so
                // teardown cannot crash onDestroy.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
