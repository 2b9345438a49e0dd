/*
 * Lets the user copy or move selected pages of one document into other documents, or into a new
 * one made from a dialog. onCreate reads the copy flag, the selected positions and the source
 * document name from the intent, then builds the views, wires the listeners, configures the folder
 * adapter and loads the folder list. Database work runs through the database's jobExecutor: run()
 * works off the main thread, then onMainThread() hides the progress bar, opens ActivityDetail and
 * closes this screen. Both the finish button and the dialog rely on the same shared state:
 * selected positions index into the source's images ordered by sit, and a move renumbers what
 * stays behind.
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
import com.jx.jzscanner.Utils.UtilThreeStyleDialog;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityImageHandle extends AppCompatActivity {

    private static final String TAG = "ActivityImageMove";

    private Context context;

    private RelativeLayout rl_back;
    private TextView textView2_title;
    private TextView tv_move_image_finish_btn;

    private RelativeLayout rl_image_move_create_new;
    private ProgressBar image_move_waiting_pb;
    private TextView tv_move_image_hint;
    private RecyclerView rv_image_move;


    private AdapterAllFolder adapterAllFolder;

    /**
     * Positions, not names, taken from the "OPEN_TAG" extra; each one indexes into
     * findImageListSitOrderASC(fileName), and its order in this list decides the order of the
     * pages in the target.
     */
    private ArrayList<Integer> getSelectImages;

    /**
     * Name of the source document: it is left out of the folder list and is where the selected
     * images are read from.
     */
    private String fileName;

    private UtilThreeStyleDialog createFolder;
    /**
     * Written on the worker thread in moveImages from the adapter's single move target and read
     * afterwards in onMainThread to open that document.
     */
    private String targetFile;

    /**
     * True copies the images and leaves the source untouched; false moves them and renumbers or
     * deletes the source.
     */
    private boolean isCopy;

    private DemoDatabase demoDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_handle);

        //事先修改为透明状态栏
        UtilsSystem.setTranslucentStatus(this);
        // Must be set before setRootView, which passes context to getStatusHeight.
        context = this;

        demoDatabase = DemoDatabase.getDatabase(this);

        setRootView();

        Intent intent = getIntent();
        // Defaults to true, so a missing extra means copy mode.
        isCopy = intent.getBooleanExtra("LIST_STATE", true);
        getSelectImages = intent.getIntegerArrayListExtra("OPEN_TAG");
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");

        // initView has to run first because initListener and initData use the views it finds;
        // initListData comes last since it fills the adapter that initData creates.
        initView();

        initListener();

        initData();

        initListData();
    }

    /**
     * Gives the view rl_handle_image_view the status bar height, matching the translucent status
     * bar set in onCreate; the cast requires its parent to be a ConstraintLayout.
     */
    private void setRootView() {
        View root = findViewById(R.id.rl_handle_image_view);
        //先取得原来的布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) root.getLayoutParams();
        //修改值后设置回去
        params.height = UtilsSystem.getStatusHeight(context);
        root.setLayoutParams(params);
    }

    private void initView() {
        this.rl_back = findViewById(R.id.rl_move_image_back);
        this.textView2_title = findViewById(R.id.textView2);

        this.tv_move_image_finish_btn = findViewById(R.id.move_image_finish_btn);

        this.rl_image_move_create_new = findViewById(R.id.image_move_create_new);

        this.tv_move_image_hint = findViewById(R.id.tv_move_image_hint);

        this.rv_image_move = findViewById(R.id.rv_image_move);

        this.image_move_waiting_pb = findViewById(R.id.image_move_waiting_pb);
    }

    private void initListener() {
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
                // The dialog is built lazily on the first tap and reused afterwards; show("")
                // opens it with an empty input.
                if (createFolder == null) {
                    initCreateDialog();
                }
                createFolder.show("");
            }
        });
    }

    private void initData() {
        // Copy mode keeps the layout's title and hint, and only move mode replaces them.
        if (!isCopy) {
            tv_move_image_hint.setText(getResources().getString(R.string.move_image_hint));
            textView2_title.setText("移动");
        }

        adapterAllFolder = new AdapterAllFolder(context, AdapterAllFolder.ListViewHolder, true);
        adapterAllFolder.setImageSetting(true);
        if (isCopy) {
            adapterAllFolder.setCopy(true);
        } else {
            adapterAllFolder.setCopy(false);
        }
        // The finish button stays disabled while the adapter has no move target and an empty copy
        // list; getSelectToCopyFile() must return a list, not null, for size() to work.
        if ((adapterAllFolder.getSelectToMoveFile() == null) && (adapterAllFolder.getSelectToCopyFile().size() == 0)) {
            Log.d(TAG, "initData: ");
            tv_move_image_finish_btn.setEnabled(false);
        }
        // Only notifySelectSize does anything on this screen, and the other item callbacks are
        // left empty.
        adapterAllFolder.setItemClickListener(new AdapterAllFolder.ItemClickListener() {

            @Override
            public void itemNoEditClick(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemShare(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemSave(RecyclerView.ViewHolder holder, int pos) {

            }


            @Override
            public void itemRename(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemDelete(RecyclerView.ViewHolder holder, int pos) {

            }

            // Called by the adapter when the selection changes, and it checks the same condition
            // as in initData, so the button follows the current selection.
            @Override
            public void notifySelectSize() {
                if ((adapterAllFolder.getSelectToMoveFile() == null) && (adapterAllFolder.getSelectToCopyFile().size() == 0)) {
                    tv_move_image_finish_btn.setEnabled(false);
                } else {
                    tv_move_image_finish_btn.setEnabled(true);
                }
            }
        });
        rv_image_move.setAdapter(adapterAllFolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_image_move.setLayoutManager(layoutManager);
    }

    private void initListData() {
        // Filled only inside run() and read in onMainThread, which comes after run() returns, so
        // the list is never touched by both threads at once.
        List<DisplayFile> displayFiles = new ArrayList<>();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Folders are shown in the order this query returns them.
                List<FileBean> fileBeans = demoDatabase.fileDao().findAllFileASC();
                for (FileBean fBean : fileBeans) {
                    //跳过当前文件，不显示
                    if (!fBean.getFileName().equals(fileName)) {
                        DisplayFile displayFile = new DisplayFile();
                        // The first image serves as the folder's cover, with the edited version
                        // preferred over the original; every listed folder needs at least one
                        // image, because image is used directly.
                        ImageBean image = demoDatabase.imageDao().findFirstImage(fBean.getFileName());
                        displayFile.setFileName(fBean.getFileName());
                        if (image.getEdited() == null) {
                            displayFile.setImageV(image.getOri());
                        } else {
                            displayFile.setImageV(image.getEdited());
                        }
                        displayFile.setCreateDate(fBean.getCreate());
                        // The page count shown is the image count that getSize returns for the
                        // folder.
                        displayFile.setFileNum(demoDatabase.imageDao().getSize(fBean.getFileName()));
                        displayFiles.add(displayFile);
                    }
                }

                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                image_move_waiting_pb.setVisibility(View.GONE);
                // Hands over the finished list and redraws every row.
                adapterAllFolder.setDisplayFileList(displayFiles);
                adapterAllFolder.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the dialog that names a new document, which then receives the selected images.
     */
    private void initCreateDialog() {
        createFolder = new UtilThreeStyleDialog(this);
        createFolder.create(
                getResources().getString(R.string.move_image_dialog),
                getResources().getString(R.string.combine_folder_dialog_hint),
                "取消",
                "确定");
        //是否点击back按钮取消
        createFolder.setCancelable(true);
        //设置是否点击边界外取消dialog
        createFolder.setCanceledOnTouchOutside(false);
        createFolder.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // hide() keeps the dialog object so that the next tap on "create new" can show it
                // again.
                createFolder.hide();
            }

            @Override
            public void rightBtn(String name) {
                //判断名字是否存在
                String fileBean = demoDatabase.fileDao().findIsHaveFile(name);
                if (fileBean == null) {
                    // The dialog closes and the progress bar appears before the background work
                    // starts.
                    createFolder.finish();
                    image_move_waiting_pb.setVisibility(View.VISIBLE);
                    //在线程内运行
                    demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                        @Override
                        public Boolean run() {
                            // The new document takes its page size, position and way from the
                            // global PDF settings row, so findParameter must return a row.
                            PDFSetBean pdf = demoDatabase.pdfSetDao().findParameter();
                            FileBean file = new FileBean(name, new Date(), new Date(), false);
                            //根据全局数据设置文件相关属性数据
                            file.setPageSize(pdf.getPageSize());
                            file.setPagePSit(pdf.getPagePSit());
                            file.setPageWay(pdf.getPageWay());

                            // The document row is added before any images are written for it.
                            demoDatabase.fileDao().addFile(file);

                            // For example, selected positions [2, 0] put the image at position 2
                            // as sit 0 and the one at position 0 as sit 1.
                            List<ImageBean> images = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                            List<ImageBean> moveImages = new ArrayList<>();
                            if (isCopy) {
                                // The new document is empty, so the copies are numbered from 0 and
                                // keep their original names, with no freeName check.
                                int add = 0;
                                for (int i = 0; i < getSelectImages.size(); i++) {
                                    ImageBean imageBean1 = images.get(getSelectImages.get(i));
                                    // A fresh bean copies every field, including the four corner
                                    // points and the filter, so each copy keeps the same crop and
                                    // look as its source.
                                    ImageBean imageBean = new ImageBean();
                                    imageBean.setFileName(name);
                                    imageBean.setName(imageBean1.getName());
                                    //在选中集合中的位置就是被复制到新集合位置
                                    imageBean.setSit(add);
                                    imageBean.setOri(imageBean1.getOri());
                                    imageBean.setEdited(imageBean1.getEdited());
                                    imageBean.setWidthPixel(imageBean1.getWidthPixel());
                                    imageBean.setHeightPixel(imageBean1.getHeightPixel());
                                    imageBean.setLeft_top_x(imageBean1.getLeft_top_x());
                                    imageBean.setLeft_top_y(imageBean1.getLeft_top_y());
                                    imageBean.setRight_top_x(imageBean1.getRight_top_x());
                                    imageBean.setRight_top_y(imageBean1.getRight_top_y());
                                    imageBean.setLeft_bottom_x(imageBean1.getLeft_bottom_x());
                                    imageBean.setLeft_bottom_y(imageBean1.getLeft_bottom_y());
                                    imageBean.setRight_bottom_x(imageBean1.getRight_bottom_x());
                                    imageBean.setRight_bottom_y(imageBean1.getRight_bottom_y());
                                    imageBean.setFilterStyle(imageBean1.getFilterStyle());

                                    moveImages.add(imageBean);
                                    add++;
                                }
                                // All copies are inserted in one batch.
                                demoDatabase.imageDao().addImageList(moveImages);
                            } else {
                                // In move mode the same beans are reused, with only their document
                                // and position changed, before they are written back.
                                for (int i = 0; i < getSelectImages.size(); i++) {
                                    ImageBean imageBean = images.get(getSelectImages.get(i));
                                    imageBean.setFileName(name);
                                    imageBean.setSit(i);
                                    moveImages.add(imageBean);
                                }
                                demoDatabase.imageDao().addImageList(moveImages);

                                //移动后需要刷新该文件夹的顺序
                                List<ImageBean> imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                                if (imageBeanList == null || imageBeanList.isEmpty()) {
                                    // When no images remain, the source document itself is
                                    // deleted.
                                    demoDatabase.fileDao().deleteFile(fileName);
                                } else {
                                    for (int i = 0; i < imageBeanList.size(); i++) {
                                        demoDatabase.imageDao().updateSit(fileName, imageBeanList.get(i).getName(), i);
                                    }
                                    // A source that still has images gets a new time and has its
                                    // state set to false.
                                    demoDatabase.fileDao().updateTime(fileName, new Date());
                                    demoDatabase.fileDao().updateState(fileName, false);

                                }
                            }

                            return true;
                        }

                        @Override
                        public void onMainThread(Boolean aBoolean) {
                            image_move_waiting_pb.setVisibility(View.GONE);
                            // Opens the new document with EDIT_FINISH true, and finish() drops
                            // this screen from the back stack.
                            Intent intent = new Intent(ActivityImageHandle.this, ActivityDetail.class);
                            intent.putExtra("EDIT_FINISH", true);
                            intent.putExtra("FILE_EXCEL_KEY", name);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // The name is taken, so the dialog stays open for another one.
                    Toast.makeText(context, ActivityImageHandle.this.getResources().getText(R.string.dialog_rename_exit), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void moveImages() {
        // Disabled at once so a second tap cannot start another run while this one is working.
        tv_move_image_finish_btn.setEnabled(false);
        image_move_waiting_pb.setVisibility(View.VISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                List<ImageBean> images = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                List<ImageBean> moveImages = new ArrayList<>();
                // Read on the worker thread and kept in the field for onMainThread.
                targetFile = adapterAllFolder.getSelectToMoveFile();
                // The move target's image count, used as the first position for appended pages: a
                // target with 3 pages receiving 2 gives them sits 3 and 4.
                int lastPage = demoDatabase.imageDao().getSize(targetFile);
                int add;
                if (isCopy) {
                    // Each document in the copy list gets its own full set of copies, and
                    // moveImages collects them for all targets before the one insert after the
                    // loop.
                    int fileSize = adapterAllFolder.getSelectToCopyFile().size();
                    List<String> targetFileList = adapterAllFolder.getSelectToCopyFile();
                    for (int j = 0; j < fileSize; j++) {
                        // The numbering starts at each copy target's own image count, so each
                        // target receives the selected images as one block in selection order
                        // after its existing pages.
                        add = demoDatabase.imageDao().getSize(targetFileList.get(j));
                        for (int i = 0; i < getSelectImages.size(); i++) {
                            ImageBean imageBean1 = images.get(getSelectImages.get(i));
                            ImageBean imageBean = new ImageBean();
                            imageBean.setFileName(targetFileList.get(j));
                            // A name the target already holds gets the time added, as images are
                            // found by folder and name.
                            imageBean.setName(demoDatabase.imageDao().freeName(targetFileList.get(j), imageBean1.getName()));
                            // Copies for one target run from that target's count upward, one
                            // number per selected image.
                            imageBean.setSit(add);
                            imageBean.setOri(imageBean1.getOri());
                            imageBean.setEdited(imageBean1.getEdited());
                            imageBean.setWidthPixel(imageBean1.getWidthPixel());
                            imageBean.setHeightPixel(imageBean1.getHeightPixel());
                            imageBean.setLeft_top_x(imageBean1.getLeft_top_x());
                            imageBean.setLeft_top_y(imageBean1.getLeft_top_y());
                            imageBean.setRight_top_x(imageBean1.getRight_top_x());
                            imageBean.setRight_top_y(imageBean1.getRight_top_y());
                            imageBean.setLeft_bottom_x(imageBean1.getLeft_bottom_x());
                            imageBean.setLeft_bottom_y(imageBean1.getLeft_bottom_y());
                            imageBean.setRight_bottom_x(imageBean1.getRight_bottom_x());
                            imageBean.setRight_bottom_y(imageBean1.getRight_bottom_y());
                            imageBean.setFilterStyle(imageBean1.getFilterStyle());

                            moveImages.add(imageBean);
                            add++;
                        }
                        // Each copy target gets a new time and has its state set to false when its
                        // block is built.
                        demoDatabase.fileDao().updateTime(targetFileList.get(j), new Date());
                        demoDatabase.fileDao().updateState(targetFileList.get(j), false);
                    }
                    demoDatabase.imageDao().addImageList(moveImages);
                } else {
                    // Moved pages are added after the target's existing ones, keeping the
                    // selection order.
                    add = lastPage;
                    for (int i = 0; i < getSelectImages.size(); i++) {
                        ImageBean imageBean = images.get(getSelectImages.get(i));
                        imageBean.setFileName(targetFile);
                        imageBean.setSit(add);
                        moveImages.add(imageBean);
                        add++;
                    }
                    demoDatabase.imageDao().addImageList(moveImages);

                    //移动后需要刷新该文件夹的顺序
                    List<ImageBean> imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                    if (imageBeanList == null || imageBeanList.isEmpty()) {
                        demoDatabase.fileDao().deleteFile(fileName);
                    } else {
                        for (int i = 0; i < imageBeanList.size(); i++) {
                            demoDatabase.imageDao().updateSit(fileName, imageBeanList.get(i).getName(), i);
                        }

                        demoDatabase.fileDao().updateState(fileName, false);
                        demoDatabase.fileDao().updateTime(fileName, new Date());
                    }
                }

                // This runs in both modes for the adapter's single move target, after either
                // branch has finished.
                demoDatabase.fileDao().updateTime(targetFile, new Date());
                demoDatabase.fileDao().updateState(targetFile, false);

                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                image_move_waiting_pb.setVisibility(View.GONE);
                Intent intent = new Intent(ActivityImageHandle.this, ActivityDetail.class);
                // A copy goes back to the source document with IS_COPY true and EDIT_FINISH false,
                // while a move opens the target with EDIT_FINISH true.
                if (isCopy) {
                    intent.putExtra("EDIT_FINISH", false);
                    intent.putExtra("FILE_EXCEL_KEY", fileName);
                    intent.putExtra("IS_COPY", true);
                } else {
                    intent.putExtra("EDIT_FINISH", true);
                    intent.putExtra("FILE_EXCEL_KEY", targetFile);
                }
                startActivity(intent);
                // Closing here means Back from the detail screen does not return to this picker.
                finish();
            }
        });
    }
}
