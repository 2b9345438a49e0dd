/*
 * Shows the stored scan files in one adapter that switches between a swipeable list and a
 * two-column grid. From here the user can sort, search, open, batch-manage, share, save, rename
 * and delete files. File rows are read from DemoDatabase on its jobExecutor worker and copied into
 * displayFileList in onMainThread, which then calls changeList to pick the visible view. The sort
 * choice (state) and view mode (manager) are persisted through folderSortDao and reread on
 * refresh. Share, rename and delete remember the chosen row in selectFileName or selectPosition
 * until their dialog or background task uses it.
 */
package com.jx.jzscanner.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.ActivitySearch;
import com.jx.jzscanner.Adapter.AdapterAllFolder;
import com.jx.jzscanner.Adapter.AdapterShareView;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.FolderImages.ActivityEditPdf;
import com.jx.jzscanner.FolderImages.ActivityFolderBatchManage;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.GridSpacingItemDecoration;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.UI.SlideRecyclerView;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilShareBehavior;
import com.jx.jzscanner.Utils.UtilThreeStyleDialog;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the toolbar views and as AdapterAllFolder.ItemClickListener,
 * so row taps, long presses and swipe actions from both recyclers arrive here with a position into
 * displayFileList.
 */
public class FragmentFile extends Fragment implements View.OnClickListener, AdapterAllFolder.ItemClickListener {
    private static final String TAG = "FragmentFile";

    private View rootView;
    private Context context;
    private DemoDatabase demoDatabase;

    private ImageView iv_folder_sort;
    private ImageView iv_folder_view;
    private ImageView iv_folder_manager;
    private RelativeLayout rl_search;
    private RecyclerView rv_folder_grid;
    private SlideRecyclerView folder_swipe_recycler;
    private ImageView iv_file_no_file;
    private View file_make_mask;//蒙版
    /**
     * Shown together with file_make_mask while a share preview, PDF, long-image or picture-share
     * task runs, and hidden again in that task's onMainThread.
     */
    private ProgressBar file_make_waiting_pb;


    /**
     * Filled only in refreshData's onMainThread by clear-and-addAll. Positions reported by adapter
     * callbacks index into it, and delete and rename edit it directly before notifying
     * adapterAllFolder.
     */
    private List<DisplayFile> displayFileList = new ArrayList<>();
    private AdapterAllFolder adapterAllFolder;
    /**
     * Stays true until the first refreshData result is applied, so onStart does not start a second
     * load while the one begun in initData may still be running.
     */
    private boolean isFirstRefresh = true;

    /**
     * Sort choice 0 to 3, matching the four rows of the sort dialog and the four fileDao queries
     * in refreshData; refreshData sends any value other than 0, 1 or 2 to the last,
     * name-descending query.
     */
    private int state;
    /**
     * View mode: 0 shows folder_swipe_recycler as a list, 1 shows rv_folder_grid. It is read from
     * folderSortDao in initData, toggled by iv_folder_view and written back in onResume.
     */
    private int manager;
    /**
     * Results of getSaveType; shared, long and saved images get a watermark only when it returns
     * noVIP.
     */
    private static final int IsVIP = 0;
    private static final int noVIP = 1;

    //初始化dialog
    private AlertDialog dialog_sort;
    private ImageView iv_sort_time_otn;
    private ImageView iv_sort_time_nto;
    private ImageView iv_sort_name_atz;
    private ImageView iv_sort_name_zta;
    private RelativeLayout rl_sort_time_otn;
    private RelativeLayout rl_sort_time_nto;
    private RelativeLayout rl_sort_name_atz;
    private RelativeLayout rl_sort_name_zta;

    private AlertDialog shareDialog;
    private RelativeLayout rl_dialog_share_pdf;
    private RelativeLayout rl_dialog_share_long;
    private RelativeLayout rl_dialog_share_pic;
    private LinearLayout ll_close_dialog;
    private TextView tv_share_hint;
    private AdapterShareView adapterShareView;
    private RecyclerView rv_dialog;
    private LinearSpacingItemDecoration linearSpacingItemDecoration;
    private View rl_dialog_share_pdf_bg;
    private View rl_dialog_share_long_bg;
    private View rl_dialog_share_pic_bg;
    /**
     * Name of the file whose share dialog is open. It is set in itemShare and read by the PDF,
     * long-image and picture share tasks, which also use it to name their output files.
     */
    private String selectFileName;

    /**
     * Output list for picture sharing, cleared at the start of each picture-share task and handed
     * to the system share in its onMainThread.
     */
    private ArrayList<File> files=new ArrayList<>();
    /**
     * Gallery paths from the last saveFolderImages run, one per image whether or not that image
     * saved.
     */
    private ArrayList<String> filePaths=new ArrayList<>();

    private UtilTwoStyleDialog deleteDialog;
    private UtilThreeStyleDialog renameDialog;

