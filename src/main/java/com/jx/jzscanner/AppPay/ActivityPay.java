/*
 * Runs the membership purchase screen. A WebView loaded from the payment host lists the packages
 * and reports the chosen one through the "pay" JavaScript bridge. The user picks one of two
 * payment routes and accepts the agreement, and the purchase button then sends a query string to
 * ImplWxPay or ImplZfbPay. A success from either listener starts paySuccessHandle, which confirms
 * the order in the background and polls PayInfo for a message before showing a dialog. That
 * dialog's button calls refreshUserData, which polls BeanUserInfo and on success navigates on
 * through SuccessHandle.
 */
package com.jx.jzscanner.AppPay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Login.MyOkhttp;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.Utils.UtilsUrlParam;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPay extends AppCompatActivity {
    private WebView webView;
    /**
     * pt_id chooses the payment route: "51" sends the order through ImplWxPay and "53" through
     * ImplZfbPay. It starts as "51" and changes only in the two icon click listeners.
     */
    private String pt_id = "51";
    private ImageView ivWeChatPaySelect;
    private ImageView ivZFBPaySelect;
    private TextView vipPayAgreement, vipPayTotalPrice;//协议标题，金额
    private Button btn_vip_pay_yes;//确认购买
    /**
     * p_id is set only by the page's dubPay call and is sent as the package id when the purchase
     * button is pressed; price holds the formatted text shown in vipPayTotalPrice.
     */
    private String price, p_id;
    private TextView vipUserId, vipUserTime;
    private LinearLayout llPayBack;
    private ImplWxPay wxPay;
    private ImplZfbPay zfbPay;
    /**
     * counts makes onResume run updateUi on the first resume only.
     */
    private int counts = 0;
    /**
     * JumpActivity is a class name taken from the launching intent and resolved with Class.forName
     * in SuccessHandle; isBusiness chooses which navigation branch that method takes.
     */
    private String JumpActivity = null;
    private boolean isBusiness = false;
    /**
     * Result codes of the background tasks: SUCCEE1 from paySuccessHandle, SUCCEE2 from
     * refreshUserData, and FAIL from either when its polling runs out.
     */
    private static final int SUCCEE1 = 1;
    private static final int SUCCEE2 = 2;
    private static final int FAIL = -1;
    private ImageView payIconIsVip, imgPayMineHead;
    private TextView tvUserName;
    private CheckBox vipPayCheckbox;
    private RelativeLayout rlBgVipPay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        Log.w("ActivityPay", "onCreate");

        // Intent extras are read and views are bound before onClick and initPay, because the
        // listeners registered there dereference those view fields.
        initFromFlag();
        initActivity();
        setStateBar();
        onClick();
        initPay();


        // Pages on the payment host over https reload inside this WebView, and any other URL goes
        // to the system with ACTION_VIEW; a missing handler is only logged. Returning true in both
        // branches keeps the WebView from loading the URL a second time on its own.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("https".equalsIgnoreCase(uri.getScheme()) && "app.pay-api.example".equalsIgnoreCase(uri.getHost())) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // JavaScript stays enabled so the package page can call the "pay" bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        // The page calls pay.dubPay(json) to report the selected package and its price.
        webView.addJavascriptInterface(new AndroidtoJs(), "pay");
        BeanUserInfo bean = BeanUserInfo.getInstance();
        // The query carries m_id, u_id and version_information read from the singletons at
        // creation time; later changes to them do not reload the page.
        webView.loadUrl("https://app.pay-api.example/Index/Pay/AppPackageList?" + "m_id=" + bean.getM_id() + "&" + "u_id=" + bean.getU_id() + "&" + "version_information=" + BeanServerInfo.getInstance().getVersion_information());
        vipPayAgreement.setText(getClickableSpan());
        vipPayAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Text size for the id and expiry labels shrinks between 10 and 12 dp in 1 dp steps to fit
        // their boxes.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vipUserId, 10, 12, 1, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vipUserTime, 10, 12, 1, 1);

    }

    /**
     * Makes the status bar translucent and gives the ll_pay_view spacer the status bar height, so
     * the content below it starts under the status bar rather than behind it.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View view=findViewById(R.id.ll_pay_view);
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height= UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(params);
    }

    private void initFromFlag() {

        Intent intent = getIntent();
        JumpActivity = intent.getStringExtra("jumpActivity");
        isBusiness = intent.getBooleanExtra("is_business", false);

    }

    /**
     * Both listeners route success to paySuccessHandle, while failures only show a toast.
     * ImplZfbPay receives this Activity instead of the application context because it builds its
     * payment task from an Activity.
     */
    private void initPay() {

        wxPay = new ImplWxPay(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // ImplWxPay reports a status string; any string other than the three handled here is
        // ignored.
        wxPay.setPayResultListener(status -> {
            switch (status) {
                case "fail":
                    new UtilsToast(ActivityPay.this, "支付失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
                case "cancel":
                    new UtilsToast(ActivityPay.this, "支付取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
                case "success":
                    Log.w("ActivityPay", "WX支付成功刷新后台数据");
                    paySuccessHandle();
                    break;
                default:
                    break;


            }
        });

        zfbPay = new ImplZfbPay(ActivityPay.this);
        zfbPay.setPayResultListener(new ImplZfbPay.PayResultListener() {
            @Override
            public void onPayResponse(int result) {
                // ImplZfbPay reports 1 only for a successful result, and every other code is
                // treated as a failure.
                if (result == 1) {
                    paySuccessHandle();
                } else {
                    new UtilsToast(ActivityPay.this, "支付失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        });

    }


    /**
     * Confirms the finished order with the server on a background job, then hands the outcome to
     * onMainThread.
     */
    private void paySuccessHandle() {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                int i = FAIL;
                PayInfo payInfo = PayInfo.getInstance();
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("o_id", payInfo.getO_id());
                // The old message is cleared before confirming, so a message left over from an
                // earlier payment cannot pass as this confirmation.
                payInfo.setMessage(null);
                PayComfirm.PayComfirmHttp(map, "/Index/WapAppUser/AppPaySuccess", "https://app.pay-api.example");
                // o_id is cleared once the confirm request is issued, so this order id is not sent
                // again by a later call.
                payInfo.setO_id(null);

                // Wait up to 5 seconds for the server confirmation message
                for (int k = 0; k < 10; k++) {
                    try {
                        Thread.sleep(500);
                        String msg = payInfo.getMessage();
                        if (msg != null) {
                            i = SUCCEE1;
                            break;
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return i;
            }


            @Override
            public void onMainThread(Integer integer) {
                switch (integer) {
                    case FAIL:
                        new UtilsToast(ActivityPay.this, "通知后台失败，请检测网络").show(Toast.LENGTH_LONG, Gravity.CENTER);
                        break;
                    case SUCCEE1:
                        showPaySuccessDialog();
                        break;
                }
            }
        });
    }


    /**
     * Shows a non-cancelable dialog holding the server message from PayInfo. Its confirm button is
     * the only way out: it dismisses the dialog and starts refreshUserData for the current user.
     */
    private void showPaySuccessDialog() {

        AlertDialog aDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_vip_pay_success, null);
        // The dialog is shown first and its window content and attributes are replaced afterwards,
        // so the custom layout set below is what stays on screen.
        aDialog.show();
        TextView tv_message = view.findViewById(R.id.pay_success_message);
        PayInfo payinfo = PayInfo.getInstance();
        String message = payinfo.getMessage();
        tv_message.setText(message);
        aDialog.setCancelable(false);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dWindow = aDialog.getWindow();
        dWindow.setContentView(view);
        WindowManager.LayoutParams dParmas = dWindow.getAttributes();
        dWindow.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();
        dParmas.x = 0;
        dParmas.y = 0;
        // Width is the screen width divided by 1.2, so 1080 px gives 900 px and leaves a margin on
        // each side; x and y of 0 keep the dialog centred.
        dParmas.width = (int) (display.getWidth() / 1.2);
        dWindow.setAttributes(dParmas);
        Button btn_certain = view.findViewById(R.id.btn_pay_success_certain);
        btn_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
                String u_id = BeanUserInfo.getInstance().getU_id();
                refreshUserData(u_id);
            }
        });


    }

    /**
     * Re-fetches the user's data after payment on a background job, then either reports a network
     * failure or navigates away.
     */
    private void refreshUserData(String u_id) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                int i = FAIL;
                BeanUserInfo bean = BeanUserInfo.getInstance();
                // The flag and the head portrait are both reset before the request, so the poll
                // below succeeds only on values written after it.
                bean.setIs_refreshData(false);
                bean.setHead_portrait(null);
                // nonce_str is a fresh 32-character random string on each request.
                String params = "m_id=" + bean.getM_id() + "&" + "nonce_str=" + UtilsUrlParam.getRandomString(32) + "&" + "u_id=" + u_id + "&" + "version_information=" + BeanServerInfo.getInstance().getVersion_information();
                Log.w("ActivityPay", "get_userdata" + params);
                MyOkhttp.SentDataUser(params, true, "/Index/WapAppUser/GetAppUserData", "https://app.pay-api.example");
                // Wait up to 10 seconds for the refreshed user data
                for (int k = 0; k < 20; k++) {
                    try {
                        Thread.sleep(500);
                        boolean refreshData = bean.isIs_refreshData();
                        String jsonData = bean.getHead_portrait();
                        if (refreshData && jsonData != null) {
                            i = SUCCEE2;
                            break;
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return i;
            }

            @Override
            public void onMainThread(Integer integer) {
                switch (integer) {
                    case FAIL:
                        new UtilsToast(ActivityPay.this, "刷新用户数据失败，请检测网络").show(Toast.LENGTH_LONG, Gravity.CENTER);
                        break;
                    case SUCCEE2:
                        SuccessHandle();
                        finish();
                        break;

                }
            }
        });
    }

    /**
     * For a business launch, opens JumpActivity without extras and calls IS_VIP on vipCheckBack if
     * one is registered. Otherwise opens JumpActivity, or ActivityMain when none was passed, with
     * extra index 3. If the class name cannot be resolved, the activity just closes.
     */
    private void SuccessHandle() {
        try {
            Intent intent = new Intent();
            if (isBusiness) {
                intent.setClass(this, Class.forName(JumpActivity));
                startActivity(intent);
                if (MyApplication.getInstance().vipCheckBack != null) {
                    MyApplication.getInstance().vipCheckBack.IS_VIP();
                }
            } else {
                if (JumpActivity != null) {
                    intent.setClass(this, Class.forName(JumpActivity));
                } else {
                    intent.setClass(this, ActivityMain.class);
                }
                intent.putExtra("index", 3);
                startActivity(intent);
            }
            finish();
        } catch (ClassNotFoundException e) {
            finish();
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the agreement page or an external payment screen does not redraw the
        // header, because counts is already above 0.
        if (counts == 0) {
            updateUi();
            counts++;
        }
        Log.w("ActivityPay", "onResume");
    }

    private void updateUi() {

        Glide.with(this).load(BeanUserInfo.getInstance().getHead_portrait()).into(imgPayMineHead);
        tvUserName.setText(BeanUserInfo.getInstance().getU_name());
        vipUserId.setText(BeanUserInfo.getInstance().getU_id());
        Log.w("ActivityPay", "刚进来设置用户的ID" + BeanUserInfo.getInstance().getU_id());
        // permissions equal to "1" shows vipUserTime with the mine_icon_vip and bg_vip_pay_mine
        // backgrounds; any other value hides vipUserTime and uses the other pair.
        if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
            vipUserTime.setVisibility(View.VISIBLE);
            payIconIsVip.setBackgroundResource(R.drawable.mine_icon_vip);
            rlBgVipPay.setBackgroundResource(R.drawable.bg_vip_pay_mine);
            // p_type "3" shows the fixed label instead of "VIP到期:" followed by the package
            // validity.
            if (BeanUserInfo.getInstance().getP_type().equals("3")) {
                vipUserTime.setText("永久会员");
            } else {
                String str = "VIP到期:" + BeanUserInfo.getInstance().getPackage_validity();
                vipUserTime.setText(str);
                Log.w("ActivityPay", str);
            }

        } else {
            rlBgVipPay.setBackgroundResource(R.drawable.bg_non_vip_pay);
            payIconIsVip.setBackgroundResource(R.drawable.mine_icon_no_vip);
            vipUserTime.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the two route icons, the purchase button and the back control. Tapping an icon swaps
     * the selected and unselected drawables and sets pt_id.
     */
    private void onClick() {

        ivWeChatPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivWeChatPaySelect.setBackgroundResource(R.drawable.mine_icon_select);//更换图标
                ivZFBPaySelect.setBackgroundResource(R.drawable.mine_icon_unselect);//更换图标
                pt_id = "51";
            }
        });
        ivZFBPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivZFBPaySelect.setBackgroundResource(R.drawable.mine_icon_select);//更换图标
                ivWeChatPaySelect.setBackgroundResource(R.drawable.mine_icon_unselect);//更换图标
                pt_id = "53";
            }
        });
        btn_vip_pay_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent until the agreement checkbox is checked.
                if (vipPayCheckbox.isChecked()) {
                    // For example, p_id "7", pt_id "51", u_id "100" and version "2" build
                    // p_id=7&pt_id=51&u_id=100&version_information=2, followed by the appid pair.
                    StringBuilder builder = new StringBuilder();
                    builder.append("p_id=").append(p_id).append("&");
                    builder.append("pt_id=").append(pt_id).append("&");
                    builder.append("u_id=").append(BeanUserInfo.getInstance().getU_id()).append("&");
                    builder.append("version_information=").append(BeanServerInfo.getInstance().getVersion_information());
                    // pt_id chooses the implementation, and both receive the same path and host;
                    // any other pt_id sends nothing.
                    if (pt_id.equals("51")) {
                        builder.append("&").append("appid=").append("YOUR_WECHAT_APP_ID");
                        wxPay.AppPay(builder.toString(), "/Index/WapAppUser/AppPay", "https://app.pay-api.example");
                    } else if (pt_id.equals("53")) {
                        builder.append("&").append("appid=").append("YOUR_WECHAT_APP_ID");
                        zfbPay.AppPay(builder.toString(), "/Index/WapAppUser/AppPay", "https://app.pay-api.example");
                    }
                } else {
                    new UtilsToast(ActivityPay.this, "请阅读并同意会员服务协议").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        });
        llPayBack.setOnClickListener(view -> finish());

    }

    private void initActivity() {
        webView = findViewById(R.id.pay_webView);
        ivWeChatPaySelect = findViewById(R.id.iv_weChat_pay_select);
        ivZFBPaySelect = findViewById(R.id.iv_zfb_pay_select);
        vipPayAgreement = findViewById(R.id.vip_pay_agreement);
        vipPayTotalPrice = findViewById(R.id.vip_pay_total_price);
        btn_vip_pay_yes = findViewById(R.id.btn_vip_pay_yes);
        vipUserId = findViewById(R.id.vip_user_id);
        vipUserTime = findViewById(R.id.vip_user_time);
        llPayBack = findViewById(R.id.ll_pay_back);
        payIconIsVip = findViewById(R.id.pay_icon_is_vip);
        vipPayCheckbox = findViewById(R.id.vip_pay_checkbox);
        imgPayMineHead = findViewById(R.id.img_pay_mine_head);
        tvUserName = findViewById(R.id.tv_user_name);
        rlBgVipPay = findViewById(R.id.rl_bg_vip_pay);

    }

    /**
     * Builds the agreement line. Offsets 8 to 16 cover 《会员服务协议》 with its brackets: the prefix and
     * its space take indices 0 to 7, and the whole string is 16 characters long. Tapping that
     * range opens ActivityVipAgreement. The click works only because onCreate sets
     * LinkMovementMethod on the TextView.
     */
    private SpannableString getClickableSpan() {

        SpannableString spannableString
                = new SpannableString("我已阅读并接受 《会员服务协议》");
        //设置文字的单击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityPay.this, ActivityVipAgreement.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the span below but drops the default underline.
                ds.setUnderlineText(false);
            }
        }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")), 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("ActivityPay", "onDestroy");
    }

    /**
     * Bridge object exposed to the page as "pay". dubPay parses a JSON string, stores p_id for the
     * purchase button and shows price with a ￥ prefix, so {"p_id":"7","price":"30"} displays ￥30.
     * Bridge calls arrive off the main thread, hence runOnUiThread. Malformed JSON or a missing
     * key is only logged.
     */
    public final class AndroidtoJs {
        @JavascriptInterface
        public void dubPay(String param) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                p_id = jsonObject.getString("p_id");
                price = jsonObject.getString("price");
                price = "￥" + price;
                runOnUiThread(() -> vipPayTotalPrice.setText(price));
                Log.w("ActivityPay", p_id + ":" + price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
