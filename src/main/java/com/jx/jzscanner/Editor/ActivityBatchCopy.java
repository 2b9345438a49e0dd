/*
 * Lets the user adjust the crop corners of a batch of stored images and then saves the results.
 * onCreate binds the views, sizes the status-bar spacer, loads the image records named in the
 * launching intent, builds one CropImageView per record, and then wires the buttons. The views
 * live in copyImageViews, and a ViewPager adapter adds and removes those same instances, so each
 * page keeps its edited corners across swipes. On finish, every view must pass a crop check. A job
 * then writes the corners, the filtered and unfiltered crops, and a cleared rotate flag for each
 * image, and the activity closes from onMainThread.
 */
package com.jx.jzscanner.Editor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.Filter.BWFilter;
import com.jx.jzscanner.Editor.Filter.BrightFilter;
import com.jx.jzscanner.Editor.Filter.ColourFilter;
import com.jx.jzscanner.Editor.Filter.Filter;
import com.jx.jzscanner.Editor.Filter.GrayFilter;
import com.jx.jzscanner.Editor.Filter.ReShadowsFilter;
import com.jx.jzscanner.Editor.Filter.SharpenFilter;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.smartcrop.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityBatchCopy extends AppCompatActivity {

    /**
     * One crop view per ImageData entry, at the same index; the adapter, the crop check and the
     * commit loop all rely on this alignment.
     */
    final List<CropImageView> copyImageViews=new ArrayList<>();
    List<ImageBean> ImageData= new ArrayList<>();
    DemoDatabase demoDatabase;

    private ViewPager vp_batch_crop_image;
    private LinearLayout ll_batch_crop_switch_page;
    private ImageView batch_crop_left_slip;
    private ImageView batch_crop_right_slip;
    private LinearLayout ll_batch_crop_back;
    private TextView tv_batch_crop_finish;
    private TextView batch_crop_display_count;
    private ViewPager.OnPageChangeListener copy_PageChangeListener;
    private PagerAdapter copy_adapter;

    /**
     * Overwritten from the scan settings in getFromData and passed to every crop view as its
     * auto-scan flag.
     */
    private boolean isAutoCrop=true;
    /**
     * Index of the shown page, updated by the page listener and used for the first counter text.
     */
    private int currentPosition =0;
    /**
     * Set to ImageData's size in initViewPage; it stays 0 when nothing loaded, so the loops and
     * the adapter count are empty.
     */
    int imgCount;
    String folderName=null;

    private List<String> imgNames=null;
    /**
     * Rebuilt as a new array for each image, so no two views are given the same Point array.
     */
    private Point[] points=null;
    AlertDialog dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before any other step touches them, and ImageData
        // must be filled before initViewPage builds pages from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_copy);
        initActivity();
        setStateBar();
        getFromData();
        initViewPage();
        initOnclick();
    }

    /**
     * Makes the status bar translucent and stretches the spacer view to the status bar height, so
     * the layout content starts below it.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_batch_copy_view);
        ViewGroup.LayoutParams vl = view.getLayoutParams();
        vl.height=UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(vl);
    }

    private void getFromData() {
        Intent intent = getIntent();
        folderName = intent.getStringExtra("FILE_EXCEL_KEY");
        imgNames = intent.getStringArrayListExtra("IMAGE_NAME");
        demoDatabase =DemoDatabase.getDatabase(this);
        isAutoCrop = demoDatabase.scanSetDao().findImageCutEdge();
        // If either intent extra is missing, ImageData stays empty and initViewPage returns early;
        // the lookups run here, inside onCreate.
        if (folderName!=null && imgNames !=null){
            for (int i = 0; i< imgNames.size(); i++) {
                ImageData.add(demoDatabase.imageDao().findImageSingle(folderName,imgNames.get(i)));
            }
        }
    }

    private void initOnclick() {
        //返回键
        ll_batch_crop_back.setOnClickListener(v -> ActivityBatchCopy.this.finish());

        //提交裁剪
        tv_batch_crop_finish.setOnClickListener(v -> {
            // Nothing to commit when no records were loaded.
            if (ImageData!=null && ImageData.size()!=0){
                // Every view is checked before anything is written, so one bad image stops the
                // whole batch instead of leaving a partial save.
                int checkALLCrop = checkALLCrop();
                if (checkALLCrop==-1){
                    //可以裁切则提交
                    //loading
                    loadDialog();
                    // run holds all database writes and returns true; onMainThread closes the
                    // loading dialog and the activity.
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            for (int i = 0; i < imgCount; i++) {
                                CropImageView img = copyImageViews.get(i);
                                Point[] cropPoints = img.getCropPoints();
                                String name = ImageData.get(i).getName();
                                // Corners are stored only when the view reports exactly four
                                // points; otherwise the earlier stored corners stay.
                                if (cropPoints.length==4){
                                    demoDatabase.imageDao().updatePoints(folderName,name,
                                            cropPoints[0].x,cropPoints[0].y,
                                            cropPoints[1].x,cropPoints[1].y,
                                            cropPoints[2].x,cropPoints[2].y,
                                            cropPoints[3].x,cropPoints[3].y);
                                }
                                // The edited image gets the filtered crop, while the copy image
                                // below always gets the plain crop; for example, style 1 maps to
                                // no filter, so both receive the same bytes.
                                Filter filter = getFilter(ImageData.get(i).getFilterStyle());
                                Bitmap cropImage = img.crop();
                                if (filter!=null)
                                    demoDatabase.imageDao().updateEdited(folderName,name, UtilBitmap.getByteFromBitmap(filter.process(cropImage)));
                                else
                                    demoDatabase.imageDao().updateEdited(folderName,name, UtilBitmap.getByteFromBitmap(cropImage));

                                demoDatabase.imageDao().updateCopyImg(folderName,name, UtilBitmap.getByteFromBitmap(cropImage));
                                // Clearing the flag lets the next initViewPage use these saved
                                // corners instead of passing null points.
                                demoDatabase.imageDao().updateIsRotate(folderName,name,false);
                            }
                            return true;
                        }

                        @Override
                        public void onMainThread(Boolean result) {
                            if (dialogLoading!=null)
                                dialogLoading.dismiss();
                            finish();
                        }
                    });
                }else {
                    // Converts the 0-based index to the 1-based number in the message, e.g. index
                    // 2 reports the third image.
                    UtilsToast utilsToast = new UtilsToast(ActivityBatchCopy.this, "第"+(checkALLCrop+1)+"张图片无法裁剪");
                    utilsToast.show(Toast.LENGTH_LONG,Gravity.CENTER);
                }
            }
        });
    }

    /**
     * 根据滤镜类型返回对应的滤镜，无对应滤镜时返回null
     * @param filterStyle 滤镜类型
     */
    final Filter getFilter(int filterStyle) {
        // Style 1 and any unlisted value fall through to null, which the caller treats as no
        // filter.
        switch (filterStyle){
            case 0:
                //柔和去阴
                return new ReShadowsFilter();
            case 2:
                //增亮
                return new BrightFilter();
            case 3:
                //锐化
                return new SharpenFilter();
            case 4:
                //灰色
                return new GrayFilter();
            case 5:
                //黑白
                return new BWFilter();
            case 6:
                //彩色
                return new ColourFilter();
        }
        return null;
    }

    /**
     * 检查图片是否可裁剪，返回第一张不可裁剪图片的位置，全部可裁剪时返回-1
     */
    private int checkALLCrop() {
        // Returns at the first failure, e.g. if view 0 passes and view 1 fails, the result is 1
        // and later views are not checked.
        for (int i = 0; i < imgCount; i++) {
            CropImageView img = copyImageViews.get(i);
            if (!img.canRightCrop()){
                return i;
            }
        }
        return -1;
    }

    private void initViewPage() {

        // With no records, imgCount stays 0 and no adapter or page listener is attached.
        if (ImageData.size()==0)
            return;

        imgCount = ImageData.size();
        Resources resources = getResources();
        int width_padding = resources.getDimensionPixelSize(R.dimen.copyWidthPadding);
        int height_padding = resources.getDimensionPixelSize(R.dimen.copyHeightPadding);
        for (int i=0;i<imgCount;i++){
            CropImageView img = new CropImageView(getApplicationContext());
            img.setPadding(width_padding,height_padding,width_padding,height_padding);
            img.setAutoScanEnable(isAutoCrop);

            int x1 = ImageData.get(i).getLeft_top_x();
            int y1 = ImageData.get(i).getLeft_top_y();
            int x2 = ImageData.get(i).getRight_top_x();
            int y2 = ImageData.get(i).getRight_top_y();

            // Equal top-left and top-right corners, e.g. both at (0,0), are treated as having no
            // stored corners; rotated images also skip stored corners, and null points are passed
            // instead.
            if ((x1==x2 && y1==y2) || ImageData.get(i).isRotate()){
                img.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()),null);
            }else {
                points=null;
                // Corners go in clockwise order from top-left, the same order the commit loop
                // reads back as indexes 0 to 3.
                points = new Point[4];
                points[0]=new Point(x1,y1);
                points[1]=new Point(x2,y2);
                points[2]=new Point(ImageData.get(i).getRight_bottom_x(), ImageData.get(i).getRight_bottom_y());
                points[3]=new Point(ImageData.get(i).getLeft_bottom_x(), ImageData.get(i).getLeft_bottom_y());

                img.setImageToCrop(UtilBitmap.getBitmapFromByte(ImageData.get(i).getOri()),points);
            }

            copyImageViews.add(img);
        }


        //如果只有一张图片，则不显示切换页面的状态
        if (imgCount==1)
            ll_batch_crop_switch_page.setVisibility(View.GONE);
        else {
            ll_batch_crop_switch_page.setVisibility(View.VISIBLE);
            batch_crop_display_count.setText((currentPosition +1)+"/"+imgCount);
        }

        // The adapter must exist before setAdapter below, and the listener before
        // addOnPageChangeListener.
        initPageAdapter();

        //设置viewpage
        vp_batch_crop_image.setAdapter(copy_adapter);
        vp_batch_crop_image.setCurrentItem(currentPosition);

        initEvent();
        // Keeps up to two pages on each side attached; the views themselves are kept in
        // copyImageViews regardless.
        vp_batch_crop_image.setOffscreenPageLimit(2);//设置预加载
        vp_batch_crop_image.addOnPageChangeListener(copy_PageChangeListener);
    }

    private void initEvent() {
        copy_PageChangeListener= new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.w("editorViewPage","onPageSelected="+position);
                // The counter shows position+1 of imgCount; the first page disables the left
                // arrow, the last page disables the right one, and middle pages enable both.
                currentPosition =position;
                String showFlag=(position+1)+"/"+imgCount;
                if (position==0){
                    batch_crop_display_count.setText(showFlag);
                    batch_crop_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    batch_crop_left_slip.setBackgroundResource(R.drawable.editor_left_dis);
                }else if (position==imgCount-1){
                    batch_crop_display_count.setText(showFlag);
                    batch_crop_right_slip.setBackgroundResource(R.drawable.editor_right_dis);
                    batch_crop_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                }else {
                    batch_crop_display_count.setText(showFlag);
                    batch_crop_right_slip.setBackgroundResource(R.drawable.editor_right_nor);
                    batch_crop_left_slip.setBackgroundResource(R.drawable.editor_left_nor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void initPageAdapter() {
        // Hands out the prebuilt views instead of creating pages, so each page keeps its state.
        copy_adapter=new PagerAdapter() {
            @Override
            public int getCount() {
                return imgCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view==o;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                Log.w("editorViewPage","getItemPosition");
                // POSITION_NONE makes ViewPager drop and re-instantiate every page whenever the
                // data set is reported changed.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Log.w("editorViewPage","destroyItem"+position);
                // The view is only detached from the container; it stays in copyImageViews with
                // its corners, so adding it again later works.
                container.removeView((View)object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Log.w("editorViewPage","instantiateItem"+position);
                // The same instance is added and returned as the page key, which matches the
                // identity test in isViewFromObject.
                container.addView(copyImageViews.get(position));
                return copyImageViews.get(position);
            }
        };
    }

    private void initActivity() {
        vp_batch_crop_image = (ViewPager) findViewById(R.id.vp_batch_crop_image);
        ll_batch_crop_switch_page = (LinearLayout) findViewById(R.id.ll_batch_crop_switch_page);
        batch_crop_left_slip = (ImageView) findViewById(R.id.batch_crop_left_slip);
        batch_crop_right_slip = (ImageView) findViewById(R.id.batch_crop_right_slip);
        batch_crop_display_count = (TextView) findViewById(R.id.batch_crop_display_count);

        ll_batch_crop_back = (LinearLayout) findViewById(R.id.ll_batch_crop_back);
        tv_batch_crop_finish = (TextView) findViewById(R.id.tv_batch_crop_finish);
    }

    /**
     * Builds a blocking loading dialog; window attributes are set after show, and cancelling is
     * disabled so the dialog cannot be dismissed while the save job runs.
     */
    private void loadDialog() {
        AlertDialog.Builder builder = new  AlertDialog.Builder(this);
        dialogLoading = builder.create();
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // The width is the screen width divided by 1.28, e.g. 1080 px becomes 843 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28);
        lp.width = width;
        window.setAttributes(lp);
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }
}
