/*
 * Runs a camera screen for certificate capture: the user picks a document type from a horizontal
 * list, which swaps a sample picture, then enters capture mode. There a FragmentMake overlay shows
 * a framing guide, and the shutter takes one shot for single-sided types or two for two-sided
 * ones. Each shot is decoded, optionally cropped by a hidden CropImageView and queued in
 * saveBitmaps; after the last one, initSQLData stores a file record and its image records, then
 * opens ActivityCertEditor. The camera opens in onCreate and onResume and is released in onPause
 * or surfaceDestroyed; the resolution index and flash state are loaded from settings at creation
 * and saved in onDestroy.
 */
package com.jx.jzscanner.Scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterCert;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.display.DisplaySavePhoto;
import com.jx.jzscanner.Bean.display.DisplaySpinner;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityCertEditor;
import com.jx.jzscanner.Fragment.FragmentMake;
import com.jx.jzscanner.ImportPic.ActivityImageSelector;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.FocusView;
import com.jx.jzscanner.UI.RadiuImageView;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsCamera;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.smartcrop.view.CropImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCertScan extends AppCompatActivity implements View.OnClickListener, AdapterCert.CertCallBack {

    private static final String TAG = "ActivityCertScan";

    /**
     * Held weakly so the static thisFinish can close the current instance from elsewhere without
     * keeping the activity reachable; thisFinish nulls it after use.
     */
    private static WeakReference<Activity> thisActivity;
    /**
     * Class name passed to ActivityImageSelector.openImageSelectorActivity in selectPhoto; it
     * names the editor class.
     */
    private final String targetActivity = "com.jx.jzscanner.Editor.ActivityCertEditor";
    /**
     * Class name of this screen, sent as the "jumpActivity" extra when the resolution picker
     * redirects to the login or payment screen.
     */
    private final String jumpActivity = "com.jx.jzscanner.Scan.ActivityCertScan";

    private SurfaceView cert_scan_surfaceView;

    private RecyclerView cert_recycle_view;
    private AdapterCert adapterCert;
    /**
     * Document type labels in list order; positions 0 to 9 of this list are the positions switched
     * on in certOnclick and startMake, so reordering it means reordering those switches too.
     */
    private List<String> typeName = new ArrayList<>();

    private RelativeLayout rl_cert_scan_photo;

    private TextView tv_cert_photo_num;

    private RadiuImageView iv_cert_scan_photo;

    private LinearLayout ll_cert_select_photo;

    private ImageView iv_cert_scan_finish;

    private Button bt_cert_scan_shutter,bt_cert_scan_start;

    private ImageView cert_scan_setting_flash,cert_scan_setting_pixel;

    private RadioGroup rg_cert_scan_flash;

    private RelativeLayout cert_scan_title;
    private View cert_scan_root_view;
    private RelativeLayout rl_cert_sample_container;

    private ConstraintLayout cl_cert_sample_layout;

    private FrameLayout fg_cert_make_container;

    private FragmentMake fg_make_cert;

    private LinearLayout ll_cert_spinner_window;

    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * bitmap is the decoded JPEG, saveBitmap its orientation-corrected copy and displayBitmap a
     * thumbnail of saveBitmap; all three are recycled in onDestroy if still live.
     */
    private Bitmap bitmap,displayBitmap,saveBitmap;
    /**
     * Chooses which bitmap of a shot is stored: true keeps the decoded bitmap as delivered, false
     * keeps the orientation-corrected saveBitmap. Set per document type in certOnclick.
     */
    private boolean isHorizontal = true;
    private RelativeLayout.LayoutParams Single_layout;
    private RelativeLayout.LayoutParams card_bank_layout;
    private RelativeLayout.LayoutParams account_passport_layout;
    private RelativeLayout.LayoutParams driver_walk_layout;
    private RelativeLayout.LayoutParams home_business_layout;
    private SimpleDateFormat simpleDateFormat;
    private DemoDatabase demoDatabase;
    /**
     * When true, each shot also gets a cropped copy from cert_scan_crop; when false the stored
     * crop bytes are null. Loaded from the settings table.
     */
    private boolean isAutoCopy = true;
    private String filePath;
    /**
     * Loaded from settings; when true each shot is also scaled and written to a folder under the
     * public DCIM directory on a background task.
     */
    private boolean isSaveGallery;
    private CropImageView cert_scan_crop;
    private Handler mHandler;

    private SpinerPopWindow spinerPopWindow;
    private SpinnerAdapter adapters;


    /**
     * Shots taken in the current capture session; reset to 0 when capture starts or is discarded,
     * and checked by the finish button and back key to decide whether to ask before leaving.
     */
    private int photoNumber = 0;

    /**
     * hd_select_position indexes MyApplication's pixelDates list and also picks the VIP or normal
     * picture-size list in setupCamera; positions 0 and 1 are gated behind trial or permission
     * checks in initSpinerWindow. Both values are overwritten by initDataBase before use.
     */
    private int hd_select_position = 2,flash_state = 2;//flash_state = 0:on,1:off, 2:auto,3:light
    /**
     * Selected resolution as {short side, long side} in pixels, from selectHdData; used for the
     * preview aspect ratio, each saved shot's recorded size and the gallery copy's scaled size.
     */
    private int[] hdSize;

    private List<DisplaySpinner> mListType = new ArrayList<>();
    /**
     * Supported preview and picture sizes, filtered through UtilsCamera on the first setupCamera
     * call and cached for later calls.
     */
    private List<Camera.Size> preSize  = null;
    private List<Camera.Size> picSize  = null;
    private List<Camera.Size> picSizeVip = null;

    private FocusView focusView;
    private final int  mCameraId= 0;
    /**
     * True only while a preview is running; the shutter click is ignored while false, which blocks
     * a second capture until the preview restarts.
     */
    private boolean isView = false;

    private ImageView cert_shutter_flash;

    private final JobExecutor mJobExecutor = JobExecutor.getInstance();
    /**
     * Screen y limit for tap-to-focus, recomputed in updateUiSize; taps below it fall on the
     * bottom bar area and are ignored.
     */
    private int preFocusHeight;//对焦的点的最大范围
    /**
     * True between tapping start and leaving capture mode; tap-to-focus, the finish button and the
     * back key all branch on it.
     */
    private boolean isMake = false;
    /**
     * Shots of the current session in capture order; initSQLData turns each into one image record,
     * and the discard dialog clears it.
     */
    private List<DisplaySavePhoto> saveBitmaps = new ArrayList<>();
    /**
     * Name of the file record written by initSQLData, set on the background thread and read back
     * on the main thread to open the editor.
     */
    private String folderName = null;

    private ImageView sampleImageView;

    /**
     * Set when a tap-to-focus starts and cleared 800 ms after the focus callback, or at once when
     * starting focus throws, so taps during a focus cycle are dropped.
     */
    private boolean isFocus = false;

    /**
     * Setup order matters: initDataBase loads the saved resolution and flash state before
     * initCamera, initSpinerWindow and initPreUiSize read them, and initActivity binds the views
     * that every later step uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_scan);
        Log.w(TAG,"onPause");
        UtilsSystem.SetFullScreen(this,true);
        thisActivity = new WeakReference<>(this);
        // HH is the 24-hour field, so 01:00 and 13:00 produce different timestamps.
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        initDataBase();//初始化数据库
        initActivity();
        initRecycleView();
        initCamera();
        initOnClick();
        initSpinerWindow();
        initPreUiSize();
        initMakeLayout();
        // Created on the main thread, so message 1, posted by mAutoFocusCallback, hides the focus
        // indicator on the UI thread and unlocks tap-to-focus.
        mHandler = new Handler()
        {
            // 子类必须重写此方法,接受数据
            @Override
            public void handleMessage(Message msg) {
                // 此处可以更新UI
                if(msg.what == 1)
                {
                    if(focusView!=null)
                    {
                        focusView.hideFocusView();

                        isFocus = false;
                    }
                }
            }
        };
    }



    /**
     * Finishes the instance recorded in onCreate if it is still alive, then drops the reference so
     * a second call does nothing.
     */
    public static void thisFinish(){
        if(thisActivity!=null && null!=thisActivity.get()){
            thisActivity.get().finish();
            thisActivity = null;
        }
    }

    /**
     * Puts the 身份证 sample picture, sized 72×110 dp, into the sample container at startup;
     * certOnclick later reuses the same ImageView and card_bank_layout when the type changes.
     */
    private void initMakeLayout() {
        //身份证
        sampleImageView = new ImageView(this);
        card_bank_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,110));

        sampleImageView.setLayoutParams(card_bank_layout);
        sampleImageView.setBackgroundResource(R.drawable.cert_sample_id_card);
        rl_cert_sample_container.addView(sampleImageView);
    }

    /**
     * Adds a hidden FocusView on top of the capture container, then sizes the preview for the
     * saved resolution before the first preview starts.
     */
    private void initPreUiSize() {
        focusView = new FocusView(this);
        focusView.hideFocusView();
        fg_cert_make_container.addView(focusView);

        //设置预览控件的宽高初始大小
        updateUiSize(hd_select_position);
    }


    /**
     * Builds the resolution drop-down from the application's pixel list; the adapter starts on the
     * saved selection, and a choice only takes effect through PXHandle.
     */
    private void initSpinerWindow() {
        mListType = MyApplication.getInstance().pixelDates;
        adapters = new SpinnerAdapter(this, mListType,hd_select_position);
        spinerPopWindow = new SpinerPopWindow(this);
        spinerPopWindow.setBackgroundDrawable( ContextCompat.getDrawable(this, R.drawable.bg_spinner_fillet_layout));
        spinerPopWindow.setAdatper(adapters);
        adapters.setOnInnerItemOnClickListener(position -> {
            spinerPopWindow.dismiss();
            switch (position) {
                case 0:
                case 1:
                    // Positions 0 and 1 are applied directly when the trial flag is "1"; otherwise
                    // access depends on login and permissions.
                    if (ProServiceInfo.getInstance().getOntrial().equals("1")) {//试用版可用
                        PXHandle(position);
                    } else {//非试用版
                        // Registered before the checks so that, if the user logs in from the
                        // screen started below, the choice is applied once permissions read "1".
                        MyApplication.getInstance().setLoginCallBack(()->{
                            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                                PXHandle(position);
                            }
                        });
                        if (null != BeanUserInfo.getInstance().getU_id()) {//已登录
                            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                                PXHandle(position);
                            } else {
                                // PXHandle is not called on this path, so redrawing the adapter
                                // shows the previous selection again before the payment screen
                                // opens.
                                adapters.notifyDataSetChanged();
                                Intent intent = new Intent(ActivityCertScan.this, ActivityPay.class);
                                intent.putExtra("is_business", true);
                                intent.putExtra("jumpActivity", jumpActivity);
                                startActivity(intent);
                            }
                        } else {//未登录
                            adapters.notifyDataSetChanged();
                            Intent intent = new Intent(ActivityCertScan.this, ActivityLogin.class);
                            intent.putExtra("is_business", true);
                            intent.putExtra("jumpActivity", jumpActivity);
                            startActivity(intent);
                        }
                    }
                    break;
                // Remaining positions need no login or permission check.
                default:
                    PXHandle(position);
            }


        });
    }

    /**
     * Applies a resolution choice: stores it, resizes the preview and bottom bar (which also
     * restarts a running preview with new camera sizes) and moves the drop-down highlight.
     */
    final void PXHandle(int position){
        hd_select_position = position;
        //更新UI
        updateUiSize(hd_select_position);

        adapters.setSelectedPosition(hd_select_position);
        adapters.notifyDataSetChanged();
    }

    /**
     * Sizes the preview to the full screen width at the resolution's aspect ratio, gives the
     * bottom bar the height left below it, then restarts a running preview so setupCamera applies
     * the new sizes.
     */
    private void updateUiSize(int selectPosition)
    {
        hdSize = selectHdData(selectPosition);
        int bottom_height = getResources().getDimensionPixelSize(R.dimen.fileScanBottomBarHeight);
        int top_height = getResources().getDimensionPixelSize(R.dimen.fileScanTopBarHeight);
        int copy_padding = getResources().getDimensionPixelSize(R.dimen.copyWidthPadding);
        int screen_height = UtilsSystem.getRealScreenSize(this).y;
        int width = UtilsSystem.getScreenWidth(this);
        // Example: width 1080 and option 1280×960 give hdSize {960,1280}, so height = 1080 × 1280
        // / 960 = 1440.
        int height= (int) (width*((float)hdSize[1]/(float)hdSize[0]));
        View view = findViewById(R.id.cert_scan_bottom);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With a 2340 px screen, 150 px top bar and 300 px bottom bar, 1890 > 1440, so the bar
        // grows to 2340 − 150 − 1440 = 750 and fills the space under the preview; with 1920×1080
        // the preview is 1920 tall, 1890 is not larger, and the bar keeps its 300 px.
        if(((screen_height - top_height)-bottom_height)>height)
        {
            layoutParams.height = (screen_height-top_height)-height;
        }
        else
        {
            layoutParams.height = bottom_height;
        }
        view.setLayoutParams(layoutParams);
        // The preview sits below the top bar through a top margin of top_height.
        ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width,height);
        ((FrameLayout.LayoutParams) layoutParams2).setMargins(0,top_height,0,0);
        cert_scan_surfaceView.setLayoutParams(layoutParams2);
        // Taps must lie above the bottom bar, the copy padding and the status bar height; the
        // touch listener compares the raw touch y against this.
        preFocusHeight = screen_height-top_height- layoutParams.height - copy_padding - UtilsSystem.getStatusHeight(this);
        // The preview is stopped first because the preview size set in setupCamera can only change
        // while no preview runs.
        if(mCamera!=null&&mHolder!=null)
        {
            mCamera.stopPreview();
            startPreview(mCamera,mHolder);
        }
    }

    /**
     * 获取当前选择的分辨率
     * @param position
     */
    private int[] selectHdData(int position)
    {

        // Labels map to {short side, long side}; a label not listed leaves both entries 0.
        int[] result = new int[2];
        switch (mListType.get(position).getPixelData())
        {
            case "100万 （1280×960）":
                result[0] = 960;
                result[1] = 1280;
                break;
            case "200万 （1920×1080）":
                result[0] = 1080;
                result[1] = 1920;
                break;
            case "200万 （1440×1080）":
                result[0] = 1080;
                result[1] = 1440;
                break;
            case "800万 （3840×2160）":
                result[0] = 2160;
                result[1] = 3840;
                break;
            case "900万 （4032×2268）":
                result[0] = 2268;
                result[1] = 4032;
                break;
            case "1200万 （4032×3024）":
                result[0] = 3024;
                result[1] = 4032;
                break;
        }
        return result;
    }

    /**
     * Opens the camera only if none is held, so the calls from onCreate and onResume don't open it
     * twice; mHolder is set by initActivity, and surfaceCreated also calls startPreview once the
     * surface is ready.
     */
    private void initCamera()
    {
        if(mCamera==null)
        {
            getCamera(mCameraId);
            initFlashMode();
            if(mHolder!=null)
            {
                startPreview(mCamera,mHolder);
            }
        }
    }

    /**
     * Restores the saved flash state into the radio group and the toolbar icon; states 0 to 3
     * match the buttons handled in mOnCheckedChangeListener. In onCreate this runs before
     * initOnClick registers that listener, so no flash mode reaches the camera here; the shutter
     * click applies it.
     */
    private void initFlashMode() {
        RadioButton rb_sprain_light = (RadioButton) findViewById(R.id.rb_cert_sprain_light);
        RadioButton rb_sprain_noLight = (RadioButton) findViewById(R.id.rb_cert_sprain_noLight);
        RadioButton rb_sprain_autoLight = (RadioButton) findViewById(R.id.rb_cert_sprain_autoLight);
        RadioButton rb_flash_light = (RadioButton) findViewById(R.id.rb_cert_flash_light);
        switch (flash_state)
        {
            case 0://开启
                rb_sprain_light.setChecked(true);
                cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_on_no);
                break;
            case 1://关闭
                rb_sprain_noLight.setChecked(true);
                Log.w("TAG","sss2");
                cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_off_no);
                break;
            case 2://自动
                rb_sprain_autoLight.setChecked(true);
                Log.w("TAG","sss3");
                cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_auto_no);
                break;
            case 3://常亮
                rb_flash_light.setChecked(true);
                Log.w("TAG","sss4");
                cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_light_no);
                break;
        }
    }

    /*-----------------------Camera相关操作-----------------------*/
    /**
     * 获取camera对象
     * @param id 开启类型
     */
    private void getCamera(int id)
    {
        // mCamera stays null on failure; startPreview and the touch listener check for that.
        try {
            //获取Camera对象
            mCamera = Camera.open(id);
        }
        catch (Exception e)
        {
            //相机被占用或未开启等
            mCamera = null;
        }

    }

    /**
     * 开始预览
     * @param camera
     * @param surfaceHolder
     */
    private void startPreview(Camera camera,SurfaceHolder surfaceHolder)
    {
        // A null camera, from a failed open or after release, is skipped without error.
        if(camera==null)
        {
            return;
        }
        // Parameters are set before display and orientation, the preview starts last, and isView
        // becomes true only after startPreview returns.
        try
        {
            setupCamera(camera);
            camera.setPreviewDisplay(surfaceHolder);
            UtilsCamera.getInstance().setCameraDisplayOrientation(this,mCameraId,camera);
            camera.startPreview();
            isView = true;
        } catch (IOException e) {
            //打印异常
            e.printStackTrace();
        }
    }

    /**
     * 基本相机参数设置
     * @param camera
     */
    private void setupCamera(Camera camera)
    {

        // The three size lists are computed once from mCamera, which every caller passes as
        // camera, and reused after later reopenings.
        if(preSize==null||picSize==null||picSizeVip==null)
        {
            preSize = UtilsCamera.getInstance().getPreSize(mCamera.getParameters().getSupportedPreviewSizes());
            picSize = UtilsCamera.getInstance().getPicSize(mCamera.getParameters().getSupportedPictureSizes(),false);
            picSizeVip = UtilsCamera.getInstance().getPicSize(mCamera.getParameters().getSupportedPictureSizes(),true);//超过1280分辨率的，只提供给Vip使用者

        }
        // Continuous-picture focus is used only when supported; tap-to-focus later switches to
        // FOCUS_MODE_AUTO until the next setupCamera.
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // getPropSize picks a size for the selected position; 720×1280 is the fallback when it
        // returns null, and the picture size below uses the same fallback.
        Camera.Size preSize1 = UtilsCamera.getInstance().getPropSize(preSize,hd_select_position);
        if(preSize1!=null)
        {
            parameters.setPreviewSize(preSize1.width,preSize1.height);
        }
        else
        {
            parameters.setPreviewSize(720,1280);
        }
        Camera.Size takePicSize ;
        // Positions 0 and 1 draw from picSizeVip, all other positions from picSize.
        if(hd_select_position==0||hd_select_position==1)//vip可用
        {
            takePicSize = UtilsCamera.getInstance().getPropSize(picSizeVip,hd_select_position);
        }
        else
        {
            takePicSize = UtilsCamera.getInstance().getPropSize(picSize,hd_select_position);
        }

        if(takePicSize!=null)
        {
            parameters.setPictureSize(takePicSize.width,takePicSize.height);
        }

        else
        {
            parameters.setPictureSize(720,1280);
        }
        camera.setParameters(parameters);
    }

    /**
     * Releasing here frees the camera while this screen is in the background; onResume reopens it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG,"onPause");
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG,"onResume");
        initCamera();
    }

    /**
     * A second call, from onPause after surfaceDestroyed or the reverse, finds mCamera null and
     * does nothing; the preview callback is cleared before stopping and releasing.
     */
    private void releaseCamera()
    {
        if(mCamera!=null)
        {
            //设置null，移除绑定
            mCamera.setPreviewCallback(null);
            //停止预览
            mCamera.stopPreview();
            //释放camera
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Loads four scan settings; hd_select_position and flash_state are written back by
     * editDataBase in onDestroy, while the gallery and auto-crop flags are only read here.
     */
    private void initDataBase()
    {
        demoDatabase = DemoDatabase.getDatabase(this);
        isSaveGallery = demoDatabase.scanSetDao().findSaveOriginal();
        isAutoCopy = demoDatabase.scanSetDao().findImageCutEdge();
        hd_select_position = demoDatabase.scanSetDao().findScanQuality();
        flash_state = demoDatabase.scanSetDao().findFlashState();
    }

    //结束活动后，将数据写入数据库的方法
    private void editDataBase(){
        // Saves only the resolution index and flash state.
        demoDatabase.scanSetDao().updateScanQuality(hd_select_position);
        demoDatabase.scanSetDao().updateFlashState(flash_state);
    }

    /**
     * Every click target routes to onClick; the root view has no case there, so tapping it only
     * closes an open flash menu.
     */
    private void initOnClick()
    {
        cert_scan_root_view.setOnClickListener(this);
        cert_scan_setting_flash.setOnClickListener(this);
        cert_scan_setting_pixel.setOnClickListener(this);
        iv_cert_scan_finish.setOnClickListener(this);
        ll_cert_select_photo.setOnClickListener(this);
        bt_cert_scan_shutter.setOnClickListener(this);
        bt_cert_scan_start.setOnClickListener(this);
        rg_cert_scan_flash.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cert_scan_surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Taps start focusing only in capture mode, with a camera open, no focus cycle
                // running and the touch above preFocusHeight; returning false leaves the event
                // unconsumed.
                if(!isFocus&& isMake&&mCamera!=null&&motionEvent.getY()<=preFocusHeight)
                    startCertScanFocus(motionEvent.getX(),motionEvent.getY());
                return false;
            }
        });
    }

    /**
     * Maps the tap to the camera's −1000..1000 area space, animates the focus indicator and runs
     * one auto-focus on a 200×200 area around the tap.
     */
    private void startCertScanFocus(float x,float y)
    {
        isFocus = true;
        // 触摸点换算到相机坐标系(-1000~1000)
        int touchFocusX = (int) (x / (float)cert_scan_surfaceView.getWidth() * 2000) - 1000;
        // For a 1080-wide surface, x = 540 gives 540 / 1080 × 2000 − 1000 = 0, the centre, and x =
        // 0 gives −1000, the left edge.
        int touchFocusY = (int) (y / (float)cert_scan_surfaceView.getHeight() * 2000) - 1000;

        //设置对焦位置
        focusView.moveToPosition(x,y);
        //开启对焦动画
        focusView.startFocus();

        // The area spans ±100 around the tap, clamped to the valid range; a tap mapped to x = −950
        // gives left = max(−1050, −1000) = −1000 and right = −850.
        Rect rect = new Rect();
        rect.left = Math.max(touchFocusX - 100, -1000);
        rect.top = Math.max(touchFocusY - 100, -1000);
        rect.right = Math.min(touchFocusX + 100, 1000);
        rect.bottom = Math.min(touchFocusY + 100, 1000);

        // Weight 1000 is the highest a Camera.Area accepts.
        Camera.Area area = new Camera.Area(rect, 1000);
        List<Camera.Area> areas = new ArrayList<>();
        List<Camera.Area> areas2 = new ArrayList<>();

        Camera.Parameters mParameters = mCamera.getParameters();

        // Focus and metering areas are set only when the camera reports metering-area support;
        // otherwise a plain auto-focus runs with the current parameters.
        if (mParameters.getMaxNumMeteringAreas() > 0) {
            areas.add(area);
            areas2.add(area);
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            mParameters.setFocusAreas(areas2);
            mParameters.setMeteringAreas(areas);
            try {
                // Any running focus is cancelled before the new parameters apply; if a step
                // throws, the indicator is hidden and isFocus reset here, because the focus
                // callback that would clear them is not reached.
                mCamera.cancelAutoFocus();
                mCamera.setParameters(mParameters);
                //对焦
                mCamera.autoFocus(mAutoFocusCallback);
            } catch (Exception e) {
                e.printStackTrace();
                focusView.hideFocusView();
                isFocus = false;
            }
            return;
        }
        mCamera.autoFocus(mAutoFocusCallback);
    }

    /**
     * Shows success or failure on the indicator, then queues message 1 so the handler hides it and
     * unlocks tap-to-focus 800 ms later.
     */
    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            //根据对焦结果这是动画效果
            if (success)
            {
                focusView.focusSuccess();

            }
            else
            {
                focusView.focusFailed();

            }
            mHandler.sendEmptyMessageDelayed(1, 800); //延时800ms
        }
    };


    /**
     * Any click first closes an open flash menu, then acts on the view.
     */
    @Override
    public void onClick(View view) {
        if(rg_cert_scan_flash.getVisibility()==View.VISIBLE)
        {
            hideFlashMenu();
        }
        switch (view.getId())
        {
            // Entering capture mode resets the shot count and swaps the type list and sample for
            // the shutter, gallery button and framing overlay.
            case R.id.bt_cert_scan_start:
                isMake = true;
                photoNumber = 0;
                hideMakeBefore();
                showMakeAfter();
                startMake();
                break;
            case R.id.cert_scan_setting_flash:
                showFlashMenu();
                break;
            case R.id.cert_scan_setting_pixel:
                showSpinWindow();
                break;
            // The same three-way choice as onBackPressed: ask before discarding shots, return to
            // type selection when none exist, or leave the screen.
            case R.id.iv_cert_scan_finish:
                if(isMake)
                {
                    if(photoNumber!=0)
                    {
                        showTipsDialog();
                    }
                    else
                    {
                        hideMakeAfter();
                        showMakeBefore();
                        isMake = false;
                    }
                }
                else
                {
                    finish();
                }
                break;
            case R.id.ll_cert_select_photo:
                selectPhoto();
                break;
            case R.id.bt_cert_scan_shutter:
                // isView is false from the moment a picture arrives until the preview restarts,
                // and captrue disables the button meanwhile, so repeated taps can't start a second
                // takePicture; the flash mode for flash_state is set just before each capture.
                if(isView) {
                    switch (flash_state) {
                        case 0:
                            UtilsCamera.getInstance().turnLightOn(mCamera);
                            break;
                        case 1:
                            UtilsCamera.getInstance().turnLightOff(mCamera);
                            break;
                        case 2:
                            UtilsCamera.getInstance().turnLightAuto(mCamera);
                            break;
                        case 3:
                            UtilsCamera.getInstance().turnFlashLight(mCamera);
                            break;
                    }
                    captrue();
                }
                break;

        }
    }


    /**
     * Opens the image picker for the current type, passing a type code from 5 to 14 found from the
     * overlay's name; names not listed fall back to 5, so the initial 9 is always overwritten.
     */
    private void selectPhoto(){
        //执行新增图片操作
        int index = 9;
        switch (fg_make_cert.getName())
        {
            case "仅单面":
                index = 5;
                break;
            case "身份证":
                index = 6;
                break;
            case "银行卡":
                index = 7;
                break;
            case "户口本":
                index = 8;
                break;
            case "户口本(拼页)":
                index = 9;
                break;
            case "护照":
                index = 10;
                break;
            case "驾驶证":
                index = 11;
                break;
            case "行驶证":
                index = 12;
                break;
            case "房产证":
                index = 13;
                break;
            case "营业执照":
                index = 14;
                break;
            default:
                index = 5;
        }
        // Single-sided types pass true and 1, two-sided types false and 2.
        if(fg_make_cert.isMakeSingle())
        {
            ActivityImageSelector.openImageSelectorActivity(this,targetActivity,true,1,index,null);
        }
        else
        {
            ActivityImageSelector.openImageSelectorActivity(this,targetActivity,false,2,index,null);
        }

    }

    /**
     * Confirms discarding the session: the right button clears shots and returns to type
     * selection, the left one only closes; touches outside don't close it.
     */
    private void showTipsDialog()
    {
        AlertDialog dialog = new AlertDialog.Builder(ActivityCertScan.this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_tips,null);
        dialog.setView(dialogView);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));//通过设置window的背景颜色来让圆角显示。
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is screen width / 1.28, e.g. 1080 / 1.28 = 843 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(layoutParams);
        Button btn_dialog_left = (Button) dialogView.findViewById(R.id.dialog_leftBtn_tips);
        Button btn_dialog_right = (Button) dialogView.findViewById(R.id.dialog_rightBtn_tips);
        btn_dialog_left.setOnClickListener(view -> dialog.dismiss());
        btn_dialog_right.setOnClickListener(view -> {
            //重置数据
            photoNumber = 0;
            saveBitmaps.clear();
            hideMakeAfter();
            showMakeBefore();
            isMake = false;
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Configures the capture overlay for the type selected in adapterCert: the first call creates
     * FragmentMake with the position, later calls reuse it and set frame, name and single or
     * two-shot mode per position.
     */
    private void startMake()
    {
        int position = adapterCert.getSelected();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // The first call hands the position to the FragmentMake constructor instead of running the
        // switch below.
        if(fg_make_cert==null)
        {
            fg_make_cert = new FragmentMake(position);
            transaction.add(R.id.fg_cert_make_container,fg_make_cert);
        }
        else
        {
            // Names set here must match the strings in selectPhoto and the second-side switch in
            // captrue, and setMakeSingle decides whether one or two shots end the session.
            switch (position)
            {
                case 0:
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_single_frame);
                    fg_make_cert.setMakeSingle(true);
                    fg_make_cert.setName("仅单面");
                    break;
                case 1://身份证
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_head_frame);
                    fg_make_cert.setMakeSingle(false);
                    fg_make_cert.setName("身份证");
                    break;
                case 2://银行卡
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_bank_frame);
                    fg_make_cert.setMakeSingle(false);
                    fg_make_cert.setName("银行卡");
                    break;
                case 3://户口本
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_double_frame);
                    fg_make_cert.setMakeSingle(true);
                    fg_make_cert.setName("户口本");
                    break;
                // This type uses the puzzle layout instead of a frame, starting on the "户主页" page
                // name; captrue switches it to "个人信息页" after the first shot.
                case 4://户口本拼页
                    fg_make_cert.hide_frame_layout();
                    fg_make_cert.show_puzzle_layout();
                    fg_make_cert.setName("户口本(拼页)");
                    fg_make_cert.setPuzzleName("户主页");
                    fg_make_cert.setMakeSingle(false);
                    break;
                case 5://护照
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_double_frame);
                    fg_make_cert.setMakeSingle(true);
                    fg_make_cert.setName("护照");

                    break;
                case 6://驾驶证
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_double_frame);
                    fg_make_cert.setMakeSingle(true);
                    fg_make_cert.setName("驾驶证");
                    break;
                case 7://行驶证
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_double_frame);
                    fg_make_cert.setScanText(R.drawable.cert_walk_one_two);
                    fg_make_cert.setName("行驶证");
                    fg_make_cert.setMakeSingle(false);
                    break;
                case 8://房产证
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_single_frame);
                    fg_make_cert.setName("房产证");
                    fg_make_cert.setMakeSingle(true);
                    break;
                case 9://营业执照
                    fg_make_cert.hide_puzzle_layout();
                    fg_make_cert.show_frame_layout();
                    fg_make_cert.setImgFrame(R.drawable.cert_single_frame);
                    fg_make_cert.setName("营业执照");
                    fg_make_cert.setMakeSingle(true);
                    break;
            }
            // hideAllFragment hid the fragment earlier in this transaction, so it is shown again
            // before commit.
            transaction.show(fg_make_cert);
        }
        transaction.commit();
    }

    /**
     * 隐藏身份证样例相关布局
     */
    private void hideMakeBefore()
    {
        cl_cert_sample_layout.setVisibility(View.GONE);
        cert_recycle_view.setVisibility(View.GONE);
    }

    private void showMakeBefore()
    {
        cl_cert_sample_layout.setVisibility(View.VISIBLE);
        cert_recycle_view.setVisibility(View.VISIBLE);
    }

    private void hideMakeAfter()
    {
        bt_cert_scan_shutter.setVisibility(View.GONE);
        ll_cert_select_photo.setVisibility(View.GONE);
        fg_cert_make_container.setVisibility(View.GONE);
        rl_cert_scan_photo.setVisibility(View.GONE);
    }

    /**
     * The shot preview stays hidden until the first shot of a two-shot type.
     */
    private void showMakeAfter()
    {
        bt_cert_scan_shutter.setVisibility(View.VISIBLE);
        ll_cert_select_photo.setVisibility(View.VISIBLE);
        fg_cert_make_container.setVisibility(View.VISIBLE);
        rl_cert_scan_photo.setVisibility(View.GONE);
    }
    /**
     * The null checks allow calling this before the fragment exists.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction)
    {
        if(fragmentTransaction!=null&&fg_make_cert!=null){
            fragmentTransaction.hide(fg_make_cert);
        }
    }


    /**
     * AdapterCert callback for a type tap: replaces the sample picture and sets isHorizontal for
     * that type. Layout params are created once per size group and shared, e.g. 身份证 and 银行卡 both
     * use 72×110 dp.
     */
    @Override
    public void certOnclick(int position) {
        if(rg_cert_scan_flash.getVisibility()==View.VISIBLE)
        {
            hideFlashMenu();
        }
        // The same sampleImageView is removed here and re-added in each case below.
        rl_cert_sample_container.removeAllViews();
        switch (position)
        {
            case 0://仅单面
                if(Single_layout == null)
                    Single_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,45));
                sampleImageView.setLayoutParams(Single_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_scan_single);
                rl_cert_sample_container.addView(sampleImageView);
                // isHorizontal true keeps the decoded picture, false the rotated one; see captrue.
                isHorizontal = true;
                break;
            case 1://身份证
                if(card_bank_layout==null)
                    card_bank_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,110));
                sampleImageView.setLayoutParams(card_bank_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_sample_id_card);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = true;
                break;
            case 2://银行卡
                if(card_bank_layout==null)
                    card_bank_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,110));
                sampleImageView.setLayoutParams(card_bank_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_sample_bank);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = true;
                break;
            case 3://户口本
                if(account_passport_layout==null)
                    account_passport_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,95),UtilsSystem.dp2px(this,121));
                sampleImageView.setLayoutParams(account_passport_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_scan_account_book);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = false;
                break;
            case 4://户口本拼页
                if(account_passport_layout==null)
                    account_passport_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,95),UtilsSystem.dp2px(this,121));
                sampleImageView.setLayoutParams(account_passport_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_account_book_puzzle);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = true;
                break;
            case 5://护照
                if(account_passport_layout==null)
                    account_passport_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,95),UtilsSystem.dp2px(this,121));
                sampleImageView.setLayoutParams(account_passport_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_scan_passport);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = false;
                break;
            case 6://驾驶证(本)
                if(driver_walk_layout==null)
                    driver_walk_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,95));
                sampleImageView.setLayoutParams(driver_walk_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_driver_license);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = false;
                break;
            case 7://行驶证(证)
                if(driver_walk_layout==null)
                    driver_walk_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,72),UtilsSystem.dp2px(this,95));
                sampleImageView.setLayoutParams(driver_walk_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_walk_license);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = true;
                break;
            case 8://房产证
                if(home_business_layout==null)
                    home_business_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,95),UtilsSystem.dp2px(this,78));
                sampleImageView.setLayoutParams(home_business_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_home);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = false;
                break;
            case 9://营业执照
                if(home_business_layout==null)
                    home_business_layout = new RelativeLayout.LayoutParams(UtilsSystem.dp2px(this,95),UtilsSystem.dp2px(this,78));
                sampleImageView.setLayoutParams(home_business_layout);
                sampleImageView.setBackgroundResource(R.drawable.cert_business_license);
                rl_cert_sample_container.addView(sampleImageView);
                isHorizontal = false;
                break;
        }

    }

    /**
     * 拍摄
     */
    private void captrue(){
        // The shutter stays disabled until the shot is handled; it is re-enabled on the main
        // thread after the first of two shots or when initSQLData finishes.
        flashScreen();
        bt_cert_scan_shutter.setEnabled(false);
        // Only the JPEG callback, the third argument, is supplied.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] pictureData, Camera pictureCamera) {
                // The camera stops its preview after takePicture, so isView is cleared until the
                // preview restarts.
                photoNumber++;
                isView = false;
                bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
                saveBitmap = UtilsCamera.getInstance().setTakePicktrueOrientation(mCameraId, bitmap);
                // Two-shot types get a thumbnail of the rotated shot for the corner preview,
                // scaled to 45 dp on both sides regardless of aspect.
                if(!fg_make_cert.isMakeSingle())
                {
                    int displayWidth = UtilsSystem.dp2px(ActivityCertScan.this, 45f);
                    displayBitmap = Bitmap.createScaledBitmap(saveBitmap, displayWidth, displayWidth, false);
                }
                Date date = new Date();
                String time = simpleDateFormat.format(date);
                // Each record carries the selected resolution rather than the bitmap's real size,
                // and a name of "jx" plus the capture time.
                DisplaySavePhoto displaySavePhoto = new DisplaySavePhoto(null,hdSize[0],hdSize[1],"jx"+time);
                // Both branches store the full image as bytes and, with auto-crop on, crop that
                // same image with the hidden crop view; they differ only in whether the raw or the
                // rotated bitmap is used.
                if(isHorizontal)
                {
                    displaySavePhoto.setBitmap(UtilBitmap.getByteFromBitmap(bitmap));
                    if(isAutoCopy)
                    {
                        cert_scan_crop.setImageToCrop(bitmap, null);
                        cert_scan_crop.setVisibility(View.GONE);
                        displaySavePhoto.setCrop_bitmap(UtilBitmap.getByteFromBitmap(cert_scan_crop.crop()));
                    }
                    else
                    {
                        displaySavePhoto.setCrop_bitmap(null);
                    }
                }
                else
                {
                    displaySavePhoto.setBitmap(UtilBitmap.getByteFromBitmap(saveBitmap));
                    if(isAutoCopy)
                    {
                        cert_scan_crop.setImageToCrop(saveBitmap, null);
                        cert_scan_crop.setVisibility(View.GONE);
                        displaySavePhoto.setCrop_bitmap(UtilBitmap.getByteFromBitmap(cert_scan_crop.crop()));
                    }
                    else
                    {
                        displaySavePhoto.setCrop_bitmap(null);
                    }
                }
                saveBitmaps.add(displaySavePhoto);


                // The gallery copy is made on the database executor from saveBitmap scaled to
                // hdSize, and UtilsSystem.notifyRefreshGallery gets filePath plus the file name on
                // the main thread.
                if(isSaveGallery)
                {
                    if(filePath==null)
                    {
                        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/JZscan/";
                    }
                    // Named by the capture time alone, in the yyyyMMdd_HHmmss.jpeg pattern.
                    String fileName = time+".jpeg";
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            // Scales to width hdSize[0] and height hdSize[1], e.g. 1080×1920 for
                            // the 1920×1080 option.
                            Bitmap save = Bitmap.createScaledBitmap(saveBitmap,hdSize[0],hdSize[1],false);
                            UtilBitmap.saveMyBitmap(fileName, save);
                            return true;
                        }

                        @Override
                        public void onMainThread(Boolean result) {
                            UtilsSystem.notifyRefreshGallery(ActivityCertScan.this,filePath+fileName);
                        }
                    });
                }

                // Single-shot types save after one picture; two-shot types show the first side and
                // wait, then save after the second.
                if(fg_make_cert.isMakeSingle())
                {
                    //初始化保存数据
                    initSQLData();
                }
                else
                {
                    // Only onMainThread is overridden, so this task carries the UI update to the
                    // main thread: switching the frame to the second side, showing the thumbnail
                    // and count, and re-enabling the shutter.
                    if(photoNumber==1)
                    {
                        //显示图片
                        mJobExecutor.execute(new JobExecutor.Task<Object>() {
                            @Override
                            public void onMainThread(Object result) {
                                //第一张拍完后切换到第二面的取景框
                                switch (fg_make_cert.getName())
                                {
                                    case "身份证":
                                        fg_make_cert.setImgFrame(R.drawable.cert_national_frame);
                                        break;
                                    case "银行卡":
                                        fg_make_cert.setImgFrame(R.drawable.cert_head_frame);
                                        break;
                                    case "户口本(拼页)":
                                        fg_make_cert.setPuzzleName("个人信息页");
                                        break;
                                    case "行驶证":
                                        fg_make_cert.setImgFrame(R.drawable.cert_single_frame);
                                        fg_make_cert.setScanText(R.drawable.cert_walk_car);
                                        break;
                                }
                                ll_cert_select_photo.setVisibility(View.GONE);
                                rl_cert_scan_photo.setVisibility(View.VISIBLE);
                                iv_cert_scan_photo.setImageBitmap(displayBitmap);
                                bt_cert_scan_shutter.setEnabled(true);
                                tv_cert_photo_num.setText(photoNumber + "");
                            }
                        });

                        // The preview is restarted here for the second side, since takePicture
                        // stopped it.
                        pictureCamera.startPreview();
                        isView = true;
                    }
                    else
                    {
                        initSQLData();//初始化保存数据
                    }
                }
            }
        });
    }

    /**
     * Fades an overlay view from opaque to transparent over 200 ms as a shutter flash; the
     * listener makes it visible only while animating.
     */
    private void flashScreen()
    {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setDuration(200);
        cert_shutter_flash.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cert_shutter_flash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cert_shutter_flash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Stores the session on the database executor: one file record named from the type and time
     * with page settings copied from the PDF settings row, then one image record per queued shot;
     * on the main thread it opens the editor on that file and finishes.
     */
    private void initSQLData()
    {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();
                FileBean fileBean = new FileBean();
                Date date = new Date();
                String time = simpleDateFormat.format(date);
                // For example "身份证_" followed by the yyyyMMdd_HHmmss time; the editor finds the
                // file by this name.
                folderName = fg_make_cert.getName()+"_"+time;
                fileBean.setFileName(folderName);
                fileBean.setCreate(date);
                fileBean.setClearHistory(false);
                fileBean.setPagePSit(pdfSetBean.getPagePSit());
                fileBean.setPageSize(pdfSetBean.getPageSize());
                fileBean.setPageWay(pdfSetBean.getPageWay());
                demoDatabase.fileDao().addFile(fileBean);

                List<ImageBean> imageBeanList = new ArrayList<>();
                // Shot order in saveBitmaps becomes record order, so a two-shot type keeps its
                // first side before its second.
                for(int i = 0;i<saveBitmaps.size();i++)
                {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setFileName(folderName);
                    imageBean.setName(saveBitmaps.get(i).getImgName());
                    imageBean.setOri(saveBitmaps.get(i).getBitmap());
                    imageBean.setEdited(saveBitmaps.get(i).getCrop_bitmap());
                    imageBean.setWidthPixel(saveBitmaps.get(i).getWidth());
                    imageBean.setHeightPixel(saveBitmaps.get(i).getHeight());
                    imageBeanList.add(imageBean);
                }
                demoDatabase.imageDao().addImageList(imageBeanList);
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // The shutter is re-enabled whatever the result.
                bt_cert_scan_shutter.setEnabled(true);
                if(result)//成功
                {
                    // The time update and the editor start run only after the inserts completed on
                    // the executor.
                    demoDatabase.fileDao().updateTime(folderName,new Date());
                    Intent intent = new Intent(ActivityCertScan.this,ActivityCertEditor.class);
                    //定位到编辑页面
                    intent.putExtra("FILE_EXCEL_KEY",folderName);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    new UtilsToast(ActivityCertScan.this,"图片生成失败，请重试").show(Toast.LENGTH_SHORT,Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Matches the pop-up width to its anchor and drops it 4 dp below; a tap while it is open does
     * nothing.
     */
    private void showSpinWindow()
    {
        if (!spinerPopWindow.isShowing())
        {//   没有弹出
            spinerPopWindow.setWidth( ll_cert_spinner_window.getWidth());
            spinerPopWindow.showAsDropDown(ll_cert_spinner_window,0,UtilsSystem.dp2px(this,4));
        }
    }

    /**
     * Maps the four radio buttons to flash_state 0 to 3, the toolbar icon and the camera flash
     * modes ON, OFF, AUTO and TORCH; the same numbers drive initFlashMode and the shutter switch.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // With no camera open the selection changes but flash_state and the icon stay as they
            // were.
            if(mCamera==null)
            {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();

            switch (checkedId) {
                case R.id.rb_cert_sprain_light:
                    hideFlashMenu();
                    flash_state = 0;
                    cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_on_no);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    mCamera.setParameters(parameters);
                    break;
                case R.id.rb_cert_sprain_noLight:
                    hideFlashMenu();
                    flash_state=1;
                    cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_off_no);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);
                    break;
                case R.id.rb_cert_sprain_autoLight:
                    hideFlashMenu();
                    flash_state=2;
                    cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_auto_no);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    mCamera.setParameters(parameters);
                    break;
                case R.id.rb_cert_flash_light:
                    hideFlashMenu();
                    flash_state=3;
                    cert_scan_setting_flash.setBackgroundResource(R.drawable.flash_light_no);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    break;
            }

        }

    };

    public void hideFlashMenu()
    {
        rg_cert_scan_flash.setVisibility(View.GONE);
        cert_scan_title.setVisibility(View.VISIBLE);
    }

    /**
     * The title becomes INVISIBLE rather than GONE, so it keeps its space while the menu is shown.
     */
    public void showFlashMenu()
    {
        cert_scan_title.setVisibility(View.INVISIBLE);
        rg_cert_scan_flash.setVisibility(View.VISIBLE);
    }



    /**
     * Horizontal type list; initData must fill typeName before the adapter is built from it.
     */
    private void initRecycleView() {
        //layoutManger
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cert_recycle_view.setLayoutManager(linearLayoutManager);
        cert_recycle_view.setHasFixedSize(true);

        //data adapter
        initData();
        adapterCert = new AdapterCert(typeName, this);
        cert_recycle_view.setAdapter(adapterCert);
    }

    /**
     * Order here defines positions 0 to 9 used by certOnclick, startMake and the FragmentMake
     * constructor.
     */
    private void initData()
    {
        //初始化数据
        typeName.add("仅单面");
        typeName.add("身份证");
        typeName.add("银行卡");
        typeName.add("户口本");
        typeName.add("户口本(拼页)");
        typeName.add("护照");
        typeName.add("驾驶证");
        typeName.add("行驶证");
        typeName.add("房产证");
        typeName.add("营业执照");
    }




    /**
     * Binds the views that later init steps need and registers surfaceCallback so preview start
     * and camera release follow the surface lifecycle.
     */
    private void initActivity() {
        cert_recycle_view =  findViewById(R.id.cert_recycle_view);
        rl_cert_scan_photo =  findViewById(R.id.rl_cert_scan_photo);
        tv_cert_photo_num =  findViewById(R.id.tv_cert_photo_num);
        iv_cert_scan_photo =  findViewById(R.id.iv_cert_scan_photo);
        ll_cert_select_photo =  findViewById(R.id.ll_cert_select_photo);
        iv_cert_scan_finish =  findViewById(R.id.iv_cert_scan_finish);
        bt_cert_scan_shutter = findViewById(R.id.bt_cert_scan_shutter);
        bt_cert_scan_start = findViewById(R.id.bt_cert_scan_start);
        cert_scan_setting_flash = findViewById(R.id.cert_scan_setting_flash);
        ll_cert_spinner_window = findViewById(R.id.ll_cert_spinner_window);
        cert_scan_setting_pixel = findViewById(R.id.cert_scan_setting_pixel);
        rg_cert_scan_flash = findViewById(R.id.rg_cert_scan_flash);
        cert_scan_root_view = findViewById(R.id.cert_scan_root_view);
        cert_scan_title = findViewById(R.id.cert_scan_title);
        rl_cert_sample_container = findViewById(R.id.rl_cert_sample_container);
        cl_cert_sample_layout=findViewById(R.id.cl_cert_sample_layout);
        fg_cert_make_container = findViewById(R.id.fg_cert_make_container);
        cert_scan_crop = findViewById(R.id.cert_scan_crop);
        cert_scan_surfaceView= findViewById(R.id.cert_scan_surfaceView);
        mHolder = cert_scan_surfaceView.getHolder();
        mHolder.addCallback(surfaceCallback);
        cert_shutter_flash = findViewById(R.id.cert_shutter_flash);


    }

    /*---------------------响应回调---------------------*/
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // Starts the preview once the surface exists; startPreview skips it when the camera is
        // null.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.w(TAG,"surfaceCreated");
            startPreview(mCamera,holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.w(TAG,"surfaceChanged");
        }

        // Releases the camera together with the surface; onResume reopens it through initCamera.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.w(TAG,"surfaceDestroyed");
            releaseCamera();
        }
    };

    /**
     * Persists the resolution and flash choices, then recycles the three capture bitmaps if they
     * are still live.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG,"onPause");
        editDataBase();
        if(bitmap!=null&&!bitmap.isRecycled())
            bitmap.recycle();
        if(saveBitmap!=null&&!saveBitmap.isRecycled())
            saveBitmap.recycle();
        if(displayBitmap!=null&&!displayBitmap.isRecycled())
            displayBitmap.recycle();
    }

    /**
     * Back mirrors the finish button: in capture mode it asks before discarding shots or returns
     * to type selection when none exist; otherwise it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if(isMake)
        {
            if(photoNumber!=0)
            {
                showTipsDialog();
            }
            else
            {
                hideMakeAfter();
                showMakeBefore();
                isMake = false;
            }
        }
        else
        {
            finish();
        }
    }
}
