/*
 * Posts a payment confirmation to the backend as a form and, when the reply's code is 200, keeps
 * the reply's msg in PayInfo. The call is asynchronous and returns before any reply comes back;
 * failures only reach the log.
 */
package com.jx.jzscanner.AppPay;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付完成后通知后台确认订单，确认成功时把后台的提示存入PayInfo的message
 */
public class PayComfirm {

    public static void PayComfirmHttp(LinkedHashMap<String, String> UrlPara, String UrlPart, String UrlBase) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Each map entry becomes one form field, in the insertion order that LinkedHashMap keeps.
        FormBody.Builder bodyBuild = new FormBody.Builder();
        for (String key : UrlPara.keySet()) {
            bodyBuild.add(key, UrlPara.get(key));
        }
        Request request = new Request.Builder().url(UrlBase + UrlPart).post(bodyBuild.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Log.w("PayComfirm", "返回结果" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Any other code, or a body without a numeric code, leaves the stored message
                    // unchanged; a JSONException is only printed.
                    if (jsonObject.getInt("code") == 200) {
                        PayInfo.getInstance().setMessage(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is retried, and PayInfo is not touched on failure.
                Log.w("PayComfirm", "通知后台失败" + e);
            }
        });
    }
}
