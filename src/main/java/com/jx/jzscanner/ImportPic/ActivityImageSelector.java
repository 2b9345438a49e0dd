/*
 * Lets the user pick images from device storage, browsing them by folder, and then stores them as
 * image records through DemoDatabase before moving to another screen. onCreate reads the launch
 * extras and checks the storage permission. ImageModel then delivers the folder list, which fills
 * a folder overlay and a three-column image grid; each selection change updates the finish button.
 * Tapping finish, or confirming in the preview screen, dispatches on inputPage to reTake, addImgs,
 * importImgs or initSQLData. Each of these turns the selected files into byte arrays, can add an
 * auto-cropped copy through a hidden CropImageView, and opens the activity named by the CLASS_NAME
 * extra.
 */
package com.jx.jzscanner.ImportPic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jx.jzscanner.Adapter.AdapterFolder;
import com.jx.jzscanner.Adapter.AdapterImage;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.display.DisplayFolder;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityCertScan;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.smartcrop.view.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityImageSelector extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ImageSelectorActivity";
    /**
     * Request code sent with the storage permission request; onRequestPermissionsResult only loads
     * images for this code.
     */
    private final int PERMISSION_REQUEST_CODE = 0;
    /**
     * True while the folder overlay is shown; only openFolderList and closeFolderList change it,
     * and onClick and the back key read it.
     */
    private boolean isOpenList = false;
    /**
     * Codes passed to reTake. Only IMAGE_RETAKE skips auto-crop, and FILE_RETAKE and CERT_RETAKE
     * also close the matching scan activity.
     */
    private static final int IMAGE_RETAKE = -1;
    private static final int FILE_RETAKE = 1;
    private static final int CERT_RETAKE = 2;
    /**
     * Target orientations that type() sets and initSQLData's image loop reads to decide whether to
     * rotate each bitmap.
     */
    private static final int Horizontal = 3;
    private static final int Vertical = 4;
    private static final int Default = 5;
    private boolean isSingle;
    private int inputPage;
    private String folderName;
    /**
     * Stays -1 unless retakeImageSelector supplied it; reTake copies it into the rebuilt
     * ImageBean's id.
     */
    private long primaryKey = -1;
    /**
     * Read from MAX_SELECT_COUNT with -1 when absent, so with the default setItemCount enables
     * finish for any non-zero count.
     */
    private int maxCount;
    /**
     * Folder now shown in the grid; setImageRVData compares against it to avoid reloading the same
     * folder.
     */
    private DisplayFolder currentDisplayFolder;
    /**
     * Fully qualified class name resolved with Class.forName to pick the next screen; null skips
     * that step in openEditView.
     */
    private String outClassName;
    /**
     * HH is the 24-hour field. File and image names are built
     * from this string.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Stays Default unless type() runs, which only happens when initSQLData has to generate a
     * folder name.
     */
    private int orientation = Default;
    /**
     * Replaced in onCreate by the stored edge-cut setting; when false, the edited bytes of new
     * images stay null.
     */
    private boolean isAutoCrop = true;
    /**
     * Created by loadDialog; addImgs and importImgs null it after dismissing, while initSQLData
     * only dismisses it.
     */
    private AlertDialog dialogLoading;
    /**
     * Used as a cropping engine: a bitmap is set, the view is hidden, and crop() output becomes
     * the edited bytes.
     */
    private CropImageView rl_auto_crop;


    /**
     * Packs the arguments into the extras that onCreate reads; no primaryKey is sent, so it stays
     * -1.
     */
    public static void openImageSelectorActivity(Activity inputActivity, String outClassName, boolean isSingle, int maxSelectCount, int inputPage, String folderName) {
        Intent intent = new Intent(inputActivity, ActivityImageSelector.class);
        intent.putExtra("IS_SINGLE", isSingle);
        intent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        intent.putExtra("OPEN_TAG", inputPage); //里面根据传递值判断处理那些修改
        intent.putExtra("FILE_EXCEL_KEY", folderName);
        intent.putExtra("CLASS_NAME", outClassName);
        inputActivity.startActivity(intent);
    }


    /**
     * 单张图片重拍
     */
    public static void retakeImageSelector(Activity inputActivity, String outClassName, boolean isSingle, int maxSelectCount, int inputPage, String folderName, long primaryKey) {
        // Sends the same extras as openImageSelectorActivity plus primaryKey, which reTake sets as
        // the id of the replacement image.
        Intent intent = new Intent(inputActivity, ActivityImageSelector.class);
        intent.putExtra("IS_SINGLE", isSingle);
        intent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        intent.putExtra("OPEN_TAG", inputPage); //里面根据传递值判断处理那些修改
        intent.putExtra("FILE_EXCEL_KEY", folderName);
        intent.putExtra("CLASS_NAME", outClassName);
        intent.putExtra("primaryKey", primaryKey);
        inputActivity.startActivity(intent);
    }


    //View
    private View maskingView;
    private TextView tv_finish_select, tv_folder_name;
    private LinearLayout iv_back;
    private ImageView iv_select_folder;
    private RecyclerView rv_image_list, rv_folder_list;
    private ImageView image_select_no_pic;

    //data
    private AdapterImage adapterImage;
    private AdapterFolder adapterFolder;
    private List<DisplayFolder> displayFolderList;
    private RecyclerView.LayoutManager imageManager, folderManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setRootView needs the inflated layout, and the permission check may start
        // loading before initView and initData run. setImageRVData ignores calls while
        // adapterImage is null, so a folder list delivered before initData would leave the grid
        // empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pic);
        UtilsSystem.setTranslucentStatus(this);
        setRootView();
        isAutoCrop = DemoDatabase.getDatabase(this).scanSetDao().findImageCutEdge();
        Intent intent = getIntent();
        isSingle = intent.getBooleanExtra("IS_SINGLE", false);
        maxCount = intent.getIntExtra("MAX_SELECT_COUNT", -1);
        // Defaults to 1; this code decides which save path the finish action takes and which scan
        // activity openEditView closes.
        inputPage = intent.getIntExtra("OPEN_TAG", 1);
        // May be null; initSQLData then builds a name, while importImgs and reTake use it as
        // given.
        folderName = intent.getStringExtra("FILE_EXCEL_KEY");
        outClassName = intent.getStringExtra("CLASS_NAME");
        primaryKey = intent.getLongExtra("primaryKey", -1);
        checkPermissionAndLoadImages();
        initView();
        initListener();
        initData();
    }

    private void setRootView() {
        // 状态栏占位视图的高度设为状态栏高度
        View statusBar = findViewById(R.id.image_select_view);
        // The cast requires the placeholder's parent to be a RelativeLayout; its height is set to
        // the status bar height because the status bar is made translucent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        statusBar.setLayoutParams(layoutParams);
    }

    private void initView() {
        iv_back = findViewById(R.id.image_select_back);
        tv_folder_name = findViewById(R.id.folder_name);
        iv_select_folder = findViewById(R.id.folder_select_btn);
        tv_finish_select = findViewById(R.id.set_finish_btn);
        rv_folder_list = findViewById(R.id.folder_select_list);
        rv_image_list = findViewById(R.id.image_select_list);
        maskingView = findViewById(R.id.masking);
        image_select_no_pic = findViewById(R.id.image_select_no_pic);
        rl_auto_crop = findViewById(R.id.rl_auto_crop);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_folder_name.setOnClickListener(this);
        iv_select_folder.setOnClickListener(this);
        tv_finish_select.setOnClickListener(this);
        maskingView.setOnClickListener(this);
    }

    private void initData() {
        Log.d(TAG, "initData: ");
        // Starts with finish disabled and the label showing 0 before anything is selected.
        setItemCount(0);
        imageManager = new GridLayoutManager(this, 3);
        rv_image_list.setLayoutManager(imageManager);
        adapterImage = new AdapterImage(this, maxCount, isSingle);
        // After the adapter is set, change animations are turned off so that toggling an item's
        // selection redraws it without a cross-fade.
        rv_image_list.setAdapter(adapterImage);
        ((SimpleItemAnimator) rv_image_list.getItemAnimator()).setSupportsChangeAnimations(false);
        adapterImage.setOnSelectStateChange(new AdapterImage.OnSelectStateChange() {
            @Override
            public void changeSelectState(int selectSize) {
                // The adapter reports its selection size, which drives the button state and label.
                setItemCount(selectSize);
            }
        });
        adapterImage.setOnItemClickListener(new AdapterImage.OnItemClickListener() {
            @Override
            public void itemClickListener(DisplayImage displayImage, int index) {
                // Preview opens only when the current folder has images; it receives the whole
                // list, the current selection, the single or multi mode, the limit and the tapped
                // position.
                if (adapterImage.getImageList() != null && !adapterImage.getImageList().isEmpty()) {
                    // 传递参数预览时是否可以多选，多选显示Check框，单选不显示
                    ActivitySelectPreview.openPreviewActivity(ActivityImageSelector.this, adapterImage.getImageList(), adapterImage.getSelectList(), isSingle, maxCount, index);
                }
            }
        });
    }

    private void checkPermissionAndLoadImages() {
        // With WRITE_EXTERNAL_STORAGE already granted, images load at once; otherwise the request
        // result arrives in onRequestPermissionsResult.
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            //有权限，加载图片
            loadImageForSDCard();
        } else {
            //没有权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // On denial nothing loads, so the grid stays empty and finish stays disabled.
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                //允许权限，加载图片
                loadImageForSDCard();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    /**
     * 遍历所有的图片
     */
    private void loadImageForSDCard() {
        // The folder list is stored first, and the UI work is posted through runOnUiThread so the
        // callback may arrive on any thread.
        ImageModel.loadImageForSDCard(this, new ImageModel.DataCallback() {
            @Override
            public void onSuccess(ArrayList<DisplayFolder> data) {
                displayFolderList = data;
                ActivityImageSelector.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no folders, the grid is swapped for the empty picture and the
                        // folder adapter is never created.
                        if (displayFolderList == null || displayFolderList.isEmpty()) {
                            rv_image_list.setVisibility(View.GONE);
                            image_select_no_pic.setVisibility(View.VISIBLE);
                            return;
                        }
                        initFolderRVData();
                        // The first folder in the list is shown initially.
                        setImageRVData(displayFolderList.get(0));
                    }
                });
            }
        });
    }

    private void initFolderRVData() {
        folderManager = new LinearLayoutManager(this);
        rv_folder_list.setLayoutManager(folderManager);
        adapterFolder = new AdapterFolder(this, displayFolderList);
        adapterFolder.setOnFolderSelectListener(new AdapterFolder.OnFolderSelectListener() {
            @Override
            public void OnFolderSelect(DisplayFolder displayFolder) {
                // updateSelectList runs before the grid data is replaced; the count then resets to
                // 0 to match a fresh folder.
                adapterImage.updateSelectList();
                setImageRVData(displayFolder);
                setItemCount(0);
                closeFolderList();
            }
        });
        rv_folder_list.setAdapter(adapterFolder);
    }

    private void setImageRVData(DisplayFolder displayFolder) {
        // Re-selecting the folder already shown returns early, so its scroll position and data are
        // kept.
        if (displayFolder == null || adapterImage == null || displayFolder.equals(currentDisplayFolder)) {
            return;
        }
        currentDisplayFolder = displayFolder;
        tv_folder_name.setText(displayFolder.getName());
        // Scrolls to the top before swapping data so a long previous folder does not leave the new
        // grid mid-list.
        rv_image_list.scrollToPosition(0);
        adapterImage.refreshData(displayFolder.getImages());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The name, the arrow and the dimming mask all toggle the overlay, so tapping the mask
            // closes it.
            case R.id.folder_name:
            case R.id.folder_select_btn:
            case R.id.masking:
                if (isOpenList) {
                    closeFolderList();
                } else {
                    openFolderList();
                }
                break;
            case R.id.image_select_back:
                finish();
                break;
            case R.id.set_finish_btn:
                // Known codes are 2 and 3 for file and certificate retake, 4 for adding to a
                // detail, 16 for import and 17 for retaking a detail image; every other code
                // creates a new file.
                switch (inputPage) {
                    case 2:
                        reTake(FILE_RETAKE);//文件重拍
                        break;
                    case 3:
                        reTake(CERT_RETAKE);//证书重拍
                        break;
                    case 4:
                        addImgs();// 详情添加图片
                        break;
                    case 16:
                        importImgs(); //导入图片
                        break;
                    case 17:
                        reTake(IMAGE_RETAKE);//详情重新拍摄
                        break;
                    default:
                        initSQLData(); //创建文件有多少张
                        break;
                }
                // The button stops taking clicks after the first dispatch, so a second tap cannot
                // start another save while the work runs.
                tv_finish_select.setClickable(false);
                break;
        }
    }

    /**
     * 详情添加图片
     */
    private void addImgs() {
        // More than 8 selections, for example 9, show the blocking dialog; smaller batches run
        // without it.
        List<DisplayImage> selectList = adapterImage.getSelectList();
        final int num = selectList.size();
        final List<ImageBean> listImgBean = new ArrayList<>();
        if (num > 8) {
            loadDialog();
        }
        //保存到数据库
        DemoDatabase database = DemoDatabase.getDatabase(ActivityImageSelector.this);
        // run creates a new file record named "jx" plus the yyyyMMdd_HHmmss stamp, copies page
        // settings from the stored PDF parameters, and reads every selected image into bytes. The
        // images are inserted only later in onMainThread, after cropping.
        database.jobExecutor.execute(new JobExecutor.Task<String>() {

            @Override
            public String run() {
                PDFSetBean pdf = database.pdfSetDao().findParameter();
                FileBean file = new FileBean();

                Date date = new Date();
                String imageCreateTime = simpleDateFormat.format(date);
                String newFolderName = "jx" + imageCreateTime;
                file.setFileName(newFolderName);
                file.setCreate(date);
                file.setClearHistory(false);
                file.setPagePSit(pdf.getPagePSit());
                file.setPageWay(pdf.getPageWay());
                file.setPageSize(pdf.getPageSize());
                database.fileDao().addFile(file);

                for (int i = 0; i < num; i++) {
                    ImageBean fileImage = new ImageBean();
                    fileImage.setFileName(newFolderName);
                    // Each image name is its source path with the stamp appended, so two picks
                    // from one path in the same second would get the same name.
                    fileImage.setName(selectList.get(i).getPath() + imageCreateTime);
                    Bitmap bitmap = UtilBitmap.readBitmap(ActivityImageSelector.this, selectList.get(i).getPath());
                    fileImage.setOri(UtilBitmap.getByteFromBitmap(bitmap));
                    fileImage.setEdited(null);
                    listImgBean.add(fileImage);
                }
                return newFolderName;
            }

            @Override
            public void onMainThread(String newFolderName) {
                try {
                    if (newFolderName != null) {
                        //图像自动裁边
                        if (isAutoCrop) {
                            // Each original is decoded back from its bytes, cropped in the hidden
                            // view, and re-encoded into edited; the list keeps its order.
                            for (int i = 0; i < listImgBean.size(); i++) {
                                rl_auto_crop.setImageToCrop(UtilBitmap.getBitmapFromByte(listImgBean.get(i).getOri()), null);
                                rl_auto_crop.setVisibility(View.GONE);
                                listImgBean.get(i).setEdited(UtilBitmap.getByteFromBitmap(rl_auto_crop.crop()));
                            }
                        }
                        // Inserting after the crop loop makes the rows carry their edited bytes
                        // when auto-crop is on.
                        database.imageDao().addImageList(listImgBean);
                        if (dialogLoading != null) {
                            dialogLoading.dismiss();
                            dialogLoading = null;
                        }
                        // The next screen gets the new file name and detail flags; if the class
                        // name cannot be resolved, the exception is printed and this screen stays
                        // open.
                        Intent intent = new Intent(ActivityImageSelector.this, Class.forName(outClassName));
                        intent.putExtra("detail_add_images", true);
                        intent.putExtra("retake_type", "detail");
                        intent.putExtra("retake_newFolderName", newFolderName);
                        startActivity(intent);
                        finish();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 导入图片
     */
    private void importImgs() {
        // Adds the selection to the existing folderName instead of creating a file; no auto-crop
        // runs on this path.
        List<DisplayImage> displayImages = adapterImage.getSelectList();
        int num = displayImages.size();
        if (num > 8) {
            loadDialog();
        }
        ArrayList<String> newImgNames = new ArrayList<>();

        DemoDatabase database = DemoDatabase.getDatabase(this);
        database.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> imageBeans = new ArrayList<>();
                // Positions continue after the current count; a folder holding 3 images with 2
                // selected gets positions 3 and 4.
                int sit = database.imageDao().findImageList(folderName).size();
                for (int i = 0; i < num; i++) {
                    int temp = i + sit;
                    Date date = new Date();
                    String createTime = simpleDateFormat.format(date);
                    String newImgName = displayImages.get(i).getPath() + createTime;
                    // Names are gathered in run and later passed to ActivityDetail as
                    // retake_new_images.
                    newImgNames.add(newImgName);
                    ImageBean imageBean = new ImageBean();
                    imageBean.setFileName(folderName);
                    imageBean.setName(newImgName);
                    imageBean.setSit(temp);
                    Bitmap bitmap = UtilBitmap.readBitmap(ActivityImageSelector.this, displayImages.get(i).getPath());
                    imageBean.setOri(UtilBitmap.getByteFromBitmap(bitmap));
                    imageBeans.add(imageBean);
                }
                database.imageDao().addImageList(imageBeans);
                return true;
            }

            @Override
            public void onMainThread(Boolean flag) {
                if (flag) {
                    if (dialogLoading != null) {
                        dialogLoading.dismiss();
                        dialogLoading = null;
                    }
                    // The folder's time is updated and its state flag set to false only after the
                    // insert has returned.
                    database.fileDao().updateTime(folderName, new Date());
                    database.fileDao().updateState(folderName, false);
                    Intent intent = new Intent(ActivityImageSelector.this, ActivityDetail.class);
                    intent.putExtra("detail_import_photo", true);
                    intent.putStringArrayListExtra("retake_new_images", newImgNames);
                    startActivity(intent);
                    finish();
                } else {
                    new UtilsToast(ActivityImageSelector.this, "图片加载失败，请重试").show(0, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * 重拍操作
     *
     * @param retakeStatus 重拍类型，-1为单张图片重拍，1为文件重拍，2为证书重拍。
     */
    private void reTake(int retakeStatus) {
        //保存到数据库
        DemoDatabase database = DemoDatabase.getDatabase(ActivityImageSelector.this);
        // Runs on the calling thread and uses only the first selected image, so at least one
        // selection is required.
        Date date = new Date();
        String imageCreateTime = simpleDateFormat.format(date);

        List<DisplayImage> selectList = adapterImage.getSelectList();
        String newImgName = selectList.get(0).getPath() + imageCreateTime;
        ImageBean image = new ImageBean();
        image.setFileName(folderName);
        image.setName(newImgName);
        image.setId(primaryKey);
        Bitmap original = UtilBitmap.readBitmap(ActivityImageSelector.this, selectList.get(0).getPath());
        image.setOri(UtilBitmap.getByteFromBitmap(original));
        // Auto-crop applies to file and certificate retakes; an IMAGE_RETAKE (-1) always stores
        // null edited bytes.
        if (isAutoCrop && retakeStatus != -1) {
            rl_auto_crop.setImageToCrop(original, null);
            rl_auto_crop.setVisibility(View.GONE);
            image.setEdited(UtilBitmap.getByteFromBitmap(rl_auto_crop.crop()));
        } else {
            image.setEdited(null);
        }
        // The rebuilt image is stored with id primaryKey and the folder's time and state are
        // refreshed before leaving.
        database.imageDao().addImage(image);
        database.fileDao().updateTime(folderName, date);
        database.fileDao().updateState(folderName, false);
        try {
            Intent intent = new Intent(ActivityImageSelector.this, Class.forName(outClassName));
            intent.putExtra("retake_single_back", true);
            intent.putExtra("new_img_name", newImgName);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // For file and certificate retakes the scan activity is closed through its static
        // thisFinish before this screen finishes.
        if (retakeStatus == FILE_RETAKE) {
            ActivityFileScan.thisFinish();
        } else if (retakeStatus == CERT_RETAKE) {
            ActivityCertScan.thisFinish();
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from outliving its activity window.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    private void setItemCount(int itemCount) {
        // Finish is enabled only when the count is non-zero and at least maxCount. With maxCount
        // 3, 2 selections disable it and 3 enable it; with the default -1, a single selection
        // enables it.
        if (itemCount == 0 || itemCount < maxCount) {
            tv_finish_select.setEnabled(false);
        } else {
            tv_finish_select.setEnabled(true);
        }
        tv_finish_select.setText("完成" + "(" + itemCount + ")");
    }

    private void closeFolderList() {
        // Hides the folder list and the mask together and clears isOpenList so that toggling stays
        // consistent.
        rv_folder_list.setVisibility(View.GONE);
        maskingView.setVisibility(View.GONE);
        isOpenList = false;
    }

    private void openFolderList() {
        rv_folder_list.setVisibility(View.VISIBLE);
        maskingView.setVisibility(View.VISIBLE);
        isOpenList = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the preview result. IS_CONFIRM runs the same dispatch as the finish
        // button, but without disabling it.
        if (requestCode == 2) { //查看大图
            if (data != null && data.getBooleanExtra("IS_CONFIRM", false)) {
                // 预览界面点击了完成
                switch (inputPage) {
                    case 2:
                        reTake(FILE_RETAKE);//文件重拍
                        break;
                    case 3:
                        reTake(CERT_RETAKE);//证书重拍
                        break;
                    case 4:
                        addImgs();// 详情添加图片
                        break;
                    case 16:
                        importImgs(); //导入图片
                        break;
                    case 17:
                        reTake(IMAGE_RETAKE);//详情重新拍摄
                        break;
                    default:
                        initSQLData();
                        break;
                }
            } else {
                // 此处刷新选中的数量
                adapterImage.notifyDataSetChanged();
                // The preview may have changed the selection, so the grid is redrawn and the count
                // recomputed from the adapter.
                setItemCount(adapterImage.getSelectList().size());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open folder overlay and consumes the key; otherwise the default
        // handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isOpenList) {
                closeFolderList();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initSQLData() {
        // The dialog is shown for any count here, unlike the threshold of 8 in addImgs and
        // importImgs.
        loadDialog();
        List<ImageBean> list = new ArrayList<>();
        DemoDatabase database = DemoDatabase.getDatabase(ActivityImageSelector.this);
        database.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                Bitmap bitmap;
                PDFSetBean pdfSet = database.pdfSetDao().findParameter();
                FileBean file = new FileBean();

                Date date = new Date();
                String imageCreateTime = simpleDateFormat.format(date);
                // Only a generated name calls type(), so rotation applies only when no folder name
                // was passed in. The field itself is changed here, and openEditView later reads
                // it.
                if (folderName == null || folderName.isEmpty()) {
                    folderName = type() + imageCreateTime;
                }
                file.setFileName(folderName);
                file.setCreate(date);
                file.setClearHistory(false);
                file.setPagePSit(pdfSet.getPagePSit());
                file.setPageSize(pdfSet.getPageSize());
                file.setPageWay(pdfSet.getPageWay());
                database.fileDao().addFile(file);

                List<DisplayImage> data = adapterImage.getSelectList();
                for (int i = 0; i < data.size(); i++) {
                    ImageBean image = new ImageBean();
                    image.setFileName(folderName);
                    image.setName(data.get(i).getPath() + imageCreateTime);
                    bitmap = UtilBitmap.readBitmap(ActivityImageSelector.this, data.get(i).getPath());
                    // Horizontal rotates portrait bitmaps by -90, so 1000x1500 becomes 1500x1000;
                    // Vertical rotates landscape ones by 90; square images and Default are left
                    // unchanged.
                    if (orientation == Horizontal) {
                        if (bitmap.getWidth() < bitmap.getHeight()) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(-90);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                    } else if (orientation == Vertical) {
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(90);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                    }
                    image.setOri(UtilBitmap.getByteFromBitmap(bitmap));
                    image.setEdited(null);
                    list.add(image);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean cmd) {
                //图像自动裁边
                if (isAutoCrop) {
                    // Cropping happens before insertion, so each stored row already holds its
                    // edited bytes; the list is saved in one addImageList call.
                    for (int i = 0; i < list.size(); i++) {
                        rl_auto_crop.setImageToCrop(UtilBitmap.getBitmapFromByte(list.get(i).getOri()), null);
                        rl_auto_crop.setVisibility(View.GONE);
                        list.get(i).setEdited(UtilBitmap.getByteFromBitmap(rl_auto_crop.crop()));
                    }
                }
                database.imageDao().addImageList(list);
                if (dialogLoading != null) dialogLoading.dismiss();
                if (cmd) {
                    openEditView();
                } else {
                    new UtilsToast(ActivityImageSelector.this, "图片加载失败，请重试").show(0, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * 打开编辑界面
     */
    private void openEditView() {
        // With outClassName null no screen is opened, but the scan activity and this one still
        // close.
        if (outClassName != null) {
            try {
                DemoDatabase database = DemoDatabase.getDatabase(this);
                database.fileDao().updateTime(folderName, new Date());
                Intent intent = new Intent(ActivityImageSelector.this, Class.forName(outClassName));
                intent.putExtra("FILE_EXCEL_KEY", folderName);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Code 1 closes ActivityFileScan; every other code closes ActivityCertScan.
        if (inputPage == 1) {
            ActivityFileScan.thisFinish();
        } else {
            ActivityCertScan.thisFinish();
        }
        finish();
    }

    private String type() {
        String name;
        // Maps codes 5 to 14 to a name prefix and sets orientation as a side effect, for example 8
        // gives Vertical. Unknown codes use the scan prefix and Default, and the call must happen
        // before the rotation loop reads orientation.
        switch (inputPage) {
            case 5:
                orientation = Horizontal;
                name = "仅单面_";
                break;
            case 6:
                orientation = Horizontal;
                name = "身份证_";
                break;
            case 7:
                orientation = Horizontal;
                name = "银行卡_";
                break;
            case 8:
                orientation = Vertical;
                name = "户口本_";
                break;
            case 9:
                orientation = Horizontal;
                name = "户口本(拼页)_";
                break;
            case 10:
                orientation = Vertical;
                name = "护照_";
                break;
            case 11:
                orientation = Vertical;
                name = "驾驶证_";
                break;
            case 12:
                orientation = Horizontal;
                name = "行驶证_";
                break;
            case 13:
                orientation = Vertical;
                name = "房产证_";
                break;
            case 14:
                orientation = Vertical;
                name = "营业执照_";
                break;
            default:
                orientation = Default;
                name = "扫描件_";
                break;
        }
        return name;
    }

    /**
     * 加载等待对话框
     */
    private void loadDialog() {
        //创建一个AlertDialog实例
        dialogLoading = new AlertDialog.Builder(this).create();
        //绑定自定义布局
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        // Inflates the loading layout with its status text; the dialog is styled through its
        // window only after show().
        TextView tv_txt = view.findViewById(R.id.loading_text);
        tv_txt.setText("图片处理中。。。");
        //为AlertDialog实例增加视图
        dialogLoading.setView(view);
        dialogLoading.show();
        //修改默认样式
        Window window = dialogLoading.getWindow();
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //修改对话框在中间
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // 获取屏幕尺寸,以便按比例设置大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels; // 获取屏幕宽度
        //设置宽度为屏幕宽度的1/1.28
        layoutParams.width = (int) (screenWidth / 1.28);
        window.setAttributes(layoutParams);
        //不可通过返回键取消
        dialogLoading.setCancelable(false);
        // 点击外面不消失
        dialogLoading.setCanceledOnTouchOutside(false);
    }

}
