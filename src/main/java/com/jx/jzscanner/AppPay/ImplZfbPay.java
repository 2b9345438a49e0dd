/*
 * Runs the ImplZfbPay payment. AppPay sends the order query to the server on a background job, and
 * the response gives an order string plus an out_trade_no that is stored in PayInfo for later
 * confirmation. PayTask.payV2 then runs the payment, and its result map goes through mHandler to
 * the thread that built this object. There it becomes 1 or -1 for the listener, which must be set
 * before a payment completes because handleMessage calls it without a null check.
 */
package com.jx.jzscanner.AppPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.jx.jzscanner.JobExecutor;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ImplZfbPay {

    /**
     * The msg.what value that marks payment results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;//标识该消息为给支付宝发送的消息
    private Activity mactivity;//activity的上下文
    private PayResultListener payResultListener;//支付结果回馈

    public void setPayResultListener(PayResultListener zfPayResultListener) {
        this.payResultListener = zfPayResultListener;
    }

    /**
     * mHandler is created with the no-argument Handler constructor, so it is bound to the Looper
     * of the constructing thread. ActivityPay builds this object in onCreate, so results arrive on
     * the main thread.
     */
    private Handler mHandler;

    public ImplZfbPay(final Activity activity) {
        this.mactivity = activity;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SDK_PAY_FLAG) {//标识该消息是给支付宝发送的
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);//解析支付宝的消息字符串
                    String resultStatus = payResult.getResultStatus();     //返回该支付的一种状态码

                    Log.w("ImplZfbPay", "handleMessage: " + resultStatus);
                    // Only a resultStatus of "9000" reports 1; every other status, including null,
                    // reports -1.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payResultListener.onPayResponse(1); //支付成功
                    } else {

                        payResultListener.onPayResponse(-1);//支付失败
                    }
                }


            }
        };
    }

    public void AppPay(String args, String url, String baseUrl) { //App支付接口
        ZFBPayHttp(args, url, baseUrl);
    }

    private void ZFBPayHttp(final String UrlPara, final String UrlPart, final String UrlBase) {

        JobExecutor.getInstance().execute(
                new JobExecutor.Task<Object>() {


                    @Override
                    public Object run() {
                        try {
                            // A new client is built for each call, with a 5 s connect timeout and
                            // a 10 s read timeout.
                            OkHttpClient client = new OkHttpClient.Builder()
                                    .connectTimeout(5, TimeUnit.SECONDS)
                                    .readTimeout(10, TimeUnit.SECONDS)
                                    .build();

                            // The URL is base + path + "?" + query, for example the host followed
                            // by /Index/WapAppUser/AppPay?p_id=7&pt_id=53&....
                            Request request = new Request.Builder().url(UrlBase + UrlPart + "?" + UrlPara).build();
                            Log.w("ImplZfbPay", UrlBase + UrlPart + "?" + UrlPara);
                            client.newCall(request).enqueue(new Callback() {
                                // retried belongs to this callback instance, and the retry
                                // re-enqueues the same instance, so a request is retried at most
                                // once and only after a timeout or connect failure. Other IO
                                // errors end with nothing reported.
                                private boolean retried;
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    if (retried) {
                                        return;
                                    }
                                    retried = true;

                                    if (e instanceof SocketTimeoutException) {
                                        //判断超时异常
                                        client.newCall(call.request()).enqueue(this);
                                        Log.w("TAG", "超时异常");
                                    }

                                    if (e instanceof ConnectException) {
                                        client.newCall(call.request()).enqueue(this);
                                        Log.w("TAG", "连接异常");
                                    }
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    try {
                                        ResponseBody body = response.body();
                                        Objects.requireNonNull(body);
                                        String datas = body.string();
                                        Log.w("ImplZfbPay", "返回结果1" + datas);
                                        JSONObject jsonObject = new JSONObject(datas);
                                        String arg1 = jsonObject.getString("result");
                                        // The order id is read from the decoded text between the
                                        // first { and the first }: a decoded result of
                                        // a={"out_trade_no":"X"}&b yields {"out_trade_no":"X"}, so
                                        // o_id becomes X.
                                        String arg2 = URLDecoder.decode(arg1);
                                        String arg3 = arg2.substring(arg2.indexOf("{"), arg2.indexOf("}") + 1);
                                        JSONObject jsonObject2 = new JSONObject(arg3);
                                        PayInfo payInfo = PayInfo.getInstance();
                                        String o_id = jsonObject2.getString("out_trade_no");
                                        payInfo.setO_id(o_id);
                                        PayTask alipay = new PayTask(mactivity);
                                        // payV2 is given the undecoded result string and runs on
                                        // the OkHttp callback thread; the map it returns is posted
                                        // to mHandler instead of calling the listener from here.
                                        Map<String, String> result = alipay.payV2(arg1, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return super.run();
                    }


                }
        );

    }

    public interface PayResultListener {
        void onPayResponse(int result);   //支付结果回调
    }

}
