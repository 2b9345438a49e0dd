/*
 * Static helpers around the Umeng analytics SDK. preInit and init both register the app key
 * together with the channel name read by UtilSetParam. init also turns on SDK logging and
 * process-event collection. The other methods switch page collection between automatic and manual,
 * or report a custom event with a parameter map.
 */
package com.jx.jzscanner.UMAndBugly;

import android.content.Context;

import com.jx.jzscanner.Productservice.UtilSetParam;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * 通用统计
 */

public class UMClass {


    // 内容初始化
    public static void init(Context context) {

        // Registers the device type as phone and passes null as the last argument.
        UMConfigure.init(context,
                "YOUR_UMENG_APP_KEY",
                UtilSetParam.GetLocalChannelName(context),
                UMConfigure.DEVICE_TYPE_PHONE, null);

        //开启debug模式,方便定位错误
        UMConfigure.setLogEnabled(true);

        UMConfigure.setProcessEvent(true);
    }

    // 内容预初始化
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", UtilSetParam.GetLocalChannelName(context));
    }

    // 页面统计自动采集
    public static void setPageCollectionAUTO() {
        // In AUTO mode the SDK records Activity pages by itself. MANUAL expects the caller to
        // report page starts and ends.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // 页面统计手动采集
    public static void setPageCollectionMANUAL() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    /**
     * 自定义事件上报
     * @param context 上下文
     * @param eventID 事件名称
     * @param param 参数集合
     */
    public static void UMDataUpload(Context context, String eventID, Map<String, Object> param){
        // eventID and param are handed to the SDK as given.
        MobclickAgent.onEventObject(context,eventID,param);
    }

}
