/*
 * Runs the screen where the user picks single-image or long-image conversion of a PDF, secures
 * storage access, launches PDFSearchActivity to choose a file and page range, and then hands the
 * job to the application object while showing progress and a result panel. A click records the
 * mode in clickService and goes through getWritePermission, handleWritePermission, getLastStep and
 * startNextAc. The picker's reply in onActivityResult picks one of four start calls by finishCode.
 * Progress and completion come back through the static viewChange hook into updateView and
 * updateNotification. The job fields stored there are later read by loadShareDialog to rebuild the
 * saved image paths.
 */
package com.jx.jzscanner.PdfChange;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.jx.jzscanner.APPInfo;
import com.jx.jzscanner.ActivityFirstStart;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.KeFu.UtilKeFu;
import com.jx.jzscanner.KeFu.UtilKeFuParam;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Other.FloatDialogActivity;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.PermissionFloatDialog;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilOneStyleDialog;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsPermission;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements ViewChange so a running conversion can report progress and completion to whichever
 * instance is registered in viewChange.
 */
public class PdfImageActivity extends AppCompatActivity implements ViewChange {
    private Context context;
    private Group group_changing, group_after_change, loadingGroup;
    private TextView cancel, bgChange, tv_point, tv_result, tv_fileName;
    private ProgressBar pd_changing;
    private RelativeLayout changeSingleImage, changeLongImage;
    private ImageView btn_change_pdf_back;
    private SharedPreferences sharedPreferences;
    /**
     * True while the progress panel is visible, and isFinishShow while the result panel is;
     * onBackPressed ignores Back while either is set.
     */
    private boolean isChangingShow = false;
    private boolean isFinishShow = false;
    /**
     * finishCode follows the picker's codes: 0 whole document and 1 page range for single images,
     * 10 and 11 for the same with a long image. startP and endP come from the picker or
     * updateNotification and are zeroed after a share.
     */
    private int startP, endP, finishCode;
    /**
     * Last progress percentage computed by updateView.
     */
    private float ppp = 0;
    /**
     * Job time, formatted as yyMMddHHmmss into the saved file names that loadShareDialog rebuilds.
     */
    private Date sendDate = null;
    private String fileName;
    /**
     * Refilled by loadShareDialog's background task and handed to the share call on the main
     * thread.
     */
    private ArrayList<File> saveFiles = new ArrayList<>();
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the granted flag goes to handleWritePermission.
     */
    private final ActivityResultLauncher<String> writeLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), writePermission -> handleWritePermission(writePermission));
    private PermissionFloatDialog writeDialog;
    /**
     * Either "singleChange" or "longChange", forwarded to the picker as the ChangeService extra.
     * It is reset to null once used or once storage access is refused, and startNextAc does
     * nothing while it is null.
     */
    private String clickService = null;
    /**
     * Static hook to the live instance for reporting progress; onDestroy clears it only if it
     * still points here, so a newer instance's registration is kept.
     */
    public static ViewChange viewChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_image);
        context = this;
        viewChange = this;
        setStateBar();
        // When isStartFirst is false the user is sent to ActivityFirstStart instead. The return
        // skips initView and all listener setup, so this instance is never used.
        if (!MyApplication.getInstance().isStartFirst) {
            startActivity(new Intent(this, ActivityFirstStart.class));
            finish();
            return;
        }
        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        initView();
        changeSingleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A conversion is already running, so only a toast is shown and no second job can
                // be started.
                if (MyApplication.getInstance().isChangingImage) {
                    new UtilsToast(PdfImageActivity.this, null).showDiy(Toast.LENGTH_SHORT, Gravity.CENTER);
                    return;
                }
                clickService = "singleChange";
                getWritePermission();
            }
        });
        changeLongImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isChangingImage) {
                    new UtilsToast(PdfImageActivity.this, null).showDiy(Toast.LENGTH_SHORT, Gravity.CENTER);
                    return;
                }
                clickService = "longChange";
                getWritePermission();
            }
        });

        btn_change_pdf_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A job still running when the screen comes back to the front gets its progress panel
        // shown again, with the buttons disabled.
        if (MyApplication.getInstance().isChangingImage) showWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        if (viewChange == this) {
            viewChange = null;
        }
        super.onDestroy();
    }

    /**
     * Makes the status bar translucent and sizes the change_pdf_view spacer to the status-bar
     * height, so the layout starts below it.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View viewById = findViewById(R.id.change_pdf_view);
        ViewGroup.LayoutParams lp = viewById.getLayoutParams();
        lp.height = UtilsSystem.getStatusHeight(context);
        viewById.setLayoutParams(lp);
    }

    private void initView() {
        group_changing = findViewById(R.id.changing_dialog);
        group_after_change = findViewById(R.id.change_dialog);
        changeSingleImage = findViewById(R.id.change_pdf_single);
        changeLongImage = findViewById(R.id.change_pdf_long);
        cancel = findViewById(R.id.stop_making);
        bgChange = findViewById(R.id.back_making);
        tv_point = findViewById(R.id.pdf_page_point);
        pd_changing = findViewById(R.id.pb_changing);
        tv_result = findViewById(R.id.result);
        btn_change_pdf_back = findViewById(R.id.change_pdf_back_btn);
        loadingGroup = findViewById(R.id.group_loading);
        tv_fileName = findViewById(R.id.tv_pdf_fileName);
    }

    @Override
    public void updateView(int point, int allPages) {
        {
            pd_changing.setMax(allPages);
            pd_changing.setProgress(point);
            ppp = (float) point / (float) allPages * 100;
            tv_point.setText(Math.round(ppp) + "%");
        }
    }

    @Override
    public void updateNotification(String result, int finishCode, int startP, int endP, String fileName, Date sendDate) {
        this.finishCode = finishCode;
        this.startP = startP;
        this.endP = endP;
        this.fileName = fileName;
        this.sendDate = sendDate;
        if (isChangingShow) {
            group_changing.setVisibility(View.GONE);
            isChangingShow = false;
        }
        showFinishDialog(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    tv_point.setText("0%");
                    finishCode = data.getIntExtra("finishCode", 0);
                    fileName = data.getStringExtra("fileName");
                    String filePassword = data.getStringExtra("filePassword");
                    String filePath = data.getStringExtra("filePath");
                    endP = data.getIntExtra("endPage", 0);
                    pd_changing.setMax(endP);
                    switch (finishCode) {
                        case 0:
                            thirdCheck(fileName, filePassword, filePath);
                            break;
                        case 1:
                            startP = data.getIntExtra("startPage", 0);
                            thirdCheck(fileName, filePassword, filePath, startP, endP);
                            break;
                        case 10:
                            long_thirdCheck(fileName, filePassword, filePath);
                            break;
                        case 11:
                            startP = data.getIntExtra("startPage", 0);
                            long_thirdCheck(fileName, filePassword, filePath, startP, endP);
                            break;
                    }
                }
            }
        } else if (requestCode == 123) {
            // Continues to the picker only if all-files access was actually granted in settings;
            // otherwise nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                startNextAc();
            }
        }
    }

    /**
     * Shows the progress panel first, then delegates the whole-document single-image job to the
     * application object. The other three variants differ only in which MyApplication start method
     * they call.
     */
    private void thirdCheck(String fileName, String filePassword, String filePath) {
        showWaitingDialog();
        MyApplication.getInstance().startChangeAll(fileName, filePath, filePassword);
    }

    private void thirdCheck(String fileName, String filePassword, String filePath, int startPage, int endPage) {
        showWaitingDialog();
        MyApplication.getInstance().startChangeRange(fileName, filePath, filePassword, startPage, endPage);
    }

    private void long_thirdCheck(String fileName, String filePassword, String filePath) {
        showWaitingDialog();
        MyApplication.getInstance().long_startChangeAll(fileName, filePath, filePassword);
    }

    private void long_thirdCheck(String fileName, String filePassword, String filePath, int startPage, int endPage) {
        showWaitingDialog();
        MyApplication.getInstance().long_startChangeRange(fileName, filePath, filePassword, startPage, endPage);
    }

    /**
     * Disables the screen's buttons and reattaches both panel listeners on every call, replacing
     * earlier ones. The background button hides the panel only when UtilsSystem.getNotiOpen
     * reports notifications are on; otherwise it shows the notification-settings dialog. Cancel
     * calls stopChange and hides the panel.
     */
    private void showWaitingDialog() {
        setBtnEnable(false);
        isChangingShow = true;
        group_changing.setVisibility(View.VISIBLE);
        bgChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsSystem.getNotiOpen(context)) {
                    group_changing.setVisibility(View.GONE);
                    isChangingShow = false;
                    btn_change_pdf_back.setEnabled(true);
                    setBtnEnable(true);
                } else {
                    loadSettingDialog();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().stopChange();
                group_changing.setVisibility(View.GONE);
                isChangingShow = false;
            }
        });
    }

    /**
     * Treats the result as failed only when it equals the make_fail string resource, and any other
     * text as success. Each button on the chosen branch clears isFinishShow, hides the panel and
     * re-enables the screen's buttons before doing its own action.
     */
    private void showFinishDialog(String result) {
        setBtnEnable(false);
        isFinishShow = true;
        group_after_change.setVisibility(View.VISIBLE);
        RelativeLayout share = findViewById(R.id.change_state_share);
        TextView open = findViewById(R.id.change_state_open);
        // The stored fileName has no extension, so ".pdf" is added for display.
        tv_fileName.setText(fileName + ".pdf");
        if (result.equals(getString(R.string.make_fail))) {
            ImageView state = findViewById(R.id.iv_chang_state);
            state.setBackgroundResource(R.drawable.fail_conversion);
            Group group_fail_btns = findViewById(R.id.change_fail_btns);
            group_fail_btns.setVisibility(View.VISIBLE);
            tv_result.setText("文档转换失败，点击下方按钮联系客服");
            TextView tv_needHelp = findViewById(R.id.change_state_need_help);
            //没有需要的按钮
            share.setVisibility(View.GONE);
            open.setVisibility(View.GONE);


            tv_needHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFinishShow = false;
                    group_after_change.setVisibility(View.GONE);
                    group_fail_btns.setVisibility(View.GONE);
                    tv_needHelp.setVisibility(View.GONE);
                    setBtnEnable(true);
                    UtilKeFu utilKeFu = new UtilKeFu();
                    // Builds the customer-service link from the app's base URL, a jump path, a
                    // source tag and the server key. ACTION_VIEW then hands the link to whatever
                    // app handles it.
                    Uri uri = Uri.parse(utilKeFu.getKeFuLink(APPInfo.AppID.urlBase, "/Index/UserLogin/CustomJump", UtilKeFuParam.getKeFuParam("金舟扫描助手app", "android_pdf_change_image_fail"), BeanServerInfo.getInstance().getKey()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            TextView tv_close = findViewById(R.id.change_state_fail_cancel);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFinishShow = false;
                    group_after_change.setVisibility(View.GONE);
                    group_fail_btns.setVisibility(View.GONE);
                    tv_needHelp.setVisibility(View.GONE);
                    setBtnEnable(true);
                }
            });
        } else {
            ImageView state = findViewById(R.id.iv_chang_state);
            state.setBackgroundResource(R.drawable.successful_conversion);
            Group group_success_btns = findViewById(R.id.change_success_btns);
            group_success_btns.setVisibility(View.VISIBLE);
            tv_result.setText("转换成功  图片已存至相册");
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFinishShow = false;
                    group_after_change.setVisibility(View.GONE);
                    group_success_btns.setVisibility(View.GONE);
                    setBtnEnable(true);
                    loadShareDialog();
                    MyApplication.getInstance().isClickSth = true;
                }
            });
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFinishShow = false;
                    group_after_change.setVisibility(View.GONE);
                    group_success_btns.setVisibility(View.GONE);
                    setBtnEnable(true);
                    Intent intent = new Intent();
                    //通过Intent跳转至相册
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    MyApplication.getInstance().isClickSth = true;
                }
            });
            TextView textState = findViewById(R.id.change_state_success_close);
            textState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFinishShow = false;
                    group_after_change.setVisibility(View.GONE);
                    group_success_btns.setVisibility(View.GONE);
                    setBtnEnable(true);
                    MyApplication.getInstance().isClickSth = true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isChangingShow || isFinishShow) {
            return;
        }
        finish();
    }

    /**
     * Toggles both conversion entries and the back arrow together. The panels call it with false
     * while shown and with true when dismissed.
     */
    private void setBtnEnable(boolean isEnable) {
        changeSingleImage.setEnabled(isEnable);
        changeLongImage.setEnabled(isEnable);
        btn_change_pdf_back.setEnabled(isEnable);
    }

    /**
     * Rebuilds the expected output paths under DCIM/JZscan/ rather than reading them from the job.
     * For finishCode 0 with endP 3 the task lists name_stamp_1, _2 and _3 .jpeg. For finishCode 1
     * with startP 2 and endP 4 it lists _3, _4 and _5, since the index is 1 + startP. Only File
     * objects are created, and whether the files exist is not checked here.
     */
    private void loadShareDialog() {
        loadingGroup.setVisibility(View.VISIBLE);
        String saveFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/JZscan/";
        DemoDatabase db = DemoDatabase.getDatabase(context);
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        // The timestamp is formatted on the main thread before the task starts, so the background
        // code sees a fixed string.
        String receiveTime = format.format(sendDate);
        db.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Cleared first so entries from an earlier share are not sent again.
                saveFiles.clear();
                try {
                    if (finishCode == 0) {
                        for (int i = 0; i < endP; i++) {
                            String saveFilePNG = saveFilePath + fileName + "_" + receiveTime + "_" + (i + 1) + ".jpeg";
                            File file = new File(saveFilePNG);
                            saveFiles.add(file);
                        }
                    } else if (finishCode == 1) {
                        // Advances startP itself, so after this loop startP is endP + 1; it is
                        // zeroed in onMainThread anyway.
                        while (startP <= endP) {
                            String saveFile = saveFilePath + fileName + "_" + receiveTime + "_" + (1 + startP) + ".jpeg";
                            File file1 = new File(saveFile);
                            saveFiles.add(file1);
                            startP++;
                        }
                    }
                } catch (NullPointerException e) {
                    return false;
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                loadingGroup.setVisibility(View.GONE);
                if (result) {
                    // Codes 0 and 1 share the list of page images. The long-image codes 10 and 11
                    // share the single file name_stamp_long.jpeg.
                    if (finishCode == 0 || finishCode == 1) {
                        UtilBitmap.systemShareImage(context, saveFiles);
                    } else {
                        String savePNGFile = saveFilePath + fileName + "_" + receiveTime + "_long.jpeg";
                        try {
                            UtilBitmap.systemShareSingleImage(context, savePNGFile);
                        } catch (NullPointerException e) {
                            new UtilsToast(context, "发生了什么错误，请联系客服! ").show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
                        }
                    }
                } else {
                    new UtilsToast(context, "发生了什么错误，请联系客服! ").show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
                }
                // Job fields are reset after every share attempt, success or not, so a later share
                // needs fresh values from updateNotification.
                startP = 0;
                endP = 0;
                sendDate = null;
            }
        });
    }

    /**
     * Non-cancelable two-button dialog that opens the app's notification settings. The plain
     * "app_package" and "app_uid" extras serve Android releases that predate
     * Settings.EXTRA_APP_PACKAGE, which is also set for newer ones.
     */
    private void loadSettingDialog() {
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(this);
        utilTwoStyleDialog.create("通知栏权限被关闭，您可以在\n“系统设置”中开启", "取消", "去设置");
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        });
        utilTwoStyleDialog.show();
    }

    /**
     * The refuse_write flag records a past denial. With it set, the system prompt is skipped and
     * the settings dialog is shown instead. Without it, an explanation dialog is shown above the
     * system request, whose answer arrives in handleWritePermission.
     */
    private void getWritePermission() {
        if (!UtilsPermission.isGetPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (sharedPreferences.getBoolean("refuse_write", false)) {
                loadNoNextDialog();
                return;
            }
            loadFloatDialog();
            writeLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            getLastStep();
        }
    }

    /**
     * Closes the explanation dialog and stores refuse_write as the inverse of the answer, so a
     * later grant clears it. It then either continues to getLastStep or shows the settings dialog.
     */
    private void handleWritePermission(boolean isPermission) {
        if (writeDialog != null) {
            writeDialog.finish();
            writeDialog = null;
        }
        sharedPreferences.edit().putBoolean("refuse_write", !isPermission).apply();
        if (isPermission) {
            getLastStep();
        } else {
            loadNoNextDialog();
        }
    }

    /**
     * Below Android 11 the write permission is enough. From Android 11 on, all-files access is
     * also required. The refuse_all_file flag is set before the user answers, so it means the
     * settings page was already opened once; on later attempts an explanation dialog is shown
     * first.
     */
    private void getLastStep() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
            startNextAc();
        } else {
            if (sharedPreferences.getBoolean("refuse_all_file", false)) {
                loadAllHintDialog();
            } else {
                sharedPreferences.edit().putBoolean("refuse_all_file", true).apply();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                startActivityForResult(intent, 123);
                // 500 ms after opening the settings page, FloatDialogActivity is started on top of
                // it; the reply to request 123 still returns to onActivityResult.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PdfImageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(PdfImageActivity.this, FloatDialogActivity.class));
                            }
                        });
                    }
                }, 500);
            }
        }

    }


    /**
     * Finishes any earlier explanation dialog so two never stack. The field keeps the new one so
     * handleWritePermission can close it.
     */
    private void loadFloatDialog() {
        if (writeDialog != null) {
            writeDialog.finish();
        }
        writeDialog = new PermissionFloatDialog(this);
        writeDialog.create(R.drawable.write_logo, "用于读取本地文件信息以及保存文件到本地。", "存储权限");
        writeDialog.setCancelable(true);
        writeDialog.setCanceledOnTouchOutside(true);
        writeDialog.show();
    }

    /**
     * Drops the pending mode so a later return from settings cannot open the picker by itself. The
     * right button opens this app's details page in system settings.
     */
    private void loadNoNextDialog() {
        clickService = null;
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(this);
        utilTwoStyleDialog.create("存储空间权限被关闭，您可以在\n“系统设置”中开启", "拒绝", "去设置");
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });
        utilTwoStyleDialog.show();
    }

    /**
     * Cancelable explanation before reopening the all-files-access page, using request code 123 so
     * onActivityResult can continue to the picker.
     */
    private void loadAllHintDialog() {
        UtilOneStyleDialog utilOneStyleDialog = new UtilOneStyleDialog(this);
        utilOneStyleDialog.create("权限请求", "需要授权所有文件访问权限，以便我们能扫描全盘文件提供更好的服务。\n请您点击“去设置”进行开启", "去设置", new UtilOneStyleDialog.CenterOneClickListen() {
            @Override
            public void centerBtn() {
                utilOneStyleDialog.finish();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                startActivityForResult(intent, 123);
            }
        });
        utilOneStyleDialog.setCancelable(true);
        utilOneStyleDialog.setCanceledOnTouchOutside(true);
        utilOneStyleDialog.show();
    }

    /**
     * Package-private last step of the permission chain. It opens the picker for result code 0
     * with the chosen mode, then clears clickService so a repeated call cannot open a second
     * picker.
     */
    void startNextAc() {
        //启动下个页面
        if (clickService != null) {
            Intent intent = new Intent(context, PDFSearchActivity.class);
            intent.putExtra("ChangeService", clickService);
            startActivityForResult(intent, 0);
            clickService = null;
        }
    }
}
