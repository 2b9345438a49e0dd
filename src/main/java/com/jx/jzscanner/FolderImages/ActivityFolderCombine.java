/*
 * Screen that merges several document folders into one new folder. Folder names arrive in the
 * intent extra "FILE_EXCEL_KEY". A background job turns each name into a DisplayFile with its
 * record, page count and first-page thumbnail, then hands the list to the adapter on the main
 * thread. Confirming the name dialog calls combineFolder, which copies every page of each listed
 * folder, in the adapter's list order, into a new FileBean with consecutive sit values. Depending
 * on the keep toggle, it then deletes the source folders, and it closes the screen when the job
 * reports back.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterAllFolder;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilThreeStyleDialog;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityFolderCombine extends AppCompatActivity implements View.OnClickListener{

    private Context context;
    private static final String TAG = "ActivityCombine";
    private DemoDatabase demoDatabase;
    private RelativeLayout rl_backToFragment;

    private TextView tv_finishToFragment;
    private RecyclerView rv_combine_folder;
    /**
     * Filled on the background thread in initSqlData; the adapter receives it only in the
     * main-thread callback.
     */
    private ArrayList<DisplayFile> displayFiles = new ArrayList<>();
    /**
     * Must be set before initSqlData runs, because that job iterates it.
     */
    private ArrayList<String> nameList;
    private ProgressBar pb_waiting;
    private UtilThreeStyleDialog createNewFileDialog;
    private Button btn_combine_keep_ori;
    private TextView tv_textView3;
    /**
     * Timestamp pattern for the default folder name, prefixed with 合并_ both in the dialog prefill
     * and in the empty-input fallback.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private ItemTouchHelper itemTouchHelper;
    private AdapterAllFolder adapterAllFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine);
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        // Sizes the spacer view to the status bar height, because the line above makes the status
        // bar translucent.
        setRootView();
        nameList = getIntent().getStringArrayListExtra("FILE_EXCEL_KEY");
        initView();
        initListener();
        // initData must run before initSqlData so that adapterAllFolder exists when the job's
        // main-thread callback uses it.
        initData();
        initSqlData();
    }

    private void setRootView(){
        View view = findViewById(R.id.rv_combine_folder_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(params);
    }
    private void initView(){
        rl_backToFragment = (RelativeLayout) findViewById(R.id.move_image_back);
        tv_finishToFragment = (TextView) findViewById(R.id.combine_folder_processing_finish_btn);
        rv_combine_folder = (RecyclerView) findViewById(R.id.rv_combine_folder);
        tv_textView3 = (TextView) findViewById(R.id.tv_keepSave);
        btn_combine_keep_ori = (Button) findViewById(R.id.combine_keep_ori);
        pb_waiting = (ProgressBar) findViewById(R.id.batch_folder_waiting_pb);
    }

    private void initListener(){
        rl_backToFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        tv_finishToFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the first tap and reused afterwards; onDestroy finishes
                // it only if it was created.
                if (createNewFileDialog == null) {
                    initNameDialog();
                }
                // The default name is recomputed on each tap, so the prefilled timestamp is always
                // current.
                String name = "合并_" + simpleDateFormat.format(new Date());
                createNewFileDialog.show(name);
            }
        });

        tv_textView3.setOnClickListener(this);
        btn_combine_keep_ori.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The button and its label toggle the same selected state, and combineFolder later reads
        // that state as keep-originals.
        if (id == R.id.combine_keep_ori || id == R.id.tv_keepSave) {
            if (btn_combine_keep_ori.isSelected()){
                btn_combine_keep_ori.setSelected(false);
            } else {
                btn_combine_keep_ori.setSelected(true);
            }
        }
    }

    private void initData(){
        // Keeping the source folders is the default.
        btn_combine_keep_ori.setSelected(true);
        adapterAllFolder = new AdapterAllFolder(context, AdapterAllFolder.ListViewHolder,true);
        rv_combine_folder.setAdapter(adapterAllFolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_combine_folder.setLayoutManager(linearLayoutManager);
        LinearSpacingItemDecoration linearSpacingItemDecoration = new LinearSpacingItemDecoration(context, false, true, R.dimen.indicatorDialogLeftSize, R.dimen.indicatorTextSize);
        rv_combine_folder.addItemDecoration(linearSpacingItemDecoration);
        // Touch gestures on the list go through ItemFileTouchCallback with this adapter;
        // combineFolder reads the list back from the adapter, not from nameList.
        itemTouchHelper = new ItemTouchHelper(new ItemFileTouchCallback(adapterAllFolder));
        itemTouchHelper.attachToRecyclerView(rv_combine_folder);
    }

    private void initSqlData(){
        // The progress bar stays visible until onMainThread hides it.
        pb_waiting.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // One DisplayFile is made per name, in input order; fileBean is dereferenced
                // without a check, so each name must match a stored folder.
                for (int i = 0; i < nameList.size(); i++){
                    String reFileName = nameList.get(i);
                    FileBean fileBean = demoDatabase.fileDao().findFile(reFileName);
                    DisplayFile displayFile = new DisplayFile();
                    displayFile.setFileName(fileBean.getFileName());
                    displayFile.setCreateDate(fileBean.getCreate());
                    displayFile.setFileNum(demoDatabase.imageDao().findImageList(reFileName).size());

                    // The thumbnail uses the first image's edited bytes, falling back to its
                    // original bytes; a folder with no image gets the placehode drawable.
                    ImageBean firstImageBean = demoDatabase.imageDao().findFirstImage(reFileName);
                    if (firstImageBean != null){
                        byte[] firstImage = firstImageBean.getEdited();
                        if (firstImage == null){
                            firstImage = firstImageBean.getOri();
                            displayFile.setBitmap(UtilBitmap.getBitmapFromByte(firstImage));
                        } else {
                            displayFile.setBitmap(UtilBitmap.getBitmapFromByte(firstImage));
                        }
                    } else {
                        displayFile.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.placehode));
                    }

                    displayFiles.add(displayFile);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                pb_waiting.setVisibility(View.GONE);
                adapterAllFolder.setDisplayFileList(displayFiles);
                adapterAllFolder.notifyDataSetChanged();
            }
        });
    }

    private void initNameDialog(){
        createNewFileDialog = new UtilThreeStyleDialog(this);
        createNewFileDialog.create(getResources().getString(R.string.combine_folder_dialog),
                getResources().getString(R.string.combine_folder_dialog_hint), "取消", "确定");
        createNewFileDialog.setCancelable(true);
        createNewFileDialog.setCanceledOnTouchOutside(false);
        createNewFileDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                createNewFileDialog.hide();
            }

            @Override
            public void rightBtn(String res) {
                // Blank or null input falls back to a fresh timestamped name instead of being
                // rejected.
                if (res == null || res.isEmpty()){
                    res = "合并_" + simpleDateFormat.format(new Date());
                }
                // The keep flag is read at the moment the user confirms.
                combineFolder(btn_combine_keep_ori.isSelected(), res);
            }
        });
    }

    private void combineFolder(boolean isKeep, String filName){
        Log.d(TAG, "combineFolder: isKeepOri " + isKeep);
        // The uniqueness check runs on the caller's thread before any work starts. A non-null
        // result means the name is taken, so only a toast is shown and the dialog stays open.
        String checkFiName = demoDatabase.fileDao().findIsHaveFile(filName);
        if (checkFiName == null){
            createNewFileDialog.hide();
            pb_waiting.setVisibility(View.VISIBLE);
            demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {

                    // The creation date is set before pages are copied, and the last-modify date
                    // only after the images are inserted.
                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(filName);
                    fileBean.setClearHistory(false);
                    Date date = new Date();
                    fileBean.setCreate(date);

                    List<ImageBean> imageBeanList = new ArrayList<>();
                    // Pages follow the adapter's current list order, so the order of folders in
                    // the list decides the merged page order.
                    List<DisplayFile> lists = adapterAllFolder.getDisplayFileList();
                    // newSit runs across all source folders, so sits have no gaps: folders with 3
                    // and 2 pages give 0,1,2 then 3,4.
                    int newSit = 0;
                    for (int i = 0; i < lists.size(); i++) {
                        String reFileName = lists.get(i).getFileName();
                        // Within one folder, pages come in ascending sit order, which keeps their
                        // relative order in the merge.
                        List<ImageBean> list = demoDatabase.imageDao().findImageListSitOrderASC(reFileName);
                        for (int j = 0; j < list.size(); j++) {
                            ImageBean imageOld = list.get(j);
                            // A new ImageBean takes imageOld's name, image bytes, pixel size, four
                            // crop corners and filter style, but uses the new folder name and the
                            // running sit.
                            ImageBean imageBean = new ImageBean();
                                imageBean.setFileName(fileBean.getFileName());
                                imageBean.setName(imageOld.getName());
                                imageBean.setSit(newSit);
                                imageBean.setOri(imageOld.getOri());
                                imageBean.setEdited(imageOld.getEdited());
                                imageBean.setWidthPixel(imageOld.getWidthPixel());
                                imageBean.setHeightPixel(imageOld.getHeightPixel());
                                imageBean.setLeft_top_x(imageOld.getLeft_top_x());
                                imageBean.setLeft_top_y(imageOld.getLeft_top_y());
                                imageBean.setRight_top_x(imageOld.getRight_top_x());
                                imageBean.setRight_top_y(imageOld.getRight_top_y());
                                imageBean.setLeft_bottom_x(imageOld.getLeft_bottom_x());
                                imageBean.setLeft_bottom_y(imageOld.getLeft_bottom_y());
                                imageBean.setRight_bottom_x(imageOld.getRight_bottom_x());
                                imageBean.setRight_bottom_y(imageOld.getRight_bottom_y());
                                imageBean.setFilterStyle(imageOld.getFilterStyle());

                                imageBeanList.add(imageBean);
                            newSit++;
                        }
                    }
                    // All copied images are inserted in one call before the folder record itself
                    // is added.
                    demoDatabase.imageDao().addImageList(imageBeanList);

                    Date date2 = new Date();
                    fileBean.setLastModify(date2);

                    // The new folder takes PagePSit, PageWay and PageSize from the stored PDF
                    // settings row, which is used without a null check.
                    PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();
                    fileBean.setPagePSit(pdfSetBean.getPagePSit());
                    fileBean.setPageWay(pdfSetBean.getPageWay());
                    fileBean.setPageSize(pdfSetBean.getPageSize());
                    demoDatabase.fileDao().addFile(fileBean);

                    // Sources are deleted only when keep is off, and only after the new folder and
                    // its copies have been written, removing each source's record and all its
                    // images.
                    if (!isKeep){
                        for (int i = 0; i < lists.size(); i++){
                            String reFileName = lists.get(i).getFileName();
                            demoDatabase.fileDao().deleteFile(reFileName);
                            demoDatabase.imageDao().deleteAllFileImage(reFileName);
                        }
                    }

                    return true;
                }

                @Override
                public void onMainThread(Boolean aBoolean) {
                    pb_waiting.setVisibility(View.GONE);
                    // The screen closes only after the job reports back, not when the dialog is
                    // confirmed.
                    finish();
                }
            });
        }else {
            Toast.makeText(context, getResources().getText(R.string.dialog_rename_exit),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (createNewFileDialog != null){
            // Releases the dialog that the finish button created, if any.
            createNewFileDialog.finish();
        }
    }
}
