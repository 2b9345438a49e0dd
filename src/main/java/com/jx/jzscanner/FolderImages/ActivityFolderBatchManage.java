/*
 * Shows every stored folder in a selectable one- or two-column list and applies batch actions to
 * the checked ones: share, save to the gallery, merge and delete. onCreate reads the intent extras
 * and builds the views. refreshData then loads folders from the database on the job executor and,
 * back on the main thread, hands them to the adapter and preselects the long-pressed item. The
 * adapter owns the list of selected folder names, and notifySelectSize turns that count into
 * button states. Sharing opens a bottom dialog that is built on first use, where PDF, long-image
 * or separate-image output is chosen. Heavy work runs as JobExecutor tasks; getSaveType decides
 * per run whether a watermark is drawn, and most successful actions end by finishing the activity.
 */
package com.jx.jzscanner.FolderImages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterAllFolder;
import com.jx.jzscanner.Adapter.AdapterShareView;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.Database.DemoDatabase;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 文件夹批量操作
 * */

public class ActivityFolderBatchManage extends AppCompatActivity implements View.OnClickListener, AdapterAllFolder.ItemClickListener {
    private static final String TAG = "ActivityFolderBatchMana";

    /**
     * Return codes of getSaveType: IsVIP skips watermarking, while noVIP makes every save and
     * share path draw a watermark before writing.
     */
    private static final int IsVIP = 0;
    private static final int noVIP = 1;

    private Context context;

    /**
     * Cleared and refilled by refreshData's background task. It is then handed to the adapter and
     * read by the share dialog, for folder covers, and by rebackSelectData.
     */
    private List<DisplayFile> displayFileList = new ArrayList<>();
    /**
     * Image files written by the "as pictures" share task. The task clears it at the start of each
     * run and passes it to the system share sheet only when every save succeeded.
     */
    private ArrayList<File> files=new ArrayList<>();
    //支持多选的文件夹管理
    private boolean isAllSelect = false;
    private LinearLayout btn_close, iv_batch_folder_all_select;
    //下列实现批量时的效果
    private LinearLayout ll_close_dialog;
    /**
     * Icons whose backgrounds notifySelectSize swaps between enabled and greyed drawables; the
     * matching containers below are the views that actually receive clicks.
     */
    private ImageView iv_batch_folder_share, iv_batch_folder_save, iv_batch_folder_merge, iv_batch_folder_delete;
    /**
     * Click targets registered in initListener; notifySelectSize toggles their clickability, so a
     * disabled action cannot reach onClick.
     */
    private RelativeLayout rl_batch_folder_share, rl_batch_folder_save, rl_batch_folder_merge, rl_batch_folder_delete;
    /**
     * Visible while folders load or a delete runs; refreshData and the delete task hide it again
     * on the main thread.
     */
    private ProgressBar batch_waiting_pb;
    /**
     * Created lazily on the first share tap and reused after that; onDestroy dismisses it if it
     * exists.
     */
    private AlertDialog shareDialog;
    /**
     * Also created lazily, on the first delete tap; both of its buttons hide it instead of
     * destroying it, so later taps show the same instance.
     */
    private UtilTwoStyleDialog deleteDialog;
    private TextView tv_batch_folder,tv_share_hint;
    /**
     * Last count read from the adapter's selection; it only feeds the "n selected" hint text.
     */
    private int selectSize = 0;
    private String text = "";

    /**
     * Taken from the LIST_STATE extra. AdapterAllFolder.SelectListViewHolder (also the default)
     * gives a one-column grid, and any other value gives two columns.
     */
    private int listMode;
    private RecyclerView rv_select_list;
    private GridLayoutManager gridLayoutManager;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private AdapterAllFolder adapterAllFolder;
    private DemoDatabase demoDatabase;
    private Resources resources;
    //文件排序的类型
    private int state;
    //页面是否由长按拉起
    private boolean isLongPress;
    //保存到相册的图片路径
    private ArrayList<String> filePaths=new ArrayList<>();

    //PDF分享弹出的Dialog的组件
    private RecyclerView rv_dialog;
    /**
     * The three output choices in the share dialog. They stay unclickable while
     * shareRelativeState(false) is in effect.
     */
    private RelativeLayout rl_dialog_share_pdf, rl_dialog_share_long, rl_dialog_share_pic;
    /**
     * Overlays shown on top of the three share choices to grey them out when nothing in the dialog
     * is selected.
     */
    private View rl_dialog_share_pdf_bg, rl_dialog_share_long_bg, rl_dialog_share_pic_bg;
    /**
     * Adapter of the dialog's horizontal list. It records whether whole folders or one folder's
     * pictures are being shared, and which of them are ticked; the share tasks read their input
     * from it.
     */
    private AdapterShareView adapterShareView;

    /**
     * Hint shown at the top of the share dialog; it is rebuilt whenever the dialog opens or its
     * selection count changes.
     */
    private String text_dialog;
    /**
     * Index from the OPEN_TAG extra, default 0. When the screen was opened by a long press,
     * refreshData preselects and scrolls to this position, so it must be a valid index into the
     * loaded list.
     */
    private int  scroll_P;

    /**
     * Spacing for the dialog's horizontal list, measured from the left and right dimension
     * resources passed to it.
     */
    private LinearSpacingItemDecoration linearSpacingItemDecoration;

