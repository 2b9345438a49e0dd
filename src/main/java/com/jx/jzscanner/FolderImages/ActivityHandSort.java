/*
 * Lets the user reorder a folder's images by dragging them in a two-column grid, then writes the
 * new order back as each image's sit. Images load on the job executor in ascending or descending
 * order, chosen by LIST_STATE. An ItemTouchHelper is attached to the grid for dragging, and the
 * adapter's isMoveList flag records whether anything moved. The back control, the system back key
 * and the finish button all read that flag: with no move they simply close. Otherwise back opens a
 * cancel/discard/save dialog and finish saves straight away. Saving writes each image's index as
 * its sit, updates the folder's time and state, and reopens ActivityDetail.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.jx.jzscanner.Utils.UtilTwoThreeDialog;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ActivityHandSort extends AppCompatActivity {
    private static final String TAG = "ActivityHandSort";
    private GridLayoutManager gridLayoutManager;
    private Context context;
    private AdapterDetailImage adapterHandSort;
    private RecyclerView hs_rv;
    /**
     * Replaced by the query result on the worker thread and then passed to the adapter on the main
     * thread.
     */
    private List<ImageBean> list = new ArrayList<>();
    private TextView tv_hs_finish_btn;
    private LinearLayout ll_hs_image_back;
    private String fileName;
    /**
     * 0 means images are shown by ascending sit; any other value means descending, which
     * saveDataSit undoes before storing positions.
     */
    private int currentState;
    private ItemTouchHelper itemTouchHelper;
    private DemoDatabase demoDatabase;
    private ProgressBar progressBar;
    /**
     * Created lazily on the first back press after a move, then reused.
     */
    private UtilTwoThreeDialog preserveDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_sort);
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        setRootView();
        demoDatabase = DemoDatabase.getDatabase(context);
        initView();
        initData();
        // Listeners are attached before the data loads, so they read isMoveList from the adapter
        // at click time, not at setup.
        initListener();
        initSqlData();
    }

    private void setRootView(){
        View head = findViewById(R.id.hs_head_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) head.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        head.setLayoutParams(layoutParams);
    }

    private void initView(){
        ll_hs_image_back = findViewById(R.id.hs_image_back);
        tv_hs_finish_btn = findViewById(R.id.hs_finish_btn);
        hs_rv = findViewById(R.id.hs_rv);
        progressBar = findViewById(R.id.hs_image_pb);
    }

    private void initData(){
        Intent inputIntent = getIntent();
        fileName = inputIntent.getStringExtra("FILE_EXCEL_KEY");
        currentState = inputIntent.getIntExtra("LIST_STATE",0);
        adapterHandSort = new AdapterDetailImage(context);
        adapterHandSort.setCurrentState(currentState);
        adapterHandSort.setMode(1);
        gridLayoutManager = new GridLayoutManager(this,2);
        hs_rv.setLayoutManager(gridLayoutManager);
        hs_rv.setAdapter(adapterHandSort);
        int spacing =  getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        hs_rv.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        itemTouchHelper = new ItemTouchHelper(new ItemImageTouchCallback(adapterHandSort));
        // Attaching the helper to hs_rv enables drag gestures, handled by ItemImageTouchCallback,
        // which is given the adapter.
        itemTouchHelper.attachToRecyclerView(hs_rv);
    }

    private void initListener(){
        ll_hs_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an actual move prompts; an unchanged order closes without a dialog.
                if(adapterHandSort.isMoveList()){
                    if(preserveDialog == null){
                        initPreserveDialog();
                    }
                    preserveDialog.show();
                } else {
                    finish();
                }
            }
        });

        tv_hs_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapterHandSort.isMoveList()){
                    saveDataSit();
                } else {
                    finish();
                }
            }
        });
    }

    private void initSqlData(){
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                if(currentState == 0){
                    list = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                } else {
                    list = demoDatabase.imageDao().findImageListSitOrderDESC(fileName);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean run) {
                adapterHandSort.setList(list);
                adapterHandSort.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back control, so the system back key cannot skip the save prompt.
        if(adapterHandSort.isMoveList()){
            if(preserveDialog == null){
                initPreserveDialog();
            }
            preserveDialog.show();
        } else {
            finish();
        }
    }

    private void initPreserveDialog(){
        preserveDialog = new UtilTwoThreeDialog(this);
        // The three labels map in order to leftBtn, middleBtn and rightBtn below.
        preserveDialog.create("取消","不保存","保存");
        preserveDialog.setCancelable(true);
        preserveDialog.setCanceledOnTouchOutside(true);
        preserveDialog.setBtnOnclickListen(new UtilTwoThreeDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // Hiding keeps the dialog instance for the next back press.
                preserveDialog.hide();
            }

            @Override
            public void middleBtn() {
                // Closes without writing, which discards the moved order.
                finish();
            }

            @Override
            public void rightBtn() {
                saveDataSit();
            }
        });
    }

    private void saveDataSit(){
        // Stays visible until onMainThread hides it after the writes finish.
        progressBar.setVisibility(View.VISIBLE);
        // The list is snapshotted on the main thread before the worker starts, so the background
        // loop iterates its own list.
        final List<ImageBean> cloneList = cloneShareList();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // cloneShareList itself reverses a descending list when no move was made. On that
                // path this second reversal cancels it out.
                // In descending view, reversing makes index j the ascending position, which is the
                // value stored as sit.
                if(currentState != 0){
                    Collections.reverse(cloneList);
                }

                // 按排序后的位置写回每张图片的序号
                List<ImageBean> sqlList = demoDatabase.imageDao().findImageList(fileName);
                // Each stored image is matched by name to its index j, and j becomes its sit. For
                // example, with names ordered b, a, c, b gets 0, a gets 1 and c gets 2. An image
                // whose name is absent gets no update, and a duplicated name takes its first
                // match.
                for(int i = 0; i < sqlList.size(); i++){
                    String name = sqlList.get(i).getName();
                    for(int j = 0; j < cloneList.size(); j++){
                        if(cloneList.get(j).getName().equals(name)){
                            demoDatabase.imageDao().updateSit(fileName,name,j);
                            break;
                        }
                    }
                }

                // Then stamps the folder with the current time and sets its state flag to false.
                demoDatabase.fileDao().updateTime(fileName,new Date());
                demoDatabase.fileDao().updateState(fileName,false);
                // Clears the moved flag so the order is no longer treated as changed after saving.
                adapterHandSort.setMoveList(false);
                return true;
            }

            @Override
            public void onMainThread(Boolean run) {
                progressBar.setVisibility(View.GONE);
                Intent mainIntent = new Intent(ActivityHandSort.this,ActivityDetail.class);
                mainIntent.putExtra("FILE_EXCEL_KEY",fileName);
                // EDIT_FINISH tells ActivityDetail it is being opened after an edit.
                mainIntent.putExtra("EDIT_FINISH",true);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    /**
     * Builds a new list of clone() results from the adapter's list, in displayed order unless the
     * reversal below applies.
     */
    private List<ImageBean> cloneShareList(){
        List<ImageBean> cloneList = new ArrayList<>();
        for(ImageBean imageBean : adapterHandSort.getList()){
            cloneList.add((ImageBean) imageBean.clone());
        }
        if(adapterHandSort.getCurrentState() != 0 && !adapterHandSort.isMoveList()){
            Log.d("TAG", "cloneShareList: CurrentState == 1 ");
            Collections.reverse(cloneList);
        }
        Log.d("TAG", "cloneShareList: "+cloneList.size());
        return cloneList;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        if(preserveDialog != null){
            // Only a dialog that was actually created needs finishing.
            preserveDialog.finish();
        }
        super.onDestroy();
    }
}
