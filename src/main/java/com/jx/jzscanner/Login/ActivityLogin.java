/*
 * Runs the sign-in screen, which offers four ways to log in: phone number, email, WeChat and QQ. A
 * click on the code link checks the typed account and sends a signed request for a verification
 * code through an ILogin object. It also starts a 120-second countdown on the link. The login
 * button sends the account and code the same way, then runs an AsyncTaskLogin whose success
 * callback calls NextHandle. QQ login goes through the Tencent SDK: onActivityResult feeds
 * QQLoginListener, which stores the openid and token, fetches the profile, asks the server for a
 * u_id and logs in with it. Every path that finishes login ends in NextHandle, which reads the
 * extras saved by initFromFlag to choose the next screen.
 */
package com.jx.jzscanner.Login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Other.ActivityHiddenPolicy;
import com.jx.jzscanner.Other.ActivityUserAgree;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsNetWork;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.Utils.UtilsUrlParam;
import com.jx.jzscanner.wxapi.WXEntryActivity;
import com.jx.jzscanner.wxapi.WxLogin;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick method serves the get-code link, the login, back,
 * WeChat and QQ buttons, dispatching on view id.
 */
public class ActivityLogin extends AppCompatActivity implements View.OnClickListener {
    private EditText et_usercode, et_username;
    private TextView tv_customMultiHyperLink;
    private ImageView iv_code_clear, iv_number_clear;
    private LinearLayout btn_back;
    private TextView tv__getcode_id;
    private ImageButton btn_WXLogin, btnQQLogin;
    private Button btn_login;
    private CheckBox checkBox;
    /**
     * Holds the countdown created by the latest get-code click; onDestroy cancels it and resets
     * the link text.
     */
    private UtilsCountDownTimer mCountDownTimerUtils;
    private QQLoginListener mListener;
    private Tencent mTencent;
    /**
     * Login task from either the code path or the QQ path; onDestroy cancels it if it is still
     * held.
     */
    private AsyncTaskLogin task;
    private View loading;
    /**
     * Fully qualified class name from the "jumpActivity" extra, passed to Class.forName in
     * NextHandle, and copied to WXEntryActivity for WeChat login.
     */
    private String JumpActivity = null;
    /**
     * From the "is_business" extra; when true, NextHandle checks the user's permissions before
     * opening JumpActivity.
     */
    private boolean isBusiness = false;
    /**
     * Two ILogin instances from the factory: one for phone accounts and one for email accounts,
     * chosen in onClick by isNumeric.
     */
    ILogin ILoginPhone = FactoryLogin.createApi("Phone");
    ILogin ILoginEmail = FactoryLogin.createApi("Email");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStateBar();
        // initFromFlag must run before any click so that NextHandle and the WeChat path see the
        // extras; initialize must run before the listener setup below, which dereferences the view
        // fields.
        initFromFlag();
        initialize();
        tv__getcode_id.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_WXLogin.setOnClickListener(this);
        btnQQLogin.setOnClickListener(this);
        iv_number_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_username.setText("");
            }
        });
        iv_code_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_usercode.setText("");
            }
        });
        tv_customMultiHyperLink.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans in the agreement text would draw but never
        // receive taps.
        tv_customMultiHyperLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Each watcher toggles the login button and its own clear icon from its own field, so the
        // field edited last decides whether login is enabled.
        et_username.addTextChangedListener(new myTextWatcher(iv_number_clear, et_username));
        et_usercode.addTextChangedListener(new myTextWatcher(iv_code_clear, et_usercode));
    }

    /**
     * With a translucent status bar, content would draw under it; the placeholder view
     * ll_login_view is resized to the status bar height to push the layout down.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_login_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Missing extras leave JumpActivity null and isBusiness false, which NextHandle treats as the
     * plain route to ActivityMain.
     */
    private void initFromFlag() {
        Intent intent = getIntent();
        JumpActivity = intent.getStringExtra("jumpActivity");
        isBusiness = intent.getBooleanExtra("is_business", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAG", "LoginonDestroy");
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if (mCountDownTimerUtils != null) {
            tv__getcode_id.setText("获取验证码");
            tv__getcode_id.setClickable(true);
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    private void initialize() {
        tv_customMultiHyperLink = (TextView) findViewById(R.id.TV);
        tv__getcode_id = (TextView) findViewById(R.id.tv__getcode_id);
        et_username = (EditText) findViewById(R.id.et_register_username_id);
        et_usercode = (EditText) findViewById(R.id.et_register_code_id);
        btn_login = (Button) findViewById(R.id.login);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        btn_back = (LinearLayout) findViewById(R.id.register_back_login);
        loading = (View) findViewById(R.id.user_info_loading);
        btn_WXLogin = (ImageButton) findViewById(R.id.btn_WXLogin);
        btnQQLogin = (ImageButton) findViewById(R.id.btn_QQLogin);
        iv_number_clear = (ImageView) findViewById(R.id.iv_number_clear);
        iv_code_clear = (ImageView) findViewById(R.id.iv_code_clear);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_back_login) {
            finish();
            return;
        }
        // Several of the following if blocks test separate ids, but only one id can match, so at
        // most one action runs per click.
        if (UtilsNetWork.isConn(getApplicationContext())) {
            if (view.getId() == R.id.tv__getcode_id) {
                //短信倒计时
                mCountDownTimerUtils = new UtilsCountDownTimer(2 * 60000, 1000);
                String account = et_username.getText().toString();
                //手机登录
                if (isNumeric(account)) {
                    if (isMobile(account)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("phone", account);
                        hashMap.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                        hashMap.put("m_id", BeanUserInfo.getInstance().getM_id());
                        hashMap.put("nonce_str", UtilsUrlParam.getRandomString(32));
                        // The sign is computed over the map before "sign" itself is added, so it
                        // covers phone, version_information, m_id and the 32-character nonce.
                        hashMap.put("sign", UtilsUrlParam.mapToMD5(hashMap));
                        ILoginPhone.SentCode(hashMap);
                        // The countdown starts as soon as the request is handed to ILoginPhone,
                        // whatever the server later answers.
                        mCountDownTimerUtils.start();
                    } else {
                        new UtilsToast(this, "手机号码格式不正确").show(0, 17);
                    }

                }//邮箱登录
                else {
                    if (isEmail(account)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("Email", account);
                        hashMap.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                        hashMap.put("m_id", BeanUserInfo.getInstance().getM_id());
                        hashMap.put("nonce_str", UtilsUrlParam.getRandomString(32));
                        hashMap.put("sign", UtilsUrlParam.mapToMD5(hashMap));
                        ILoginEmail.SentCode(hashMap);
                        mCountDownTimerUtils.start();
                    } else {
                        new UtilsToast(this, "邮箱格式不正确").show(0, 17);
                    }
                }
            }
            // Checks run in order (account, code, agreement box), and only the first failure is
            // shown as a toast.
            if (view.getId() == R.id.login) {
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    new UtilsToast(this, "请输入手机或邮箱号").show(0, 17);
                } else if (TextUtils.isEmpty(et_usercode.getText().toString())) {
                    new UtilsToast(this, "请输入验证码").show(0, 17);
                } else if (!checkBox.isChecked()) {
                    new UtilsToast(this, "请阅读并同意用户协议和隐私政策").show(0, 17);
                } else {
                    String account = et_username.getText().toString();
                    String code = et_usercode.getText().toString();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("m_id", BeanUserInfo.getInstance().getM_id());
                    hashMap.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                    hashMap.put("nonce_str", UtilsUrlParam.getRandomString(32));
                    // Unlike the code request, this step only checks isNumeric and does not rerun
                    // isMobile or isEmail. The email branch uses the keys "EmailCode" and "Email"
                    // instead of "v_code" and "phone".
                    if (isNumeric(account)) {
                        hashMap.put("v_code", code);
                        hashMap.put("phone", account);
                        // As with the code request, "sign" is the last key put, so the hash covers
                        // every other field in the map.
                        hashMap.put("sign", UtilsUrlParam.mapToMD5(hashMap));
                        ILoginPhone.ConfirmCode(hashMap);

                    } else {
                        hashMap.put("EmailCode", code);
                        hashMap.put("Email", account);
                        hashMap.put("sign", UtilsUrlParam.mapToMD5(hashMap));
                        ILoginEmail.ConfirmCode(hashMap);
                    }
                    // The task is built after ConfirmCode has been called, and its result reaches
                    // this screen only through the LoginCallBack set below.
                    task = new AsyncTaskLogin(this, this, btn_login, loading);
                    task.setLoginCallBack(new AsyncTaskLogin.LoginCallBack() {
                        @Override
                        public void success() {
                            new UtilsToast(ActivityLogin.this, "登录成功").show(0, 17);
                            NextHandle();
                        }

                        @Override
                        public void overTime() {
                            new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(0, 17);
                        }
                    });
                    task.execute();
                }
            }
            if (view.getId() == R.id.btn_WXLogin) {
                if (checkBox.isChecked()) {
                    // Only when longWx returns true are the routing values copied into
                    // WXEntryActivity's static fields and this screen closed, so the WeChat side
                    // can route without this activity.
                    if (WxLogin.longWx()) {
                        WXEntryActivity.JumpActivity = JumpActivity;
                        WXEntryActivity.IsBusiness=isBusiness;
                        finish();
                    }
                } else {
                    new UtilsToast(ActivityLogin.this, "请阅读并同意用户协议和隐私政策").show(0, 17);
                }
            }
            if (view.getId() == R.id.btn_QQLogin) {
                if (checkBox.isChecked()) {
                    QQLogin();
                } else {
                    new UtilsToast(ActivityLogin.this, "请阅读并同意用户协议和隐私政策").show(0, 17);
                }
            }
        } else {
            new UtilsToast(ActivityLogin.this, "当前网络不可用").show(0, 17);
        }
    }

    /**
     * Chooses the next screen after a successful login and always finishes this activity,
     * including when the class name cannot be resolved.
     */
    private void NextHandle() {
        try {
            Intent intent = new Intent();
            if (isBusiness) {
                // A business user whose permissions equal "1" goes straight to JumpActivity, and
                // the optional vipCheckBack hook is notified. Any other value sends the user to
                // ActivityPay with both extras passed along, so the payment screen can resume the
                // same route.
                if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                    intent.setClass(ActivityLogin.this, Class.forName(JumpActivity));
                    startActivity(intent);
                    if (MyApplication.getInstance().vipCheckBack != null) {
                        MyApplication.getInstance().vipCheckBack.IS_VIP();
                    }
                } else {
                    intent.setClass(ActivityLogin.this, ActivityPay.class);
                    intent.putExtra("is_business", isBusiness);
                    intent.putExtra("jumpActivity", JumpActivity);
                    startActivity(intent);
                }
            } else {
                // Non-business logins open JumpActivity if one was given, otherwise ActivityMain,
                // always with "index" set to 1.
                if (JumpActivity != null) {
                    intent.setClass(ActivityLogin.this, Class.forName(JumpActivity));
                } else {
                    intent.setClass(ActivityLogin.this, ActivityMain.class);
                }
                intent.putExtra("index", 1);
                startActivity(intent);
            }
            finish();
        } catch (ClassNotFoundException e) {
            finish();
            e.printStackTrace();
        }
    }

    //QQ登录
    private void QQLogin() {
        // initQQAPI logs out any valid session first, so isSessionValid is normally false here and
        // login is started. The result comes back through onActivityResult to mListener.
        initQQAPI();
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", mListener);
        }
    }

    //QQ登录初始化
    private void initQQAPI() {
        // The listener and the Tencent instance are created lazily once and reused on later QQ
        // clicks.
        if (mListener == null) {
            mListener = new QQLoginListener();
        }
        //创建Tencent实例
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        //注销登录
        if (mTencent.isSessionValid()) {
            mTencent.logout(ActivityLogin.this);
        }
    }

    //QQ获取 openId token
    private void initOpenIdAndToken(Object response) {
        // The response from QQ authorization is cast to JSONObject. A missing openid, access_token
        // or expires_in key stops at the first missing one, so values read before it may still be
        // applied while those after it are not.
        JSONObject jo = (JSONObject) response;
        try {
            String openID = jo.getString("openid");
            String tokenQQ = jo.getString("access_token");
            String expires = jo.getString("expires_in");
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(tokenQQ, expires);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //QQ登录获取用户信息
    private void getUserInfo() {
        // Uses the token stored by initOpenIdAndToken, so it must run after that method, as
        // QQLoginListener.onComplete does.
        QQToken mQQToken = mTencent.getQQToken();
        final UserInfo info = new UserInfo(this, mQQToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jo = (JSONObject) response;
                try {
                    // The loading view and button lock are switched on the UI thread. They are
                    // cleared again by the login callbacks or by resetQQLoading.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading.setVisibility(View.VISIBLE);
                            btn_login.setClickable(false);
                        }
                    });
                    Log.w("QQ登录", "获取用户信息" + jo.toString());
                    String nickname = jo.getString("nickname");
                    // figureurl_qq_2 is read as the avatar URL; it and the nickname are
                    // URL-encoded because they are appended to a query string.
                    String gender = jo.getString("figureurl_qq_2");
                    //获取昵称
                    String Name = URLEncoder.encode(nickname);
                    //获取头像
                    String Vatar = URLEncoder.encode(gender);
                    BeanServerInfo serverInfo = BeanServerInfo.getInstance();
                    // The signed part of the query is built with keys in alphabetical order:
                    // application, m_id, nonce_str, qq_openid, version_information.
                    String data = "application=JZS" + "&m_id=" + BeanUserInfo.getInstance().getM_id() + "&nonce_str="
                            + UtilsUrlParam.getRandomString(32) + "&qq_openid=" + mTencent.getOpenId() + "&version_information=" + serverInfo.getVersion_information();
                    // The server key is appended only to the text that is hashed, never to the
                    // query that is sent.
                    String key = "&key=" + serverInfo.getKey();
                    String temp = data + key;
                    // Avatar and nickname are appended after the sign, so they are sent but not
                    // covered by it.
                    String value = data + "&sign=" + UtilsUrlParam.stringToMD5(temp) + "&figureurl_qq_2=" + Vatar + "&nickname=" + Name;
                    getUserId(value, "/Index/WapAppUser/GetAppQQUser", "https://app.service.example");
                    Log.w("QQ登录", "nickname       " + nickname);
                    Log.w("QQ登录", "figureurl_qq_2:" + gender);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.w("QQ登录测试", "获取用户信息Error" + uiError.errorCode + "  " + uiError.errorMessage + "  " + uiError.errorDetail);

            }

            @Override
            public void onCancel() {
                Log.w("QQ登录测试", "获取用户信息" + "onCancel");
            }

            @Override
            public void onWarning(int i) {
                Log.w("QQ登录测试", "获取用户信息" + "onWarning");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the QQ authorization result to the SDK with mListener. Without this,
        // QQLoginListener would never be called.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //QQ登录Wap端查询用户
    public void getUserId(final String UrlPara, final String UrlPart, final String UrlBase) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                final OkHttpClient client;
                try {
                    // A new client with a 10 s connect timeout and a 20 s read timeout is built on
                    // each call.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                    final Request request = new Request.Builder()
                            .url(UrlBase + UrlPart + "?" + UrlPara)
                            .build();
                    Log.w("QQ登录", UrlBase + UrlPart + "?" + UrlPara);
                    // enqueue runs the call on OkHttp's own threads, so run below returns before
                    // any response arrives. Callbacks must reach the UI through runOnUiThread, as
                    // resetQQLoading does.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String ResultFromJson = response.body().string();
                                JSONObject jsonObject = new JSONObject(ResultFromJson);
                                // Only code 200 continues. The "result" field holds a JSON object
                                // as a string and is parsed a second time to read u_id.
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    String result = jsonObject.getString("result");
                                    JSONObject jsonResult = new JSONObject(result);
                                    String u_id = jsonResult.getString("u_id");
                                    //u_id登录
                                    task = new AsyncTaskLogin(ActivityLogin.this, ActivityLogin.this, u_id);
                                    task.setLoginCallBack(new AsyncTaskLogin.LoginCallBack() {
                                        @Override
                                        public void success() {
                                            loading.setVisibility(View.INVISIBLE);
                                            btn_login.setClickable(true);
                                            new UtilsToast(ActivityLogin.this, "登录成功").show(0, 17);
                                            NextHandle();
                                        }

                                        @Override
                                        public void overTime() {
                                            loading.setVisibility(View.INVISIBLE);
                                            btn_login.setClickable(true);
                                            new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(0, 17);
                                        }
                                    });
                                    task.execute();
                                } else {
                                    // Any non-200 code, and any JSON error below, clears the
                                    // loading state and shows a failure toast.
                                    resetQQLoading("登录失败");
                                }
                                Log.w("QQ登录", "返回结果" + ResultFromJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                resetQQLoading("登录失败");
                            }

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (e instanceof SocketTimeoutException) {//判断超时异常
                                Log.w("TAG", "超时异常");
                            }
                            if (e instanceof ConnectException) {//判断连接异常
                                Log.w("TAG", "连接异常");
                            }
                            resetQQLoading("网络请求超时，请检查网络");
                        }
                    });
                } catch (Exception e) {
                    Log.w("TAG", "什么情况");
                    e.printStackTrace();
                }
                // The return value does not depend on the request, which is still pending at this
                // point.
                return super.run();
            }
        });
    }

    /**
     * Used from background callbacks: it posts the reset of the loading view and login button plus
     * the toast to the UI thread.
     */
    private void resetQQLoading(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.INVISIBLE);
                btn_login.setClickable(true);
                new UtilsToast(ActivityLogin.this, message).show(0, 17);
            }
        });
    }

    private SpannableString getClickableSpan() {
        // Character indices: 《 of the first title is at 8 and its 》 at 13, so the span 8 to 8+4+3
        // = 15 covers "《用户协议》" plus the space after it. The second title starts at 17, and 17 to
        // 24 runs to the end of this 24-character string.
        String url1 = "我已阅读并接受 《用户协议》 和 《隐私政策》 ";
        //创建SpannableString对象
        SpannableString sp = new SpannableString(url1);
        //需要实现对部分文字进行相应点击的话，需要重写ClickableSpan类
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ActivityLogin.this, ActivityUserAgree.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //取消链接对应的下划向线
                ds.setUnderlineText(false);
            }
        }, 8, 8 + 4 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字的前景色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")), 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same pattern as the first span, but it opens ActivityHiddenPolicy. updateDrawState again
        // removes the underline, so only the color marks the link.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ActivityLogin.this, ActivityHiddenPolicy.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //取消链接对应的下划向线
                ds.setUnderlineText(false);
            }
        }, 17, 17 + 4 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字的前景色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")), 17, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Applied to the whole string last; sizes are 12 in dip units because of the true flag.
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, url1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    //数字判断
    public boolean isNumeric(String num) {
        // "*" also matches an empty string, so "" counts as numeric, which is why the code path
        // treats an empty account as a phone number.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(num);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    //手机号码判断
    public static boolean isMobile(String num) {
        // Exactly eleven digits starting with 1: "13800000000" passes, while "1380000000" (ten
        // digits) fails.
        Pattern pattern = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
        Matcher m = pattern.matcher(num);
        return m.matches();
    }

    //邮箱格式验证
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /**
     * Receives the QQ authorization result. Success chains initOpenIdAndToken then getUserInfo,
     * while errors and warnings are only logged.
     */
    private class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            Log.w("QQ登录", "授权完成");
            initOpenIdAndToken(object);
            getUserInfo();
        }

        @Override
        public void onError(UiError e) {
            Log.w("QQ登录", "QQ登录失败：" + "code:" + e.errorCode + "message:" + e.errorMessage
                    + "detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            // Cancelling QQ login also logs the SDK session out, so the next attempt starts fresh.
            mTencent.logout(ActivityLogin.this);
            Log.w("QQ登录", "取消登录");
        }

        @Override
        public void onWarning(int i) {
            Log.w("QQ登录", "警告");
        }
    }

    /**
     * Inner class so its callbacks can update tv__getcode_id directly, keeping the link
     * unclickable while counting.
     */
    private class UtilsCountDownTimer extends CountDownTimer {

        public UtilsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tv__getcode_id.setClickable(false);
            // Shows whole seconds left: 119500 ms becomes "重新发送(119)", since the division
            // truncates.
            tv__getcode_id.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            Log.w("TAG", "onFinish");
            // Resets the link to its resend label and makes it clickable again.
            tv__getcode_id.setText("重新获取验证码");
            tv__getcode_id.setClickable(true);
        }
    }


    /**
     * Bound to one EditText and its clear icon. Only afterTextChanged does work; the other two
     * callbacks are empty.
     */
    private class myTextWatcher implements TextWatcher {
        private ImageView iv_clear;
        private EditText et_user_data;

        public myTextWatcher(ImageView _imageView_clear, EditText _et_edit) {
            iv_clear = _imageView_clear;
            et_user_data = _et_edit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text enables the login button in white and shows the clear icon. Empty
            // text disables the button with 40%-alpha white (#66FFFFFF) and hides the icon.
            if (et_user_data.getText().toString().length() > 0) {
                btn_login.setTextColor(getResources().getColor(R.color.white));
                btn_login.setEnabled(true);
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                btn_login.setTextColor(Color.parseColor("#66FFFFFF"));
                btn_login.setEnabled(false);
                iv_clear.setVisibility(View.GONE);
            }
        }
    }
}
