/*
 * Builds a single puzzle image set from chosen pages of a stored file, and lets the user set its
 * template, paper size, blank slots and a text watermark before saving it as a new file. On
 * create, a background job loads the pages picked by the incoming positions, decodes them and
 * hands them to the puzzle adapter. Template, size, blank-slot and watermark controls each change
 * adapter state and then ask the list to redraw. Saving goes through a membership check and a
 * naming dialog. It then renders the adapter's views to byte arrays on a background job, writes a
 * new file and its images to the database, and opens the detail screen for that file.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterPuzzle;
import com.jx.jzscanner.Adapter.AdapterTemple;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.display.DisplayTemple;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.AnimListenerBuilder;
import com.jx.jzscanner.UI.AnimUtils;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilThreeStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsString;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen that composes the selected pages into puzzle layouts and saves them as a new file.
 */
public class ActivityPuzzle extends AppCompatActivity {

    private static final String TAG = "ActivityPuzzle";
    private Context context;
    private String fileName;
    /**
     * Positions into the page list ordered ascending by the page position column, not database
     * ids; each one picks one page to include, in this order.
     */
    private List<Integer> selectList;
    private DemoDatabase demoDatabase;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Name chosen in the naming dialog; createSqlData falls back to a timestamped default when it
     * is null or empty.
     */
    private String newFileName;
    /**
     * Set each time the naming dialog opens, and reused for the default file name and for every
     * saved image name, so one save shares a single timestamp.
     */
    private String currentTime;
    /**
     * Passed to the login and pay screens under the key "jumpActivity" so they know which screen
     * sent them.
     */
    private final String jumpActivity = "com.jx.jzscanner.FolderImages.ActivityPuzzle";


    private RelativeLayout rl_puzzle_edit_back;
    private TextView puzzle_edit_finish_btn;
    private TextView puzzle_edit_file;
    private ProgressBar puzzle_edit_waiting_pb;
    /**
     * Static so other classes can reach the list, for example with Scrollheight; onDestroy clears
     * it only when it still points at this instance's view.
     */
    static RecyclerView puzzle_edit_rv;
    static float Scrollheight;//列表已滚动的距离，Sticker用于换算坐标
    private RelativeLayout rl_puzzle_edit_add_white;
    private RelativeLayout rl_puzzle_edit_water;
    private RelativeLayout rl_puzzle_edit_size;
    private ImageView btn_puzzle_edit_size;
    private RelativeLayout rl_puzzle_edit_model;
    private TextView tv_puzzle_edit_pageP;
    private RecyclerView rv_puzzle_temple;

