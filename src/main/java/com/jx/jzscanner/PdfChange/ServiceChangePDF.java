/*
 * Converts a PDF on IntentService's worker thread, either into one JPEG per page or into a single
 * stitched long image. Four static starters put the file name, path, password and an optional
 * zero-based page range into an Intent; onHandleIntent sends it to a handler, which runs the inner
 * MakePdf and then reports the outcome. During rendering, setNotification refreshes a progress
 * notification and broadcasts progress to ReceiverChangeView. When a handler finishes, it swaps
 * that notification for a result notification, sends a result broadcast and calls disBindSelf. A
 * bound client can call StopBinder.stopMaking, which clears MakePdf's flag that every page loop
 * checks. Password-protected files are first decrypted with iText into temporary.pdf under
 * MyApplication.rootPath, because PdfRenderer only opens that unlocked copy.
 */
package com.jx.jzscanner.PdfChange;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.jx.jzscanner.APPInfo;
import com.jx.jzscanner.KeFu.UtilKeFu;
import com.jx.jzscanner.KeFu.UtilKeFuParam;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UMAndBugly.UMClass;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * As an IntentService, it handles intents one at a time on a single worker thread, so a second
 * start sent during a job waits until the first handler returns.
 */
public class ServiceChangePDF  extends IntentService {

    private static final String TAG = "ServiceChangePDF";
    /**
     * The foreground notification and every progress update share this ID, so progress replaces
     * the foreground text. The result uses NEW_NOTIFICATION_ID, so cancelling this ID at the end
     * leaves the result visible.
     */
    public static int NOTIFICATION_ID = 110;
    public static int NEW_NOTIFICATION_ID = 112;

    //pdf转图片
    private static final String ACTION_ALL = "com.jx.jzscanner.PdfChange.action.ALL";
    /**
     * onHandleIntent compares the incoming action against these strings. The PART variants also
     * carry startPage/endPage extras.
     */
    private static final String ACTION_PART = "com.jx.jzscanner.PdfChange.action.PART";
    //拼接成长图
    private static final String LONG_ACTION_ALL = "com.jx.jzscanner.PdfChange.action.long.ALL";
    private static final String LONG_ACTION_PART = "com.jx.jzscanner.PdfChange.action.long.PART";

    /**
     * All three broadcasts use this action and also set ReceiverChangeView as an explicit
     * component. The message_update extra tells them apart: 0 for progress, 1 for the result, 2
     * for a notification tap.
     */
    private String action_Receiver = "com.jx.jzprojection.handler";

    /**
     * Rebuilt on each updateNotification call and then handed to the statistics upload. It holds
     * the handling type, the function type and the result.
     */
    private Map<String,Object> pdfMake;//统计上报的pdf处理结果

    /**
     * Replaced with a new instance for every handled intent, so a stop request from an earlier job
     * does not carry over. StopBinder always reaches the instance currently assigned here.
     */
    private MakePdf makePdf;//执行PDF转图片的工具
    private StopBinder stopBinder;//终止合成PDF的IBinder

    /**
     * Static so the caller set by a starter is still available to the worker thread. It is used
     * for gallery refreshes, the result PendingIntent and unbinding, and is cleared only when
     * disBindSelf actually unbinds.
     */
    private static Context startContext;//启动服务的context 后期用于取消绑定本服务

    public ServiceChangePDF() {
        super("ServiceChangePDF");
        // If the process dies mid-job, the intent is not redelivered, so an interrupted conversion
        // does not restart by itself.
        setIntentRedelivery(false);
    }

    //-------------------------------------------启动图片转换服务--------------------------------------

