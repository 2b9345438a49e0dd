/*
 * Holds fixed service switches as string flags behind a lazily created singleton. Callers compare
 * the returned strings, for example getLog_post against "1" when reporting share statistics.
 */
package com.jx.jzscanner.Productservice;

/**
 * 本产品的服务设置：是否试用、是否显示广告、是否上报统计
 */
public class ProServiceInfo {
    private static volatile ProServiceInfo INSTANCE;
    private final String ontrial = "0";//"1"为试用期，试用期内所有功能按会员开放
    private final String m_szAdvertise = "1";//"0"不显示广告
    private final String log_post = "1";//"1"上报友盟统计

    private ProServiceInfo() {
    }

    /**
     * This uses double-checked locking. Because INSTANCE is volatile, a second thread that sees it
     * non-null also sees the fully built object.
     */
    public static ProServiceInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (ProServiceInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProServiceInfo();
                }
            }
        }
        return INSTANCE;
    }

    public String getOntrial() {
        return ontrial;
    }

    public String getM_szAdvertise() {
        return m_szAdvertise;
    }

    public String getLog_post() {
        return log_post;
    }
}
