/*
 * Lets the user copy or move chosen pages of one scan folder into another folder. The target is
 * either an existing folder picked from a list or a new one named in a dialog. onCreate reads the
 * mode, the selected page positions and the source folder name from the intent, then builds the
 * list of every other folder on a background job. The finish button and the dialog's confirm
 * button both do their database work through demoDatabase.jobExecutor. Each then opens
 * ActivityDetail on the destination folder and closes this screen.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilThreeStyleDialog;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityImageMove extends AppCompatActivity {

    private static final String TAG = "ActivityImageMove";

    private Context context;
    private DemoDatabase demoDatabase;
    private String fileName;
    /**
     * Positions, not ids, of the chosen images within the source folder's images in ascending
     * position order; read once in onCreate and used by every copy and move path.
     */
    private ArrayList<Integer> getSelectImages;
    /**
     * True copies pages and leaves the source as it was; false moves them. Defaults to true when
     * the intent has no LIST_STATE extra.
     */
    private boolean isCopy;

    private AdapterAllFolder adapterAllFolder;
    /**
     * Built on the first tap of the create-new row and reused afterwards.
     */
    private UtilThreeStyleDialog createFolder;
    /**
     * Destination read from the adapter inside the moveImages background job, then used again in
     * its onMainThread to open the detail screen.
     */
    private String targetFile;

    //view part
    private RelativeLayout rl_back, rl_image_move_create_new;
    private TextView textView2_title, tv_move_image_hint,tv_move_image_finish_btn;
    private RecyclerView rv_image_move;
    private ProgressBar image_move_waiting_pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_move);
        // With a translucent status bar the content draws under it, so setRootView sizes a spacer
        // view to the status bar height.
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);

        setRootView();

        // The extras are read before the init calls because initData picks its texts from isCopy
        // and initListData leaves out fileName.
        Intent intent = getIntent();
        isCopy = intent.getBooleanExtra("LIST_STATE", true);
        getSelectImages = intent.getIntegerArrayListExtra("OPEN_TAG");
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");

        initView();
        initListener();
        initData();
        initListData();
    }

    private void setRootView(){
        View view = findViewById(R.id.rl_move_image_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
    }

    private void initView(){
        rl_back = findViewById(R.id.rl_move_image_back);
        textView2_title = findViewById(R.id.textView2);
        tv_move_image_finish_btn = findViewById(R.id.move_image_finish_btn);
        rl_image_move_create_new = findViewById(R.id.image_move_create_new);
        tv_move_image_hint = findViewById(R.id.tv_move_image_hint);
        rv_image_move = findViewById(R.id.rv_image_move);
        image_move_waiting_pb = findViewById(R.id.image_move_waiting_pb);
    }

    private void initListener(){
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_move_image_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveImages();
            }
        });

        rl_image_move_create_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its button listener are set up on first use only; later taps
                // reuse the same instance.
                if (createFolder == null){
                    initCreateDialog();
                }
                createFolder.show("");
            }
        });
    }

    private void initData(){
        // Copy mode keeps the layout's default title and hint; only move mode replaces them.
        if (!isCopy){
            tv_move_image_hint.setText(getResources().getString(R.string.move_image_hint));
            textView2_title.setText("移动");
        }
        adapterAllFolder = new AdapterAllFolder(context, AdapterAllFolder.ListViewHolder,true);
        adapterAllFolder.setImageSetting(true);
        // When the adapter starts with no destination, the finish button stays disabled until
        // notifySelectSize reports a pick.
        if (adapterAllFolder.getSelectToMoveFile() == null){
            Log.d(TAG, "initData: ");
            tv_move_image_finish_btn.setEnabled(false);
        }
        adapterAllFolder.setItemClickListener(new AdapterAllFolder.ItemClickListener() {
            @Override
            public void notifySelectSize() {
                tv_move_image_finish_btn.setEnabled(true);
            }

            // The remaining callbacks do nothing on this screen; only the selection callback
            // changes its state.
            @Override
            public void itemNoEditClick(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemShare(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemSave(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemRename(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemDelete(RecyclerView.ViewHolder holder, int position) {

            }
        });

        rv_image_move.setAdapter(adapterAllFolder);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_image_move.setLayoutManager(manager);
    }

    private void initListData(){
        // Filled on the worker thread and handed to the adapter only in onMainThread, after run
        // has returned.
        List<DisplayFile> displayFiles = new ArrayList<>();

        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<FileBean> fileBeans = demoDatabase.fileDao().findAllFileASC();
                for (FileBean fileBean : fileBeans){
                    // The source folder is left out, so it cannot be picked as its own
                    // destination.
                    if (!fileBean.getFileName().equals(fileName)){
                        DisplayFile displayFile = new DisplayFile();

                        ImageBean imageBean = demoDatabase.imageDao().findFirstImage(fileBean.getFileName());
                        displayFile.setFileName(fileBean.getFileName());
                        // The thumbnail comes from the folder's first image, using the edited
                        // bytes when present and the original bytes otherwise.
                        displayFile.setBitmap((imageBean.getEdited() == null) ? UtilBitmap.getBitmapFromByte(imageBean.getOri())
                                : UtilBitmap.getBitmapFromByte(imageBean.getEdited()));
                        displayFile.setCreateDate(fileBean.getCreate());
                        // The page count is the size of the folder's full image list.
                        displayFile.setFileNum(demoDatabase.imageDao().findImageList(fileBean.getFileName()).size());

                        displayFiles.add(displayFile);
                    }
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // Hides the loading spinner once the folder list is ready to show.
                image_move_waiting_pb.setVisibility(View.GONE);
                adapterAllFolder.setDisplayFileList(displayFiles);
                adapterAllFolder.notifyDataSetChanged();
            }
        });
    }


    private void initCreateDialog(){
        createFolder = new UtilThreeStyleDialog(this);
        createFolder.create(getResources().getString(R.string.move_image_dialog),
                getResources().getString(R.string.combine_folder_dialog_hint),
                "取消","确定");
        createFolder.setCancelable(true);
        createFolder.setCanceledOnTouchOutside(false);

        createFolder.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                createFolder.hide();
            }

            @Override
            public void rightBtn(String newName) {
                // The name is checked on the calling thread. If a folder with that name already
                // exists, the dialog stays open and a toast is shown.
                if (demoDatabase.fileDao().findIsHaveFile(newName) == null){
                    createFolder.finish();
                    image_move_waiting_pb.setVisibility(View.VISIBLE);
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            // The new folder takes its page settings from the stored PDF
                            // parameters row before it is saved.
                            PDFSetBean pdfSetBean = demoDatabase.pdfSetDao().findParameter();

                            FileBean fileBean = new FileBean(newName,new Date(),new Date(),false);
                            fileBean.setPageSize(pdfSetBean.getPageSize());
                            fileBean.setPagePSit(pdfSetBean.getPagePSit());
                            fileBean.setPageWay(pdfSetBean.getPageWay());

                            demoDatabase.fileDao().addFile(fileBean);

                            // This is the same ascending order the selected positions refer to, so
                            // getSelectImages.get(i) picks the intended image.
                            List<ImageBean> imageBeans = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                            List<ImageBean> imageBeanList = new ArrayList<>();

                            if (isCopy){
                                // The new folder is empty, so copies keep their names and are
                                // numbered from 0 in selection order. For example, selections [4,
                                // 1] give sit 0 to image 4 and sit 1 to image 1.
                                for (int i = 0;i < getSelectImages.size(); i++){
                                    ImageBean copy = new ImageBean();
                                    ImageBean origin = imageBeans.get(getSelectImages.get(i));

                                    copy.setFileName(newName);
                                    copy.setName(origin.getName());
                                    copy.setSit(i);
                                    copy.setOri(origin.getOri());
                                    copy.setEdited(origin.getEdited());
                                    copy.setWidthPixel(origin.getWidthPixel());
                                    copy.setHeightPixel(origin.getHeightPixel());
                                    copy.setLeft_top_x(origin.getLeft_top_x());
                                    copy.setLeft_top_y(origin.getLeft_top_y());
                                    copy.setRight_top_x(origin.getRight_top_x());
                                    copy.setRight_top_y(origin.getRight_top_y());
                                    copy.setLeft_bottom_x(origin.getLeft_bottom_x());
                                    copy.setLeft_bottom_y(origin.getLeft_bottom_y());
                                    copy.setRight_bottom_x(origin.getRight_bottom_x());
                                    copy.setRight_bottom_y(origin.getRight_bottom_y());
                                    copy.setFilterStyle(origin.getFilterStyle());

                                    imageBeanList.add(copy);
                                }
                                demoDatabase.imageDao().addImageList(imageBeanList);
                            }else {
                                // Moved beans keep their names; only folder and position change
                                // before they are written back through addImageList.
                                for (int i = 0; i < getSelectImages.size(); i++){
                                    ImageBean imageBean = imageBeans.get(getSelectImages.get(i));
                                    imageBean.setFileName(newName);
                                    imageBean.setSit(i);
                                    imageBeanList.add(imageBean);
                                }
                                demoDatabase.imageDao().addImageList(imageBeanList);
                                // The source is read again to see what stayed behind. If nothing
                                // is left, the folder is deleted; otherwise its images are
                                // renumbered 0..n-1 and its time and state are refreshed.
                                List<ImageBean> imageBeans1 = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                                if (imageBeans1 == null || imageBeans1.isEmpty()){
                                    demoDatabase.fileDao().deleteFile(fileName);
                                }else {
                                    for (int i = 0; i < imageBeans1.size(); i++){
                                        demoDatabase.imageDao().updateSit(fileName, imageBeans1.get(i).getName(), i);
                                    }
                                    demoDatabase.fileDao().updateTime(fileName,new Date());
                                    demoDatabase.fileDao().updateState(fileName,false);
                                }
                            }
                            return true;
                        }

                        @Override
                        public void onMainThread(Boolean result) {
                            image_move_waiting_pb.setVisibility(View.GONE);
                            // Opens the new folder's detail screen and finishes this activity, so
                            // Back does not return here.
                            Intent intent1 = new Intent(ActivityImageMove.this, ActivityDetail.class);
                            intent1.putExtra("EDIT_FINISH",true);
                            intent1.putExtra("FILE_EXCEL_KEY",newName);
                            startActivity(intent1);
                            finish();
                        }
                    });
                }else {
                    Toast.makeText(context,getResources().getText(R.string.dialog_rename_exit), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Copies or moves the selected images into the folder picked in the adapter, placing them
     * after the target's existing pages.
     */
    private void moveImages(){
        // Disabled at once so a second tap cannot start another job while this one runs.
        tv_move_image_finish_btn.setEnabled(false);
        image_move_waiting_pb.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> imageBeans = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                List<ImageBean> images = new ArrayList<>();

                targetFile = adapterAllFolder.getSelectToMoveFile();
                // New pages go after the existing ones. A target holding 3 images gives the
                // selected images positions 3, 4 and 5 in selection order.
                int sit =  demoDatabase.imageDao().findImageList(targetFile).size();

                if (isCopy){
                    for (int i = 0; i < getSelectImages.size(); i++){
                        ImageBean copy = new ImageBean();
                        ImageBean origin = imageBeans.get(getSelectImages.get(i));

                        copy.setFileName(targetFile);
                        // The name is kept unless the target already holds it: images are found
                        // by folder and name, so a second copy there gets the time added.
                        copy.setName(demoDatabase.imageDao().freeName(targetFile, origin.getName()));
                        copy.setSit(sit);
                        copy.setOri(origin.getOri());
                        copy.setEdited(origin.getEdited());
                        copy.setWidthPixel(origin.getWidthPixel());
                        copy.setHeightPixel(origin.getHeightPixel());
                        copy.setLeft_top_x(origin.getLeft_top_x());
                        copy.setLeft_top_y(origin.getLeft_top_y());
                        copy.setRight_top_x(origin.getRight_top_x());
                        copy.setRight_top_y(origin.getRight_top_y());
                        copy.setLeft_bottom_x(origin.getLeft_bottom_x());
                        copy.setLeft_bottom_y(origin.getLeft_bottom_y());
                        copy.setRight_bottom_x(origin.getRight_bottom_x());
                        copy.setRight_bottom_y(origin.getRight_bottom_y());
                        copy.setFilterStyle(origin.getFilterStyle());

                        images.add(copy);
                        sit++;
                    }
                    demoDatabase.imageDao().addImageList(images);
                }else {
                    // Moved beans keep their names and take the next free positions in the target.
                    for (int i = 0; i < getSelectImages.size(); i++){
                        ImageBean imageBean = imageBeans.get(getSelectImages.get(i));
                        imageBean.setFileName(targetFile);
                        imageBean.setSit(sit);

                        images.add(imageBean);
                        sit++;
                    }
                    demoDatabase.imageDao().addImageList(images);
                    // The images left in the source are renumbered in order. For example, moving
                    // positions 1 and 3 out of 5 puts the former 0, 2, 4 at 0, 1, 2. An empty
                    // source folder is deleted instead.
                    List<ImageBean> imageBeans1 = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                    if (imageBeans1 == null || imageBeans1.isEmpty()){
                        demoDatabase.fileDao().deleteFile(fileName);
                    }else{
                        for (int i = 0; i < imageBeans1.size(); i++){
                            Log.d(TAG, "run: file = " + fileName);
                            Log.d(TAG, "run: photo name = " + imageBeans1.get(i).getName());
                            demoDatabase.imageDao().updateSit(fileName, imageBeans1.get(i).getName(), i);
                        }
                        demoDatabase.fileDao().updateState(fileName,false);
                        demoDatabase.fileDao().updateTime(fileName,new Date());
                    }
                }
                // Both modes mark the target as changed by setting its time to now and its state
                // to false.
                demoDatabase.fileDao().updateTime(targetFile,new Date());
                demoDatabase.fileDao().updateState(targetFile,false);

                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                image_move_waiting_pb.setVisibility(View.GONE);
                // Opens the target folder's detail screen with EDIT_FINISH set, then closes this
                // screen.
                Intent intent1 = new Intent(ActivityImageMove.this, ActivityDetail.class);
                intent1.putExtra("EDIT_FINISH",true);
                intent1.putExtra("FILE_EXCEL_KEY",targetFile);
                startActivity(intent1);
                finish();
            }
        });
    }

}
