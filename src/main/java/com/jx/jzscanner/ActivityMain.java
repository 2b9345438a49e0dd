/*
 * Runs the app's main screen: a bottom radio group switches the home, file and personal fragments
 * inside one container, and a banner ad is shown only when the advertise switch is "1" and the
 * user's permissions value is not "1". onCreate sizes the banner, loads SQL data, binds the views,
 * then checks the home tab, which builds the first fragment through the checked-change listener.
 * It then loads the ad and compares stored version data to decide whether to show a post-upgrade
 * dialog. A return through activityResultLauncher, or a new intent carrying EDIT_FINISH, moves to
 * the file tab, and an "index" extra can pick home or personal instead.
 */
package com.jx.jzscanner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jx.jzscanner.Fragment.FragmentFile;
import com.jx.jzscanner.Fragment.FragmentMain;
import com.jx.jzscanner.Fragment.FragmentPersion;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.Productservice.UtilSetParam;
import com.jx.jzscanner.TTAD.TTAdManagerHolder;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ActivityMain extends AppCompatActivity{

    private final static String TAG = "ActivityMain";

    private RadioGroup rg_tabs_bottom;  //底部导航条
    private RadioButton rb_tab_main;   //首页
    private RadioButton rb_tab_file;        //文件
    private RadioButton rb_tab_personal;       //个人中心

    private FragmentMain fg_main; //首页碎片
    private FragmentFile fg_file; //文件碎片
    private FragmentPersion fg_personal; //个人界面碎片

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always count as more than 2000 ms later.
     */
    private long lastPressTime=0;  //点击按钮时间

    /**
     * Static so the static hideBanner and DisplayBanner can reach it; it is null before
     * initActivity and after onDestroy, which both methods check.
     */
    private static RelativeLayout adContainerView; //广告容器

    /**
     * First ad from the latest successful load; stays null until a load succeeds with a non-empty
     * list.
     */
    private TTNativeExpressAd mTTAd;  //穿山甲广告
    private TTAdNative mTTAdNative; //广告组件
    private boolean mHasShowDownloadActive = false;

    /**
     * Both sizes are in dp, the unit setExpressViewAcceptedSize is given in loadExpressAd.
     */
    private float widthBanner;  //广告宽度
    private float heightBanner; //广告高度

    /**
     * Registered in onCreate; a scan or import launched through it returns to the file tab
     * whatever the result code, including a cancelled result.
     */
    public ActivityResultLauncher activityResultLauncher; //扫描或导入结果启动器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom);
        UtilsSystem.setTranslucentStatus(this);  //沉浸式状态栏
        // Must run before displayAd, because loadExpressAd reads widthBanner and heightBanner.
        initAdSize();
        MyApplication.getInstance().initSqlData();  //启动初始化一次SQL数据
        // Must precede initFragment and displayAd: the radio buttons, listener and ad container
        // must exist before the home button is checked or an ad is loaded.
        initActivity();  //初始化控件
        // Checking the home button fires mOnCheckedChangeListener, which creates and adds
        // FragmentMain and may show the banner.
        initFragment();  //初始化整体框架碎片
        displayAd();  //展示广告
        updateExplainDialog();  //更新说明对话框

        //结果启动器实例化，返回后切换到文件碎片
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        openFileFragment();
                    }
                });

        // Logs the app-specific external files directory; passing null asks for its root.
        Log.d(TAG, "onCreate: " + getExternalFilesDir(null));
    }

    //更新说明对话框
    private void updateExplainDialog(){
        SharedPreferences data = getSharedPreferences("userdata", MODE_PRIVATE);  //共享文件控制对象
        // "default" is only the fallback for a missing key, so matching it means "First" has never
        // been written; it is then set to "YES".
        String first = data.getString("First","default");
        //如果是第一次打开，存入第一次的值
        if(Objects.equals(first, "default")){
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = data.edit();
            editor.putString("First","YES");
            editor.apply();
            Log.d("TAG", "数据库未存在");
        }else{
            Log.d("TAG", "数据库已存在");
        }

        //第一次打开APP，将first设为0，表示第一次安装
        if (data.getInt("first", 10)==10){
            SharedPreferences.Editor editor = data.edit();
            editor.putInt("first",0);
            editor.apply();
        }
        int FIRST = data.getInt("first", 1);

        //版本判断
        int versionNow = UtilSetParam.getVersionCode(ActivityMain.this);
        Log.d(TAG, "第一次安装："+FIRST);
        Log.d(TAG, "版本号："+versionNow);

        if (FIRST==0){  //第一次安装,保存用户的版本号到本地，并标记为已安装
            SharedPreferences.Editor editor = data.edit();
            editor.putInt("appVersion",versionNow);
            editor.apply();
            SharedPreferences.Editor editor1 = data.edit();
            editor1.putInt("first",1);
            editor1.apply();
        }else{  //非首次安装，检查应用是否更新
            // On later launches the stored version is compared with the current one, with 1 as the
            // fallback when none is stored. Example: stored 5, now 6 shows the dialog and stores
            // 6, so the dialog appears once per change; a lower version also counts as a change.
            int versionBefore = getSharedPreferences("userdata", MODE_PRIVATE).getInt("appVersion",1);
            if (versionNow!=versionBefore){
                showAfterUpgradeDialog();  //显示已更新对话框
                //更新存储的用户版本
                SharedPreferences.Editor editor = data.edit();
                editor.putInt("appVersion",versionNow);
                editor.apply();
            }
        }
    }

    private void initFragment(){
        rb_tab_main.setChecked(true);  //首次打开首页碎片
    }

    //初始化广告尺寸
    private void initAdSize(){
        float density = getResources().getDisplayMetrics().density;
        // Example: a 1080 px wide screen at density 3.0 gives 360 dp wide and, through the 0.15
        // factor, 54 dp high.
        widthBanner = UtilsSystem.getScreenWidth(ActivityMain.this) / density;
        heightBanner = widthBanner * 0.15f;
    }

    private void initActivity() {
        rg_tabs_bottom = findViewById(R.id.rg_tabs_bottom);
        rg_tabs_bottom.setOnCheckedChangeListener(mOnCheckedChangeListener);  //底部按钮点击触发事件
        rb_tab_main = findViewById(R.id.rb_tab_main);
        rb_tab_file = findViewById(R.id.rb_tab_file);
        rb_tab_personal = findViewById(R.id.rb_tab_personal);
        adContainerView = findViewById(R.id.ad_banner_container);
    }

    //底部按钮点击触发事件监听
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Every change hides all three fragments, then adds or shows the chosen one in
                    // one transaction. Each fragment is created once on first selection and kept;
                    // later selections only show it.
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    hideAllFragment(transaction);  //首先将所有碎片隐藏
                    switch (checkedId){
                        //首页
                        case R.id.rb_tab_main:
                            if(fg_main==null){  //如果没有首页碎片，则创建
                                fg_main=new FragmentMain(getApplicationContext());
                                transaction.add(R.id.fragment_container,fg_main);
                            }else{
                                // Reselecting home refreshes the existing fragment's data before
                                // showing it.
                                fg_main.rescanData();
                                transaction.show(fg_main);  //如果已经有了首页碎片，则显示
                            }
                            // DisplayBanner only makes the container visible; it never loads an
                            // ad, so nothing appears when displayAd skipped loading.
                            if (!BeanUserInfo.getInstance().getPermissions().equals("1")){
                                DisplayBanner();  //选择首页，展示广告
                            }
                            break;
                        //文件
                        case R.id.rb_tab_file:
                            if(fg_file ==null){
                                fg_file =new FragmentFile(getApplicationContext());
                                transaction.add(R.id.fragment_container, fg_file);
                            }else{
                                transaction.show(fg_file);
                            }
                            hideBanner();  //隐藏广告
                            break;

                        //个人中心
                        case R.id.rb_tab_personal:
                            if(fg_personal ==null){
                                fg_personal =new FragmentPersion(getApplicationContext());
                                transaction.add(R.id.fragment_container, fg_personal);
                            }else{
                                transaction.show(fg_personal);
                            }
                            hideBanner();  //隐藏广告
                            break;
                    }
                    // A single commit applies the hides and the add or show together, so two
                    // fragments are never visible at once.
                    transaction.commit();
                }
            };

    //隐藏所有fragment
    public void hideAllFragment(FragmentTransaction transaction){
        // Run on every tab switch, because onRenderSuccess brings the ad container to the front
        // and would otherwise cover the tab bar.
        rg_tabs_bottom.bringToFront();  //下面底部的按钮RadioGroup要保持不被广告窗覆盖
        if(fg_main !=null){
            transaction.hide(fg_main);
        }
        if(fg_file !=null){
            transaction.hide(fg_file);
        }
        if(fg_personal !=null){
            transaction.hide(fg_personal);
        }
    }

    //back键点击事件
    @Override
    public void onBackPressed() {
        // The first press, or one more than 2000 ms after the last hint, shows the hint and
        // restarts the window. Example: a hint at t=10000 and a press at 11500 (gap 1500) goes to
        // the home screen; a press at 12500 would show the hint again.
        if(System.currentTimeMillis() - lastPressTime >2000){
            new UtilsToast(this, "再按一次退出本程序").show(0,Gravity.BOTTOM);
            lastPressTime=System.currentTimeMillis();
        }else{
            //不回退，返回桌面
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    //进入文件碎片
    public void openFileFragment(){
        rb_tab_file.setChecked(true);
    }

    //获取扫描或导入结果回执
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newer intent instead of the one that first
        // created the activity.
        setIntent(intent);  //重新设置返回意图
        if (intent.getBooleanExtra("EDIT_FINISH",false)) openFileFragment();  //扫描或导入完成，主窗口指定到文件碎片
        // Checked after EDIT_FINISH, so an index wins when both are sent: EDIT_FINISH true with
        // index 3 ends on the personal tab. Index 0 (the default) or other values keep the current
        // tab.
        int index = intent.getIntExtra("index",0);  //主窗口指定到首页或个人中心碎片
        if (index==1) rb_tab_main.setChecked(true);
        if (index==3) rb_tab_personal.setChecked(true);
    }

    //自定义更新后对话框
    private void showAfterUpgradeDialog(){
        final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
        View customView = getLayoutInflater().inflate(R.layout.dialog_after_upgrade,null);
        dialog2.setView(customView);
        // Shown first, then its window attributes are changed.
        dialog2.show();

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        final Display d = m.getDefaultDisplay();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // The dialog takes about 75% of the display width: 1080 px gives (int)(1080/1.33) = 812
        // px.
        layoutParams.width = (int) (d.getWidth()/1.33);
        window.setAttributes(layoutParams);
        Button btn_iKnow = customView.findViewById(R.id.btn_after_i_know);
        btn_iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        // The upgrade info can be null; the text views then keep the text from the layout.
        UpgradeInfo upgradeInfo = Beta.getAppUpgradeInfo();
        if (upgradeInfo != null) {
            TextView tv_appVersion = customView.findViewById(R.id.tv_after_upgrade_app_version);
            TextView tv_publishTime = customView.findViewById(R.id.tv_after_upgrade_time_text);
            TextView tv_description = customView.findViewById(R.id.tv_after_upgrade_content);

            tv_appVersion.setText(String.valueOf(upgradeInfo.versionCode));
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // publishTime is read as epoch milliseconds and shown as a date in the device's
            // default time zone.
            tv_publishTime.setText(df.format(new Date(upgradeInfo.publishTime)));
            tv_description.setText(upgradeInfo.newFeature);
            tv_description.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Back and outside touches do not close the dialog, so only the button dismisses it.
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
    }

    //展示广告
    private void displayAd(){
        //根据广告开关和用户权限判断是否展示广告
        if (ProServiceInfo.getInstance().getM_szAdvertise().equals("1")){
            if (!BeanUserInfo.getInstance().getPermissions().equals("1")){
                initTTSDKConfig();
                loadExpressAd(widthBanner,heightBanner);
            }
        }
    }

    /**
     * 初始化sdk的配置
     */
    private void initTTSDKConfig() {
        //创建一个广告组件
        mTTAdNative = TTAdManagerHolder.getInstance().get(this);
    }

    /**
     * 加载模板广告
     * @param expressViewWidth  期望模板广告view的宽，单位dp
     * @param expressViewHeight  期望模板广告view的高，单位dp
     */
    private void loadExpressAd(float expressViewWidth,float expressViewHeight) {
        // Clears any earlier ad view before a new request.
        adContainerView.removeAllViews();
        //创建一个嵌入式广告的对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")   //广告ID

                //模板广告（需要设置期望模板广告的大小,单位dp）
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .build();
        //调用 loadBannerExpressAd(AdSlot adSlot, TTAdNative.NativeExpressAdListener listener)方法拉取广告，参数(要拉取的广告, 广告监听器)
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) { //加载失败后的回调
                Log.w(TAG, "load error : " + code + ", " + message);
                adContainerView.removeAllViews();  //清空父容器里所有的view
            }
            //广告加载成功时回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {  //取第一个广告
                // An empty or null list leaves mTTAd as it was and renders nothing.
                if (ads == null || ads.size() == 0) {  //广告没加载成功
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);  //监听
                ShowBanner();  //渲染广告
                Log.w(TAG,"load success!");
            }
        });
    }

    /**
     * 绑定广告行为
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {  //设置监听器
            @Override
            public void onAdClicked(View view, int type) {  //点击后的回调
                Log.w(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {  //展示后的回调
                // Permissions are checked again when the ad shows, so a user whose value became
                // "1" after loading has the ad removed and destroyed.
                if (BeanUserInfo.getInstance().getPermissions().equals("1")){  //会员用户则回收所有广告空间并销毁广告
                    adContainerView.removeAllViews();
                    if (mTTAd!=null)
                        mTTAd.destroy();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {  //渲染失败后的回调
                Log.w(TAG, "广告渲染失败：" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {  //渲染成功后的回调
                // Replaces whatever the container held with the rendered view, centred, and brings
                // the container to the front.
                adContainerView.removeAllViews();
                adContainerView.setGravity(Gravity.CENTER);
                adContainerView.addView(view);
                adContainerView.bringToFront();
            }
        });
        bindDislike(ad,false);  //绑定关闭按钮
    }
    /**
     * 设置广告的不喜欢回调
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(ActivityMain.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.w(TAG, "onShow");
            }

            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                adContainerView.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.w(TAG, "onCancel");
            }

            @Override
            public void onRefuse() {

            }
        });

    }

    /**
     * 展示广告
     */
    public void ShowBanner(){
        // Without a loaded ad nothing renders and only a warning is logged.
        if (mTTAd != null){  //广告已加载
            mTTAd.render();   //调用render方法渲染广告，然后触发ExpressInteractionListener中的onRenderSuccess回调
        }else{
            Log.w(TAG,"广告未加载");
        }
    }

    //隐藏广告控件
    public static void hideBanner(){
        // Only visibility changes; the ad view stays in the container, so DisplayBanner can reveal
        // it again without a new load.
        if (adContainerView !=null)
            adContainerView.setVisibility(View.GONE);
    }

    //显示广告控件
    public static void DisplayBanner(){
        if (adContainerView !=null){
            adContainerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 此方法在当前activity被销毁前调用，用于清理广告对象，防止activity内存泄露。
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
        JobExecutor.getInstance().destroy();  //关闭线程池
        // The ad is released when the activity is destroyed.
        if (mTTAd!=null)
            mTTAd.destroy();  //销毁广告
        // Clearing the static field turns hideBanner and DisplayBanner into no-ops and drops the
        // reference to this destroyed activity's view.
        adContainerView=null;
    }

}
