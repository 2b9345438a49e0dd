/*
 * Runs the launch screen: it starts the application, reads the service's advertise flag to decide
 * whether ads are on, logs in again when a user id is stored, and then opens the main screen.
 * Login leads to nextStep, which either calls endStep for a short delay or loads a splash ad;
 * every ad outcome that navigates goes through goToMainActivity. When there is no network, the
 * stored user id is removed and the main screen opens at once. onStop and onResume work together
 * to force the move to main when the user returns after leaving during the ad.
 */
package com.jx.jzscanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jx.jzscanner.Login.AsyncTaskLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.TTAD.TTAdManagerHolder;
import com.jx.jzscanner.Utils.UtilsNetWork;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

public class ActivityWelcome extends AppCompatActivity {
    private static final String TAG = "TAGWelcome";
    private SharedPreferences sharedPreferences;
    /**
     * Kept so onDestroy can cancel a login that is still running.
     */
    private AsyncTaskLogin task;
    /**
     * false when the advertise flag is "0"; set once in onCreate and read by nextStep.
     */
    private boolean adShow;
    // 是否加载过广告
    private boolean isLoadingAd = false;
    // 是否拉到按钮跳到主界面
    private boolean mForceGoMain = false;
    private boolean mIsExpress = false; //是否请求模板广告
    private TTAdNative mTTAdNative;
    /**
     * Set at the very start of onCreate; endStep measures elapsed time from it.
     */
    private long startTime = 0;
    private long endTime = 0;
    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 6000;
    private FrameLayout mSplashContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_welcome_layout);
        UtilsSystem.SetFullScreen(this, true); //设置全屏
        Log.w(TAG, "onCreate");
        MyApplication.getInstance().init();
    
        mSplashContainer = findViewById(R.id.splash_container);
        // The ad SDK is set up only when the flag is not "0".
        if (ProServiceInfo.getInstance().getM_szAdvertise().equals("0")){
            adShow = false;
        } else {
            MyApplication.getInstance().initAd();
            adShow = true;
        }
        Login();
    }
    
    private void Login() {
        try {
            sharedPreferences = this.getSharedPreferences("userdata", MODE_PRIVATE);
            String user_id = sharedPreferences.getString("user_id", null);
            // An offline start skips login and removes the stored id, so the main screen opens now
            // without an ad.
            if (!UtilsNetWork.isConn(this.getApplicationContext())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("user_id");
                editor.apply();
                Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
                startActivity(intent);
                finish();
            } else if (user_id != null) {
                task = new AsyncTaskLogin(this.getApplicationContext(), user_id);
                task.execute();
                final AsyncTaskLogin loginTask = task;
                // get() waits for the login result off the main thread. Only 2 continues to nextStep.
                // Any other value shows a toast and opens main without an ad.
                JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
                    @Override
                    public Integer run() {
                        try {
                            return loginTask.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return -1;
                        }
                    }

                    @Override
                    public void onMainThread(Integer nRet) {
                        try {
                            if (nRet != null && nRet == 2) {
                                nextStep();
                            } else {
                                UtilsToast toast = new UtilsToast(ActivityWelcome.this, "用户登录数据加载失败,检测网络");
                                toast.show(1, Gravity.CENTER);
                                Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            goToMainActivity();
                        }
                    }
                });
            } else {
                // With no stored user, the flow goes straight to the ad decision.
                nextStep();
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToMainActivity();
        }
    }
    
    private void nextStep() {
        if (adShow){
            // A user permissions value of "1" skips the splash ad.
            if (BeanUserInfo.getInstance().getPermissions().equals("1")){
                endStep();
            } else {
                mTTAdNative = TTAdManagerHolder.getInstance().get(this);
                loadSplashAd();
            }
        } else {
            endStep();
        }
    }
    
    private void endStep(){
        endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        // Adds a fixed 1600 ms wait when at most 2000 ms have passed since onCreate. For example,
        // reaching here at 500 ms opens main at about 2100 ms, while reaching it at 2500 ms opens
        // main at once.
        if (time <= 2000){
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    try {
                        Thread.sleep(1600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                
                @Override
                public void onMainThread(Boolean result) {
                    Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
            startActivity(intent);
            finish();
        }
    }
    
    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Set before the request so onResume forces the move to main only once the ad path has
        // begun.
        isLoadingAd = true;
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot;
        if (mIsExpress) {
            //个性化模板开屏
            adSlot = new AdSlot.Builder()
                    .setCodeId("887541635")
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            // Requests an image as wide as the screen and as tall as the reported display height
            // plus the status bar height, to fill the full-screen window.
            final int width = getResources().getDisplayMetrics().widthPixels;
            final int height = getResources().getDisplayMetrics().heightPixels;
            adSlot = new AdSlot.Builder()
                    .setCodeId("887541635")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height + UtilsSystem.getStatusHeight(this))
                    .build();
        }
        
        //加载广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error and the 6000 ms timeout both fall back to the main screen.
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "error:" + message);
                goToMainActivity();
            }
            
            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告加载超时");
                goToMainActivity();
            }
            
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is added only while the activity is not finishing; removeAllViews
                // keeps a single splash view in the container.
                if (mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }
                    
                    @Override
                    public void onAdSkip() {
                        // Skipping the ad or letting its countdown end are the two ways a shown ad
                        // leaves for the main screen.
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }
                    
                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }
    
    private void goToMainActivity() {
        startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
        finish();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        //判断代码逻辑的目的：防止开屏广告获取到了，但是不展示开屏广告的情况
        if (mForceGoMain && isLoadingAd) {
            goToMainActivity();
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        //判断代码逻辑的目的：防止开屏广告落地页返回之后，停留在开屏页面
        mForceGoMain = true;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Cancels a login still in progress, with interruption, and detaches any ad views when the
        // screen is destroyed.
        if (task != null){
            task.cancel(true);
            task = null;
        }
        if (mSplashContainer != null){
            mSplashContainer.removeAllViews();
        }
    }
}
