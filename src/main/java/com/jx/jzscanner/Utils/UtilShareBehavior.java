/*
 * Logs the chosen share method locally, then sends it as a "share_behavior" event with a share_way
 * parameter, but only when the service flag for posting statistics is "1".
 */
package com.jx.jzscanner.Utils;

import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.UMAndBugly.UMClass;

import java.util.HashMap;
import java.util.Map;

/***
 * 分享行为统计
 */
public class UtilShareBehavior {

    /**
     * 上报用户选择的分享方式（以PDF分享、以长图分享、以图片分享），与PDF转换统计一样只在log_post为"1"时上报
     */
    public static void behaviorLogHandle(String shareWay) {
        UtilLog.warn("UtilShareBehavior", shareWay);
        // Calling equals on the constant "1" avoids a NullPointerException if the getter ever
        // returns null.
        if ("1".equals(ProServiceInfo.getInstance().getLog_post())) {
            Map<String, Object> param = new HashMap<>();
            param.put("share_way", shareWay);
            UMClass.UMDataUpload(MyApplication.getInstance(), "share_behavior", param);
        }
    }
}