    /**
     * Position into displayFileList of the row whose rename or delete dialog is open. The dialogs
     * are reused, so each opening overwrites it.
     */
    private int selectPosition;
    /**
     * Last hint text put on tv_share_hint, rebuilt from a format string on each selection change.
     */
    private String text;
    /**
     * Stores the context early; onAttach replaces it once the fragment is attached.
     */
    public FragmentFile(Context context) {
        this.context = context;
    }

    /**
     * No-argument constructor, which the framework needs to recreate a fragment; context is then
     * set only in onAttach.
     */
    public FragmentFile() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_file, container, false);
        setRootView();
        // initView must run before initData, initListener and changeList, which use the views it
        // looks up. initData also creates demoDatabase, which onClick and changeState need.
        initView();
        initData();
        initListener();
        initSortDialog();
        return rootView;
    }

    /**
     * Sets ll_file_view's height to the value UtilsSystem.getStatusHeight returns. The cast
     * requires ll_file_view's parent to be a RelativeLayout, otherwise it throws
     * ClassCastException.
     */
    private void setRootView() {
        View ll_file_view = (View)rootView.findViewById(R.id.ll_file_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_file_view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        ll_file_view.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
        // After the first load has landed, the list is reread each time the fragment is started
        // again.
        if (!isFirstRefresh) {
            refreshData();
        }
    }

    private void initView() {
        iv_folder_sort=(ImageView) rootView.findViewById(R.id.iv_folder_sort);
        iv_folder_view=(ImageView) rootView.findViewById(R.id.iv_folder_view);
        iv_folder_manager=(ImageView) rootView.findViewById(R.id.iv_folder_manager);
        rl_search=(RelativeLayout) rootView.findViewById(R.id.rl_search);
        folder_swipe_recycler = (SlideRecyclerView) rootView.findViewById(R.id.folder_swipe_recycler);//侧滑
        rv_folder_grid = (RecyclerView) rootView.findViewById(R.id.folder_grid_recycler);
        iv_file_no_file=(ImageView) rootView.findViewById(R.id.iv_file_no_file);
        file_make_mask = (View)rootView.findViewById(R.id.file_make_mask);//蒙版
        file_make_waiting_pb= (ProgressBar)rootView.findViewById(R.id.file_make_waiting_pb);
    }
    private void initListener(){
        iv_folder_sort.setOnClickListener(this);
        iv_folder_view.setOnClickListener(this);
        iv_folder_manager.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()) {
            case R.id.iv_folder_manager://选择批量管理
                intent=new Intent(context, ActivityFolderBatchManage.class);
                // Passes the current view mode (0 list, 1 grid) under LIST_STATE.
                intent.putExtra("LIST_STATE",manager);
                ((ActivityMain)getActivity()).activityResultLauncher.launch(intent);
                ((ActivityMain) getActivity()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.iv_folder_sort://弹出排序框
                if (dialog_sort == null) {
                    initSortDialog();
                }
                // The check marks show the stored sort; passing it as the current state only sets
                // them, because changeState writes and reloads only when the value differs.
                state = demoDatabase.folderSortDao().findFolderSort();
                changeState(state);
                dialog_sort.show();
                break;
            case R.id.iv_folder_view://选择展示方法
                // Toggles between 0 and 1 in memory only; the new mode reaches the database in
                // onResume.
                if (manager == 0) manager = 1;
                else manager = 0;
                changeList();
                break;
            case R.id.rl_search:
                    intent=new Intent(context, ActivitySearch.class);
                    ((ActivityMain)getActivity()).activityResultLauncher.launch(intent);
                break;
        }
    }
    private void initData() {
        // The database must exist before refreshData and the folderSortDao read below.
        demoDatabase=DemoDatabase.getDatabase(context);
        // Starts the first load. Its result is applied later in onMainThread, which also sets
        // isFirstRefresh to false.
        refreshData();

        // changeList, which shows the view for this mode, is first called from refreshData's
        // onMainThread.
        manager=demoDatabase.folderSortDao().findFolderManager();

        folder_swipe_recycler.setLayoutManager(new LinearLayoutManager(context));
        // One adapter serves both recyclers. changeList calls updateState to switch its holder
        // type and hides whichever recycler is not in use.
        adapterAllFolder=new AdapterAllFolder(context,AdapterAllFolder.SlideViewHolder,false);
        adapterAllFolder.setItemClickListener(this);
        folder_swipe_recycler.setAdapter(adapterAllFolder);


        rv_folder_grid.setLayoutManager(new GridLayoutManager(context,2));
        // The indicatorTextSize dimension is reused as spacing in pixels, both for the grid
        // decoration and for the sort dialog's padding.
        int spacing = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        rv_folder_grid.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        rv_folder_grid.setAdapter(adapterAllFolder);
    }
    /**
     * Builds the bottom-anchored, full-width sort dialog. onCreateView calls it, and onClick calls
     * it again only if dialog_sort is null.
     */
    private void initSortDialog() {
        dialog_sort = new AlertDialog.Builder(getActivity()).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_folder_sort, null);
        dialog_sort.setView(view);
        initDialogView(view);
        initSortClick();
        Window window = dialog_sort.getWindow();
        // A transparent window background plus padding on the decor view leaves a gap of spacing
        // pixels to the left, right and bottom of the sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int spacing = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        Log.d(TAG, "initSortDialog:distance  "+spacing);
        window.getDecorView().setPadding(spacing, 0, spacing, spacing);
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The width change takes effect only once the edited attributes are written back with
        // setAttributes.
        window.setAttributes(layoutParams);
        dialog_sort.setCancelable(true);
        dialog_sort.setCanceledOnTouchOutside(true);

    }

    private void initDialogView(View view) {
        rl_sort_time_otn = (RelativeLayout) view.findViewById(R.id.sort_time_otn);
        iv_sort_time_otn = (ImageView) view.findViewById(R.id.iv_sort_time_otn);
        rl_sort_time_nto = (RelativeLayout) view.findViewById(R.id.sort_time_nto);
        iv_sort_time_nto = (ImageView) view.findViewById(R.id.iv_sort_time_nto);

        rl_sort_name_atz = (RelativeLayout) view.findViewById(R.id.sort_name_atz);
        iv_sort_name_atz = (ImageView) view.findViewById(R.id.iv_sort_name_atz);
        rl_sort_name_zta = (RelativeLayout) view.findViewById(R.id.sort_name_zta);
        iv_sort_name_zta = (ImageView) view.findViewById(R.id.iv_sort_name_zta);
    }

    /**
     * Each row passes its sort code to changeState and hides the dialog. hide keeps the dialog for
     * reuse, and onStop dismisses it.
     */
    private void initSortClick() {
        rl_sort_time_otn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(0);
                dialog_sort.hide();
            }
        });
        rl_sort_time_nto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(1);
                dialog_sort.hide();
            }
        });
        rl_sort_name_atz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(2);
                dialog_sort.hide();
            }
        });
        rl_sort_name_zta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(3);
                dialog_sort.hide();
            }
        });
    }


    /**
     * Shows the check mark for sort i and, when i differs from state, stores it and reloads. For
     * example, with state 1, tapping name A to Z gives i 2, which is not 1, so 2 is written, state
     * becomes 2 and refreshData reruns. Tapping the same row again only resets the marks.
     */
    private void changeState(int i) {
        iv_sort_time_otn.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        iv_sort_time_nto.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        iv_sort_name_atz.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
        iv_sort_name_zta.setVisibility(i == 3 ? View.VISIBLE : View.GONE);

        if (i != state) {
            demoDatabase.folderSortDao().updateFolderSort(i);
            state = i;

            refreshData();
        }
    }
    /**
     * 切换视图
     */
    private void changeList() {
        iv_folder_view.setBackground(manager == 0 ? getResources().getDrawable(R.drawable.file_view_grid) : getResources().getDrawable(R.drawable.file_view));

        if (manager == 0) adapterAllFolder.updateState(AdapterAllFolder.SlideViewHolder);
        else adapterAllFolder.updateState(AdapterAllFolder.GridViewHolder);

        // An empty list hides both recyclers and shows iv_file_no_file, whatever the mode;
        // otherwise only the recycler for manager is visible.
        if (displayFileList.size() == 0) {
            iv_file_no_file.setVisibility(View.VISIBLE);
            folder_swipe_recycler.setVisibility(View.GONE);
            rv_folder_grid.setVisibility(View.GONE);
        } else {
            iv_file_no_file.setVisibility(View.GONE);
            folder_swipe_recycler.setVisibility(manager == 0 ? View.VISIBLE : View.GONE);
            rv_folder_grid.setVisibility(manager == 1 ? View.VISIBLE : View.GONE);
        }
        // notifyDataSetChanged rebinds every row. This is needed after updateState changes the
        // holder type and after bulk list changes.
        adapterAllFolder.notifyDataSetChanged();
    }


    /**
     * Loads the files on the worker thread in the sort order stored in the database, then refills
     * displayFileList with them on the main thread.
     */
    private void refreshData() {
        Log.d(TAG, "refreshData: ");
            demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                // Rows are built into this task-local list in run and swapped into displayFileList
                // only in onMainThread, so displayFileList is never changed from run.
                private final List<DisplayFile> loaded = new ArrayList<>();
                @Override
                public Boolean run() {
                    // Rereads the stored sort, so a value just written by changeState decides
                    // which query runs.
                    state=demoDatabase.folderSortDao().findFolderSort();
                    List<FileBean> fileBeans=new ArrayList<>();
                    if(state==0){
                        fileBeans=demoDatabase.fileDao().findAllFileASC();
                    }else if(state==1){
                        fileBeans=demoDatabase.fileDao().findAllFileDESC();
                    }else if(state==2){
                        fileBeans=demoDatabase.fileDao().findAllFileNameACS();
                    }else{
                        fileBeans=demoDatabase.fileDao().findAllFileNameDECS();
                    }
                    Log.d(TAG, "run: "+fileBeans.size());
                    FileBean fileBean;
                    DisplayFile file;

                    fileBean=new FileBean();

                    // For each file, the preview is its first image, using the edited bytes if
                    // present and else the original. A file with no images gets the placehode
                    // drawable, and fileNum is the count of all that file's images.
                    for(int i=0;i<fileBeans.size();i++){
                        file=new DisplayFile();
                        fileBean=fileBeans.get(i);
                        ImageBean imageBean=demoDatabase.imageDao().findFirstImage(fileBean.getFileName());
                        Log.d(TAG, "run: "+fileBean.getFileName());
                        file.setFileName(fileBean.getFileName());
                        if(imageBean!=null) {
                            if (imageBean.getEdited() == null) {
                                file.setBitmap(UtilBitmap.getBitmapFromByte(imageBean.getOri()));
                            } else {
                                file.setBitmap(UtilBitmap.getBitmapFromByte(imageBean.getEdited()));
                            }
                        }else{
                            file.setBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.placehode));
                        }
                        file.setCreateDate(fileBean.getCreate());
                        file.setFileNum(demoDatabase.imageDao().findImageList(fileBean.getFileName()).size());
                        loaded.add(file);
                    }
                    return true;
                }
                @Override
                public void onMainThread(Boolean result) {
                    // Clear then addAll replaces the content in place, keeping the same list
                    // object that is passed to setDisplayFileList each time.
                    displayFileList.clear();
                    displayFileList.addAll(loaded);
                    Log.d(TAG, "onMainThread: "+displayFileList.size());
                    isFirstRefresh = false;
                    adapterAllFolder.setDisplayFileList(displayFileList);
                    changeList();
                }
            });
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Persists the view mode chosen with iv_folder_view. A toggle is therefore saved the next
        // time the fragment resumes, not at the moment of the tap.
        demoDatabase.folderSortDao().updateFolderManager(manager);
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any open dialog so none outlives the visible fragment. The null checks cover
        // dialogs never opened, since the share, rename and delete dialogs are built on first use.
        if (dialog_sort != null) dialog_sort.dismiss();
        if (shareDialog != null) shareDialog.dismiss();
        if (deleteDialog != null) deleteDialog.finish();
        if (renameDialog != null) renameDialog.finish();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void notifySelectSize() {

    }
    @Override
    public void itemNoEditClick(RecyclerView.ViewHolder holder, int position) {
        Intent intent = null;
        // Opens the detail screen for the tapped file, passing its name under FILE_EXCEL_KEY.
        String name = displayFileList.get(position).getFileName();
        intent = new Intent(context, ActivityDetail.class);
        intent.putExtra("FILE_EXCEL_KEY", name);
        ((ActivityMain)getActivity()).activityResultLauncher.launch(intent);
    }

    @Override
    public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int position) {
        Intent intent = null;
        // Opens batch management at the pressed position (OPEN_TAG), with IS_LONG_PRESS set and
        // the current view mode.
        intent=new Intent(context, ActivityFolderBatchManage.class);
        intent.putExtra("LIST_STATE",manager);
        intent.putExtra("OPEN_TAG",position);
        intent.putExtra("IS_LONG_PRESS",true);
        ((ActivityMain)getActivity()).activityResultLauncher.launch(intent);
        ((ActivityMain) getActivity()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void itemShare(RecyclerView.ViewHolder holder, int position) {
        // The share dialog is built on the first share and reused for later ones.
        if (shareDialog == null) {
            initShareDialog();
        }
        file_make_mask.setVisibility(View.VISIBLE);
        file_make_waiting_pb.setVisibility(View.VISIBLE);

        // Stored in a field because the task below and the share buttons read it after this method
        // returns.
        selectFileName=displayFileList.get(position).getFileName();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Loads the file's images in ascending order into adapterShareView off the main
                // thread. The adapter is refreshed and the dialog shown only in onMainThread,
                // after the mask is hidden.
                adapterShareView.setAllSelectPics(demoDatabase.imageDao().findImageListSitOrderASC(selectFileName));
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                Log.d(TAG, "onMainThread: 消失消失");
                file_make_mask.setVisibility(View.GONE);
                file_make_waiting_pb.setVisibility(View.GONE);
                adapterShareView.notifyDataSetChanged();
                // The hint starts with the full image count from getItemCount; imageSelect later
                // rewrites it as the selection changes.
                text=String.format(getResources().getString(R.string.dialog_image_hint_text),adapterShareView.getItemCount()+"");
                tv_share_hint.setText(text);
                rv_dialog.scrollToPosition(0);
                shareDialog.show();
            }
        });
    }

    @Override
    public void itemSave(RecyclerView.ViewHolder holder, int position) {
        // Saving needs no dialog, so the name goes straight to saveFolderImages.
        saveFolderImages(displayFileList.get(position).getFileName());
    }

    @Override
    public void itemRename(RecyclerView.ViewHolder holder, int position) {
        // Saved before showing because the reused rename dialog reads the row back in rightBtn.
        selectPosition=position;
        if(renameDialog==null){
            initRenameDialog();
        }
        renameDialog.show(displayFileList.get(position).getFileName());
    }

    @Override
    public void itemDelete(RecyclerView.ViewHolder holder, int position) {
        selectPosition=position;
        if(deleteDialog==null){
            initDeleteDialog();
        }
        deleteDialog.show();
    }

    /**
     * 初始化分享dialog--------------------------------------------------------------------------------------------------
     */
    private void initShareDialog() {
        // Unlike the sort dialog, the share sheet has no decor padding and its view is set with
        // zero spacing, so it sits flush at the bottom at full width.
        shareDialog = new AlertDialog.Builder(getActivity()).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_folder_share, null);
        shareDialog.setView(view, 0, 0, 0, 0);
        initShareView(view);
        initShareClick();
        Window window = shareDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
    }

    /**
     * Wires the image strip as a horizontal list. Its selection callback rewrites the hint and
     * enables or disables the three share buttons.
     */
    private void initShareView(View view) {
        tv_share_hint = (TextView) view.findViewById(R.id.tv_share_hint);
        ll_close_dialog = (LinearLayout) view.findViewById(R.id.ll_close_dialog);
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        rv_dialog = (RecyclerView) view.findViewById(R.id.rv_dialog);

        rv_dialog.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapterShareView = new AdapterShareView(context, false);
        adapterShareView.setShareImageSelect(new AdapterShareView.ShareImageSelect() {
            @Override
            public void imageSelect(int selectNum) {
                // When zero images are selected, the no-selection hint is shown and
                // shareRelativeState disables the three buttons.
                if (selectNum == 0) {
                    text = getResources().getString(R.string.dialog_no_select_hint);
                    shareRelativeState(false);
                } else {
                    text = String.format(getResources().getString(R.string.dialog_image_hint_text), "" + selectNum);
                    shareRelativeState(true);
                }
                tv_share_hint.setText(text);
            }
        });
        rv_dialog.setAdapter(adapterShareView);
        linearSpacingItemDecoration = new LinearSpacingItemDecoration(context, true,
                false, R.dimen.indicatorDialogLeftSize, R.dimen.indicatorDialogRightSize);
        rv_dialog.addItemDecoration(linearSpacingItemDecoration);

        rl_dialog_share_pdf = (RelativeLayout)view.findViewById(R.id.rl_dialog_share_pdf);
        rl_dialog_share_pdf_bg = view.findViewById(R.id.rl_dialog_share_pdf_bg);
        rl_dialog_share_long = (RelativeLayout) view.findViewById(R.id.rl_dialog_share_long);
        rl_dialog_share_long_bg = view.findViewById(R.id.rl_dialog_share_long_bg);
        rl_dialog_share_pic = (RelativeLayout)view.findViewById(R.id.rl_dialog_share_pic);
        rl_dialog_share_pic_bg = view.findViewById(R.id.rl_dialog_share_pic_bg);
        shareRelativeState(true);
    }

    /**
     * With enable false, the _bg overlay views are shown over the three share rows and the rows
     * become non-clickable. With enable true, the overlays are hidden and clicks restored.
     */
    private void shareRelativeState(boolean enable) {
        if (enable) {
            rl_dialog_share_pdf_bg.setVisibility(View.GONE);
            rl_dialog_share_long_bg.setVisibility(View.GONE);
            rl_dialog_share_pic_bg.setVisibility(View.GONE);
        } else {
            rl_dialog_share_pdf_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_long_bg.setVisibility(View.VISIBLE);
            rl_dialog_share_pic_bg.setVisibility(View.VISIBLE);
        }
        rl_dialog_share_pdf.setClickable(enable);
        rl_dialog_share_long.setClickable(enable);
        rl_dialog_share_pic.setClickable(enable);
    }

    private void initShareClick() {
        ll_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // Asks whether to edit the PDF first. Both answers call getSelectPics on adapterShareView
        // before using its lists.
        rl_dialog_share_pdf.setOnClickListener(new View.OnClickListener() {
                 @Override
                public void onClick(View v) {
                    UtilShareBehavior.behaviorLogHandle("以PDF分享");
                    UtilTwoStyleDialog sureMakePdf=new UtilTwoStyleDialog(getActivity());
                    sureMakePdf.create("是否进行PDF编辑？","取消","确定");
                    sureMakePdf.setCancelable(true);
                    sureMakePdf.setCanceledOnTouchOutside(false);
                    sureMakePdf.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                        // Left button: builds the PDF straight from the edited and original image
                        // lists on the worker. It then closes the sheet and opens the system share
                        // for rootPath/selectFileName.pdf.
                        @Override
                        public void leftBtn() {
                            sureMakePdf.finish();
                            file_make_mask.setVisibility(View.VISIBLE);
                            file_make_waiting_pb.setVisibility(View.VISIBLE);
                            demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                                @Override
                                public Boolean run() {
                                    adapterShareView.getSelectPics();
                                    new UtilsMakePDF(getActivity()).makeOnePDF(selectFileName,adapterShareView.getEditList(), adapterShareView.getOriList());
                                    return true;
                                }
                                @Override
                                public void onMainThread(Boolean result) {
                                    shareDialog.dismiss();
                                    file_make_mask.setVisibility(View.GONE);
                                    file_make_waiting_pb.setVisibility(View.GONE);
                                    UtilBitmap.openSystemSharePdf(getActivity(),MyApplication.rootPath+ File.separator+selectFileName+".pdf");
                                }
                            });



                        }

                        // Right button: opens ActivityEditPdf with the file name, OPEN_TAG true
                        // and the selected positions from getSelectNumber.
                        @Override
                        public void rightBtn() {
                            adapterShareView.getSelectPics();
                            sureMakePdf.finish();
                            shareDialog.dismiss();
                            Intent intent=new Intent(context, ActivityEditPdf.class);
                            intent.putExtra("FILE_EXCEL_KEY",selectFileName);
                            intent.putExtra("OPEN_TAG",true);
                            intent.putIntegerArrayListExtra("POSITION",adapterShareView.getSelectNumber());
                            startActivity(intent);
                        }
                    });
                    sureMakePdf.show();
                }
            }

        );


        /**
         * 分享为长图
         */
        rl_dialog_share_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilShareBehavior.behaviorLogHandle("以长图分享");
                shareDialog.dismiss();
                file_make_mask.setVisibility(View.VISIBLE);
                file_make_waiting_pb.setVisibility(View.VISIBLE);
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // getSelectPics runs before the lists are read. For each index i, the
                        // edited bytes from getEditList are used when present, else the original
                        // bytes from getOriList.
                        adapterShareView.getSelectPics();

                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                            if (adapterShareView.getEditList().get(i) == null) {
                                // copy with mutable true yields a bitmap that can be drawn on.
                                bitmaps[i] = (UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i))).copy(Bitmap.Config.ARGB_8888, true);
                            } else {
                                bitmaps[i] = (UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i))).copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                        // The pictures are merged into one bitmap. For noVIP, the watermark
                        // drawable is made at the merged width and twice the merged height.
                        Bitmap bitmap = UtilBitmap.combineImage(bitmaps);
                        if (getSaveType() == 1) {
                            float pgToSize = UtilsMakeWaterMark.getPgToSize(30);// 转换大小
                            int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);// 转换透明度
                            int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);
                            bitmap =UtilBitmap.imageWaterMark(bitmap,
                                    UtilBitmap.DrawableToBitmap(UtilsMakeWaterMark.getWaterMark(context, "示例文档工具", flagToColor, pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight() * 2)).copy(Bitmap.Config.ARGB_8888, true));
                        }
                        // The merged image is saved as selectFileName.jpeg. On success,
                        // onMainThread shares the file with that name under
                        // MyApplication.rootPath; a false save shows the failure toast instead.
                        if (UtilBitmap.saveNotDCIMBitmap(selectFileName + ".jpeg", bitmap)) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        file_make_mask.setVisibility(View.GONE);
                        file_make_waiting_pb.setVisibility(View.GONE);
                        if (result) {

                            String path = MyApplication.rootPath + "/" + selectFileName + ".jpeg";
                            ArrayList<File> files = new ArrayList<>();
                            files.add(new File(path));
                            UtilBitmap.systemShareImage(getActivity(), files);
                        } else {
                            Toast.makeText(context, "分享失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        rl_dialog_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilShareBehavior.behaviorLogHandle("以图片分享");
                shareDialog.dismiss();
                file_make_mask.setVisibility(View.VISIBLE);
                file_make_waiting_pb.setVisibility(View.VISIBLE);
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // files is a field, so it is cleared here before each picture share
                        // refills it.
                        files.clear();
                        adapterShareView.getSelectPics();
                        File file = new File(MyApplication.rootPath);

                        // Each selected picture is saved as selectFileName_i.jpeg, with i counting
                        // from 0, and its path under rootPath is added to files. For example,
                        // three picks give name_0, name_1 and name_2. The first failed save
                        // returns false at once, leaving later pictures unsaved.
                        Bitmap[] bitmaps = new Bitmap[adapterShareView.getEditList().size()];
                        if (getSaveType() == 1) {
                            float pgToSize = UtilsMakeWaterMark.getPgToSize(30);// 转换大小
                            int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);// 转换透明度

                            int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);

                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                // In the watermark branch, the drawable is sized to each single
                                // picture, unlike the long image, which uses twice its height.
                                Bitmap bitmap = adapterShareView.getEditList().get(i) == null ?UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i)).copy(Bitmap.Config.ARGB_8888, true):UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i)).copy(Bitmap.Config.ARGB_8888, true);
                                bitmaps[i] = UtilBitmap.imageWaterMark(bitmap,
                                        UtilBitmap.DrawableToBitmap(UtilsMakeWaterMark.getWaterMark(context, "示例文档工具", flagToColor, pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight())).copy(Bitmap.Config.ARGB_8888, true));
                                if (!UtilBitmap.saveNotDCIMBitmap(selectFileName + "_" + i + ".jpeg", bitmaps[i])) {
                                    return false;
                                }
                                String path = file.getAbsolutePath() + "/" + selectFileName + "_" + i + ".jpeg";
                                File shareFile = new File(path);
                                files.add(shareFile);
                            }
                        } else {
                            // Without a watermark, the decoded bitmaps are saved as they are, with
                            // no mutable copy.
                            for (int i = 0; i < adapterShareView.getEditList().size(); i++) {
                                if (adapterShareView.getEditList().get(i) == null) {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getOriList().get(i));
                                } else {
                                    bitmaps[i] = UtilBitmap.getBitmapFromByte(adapterShareView.getEditList().get(i));
                                }
                                if (!UtilBitmap.saveNotDCIMBitmap(selectFileName + "_" + i + ".jpeg", bitmaps[i])) {
                                    return false;
                                }
                                String path = file.getAbsolutePath() + "/" + selectFileName + "_" + i + ".jpeg";
                                File shareFile = new File(path);
                                files.add(shareFile);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        file_make_mask.setVisibility(View.GONE);
                        file_make_waiting_pb.setVisibility(View.GONE);
                        shareDialog.dismiss();
                        if (result) {
                            UtilBitmap.systemShareImage(getActivity(), files);
                        } else {
                            Toast.makeText(context, "分享失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void initRenameDialog(){
        renameDialog=new UtilThreeStyleDialog(getActivity());
        renameDialog.create(getResources().getString(R.string.dialog_rename),getResources().getString(R.string.dialog_rename),"取消","确定");
        renameDialog.setCancelable(true);
        renameDialog.setCanceledOnTouchOutside(false);
        renameDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                renameDialog.hide();
            }

            @Override
            public void rightBtn(String newName) {

                // Reads the old name from the row stored by itemRename.
                String oldName=displayFileList.get(selectPosition).getFileName();
                // A blank or unchanged name just closes the dialog, with no database work.
                if(newName.trim().isEmpty()||newName.equals(oldName)){
                    renameDialog.hide();
                    return;
                }
                // If a file with the new name already exists, the dialog stays open and shows
                // dialog_rename_exit. This lookup runs before the worker task is queued.
                if(demoDatabase.fileDao().findIsHaveFile(newName)==null){
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            // On the worker, renames the file row, moves its images to the new
                            // name, stamps the current time and sets state false, in that order.
                            demoDatabase.fileDao().updateName(oldName,newName);
                            demoDatabase.imageDao().updateFile(oldName,newName);
                            demoDatabase.fileDao().updateTime(newName,new Date(System.currentTimeMillis()));
                            demoDatabase.fileDao().updateState(newName,false);
                            return true;
                        }
                        @Override
                        public void onMainThread(Boolean result) {
                            // Only the in-memory row is renamed and redrawn; the list is not
                            // resorted until the next refreshData.
                            displayFileList.get(selectPosition).setFileName(newName);
                            adapterAllFolder.notifyItemChanged(selectPosition);
                        }
                    });
                    renameDialog.hide();
                }else{
                    Toast.makeText(context,getResources().getText(R.string.dialog_rename_exit),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Built once and reused; the confirm button acts on the row saved in selectPosition by
     * itemDelete.
     */
    private void initDeleteDialog() {
        deleteDialog = new UtilTwoStyleDialog(getActivity());
        deleteDialog.create(getResources().getString(R.string.dialog_editor_delete_text), "取消", "确定");
        deleteDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                deleteDialog.hide();
            }

            @Override
            public void rightBtn() {
                // The name is taken before removal, because the task below needs it after the row
                // is gone.
                final String name=displayFileList.get(selectPosition).getFileName();
                // The row leaves the list and the screen at once, before the database delete runs.
                // changeList also shows the empty-state image if this was the last file.
                displayFileList.remove(selectPosition);
                changeList();
                deleteDialog.hide();

                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // Deletes the file row and every image stored under its name.
                        demoDatabase.fileDao().deleteFile(name);
                        demoDatabase.imageDao().deleteAllFileImage(name);
                        return true;
                    }
                });
            }
        });
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns IsVIP when ProServiceInfo's trial flag is "1", or when a user id is set and its
     * permissions are "1"; otherwise it returns noVIP, which turns on watermarks. For example, no
     * trial and a logged-in user with permissions "0" gives noVIP.
     */
    private int getSaveType() {
        if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
            return IsVIP;
        } else {
            if (BeanUserInfo.getInstance().getU_id()!=null&&BeanUserInfo.getInstance().getPermissions().equals("1")) {
                return IsVIP;
            } else
                return noVIP;
        }
    }

    /**
     * Writes every image of the named file, in ascending order, as name_i.jpeg through
     * saveMyBitmap. It records paths built as DCIM/JZscan/name_i.jpeg and, on success, passes them
     * to the gallery refresh.
     */
    private void saveFolderImages(String name) {
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // filePaths is a field, cleared first so the gallery refresh sees only this run's
                // paths.
                filePaths.clear();
                File filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan");
                List<ImageBean> imageBeans=demoDatabase.imageDao().findImageListSitOrderASC(name);
                Bitmap[] bitmaps=new Bitmap[imageBeans.size()];
                ImageBean imageBean;
                // 每张图片都保存成功时结果才为成功
                boolean isSaveSuccess = false;
                if (getSaveType() == 1) {
                    float pgToSize = UtilsMakeWaterMark.getPgToSize(30);// 转换大小
                    int pgToAlpha = UtilsMakeWaterMark.getPgToAlpha(40);// 转换透明度
                    int flagToColor = UtilsMakeWaterMark.getFlagToColor(0);
                    for (int i = 0; i < imageBeans.size(); i++) {
                        imageBean = imageBeans.get(i);
                        Bitmap bitmap = imageBean.getEdited() == null ?UtilBitmap.getBitmapFromByte(imageBean.getOri()).copy(Bitmap.Config.ARGB_8888, true):UtilBitmap.getBitmapFromByte(imageBean.getEdited()).copy(Bitmap.Config.ARGB_8888, true);
                        bitmaps[i] = UtilBitmap.imageWaterMark(bitmap,
                                UtilBitmap.DrawableToBitmap(UtilsMakeWaterMark.getWaterMark(context, "示例文档工具", flagToColor, pgToSize, pgToAlpha, bitmap.getWidth(), bitmap.getHeight())).copy(Bitmap.Config.ARGB_8888, true));

                        // When the image has stored pixel sizes, it is scaled before saving: a
                        // landscape or square bitmap to (heightPixel, widthPixel), a portrait one
                        // to (widthPixel, heightPixel). Otherwise it is saved at its decoded size.
                        // The save comes first in the &&, so each image is still written after a
                        // failure while the result stays false. For example, saves of true, false,
                        // true give true, false, false.
                        isSaveSuccess = ((imageBean.getHeightPixel()> 0&&imageBean.getWidthPixel() > 0)  ? bitmap.getWidth() >= bitmap.getHeight() ?UtilBitmap.saveMyBitmap(name + "_" +i + ".jpeg", Bitmap.createScaledBitmap(bitmaps[i], imageBean.getHeightPixel(), imageBean.getWidthPixel(), false)) :UtilBitmap.saveMyBitmap(name + "_" + i + ".jpeg", Bitmap.createScaledBitmap(bitmaps[i], imageBean.getWidthPixel(), imageBean.getHeightPixel(), false)):UtilBitmap.saveMyBitmap(name + "_" + i + ".jpeg", bitmaps[i])) && (i == 0 || isSaveSuccess);
                        String path = filePath.getAbsolutePath() + "/" + name + "_"+i + ".jpeg";
                       // The path is added even when that image's save failed.
                       filePaths.add(path);
                    }
                } else {
                    for (int i = 0; i < imageBeans.size(); i++) {
                        imageBean = imageBeans.get(i);
                        if (imageBean.getEdited() == null) {
                            bitmaps[i] = UtilBitmap.getBitmapFromByte(imageBean.getOri());
                        }else {
                            bitmaps[i] = UtilBitmap.getBitmapFromByte(imageBean.getEdited());
                        }
                        // Same scaling and success rule as the watermark branch, applied to the
                        // decoded bitmap without a mutable copy.
                        isSaveSuccess = ((imageBean.getHeightPixel() > 0&&imageBean.getWidthPixel()>0) ? bitmaps[i].getWidth() >= bitmaps[i].getHeight() ?UtilBitmap.saveMyBitmap(name + "_" +i + ".jpeg", Bitmap.createScaledBitmap(bitmaps[i], imageBean.getHeightPixel(), imageBean.getWidthPixel(), false)) :UtilBitmap.saveMyBitmap(name + "_" + i + ".jpeg", Bitmap.createScaledBitmap(bitmaps[i], imageBean.getWidthPixel(), imageBean.getHeightPixel(), false)):UtilBitmap.saveMyBitmap(name + "_" + i + ".jpeg", bitmaps[i])) && (i == 0 || isSaveSuccess);
                        String path = filePath.getAbsolutePath() + "/" + name + "_"+i + ".jpeg";
                        filePaths.add(path);
                    }
                }
                // A file with no images skips both loops and returns the initial false, which
                // shows the failure toast.
                return isSaveSuccess;
            }
            @Override
            public void onMainThread(Boolean result) {
                if(result){
                    // The gallery refresh gets every recorded path, and runs only when all saves
                    // succeeded.
                    UtilsSystem.notifyRefreshGallery(context, filePaths);
                    Toast.makeText(context, "保存图片成功！", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, "保存图片失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
