/*
 * Configures Bugly's upgrade module and then initializes Bugly with the app's version and channel.
 * init first assigns the static Beta options. These include a custom dialog layout whose lifecycle
 * listener fills in the version, publish date and scrollable content, and an upgrade-state
 * listener that reports progress with toasts. Bugly.init runs last, after every option and
 * listener has been set. The checkUpgrade field persists across onUpgradeNoVersion calls, so the
 * first no-version result is silent and later ones tell the user they are up to date.
 */
package com.jx.jzscanner.UMAndBugly;

import android.content.Context;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx.jzscanner.Productservice.UtilSetParam;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsToast;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BuglyClass {
    private static final String TAG= "BuglyClass";
    private boolean checkUpgrade=false;
    public void init(Context context){
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不会自动初始化
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级
         * false表示不会自动检查升级
         * 需要手动调用Beta.checkUpgrade()方法
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 延迟3秒初始化升级模块
         */
        Beta.initDelay = 3*1000;

        /**
         * 设置sd卡的Download为更新资源保存目录
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 自定义升级弹窗布局
         */
        Beta.upgradeDialogLayoutId = R.layout.dialog_tips_upgrade;

        /**
         * 升级弹窗生命周期回调，用于设置自定义布局中的控件内容
         */
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // 参数1：上下文，参数2：自定义的布局，参数3：更新的详细信息
                if (upgradeInfo != null) {
                    // The button labels are set only when upgrade info is present, and the cancel
                    // label is a single space.
                    Beta.strUpgradeDialogInstallBtn = "立即更新";
                    Beta.strUpgradeDialogCancelBtn = " ";

                    // These IDs must exist in dialog_tips_upgrade, the layout assigned above,
                    // otherwise findViewById returns null and the setText calls below throw.
                    TextView tvVersion = view.findViewById(R.id.tv_upgrade_app_version);
                    TextView tvTime = view.findViewById(R.id.tv_upgrade_time);
                    TextView tvContent = view.findViewById(R.id.tv_upgrade_content);
                    // A null version name leaves the layout's default text in place.
                    if (upgradeInfo.versionName != null) {
                        tvVersion.setText("V" + upgradeInfo.versionName);
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // publishTime is read as epoch milliseconds and shown as year-month-day in the
                    // device's default time zone.
                    tvTime.setText(format.format(new Date(upgradeInfo.publishTime)));
                    // Makes the content view scroll so long release notes stay inside the dialog.
                    tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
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
        /**
         * 升级状态回调
         */
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                // Each toast uses the context passed to init, which this listener keeps referenced
                // for as long as Bugly holds it.
                new UtilsToast(context,"更新失败").show(0,80,false);
                Log.d(TAG, "更新失败");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.d(TAG, "更新成功");
            }

            @Override
            public void onUpgrading(boolean b) {
                new UtilsToast(context,"正在检测最新版本").show(0,80,false);
                Log.d(TAG, "正在更新中");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                // checkUpgrade starts false, so the first no-version result shows no toast; it is
                // then set true, and every later no-version result shows one.
                if (checkUpgrade){
                    new UtilsToast(context,"您已是最新版本，无需更新").show(0,80,false);
                }
                Log.d(TAG, "checkUpgrade"+checkUpgrade);
                checkUpgrade=true;
                Log.d(TAG, "没有新版本");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.d(TAG, "下载完成");
            }
        };

        BuglyStrategy strategy = new BuglyStrategy();
        String localVersionName = UtilSetParam.GetLocalVersionName(context);
        String localChannelName= UtilSetParam.GetLocalChannelName(context);
        // If either lookup returns null, both fields are reported as "error", so a real value is
        // never paired with a missing one.
        if (localVersionName==null||localChannelName==null){
            strategy.setAppChannel("error");
            strategy.setAppVersion("error");
        }else {
            strategy.setAppChannel(localChannelName);
            strategy.setAppVersion(localVersionName);
        }
        //调试时将第三个参数设置为true
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false,strategy);
    }
}
