/*
 * Shows the pages of one folder as a swipeable pager of zoomable images read from the database,
 * with a toolbar to crop, retake, share, save or delete the page on screen. Callers start it with
 * openViewPageActivity, and onCreate binds the views before a background task reads the folder's
 * sort order and image rows. Back on the main thread that task builds one PhotoView per row,
 * installs the pager adapter, and only then attaches the click and page listeners, so the toolbar
 * does nothing until the rows are loaded. imageBeanList, photoViewList and the pager pages share
 * one index, currentP, which every toolbar action reads. The share and delete dialogs are built on
 * first use and then reused.
 */
package com.jx.jzscanner.FolderImages;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.jx.jzscanner.Adapter.AdapterImageView;
import com.jx.jzscanner.Adapter.AdapterShareView;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityScanCopy;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.UI.HackyViewPager;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsPermission;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用途 ：查看图片
 **/
public class ActivityImages extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActivityImages";
    /**
     * Fully qualified name of this class, passed to the scan screen as retake_outPutClass when a
     * page is retaken.
     */
    private final String outputClass = "com.jx.jzscanner.FolderImages.ActivityImages";
    //布局控件
    private RelativeLayout rl_head_Part,rl_bottom_part,rl_delete;
    private RelativeLayout rl_cutImage,rl_reTake,rl_share,rl_savePic;
    private LinearLayout ll_back;
    private TextView tv_pageP;
    private HackyViewPager vp_images;
    private RelativeLayout rl_dialog_share_pdf,rl_dialog_share_long,rl_dialog_share_pic;
    private View rl_dialog_share_pdf_bg,rl_dialog_share_long_bg,rl_dialog_share_pic_bg;
    private RecyclerView rv_dialog;
    private LinearLayout ll_close_dialog;
    private TextView tv_share_hint;
    /**
     * Placeholder whose height is set to the status bar height in setRootView; it slides in and
     * out together with the status bar.
     */
    private View ll_viewpage_view;
    //数据
    private AlertDialog shareDialog;
    /**
     * Folder name from the FILE_EXCEL_KEY extra and the key for every database query here. Locals
     * named file in onNewIntent and in the picture-share loop shadow it.
     */
    private String file;
    /**
     * position is the page index to open first. totalCount starts as the caller's count and is
     * replaced by the adapter count once the rows are loaded.
     */
    private int position, totalCount;
    private Context context;

    /**
     * Output of the picture share. It is cleared and filled on the worker thread, then read on the
     * main thread for the share intent.
     */
    private ArrayList<File> files;
    /**
     * Rows in display order, index-aligned with photoViewList and the pager pages; removals and
     * replacements must touch both lists at the same index.
     */
    private List<ImageBean> imageBeanList;
    private boolean isHideBar = false;
    /**
     * currentP is the selected page index into both lists. currentState is the folder's sort flag
     * from the database: 0 means ascending, and any other value is treated as descending.
     */
    private int currentP = 0, currentState;
    private DemoDatabase demoDatabase;
    private List<PhotoView> photoViewList = new ArrayList<>();
    private AdapterImageView adapterImageView;
    /**
     * text is reused for the share hint. filePath is DCIM/JZscan/, and saveImage appends the file
     * name to it to refresh the gallery.
     */
    private String text, filePath = null;
    /**
     * Return codes of getSaveType; noVIP makes save and share add a watermark.
     */
    private static final int IsVIP = 0;
    private static final int noVIP = 1;
    //删除对话框
    private UtilTwoStyleDialog enquireDialog;
    /**
     * Camera and storage permissions, filled once by initPermission and requested before a retake.
     */
    private List<String> permission = new ArrayList<>();
    private AdapterShareView adapterShareView;
    private LinearSpacingItemDecoration linearSpacingItemDecoration;

    /**
     * The position must be a pager index. totalCount only feeds the provisional page label shown
     * before the rows load.
     */
    public static void openViewPageActivity(Activity activity, int position, String folderName, int totalCount) {
        Intent intent = new Intent(activity, ActivityImages.class);
        intent.putExtra("OPEN_TAG", position);
        intent.putExtra("FILE_EXCEL_KEY", folderName);
        intent.putExtra("MAX_SELECT_COUNT", totalCount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        UtilsSystem.setTranslucentStatus(this);

        // context must be set before setRootView, which passes it to UtilsSystem.getStatusHeight.
        context = this;
        files = new ArrayList<>();
        demoDatabase = DemoDatabase.getDatabase(this);

        setRootView();

        Intent intent = getIntent();
        file = intent.getStringExtra("FILE_EXCEL_KEY");
        position = intent.getIntExtra("OPEN_TAG", 0);
        // currentP starts at the requested page so that updatePosition shows the right number
        // after loading.
        currentP = position;
        totalCount = intent.getIntExtra("MAX_SELECT_COUNT", 0);

        initView();
        initSqlData();
        // Provisional label that ignores position; updatePosition overwrites it when the load task
        // finishes.
        String s = "1/" + totalCount;
        tv_pageP.setText(s);

        initPermission();
        // saveImage builds the gallery refresh path from this folder plus the saved file name.
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/JZscan/";
    }

    /**
     * The status bar is translucent, so the content draws under it. The placeholder is sized to
     * the status bar height so the header sits below it, then it is animated into view.
     */
    private void setRootView() {
        ll_viewpage_view = findViewById(R.id.ll_viewpage_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_viewpage_view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        ll_viewpage_view.setLayoutParams(layoutParams);
        setStatusBarVisible(true);
    }

    /**
     * Appends to the list, so repeated calls would add duplicate entries; onCreate calls it once.
     */
    private void initPermission(){
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    //初始化数据库数据
    private void initSqlData() {
        /*
         *  state == 0 表示改文件夹下的图片按照ASC方式排序
         *  state == 1 表示改文件夹下的图片按照DES方式排序
         * */
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            // Runs on the executor's worker thread, so the database reads here stay off the main
            // thread.
            @Override
            public Boolean run() {
                // The sort flag picks the query. For example, with flag 1 the DESC query returns
                // the highest sit first, and updatePosition then counts pages down from the total.
                currentState = demoDatabase.fileDao().findImagesSort(file);
                Log.d(TAG, "run: " + currentState);
                //ASC
                if (currentState == 0) {
                    imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(file);
                } else {//DES
                    imageBeanList = demoDatabase.imageDao().findImageListSitOrderDESC(file);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // Each row's edited bytes are shown when present; otherwise its original bytes are
                // shown.
                for (int i = 0; i < imageBeanList.size(); i++) {
                    PhotoView imageView = new PhotoView(context);
                    if (imageBeanList.get(i).getEdited() == null) {//编辑图为空，显示原图
                        setBitmap(imageView,UtilBitmap.
                                getBitmapFromByte(imageBeanList.get(i).getOri()));
                    } else {//有编辑，显示编辑图
                        setBitmap(imageView,UtilBitmap.
                                getBitmapFromByte(imageBeanList.get(i).getEdited()));
                    }
                    photoViewList.add(imageView);
                }

                // The pager needs the adapter before setCurrentItem can select the starting page.
                // The offscreen limit keeps up to three pages on each side attached.
                adapterImageView = new AdapterImageView(context, photoViewList);
                vp_images.setAdapter(adapterImageView);
                vp_images.setOffscreenPageLimit(3);
                vp_images.setCurrentItem(position);

                // The real page count replaces the caller's totalCount before the label is
                // redrawn.
                totalCount = adapterImageView.getCount();
                updatePosition();
                // Listeners are attached only after imageBeanList exists, so toolbar clicks cannot
                // index an unloaded list.
                initListener();
                adapterImageView.notifyDataSetChanged();
            }
        });
    }
    /**
     * The scale type changes only when both the bitmap and the view have a non-zero size. A view
     * that is not laid out yet, such as the new ones in initSqlData, reports width and height 0,
     * so its scale type is left as it is.
     */
    private void setBitmap(PhotoView imageView, Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        if (bitmap != null) {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();

            int drawableWidth = imageView.getWidth();
            int drawableHeight = imageView.getHeight();

            if (bmpWidth != 0 && bmpHeight != 0 && drawableWidth != 0 && drawableHeight != 0) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    //控件初始化
    private void initView() {
        rl_head_Part = findViewById(R.id.part_of_head);
        ll_back = findViewById(R.id.images_pre_back);
        tv_pageP = findViewById(R.id.tv_pageP);
        vp_images = findViewById(R.id.vp_images);

        rl_bottom_part = findViewById(R.id.part_of_bottom);
        rl_cutImage = findViewById(R.id.part_of_cut_image);
        rl_reTake = findViewById(R.id.part_of_re_take);
        rl_share = findViewById(R.id.part_of_share_images);
        rl_savePic = findViewById(R.id.part_of_save_images);
        rl_delete = findViewById(R.id.part_of_images_delete);
    }

    //控件监听
    private void initListener() {
        ll_back.setOnClickListener(this);
        rl_cutImage.setOnClickListener(this);
        rl_reTake.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_savePic.setOnClickListener(this);
        rl_delete.setOnClickListener(this);

        //点击隐藏、显示控件
        adapterImageView.setOnItemClickListener(new AdapterImageView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Showing: the status-bar placeholder and the bars both start their slide about
                // 100 ms later, because setStatusBarVisible posts with the same delay.
                if (isHideBar) {
                    isHideBar = false;
                    setStatusBarVisible(true);
                    rl_head_Part.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rl_head_Part == null) {
                                return;
                            }

                            // 执行显示Top和Bottom的动画，那么就需要将它从负的偏移位置，移动到原点
                            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(rl_head_Part, "translationY", rl_head_Part.getTranslationY(), 0).setDuration(300);
                            topAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    if (rl_head_Part != null) {
                                        rl_head_Part.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            topAnimator.start();

                            // The bottom bar returns from its positive (downward) offset to 0; it
                            // is never set GONE.
                            ObjectAnimator.ofFloat(rl_bottom_part, "translationY", rl_bottom_part.getTranslationY(), 0).setDuration(300).start();
                        }
                    }, 100);
                } else {
                    // Hiding: the header moves up by its own height and the bottom bar down by its
                    // own height, both over 300 ms.
                    isHideBar = true;
                    // 执行隐藏Top和Bottom的动画，那么就需要将它从原点，移动到负的偏移位置
                    ObjectAnimator topAnimator = ObjectAnimator.ofFloat(rl_head_Part, "translationY", 0, -rl_head_Part.getHeight()).setDuration(300);
                    topAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The header becomes GONE, and the status bar is hidden 5 ms later,
                            // only after the header has finished sliding out.
                            super.onAnimationEnd(animation);
                            if (rl_head_Part != null) {
                                rl_head_Part.setVisibility(View.GONE);

                                rl_head_Part.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setStatusBarVisible(false);
                                    }
                                }, 5);
                            }
                        }
                    });
                    topAnimator.start();
                    ObjectAnimator.ofFloat(rl_bottom_part, "translationY", 0, rl_bottom_part.getHeight()).setDuration(300).start();
                }
            }
        });

        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every toolbar action reads currentP, so it must follow the selected page.
                currentP = position;
                updatePosition();

                // Only the pages attached to the pager are visited, within the offscreen limit.
                // Each one zoomed beyond its minimum scale is animated back, with the top-left
                // corner as focus. The cast needs every pager child to be a PhotoView.
                int count = vp_images.getChildCount();
                for (int i = 0; i < count; i++) {
                    PhotoView photoView = (PhotoView) vp_images.getChildAt(i);
                    if (photoView != null) {
                        PhotoViewAttacher attacher = photoView.getAttacher();
                        float minimumScale = attacher.getMinimumScale();
                        if (attacher.getScale() != minimumScale) {
                            attacher.setScale(minimumScale,0,0,true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.images_pre_back:
                noNullBack();
                break;

            // Opens the editor for the current row by name. onNewIntent reloads the page when an
            // intent with scan_crop and IMAGE_NAME arrives.
            case R.id.part_of_cut_image:
                Intent intent = new Intent(this, ActivityScanCopy.class);
                intent.putExtra("FILE_EXCEL_KEY", file);
                intent.putExtra("IMAGE_NAME", imageBeanList.get(currentP).getName());
                startActivity(intent);
                break;
            // The scan screen starts only from the permission callback after the grant, so
            // currentP and the row id are read at that moment, not at click time.
            case R.id.part_of_re_take:
                UtilsPermission.PermissionCallBack permissionCallBack = new UtilsPermission.PermissionCallBack() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(ActivityImages.this, ActivityFileScan.class);
                        intent.putExtra("retake_folderName", file);
                        intent.putExtra("retake_primary_key", imageBeanList.get(currentP).getId());
                        intent.putExtra("is_single_retake", true);
                        intent.putExtra("retake_type", "images");
                        intent.putExtra("retake_outPutClass", outputClass);
                        startActivity(intent);
                    }
                };
                UtilsPermission.applyFgPermission(this,permission,permissionCallBack);
                break;
            // The hint is reset to one selected page because setSingleSelectPics selects the
            // current page, and the strip scrolls to it.
            case R.id.part_of_share_images:
                if (shareDialog == null) {
                    initShareDialog();
                }
                text = String.format(getResources().getString(R.string.dialog_image_hint_text), "1");
                tv_share_hint.setText(text);
                adapterShareView.setSingleSelectPics(imageBeanList, currentP);
                adapterShareView.notifyDataSetChanged();
                rv_dialog.scrollToPosition(currentP);
                shareDialog.show();
                break;
            case R.id.part_of_save_images:
                saveImage();
                break;
            case R.id.part_of_images_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * The dialog is built on first use; later calls show the same instance, including after onStop
     * has finished it.
     */
    private void showDeleteDialog(){
        if (enquireDialog == null){
            initDialog();
            Log.w("showDeleteDialog","init");
        }
        enquireDialog.show();
    }
    /**
     * Left button hides the dialog; right button deletes the current page, then hides the dialog.
     */
    private void initDialog(){
        enquireDialog = new UtilTwoStyleDialog(this);
        enquireDialog.create(getResources().getString(R.string.dialog_editor_delete_text),
                "取消","确定");
        enquireDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                enquireDialog.hide();
            }

            @Override
            public void rightBtn() {
                deleteImg();
                enquireDialog.hide();
            }
        });
    }
    //生命周期
    @Override
    protected void onStop() {
        super.onStop();
        // Only the delete dialog is finished here; the share dialog lives until onDestroy.
        if (enquireDialog != null){
            enquireDialog.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before the activity is gone stops the dialog window from being leaked.
        if (shareDialog != null){
            shareDialog.dismiss();
        }
    }
    //删除单张图片
    private void deleteImg() {
        // Unlike the load, these database writes run on the main thread. The folder's time is set
        // to now and its state flag to false.
        ImageBean imageBean = imageBeanList.get(currentP);
        demoDatabase.imageDao().deleteImage(imageBean);
        demoDatabase.fileDao().updateTime(file, new Date());
        demoDatabase.fileDao().updateState(file, false);

        // Both lists lose the same index to stay aligned. currentP is unchanged, so it now points
        // at the page that followed.
        photoViewList.remove(currentP);
        imageBeanList.remove(currentP);
        // The pages left are renumbered from 0 with no gap, in ascending order whatever the view's
        // order, as the batch delete does.
        for (int i = 0, c = imageBeanList.size(); i < c; i++) {
            // Worked case with c = 3: ascending gives sits 0,1,2, while descending, whose list
            // starts at the highest sit, gives sits 2,1,0.
            imageBeanList.get(i).setSit(currentState == 0 ? i : c - 1 - i);
            demoDatabase.imageDao().updateSit(file, imageBeanList.get(i).getName(), imageBeanList.get(i).getSit());
        }

        // All pages are detached before the adapter is notified, and the count check below reads
        // the adapter after that notify.
        vp_images.removeAllViews();
        adapterImageView.notifyDataSetChanged();
        if (adapterImageView.getCount() > 0) {
            updatePosition();
        } else {//文件夹下图片全部删除
            // Removing the last page deletes the folder row, closes the detail screen through its
            // static thisFinish, then closes this screen.
            demoDatabase.fileDao().deleteFile(file);
            //关闭该父页面
            ActivityDetail.thisFinish();
            finish();
        }
    }

    //更新页码
    private void updatePosition() {
        // Descending folders count down. For example, with 5 pages and currentP 0, ascending shows
        // "1/5" and descending shows "5/5".
        totalCount = adapterImageView.getCount();
        if (currentState == 0) {
            tv_pageP.setText((currentP + 1) + "/" + totalCount);
        } else {
            tv_pageP.setText((totalCount - currentP) + "/" + totalCount);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to this existing instance carry one of two returns: a retake
        // (retake_single_back with new_img_name) or a crop (scan_crop with IMAGE_NAME). Both
        // checks run independently.
        final boolean isBackFromRetake = intent.getBooleanExtra("retake_single_back", false);
        final String imgName = intent.getStringExtra("new_img_name");

        if (isBackFromRetake && imgName != null) {
            updateImg(imgName);
        }

        final boolean isBackFromScan = intent.getBooleanExtra("scan_crop", false);
        // This local shadows the folder field, which is why updateImg writes this.file.
        final String file = intent.getStringExtra("IMAGE_NAME");

        if (isBackFromScan && file != null) {
            updateImg(file);
        }
    }

    //从数据库重新读取当前图片并刷新显示
    private void updateImg(String imgName) {
        // An out-of-range index returns quietly before any database access.
        if (currentP < 0 || currentP >= imageBeanList.size()) return;

        // A retaken page's new row comes back with sit 0; it keeps the place of the page it replaced.
        demoDatabase.imageDao().updateSit(this.file, imgName, imageBeanList.get(currentP).getSit());
        // Read on the main thread after the sit update, so the row already carries the old page's
        // position. It replaces the list entry so later actions use the new row's id and name.
        ImageBean imageBean = demoDatabase.imageDao().findImageSingle(this.file, imgName);
        if (imageBean.getEdited() != null) {
            photoViewList.get(currentP).setImageBitmap(UtilBitmap.getBitmapFromByte(imageBean.getEdited()));
        } else {
            photoViewList.get(currentP).setImageBitmap(UtilBitmap.getBitmapFromByte(imageBean.getOri()));
        }

        imageBeanList.set(currentP,imageBean);
    }

    //系统返回键
    @Override
    public void onBackPressed() {
        // The system back key and the header back button both go through noNullBack, which only
        // finishes.
        noNullBack();
    }

    //返回操作
    private void noNullBack() {
        finish();
    }

    //保存单一图片
    private void saveImage() {
        // Decodes the edited bytes when present, else the original, then takes a mutable ARGB_8888
        // copy.
        ImageBean imageBean = imageBeanList.get(currentP);
        Bitmap bitmap;
        if (imageBean.getEdited() != null) {
            bitmap = UtilBitmap.getBitmapFromByte(imageBean.getEdited());
        } else {
            bitmap = UtilBitmap.getBitmapFromByte(imageBean.getOri());
        }

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The name is the row's file name plus its sit, for example "Doc" at sit 2 gives
        // "Doc_2.jpeg", so saving the same page twice reuses one name.
        String name = imageBean.getFileName() + "_" + imageBean.getSit() + "" + ".jpeg";

        // Non-VIP saves get the text watermark, sized to the bitmap, with the same settings as the
        // share paths.
        int is_save = getSaveType();
        if (is_save == noVIP) {
            float size = UtilsMakeWaterMark.getPgToSize(30);
            int alpha = UtilsMakeWaterMark.getPgToAlpha(40);
            int color = UtilsMakeWaterMark.getFlagToColor(0);
            Drawable waterMarkDrawable = UtilsMakeWaterMark.getWaterMark(this, "示例应用", color,
                    size, alpha, bitmap.getWidth(), bitmap.getHeight());
            Bitmap waterMark = UtilBitmap.DrawableToBitmap(waterMarkDrawable).copy(Bitmap.Config.ARGB_8888, true);
            bitmap = UtilBitmap.imageWaterMark(bitmap, waterMark);
        }

        boolean saveFlag;
        // When the row stores pixel dimensions, the output is scaled to them, with the stored pair
        // swapped for landscape bitmaps. For example, stored width 1000 and height 2000 with a
        // 1500x1200 bitmap gives a 2000x1000 file.
        if (imageBean.getHeightPixel() > 0 && imageBean.getWidthPixel() > 0) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                saveFlag = UtilBitmap.saveMyBitmap(name,
                        Bitmap.createScaledBitmap(bitmap, imageBean.getHeightPixel(), imageBean.getWidthPixel(), false));
            } else {
                saveFlag = UtilBitmap.saveMyBitmap(name,
                        Bitmap.createScaledBitmap(bitmap, imageBean.getWidthPixel(), imageBean.getHeightPixel(), false));
            }

        } else {
            // Without stored dimensions, the decoded size is kept.
            saveFlag = UtilBitmap.saveMyBitmap(name, bitmap);
        }

        if (saveFlag) {
            UtilsSystem.notifyRefreshGallery(this, filePath + name);
            Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    //判断是否是VIP会员，是VIP返回0，不是VIP返回1
    private int getSaveType() {
        // Trial status "1" counts as VIP, and so does a logged-in user whose permissions equal
        // "1"; everyone else gets noVIP. getOntrial and, once logged in, getPermissions must not
        // be null, because equals is called on them. The share tasks also call this from the
        // worker thread.
        String OnTrialType = ProServiceInfo.getInstance().getOntrial();
        if (OnTrialType.equals("1")) {//试用期
            return IsVIP;
        }

        if (BeanUserInfo.getInstance().getU_id() != null){
            String userVipType = BeanUserInfo.getInstance().getPermissions();
            if (userVipType.equals("1")) {//VIP
                return IsVIP;
            }
        }else {
            return noVIP;
        }

        return noVIP;
    }

    //初始化分享对话框
    private void initShareDialog() {
        // initShareView must run before initShareClick, because the click setup uses the views it
        // finds.
        shareDialog = new AlertDialog.Builder(context).create();
        View contentView = getLayoutInflater().inflate(R.layout.dialog_folder_share, null);
        shareDialog.setView(contentView, 0, 0, 0, 0);
        initShareView(contentView);
        initShareClick();

        Window window = shareDialog.getWindow();
        // A transparent background, zero decor padding, bottom gravity and full width make the
        // dialog a full-width panel at the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View mView = window.getDecorView();
        mView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框垂直状态
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框水平状态
        window.setAttributes(lp);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
    }

    //初始化分享布局
    private void initShareView(View contentView) {
        // Finds the dialog's views and wires the selection callback. initShareClick later sets the
        // close listener again.
        tv_share_hint = contentView.findViewById(R.id.tv_share_hint);
        ll_close_dialog = contentView.findViewById(R.id.ll_close_dialog);
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.hide();
            }
        });

        rv_dialog = contentView.findViewById(R.id.rv_dialog);
        rv_dialog.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapterShareView = new AdapterShareView(context, false);
        // A selection count of 0 shows the no-selection hint and greys out and disables the three
        // share buttons; any other count shows that number and enables them.
        adapterShareView.setShareImageSelect(new AdapterShareView.ShareImageSelect() {
            @Override
            public void imageSelect(int selectCount) {
                if (selectCount == 0) {
                    text = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text = String.format(getResources().getString(R.string.dialog_image_hint_text), "" + selectCount);
                    shareRelativeState(true);
                }
                tv_share_hint.setText(text);
            }
        });
        rv_dialog.setAdapter(adapterShareView);

        linearSpacingItemDecoration = new LinearSpacingItemDecoration(context,true,true,
                R.dimen.indicatorDialogLeftSize,R.dimen.indicatorDialogRightSize);
        rv_dialog.addItemDecoration(linearSpacingItemDecoration);

        rl_dialog_share_pdf = contentView.findViewById(R.id.rl_dialog_share_pdf);
        rl_dialog_share_long = contentView.findViewById(R.id.rl_dialog_share_long);
        rl_dialog_share_pic = contentView.findViewById(R.id.rl_dialog_share_pic);

        rl_dialog_share_pdf_bg = contentView.findViewById(R.id.rl_dialog_share_pdf_bg);
        rl_dialog_share_long_bg = contentView.findViewById(R.id.rl_dialog_share_long_bg);
        rl_dialog_share_pic_bg = contentView.findViewById(R.id.rl_dialog_share_pic_bg);
        // Starts enabled, because the dialog opens with the current page selected.
        shareRelativeState(true);
    }
    /**
     * When disabled, the grey overlays show and the buttons stop taking clicks.
     * View.setOnClickListener makes a view clickable again, so a listener set after this call
     * undoes a disabled state.
     */
    private void shareRelativeState(boolean flag) {
        if (flag){
            rl_dialog_share_pdf_bg.setVisibility(View.GONE);
            rl_dialog_share_long_bg.setVisibility(View.GONE);
            rl_dialog_share_pic_bg.setVisibility(View.GONE);
        }else{
            rl_dialog_share_pdf_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_long_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_pic_bg.setVisibility(View.VISIBLE);
        }

        rl_dialog_share_pdf.setClickable(flag);
        rl_dialog_share_long.setClickable(flag);
        rl_dialog_share_pic.setClickable(flag);
    }
    //点击事件
    private void initShareClick() {
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.hide();
            }
        });

        // Asks before making the PDF; the prompt cannot be cancelled by back or by touching
        // outside.
        rl_dialog_share_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UtilTwoStyleDialog sureMakePdf = new UtilTwoStyleDialog(ActivityImages.this);
                sureMakePdf.create("是否进行PDF编辑？","取消","确定");
                sureMakePdf.setCancelable(false);
                sureMakePdf.setCanceledOnTouchOutside(false);
                sureMakePdf.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                    @Override
                    public void leftBtn() {
                        // Left button: hides both dialogs, builds one PDF from the selection on
                        // the worker thread, then opens the system share for
                        // rootPath/<folder>.pdf.
                        sureMakePdf.finish();
                        shareDialog.hide();
                        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                            @Override
                            public Boolean run() {
                                // Each share path calls getSelectPics before reading getEditList,
                                // getOriList or getSelectNumber.
                                adapterShareView.getSelectPics();
                                UtilsMakePDF utilsMakePDF = new UtilsMakePDF(context);
                                utilsMakePDF.makeOnePDF(file,adapterShareView.getEditList(),adapterShareView.getOriList());
                                return true;
                            }

                            @Override
                            public void onMainThread(Boolean result) {
                                UtilBitmap.openSystemSharePdf(context, MyApplication.rootPath+ File.separator+file+".pdf");
                            }
                        });
                    }

                    @Override
                    public void rightBtn() {
                        // Right button: opens the PDF editor with the selected positions, then
                        // closes this screen. OPEN_TAG is a boolean here, unlike the int this
                        // screen reads.
                        adapterShareView.getSelectPics();
                        sureMakePdf.finish();
                        Intent intent = new Intent (context,ActivityEditPdf.class);
                        intent.putExtra("FILE_EXCEL_KEY", file);
                        intent.putExtra("OPEN_TAG", true);
                        intent.putIntegerArrayListExtra("POSITION",adapterShareView.getSelectNumber());
                        startActivity(intent);
                        finish();
                    }
                });
                sureMakePdf.show();
            }
        });

        // Long image: the selected pages are decoded, edited bytes first, then joined by
        // combineImage and saved outside DCIM as <folder>.jpeg.
        rl_dialog_share_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.hide();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        adapterShareView.getSelectPics();
                        // getEditList and getOriList are index-aligned, and a null edited entry
                        // means the original is used.
                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                            if (adapterShareView.getEditList().get(i) == null) {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView
                                        .getOriList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                            } else {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView
                                        .getEditList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }

                        Bitmap bitmaps1 = UtilBitmap.combineImage(bitmaps);

                        int is_save = getSaveType();
                        if (is_save == noVIP) {
                            float size = UtilsMakeWaterMark.getPgToSize(30);
                            int alpha = UtilsMakeWaterMark.getPgToAlpha(40);
                            int color = UtilsMakeWaterMark.getFlagToColor(0);
                            // For non-VIP users, the watermark drawable is requested at the
                            // combined width and twice the combined height.
                            Drawable waterMarkDrawable = UtilsMakeWaterMark.getWaterMark(context, "示例应用",
                                    color, size, alpha, bitmaps1.getWidth(), bitmaps1.getHeight() * 2);
                            Bitmap waterMark = UtilBitmap.DrawableToBitmap(waterMarkDrawable).copy(Bitmap.Config.ARGB_8888, true);
                            bitmaps1 = UtilBitmap.imageWaterMark(bitmaps1, waterMark);

                        }
                        return UtilBitmap.saveNotDCIMBitmap(file + ".jpeg", bitmaps1);
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {
                            // The shared path is rebuilt from rootPath and the folder name,
                            // matching the name passed to saveNotDCIMBitmap.
                            String imgPath = MyApplication.rootPath + "/" + file + ".jpeg";
                            ArrayList<File> bitmaps = new ArrayList<>();
                            bitmaps.add(new File(imgPath));
                            UtilBitmap.systemShareImage(context, bitmaps);
                        } else {
                            Toast.makeText(context, "分享长图失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        rl_dialog_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.hide();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // files is cleared first, so a second share does not resend the previous
                        // run's files.
                        files.clear();
                        adapterShareView.getSelectPics();
                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        boolean is_it;
                        // Each selected page is saved as <folder>_<i>.jpeg, where i is its index
                        // in the selection. The non-VIP branch decodes a mutable copy and
                        // watermarks it; the VIP branch saves the decoded bitmap as it is.
                        if (getSaveType() == noVIP) {
                            float size = UtilsMakeWaterMark.getPgToSize(30);
                            int alpha = UtilsMakeWaterMark.getPgToAlpha(40);
                            int color = UtilsMakeWaterMark.getFlagToColor(0);

                            is_it = false;
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                Bitmap oriBitmap;
                                if (adapterShareView.getEditList().get(i) == null) {
                                    oriBitmap = UtilBitmap.getBitmapFromByte(adapterShareView
                                            .getOriList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                                } else {
                                    oriBitmap = UtilBitmap.getBitmapFromByte(adapterShareView
                                            .getEditList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                                }

                                Drawable waterMarkDrawable = UtilsMakeWaterMark.getWaterMark(context,
                                        "示例应用", color, size, alpha, oriBitmap.getWidth(), oriBitmap.getHeight());
                                Bitmap waterMark = UtilBitmap.DrawableToBitmap(waterMarkDrawable).copy(Bitmap.Config.ARGB_8888, true);
                                bitmaps[i] = UtilBitmap.imageWaterMark(oriBitmap, waterMark);

                                // The first page takes its own save result, and each later one
                                // ANDs with the running value. For example, results true, false,
                                // true give true, false, false.
                                is_it = UtilBitmap.saveNotDCIMBitmap(file + "_" + i + ".jpeg", bitmaps[i]) && (i == 0 || is_it);

                                String imgPath = MyApplication.rootPath + "/" + file + "_" + i + ".jpeg";
                                // This local File shadows the folder name only from here to the
                                // end of the loop body, so the names built above still use the
                                // folder.
                                File file = new File(imgPath);
                                files.add(file);
                            }

                        } else {
                            is_it = false;
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView
                                            .getOriList().get(i));
                                } else {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView
                                            .getEditList().get(i));
                                }

                                is_it = UtilBitmap.saveNotDCIMBitmap(file + "_" + i + ".jpeg", bitmaps[i]) && (i == 0 || is_it);

                                String imgPath = MyApplication.rootPath + "/" + file + "_" + i + ".jpeg";
                                File file = new File(imgPath);
                                files.add(file);
                            }
                        }
                        // True only when every save succeeded. With an empty selection the loop
                        // never runs and the failure toast shows.
                        return is_it;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {
                            UtilBitmap.systemShareImage(context, files);
                        } else {
                            Toast.makeText(context, "分享图片失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    //显示或隐藏状态栏
    private void setStatusBarVisible(boolean show) {
        // Below Jelly Bean nothing changes: the placeholder and the system UI flags are left as
        // they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        if (show) {
            // The placeholder slides back from its offset to 0 after 100 ms and becomes VISIBLE as
            // it starts. The flag change below applies at once.
            ll_viewpage_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first call comes from setRootView before initView. This posted task runs
                    // after onCreate returns, when rl_head_Part is already bound.
                    if (rl_head_Part == null) {
                        return;
                    }

                    // 执行显示状态栏占位的动画，将它从负的偏移位置移动到原点
                    ObjectAnimator topAnimator = ObjectAnimator.ofFloat(ll_viewpage_view, "translationY", ll_viewpage_view.getTranslationY(), 0).setDuration(300);
                    topAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (ll_viewpage_view != null) {
                                ll_viewpage_view.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    topAnimator.start();
                }
            }, 100);

            // LAYOUT_FULLSCREEN alone keeps the content drawn under a visible status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // The placeholder slides up by its own height after 100 ms and is set GONE when the
            // slide ends.
            ll_viewpage_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 执行隐藏状态栏占位的动画，将它从原点移动到负的偏移位置
                    ObjectAnimator topAnimator = ObjectAnimator.ofFloat(ll_viewpage_view, "translationY", 0, -ll_viewpage_view.getHeight()).setDuration(300);
                    topAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (ll_viewpage_view != null) {
                                ll_viewpage_view.setVisibility(View.GONE);
                            }
                        }
                    });
                    topAnimator.start();
                }
            }, 100);
            // Adding FULLSCREEN hides the status bar while the layout still extends under it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

}
