/*
 * Static helpers that send login-related HTTP requests with OkHttp from a JobExecutor task,
 * building a new client each time. SentDataUser can append an MD5 sign, then calls GetUserData, a
 * GET request. On a 200 reply, ResultData copies the user fields into BeanUserInfo. SentHttpData
 * POSTs a form and stores the raw reply body in BeanUserInfo, where AsyncTaskLogin polls for it.
 * deleteUserData reports back through DeleteUserDataListen.
 */
package com.jx.jzscanner.Login;

import android.util.Log;

import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.Utils.UtilsUrlParam;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOkhttp {
    public static void SentDataUser(String Param,boolean blHasSign,final String UrlPart,final String UrlBase){
        if (blHasSign) { //发送数据是否需要sign签名
            // The sign is the MD5 of the parameters with "&key=<server key>" added; only the hash
            // is sent. For example, "u_id=2" gets "&sign=" plus MD5("u_id=2&key=K") appended.
            String UrlParamStr = Param + "&key=" + BeanServerInfo.getInstance().getKey(); //密钥
            Param = Param + "&sign=" + UtilsUrlParam.stringToMD5(UrlParamStr); //得到sign参数
        }
        // Parameters are joined into the URL as given, with no encoding, so the caller must pass
        // query-safe values.
        GetUserData(Param,UrlPart,UrlBase);
    }

    public static void SentHttpData(final HashMap<String, String> UrlPara, final String UrlPart, final String UrlBase){
        //使用okhttp发送请求
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>(){
            @Override
            public Object run() {
                try {
                    // POST timeouts: 5 s to connect and 10 s to read. The GET below uses 10 s and
                    // 20 s.
                    final OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间 10
                            .build();
                    FormBody.Builder bodyBuild = new FormBody.Builder();
                    //循环，得到所有post的键值对
                    for (String key :UrlPara.keySet()){
                        // A null value throws here, and the outer catch swallows it, so the
                        // request is never sent.
                        bodyBuild.add(key, Objects.requireNonNull(UrlPara.get(key)));
                    }
                    FormBody body = bodyBuild.build();
                    Request request = new Request.Builder()
                            .url(UrlBase + UrlPart)
                            .post(body)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String ResponseData = null;
                            ResponseData = response.body().string();//响应结果
                            // Replies from the two code-sending endpoints are not stored, so
                            // AsyncTaskLogin does not mistake them for the confirm reply it
                            // parses.
                            if (!UrlPart.equals("/Index/WapAppUser/PhoneCode") && !UrlPart.equals("/Index/WapAppUser/EmailCode")){
                                BeanUserInfo.getInstance().setUserResponseData(ResponseData);//将返回数据返回给登录界面
                            }
                            Log.w("TAG", "返回结果" + ResponseData);
                        }
                        // The same callback object is re-enqueued, so this flag carries over to
                        // the retry and limits it to one.
                        private boolean retried;
                        @Override
                        public void onFailure(Call call, IOException ex) {
                            // A timeout or connection error re-enqueues the same request with this
                            // same callback, one time only. Any other IOException is dropped.
                            if (retried) {
                                return;
                            }
                            retried = true;
                            if (ex instanceof SocketTimeoutException) {
                                // 超时异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "超时异常");
                            }
                            if (ex instanceof ConnectException) {
                                // 连接异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "连接异常");
                            }
                        }
                    });
                }catch (java.lang.Exception e){
                    Log.w("TAG", "什么情况");
                    e.printStackTrace();
                }
                // The call has only been enqueued at this point; the reply arrives later on
                // OkHttp's thread.
                return super.run();
            }
        });
    }

    public static void GetUserData(final String UrlPara, final String UrlPart, final String UrlBase){
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>(){
            @Override
            public Object run() {
                try {
                    final OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                            .build();
                    Request request = new Request.Builder()
                            .url(UrlBase + UrlPart + "?" + UrlPara)
                            .build();
                    Log.w("GetUserData", UrlBase + UrlPart + "?" + UrlPara);
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String ResponseData = response.body().string();//响应结果
                                JSONObject jsonObject = new JSONObject(ResponseData);
                                // A reply with any other code leaves BeanUserInfo unchanged, so
                                // AsyncTaskLogin's poll runs out and returns OVERTIME.
                                if (jsonObject.getInt("code") == 200){//获取得到用户数据
                                    ResultData(jsonObject.getString("result"));
                                }
                                Log.w("TAG", "返回结果" + ResponseData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Same one-retry rule as in SentHttpData: the flag persists because this
                        // callback instance is reused for the retry.
                        private boolean retried;
                        @Override
                        public void onFailure(Call call, IOException ex) {
                            if (retried) {
                                return;
                            }
                            retried = true;
                            if (ex instanceof SocketTimeoutException) {
                                // 超时异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "超时异常");
                            }
                            if (ex instanceof ConnectException) {
                                // 连接异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "连接异常");
                            }
                        }
                    });
                }catch (java.lang.Exception e){
                    e.printStackTrace();
                }
                return super.run();
            }
        });
    }
    /**
     * 注销账号：GET带签名的参数，结果由listen在请求线程回调
     */
    public static void deleteUserData(final String UrlPara, final String UrlPart, final String UrlBase, final DeleteUserDataListen listen){
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>(){
            @Override
            public Object run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                        .build();
                Request request = new Request.Builder()
                        .url(UrlBase + UrlPart + "?" + UrlPara)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("code") == 200){
                                listen.success(jsonObject.getString("msg"));
                            }else {
                                listen.fail(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Bad JSON, or a reply without "msg", ends here with a fixed failure
                            // message.
                            listen.fail("注销失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException ex) {
                        // No retry here; any network failure goes straight to the listener.
                        listen.fail("网络连接失败，请检查网络");
                    }
                });
                return super.run();
            }
        });
    }

    public interface DeleteUserDataListen{
        void success(String msg);//注销成功
        void fail(String msg);//注销失败
    }

    //将数据保存到全局变量中
    private static void ResultData(String ResponseData){
        try {
            JSONObject jsonObject = new JSONObject(ResponseData);
            BeanUserInfo info = BeanUserInfo.getInstance();
            // During a trial ("1") the package and permission fields are not overwritten, so they
            // keep their earlier values.
            if (!ProServiceInfo.getInstance().getOntrial().equals("1")){//1是试用
                info.setPermissions(jsonObject.getString("permissions"));//权限id
                info.setPermissions_describe(jsonObject.getString("permissions_describe"));//权限描述
                info.setP_type(jsonObject.getString("p_type"));//包类型
                info.setDays_left(jsonObject.getString("days_left"));//剩余天数
                info.setLogin_method(jsonObject.getString("login_method"));//登录方式
                info.setStart_date(jsonObject.getString("start_date"));
                info.setPackage_validity(jsonObject.getString("package_validity")); //到期时间
            }
            info.setApp_u_id(jsonObject.getString("app_u_id"));
            info.setU_name(jsonObject.getString("u_name"));//用户昵称
            // These two are set last. If any earlier key is missing, the exception skips them, and
            // AsyncTaskLogin's poll times out instead of reporting a half-filled user.
            info.setHead_portrait(jsonObject.getString("head_portrait"));//用户头像地址
            info.setIs_refreshData(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
