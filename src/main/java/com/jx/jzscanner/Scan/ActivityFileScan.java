/*
 * Runs a full-screen document camera that shoots pages on the back camera, keeps them in memory
 * and then writes them to demoDatabase before opening the next screen. Quality, flash,
 * gallery-save and auto-crop settings are loaded at creation, and quality and flash are written
 * back on destroy. Each shot is passed through UtilsCamera's orientation step. It may also be
 * saved to the gallery and auto-cropped through the hidden CropImageView. Then it either replaces
 * one image at once in single-retake mode or is added to saveBitmaps. Tapping the thumbnail
 * commits saveBitmaps in one of three ways: to the folder being retaken, to a new folder for a
 * group retake, or to a new scan folder. The camera is opened in initCamera from onCreate and
 * onResume, released in onPause and surfaceDestroyed, and previewed once surfaceCreated fires.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.display.DisplaySavePhoto;
import com.jx.jzscanner.Bean.display.DisplaySpinner;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityCertCopy;
import com.jx.jzscanner.Editor.ActivityScanEditor;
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

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityFileScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityFileScan";
    /**
     * Held weakly so the static thisFinish can close the most recently created instance without
     * keeping a destroyed activity in memory.
     */
    private static WeakReference<Activity> thisActivity;


    private SurfaceView file_scan_surfaceView;
    private SurfaceHolder mHolder;

    private ImageView file_scan_setting_flash; //闪光灯设置
    private ImageView file_scan_setting_pixel; //像素设置
    private ImageView file_scan_camera_back; //返回
    private ImageView file_scan_camera_start; //拍照

    private ImageView file_shutter_flash; //拍照快门白屏

    private RelativeLayout rl_scan_photo_layout; //拍照后layout
    private RadiuImageView iv_file_scan_photo; //显示图片
    private TextView scan_photo_count; //图片序号
    private LinearLayout ll_select_photo; //打开相册图片



    private RadioGroup rg_file_scan_flash; //闪光灯更多展开

    private RelativeLayout file_scan_title_view; //标题栏
    private FrameLayout pre_root_view;          //预览view
    private CropImageView file_scan_crop;    //智能裁剪view

    private Handler mHandler;
    private FocusView focusView;
    private RelativeLayout file_scan_root_view;


    //像素管理
    private LinearLayout ll_spinner_window; //像素选择下拉框锚点
    private SpinerPopWindow spinerPopWindow;
    /**
     * Class names given to ActivityImageSelector as the screen to open after picking; jumpActivity
     * is sent as an extra to the login and pay screens.
     */
    private final String targetActivity = "com.jx.jzscanner.Editor.ActivityScanEditor";
    private final String targetActivity1 = "com.jx.jzscanner.Editor.ActivityCertCopy";
    private final String jumpActivity = "com.jx.jzscanner.Scan.ActivityFileScan";
    private SpinnerAdapter adapters;
    /**
     * Replaced in initSpinerWindow by the shared preset list from MyApplication;
     * hd_select_position indexes into it in selectHdData.
     */
    private List<DisplaySpinner> mListType = new ArrayList<>();

    //像素选择
    private int hd_select_position = 2; //默认高清扫描

    //闪光灯选择
    private int flash_state = 2; //默认开启自动模式

    //预览尺寸集合
    private List<Camera.Size> preSize = null;

    //真实尺寸集合
    private List<Camera.Size> picSize = null;
    /**
     * Picture sizes for the restricted presets at positions 0 and 1; setupCamera fills all three
     * size lists on its first call and reuses them afterwards.
     */
    private List<Camera.Size> picSizeVip = null;

    //所选像素对应的图片宽高
    private int[] hdSize;


    //相机
    private Camera mCamera;
    /**
     * Only the back camera is used; the same id drives preview orientation and the orientation of
     * the decoded picture.
     */
    private final int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True while the preview is running; shutter clicks are ignored while it is false, which
     * covers the time between takePicture and the restart of the preview.
     */
    private boolean isView = false;

    //工作线程池
    private final JobExecutor mJobExecutor = JobExecutor.getInstance();


    //SQLite
    private DemoDatabase demoDatabase;
    /**
     * Pages shot in this session and not yet committed, in shot order; each holds original bytes,
     * preset width and height, image name and optional cropped bytes.
     */
    private final List<DisplaySavePhoto> saveBitmaps = new ArrayList<>();
    private Bitmap bitmap = null;
    private Bitmap saveBitmap = null;
    private Bitmap displayBitmap = null;
    private String folderName = null;
    /**
     * Prefix for the folder created by a group retake; addImgsDetail appends the timestamp to this
     * field.
     */
    private String newFolderName = "jx";
    private SimpleDateFormat simpleDateFormat;
    /**
     * Gallery folder path, built on the first gallery save and reused for later shots.
     */
    private String filePath;    //存储路径

    //加载中弹窗
    private AlertDialog dialogLoading = null;

    //重新拍摄
    private String retake_folderName = null;
    /**
     * Retake launch data read by getDataFromEditor; retake_type picks where results go ("file",
     * "cert", "images" or "detail").
     */
    private String retake_type = null;
    private boolean is_single_retake = false;
    /**
     * -1 means no key was passed; a single retake writes to the database only when both this key
     * and the folder name are present.
     */
    private long retake_Primary_key = -1;

    //批量重新拍摄
    private boolean is_multi_retake = false;
    /**
     * Fully qualified name of the screen used for the "images" and "detail" types; it is loaded
     * with Class.forName.
     */
    private String outPutClass;
    /**
     * Thumbnail counter in a batch retake; it starts from retake_img_count and grows by one for
     * each new shot.
     */
    private int from_editor_counts = -1;

    //相机聚焦
    private boolean isFocus = false;

    /**
     * When true, each shot is also saved through UtilBitmap.saveMyBitmap at the preset size and
     * then announced to the gallery.
     */
    private boolean isSaveGallery = false; //保存到手机相册

    /**
     * When true, each shot is run through the hidden crop view and the cropped bytes are stored
     * next to the original.
     */
    private boolean isAutoCopy = true;  //自动裁切

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onDestroy");
        setContentView(R.layout.activity_file_scan);
        thisActivity = new WeakReference<Activity>(this);
        // This timestamp is used in folder names; image names ("jx" + time) and gallery file names
        // add milliseconds to it, so that pages shot within one second keep their own names.
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        UtilsSystem.SetFullScreen(this, true);
        // Order matters here: settings must load before the spinner and layout read
        // hd_select_position, and views must exist before listeners are set. The radio listener
        // must also be in place before initCamera checks a flash button.
        initDataBase();
        initActivity();
        initOnClick();
        initSpinerWindow();
        initPreUiSize();
        // Calling this here and again in onResume opens the camera once, because initCamera does
        // nothing while mCamera is set.
        initCamera();
        // Runs last because it writes to views found in initActivity and reads the database opened
        // in initDataBase.
        getDataFromEditor();
        //聚焦消失
        mHandler = new Handler() {
            // Message 1 is sent by the autofocus callback or when a focus request fails. It hides the focus ring and
            // re-enables tap-to-focus.
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (focusView != null) {
                            focusView.hideFocusView();
                            isFocus = false;
                        }
                        break;
                }
            }
        };
    }

    //重新拍摄时接收启动数据
    private void getDataFromEditor() {
        // Every extra has a default, so a plain launch leaves both retake flags off, the key at
        // -1, the count at -1 and the strings null.
        Intent intent = getIntent();
        retake_folderName = intent.getStringExtra("retake_folderName");
        retake_type = intent.getStringExtra("retake_type");
        is_single_retake = intent.getBooleanExtra("is_single_retake", false);
        retake_Primary_key = intent.getLongExtra("retake_primary_key", -1);
        is_multi_retake = intent.getBooleanExtra("is_multi_retake", false);
        String imgEndName = intent.getStringExtra("retake_imgEnd_name");
        from_editor_counts = intent.getIntExtra("retake_img_count", -1);
        outPutClass = intent.getStringExtra("retake_outPutClass");

        // A batch retake shows the thumbnail of the image named by retake_imgEnd_name and the page
        // count passed in, before any new shot is taken.
        if (is_multi_retake) {
            if (retake_folderName != null) {
                ll_select_photo.setVisibility(View.GONE);
                rl_scan_photo_layout.setVisibility(View.VISIBLE);
                // The folder and image name passed in must match a stored image, because the
                // result is used directly.
                ImageBean imageBean = demoDatabase.imageDao().findImageSingle(retake_folderName, imgEndName);
                int dp45 = UtilsSystem.dp2px(this, 45);
                displayBitmap = UtilBitmap.getBitmapFromByte(imageBean.getOri());
                // Scaled to a 45 dp square, the same size captrue uses for new thumbnails.
                displayBitmap = Bitmap.createScaledBitmap(displayBitmap, dp45, dp45, false);
                iv_file_scan_photo.setImageBitmap(displayBitmap);
                scan_photo_count.setText(from_editor_counts + "");
            }
        }
    }

    //复用的本类，销毁activity清空旧实例
    public static void thisFinish() {
        // The reference is cleared after finishing, so a second call does nothing until another
        // instance is created.
        if (thisActivity != null && thisActivity.get() != null) {
            thisActivity.get().finish();
            thisActivity = null;
        }
    }


    // 初始化相机
    private void initCamera() {
        // After onPause releases the camera and sets it to null, onResume reopens it through this
        // check.
        if (mCamera == null) {
            getCamera(mCameraId);
            // Checking a radio button fires mOnCheckedChangeListener, which pushes the flash mode
            // to the camera just opened; no event fires if that button is already checked.
            initFlashMode();    //设置闪光灯
            if (mHolder != null) {
                //启动预览
                //说明surfaceCreated已经调用过，否则会抛异常
                startPreview(mCamera, mHolder);
            }
        }
    }

    // 设置闪光灯开关状态
    private void initFlashMode() {
        RadioButton btn_light_on = findViewById(R.id.rb_sprain_light);
        RadioButton btn_light_off = findViewById(R.id.rb_sprain_noLight);
        RadioButton btn_auto_light = findViewById(R.id.rb_sprain_autoLight);
        RadioButton btn_light = findViewById(R.id.rb_flash_light);
        // flash_state values are 0 on, 1 off, 2 auto and 3 torch, matching the modes set in
        // mOnCheckedChangeListener; any other value changes nothing.
        switch (flash_state) {
            case 0:
                btn_light_on.setChecked(true);
                file_scan_setting_flash.setBackgroundResource(R.drawable.flash_on_no);
                break;
            case 1:
                btn_light_off.setChecked(true);
                file_scan_setting_flash.setBackgroundResource(R.drawable.flash_off_no);
                break;
            case 2:
                btn_auto_light.setChecked(true);
                file_scan_setting_flash.setBackgroundResource(R.drawable.flash_auto_no);
                break;
            case 3:
                btn_light.setChecked(true);
                file_scan_setting_flash.setBackgroundResource(R.drawable.flash_light_no);
                break;
        }
    }

    // 进入界面设置预览尺寸
    private void initPreUiSize() {
        // The focus ring is added on top of the preview container and starts hidden.
        focusView = new FocusView(this);
        focusView.hideFocusView();
        pre_root_view.addView(focusView);
        // mCamera is still null at this point, so only the layout and hdSize are set and no
        // preview restart happens.
        updateUiSize(hd_select_position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
    }

    //开启摄像头
    private void getCamera(int id) {
        // If Camera.open throws, for example when the camera is busy, mCamera stays null and
        // startPreview returns early.
        try {
            mCamera = Camera.open(id);
        } catch (Exception e) {
            mCamera = null;
            // Cant create camera
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        // Releasing here frees the camera while the screen is in the background; onResume opens it
        // again.
        releaseCamera();
    }

    //启动预览
    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Returns without effect when the camera could not be opened.
        if (camera == null) {
            return;
        }
        try {
            // Parameters are applied before the display is attached and the preview starts, so a
            // preset change takes effect on each restart.
            setupCamera(camera);
            camera.setPreviewDisplay(holder);
            UtilsCamera.getInstance().setCameraDisplayOrientation(this, mCameraId, camera);
            camera.startPreview();
            // Set only after startPreview returns; an IOException from setPreviewDisplay leaves it
            // false, and capture stays blocked.
            isView = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //拍照
    private void captrue() {
        //快门动效
        flashScreen();
        //防止连续点击拍照
        file_scan_camera_start.setEnabled(false);
        // The shutter and raw callbacks are null; only the JPEG data callback is used.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The preview stops while a picture is taken, so capture stays blocked until the
                // preview is restarted below.
                isView = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Orientation is corrected first, so the gallery copy, the stored bytes, the crop
                // and the thumbnail are all made from saveBitmap.
                saveBitmap = UtilsCamera.getInstance().setTakePicktrueOrientation(mCameraId, bitmap);
                Date date = new Date();
                // The same time string names the gallery file and, with the "jx" prefix, the image
                // record.
                String time = simpleDateFormat.format(date) + new SimpleDateFormat("SSS").format(date);

                /**
                 * 保存原图到相册
                 */
                if (isSaveGallery) {
                    if (filePath == null) {
                        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        filePath = file.getAbsolutePath() + "/JZscan/";
                    }
                    String fileName = time + ".jpeg";
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            // Scaled to hdSize with width first, so the gallery copy matches the
                            // chosen preset rather than the camera's picture size, for example
                            // 1080×1440 for the 1440×1080 preset.
                            Bitmap resizeBitmap_save = Bitmap.createScaledBitmap(saveBitmap, hdSize[0], hdSize[1], false);   //按所选像素缩放原图
                            UtilBitmap.saveMyBitmap(fileName, resizeBitmap_save);   //保存照片到/JZSCAN文件夹
                            return true;
                        }

                        @Override
                        public void onMainThread(Boolean resultInfo) {
                            // The gallery is told about filePath + fileName only after the save
                            // task reports that it is done.
                            UtilsSystem.notifyRefreshGallery(ActivityFileScan.this, filePath + fileName);
                        }
                    });
                }


                // A single retake needs a type; without one the shot is handled like a normal
                // page.
                if (is_single_retake && retake_type != null) {
                    // Without a folder name or key nothing is written, but the result screen is
                    // still opened.
                    if (retake_folderName != null && retake_Primary_key != -1) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setFileName(retake_folderName);
                        imageBean.setName("jx" + time);
                        // The record carries the existing primary key of the image being retaken,
                        // plus a new name built from time.
                        imageBean.setId(retake_Primary_key);
                        imageBean.setWidthPixel(hdSize[0]);
                        imageBean.setHeightPixel(hdSize[1]);
                        //存入裁切图片
                        if (isAutoCopy && !retake_type.equals("images")) {    //重拍类型不为images时，都可以自动裁切
                            // The crop view gets the photo and is hidden, and crop() returns the
                            // bitmap whose bytes become the edited image; the "images" type always
                            // stores null edited bytes.
                            file_scan_crop.setImageToCrop(saveBitmap, null);
                            file_scan_crop.setVisibility(View.GONE);
                            Bitmap crop_bitmap = file_scan_crop.crop();
                            imageBean.setEdited(UtilBitmap.getByteFromBitmap(crop_bitmap));
                        } else {
                            imageBean.setEdited(null);
                        }
                        //存入原图
                        imageBean.setOri(UtilBitmap.getByteFromBitmap(saveBitmap));
                        demoDatabase.imageDao().addImage(imageBean);
                        demoDatabase.fileDao().updateState(retake_folderName, false);
                    }
                    Intent intent = new Intent();
                    // Returns to the screen that launched the retake; for "images" the target
                    // class comes from outPutClass.
                    switch (retake_type) {
                        case "file":
                            intent.setClass(ActivityFileScan.this, ActivityScanEditor.class);
                            break;
                        case "cert":
                            intent.setClass(ActivityFileScan.this, ActivityCertCopy.class);
                            break;
                        case "images":
                            try {
                                intent.setClass(ActivityFileScan.this, Class.forName(outPutClass));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // The extras carry only a flag and the new image name; the image itself goes
                    // through the database.
                    intent.putExtra("retake_single_back", true);
                    intent.putExtra("new_img_name", "jx" + time);
                    startActivity(intent);
                    // Finishing ends a single retake after one shot, so the preview is not
                    // restarted.
                    finish();
                } else {
                    // 45 dp in pixels, the edge length of the square thumbnail.
                    int resizeDp = UtilsSystem.dp2px(ActivityFileScan.this, 45);

                    /**
                     * 存入原图byte
                     */
                    DisplaySavePhoto displaySavePhoto = new DisplaySavePhoto(UtilBitmap.getByteFromBitmap(saveBitmap), hdSize[0], hdSize[1], "jx" + time);
                    /**
                     * 自动裁切
                     */
                    if (isAutoCopy) {
                        // Same crop step as in the single retake; with auto crop off, the page
                        // stores null cropped bytes.
                        file_scan_crop.setImageToCrop(saveBitmap, null);
                        file_scan_crop.setVisibility(View.GONE);
                        Bitmap crop_bitmap = file_scan_crop.crop();
                        displaySavePhoto.setCrop_bitmap(UtilBitmap.getByteFromBitmap(crop_bitmap));
                    } else {
                        displaySavePhoto.setCrop_bitmap(null);
                    }

                    // This order is the insert order used later by all three commit methods.
                    saveBitmaps.add(displaySavePhoto); //存入数据集合

                    displayBitmap = Bitmap.createScaledBitmap(saveBitmap, resizeDp, resizeDp, false);
                    // The task only overrides onMainThread, which here updates the thumbnail and
                    // counter and re-enables the shutter.
                    mJobExecutor.execute(new JobExecutor.Task<Object>() {
                        @Override
                        public void onMainThread(Object resultInfo) {
                            super.onMainThread(resultInfo);
                            ll_select_photo.setVisibility(View.GONE);
                            rl_scan_photo_layout.setVisibility(View.VISIBLE);
                            iv_file_scan_photo.setImageBitmap(displayBitmap);
                            file_scan_camera_start.setEnabled(true);
                            // In a batch retake the counter continues from the editor's count:
                            // with 5 existing pages, two new shots show 6 and then 7. Otherwise it
                            // shows the session page count.
                            if (is_multi_retake) {
                                from_editor_counts++;
                                scan_photo_count.setText(from_editor_counts + "");
                            } else {
                                scan_photo_count.setText(saveBitmaps.size() + "");
                            }
                        }
                    });
                    // Restarting the preview and setting isView allows the next shot once
                    // onMainThread has re-enabled the shutter button.
                    camera.startPreview();
                    isView = true;
                }
            }
        });
    }

    //设置相机参数
    private void setupCamera(Camera camera) {
        // The supported-size lists are read from mCamera once and cached; later calls, such as
        // after a preset change, reuse them.
        if (preSize == null || picSize == null || picSizeVip == null) {
            //相机尺寸集合
            preSize = UtilsCamera.getInstance().getPreSize(mCamera.getParameters().getSupportedPreviewSizes());
            picSize = UtilsCamera.getInstance().getPicSize(mCamera.getParameters().getSupportedPictureSizes(), false);
            picSizeVip = UtilsCamera.getInstance().getPicSize(mCamera.getParameters().getSupportedPictureSizes(), true);
        }
        Camera.Parameters parameters = camera.getParameters();
        //设置摄像头聚焦
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus is set only when the device supports it; tap-to-focus switches
        // to auto for one cycle, and this line restores continuous on the next restart.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        //设置预览尺寸
        Camera.Size preViewSize = UtilsCamera.getInstance().getPropSize(preSize, hd_select_position);
        // getPropSize picks from the cached list by preset index; when it returns null, a fixed
        // 720×1280 preview is requested.
        if (preViewSize != null) {
            parameters.setPreviewSize(preViewSize.width, preViewSize.height);
            Log.w(TAG, "尺寸预览" + preViewSize.width + "*" + preViewSize.height);
        } else {
            parameters.setPreviewSize(720, 1280);
        }

        //设置相机生成文件尺寸
        Camera.Size picViewSize;
        // Positions 0 and 1 are the restricted presets and take their picture size from the list
        // built with the true flag.
        if (hd_select_position == 0 || hd_select_position == 1) {
            picViewSize = UtilsCamera.getInstance().getPropSize(picSizeVip, hd_select_position);
        } else {
            picViewSize = UtilsCamera.getInstance().getPropSize(picSize, hd_select_position);
        }
        if (picViewSize != null) {
            parameters.setPictureSize(picViewSize.width, picViewSize.height);
            Log.w(TAG, "尺寸真实" + picViewSize.width + "*" + picViewSize.height);
        } else {
            // Same 720×1280 fallback as the preview when no picture size is found.
            parameters.setPictureSize(720, 1280);
        }
        camera.setParameters(parameters);
    }

    /**
     * Loads the four saved scan settings, replacing the field defaults before any UI uses them.
     */
    private void initDataBase() {
        //像素设置
        demoDatabase = DemoDatabase.getDatabase(this);
        hd_select_position = demoDatabase.scanSetDao().findScanQuality();
        //查询闪光灯模式
        flash_state = demoDatabase.scanSetDao().findFlashState();
        //保存到手机相册
        isSaveGallery = demoDatabase.scanSetDao().findSaveOriginal();
        //裁切图片
        isAutoCopy = demoDatabase.scanSetDao().findImageCutEdge();
    }

    //退出软件更改像素，闪光灯模式
    private void editDataBase() {
        //修改闪光灯和像素设置
        demoDatabase.scanSetDao().updateScanQuality(hd_select_position);
        // Only quality and flash are written back; the gallery and auto-crop settings are read but
        // never changed on this screen.
        demoDatabase.scanSetDao().updateFlashState(flash_state);
    }

    private void initSpinerWindow() {
        // Positions in the popup therefore match the indices used by selectHdData, setupCamera and
        // getPropSize.
        mListType = MyApplication.getInstance().pixelDates;
        // The adapter gets the current position so the saved preset shows as selected.
        adapters = new SpinnerAdapter(this, mListType, hd_select_position);
        spinerPopWindow = new SpinerPopWindow(this);
        spinerPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_spinner_fillet_layout));
        spinerPopWindow.setAdatper(adapters);
        // Each tap closes the popup. Positions 0 and 1 are applied right away only for a trial
        // account or a logged-in user with permissions "1", or later through the VIP callback.
        adapters.setOnInnerItemOnClickListener(new SpinnerAdapter.InnerItemOnclickListener() {
            @Override
            public void itemClick(int position) {
                spinerPopWindow.dismiss();
                if (position == 0 || position == 1) {
                    //试用账号
                    if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                        PXHandle(position);
                        return;
                    }
                    //会员登录账号
                    MyApplication.getInstance().setLoginCallBack(new MyApplication.VIPCheckBack() {
                        // Registered before any redirect, so a later IS_VIP call from
                        // MyApplication applies the preset that was tapped.
                        @Override
                        public void IS_VIP() {
                            Log.w("fileScan", "vip回调");
                            PXHandle(position);
                        }
                    });
                    //会员跳转
                    if (BeanUserInfo.getInstance().getU_id() != null) {
                        if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                            PXHandle(position);
                        } else {
                            // The list is refreshed before leaving for the pay screen, since the
                            // selected position has not changed.
                            adapters.notifyDataSetChanged();
                            Intent intent = new Intent(ActivityFileScan.this, ActivityPay.class);
                            intent.putExtra("is_business", true);
                            intent.putExtra("jumpActivity", jumpActivity);
                            startActivity(intent);
                        }
                    } else {
                        // A user with no id is sent to login instead, with the same extras as the
                        // pay screen.
                        adapters.notifyDataSetChanged();
                        Intent intent = new Intent(ActivityFileScan.this, ActivityLogin.class);
                        intent.putExtra("is_business", true);
                        intent.putExtra("jumpActivity", jumpActivity);
                        startActivity(intent);
                    }
                } else {
                    // Presets from position 2 on need no account check.
                    PXHandle(position);
                }
            }
        });
    }

    //修改像素进入的方法
    private void PXHandle(int position) {
        // updateUiSize recomputes hdSize, resizes the preview box and restarts the preview so
        // setupCamera applies the new sizes.
        hd_select_position = position;
        updateUiSize(hd_select_position);
        adapters.setSelectedPosition(hd_select_position);
        adapters.notifyDataSetChanged();
    }

    /**
     * 获取选择像素数据
     */
    private int[] selectHdData(int position) {
        // Returns {width, height} with the smaller side first, for example the 4032×3024 label
        // gives {3024, 4032}; a label with no matching case leaves both entries 0.
        int size[] = new int[2];
        String data = mListType.get(position).getPixelData();
        switch (data) {
            case "200万 （1440×1080）":
                size[0] = 1080;
                size[1] = 1440;
                break;
            case "200万 （1920×1080）":
                size[0] = 1080;
                size[1] = 1920;
                break;
            case "100万 （1280×960）":
                size[0] = 960;
                size[1] = 1280;
                break;
            case "800万 （3840×2160）":
                size[0] = 2160;
                size[1] = 3840;
                break;
            case "900万 （4032×2268）":
                size[0] = 2268;
                size[1] = 4032;
                break;
            case "1200万 （4032×3024）":
                size[0] = 3024;
                size[1] = 4032;
                break;
        }
        return size;
    }


    private void showSpinWindow() {
        // Skipped while the popup is already showing; it matches the anchor's width and drops 4 dp
        // below it.
        if (!spinerPopWindow.isShowing()) {
            spinerPopWindow.setWidth(ll_spinner_window.getWidth());
            spinerPopWindow.showAsDropDown(ll_spinner_window, 0, UtilsSystem.dp2px(ActivityFileScan.this, 4));
        }
    }

    private void initOnClick() {
        file_scan_setting_flash.setOnClickListener(this);
        file_scan_setting_pixel.setOnClickListener(this);
        file_scan_camera_back.setOnClickListener(this);
        file_scan_camera_start.setOnClickListener(this);
        file_scan_root_view.setOnClickListener(this);
        ll_select_photo.setOnClickListener(this);
        rl_scan_photo_layout.setOnClickListener(this);
        // Flash choices go through the radio group listener rather than onClick.
        rg_file_scan_flash.setOnCheckedChangeListener(mOnCheckedChangeListener);

        file_scan_surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // New taps are ignored while a focus cycle runs; handler message 1 clears isFocus.
                if (!isFocus && mCamera != null) {
                    startFileScanFocus(event.getX(), event.getY());
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
    }

    //聚焦
    private void startFileScanFocus(float x, float y) {
        // Set first so taps during this cycle are ignored until the handler clears the flag.
        isFocus = true;
        // Maps view pixels to the camera's -1000..1000 area space; for example x = 270 on a view
        // 1080 px wide gives 270/1080*2000-1000 = -500.
        int centerX = (int) (x / file_scan_surfaceView.getWidth() * 2000) - 1000;  //取模 x 轴
        int centerY = (int) (y / file_scan_surfaceView.getHeight() * 2000) - 1000; //取模 y 轴
        focusView.moveToPosition(x, y);
        Log.w(TAG, "x*y" + x + "*" + y);
        focusView.startFocus();

        Rect focusRect = new Rect();
        // A 200-unit square around the tap, clamped to -1000..1000; at centerX = -950 the left
        // edge stays at -1000 instead of -1050.
        focusRect.left = Math.max(centerX - 100, -1000);
        focusRect.top = Math.max(centerY - 100, -1000);
        focusRect.right = Math.min(centerX + 100, 1000);
        focusRect.bottom = Math.min(centerY + 100, 1000);

        // 1000 is the highest weight the camera API accepts for an area.
        Camera.Area focusArea = new Camera.Area(focusRect, 1000);
        List<Camera.Area> meteringAreas = new ArrayList<>();
        List<Camera.Area> focusAreas = new ArrayList<>();
        Camera.Parameters parameters = mCamera.getParameters();
        // Focus and metering areas are set only when the camera reports metering area support.
        if (parameters.getMaxNumMeteringAreas() > 0) {

            meteringAreas.add(focusArea);
            focusAreas.add(focusArea);

            // Replaces the continuous mode from setupCamera with auto for this one cycle.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            parameters.setFocusAreas(focusAreas);
            parameters.setMeteringAreas(meteringAreas);
            try {
                // Any running focus is cancelled before the new mode and areas are set, and then a
                // new focus cycle is started. Exceptions from these camera calls are printed and
                // the focus ring is then cleared.
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameters);
                mCamera.autoFocus(mAutoFocusCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // On an exception the ring is hidden after 800 ms, so tapping works again.
                mHandler.sendEmptyMessageDelayed(1, 800);
            }
        } else {
            // Without metering area support, a focus cycle runs with the current parameters; the
            // tap only moves the ring.
            mCamera.autoFocus(mAutoFocusCallback);
        }
    }

    //初始化UI
    private void initActivity() {
        file_scan_setting_flash = findViewById(R.id.file_scan_setting_flash);
        file_scan_setting_pixel = findViewById(R.id.file_scan_setting_pixel);
        file_scan_camera_back = findViewById(R.id.file_scan_camera_back);
        file_scan_camera_start = findViewById(R.id.file_scan_camera_start);
        rg_file_scan_flash = findViewById(R.id.rg_file_scan_flash);
        ll_spinner_window = findViewById(R.id.ll_spinner_window);
        file_scan_root_view = findViewById(R.id.file_scan_root_view);
        pre_root_view = findViewById(R.id.pre_root_view);
        file_scan_title_view = findViewById(R.id.file_scan_title_view);
        ll_select_photo = findViewById(R.id.ll_select_photo);
        rl_scan_photo_layout = findViewById(R.id.rl_scan_photo_layout);
        iv_file_scan_photo = findViewById(R.id.iv_file_scan_photo);
        scan_photo_count = findViewById(R.id.scan_photo_count);
        file_scan_crop = findViewById(R.id.file_scan_crop);
        file_scan_surfaceView = findViewById(R.id.file_scan_surfaceView);
        mHolder = file_scan_surfaceView.getHolder();
        // The surface callback starts the preview once the surface exists and releases the camera
        // when it is destroyed.
        mHolder.addCallback(surfaceCallback);
        file_shutter_flash = findViewById(R.id.file_shutter_flash);
    }

    @Override
    public void onClick(View v) {
        //闪光灯菜单展开时先收起
        if (rg_file_scan_flash.getVisibility() == View.VISIBLE) {
            hideFlashMenu();
        }
        switch (v.getId()) {
            case R.id.file_scan_setting_flash: //查看闪光灯设置
                showFlashMenu();
                break;
            case R.id.file_scan_setting_pixel: //点击选择像素
                showSpinWindow();
                break;
            case R.id.file_scan_camera_back: //点击后退
                // Retake modes leave at once; a normal session asks before discarding uncommitted
                // pages.
                if (is_single_retake || is_multi_retake) {
                    finish();
                } else {
                    if (saveBitmaps == null || saveBitmaps.size() == 0) {
                        finish();
                    } else {
                        showTipsDialog();
                    }
                }
                break;
            case R.id.file_scan_camera_start: //开始拍照
                // Ignored unless the preview is running; the stored flash_state is pushed to the
                // camera right before each shot.
                if (isView) {
                    switch (flash_state) {
                        case 0: //开启闪光
                            UtilsCamera.getInstance().turnLightOn(mCamera);
                            break;
                        case 1: //关闭灯光
                            UtilsCamera.getInstance().turnLightOff(mCamera);
                            break;
                        case 2: //自动闪光
                            UtilsCamera.getInstance().turnLightAuto(mCamera);
                            break;
                        case 3: //常亮使用
                            UtilsCamera.getInstance().turnFlashLight(mCamera);
                            break;
                    }
                    captrue();
                }
                break;
            case R.id.ll_select_photo:  //打开相册
                // Picking from the album follows the same retake modes as shooting, and each
                // branch passes its own target screen and numeric mode to ActivityImageSelector.
                if (is_single_retake) { //当前为重新拍摄模式
                    switch (retake_type) {
                        case "file":
                            ActivityImageSelector.retakeImageSelector(this, targetActivity, true, 1, 2, retake_folderName, retake_Primary_key);
                            break;
                        case "cert":
                            ActivityImageSelector.retakeImageSelector(this, targetActivity1, true, 1, 3, retake_folderName, retake_Primary_key);
                            break;
                        case "images":
                            ActivityImageSelector.retakeImageSelector(this, outPutClass, true, 1, 17, retake_folderName, retake_Primary_key);
                            break;
                    }
                } else if (retake_type != null && retake_type.equals("detail")) {
                    //重拍一组
                    ActivityImageSelector.openImageSelectorActivity(this, outPutClass, false, -1, 4, retake_folderName);
                } else {
                    //非重拍模式，手机相册选择
                    ActivityImageSelector.openImageSelectorActivity(this, targetActivity, false, -1, 1, null);
                }
                break;
            case R.id.rl_scan_photo_layout: //保存图片
                // The thumbnail commits saveBitmaps. A batch retake takes priority over a group
                // ("detail") retake, and a plain session creates a new folder.
                if (is_multi_retake) {    //批量重新拍摄
                    retakeCallBack();
                } else if (retake_type != null && retake_type.equals("detail")) { //当前的拍摄结果是重拍一组
                    addImgsDetail(); //重拍一组的方式
                } else {
                    initSQLData(); //非重拍模式
                }
                break;
        }
    }


    private void flashScreen() {
        // Fades the white overlay from opaque to clear over 200 ms; the listener shows it only
        // while the animation runs.
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        file_shutter_flash.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                file_shutter_flash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                file_shutter_flash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 一组的重拍，生成新档案后返回
     */
    private void addImgsDetail() {
        // The count is fixed before the task runs, so only pages shot up to this tap are stored.
        final int num = saveBitmaps.size();
        // The loading dialog appears only above 10 pages here; retakeCallBack and initSQLData use
        // 5.
        if (num > 10) {
            loadDialog();
        }
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                //生成档案
                FileBean fileBean = new FileBean();
                Date date = new Date();
                String time = simpleDateFormat.format(date);
                // Appends to the current field value, which starts as "jx", giving "jx" followed
                // by the formatted time.
                newFolderName = newFolderName + time;
                fileBean.setFileName(newFolderName);
                fileBean.setCreate(date);
                fileBean.setClearHistory(false);
                // The new folder starts with the stored default PDF page position, layout and
                // size.
                PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();
                fileBean.setPagePSit(pdfSetBean.getPagePSit());
                fileBean.setPageWay(pdfSetBean.getPageWay());
                fileBean.setPageSize(pdfSetBean.getPageSize());
                demoDatabase.fileDao().addFile(fileBean);

                List<ImageBean> imageBeans = new ArrayList<>();
                // Images are inserted in shot order, with original bytes, cropped bytes (null when
                // auto crop was off) and the preset size.
                for (int i = 0; i < num; i++) {
                    //生成图片项
                    ImageBean imageBean = new ImageBean();
                    imageBean.setFileName(newFolderName);
                    imageBean.setName(saveBitmaps.get(i).getImgName());
                    imageBean.setWidthPixel(saveBitmaps.get(i).getWidth());
                    imageBean.setHeightPixel(saveBitmaps.get(i).getHeight());
                    imageBean.setOri(saveBitmaps.get(i).getBitmap());
                    imageBean.setEdited(saveBitmaps.get(i).getCrop_bitmap());
                    imageBeans.add(imageBean);
                }
                // One batch insert after the folder row is written.
                demoDatabase.imageDao().addImageList(imageBeans);
                return true;
            }

            @Override
            public void onMainThread(Boolean resultInfo) {
                if (resultInfo) {
                    try {
                        if (dialogLoading != null) {
                            dialogLoading.dismiss();
                            dialogLoading = null;
                        }
                        // The result screen is loaded by name from outPutClass; if the class is
                        // not found, the exception is printed and the activity still finishes.
                        Class cls = Class.forName(outPutClass);
                        Intent intent = new Intent(ActivityFileScan.this, cls);
                        intent.putExtra("detail_add_images", true);
                        intent.putExtra("retake_type", "detail");
                        intent.putExtra("retake_newFolderName", newFolderName);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    new UtilsToast(ActivityFileScan.this, "图片加载失败，请重试").show(0, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * 返回到编辑界面
     */
    private void retakeCallBack() {
        // Adds the new pages to the folder being retaken instead of creating a folder.
        final int num = saveBitmaps.size();
        if (num > 5) {
            loadDialog();
        }
        // Names are collected inside run() and read in onMainThread, so the editor receives
        // exactly the names just inserted.
        final ArrayList<String> imgNames = new ArrayList<>();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> imageBeans = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setFileName(retake_folderName);
                    imageBean.setName(saveBitmaps.get(i).getImgName());
                    imageBean.setOri(saveBitmaps.get(i).getBitmap());
                    imageBean.setEdited(saveBitmaps.get(i).getCrop_bitmap());
                    imageBean.setWidthPixel(saveBitmaps.get(i).getWidth());
                    imageBean.setHeightPixel(saveBitmaps.get(i).getHeight());
                    imageBeans.add(imageBean);
                    imgNames.add(saveBitmaps.get(i).getImgName());
                }
                demoDatabase.imageDao().addImageList(imageBeans);
                return true;
            }

            @Override
            public void onMainThread(Boolean resultInfo) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                    dialogLoading = null;
                }
                if (resultInfo) {
                    // Returns to ActivityScanEditor with the batch flag and the list of new image
                    // names.
                    Intent intent = new Intent(ActivityFileScan.this, ActivityScanEditor.class);
                    intent.putExtra("retake_multi_back", true);
                    intent.putStringArrayListExtra("retake_new_images", imgNames);
                    startActivity(intent);
                    finish();
                } else {
                    new UtilsToast(ActivityFileScan.this, "图片生成失败，请重试").show(0, Gravity.CENTER);
                }
            }
        });
    }


    /**
     * 存入数据库
     */
    private void initSQLData() {
        // Creates a new folder for a plain session and stores all pages in it.
        final int num = saveBitmaps.size();
        if (num > 5) {
            loadDialog();
        }
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();
                //生成档案
                FileBean fileBean = new FileBean();
                Date date = new Date();
                String time = simpleDateFormat.format(date);
                // The folder name is the fixed prefix plus the second-level timestamp.
                folderName = "扫描件_" + time;
                fileBean.setFileName(folderName);
                fileBean.setCreate(date);
                fileBean.setClearHistory(false);
                //档案默认的PDF参数
                fileBean.setPagePSit(pdfSetBean.getPagePSit());
                fileBean.setPageSize(pdfSetBean.getPageSize());
                fileBean.setPageWay(pdfSetBean.getPageWay());
                demoDatabase.fileDao().addFile(fileBean);

                List<ImageBean> imageBeans = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    //生成图片项
                    ImageBean imageBean = new ImageBean();
                    imageBean.setFileName(folderName);
                    imageBean.setName(saveBitmaps.get(i).getImgName());
                    imageBean.setOri(saveBitmaps.get(i).getBitmap());
                    imageBean.setEdited(saveBitmaps.get(i).getCrop_bitmap());
                    imageBean.setWidthPixel(saveBitmaps.get(i).getWidth());
                    imageBean.setHeightPixel(saveBitmaps.get(i).getHeight());
                    imageBeans.add(imageBean);
                }
                // One batch insert after the folder row, in shot order.
                demoDatabase.imageDao().addImageList(imageBeans);
                return true;
            }

            @Override
            public void onMainThread(Boolean resultInfo) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                    dialogLoading = null;
                }
                if (resultInfo) {
                    // The folder's time is set again after the insert, and then the editor opens
                    // on it through FILE_EXCEL_KEY.
                    demoDatabase.fileDao().updateTime(folderName, new Date());
                    Intent intent = new Intent(ActivityFileScan.this, ActivityScanEditor.class);
                    intent.putExtra("FILE_EXCEL_KEY", folderName);
                    startActivity(intent);
                    finish();
                } else {
                    new UtilsToast(ActivityFileScan.this, "图片生成失败，请重试").show(0, Gravity.CENTER);
                }
            }
        });
    }


    //加载中弹窗
    private void loadDialog() {
        // Stored in dialogLoading so the commit callbacks and onDestroy can dismiss it.
        dialogLoading = new AlertDialog.Builder(ActivityFileScan.this).create();
        View tipsDialog = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        TextView loading_text = tipsDialog.findViewById(R.id.loading_text);
        loading_text.setText("图片处理中。。。");
        dialogLoading.setView(tipsDialog);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        int screeemWidth = getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width divided by 1.28; for example 1080 px gives 843 px.
        wl.width = (int) (screeemWidth / 1.28);
        window.setAttributes(wl);
        // Back and outside taps cannot close it; only the commit callbacks or onDestroy do.
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }


    /**
     * Each choice closes the menu, updates the icon and sets the matching camera flash mode. It
     * also records flash_state for capture and editDataBase.
     */
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // If mCamera is null, getParameters throws before flash_state changes, and the
            // exception is only printed.
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                switch (checkedId) {
                    case R.id.rb_sprain_light: //开启
                        hideFlashMenu();
                        flash_state = 0;
                        file_scan_setting_flash.setBackgroundResource(R.drawable.flash_on_no);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        mCamera.setParameters(parameters);
                        break;
                    case R.id.rb_sprain_noLight://关闭
                        hideFlashMenu();
                        flash_state = 1;
                        file_scan_setting_flash.setBackgroundResource(R.drawable.flash_off_no);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(parameters);
                        break;
                    case R.id.rb_sprain_autoLight://自动
                        hideFlashMenu();
                        flash_state = 2;
                        file_scan_setting_flash.setBackgroundResource(R.drawable.flash_auto_no);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        mCamera.setParameters(parameters);
                        break;
                    case R.id.rb_flash_light:       //常亮
                        hideFlashMenu();
                        flash_state = 3;
                        file_scan_setting_flash.setBackgroundResource(R.drawable.flash_light_no);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(parameters);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //隐藏闪光灯菜单
    public void hideFlashMenu() {
        // The flash menu and the title bar share one space; one is shown while the other is
        // hidden.
        rg_file_scan_flash.setVisibility(View.GONE);
        file_scan_title_view.setVisibility(View.VISIBLE);
    }

    //显示闪光灯菜单
    public void showFlashMenu() {
        file_scan_title_view.setVisibility(View.GONE);
        rg_file_scan_flash.setVisibility(View.VISIBLE);
    }

    //相机生命周期回调
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.w(TAG, "surfaceCreated");
            // Starts the preview once a surface exists; it does nothing if the camera is not open.
            startPreview(mCamera, holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.w(TAG, "surfaceChanged");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.w(TAG, "surfaceDestroyed");
            // The camera is released when the surface goes away, and initCamera reopens it on the
            // next resume.
            releaseCamera();
        }
    };

    //聚焦结果回调
    Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The ring shows success or failure, and then message 1 hides it and re-enables
            // tapping 800 ms later.
            if (success) {
                focusView.focusSuccess();
            } else {
                focusView.focusFailed();
            }
            mHandler.sendEmptyMessageDelayed(1, 800);
        }
    };

    /**
     * UI自动变化
     */
    public void updateUiSize(int select_position) {
        // hdSize is set here, so the gallery save and page records use the preset chosen most
        // recently.
        hdSize = selectHdData(select_position);

        int titleHeight = (int) getResources().getDimensionPixelSize(R.dimen.fileScanTopBarHeight);
        int bottomHeight = (int) getResources().getDimensionPixelSize(R.dimen.fileScanBottomBarHeight);
        int realHeight = UtilsSystem.getRealScreenSize(this).y;
        int fileUiWidth = UtilsSystem.getScreenWidth(this);
        // The preview box keeps the preset's aspect ratio at full screen width; for example width
        // 1080 with {1080, 1440} gives 1440.
        int fileUiHeight = (int) (fileUiWidth * (hdSize[1] / (float) hdSize[0]));

        RelativeLayout bottomLayout = findViewById(R.id.file_scan_Bottom_Container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        //屏幕剩余高度大于预览高度+下部控件高度时
        if ((realHeight - titleHeight) - bottomHeight > fileUiHeight) {
            // With spare room the bottom bar fills everything under the preview. For a 2340 px
            // screen, a 150 px title, a 300 px bar and a 1440 px preview, 1890 > 1440, so the bar
            // becomes 2340-150-1440 = 750 px.
            layoutParams.height = (realHeight - titleHeight) - fileUiHeight; //重设置bottomLayout高度
        } else {
            // Otherwise the bar keeps its dimension height, and the preview's bottom margin uses
            // that value.
            layoutParams.height = bottomHeight; //重设置bottomLayout高度
        }

        bottomLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fileUiWidth, fileUiHeight);
        // The preview sits below the title bar, with a bottom margin equal to the bar height.
        params.setMargins(0, titleHeight, 0, layoutParams.height);
        pre_root_view.setLayoutParams(params);

        // A running camera is stopped and restarted so setupCamera applies the new preset's sizes.
        if (mCamera != null && mHolder != null) {
            mCamera.stopPreview();
            startPreview(mCamera, mHolder);
        }
    }

    /**
     * Asks before leaving a normal session that still has uncommitted pages.
     */
    private void showTipsDialog() {
        AlertDialog tipsDialogTips = new AlertDialog.Builder(ActivityFileScan.this).create();
        View tipsDialog = getLayoutInflater().inflate(R.layout.dialog_tips, null);
        tipsDialogTips.setView(tipsDialog);
        tipsDialogTips.show();
        Window window = tipsDialogTips.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        int screeemWidth = getResources().getDisplayMetrics().widthPixels;
        wl.width = (int) (screeemWidth / 1.28);
        window.setAttributes(wl);
        Button dialog_leftBtn_tips = tipsDialog.findViewById(R.id.dialog_leftBtn_tips);
        Button dialog_rightBtn_tips = tipsDialog.findViewById(R.id.dialog_rightBtn_tips);
        // The left button only closes the dialog and keeps the pages.
        dialog_leftBtn_tips.setOnClickListener(v -> tipsDialogTips.dismiss());
        dialog_rightBtn_tips.setOnClickListener(v -> {
            // The right button discards all pages and swaps the thumbnail back for the album
            // entry; the activity stays open.
            saveBitmaps.clear();
            ll_select_photo.setVisibility(View.VISIBLE);
            rl_scan_photo_layout.setVisibility(View.GONE);
            tipsDialogTips.dismiss();
        });
        tipsDialogTips.setCanceledOnTouchOutside(false);

    }

    /**
     * Stop the camera preview and release the camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // Clears any preview callback, then stops and releases the camera and sets the field
            // to null so initCamera opens a fresh one.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        // The loading dialog is dismissed so it does not outlive the window.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
        // The three working bitmaps are recycled only if they are not already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (saveBitmap != null && !saveBitmap.isRecycled()) {
            saveBitmap.recycle();
        }
        if (displayBitmap != null && !displayBitmap.isRecycled()) {
            displayBitmap.recycle();
        }
        // Removing queued messages stops a pending focus-hide message from running after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Saves quality and flash after the rest of the teardown.
        editDataBase();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in onClick: retakes leave at once, and a session with pages
        // asks first.
        if (is_single_retake || is_multi_retake) {
            finish();
        } else {
            if (saveBitmaps.size() != 0) {
                showTipsDialog();
            } else {
                finish();
            }
        }
    }
}
