package com.jx.jzscanner.PdfChange;

import java.util.Date;

/**
 * OCR
 */
public interface ViewChange {
    /** 更新OCR识别状态栏*/
    void updateView(int point,int count);
    /** 更新通知状态栏*/
    void updateNotification(String message, int finishCode,int successCount,int failedCount, String fileName, Date sendDate);
}
