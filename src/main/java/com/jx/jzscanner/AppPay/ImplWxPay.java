/*
 * Orders a payment from the backend, hands the prepay order to the WeChat SDK, and reports
 * "success", "cancel" or "fail" to PayResultListener on the main thread. AppPay starts an OkHttp
 * request from a JobExecutor task. The callback parses the order, saves its out_trade_no in
 * PayInfo, parks this object in waitingPay and calls sendReq. The SDK's answer comes back later
 * through the static onPayResp, which reports for the parked object. The listener has to be set
 * before AppPay, because every outcome ends in onResult.
 */
package com.jx.jzscanner.AppPay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jx.jzscanner.JobExecutor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * 微信支付：向后台下单，把预支付订单交给微信；结果"success"、"cancel"或"fail"在主线程回调
 */
public class ImplWxPay {
    /**
     * Only one payment can wait at a time: a second AppPay that reaches sendReq overwrites this
     * slot, and the earlier object then gets no answer.
     */
    private static ImplWxPay waitingPay;//等待微信返回结果的支付
    private final IWXAPI api;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PayResultListener payResultListener;

    public ImplWxPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void AppPay(String args, String url, String baseUrl) { //App支付接口
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();
                // The query string is appended as given, with no encoding: baseUrl "B", url
                // "/order" and args "id=3" give "B/order?id=3".
                Request request = new Request.Builder().url(baseUrl + url + "?" + args).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String data = response.body().string();
                            Log.w("ImplWxPay", "返回结果" + data);
                            JSONObject result = new JSONObject(data).getJSONObject("result");
                            // Saved before the request is sent, since onPayResp later receives
                            // only an error code and no order number.
                            PayInfo.getInstance().setO_id(result.getString("out_trade_no"));
                            PayReq req = new PayReq();
                            req.appId = result.getString("appid");
                            req.partnerId = result.getString("partnerid");
                            req.prepayId = result.getString("prepayid");
                            req.packageValue = result.getString("package");
                            req.nonceStr = result.getString("noncestr");
                            req.timeStamp = result.getString("timestamp");
                            req.sign = result.getString("sign");
                            // Set before sendReq so that an answer arriving through onPayResp
                            // finds this object; it is cleared below if the SDK could not be
                            // started.
                            waitingPay = ImplWxPay.this;
                            //没能交给微信时，支付没有发生
                            if (!api.sendReq(req)) {
                                waitingPay = null;
                                onResult("cancel");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or a body that is not JSON lands here before
                            // waitingPay is set, so only "fail" is reported.
                            onResult("fail");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network errors and timeouts (5 s connect, 10 s read) report "fail"
                        // without touching waitingPay.
                        onResult("fail");
                    }
                });
                return super.run();
            }
        });
    }

    //微信返回的支付结果，由WXEntryActivity转交
    public static void onPayResp(int errCode) {
        // The slot is emptied before reporting, so a repeated answer finds null and is ignored,
        // and an answer with no waiting payment does nothing.
        if (waitingPay != null) {
            ImplWxPay pay = waitingPay;
            waitingPay = null;
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                pay.onResult("success");
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                pay.onResult("cancel");
            } else {
                pay.onResult("fail");
            }
        }
    }

    private void onResult(String status) {
        // Posting to the main-looper Handler lets the listener update views even though the OkHttp
        // callbacks run off the main thread.
        mHandler.post(() -> payResultListener.onPayResult(status));
    }

    public interface PayResultListener {
        void onPayResult(String status);//支付结果回调
    }
}