    /**
     * 开启服务转换图片 全部转换
     * @param context 接口来源
     * @param fileName 转换图片前缀
     * @param filePath 转换图片的PDF
     * @param filePassword 转换图片的PDF密码
     */
    public static void startChangeAll(Context context,String fileName,String filePath,String filePassword){
        // Must be stored before the service starts, because the completion path later uses this
        // context to unbind and to build the result PendingIntent.
        startContext = context;
        Intent intent = new Intent(context,ServiceChangePDF.class);
        intent.setAction(ACTION_ALL);
        intent.putExtra("fileName",fileName);
        intent.putExtra("filePath",filePath);
        intent.putExtra("filePassword",filePassword);
        // From Android O, a service started in the background must use startForegroundService and
        // then call startForeground promptly; onCreate does that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent);
        }
        else
        {
            context.startService(intent);
        }
    }

    /**
     * 开启服务转换图片 部分范围转换
     * @param context 接口来源
     * @param fileName 转换图片前缀
     * @param filePath 转换图片的PDF
     * @param filePassword 转换图片的PDF密码
     * @param pageStart PDF开始转换的页数
     * @param pageEnd PDF结束转换的页数
     */
    public static void startChangeRange(Context context,String fileName,String filePath,String filePassword,int pageStart,int pageEnd){
        // pageStart and pageEnd are zero-based and inclusive. For example, 2 and 4 produce the
        // images for pages 3, 4 and 5.
        startContext = context;
        Intent intent = new Intent(context,ServiceChangePDF.class);
        intent.setAction(ACTION_PART);
        intent.putExtra("fileName",fileName);
        intent.putExtra("filePath",filePath);
        intent.putExtra("filePassword",filePassword);
        intent.putExtra("startPage",pageStart);
        intent.putExtra("endPage",pageEnd);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent);
        }
        else
        {
            context.startService(intent);
        }
    }

    //-------------------------------------------启动长图拼接服务--------------------------------------
    public static void  long_startChangeAll(Context context,String fileName,String filePath,String filePassword){
        // Takes the same extras as startChangeAll, but the result is one stitched image instead of
        // one file per page.
        startContext = context;
        Intent intent = new Intent(context,ServiceChangePDF.class);
        intent.setAction(LONG_ACTION_ALL);
        intent.putExtra("fileName",fileName);
        intent.putExtra("filePath",filePath);
        intent.putExtra("filePassword",filePassword);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent);
        }
        else
        {
            context.startService(intent);
        }
    }

    public static void long_startChangeRange(Context context,String fileName,String filePath,String filePassword,int pageStart,int pageEnd){
        // Range is zero-based and inclusive, as in startChangeRange, and all pages in it are
        // stitched into one image.
        startContext = context;
        Intent intent = new Intent(context,ServiceChangePDF.class);
        intent.setAction(LONG_ACTION_PART);
        intent.putExtra("fileName",fileName);
        intent.putExtra("filePath",filePath);
        intent.putExtra("filePassword",filePassword);
        intent.putExtra("startPage",pageStart);
        intent.putExtra("endPage",pageEnd);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent);
        }
        else
        {
            context.startService(intent);
        }
    }


    //-------------------------------------------处理前台服务的通用接口--------------------------------------

    private PendingIntent getPaddingIntent(){
        // Tapping the ongoing notification sends a broadcast with message_update 2 to
        // ReceiverChangeView. FLAG_ONE_SHOT lets the PendingIntent fire only once.
        Intent intent = new Intent(action_Receiver);
        intent.putExtra("message_update",2);
        intent.setComponent(new ComponentName(getPackageName(), ReceiverChangeView.class.getName()));
        intent.putExtra("MESSAGE", "消息");
        return PendingIntent.getBroadcast(this, 0, intent,PendingIntent.FLAG_ONE_SHOT);
    }

    //创建前台服务的通知
    private Notification getNotification(){
        // Shown as soon as the service is created, before any progress is known. setNotification
        // later replaces it under the same ID.
        Notification notification = new NotificationCompat.Builder(this, "CHANNEL_ID")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_notifi_hint))
                .setSmallIcon(R.drawable.service)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(getPaddingIntent())
                .setOngoing(false)//设置可移除
                .build();
        return notification;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
        super.onCreate();
        // The binder is created here, and onBind creates one lazily too, so a bind that arrives in
        // either order gets a StopBinder.
        stopBinder = this.new StopBinder();
        // Calls startForeground right away in onCreate to meet the O+ deadline that follows
        // startForegroundService.
        startForeground(NOTIFICATION_ID, getNotification());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A fresh MakePdf resets isContinue to true, so a stop from the previous job does not
        // abort this one.
        makePdf = new MakePdf();
        // The flag stays true while the job runs. disBindSelf, which each of the four handlers
        // calls last, sets it back to false.
        MyApplication.getInstance().isChangingImage = true;
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ALL.equals(action)) {
                handleActionAll(intent);
            } else if (ACTION_PART.equals(action)) {
                handleActionRange(intent);
            } else if (LONG_ACTION_ALL.equals(action)) {
                long_handleActionAll(intent);
            } else if(LONG_ACTION_PART.equals(action)){
                long_handleActionRange(intent);
            }
        }
    }

    /**
     * 处理转换图片--全部
     * @param intent
     */
    private void handleActionAll(Intent intent) {
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        String filePassword = intent.getStringExtra("filePassword");
        //转换时间
        Date sendDate = new Date();
        //转换图片
        int finishCode = makePdf.getImage(fileName,filePath,filePassword,sendDate);
        //任务完成，弹出提示
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the progress notification first, so only the result notification under
        // NEW_NOTIFICATION_ID remains.
        notificationManager.cancel(NOTIFICATION_ID);//取消通知
        // Function code 0 marks an all-pages image job; the range is sent as 0,0 because it does
        // not apply.
        updateNotification(finishCode, sendDate,0,0, fileName,0);
        // Must run after updateNotification, because that call still needs startContext for its
        // PendingIntent and disBindSelf may set it to null.
        disBindSelf();
    }

    /**
     * 处理转换图片--范围
     * @param intent
     */
    private void handleActionRange(Intent intent) {
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        String filePassword = intent.getStringExtra("filePassword");
        // A missing extra defaults to 0, the first page.
        int start = intent.getIntExtra("startPage",0);
        int end = intent.getIntExtra("endPage",0);
        //转换时间
        Date sendDate = new Date();
        //转换图片
        int finishCode = makePdf.getImageRange(fileName,filePath,filePassword,start,end,sendDate);
        //任务完成 弹出提示
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);//取消通知
        // Function code 1 marks a page-range image job and passes the requested range on to the
        // receiver.
        updateNotification(finishCode,sendDate, start,end,fileName,1);
        disBindSelf();
    }



    private void long_handleActionAll(Intent intent) {
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        String filePassword = intent.getStringExtra("filePassword");
        //转换时间
        Date sendDate = new Date();
        //转换图片
        int finishCode = makePdf.getPdfLongPic(fileName,filePath,filePassword,true,0,0,sendDate);
        //任务完成，弹出提示
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);//取消通知
        // Function code 10 marks an all-pages long-image job.
        updateNotification(finishCode, sendDate,0,0, fileName,10);

        disBindSelf();
    }

    private void long_handleActionRange(Intent intent) {
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        String filePassword = intent.getStringExtra("filePassword");
        int start = intent.getIntExtra("startPage",0);
        int end = intent.getIntExtra("endPage",0);
        //转换时间
        Date sendDate = new Date();
        //转换图片
        int finishCode = makePdf.getPdfLongPic(fileName,filePath,filePassword,false,start,end,sendDate);
        //任务完成，弹出提示
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);//取消通知
        // Function code 11 marks a page-range long-image job.
        updateNotification(finishCode,sendDate, start,end,fileName,11);
        disBindSelf();
    }

    //-------------------------------------------设置进度通知和进度广播---------------------------------

    //获取百分比
    private String updateProgress(int total,int pointTo){
        // Rounds the ratio to a whole percent. For example, total 3 and pointTo 2 gives
        // 0.6667×100, which rounds to 67, so "67%" is returned.
        int pro = Math.round((float)pointTo/(float)total*100);
        return pro+"%";
    }
    //设置前台服务通知
    private void setNotification(int total,int pointTo) {
        // Posts under NOTIFICATION_ID, which replaces the foreground notification. The title
        // carries the percent text, and setProgress draws a determinate bar from the same two
        // numbers.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID")
                .setContentTitle(getString(R.string.pdf_notification_hint)+"  "+updateProgress(total,pointTo))
                .setSmallIcon(R.drawable.service)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(getPaddingIntent())
                .setProgress(total, pointTo, false)
                .setOngoing(false);//设置可移除
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // Each progress step also reaches the UI as a broadcast, so an in-app progress bar stays
        // in step with the notification.
        sendMessage(total,pointTo);
    }

    //发送转换进度广播，进度条使用
    private void sendMessage(int total,int pointTo){
        Intent intent = new Intent(action_Receiver);
        // message_update 0 marks this as progress. point is the 1-based page being processed and
        // count is the total for the job.
        intent.putExtra("message_update",0);
        intent.putExtra("point",pointTo);
        intent.putExtra("count",total);
        intent.setComponent(new ComponentName(getPackageName(),ReceiverChangeView.class.getName()));
        sendBroadcast(intent);
    }

    //任务完成更新通知
    private void updateNotification(int code,Date sendDate,int startIn,int endIn,String fileName,int function_code){
        // Turns a MakePdf result code into notification text, a tap action and statistics, then
        // broadcasts the job's details to ReceiverChangeView.
        String hint = "";
        Intent notificationIntent = null;
        pdfMake = new HashMap<>();
        pdfMake.put("HandleTYPE","process");
        // Any other function code leaves pdf_function_type out of the map.
        if (function_code == 0 || function_code == 1){
            pdfMake.put("pdf_function_type","PDF逐页转为图片");
        }else if (function_code == 10 || function_code == 11){
            pdfMake.put("pdf_function_type","PDF拼接成长图");
        }
        //发送通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID")
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.service)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // A user stop (STOP_CHANGE) counts as a failure, just like the error codes. A code outside
        // the listed cases leaves the hint empty, sets no tap action and puts no pdf_result in the
        // map.
        switch (code){
            case MakePdf.FILE_ERROR:
            case MakePdf.Encrypt_ERROR:
            case MakePdf.Page_ERROR:
            case MakePdf.FULL_MEMORY:
            case MakePdf.STOP_CHANGE:
                //办理失败，跳转到客服页面
                pdfMake.put("pdf_result",0);
                // The tap target is a customer-service web link built by UtilKeFu from the app's
                // base URL, a jump path, fixed parameters and the server key held by
                // BeanServerInfo.
                Uri webpage = Uri.parse(new UtilKeFu().getKeFuLink(APPInfo.AppID.urlBase,"/Index/UserLogin/CustomJump", UtilKeFuParam.getKeFuParam("金舟扫描助手app","android_pdf_change_image_fail"), BeanServerInfo.getInstance().getKey()));
                notificationIntent = new Intent(Intent.ACTION_VIEW,webpage);
                hint = getString(R.string.make_fail);
                break;
            case MakePdf.MAKE_SUCCESS:
                //成功办理，跳转到相册查看
                pdfMake.put("pdf_result",1);
                // On success, tapping opens a gallery app through ACTION_MAIN with
                // CATEGORY_APP_GALLERY, started in its own task.
                notificationIntent = new Intent();
                notificationIntent.setAction(Intent.ACTION_MAIN);
                notificationIntent.addCategory(Intent.CATEGORY_APP_GALLERY);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hint = getString(R.string.make_success);
                break;
            default:
                hint = "";
                break;
        }

        // Statistics are uploaded only when the server-side setting log_post equals "1"; the
        // notification and broadcast below are sent either way.
        if (ProServiceInfo.getInstance().getLog_post().equals("1")){
            //上报友盟统计数据
            UMClass.UMDataUpload(getApplicationContext(),"pdf_transition",
                    pdfMake);
        }

        if (notificationIntent != null) {
            // Uses startContext, which is still set because every handler calls disBindSelf only
            // after this method returns.
            PendingIntent pendingIntent = PendingIntent.getActivity(startContext, 0, notificationIntent, 0);
            builder.setContentIntent(pendingIntent);
        }

        builder.setContentText(hint);
        Notification notification = builder.build();
        //点击后自动取消，提示音持续直到用户处理
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //发送通知，提示用户
        notificationManager.notify(NEW_NOTIFICATION_ID, notification);

        //发送广播到ReceiverChangeView，更新UI
        Intent receiverIntent = new Intent(action_Receiver);
        // finishCode carries the job type (0, 1, 10 or 11), not the MakePdf result. The outcome
        // reaches the receiver only as the hint text in message_result.
        receiverIntent.putExtra("finishCode",function_code);
        receiverIntent.putExtra("startPage",startIn);
        receiverIntent.putExtra("endPage",endIn);
        receiverIntent.putExtra("fileName",fileName);
        receiverIntent.putExtra("sendDate",sendDate);
        // message_update 1 marks this as the result broadcast, as opposed to progress (0) or a tap
        // (2).
        receiverIntent.putExtra("message_update",1);
        receiverIntent.putExtra("message_result",hint);
        receiverIntent.setComponent(new ComponentName(getPackageName(),ReceiverChangeView.class.getName()));
        sendBroadcast(receiverIntent,null);
    }


    //-------------------------------------------绑定停止Pdf图片合成的服务--------------------------------------

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same StopBinder instance, so any bound client can stop the current
        // job.
        Log.d(TAG, "onBind: ");
        if (stopBinder == null) {
            stopBinder = new StopBinder();
        }
        return stopBinder;
    }

    /**
     * As a non-static inner class, it reads the service's current makePdf field at call time.
     * Setting the flag takes effect at the next loop check, so the page being rendered still
     * finishes.
     */
    public class StopBinder extends Binder {
        public void stopMaking() {
            if (makePdf != null) {
                makePdf.setBreakMaking();
            }
        }
    }

    /**
     * Unbinds only when MyApplication still holds a binder, which means a client bound through its
     * stored ServiceConnection. startContext must be the context that made that bind.
     */
    private void disBindSelf(){
        if (MyApplication.getInstance().getStopBinder() != null){
            startContext.unbindService(MyApplication.getInstance().getServiceConnection());
            startContext = null;
            MyApplication.getInstance().setStopBinder();
        }
        // Cleared whether or not an unbind happened, so the app-wide "converting" state ends with
        // every handler.
        MyApplication.getInstance().isChangingImage = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * PDF转图片及拼接长图的具体实现
     */
    private class MakePdf {
        public static final int FILE_ERROR = 0;//文件错误
        public static final int Encrypt_ERROR = 1;//密码错误
        public static final int Page_ERROR = 2;//页数不合法
        public static final int FULL_MEMORY = 3;//存储空间不足
        public static final int MAKE_SUCCESS = 6;//转换成功
        public static final int STOP_CHANGE = 8;//主动停止pdf图片转换
        private String longImageName;
        /**
         * Atomic because the binder thread sets it while the worker thread reads it between pages.
         */
        private AtomicBoolean isContinue = new AtomicBoolean(true);//控制是否继续合成图片
        private ArrayList<String> filePaths;
        public MakePdf(){
            filePaths = new ArrayList<>();
        }

        /**
         * 获取转换图片的路径
         * @return 转换图片的路径
         */
        public ArrayList<String> getFilePaths(){
            return filePaths;
        }

        public String getLongImageName(){
            return longImageName;
        }

        /**
         * 将PDF转为图片 所有图片
         * @param preName 转换图片的前缀
         * @param filePath PDF原文件路径
         * @param pwd pdf密码
         * @param sendDate 任务开始时间
         * @return 成功与出错代码
         */
        @SuppressLint("WrongConstant")
        public int getImage(String preName, String filePath, String pwd, Date sendDate){
            // rootPath is used for the free-space check and for the path passed to the gallery
            // refresh; saveMyBitmap receives only the file name.
            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()+"/JZscan";
            // Starts as FILE_ERROR, so the early return at the missing-copy check reports a file
            // error.
            int finishCode = FILE_ERROR;
            if (sendDate == null){
                finishCode = Page_ERROR;
            }else {
                File file = null;
                PdfRenderer pdfRenderer = null;
                PdfRenderer.Page page = null;
                try {
                    // The pattern gives twelve digits (two each for year, month, day, hour, minute
                    // and second), so files from one job share a stamp. For example, prefix "scan"
                    // and page 3 give "scan_<stamp>_3.jpeg".
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
                    String sendTime = format.format(sendDate);//任务开始时间
                    // With a non-empty password, the PDF is decrypted into temporary.pdf first. If
                    // that copy does not exist afterwards, the method returns FILE_ERROR.
                    if ((pwd != null) && (!pwd.isEmpty())) {
                        copyAllFile(filePath, pwd);//复制并保存副本
                        file = new File(MyApplication.rootPath, "temporary.pdf");
                        if (!file.exists()) {
                            return finishCode;//失败
                        }
                    } else {
                        file = new File(filePath);
                    }

                    // PdfRenderer needs a seekable read-only descriptor and takes ownership of it,
                    // so closing the renderer also releases the descriptor.
                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                    int p = pdfRenderer.getPageCount();
                    if (p < 0) {
                        finishCode = Page_ERROR;
                        pdfRenderer.close();//流和句柄的关闭必须写正确，否则下次无法创建文件，即转换失败。
                        if ((pwd != null) && (!pwd.isEmpty())) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    } else {
                        boolean isFull = false;
                        int point = 1;
                        // isContinue is checked before each page, so a stop ends the loop between
                        // pages. point is the 1-based page number used in the file name and
                        // progress.
                        for (int k = 0; k < p && isContinue.get(); k = k + 1) {
                            point = k+1;
                            String fileName = preName + "_" + sendTime + "_" + point + ".jpeg";
                            // Progress is posted before rendering, so page k+1 shows as in
                            // progress while it is being drawn.
                            setNotification(p,point);
                            page = pdfRenderer.openPage(k);

                            // The bitmap is twice the page size in points. A 595×842 page becomes
                            // 1190×1684 pixels at 4 bytes each, about 8 MB, and an
                            // OutOfMemoryError here ends up as FILE_ERROR.
                            Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(newBitmap);
                            //设置白色背景
                            canvas.drawColor(Color.WHITE);
                            //把原位图画到上面
                            canvas.drawBitmap(newBitmap, 0, 0, null);

                            // With a null clip and null transform, the page is scaled to fill the
                            // whole bitmap, which gives the doubled resolution.
                            page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next openPage. Setting page to null stops release
                            // from closing it a second time.
                            page.close();
                            page = null;
                            // Free space is checked before every save. If it runs out, the loop
                            // stops with FULL_MEMORY and the images already saved stay in the
                            // gallery.
                            if (UtilsSystem.isGoodSize(rootPath)) {
                                UtilBitmap.saveMyBitmap(fileName, newBitmap);
                                //通知系统相册刷新
                                UtilsSystem.notifyRefreshGallery(startContext, rootPath + "/" + fileName);
                            } else {
                                isFull = true;
                                break;
                            }
                            // Frees the pixel memory right after saving, so memory holds only one
                            // page bitmap at a time.
                            if (newBitmap != null) {
                                newBitmap.recycle();
                            }
                        }
                        // On the normal path the renderer is closed and the decrypted copy is
                        // deleted, so the next job can create temporary.pdf again.
                        pdfRenderer.close();
                        if ((pwd != null) && (!pwd.isEmpty())) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // Outcome priority: a full disk wins over a stop, and a stop wins over
                        // success.
                        if (isFull) {
                            finishCode = FULL_MEMORY;
                        } else if (!isContinue.get()){
                            finishCode = STOP_CHANGE;
                        }else {
                            finishCode = MAKE_SUCCESS;
                        }
                    }

                } catch (SecurityException | BadPasswordException e) {
                    e.printStackTrace();
                    finishCode = Encrypt_ERROR;
                }catch (IOException | NullPointerException | OutOfMemoryError e){
                    e.printStackTrace();
                    finishCode = FILE_ERROR;
                    release(page, pdfRenderer, pwd, file);
                }
            }
            return finishCode;
        }

        /**
         * 将PDF转为图片 文件范围
         * @param preName 转换图片前缀
         * @param filePath 转换的PDF路径
         * @param pwd pdf密码
         * @param start PDF页数开始位置
         * @param end PDF页数的终点
         * @param sendDate 任务开始时间
         * @return 成功与失败
         */
        @SuppressLint("WrongConstant")
        public int getImageRange(String preName, String filePath, String pwd,int start,int end, Date sendDate){
            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()+"/JZscan";
            // Defaults to Page_ERROR, but a missing decrypted copy returns FILE_ERROR explicitly,
            // as in getImage.
            int finishCode = Page_ERROR;
            if (sendDate == null){
                finishCode = Page_ERROR;
            }else {
                File file = null;
                PdfRenderer pdfRenderer = null;
                PdfRenderer.Page page = null;
                try {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
                    String sendTime = format.format(sendDate);
                    if ((pwd != null) && (!pwd.isEmpty())) {
                        // The copy holds only pages start..end, so in the renderer its pages are
                        // numbered from 0 rather than from start.
                        copyPartFile(filePath, pwd, start, end);
                        file = new File(MyApplication.rootPath, "temporary.pdf");
                        if (!file.exists()) {
                            return FILE_ERROR;//失败
                        }
                    } else {
                        file = new File(filePath);
                    }

                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                    int count = pdfRenderer.getPageCount();
                    // The range is checked against the page count only for unprotected files,
                    // because a decrypted copy already contains just the chosen pages. For
                    // example, with 10 pages, 0..9 passes and 0..10 gives Page_ERROR.
                    if (((pwd != null) && (!pwd.isEmpty()))||(start >= 0 && end < count)) {
                        boolean flag;
                        // length 0 means a single page, handled in the else branch. Otherwise
                        // length+1 pages are processed: start 2 and end 4 give length 2, three
                        // pages, and progress 1/3, 2/3, 3/3.
                        int length = end - start;
                        if(length != 0) {
                            flag = false;
                            //已处理的页序号，从1开始
                            int index = 1;
                            // start itself is advanced as the source page index, while index
                            // counts processed pages from 1 and drives both progress and the page
                            // index in a decrypted copy.
                            while (start <= end && isContinue.get()) {
                                int point = start + 1;
                                // The name uses the source page number even when reading from the
                                // copy. With start 2 and a password, copy page 0 is saved as
                                // "_3.jpeg".
                                String imageName = preName + "_" + sendTime + "_" + point + ".jpeg";
                                setNotification(length+1,index);
                                if ((pwd != null) && (!pwd.isEmpty())) {//副本中只含范围内的页
                                    // In the copy, source page start is at position index-1, so
                                    // the first processed page opens copy page 0.
                                    page = pdfRenderer.openPage(index - 1);
                                } else {
                                    page = pdfRenderer.openPage(start);
                                }

                                Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(newBitmap);
                                //设置白色背景
                                canvas.drawColor(Color.WHITE);
                                //把原位图画到上面
                                canvas.drawBitmap(newBitmap, 0, 0, null);

                                page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                page.close();
                                page = null;
                                if (UtilsSystem.isGoodSize(rootPath)) {//判断空间
                                    UtilBitmap.saveMyBitmap(imageName, newBitmap);
                                    //通知系统相册刷新
                                    UtilsSystem.notifyRefreshGallery(startContext, rootPath + "/" + imageName);
                                } else {
                                    flag = true;
                                    break;
                                }
                                if (newBitmap != null) {
                                    newBitmap.recycle();
                                }
                                index += 1;
                                start += 1;
                            }
                        }else{
                            // Single-page branch. It uses copy page 0 when the file was decrypted,
                            // otherwise source page start, and needs no stop check.
                            String preString = preName + "_" + sendTime + "_" + (start+1)+".jpeg";
                            flag = false;
                            setNotification(1,1);
                            if ((pwd != null) && (!pwd.isEmpty())) {
                                page = pdfRenderer.openPage(0);//获取文档(页面)
                            }else {
                                page = pdfRenderer.openPage(start);
                            }

                            Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(newBitmap);
                            //设置白色背景
                            canvas.drawColor(Color.WHITE);
                            //把原位图画到上面
                            canvas.drawBitmap(newBitmap, 0, 0, null);
                            page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();
                            page = null;

                            if (UtilsSystem.isGoodSize(rootPath)) {//判断空间
                                UtilBitmap.saveMyBitmap(preString, newBitmap);
                                //通知系统相册刷新
                                UtilsSystem.notifyRefreshGallery(startContext,rootPath+"/"+preString);
                            }else {
                                // No loop here, so a full disk just records the flag and skips
                                // saving.
                                flag = true;
                            }
                            if (newBitmap !=null) {
                                newBitmap.recycle();
                            }
                        }
                        pdfRenderer.close();
                        if ((pwd != null) && (!pwd.isEmpty())){
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // Same priority as getImage: full disk, then stop, then success.
                        if (flag) {
                            finishCode = FULL_MEMORY;
                        }else if (!isContinue.get()){
                            finishCode = STOP_CHANGE;
                        }else {
                            finishCode = MAKE_SUCCESS;
                        }
                    }else {
                        // Reached only for unprotected files with an invalid range, so there is no
                        // temporary copy to delete.
                        finishCode = Page_ERROR;
                        pdfRenderer.close();
                    }
                } catch (SecurityException | BadPasswordException e) {
                    e.printStackTrace();
                    finishCode = Encrypt_ERROR;
                } catch (IOException | NullPointerException | OutOfMemoryError e) {
                    e.printStackTrace();
                    finishCode = FILE_ERROR;
                    release(page, pdfRenderer, pwd, file);
                }
            }
            return finishCode;
        }

        /**
         * 停止PDF成图片
         */
        public void setBreakMaking(){
            // Only clears the flag; the running loop notices it at its next check, and the method
            // then returns STOP_CHANGE.
            isContinue.set(false);
        }

        /**
         * 制作长图
         * @param preName 原PDF文件名
         * @param filePath PDF原文件路径
         * @param pwd PDF密码
         * @param isCHangeALl 是否接收所有页
         * @param startIn 开始页
         * @param endIn 结束页
         * @param sendDate 任务开始时间
         * @return 任务状态
         */
        public int getPdfLongPic(String preName, String filePath, String pwd,boolean isCHangeALl,int startIn,int endIn,Date sendDate) {
            // All chosen pages are rendered into memory, the renderer and temporary copy are
            // released, and the bitmaps are then stitched by UtilBitmap.combineImage and saved
            // once.
            int finishCode = Page_ERROR;
            if (sendDate == null){
                finishCode = Page_ERROR;
            }else {
                File file = null;
                PdfRenderer pdfRenderer = null;
                PdfRenderer.Page page = null;
                try {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
                    String sendTime = format.format(sendDate);
                    if ((pwd != null) && (!pwd.isEmpty())) {
                        if (isCHangeALl) {
                            // The copy holds either every page or only the requested range,
                            // matching how the branches below index the renderer.
                            copyAllFile(filePath, pwd);//复制并解密pdf
                        }else {
                            copyPartFile(filePath,pwd,startIn,endIn);
                        }
                        file = new File(MyApplication.rootPath, "temporary.pdf");
                        if (!file.exists()) {
                            return FILE_ERROR;
                        }
                    } else {
                        file = new File(filePath);
                    }

                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                    int pageCount = pdfRenderer.getPageCount();
                    if (pageCount < 0) {
                        finishCode = Page_ERROR;
                        pdfRenderer.close();
                        if ((pwd != null) && (!pwd.isEmpty())) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    } else {
                        Bitmap[] bitmapList;
                        if (isCHangeALl) {
                            // Sized to the page count. If a stop ends the loop early, the unused
                            // slots stay null, but isContinue is then false, so combineImage is
                            // never given the partial array.
                            bitmapList = new Bitmap[pageCount];

                            for (int i = 0; i < pageCount && isContinue.get(); ++i) {
                                setNotification(pageCount,i+1);
                                page = pdfRenderer.openPage(i);
                                Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(newBitmap);
                                //设置白色背景
                                canvas.drawColor(Color.WHITE);
                                //把原位图画到上面
                                canvas.drawBitmap(newBitmap, 0, 0, null);

                                page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                page.close();
                                page = null;
                                // Bitmaps are kept instead of recycled because all are needed for
                                // stitching. Memory grows with the page count; ten 1190×1684 pages
                                // hold about 80 MB, and an OutOfMemoryError becomes FILE_ERROR.
                                bitmapList[i] = newBitmap;
                            }

                        } else if ((pwd != null && !pwd.isEmpty())||(startIn >= 0 && endIn < pageCount)) {
                            // Len 0 renders one page. Otherwise Len+1 slots are filled: p indexes
                            // the array and the decrypted copy, and k walks the source pages from
                            // startIn to endIn.
                            int Len = endIn- startIn;
                            int k = startIn;
                            if (Len == 0) {
                                bitmapList = new Bitmap[1];
                                setNotification(1,1);
                                if ((pwd != null) && (!pwd.isEmpty())) {
                                    page = pdfRenderer.openPage(0);
                                }else {
                                    page = pdfRenderer.openPage(startIn);
                                }

                                Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(newBitmap);
                                //设置白色背景
                                canvas.drawColor(Color.WHITE);
                                //把原位图画到上面
                                canvas.drawBitmap(newBitmap, 0, 0, null);

                                page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                page.close();
                                page = null;
                                bitmapList[0] = newBitmap;
                            } else {
                                int p = 0;
                                bitmapList = new Bitmap[Len+1];
                                while (k <= endIn && isContinue.get()) {
                                    setNotification(bitmapList.length,p+1);
                                    if ((pwd != null) && (!pwd.isEmpty())) {
                                        page = pdfRenderer.openPage(p);
                                    }else {
                                        page = pdfRenderer.openPage(k);
                                    }

                                    Bitmap newBitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(newBitmap);
                                    //设置白色背景
                                    canvas.drawColor(Color.WHITE);
                                    //把原位图画到上面
                                    canvas.drawBitmap(newBitmap, 0, 0, null);
                                    page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                    page.close();
                                    page = null;
                                    bitmapList[p] = newBitmap;

                                    p += 1;
                                    k = k + 1;
                                }

                            }
                        } else {
                            // For an invalid range the method returns at once with Page_ERROR;
                            // this only happens for unprotected files, so there is no temporary
                            // copy to remove.
                            finishCode = Page_ERROR;
                            pdfRenderer.close();
                            return finishCode;
                        }
                        pdfRenderer.close();
                        // Set to null so that if stitching later throws OutOfMemoryError, release
                        // does not close the renderer a second time.
                        pdfRenderer = null;
                        if ((pwd != null) && (!pwd.isEmpty())) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // Stitches only when no stop was requested, so a stopped job saves no
                        // partial long image.
                        if (isContinue.get()) {
                            Bitmap longBit = UtilBitmap.combineImage(bitmapList);
                            longImageName = preName + "_" + sendTime + "_" + "long.jpeg";
                            // saveMyBitmap reports success as a boolean, and no free-space check
                            // is done first. On success, longImageName is replaced with the full
                            // DCIM/JZscan path for the gallery refresh; on failure the result is
                            // FILE_ERROR.
                            if (UtilBitmap.saveMyBitmap(longImageName,longBit)){
                                longImageName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()+"/JZscan"+"/"+longImageName;
                                UtilsSystem.notifyRefreshGallery(startContext,longImageName);
                                finishCode = MAKE_SUCCESS;
                            }else {
                                finishCode = FILE_ERROR;
                            }
                        }else {
                            finishCode = STOP_CHANGE;
                        }
                    }
                } catch (SecurityException | BadPasswordException e) {
                    e.printStackTrace();
                    finishCode = Encrypt_ERROR;
                } catch (IOException | NullPointerException | OutOfMemoryError e) {
                    e.printStackTrace();
                    finishCode = FILE_ERROR;
                    release(page, pdfRenderer, pwd, file);
                }
            }
            return finishCode;
        }

        // After a failed conversion: closes the open page and renderer, and deletes the decrypted
        // copy made for a password.
        private void release(PdfRenderer.Page page, PdfRenderer pdfRenderer, String pwd, File file) {
            // The page is closed before the renderer, because PdfRenderer refuses to close while a
            // page is still open.
            if (page != null) {
                page.close();
            }
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            // The file is deleted only when a password was given, because only then is it the
            // temporary copy and not the user's original PDF.
            if ((pwd != null) && (!pwd.isEmpty()) && (file != null) && file.exists()) {
                file.delete();
            }
        }

        // The reader is closed when the document cannot be built on it.
        private PdfDocument openDocument(PdfReader reader) throws IOException {
            // BadPasswordException is an iText runtime exception, so a wrong password closes the
            // reader here and is rethrown to the caller's Encrypt_ERROR branch.
            try {
                return new PdfDocument(reader);
            } catch (RuntimeException e) {
                reader.close();
                throw e;
            }
        }

        //解密PDF并复制到rootPath下的临时文件
        private void copyAllFile(String readFilePath,String pwd) throws IOException, BadPasswordException {
            // The password is converted to bytes using the platform default charset before it is
            // given to iText.
            PdfReader reader = new PdfReader(readFilePath, new ReaderProperties().setPassword(pwd.getBytes()));
            PdfDocument pdf = openDocument(reader);
            // iText numbers pages from 1, so the copy loop below runs from 1 to p inclusive.
            int p = pdf.getNumberOfPages();
            File dataPath = new File(MyApplication.rootPath);
            if (!dataPath.exists()){
                dataPath.mkdirs();
            }
            File tempFile_get = new File(MyApplication.rootPath, "temporary.pdf");
            // The old copy is deleted first, so the callers' existence check only passes if this
            // run wrote a new temporary.pdf.
            if (tempFile_get.exists()){
                tempFile_get.delete();
            }
            // Writes a new document without the password, so PdfRenderer can open it; copyTo moves
            // each page's content into that document.
            PdfWriter writer = new PdfWriter(tempFile_get);
            PdfDocument allPage = new PdfDocument(writer);
            for (int i = 1; i <= p ; i++){
                allPage.addPage(pdf.getPage(i).copyTo(allPage));
            }
            // Closing the new document finishes writing the file, so this must happen before
            // callers open temporary.pdf.
            allPage.close();
            pdf.close();
            reader.close();
        }

        //解密PDF并将范围内的页复制到临时文件
        private void copyPartFile(String readFilePath,String pwd,int start,int end) throws IOException, BadPasswordException {
            PdfReader reader = new PdfReader(readFilePath, new ReaderProperties().setPassword(pwd.getBytes()));
            PdfDocument pdf = openDocument(reader);
            File dataPath = new File(MyApplication.rootPath);
            if (!dataPath.exists()){
                dataPath.mkdirs();
            }
            File tempFile_get = new File(MyApplication.rootPath, "temporary.pdf");
            if (tempFile_get.exists()){
                tempFile_get.delete();
            }
            PdfWriter writer = new PdfWriter(tempFile_get);
            PdfDocument allPage = new PdfDocument(writer);
            // The +1 turns zero-based indices into iText's one-based pages. start 2 and end 4 copy
            // pages 3, 4 and 5, which the renderer then sees as pages 0 to 2.
            if (start == end){
                allPage.addPage(pdf.getPage(start+1).copyTo(allPage));
            }else{
                int p = start;
                while (p <= end) {
                    allPage.addPage(pdf.getPage(p+1).copyTo(allPage));
                    p = p+1;
                }
            }
            allPage.close();
            pdf.close();
            reader.close();
        }

    }
}
