/*
 * Lets the user check and adjust the crop quadrilateral of each image in a folder, one ViewPager
 * page per image, and then writes the results to the database. onCreate loads ImageBean rows from
 * the intent's folder and names, builds one CropImageView per row (seeded with stored corner
 * points when they exist), then wires the pager, its listener and the buttons. currentPosition is
 * shared state: the pager listener, the arrow buttons, rotate, retake and the auto/full toggle all
 * act on that index into both ImageData and copyImageViews. Finishing first checks that every page
 * can be cropped, then a JobExecutor task saves points, rotated originals and cropped bitmaps and
 * opens ActivityCertEditor. A single-image retake comes back through onNewIntent, which swaps in
 * the new image for the current page.
 */
package com.jx.jzscanner.Editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.smartcrop.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityCertCopy extends AppCompatActivity {

    private LinearLayout ll_cert_copy_back,ll_cert_copy_switch,ll_cert_copy_retake,ll_cert_copy_rotate,ll_cert_copy,ll_cert_copy_finish;
    private ViewPager vp_cert_copy;
    private PagerAdapter cert_copy_adapter;
    private ViewPager.OnPageChangeListener cert_copy_PageChangeListener;
    private ImageView cert_copy_left_slip,cert_copy_right_slip,iv_cert_copy;
    private TextView cert_copy_display_count,tv_cert_copy;
    /**
     * Index of the page on screen, used to index both ImageData and copyImageViews, so the two
     * lists must keep the same length and order.
     */
    private int currentPosition = 0;
    /**
     * One view per ImageData entry at the same index; the adapter hands these same instances to
     * the pager, so each page's crop box, mode and rotation live here.
     */
    private final List<CropImageView> copyImageViews = new ArrayList<>();
    /**
     * Source and result of the latest rotation, kept only so onDestroy can recycle them; each
     * rotation overwrites both.
     */
    private Bitmap bitmap = null,rotateBitmap = null;
    /**
     * Set once from ImageData.size() in initViewPage; it is the adapter count and the loop bound
     * for checking and saving.
     */
    private int imgCount = 0;
    private int paddingWidth,paddingHeight;
    private String folderName = null;
    private ArrayList<String> imgName = null;
    private DemoDatabase demoDatabase = null;
    private List<ImageBean> ImageData = new ArrayList<>();
    private Point[] points = null;
    /**
     * Read from the intent with -1 as default and only passed back to the editor unchanged in the
     * non-retake case.
     */
    private int index;
    /**
     * Set by onNewIntent; makes both the back button and finishing return the retake result to the
     * editor.
     */
    private boolean singleRetakeCallBack = false;
    private ArrayList<String> crop_new_imgName = new ArrayList<>();
    /**
     * Scan setting for automatic edge detection; the default mode for pages that have no stored
     * corner points.
     */
    private boolean isAutoCrop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_copy);
        // Read before any view is built because initViewPage and updateImg apply this padding to
        // every CropImageView.
        paddingWidth = getResources().getDimensionPixelSize(R.dimen.copyWidthPadding);
        paddingHeight = getResources().getDimensionPixelSize(R.dimen.copyHeightPadding);
        initActivity();
        setStateBar();
        initData();
        initViewPage();
        initOnclick();
        upDataCropUI();
    }

    /**
     * Makes the status bar translucent and sizes the placeholder view to the status bar height so
     * the layout starts below it.
     */
    private void setStateBar() {
        //沉浸式状态栏
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_cert_copy_view);
        ViewGroup.LayoutParams vTop = view.getLayoutParams();
        vTop.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(vTop);
    }

    /**
     * The button shows the mode a tap will switch to: a page in auto mode offers "全部" (whole
     * image), any other page offers "自动".
     */
    private void upDataCropUI() {
        if (copyImageViews.get(currentPosition).isIs_auto_crop()){
            iv_cert_copy.setBackgroundResource(R.drawable.copy_all_icon);
            tv_cert_copy.setText("全部");
        }else {
            iv_cert_copy.setBackgroundResource(R.drawable.crop_auto_icon);
            tv_cert_copy.setText("自动");
        }
    }

    /**
     * With more than one name, all images of the folder are loaded and only the count of names
     * matters; with one name, only that row is loaded. Without folder or names, ImageData stays
     * empty.
     */
    private void initData() {
        Intent intent = getIntent();
        folderName = intent.getStringExtra("FILE_EXCEL_KEY");
        imgName = intent.getStringArrayListExtra("IMAGE_NAME");
        index = intent.getIntExtra("cert_crop_index",-1);
        demoDatabase = DemoDatabase.getDatabase(this);
        isAutoCrop = demoDatabase.scanSetDao().findImageCutEdge();
        if (folderName != null && imgName != null){
            if (imgName.size() > 1){
                ImageData = demoDatabase.imageDao().findImageList(folderName);
            }else {
                ImageData.add(demoDatabase.imageDao().findImageSingle(folderName,imgName.get(0)));
            }
        }
    }

    private void initOnclick() {
        // After a retake, the editor is reopened with the new image names before this screen
        // closes; otherwise it just closes.
        ll_cert_copy_back.setOnClickListener(view -> {
            if (singleRetakeCallBack){//通过重拍回调到这里，返回裁边结果页
                Intent intent = new Intent(ActivityCertCopy.this,ActivityCertEditor.class);
                intent.putExtra("retakeCallBack",true);
                intent.putStringArrayListExtra("retake_crop_newName",crop_new_imgName);
                startActivity(intent);
            }
            finish();
        });
        ll_cert_copy_finish.setOnClickListener(view -> {//批量裁边，执行update命令
            startCrop();
        });
        // Sends the current image's primary key so the scan screen can replace that row; its
        // answer arrives in onNewIntent.
        ll_cert_copy_retake.setOnClickListener(view -> {//重拍，跳转到拍摄界面
            Intent intent = new Intent(ActivityCertCopy.this, ActivityFileScan.class);
            intent.putExtra("retake_folderName", folderName);
            intent.putExtra("retake_primary_key",ImageData.get(currentPosition).getId());
            intent.putExtra("is_single_retake",true);
            intent.putExtra("retake_type","cert");
            startActivity(intent);
        });
        // Flips the current page between auto and whole-image mode, reshapes its crop box to
        // match, then refreshes the label.
        ll_cert_copy.setOnClickListener(view -> {
            if (copyImageViews.get(currentPosition).isIs_auto_crop()){//从自动裁边切换到全图裁边
                copyImageViews.get(currentPosition).setIs_auto_crop(false);
                copyImageViews.get(currentPosition).setFullImgCrop();
            }else {//从全图裁边切换到自动裁边
                copyImageViews.get(currentPosition).setIs_auto_crop(true);
                copyImageViews.get(currentPosition).setAutoImgCrop();
            }
            upDataCropUI();
        });
        ll_cert_copy_rotate.setOnClickListener(view -> {
            rotateImg(-90);
        });
        // The arrows change currentPosition first; onPageSelected then sets the same value again.
        // The bounds checks keep it within 0 to imgCount - 1.
        cert_copy_left_slip.setOnClickListener(view -> {
            if (currentPosition - 1 >= 0) {
                vp_cert_copy.setCurrentItem(--currentPosition, true);
            }
        });
        cert_copy_right_slip.setOnClickListener(view -> {
            if (currentPosition + 1 < imgCount) {
                vp_cert_copy.setCurrentItem(++currentPosition, true);

            }
        });
    }

    /**
     * checkALLCrop gives the first page that cannot be cropped or -1; the toast shows it 1-based,
     * so index 2 reads "第3张".
     */
    private void startCrop() {
        if (ImageData != null){
            int i;
            if ((i = checkALLCrop()) == -1){
                // run does all database writes, then onMainThread opens the editor with the
                // result.
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // Pages are saved in pager order, and ImageData supplies each row's name
                        // at the same index as its view.
                        for (int j = 0; j < imgCount; j++) {
                            CropImageView cropImageView = copyImageViews.get(j);
                            Point[] point = cropImageView.getCropPoints();
                            String s = ImageData.get(j).getName();
                            // Corners are stored only when the view returns exactly four points;
                            // otherwise the row keeps its old ones.
                            if (point.length == 4){
                                demoDatabase.imageDao().updatePoints(folderName,s,point[0].x,point[0].y,point[1].x, point[1].y
                                        ,point[2].x,point[2].y,point[3].x,point[3].y);
                            }
                            // A rotated view's bitmap replaces the stored original, so the saved
                            // points and the original share one orientation.
                            if (cropImageView.isRotate()){//旋转过，需要修改原图
                                demoDatabase.imageDao().updateOriImg(folderName,s,UtilBitmap.getByteFromBitmap(cropImageView.getBitmap()));
                            }
                            // Cleared for every page, so the next initViewPage trusts the stored
                            // points again.
                            demoDatabase.imageDao().updateIsRotate(folderName,s,false);
                            demoDatabase.imageDao().updateEdited(folderName,s,UtilBitmap.getByteFromBitmap(cropImageView.crop()));
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean aBoolean) {
                        Intent intent = new Intent(ActivityCertCopy.this,ActivityCertEditor.class);
                        // A retake sends the refreshed name list; the normal case sends the
                        // original names and index back with the scan_crop flag.
                        if (singleRetakeCallBack){//通过重拍回调到的，需要传新图片的名字回去
                            intent.putExtra("retakeCallBack",true);
                            intent.putStringArrayListExtra("retake_crop_newName",crop_new_imgName);
                        }else {//复制的场景
                            intent.putExtra("scan_crop",true);
                            intent.putExtra("cert_crop_index",index);
                            intent.putStringArrayListExtra("IMAGE_NAME",imgName);
                        }
                        startActivity(intent);
                        ActivityCertCopy.this.finish();
                    }
                });
            }else {
                UtilsToast utilsToast = new UtilsToast(this, "第" + (i+1) +"张图片无法裁剪");
                utilsToast.show(1, Gravity.CENTER);
            }
        }
    }

    /**
     * Returns the index of the first page whose view fails canRightCrop, or -1 when all pass or
     * there are no pages.
     */
    private int checkALLCrop(){
        for (int i = 0; i < imgCount; i++) {
            CropImageView cropImageView = copyImageViews.get(i);
            if (!cropImageView.canRightCrop()){
                return i;
            }
        }
        return -1;
    }

    /**
     * Rotates the current page's bitmap by the given degrees, reloads it without points, marks the
     * view rotated and reapplies the page's mode so its crop box follows that mode.
     */
    private void rotateImg(int i) {
        if (currentPosition >= 0 && currentPosition < copyImageViews.size()){
            CropImageView cropImageView = copyImageViews.get(currentPosition);
            bitmap = cropImageView.getBitmap();
            Matrix matrix = new Matrix();
            matrix.setRotate(i);
            // The rotation matrix swaps the output size for a quarter turn: an 800 by 600 bitmap
            // becomes 600 by 800.
            rotateBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,false);
            cropImageView.setImageToCrop(rotateBitmap,null);
            cropImageView.setRotate(true);
            if (copyImageViews.get(currentPosition).isIs_auto_crop()){
                cropImageView.setAutoImgCrop();
            }else {
                cropImageView.setFullImgCrop();
            }
        }
    }

    private void initActivity() {
        ll_cert_copy_back = findViewById(R.id.ll_cert_copy_back);
        vp_cert_copy = findViewById(R.id.vp_cert_copy);
        ll_cert_copy_switch = findViewById(R.id.ll_cert_copy_switch);
        ll_cert_copy_retake = findViewById(R.id.ll_cert_copy_retake);
        ll_cert_copy_rotate = findViewById(R.id.ll_cert_copy_rotate);
        ll_cert_copy = findViewById(R.id.ll_cert_copy);
        ll_cert_copy_finish = findViewById(R.id.ll_cert_copy_finish);
        cert_copy_left_slip = findViewById(R.id.cert_copy_left_slip);
        cert_copy_right_slip = findViewById(R.id.cert_copy_right_slip);
        cert_copy_display_count = findViewById(R.id.cert_copy_display_count);
        iv_cert_copy = findViewById(R.id.iv_cert_copy);
        tv_cert_copy = findViewById(R.id.tv_cert_copy);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        singleRetakeCallBack = intent.getBooleanExtra("retake_single_back",false);
        String newImgName = intent.getStringExtra("new_img_name");
        // Only a retake with a new image name changes anything; the name list is then rebuilt from
        // every ImageData row in page order, including the replaced one.
        if (singleRetakeCallBack && newImgName != null){
            crop_new_imgName.clear();
            updateImg(newImgName);
            for (int i = 0; i < ImageData.size(); i++) {
                crop_new_imgName.add(ImageData.get(i).getName());
            }
        }
    }

    /**
     * Loads the new row by name, puts it at currentPosition, and builds a fresh view carrying over
     * the old page's auto or whole mode.
     */
    private void updateImg(String newImgName) {
        if (currentPosition >= 0 && currentPosition < ImageData.size()){
            ImageBean imageBean = demoDatabase.imageDao().findImageSingle(folderName,newImgName);
            ImageData.set(currentPosition,imageBean);
            CropImageView cropImageView = new CropImageView(this);
            cropImageView.setPadding(paddingWidth,paddingHeight,paddingWidth,paddingHeight);
            cropImageView.setAutoScanEnable(isAutoCrop);
            cropImageView.setIs_auto_crop(copyImageViews.get(currentPosition).isIs_auto_crop());
            cropImageView.setImageBitmap(UtilBitmap.getBitmapFromByte(imageBean.getOri()));
            //更新UI
            if (copyImageViews.get(currentPosition).isIs_auto_crop()){
                cropImageView.setAutoImgCrop();
            }else {
                cropImageView.setFullImgCrop();
            }
            copyImageViews.set(currentPosition,cropImageView);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop its pages
            // and instantiate them again, so the new view appears.
            cert_copy_adapter.notifyDataSetChanged();
        }
    }

    private void initViewPage() {
        if (ImageData != null) {
            imgCount = ImageData.size();
            for (int i = 0; i < imgCount; i++) {
                CropImageView cropImageView = new CropImageView(getApplicationContext());
                cropImageView.setPadding(paddingWidth,paddingHeight,paddingWidth,paddingHeight);
                cropImageView.setAutoScanEnable(isAutoCrop);
                cropImageView.setIs_auto_crop(isAutoCrop);
                //判断是否自动裁切过，赋值不同数据
                int edit_start_top_x = ImageData.get(i).getLeft_top_x();
                int edit_start_top_y = ImageData.get(i).getLeft_top_y();
                int edit_start_right_x = ImageData.get(i).getRight_top_x();
                int edit_start_right_y = ImageData.get(i).getRight_top_y();
                int edit_start_rb_x = ImageData.get(i).getRight_bottom_x();
                int edit_start_rb_y = ImageData.get(i).getRight_bottom_y();
                // Equal top-left and top-right corners mean the row was never cropped: both at
                // (5,5) loads with no points, while (12,30) and (580,28) seed the box.
                if (edit_start_top_x != edit_start_right_x || edit_start_top_y != edit_start_right_y){//左上角与右上角不重合，说明自动裁切过
                    // A row flagged as rotated is loaded without its stored points.
                    if (ImageData.get(i).isRotate()){//自动裁切过但是旋转过，导致没有裁切框
                        cropImageView.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()),null);
                    }else {
                        points = null;
                        // A new array for each row, since the view receives it and the next row
                        // must not overwrite it.
                        points = new Point[4];
                        points[0] = new Point(edit_start_top_x,edit_start_top_y);//左上角
                        points[1] = new Point(edit_start_right_x, edit_start_right_y);//右上角
                        points[2] = new Point(edit_start_rb_x, edit_start_rb_y);//右下角
                        points[3] = new Point(ImageData.get(i).getLeft_bottom_x(),ImageData.get(i).getLeft_bottom_y());//左下角
                        cropImageView.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()),points);
                        // A page seeded from stored corners starts in auto mode whatever the scan
                        // setting says.
                        cropImageView.setIs_auto_crop(true);
                    }
                }else {//实际上为图片，未裁切过
                    cropImageView.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()),null);
                }
                copyImageViews.add(cropImageView);
            }
            // The arrows and counter show only with more than one image; the counter starts at
            // "1/n" because onPageSelected does not fire for the first page.
            if (imgCount != 1){
                ll_cert_copy_switch.setVisibility(View.VISIBLE);
                cert_copy_display_count.setText("1/" + imgCount);
            }else {
                ll_cert_copy_switch.setVisibility(View.GONE);
            }
            initPageAdapter();
            vp_cert_copy.setAdapter(cert_copy_adapter);
            initEvent();
            // Keeps two pages on each side of the current one instantiated.
            vp_cert_copy.setOffscreenPageLimit(2);
            vp_cert_copy.addOnPageChangeListener(cert_copy_PageChangeListener);
        }
    }

    private void initEvent() {
        cert_copy_PageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int index) {
                Log.w("editorViewPage", "onPageSelected=" + index);
                currentPosition = index;
                String indexCount = (index + 1) + "/" + imgCount ;
                upDataCropUI();
                if (index == 0) {
                    cert_copy_display_count.setText(indexCount);
                    cert_copy_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    cert_copy_left_slip.setBackgroundResource(R.drawable.editor_left_dis);
                } else if (index == imgCount - 1) {
                    cert_copy_display_count.setText(indexCount);
                    cert_copy_right_slip.setBackgroundResource(R.drawable.editor_right_dis);
                    cert_copy_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                } else {
                    cert_copy_display_count.setText(indexCount);
                    cert_copy_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    cert_copy_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
    }

    private void initPageAdapter() {
        // Does not create views: it attaches the prebuilt views from copyImageViews, so crop state
        // survives paging.
        cert_copy_adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imgCount;
            }
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Log.w("editorViewPage", "destroyItem" + position);
                // The view is only removed from the pager; copyImageViews still holds it for later
                // reuse and saving.
                container.removeView((View) object);
            }
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Log.w("editorViewPage", "instantiateItem" + position);
                container.addView(copyImageViews.get(position));
                return copyImageViews.get(position);
            }
            @Override
            public int getItemPosition(@NonNull Object object) {
                Log.w("editorViewPage", "getItemPosition");
                // Forces every page to be rebuilt on notifyDataSetChanged, which updateImg relies
                // on to show a replaced view.
                return POSITION_NONE;
            }
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
    }

    /**
     * Recycles only the latest rotation source and result.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAGCertCopy", "onDestroy");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (rotateBitmap != null && !rotateBitmap.isRecycled()){
            rotateBitmap.recycle();
            rotateBitmap = null;
        }
    }

}
