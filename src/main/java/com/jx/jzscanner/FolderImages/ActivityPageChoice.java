/*
 * Shows every image of one stored folder in a two-column grid so the user can select pages, then
 * copy, move, delete or export the selected ones to the device gallery. The folder key, sort
 * direction and an optional preselected position come from the launching intent. The image list is
 * loaded from the database on the shared job executor, and the adapter's selection callback drives
 * the button states and the title counter. Every exit path, including back and onStop, first goes
 * through saveDataSit, which writes any reordered positions back to the database before
 * navigating. Database work runs on the executor, and view updates run in each task's onMainThread
 * callback.
 */
package com.jx.jzscanner.FolderImages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterDetailImage;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.GridSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityPageChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * Folder key from the FILE_EXCEL_KEY extra; every database query and update here is scoped by
     * it.
     */
    private String fileName;
    /**
     * Set on the worker thread in deleteImages when no image remains, and read afterwards in the
     * main-thread callback.
     */
    private boolean isDeleteAll = false;
    /**
     * Sort direction from LIST_STATE: 0 loads positions ascending, and any other value loads them
     * descending, so the on-screen order must be reversed before it is written back as positions.
     */
    private int currentState;
    private RecyclerView rv_batch_image;
    private ProgressBar progressBar;
    private Context context;
    private LinearLayout backBtn;
    private Button btn_page_choice_copy;
    private Button btn_page_choice_delete;
    private ImageView iv_savePg;
    /**
     * Mirrors whether every item is selected, so that tapping the select-all control toggles
     * between selecting all and clearing the selection.
     */
    private boolean isSelectAll = false;
    private Button btn_page_choice_move;
    private Button btn_page_choice_save;
    private Button btn_page_choice_selectall;
    private Button cancelSave;
    private RelativeLayout rl_save;
    private RelativeLayout rl_delete;
    private TextView tv_page_choice_all;
    private RelativeLayout rl_move;
    private RelativeLayout rl_copy;
    private RelativeLayout rl_selectall;
    private TextView title;
    /**
     * Grid position preselected when the screen is opened by a long press; it must be a valid
     * index into the loaded list.
     */
    private int selectP;
    private String text;
    private DemoDatabase demoDatabase;
    private AdapterDetailImage adapterDetailImage;
    /**
     * Replaced on the worker thread by the database query; its size is compared with the selection
     * count to detect "all selected".
     */
    private List<ImageBean> list = new ArrayList<>();
    boolean haveReverse = false;
    private boolean isLongPress;
    private GridLayoutManager gridLayoutManager;
    private static final String COPY = "COPY";
    private static final String MOVE = "MOVE";
    private static final int noVIP = 1;
    private static final String SAVE = "SAVE";
    private static final String BACK = "BACK";
    private static final int IsVIP = 0;
    private AlertDialog progressDialog;
    private TextView progressTotal;
    private TextView progressCurrent;
    /**
     * Shared between the export worker and the UI thread: the cancel button or a failed storage
     * check clears it to stop the loop, and the completion callback sets it back to true for the
     * next export.
     */
    private AtomicBoolean isContinue = new AtomicBoolean(true);
    /**
     * Tells a user cancel apart from a stop caused by the storage check, so the completion
     * callback can show the matching message.
     */
    private boolean isSelfCancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_choice);
        // The status bar is made translucent, so setRootView sizes a spacer view to the status bar
        // height.
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        // Needs context, which was assigned just above, because the spacer height comes from
        // UtilsSystem.getStatusHeight(context).
        setRootView();
        Intent intent = getIntent();
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");
        currentState = intent.getIntExtra("LIST_STATE", 0);
        isLongPress = intent.getBooleanExtra("IS_LONG_PRESS", false);
        selectP = intent.getIntExtra("OPEN_TAG", 0);
        initView();
        initClickListener();
        initData();
        // Must follow initData, because the load callback hands the list to the adapter created
        // there.
        initSqlData();
    }

    private void setRootView() {
        View rootView = findViewById(R.id.ll_page_choice_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        rootView.setLayoutParams(layoutParams);
    }

    private void initView() {
        rv_batch_image = findViewById(R.id.rv_batch_image);
        progressBar = findViewById(R.id.batch_image_pb);
        backBtn = findViewById(R.id.page_choice_back);
        rl_copy = findViewById(R.id.page_choice_copy);
        btn_page_choice_copy = findViewById(R.id.btn_page_choice_copy);
        rl_move = findViewById(R.id.page_choice_move);
        btn_page_choice_move = findViewById(R.id.btn_page_choice_move);
        rl_save = findViewById(R.id.page_choice_save);
        btn_page_choice_save = findViewById(R.id.btn_page_choice_save);
        rl_delete = findViewById(R.id.page_choice_delete);
        btn_page_choice_delete = findViewById(R.id.btn_page_choice_delete);
        rl_selectall = findViewById(R.id.page_choice_selectall);
        btn_page_choice_selectall = findViewById(R.id.btn_page_choice_selectall);
        title = findViewById(R.id.textView2);
        tv_page_choice_all = (TextView) findViewById(R.id.tv_page_choice_all);
    }

    private void initClickListener() {
        backBtn.setOnClickListener(this);
        rl_selectall.setOnClickListener(this);
        rl_copy.setOnClickListener(this);
        rl_move.setOnClickListener(this);
        rl_delete.setOnClickListener(this);
        rl_save.setOnClickListener(this);
    }

    private void initData() {
        adapterDetailImage = new AdapterDetailImage(context);
        adapterDetailImage.setCurrentState(currentState);
        adapterDetailImage.setMode(-1);
        // The same title text is produced in all three branches; only the enabled states differ.
        // With 5 images, a count of 0 disables the actions, 5 also enables the select-all control,
        // and 3 enables the actions only.
        adapterDetailImage.setSelectListener(new AdapterDetailImage.SelectListener() {
            @Override
            public void listenerSelect(int listSelectCount) {
                if (listSelectCount == 0) {
                    isSelectAll = false;
                    setBtnEnable(false,false);
                    String format = String.format(getResources().getString(R.string.page_choice_hint_text), "" + listSelectCount);
                    text = format;
                } else if (listSelectCount == list.size()) {
                    isSelectAll = true;
                    setBtnEnable(true,true);
                    String format = String.format(getResources().getString(R.string.page_choice_hint_text), "" + listSelectCount);
                    text = format;
                } else {
                    isSelectAll = false;
                    setBtnEnable(true,false);
                    String format = String.format(getResources().getString(R.string.page_choice_hint_text), "" + listSelectCount);
                    text = format;
                }
                title.setText(text);
            }
        });
        rv_batch_image.setAdapter(adapterDetailImage);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rv_batch_image.setLayoutManager(gridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        rv_batch_image.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        // The touch helper wraps the adapter; positions changed through the adapter are persisted
        // later by saveDataSit when the adapter reports isMoveList().
        ItemTouchHelper.Callback callback = new ItemImageTouchCallback(adapterDetailImage);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv_batch_image);
    }

    private ItemTouchHelper itemTouchHelper;

    @Override
    public void onClick(View v) {
        // Listeners sit on the RelativeLayout containers, which stay clickable, so each action
        // checks its inner Button's enabled state and shows a prompt toast when nothing is
        // selected.
        switch (v.getId()) {
            case R.id.page_choice_back:
                saveDataSit(BACK);
                break;
            case R.id.page_choice_copy:
                if (btn_page_choice_copy.isEnabled()) {
                    saveDataSit(COPY);
                } else {
                    new UtilsToast(context, "请选择图片！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                }
                break;
            case R.id.page_choice_delete:
                if (btn_page_choice_delete.isEnabled()) {
                    // The delete confirmation dialog is built on first use and reused afterwards.
                    if (deleteDialog == null) {
                        initDeleteDialog();
                    }
                    deleteDialog.show();
                } else {
                    new UtilsToast(context, "请选择图片！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                }
                break;
            case R.id.page_choice_move:
                if (btn_page_choice_move.isEnabled()) {
                    saveDataSit(MOVE);
                } else {
                    new UtilsToast(context, "请选择图片！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                }
                break;
            case R.id.page_choice_save:
                if (btn_page_choice_save.isEnabled()) {
                    saveDataSit(SAVE);
                } else {
                    new UtilsToast(context, "请选择图片！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                }
                break;
            case R.id.page_choice_selectall:
                selectAll();
                break;
        }
    }

    private void initSqlData() {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // The query runs on the executor thread, and the result is only applied to the
                // adapter in onMainThread.
                if (currentState == 0) {
                    list = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                } else {
                    list = demoDatabase.imageDao().findImageListSitOrderDESC(fileName);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                // On a long-press entry the touched item starts selected, with a count of 1 and
                // the actions enabled, before the list reaches the adapter.
                if (isLongPress) {
                    list.get(selectP).setSelect(true);
                    adapterDetailImage.setSelectCount(1);
                    setBtnEnable(true,false);
                }
                adapterDetailImage.setList(list);
                adapterDetailImage.notifyDataSetChanged();
            }
        });
    }
    /**
     * ifEnable switches the four action buttons. ifSelectAll sets the select-all button's enabled
     * state and switches its label between the two string resources.
     */
    private void setBtnEnable(boolean ifEnable, boolean ifSelectAll){
        btn_page_choice_copy.setEnabled(ifEnable);
        btn_page_choice_move.setEnabled(ifEnable);
        btn_page_choice_save.setEnabled(ifEnable);
        btn_page_choice_delete.setEnabled(ifEnable);
        if (ifSelectAll){
            btn_page_choice_selectall.setEnabled(true);
            tv_page_choice_all.setText(R.string.cert_editor_text7);
        }else {
            btn_page_choice_selectall.setEnabled(false);
            tv_page_choice_all.setText(R.string.cert_editor_text6);
        }
    }

    /**
     * nextStep chooses where to go once positions are saved: BACK, COPY, MOVE or SAVE, or null to
     * save without navigating.
     */
    private void saveDataSit(String nextStep) {
        progressBar.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Positions are only rewritten when the adapter reports that the order was
                // changed; otherwise the task just returns and navigation proceeds.
                if (adapterDetailImage.isMoveList()) {
                    List<ImageBean> detailList = cloneShareList();
                    // cloneShareList skips its own reversal while isMoveList() is true, so the
                    // list is reversed exactly once here. For example, a descending screen order
                    // C,B,A becomes A,B,C, and A receives position 0.
                    if (currentState != 0) {
                        Collections.reverse(detailList);
                    }
                    List<ImageBean> shareList = demoDatabase.imageDao().findImageList(fileName);
                    // For each stored image, the index of the entry with the same name in the
                    // on-screen order becomes its new position. Stored images with no matching
                    // name keep their old position.
                    for (int j = 0; j < shareList.size(); j++) {
                        String name = shareList.get(j).getName();
                        for (int i = 0; i < detailList.size(); i++) {
                            if (detailList.get(i).getName().equals(name)) {
                                demoDatabase.imageDao().updateSit(fileName, name, i);
                                break;
                            }
                        }
                    }
                    // Stamps the folder's modification time and clears its state flag after the
                    // reorder.
                    demoDatabase.fileDao().updateTime(fileName, new Date());
                    demoDatabase.fileDao().updateState(fileName, false);
                    // Clearing the flag stops a later call, such as the one from onStop, from
                    // rewriting the same order again.
                    adapterDetailImage.setMoveList(false);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                progressBar.setVisibility(View.GONE);
                // A null step comes from onStop and only persists the order.
                if (nextStep == null) return;
                switch (nextStep) {
                    case BACK:
                        // EDIT_FINISH tells the detail screen it was reopened after editing;
                        // finish then closes this screen with the fade transition.
                        Intent intent = new Intent(ActivityPageChoice.this, ActivityDetail.class);
                        intent.putExtra("EDIT_FINISH", true);
                        intent.putExtra("FILE_EXCEL_KEY", fileName);
                        startActivity(intent);
                        finish();
                        break;
                    case COPY:
                        intoMoveActivity(true);
                        break;
                    case MOVE:
                        intoMoveActivity(false);
                        break;
                    case SAVE:
                        saveFolderImages();
                        break;
                }
            }
        });
    }


    /**
     * Selects the export branch in saveFolderImages: 1 takes the watermarking branch, and any
     * other value saves the plain bitmaps.
     */
    private int getSaveType() {
        return 0;
    }

    /**
     * Builds a list of clones of the adapter's items. When the order is descending and has not
     * been moved, the list is also reversed into ascending order and haveReverse is recorded.
     */
    private List<ImageBean> cloneShareList() {
        List<ImageBean> detailList = new ArrayList<>();
        for (ImageBean shareInfo : adapterDetailImage.getList()) {
            ImageBean temp = (ImageBean) shareInfo.clone();
            detailList.add(temp);
        }
        if (adapterDetailImage.getCurrentState() != 0 && !adapterDetailImage.isMoveList()) {
            Log.d("TAG", "cloneShareList: CurrentState == 1 ");
            haveReverse = true;
            Collections.reverse(detailList);
        }
        Log.d("TAG", "cloneShareList: " + detailList.size());
        return detailList;
    }

    private void intoMoveActivity(boolean isCopy) {
        Intent intent = new Intent(this, ActivityImageHandle.class);
        // Here LIST_STATE carries a boolean that marks a copy (true) or a move (false), and
        // OPEN_TAG carries the list of selected positions.
        intent.putExtra("LIST_STATE", isCopy);
        intent.putExtra("FILE_EXCEL_KEY", fileName);
        intent.putIntegerArrayListExtra("OPEN_TAG", adapterDetailImage.getSelectPositionList());
        startActivity(intent);
        finish();
    }

    private UtilTwoStyleDialog deleteDialog;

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
                // The dialog is hidden right after deletion starts; the deletion itself continues
                // on the executor.
                deleteImages();
                deleteDialog.hide();

            }
        });
    }

    private void deleteImages() {
        progressBar.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Takes a copy of the adapter's list, reversed into ascending order when the
                // screen shows it descending, so the new positions follow the stored order.
                List<ImageBean> shareInfoList = new ArrayList<>(adapterDetailImage.getList());
                if (currentState != 0) {
                    Collections.reverse(shareInfoList);
                }
                adapterDetailImage.setMoveList(false);
                // j counts only the images that are kept, which closes the gaps left by deleted
                // ones. With A, B (selected), C, the result is A at 0, B deleted and C at 1.
                int j = 0;
                for (int i = 0, N = shareInfoList.size(); i < N; i++) {
                    ImageBean shareInfo = shareInfoList.get(i);
                    if (shareInfo.isSelect()) {
                        demoDatabase.imageDao().deleteImage(shareInfo);
                    } else {
                        demoDatabase.imageDao().updateSit(fileName, shareInfo.getName(), j);
                        j++;
                    }
                }
                // An empty result means every image was deleted, so the folder record itself is
                // removed instead of being updated.
                List<ImageBean> imageBeanList = demoDatabase.imageDao().findImageList(fileName);
                if (imageBeanList != null && !imageBeanList.isEmpty()) {
                    demoDatabase.fileDao().updateTime(fileName, new Date());
                    demoDatabase.fileDao().updateState(fileName, false);
                } else {
                    demoDatabase.fileDao().deleteFile(fileName);
                    isDeleteAll = true;
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                progressBar.setVisibility(View.GONE);
                // When the folder no longer exists, the existing detail screen is closed through
                // its static method instead of being reopened; otherwise it is relaunched with the
                // folder key. This screen finishes in both cases.
                if (isDeleteAll) {
                    ActivityDetail.thisFinish();
                } else {
                    Intent intent = new Intent(ActivityPageChoice.this, ActivityDetail.class);
                    intent.putExtra("EDIT_FINISH", true);
                    intent.putExtra("FILE_EXCEL_KEY", fileName);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    private void selectAll() {
        // Toggles between clearing and selecting everything. The title is set here directly, and
        // the count comes from the adapter's item count.
        if (isSelectAll) {
            isSelectAll = false;
            adapterDetailImage.CancelSelectAll();
            setBtnEnable(false,false);
            String format = String.format(getResources().getString(R.string.page_choice_hint_text), "0");
            text = format;
        } else {
            isSelectAll = true;
            adapterDetailImage.SelectAll();
            setBtnEnable(true,true);
            String format = String.format(getResources().getString(R.string.page_choice_hint_text), "" + adapterDetailImage.getItemCount());
            text = format;
        }
        title.setText(text);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persists any reordering whenever the screen stops, without navigating.
        saveDataSit(null);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity is destroyed so their windows are not left
        // attached.
        if (deleteDialog != null) {
            deleteDialog.finish();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it goes through saveDataSit(BACK), which saves the order and
        // then relaunches the detail screen itself.
        saveDataSit(BACK);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path calls finish, so all of them get the fade animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void saveFolderImages() {
        // Runs the export on the executor. The worker thread updates the progress through
        // runOnUiThread, and the completion callback reports the outcome and then goes back to the
        // detail screen.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                boolean isSavingSuccess = false;
                // The DCIM/JZscan path is used both for the free-space check and to build the path
                // passed to the gallery refresh.
                String absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan").getAbsolutePath();
                List<ImageBean> selectList = adapterDetailImage.getSelectList();
                // showProgress and updateState post to the UI thread, so calling them from this
                // worker thread is allowed.
                showProgress(selectList.size());
                Bitmap[] bitmaps = new Bitmap[selectList.size()];
                try {
                    // A single timestamp is shared by the whole batch. Images are told apart by
                    // their stored position, so position 3 of folder "scan" becomes
                    // "scan_<stamp>_3.jpeg".
                    String date = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
                    int saveType = getSaveType();
                    if (saveType == 1) {
                        int flag = 0;
                        String waterMarkContent = "样例文档工具-会员去水印";
                        float sizeScale = 25;
                        float alphaFloat = UtilsMakeWaterMark.getPgToAlpha(40);
                        int color = UtilsMakeWaterMark.getFlagToColor(flag);
                        for (int i = 0; i < selectList.size(); i++) {
                            // Checked before each image, so a cancel stops the batch at the next
                            // image while images already written stay saved.
                            if (!isContinue.get()) {
                                break;
                            }
                            updateState(i + 1);
                            // When the storage check fails, isContinue is cleared before breaking
                            // so the completion callback shows the failure message rather than the
                            // success one.
                            if (!UtilsSystem.isGoodSize(absolutePath)) {
                                isContinue.set(false);
                                break;
                            }
                            ImageBean shareImagePaths = selectList.get(i);
                            String temp = fileName + "_" + date + "_" + shareImagePaths.getSit() + ".jpeg";
                            Bitmap originBitmap = null;
                            // The edited bytes are preferred and the original bytes are used only
                            // when no edited version exists; the same choice is made in the plain
                            // branch below.
                            if (shareImagePaths.getEdited() == null) {
                                originBitmap = UtilBitmap.getBitmapFromByte(shareImagePaths.getOri());
                            } else {
                                originBitmap = UtilBitmap.getBitmapFromByte(shareImagePaths.getEdited());
                            }
                            // A mutable ARGB_8888 copy is taken, then scaled, before the watermark
                            // is drawn onto it.
                            originBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            originBitmap = UtilBitmap.zoomBitmap(originBitmap);//压缩
                            UtilBitmap.imageWaterMark(originBitmap, UtilBitmap.DrawableToBitmap(UtilsMakeWaterMark.getWaterMark(context, waterMarkContent, color, sizeScale, (int) alphaFloat, originBitmap.getWidth(), originBitmap.getHeight())).copy(Bitmap.Config.ARGB_8888, true));//添加水印
                            // isSavingSuccess is overwritten on every image, so the value returned
                            // holds the outcome of the last attempted save.
                            isSavingSuccess = UtilBitmap.saveDCIMImage(temp, shareImagePaths.getWidthPixel(), shareImagePaths.getHeightPixel(), originBitmap);
                            if (isSavingSuccess) {
                                // Each file is announced to the gallery only after it was written
                                // successfully.
                                UtilsSystem.notifyRefreshGallery(context, absolutePath + "/" + temp);
                            }
                        }
                    } else {
                        Bitmap originBitmap = null;
                        for (int i = 0; i < selectList.size(); i++) {
                            if (!isContinue.get()) {
                                break;
                            }
                            updateState(i + 1);
                            if (!UtilsSystem.isGoodSize(absolutePath)) {
                                isContinue.set(false);
                                break;
                            }
                            ImageBean shareImagePaths = selectList.get(i);
                            String temp = fileName + "_" + date + "_" + shareImagePaths.getSit() + ".jpeg";
                            if (shareImagePaths.getEdited() == null) {
                                originBitmap = UtilBitmap.getBitmapFromByte(shareImagePaths.getOri());
                            } else {
                                originBitmap = UtilBitmap.getBitmapFromByte(shareImagePaths.getEdited());
                            }
                            isSavingSuccess = UtilBitmap.saveDCIMImage(temp, shareImagePaths.getWidthPixel(), shareImagePaths.getHeightPixel(), originBitmap);
                            if (isSavingSuccess) {
                                UtilsSystem.notifyRefreshGallery(context, absolutePath + "/" + temp);
                            }
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    isSavingSuccess = false;
                }
                return isSavingSuccess;
            }

            @Override
            public void onMainThread(Boolean isSuccess) {
                // The user-cancel check comes first. A cleared isContinue without isSelfCancel
                // means the storage check stopped the batch. Both paths set isContinue back to
                // true for the next export.
                progressDialog.hide();
                if (!isContinue.get() || isSelfCancel ) {
                    if (isSelfCancel){
                        isSelfCancel = false;
                        new UtilsToast(context, "取消保存").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                        isContinue.set(true);
                    }else{
                        new UtilsToast(context, "内存不足，保存失败！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                        isContinue.set(true);
                    }
                }else if (isSuccess) {
                    new UtilsToast(context, "保存图片成功！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                } else {
                    new UtilsToast(context, "保存图片失败，请重试！").show(Gravity.NO_GRAVITY, Gravity.CENTER, false);
                }
                // Every outcome ends by returning to the detail screen through saveDataSit(BACK).
                saveDataSit(BACK);
            }
        });
    }

    private void showProgress(int total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog, its views and the spinning animation are created only on the first
                // export; later exports only reset the counters and show it again.
                if (progressDialog == null) {
                    progressDialog = new AlertDialog.Builder(context).create();
                    View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
                    progressDialog.setView(view);
                    Window window = progressDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.CENTER);
                    lp.x = 0;
                    lp.y = 0;
                    // The dialog width is the screen width divided by 1.28; for 1080 pixels that
                    // gives 843.75, which is cast down to 843.
                    lp.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28);
                    window.setAttributes(lp);
                    // The dialog cannot be dismissed by back or an outside tap, so the cancel
                    // button is the only way to stop the export.
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressTotal = (TextView) view.findViewById(R.id.save_total);
                    progressCurrent = (TextView) view.findViewById(R.id.save_current);
                    cancelSave = (Button) view.findViewById(R.id.btn_cancel_save);
                    iv_savePg = (ImageView) view.findViewById(R.id.iv_save_pg);
                    //设置匀速动画
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.puzzle_loading);
                    LinearInterpolator lin = new LinearInterpolator();
                    anim.setInterpolator(lin);
                    iv_savePg.startAnimation(anim);
                    cancelSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cancel button sets both flags. The worker stops at its next
                            // check, and the completion callback shows the cancel message.
                            isSelfCancel = true;
                            isContinue.set(false);
                            progressDialog.hide();
                        }
                    });
                }
                // The counter starts at 1 before the first progress update arrives; the total
                // shows as "/N".
                progressCurrent.setText("1");
                progressTotal.setText("/" + total);
                progressDialog.show();
            }
        });
    }

    /**
     * current is 1-based, as passed by the export loop, and the text is set on the UI thread
     * because the loop runs on the executor.
     */
    private void updateState(int current) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressCurrent.setText("" + current);
            }
        });
    }
}
