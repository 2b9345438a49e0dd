/*
 * Shows the scan settings screen and keeps its choices in the local database. onCreate looks up
 * the views, loads the stored crop flag, filter index, quality index and both save switches from
 * the scan-settings DAO, then wires the click handlers. The crop, filter and quality rows open
 * bottom dialogs that are built on first click and reused afterwards. Taps in those dialogs only
 * change three fields and the checkmarks, and onPause writes the fields back, while each switch
 * writes through at once. The two lowest quality options first pass a trial, login and membership
 * check that may open the login or pay screen.
 */
package com.jx.jzscanner.Other;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

public class ActivityScanSetting extends AppCompatActivity {
    /**
     * Fully qualified name of this class, sent as the "jumpActivity" extra when the login or pay
     * screen is opened from the quality dialog.
     */
    private final String jumpActivity="com.jx.jzscanner.Other.ActivityScanSetting";

    private LinearLayout ll_common_title_back;
    private TextView tv_common_title;
    private TextView tv_common_kefu;

    private RelativeLayout scan_setting_filter;//滤镜设置
    private RelativeLayout scan_setting_crop;//裁剪设置
    private RelativeLayout scan_setting_pd;//图像质量

    private Switch switch_save_oriPhoto;//是否保存原始图
    private Switch switch_save_scanFile;//是否保存原始扫描文件

    private TextView tv_available_space;//扫描文件可用空间

    /**
     * These defaults only hold until InitViewData replaces them with the stored values; the same
     * three fields are what onPause saves.
     */
    private boolean selectCrop=true;
    /**
     * Set by the seven filter rows and read by initState to place the checkmark; a stored value
     * outside 0..6 matches no case there.
     */
    private int selectFilterType=1;//0>去阴影 1>原彩 2>明亮 3>锐化 4>灰度 5>黑白 6>彩色
    private int selectPixelType=2;//0>增强 1>原始 2>高 3>高+ 4>超高 5>最高

    /**
     * Single handle used for every read and write of the scan settings, from onCreate through
     * onPause.
     */
    private DemoDatabase demoDatabase;

    /**
     * Null until the quality row is first tapped, and set back to null in onDestroy; a non-null
     * value means the dialog and its row views already exist.
     */
    private AlertDialog dgSetPixel;
    /**
     * FILTER, CROP and PIXEL are only used as the selector passed to initState, so their values
     * just need to differ.
     */
    private static final int PIXEL=3;
    private RelativeLayout set_pixel_one;
    private ImageView set_pixel_one_yes;//增强
    private RelativeLayout set_pixel_two;
    private ImageView set_pixel_two_yes;//原始
    private RelativeLayout set_pixel_three;
    private ImageView set_pixel_three_yes;//高
    private RelativeLayout set_pixel_four;
    private ImageView set_pixel_four_yes;//高+
    private RelativeLayout set_pixel_five;
    private ImageView set_pixel_five_yes;//超高
    private RelativeLayout set_pixel_six;
    private ImageView set_pixel_six_yes;//最高

    private static final int FILTER=1;
    private AlertDialog dgSetFilter;
    private RelativeLayout set_filter_remove_shadow;
    private ImageView set_filter_remove_shadow_yes;//去除阴影
    private RelativeLayout set_filter_ori;
    private ImageView set_filter_ori_yes;//原彩
    private RelativeLayout set_filter_bright;
    private ImageView set_filter_bright_yes;//明亮
    private RelativeLayout set_filter_sharpen;
    private ImageView set_filter_sharpen_yes;//锐化
    private RelativeLayout set_filter_gray;
    private ImageView set_filter_gray_yes;//灰度
    private RelativeLayout set_filter_bw;
    private ImageView set_filter_bw_yes;//黑白
    private RelativeLayout set_filter_colour;
    private ImageView set_filter_colour_yes;//彩色

    private static final int CROP=2;
    private AlertDialog dgSetCrop;
    private RelativeLayout set_crop_cancel;
    private ImageView set_crop_cancel_yes;//取消
    private RelativeLayout set_crop_auto;
    private ImageView set_crop_auto_yes;//自动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view resized in setStateBar lives in this layout, so the content view must be
        // set first.
        setContentView(R.layout.activity_scan_setting);
        setStateBar();
        demoDatabase=DemoDatabase.getDatabase(this);

