/*
 * Shows the images of one folder, named by the FILE_EXCEL_KEY extra, in a two-column grid. From
 * there the user can go to scanning, importing, batch management, PDF editing, sharing and saving.
 * Database work is handed to demoDatabase.jobExecutor as a run step, followed by an onMainThread
 * step that applies the results to list and the adapters. Sort order is kept both in currentState
 * and in the folder's database row, and the sort dialog flips list in place instead of reloading
 * it. onStart reloads the folder except right after onNewIntent has merged another folder in;
 * share and save use edited bytes when present and add a watermark unless getSaveType returns
 * IsVIP.
 */
package com.jx.jzscanner.FolderImages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.Adapter.AdapterDetailImage;
import com.jx.jzscanner.Adapter.AdapterShareView;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.ImportPic.ActivityImageSelector;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.UI.GridSpacingItemDecoration;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilShareBehavior;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsPermission;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The bottom bar, back icon and sort icon are handled in onClick by view id. The sort dialog and
 * the share panel register their own anonymous listeners instead.
 */
public class ActivityDetail extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActivityDetail";
    /**
     * Fully qualified class name passed as the retake_outPutClass extra in scanPhoto. Being a
     * plain string, it is not updated if that class is renamed or moved.
     */
    private final String scanEditorClass = "com.jx.jzscanner.Editor.ActivityScanEditor";
    /**
     * Class name of this activity, given to ActivityImageSelector when importing from the bottom
     * bar. It is a string, so renaming this class needs it changed too.
     */
    private final String detailClass = "com.jx.jzscanner.FolderImages.ActivityDetail";
    /**
     * Static weak reference, so thisFinish can close the latest instance from elsewhere without
     * keeping it alive. Each onCreate replaces it, and thisFinish sets it to null.
     */
    private static WeakReference<Activity> detailActivity;
    private String fileName;
    private Context context;
    private DemoDatabase demoDatabase;
    /**
     * Read from the EDIT_FINISH extra on create and again on each new intent. When true, leaving
     * by the back icon or the back key starts ActivityMain with EDIT_FINISH before finishing.
     */
    private boolean isEditFinish;
    private TextView tv_folderDetailName;
    private LinearLayout ll_folderBackBtn;
    private ImageView iv_sortFolder;
    private RecyclerView rv_detailFolderList;
    private RelativeLayout rl_addImage, rl_editPDF, rl_shareImage, rl_saveImage, rl_manageImage;
    /**
     * Images in the order the grid shows them. refreshData replaces the object, the sort dialog
     * reverses it in place, and addImages appends to it. saveFolderImages reads it inside a run
     * step, so saved file indexes follow the current display order.
     */
    private List<ImageBean> list = new ArrayList<ImageBean>();
    private AdapterDetailImage adapterDetailImage;
    private AlertDialog sortDialog;
    private RelativeLayout rl_sortOrder, rl_sortReverse, rl_sortOnHand;
    private ImageView iv_sortOrder, iv_sortReverse;
    private LinearSpacingItemDecoration linearSpacingItemDecoration;
    /**
     * Values of currentState. The same number is stored through updateImagesSort, read back
     * through findImagesSort and passed as the LIST_STATE extra to ActivityImageBatch.
     */
    private final int order = 0, reverse = 1;
    /**
     * Set by changeState and by refreshData's run step from the database; it stays 0 (order) until
     * one of them runs.
     */
    private int currentState;
    private AlertDialog dialogLoading;
    /**
     * Filled in initPermission and handed to UtilsPermission.applyFgPermission when the add-more
     * tile starts a camera scan.
     */
    private List<String> permission = new ArrayList<>();

    private View view_shareMasking, dialog_share_un_bg;
    private ImageView iv_dialogClose;
    private LinearLayout ll_shareDialog;
    private RecyclerView rv_selectPics;
    private TextView tv_selectSizeHint;
    private RelativeLayout rl_pdfShare, rl_longPicShare, rl_picShare;
    /**
     * True while the share panel is visible. refreshShareDialog flips it, so every opener and
     * closer of the panel goes through that method.
     */
    private boolean isShareOpen;
    private AdapterShareView adapterShareView;
    /**
     * Written only in onNewIntent and cleared by the next onStart.
     */
    private boolean detail_add_images = false;
    private String text;
    /**
     * Files to share, rebuilt by the picture-share run step and read in its onMainThread step.
     * After a failed save it holds only the files written before the failure.
     */
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Gallery paths appended by saveFolderImages and passed to notifyRefreshGallery after a
     * successful save.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    /**
     * Return values of getSaveType. Share and save draw a watermark for noVIP and write the
     * decoded bytes unmarked for IsVIP.
     */
    private static final int IsVIP = 0;
    private static final int noVIP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        UtilsSystem.setTranslucentStatus(this);
        // context must be set before setRootView, which reads it for the status bar height.
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        detailActivity = new WeakReference<Activity>(this);
        setRootView();
        Intent intent = getIntent();
        // This folder name keys every DAO query and every output file name in this activity.
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");
        isEditFinish = intent.getBooleanExtra("EDIT_FINISH", false);
        // Stays up until refreshData's onMainThread step dismisses it after the load that onStart
        // triggers. It is not cancelable, so the back key cannot close it meanwhile.
        loadDialog("图片扫描中。。。"); //加载透明dialog
        // initView must come first: it finds every view and, through initShareView, creates
        // adapterShareView, which refreshData writes to.
        initView();
        // Creates the sort dialog and its check icons, which changeState touches; the sort icon's
        // click depends on this having run.
        initSortDialog();
        initListener();
        Log.d(TAG, "onCreate: initData ");
        // Creates adapterDetailImage before onStart starts refreshData, which uses it.
        initData();
        initPermission();
    }



    /**
     * Sets the view's height to the status bar height, which matters because onCreate made the
     * status bar translucent. The cast requires the view's layout params to be RelativeLayout
     * params, or it throws.
     */
    private void setRootView() {
        View view = findViewById(R.id.ll_image_detail_view);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        relativeParams.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(relativeParams);
    }

    private void initPermission() {
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * initShareView runs last because it uses rv_selectPics, dialog_share_un_bg and the share
     * buttons found above.
     */
    private void initView() {
        ll_folderBackBtn = findViewById(R.id.folder_back);
        tv_folderDetailName = findViewById(R.id.detail_folder_name);
        iv_sortFolder = findViewById(R.id.folder_sort);
        rl_addImage = findViewById(R.id.part_of_add_image);
        rl_editPDF = findViewById(R.id.part_of_edit_pdf);
        rl_shareImage = findViewById(R.id.part_of_share_image);
        rl_saveImage = findViewById(R.id.part_of_save_image);
        rl_manageImage = findViewById(R.id.part_of_batch_management);
        rv_detailFolderList = findViewById(R.id.detail_images);
        view_shareMasking = findViewById(R.id.share_dialog_mask);
        ll_shareDialog = findViewById(R.id.share_dialog);
        iv_dialogClose = findViewById(R.id.dialog_close);
        rv_selectPics = findViewById(R.id.dialog_select_list);
        tv_selectSizeHint = findViewById(R.id.dialog_select_image_hint);
        rl_pdfShare = findViewById(R.id.part_of_pdf_share);
        rl_longPicShare = findViewById(R.id.part_of_long_pic_share);
        rl_picShare = findViewById(R.id.part_of_pic_share);
        dialog_share_un_bg = findViewById(R.id.dialog_share_un_bg);
        initShareView();
    }

    /**
     * Builds the grid adapter and its callbacks; the images themselves arrive later from
     * refreshData.
     */
    private void initData() {
        tv_folderDetailName.setText(fileName);
        adapterDetailImage = new AdapterDetailImage(context);
        adapterDetailImage.setItemSelectListener(new AdapterDetailImage.ItemSelectListener() {
            @Override
            public void itemClick(int position) {
                // Opens the pager at the tapped position, passing the folder and the current item
                // count.
                ActivityImages.openViewPageActivity(ActivityDetail.this, position, fileName, adapterDetailImage.getItemCount());
            }

            @Override
            public void itemLongClick(int position) {
                // A long press opens batch management in long-press mode at the pressed position,
                // with the current sort state.
                Intent intent = new Intent(context, ActivityImageBatch.class);
                intent.putExtra("FILE_EXCEL_KEY", fileName);
                intent.putExtra("LIST_STATE", currentState);
                intent.putExtra("IS_LONG_PRESS", true);
                intent.putExtra("OPEN_TAG", position);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        adapterDetailImage.setAddMorePicListener(new AdapterDetailImage.AddMorePicListener() {
            @Override
            public void addPic() {
                // The adapter's add-more tile goes to the camera scan. The bottom bar's add button
                // opens the image selector instead.
                scanPhoto();
            }
        });
        // The two columns here must match the span count given to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rv_detailFolderList.setLayoutManager(layoutManager);
        rv_detailFolderList.setAdapter(adapterDetailImage);
        // Spacing comes from the indicatorTextSize dimension; the sort dialog uses the same value
        // for its padding.
        int spacing = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        rv_detailFolderList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
    }

    /**
     * Wires the bottom bar to onClick, then the share panel's own listeners; all of these views
     * must already be found by initView.
     */
    private void initListener() {
        ll_folderBackBtn.setOnClickListener(this);
        iv_sortFolder.setOnClickListener(this);
        rl_addImage.setOnClickListener(this);
        rl_editPDF.setOnClickListener(this);
        rl_shareImage.setOnClickListener(this);
        rl_saveImage.setOnClickListener(this);
        rl_manageImage.setOnClickListener(this);
        initShareClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folder_back:
                // Same handling as onBackPressed; keep the two in step.
                if (isEditFinish) {
                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("EDIT_FINISH", true);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.folder_sort:
                // Syncs the check icons with currentState before showing the dialog. This also
                // writes the unchanged state back to the database.
                changeState(currentState);
                sortDialog.show();
                break;
            case R.id.part_of_add_image:
                // Opens the image selector for this folder, identifying this activity by
                // detailClass.
                ActivityImageSelector.openImageSelectorActivity(this, detailClass,
                        false, -1, 16, fileName);
                break;
            case R.id.part_of_edit_pdf:
                Intent intent = new Intent(context, ActivityEditPdf.class);
                intent.putExtra("FILE_EXCEL_KEY", fileName);
                // OPEN_TAG is false and no POSITION list is sent. The share panel's PDF path
                // instead sends true with the selected positions.
                intent.putExtra("OPEN_TAG", false);
                startActivity(intent);
                break;
            case R.id.part_of_save_image:
                saveFolderImages();
                break;
            case R.id.part_of_share_image:
                // Opens the share panel, or closes it if it is already open.
                refreshShareDialog();
                break;
            case R.id.part_of_batch_management:
                Intent intent2 = new Intent(context, ActivityImageBatch.class);
                intent2.putExtra("FILE_EXCEL_KEY", fileName);
                // Batch management gets the current sort state but, unlike a long press, no
                // position.
                intent2.putExtra("LIST_STATE", currentState);
                startActivity(intent2);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /**
     * The scanner starts only from the success callback; if applyFgPermission never calls success,
     * nothing happens here.
     */
    private void scanPhoto() {
        UtilsPermission.PermissionCallBack callBack = new UtilsPermission.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent(ActivityDetail.this, ActivityFileScan.class);
                intent.putExtra("retake_folderName", fileName);
                intent.putExtra("retake_type", "detail");
                intent.putExtra("retake_outPutClass", scanEditorClass);
                startActivity(intent);
            }
        };

        UtilsPermission.applyFgPermission(this, permission, callBack);
    }

    /**
     * Creates a new dialog each call, stores it in dialogLoading and shows it; the window is
     * styled after show(). The width is the screen width divided by 1.28, truncated: a 1080-pixel
     * screen gives 843 (1080 / 1.28 = 843.75).
     */
    private void loadDialog(String text) {
        dialogLoading = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        TextView title = view.findViewById(R.id.loading_text);
        title.setText(text);
        dialogLoading.setView(view);
        dialogLoading.show();
        Window dialogWindow = dialogLoading.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);                //显示位置
        lp.x = 0;   //X 轴，与 gravity的属性值有关，可以根据x,Y轴的值调整dialog再屏幕位置。
        lp.y = 0;   //Y 轴
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        // Neither back nor an outside touch closes it, so only code that calls dismiss removes it.
        dialogLoading.setCancelable(false);//不能通过back返回
        dialogLoading.setCanceledOnTouchOutside(false);
    }

    /**
     * Built once and reused: the listeners hide it rather than dismiss it, and onDestroy dismisses
     * it. It sits at the bottom at full width, with side and bottom padding on the decor view.
     */
    private void initSortDialog() {
        sortDialog = new AlertDialog.Builder(context).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_select_sort, null);
        sortDialog.setView(view);
        rl_sortOrder = view.findViewById(R.id.sort_order);
        iv_sortOrder = view.findViewById(R.id.iv_sort_order);
        rl_sortReverse = view.findViewById(R.id.sort_reverse);
        iv_sortReverse = view.findViewById(R.id.iv_sort_reverse);
        rl_sortOnHand = view.findViewById(R.id.sort_on_hand);
        // Listeners are attached before the window is styled; changeState relies on the icon views
        // found just above.
        initSortClick();
        Window dialogWindow = sortDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int spreadDimension = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(spreadDimension, 0, spreadDimension, spreadDimension);
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        sortDialog.setCancelable(true);
        sortDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Each sort choice updates list, the icons, the stored state and the adapter together, so the
     * grid and the stored order agree.
     */
    private void initSortClick() {
        rl_sortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is reversed in place rather than queried again, only when the chosen
                // order is not the one already shown.
                if (currentState != order) Collections.reverse(list);
                changeState(order);
                // hide() keeps the dialog for the next tap on the sort icon; changeState has
                // already stored the choice.
                sortDialog.hide();
                adapterDetailImage.setList(list);
                // The adapter receives the new state along with the reordered list.
                adapterDetailImage.setCurrentState(currentState);
                adapterDetailImage.notifyDataSetChanged();
            }
        });

        rl_sortReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the ascending choice: the list is reversed only when switching away
                // from ascending.
                if (currentState != reverse) Collections.reverse(list);
                changeState(reverse);
                sortDialog.hide();
                adapterDetailImage.setList(list);
                adapterDetailImage.setCurrentState(currentState);
                adapterDetailImage.notifyDataSetChanged();
            }
        });

        rl_sortOnHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand sorting is done in ActivityImageBatch with IS_JUST_HAND_SORT. This screen
                // shows any change on its next onStart reload.
                sortDialog.hide();
                Intent intent = new Intent(context, ActivityImageBatch.class);
                intent.putExtra("FILE_EXCEL_KEY", fileName);
                intent.putExtra("LIST_STATE", currentState);
                intent.putExtra("IS_JUST_HAND_SORT", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets currentState and the check icons for 0 or 1, then stores currentState for the folder.
     * Any other value changes nothing on screen but still stores the existing currentState. Every
     * caller is a click handler, so this update runs on the main thread.
     */
    private void changeState(int select) {
        switch (select) {
            case order :
                currentState = order;
                iv_sortOrder.setVisibility(View.VISIBLE);
                iv_sortReverse.setVisibility(View.GONE);
                break;
            case reverse:
                currentState = reverse;
                iv_sortOrder.setVisibility(View.GONE);
                iv_sortReverse.setVisibility(View.VISIBLE);
                break;
        }
        demoDatabase.fileDao().updateImagesSort(fileName, currentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: refreshData ");
        // onNewIntent sets this flag when images are being merged in. addImages then adds them
        // to list itself, so this start skips one reload. Clearing the flag makes the next start
        // reload as usual.
        if (detail_add_images == true) {
            detail_add_images = false;
        } else {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs keeps their windows from outliving the activity. dialogLoading
        // is already null if addImages has finished.
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        if (sortDialog != null) {
            sortDialog.dismiss();
        }
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    private void refreshData() {
        // currentState is read again from the folder's row, so after each reload the stored order
        // wins over the in-memory one. The query direction follows it: ascending for order,
        // descending otherwise.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            // Carries the loaded images from run to onMainThread; if it stays null, the screen is
            // left unchanged.
            private List<ImageBean> loaded;

            @Override
            public Boolean run() {
                currentState = demoDatabase.fileDao().findImagesSort(fileName);
                if (currentState == order) {
                    loaded = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                } else {
                    loaded = demoDatabase.imageDao().findImageListSitOrderDESC(fileName);
                }
                adapterDetailImage.setCurrentState(currentState);
                // The share panel always gets the whole folder in ascending order, whatever order
                // the grid shows.
                adapterShareView.setAllSelectPics(demoDatabase.imageDao().findImageListSitOrderASC(fileName));
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (loaded != null) {
                    // Empties the old list object before the field is pointed at the newly loaded
                    // one.
                    list.clear();
                    list = loaded;
                    // The hint counts every item in the share adapter: with 5 images, the string
                    // resource is formatted with "5".
                    text = String.format(getResources().getString(R.string.dialog_image_hint_text),
                            "" + adapterShareView.getItemCount());
                    tv_selectSizeHint.setText(text);
                    adapterDetailImage.setList(list);
                    adapterDetailImage.setCurrentState(currentState);
                    adapterDetailImage.notifyDataSetChanged();
                    // This is what closes the loading dialog shown in onCreate; if loaded is null,
                    // it stays up.
                    if (dialogLoading != null) {
                        dialogLoading.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same handling as the back icon in onClick.
        if (isEditFinish) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.putExtra("EDIT_FINISH", true);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 最后关闭该实例的 Activity
     */
    public static void thisFinish() {
        // Finishes whichever instance the weak reference still holds, then drops the reference.
        if (detailActivity.get() != null) {
            detailActivity.get().finish();
            detailActivity.clear();
            detailActivity = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent overrides isEditFinish, so back behaviour follows the latest intent.
        isEditFinish = intent.getBooleanExtra("EDIT_FINISH", false);
        if (isEditFinish) {
            // After an edit, the folder name is taken from the new intent, and the title and data
            // are reloaded for it.
            fileName = intent.getStringExtra("FILE_EXCEL_KEY");
            tv_folderDetailName.setText(fileName);
            refreshData();
        }
        // This is read after the EDIT_FINISH handling. A merge intent therefore shows the loading
        // dialog and adds to whatever list holds at that point.
        detail_add_images = intent.getBooleanExtra("detail_add_images", false);
        String newFolderName = intent.getStringExtra("retake_newFolderName");
        if (detail_add_images == true) {
            addImages(newFolderName);
        }
    }

    /**
     * Moves the images of newFolderName into this folder. run reassigns each image's folder and
     * numbers it after the current list: with 4 images shown, 3 merged ones get sit 4, 5 and 6.
     * onMainThread then deletes the source folder, updates this folder's time and state, and adds
     * the images to list.
     */
    private void addImages(String newFolderName) {
        loadDialog("");
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            private final List<ImageBean> added = new ArrayList<>();

            @Override
            public Boolean run() {
                List<ImageBean> images = demoDatabase.imageDao().findImageList(newFolderName);
                ImageBean bean;
                // Read on the job's run step; positions continue from the list size, not from a
                // database count.
                int sit = list.size();
                for (int i = 0; i < images.size(); i++) {
                    bean = images.get(i);
                    bean.setFileName(fileName);
                    bean.setSit(sit++);
                    demoDatabase.imageDao().addImage(bean);
                    added.add(bean);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                    // Nulled so that onDestroy does not dismiss it a second time.
                    dialogLoading = null;
                }
                // The source folder is deleted only after the copy loop has finished; these DAO
                // calls run in onMainThread.
                demoDatabase.fileDao().deleteFile(newFolderName);
                demoDatabase.fileDao().updateTime(fileName, new Date());
                demoDatabase.fileDao().updateState(fileName, false);
                // In descending view each image goes to the front, so merged a, b, c end up as c,
                // b, a at the top, matching descending sit. In ascending view they are appended.
                for (ImageBean addedBean : added) {
                    if (currentState == reverse) {
                        list.add(0, addedBean);
                    } else {
                        list.add(addedBean);
                    }
                }
                adapterDetailImage.notifyDataSetChanged();
            }
        });

    }


    /**
     * Toggles the in-layout share panel and its mask. Opening scrolls the picker to its first
     * item, calls detailViewRecoverState and resets the hint to the adapter's full item count.
     */
    private void refreshShareDialog() {
        if (isShareOpen) {
            isShareOpen = false;
            view_shareMasking.setVisibility(View.GONE);
            ll_shareDialog.setVisibility(View.GONE);
        } else {
            isShareOpen = true;
            rv_selectPics.scrollToPosition(0); //remove click restore scroll
            view_shareMasking.setVisibility(View.VISIBLE);
            ll_shareDialog.setVisibility(View.VISIBLE);
            adapterShareView.detailViewRecoverState();
            text = String.format(getResources().getString(R.string.dialog_image_hint_text),
                    "" + adapterShareView.getItemCount());
            tv_selectSizeHint.setText(text);
            adapterShareView.notifyDataSetChanged();
        }
    }

    /**
     * share behavior
     */
    private void initShareView() {
        rv_selectPics.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapterShareView = new AdapterShareView(context, false);
        // The adapter reports the selected count on every change. Zero shows the no-selection hint
        // and locks the three share buttons; any other count shows that number and unlocks them.
        adapterShareView.setShareImageSelect(new AdapterShareView.ShareImageSelect() {
            @Override
            public void imageSelect(int size) {
                if (size == 0) {
                    text = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text = String.format(getResources().getString(R.string.dialog_image_hint_text), "" + size);
                    shareRelativeState(true);
                }
                tv_selectSizeHint.setText(text);
            }
        });
        rv_selectPics.setAdapter(adapterShareView);
        linearSpacingItemDecoration = new LinearSpacingItemDecoration(context, true, false,
                R.dimen.indicatorDialogLeftSize, R.dimen.indicatorDialogRightSize);
        rv_selectPics.addItemDecoration(linearSpacingItemDecoration);
        // The buttons start unlocked, matching a freshly opened panel.
        shareRelativeState(true);
    }

    /**
     * dialog_share_un_bg is shown while the buttons are locked, and the buttons' clickable flag
     * follows the same value.
     */
    private void shareRelativeState(boolean isClickable) {
        if (isClickable) {
            dialog_share_un_bg.setVisibility(View.GONE);
        } else {
            dialog_share_un_bg.setVisibility(View.VISIBLE);
        }
        rl_pdfShare.setClickable(isClickable);
        rl_longPicShare.setClickable(isClickable);
        rl_picShare.setClickable(isClickable);
    }

    /**
     * The mask and the close icon both call refreshShareDialog. This closes the panel, since both
     * are only visible while it is open.
     */
    private void initShareClick() {
        view_shareMasking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshShareDialog();
            }
        });

        iv_dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshShareDialog();
            }
        });

        // Asks whether to edit before sharing as PDF. The left button builds a PDF from the
        // selection and shares it directly; the right button opens the PDF editor with the
        // selected positions.
        rl_pdfShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以PDF分享");
                UtilTwoStyleDialog sureMakePdf = new UtilTwoStyleDialog(ActivityDetail.this);
                sureMakePdf.create("是否进行PDF编辑？", "取消", "确定");
                sureMakePdf.setCancelable(false);
                sureMakePdf.setCanceledOnTouchOutside(false);
                sureMakePdf.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                    @Override
                    public void leftBtn() {
                        sureMakePdf.finish();
                        refreshShareDialog();
                        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                            @Override
                            public Boolean run() {
                                // getSelectPics is called before the edited and original lists are
                                // read, here and in every other share path.
                                adapterShareView.getSelectPics();
                                UtilsMakePDF pdf = new UtilsMakePDF(context);
                                // Each selected image is passed as an edited entry and an original
                                // entry at the same index.
                                pdf.makeOnePDF(fileName,
                                        adapterShareView.getEditList(), adapterShareView.getOriList());
                                return true;
                            }

                            @Override
                            public void onMainThread(Boolean result) {
                                // The share opens rootPath/fileName.pdf, so this path must match
                                // the file makeOnePDF writes for fileName.
                                String filePath = MyApplication.rootPath + File.separator + fileName + ".pdf";
                                UtilBitmap.openSystemSharePdf(ActivityDetail.this, filePath);
                            }
                        });
                    }

                    @Override
                    public void rightBtn() {
                        // The selection is collected before the panel closes and before
                        // getSelectNumber is read for the POSITION extra.
                        adapterShareView.getSelectPics();
                        refreshShareDialog();
                        sureMakePdf.finish();
                        Intent intent = new Intent(context, ActivityEditPdf.class);
                        intent.putExtra("FILE_EXCEL_KEY", fileName);
                        intent.putExtra("OPEN_TAG",true);
                        intent.putIntegerArrayListExtra("POSITION", adapterShareView.getSelectNumber());
                        startActivity(intent);
                    }
                });
                sureMakePdf.show();
            }
        });

        // Stitches the selected images into one bitmap, watermarks it for noVIP, saves it as
        // fileName.jpeg and shares that single file.
        rl_longPicShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以长图分享");
                refreshShareDialog();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        adapterShareView.getSelectPics();
                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                            // At each index the edited bytes win, and the original is used only
                            // when the edited entry is null. Decoded bitmaps are copied as mutable
                            // ARGB_8888.
                            if (adapterShareView.getEditList().get(i) == null) {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i))
                                        .copy(Bitmap.Config.ARGB_8888, true);
                            } else {
                                bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i))
                                        .copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                        Bitmap imgBitmap = UtilBitmap.combineImage(bitmaps);
                        // 1 is the value of noVIP.
                        if (getSaveType() == 1) {
                            float pgSize = UtilsMakeWaterMark.getPgToSize(30);
                            int pgAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                            int pgColor = UtilsMakeWaterMark.getFlagToColor(0);
                            // The watermark drawable is twice the combined image's height: a 1080
                            // by 4000 image gets a 1080 by 8000 watermark.
                            Drawable drawable = UtilsMakeWaterMark.getWaterMark(context, "示例应用", pgColor,
                                    pgSize, pgAlpha, imgBitmap.getWidth(), imgBitmap.getHeight() * 2);
                            Bitmap dBitmap = UtilBitmap.DrawableToBitmap(drawable).copy(Bitmap.Config.ARGB_8888, true);
                            Bitmap imgBitmap_w = UtilBitmap.imageWaterMark(imgBitmap, dBitmap);
                            imgBitmap = imgBitmap_w;
                        }
                        // Saved through saveNotDCIMBitmap and shared from rootPath, so those two
                        // locations must match.
                        String bitmapName = fileName + ".jpeg";
                        boolean isSuccess = UtilBitmap.saveNotDCIMBitmap(bitmapName,imgBitmap);
                        if (isSuccess == true) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result == true) { //保存成功时可以进行分享。
                            String shareImage = MyApplication.rootPath + "/" + fileName + ".jpeg";
                            ArrayList<File> imgFiles = new ArrayList<>();
                            imgFiles.add(new File(shareImage));  //one pic
                            UtilBitmap.systemShareImage(context, imgFiles);
                        } else {
                            Toast.makeText(context, "分享长图失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        // Writes each selected image as its own file, then shares all of them together.
        rl_picShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以图片分享");
                refreshShareDialog();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // Cleared first because the field keeps its contents between shares.
                        files.clear();
                        adapterShareView.getSelectPics();
                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        int savePosition = getSaveType();
                        if (savePosition == noVIP) {
                            float pgSize = UtilsMakeWaterMark.getPgToSize(30);
                            int pgAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                            int pgColor = UtilsMakeWaterMark.getFlagToColor(0);
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                Bitmap imgBitmap;
                                if (adapterShareView.getEditList().get(i) == null) {
                                    imgBitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i))
                                            .copy(Bitmap.Config.ARGB_8888, true);
                                } else {
                                    imgBitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i))
                                            .copy(Bitmap.Config.ARGB_8888, true);
                                }
                                // Unlike the long image, each watermark is sized to its own image.
                                Drawable drawable = UtilsMakeWaterMark.getWaterMark(context, "示例应用", pgColor,
                                        pgSize, pgAlpha, imgBitmap.getWidth(), imgBitmap.getHeight());
                                Bitmap dBitmap = UtilBitmap.DrawableToBitmap(drawable).copy(Bitmap.Config.ARGB_8888, true);
                                Bitmap imgBitmap_w = UtilBitmap.imageWaterMark(imgBitmap, dBitmap);
                                bitmaps[i] = imgBitmap_w;
                                // Files are numbered by selection index: folder Doc with 3
                                // selected images gives Doc_0.jpeg, Doc_1.jpeg and Doc_2.jpeg.
                                String iName = fileName + "_" + i + ".jpeg";
                                // The first failed save ends run with false, and later images are
                                // not written.
                                if (!UtilBitmap.saveNotDCIMBitmap(iName, bitmaps[i])) {
                                    return false;
                                }
                                String path = MyApplication.rootPath + "/" + fileName + "_" + i + ".jpeg";
                                File shareFile = new File(path);
                                files.add(shareFile);
                            }
                        } else {
                            // For IsVIP the decoded bitmaps are saved without copying or
                            // watermarking.
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i));
                                } else {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i));
                                }
                                String nName = fileName + "_" + i + ".jpeg";
                                if (!UtilBitmap.saveNotDCIMBitmap(nName, bitmaps[i])) {
                                    return false;
                                }
                                String path = MyApplication.rootPath + "/" + fileName + "_" + i + ".jpeg";
                                File shareFile = new File(path);
                                files.add(shareFile);
                            }
                        }
                        // run returns false when any save fails; the toast below is reached only
                        // when run returns false.
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result == true) { //保存成功时可以进行分享。
                            // Shares the files collected by run, in selection order.
                            UtilBitmap.systemShareImage(ActivityDetail.this, files);
                        } else {
                            Toast.makeText(context, "分享图片失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns IsVIP when images are saved without a watermark, otherwise noVIP.
     */
    private int getSaveType() {
        // An on-trial value of "1" gives IsVIP without a login. Otherwise a user id and a
        // permissions value of "1" are both needed.
        if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
            return IsVIP;
        }
        if (BeanUserInfo.getInstance().getU_id() != null) {
            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                return IsVIP;
            }
        }
        return noVIP;
    }

    /**
     * Writes every image in list, in display order, as fileName_i.jpeg through saveMyBitmap. It
     * records a DCIM/JZscan path for each one and reports the overall result with a toast.
     */
    private void saveFolderImages() {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Used only to build the gallery paths, so saveMyBitmap must write into this same
                // folder for the gallery refresh to find the files.
                File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan");
                // isTrue keeps the result of the last save, and allSaved the AND of all of them.
                boolean isTrue = false;
                boolean allSaved = true;
                Bitmap[] bitmaps = new Bitmap[list.size()];
                if (getSaveType() == noVIP) {
                    float pgSize = UtilsMakeWaterMark.getPgToSize(30);
                    int pgAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                    int pgColor = UtilsMakeWaterMark.getFlagToColor(0);
                    for (int i = 0; i < list.size(); i++) {
                        ImageBean bean = list.get(i);
                        Bitmap imgBitmap;
                        if (bean.getEdited() == null) {
                            imgBitmap = UtilBitmap.getBitmapFromByte(bean.getOri()).copy(Bitmap.Config.ARGB_8888, true);
                        } else {
                            imgBitmap = UtilBitmap.getBitmapFromByte(bean.getEdited()).copy(Bitmap.Config.ARGB_8888, true);
                        }
                        Drawable drawable = UtilsMakeWaterMark.getWaterMark(context, "示例应用", pgColor,
                                pgSize, pgAlpha, imgBitmap.getWidth(), imgBitmap.getHeight());
                        Bitmap dBitmap = UtilBitmap.DrawableToBitmap(drawable).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap imgBitmap_w = UtilBitmap.imageWaterMark(imgBitmap, dBitmap);
                        bitmaps[i] = imgBitmap_w;
                        /**
                         * 所要存的文件名FileName =
                         * 文件夹名字（FolderName）+"_"+ i
                         */
                        String fileNameString = fileName + "_" + i + ".jpeg";
                        // When both stored pixel sizes are positive, the image is rescaled before
                        // saving, and a landscape or square bitmap gets heightPixel as its width.
                        // With heightPixel 3000 and widthPixel 2000, a 1500 by 1000 bitmap is
                        // saved at 3000 by 2000, and a 1000 by 1500 one at 2000 by 3000.
                        if (bean.getHeightPixel() > 0 && bean.getWidthPixel() > 0) {
                            boolean isWidth = imgBitmap.getWidth() >= imgBitmap.getHeight() ? true : false;
                            if (isWidth) {
                                isTrue = UtilBitmap.saveMyBitmap(fileNameString,
                                        Bitmap.createScaledBitmap(bitmaps[i], bean.getHeightPixel(), bean.getWidthPixel(), false));
                            } else {
                                isTrue = UtilBitmap.saveMyBitmap(fileNameString,
                                        Bitmap.createScaledBitmap(bitmaps[i], bean.getWidthPixel(), bean.getHeightPixel(), false));
                            }
                        } else {
                            // With no stored size, the watermarked bitmap is saved at its decoded
                            // size.
                            isTrue = UtilBitmap.saveMyBitmap(fileNameString, bitmaps[i]);
                        }
                        allSaved &= isTrue;
                        // The path is recorded even when this save failed.
                        String titlePath = imgFile.getAbsolutePath() + "/" + fileName + "_" + i + ".jpeg";
                        filePaths.add(titlePath);
                    }
                } else {
                    // For IsVIP the decoded bitmap is saved without a watermark, under the same
                    // rescaling rule as above.
                    for (int i = 0; i < list.size(); i++) {
                        ImageBean bean = list.get(i);
                        if (bean.getEdited() == null) {
                            bitmaps[i] = UtilBitmap.getBitmapFromByte(bean.getOri());
                        } else {
                            bitmaps[i] = UtilBitmap.getBitmapFromByte(bean.getEdited());
                        }
                        /**
                         * 所要存的文件名FileName =
                         * 文件夹名字（FolderName）+"_"+ i
                         */
                        String fileNameString = fileName + "_" + i + ".jpeg";
                        if (bean.getHeightPixel() > 0 && bean.getWidthPixel() > 0) {
                            boolean isWidth = bitmaps[i].getWidth() >= bitmaps[i].getHeight() ? true : false;
                            if (isWidth) {
                                isTrue = UtilBitmap.saveMyBitmap(fileNameString,
                                        Bitmap.createScaledBitmap(bitmaps[i], bean.getHeightPixel(), bean.getWidthPixel(), false));
                            } else {
                                isTrue = UtilBitmap.saveMyBitmap(fileNameString,
                                        Bitmap.createScaledBitmap(bitmaps[i], bean.getWidthPixel(), bean.getHeightPixel(), false));
                            }
                        } else {
                            isTrue = UtilBitmap.saveMyBitmap(fileNameString, bitmaps[i]);
                        }
                        allSaved &= isTrue;
                        String titlePath = imgFile.getAbsolutePath() + "/" + fileName + "_" + i + ".jpeg";
                        filePaths.add(titlePath);
                    }
                }
                // allSaved is false if any saveMyBitmap call failed. An empty list leaves isTrue
                // false, so the failure toast is shown.
                if (isTrue == true && allSaved) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onMainThread(Boolean result) {
                // The gallery is told about the paths only when every save succeeded.
                if (result == true) {
                    UtilsSystem.notifyRefreshGallery(context, filePaths);
                    Toast.makeText(context, "保存图片成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "保存图片失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
