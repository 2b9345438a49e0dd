/*
 * Lists the PDF files recorded in the local database, fills that table by walking external storage
 * when it is empty or when the user asks for a rescan, and filters the list by the search text. A
 * file picked from the list or from the system picker is checked for encryption, unlocked with a
 * password if needed, counted for pages, and narrowed to all pages or a range. The activity then
 * finishes with a result Intent holding name, path, password, zero-based start and end pages and a
 * finishCode that depends on the "ChangeService" extra. display_pdfList is shared by the adapter,
 * the scan callbacks and the search watcher, and is replaced or prepended to. Each dialog field is
 * reused while it exists and set back to null on dismissal, so the next show builds a new one.
 */
package com.jx.jzscanner.PdfChange;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.jx.common.findfiles.FileBase;
import com.jx.common.findfiles.FindFiles;
import com.jx.common.findfiles.ICallBack;
import com.jx.jzscanner.Adapter.AdapterPDFSearch;
import com.jx.jzscanner.Bean.LocalPDFBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilTwoStyleDialog;
import com.jx.jzscanner.Utils.UtilsMakePDF;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面统一扫描
 * */
public class PDFSearchActivity extends AppCompatActivity {

    /*文件遍历*/
    private List<LocalPDFBean> display_pdfList=new ArrayList<>();
    //当前扫描路径
    private String ScanPath=Environment.getExternalStorageDirectory()+"";

    /*控件*/
    private EditText et_search;
    private RecyclerView rv_PDF_files;
    private ImageView pdf_file_default_view;
    private TextView btn_scan_local;
    private ImageView iv_pdf_search_back;
    private AdapterPDFSearch adapterPDFSearch;
    /**
     * Set in BindActivity, which onCreate runs before any method that queries it.
     */
    private DemoDatabase demoDatabase;
    private View bg_search_pdf_files;

    //密码对话框
    private AlertDialog pdfDecryptDialog=null;
    /**
     * Set to null by its own dismiss listener, so every fresh opening rebuilds the dialog and
     * resets isAllPage.
     */
    private AlertDialog pdfPageSelectDialog=null;
    /**
     * Shared by both scan paths. The cancel button and the end of a scan each dismiss it and set
     * it to null, so either may find it already null.
     */
    private AlertDialog scanLoading=null;
    //密码解析方法 私有变量
    private boolean isPswVisible=false;

    //返回预览onActivityResult回调判定
    private static final int OPEN_FILE_MANAGER_REQUEST_CODE = 1;
    //转换类型
    private String changeType=null;

    //是否全部页面
    private boolean isAllPage=true;

    //是否数据操作过(用在了本地文件检查)
    private boolean isDBUpdate=false;

    //转PDF判断参数
    private static final int PSW_ERROR=-1;
    /**
     * Both error codes are negative so they can never match a real page count returned through
     * GetPdfPageCount, which lets nextHandle tell errors from counts in a single switch.
     */
    private static final int FILE_ERROR=-2;
    /**
     * Negative start index used as a flag meaning "the whole document". A 1-based page number can
     * never be negative, so makeLongPic and showSureDialog can test for it without a separate
     * boolean.
     */
    private static final int allPageStartIndex =-3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_search);
        getFromFlag();
        // Must run before setOnclick, initRecycleView, FinLocalPDFFileInit and etHandle, because
        // those use the views and demoDatabase it assigns.
        BindActivity();
        setOnclick();
        setStateBar();
        initRecycleView();
        FinLocalPDFFileInit();
        etHandle();
    }

    private void getFromFlag(){
        Intent intent=getIntent();
        // Stays null when the launching Intent lacks the extra. nextChangeAllPage and
        // nextChangeRangePage then do nothing after the page dialog closes.
        changeType=intent.getStringExtra("ChangeService");
    }
    private void setStateBar(){
        UtilsSystem.setTranslucentStatus(this);
        // The spacer view is given the status bar's height, so the content below it starts under
        // the status bar once the bar is made translucent.
        View pdf_view=findViewById(R.id.ll_pdf_search_view);
        ViewGroup.LayoutParams lp=pdf_view.getLayoutParams();
        lp.height=UtilsSystem.getStatusHeight(this);
        pdf_view.setLayoutParams(lp);
    }
