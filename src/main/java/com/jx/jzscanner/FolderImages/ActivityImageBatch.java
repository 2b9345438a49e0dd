/*
 * Shows one folder's images in a two-column grid, where the user selects pages, can drag them into
 * a new order, and applies batch actions to the selection: rotating, filtering, cropping, copying,
 * moving, making a puzzle, sharing or deleting. Database reads and writes, rotation and share-file
 * saving run in DemoDatabase.jobExecutor tasks, with the UI follow-up in onMainThread. Filters are
 * applied on the main thread inside the filter strip's callback. Edits live on the ImageBean
 * objects held by the adapter until saveSetEditor writes them. Reordering is stored as each
 * image's position ("sit") through saveDataSit or saveSitInOtherWay, and a descending view is
 * reversed first so that positions are always written in ascending order.
 */
package com.jx.jzscanner.FolderImages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterDetailImage;
import com.jx.jzscanner.Adapter.AdapterFilter;
import com.jx.jzscanner.Adapter.AdapterShareView;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFilter;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityBatchCopy;
import com.jx.jzscanner.Editor.Filter.BWFilter;
import com.jx.jzscanner.Editor.Filter.BrightFilter;
import com.jx.jzscanner.Editor.Filter.ColourFilter;
import com.jx.jzscanner.Editor.Filter.Filter;
import com.jx.jzscanner.Editor.Filter.GrayFilter;
import com.jx.jzscanner.Editor.Filter.ReShadowsFilter;
import com.jx.jzscanner.Editor.Filter.SharpenFilter;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.GridSpacingItemDecoration;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilShareBehavior;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 长按功能的详情页面
 */