    private AdapterPuzzle adapterPuzzle;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latest fully visible position, or -1 when no item is fully visible on screen.
     */
    private int firstCompletelyVisible;
    /**
     * Last non-negative value of firstCompletelyVisible, kept so the page indicator has a number
     * to show while a tall item only partly fits.
     */
    private int lastCompletelyVisible;
    private AnimListenerBuilder builder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the source file name and selected positions before the view setup methods run,
        // because initData uses both straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        UtilsSystem.setTranslucentStatus(this);
        context = ActivityPuzzle.this;
        demoDatabase = DemoDatabase.getDatabase(ActivityPuzzle.this);
        // Timestamp pattern for default names, for example "拼图_" followed by yyyyMMdd_HHmmss.
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Intent intent = getIntent();
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");
        selectList = intent.getIntegerArrayListExtra("OPEN_TAG");
        setRootView();
        initView();
        initListener();
        initData();
    }

    private void setRootView() {
        //状态栏
        View puzzle_head_view = findViewById(R.id.puzzle_head_view);
        // Sizes the header spacer to the status bar height, because setTranslucentStatus lets the
        // layout draw under the status bar.
        ConstraintLayout.LayoutParams statusParam = (ConstraintLayout.LayoutParams) puzzle_head_view.getLayoutParams();
        statusParam.height = UtilsSystem.getStatusHeight(ActivityPuzzle.this);
        puzzle_head_view.setLayoutParams(statusParam);
    }

    private void initView() {
        rl_puzzle_edit_back = findViewById(R.id.puzzle_edit_back);
        puzzle_edit_finish_btn = findViewById(R.id.puzzle_edit_finish_btn);
        puzzle_edit_file = findViewById(R.id.puzzle_edit_file);

        puzzle_edit_waiting_pb = findViewById(R.id.puzzle_edit_waiting_pb);
        puzzle_edit_rv = findViewById(R.id.puzzle_edit_rv);
        rl_puzzle_edit_add_white = findViewById(R.id.puzzle_edit_add_white);
        rl_puzzle_edit_water = findViewById(R.id.puzzle_edit_water);
        rl_puzzle_edit_size = findViewById(R.id.puzzle_edit_size);
        btn_puzzle_edit_size = findViewById(R.id.btn_puzzle_edit_size);
        rl_puzzle_edit_model = findViewById(R.id.puzzle_edit_model);

        tv_puzzle_edit_pageP = findViewById(R.id.tv_puzzle_edit_pageP);
        rv_puzzle_temple = findViewById(R.id.rv_puzzle_temple);

        // The mask and the clear-watermark overlay are part of the activity layout, not a dialog,
        // so they are bound here along with the rest of the screen.
        puzzle_click_mask = findViewById(R.id.puzzle_click_mask);

        dialog_clear_water_bg = findViewById(R.id.dialog_clear_water_bg);
        dialog_clear_water = findViewById(R.id.dialog_clear_water);
        dialog_clear_water_close = findViewById(R.id.dialog_clear_water_close);
        dialog_clear_water_edit = findViewById(R.id.dialog_clear_water_edit);
        dialog_clear_water_clear = findViewById(R.id.dialog_clear_water_clear);
    }

    private void initListener() {
        rl_puzzle_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save flow: a trial flag of "1" goes straight to naming; otherwise the user must be
        // logged in and have permission "1" before the naming dialog opens.
        puzzle_edit_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                    showCreatePuzzleDialog();
                } else {
                    // The VIP callback is registered before any redirect, so if the application
                    // later calls IS_VIP, for example after a login or payment, the naming dialog
                    // opens without a second tap.
                    MyApplication.getInstance().setLoginCallBack(new MyApplication.VIPCheckBack() {
                        @Override
                        public void IS_VIP() {
                            Log.d(TAG, "IS_VIP: vip回调");
                            showCreatePuzzleDialog();
                        }
                    });
                    if (BeanUserInfo.getInstance().getU_id() != null) {
                        //用户已登录 判断是否为会员
                        if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                            showCreatePuzzleDialog();
                        } else {
                            //不是会员 跳转到支付界面
                            Intent intent = new Intent(ActivityPuzzle.this, ActivityPay.class);
                            intent.putExtra("is_business", true);
                            intent.putExtra("jumpActivity", jumpActivity);
                            startActivity(intent);
                        }
                    } else {
                        //未登录，跳转登陆界面
                        Intent intent = new Intent(ActivityPuzzle.this, ActivityLogin.class);
                        intent.putExtra("is_business", true);
                        intent.putExtra("jumpActivity", jumpActivity);
                        startActivity(intent);
                    }
                }
            }
        });
        rl_puzzle_edit_add_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds blank slots through the adapter, redraws everything and scrolls to the new
                // last item so the user sees the result.
                adapterPuzzle.setHolderImages();
                adapterPuzzle.notifyDataSetChanged();
                puzzle_edit_rv.scrollToPosition(adapterPuzzle.getItemCount() - 1);
            }
        });
        rl_puzzle_edit_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a watermark is already applied, show the edit-or-clear overlay instead of
                // opening the editor again.
                if (adapterPuzzle.isAddWater()) {
                    showSureDialog(true);
                } else {
                    if (waterMakeDialog == null) {
                        initWaterMakeDialog();
                    }
                    // Selects the current text so typing replaces it; the keyboard is raised after
                    // 500 ms to give the dialog time to take focus.
                    Selection.selectAll(editText.getText());
                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInput(editText);
                        }
                    }, 500);
                    waterMakeDialog.show();
                }
            }
        });
        rl_puzzle_edit_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size dialog is built on first use and then reused; its handlers only hide
                // it.
                if (paperSizeDialog == null) {
                    initSizeDialog();
                }
                paperSizeDialog.show();
            }
        });
        rl_puzzle_edit_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the template strip together with a full-screen mask; tapping the mask is
                // the only way this code closes the strip again.
                if (!isTempleOpen) {
                    puzzle_click_mask.setVisibility(View.VISIBLE);
                    rv_puzzle_temple.setVisibility(View.VISIBLE);
                    isTempleOpen = true;
                }
            }
        });
        puzzle_click_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTempleOpen) {
                    puzzle_click_mask.setVisibility(View.GONE);
                    rv_puzzle_temple.setVisibility(View.GONE);
                    isTempleOpen = false;
                }
            }
        });

        //已存在水印确认弹框监听
        dialog_clear_water_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(false);
            }
        });
        dialog_clear_water_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(false);
            }
        });
        // Edit goes back to the same watermark dialog. It relies on waterMakeDialog and editText
        // already existing, which is only true after initWaterMakeDialog has run.
        dialog_clear_water_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Selection.selectAll(editText.getText());
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInput(editText);
                    }
                }, 500);
                waterMakeDialog.show();
                showSureDialog(false);
            }
        });
        dialog_clear_water_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(false);
                //清除水印
                adapterPuzzle.clearWaterBg();
                adapterPuzzle.notifyDataSetChanged();
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
    }

    /**
     * Shows or hides the clear-watermark overlay and its dimmed background as a pair.
     */
    private void showSureDialog(boolean isShow) {
        if (isShow) {
            dialog_clear_water.setVisibility(View.VISIBLE);
            dialog_clear_water_bg.setVisibility(View.VISIBLE);
        } else {
            dialog_clear_water.setVisibility(View.GONE);
            dialog_clear_water_bg.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Resets the watermark defaults before any dialog exists, so the first
        // recoveryWaterMakeData call restores these values.
        initWaterMarkData();
        builder = new AnimListenerBuilder();
        puzzle_edit_file.setText(fileName);

        int i = getResources().getDimensionPixelSize(R.dimen.indicatorItemTopSize);
        int j = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        // First argument becomes the horizontal margin of each template cell, second the top
        // margin (see LinearSpacingHorizontalDecoration).
        initTemple(j, i);

        adapterPuzzle = new AdapterPuzzle(context);
        puzzle_edit_rv.setAdapter(adapterPuzzle);
        linearLayoutManager = new LinearLayoutManager(context);
        puzzle_edit_rv.setLayoutManager(linearLayoutManager);
        puzzle_edit_rv.addItemDecoration(new LinearSpacingItemDecoration(context, false, true, R.dimen.indicatorTextSize, R.dimen.indicatorTextSize));
        puzzle_edit_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The builder is told about every state change so it can decide whether the
                // fade-out animation has finished.
                builder.setNewState(newState);
                //滚动停止且动画结束
                if (newState == RecyclerView.SCROLL_STATE_IDLE && builder.isAnimFinish()) {
                    AnimUtils.hide(tv_puzzle_edit_pageP);
                } else {
                    if (tv_puzzle_edit_pageP.getVisibility() != View.VISIBLE) {
                        AnimUtils.show(tv_puzzle_edit_pageP, builder.build());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Total vertical scroll offset, stored in the static field for outside use.
                Scrollheight = recyclerView.computeVerticalScrollOffset();
                firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // No item fully visible, for example while one tall page fills the screen: reuse
                // the last known index instead of showing 0. With items 0 and 1 both partly
                // visible after item 2 was fully seen, the text stays "3/N".
                if (firstCompletelyVisible < 0) {
                    tv_puzzle_edit_pageP.setText((lastCompletelyVisible + 1) + "/" + adapterPuzzle.getItemCount());
                } else {
                    tv_puzzle_edit_pageP.setText((firstCompletelyVisible + 1) + "/" + adapterPuzzle.getItemCount());
                    lastCompletelyVisible = firstCompletelyVisible;
                }
            }
        });

        // Page decoding runs on the database executor because it can be slow; the adapter is
        // filled on that thread but only told to redraw in onMainThread.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> imageBeans = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                selectImageList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    // Maps each selected position onto the ordered list, so a position past the
                    // end of that list throws here.
                    ImageBean imageBean = imageBeans.get(selectList.get(i));
                    Bitmap bitmap;
                    // Prefers the edited bytes of a page and falls back to the original when no
                    // edit was saved.
                    if (imageBean.getEdited() != null) {
                        bitmap = UtilBitmap.getBitmapFromByte(imageBean.getEdited());
                    } else {
                        bitmap = UtilBitmap.getBitmapFromByte(imageBean.getOri());
                    }
                    selectImageList.add(bitmap);
                }
                adapterPuzzle.setImageBeanList(selectImageList);
                // Default layout matches template 0, which initTemple marks as selected.
                adapterPuzzle.setState("TwoOneView");
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                puzzle_edit_waiting_pb.setVisibility(View.GONE);
                adapterPuzzle.notifyDataSetChanged();
                // Shows "1/N" once the list is filled, then fades the indicator out after one
                // second.
                tv_puzzle_edit_pageP.setText("1" + "/" + adapterPuzzle.getItemCount());
                tv_puzzle_edit_pageP.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimUtils.hide(tv_puzzle_edit_pageP);
                    }
                }, 1000);
            }
        });
    }

    private List<Bitmap> selectImageList;
    /**
     * Paper size index: 0 A3, 1 A4, 2 A5, 3 B4, 4 B5. Defaults to 1, which matches the A4 tick
     * shown in initSetSizeActivity.
     */
    private int oldSelectSize = 1;

    /**
     * 水印弹框数据保存
     */
    private int lastSave_waterMask_Size;//字体大小进度数据
    /**
     * Raw seek bar progress; shown as progress+1 percent, so the default 39 reads as 40%.
     */
    private int lastSave_waterMask_Alpha;//透明透度进度数据
    /**
     * Colour flag last confirmed with the watermark dialog's confirm button; the colour handlers
     * only use 0, 2, 3, 4 and 5.
     */
    private int lastSave_color_flag;//保存字体颜色数据
    /**
     * Null until waterMarkHandle first runs.
     */
    private String lastSave_Text;

    /**
     * 保存数据初始化
     */
    private void initWaterMarkData() {
        lastSave_waterMask_Size = 6;
        lastSave_waterMask_Alpha = 39;
        lastSave_color_flag = 0;
        // Keeps the working selection equal to the saved one, so hideAll and recoveryWaterMakeData
        // start in step.
        lastSelect_waterMask_color = 0;
    }

    /**
     * 合图至数据库
     */
    private void combineImage() {
        // The loading dialog cannot be cancelled, so it blocks input until onMainThread dismisses
        // it.
        loadDialog();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The child index is the distance from the first to the last visible position, so
                // this picks the view of the last visible item among the attached children. Its
                // first child is passed to the renderer as the view to draw from.
                View view = linearLayoutManager.getChildAt(lastVisibleItem - firstVisibleItem);
                View childAt = ((ViewGroup) view).getChildAt(0);
                Bitmap bitmap = null;
                // The watermark drawable is turned into a bitmap only when one is applied;
                // otherwise null is passed along with a false flag.
                if (adapterPuzzle.isAddWater()) {
                    bitmap = UtilBitmap.DrawableToBitmap(adapterPuzzle.getWaterBg());
                }
                // Renders the puzzle using the current layout state, the blank slots, item size
                // and margins, returning one encoded image per output page.
                List<byte[]> bytes = UtilBitmap.puzzleBitmap(adapterPuzzle.isAddWater(), bitmap, adapterPuzzle.getState(), childAt, adapterPuzzle.getHolderImages(), adapterPuzzle.getItemWeight(), adapterPuzzle.getItemHeight(), adapterPuzzle.getImageMargin());

                // The database write stays on the background thread, before the screen change in
                // onMainThread.
                createSqlData(bytes);

                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
                // Opens the new file by name, then finishes this screen so going back does not
                // return to the editor.
                Intent intent = new Intent(ActivityPuzzle.this, ActivityDetail.class);
                intent.putExtra("FILE_EXCEL_KEY", newFileName);
                intent.putExtra("EDIT_FINISH", true);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Writes one file row and then one image row per rendered page. Every page gets the pixel size
     * of the chosen paper, and the file takes its page settings from the stored PDF parameters.
     */
    private void createSqlData(List<byte[]> og) {
        int pixelW = widthPixel();
        int pixelH = heightPixel();
        // Default name when none was typed, for example "拼图_" plus currentTime.
        if (newFileName == null || newFileName.isEmpty()) {
            newFileName = "拼图_" + currentTime;
        }
        PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();
        FileBean fileBean = new FileBean(newFileName, new Date(), new Date(), false);
        fileBean.setPageSize(pdfSetBean.getPageSize());
        fileBean.setPageWay(pdfSetBean.getPageWay());
        fileBean.setPagePSit(pdfSetBean.getPagePSit());
        demoDatabase.fileDao().addFile(fileBean);

        List<ImageBean> list = new ArrayList<>();
        for (int i = 0; i < og.size(); i++) {
            ImageBean imageBean = new ImageBean();
            // Page names share currentTime and add the index; sit stores the same index, so pages
            // keep their render order.
            imageBean.setName("jx" + currentTime + "_" + i);
            imageBean.setFileName(newFileName);
            imageBean.setOri(og.get(i));
            imageBean.setWidthPixel(pixelW);
            imageBean.setHeightPixel(pixelH);
            imageBean.setSit(i);
            list.add(imageBean);
        }
        demoDatabase.imageDao().addImageList(list);
    }

    /**
     * Pixel width for oldSelectSize; an index outside 0..4 yields 0. For A4 (index 1),
     * round(1240.1575f) gives 1240.
     */
    private int widthPixel() {
        int w = 0;
        switch (oldSelectSize) {
            case 0: {
                //A3
                w = Math.round(1753.937f);
                break;
            }
            case 1: {
                //A4
                w = Math.round(1240.1575f);
                break;
            }
            case 2: {
                //A5
                w = Math.round(874.01575f);
                break;
            }
            case 3: {
                //b4
                w = Math.round(1476.3779f);
                break;
            }
            case 4: {
                //b5
                w =  Math.round(1039.3701f);
                break;
            }
        }
        return w;
    }

    /**
     * Pixel height for oldSelectSize, paired with widthPixel; an index outside 0..4 yields 0. For
     * A4, round(1753.937f) gives 1754.
     */
    private int heightPixel() {
        int h = 0;
        switch (oldSelectSize) {
            case 0: {
                //A3
                h = Math.round(2480.315f);
                break;
            }
            case 1: {
                //A4
                h = Math.round(1753.937f);
                break;
            }
            case 2: {
                //A5
                h = Math.round(1240.1575f);
                break;
            }
            case 3: {
                //b4
                h = Math.round(2084.6458f);
                break;
            }
            case 4: {
                //b5
                h =  Math.round(1476.3779f);
                break;
            }
        }
        return h;
    }

    private AlertDialog dialogLoading;

    /**
     * Builds a new loading dialog on each call and stores it in dialogLoading, so only the latest
     * one is dismissed later.
     */
    private void loadDialog() {
        dialogLoading = new AlertDialog.Builder(ActivityPuzzle.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        TextView text = view.findViewById(R.id.loading_text);
        text.setText("拼图处理中。。。");
        dialogLoading.setView(view);
        // Shown before the window is configured, since the dialog window's attributes are set up
        // here after show.
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        int width = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
        // Dialog width is the screen width divided by 1.28; a 1080 px wide screen gives (int)
        // 843.75 = 843 px.
        lp.width = (int) (width / 1.28);
        window.setAttributes(lp);
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }


    /**
     * 模板初始化
     *
     * @param top  左右边距
     * @param left 上边距
     */
    private void initTemple(int top, int left) {
        Log.d(TAG, "initTemple: ");
        List<DisplayTemple> list = new ArrayList<>();
        // Seven templates whose order must match the cases in refreshPuzzle; index 6 falls through
        // to the last branch.
        for (int i = 0; i < 7; i++) {
            Drawable drawable = null;
            if (i == 0) {
                drawable = getResources().getDrawable(R.drawable.two_one);
            } else if (i == 1) {
                drawable = getResources().getDrawable(R.drawable.one_two);
            } else if (i == 2) {
                drawable = getResources().getDrawable(R.drawable.three_one);
            } else if (i == 3) {
                drawable = getResources().getDrawable(R.drawable.two_two);
            } else if (i == 4) {
                drawable = getResources().getDrawable(R.drawable.two_three);
            } else if (i == 5) {
                drawable = getResources().getDrawable(R.drawable.three_two);
            } else {
                drawable = getResources().getDrawable(R.drawable.three_three);
            }
            DisplayTemple temple = new DisplayTemple(drawable);
            list.add(temple);
        }
        list.get(0).setSelect(true);

        rv_puzzle_temple.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // includeFirst is true, so every cell gets the same left margin.
        rv_puzzle_temple.addItemDecoration(new LinearSpacingHorizontalDecoration(top, left, true));
        adapterTemple = new AdapterTemple(context, list);
        adapterTemple.setTempleClickListener(new AdapterTemple.TempleClickListener() {
            @Override
            public void onClickTemple(int position) {
                // The template adapter is redrawn after the puzzle so the new selection shows;
                // scrolling keeps the tapped cell visible.
                refreshPuzzle(position);
                rv_puzzle_temple.scrollToPosition(position);
                adapterTemple.notifyDataSetChanged();
            }
        });
        rv_puzzle_temple.setAdapter(adapterTemple);
        Log.d(TAG, "initTemple: " + adapterTemple.getItemCount());
    }


    private AdapterTemple adapterTemple;
    /**
     * True while the template strip and mask are shown; guards the open and close handlers against
     * running twice.
     */
    private boolean isTempleOpen = false;

    /**
     * Maps a template index to the adapter's layout state string, kept exactly as written. Any
     * other index keeps the current state but still resets scroll and redraws.
     */
    private void refreshPuzzle(int position) {
        switch (position) {
            case 0: {
                adapterPuzzle.setState("TwoOneView");
                break;
            }
            case 1: {
                adapterPuzzle.setState("OneTwoView");
                break;
            }
            case 2: {
                adapterPuzzle.setState("ThreeOneView");
                break;
            }
            case 3: {
                adapterPuzzle.setState("TwoTwoView");
                break;
            }
            case 4: {
                adapterPuzzle.setState("TowThreeView");
                break;
            }
            case 5: {
                adapterPuzzle.setState("ThreeTwoView");
                break;
            }
            case 6: {
                adapterPuzzle.setState("ThreeThreeView");
                break;
            }
        }
        puzzle_edit_rv.scrollToPosition(0);
        adapterPuzzle.notifyDataSetChanged();
    }

    //拼图尺寸
    /**
     * 控件
     */
    private RelativeLayout rl_set_size_a3;
    private RelativeLayout rl_set_size_a4;
    private RelativeLayout rl_set_size_a5;
    private RelativeLayout rl_set_size_b4;
    private RelativeLayout rl_set_size_b5;
    private ImageView iv_set_size_a3_yes;
    private ImageView iv_set_size_a4_yes;
    private ImageView iv_set_size_a5_yes;
    private ImageView iv_set_size_b4_yes;
    private ImageView iv_set_size_b5_yes;
    private TextView tv_dl_set_size_title;

    /**
     * dialog
     */
    private AlertDialog paperSizeDialog;

    /**
     * Built once and reused; its content is bound by initSetSizeActivity before the click handlers
     * are attached in initSetSizeOnclick.
     */
    private void initSizeDialog() {
        paperSizeDialog = new AlertDialog.Builder(ActivityPuzzle.this).create();
        //设置布局
        View inflate = getLayoutInflater().inflate(R.layout.dialog_paper_size, null);
        paperSizeDialog.setView(inflate);
        initSetSizeActivity(inflate);
        tv_dl_set_size_title.setText("拼图图片尺寸");
        //设置border
        Window window = paperSizeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        int i = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        // Bottom padding lifts the bottom-anchored sheet off the screen edge by one
        // indicatorTextSize.
        window.getDecorView().setPadding(0, 0, 0, i);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        initSetSizeOnclick();
        paperSizeDialog.setCancelable(true);
        paperSizeDialog.setCanceledOnTouchOutside(true);
    }


    private void initSetSizeActivity(View view) {
        tv_dl_set_size_title = view.findViewById(R.id.dl_set_size_title);
        rl_set_size_a3 = view.findViewById(R.id.set_size_a3);
        iv_set_size_a3_yes = view.findViewById(R.id.set_size_a3_yes);
        rl_set_size_a4 = view.findViewById(R.id.set_size_a4);
        iv_set_size_a4_yes = view.findViewById(R.id.set_size_a4_yes);
        // Shows the A4 tick at build time to match the default oldSelectSize of 1.
        iv_set_size_a4_yes.setVisibility(View.VISIBLE);
        rl_set_size_a5 = view.findViewById(R.id.set_size_a5);
        iv_set_size_a5_yes = view.findViewById(R.id.set_size_a5_yes);
        rl_set_size_b4 = view.findViewById(R.id.set_size_b4);
        iv_set_size_b4_yes = view.findViewById(R.id.set_size_b4_yes);
        rl_set_size_b5 = view.findViewById(R.id.set_size_b5);
        iv_set_size_b5_yes = view.findViewById(R.id.set_size_b5_yes);
    }

    /**
     * Hides the tick of the size currently stored in oldSelectSize. It has to run before
     * oldSelectSize is changed, or the old tick stays visible.
     */
    private void refreshState() {
        switch (oldSelectSize) {
            case 0:
                iv_set_size_a3_yes.setVisibility(View.GONE);
                break;
            case 1:
                iv_set_size_a4_yes.setVisibility(View.GONE);
                break;
            case 2:
                iv_set_size_a5_yes.setVisibility(View.GONE);
                break;
            case 3:
                iv_set_size_b4_yes.setVisibility(View.GONE);
                break;
            case 4:
                iv_set_size_b5_yes.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each size row follows the same order: clear the old tick, show the new one, update the
     * toolbar icon, store the index, hide the dialog for reuse, then refresh the first item and
     * scroll to it.
     */
    private void initSetSizeOnclick() {
        rl_set_size_a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_a3_yes.setVisibility(View.VISIBLE);
                btn_puzzle_edit_size.setBackground(getResources().getDrawable(R.drawable.a_three));
                oldSelectSize = 0;
                paperSizeDialog.hide();
                // Only the first item is refreshed after a size change.
                adapterPuzzle.notifyItemChanged(0);
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
        rl_set_size_a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_a4_yes.setVisibility(View.VISIBLE);
                btn_puzzle_edit_size.setBackground(getResources().getDrawable(R.drawable.a_four));
                oldSelectSize = 1;
                paperSizeDialog.hide();
                adapterPuzzle.notifyItemChanged(0);
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
        rl_set_size_a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_a5_yes.setVisibility(View.VISIBLE);
                btn_puzzle_edit_size.setBackground(getResources().getDrawable(R.drawable.a_five));
                oldSelectSize = 2;
                paperSizeDialog.hide();
                adapterPuzzle.notifyItemChanged(0);
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
        rl_set_size_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_b4_yes.setVisibility(View.VISIBLE);
                btn_puzzle_edit_size.setBackground(getResources().getDrawable(R.drawable.b_four));
                oldSelectSize = 3;
                paperSizeDialog.hide();
                adapterPuzzle.notifyItemChanged(0);
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
        rl_set_size_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_b5_yes.setVisibility(View.VISIBLE);
                btn_puzzle_edit_size.setBackground(getResources().getDrawable(R.drawable.b_five));
                oldSelectSize = 4;
                paperSizeDialog.hide();
                adapterPuzzle.notifyItemChanged(0);
                puzzle_edit_rv.scrollToPosition(0);
            }
        });
    }

    //添加水印
    private Button btn_water_left;
    private Button btn_water_right;
    private EditText editText;
    private AppCompatSeekBar sb_water_mark_size;
    private AppCompatSeekBar sb_water_mark_a;

    private TextView tv_size_value;
    private TextView tv_a_value;


    private ImageView water_make_black;
    private ImageView water_make_green;
    private ImageView water_make_orange;
    private ImageView water_make_red;
    private ImageView water_make_blue;

    private ImageView water_make_black_yes;
    private ImageView water_make_white_yes2;
    private ImageView water_make_white_yes3;
    private ImageView water_make_white_yes4;
    private ImageView water_make_white_yes5;

    /**
     * Working colour selection while the dialog is open; copied into lastSave_color_flag only by
     * the confirm button.
     */
    private int lastSelect_waterMask_color;//当前选中的字体颜色

    private AlertDialog waterMakeDialog;

    private LinearLayout dialog_clear_water;
    private View dialog_clear_water_bg;
    private RelativeLayout dialog_clear_water_close;
    private TextView dialog_clear_water_edit;
    private TextView dialog_clear_water_clear;
    private View puzzle_click_mask;

    /**
     * Builds the watermark editor once; its handlers only hide it, so the same widgets and their
     * values persist between openings.
     */
    private void initWaterMakeDialog() {
        waterMakeDialog = new AlertDialog.Builder(ActivityPuzzle.this).create();
        //设置布局
        View inflate = getLayoutInflater().inflate(R.layout.dialog_water_mark, null);
        waterMakeDialog.setView(inflate);
        initWaterActivity(inflate);
        initWaterOnclick();
        // Shown before the window is configured so getWindow returns a window whose attributes can
        // be set.
        waterMakeDialog.show();
        //设置border
        Window window = waterMakeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER_VERTICAL);
        //设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        int width = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
        params.width = (int) (width / 1.28);
        window.setAttributes(params);

        waterMakeDialog.setCancelable(true);
        waterMakeDialog.setCanceledOnTouchOutside(false);
        // Dismissal, including back-press cancels, restores the last confirmed values so
        // unconfirmed edits are dropped.
        waterMakeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d(TAG, "onDismiss: ");
                recoveryWaterMakeData();
            }
        });
    }

    private void initWaterActivity(View view) {
        editText = view.findViewById(R.id.et_water_make_content);
        btn_water_left = view.findViewById(R.id.btn_water_left);
        btn_water_right = view.findViewById(R.id.btn_water_right);
        sb_water_mark_size = view.findViewById(R.id.sb_water_mark_size);
        sb_water_mark_a = view.findViewById(R.id.sb_water_mark_a);
        tv_size_value = view.findViewById(R.id.tv_size_value);
        tv_a_value = view.findViewById(R.id.tv_a_value);

        water_make_black = view.findViewById(R.id.water_make_black);
        water_make_black_yes = view.findViewById(R.id.water_make_black_yes);
        water_make_green = view.findViewById(R.id.water_make_green);
        water_make_white_yes2 = view.findViewById(R.id.water_make_white_yes2);
        water_make_orange = view.findViewById(R.id.water_make_orange);
        water_make_white_yes3 = view.findViewById(R.id.water_make_white_yes3);
        water_make_red = view.findViewById(R.id.water_make_red);
        water_make_white_yes4 = view.findViewById(R.id.water_make_white_yes4);
        water_make_blue = view.findViewById(R.id.water_make_blue);
        water_make_white_yes5 = view.findViewById(R.id.water_make_white_yes5);

        // Removes every character outside letters, digits, underscore, spaces (ordinary, no-break
        // and ideographic) and the common CJK ideograph range. Returning null accepts the input
        // unchanged when nothing matches; for "ab#1" the result is "ab1".
        InputFilter characterFilter = new InputFilter() {    //特殊符号过滤方法
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String stringFilter = "[^a-zA-Z0-9\u3000 \u00A0\\u4E00-\\u9FA5_]";
                Pattern p = Pattern.compile(stringFilter);
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return m.replaceAll("");
                }
                return null;
            }
        };

        // The character filter runs before the 20-character length limit.
        editText.setFilters(new InputFilter[]{characterFilter, new InputFilter.LengthFilter(20)});

    }

    private void initWaterOnclick() {
        // Colour handlers clear the previous tick through hideAll before showing their own, so at
        // most one tick is visible; flag 1 is not used.
        water_make_black.setOnClickListener(v -> {
            hideAll();
            water_make_black_yes.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 0;
        });

        water_make_green.setOnClickListener(v -> {
            hideAll();
            water_make_white_yes2.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 2;
        });

        water_make_orange.setOnClickListener(v -> {
            hideAll();
            water_make_white_yes3.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 3;
        });

        water_make_red.setOnClickListener(v -> {
            hideAll();
            water_make_white_yes4.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 4;
        });

        water_make_blue.setOnClickListener(v -> {
            hideAll();
            water_make_white_yes5.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 5;
        });

        // Cancel hides the dialog, closes the keyboard and puts the widgets back to the last
        // confirmed values.
        btn_water_left.setOnClickListener(v -> {
            waterMakeDialog.hide();
            hideInput();
            recoveryWaterMakeData();
        });

        sb_water_mark_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label mirrors the size conversion in waterMarkHandle: progress 6 shows 28%.
                tv_size_value.setText((progress * 4 + 4) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_water_mark_a.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label mirrors the alpha conversion in waterMarkHandle: progress 39 shows 40%.
                tv_a_value.setText((progress + 1) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btn_water_right.setOnClickListener(v -> {
            waterMarkHandle();
        });

    }

    /**
     * Confirms the dialog values. They are stored as the last saved values even when the text
     * turns out to be blank, and only non-blank text builds a watermark.
     */
    private void waterMarkHandle() {
        //保存数据
        lastSave_Text = editText.getText().toString();
        lastSave_color_flag = lastSelect_waterMask_color;
        lastSave_waterMask_Size = sb_water_mark_size.getProgress();
        lastSave_waterMask_Alpha = sb_water_mark_a.getProgress();

        if (UtilsString.isNotEmptyString(lastSave_Text.trim())) {
            waterMakeDialog.hide();
            hideInput();
            // Converts progress to the same percent values the labels show before handing them to
            // the watermark helper, for example size progress 6 becomes 28.
            float size = UtilsMakeWaterMark.getPgToSize(lastSave_waterMask_Size * 4 + 4);
            int alpha = UtilsMakeWaterMark.getPgToAlpha(lastSave_waterMask_Alpha + 1);
            int color = UtilsMakeWaterMark.getFlagToColor(lastSave_color_flag);
            Log.w("水印", "size:" + size);
            Log.w("水印", "alpha:" + alpha);
            Log.w("水印", "color:" + color);
            Log.w("水印", "textContent:" + lastSave_Text);

            // The watermark is drawn at the adapter's item width and height so it lines up with
            // each puzzle page.
            adapterPuzzle.setWaterBg(UtilsMakeWaterMark.getWaterMark(ActivityPuzzle.this, lastSave_Text, color, size,
                    alpha, adapterPuzzle.getItemWeight(), adapterPuzzle.getItemHeight()));
            adapterPuzzle.notifyDataSetChanged();
        } else {
            //提示请输入水印文本
            new UtilsToast(ActivityPuzzle.this, "请输入水印文字").show(0, Gravity.CENTER);
        }
    }


    /**
     * Hides only the tick for the current selection, relying on the invariant that no other tick
     * is visible.
     */
    private void hideAll() {
        switch (lastSelect_waterMask_color) {
            case 0:
                water_make_black_yes.setVisibility(View.GONE);
                break;
            case 2:
                water_make_white_yes2.setVisibility(View.GONE);
                break;
            case 3:
                water_make_white_yes3.setVisibility(View.GONE);
                break;
            case 4:
                water_make_white_yes4.setVisibility(View.GONE);
                break;
            case 5:
                water_make_white_yes5.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 恢复水印弹框数据
     * 1. onDismiss
     * 2.取消
     */
    private void recoveryWaterMakeData() {
        // Restores text, both seek bars and the colour tick from the last confirmed values, and
        // resyncs the working colour to the saved one.
        editText.setText(lastSave_Text);
        sb_water_mark_size.setProgress(lastSave_waterMask_Size);
        sb_water_mark_a.setProgress(lastSave_waterMask_Alpha);
        //color
        hideAll();
        lastSelect_waterMask_color = lastSave_color_flag;
        switch (lastSave_color_flag) {
            case 0:
                water_make_black_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                water_make_white_yes2.setVisibility(View.VISIBLE);
                break;
            case 3:
                water_make_white_yes3.setVisibility(View.VISIBLE);
                break;
            case 4:
                water_make_white_yes4.setVisibility(View.VISIBLE);
                break;
            case 5:
                water_make_white_yes5.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still attached so its window is not left behind this activity.
        if (waterMakeDialog != null) {
            waterMakeDialog.dismiss();
        }
        if (paperSizeDialog != null) {
            paperSizeDialog.dismiss();
        }
        if (createPuzzleDialog != null) {
            createPuzzleDialog.finish();
        }
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
        // Clears the static list reference only when it still points at this activity's view, so a
        // newer instance that already replaced it keeps its own.
        if (puzzle_edit_rv == findViewById(R.id.puzzle_edit_rv)) {
            puzzle_edit_rv = null;
        }
    }


    /**
     * 模板列表的间距
     */
    public class LinearSpacingHorizontalDecoration extends RecyclerView.ItemDecoration {
        /**
         * Used as the top offset of each template cell.
         */
        private int spacing;
        /**
         * Used as both the left and right offset of a cell; the constructor stores its first
         * argument here.
         */
        private int top;
        private boolean includeFirst;

        public LinearSpacingHorizontalDecoration(int top, int spacing, boolean includeFirst) {
            this.top = top;
            this.spacing = spacing;
            this.includeFirst = includeFirst;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adapter position of this cell, only used when includeFirst is false to give the
            // first cell alone a left margin.
            int position = parent.getChildAdapterPosition(view);
            if (includeFirst) {
                //left 让每一条都有边距都有同样的边距
                outRect.left = top;
            } else if (position == 0) {
                //只有第一条有左边距
                outRect.left = top;
            } else {
                outRect.left = 0;
            }
            outRect.top = spacing;
            outRect.right = top;
        }
    }


    /**
     * 弹起输入法
     */
    public void showInput(final EditText et) {
        // Focus is requested first because the input method only attaches to a focused view.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, in which case there is no
        // token and nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private UtilThreeStyleDialog createPuzzleDialog;

    /**
     * Builds the naming dialog on first use, then refreshes currentTime and pre-fills the
     * timestamped default name each time it opens.
     */
    private void showCreatePuzzleDialog() {
        if (createPuzzleDialog == null) {
            initCreatePuzzleDialog();
        }
        currentTime = simpleDateFormat.format(new Date());
        createPuzzleDialog.show("拼图_" + currentTime);
    }

    private void initCreatePuzzleDialog() {
        createPuzzleDialog = new UtilThreeStyleDialog(ActivityPuzzle.this);
        createPuzzleDialog.create(getResources().getString(R.string.puzzle_folder_dialog), getResources().getString(R.string.combine_folder_dialog_hint), "取消", "确定");
        createPuzzleDialog.setCancelable(true);
        createPuzzleDialog.setCanceledOnTouchOutside(false);
        createPuzzleDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                createPuzzleDialog.hide();
            }

            @Override
            public void rightBtn(String value) {
                // Only a name with no matching file starts the save; a taken name shows a toast
                // and keeps the dialog open for another try.
                if (demoDatabase.fileDao().findIsHaveFile(value) == null) {
                    newFileName = value;
                    combineImage();
                    createPuzzleDialog.hide();
                } else {
                    Toast.makeText(context, getResources().getText(R.string.dialog_rename_exit), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