    /**
     * Order matters: context must be set before setRootView reads it, and initView must run before
     * initData, which fills views and creates adapterAllFolder. notifySelectSize comes last
     * because it reads the adapter's selection; with nothing selected it starts every action
     * disabled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_batch_manage);
        // Makes the status bar translucent; setRootView then sizes a spacer so the content starts
        // below it.
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        resources=getResources();
        setRootView();

        Intent intent = getIntent();
        // The extras are read before initView and initData because initData picks the column count
        // from listMode and refreshData uses scroll_P and isLongPress.
        scroll_P=intent.getIntExtra("OPEN_TAG", 0);
        listMode = intent.getIntExtra("LIST_STATE", AdapterAllFolder.SelectListViewHolder);
        isLongPress=intent.getBooleanExtra("IS_LONG_PRESS",false);
        initView();
        initData();
        initListener();
        notifySelectSize();

    }

    /**
     * Gives the spacer view the status bar's height. This requires the view's parent to be a
     * ConstraintLayout, because the layout params are cast to that type.
     */
    private void setRootView() {
        View rootView =findViewById(R.id.ll_folder_batch_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)rootView.getLayoutParams();
        layoutParams.height=UtilsSystem.getStatusHeight(context);
        rootView.setLayoutParams(layoutParams);
    }

    private void initView() {
        btn_close = findViewById(R.id.btn_close_batch_folder);
        tv_batch_folder = findViewById(R.id.tv_batch_folder);
        iv_batch_folder_all_select = findViewById(R.id.iv_batch_folder_all_select);
        rv_select_list = findViewById(R.id.rv_select_list);

        rl_batch_folder_share = findViewById(R.id.batch_folder_share);
        iv_batch_folder_share = findViewById(R.id.btn_batch_folder_share);

        rl_batch_folder_save = findViewById(R.id.batch_folder_save);
        iv_batch_folder_save = findViewById(R.id.btn_batch_folder_save);

        rl_batch_folder_merge = findViewById(R.id.batch_folder_merge);
        iv_batch_folder_merge = findViewById(R.id.btn_batch_folder_merge);

        rl_batch_folder_delete = findViewById(R.id.batch_folder_delete);
        iv_batch_folder_delete = findViewById(R.id.btn_batch_folder_delete);

        batch_waiting_pb = findViewById(R.id.batch_waiting_pb);
    }

    private void initData() {

        // The hint is formatted with selectSize while it is still 0. notifySelectSize rewrites it
        // with the real count later.
        text = String.format(getResources().getString(R.string.folder_batch_hint_text), selectSize + "");
        tv_batch_folder.setText(text);

        // The same dimension serves as the item spacing of the grid decoration in both list modes.
        int indicatorTextSize = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);

