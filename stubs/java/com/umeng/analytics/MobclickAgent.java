// Stand-in for the analytics SDK's event reporter (com.umeng.analytics.MobclickAgent): there is no
// analytics service here, so it accepts events and records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        // nothing is collected
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        // nothing is recorded
    }
}
