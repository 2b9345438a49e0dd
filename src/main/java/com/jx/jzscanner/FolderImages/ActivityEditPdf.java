/*
 * Shows a document's scanned pages as a PDF preview and lets the user set a text watermark, a
 * password, the paper size, the page-number position and a page layout option. When the screen is
 * opened for export, it saves those settings, builds the PDF and passes it to the system share
 * sheet. onCreate reads the document name and an optional page selection from the Intent, wires up
 * views and listeners, and loads the stored settings on the database's job executor; that task's
 * onMainThread callback fills the AdapterPdf-backed list. Each setting has a dialog that is built
 * on first use. Confirmed choices go into the lastSave_/lastSelect_ fields, are pushed into the
 * adapter for the preview, and set isEdit. saveData writes the fields back only when isEdit is
 * set, and leaving with unsaved edits goes through a save/discard prompt.
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterPdf;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.AnimListenerBuilder;
import com.jx.jzscanner.UI.AnimUtils;
import com.jx.jzscanner.UI.LinearSpacingItemDecoration;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsString;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityEditPdf extends AppCompatActivity {
    private static final String TAG = "ActivityEditPdf";
    /**
     * Fully qualified name of this activity, passed as the jumpActivity extra, together with
     * is_business=true, to the pay and login screens opened by the watermark and password buttons.
     */
    private static String jumpActivity = "com.jx.jzscanner.FolderImages.ActivityEditPdf";
    private Context context;
    private DemoDatabase demoDatabase;
    /**
     * Document name from the FILE_EXCEL_KEY extra; it is the key for every fileDao and imageDao
     * query here and also the base name of the exported PDF file.
     */
    private String fileName; //表格名
    private Button btn_water_left, btn_water_right; //输入水印内容页面按钮
    private Button btn_password_left, btn_password_right;
    private AppCompatSeekBar sb_water_mark_size, sb_water_mark_alpha;
    private RecyclerView rv_pdf_list;
    private AdapterPdf adapterPdf;

    private ProgressBar pb_waiting_make;

    private TextView tv_fileName, tv_isSecret; //标题
    private EditText editText, passwordText1, passwordText2;
    /**
     * Each dialog is created on first use and then reused; the handlers close them with hide() so
     * their inputs survive between openings, and onDestroy dismisses whichever ones were created.
     */
    private AlertDialog waterMarkLoading, passwordLoading, page_p_dialog, paperSizeDialog, page_way_dialog;
    /**
     * Color swatches and their check marks; initDialogOnclick maps black to flag 0, green to 2,
     * orange to 3, red to 4 and blue to 5, and only one check mark is meant to be visible at a
     * time.
     */
    private ImageView water_make_black, water_make_green, water_make_orange, water_make_red, water_make_blue,
            water_make_black_yes, water_make_white_yes2,
            water_make_white_yes3, water_make_white_yes4, water_make_white_yes5;

    private TextView tv_size_value, tv_a_value;
    /**
     * True when the document has a non-empty stored password or the user has just confirmed one;
     * it drives the tv_isSecret badge and decides whether saveData writes lastSave_password or an
     * empty string.
     */
    private boolean isAddPassword;
    /**
     * Value of the OPEN_TAG extra; when true only the pages listed in selectList are previewed,
     * the finish button is relabelled for sharing, and saveData builds the PDF.
     */
    private boolean isDialogInit;
    /**
     * Set only by the save button of the leave prompt, so that saveData finishes the screen
     * without opening the share sheet.
     */
    private boolean isExitSureBtnClick;
    /**
     * Positions into the image list ordered ascending by position, taken from the POSITION extra;
     * it is read only when isDialogInit is true.
     */
    private List<Integer> selectList;
    private List<ImageBean> imageBeanList;
    private List<ImageBean> selectImages = new ArrayList<>();

    /**
     * Confirmation panels in the activity layout that replace the dialog when a watermark or
     * password already exists; each has a backdrop, a close button, an edit action and a clear
     * action.
     */
    private TextView pdf_dialog_clear_water_edit, pdf_dialog_clear_water_clear;

    private TextView pdf_dialog_clear_password_edit, pdf_dialog_clear_password_clear;

    private View pdf_dialog_clear_password_bg, pdf_dialog_clear_water_bg;
    private RelativeLayout pdf_dialog_clear_water_close, pdf_dialog_clear_password_close;

    private LinearLayout pdf_dialog_clear_water, pdf_dialog_clear_password;

    private ImageView iv_set_size_a3_yes, iv_set_size_a4_yes, iv_set_size_a5_yes, iv_set_size_b4_yes, iv_set_size_b5_yes;


    /**
     * Committed watermark text; lastSave_ values are what recordWaterData copies into the dialog
     * and what saveData persists, while the dialog widgets hold the uncommitted edits.
     */
    private String lastSave_Text;
    /**
     * Size seek bar progress, shown and stored as progress*4+4 percent; for example, progress 6 is
     * 28%.
     */
    private int lastSave_waterMask_Size;
    /**
     * Alpha seek bar progress, shown and stored as progress+1 percent; for example, progress 39 is
     * 40%.
     */
    private int lastSave_waterMask_Alpha;
    private int lastSave_color_flag;
    /**
     * Color flag picked in the dialog but not yet confirmed; hideAll also reads it to know which
     * check mark is currently visible.
     */
    private int lastSelect_waterMask_color;
    /**
     * Page indicator state; lastCompletelyVisible keeps the last non-negative position so the
     * counter can still show a number while no page is fully on screen.
     */
    private int firstCompletelyVisible, lastCompletelyVisible;
    /**
     * Dirty flag set by every confirmed change; it decides whether back asks to save and whether
     * saveData writes anything to the database.
     */
    private boolean isEdit;
    private UtilTwoStyleDialog finishSureDialog;
    /**
     * Committed password; it is copied back into both password fields by recoverPassword when the
     * dialog is cancelled or reopened for editing.
     */
    private String lastSave_password;
    /**
     * Paper size (0 A3, 1 A4, 2 A5, 3 B4, 4 B5), page-number position (0 none, 1 left, 2 center, 3
     * right) and page layout (0 none, 1 horizontal, 2 vertical), loaded from the FileBean and
     * written back through updatePdfSet.
     */
    private int lastSelect_pdf_page_size,lastSelect_pdf_page_pSit,lastSelect_pdf_page_way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: views must be found before listeners are attached, and initData
        // must create adapterPdf before initPdfData's background task writes watermark and page
        // settings into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pdf);
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        Intent intent = getIntent();
        // Missing extras leave fileName and selectList null and isDialogInit false; selectList is
        // dereferenced only when isDialogInit is true.
        fileName = intent.getStringExtra("FILE_EXCEL_KEY");
        isDialogInit = intent.getBooleanExtra("OPEN_TAG", false);
        selectList = intent.getIntegerArrayListExtra("POSITION");
        setRootView();
        initView();
        initListener();
        initData();
        initPdfData();
    }

    private void setRootView() {
        // Sets the header spacer's height to the status bar height so that the content begins
        // below the translucent status bar set up just before this call.
        View view = findViewById(R.id.pdf_head_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(params);
    }

    private void initView() {
        // Finds only views from activity_edit_pdf; the dialogs' views are looked up later by their
        // own init methods once their layouts are inflated.
        rl_pdf_edit_back = findViewById(R.id.pdf_edit_back);
        tv_pdf_edit_finish_btn = findViewById(R.id.pdf_edit_finish_btn);
        tv_fileName = findViewById(R.id.pdf_edit_file);
        tv_isSecret = findViewById(R.id.pdf_edit_isSecret);
        rl_pdf_edit_add_water = findViewById(R.id.pdf_edit_add_water);
        rl_pdf_edit_pageP = findViewById(R.id.pdf_edit_pageP);
        rl_pdf_edit_add_password = findViewById(R.id.pdf_edit_add_password);
        rl_pdf_edit_size = findViewById(R.id.pdf_edit_size);
        btn_pdf_edit_size = findViewById(R.id.btn_pdf_edit_size);

        rl_pdf_edit_way = findViewById(R.id.pdf_edit_way);
        rv_pdf_list = findViewById(R.id.pdf_edit_rv);
        pb_waiting_make = findViewById(R.id.pdf_edit_waiting_pb);
        tv_pdf_edit_pageP = findViewById(R.id.tv_pdf_edit_pageP);

        pdf_dialog_clear_water_bg = findViewById(R.id.pdf_dialog_clear_water_bg);
        pdf_dialog_clear_water = findViewById(R.id.pdf_dialog_clear_water);
        pdf_dialog_clear_water_close = findViewById(R.id.pdf_dialog_clear_water_close);
        pdf_dialog_clear_water_edit = findViewById(R.id.pdf_dialog_clear_water_edit);
        pdf_dialog_clear_water_clear = findViewById(R.id.pdf_dialog_clear_water_clear);

        pdf_dialog_clear_password_bg = findViewById(R.id.pdf_dialog_clear_password_bg);
        pdf_dialog_clear_password = findViewById(R.id.pdf_dialog_clear_password);
        pdf_dialog_clear_password_close = findViewById(R.id.pdf_dialog_clear_password_close);
        pdf_dialog_clear_password_edit = findViewById(R.id.pdf_dialog_clear_password_edit);
        pdf_dialog_clear_password_clear = findViewById(R.id.pdf_dialog_clear_password_clear);
    }

    private void initListener() {
        rl_pdf_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: with unsaved edits ask first, otherwise close
                // immediately.
                if (isEdit) {
                    if (finishSureDialog == null) {
                        initFinishSureDialog();
                    }
                    finishSureDialog.show();
                } else {
                    finish();
                }
            }
        });
        tv_pdf_edit_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button saves in both modes; with isDialogInit set, saveData also builds
                // and shares the PDF.
                saveData();
            }
        });
        rl_pdf_edit_add_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ontrial value of "1" opens the watermark feature straight away; otherwise the
                // user must be logged in and have permissions "1", or is sent to login or payment.
                if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                    showWaterMakeDialog();
                } else {
                    //进行登录判断
                    MyApplication.getInstance().setLoginCallBack(new MyApplication.VIPCheckBack() {
                        @Override
                        public void IS_VIP() {
                            Log.d(TAG, "IS_VIP: vip回调");
                            showWaterMakeDialog();
                        }
                    });
                    // A null user id means not logged in, so the login screen is opened; a
                    // logged-in user without permissions "1" is sent to the pay screen instead.
                    if (BeanUserInfo.getInstance().getU_id() != null) {
                        if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                            showWaterMakeDialog();
                        } else {
                            Intent intent1 = new Intent(ActivityEditPdf.this,
                                    ActivityPay.class);
                            intent1.putExtra("is_business", true);
                            intent1.putExtra("jumpActivity", jumpActivity);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent2 = new Intent(ActivityEditPdf.this,
                                ActivityLogin.class);
                        intent2.putExtra("is_business", true);
                        intent2.putExtra("jumpActivity", jumpActivity);
                        startActivity(intent2);
                    }
                }
            }
        });
        rl_pdf_edit_pageP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built lazily; initPagePDialog reads lastSelect_pdf_page_pSit to tick the current
                // option, so this must run after initPdfData has loaded it.
                if (page_p_dialog == null) {
                    initPagePDialog();
                }
                page_p_dialog.show();
            }
        });
        rl_pdf_edit_add_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the watermark button, ending in showPasswordDialog instead.
                if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                    showPasswordDialog();
                } else {
                    //进行登录判断
                    MyApplication.getInstance().setLoginCallBack(new MyApplication.VIPCheckBack() {
                        @Override
                        public void IS_VIP() {
                            Log.d(TAG, "IS_VIP: vip回调");
                            showPasswordDialog();
                        }
                    });
                    if (BeanUserInfo.getInstance().getU_id() != null) {
                        if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                            showPasswordDialog();
                        } else {
                            Intent intent1 = new Intent(ActivityEditPdf.this,
                                    ActivityPay.class);
                            intent1.putExtra("is_business", true);
                            intent1.putExtra("jumpActivity", jumpActivity);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent2 = new Intent(ActivityEditPdf.this,
                                ActivityLogin.class);
                        intent2.putExtra("is_business", true);
                        intent2.putExtra("jumpActivity", jumpActivity);
                        startActivity(intent2);
                    }
                }
            }
        });
        rl_pdf_edit_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initSizeDialog ticks the stored paper size from lastSelect_pdf_page_size when
                // the dialog is first created.
                if (paperSizeDialog == null) {
                    initSizeDialog();
                }
                paperSizeDialog.show();
            }
        });
        rl_pdf_edit_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initPageWayDialog also pushes the current page layout to the adapter and scrolls
                // the list to the top when it is first built.
                if (page_way_dialog == null) {
                    initPageWayDialog();
                }
                page_way_dialog.show();
            }
        });

        pdf_dialog_clear_water_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backdrop and the close button only hide the panel and change no settings.
                showSureDialog(false);
            }
        });
        pdf_dialog_clear_water_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(false);
            }
        });
        pdf_dialog_clear_water_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the dialog first guarantees that editText and the seek bars exist.
                // initWaterMakeDialog also shows the dialog itself, so the show() below simply
                // keeps it visible.
                if (waterMarkLoading == null) {
                    initWaterMakeDialog();
                }
                showSureDialog(false);
                // Resets the dialog to the committed values so that any edits left over from an
                // earlier cancelled session are discarded.
                recordWaterData();
                // The 500 ms delay lets the dialog's window appear before the text is selected and
                // the keyboard is requested for it.
                editText.postDelayed(new Runnable() {
                    public void run() {
                        Selection.selectAll(editText.getText());
                        showInput(editText);
                    }
                }, 500);
                waterMarkLoading.show();
            }
        });
        pdf_dialog_clear_water_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(false);
                // This only removes the preview background; the database changes when saveData
                // finds adapterPdf.isAddWater() false. lastSave_ values are kept, so a later edit
                // starts from them.
                adapterPdf.clearWaterBg();
                adapterPdf.notifyDataSetChanged();
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
        pdf_dialog_clear_password_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSurePassDialog(false);
            }
        });
        pdf_dialog_clear_password_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSurePassDialog(false);
            }
        });
        pdf_dialog_clear_password_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarantees that passwordText1 and passwordText2 exist before recoverPassword
                // writes into them.
                if (passwordLoading == null) {
                    initPasswordDialog();
                }
                showSurePassDialog(false);
                // Refills both fields with the committed password so the user edits the current
                // value rather than starting blank.
                recoverPassword();
                passwordText1.postDelayed(new Runnable() {
                    public void run() {
                        Selection.selectAll(passwordText1.getText());
                        showInput(passwordText1);
                    }
                }, 500);
                passwordLoading.show();

            }
        });
        pdf_dialog_clear_password_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initPasswordDialog shows the dialog as a side effect, so it is created only to
                // get its fields and is hidden again right after.
                if (passwordLoading == null) {
                    initPasswordDialog();
                }
                passwordLoading.hide();
                showSurePassDialog(false);
                // lastSave_password itself is left unchanged; because isAddPassword is now false,
                // saveData will store an empty string as the password.
                isAddPassword = false;
                passwordText1.setText("");
                passwordText2.setText("");
                isAddPassHint();
                isEdit = true;
            }
        });
    }

    private void showWaterMakeDialog() {
        // An existing watermark first shows the in-layout panel offering edit or clear; only a
        // document without one opens the dialog directly.
        if (adapterPdf.isAddWater()) {
            showSureDialog(true);
        } else {
            if (waterMarkLoading == null) {
                initWaterMakeDialog();
            }
            // The whole text is selected so that typing replaces the previous watermark text.
            Selection.selectAll(editText.getText());
            editText.postDelayed(new Runnable() {
                public void run() {
                    showInput(editText);
                }
            }, 500);
            waterMarkLoading.show();
        }
    }


    private AnimListenerBuilder builder;

    private void initData() {
        tv_fileName.setText(fileName);
        // The adapter is created before initPdfData's background task runs, because that task
        // writes the watermark bitmap and page settings into it.
        adapterPdf = new AdapterPdf(context);
        // This database read runs on the calling thread, before the list is attached to its
        // adapter.
        boolean padding = demoDatabase.pdfSetDao().findPadding();
        adapterPdf.setPadding(padding);
        rv_pdf_list.setAdapter(adapterPdf);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_pdf_list.setLayoutManager(linearLayoutManager);
        LinearSpacingItemDecoration itemDecoration = new LinearSpacingItemDecoration(this,
                false,
                true,
                R.dimen.indicatorTextSize,
                R.dimen.indicatorTextSize);
        rv_pdf_list.addItemDecoration(itemDecoration);
        // In export mode the finish button is relabelled to share, matching what saveData does
        // when isDialogInit is true.
        if (isDialogInit) {
            tv_pdf_edit_finish_btn.setText("分享");
        }
        builder = new AnimListenerBuilder();
        // Drives the floating "page/total" indicator: it is shown while the list moves and hidden
        // once scrolling has settled.
        rv_pdf_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                builder.setNewState(newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The indicator hides only when idle
                // and the builder reports its animation finished; any other state shows it if it
                // is not already visible.
                if (newState == 0 && builder.isAnimFinish()) {
                    AnimUtils.hide(tv_pdf_edit_pageP);
                } else {
                    if (tv_pdf_edit_pageP.getVisibility() != View.VISIBLE) {
                        AnimUtils.show(tv_pdf_edit_pageP, builder.build());
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Returns -1 when no item is fully on screen, for example a page taller than the
                // viewport; the else branch then reuses the last valid position. With 10 pages and
                // position 2 fully visible, the label reads "3/10".
                firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisible < 0) {
                    tv_pdf_edit_pageP.setText((lastCompletelyVisible + 1) + "/" + adapterPdf.getItemCount());
                } else {
                    tv_pdf_edit_pageP.setText((firstCompletelyVisible + 1) + "/" + adapterPdf.getItemCount());
                    lastCompletelyVisible = firstCompletelyVisible;
                }
            }
        });
    }

    private void initWaterMarkData() {
        // Defaults for a document without a watermark: size progress 6 (shown as 28%), alpha
        // progress 39 (40%) and color flag 0 (black).
        lastSave_waterMask_Size = 6;
        lastSave_waterMask_Alpha = 39;
        lastSave_color_flag = 0;
        lastSelect_waterMask_color = 0;
    }


    private void initPdfData() {
        // Reads all stored state on the executor's worker thread and applies it to the views in
        // onMainThread, where the progress bar is removed.
        ActivityEditPdf.this.demoDatabase.
                jobExecutor.
                execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        //所有图片集合
                        imageBeanList = demoDatabase.imageDao().findImageListSitOrderASC(fileName);
                        //选择的图片加入列表
                        selectImages.clear();
                        if (isDialogInit) {
                            // Maps each selected position to its image; for example, selectList
                            // [0, 2] picks the first and third images, in that order.
                            for (int i = 0; i < selectList.size(); i++) {
                                selectImages.add(imageBeanList.get(selectList.get(i)));
                            }
                        }

                        // The FileBean supplies the stored password, the watermark settings and
                        // the three page settings used below.
                        FileBean temp = demoDatabase.fileDao().findFile(fileName);
                        lastSave_password = temp.getPassword();
                        // Both null and an empty string count as no password.
                        isAddPassword = lastSave_password != null && !lastSave_password.isEmpty();
                        if (temp.isAddWaterMask()) {
                            lastSave_Text = temp.getWaterContent();

                            // Reverses the stored percent back into seek bar progress: a stored
                            // size of 28 gives (28-4)/4 = 6, and a stored alpha of 40 gives 39.
                            // The stored color flag is used unchanged.
                            lastSave_waterMask_Size = (temp.getWaterSize() - 4) / 4;
                            lastSave_waterMask_Alpha = temp.getWaterAlpha() - 1;
                            lastSave_color_flag = temp.getWaterColor();
                            // The stored percentages, not the progress values, go into the
                            // UtilsMakeWaterMark converters, matching what waterMarkHandle passes
                            // when creating a watermark.
                            float size = UtilsMakeWaterMark.getPgToSize(temp.getWaterSize());
                            int alpha = UtilsMakeWaterMark.getPgToAlpha(temp.getWaterAlpha());
                            int color = UtilsMakeWaterMark.getFlagToColor(temp.getWaterColor());
                            adapterPdf.setWaterBg(UtilsMakeWaterMark.getWaterMark(ActivityEditPdf.this, lastSave_Text, color,
                                    size, alpha, adapterPdf.getItemWeight(), adapterPdf.getItemHeight()));
                        } else {
                            initWaterMarkData();
                        }
                        // The page layout and page-number position are applied to the adapter
                        // right away, while the paper size is kept in the field for
                        // setPageSizeImage and the size dialog.
                        lastSelect_pdf_page_way = temp.getPageWay();
                        adapterPdf.setPageWay(lastSelect_pdf_page_way);
                        lastSelect_pdf_page_pSit = temp.getPagePSit();
                        adapterPdf.setPagePSit(lastSelect_pdf_page_pSit);
                        lastSelect_pdf_page_size=temp.getPageSize();

                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        // These view updates need the fields filled by run(), which is why they
                        // happen only in this main-thread callback.
                        isAddPassHint();
                        setPageSizeImage();
                        pb_waiting_make.setVisibility(View.GONE);
                        // In export mode the preview shows only the selected pages, so page counts
                        // and the generated PDF cover that subset.
                        if (isDialogInit) {
                            adapterPdf.setImageBeanList(selectImages);
                        } else {
                            adapterPdf.setImageBeanList(imageBeanList);
                        }
                        adapterPdf.notifyDataSetChanged();
                        // Starts the indicator at the first page, then hides it after 1000 ms so
                        // it appears only briefly until the user scrolls.
                        tv_pdf_edit_pageP.setText("1/" + adapterPdf.getItemCount());
                        tv_pdf_edit_pageP.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimUtils.hide(tv_pdf_edit_pageP);
                            }
                        }, 1000);
                    }
                });
    }

    private void setPageSizeImage() {
        // Shows the stored paper size on the toolbar button; a value outside 0 to 4 leaves the
        // button background as it was.
        switch (lastSelect_pdf_page_size){
            case 0:
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_three));
                break;
            case 1:
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_four));

                break;
            case 2:
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_five));

                break;
            case 3:
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.b_four));

                break;
            case 4:
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.b_five));
                break;
        }
    }

    private void initWaterMakeDialog() {
        // Builds the watermark dialog, binds its views and listeners, then shows it before
        // adjusting its window, so that callers' later show() calls find an already-visible
        // dialog.
        waterMarkLoading = new AlertDialog.Builder(this).create();
        View waterMarkView = getLayoutInflater().inflate(R.layout.dialog_water_mark, null);
        waterMarkLoading.setView(waterMarkView);
        initDialogActivity(waterMarkView);
        initDialogOnclick();
        waterMarkLoading.show();
        Window dialogWindow = waterMarkLoading.getWindow();
        //使window区域背景完全透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER); //弹窗位置
        p.x = 0;
        p.y = 0;
        // The dialog width is the screen width divided by 1.28; on a screen 1080 px wide that is
        // 843.75, cast down to 843 px.
        p.width = (int) (d.widthPixels / 1.28);

        dialogWindow.setAttributes(p);
        // The back key may close the dialog but a touch outside may not; closing it that way
        // triggers the dismiss listener below.
        waterMarkLoading.setCancelable(true);
        waterMarkLoading.setCanceledOnTouchOutside(false);
        waterMarkLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on dismiss, not on hide(), so the back key and onDestroy restore the
                // committed values, while the confirm path (which uses hide) keeps what was just
                // applied.
                recordWaterData();
            }
        });
    }


    private void initDialogActivity(View view) {
        // These dialog views are stored in activity fields, so they are null until this runs;
        // every path that uses them first calls initWaterMakeDialog.
        editText = view.findViewById(R.id.et_water_make_content);
        btn_water_left = view.findViewById(R.id.btn_water_left);
        btn_water_right = view.findViewById(R.id.btn_water_right);

        sb_water_mark_size = view.findViewById(R.id.sb_water_mark_size);
        sb_water_mark_alpha = view.findViewById(R.id.sb_water_mark_a);
        tv_size_value = view.findViewById(R.id.tv_size_value);
        tv_a_value = view.findViewById(R.id.tv_a_value);

        water_make_black = view.findViewById(R.id.water_make_black);
        water_make_black_yes = view.findViewById(R.id.water_make_black_yes);
        water_make_green = view.findViewById(R.id.water_make_green);
        water_make_white_yes2 = view.findViewById(R.id.water_make_white_yes2);
        water_make_orange = view.findViewById(R.id.water_make_orange);
        water_make_white_yes3 = view.findViewById(R.id.water_make_white_yes3);
        water_make_red = view.findViewById(R.id.water_make_red);
        water_make_white_yes4 = view.findViewById(R.id.water_make_white_yes4);
        water_make_blue = view.findViewById(R.id.water_make_blue);
        water_make_white_yes5 = view.findViewById(R.id.water_make_white_yes5);

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Removes every character that is not an ASCII letter, a digit, an underscore, an
                // ordinary space, a no-break space, an ideographic space or a character in the CJK
                // block U+4E00–U+9FA5; for example, pasting "a-b!c" keeps "abc".
                String regex = "[^a-zA-Z0-9\u3000 \u00A0\u4E00-\u9FA5_]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return matcher.replaceAll("");
                }
                // Returning null tells Android to accept the inserted text unchanged, which
                // happens whenever nothing needed to be removed.
                return null;
            }
        };
        // The character filter runs first, then the length filter caps the text at 20 characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
    }

    private void hideAll() {
        // Hides only the check mark for the current flag, relying on the rule that exactly one
        // mark is visible; flag values without a case hide nothing.
        switch (lastSelect_waterMask_color) {
            case 0:
                water_make_black_yes.setVisibility(View.GONE);
                break;
            case 2:
                water_make_white_yes2.setVisibility(View.GONE);
                break;
            case 3:
                water_make_white_yes3.setVisibility(View.GONE);
                break;
            case 4:
                water_make_white_yes4.setVisibility(View.GONE);
                break;
            case 5:
                water_make_white_yes5.setVisibility(View.GONE);
                break;
        }
    }

    private void initDialogOnclick() {
        // Each swatch hides the previous mark, shows its own and records its flag; the choice
        // becomes committed only when the confirm button runs waterMarkHandle.
        water_make_black.setOnClickListener(view -> {
            hideAll();
            water_make_black_yes.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 0;
        });
        water_make_green.setOnClickListener(view -> {
            hideAll();
            water_make_white_yes2.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 2;
        });
        water_make_orange.setOnClickListener(view -> {
            hideAll();
            water_make_white_yes3.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 3;
        });
        water_make_red.setOnClickListener(view -> {
            hideAll();
            water_make_white_yes4.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 4;
        });
        water_make_blue.setOnClickListener(view -> {
            hideAll();
            water_make_white_yes5.setVisibility(View.VISIBLE);
            lastSelect_waterMask_color = 5;
        });

        btn_water_left.setOnClickListener(view -> {
            // Cancel: hides the dialog and keyboard and throws away unconfirmed edits by reloading
            // the committed values.
            waterMarkLoading.hide();
            hideInput();
            recordWaterData();
        });
        btn_water_right.setOnClickListener(view -> {
            // isEdit is set whether or not waterMarkHandle accepted the text.
            waterMarkHandle();
            isEdit = true;
        });
        sb_water_mark_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label equals progress*4+4 percent; for example, progress 0 shows "4%" and
                // progress 6 shows "28%".
                tv_size_value.setText((progress * 4 + 4) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_water_mark_alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label equals progress+1 percent, so progress 0 shows "1%".
                tv_a_value.setText((progress + 1) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void recordWaterData() {
        // Copies the committed values into the dialog; a null lastSave_Text leaves the field
        // empty.
        editText.setText(lastSave_Text);
        sb_water_mark_size.setProgress(lastSave_waterMask_Size);
        sb_water_mark_alpha.setProgress(lastSave_waterMask_Alpha);
        // hideAll must run while lastSelect_waterMask_color still holds the old flag, so that the
        // correct check mark is cleared before the committed one is shown.
        hideAll();
        lastSelect_waterMask_color = lastSave_color_flag;
        switch (lastSave_color_flag) {
            case 0:
                water_make_black_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                water_make_white_yes2.setVisibility(View.VISIBLE);
                break;
            case 3:
                water_make_white_yes3.setVisibility(View.VISIBLE);
                break;
            case 4:
                water_make_white_yes4.setVisibility(View.VISIBLE);
                break;
            case 5:
                water_make_white_yes5.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void waterMarkHandle() {
        // The dialog values are committed first, so even an empty text replaces the saved size,
        // alpha and color flag before the check below.
        lastSave_Text = editText.getText().toString();
        lastSave_color_flag = lastSelect_waterMask_color;
        lastSave_waterMask_Size = sb_water_mark_size.getProgress();
        lastSave_waterMask_Alpha = sb_water_mark_alpha.getProgress();
        // Text made only of whitespace is refused with a toast, and the dialog stays open.
        if (UtilsString.isNotEmptyString(lastSave_Text.trim())) {
            // Converts seek bar progress back into the stored percentages before mapping them to
            // drawing values; for example, progress 6 and 39 become 28 and 40.
            float size = UtilsMakeWaterMark.getPgToSize(lastSave_waterMask_Size * 4 + 4);
            int alpha = UtilsMakeWaterMark.getPgToAlpha(lastSave_waterMask_Alpha + 1);
            int color = UtilsMakeWaterMark.getFlagToColor(lastSelect_waterMask_color);
            Log.w("水印", "size:" + size);
            Log.w("水印", "alpha:" + alpha);
            Log.w("水印", "color:" + color);
            Log.w("水印", "textContent:" + lastSave_Text);
            // The watermark bitmap is sized from the adapter's item dimensions so that it matches
            // a page in the preview.
            adapterPdf.setWaterBg(UtilsMakeWaterMark.getWaterMark(ActivityEditPdf.this, lastSave_Text, color,
                    size, alpha, adapterPdf.getItemWeight(), adapterPdf.getItemHeight()));
            waterMarkLoading.hide();
            hideInput();
            adapterPdf.notifyDataSetChanged();
        } else {
            new UtilsToast(context, "请输入水印文字").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    public void showInput(final EditText et) {
        // Focus is requested first so that the soft keyboard has a target view to attach to.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no window token and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs that were created are closed here so that none outlives the activity's window.
        super.onDestroy();
        if (waterMarkLoading != null) {
            waterMarkLoading.dismiss();
        }
        if (passwordLoading != null) {
            passwordLoading.dismiss();
        }
        if (page_p_dialog != null) {
            page_p_dialog.dismiss();
        }
        if (paperSizeDialog != null) {
            paperSizeDialog.dismiss();
        }
        if (page_way_dialog != null) {
            page_way_dialog.dismiss();
        }
        if (finishSureDialog != null) {
            finishSureDialog.finish();
        }
    }

    private void initSizeDialog() {
        // A bottom-anchored sheet with a transparent background; unlike the watermark and password
        // dialogs it is not shown here, and a touch outside closes it.
        paperSizeDialog = new AlertDialog.Builder(this).create();
        View set_size_layout = getLayoutInflater().inflate(R.layout.dialog_paper_size, null);
        paperSizeDialog.setView(set_size_layout);
        initSetSizeActivity(set_size_layout);
        Window window = paperSizeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        int distance = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        // Lifts the sheet above the bottom edge by the indicatorTextSize dimension, expressed in
        // pixels.
        window.getDecorView().setPadding(0, 0, 0, distance);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        initSetSizeOnclick();
        paperSizeDialog.setCancelable(true);
        paperSizeDialog.setCanceledOnTouchOutside(true);
    }

    private RelativeLayout rl_set_size_a3, rl_set_size_a4, rl_set_size_a5, rl_set_size_b4, rl_set_size_b5, rl_pdf_edit_pageP, rl_pdf_edit_back, rl_pdf_edit_add_water;
    private RelativeLayout rl_pdf_edit_add_password, rl_pdf_edit_size, rl_pdf_edit_way;
    private ImageView btn_pdf_edit_size;
    private TextView tv_pdf_edit_finish_btn, tv_pdf_edit_pageP;

    private void initSetSizeActivity(View set_size_layout) {
        rl_set_size_a3 = set_size_layout.findViewById(R.id.set_size_a3);
        iv_set_size_a3_yes = set_size_layout.findViewById(R.id.set_size_a3_yes);
        rl_set_size_a4 = set_size_layout.findViewById(R.id.set_size_a4);
        iv_set_size_a4_yes = set_size_layout.findViewById(R.id.set_size_a4_yes);
        rl_set_size_a5 = set_size_layout.findViewById(R.id.set_size_a5);
        iv_set_size_a5_yes = set_size_layout.findViewById(R.id.set_size_a5_yes);
        rl_set_size_b4 = set_size_layout.findViewById(R.id.set_size_b4);
        iv_set_size_b4_yes = set_size_layout.findViewById(R.id.set_size_b4_yes);
        rl_set_size_b5 = set_size_layout.findViewById(R.id.set_size_b5);
        iv_set_size_b5_yes = set_size_layout.findViewById(R.id.set_size_b5_yes);
        // Ticks the stored size when the layout is first inflated; afterwards refreshState and the
        // click handlers keep the marks in step.
        switch (lastSelect_pdf_page_size) {
            case 0:
                iv_set_size_a3_yes.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_set_size_a4_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_set_size_a5_yes.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_set_size_b4_yes.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_set_size_b5_yes.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initSetSizeOnclick() {
        rl_set_size_a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshState must run before the new value is assigned, because it hides the
                // mark for the old value in lastSelect_pdf_page_size.
                refreshState();
                iv_set_size_a3_yes.setVisibility(View.VISIBLE);
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_three));
                lastSelect_pdf_page_size = 0;
                paperSizeDialog.hide();
                // Only item 0 is rebound, and the list scrolls to the top so that the refreshed
                // first page is visible.
                adapterPdf.notifyItemChanged(0);
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
        rl_set_size_a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_a4_yes.setVisibility(View.VISIBLE);
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_four));
                lastSelect_pdf_page_size = 1;
                paperSizeDialog.hide();
                adapterPdf.notifyItemChanged(0);
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
        rl_set_size_a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_a5_yes.setVisibility(View.VISIBLE);
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.a_five));
                lastSelect_pdf_page_size = 2;
                paperSizeDialog.hide();
                adapterPdf.notifyItemChanged(0);
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
        rl_set_size_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_b4_yes.setVisibility(View.VISIBLE);
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.b_four));
                lastSelect_pdf_page_size = 3;
                paperSizeDialog.hide();
                adapterPdf.notifyItemChanged(0);
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
        rl_set_size_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshState();
                iv_set_size_b5_yes.setVisibility(View.VISIBLE);
                btn_pdf_edit_size.setBackground(getResources().getDrawable(R.drawable.b_five));
                lastSelect_pdf_page_size = 4;
                paperSizeDialog.hide();
                adapterPdf.notifyItemChanged(0);
                rv_pdf_list.scrollToPosition(0);
                isEdit = true;
            }
        });
    }

    private void refreshState() {
        // Clears the check mark of the currently selected size; values outside 0 to 4 clear
        // nothing.
        switch (lastSelect_pdf_page_size) {
            case 0:
                iv_set_size_a3_yes.setVisibility(View.GONE);
                break;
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
    }

    private void showSureDialog(boolean isShow) {
        // Toggles the watermark panel and its backdrop together, so that the backdrop can catch
        // taps that close the panel.
        if (isShow) {
            pdf_dialog_clear_water.setVisibility(View.VISIBLE);
            pdf_dialog_clear_water_bg.setVisibility(View.VISIBLE);
        } else {
            pdf_dialog_clear_water.setVisibility(View.GONE);
            pdf_dialog_clear_water_bg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks to save only when something was confirmed since the screen opened.
        if (isEdit) {
            if (finishSureDialog == null) {
                initFinishSureDialog();
            }
            finishSureDialog.show();
        } else {
            finish();
        }
    }

    private void initPagePDialog() {
        // The page-number sheet follows the same bottom-sheet setup as the paper size dialog.
        page_p_dialog = new AlertDialog.Builder(this).create();
        View page_p_layout = getLayoutInflater().inflate(R.layout.dialog_page_p, null);
        page_p_dialog.setView(page_p_layout);
        Window window = page_p_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        int distance = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        window.getDecorView().setPadding(0, 0, 0, distance);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        initPagePDialogView(page_p_layout);
        initPagePClick();
        page_p_dialog.setCancelable(true);
        page_p_dialog.setCanceledOnTouchOutside(true);
    }

    private RelativeLayout set_page_p_none, set_page_p_left, set_page_p_center, set_page_p_right;
    private ImageView set_page_p_none_yes, set_page_p_left_yes, set_page_p_center_yes, set_page_p_right_yes;

    private void initPagePDialogView(View page_p_layout) {
        set_page_p_none = page_p_layout.findViewById(R.id.set_page_p_none);
        set_page_p_none_yes = page_p_layout.findViewById(R.id.set_page_p_none_yes);
        set_page_p_left = page_p_layout.findViewById(R.id.set_page_p_left);
        set_page_p_left_yes = page_p_layout.findViewById(R.id.set_page_p_left_yes);
        set_page_p_center = page_p_layout.findViewById(R.id.set_page_p_center);
        set_page_p_center_yes = page_p_layout.findViewById(R.id.set_page_p_center_yes);
        set_page_p_right = page_p_layout.findViewById(R.id.set_page_p_right);
        set_page_p_right_yes = page_p_layout.findViewById(R.id.set_page_p_right_yes);
        // Ticks the stored position when the sheet is first inflated.
        switch (lastSelect_pdf_page_pSit) {
            case 0:
                set_page_p_none_yes.setVisibility(View.VISIBLE);
                break;
            case 1:
                set_page_p_left_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                set_page_p_center_yes.setVisibility(View.VISIBLE);
                break;
            case 3:
                set_page_p_right_yes.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void refreshPageP() {
        // Shows the mark for the new position, passes it to the adapter and redraws every page
        // from the top, since the position affects all pages.
        switch (lastSelect_pdf_page_pSit) {
            case 0:
                set_page_p_none_yes.setVisibility(View.VISIBLE);
                break;
            case 1:
                set_page_p_left_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                set_page_p_center_yes.setVisibility(View.VISIBLE);
                break;
            case 3:
                set_page_p_right_yes.setVisibility(View.VISIBLE);
                break;
        }
        adapterPdf.setPagePSit(lastSelect_pdf_page_pSit);
        rv_pdf_list.scrollToPosition(0);
        adapterPdf.notifyDataSetChanged();
    }

    private void recoverLastSelect() {
        // Hides the mark for the position that is still selected; it must run before
        // lastSelect_pdf_page_pSit changes.
        switch (lastSelect_pdf_page_pSit) {
            case 0:
                set_page_p_none_yes.setVisibility(View.GONE);
                break;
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
    }

    private void initPagePClick() {
        set_page_p_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option follows the same order: clear the old mark, store the new value,
                // refresh the marks and preview, close the sheet and mark the screen as edited.
                recoverLastSelect();
                lastSelect_pdf_page_pSit = 0;
                refreshPageP();
                page_p_dialog.hide();
                isEdit = true;
            }
        });
        set_page_p_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();
                lastSelect_pdf_page_pSit = 1;
                refreshPageP();
                page_p_dialog.hide();
                isEdit = true;
            }
        });
        set_page_p_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();
                lastSelect_pdf_page_pSit = 2;
                refreshPageP();
                page_p_dialog.hide();
                isEdit = true;
            }
        });
        set_page_p_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelect();
                lastSelect_pdf_page_pSit = 3;
                refreshPageP();
                page_p_dialog.hide();
                isEdit = true;
            }
        });
    }

    private void initPageWayDialog() {
        // Same bottom-sheet setup as the other setting dialogs; the page layout options are wired
        // below.
        page_way_dialog = new AlertDialog.Builder(this).create();
        View page_way_layout = getLayoutInflater().inflate(R.layout.dialog_page_way, null);
        page_way_dialog.setView(page_way_layout);
        Window window = page_way_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        int distance = getResources().getDimensionPixelSize(R.dimen.indicatorTextSize);
        window.getDecorView().setPadding(0, 0, 0, distance);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        initPageWayDialogView(page_way_layout);
        // Called after the views are found; besides ticking the stored layout, it also pushes the
        // layout to the adapter and scrolls the preview to the top.
        refreshPageWay();
        initPageWayClick();
        page_way_dialog.setCancelable(true);
        page_way_dialog.setCanceledOnTouchOutside(true);
    }

    private RelativeLayout set_page_way_none, set_page_way_horizontal, set_page_way_vertical;
    private ImageView set_page_way_none_yes, set_page_way_horizontal_yes, set_page_way_vertical_yes;

    private void initPageWayDialogView(View page_way_layout) {
        set_page_way_none = page_way_layout.findViewById(R.id.set_page_way_none);
        set_page_way_none_yes = page_way_layout.findViewById(R.id.set_page_way_none_yes);
        set_page_way_horizontal = page_way_layout.findViewById(R.id.set_page_way_horizontal);
        set_page_way_horizontal_yes = page_way_layout.findViewById(R.id.set_page_way_horizontal_yes);
        set_page_way_vertical = page_way_layout.findViewById(R.id.set_page_way_vertical);
        set_page_way_vertical_yes = page_way_layout.findViewById(R.id.set_page_way_vertical_yes);
        // Ticks the stored layout here; refreshPageWay then sets the same mark visible a second
        // time, with no visible change.
        switch (lastSelect_pdf_page_way) {
            case 0:
                set_page_way_none_yes.setVisibility(View.VISIBLE);
                break;
            case 1:
                set_page_way_horizontal_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                set_page_way_vertical_yes.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void refreshPageWay() {
        // Shows the mark for the new layout, passes it to the adapter and redraws every page from
        // the top.
        switch (lastSelect_pdf_page_way) {
            case 0:
                set_page_way_none_yes.setVisibility(View.VISIBLE);
                break;
            case 1:
                set_page_way_horizontal_yes.setVisibility(View.VISIBLE);
                break;
            case 2:
                set_page_way_vertical_yes.setVisibility(View.VISIBLE);
                break;
        }
        adapterPdf.setPageWay(lastSelect_pdf_page_way);
        rv_pdf_list.scrollToPosition(0);
        adapterPdf.notifyDataSetChanged();
    }

    private void recoverLastSelectWay() {
        // Hides the mark for the layout that is still selected; it must run before
        // lastSelect_pdf_page_way changes.
        switch (lastSelect_pdf_page_way) {
            case 0:
                set_page_way_none_yes.setVisibility(View.GONE);
                break;
            case 1:
                set_page_way_horizontal_yes.setVisibility(View.GONE);
                break;
            case 2:
                set_page_way_vertical_yes.setVisibility(View.GONE);
                break;
        }
    }

    private void initPageWayClick() {
        set_page_way_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the page-number options: clear the old mark, store the new
                // value, refresh, close the sheet and mark the screen as edited.
                recoverLastSelectWay();
                lastSelect_pdf_page_way = 0;
                refreshPageWay();
                page_way_dialog.hide();
                isEdit = true;
            }
        });
        set_page_way_horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectWay();
                lastSelect_pdf_page_way = 1;
                refreshPageWay();
                page_way_dialog.hide();
                isEdit = true;
            }
        });
        set_page_way_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverLastSelectWay();
                lastSelect_pdf_page_way = 2;
                refreshPageWay();
                page_way_dialog.hide();
                isEdit = true;
            }
        });
    }

    private void showPasswordDialog() {
        // With a password already set, the panel offering edit or clear appears instead of the
        // entry dialog.
        if (isAddPassword) {
            showSurePassDialog(true);
        } else {
            if (passwordLoading == null) {
                initPasswordDialog();
            }
            // After initPasswordDialog the fields are always set; the delay lets the dialog appear
            // before the keyboard is requested.
            if (passwordText1 != null) {
                passwordText1.postDelayed(new Runnable() {
                    public void run() {
                        showInput(passwordText1);
                    }
                }, 500);
            }
            passwordLoading.show();
        }
    }

    private void showSurePassDialog(boolean isShow) {
        // Toggles the password panel and its backdrop together, in the same way as showSureDialog
        // does for the watermark panel.
        if (isShow) {
            pdf_dialog_clear_password.setVisibility(View.VISIBLE);
            pdf_dialog_clear_password_bg.setVisibility(View.VISIBLE);
        } else {
            pdf_dialog_clear_password.setVisibility(View.GONE);
            pdf_dialog_clear_password_bg.setVisibility(View.GONE);
        }
    }

    private void initPasswordDialog() {
        passwordLoading = new AlertDialog.Builder(this).create();
        View passwordView = getLayoutInflater().inflate(R.layout.dialog_password_edit, null);
        passwordLoading.setView(passwordView);
        initPasswordActivity(passwordView);
        initPasswordOnclick();
        // Shown before its window is adjusted, as with the watermark dialog; callers then call
        // show() again on the already-visible dialog.
        passwordLoading.show();
        Window dialogWindow = passwordLoading.getWindow();
        //使window区域背景完全透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER); //弹窗位置
        p.x = 0;
        p.y = 0;
        // Same width rule as the watermark dialog: the screen width divided by 1.28, so 1080 px
        // becomes 843 px.
        p.width = (int) (d.widthPixels / 1.28);
        dialogWindow.setAttributes(p);
        // Neither the back key nor a touch outside can close this dialog; only its two buttons
        // can.
        passwordLoading.setCancelable(false);
        passwordLoading.setCanceledOnTouchOutside(false);
    }


    private void initPasswordActivity(View view) {

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Allows only ASCII letters, digits, underscore and CJK characters in
                // U+4E00–U+9FA5; unlike the watermark filter, spaces are removed too.
                String regex = "[^a-zA-Z0-9\u4E00-\u9FA5_]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    // Returns the filtered text trimmed, or null to keep the input as typed when
                    // nothing matched.
                    return matcher.replaceAll("").trim();
                }
                return null;
            }
        };
        passwordText1 = view.findViewById(R.id.et_password_make_first);
        // Both fields share one filter instance and have no length limit.
        passwordText1.setFilters(new InputFilter[]{filter});

        passwordText2 = view.findViewById(R.id.et_password_make_again);
        passwordText2.setFilters(new InputFilter[]{filter});

        btn_password_left = view.findViewById(R.id.btn_password_left);
        btn_password_right = view.findViewById(R.id.btn_password_right);


    }

    private void initPasswordOnclick() {
        // Cancel hides the dialog and keyboard and restores both fields to the committed password.
        btn_password_left.setOnClickListener(view -> {
            passwordLoading.hide();
            hideInput();
            recoverPassword();
        });
        btn_password_right.setOnClickListener(view -> {
            String first = passwordText1.getText().toString();
            String again = passwordText2.getText().toString();
            // Both entries must be non-empty and identical; for example, "ab12" and "ab12" is
            // accepted, while "ab12" and "ab13" shows the error toast and keeps the dialog open.
            if (first.equals(again) && !first.isEmpty() && !again.isEmpty()) {
                passwordLoading.hide();
                isAddPassword = true;
                isEdit = true;
                // The password is only held in memory here; saveData writes it to the database
                // later.
                lastSave_password = first;
                isAddPassHint();
            } else {
                Toast.makeText(context, "输入有误！请重新输入", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void recoverPassword() {
        // Fills both fields with the committed password; a null password leaves them empty.
        passwordText1.setText(lastSave_password);
        passwordText2.setText(lastSave_password);
    }

    private void initFinishSureDialog() {
        // Leave prompt with cancel on the left and save on the right; outside touches do not close
        // it.
        finishSureDialog = new UtilTwoStyleDialog(ActivityEditPdf.this);
        finishSureDialog.create(getResources().getString(R.string.save_edit), "取消", "保存");
        finishSureDialog.setCancelable(true);
        finishSureDialog.setCanceledOnTouchOutside(false);
        finishSureDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // The left button discards all edits and closes the screen without saving
                // anything.
                finishSureDialog.hide();
                finish();
            }

            @Override
            public void rightBtn() {
                finishSureDialog.hide();
                // Must be set before saveData so that its main-thread callback finishes instead of
                // sharing.
                isExitSureBtnClick = true;
                saveData();
            }

        });
    }

    private void saveData() {
        // The database writes and PDF generation run on the executor's worker thread; finishing
        // the screen waits for onMainThread.
        ActivityEditPdf.this.demoDatabase.
                jobExecutor.
                execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // With no confirmed edits, nothing is written; in export mode the PDF is
                        // still built from the stored settings.
                        if (isEdit) {
                            // The adapter's background state decides whether a watermark is saved,
                            // so clearing it from the preview is enough to turn the watermark off.
                            if (adapterPdf.isAddWater()) {
                                demoDatabase.fileDao().updateWaterState(fileName, true);
                                // Stores percentages rather than progress, for example progress 6
                                // and 39 become 28 and 40; initPdfData converts them back when the
                                // screen opens.
                                demoDatabase.fileDao().updateWaterMask(fileName, lastSave_Text,
                                        lastSave_waterMask_Size * 4 + 4, lastSave_waterMask_Alpha + 1, lastSave_color_flag);
                            } else {
                                demoDatabase.fileDao().updateWaterState(fileName, false);
                            }
                            if (isAddPassword) {
                                demoDatabase.fileDao().updatePassword(fileName, lastSave_password);
                            } else {
                                // Having no password is stored as an empty string, which
                                // initPdfData reads back as no password.
                                demoDatabase.fileDao().updatePassword(fileName, "");
                            }
                            demoDatabase.fileDao().updatePdfSet(fileName, lastSelect_pdf_page_pSit, lastSelect_pdf_page_way,lastSelect_pdf_page_size);
                            // Written with false on every save that has edits.
                            demoDatabase.fileDao().updateState(fileName, false);
                        }
                        if (isDialogInit) {
                            // Its return value is discarded; it is called on the adapter before
                            // the edited and original lists are read for makeOnePDF.
                            adapterPdf.getByteList();
                            new UtilsMakePDF(context).makeOnePDF(fileName, adapterPdf.getEditList(), adapterPdf.getOriList());
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        // In export mode the share sheet opens for the new file unless the save
                        // came from the leave prompt; in every case the screen then finishes.
                        if (isDialogInit) {
                            if (isExitSureBtnClick) {
                                finish();
                            } else {
                                // The shared file is rootPath/fileName.pdf; for example, a
                                // document named Scan1 gives rootPath + "/Scan1.pdf".
                                UtilBitmap.openSystemSharePdf(ActivityEditPdf.this, MyApplication.rootPath + File.separator + fileName + ".pdf");
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    private void isAddPassHint() {
        // The secret badge mirrors isAddPassword and is refreshed after loading, after confirming
        // a password and after clearing one.
        if (isAddPassword) {
            tv_isSecret.setVisibility(View.VISIBLE);
        } else {
            tv_isSecret.setVisibility(View.GONE);
        }
    }

}