        // Example: in list mode, one column with the spacing on each item; in any other mode, two
        // columns, so folders appear in pairs.
        if (listMode == AdapterAllFolder.SelectListViewHolder) {
            gridLayoutManager = new GridLayoutManager(context, 1);
            gridSpacingItemDecoration = new GridSpacingItemDecoration(1, indicatorTextSize, true);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 2);
            gridSpacingItemDecoration = new GridSpacingItemDecoration(2, indicatorTextSize, true);
        }

        rv_select_list.setLayoutManager(gridLayoutManager);
        rv_select_list.addItemDecoration(gridSpacingItemDecoration);


        // The adapter reports selection changes back through this activity, which is registered as
        // its ItemClickListener on the next line.
        adapterAllFolder = new AdapterAllFolder(context, listMode,true);
        adapterAllFolder.setItemClickListener(this);

        rv_select_list.setAdapter(adapterAllFolder);


        // The database must be obtained before refreshData, whose background task and executor
        // both come from it.
        demoDatabase = DemoDatabase.getDatabase(context);
        refreshData();
    }

    /*
     * 刷新当前页面
     * 升序 降序 名称升序 名称降序
     * 文件内数据+数据库获取
     * */
    private void refreshData() {
        // Runs the database reads and bitmap decoding on the database's job executor. Only
        // onMainThread touches views.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {

                // The stored sort choice selects the query: 0, 1 and 2 pick the first three
                // orderings, and any other value falls through to the last.
                state=demoDatabase.folderSortDao().findFolderSort();

                List<FileBean> fileBeans=new ArrayList<>();

                if(state==0){
                   fileBeans=demoDatabase.fileDao().findAllFileASC();

                }else if(state==1){
                    fileBeans= demoDatabase.fileDao().findAllFileDESC();

                }else if(state==2){
                    fileBeans=demoDatabase.fileDao().findAllFileNameACS();
                }else {
                    fileBeans=demoDatabase.fileDao().findAllFileNameDECS();
                }

                // This placeholder is overwritten on the first iteration; it only keeps the
                // variable initialised when the folder list is empty.
                FileBean fileBean=new FileBean();
                ImageBean imageBean;

                // Cleared before refilling so that running the load again does not append the same
                // folders twice.
                displayFileList.clear();
                for(int i=0;i<fileBeans.size();i++){

                    DisplayFile displayFile=new DisplayFile();

                    fileBean=fileBeans.get(i);
                    // Each folder needs a first image here; its edited bytes are used as the cover
                    // when present, otherwise the original bytes.
                    imageBean=demoDatabase.imageDao().findFirstImage(fileBean.getFileName());

                    displayFile.setFileName(fileBean.getFileName());
                    //以文件夹第一张图作为封面
                    displayFile.setBitmap(imageBean.getEdited()==null?
                            UtilBitmap.getBitmapFromByte(imageBean.getOri()) : UtilBitmap.getBitmapFromByte(imageBean.getEdited()));

                    displayFile.setCreateDate(fileBean.getCreate());
                    // The image count is taken as the size of the folder's full image list, so
                    // each folder costs one extra list query.
                    displayFile.setFileNum(demoDatabase.imageDao().findImageList(fileBean.getFileName()).size());

                    displayFileList.add(displayFile);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // The list is revealed and the spinner hidden only once data is ready, so the user
                // never sees a half-filled grid.
                rv_select_list.setVisibility(View.VISIBLE);
                batch_waiting_pb.setVisibility(View.GONE);

                adapterAllFolder.setDisplayFileList(displayFileList);
                adapterAllFolder.notifyDataSetChanged();

                // For a long-press launch, the pressed folder is marked selected in the display
                // list and its name is added to the adapter's selection list. notifySelectSize
                // counts the adapter's list, so adding the name is what enables the action
                // buttons.
                if (isLongPress) {
                    displayFileList.get(scroll_P).setSelect(true);

                    adapterAllFolder.getSelectName().add(displayFileList.get(scroll_P).getFileName());
                    adapterAllFolder.notifyItemChanged(scroll_P);
                    notifySelectSize();
                    rv_select_list.scrollToPosition(scroll_P);
                }

            }
        });
    }


    /**
     * Only the header and bottom-bar views are registered here; item taps reach this activity
     * through the adapter listener set in initData.
     */
    private void initListener() {
        btn_close.setOnClickListener(this);
        iv_batch_folder_all_select.setOnClickListener(this);

        rl_batch_folder_share.setOnClickListener(this);
        rl_batch_folder_save.setOnClickListener(this);
        rl_batch_folder_merge.setOnClickListener(this);
        rl_batch_folder_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.batch_folder_share:
                // The first share tap builds the dialog, and building it also wires all of its
                // click handlers.
                if (shareDialog==null){
                    initShareDialog();
                }

                int size = adapterAllFolder.getSelectName().size();
                List<ImageBean> pics = new ArrayList<>();


                /*只选中一个文件夹时分享其中的图片，否则分享文件夹*/
                if (size == 1) {
                    adapterShareView.setFilesSelect(false);
                    pics = demoDatabase.imageDao().findImageListSitOrderASC(adapterAllFolder.getSelectName().get(0));
                    adapterShareView.setAllSelectPics(pics);

                    text_dialog = String.format(getResources().getString(R.string.dialog_image_hint_text), pics.size()+"");
                } else {
                    text_dialog = String.format(getResources().getString(R.string.dialog_folder_hint_text), size+"");

                    List<DisplayFile> displayFiles=new ArrayList<>();

                    // Walks displayFileList rather than the selection, so the dialog shows folders
                    // in the on-screen order rather than the order they were ticked.
                    for (DisplayFile displayFile : displayFileList) {
                        if (adapterAllFolder.getSelectName().contains(displayFile.getFileName())) {
                            displayFiles.add(displayFile);
                        }
                    }

                    adapterShareView.setFilesSelect(true);

                    adapterShareView.setFileFirstImage(displayFiles);


                }

                // Re-enables the options, because a previous session may have left them greyed
                // after unticking everything.
                shareRelativeState(true);

                tv_share_hint.setText(text_dialog);
                // Resets the horizontal list to its start, so a reopened dialog does not keep the
                // old scroll offset.
                rv_dialog.scrollToPosition(0);
                adapterShareView.notifyDataSetChanged();

                shareDialog.show();
                break;

            case R.id.batch_folder_save:
                saveFolderImages();
                break;

            /*至少选中两个文件夹时才可合并*/
            case R.id.batch_folder_merge:
                // Reachable only with two or more folders selected (see notifySelectSize). The
                // selected names go to the combine screen, and this screen finishes so it is not
                // left underneath.
                Intent intent = new Intent(this, ActivityFolderCombine.class);
                intent.putStringArrayListExtra("FILE_EXCEL_KEY", adapterAllFolder.getSelectName());
                startActivity(intent);
                finish();
                break;

            case R.id.batch_folder_delete:
                if (deleteDialog==null){
                    initDeleteDialog();
                }
               // Nothing is deleted until the dialog's right button is pressed.
               deleteDialog.show();
                break;

            case R.id.btn_close_batch_folder:
                finish();
                break;

            case R.id.iv_batch_folder_all_select:

                // Flips between select-all and clear-all; the adapter applies the new state to
                // every item.
                if (isAllSelect) {
                    isAllSelect = false;
                } else {
                    isAllSelect = true;
                }
                adapterAllFolder.updateSelect(isAllSelect);
                break;
        }

    }

    /**
     * Left button only hides the dialog. Right button hides it, shows the spinner and deletes
     * every selected folder row together with all its images on the executor, then finishes the
     * screen.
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

                batch_waiting_pb.setVisibility(View.VISIBLE);
                deleteDialog.hide();
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {

                        // Each name deletes the folder record first and then its images; the
                        // adapter's selection is read on the background thread.
                        for (String fileName : adapterAllFolder.getSelectName()) {
                            demoDatabase.fileDao().deleteFile(fileName);
                            demoDatabase.imageDao().deleteAllFileImage(fileName);
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        batch_waiting_pb.setVisibility(View.GONE);
                        finish();
                    }
                });
            }
        });


    }

    /**
     * These per-item callbacks are required by AdapterAllFolder.ItemClickListener; this screen
     * acts only on the whole selection, so they are left empty.
     */
    @Override
    public void itemDelete(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemSave(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemShare(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemNoEditClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemRename(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void notifySelectSize() {

        selectSize = adapterAllFolder.getSelectName().size();

        if (selectSize == 0) {
            rl_batch_folder_share.setClickable(false);
            iv_batch_folder_share.setBackground(resources.getDrawable(R.drawable.manage_share_dis));

            rl_batch_folder_save.setClickable(false);
            iv_batch_folder_save.setBackground(resources.getDrawable(R.drawable.manage_save_dis));

            rl_batch_folder_merge.setClickable(false);
            iv_batch_folder_merge.setBackground(resources.getDrawable(R.drawable.manage_merge_dis));

            rl_batch_folder_delete.setClickable(false);
            iv_batch_folder_delete.setBackground(resources.getDrawable(R.drawable.manage_delete_dis));
        } else {
            rl_batch_folder_share.setClickable(true);
            iv_batch_folder_share.setBackground(resources.getDrawable(R.drawable.share_icon));

            rl_batch_folder_save.setClickable(true);
            iv_batch_folder_save.setBackground(resources.getDrawable(R.drawable.save_icon));

            rl_batch_folder_delete.setClickable(true);
            iv_batch_folder_delete.setBackground(resources.getDrawable(R.drawable.delete_icon));

            if (selectSize >= 2) {
                rl_batch_folder_merge.setClickable(true);
                iv_batch_folder_merge.setBackground(resources.getDrawable(R.drawable.manage_merge));
            } else {
                rl_batch_folder_merge.setClickable(false);
                iv_batch_folder_merge.setBackground(resources.getDrawable(R.drawable.manage_merge_dis));
            }

        }

        // Keeps the header count in step with the buttons on every call.
        text = String.format(getResources().getString(R.string.folder_batch_hint_text), selectSize + "");
        tv_batch_folder.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(deleteDialog!=null){
            deleteDialog.finish();
        }
        if(shareDialog!=null){
            shareDialog.dismiss();
        }
    }

    /*
     * 文件夹批量分享
     *
     * */
    private void initShareDialog() {
        // initShareView must run before initShareClick, because the click wiring uses the views
        // that initShareView looks up.
        shareDialog = new AlertDialog.Builder(context).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_folder_share, null);
        // Zero spacing around the custom view lets the layout reach the dialog edges.
        shareDialog.setView(view,0,0,0,0);
        initShareView(view);
        initShareClick();
        Window window = shareDialog.getWindow();
        // A fully transparent background shows the layout's own background instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored to the bottom and stretched to full width, so the dialog acts as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
    }

    private void initShareView(View view) {

        tv_share_hint = view.findViewById(R.id.tv_share_hint);
        ll_close_dialog = view.findViewById(R.id.ll_close_dialog);
        // This listener is replaced by the one set in initShareClick, which also restores the
        // folder selection flags.
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.hide();
            }
        });
        rv_dialog = view.findViewById(R.id.rv_dialog);
        rv_dialog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapterShareView = new AdapterShareView(context,true);
        // Raised by the adapter when the number of ticked folders changes. Zero shows the "nothing
        // selected" hint and greys every option; otherwise the folder-count hint is shown.
        // Example: unticking the last of 3 folders greys all options.
        adapterShareView.setShareFileOnClick(new AdapterShareView.ShareFileOnClick() {
            @Override
            public void itemClickSelect(int num) {
                if (num == 0) {
                    text_dialog = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text_dialog = String.format(getResources().getString(R.string.dialog_folder_hint_text), num + "");
                    shareRelativeState(true);
                }
                tv_share_hint.setText(text_dialog);
            }

        });

        // Same rule for the single-folder case, counting ticked pictures and using the
        // picture-count hint.
        adapterShareView.setShareImageSelect(new AdapterShareView.ShareImageSelect() {
            @Override
            public void imageSelect(int num) {
               if (num == 0) {
                    text_dialog = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text_dialog = String.format(getResources().getString(R.string.dialog_image_hint_text), num + "");
                    shareRelativeState(true);
                }
                tv_share_hint.setText(text_dialog);
            }
        });

        rv_dialog.setAdapter(adapterShareView);

        linearSpacingItemDecoration = new LinearSpacingItemDecoration(context, true,
                false, R.dimen.indicatorDialogLeftSize, R.dimen.indicatorDialogRightSize);
        rv_dialog.addItemDecoration(linearSpacingItemDecoration);

        rl_dialog_share_pdf = view.findViewById(R.id.rl_dialog_share_pdf);
        rl_dialog_share_long = view.findViewById(R.id.rl_dialog_share_long);
        rl_dialog_share_pic = view.findViewById(R.id.rl_dialog_share_pic);

        rl_dialog_share_pdf_bg = view.findViewById(R.id.rl_dialog_share_pdf_bg);
        rl_dialog_share_long_bg = view.findViewById(R.id.rl_dialog_share_long_bg);
        rl_dialog_share_pic_bg = view.findViewById(R.id.rl_dialog_share_pic_bg);

        // The dialog starts with every option enabled; onClick enables them again each time it is
        // opened.
        shareRelativeState(true);


    }

    /**
     * Disabling shows the grey overlays and makes the three options unclickable; enabling hides
     * the overlays and restores clicks. Both the adapter callbacks and onClick drive it.
     */
    private void shareRelativeState(boolean isClickable) {
        if (isClickable) {
            rl_dialog_share_pdf_bg.setVisibility(View.GONE);
            rl_dialog_share_long_bg.setVisibility(View.GONE);
            rl_dialog_share_pic_bg.setVisibility(View.GONE);
        } else {
            rl_dialog_share_pdf_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_long_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_pic_bg.setVisibility(View.VISIBLE);
        }
        /*
         *设置分享按钮是否可点击
         */
        rl_dialog_share_pdf.setClickable(isClickable);
        rl_dialog_share_long.setClickable(isClickable);
        rl_dialog_share_pic.setClickable(isClickable);

    }

    private void initShareClick() {

        // Closing the dialog also reapplies the adapter's selected names to the display items.
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.hide();

                rebackSelectData();
            }
        });


        rl_dialog_share_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以PDF分享");

                shareDialog.hide();

                // The mode was fixed when the dialog opened: folder mode gives one PDF per
                // selected folder, while picture mode goes through the confirmation in
                // shareSingleFileProcess.
                if (adapterShareView.isFilesSelect()) {
                    shareManyFileProcess();
                } else {
                    shareSingleFileProcess();
                }
            }
        });

        rl_dialog_share_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以长图分享");
                shareDialog.hide();

                // The mode is captured on the main thread before the task starts, and the same
                // value is then used by both run and onMainThread.
                final boolean isFilesSelect = adapterShareView.isFilesSelect();

                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        boolean isSuccess = false;
                        if (isFilesSelect) {
                            List<ImageBean> imageBeans;

                            // Each ticked folder's pictures are decoded in ascending sit order,
                            // edited bytes before originals, into mutable ARGB_8888 copies and
                            // joined by combineImage. Each long image is saved as <folder>.jpeg.
                            for (String fileName : adapterShareView.getSelectFile()) {
                                imageBeans = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                                Bitmap[] bitmaps = new Bitmap[imageBeans.size()];

                                for (int i = 0; i < imageBeans.size(); i++) {

                                    if(imageBeans.get(i).getEdited()==null){
                                        bitmaps[i]=UtilBitmap.getBitmapFromByte(imageBeans.get(i).getOri()).copy(Bitmap.Config.ARGB_8888,true);
                                    }else {
                                        bitmaps[i]=UtilBitmap.getBitmapFromByte(imageBeans.get(i).getEdited()).copy(Bitmap.Config.ARGB_8888,true);
                                    }
                                }
                                Bitmap longBitmap = UtilBitmap.combineImage(bitmaps);

                                // The watermark drawable is sized to the long image's width and
                                // twice its height. Example: a 1080x6000 long image gets a
                                // 1080x12000 watermark.
                                if (getSaveType() == noVIP) {
                                    float pgToSize = UtilsMakeWaterMark.getPgToSize(30);
                                    int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                                    int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);
                                    longBitmap = UtilBitmap.imageWaterMark(longBitmap, UtilBitmap.DrawableToBitmap(
                                            UtilsMakeWaterMark.getWaterMark(context, "金舟扫描助手", flagToColor,
                                                    pgToSize, pgToAlpha, longBitmap.getWidth(), longBitmap.getHeight() * 2))
                                            .copy(Bitmap.Config.ARGB_8888,true));
                                }


                                // isSuccess is overwritten for each folder, so the value returned
                                // is the result of the last folder's save.
                                isSuccess = UtilBitmap.saveNotDCIMBitmap(fileName + ".jpeg", longBitmap);
                            }
                        } else {
                            // Called before getEditList and getOriList are read, as at every other
                            // use of those lists in this file.
                            adapterShareView.getSelectPics();
                            Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];

                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                // The two lists are index-aligned: a null edited entry means that
                                // picture is taken from the original bytes at the same index.
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i)).copy(Bitmap.Config.ARGB_8888,true);
                                } else {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i)).copy(Bitmap.Config.ARGB_8888,true);
                                }
                            }
                            Bitmap longBitmap = UtilBitmap.combineImage(bitmaps);
                            if (getSaveType() == noVIP) {
                                float pgToSize = UtilsMakeWaterMark.getPgToSize(30);
                                int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                                int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);
                                longBitmap = UtilBitmap.imageWaterMark(longBitmap, UtilBitmap.DrawableToBitmap(
                                        UtilsMakeWaterMark.getWaterMark(context, "金舟扫描助手", flagToColor,
                                                pgToSize, pgToAlpha, longBitmap.getWidth(), longBitmap.getHeight() * 2)).copy(Bitmap.Config.ARGB_8888,true));
                            }


                            // In picture mode the single long image is named after the one
                            // selected folder.
                            if (UtilBitmap.saveNotDCIMBitmap(adapterAllFolder.getSelectName().get(0) + ".jpeg", longBitmap)) {
                                isSuccess = true;
                            } else {
                                isSuccess = false;
                            }
                        }

                        return isSuccess;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {

                            // Paths are rebuilt from MyApplication.rootPath and the names passed
                            // to saveNotDCIMBitmap, so those two must keep using the same names.
                            ArrayList<File> fileArrayList = new ArrayList<File>();

                            if (isFilesSelect) {
                                for (String fileName : adapterShareView.getSelectFile()) {
                                    fileArrayList.add(new File(MyApplication.rootPath + File.separator + fileName + ".jpeg"));
                                }
                            } else {
                                String pp = MyApplication.rootPath + "/" + adapterAllFolder.getSelectName().get(0) + ".jpeg";
                                File file = new File(pp);
                                fileArrayList.add(file);
                            }

                            UtilBitmap.systemShareImage(context, fileArrayList);

                            // A successful share ends the batch screen; on failure the selection
                            // flags are restored and the screen stays open for a retry.
                            finish();


                        } else {
                            rebackSelectData();
                            Toast.makeText(context, "分享长图失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });


        rl_dialog_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilShareBehavior.behaviorLogHandle("以图片分享");
                shareDialog.hide();

                final boolean isFilesSelect = adapterShareView.isFilesSelect();


                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        boolean isSuccess = false;
                        // Cleared before any save because the field keeps the previous run's
                        // files.
                        files.clear();

                        if (isFilesSelect) {
                            List<ImageBean> imageBeanList;
                            List<String> fileNames = adapterShareView.getSelectFile();

                            // IsVIP saves the decoded bitmaps as they are. noVIP first copies each
                            // bitmap to mutable ARGB_8888 and draws a watermark matching that
                            // picture's own size.
                            if (getSaveType()==IsVIP) {
                                for (String fileName : fileNames) {
                                    imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                                    Bitmap[] bitmaps = new Bitmap[imageBeanList.size()];

                                    for (int i = 0; i < imageBeanList.size(); i++) {

                                        if(imageBeanList.get(i).getEdited()==null){
                                            bitmaps[i]=UtilBitmap.getBitmapFromByte(imageBeanList.get(i).getOri());
                                        }else{
                                            bitmaps[i]=UtilBitmap.getBitmapFromByte(imageBeanList.get(i).getEdited());
                                        }
                                        // Names follow <folder>_<index>.jpeg, so folder "A" with 3
                                        // pictures gives A_0, A_1 and A_2. Example: saves
                                        // returning true, false, true make isSuccess true, false,
                                        // false.
                                        isSuccess=UtilBitmap.saveNotDCIMBitmap(fileName + "_" + i + ".jpeg", bitmaps[i]) && (files.isEmpty() || isSuccess);

                                        String pp=MyApplication.rootPath+"/"+fileName + "_" + i + ".jpeg";
                                        File file=new File(pp);

                                       files.add(file);
                                    }
                                }
                            }  else {
                                // The watermark settings are computed once, before the loops, and
                                // reused for every picture.
                                float pgToSize = UtilsMakeWaterMark.getPgToSize(30);
                                int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                                int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);

                                for (String fileName : fileNames) {
                                    imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                                    Bitmap[] bitmaps = new Bitmap[imageBeanList.size()];

                                    for (int i = 0; i < imageBeanList.size(); i++) {
                                        Bitmap bitmap;
                                        if(imageBeanList.get(i).getEdited()==null){
                                            bitmap=UtilBitmap.getBitmapFromByte(imageBeanList.get(i).getOri()).copy(Bitmap.Config.ARGB_8888,true);
                                        }else{
                                            bitmap=UtilBitmap.getBitmapFromByte(imageBeanList.get(i).getEdited()).copy(Bitmap.Config.ARGB_8888,true);
                                        }

                                        // Unlike the long-image path, this watermark is sized to
                                        // each picture's own width and height.
                                        bitmaps[i]=UtilBitmap.imageWaterMark(bitmap, UtilBitmap.DrawableToBitmap(
                                                UtilsMakeWaterMark.getWaterMark(context, "金舟扫描助手", flagToColor,
                                                        pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight())).copy(Bitmap.Config.ARGB_8888,true));

                                        isSuccess=UtilBitmap.saveNotDCIMBitmap(fileName + "_" + i + ".jpeg", bitmaps[i]) && (files.isEmpty() || isSuccess);

                                        String pp=MyApplication.rootPath+"/"+fileName + "_" + i + ".jpeg";
                                        File file=new File(pp);

                                        files.add(file);
                                    }
                                }
                            }
                        } else {
                            // Single-folder case: the files are prefixed with the one selected
                            // folder's name and indexed by position in the adapter's lists.
                            adapterShareView.getSelectPics();
                            Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];

                            if (getSaveType()==IsVIP) {
                                for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                    if (adapterShareView.getEditList().get(i) == null) {
                                        bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i));
                                    } else {
                                        bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i));
                                    }
                                    isSuccess=UtilBitmap.saveNotDCIMBitmap(adapterAllFolder.getSelectName().get(0) + "_" + i + ".jpeg", bitmaps[i]) && (files.isEmpty() || isSuccess);

                                    String pp=MyApplication.rootPath+"/"+adapterAllFolder.getSelectName().get(0) + "_" + i + ".jpeg";

                                    File file=new File(pp);

                                    files.add(file);
                                }
                            } else {
                                float pgToSize = UtilsMakeWaterMark.getPgToSize(30);
                                int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                                int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);

                                for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                    Bitmap bitmap;
                                    if (adapterShareView.getEditList().get(i) == null) {
                                        bitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i)).copy(Bitmap.Config.ARGB_8888,true);
                                    } else {
                                        bitmap = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i)).copy(Bitmap.Config.ARGB_8888,true);
                                    }

                                    bitmaps[i] = UtilBitmap.imageWaterMark(bitmap, UtilBitmap.DrawableToBitmap(
                                            UtilsMakeWaterMark.getWaterMark(context, "金舟扫描助手", flagToColor,
                                                    pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight())).copy(Bitmap.Config.ARGB_8888,true));

                                    isSuccess=UtilBitmap.saveNotDCIMBitmap(adapterAllFolder.getSelectName().get(0) + "_" + i + ".jpeg", bitmaps[i]) && (files.isEmpty() || isSuccess);

                                    String pp = MyApplication.rootPath + "/" + adapterAllFolder.getSelectName().get(0) + "_" + i + ".jpeg";
                                    File file = new File(pp);

                                    files.add(file);
                                }
                            }
                        }
                        // True only when every save succeeded (files holds the images saved
                        // before this one). If nothing was selected it stays false.
                        return isSuccess;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        if (result) {

                            // The files collected during run are shared together, and the screen
                            // then finishes.
                            UtilBitmap.systemShareImage(context, files);
                            finish();
                        } else {
                            rebackSelectData();
                            Toast.makeText(context, "保存图片失败，请重试！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

    }

    /*
     * 0 试用用户或VIP用户，不加水印
     * 1 普通用户，需要加水印
     *
     * */
    private int getSaveType() {
        // A trial flag of "1" counts as IsVIP. Otherwise a missing user id gives noVIP, and a
        // logged-in user is IsVIP only when permissions equal "1". Each save and share task calls
        // this again inside its run.
        if(ProServiceInfo.getInstance().getOntrial().equals("1")){
            return IsVIP;
        }else {
            if (BeanUserInfo.getInstance().getU_id() == null) {
                return noVIP;
            }else {
                if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                    return IsVIP;
                } else {
                    return noVIP;
                }
            }
        }
    }

    /*
     * 错误选中 还原文件夹被选中状态
     * */
    private void rebackSelectData() {
        // For each selected name, the first display item with that name gets its select flag set
        // again; the inner loop stops at the first match.
        for (int i = 0; i < adapterAllFolder.getSelectName().size(); i++) {

            String selectFile = adapterAllFolder.getSelectName().get(i);

            for (int j = 0; j < displayFileList.size(); j++) {

                if (displayFileList.get(j).getFileName().equals(selectFile)) {

                    displayFileList.get(j).setSelect(true);
                    break;
                }
            }
        }
    }

    /*
     *图片批量保存到Gallery
     * */
    private void saveFolderImages() {

        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                boolean isSuccess = false;
                boolean allSaved = true;
                // These paths are only collected for the gallery refresh; the images themselves
                // are written by UtilBitmap.saveMyBitmap under the same names, so the two
                // locations must agree.
                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/JZscan";
                File saveFile=new File(savePath);
                for (int i = 0; i < adapterAllFolder.getSelectName().size(); i++) {

                    String fileName = adapterAllFolder.getSelectName().get(i);
                    List<ImageBean> imageBeans = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                    Bitmap[] bitmaps = new Bitmap[imageBeans.size()];


                    // The save type is checked once per folder. IsVIP saves the decoded picture,
                    // while noVIP saves a watermarked mutable copy.
                    if (getSaveType() == IsVIP) {
                        for (int j = 0; j < imageBeans.size(); j++) {
                            ImageBean imageBean = imageBeans.get(j);

                            if(imageBean.getEdited()==null){
                                bitmaps[j]=UtilBitmap.getBitmapFromByte(imageBean.getOri());
                            }else {
                                bitmaps[j]=UtilBitmap.getBitmapFromByte(imageBean.getEdited());
                            }

                            // When the stored pixel size is known, the picture is rescaled to it,
                            // with the axes chosen by the decoded bitmap's shape. Example: stored
                            // 3000 wide, 4000 high; a decoded 800x600 becomes 4000x3000, and a
                            // 600x800 becomes 3000x4000. When either stored value is 0, the
                            // decoded size is kept.
                            if (imageBeans.get(j).getHeightPixel() > 0 && imageBeans.get(j).getWidthPixel() > 0) {
                                if (bitmaps[j].getWidth() >= bitmaps[j].getHeight()) {
                                    isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", Bitmap.createScaledBitmap(bitmaps[j],
                                            imageBean.getHeightPixel(), imageBean.getWidthPixel(), false));
                                } else {
                                    isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", Bitmap.createScaledBitmap(bitmaps[j],
                                            imageBean.getWidthPixel(), imageBean.getHeightPixel(), false));
                                }
                            } else {
                                isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", bitmaps[j]);
                            }

                            // allSaved turns false after any failed save. Without it, only the
                            // last save's isSuccess would decide the result.
                            allSaved &= isSuccess;
                            String filePath=saveFile.getAbsolutePath()+"/"+fileName + "_" + j + ".jpeg";
                            filePaths.add(filePath);
                        }
                    } else {
                        float pgToSize = UtilsMakeWaterMark.getPgToSize(30);
                        int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);
                        int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);

                        for (int j = 0; j < imageBeans.size(); j++) {
                            ImageBean imageBean = imageBeans.get(j);
                            Bitmap bitmap;

                            if(imageBean.getEdited()==null){
                                bitmap=UtilBitmap.getBitmapFromByte(imageBean.getOri()).copy(Bitmap.Config.ARGB_8888,true);
                            }else {
                                bitmap=UtilBitmap.getBitmapFromByte(imageBean.getEdited()).copy(Bitmap.Config.ARGB_8888,true);
                            }

                            bitmaps[j] = UtilBitmap.imageWaterMark(bitmap, UtilBitmap.DrawableToBitmap(
                                    UtilsMakeWaterMark.getWaterMark(context, "金舟扫描助手", flagToColor,
                                            pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight())).copy(Bitmap.Config.ARGB_8888,true));


                            if (imageBean.getHeightPixel() > 0 && imageBean.getWidthPixel() > 0) {
                                // Orientation is judged from the copy before watermarking, but the
                                // watermarked bitmap is the one that is scaled and saved.
                                if (bitmap.getWidth() >= bitmap.getHeight()) {
                                    isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", Bitmap.createScaledBitmap(bitmaps[j],
                                            imageBean.getHeightPixel(), imageBean.getWidthPixel(), false));
                                } else {
                                    isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", Bitmap.createScaledBitmap(bitmaps[j],
                                            imageBean.getWidthPixel(), imageBean.getHeightPixel(), false));
                                }
                            } else {
                                isSuccess = UtilBitmap.saveMyBitmap(fileName + "_" + j + ".jpeg", bitmaps[j]);
                            }

                            allSaved &= isSuccess;
                            String filePath=saveFile.getAbsolutePath()+"/"+fileName+ "_" + j + ".jpeg";
                            filePaths.add(filePath);
                        }
                    }
                }

                // Every image's save must succeed. With no selected images isSuccess stays
                // false.
                return isSuccess && allSaved;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (result) {
                    // The gallery is refreshed with every path collected in filePaths, and the
                    // screen finishes after the success message.
                    UtilsSystem.notifyRefreshGallery(context,filePaths);

                    Toast.makeText(context, "保存图片成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {

                    // On failure the screen stays open with its selection intact, so the save can
                    // be retried.
                    Toast.makeText(context, "保存图片失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /*
     * PDF分享
     * 多个文件夹分别生成PDF
     * */

    private void shareManyFileProcess() {

        // makePDFs builds one PDF per ticked folder. run always returns true, so onMainThread
        // always shares rootPath/<folder>.pdf for every ticked folder.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {

                UtilsMakePDF makePDF = new UtilsMakePDF(context);
                makePDF.makePDFs(adapterShareView.getSelectFile());
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                ArrayList<File> filePaths = new ArrayList<>();

                for (String fileName : adapterShareView.getSelectFile()) {
                    File file = new File(MyApplication.rootPath + File.separator + fileName + ".pdf");
                    filePaths.add(file);
                }
                UtilBitmap.openSystemShareManyPdfs(context, filePaths);
            }
        });


    }

    /*
     * PDF分享 单个文件夹
     * */
    private void shareSingleFileProcess() {
        // The confirmation cannot be dismissed by back or an outside tap, so one of its two
        // buttons must be chosen.
        UtilTwoStyleDialog sureMakePdf = new UtilTwoStyleDialog(this);
        sureMakePdf.create("是否进行PDF编辑？", "取消", "确定");
        sureMakePdf.setCancelable(false);
        sureMakePdf.setCanceledOnTouchOutside(false);
        sureMakePdf.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                sureMakePdf.finish();
                //不进行PDF编辑的情况
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // The left button builds one PDF named after the selected folder from the
                        // index-aligned edited and original lists, then shares
                        // rootPath/<folder>.pdf.
                        UtilsMakePDF makePDF = new UtilsMakePDF(context);
                        adapterShareView.getSelectPics();
                        String defaultName = adapterAllFolder.getSelectName().get(0);
                        makePDF.makeOnePDF(defaultName, adapterShareView.getEditList(), adapterShareView.getOriList());

                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {

                        String pp = MyApplication.rootPath + File.separator + adapterAllFolder.getSelectName().get(0) + ".pdf";
                        UtilBitmap.openSystemSharePdf(context, pp);

                    }
                });
            }

            @Override
            public void rightBtn() {
                // The right button hands the folder name and the ticked picture positions to the
                // PDF editor. This screen stays open behind it.
                adapterShareView.getSelectPics();
                sureMakePdf.finish();
                Intent intent = new Intent(context, ActivityEditPdf.class);
                intent.putExtra("FILE_EXCEL_KEY", adapterAllFolder.getSelectName().get(0));
                intent.putExtra("OPEN_TAG",true);
                intent.putIntegerArrayListExtra("POSITION", adapterShareView.getSelectNumber());
                startActivity(intent);
            }
        });
        sureMakePdf.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish itself is overridden, every way this screen closes uses the fade
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
