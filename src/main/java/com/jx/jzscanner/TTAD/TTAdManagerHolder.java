/*
 * Holds one process-wide instance that starts the ad SDK and hands out TTAdNative loaders once the
 * start has succeeded. init() calls TTAdSdk.init with a config carrying the current personal-ad
 * type, and the asynchronous callback sets sInit; get() returns null until then. updateData later
 * pushes a new personal-ad type to the running SDK as a JSON data string.
 */
package com.jx.jzscanner.TTAD;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Utils.UtilLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set only by the init callbacks: true after success, false after failure.
     */
    private boolean sInit;

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Volatile together with the double check in getInstance, so only one instance is created and
     * no thread sees it half built.
     */
    private static volatile TTAdManagerHolder instance;
    public static TTAdManagerHolder getInstance() {
        if (instance == null) {
            synchronized (TTAdManagerHolder.class) {
                if (instance == null) {
                    instance = new TTAdManagerHolder();
                }
            }
        }
        return instance;
    }
    private TTAdManagerHolder() {
    }

    public TTAdNative get(Activity activity) {
        if (!sInit||activity == null) {
            return null;
        }
        // Each call creates a new TTAdNative bound to the given activity.
        return TTAdSdk.getAdManager().createAdNative(activity);
    }
    /**
     * 初始化sdk，在合适的时机调用
     */
    public void init(final Context context) {
        doInit(context);
    }

    //接入网盟广告sdk的初始化操作
    private void doInit(Context context) {
        // Skips the SDK call once an earlier init has reported success; a failed init leaves sInit
        // false so init can run again.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    sInit = true;
                    UtilLog.debug("asd", "success: ");

                }
                @Override
                public void fail(int code, String msg) {
                    sInit = false;
                    UtilLog.debug("asd", "fail:  code = " + code + " msg = " + msg);
                }
            });
        }
    }

    private TTAdConfig buildConfig() {
        String personalType = BeanUserInfo.getInstance().getPersonalType();
        // The personal type is concatenated into the data JSON text, so "1" yields
        // [{"name":"personal_ads_type","value":"1"}]; the custom controller answers false when the
        // SDK asks about writing external storage.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("示例应用")
                .titleBarTheme(1)// 落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType() //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .needClearTaskReset()
                .data("[{\"name\":\"personal_ads_type\",\"value\":\""+personalType+"\"}]")
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }
                })
                .build();
    }

    /**
     * 更新穿山甲的联盟数据
     */
    public static void updateData(String  type) {
        // The config built here sets only the data field before it is passed to updateAdConfig.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(getData(type))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    /**
     * 设置个性化推荐的状态和类型
     * @return personal_ads_type ：0为关，1为开
     */
    private static String getData(String type) {
        // Builds the same shape as buildConfig, so type "0" gives
        // [{"name":"personal_ads_type","value":"0"}]; if building fails the stack trace is printed
        // and null is returned.
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name","personal_ads_type");
            jsonObject.put("value", type);
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