/*扫描本地文件方法(非手动) 始*/
    private void FinLocalPDFFileInit(){
        // Shows the loading dialog, then reads the cached rows. Storage is scanned only when the
        // table holds no rows, so a populated table is shown without touching the file system.
        try{
            FileBase fFiles = new FindFiles();
            ScanLoading(fFiles);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    display_pdfList=demoDatabase.localPDFFileDao().findAllBYASC();
                    // On an empty table, scanLocalFileAuto adds each hit to display_pdfList and to
                    // the database as it is found. Returning false tells onMainThread to re-read
                    // the table.
                    if(display_pdfList.size()==0){
                        scanLocalFileAuto(fFiles);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onMainThread(Boolean result) {
                    // The user may already have closed the dialog with its cancel button, which
                    // leaves the field null.
                    if(scanLoading!=null){
                        scanLoading.dismiss();
                        scanLoading=null;
                    }
                    if(result){
                        adapterPDFSearch.upDateListData(display_pdfList);
                    }else {
                        // Re-reading replaces the newest-first order built by the scan callbacks
                        // with the sorted order from findAllBYASC.
                        display_pdfList=demoDatabase.localPDFFileDao().findAllBYASC();
                        if(display_pdfList.size()!=0){
                            adapterPDFSearch.upDateListData(display_pdfList);
                        }
                    }
                    if(display_pdfList.size()==0){
                        display_default_view();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
/*扫描本地文件方法(非手动) 末*/

/*扫描本地文件方法(手动搜索) 始*/
    private void FinLocalPDFFile(){
        try{
            // When the scan changes nothing and ends within 500 ms, run() sleeps a further 500 ms
            // so the loading dialog stays visible. For example, a scan that takes 120 ms leaves
            // the dialog up for about 620 ms.
            final long startTime=System.currentTimeMillis();
            FileBase fFiles = new FindFiles();
            ScanLoading(fFiles);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    // scanLocalFileManual returns true only when a row was added or deleted. Only
                    // then is the list re-read; otherwise display_pdfList is kept as it is.
                    if(scanLocalFileManual(fFiles)){
                        display_pdfList=demoDatabase.localPDFFileDao().findAllBYASC();
                        return true;
                    }else {
                        if(System.currentTimeMillis()-startTime<=500){
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                        }
                    }
                    return false;
                }
                @Override
                public void onMainThread(Boolean isUpdate) {
                    if(isUpdate){
                        adapterPDFSearch.upDateListData(display_pdfList);
                    }
                    // Unlike the startup path, this path also switches back to the list view,
                    // since the default view may be showing from an earlier empty result.
                    if(display_pdfList.size()==0){
                        display_default_view();
                    }else {
                        display_data_view();
                    }
                    if(scanLoading!=null){
                        scanLoading.dismiss();
                        scanLoading=null;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void display_default_view(){
        pdf_file_default_view.setVisibility(View.VISIBLE);
        rv_PDF_files.setVisibility(View.GONE);
    }
    private void display_data_view(){
        pdf_file_default_view.setVisibility(View.GONE);
        rv_PDF_files.setVisibility(View.VISIBLE);
    }
/*扫描本地文件方法(手动搜索) 末*/

    private void scanLocalFileAuto(FileBase fFiles){
        //设置参数始
        fFiles.setCallBackTarget(file -> !file.getName().substring(0, 1).equals(".") && file.getName().endsWith(".pdf"));
        //设置找到文件的回调(线程中)
        fFiles.setCallBackFile(new ICallBack.ICallBackFile() {
            @Override
            public void isSuccess(File file) {
                try{
                    // Builds the bean, which opens the file once through isPDFEncrypted to set its
                    // encryption flag.
                    LocalPDFBean localPDFBean=FileFormatLocalPDFBean(file);
                    // Newest hits go to the top. The list is changed and the adapter is refreshed
                    // on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            display_pdfList.add(0, localPDFBean);
                            adapterPDFSearch.upDateListData(display_pdfList);
                        }
                    });
                    // Rows are stored with no duplicate check, because this path only runs when
                    // the table was empty. The 500 ms sleep after each hit adds half a second per
                    // PDF found, so ten files lengthen the scan by about five seconds.
                    demoDatabase.localPDFFileDao().addLocalPDFBean(localPDFBean);
                    Thread.sleep(500);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Walks from ScanPath with the filter set above. A name passes only when its first
        // character is not "." and it ends in lowercase ".pdf", so "notes.pdf" passes while
        // ".cache.pdf" and "SCAN.PDF" do not.
        fFiles.scanTarget(new File(ScanPath));
    }

    private boolean scanLocalFileManual(FileBase fFiles){
        // Kept in a field so both the found-file callback and dataLocalIsDelete can set it.
        // Resetting it here stops an earlier scan's result from carrying over.
        isDBUpdate=false;
        // Collects every matching file seen, whether new or already stored, so that
        // dataLocalIsDelete can find stored rows whose files are gone.
        List<LocalPDFBean> local_PDFList=new ArrayList<>();
        //设置参数始
        fFiles.setCallBackTarget(file -> !file.getName().substring(0, 1).equals(".") && file.getName().endsWith(".pdf"));
        //设置找到文件的回调
        fFiles.setCallBackFile(new ICallBack.ICallBackFile() {
            @Override
            public void isSuccess(File file) {
                try{
                    LocalPDFBean localPDFBean=FileFormatLocalPDFBean(file);
                    local_PDFList.add(localPDFBean);
                    // Only paths missing from the table are prepended to the list and stored.
                    // Known files are gathered in local_PDFList but not shown again.
                    if(dataLocalIsAdd(file.getAbsolutePath())){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                display_pdfList.add(0, localPDFBean);
                                adapterPDFSearch.upDateListData(display_pdfList);
                            }
                        });
                        demoDatabase.localPDFFileDao().addLocalPDFBean(localPDFBean);
                        isDBUpdate=true;
                        Thread.sleep(400);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //设置参数末
        fFiles.scanTarget(new File(ScanPath));
        // After a cancelled scan local_PDFList holds only part of the files, so the deletion pass
        // is skipped. Otherwise rows for files the scan never reached would be removed.
        if(!fFiles.getBreak()){
            dataLocalIsDelete(local_PDFList);
        }
        local_PDFList.clear();
        return isDBUpdate;
    }

    //扫描过程中是否新添加一个文件
    private boolean dataLocalIsAdd(String path){
        // Returns true only for a non-empty path that matches no stored row exactly. Each call
        // reads the whole table, so n hits against m rows cost n full reads and up to n·m
        // comparisons.
        if(!TextUtils.isEmpty(path)){
            List<LocalPDFBean> tempList=demoDatabase.localPDFFileDao().findAll();
            for(int i=0;i<tempList.size();i++){
                if(path.equals(tempList.get(i).getFilePath())){
                    return false;
                }
            }
            return true;
        }
      return false;
    }

    /**
     * For each stored row, looks for the same path in the fresh scan list. A match refreshes the
     * row's encryption flag from the fresh bean; no match deletes the row and sets isDBUpdate.
     * Example: stored {A,B}, scan found {A,C}: A's flag is updated and B is deleted, while C was
     * already added by the scan callback.
     */
    private void dataLocalIsDelete(List<LocalPDFBean> new_local_PDFList){
        boolean is;
        List<LocalPDFBean> tempList=demoDatabase.localPDFFileDao().findAll();
        //遍历库,定位新表本地不存在的就删除(遍历次数count*count)
        for(int i=0;i<tempList.size();i++){
            is=true;
            for(int j=0;j<new_local_PDFList.size();j++){   //库数据循环匹配
                String path=tempList.get(i).getFilePath();
                //数据库文件，存在于本地，修改是否加密控制
                if(path.equals(new_local_PDFList.get(j).getFilePath())){
                    String pdfPath=tempList.get(i).getFilePath();
                    demoDatabase.localPDFFileDao().updateISEncrypt(pdfPath, new_local_PDFList.get(j).isEncrypt());
                    is=false;//查找到则存在，不删除
                    break;
                }
            }
            if(is){
                demoDatabase.localPDFFileDao().deleteLocalPDFBean(tempList.get(i));
                isDBUpdate=true;
            }
        }
    }

/*扫描本地文件方法(手动搜索) 末*/

    private void setOnclick(){
        btn_scan_local.setOnClickListener(v -> {
            // Clearing the text fires the search watcher, which reloads the full list before the
            // rescan starts.
            et_search.setText("");
            FinLocalPDFFile();
        });
        iv_pdf_search_back.setOnClickListener(v -> {
            finish();
        });
        bg_search_pdf_files.setOnClickListener(v -> {
            //清空搜索内容
            et_search.setText("");
            // Clears the filter first, so a file added from the picker lands in the full list and
            // not in a filtered one.
            openFolderManager();
        });
    }

    private void openFolderManager() {
        try {
            // GET_CONTENT with the openable category and the PDF MIME type asks for a readable PDF
            // stream. The choice returns to onActivityResult under OPEN_FILE_MANAGER_REQUEST_CODE,
            // and a toast is shown when no app can handle the request.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "select pdf"), OPEN_FILE_MANAGER_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            new UtilsToast(PDFSearchActivity.this,"请先下载文件管理器哦亲").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
        }
    }

    // 系统预览界面回调 (-1:选定文件 0:返回 other：文件损坏)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode == OPEN_FILE_MANAGER_REQUEST_CODE){
            try {
                if(resultCode == RESULT_OK && data!=null){
                    // getRealPath may return the path of a private copy when the provider gives no
                    // file-system path.
                    File file=new File(getRealPath(data));
                    // A file already stored is not added twice, but it still goes on to startMake.
                    // The view switch on an empty list hides the default picture before the first
                    // row appears.
                    if(dataLocalIsAdd(file.getAbsolutePath())){
                        LocalPDFBean localPDFBean=FileFormatLocalPDFBean(file);
                        if(display_pdfList.size()==0){
                            display_data_view();
                        }
                        display_pdfList.add(0,localPDFBean);
                        adapterPDFSearch.upDateListData(display_pdfList);
                        demoDatabase.localPDFFileDao().addLocalPDFBean(localPDFBean);
                    }
                    startMake(file.getName(),file.getAbsolutePath());
                }else if(resultCode == RESULT_CANCELED){
                    // Cancelling the picker replaces this activity with a new instance that keeps
                    // the conversion type and the caller's result target.
                    Intent home=new Intent(this,PDFSearchActivity.class);
                    home.putExtra("ChangeService",changeType);
                    home.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(home);
                    finish();
                }else {
                    // Any result other than OK or CANCELED ends with a toast; so does OK arriving
                    // with null data.
                    new UtilsToast(PDFSearchActivity.this,"文件损坏").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void startMake(String fileName,String filePath){
        int totaoPage;
        UtilsMakePDF utilsMakePDF=new UtilsMakePDF();
        // Same decision as a list click, except that -1 only shows a toast, because a picked file
        // has no list row to remove.
        int isEncrypt=utilsMakePDF.isPDFEncrypted(filePath);
        switch (isEncrypt){
            case -1://拒绝访问文件 停止转换
                new UtilsToast(PDFSearchActivity.this,"本地文件损坏").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                break;
            case 0: //加密检测 不需要密码，进一步检测页数、转换情况、文件流写入错误
                totaoPage=GetPdfPageCount(utilsMakePDF,null,filePath);
                nextHandle(totaoPage,null,fileName,filePath,null);
                break;
            case 1: //加密检测 需要密码
                showPdfDecryptDialog(utilsMakePDF,fileName,filePath);
                break;
            default:
                break;
        }
    }

    private String getRealPath(Intent data) throws IOException {
        Uri uri = data.getData();
        // Reads the file-system path from the DATA column of the first row the content resolver
        // returns for the picked URI. A document provider gives none: its file is then copied
        // into this app's files, under the name the provider shows.
        String[] proj = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        String path = null;
        // The last URI segment is the fallback name, used when the provider gives no DISPLAY_NAME.
        String name = uri.getLastPathSegment();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider did not include the DATA column, and
                // path then stays null.
                path = index < 0 ? null : cursor.getString(index);
                index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) name = cursor.getString(index);
            }
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        if (path == null) {
            // Taking getName() of the display name keeps only its last segment, so the copy always
            // lands directly in the app's files directory. A copy with the same name is
            // overwritten, since FileOutputStream truncates.
            File copy = new File(getFilesDir(), new File(name).getName());
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream. Both streams are
                // closed by try-with-resources even if a read or write throws.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
            path = copy.getAbsolutePath();
        }
        return path;
    }

    //将file转换为LocalPDF
    private LocalPDFBean FileFormatLocalPDFBean(File file){
        LocalPDFBean localPDFBean=new LocalPDFBean();
        String fileName=file.getName();
        String filePath=file.getAbsolutePath();
        UtilsMakePDF utilsMakePDF=new UtilsMakePDF();
        // Only a result of 1 marks the file encrypted; both -1 and 0 are stored as not encrypted.
        localPDFBean.setEncrypt(utilsMakePDF.isPDFEncrypted(filePath)==1);
        localPDFBean.setFilePath(filePath);
        // Strips the extension for display. lastIndexOf is case-sensitive, so the case-insensitive
        // check catches upper-case endings: "Report.PDF" gives "Report" and "a.pdf" gives "a". A
        // name with neither form is kept whole.
        int extIndex=fileName.lastIndexOf(".pdf");
        if(extIndex<0&&fileName.regionMatches(true,fileName.length()-4,".pdf",0,4)){
            extIndex=fileName.length()-4;
        }
        localPDFBean.setFileName(extIndex<0?fileName:fileName.substring(0,extIndex));
        // The folder label is the second-to-last path segment:
        // "/storage/emulated/0/Download/a.pdf" gives ".../Download". A path with fewer than two
        // segments is shown whole.
        String[] strTemp=filePath.split("/");
        if(strTemp.length>=2){
            localPDFBean.setLastDir(".../"+strTemp[strTemp.length-2]);
        }else {
            localPDFBean.setLastDir(filePath);
        }
        return localPDFBean;
    }

    private void initRecycleView(){
        LinearLayoutManager ms=new LinearLayoutManager(this);
        ms.setOrientation(RecyclerView.VERTICAL);
        rv_PDF_files.setLayoutManager(ms);
        rv_PDF_files.setHasFixedSize(true);
        // The adapter gets the list as it is at this moment. Later replacements of display_pdfList
        // reach it only through upDateListData, which every path that replaces or prepends to the
        // list calls.
        adapterPDFSearch=new AdapterPDFSearch(this,display_pdfList);
        adapterPDFSearch.setItemClickListen(new AdapterPDFSearch.ItemClickListen() {
            @Override
            public void itemClick(int position) {
                int totalPage;
                // position indexes display_pdfList directly, so the field and the adapter's data
                // must stay in step.
                String filePath=display_pdfList.get(position).getFilePath();
                String fileName=display_pdfList.get(position).getFileName();

                UtilsMakePDF utilsMakePDF=new UtilsMakePDF();
                int isEncrypt=utilsMakePDF.isPDFEncrypted(filePath);
                switch (isEncrypt){
                    case -1://拒绝访问文件
                        // Here -1 means the stored file can no longer be opened, so its row is
                        // removed from both the table and the list.
                        removeSourceFile(position);
                        new UtilsToast(PDFSearchActivity.this,"本地源文件不存在或被重命名").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                        break;
                    case 0: //加密检测 不需要密码，进一步检测页数、转换情况、文件流写入错误
                        totalPage=GetPdfPageCount(utilsMakePDF,null,filePath);
                        nextHandle(totalPage,null,fileName,filePath,null);
                        break;
                    case 1: //加密检测 需要密码
                        showPdfDecryptDialog(utilsMakePDF,fileName,filePath);
                        break;
                    default:
                        break;
                }
            }
        });
        rv_PDF_files.setAdapter(adapterPDFSearch);
        // Starts on the list view even while it is empty. FinLocalPDFFileInit switches to the
        // default picture once it finds no rows.
        display_data_view();
    }

    private void removeSourceFile(int position){
        // Out-of-range positions are ignored. When the last row goes, the default picture replaces
        // the empty list.
        if(position>=0&&position<display_pdfList.size()){
            demoDatabase.localPDFFileDao().deleteLocalPDFBean(display_pdfList.get(position));
            display_pdfList.remove(position);
            adapterPDFSearch.notifyDataSetChanged();
            if(display_pdfList.size()==0){
                display_default_view();
            }
        }
    }

    private void nextHandle(int totalPage,String pswPDF,String fileName,String filePath,onPDFDecryptErrorListen onPDFDecryptErrorListen){
        // FILE_ERROR shows a toast and closes any password dialog. PSW_ERROR leaves the password
        // dialog open and calls the listener, which is null on the unencrypted paths, so nothing
        // else happens there. Any other value, including 0, closes the password dialog and opens
        // page selection.
        switch (totalPage){
            case FILE_ERROR://文件异常(被删除，未找到，无法读取流,OOM)
                new UtilsToast(PDFSearchActivity.this,"文件读取异常").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                if(pdfDecryptDialog!=null){
                    pdfDecryptDialog.dismiss();
                    pdfDecryptDialog=null;
                }
                break;
            case PSW_ERROR://密码错误 暂停转换
                if(onPDFDecryptErrorListen!=null){
                    onPDFDecryptErrorListen.error();
                }
                break;
            default://读取到页数,继续转换
                if(pdfDecryptDialog!=null){
                    pdfDecryptDialog.dismiss();
                    pdfDecryptDialog=null;
                }
                showPdfPageSelectDialog(totalPage,pswPDF,fileName,filePath);
                break;
        }
    }
    private int GetPdfPageCount(UtilsMakePDF utilsMakePDF,String password,String filePath){
        int tPage;
        try {
            // A null password is passed for unencrypted files. Security and bad-password
            // exceptions become PSW_ERROR; IO, null-pointer and out-of-memory failures become
            // FILE_ERROR.
            tPage=utilsMakePDF.getPdfPageCount(filePath,password);
        } catch (SecurityException | BadPasswordException e) {   // 密码错误
            tPage=PSW_ERROR;
        } catch (IOException| NullPointerException | OutOfMemoryError e) {   // IO异常
            tPage=FILE_ERROR;
        }
        return tPage;
    }

    private void ScanLoading(FileBase fFiles){
        if(scanLoading==null){
            // The dialog object is reused while it exists, but a fresh layout is inflated on each
            // call, so the cancel listener always refers to the current fFiles.
            scanLoading=new AlertDialog.Builder(PDFSearchActivity.this).create();
        }
        View view=getLayoutInflater().inflate(R.layout.dialog_pdf_search_loading_layout,null);
        scanLoading.setView(view);
        scanLoading.show();
        Window window=scanLoading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int width=getResources().getDisplayMetrics().widthPixels;
        lp.x=0;
        lp.y=0;
        // The width is the screen width divided by 1.28: a 1080 px screen gives 843 px (843.75
        // truncated).
        lp.width=(int) (width/1.28);
        window.setAttributes(lp);

        Button btn_scan_cancel=view.findViewById(R.id.dl_btn_scan_cancel);
        btn_scan_cancel.setOnClickListener(v -> {
            // Sets the break flag on this scan's FindFiles instance. scanLocalFileManual reads it
            // through getBreak and then skips its deletion pass.
            fFiles.setBreak();
            scanLoading.dismiss();
            scanLoading=null;
        });

        // Back and outside touches are blocked, so the cancel button is the only way to close the
        // dialog while a scan runs, and it always sets the break flag.
        scanLoading.setCancelable(false);
    }

    private void showPdfDecryptDialog(UtilsMakePDF utilsMakePDF,String fileName,String filePath){
        if(pdfDecryptDialog==null){
            pdfDecryptDialog=new AlertDialog.Builder(PDFSearchActivity.this).create();
        }
        View view= getLayoutInflater().inflate(R.layout.dialog_pdf_decrypt,null);
        pdfDecryptDialog.setView(view);
        pdfDecryptDialog.show();
        Window window=pdfDecryptDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int width=getResources().getDisplayMetrics().widthPixels;
        lp.x=0;
        lp.y=0;
        lp.width=(int) (width/1.28);
        window.setAttributes(lp);
/*创建对话框内容 开始*/
        EditText etContent=view.findViewById(R.id.dl_et_content);
        ImageView hideDisplayIcon=view.findViewById(R.id.iv_view_hide_display);
        TextView tv_pdf_decrypt_error=view.findViewById(R.id.tv_pdf_decrypt_error);
        Button btnNo=view.findViewById(R.id.dl_btn_pdf_no);
        btnNo.setText("取消");
        Button btnYes=view.findViewById(R.id.dl_btn_pdf_yes);
        btnYes.setText("确定");
        etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Each call inflates a new, masked field, so the visibility flag is reset to match it.
        isPswVisible=false;
        hideDisplayIcon.setOnClickListener(v -> setPSWVisibleChange(etContent,hideDisplayIcon));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The wrong-password label is hidden again as soon as the user edits the text.
                if(tv_pdf_decrypt_error.getVisibility()==View.VISIBLE){
                    tv_pdf_decrypt_error.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
/*创建对话框内容 末*/
        btnNo.setOnClickListener(view1 -> {
            pdfDecryptDialog.dismiss();
            pdfDecryptDialog=null;
        });
        btnYes.setOnClickListener(view1 -> {
            int totalPage;
            String pswPDF=etContent.getText().toString();
            // An empty password is rejected before any PDF access. A wrong one reaches the
            // listener, which selects the whole entry for retyping and shows the label. A correct
            // one makes nextHandle close this dialog and open page selection.
            if(TextUtils.isEmpty(pswPDF)){
                new UtilsToast(PDFSearchActivity.this,"密码不能为空").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
            }else {
                //加密
                totalPage=GetPdfPageCount(utilsMakePDF,pswPDF,filePath);
                nextHandle(totalPage,pswPDF,fileName,filePath,new onPDFDecryptErrorListen() {
                    @Override
                    public void error() {
                        etContent.setSelectAllOnFocus(true);
                        etContent.selectAll();
                        tv_pdf_decrypt_error.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // Only the cancel button closes the dialog, and it also sets the field to null.
        pdfDecryptDialog.setCancelable(false);
    }

    private void setPSWVisibleChange(EditText dl_et_content,ImageView iv_view_hide_display){
        // Flips between plain and masked text and swaps the icon: it is 14.5×11.5 dp while the
        // password is shown and 14.5×8.5 dp while masked. The cursor is then moved to the end of
        // the text.
        if(!isPswVisible){
            isPswVisible=true;
            ViewGroup.LayoutParams layoutParams=iv_view_hide_display.getLayoutParams();
            layoutParams.width=UtilsSystem.dp2px(PDFSearchActivity.this,14.5f);
            layoutParams.height=UtilsSystem.dp2px(PDFSearchActivity.this,11.5f);
            iv_view_hide_display.setLayoutParams(layoutParams);
            iv_view_hide_display.setImageResource(R.drawable.pdf_decrypt_invisible);
            dl_et_content.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            isPswVisible=false;
            ViewGroup.LayoutParams layoutParams=iv_view_hide_display.getLayoutParams();
            layoutParams.width=UtilsSystem.dp2px(PDFSearchActivity.this,14.5f);
            layoutParams.height=UtilsSystem.dp2px(PDFSearchActivity.this,8.5f);
            iv_view_hide_display.setLayoutParams(layoutParams);
            iv_view_hide_display.setImageResource(R.drawable.pdf_decrypt_visible);
            dl_et_content.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        int endPosition=dl_et_content.getText().toString().length();
        dl_et_content.setSelection(endPosition);
    }

    private void showPdfPageSelectDialog(int totalPage,String pswPDF,String fileName,String filePath){
        if(pdfPageSelectDialog==null){
            // isAllPage is reset only when a new dialog is built. Because dismissal sets the field
            // to null, each fresh opening starts on "all pages".
            isAllPage=true;
            pdfPageSelectDialog=new AlertDialog.Builder(PDFSearchActivity.this).create();
        }
        View view= getLayoutInflater().inflate(R.layout.dialog_pdf_page_select,null);
        pdfPageSelectDialog.setView(view);
        pdfPageSelectDialog.show();
        Window window=pdfPageSelectDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        int width=getResources().getDisplayMetrics().widthPixels;
        lp.x=0;
        lp.y=0;
        lp.width=width;
        window.setAttributes(lp);
/*创建对话框内容 开始*/
        TextView tvPageSelectYes=view.findViewById(R.id.dl_pdf_page_select_yes);
        RadioButton rbAll=view.findViewById(R.id.rb_pdf_select_all_icon);
        RadioButton rbRange=view.findViewById(R.id.rb_pdf_select_range_icon);
        EditText et_start=view.findViewById(R.id.et_pdf_page_start);
        EditText et_end=view.findViewById(R.id.et_pdf_page_end);
/*创建对话框内容 末*/

        /*监听内容begin*/
        pdfPageSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                pdfPageSelectDialog.dismiss();
                pdfPageSelectDialog=null;
            }
        });

        // "All pages" closes the dialog and goes straight on. A range needs both fields filled,
        // parseable and start ≤ end; otherwise a toast keeps the dialog open. For example, with 10
        // pages, 3–5 calls nextChangeRangePage(3,5).
        tvPageSelectYes.setOnClickListener(v -> {
            int start,end;
            if(isAllPage){
                pdfPageSelectDialog.dismiss();
                nextChangeAllPage(totalPage,pswPDF,fileName,filePath);
            }else {
                if(!TextUtils.isEmpty(et_start.getText())&&!TextUtils.isEmpty(et_end.getText())){
                    try {
                        start=Integer.parseInt(et_start.getText().toString());
                        end=Integer.parseInt(et_end.getText().toString());
                        if(start<=end){
                            pdfPageSelectDialog.dismiss();
                            // A one-page document is handled as a full conversion even when a
                            // range was confirmed.
                            if(totalPage==1){
                                nextChangeAllPage(totalPage,pswPDF,fileName,filePath);
                            }else {
                                nextChangeRangePage(start,end,pswPDF,fileName,filePath);
                            }
                        }else {
                            new UtilsToast(PDFSearchActivity.this,"页码左边值要小于或等于右边值").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                        }
                    }catch (Exception e){
                        new UtilsToast(PDFSearchActivity.this,"请输入正常的页码值").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                    }
                }else {
                    new UtilsToast(PDFSearchActivity.this,"页码选择不能为空").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                }
            }
        });

        // The two radio buttons are cleared by hand, so each click unchecks the other. "All"
        // disables and empties the fields, while "range" enables them and presets 1 to totalPage.
        rbAll.setOnClickListener(v -> {
            isAllPage=true;
            rbRange.setChecked(false);
            et_start.setEnabled(false);
            et_end.setEnabled(false);
            et_start.setText("");
            et_end.setText("");
        });
        rbRange.setOnClickListener(v -> {
            rbAll.setChecked(false);
            isAllPage=false;
            et_start.setEnabled(true);
            et_end.setEnabled(true);
            et_start.setText("1");
            et_end.setText(String.valueOf(totalPage));
        });
         /*监听内容end*/

        /*输入修改内容index范围begin*/
        et_start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content=s.toString();
                if(!TextUtils.isEmpty(content)){
                    // Keeps the start field within 1..totalPage: with 8 pages, "12" becomes "8"
                    // and "0" becomes "1". setText fires this watcher again, but the value is then
                    // in range and is left alone.
                    int tData=Integer.parseInt(content);
                if(tData<1){
                    et_start.setText("1");
                }else if(tData>totalPage){
                    et_start.setText(String.valueOf(totalPage));
                }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content=s.toString();
                if(!TextUtils.isEmpty(content)){
                    // Applies the same 1..totalPage clamp to the end field. The fields are not
                    // checked against each other here; start ≤ end is tested on confirm.
                    int tData=Integer.parseInt(content);
                    if(tData<1){
                        et_end.setText("1");
                    }else if(tData>totalPage){
                        et_end.setText(String.valueOf(totalPage));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*输入修改内容index范围end*/
    }
    private void nextChangeAllPage(int totalPage,String pswPDF,String fileName,String filePath){
        // A null or unknown changeType makes this do nothing, and the page dialog has already been
        // dismissed by then.
        if(changeType!=null){
            if(changeType.equals("singleChange")){//单个转换
                Intent intent=new Intent();
                intent.putExtra("finishCode",0);
                intent.putExtra("fileName",fileName);
                intent.putExtra("filePath",filePath);
                intent.putExtra("filePassword",pswPDF);
                intent.putExtra("startPage",0);
                // Pages are sent zero-based and inclusive, so a 12-page file yields 0..11 with
                // finishCode 0.
                intent.putExtra("endPage",totalPage-1);
                setResult(RESULT_OK,intent);
                finish();
            }else if(changeType.equals("longChange")){//长图转换
                UtilsMakePDF utilsMakePDF=new UtilsMakePDF();
                if(totalPage==1){
                    makeLongPic(allPageStartIndex,totalPage,pswPDF,fileName,filePath);
                }else {
                    // countLongSize gives how many pages can go into one long image. With enough
                    // room every page is used; with partial room showSureDialog asks the user; a
                    // result of 0 or less shows a toast and the activity stays open.
                    int canMakePageSize=utilsMakePDF.countLongSize(PDFSearchActivity.this,filePath,pswPDF);//计算可制作长图数量
                    if(canMakePageSize>0){
                        if(canMakePageSize>=totalPage){
                            makeLongPic(allPageStartIndex,totalPage,pswPDF,fileName,filePath);
                        }else {//询问是否继续
                            showSureDialog(allPageStartIndex,canMakePageSize,pswPDF,fileName,filePath);
                        }
                    }else{
                        new UtilsToast(PDFSearchActivity.this,"内存不足，转换失败").show(Toast.LENGTH_SHORT, Gravity.CENTER,false);
                    }
                }
            }
        }
    }

    private void makeLongPic(int startIndex,int endIndex,String pswPDF,String fileName,String filePath){
        // The flag value means the whole document and gives finishCode 10 with pages
        // 0..endIndex-1, where endIndex is the page total. Otherwise 1-based bounds are made
        // zero-based with finishCode 11: 3..5 becomes 2..4.
        if(startIndex==allPageStartIndex){
            Intent intent=new Intent();
            intent.putExtra("finishCode",10);
            intent.putExtra("startPage",0);
            intent.putExtra("endPage",(endIndex-1));
            intent.putExtra("fileName",fileName);
            intent.putExtra("filePath",filePath);
            intent.putExtra("filePassword",pswPDF);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            Intent intent=new Intent();
            intent.putExtra("finishCode",11);
            intent.putExtra("startPage",(startIndex-1));
            intent.putExtra("endPage",(endIndex-1));
            intent.putExtra("fileName",fileName);
            intent.putExtra("filePath",filePath);
            intent.putExtra("filePassword",pswPDF);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    private void nextChangeRangePage(int start,int end,String pswPDF,String fileName,String filePath){
        if(changeType!=null){
            if(changeType.equals("singleChange")){//单个
                Intent intent=new Intent();
                intent.putExtra("finishCode",1);
                intent.putExtra("fileName",fileName);
                intent.putExtra("filePath",filePath);
                intent.putExtra("filePassword",pswPDF);
                // A range conversion sends finishCode 1 with zero-based inclusive bounds; pages
                // 3–5 are sent as 2..4.
                intent.putExtra("startPage",(start-1));
                intent.putExtra("endPage",(end-1));
                setResult(RESULT_OK,intent);
                finish();
            }else if(changeType.equals("longChange")){//长图
                // Inclusive page count, so 3..5 gives 3. A single page skips the size check.
                int num=(end-start+1);
                UtilsMakePDF utilsMakePDF=new UtilsMakePDF();
                if(num==1){
                    makeLongPic(start,end,pswPDF,fileName,filePath);
                }else {
                    int canMakePageSize = utilsMakePDF.countLongSize(PDFSearchActivity.this, filePath, pswPDF);
                    if (canMakePageSize > 0) {
                        if (canMakePageSize >= num) {
                            makeLongPic(start,end,pswPDF,fileName,filePath);
                        } else {//询问是否继续
                            showSureDialog(start,canMakePageSize,pswPDF,fileName,filePath);
                        }
                    } else {
                        new UtilsToast(PDFSearchActivity.this, "内存不足，转换失败").show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
                    }
                }
            }
        }
    }

    private void showSureDialog(int startIndex,int canMakePageSize, String pswPDF, String fileName, String filePath){
        UtilTwoStyleDialog utilTwoStyleDialog=new UtilTwoStyleDialog(PDFSearchActivity.this);
        // Cancel only closes the prompt and leaves this activity open. Continue always finishes
        // with finishCode 11 and a range cut to canMakePageSize pages.
        utilTwoStyleDialog.create("只能制作前"+canMakePageSize+"张， 是否继续？","取消","继续");
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                Intent intent=new Intent();
                intent.putExtra("finishCode",11);
                if(startIndex==allPageStartIndex){
                    intent.putExtra("startPage",0);
                    intent.putExtra("endPage",(canMakePageSize-1));
                }else {
                    intent.putExtra("startPage", (startIndex - 1));
                    // The end page is the zero-based start plus canMakePageSize-1: start page 4
                    // with room for 3 gives 3..5, meaning pages 4–6.
                    intent.putExtra("endPage", ((canMakePageSize - 1) + (startIndex - 1)));
                }
                intent.putExtra("fileName",fileName);
                intent.putExtra("filePath",filePath);
                intent.putExtra("filePassword",pswPDF);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        utilTwoStyleDialog.show();
    }

    private void etHandle(){
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change queries the database again, including ones set from code: empty
                // text loads the full sorted list, and anything else calls searchLocalPDFFile. The
                // list field is replaced, then the view is chosen and the adapter refreshed.
                String data = charSequence.toString();
                if (TextUtils.isEmpty(data)) {
                    display_pdfList = demoDatabase.localPDFFileDao().findAllBYASC();
                }else {
                    display_pdfList = demoDatabase.localPDFFileDao().searchLocalPDFFile(data);
                }
                if(display_pdfList.size()==0){
                    display_default_view();
                }else {
                    display_data_view();
                }
                adapterPDFSearch.upDateListData(display_pdfList);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /*绑定*/
    private void BindActivity(){
        // getDatabase is called with this activity as its context.
        demoDatabase = DemoDatabase.getDatabase(this);
        et_search=findViewById(R.id.et_search);
        rv_PDF_files=findViewById(R.id.rv_PDF_files);
        pdf_file_default_view=findViewById(R.id.pdf_file_default_view);
        btn_scan_local=findViewById(R.id.btn_scan_local);
        iv_pdf_search_back=findViewById(R.id.iv_pdf_search_back);
        bg_search_pdf_files=findViewById(R.id.bg_search_pdf_files);
    }

    /**
     * Called by nextHandle on a wrong password. Only the password dialog passes one; the
     * unencrypted paths pass null.
     */
    interface onPDFDecryptErrorListen {
        void error();
    }
}
