// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (pays an order in Alipay). Alipay is
// not on this device: every payment comes back cancelled by the user (resultStatus 6001), never
// paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }
}