public class ActivityImageBatch extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActivityImageBatch";

    /**
     * Folder key taken from the FILE_EXCEL_KEY extra. Every DAO call uses it, and it is also the
     * base name of the PDF and JPEG files written when sharing.
     */
    private String fileName;
    //从文件详情页面按排位过来的数据状态 0 1
    private int currentState;
    //是否是从长按界面传过来的数据
    private boolean isLongPress;
    //点击哪个图片过来的
    private int selectP;
    //单独手动排序界面
    private boolean isJustHandMove;

    /**
     * getSaveType returns one of these two codes, and only noVIP leads to a watermark on shared
     * images.
     */
    private final static int IsVIP = 0;
    private final static int noVIP = 1;

    private RelativeLayout rl_backBtn;
    private TextView tv_finish;
    private RecyclerView rv_batch_image;

    private RelativeLayout rl_setLeft;
    private Button btn_batch_image_left;
    private RelativeLayout rl_setRight;
    private Button btn_batch_image_right;
    private RelativeLayout rl_setCrop;
    private Button btn_batch_image_cut;
    private RelativeLayout rl_setFilter;
    private Button btn_batch_image_filter;

    /**
     * Holds the rotate, crop and filter buttons. It is hidden in hand-sort mode and while the
     * filter strip is open.
     */
    private Group groupEdit;

    private RelativeLayout rl_copy; //复制按钮
    private Button btn_batch_image_copy;
    private RelativeLayout rl_move; //移动按钮
    private Button btn_batch_image_move;
    private RelativeLayout rl_share; //分享按钮
    private Button btn_batch_image_share;
    private RelativeLayout rl_puzzle;//拼图按钮
    private Button btn_batch_image_puzzle;
    private RelativeLayout rl_delete;  //删除按钮
    private Button btn_batch_image_delete;

    /**
     * Holds the copy, move, share, puzzle and delete buttons, and is hidden in the same cases as
     * groupEdit.
     */
    private Group groupWork;
    /**
     * Shown while saveSetEditor, deleteImages or saveDataSit run their background work, and hidden
     * again in their onMainThread callbacks.
     */
    private ProgressBar progressBar;

    /**
     * Set on the worker thread when deleteImages leaves the folder empty, then read in
     * onMainThread to decide whether ActivityDetail must close too.
     */
    private boolean isDeleteAll = false;
    /**
     * Replaced by the query result in initSqlData and then handed to the adapter. saveSetEditor
     * iterates this field, while the rotate, filter, delete and order paths read
     * adapterDetailImage.getList().
     */
    private List<ImageBean> list = new ArrayList<>();
    private AdapterDetailImage adapterDetailImage;
    private Context context;

    private GridLayoutManager gridLayoutManager;
    private ItemTouchHelper itemTouchHelper;
    private DemoDatabase demoDatabase;

    //批量进入滤镜
    private LinearLayout ll_batch_filter_root;
    private LinearLayout ll_batch_filter_close;
    private RecyclerView rc_batch_filter;
    private Button btn_batch_filter_yes;
    /**
     * Created on the first opening of the filter strip and reused on later openings, so the
     * strip's layout manager and adapter are set up only once.
     */
    private AdapterFilter adapterFilter = null;

    /**
     * Scratch bitmaps that rotateImages overwrites for each image it rotates. onDestroy recycles
     * whichever bitmaps are still referenced.
     */
    private Bitmap temporaryBitmap = null; //原先的图片资源
    private Bitmap rotateBitmap = null;//旋转过的图片

    //分享
    private AlertDialog shareDialog;
    private View rl_dialog_share_pdf_bg;
    private View rl_dialog_share_long_bg;
    private View rl_dialog_share_pic_bg;
    private RelativeLayout rl_dialog_share_pdf;
    private RelativeLayout rl_dialog_share_long;
    private RelativeLayout rl_dialog_share_pic;
    private LinearLayout ll_close_dialog;
    private TextView tv_share_hint;
    private RecyclerView rv_dialog;
    private LinearSpacingItemDecoration linearSpacingItemDecoration;
    private AdapterShareView adapterShareView;
    /**
     * Hint shown above the share thumbnails. It is rebuilt from the selected count each time the
     * dialog opens and whenever the selection inside the dialog changes.
     */
    private String text;

    //保存排序后的下一步操作
    private static final String MOVE = "MOVE";
    /**
     * These tokens are passed to saveDataSit to choose what happens after the order is saved. A
     * null token means nothing else happens and the activity closes.
     */
    private static final String COPY = "COPY";
    private static final String SHARE = "SHARE";
    private static final String PUZZLE = "PUZZLE";

    //删除
    private UtilTwoStyleDialog deleteDialog;

    /**
     * Filled once by initFilterData. An index into this list is the filterNumber stored in
     * ImageBean.filterStyle, so the order in which filters are added fixes the meaning of stored
     * styles.
     */
    private final List<DisplayFilter> displayFilters = new ArrayList<>();

    // 存储要多张分享的文件
    private ArrayList<File> files = new ArrayList<>();

    // 是否需要反转 (true:需要，false: 正序不需要)
    boolean haveReverse = false;

    /**
     * Intent extras are read before the views and adapter are built. LIST_STATE 0 means ascending
     * order and anything else means descending. OPEN_TAG is the index to preselect when
     * IS_LONG_PRESS is set, and IS_JUST_HAND_SORT limits the screen to reordering. initSqlData
     * runs last because its callback fills the adapter that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_batch);
        // Makes the status bar translucent, and setRootView then reserves that space at the top of
        // the layout.
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        setRootView();
        Intent intent = getIntent();
        this.fileName = intent.getStringExtra("FILE_EXCEL_KEY");
        this.currentState = intent.getIntExtra("LIST_STATE", 0);
        this.isLongPress = intent.getBooleanExtra("IS_LONG_PRESS", false);
        this.selectP = intent.getIntExtra("OPEN_TAG", 0);
        this.isJustHandMove = intent.getBooleanExtra("IS_JUST_HAND_SORT", false);
        initView();
        initListener();
        initData();
        initSqlData();
    }

    /**
     * Sets the top spacer view's height to the status bar height so that content starts below the
     * translucent status bar. This view's layout params must be ConstraintLayout params, or the
     * cast fails.
     */
    private void setRootView() {
        View rootView = findViewById(R.id.ll_image_batch_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(context);
        rootView.setLayoutParams(params);
    }

    private void initView() {
        rl_backBtn = findViewById(R.id.batch_image_processing_back);
        tv_finish = findViewById(R.id.batch_image_processing_finish_btn);
        rv_batch_image = findViewById(R.id.rv_batch_image);

        rl_setLeft = findViewById(R.id.batch_image_left);
        btn_batch_image_left = findViewById(R.id.btn_batch_image_left);

        rl_setRight = findViewById(R.id.batch_image_right);
        btn_batch_image_right = findViewById(R.id.btn_batch_image_right);

        rl_setCrop = findViewById(R.id.batch_image_cut);
        btn_batch_image_cut = findViewById(R.id.btn_batch_image_cut);

        rl_setFilter = findViewById(R.id.batch_image_filter);
        btn_batch_image_filter = findViewById(R.id.btn_batch_image_filter);

        groupEdit = findViewById(R.id.batch_image_edit_part);

        rl_copy = findViewById(R.id.batch_image_copy);
        btn_batch_image_copy = findViewById(R.id.btn_batch_image_copy);

        rl_move = findViewById(R.id.batch_image_move);
        btn_batch_image_move = findViewById(R.id.btn_batch_image_move);

        rl_share = findViewById(R.id.batch_image_share);
        btn_batch_image_share = findViewById(R.id.btn_batch_image_share);

        rl_puzzle = findViewById(R.id.batch_image_puzzle);
        btn_batch_image_puzzle = findViewById(R.id.btn_batch_image_puzzle);

        rl_delete = findViewById(R.id.batch_image_delete);
        btn_batch_image_delete = findViewById(R.id.btn_batch_image_delete);

        groupWork = findViewById(R.id.batch_image_work_part);

        progressBar = findViewById(R.id.batch_image_pb);

        ll_batch_filter_root = findViewById(R.id.ll_batch_filter_root);
        rc_batch_filter = findViewById(R.id.rc_batch_filter);
        ll_batch_filter_close = findViewById(R.id.ll_batch_filter_close);
        btn_batch_filter_yes = findViewById(R.id.btn_batch_filter_yes);
    }

    private void initListener() {
        //通用
        rl_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityImageBatch.this.finish();
            }
        });
        // In hand-sort mode only the order is saved, by saveDataSit(null), which closes the
        // screen. Otherwise saveSetEditor(true) saves the order and any rotated or filtered
        // images, and then closes.
        tv_finish.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             //手动排序事件
                                             if (isJustHandMove) {
                                                 Log.d(TAG, "onClick: 手动排序界面");
                                                 saveDataSit(null);
                                             } else {
                                                 Log.d(TAG, "onClick: not 手动排序");
                                                 saveSetEditor(true);
                                             }
                                         }
                                     }
        );

        //操作按钮
        rl_copy.setOnClickListener(this);
        // Clicks land on the RelativeLayout containers. onClick then reads the inner button's
        // enabled flag to tell whether anything is selected.
        rl_move.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_puzzle.setOnClickListener(this);
        rl_delete.setOnClickListener(this);

        //编辑按钮
        rl_setLeft.setOnClickListener(this);
        rl_setRight.setOnClickListener(this);
        rl_setCrop.setOnClickListener(this);
        rl_setFilter.setOnClickListener(this);

        // Confirming and closing both only hide the strip, because each filter tap has already
        // written its result into the selected beans.
        ll_batch_filter_close.setOnClickListener(this);
        btn_batch_filter_yes.setOnClickListener(this);

    }

    /**
     * On the worker thread, saveSitInOtherWay first stores any reordering, and then each bean
     * flagged as edited is written through addImage. When isFinish is false, the names of the
     * selected beans are also collected. On the main thread, isFinish true simply closes. isFinish
     * false is the crop path: with no selection it shows a toast, otherwise it opens
     * ActivityBatchCopy with the folder key and the collected names and closes. The images list is
     * filled on the worker and read only after run has returned.
     */
    private void saveSetEditor(final boolean isFinish) {
        progressBar.setVisibility(View.VISIBLE);
        final ArrayList<String> images = new ArrayList<>();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                saveSitInOtherWay();
                for (int i = 0; i < list.size(); i++) {
                    // Only beans flagged by rotateImages or by a filter tap are written, so
                    // unmodified images cause no database writes.
                    if (list.get(i).isEditor()) {
                        demoDatabase.imageDao().addImage(list.get(i));
                    }
                    if (!isFinish) {
                        if (list.get(i).isSelect()) {
                            images.add(list.get(i).getName());
                        }
                    }
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                progressBar.setVisibility(View.GONE);
                if (!isFinish) {
                    if (images.size() == 0) {
                        new UtilsToast(ActivityImageBatch.this, "请选择图片").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    } else {
                        Intent intent = new Intent(ActivityImageBatch.this, ActivityBatchCopy.class);
                        intent.putExtra("FILE_EXCEL_KEY", fileName);
                        intent.putStringArrayListExtra("IMAGE_NAME", images);
                        ActivityImageBatch.this.startActivity(intent);
                        finish();
                    }
                } else {
                    ActivityImageBatch.this.finish();
                }
            }
        });
    }

    /**
     * The adapter gets mode 1 in hand-sort mode and -1 otherwise. Its selection listener enables
     * all nine action buttons when at least one image is selected and disables them at zero.
     * Dragging is attached through ItemTouchHelper with ItemImageTouchCallback wrapping the same
     * adapter.
     */
    private void initData() {
        adapterDetailImage = new AdapterDetailImage(context);
        adapterDetailImage.setCurrentState(currentState);
        if (isJustHandMove) {
            adapterDetailImage.setMode(1);
        } else {
            adapterDetailImage.setMode(-1);
        }
        adapterDetailImage.setSelectListener(new AdapterDetailImage.SelectListener() {
            @Override
            public void listenerSelect(int nums) {
                if (nums == 0) {
                    setBtnEnable(false);
                } else {
                    setBtnEnable(true);
                }
            }
        });
        rv_batch_image.setAdapter(adapterDetailImage);
        // Two columns, and the spacing decoration below is given the same span count of 2 so the
        // gaps line up with the grid.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rv_batch_image.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        rv_batch_image.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        itemTouchHelper = new ItemTouchHelper(new ItemImageTouchCallback(adapterDetailImage));
        itemTouchHelper.attachToRecyclerView(rv_batch_image);

        // In hand-sort mode both toolbars are hidden, so only dragging and the finish button
        // remain.
        if (isJustHandMove) {
            groupEdit.setVisibility(View.GONE);
            groupWork.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the folder's images sorted by position, ascending when currentState is 0 and
     * descending otherwise, so the grid matches the order the previous screen showed.
     */
    private void initSqlData() {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                if (currentState == 0) {
                    list = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                } else {
                    list = demoDatabase.imageDao().findImageListSitOrderDESC(fileName);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // selectP indexes the sorted list loaded above, so the caller must pass a position
                // in that same order. It must be in range, or get throws. Setting the count to 1
                // and enabling the buttons makes the long-pressed image immediately usable for
                // batch actions.
                if (isLongPress) {
                    list.get(selectP).setSelect(true);
                    adapterDetailImage.setSelectCount(1);
                    setBtnEnable(true);
                }
                adapterDetailImage.setList(list);
                adapterDetailImage.notifyDataSetChanged();
            }
        });
    }

    //收起设置滤镜的布局
    private void closeFilterLayout() {
        // Reverses openFilterLayout, bringing back both toolbars and the finish button.
        ll_batch_filter_root.setVisibility(View.GONE);
        groupEdit.setVisibility(View.VISIBLE);
        groupWork.setVisibility(View.VISIBLE);
        tv_finish.setVisibility(View.VISIBLE);
    }

    //展开设置滤镜的布局
    private void openFilterLayout() {
        // Hides both toolbars and the finish button while the filter strip is visible.
        groupEdit.setVisibility(View.GONE);
        groupWork.setVisibility(View.GONE);
        tv_finish.setVisibility(View.GONE);
        ll_batch_filter_root.setVisibility(View.VISIBLE);
    }

    /**
     * On the worker thread, the filter previews are built only if the list is still empty, so
     * reopening the strip does not rebuild them. On the main thread, the strip is set up the first
     * time, and the click callback is installed on every opening, replacing the previous one.
     */
    private void initRecycleView() {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                if (displayFilters.size() == 0) {
                    initFilterData();
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                //初始化rc
                if (adapterFilter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityImageBatch.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    linearLayoutManager.scrollToPosition(0);
                    rc_batch_filter.setLayoutManager(linearLayoutManager);
                    rc_batch_filter.setHasFixedSize(true);
                    adapterFilter = new AdapterFilter(displayFilters, false);
                    adapterFilter.setType(false);
                    adapterFilter.setSetNoSelect(true);
                    rc_batch_filter.setAdapter(adapterFilter);
                }
                adapterFilter.setFilterCallback(new AdapterFilter.FilterCallback() {
                    @Override
                    public void onFilterClick(int filterNumber) {
                        List<ImageBean> list = adapterDetailImage.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                // Skips beans already showing this filter, so tapping the same
                                // filter again does no decoding.
                                if (filterNumber != list.get(i).getFilterStyle()) {
                                    Filter filter = displayFilters.get(filterNumber).getFilter();
                                    Bitmap bitmap;
                                    if (filter != null) {
                                        if (list.get(i).getCopyImg() == null) {
                                            bitmap = filter.process(UtilBitmap.getBitmapFromByte(list.get(i).getOri()));
                                        } else {
                                            bitmap = filter.process(UtilBitmap.getBitmapFromByte(list.get(i).getCopyImg()));
                                        }
                                    } else {
                                        if (list.get(i).getCopyImg() == null) {
                                            bitmap = UtilBitmap.getBitmapFromByte(list.get(i).getOri());
                                        } else {
                                            bitmap = UtilBitmap.getBitmapFromByte(list.get(i).getCopyImg());
                                        }
                                    }
                                    // Setting the editor flag here is what makes saveSetEditor
                                    // write this bean back to the database later.
                                    list.get(i).setEdited(UtilBitmap.getByteFromBitmap(bitmap));
                                    list.get(i).setFilterStyle(filterNumber);
                                    list.get(i).setEditor(true);
                                }
                            }
                        }
                        adapterDetailImage.notifyDataSetChanged();
                    }

                    @Override
                    public void onAdjustClick() {

                    }
                });
            }
        });
    }

    /**
     * Runs on the worker thread from initRecycleView. The default icon is scaled to a 55dp square,
     * and each preview is that icon passed through its filter. Resulting indices: 0
     * ReShadowsFilter, 1 no filter, 2 BrightFilter, 3 SharpenFilter, 4 GrayFilter, 5 BWFilter, 6
     * ColourFilter.
     */
    private void initFilterData() {
        int width = UtilsSystem.dp2px(ActivityImageBatch.this, 55.0F);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.default_filter);
        icon = Bitmap.createScaledBitmap(icon, width, width, false);
        DisplayFilter displayFilter1 = new DisplayFilter();
        DisplayFilter displayFilter2 = new DisplayFilter();
        DisplayFilter displayFilter3 = new DisplayFilter();
        DisplayFilter displayFilter4 = new DisplayFilter();
        DisplayFilter displayFilter5 = new DisplayFilter();
        DisplayFilter displayFilter6 = new DisplayFilter();
        DisplayFilter displayFilter7 = new DisplayFilter();
        ReShadowsFilter reShadowsFilter = new ReShadowsFilter();
        Bitmap iconNew = reShadowsFilter.process(icon);
        displayFilter1.setImage(iconNew);
        displayFilter1.setFilterName("去阴影");
        displayFilter1.setFilter(reShadowsFilter);
        displayFilters.add(displayFilter1);
        displayFilter2.setImage(icon);
        displayFilter2.setFilterName("原图");
        // The null filter at index 1 is the case onFilterClick treats as "use the base image
        // unchanged".
        displayFilter2.setFilter(null);
        displayFilters.add(displayFilter2);
        BrightFilter brightFilter = new BrightFilter();
        iconNew = brightFilter.process(icon);
        displayFilter3.setImage(iconNew);
        displayFilter3.setFilterName("增亮");
        displayFilter3.setFilter(brightFilter);
        displayFilters.add(displayFilter3);
        SharpenFilter sharpenFilter = new SharpenFilter();
        iconNew = sharpenFilter.process(icon);
        displayFilter4.setImage(iconNew);
        displayFilter4.setFilterName("增强锐化");
        displayFilter4.setFilter(sharpenFilter);
        displayFilters.add(displayFilter4);

        //灰度滤镜
        GrayFilter grayFilter = new GrayFilter();
        iconNew = grayFilter.process(icon);
        displayFilter5.setImage(iconNew);
        displayFilter5.setFilterName("灰度");
        displayFilter5.setFilter(grayFilter);
        displayFilters.add(displayFilter5);
        //黑白滤镜
        BWFilter bwFilter = new BWFilter();
        iconNew = bwFilter.process(icon);
        displayFilter6.setImage(iconNew);
        displayFilter6.setFilterName("黑白");
        displayFilter6.setFilter(bwFilter);
        displayFilters.add(displayFilter6);
        //彩色滤镜
        ColourFilter colourFilter = new ColourFilter();
        iconNew = colourFilter.process(icon);
        displayFilter7.setImage(iconNew);
        displayFilter7.setFilterName("彩色");
        displayFilter7.setFilter(colourFilter);
        displayFilters.add(displayFilter7);
    }

    @Override
    public void onClick(View v) {
        // Each action first checks its inner button's enabled flag, which setBtnEnable keeps in
        // step with whether any image is selected, and shows a toast when nothing is. Copy, move,
        // share and puzzle all go through saveDataSit so that a pending reorder is stored before
        // the next screen reads positions.
        switch (v.getId()) {
            case R.id.batch_image_left:
                if (btn_batch_image_left.isEnabled()) {
                    // A negative angle rotates counter-clockwise and a positive one clockwise, in
                    // quarter turns.
                    rotateImages(-90);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_right:
                if (btn_batch_image_right.isEnabled()) {
                    rotateImages(90);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_cut:
                if (btn_batch_image_cut.isEnabled()) {
                    // Crop hands over to ActivityBatchCopy only after saveSetEditor has stored the
                    // order and pending edits. That screen receives image names, not the edited
                    // bytes held here.
                    saveSetEditor(false);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_filter:
                if (btn_batch_image_filter.isEnabled()) {
                    openFilterLayout();
                    initRecycleView();
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_copy:
                if (btn_batch_image_copy.isEnabled()) {
                    saveDataSit(COPY);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.batch_image_move:
                if (btn_batch_image_move.isEnabled()) {
                    saveDataSit(MOVE);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_share:
                if (btn_batch_image_share.isEnabled()) {
                    saveDataSit(SHARE);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_puzzle:
                if (btn_batch_image_puzzle.isEnabled()) {
                    saveDataSit(PUZZLE);
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.batch_image_delete:
                if (btn_batch_image_delete.isEnabled()) {
                    // The confirmation dialog is built on the first delete click and reused after
                    // that.
                    if (deleteDialog == null) {
                        initDeleteDialog();
                    }
                    deleteDialog.show();
                } else {
                    Toast.makeText(context, "请选择图片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_batch_filter_yes:
            case R.id.ll_batch_filter_close:
                closeFilterLayout();
                break;
        }
    }

    /**
     * On the worker thread, each selected bean is marked as edited and rotated, and ori is
     * rotated, along with edited and copyImg when they exist. Rotating all three versions by the
     * same Matrix keeps them aligned, because a later filter tap reads copyImg or ori. A quarter
     * turn swaps the dimensions: a 1000x800 bitmap becomes 800x1000. The results are re-encoded to
     * bytes on the bean, and the grid is refreshed on the main thread.
     */
    private void rotateImages(final int angle) {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> list = adapterDetailImage.getList();
                ImageBean bean;
                for (int i = 0; i < list.size(); i++) {
                    bean = list.get(i);
                    if (bean.isSelect()) {
                        bean.setEditor(true);
                        bean.setRotate(true);
                        Matrix m = new Matrix();
                        m.setRotate(angle);
                        temporaryBitmap = UtilBitmap.getBitmapFromByte(bean.getOri());
                        // Passing the matrix to createBitmap produces the rotated copy, and false
                        // turns off bilinear filtering.
                        rotateBitmap = Bitmap.createBitmap(temporaryBitmap, 0, 0, temporaryBitmap.getWidth(), temporaryBitmap.getHeight(), m, false);
                        bean.setOri(UtilBitmap.getByteFromBitmap(rotateBitmap));
                        if (bean.getEdited() != null) {
                            temporaryBitmap = UtilBitmap.getBitmapFromByte(bean.getEdited());
                            rotateBitmap = Bitmap.createBitmap(temporaryBitmap, 0, 0, temporaryBitmap.getWidth(), temporaryBitmap.getHeight(), m, false);
                            bean.setEdited(UtilBitmap.getByteFromBitmap(rotateBitmap));
                        }
                        if (bean.getCopyImg() != null) {
                            temporaryBitmap = UtilBitmap.getBitmapFromByte(bean.getCopyImg());
                            rotateBitmap = Bitmap.createBitmap(temporaryBitmap, 0, 0, temporaryBitmap.getWidth(), temporaryBitmap.getHeight(), m, false);
                            bean.setCopyImg(UtilBitmap.getByteFromBitmap(rotateBitmap));
                        }
                    }

                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                adapterDetailImage.notifyDataSetChanged();
            }

        });
    }

    /**
     * The survivors' positions are renumbered as a contiguous 0..n-1 run, and selected images are
     * deleted. For example, in ascending order A,B,C,D with B selected, B is deleted and A, C and
     * D get positions 0, 1 and 2. The folder is re-queried afterwards: an empty folder has its
     * file record removed and isDeleteAll set, and otherwise the folder's time and state are
     * updated.
     */
    private void deleteImages() {
        progressBar.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Copies the list so that the reverse below does not reorder the adapter's own
                // list.
                List<ImageBean> list = new ArrayList<>(adapterDetailImage.getList());

                // 日期排序里面判断
                if (currentState != 0) {
                    // In descending view the adapter list runs newest first, so a copy of it is
                    // reversed before positions are renumbered. Positions are then written in
                    // ascending order either way.
                    Collections.reverse(list);
                }

                ImageBean bean;
                // Only kept images advance the counter, which closes the gaps left by deleted
                // ones.
                int sit = 0;
                for (int i = 0, c = list.size(); i < c; i++) {
                    bean = list.get(i);
                    if (bean.isSelect()) {
                        demoDatabase.imageDao().deleteImage(bean);
                    } else {
                        demoDatabase.imageDao().updateSit(fileName, bean.getName(), sit);
                        sit++;
                    }
                }
                List<ImageBean> carInfoList = demoDatabase.imageDao().findImageList(fileName);
                if (carInfoList == null || carInfoList.isEmpty()) {
                    demoDatabase.fileDao().deleteFile(fileName);
                    isDeleteAll = true;
                } else {
                    demoDatabase.fileDao().updateTime(fileName, new Date());
                    demoDatabase.fileDao().updateState(fileName, false);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                progressBar.setVisibility(View.GONE);
                // When the whole folder is gone, the detail screen behind this one is closed too,
                // through its static thisFinish.
                if (isDeleteAll) {
                    ActivityDetail.thisFinish();
                }
                finish();
            }
        });
    }

    /**
     * Back closes at once, so reordering and rotate or filter edits that exist only on the
     * in-memory beans are not saved.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only runs when the adapter reports a pending reorder. The displayed order is cloned,
     * reversed when the view is descending, and then each database image gets its index in that
     * list as its new position. For example, a descending view C,B,A dragged to C,A,B is reversed
     * to B,A,C, giving B 0, A 1 and C 2, so the descending view again shows C,A,B. An image in the
     * database but not in the list keeps its old position. The next step is chosen on the main
     * thread.
     */
    private void saveDataSit(final String next_step) {
        progressBar.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                if (adapterDetailImage.isMoveList()) {
                    List<ImageBean> newList = cloneShareList();
                    if (currentState != 0) {
                        Collections.reverse(newList);
                    }
                    List<ImageBean> carInfoList = demoDatabase.imageDao().findImageList(fileName);
                    ImageBean bean;
                    String sql_name = "";
                    int c = carInfoList.size();
                    for (int i = 0; i < c; i++) {
                        bean = carInfoList.get(i);
                        sql_name = bean.getName();
                        // A linear search by name for each database image, so the cost grows with
                        // the square of the folder size.
                        for (int j = 0; j < newList.size(); j++) {
                            bean = newList.get(j);
                            if (bean.getName().equals(sql_name)) {
                                demoDatabase.imageDao().updateSit(fileName, sql_name, j);
                                break;
                            }
                        }
                    }
                    demoDatabase.fileDao().updateTime(fileName, new Date());
                    demoDatabase.fileDao().updateState(fileName, false);
                    // Clearing the flag also changes cloneShareList: from now on it reverses
                    // descending lists itself, which applies to the cloneShareList call in the
                    // SHARE branch below.
                    adapterDetailImage.setMoveList(false);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                progressBar.setVisibility(View.GONE);
                // 手动排序界面没有下一步操作，直接关闭
                if (next_step == null) {
                    finish();
                    return;
                }
                switch (next_step) {
                    // intoMoveActivity's flag is false for move and true for copy.
                    case MOVE:
                        intoMoveActivity(false);
                        break;
                    case COPY:
                        intoMoveActivity(true);
                        break;
                    case SHARE:
                        if (shareDialog == null) {
                            initShareDialog();
                        }
                        text = String.format(getResources().getString(R.string.dialog_image_hint_text), "" + adapterDetailImage.getSelectList().size());
                        tv_share_hint.setText(text);
                        // The share dialog gets clones, so selecting and deselecting inside it
                        // does not touch the grid's beans. The strip scrolls to the grid's first
                        // selected position.
                        adapterShareView.setPartSelectPics(cloneShareList());
                        rv_dialog.scrollToPosition(adapterDetailImage.getFirstSelectPosition());
                        adapterShareView.notifyDataSetChanged();
                        shareDialog.show();
                        break;
                    case PUZZLE:
                        // The puzzle screen gets the folder key and the selected positions, and
                        // reloads the images itself.
                        Intent intent = new Intent(context, ActivityPuzzle.class);
                        intent.putExtra("FILE_EXCEL_KEY", fileName);
                        intent.putIntegerArrayListExtra("OPEN_TAG", adapterDetailImage.getSelectPositionList());
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * The left button only hides the dialog. The right button starts deleteImages and then hides
     * the dialog, while the deletion continues on the worker thread.
     */
    private void initDeleteDialog() {
        deleteDialog = new UtilTwoStyleDialog(this);
        deleteDialog.create(getResources().getString(R.string.dialog_editor_delete_text), "取消", "确定");
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                deleteDialog.hide();
            }

            @Override
            public void rightBtn() {
                deleteImages();
                deleteDialog.hide();
            }
        });
    }

    /**
     * Every exit path, including onBackPressed, passes through here. The delete dialog is released
     * before finishing, and both directions use a fade transition.
     */
    @Override
    public void finish() {
        if (deleteDialog != null) {
            deleteDialog.finish();
        }
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sends a boolean under LIST_STATE, true for copy and false for move, together with the folder
     * key and the selected positions. This screen then closes.
     */
    private void intoMoveActivity(boolean List_State) {
        Intent intent = new Intent(this, ActivityImageMove.class);
        intent.putExtra("LIST_STATE", List_State);
        intent.putExtra("FILE_EXCEL_KEY", fileName);
        intent.putIntegerArrayListExtra("OPEN_TAG", adapterDetailImage.getSelectPositionList());
        startActivity(intent);
        finish();
    }

    /**
     * Recycles the scratch bitmaps left by rotateImages and dismisses the share dialog so that its
     * window is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (temporaryBitmap != null && !temporaryBitmap.isRecycled()) {
            temporaryBitmap.recycle();
            temporaryBitmap = null;
        }
        if (rotateBitmap != null && !rotateBitmap.isRecycled()) {
            rotateBitmap.recycle();
            rotateBitmap = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        System.gc();
    }

    //分享弹窗
    private void initShareDialog() {
        // Builds a bottom-anchored, full-width dialog with no padding. initShareView must run
        // before initShareClick, because the latter attaches listeners to views the former looks
        // up.
        shareDialog = new AlertDialog.Builder(context).create();
        View shareView = getLayoutInflater().inflate(R.layout.dialog_folder_share, null);
        shareDialog.setView(shareView, 0, 0, 0, 0);
        initShareView(shareView);
        initShareClick();
        Window window = shareDialog.getWindow();
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
    }

    /**
     * Sets up the horizontal thumbnail strip. Its selection callback rewrites the hint and enables
     * or disables the three share options, so sharing with zero images is blocked in the UI.
     */
    private void initShareView(View shareView) {
        tv_share_hint = shareView.findViewById(R.id.tv_share_hint);
        ll_close_dialog = shareView.findViewById(R.id.ll_close_dialog);
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.hide();
            }
        });

        rv_dialog = shareView.findViewById(R.id.rv_dialog);
        //rv_dialog添加布局管理器
        rv_dialog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapterShareView = new AdapterShareView(context, false);
        adapterShareView.setShareImageSelect(new AdapterShareView.ShareImageSelect() {
            @Override
            public void imageSelect(int nums) {
                if (nums == 0) {
                    text = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text = String.format(getResources().getString(R.string.dialog_image_hint_text), "" + nums);
                    shareRelativeState(true);
                }
                tv_share_hint.setText(text);
            }
        });

        rv_dialog.setAdapter(adapterShareView);
        linearSpacingItemDecoration = new LinearSpacingItemDecoration(context, true, false,
                R.dimen.indicatorDialogLeftSize, R.dimen.indicatorDialogRightSize);
        rv_dialog.addItemDecoration(linearSpacingItemDecoration);
        rl_dialog_share_pdf = shareView.findViewById(R.id.rl_dialog_share_pdf);
        rl_dialog_share_long = shareView.findViewById(R.id.rl_dialog_share_long);
        rl_dialog_share_pic = shareView.findViewById(R.id.rl_dialog_share_pic);

        rl_dialog_share_pdf_bg = shareView.findViewById(R.id.rl_dialog_share_pdf_bg);
        rl_dialog_share_long_bg = shareView.findViewById(R.id.rl_dialog_share_long_bg);
        rl_dialog_share_pic_bg = shareView.findViewById(R.id.rl_dialog_share_pic_bg);
        // The options start enabled, matching the non-zero selection the dialog is opened with.
        shareRelativeState(true);
    }

    /**
     * When isEnabled is false, the three background views are shown over the options and the
     * options stop taking clicks. When it is true, the backgrounds are hidden and clicks are
     * accepted again.
     */
    private void shareRelativeState(boolean isEnabled) {
        if (isEnabled) {
            rl_dialog_share_pdf_bg.setVisibility(View.GONE);
            rl_dialog_share_long_bg.setVisibility(View.GONE);
            rl_dialog_share_pic_bg.setVisibility(View.GONE);
        } else {
            rl_dialog_share_pdf_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_long_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_pic_bg.setVisibility(View.VISIBLE);
        }
        rl_dialog_share_pdf.setClickable(isEnabled);
        rl_dialog_share_long.setClickable(isEnabled);
        rl_dialog_share_pic.setClickable(isEnabled);
    }

    private void initShareClick() {
        // Replaces the close listener set in initShareView with one that does the same thing.
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.hide();
            }
        });
        // Both PDF choices first ask for confirmation in a dialog that cannot be cancelled. The
        // left button builds one PDF from the selected pages on the worker thread and then opens
        // the system share for fileName.pdf under MyApplication.rootPath. The right button opens
        // ActivityEditPdf with the selected numbers instead.
        rl_dialog_share_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilShareBehavior.behaviorLogHandle("以PDF分享");
                final UtilTwoStyleDialog sureMakePdf = new UtilTwoStyleDialog(ActivityImageBatch.this);
                sureMakePdf.create("是否进行PDF编辑？", "取消", "确定");
                sureMakePdf.setCancelable(false);
                sureMakePdf.setCanceledOnTouchOutside(false);
                sureMakePdf.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                    @Override
                    public void leftBtn() {
                        sureMakePdf.finish();
                        shareDialog.hide();
                        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                            @Override
                            public Boolean run() {
                                // Every share path calls getSelectPics before reading getEditList,
                                // getOriList or getSelectNumber from the adapter.
                                adapterShareView.getSelectPics();
                                UtilsMakePDF makePDF = new UtilsMakePDF(context);
                                makePDF.makeOnePDF(fileName, adapterShareView.getEditList(), adapterShareView.getOriList());
                                return true;
                            }

                            @Override
                            public void onMainThread(Boolean result) {
                                UtilBitmap.openSystemSharePdf(context, MyApplication.rootPath + File.separator + fileName + ".pdf");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void rightBtn() {
                        adapterShareView.getSelectPics();
                        sureMakePdf.finish();
                        shareDialog.hide();
                        Intent intent = new Intent(context, ActivityEditPdf.class);
                        intent.putExtra("FILE_EXCEL_KEY", fileName);
                        intent.putExtra("OPEN_TAG", true);
                        intent.putIntegerArrayListExtra("POSITION", adapterShareView.getSelectNumber());
                        startActivity(intent);
                        finish();
                    }
                });
                sureMakePdf.show();
            }
        });
        // Each selected page is decoded, using edited bytes when present and original bytes
        // otherwise, into a mutable ARGB_8888 copy. The copies are combined into one long bitmap
        // and saved as fileName.jpeg, and a failed save shows a toast instead of sharing.
        rl_dialog_share_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilShareBehavior.behaviorLogHandle("以长图分享");
                shareDialog.hide();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        adapterShareView.getSelectPics();

                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                            if (adapterShareView.getEditList().get(i) == null) {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                            } else {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                        Bitmap longBitmap = UtilBitmap.combineImage(bitmaps);

                        // For users without VIP status, a watermark built with the size, alpha and
                        // colour settings from UtilsMakeWaterMark is drawn onto the long image
                        // before saving.
                        if (getSaveType() == noVIP) {
                            float open_size_float = UtilsMakeWaterMark.getPgToSize(30);
                            int open_alpha_int = UtilsMakeWaterMark.getPgToAlpha(40);
                            int open_flag_integer = UtilsMakeWaterMark.getFlagToColor(0);
                            Drawable drawable = UtilsMakeWaterMark.getWaterMark(context, "示例水印", open_flag_integer, open_size_float, open_alpha_int, longBitmap.getWidth(), longBitmap.getHeight() * 2);
                            Bitmap bitmapWater = UtilBitmap.DrawableToBitmap(drawable).copy(Bitmap.Config.ARGB_8888, true);
                            longBitmap = UtilBitmap.imageWaterMark(longBitmap, bitmapWater);
                        }

                        boolean result = UtilBitmap.saveNotDCIMBitmap(fileName + ".jpeg", longBitmap);
                        if (result) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {
                            String file = MyApplication.rootPath + "/" + fileName + ".jpeg";
                            ArrayList<File> files = new ArrayList<>();
                            files.add(new File(file));
                            UtilBitmap.systemShareImage(context, files);
                            finish();
                        } else {
                            Toast.makeText(context, "分享长图失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Saves each selected page as fileName_i.jpeg, and watermarks each one separately at its
        // own size for users without VIP status. The collected files are shared only when every
        // save succeeded.
        rl_dialog_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilShareBehavior.behaviorLogHandle("以图片分享");
                shareDialog.hide();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // files is a field reused across shares, so it is cleared before this
                        // run's files are collected.
                        files.clear();
                        // isResult is true only when every save succeeds. With nothing selected
                        // the loop never runs and it stays false.
                        boolean isResult = false;
                        adapterShareView.getSelectPics();

                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];

                        if (getSaveType() == noVIP) {
                            float open_size_float = UtilsMakeWaterMark.getPgToSize(30);
                            int open_alpha_int = UtilsMakeWaterMark.getPgToAlpha(40);
                            int open_flag_integer = UtilsMakeWaterMark.getFlagToColor(0);
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                Bitmap bitmap;
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                                } else {
                                    bitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                                }
                                Drawable drawable = UtilsMakeWaterMark.getWaterMark(context, "示例水印", open_flag_integer, open_size_float, open_alpha_int, bitmap.getWidth(), bitmap.getHeight());
                                Bitmap water = UtilBitmap.DrawableToBitmap(drawable).copy(Bitmap.Config.ARGB_8888, true);

                                bitmaps[i] = UtilBitmap.imageWaterMark(bitmap, water);
                                // For example, three saves returning ok, fail, ok give isResult
                                // values of true, false, false. The (i == 0 || isResult) term
                                // keeps the initial false from blocking the first page.
                                isResult = UtilBitmap.saveNotDCIMBitmap(fileName + "_" + i + ".jpeg", bitmaps[i]) && (i == 0 || isResult);
                                // The path is added even when the save failed. In that case the
                                // task returns false and onMainThread shows a toast instead of
                                // sharing.
                                String file = MyApplication.rootPath + "/" + fileName + "_" + i + ".jpeg";
                                File temporaryFile = new File(file);
                                files.add(temporaryFile);
                            }
                        } else {
                            // The VIP branch saves the decoded bytes as they are, with no mutable
                            // copy and no watermark.
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i));
                                } else {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i));
                                }
                                isResult = UtilBitmap.saveNotDCIMBitmap(fileName + "_" + i + ".jpeg", bitmaps[i]) && (i == 0 || isResult);
                                String file = MyApplication.rootPath + "/" + fileName + "_" + i + ".jpeg";
                                File temporaryFile = new File(file);
                                files.add(temporaryFile);
                            }
                        }
                        return isResult;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {
                            UtilBitmap.systemShareImage(context, files);
                            finish();
                        } else {
                            Toast.makeText(context, "分享图片失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns IsVIP when the trial flag is "1", or when a user id is present and permissions is
     * "1". Every other case returns noVIP.
     */
    private int getSaveType() {
        if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
            return IsVIP;
        }
        if (BeanUserInfo.getInstance().getU_id() != null) {
            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                return IsVIP;
            } else {
                return noVIP;
            }
        } else {
            return noVIP;
        }
    }

    /**
     * Called from saveSetEditor's worker task. It writes positions the same way saveDataSit does,
     * but leaves the adapter's move flag set, and logs the list and the database state before and
     * after. The final query is read back only for logging.
     */
    private void saveSitInOtherWay() {
        if (adapterDetailImage.isMoveList()) {
            List<ImageBean> newList = cloneShareList();
            if (currentState != 0) {
                Collections.reverse(newList);
            }
            List<ImageBean> carInfoList = demoDatabase.imageDao().findImageList(fileName);
            for (ImageBean temporaryBean : newList) {
                Log.d(TAG, "saveSitInOtherWay: " + temporaryBean.getName());
            }
            // 顺序二次修改
            String sql_name = "";
            int c = carInfoList.size();
            for (int i = 0; i < c; i++) {
                ImageBean bean = carInfoList.get(i);
                sql_name = bean.getName();
                Log.d(TAG, "saveSitInOtherWay: 数据库的第 " + i + " 张图片，名字是 " + sql_name);
                for (int j = 0; j < newList.size(); j++) {
                    ImageBean carBean = newList.get(j);
                    Log.d(TAG, "saveSitInOtherWay: 列表的第 " + j + " 张图片，名字是 " + carBean.getName());
                    if (carBean.getName().equals(sql_name)) {
                        demoDatabase.imageDao().updateSit(fileName, sql_name, j);
                        break;
                    }

                }
            }
            demoDatabase.fileDao().updateTime(fileName, new Date());
            demoDatabase.fileDao().updateState(fileName, false);
            List<ImageBean> b = demoDatabase.imageDao().findImageList(fileName);
            for (ImageBean imageBean : b) {
                Log.d(TAG, "saveSitInOtherWay: name = " + imageBean.getName() + " ; sit = " + imageBean.getSit());
            }
        }
    }

    /**
     * Each adapter bean is cloned through ImageBean.clone, so callers can reorder or hand out the
     * list without touching the adapter's beans.
     */
    private List<ImageBean> cloneShareList() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageBean bean : adapterDetailImage.getList()) {
            list.add((ImageBean) bean.clone());
        }
        // Reverses only when the view is descending and no reorder is pending. For example,
        // descending C,B,A becomes A,B,C. With a reorder pending, the displayed order is kept and
        // the callers reverse it themselves.
        if (adapterDetailImage.getCurrentState() != 0 && !adapterDetailImage.isMoveList()) {
            Log.d(TAG, "cloneShareList: CurrentState == 1 ");
            haveReverse = true;
            Collections.reverse(list);
        }
        Log.d(TAG, "cloneShareList: " + list.size());
        return list;
    }

    /**
     * All nine action buttons share one enabled state. onClick reads these flags to tell whether
     * an action has a selection to work on.
     */
    private void setBtnEnable(boolean isEnable) {
        btn_batch_image_left.setEnabled(isEnable);
        btn_batch_image_right.setEnabled(isEnable);
        btn_batch_image_cut.setEnabled(isEnable);
        btn_batch_image_filter.setEnabled(isEnable);
        btn_batch_image_copy.setEnabled(isEnable);
        btn_batch_image_move.setEnabled(isEnable);
        btn_batch_image_share.setEnabled(isEnable);
        btn_batch_image_puzzle.setEnabled(isEnable);
        btn_batch_image_delete.setEnabled(isEnable);
    }
}