        // initActivity must run first because InitViewData and initOnclick use the view fields it
        // fills. InitViewData sets the switches before initOnclick attaches their listeners, so
        // loading the stored values does not write them straight back.
        initActivity();
        InitViewData();
        initOnclick();
    }

    private void setStateBar()
    {
        // With a translucent status bar the content draws under it, so the title spacer view is
        // given exactly the status bar height to push the title below it.
        UtilsSystem.setTranslucentStatus(this);
        View viewTitle=findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams=viewTitle.getLayoutParams();
        layoutParams.height= UtilsSystem.getStatusHeight(this);
        viewTitle.setLayoutParams(layoutParams);
    }

    private void initOnclick() {
        ll_common_title_back.setOnClickListener((v)->{
            finish();
        });

        // Each dialog is built once; later taps reuse it, so its row views and checkmarks keep the
        // state left by the last tap.
        scan_setting_filter.setOnClickListener((v)->{
            if(dgSetFilter!=null)
                dgSetFilter.show();
            else
                showSetFilterDialog();
        });

        scan_setting_crop.setOnClickListener((v)->{
            if(dgSetCrop!=null)
                dgSetCrop.show();
            else
                showSetCropDialog();
        });

        scan_setting_pd.setOnClickListener((v)->{
            if(dgSetPixel!=null)
                dgSetPixel.show();
            else
                showSetPixelDialog();
        });

        // Unlike the dialog choices, the switches are saved as soon as they change rather than in
        // onPause.
        switch_save_oriPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                demoDatabase.scanSetDao().updateSaveOriginal(isChecked);
            }
        });

        switch_save_scanFile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new checked state directly, true when on and false when off.
                if(isChecked)
                    demoDatabase.scanSetDao().updateSaveScan(true);
                else
                    demoDatabase.scanSetDao().updateSaveScan(false);
            }
        });
    }

    private void InitViewData() {
        tv_common_title.setText("扫描设置");
        tv_common_kefu.setVisibility(View.GONE);

        // getRom returns null when the free space of this folder cannot be read, and then the
        // label keeps its layout text.
        String strAWSpace=getRom(Environment.getExternalStorageDirectory()+"/DCIM/JZscan/");
        if(strAWSpace!=null){
            // Formatted sizes contain a space, so a value such as "1.5 GB" becomes "1.5GB" before
            // "可用" is appended.
            strAWSpace=strAWSpace.replace(" ","");
            tv_available_space.setText(strAWSpace+"可用");
        }

        //是否保存原始图
        switch_save_oriPhoto.setChecked(demoDatabase.scanSetDao().findSaveOriginal());

        //是否保存原始文件
        switch_save_scanFile.setChecked(demoDatabase.scanSetDao().findSaveScan());

        // Only the fields are loaded here; the dialogs read them later in initState when each is
        // first built.
        selectCrop=demoDatabase.scanSetDao().findImageCutEdge();
        selectFilterType=demoDatabase.scanSetDao().findFilterStyle();
        selectPixelType=demoDatabase.scanSetDao().findScanQuality();
    }

    private void initActivity() {
        ll_common_title_back=findViewById(R.id.ll_common_title_back);
        tv_common_title=findViewById(R.id.tv_common_title);
        tv_common_kefu=findViewById(R.id.tv_common_kefu);

        ll_common_title_back=findViewById(R.id.ll_common_title_back);

        scan_setting_filter=findViewById(R.id.scan_setting_filter);
        scan_setting_crop=findViewById(R.id.scan_setting_crop);
        scan_setting_pd=findViewById(R.id.scan_setting_pd);

        switch_save_oriPhoto=findViewById(R.id.switch_save_oriPhoto);
        switch_save_scanFile=findViewById(R.id.switch_save_scanFile);

        tv_available_space=findViewById(R.id.tv_available_space);
    }

    /**
     * Free space in bytes is the count of blocks available to the app times the block size, turned
     * into readable text by the platform formatter.
     */
    private String getRom(String url) {
        try {
            StatFs statFs = new StatFs(url);
            String romText = Formatter.formatFileSize(this, statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong());
            return romText;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, for instance from StatFs being given a path it cannot read, gives
            // null, and the caller skips the label.
            return null;
        }
    }

    private void showSetPixelDialog()
    {
        // The dialog is created from the inflated layout and shown before its window is adjusted,
        // so the adjustments below apply to the shown window.
        dgSetPixel=new AlertDialog.Builder(this).create();
        View v=getLayoutInflater().inflate(R.layout.dialog_setting_pixel,null);
        dgSetPixel.setView(v);
        dgSetPixel.show();
        Window window=dgSetPixel.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp=window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        lp.x=0;
        // With bottom gravity, y lifts the dialog 12 dp above the screen's lower edge.
        lp.y = UtilsSystem.dp2px(this,12);
        // The dialog takes 93.4% of the screen width; on a 1080 px wide screen that is 1008.72,
        // cast down to 1008 px.
        lp.width = (int)(getResources().getDisplayMetrics().widthPixels*0.934);
        window.setAttributes(lp);

        // initState uses the row views that initSetPixelActivity looks up, so the lookups must
        // come first or it would hit null fields.
        initSetPixelActivity(v);
        initState(PIXEL);
        initSetPixelOnclick();

        dgSetPixel.setCancelable(true);
        dgSetPixel.setCanceledOnTouchOutside(true);
    }

    private void initSetPixelOnclick() {
        //增强
        set_pixel_one.setOnClickListener((v)->{
            // hide keeps the dialog and its views alive, so the next show displays the same
            // checkmarks without rebuilding.
            dgSetPixel.hide();
            // For these two options the checkmark and selectPixelType only change if
            // VipBusinessLogic lets the choice through.
            VipBusinessLogic(0);
        });

        //原始
        set_pixel_two.setOnClickListener((v)->{
            dgSetPixel.hide();
            VipBusinessLogic(1);
        });

        //高
        set_pixel_three.setOnClickListener((v)->{
            // Options two to five need no check: the checkmark moves and the field changes at
            // once, and the field is stored on the next onPause.
            hidePixelYes();
            set_pixel_three_yes.setVisibility(View.VISIBLE);
            selectPixelType=2;
            dgSetPixel.hide();
        });

        //高+
        set_pixel_four.setOnClickListener((v)->{
            hidePixelYes();
            set_pixel_four_yes.setVisibility(View.VISIBLE);
            selectPixelType=3;
            dgSetPixel.hide();
        });

        //超高
        set_pixel_five.setOnClickListener((v)->{
            hidePixelYes();
            set_pixel_five_yes.setVisibility(View.VISIBLE);
            selectPixelType=4;
            dgSetPixel.hide();
        });

        //最高
        set_pixel_six.setOnClickListener((v)->{
            hidePixelYes();
            set_pixel_six_yes.setVisibility(View.VISIBLE);
            selectPixelType=5;
            dgSetPixel.hide();
        });
    }

    /**
     * Decides whether the quality choice 0 or 1 may be applied. It applies it at once on trial or
     * for a logged-in member. Otherwise it opens the pay screen for a logged-in non-member, or the
     * login screen when no user id is set.
     */
    private void VipBusinessLogic(int pixelType) {
        // A trial flag of "1" skips every login and membership check.
        if(ProServiceInfo.getInstance().getOntrial().equals("1")){
            continueHandle(pixelType);
        }else{
            //回调
            MyApplication.getInstance().setLoginCallBack(new MyApplication.VIPCheckBack() {
                @Override
                public void IS_VIP() {
                    Log.w("fileScan","vip回调");
                    continueHandle(pixelType);
                }
            });

            //是否登录
            if(BeanUserInfo.getInstance().getU_id()!=null){
                //是否购买会员
                String permission=BeanUserInfo.getInstance().getPermissions();
                // Only a permissions value of "1" counts as a member here; any other value leads
                // to the pay screen.
                if(permission.equals("1")){
                    continueHandle(pixelType);
                }else{
                    //没有会员权限
                    Intent intentPay=new Intent(ActivityScanSetting.this, ActivityPay.class);
                    // The pay and login screens both receive the same two extras: a business flag
                    // and this screen's class name.
                    intentPay.putExtra("is_business",true);
                    //跳转页面参数
                    intentPay.putExtra("jumpActivity",jumpActivity);
                    startActivity(intentPay);
                }
            }else{
                //请先登录
                Intent intentLogin=new Intent(ActivityScanSetting.this, ActivityLogin.class);
                intentLogin.putExtra("is_business",true);
                //跳转页面参数
                intentLogin.putExtra("jumpActivity",jumpActivity);
                startActivity(intentLogin);
            }
        }
    }

    /**
     * Only 0 selects the enhanced option; every other value falls through to the original option,
     * so callers must pass 0 or 1.
     */
    private void continueHandle(int pixelType){
        //增强
        if(pixelType==0) {
            hidePixelYes();
            set_pixel_one_yes.setVisibility(View.VISIBLE);
            selectPixelType = 0;
        }else{
            //原始
            hidePixelYes();
            set_pixel_two_yes.setVisibility(View.VISIBLE);
            // Like the other choices, this is written to the database only on the next onPause.
            selectPixelType=1;
        }
    }

    /**
     * These lookups fill the six row and checkmark fields that initState, hidePixelYes and the
     * click handlers all depend on.
     */
    private void initSetPixelActivity(View v) {
        set_pixel_one=v.findViewById(R.id.set_pixel_one);
        set_pixel_one_yes=v.findViewById(R.id.set_pixel_one_yes);

        set_pixel_two=v.findViewById(R.id.set_pixel_two);
        set_pixel_two_yes=v.findViewById(R.id.set_pixel_two_yes);

        set_pixel_three=v.findViewById(R.id.set_pixel_three);
        set_pixel_three_yes=v.findViewById(R.id.set_pixel_three_yes);

        set_pixel_four=v.findViewById(R.id.set_pixel_four);
        set_pixel_four_yes=v.findViewById(R.id.set_pixel_four_yes);

        set_pixel_five=v.findViewById(R.id.set_pixel_five);
        set_pixel_five_yes=v.findViewById(R.id.set_pixel_five_yes);

        set_pixel_six=v.findViewById(R.id.set_pixel_six);
        set_pixel_six_yes=v.findViewById(R.id.set_pixel_six_yes);
    }

    /**
     * Clearing all six marks before showing one keeps exactly one quality option checked.
     */
    private void hidePixelYes() {
        set_pixel_one_yes.setVisibility(View.GONE);
        set_pixel_two_yes.setVisibility(View.GONE);
        set_pixel_three_yes.setVisibility(View.GONE);
        set_pixel_four_yes.setVisibility(View.GONE);
        set_pixel_five_yes.setVisibility(View.GONE);
        set_pixel_six_yes.setVisibility(View.GONE);
    }

    /**
     * Built the same way as the quality dialog: shown, moved to the bottom, narrowed, then filled
     * from the current filter index.
     */
    private void showSetFilterDialog()
    {
        dgSetFilter=new AlertDialog.Builder(this).create();
        View v=getLayoutInflater().inflate(R.layout.dialog_setting_filter,null);
        dgSetFilter.setView(v);
        dgSetFilter.show();
        Window window=dgSetFilter.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp=window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        lp.x=0;
        lp.y = UtilsSystem.dp2px(this,12);
        lp.width = (int)(getResources().getDisplayMetrics().widthPixels*0.934);
        window.setAttributes(lp);

        initSetFilterActivity(v);
        // Requires the lookups from initSetFilterActivity to have run, since initState touches the
        // filter checkmark views.
        initState(FILTER);
        initSetFilterOnclick();
        dgSetFilter.setCancelable(true);
        dgSetFilter.setCanceledOnTouchOutside(true);
    }

    private void initSetFilterActivity(View v) {
        set_filter_remove_shadow=v.findViewById(R.id.set_filter_remove_shadow);
        set_filter_remove_shadow_yes=v.findViewById(R.id.set_filter_remove_shadow_yes);

        set_filter_ori=v.findViewById(R.id.set_filter_ori);
        set_filter_ori_yes=v.findViewById(R.id.set_filter_ori_yes);

        set_filter_bright=v.findViewById(R.id.set_filter_bright);
        set_filter_bright_yes=v.findViewById(R.id.set_filter_bright_yes);

        set_filter_sharpen=v.findViewById(R.id.set_filter_sharpen);
        set_filter_sharpen_yes=v.findViewById(R.id.set_filter_sharpen_yes);

        set_filter_gray=v.findViewById(R.id.set_filter_gray);
        set_filter_gray_yes=v.findViewById(R.id.set_filter_gray_yes);

        set_filter_bw=v.findViewById(R.id.set_filter_bw);
        set_filter_bw_yes=v.findViewById(R.id.set_filter_bw_yes);

        set_filter_colour=v.findViewById(R.id.set_filter_colour);
        set_filter_colour_yes=v.findViewById(R.id.set_filter_colour_yes);
    }

    /**
     * Clearing all seven marks before showing one keeps exactly one filter checked.
     */
    private void hideFilterYes() {
        set_filter_remove_shadow_yes.setVisibility(View.GONE);
        set_filter_ori_yes.setVisibility(View.GONE);
        set_filter_bright_yes.setVisibility(View.GONE);
        set_filter_sharpen_yes.setVisibility(View.GONE);
        set_filter_gray_yes.setVisibility(View.GONE);
        set_filter_bw_yes.setVisibility(View.GONE);
        set_filter_colour_yes.setVisibility(View.GONE);
    }

    /**
     * No filter option is gated; each tap moves the checkmark, records its index from 0 to 6 and
     * hides the dialog.
     */
    private void initSetFilterOnclick() {
        //去除阴影
        set_filter_remove_shadow.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_remove_shadow_yes.setVisibility(View.VISIBLE);
            selectFilterType=0;
            dgSetFilter.hide();
        });

        //原彩
        set_filter_ori.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_ori_yes.setVisibility(View.VISIBLE);
            selectFilterType=1;
            dgSetFilter.hide();
        });

        //明亮
        set_filter_bright.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_bright_yes.setVisibility(View.VISIBLE);
            selectFilterType=2;
            dgSetFilter.hide();
        });

        //锐化
        set_filter_sharpen.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_sharpen_yes.setVisibility(View.VISIBLE);
            selectFilterType=3;
            dgSetFilter.hide();
        });

        //灰度
        set_filter_gray.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_gray_yes.setVisibility(View.VISIBLE);
            selectFilterType=4;
            dgSetFilter.hide();
        });

        //黑白
        set_filter_bw.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_bw_yes.setVisibility(View.VISIBLE);
            selectFilterType=5;
            dgSetFilter.hide();
        });

        //彩色
        set_filter_colour.setOnClickListener((v)->{
            hideFilterYes();
            set_filter_colour_yes.setVisibility(View.VISIBLE);
            selectFilterType=6;
            dgSetFilter.hide();
        });
    }

    /**
     * Built like the other two dialogs, but here initState runs after the click handlers; either
     * order works once the row views are looked up.
     */
    private void showSetCropDialog()
    {
        dgSetCrop=new AlertDialog.Builder(this).create();
        View v=getLayoutInflater().inflate(R.layout.dialog_setting_crop,null);
        dgSetCrop.setView(v);
        dgSetCrop.show();
        Window window=dgSetCrop.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp=window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        lp.x=0;
        lp.y = UtilsSystem.dp2px(this,12);
        lp.width = (int)(getResources().getDisplayMetrics().widthPixels*0.934);
        window.setAttributes(lp);

        initSetCropActivity(v);
        initSetCropOnclick();

        initState(CROP);

        dgSetCrop.setCancelable(true);
        dgSetCrop.setCanceledOnTouchOutside(true);
    }

    /**
     * Places the checkmark that matches the stored choice. It only runs when a dialog is first
     * built, because reopening a hidden dialog reuses views that already show the last choice. A
     * selector or index with no matching case changes nothing, so the marks stay as inflated.
     */
    private void initState(int position)
    {
        switch (position)
        {
            //滤镜
            case FILTER:
                switch (selectFilterType)
                {
                    //无阴影
                    case 0:
                        hideFilterYes();
                        set_filter_remove_shadow_yes.setVisibility(View.VISIBLE);
                        break;

                    //原彩
                    case 1:
                        hideFilterYes();
                        set_filter_ori_yes.setVisibility(View.VISIBLE);
                        break;

                    //明亮
                    case 2:
                        hideFilterYes();
                        set_filter_bright_yes.setVisibility(View.VISIBLE);
                        break;

                    //锐化
                    case 3:
                        hideFilterYes();
                        set_filter_sharpen_yes.setVisibility(View.VISIBLE);
                        break;

                    //灰度
                    case 4:
                        hideFilterYes();
                        set_filter_gray_yes.setVisibility(View.VISIBLE);
                        break;

                    //黑白
                    case 5:
                        hideFilterYes();
                        set_filter_bw_yes.setVisibility(View.VISIBLE);
                        break;

                    //彩色
                    case 6:
                        hideFilterYes();
                        set_filter_colour_yes.setVisibility(View.VISIBLE);
                        break;
                }
                break;

            //图像质量
            case PIXEL:
                switch (selectPixelType)
                {
                    //增强
                    case 0:
                        hidePixelYes();
                        set_pixel_one_yes.setVisibility(View.VISIBLE);
                        break;

                    //原始
                    case 1:
                        hidePixelYes();
                        set_pixel_two_yes.setVisibility(View.VISIBLE);
                        break;

                    //高
                    case 2:
                        hidePixelYes();
                        set_pixel_three_yes.setVisibility(View.VISIBLE);
                        break;

                    //高+
                    case 3:
                        hidePixelYes();
                        set_pixel_four_yes.setVisibility(View.VISIBLE);
                        break;

                    //超高
                    case 4:
                        hidePixelYes();
                        set_pixel_five_yes.setVisibility(View.VISIBLE);
                        break;

                    //最高
                    case 5:
                        hidePixelYes();
                        set_pixel_six_yes.setVisibility(View.VISIBLE);
                        break;
                }
                break;

            //自动裁剪
            case CROP:
                //默认裁剪
                if(selectCrop) {
                    // True means automatic cropping is checked; false checks the no-crop row.
                    set_crop_cancel_yes.setVisibility(View.GONE);
                    set_crop_auto_yes.setVisibility(View.VISIBLE);
                }else{
                    //不裁剪
                    set_crop_auto_yes.setVisibility(View.GONE);
                    set_crop_cancel_yes.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initSetCropActivity(View v) {
        set_crop_cancel=v.findViewById(R.id.set_crop_cancel);
        set_crop_cancel_yes=v.findViewById(R.id.set_crop_cancel_yes);

        set_crop_auto=v.findViewById(R.id.set_crop_auto);
        set_crop_auto_yes=v.findViewById(R.id.set_crop_auto_yes);
    }

    /**
     * Each crop tap clears the other mark before showing its own, so only one of the two is ever
     * checked.
     */
    private void initSetCropOnclick() {
        set_crop_cancel.setOnClickListener((v)->{
            set_crop_auto_yes.setVisibility(View.GONE);
            set_crop_cancel_yes.setVisibility(View.VISIBLE);
            selectCrop=false;
            dgSetCrop.hide();
        });

        set_crop_auto.setOnClickListener((v)->{
            set_crop_cancel_yes.setVisibility(View.GONE);
            set_crop_auto_yes.setVisibility(View.VISIBLE);
            selectCrop=true;
            dgSetCrop.hide();
        });
    }

    /**
     * Dismissing the cached dialogs here keeps their windows from outliving the activity, and
     * clearing the fields marks them as unbuilt.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dgSetPixel!=null){
            dgSetPixel.dismiss();
            dgSetPixel=null;
        }

        if(dgSetFilter!=null){
            dgSetFilter.dismiss();
            dgSetFilter=null;
        }

        if(dgSetCrop!=null){
            dgSetCrop.dismiss();
            dgSetCrop=null;
        }
    }

    /**
     * Runs whenever the screen leaves the foreground, including when the login or pay screen is
     * opened. The three dialog choices are saved here, so a choice made while this screen is shown
     * is stored at the next pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.w("scanSet","onPause");
        //保存到数据库
        demoDatabase.scanSetDao().updateImageCutEdge(selectCrop);
        demoDatabase.scanSetDao().updateFilterStyle(selectFilterType);
        demoDatabase.scanSetDao().updateScanQuality(selectPixelType);
    }
}
