/*
 * Receives the responses sent back from WeChat. A login authorization code is sent to the server
 * in exchange for a u_id, and the user is then logged in through AsyncTaskLogin. After that,
 * NextHandle opens the next page, chosen from IsBusiness, JumpActivity and the user's permissions.
 * Any response that is not a login response is passed to ImplWxPay as a payment result. The
 * activity finishes after a payment result, a failed authorization, a failed request, a login
 * timeout, or the navigation that follows a successful login.
 */
package com.jx.jzscanner.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.AppPay.ImplWxPay;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.AsyncTaskLogin;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.Utils.UtilsUrlParam;
import com.jx.jzscanner.databinding.ActivityWxentryBinding;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收微信的返回：登录授权得到code后向后台换取u_id并登录，支付结果转交ImplWxPay
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public static String JumpActivity = null;//登录后跳转的页面，由ActivityLogin设置
    /**
     * Read only in NextHandle, where true routes between JumpActivity and ActivityPay according to
     * the user's permissions.
     */
    public static boolean IsBusiness = false;
    private ActivityWxentryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWxentryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // handleIntent calls back onReq or onResp for an intent it recognizes; when it returns
        // false no callback will come, so the activity closes at once.
        if (!WxLogin.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // SendAuth.Resp answers the authorization request sent from WxLogin; any other response is
        // treated as a payment, and only its error code is passed on.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getUserId(((SendAuth.Resp) resp).code);
            } else {
                new UtilsToast(this, "微信授权失败").show(0, 17);
                finish();
            }
        } else {
            ImplWxPay.onPayResp(resp.errCode);
            finish();
        }
    }

    //用微信的code向后台换取u_id，再用u_id登录
    private void getUserId(String code) {
        // The keys code, m_id, nonce_str and version_information are already in alphabetical
        // order, so the sign (MD5 of this string plus "&key=" and the server key) equals what
        // mapToMD5 would build from these four parameters.
        String data = "code=" + code + "&m_id=" + BeanUserInfo.getInstance().getM_id() + "&nonce_str=" + UtilsUrlParam.getRandomString(32)
                + "&version_information=" + BeanServerInfo.getInstance().getVersion_information();
        String param = data + "&sign=" + UtilsUrlParam.stringToMD5(data + "&key=" + BeanServerInfo.getInstance().getKey());
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url("https://app.service.example/Index/WapAppUser/GetAppWxUser?" + param).build();
                // enqueue returns at once and runs the request on OkHttp's own threads, so the
                // callbacks switch to the UI thread before showing toasts, logging in or
                // finishing.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("code") == 200) {
                                // The result field holds JSON as a string, so it is parsed a
                                // second time to read u_id.
                                String u_id = new JSONObject(jsonObject.getString("result")).getString("u_id");
                                runOnUiThread(() -> login(u_id));
                                return;
                            }
                            Log.w("WXEntryActivity", "微信登录失败" + jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached for a code other than 200 or for unparsable JSON; the activity
                        // closes after the toast.
                        runOnUiThread(() -> {
                            new UtilsToast(WXEntryActivity.this, "微信登录失败").show(0, 17);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> {
                            new UtilsToast(WXEntryActivity.this, "网络请求超时，请检查网络").show(0, 17);
                            finish();
                        });
                    }
                });
                return super.run();
            }
        });
    }

    private void login(String u_id) {
        AsyncTaskLogin task = new AsyncTaskLogin(this, this, u_id);
        task.setLoginCallBack(new AsyncTaskLogin.LoginCallBack() {
            @Override
            public void success() {
                new UtilsToast(WXEntryActivity.this, "登录成功").show(0, 17);
                NextHandle();
            }

            @Override
            public void overTime() {
                new UtilsToast(WXEntryActivity.this, "网络请求超时，请检查网络").show(0, 17);
                finish();
            }
        });
        task.execute();
    }

    //与ActivityLogin相同：业务入口的会员去往JumpActivity，非会员去开通会员
    private void NextHandle() {
        try {
            Intent intent = new Intent();
            if (IsBusiness) {
                // A permission of "1" sends the user straight to JumpActivity, and the registered
                // vipCheckBack, if any, is told through IS_VIP.
                if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                    intent.setClass(this, Class.forName(JumpActivity));
                    startActivity(intent);
                    if (MyApplication.getInstance().vipCheckBack != null) {
                        MyApplication.getInstance().vipCheckBack.IS_VIP();
                    }
                } else {
                    intent.setClass(this, ActivityPay.class);
                    intent.putExtra("is_business", IsBusiness);
                    intent.putExtra("jumpActivity", JumpActivity);
                    startActivity(intent);
                }
            } else {
                // Outside the business flow the target is JumpActivity, or ActivityMain when
                // JumpActivity is null, and the extra "index" is set to 1.
                intent.setClass(this, JumpActivity != null ? Class.forName(JumpActivity) : ActivityMain.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            // A JumpActivity name that resolves to no class only logs the error; finish still runs
            // below.
            e.printStackTrace();
        }
        finish();
    }
}
