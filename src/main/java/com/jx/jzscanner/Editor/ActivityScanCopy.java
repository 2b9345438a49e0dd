/*
 * Lets the user adjust the crop quadrilateral of one or more scanned images loaded from the local
 * database, then saves the corners, any rotated original and the cropped result back. onCreate
 * binds the views, reads the folder and optional image name from the intent, builds one
 * CropImageView per image record and shows them in a ViewPager. currentPosition is the shared page
 * index that the pager listener, arrow buttons, rotate buttons and the auto/full toggle all read
 * or write. On finish every page is checked first, then a background job writes each image and the
 * main-thread callback opens the next screen.
 */
package com.jx.jzscanner.Editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.FolderImages.ActivityImages;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.smartcrop.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityScanCopy extends AppCompatActivity {

    private ViewPager copy_viewPager;
    private LinearLayout ll_copy_left_rotate;
    private LinearLayout ll_copy_right_rotate;
    private LinearLayout ll_copy_back;
    private LinearLayout ll_copy_finish;
    /**
     * Index of the page being edited; starts from the "CropPosition" extra and is kept in step by
     * both the page listener and the arrow buttons.
     */
    private int currentPosition = 0;
    private Bitmap bitmap;
    private Bitmap rotateBitmap;

    private ViewPager.OnPageChangeListener copy_PageChangeListener;
    final List<CropImageView> copyImageViews = new ArrayList<>();
    private PagerAdapter copy_adapter;

    private LinearLayout ll_copy_switch_page;
    private ImageView copy_image_left_slip;
    private ImageView copy_image_right_slip;
    private TextView copy_image_display_count;

    /**
     * One record per page, in the same order as copyImageViews, so index i in both lists refers to
     * the same image; the save loop relies on this.
     */
    List<ImageBean> ImageData = new ArrayList<>();
    int imgCount;
    DemoDatabase demoDatabase;
    private LinearLayout ll_scan_copy;
    private JobExecutor jobExecutor = JobExecutor.getInstance();
    /**
     * Scratch array for the stored corners; initViewPage allocates a new one per image, so each
     * CropImageView keeps its own array.
     */
    private Point[] points = null;
    String folderName = null;
    private TextView tv_scan_copy;
    private ImageView iv_scan_copy;
    /**
     * Replaced in getFromEditorData by the saved edge-cut scan setting; it seeds the initial crop
     * mode of every page.
     */
    private boolean isAutoCrop = true;
    /**
     * When non-null the screen works on that single image and returns to ActivityImages; when null
     * it loads the whole folder and returns to ActivityScanEditor.
     */
    String imageName = null;
    AlertDialog dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_copy);
        // Order matters: views must be bound before anything touches them, the data must be loaded
        // before the pager is built, and upDataCropUI reads the page views created by
        // initViewPage.
        initActivity();
        setStateBar();
        getFromEditorData();
        initViewPage();
        initOnclick();
        upDataCropUI();
    }

    private void setStateBar() {
        // The status bar is made translucent, so the spacer view is sized to its height to keep
        // the content from sitting under it.
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_scan_copy_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(layoutParams);
    }

    private void upDataCropUI() {
        // The button shows the mode a tap would switch to: an auto-cropped page offers "全部" (full
        // image), otherwise it offers "自动".
        if (copyImageViews.get(currentPosition).isIs_auto_crop()) {
            iv_scan_copy.setBackgroundResource(R.drawable.copy_all_icon);
            tv_scan_copy.setText("全部");
        } else {
            iv_scan_copy.setBackgroundResource(R.drawable.crop_auto_icon);
            tv_scan_copy.setText("自动");
        }
    }

    private void getFromEditorData() {
        Intent receivedIntent = this.getIntent();
        folderName = receivedIntent.getStringExtra("FILE_EXCEL_KEY");
        currentPosition = receivedIntent.getIntExtra("CropPosition", 0);
        imageName = receivedIntent.getStringExtra("IMAGE_NAME");
        demoDatabase = DemoDatabase.getDatabase(this);
        // Read before the pages are created, because initViewPage applies it to each
        // CropImageView.
        isAutoCrop = demoDatabase.scanSetDao().findImageCutEdge();
        // With no folder, ImageData stays empty and initViewPage returns before building any page.
        if (folderName != null) {
            if (imageName != null) {
                // Single-image mode: the list holds just this one record.
                ImageData.add(demoDatabase.imageDao().findImageSingle(folderName, imageName));
            } else {
                // Whole-folder mode replaces the list with every record of the folder.
                ImageData = demoDatabase.imageDao().findImageList(folderName);
            }

        }
    }

    private void initViewPage() {

        // Covers a null result from the folder query as well as an empty folder.
        if (ImageData == null || ImageData.size() == 0) {
            return;
        }
        imgCount = ImageData.size();
        int widthPadding = this.getResources().getDimensionPixelSize(R.dimen.copyWidthPadding);
        int heightPadding = this.getResources().getDimensionPixelSize(R.dimen.copyHeightPadding);
        for (int i = 0; i < imgCount; i++) {
            CropImageView cropImageView = new CropImageView(getApplicationContext());
            cropImageView.setPadding(widthPadding, heightPadding, widthPadding, heightPadding);
            // Every page starts in the mode taken from the scan setting; pages with stored corners
            // are switched to auto mode below.
            cropImageView.setAutoScanEnable(isAutoCrop);
            cropImageView.setIs_auto_crop(isAutoCrop);
            int x1 = ImageData.get(i).getLeft_top_x();

            int y1 = ImageData.get(i).getLeft_top_y();

            int x2 = ImageData.get(i).getRight_top_x();

            int y2 = ImageData.get(i).getRight_top_y();
            // Equal left-top and right-top corners are treated as "no stored crop", so the image
            // is handed over without points; e.g. a record with all corners at 0,0 takes this
            // branch.
            if (x1 == x2 && y1 == y2) {
                cropImageView.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()), null);
            } else {
                points = null;
                points = new Point[4];
                points[0] = new Point(x1, y1);
                points[1] = new Point(x2, y2);
                // Corners go in clockwise order from the left-top: left-top, right-top,
                // right-bottom, left-bottom, the same order the save loop writes back.
                points[2] = new Point(ImageData.get(i).getRight_bottom_x(), ImageData.get(i).getRight_bottom_y());
                points[3] = new Point(ImageData.get(i).getLeft_bottom_x(), ImageData.get(i).getLeft_bottom_y());
                cropImageView.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()), points);
                cropImageView.setIs_auto_crop(true);
            }
            copyImageViews.add(cropImageView);
        }

        if (imgCount == 1) {
            ll_copy_switch_page.setVisibility(View.INVISIBLE);
        } else {
            ll_copy_switch_page.setVisibility(View.VISIBLE);
            // Example: opening at position 2 with 5 images shows "3/5". The text is set here
            // because the page listener is only attached after setCurrentItem, so that first
            // selection does not reach onPageSelected.
            copy_image_display_count.setText(currentPosition + 1 + "/" + imgCount);
        }

        initPageAdapter();
        copy_viewPager.setAdapter(copy_adapter);
        copy_viewPager.setCurrentItem(currentPosition);
        initEvent();
        // Keeps up to three pages on each side attached, so nearby CropImageViews stay in the
        // pager instead of being removed and added again.
        copy_viewPager.setOffscreenPageLimit(3);
        copy_viewPager.addOnPageChangeListener(copy_PageChangeListener);
    }

    private void initEvent() {
        copy_PageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.w("editorViewPage", "onPageSelected=" + position);
                // Shared with the rotate and toggle handlers, which act on whichever page is
                // showing.
                currentPosition = position;
                String textCount = position + 1 + "/" + imgCount;
                upDataCropUI();
                // The first page greys out the left arrow and the last page greys out the right
                // one; in between both stay active.
                if (position == 0) {
                    copy_image_display_count.setText(textCount);
                    copy_image_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    copy_image_left_slip.setBackgroundResource(R.drawable.editor_left_dis);
                } else if (position == imgCount - 1) {
                    copy_image_display_count.setText(textCount);
                    copy_image_right_slip.setBackgroundResource(R.drawable.editor_right_dis);
                    copy_image_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                } else {
                    copy_image_display_count.setText(textCount);
                    copy_image_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    copy_image_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void initPageAdapter() {
        copy_adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imgCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                return view == obj;
            }

            @Override
            public int getItemPosition(Object object) {
                Log.w("editorViewPage", "getItemPosition");
                // Applies to every item, so a data-set change makes the pager rebuild every page.
                return POSITION_NONE;  /*POSITION_NONE 才可以 notifyDataSetChanged 有效刷新*/
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Log.w("editorViewPage", "destroyItem" + position);
                // Only detaches the view; the CropImageView stays in copyImageViews with its crop
                // state and is re-added on the next instantiateItem.
                container.removeView((View) object);

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Log.w("editorViewPage", "instantiateItem" + position);
                // The prebuilt view is also the key object, which is why isViewFromObject can
                // compare by identity.
                container.addView(copyImageViews.get(position));
                return copyImageViews.get(position);
            }
        };
    }

    private void initOnclick() {

        copy_image_right_slip.setOnClickListener(view -> {
            // Bounds check keeps the index in 0..imgCount-1; the pager animates to the new page
            // and onPageSelected then refreshes the counter and arrows.
            if ((currentPosition + 1) < imgCount) {
                currentPosition += 1;
                copy_viewPager.setCurrentItem(currentPosition, true);
            }
        });

        copy_image_left_slip.setOnClickListener(view -> {
            if ((currentPosition - 1) >= 0) {
                currentPosition -= 1;
                copy_viewPager.setCurrentItem(currentPosition, true);
            }
        });

        ll_copy_left_rotate.setOnClickListener(view -> {
            // Negative degrees turn the image to the left, positive to the right, by a quarter
            // turn.
            rotateImg(-90);
        });
        ll_copy_right_rotate.setOnClickListener(view -> {
            rotateImg(90);
        });

        ll_copy_back.setOnClickListener(view -> {
            finish();
        });

        ll_copy_finish.setOnClickListener(view -> {
            if (ImageData == null || ImageData.size() == 0) return;
            // Returns -1 when every page can be cropped, otherwise the index of the first page
            // that cannot.
            int notCorrectPicture = checkALLCrop();
            if (notCorrectPicture == -1) {
                // Shown before the job starts and dismissed in onMainThread, so the user cannot
                // edit pages while they are being written.
                loadDialog();
                jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        for (int i = 0; i < imgCount; i++) {
                            CropImageView cropImageView = copyImageViews.get(i);
                            Point[] point = cropImageView.getCropPoints();
                            String oriImgName = ImageData.get(i).getName();
                            // Corners are saved only when the view returns all four of them.
                            if (point.length == 4) {
                                demoDatabase.imageDao().updatePoints(folderName, oriImgName,
                                        point[0].x, point[0].y,
                                        point[1].x, point[1].y,
                                        point[2].x, point[2].y,
                                        point[3].x, point[3].y);
                            }

                            // A rotated bitmap replaces the stored original, so the saved corners
                            // refer to the same orientation as the image they are stored with.
                            if (cropImageView.isRotate()) {
                                demoDatabase.imageDao().updateOriImg(folderName, oriImgName,
                                        UtilBitmap.getByteFromBitmap(cropImageView.getBitmap()));
                            }

                            // Cleared for every image after saving, whether or not it was rotated
                            // here.
                            demoDatabase.imageDao().updateIsRotate(folderName, oriImgName, false);
                            // The cropped bitmap is stored as the edited image of the record.
                            demoDatabase.imageDao().updateEdited(folderName, oriImgName,
                                    UtilBitmap.getByteFromBitmap(cropImageView.crop()));
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (dialogLoading != null) dialogLoading.dismiss();
                        Intent intent = new Intent();
                        if (imageName != null) {
                            intent.setClass(ActivityScanCopy.this, ActivityImages.class);
                            intent.putExtra("IMAGE_NAME", imageName);
                        } else {
                            intent.setClass(ActivityScanCopy.this, ActivityScanEditor.class);
                        }
                        // Sent to either target so it can tell that it was opened from this crop
                        // screen.
                        intent.putExtra("scan_crop", true);
                        startActivity(intent);
                        ActivityScanCopy.this.finish();
                    }
                });
            } else {
                // The index is 0-based, so a failure at index 1 is reported as picture "第2张".
                new UtilsToast(this, "第" + (notCorrectPicture + 1) + "张图片无法裁剪")
                        .show(Toast.LENGTH_LONG, Gravity.CENTER);
            }
        });

        ll_scan_copy.setOnClickListener(view -> {
            // Toggles only the current page: auto mode switches to a full-image crop and full mode
            // to an automatic one; the button is then refreshed.
            if (copyImageViews.get(currentPosition).isIs_auto_crop()) {
                copyImageViews.get(currentPosition).setIs_auto_crop(false);
                copyImageViews.get(currentPosition).setFullImgCrop();
            } else {
                copyImageViews.get(currentPosition).setIs_auto_crop(true);
                copyImageViews.get(currentPosition).setAutoImgCrop();
            }
            upDataCropUI();
        });
    }

    private void loadDialog() {
        dialogLoading = new AlertDialog.Builder(this).create();
        View view = this.getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        // A transparent window background lets only the inflated loading layout show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);//选择对话框出现的位置 这里选择的是居中
        lp.x = 0;
        lp.y = 0;
        // Example: on a 1080 px wide screen, 1080 / 1.28 = 843.75, truncated to 843 px.
        lp.width = (int) (this.getResources().getDisplayMetrics().widthPixels / 1.28); //定义宽度
        window.setAttributes(lp);  //使设置生效
        dialogLoading.setCancelable(false);  //设置是否可以被取消，false 不可以。true 可以。默认为true
        dialogLoading.setCanceledOnTouchOutside(false);  //设置触摸屏幕或者点击屏幕，进行对话框取消的设置，false 不取消。true 取消
    }

    /**
     * Stops at the first page whose crop cannot be applied, so only that one is reported even if
     * later pages also fail.
     */
    private int checkALLCrop() {
        for (int i = 0; i < imgCount; i++) {
            CropImageView cropImageView = copyImageViews.get(i);
            if (!cropImageView.canRightCrop()) return i;
        }
        return -1;
    }

    private void rotateImg(int rotateValue) {
        // Guard keeps the index within the built views, including the case where no pages were
        // created.
        if (currentPosition >= 0 && currentPosition < copyImageViews.size()) {
            CropImageView cropImageView = copyImageViews.get(currentPosition);
            // Marks the page so the save loop writes its rotated bitmap back as the new original.
            cropImageView.setRotate(true);
            bitmap = cropImageView.getBitmap();
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateValue);
            // The matrix rotation swaps width and height for a quarter turn, e.g. 3000x4000
            // becomes 4000x3000; filtering is off.
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, false);

            // Earlier corners no longer fit the turned image, so it is set again without points
            // and the crop is rebuilt below in the page's current mode.
            cropImageView.setImageToCrop(rotateBitmap, null);
            if (copyImageViews.get(currentPosition).isIs_auto_crop()) {
                cropImageView.setAutoImgCrop();
            } else {
                cropImageView.setFullImgCrop();
            }
        }

    }

    /**
     * Must run first in onCreate; every other setup step uses these views.
     */
    private void initActivity() {
        ll_copy_switch_page = (LinearLayout) findViewById(R.id.ll_copy_switch_page);
        copy_image_left_slip = (ImageView) findViewById(R.id.copy_image_left_slip);
        copy_image_right_slip = (ImageView) findViewById(R.id.copy_image_right_slip);
        copy_image_display_count = (TextView) findViewById(R.id.copy_image_display_count);
        copy_viewPager = (ViewPager) findViewById(R.id.vp_copy_image);
        ll_copy_left_rotate = (LinearLayout) findViewById(R.id.ll_copy_left_rotate);
        ll_copy_right_rotate = (LinearLayout) findViewById(R.id.ll_copy_right_rotate);
        ll_scan_copy = (LinearLayout) findViewById(R.id.ll_scan_copy);
        ll_copy_back = (LinearLayout) findViewById(R.id.ll_copy_back);
        ll_copy_finish = (LinearLayout) findViewById(R.id.ll_copy_finish);
        tv_scan_copy = (TextView) findViewById(R.id.tv_scan_copy);
        iv_scan_copy = (ImageView) findViewById(R.id.iv_scan_copy);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAGScanCopy", "onDestroy");
        // Dismissed here so the dialog window does not stay attached after the activity is gone.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
        // Frees the last source and rotated bitmaps kept by rotateImg; isRecycled stops a second
        // recycle.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        if (rotateBitmap != null && !rotateBitmap.isRecycled()) {
            rotateBitmap.recycle();
            rotateBitmap = null;
        }
    }
}
