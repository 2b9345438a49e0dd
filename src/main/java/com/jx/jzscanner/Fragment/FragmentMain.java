/*
 * Home screen of the app. It inflates the main layout and wires three entry buttons: document
 * scan, certificate scan and PDF to images. Each button opens its activity only after
 * UtilsPermission grants the shared permission list. Below them it lists recent files read from
 * DemoDatabase. scanData queries the database on demoDatabase.jobExecutor and then, on the main
 * thread, replaces fileBeans, refreshes the adapter and swaps between the list and the empty
 * image. A row delete updates the database and rescans, and rescanData lets other classes trigger
 * the same reload.
 */
package com.jx.jzscanner.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.Adapter.AdapterCurrentFile;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.PdfChange.PdfImageActivity;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityCertScan;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.UI.SlideRecyclerView;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsPermission;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends Fragment {
    private static final String TAG = "FragmentMain";
    private View rootView;
    /**
     * Set by the constructor and again by onAttach, so a fragment recreated through the
     * no-argument constructor still has a context before onCreateView runs.
     */
    private Context context;
    private AdapterCurrentFile recentlyAdapter;
    private SlideRecyclerView recentlyRecycler;
    private ImageView iv_current_no_file;
    private LinearLayout ll_file_scan, ll_cert_scan;
    private RelativeLayout rl_main_pdf_change;
    private ProgressBar pb_waitingScan;

    private DemoDatabase demoDatabase;
    /**
     * Backing list of the adapter, which receives this same object; adapter positions index into
     * it, and it is only replaced on the main thread.
     */
    private List<DisplayFile> fileBeans = new ArrayList<>();
    /**
     * Permission list read by all three click handlers at tap time, so filling it after the
     * listeners are set is enough.
     */
    private List<String> permission = new ArrayList<>();

    public FragmentMain(Context context) {
        this.context = context;
    }

    public FragmentMain() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_main, container, false);
        setRootView();
        // Must run before onClick and initData, which both dereference the view fields it assigns.
        initId();
        onClick();
        initData();

        initPermission();
        return rootView;
    }

    private void initPermission() {
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_PHONE_STATE);
    }

    private void setRootView() {
        // Sizes the ll_main_view spacer to the status bar height so the content starts below it;
        // the cast throws ClassCastException unless the view's parent gives RelativeLayout params.
        View view = rootView.findViewById(R.id.ll_main_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
    }

    private void onClick() {
        ll_file_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilsPermission.PermissionCallBack o = new UtilsPermission.PermissionCallBack() {
                    @Override
                    public void success() {
                        startActivity(new Intent(context, ActivityFileScan.class));
                    }
                };
                // The scan activity is started only from the callback's success method, so a
                // refused permission leaves the user on this screen.
                UtilsPermission.applyFgPermission(getActivity(), permission, o);

            }
        });
        ll_cert_scan.setOnClickListener(view -> {

            // Same permission-then-start pattern as above, written as a lambda, which works
            // because PermissionCallBack has a single method here.
            UtilsPermission.PermissionCallBack back = () -> {
                startActivity(new Intent(context, ActivityCertScan.class));
            };
            UtilsPermission.applyFgPermission(getActivity(), permission, back);

        });
        // PDF to images lists the PDFs on the device, so it asks for the same permissions.
        rl_main_pdf_change.setOnClickListener(view -> UtilsPermission.applyFgPermission(getActivity(), permission,
                () -> startActivity(new Intent(context, PdfImageActivity.class))));
    }

    private void initId() {
        ll_file_scan = rootView.findViewById(R.id.ll_file_scan);
        ll_cert_scan = rootView.findViewById(R.id.ll_cert_scan);
        rl_main_pdf_change = rootView.findViewById(R.id.rl_main_pdf_change);
        pb_waitingScan = rootView.findViewById(R.id.waiting_pb);
        recentlyRecycler = rootView.findViewById(R.id.swipe_recycler);
        iv_current_no_file = rootView.findViewById(R.id.iv_current_no_file);
    }

    private void initData() {
        recentlyRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The returned database supplies both the DAOs and the jobExecutor that runs the delete
        // update and the scan off the main thread.
        demoDatabase = DemoDatabase.getDatabase(context);
        recentlyAdapter = new AdapterCurrentFile(context);
        recentlyAdapter.setDeleteOnClickListener(new AdapterCurrentFile.ItemOnClickListener() {
            @Override
            public void deleteClick(int position) {
                // The entry is read before removal because the background task still needs its
                // file name after the list slot is gone.
                DisplayFile displayFile = fileBeans.get(position);
                fileBeans.remove(position);
                // The row disappears at once; the database change and the full rescan in
                // onMainThread follow, so the list ends up matching whatever the database then
                // holds.
                recentlyAdapter.notifyItemRemoved(position);
                demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // The file row is kept and only its state is updated through updateState,
                        // with true, by file name.
                        demoDatabase.fileDao().updateState(displayFile.getFileName(), true);
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean result) {
                        scanData();
                    }
                });
            }

            @Override
            public void itemClick(int position) {
                String fileName = fileBeans.get(position).getFileName();
                Intent intent = new Intent(context, ActivityDetail.class);
                intent.putExtra("FILE_EXCEL_KEY", fileName);
                ((ActivityMain) getActivity()).activityResultLauncher.launch(intent);
            }
        });
        recentlyRecycler.setAdapter(recentlyAdapter);
        scanData();
    }

    private void scanData() {
        // The list is made INVISIBLE rather than GONE so it keeps its layout space while the
        // spinner shows.
        pb_waitingScan.setVisibility(View.VISIBLE);
        recentlyRecycler.setVisibility(View.INVISIBLE);
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            // Results are collected in the task's own list on the worker thread and copied into
            // fileBeans only in onMainThread, so the adapter's list is never changed off the main
            // thread.
            private final List<DisplayFile> scanned = new ArrayList<>();

            @Override
            public Boolean run() {
                scanned.clear();
                // Row order comes from the DAO query and is kept as is in the displayed list.
                List<FileBean> fileList = demoDatabase.fileDao().findCurrentFileDESC();
                int fileSize = fileList.size();
                Log.d(TAG, "run: fileList size = " + fileSize);
                for (int i = 0; i < fileSize; i++) {
                    DisplayFile bean = new DisplayFile();
                    FileBean fileBean = fileList.get(i);
                    // Files flagged by isClearHistory are skipped, so they stay in the database
                    // but never appear here.
                    if (!fileBean.isClearHistory()) {
                        bean.setFileName(fileBean.getFileName());

                        ImageBean image = new ImageBean();
                        image = demoDatabase.imageDao().findFirstImage(fileBean.getFileName());
                        // The thumbnail uses the edited bytes when present and falls back to the
                        // original; for a page with no edit, getEdited is null and getOri is
                        // decoded.
                        bean.setBitmap(image.getEdited() == null ? UtilBitmap.getBitmapFromByte(image.getOri()) : UtilBitmap.getBitmapFromByte(image.getEdited()));

                        List<ImageBean> images = demoDatabase.imageDao().findImageList(fileBean.getFileName());
                        // The page count is the number of images stored under the file name; for
                        // example, three ImageBean rows give fileNum 3.
                        bean.setFileNum(images.size());
                        bean.setCreateDate(fileBean.getCreate());
                        scanned.add(bean);
                    }
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                fileBeans.clear();
                fileBeans.addAll(scanned);
                Log.d(TAG, "onMainThread: 扫描完成 " + fileBeans.size());
                // The adapter is handed the fileBeans object itself, which is why deleteClick can
                // remove from it directly.
                recentlyAdapter.setBeanFileList(fileBeans);
                recentlyAdapter.notifyDataSetChanged();
                pb_waitingScan.setVisibility(View.GONE);
                // With zero files the list is hidden and iv_current_no_file shown; otherwise the
                // reverse.
                if (fileBeans.size() == 0) {
                    recentlyRecycler.setVisibility(View.GONE);
                    iv_current_no_file.setVisibility(View.VISIBLE);
                } else {
                    recentlyRecycler.setVisibility(View.VISIBLE);
                    iv_current_no_file.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Public entry that reruns the same database scan and UI update as the initial load.
     */
    public void rescanData() {
        scanData();
    }

}
