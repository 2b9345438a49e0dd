/*
 * Receives broadcasts and acts on the integer extra "message_update". 0 passes OCR progress
 * (point, count) to the ViewChange callback, 1 passes a result notification to it, and 2 opens
 * PdfImageActivity. The callback is copied once from the static PdfImageActivity.viewChange when
 * the receiver is constructed. It must be set before then, because if it is null at that moment,
 * cases 0 and 1 are ignored.
 */
package com.jx.jzscanner.PdfChange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

/**
 * 动态更新状态栏的广播接收器
 */
public class ReceiverChangeView extends BroadcastReceiver {

    private ViewChange viewChange; // 接口

    public ReceiverChangeView() {
           viewChange=PdfImageActivity.viewChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
           if(intent != null){
                // A missing extra defaults to 1, so an intent without "message_update" is handled
                // as a notification update.
                int type = intent.getIntExtra("message_update",1);
                // Any other value matches no case and the broadcast is dropped.
                switch (type){
                    case 0: // 更新OCR识别
                        int point=intent.getIntExtra("point",0);
                        int count=intent.getIntExtra("count",0);
                        if(viewChange != null) {
                            viewChange.updateView(point,count);
                        }
                        break;
                    case 1: // 更新OCR状态栏
                        String message=intent.getStringExtra("message_result");
                        int fromCode=intent.getIntExtra("finishCode",0);
                        // The extras named startPage and endPage are passed on as the success and
                        // failure counts.
                        int successCount=intent.getIntExtra("startPage",0);
                        int failedCount=intent.getIntExtra("endPage",0);
                        String  fileName=intent.getStringExtra("fileName");
                        //序列化对象
                        Date sendDate=(Date)intent.getSerializableExtra("sendDate");
                        if(viewChange != null) {
                            viewChange.updateNotification(message, fromCode, successCount, failedCount,fileName,sendDate);
                        }
                        break;
                    case 2:
                        Intent intentNew = new Intent(context, PdfImageActivity.class);
                        // A receiver's Context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentNew);
                        break;
                }
            }
    }
}
