/*
 * Application subclass that holds process-wide state: the singleton instance, the display dpi and
 * cache root path, a PDF font slot and a fixed list of capture resolution options. It also brokers
 * the PDF-to-image service. Each start method binds ServiceChangePDF and then asks it to start,
 * and the binder captured by the connection lets stopChange reach the running job. onCreate only
 * records the instance and fills the resolution list. init, initAd and initSqlData are separate
 * public steps that other code calls later, and dpi and rootPath stay unset until a task from
 * initSqlData runs.
 */
package com.jx.jzscanner;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.kernel.font.PdfFont;
import com.jx.jzscanner.Bean.FolderSortBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.ScanSetBean;
import com.jx.jzscanner.Bean.display.DisplaySpinner;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.PdfChange.ServiceChangePDF;
import com.jx.jzscanner.Productservice.UtilSetParam;
import com.jx.jzscanner.TTAD.TTAdManagerHolder;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.wxapi.WxLogin;
import com.jx.smartcrop.SmartCropper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * application is created.
     */
    private static volatile MyApplication instance;

    /**
     * Application context captured in onCreate; initBugly reads it to look up the version and
     * channel names, so init must not run before onCreate.
     */
    private Context context;

    /**
     * Assigned only by the tasks that initSqlData schedules, so dpi reads 0 and rootPath reads
     * null until one of those tasks has run.
     */
    public static int dpi;//本设备dpi
    public static String rootPath;//缓存地址

    public static PdfFont pdfFont;//pdf字体

    /**
     * Starts false so the first "no new version" callback, from the automatic check at startup,
     * shows no toast; every later one does.
     */
    private boolean checkUpgrade = false;

    /**
     * Set through setLoginCallBack and kept public so other code can read and invoke it.
     */
    public VIPCheckBack vipCheckBack;

    public interface VIPCheckBack {
        void IS_VIP();
    }


    /**
     * Filled once in onCreate with six entries, ordered from the largest resolution to the
     * smallest; only the first two are flagged VIP.
     */
    public List<DisplaySpinner> pixelDates = new ArrayList<>();

    public boolean isStartFirst = false;//本进程是否已走过启动(ActivityFirstStart)
    /**
     * Declared volatile so a write made on one thread is visible to readers on another without
     * extra locking.
     */
    public volatile boolean isChangingImage = false;//PDF转图片服务是否正在转换
    public boolean isClickSth = false;//转换结果框的按钮是否点过

    /**
     * Stays null until the asynchronous bind connects, so a stopChange issued right after a start
     * can find nothing to stop and do nothing.
     */
    private ServiceChangePDF.StopBinder stopBinder;//终止PDF转图片的IBinder
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the service returning a StopBinder from its binding; any other
            // binder type would throw here.
            stopBinder = (ServiceChangePDF.StopBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared when the service process disconnects unexpectedly, so stopChange does not
            // call a dead binder.
            stopBinder = null;
        }
    };

    public ServiceChangePDF.StopBinder getStopBinder() {
        return stopBinder;
    }

    /**
     * Takes no argument and only clears the binder, which makes stopChange a no-op until the next
     * bind connects.
     */
    public void setStopBinder() {
        stopBinder = null;
    }

    /**
     * Android requires unbindService to receive the same connection object that was passed to
     * bindService, so this returns that exact instance.
     */
    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /**
     * Each start binds the service first, so stopChange can reach the running job; the service
     * unbinds through getServiceConnection when the job ends.
     */
    private void bindChangeService() {
        bindService(new Intent(this, ServiceChangePDF.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Passes the name, path and password unchanged to the service's static starter after the bind
     * is requested.
     */
    public void startChangeAll(String fileName, String filePath, String filePassword) {
        bindChangeService();
        ServiceChangePDF.startChangeAll(this, fileName, filePath, filePassword);
    }

    /**
     * pageStart and pageEnd are forwarded unchecked; any range validation is left to the service.
     */
    public void startChangeRange(String fileName, String filePath, String filePassword, int pageStart, int pageEnd) {
        bindChangeService();
        ServiceChangePDF.startChangeRange(this, fileName, filePath, filePassword, pageStart, pageEnd);
    }

    public void long_startChangeAll(String fileName, String filePath, String filePassword) {
        bindChangeService();
        ServiceChangePDF.long_startChangeAll(this, fileName, filePath, filePassword);
    }

    public void long_startChangeRange(String fileName, String filePath, String filePassword, int pageStart, int pageEnd) {
        bindChangeService();
        ServiceChangePDF.long_startChangeRange(this, fileName, filePath, filePassword, pageStart, pageEnd);
    }

    /**
     * Safe to call at any time: when no binder is held, nothing happens.
     */
    public void stopChange() {
        if (stopBinder != null) {
            stopBinder.stopMaking();
        }
    }


    public void setLoginCallBack(VIPCheckBack vipCheckBack) {
        this.vipCheckBack = vipCheckBack;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code that runs later in the process can reach this object
        // through getInstance.
        instance = this;
        context = getApplicationContext();
        // onCreate runs once per process, so the list receives its six options exactly once.
        initPixelDates();
    }

    private void initPixelDates() {
        DisplaySpinner displaySpinner = new DisplaySpinner();
        // Each label gives a megapixel figure and width×height; for example, 4032×3024 =
        // 12,192,768 pixels, shown as 1200万.
        displaySpinner.setPixelData("1200万 （4032×3024）");
        displaySpinner.setVip(true);
        pixelDates.add(displaySpinner);
        displaySpinner = new DisplaySpinner();
        displaySpinner.setPixelData("900万 （4032×2268）");
        displaySpinner.setVip(true);
        pixelDates.add(displaySpinner);
        displaySpinner = new DisplaySpinner();
        displaySpinner.setPixelData("800万 （3840×2160）");
        displaySpinner.setVip(false);
        pixelDates.add(displaySpinner);
        displaySpinner = new DisplaySpinner();
        displaySpinner.setPixelData("200万 （1920×1080）");
        displaySpinner.setVip(false);
        pixelDates.add(displaySpinner);
        displaySpinner = new DisplaySpinner();
        displaySpinner.setPixelData("200万 （1440×1080）");
        displaySpinner.setVip(false);
        pixelDates.add(displaySpinner);
        displaySpinner = new DisplaySpinner();
        displaySpinner.setPixelData("100万 （1280×960）");
        displaySpinner.setVip(false);
        pixelDates.add(displaySpinner);
    }

    /**
     * Kept out of onCreate, so the caller decides when crash reporting, WeChat login and the crop
     * detector are set up.
     */
    public void init() {
        //初始化BUG收集
        initBugly();

        //初始化微信
        WxLogin.initWx(getApplicationContext());
        SmartCropper.buildImageDetector(this);
    }

    public void initAd() {
        TTAdManagerHolder.getInstance().init(getApplicationContext());

    }

    private void initBugly() {
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不好自动初始化
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false
         * 在后面某个时刻手动调用
         */
        Beta.autoInit = true;

        /**
         *true表示初始化时自动检查升级
         * false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置启动延时为3s，APP启动3s后初始化SDK，避免影响APP启动速度；
         */
        Beta.initDelay = 3 * 1000;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 自定义更新弹窗及其状态监听
         */
        Beta.upgradeDialogLayoutId = R.layout.dialog_tips_upgrade;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // With a null upgradeInfo the views keep their layout defaults, but the lifecycle
                // event is still logged.
                if (upgradeInfo != null) {
                    Beta.strUpgradeDialogInstallBtn = "立即更新";
                    Beta.strUpgradeDialogCancelBtn = " ";
                    TextView versionView = view.findViewById(R.id.tv_upgrade_app_version);
                    TextView timeView = view.findViewById(R.id.tv_upgrade_time);
                    TextView contentView = view.findViewById(R.id.tv_upgrade_content);
                    versionView.setText(upgradeInfo.versionName);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Date treats publishTime as milliseconds since the epoch, and it is formatted
                    // as year-month-day in the device's default time zone.
                    timeView.setText(sdf.format(new Date(upgradeInfo.publishTime)));
                    // Lets long release notes scroll inside the fixed-size dialog view.
                    contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
                Log.e(TAG, "onCreate");
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onDestroy");
            }
        };

        //更新状态
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                new UtilsToast(getApplicationContext(), "更新失败").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                Log.d(TAG, "更新失败");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.d(TAG, "更新成功");
            }

            @Override
            public void onUpgrading(boolean b) {
                new UtilsToast(getApplicationContext(), "正在检测最新版本").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                Log.d(TAG, "正在更新中");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                // Worked case: the automatic check at startup arrives with checkUpgrade false, so
                // no toast is shown and the flag becomes true; a later manual check then shows
                // "already latest".
                if (checkUpgrade) {
                    new UtilsToast(getApplicationContext(), "您已是最新版本，无需更新").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                }
                Log.d(TAG, "checkUpgrade" + checkUpgrade);
                checkUpgrade = true;
                Log.d(TAG, "没有新版本");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.d(TAG, "下载完成");
            }
        };

        BuglyStrategy strategy = new BuglyStrategy();
        String versionName = UtilSetParam.GetLocalVersionName(context);
        String channelName = UtilSetParam.GetLocalChannelName(context);
        // If either lookup returns null, both channel and version are reported as "error" rather
        // than mixing a real value with a missing one.
        if (versionName == null || channelName == null) {
            strategy.setAppChannel("error");
            strategy.setAppVersion("error");
        } else {
            strategy.setAppChannel(channelName);
            strategy.setAppVersion(versionName);
        }

        /**
         *初始化Bugly
         *参数1：上下文对象
         *参数2：APPID
         *参数3：是否开启调试模式
         *参数4：二次初始化策略
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

    }


    /**
     * First launch sets a preference flag, inserts one default row each for folder sort, PDF and
     * scan settings, then sets dpi and rootPath. Later launches only set dpi and rootPath.
     */
    public void initSqlData() {
        SharedPreferences sharedPreferences = getSharedPreferences("initSQL", MODE_PRIVATE); // 私有数据
        boolean isSQLInit = sharedPreferences.getBoolean("IS_INIT_SQL", false);
        if (!isSQLInit) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("IS_INIT_SQL", true);
            // The flag is saved before the background inserts run, so a later launch takes the
            // else branch even if those inserts have not finished.
            editor.apply();
            DemoDatabase demoDatabase = DemoDatabase.getDatabase(this);
            // run performs the three inserts on the database's executor; onJobThread then receives
            // the result and fills the shared fields.
            demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    demoDatabase.folderSortDao().addFolderSet(new FolderSortBean());
                    demoDatabase.pdfSetDao().addPDFSet(new PDFSetBean());
                    demoDatabase.scanSetDao().addScanSet(new ScanSetBean());
                    return true;
                }

                @Override
                public void onJobThread(Boolean result) {
                    dpi = getResources().getDisplayMetrics().densityDpi;
                    // Example: with an external cache directory of /…/cache, rootPath becomes
                    // /…/cache/.temp.
                    rootPath = getExternalCacheDir().getPath() + File.separator + ".temp";
                }
            });
        } else {
            // The defaults already exist, so this branch skips the database and uses the shared
            // JobExecutor only to fill dpi and rootPath.
            JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
                @Override
                public Object run() {
                    dpi = getResources().getDisplayMetrics().densityDpi;
                    rootPath = getExternalCacheDir().getPath() + File.separator + ".temp";
                    return super.run();
                }

            });
        }

    }


}
