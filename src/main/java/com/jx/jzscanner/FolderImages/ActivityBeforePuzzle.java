/*
 * Lets the user pick which of a folder's images go on to the puzzle screen. onCreate sizes the
 * status-bar header, wires the back, select-all and finish controls, and sets up a two-column grid
 * adapter. It then loads the folder's images on the job executor, ordered by sit ascending or
 * descending, with a loading dialog shown until the list reaches the adapter. The adapter's select
 * listener and checkSelectState keep isSelectAll, the enabled state of both buttons and the count
 * in the title in step. Finish passes the file key and the adapter's selected positions to
 * ActivityPuzzle and closes this screen.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterDetailImage;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.GridSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.List;

public class ActivityBeforePuzzle extends AppCompatActivity {
    /**
     * Replaced wholesale on the worker thread and handed to the adapter on the main thread; the
     * select listener compares the selection count against its size.
     */
    private List<ImageBean> bp_list = new ArrayList<>();
    private AdapterDetailImage adapterBP;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView bp_rv;
    private Button btn_selectAll;
    private TextView view_selectAll,tv_finish,title;
    private String fileName,text;
    private Context context;
    /**
     * True only when every image is selected; checkSelectState uses it to choose between selecting
     * all and clearing all.
     */
    private boolean isSelectAll = false;
    /**
     * 0 loads images by ascending sit; any other value loads them descending.
     */
    private int currentListState;
    private DemoDatabase demoDatabase;
    /**
     * Null whenever no loading dialog is showing, so initSqlData and onDestroy can test it before
     * creating or dismissing one.
     */
    private AlertDialog dialogLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_puzzle);
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        // Order matters: initData wires a listener that uses views found in initView, and
        // initSqlData fills the adapter that initData creates.
        setRootView();
        initView();
        initData();
        initSqlData();
    }

    private void setRootView(){
        View head = findViewById(R.id.bp_head_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) head.getLayoutParams();
        // With a translucent status bar, the header is given exactly the status bar height so
        // content starts below it.
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        head.setLayoutParams(layoutParams);
    }

    private void initView(){
        LinearLayout imageBack = findViewById(R.id.bp_image_back);
        btn_selectAll = findViewById(R.id.btn_bp_choice_selectall);
        view_selectAll = findViewById(R.id.bp_view_select_all);
        tv_finish = findViewById(R.id.bp_finish_btn);
        bp_rv = findViewById(R.id.bp_rv);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        view_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelectState();
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent puzzleIntent = new Intent(context, ActivityPuzzle.class);
                puzzleIntent.putExtra("FILE_EXCEL_KEY",fileName);
                // Positions come from the adapter's current selection, and the file key travels
                // with them so ActivityPuzzle can find the same folder.
                puzzleIntent.putIntegerArrayListExtra("OPEN_TAG"
                        ,adapterBP.getSelectPositionList());
                startActivity(puzzleIntent);
                // Closing after starting the puzzle means going back from there skips this picker.
                finish();
            }
        });

        title = findViewById(R.id.textView2);
    }

    private void initData(){
        Intent fileIntent = getIntent();
        fileName = fileIntent.getStringExtra("FILE_EXCEL_KEY");
        currentListState = fileIntent.getIntExtra("LIST_STATE",0);
        adapterBP = new AdapterDetailImage(context);
        adapterBP.setCurrentState(currentListState);
        adapterBP.setMode(-1);
        adapterBP.setSelectListener(new AdapterDetailImage.SelectListener() {
            @Override
            public void listenerSelect(int select) {
                // select is the number of selected images. With 5 images, 0 disables both buttons,
                // 3 enables only finish, and 5 enables both and marks all selected.
                if(select == 0){
                    isSelectAll = false;
                    tv_finish.setEnabled(false);
                    btn_selectAll.setEnabled(false);
                } else {
                    if(select == bp_list.size()){
                        isSelectAll = true;
                        tv_finish.setEnabled(true);
                        btn_selectAll.setEnabled(true);
                    } else {
                        isSelectAll = false;
                        tv_finish.setEnabled(true);
                        btn_selectAll.setEnabled(false);
                    }
                }
                // The count is inserted into the hint string and shown as the title.
                text = String.format(getResources().getString(R.string.page_choice_hint_text),""+select);
                title.setText(text);
            }
        });

        bp_rv.setAdapter(adapterBP);
        gridLayoutManager = new GridLayoutManager(this,2);
        bp_rv.setLayoutManager(gridLayoutManager);
        int spacing =  getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        bp_rv.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
    }

    private void initSqlData(){
        // A dialog is created only if none exists, so repeated calls do not stack dialogs.
        if(dialogLoading == null){
            loadDialog("图片扫描中...");
        }
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                if(currentListState == 0){
                    bp_list = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                } else {
                    bp_list = demoDatabase.imageDao().findImageListSitOrderDESC(fileName);
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean run) {
                // Runs on the main thread after the query, so the adapter is only touched there.
                adapterBP.setList(bp_list);
                adapterBP.notifyDataSetChanged();
                // The dialog is dismissed and cleared together, keeping the null test valid for
                // onDestroy.
                if(dialogLoading != null){
                    dialogLoading.dismiss();
                    dialogLoading = null;
                }
            }
        });
    }

    /**
     * Toggles between all and none. When all are selected it clears them and the title shows 0;
     * otherwise it selects every item and the title shows getItemCount.
     */
    private void checkSelectState(){
        if(isSelectAll){
            adapterBP.CancelSelectAll();
            text = String.format(getResources().getString(R.string.page_choice_hint_text),"0");
        } else {
            adapterBP.SelectAll();
            text = String.format(getResources().getString(R.string.page_choice_hint_text),""+adapterBP.getItemCount());
        }
        isSelectAll = !isSelectAll;
        // After the toggle, both buttons are enabled exactly when everything is selected, matching
        // the listener's rule for a full or empty selection.
        tv_finish.setEnabled(isSelectAll);
        btn_selectAll.setEnabled(isSelectAll);
        title.setText(text);
    }

    private void loadDialog(String text) {
        dialogLoading = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        TextView tv = view.findViewById(R.id.loading_text);
        tv.setText(text);
        dialogLoading.setView(view);

        // The window is adjusted after show, once the dialog has a window whose attributes can be
        // changed.
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        // A transparent background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        params.x = 0;  //设置x坐标
        params.y = 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width divided by 1.28, for example 1080 px gives 843 px after
        // truncation.
        params.width = (int)(width/1.28);//设置layout宽度

        window.setAttributes(params);
        dialogLoading.setCancelable(false);//设置是否可以取消弹窗
        dialogLoading.setCanceledOnTouchOutside(false);//设置是否点击外部可以取消弹窗
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity window.
        if(dialogLoading != null){
            dialogLoading.dismiss();
            dialogLoading = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade replaces the default transition on every finish, including those triggered by
        // the back and finish buttons.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
