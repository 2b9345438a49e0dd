/*
 * Shows and edits the stored PDF export settings: page-number position, page layout, paper size
 * and a page-spacing switch. onCreate looks up the views and wires the listeners, then initData
 * reads one PDFSetBean on the database's job executor and applies the labels and the three sqlLast
 * codes on the UI thread. Each of three dialogs pinned to the bottom of the screen lists options
 * with a tick image per option. A tap clears the tick of the current code, stores the new code in
 * its sqlLast field, shows the new tick and row label, writes the code through pdfSetDao and hides
 * the dialog. The sqlLast fields are the state shared by the loader, the dialogs and the click
 * handlers, and the visible tick in each dialog has to match its field.
 */
package com.jx.jzscanner.Other;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

public class ActivityPdfSetting extends AppCompatActivity {
    private LinearLayout ll_common_title_back;
    private TextView tv_common_kefu;

    private RelativeLayout pdf_setting_pageP;//页码
    private TextView tv_page_p_style;
    private RelativeLayout pdf_setting_page_way;//布局方式
    private TextView tv_page_way_style;
    private RelativeLayout pdf_setting_page_size;//页码尺寸
    private TextView tv_page_size_style;
    private Switch switch_page_space;
    /**
     * Database handle from DemoDatabase.getDatabase. Its pdfSetDao is called directly from the
     * click and switch listeners, while the initial read goes through its jobExecutor.
     */
    private DemoDatabase demoDatabase;
    /**
     * Receives the loaded padding flag inside the background task's run method.
     */
    private boolean sqlLastIsHaveSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_setting);
        // The database has to be obtained before initClick and initData, since the listeners and
        // the load both use it.
        demoDatabase=DemoDatabase.getDatabase(this);
        UtilsSystem.setTranslucentStatus(this);//透明状态栏
        // initView must fill the view fields before initClick attaches listeners to them and
        // before initData's callback writes text into them.
        setRootView();
        //初始化View
        initView();

        //初始化点击事件
        initClick();
        //初始化数据
        initData();
    }

    @SuppressLint("ResourceType")
    private void setRootView() {
        // Gives a spacer view the status bar height so that the content below it clears the
        // translucent status bar set in onCreate. The cast assumes the spacer sits in a
        // ConstraintLayout; any other parent would throw ClassCastException here.
        View statusHeightView=findViewById(R.id.set_pdf_head_view);
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) statusHeightView.getLayoutParams();
        linearParams.height= UtilsSystem.getStatusHeight(this);
        statusHeightView.setLayoutParams(linearParams);
    }

    /**
     * 初始化所有控件
     */
    private void initView() {
        ll_common_title_back=findViewById(R.id.ll_common_title_back);
        tv_common_kefu=findViewById(R.id.tv_common_kefu);

        pdf_setting_pageP=findViewById(R.id.pdf_setting_pageP);
        tv_page_p_style=findViewById(R.id.tv_page_p_style);
        pdf_setting_page_way=findViewById(R.id.pdf_setting_page_way);
        tv_page_way_style=findViewById(R.id.tv_page_way_style);
        pdf_setting_page_size=findViewById(R.id.pdf_setting_page_size);
        tv_page_size_style=findViewById(R.id.tv_page_size_style);
        switch_page_space=findViewById(R.id.switch_page_space);

        TextView tv_common_title=findViewById(R.id.tv_common_title);
        // The shared title bar gets its text from a string resource.
        tv_common_title.setText(getResources().getText(R.string.persion_page_text3));
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // The back row just closes the activity; settings are already written on each tap, so
        // there is nothing to save.
        ll_common_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pdf_setting_pageP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//页码
                // Each dialog is built lazily on first tap and then reused. Its tick marks are set
                // once at build time from the sqlLast fields. initData refreshes any dialog already
                // built when its load finishes.
                if (page_p_dialog==null){
                    initPagePDialog();
                }
                page_p_dialog.show();
            }
        });
        pdf_setting_page_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//页码方式
                if (page_way_dialog==null){
                    initPageWayDialog();
                }
                page_way_dialog.show();
            }
        });
        pdf_setting_page_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//页码尺寸
                if (page_size_dialog==null){
                    initPageSizeDialog();
                }
                page_size_dialog.show();
            }
        });
        // Every change of checked state writes the new flag through pdfSetDao straight from the
        // listener on the UI thread. This includes the setChecked(false) call made by initData's
        // callback when the switch was on.
        switch_page_space.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                demoDatabase.pdfSetDao().updatePagePadding(isChecked);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One-element arrays let the anonymous Task write its results in run and read them back in
        // onMainThread, because captured locals must be effectively final. run fills every slot
        // before onMainThread reads them.
        final String[] page_p_style = new String[1];
        final String[] page_way_style = new String[1];
        final String[] page_size_style = new String[1];
        final boolean[] isMatchSpace = new boolean[1];
        final int[] page_p_code = new int[1];
        final int[] page_way_code = new int[1];
        final int[] page_size_code = new int[1];

        // The DAO read runs on jobExecutor and only the view updates happen in onMainThread. The
        // codes are handed to the sqlLast fields on the UI thread, where the dialogs read them.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // The stored codes are kept raw for the dialogs and also turned into row labels
                // with page_p, page_way and page_size. For example, a stored page size of 2 gives
                // page_size_code 2 and the label A5    14.8cm*21.0cm.
                PDFSetBean pdfSetBean=demoDatabase.pdfSetDao().findParameter();
                page_p_code[0]=pdfSetBean.getPagePSit();
                page_p_style[0] =page_p(pdfSetBean.getPagePSit());
                page_way_code[0]=pdfSetBean.getPageWay();
                page_way_style[0] =page_way(pdfSetBean.getPageWay());
                page_size_code[0]=pdfSetBean.getPageSize();
                page_size_style[0] =page_size(pdfSetBean.getPageSize());
                sqlLastIsHaveSpace=pdfSetBean.isPagePadding();
                isMatchSpace[0] =pdfSetBean.isPagePadding();//是否具有间距
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // Hides the tv_common_kefu view of the shared title bar on this screen.
                tv_common_kefu.setVisibility(View.GONE);
                tv_page_p_style.setText(page_p_style[0]);
                // A dialog opened before this callback runs still shows the tick for the old
                // sqlLastPageP, which is 0 by default. That tick is cleared while the field still
                // holds the old code, then the field is overwritten and the tick is redrawn.
                // Swapping these steps would leave two ticks visible.
                if (page_p_dialog!=null){
                    recoverLastSelect();
                }
                sqlLastPageP=page_p_code[0];
                if (page_p_dialog!=null){
                    // refreshPageP also rewrites tv_page_p_style. For codes 0 to 3 it writes the
                    // same text that page_p produced.
                    refreshPageP();
                }
                // The layout and paper-size dialogs follow the same clear, assign, redraw order
                // against their own sqlLast fields.
                tv_page_way_style.setText(page_way_style[0]);
                if (page_way_dialog!=null){
                    recoverLastSelectWay();
                }
                sqlLastPageWay=page_way_code[0];
                if (page_way_dialog!=null){
                    refreshPageWay();
                }
                tv_page_size_style.setText(page_size_style[0]);
                if (page_size_dialog!=null){
                    recoverLastSelectSize();
                }
                sqlLastPageSize=page_size_code[0];
                if (page_size_dialog!=null){
                    refreshPageSize();
                }
                //显示是否具有页码间距
                if (!isMatchSpace[0]){
                    // Only the false case is applied, so a stored true leaves the switch in the
                    // state the layout starts it in. Turning the switch off here fires its change
                    // listener, which writes false back through pdfSetDao.
                    switch_page_space.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After each choice a dialog is hidden rather than dismissed, so it can be reused. Here
        // every dialog that was built is dismissed so that its window does not outlive the
        // activity.
        if (page_p_dialog!=null){
            page_p_dialog.dismiss();
        }
        if (page_way_dialog!=null){
            page_way_dialog.dismiss();
        }
        if (page_size_dialog!=null){
            page_size_dialog.dismiss();
        }
    }

    //页码位置--------------------------------------------------------------------
    private AlertDialog page_p_dialog;

    /**
     * Option rows and their tick images for the page-number dialog; refreshPageP and
     * recoverLastSelect switch the ticks on and off.
     */
    private RelativeLayout set_page_p_none;//页码
    private ImageView set_page_p_none_yes;
    private RelativeLayout set_page_p_left;
    private ImageView set_page_p_left_yes;
    private RelativeLayout set_page_p_center;
    private ImageView set_page_p_center_yes;
    private RelativeLayout set_page_p_right;
    private ImageView set_page_p_right_yes;
    /**
     * Page-number position code: 0 none, 1 bottom left, 2 bottom centre, 3 bottom right. It also
     * records which tick is currently shown, and recoverLastSelect depends on that.
     */
    private int sqlLastPageP;
    /**
     * Inflates dialog_page_p with no parent and makes it the dialog's view. It replaces the window
     * background with a transparent color, pads the decor view at the bottom by the
     * indicatorTextSize dimension and anchors the window to the bottom of the screen.
     */
    private void initPagePDialog() {
        page_p_dialog = new AlertDialog.Builder(this).create();
        View view= getLayoutInflater().inflate(R.layout.dialog_page_p,null);
        page_p_dialog.setView(view);
        Window window=page_p_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params= window.getAttributes();
        int paddBottom=getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        window.getDecorView().setPadding(0,0,0,paddBottom);
        window.setGravity(Gravity.BOTTOM);//底部对齐
        // Reapplies the attribute object read from the window earlier.
        window.setAttributes(params);
        initPagePDialogView(view);
        // If this runs before initData's callback, sqlLastPageP is still 0, so the none option is
        // ticked until that callback clears it and redraws the tick.
        refreshPageP();
        // Listeners are attached only after the option views are looked up, since initPagePClick
        // uses those fields.
        initPagePClick();
        page_p_dialog.setCancelable(true);
        page_p_dialog.setCanceledOnTouchOutside(true);//设置点击外部可以取消。
    }

    private void initPagePDialogView(View view) {
        set_page_p_none=view.findViewById(R.id.set_page_p_none);
        set_page_p_none_yes=view.findViewById(R.id.set_page_p_none_yes);
        set_page_p_left=view.findViewById(R.id.set_page_p_left);
        set_page_p_left_yes=view.findViewById(R.id.set_page_p_left_yes);
        set_page_p_center=view.findViewById(R.id.set_page_p_center);
        set_page_p_center_yes=view.findViewById(R.id.set_page_p_center_yes);
        set_page_p_right=view.findViewById(R.id.set_page_p_right);
        set_page_p_right_yes=view.findViewById(R.id.set_page_p_right_yes);
    }

    /**
     * Shows the tick for sqlLastPageP and puts the matching label on the settings row. For
     * example, code 2 makes set_page_p_center_yes visible and the row reads 底部居中. A non-zero code
     * other than 1 to 3 shows no tick and leaves the label as it is. The method only turns ticks
     * on, so the previous tick has to be cleared first with recoverLastSelect.
     */
    private void refreshPageP() {//刷新页码最新选择
        if (sqlLastPageP !=0){
            switch (sqlLastPageP){
                case 1:
                    set_page_p_left_yes.setVisibility(View.VISIBLE);
                    tv_page_p_style.setText("底部靠左");
                    break;
                case 2:
                    set_page_p_center_yes.setVisibility(View.VISIBLE);
                    tv_page_p_style.setText("底部居中");
                    break;
                case 3:
                    set_page_p_right_yes.setVisibility(View.VISIBLE);
                    tv_page_p_style.setText("底部靠右");
                    break;
            }
        }else {
            set_page_p_none_yes.setVisibility(View.VISIBLE);
            tv_page_p_style.setText("无页码");
        }
    }
    /**
     * Hides the tick for the current sqlLastPageP, using the same cases as refreshPageP. It has to
     * run while the field still holds the old code.
     */
    private void recoverLastSelect() {//清除上次选择的标记
        if (sqlLastPageP !=0){
            switch (sqlLastPageP){
                case 1:
                    set_page_p_left_yes.setVisibility(View.GONE);
                    break;
                case 2:
                    set_page_p_center_yes.setVisibility(View.GONE);
                    break;
                case 3:
                    set_page_p_right_yes.setVisibility(View.GONE);
                    break;
            }
        }else {
            set_page_p_none_yes.setVisibility(View.GONE);
        }
    }

    private void initPagePClick() {//选择页码方式
        set_page_p_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option handler runs the same steps: clear the old tick, set the new code,
                // draw its tick and label, persist the code with updatePagePSit, then hide the
                // dialog so the next tap can reuse it.
                recoverLastSelect();//复原
                sqlLastPageP =0;
                refreshPageP();//刷新
                // The DAO update is called directly inside the click handler, unlike the initial
                // read, which goes through jobExecutor.
                demoDatabase.pdfSetDao().updatePagePSit(sqlLastPageP);
                //关闭dialog
                page_p_dialog.hide();
            }
        });
        set_page_p_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();//复原
                sqlLastPageP =1;
                refreshPageP();//刷新
                demoDatabase.pdfSetDao().updatePagePSit(sqlLastPageP);
                page_p_dialog.hide();
            }
        });
        set_page_p_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();//复原
                sqlLastPageP =2;
                refreshPageP();//刷新
                demoDatabase.pdfSetDao().updatePagePSit(sqlLastPageP);
                page_p_dialog.hide();
            }
        });
        set_page_p_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();//复原
                sqlLastPageP =3;
                refreshPageP();//刷新
                demoDatabase.pdfSetDao().updatePagePSit(sqlLastPageP);
                page_p_dialog.hide();
            }
        });
    }


    //布局方式---------------------------------------
    private AlertDialog page_way_dialog;

    private RelativeLayout set_page_way_none;//页码布局方式
    private ImageView set_page_way_none_yes;
    private RelativeLayout set_page_way_horizontal;
    private ImageView set_page_way_horizontal_yes;
    private RelativeLayout set_page_way_vertical;
    private ImageView set_page_way_vertical_yes;
    /**
     * Layout code: 0 automatic, 1 horizontal, 2 vertical. Like sqlLastPageP, it also records which
     * tick is shown in the layout dialog.
     */
    private int sqlLastPageWay;
    /**
     * Built the same way as the page-number dialog, from dialog_page_way, with the same
     * transparent background, bottom padding and bottom gravity.
     */
    private void initPageWayDialog() {
        page_way_dialog = new AlertDialog.Builder(this).create();
        View view= getLayoutInflater().inflate(R.layout.dialog_page_way,null);
        page_way_dialog.setView(view);
        Window window=page_way_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params= window.getAttributes();
        int paddBottom=getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        window.getDecorView().setPadding(0,0,0,paddBottom);
        window.setGravity(Gravity.BOTTOM);//底部对齐
        window.setAttributes(params);
        initPageWayDialogView(view);
        refreshPageWay();
        initPageWayClick();
        page_way_dialog.setCancelable(true);
        page_way_dialog.setCanceledOnTouchOutside(true);//设置点击外部可以取消。
    }

    private void initPageWayDialogView(View view) {
        set_page_way_none=view.findViewById(R.id.set_page_way_none);
        set_page_way_none_yes=view.findViewById(R.id.set_page_way_none_yes);
        set_page_way_horizontal=view.findViewById(R.id.set_page_way_horizontal);
        set_page_way_horizontal_yes=view.findViewById(R.id.set_page_way_horizontal_yes);
        set_page_way_vertical=view.findViewById(R.id.set_page_way_vertical);
        set_page_way_vertical_yes=view.findViewById(R.id.set_page_way_vertical_yes);
    }

    /**
     * Code 1 ticks the horizontal option and labels the row 横向, and code 2 ticks vertical with 纵向.
     * Code 0 ticks the automatic option with 自动调整. Any other non-zero code changes nothing.
     */
    private void refreshPageWay() {//刷新布局方式最新选择
        if (sqlLastPageWay !=0){
            switch (sqlLastPageWay){
                case 1:
                    set_page_way_horizontal_yes.setVisibility(View.VISIBLE);
                    tv_page_way_style.setText("横向");
                    break;
                case 2:
                    set_page_way_vertical_yes.setVisibility(View.VISIBLE);
                    tv_page_way_style.setText("纵向");
                    break;
            }
        }else {
            set_page_way_none_yes.setVisibility(View.VISIBLE);
            tv_page_way_style.setText("自动调整");
        }
    }
    /**
     * Mirror of refreshPageWay that hides the tick for the current code. It must be called before
     * sqlLastPageWay is reassigned.
     */
    private void recoverLastSelectWay() {//清除上次选择的标记
        if (sqlLastPageWay !=0){
            switch (sqlLastPageWay){
                case 1:
                    set_page_way_horizontal_yes.setVisibility(View.GONE);
                    break;
                case 2:
                    set_page_way_vertical_yes.setVisibility(View.GONE);
                    break;
            }
        }else {
            set_page_way_none_yes.setVisibility(View.GONE);
        }
    }

    private void initPageWayClick() {//选择布局方式
        set_page_way_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the page-number handlers, persisting the new code with
                // updatePageWay before the dialog is hidden.
                recoverLastSelectWay();//复原
                sqlLastPageWay =0;
                refreshPageWay();//刷新
                demoDatabase.pdfSetDao().updatePageWay(sqlLastPageWay);
                page_way_dialog.hide();
            }
        });
        set_page_way_horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectWay();//复原
                sqlLastPageWay =1;
                refreshPageWay();//刷新
                demoDatabase.pdfSetDao().updatePageWay(sqlLastPageWay);
                page_way_dialog.hide();
            }
        });
        set_page_way_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectWay();//复原
                sqlLastPageWay =2;
                refreshPageWay();//刷新
                demoDatabase.pdfSetDao().updatePageWay(sqlLastPageWay);
                page_way_dialog.hide();
            }
        });
    }


    //纸张尺寸----------------------------------
    private AlertDialog page_size_dialog;

    private RelativeLayout rl_set_size_a3;//纸张尺寸
    private ImageView iv_set_size_a3_yes;
    private RelativeLayout rl_set_size_a4;
    private ImageView iv_set_size_a4_yes;
    private RelativeLayout rl_set_size_a5;
    private ImageView iv_set_size_a5_yes;
    private RelativeLayout rl_set_size_b4;
    private ImageView iv_set_size_b4_yes;
    private RelativeLayout rl_set_size_b5;
    private ImageView iv_set_size_b5_yes;

    /**
     * Paper-size code as drawn by refreshPageSize: 0 A3, 1 A4, 2 A5, 3 B4, 4 B5. The code also
     * records which of the five ticks is currently visible.
     */
    private int sqlLastPageSize;

    /**
     * Built like the other two dialogs, from dialog_paper_size, which has five option rows.
     */
    private void initPageSizeDialog() {
        page_size_dialog = new AlertDialog.Builder(this).create();
        View view= getLayoutInflater().inflate(R.layout.dialog_paper_size,null);
        page_size_dialog.setView(view);
        Window window=page_size_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params= window.getAttributes();
        int paddBottom=getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        window.getDecorView().setPadding(0,0,0,paddBottom);
        window.setGravity(Gravity.BOTTOM);//底部对齐
        window.setAttributes(params);
        initPageSizeDialogView(view);
        refreshPageSize();//刷新页码尺寸
        initPageSizeClick();
        page_size_dialog.setCancelable(true);
        page_size_dialog.setCanceledOnTouchOutside(true);//设置点击外部可以取消。
    }

    private void initPageSizeDialogView(View view) {
        rl_set_size_a3=view.findViewById(R.id.set_size_a3);
        iv_set_size_a3_yes=view.findViewById(R.id.set_size_a3_yes);
        rl_set_size_a4=view.findViewById(R.id.set_size_a4);
        iv_set_size_a4_yes=view.findViewById(R.id.set_size_a4_yes);
        rl_set_size_a5=view.findViewById(R.id.set_size_a5);
        iv_set_size_a5_yes=view.findViewById(R.id.set_size_a5_yes);
        rl_set_size_b4=view.findViewById(R.id.set_size_b4);
        iv_set_size_b4_yes=view.findViewById(R.id.set_size_b4_yes);
        rl_set_size_b5=view.findViewById(R.id.set_size_b5);
        iv_set_size_b5_yes=view.findViewById(R.id.set_size_b5_yes);
    }

    /**
     * Code 0 takes the else branch and shows A3. Code 3, for example, shows iv_set_size_b4_yes and
     * the label B4    25.0cm*35.3cm. A code above 4 shows no tick and leaves the label unchanged.
     */
    private void refreshPageSize() {//刷新纸张尺寸最新选择
        if (sqlLastPageSize !=0){
            switch (sqlLastPageSize){
                case 1:
                    iv_set_size_a4_yes.setVisibility(View.VISIBLE);
                    tv_page_size_style.setText("A4    21.0cm*29.7cm");
                    break;
                case 2:
                    iv_set_size_a5_yes.setVisibility(View.VISIBLE);
                    tv_page_size_style.setText("A5    14.8cm*21.0cm");
                    break;
                case 3:
                    iv_set_size_b4_yes.setVisibility(View.VISIBLE);
                    tv_page_size_style.setText("B4    25.0cm*35.3cm");
                    break;
                case 4:
                    iv_set_size_b5_yes.setVisibility(View.VISIBLE);
                    tv_page_size_style.setText("B5    17.6cm*25.0cm");
                    break;
            }
        }else {
            iv_set_size_a3_yes.setVisibility(View.VISIBLE);
            tv_page_size_style.setText("A3    29.7cm*42.0cm");
        }
    }
    /**
     * Hides the tick for the current sqlLastPageSize with the same cases as refreshPageSize. It
     * must run before the field changes.
     */
    private void recoverLastSelectSize() {//清除上次选择的标记
        if (sqlLastPageSize !=0){
            switch (sqlLastPageSize){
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
        }else {
            iv_set_size_a3_yes.setVisibility(View.GONE);
        }
    }

    private void initPageSizeClick() {//选择纸张尺寸
        rl_set_size_a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two dialogs, these handlers hide the dialog before calling
                // updatePageSize. Both steps still run within the same click on the UI thread.
                recoverLastSelectSize();//复原
                sqlLastPageSize =0;
                refreshPageSize();//刷新
                page_size_dialog.hide();
                demoDatabase.pdfSetDao().updatePageSize(sqlLastPageSize);
            }
        });
        rl_set_size_a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectSize();//复原
                sqlLastPageSize =1;
                refreshPageSize();//刷新
                page_size_dialog.hide();
                demoDatabase.pdfSetDao().updatePageSize(sqlLastPageSize);
            }
        });
        rl_set_size_a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectSize();//复原
                sqlLastPageSize =2;
                refreshPageSize();//刷新
                page_size_dialog.hide();
                demoDatabase.pdfSetDao().updatePageSize(sqlLastPageSize);
            }
        });
        rl_set_size_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectSize();//复原
                sqlLastPageSize =3;
                refreshPageSize();//刷新
                page_size_dialog.hide();
                demoDatabase.pdfSetDao().updatePageSize(sqlLastPageSize);
            }
        });
        rl_set_size_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectSize();//复原
                sqlLastPageSize =4;
                refreshPageSize();//刷新
                page_size_dialog.hide();
                demoDatabase.pdfSetDao().updatePageSize(sqlLastPageSize);
            }
        });
    }



    //------------------------------------------------
    private String page_p(int sqlData){//转化页码方式
        // Maps a stored page-number code to its row label. Codes 1 to 3 get their positions, and 0
        // or any other value falls to the default 无页码, the same text refreshPageP shows for 0.
        String data="";
        switch (sqlData){
            case 1:
                data="底部靠左";
                break;
            case 2:
                data="底部居中";
                break;
            case 3:
                data="底部靠右";
                break;
            default:
                data="无页码";
                break;
        }
        return data;
    }

    /**
     * Maps a layout code to its label: 1 is 横向, 2 is 纵向, and anything else, including 0, is 自动调整.
     */
    private String page_way(int sqlData){//转化布局方式
        String data="";
        switch (sqlData){
            case 1:
                data="横向";
                break;
            case 2:
                data="纵向";
                break;
            default:
                data="自动调整";
                break;
        }
        return data;
    }

    /**
     * Maps a paper-size code to its label. Code 0 is A3, and 2 to 4 are A5, B4 and B5. The default
     * branch covers 1 and every unrecognised value, so code 7, for example, reads as A4 here,
     * while refreshPageSize would leave the row untouched for it.
     */
    private String page_size(int sqlData){//转化纸张尺寸
        String data="";
        switch (sqlData){
            case 0:
                data="A3    29.7cm*42.0cm";
                break;
            case 2:
                data="A5    14.8cm*21.0cm";
                break;
            case 3:
                data="B4    25.0cm*35.3cm";
                break;
            case 4:
                data="B5    17.6cm*25.0cm";
                break;
            default:
                data="A4    21.0cm*29.7cm";
                break;
        }
        return data;
    }

}
