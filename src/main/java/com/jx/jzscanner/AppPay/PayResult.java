/*
 * Keeps only resultStatus from the raw result map, read once in the constructor; a map without
 * that key gives null.
 */
package com.jx.jzscanner.AppPay;

import java.util.Map;

/**
 * 支付宝返回的支付结果，resultStatus为"9000"时支付成功
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
