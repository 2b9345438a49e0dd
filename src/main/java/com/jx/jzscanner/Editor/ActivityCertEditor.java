/*
 * Turns a folder's one or two certificate sides into a single page image. onCreate loads the
 * stored filter style and the folder's rows into ImageData, and initFilter builds displayFilters,
 * whose index is the filterType value. side() is the one render step: it decodes a side and
 * applies the chosen filter and the rotation. refreshDisplay uses it for the preview views, and
 * makePage uses it again when finishing. Cropping is done in ActivityCertCopy; openCopy records
 * cropIndex before leaving, and onNewIntent needs that value to know which rows to reload.
 * filterType, angle and isWaterMark are read by every render, so a change to them shows only after
 * the next refreshDisplay or makePage.
 */
package com.jx.jzscanner.Editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.jzscanner.Adapter.AdapterFilter;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFilter;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.Filter.BWFilter;
import com.jx.jzscanner.Editor.Filter.BrightFilter;
import com.jx.jzscanner.Editor.Filter.ColourFilter;
import com.jx.jzscanner.Editor.Filter.Filter;
import com.jx.jzscanner.Editor.Filter.GrayFilter;
import com.jx.jzscanner.Editor.Filter.ReShadowsFilter;
import com.jx.jzscanner.Editor.Filter.SharpenFilter;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsMakeWaterMark;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.databinding.ActivityCertEditorBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Editor of a certificate: its one or two sides are shown as they will stand on one page, can be
 * cropped (ActivityCertCopy), filtered, turned and watermarked, and finishing keeps the page as
 * the folder's only image.
 */
public class ActivityCertEditor extends AppCompatActivity implements View.OnClickListener {

    /**
     * The page is an A4 sheet at 150 dpi.
     */
    private static final int PAGE_WIDTH = 1240, PAGE_HEIGHT = 1754;
    private ActivityCertEditorBinding binding;
    private DemoDatabase demoDatabase;
    private final JobExecutor jobExecutor = JobExecutor.getInstance();
    private String folderName;
    /**
     * The folder's rows in the order findImageList returns them; index 0 is the upper side and
     * index 1 the lower side, and rows past the second are never drawn.
     */
    private final List<ImageBean> ImageData = new ArrayList<>();
    /**
     * Position in this list is the filterType value; position 1 holds a null filter, so it shows
     * the picture unfiltered.
     */
    private final List<DisplayFilter> displayFilters = new ArrayList<>();
    private AdapterFilter adapterFilter;
    /**
     * lastFilterType is saved when the filter panel opens so that closing the panel with the close
     * control can bring back the earlier choice.
     */
    private int filterType = 1, lastFilterType = 1;
    /**
     * Falls by 90 on each left turn and is never brought back into range; side() tests angle %
     * 360, so after four turns (-360) the sides are drawn unturned.
     */
    private int angle = 0;
    /**
     * In the editor this only shows or hides an overlay view; the mark is drawn into pixels only
     * by makePage.
     */
    private boolean isWaterMark = false;
    /**
     * The side sent to ActivityCertCopy, -1 for both.
     */
    private int cropIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsSystem.setTranslucentStatus(this);
        // The status bar is translucent, so this spacer is given the status bar height to keep the
        // title row below it.
        ViewGroup.LayoutParams layoutParams = binding.llCertEditorView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        binding.llCertEditorView.setLayoutParams(layoutParams);
        demoDatabase = DemoDatabase.getDatabase(this);
        folderName = getIntent().getStringExtra("FILE_EXCEL_KEY");
        // Read before initFilter fills displayFilters; side() checks the range, so a stored style
        // outside 0..6 just renders unfiltered.
        filterType = demoDatabase.scanSetDao().findFilterStyle();
        ImageData.addAll(demoDatabase.imageDao().findImageList(folderName));
        binding.tvCertEditorTitle.setText(folderName);
        // displayFilters must be filled before refreshDisplay below, or the first render could not
        // look up the stored filter.
        initFilter();
        binding.llCertEditorBack.setOnClickListener(this);
        binding.tvCertEditorFinish.setOnClickListener(this);
        binding.certEditorCopy.setOnClickListener(this);
        binding.certEditorFilter.setOnClickListener(this);
        binding.certEditorLeftRotate.setOnClickListener(this);
        binding.certEditorWalterMark.setOnClickListener(this);
        binding.btnCertFilterYes.setOnClickListener(this);
        binding.llCertFilterClose.setOnClickListener(this);
        binding.ivCertEditorDisplay0.setOnClickListener(this);
        binding.ivCertEditorDisplay1.setOnClickListener(this);
        binding.ivCertEditorDisplay2.setOnClickListener(this);
        refreshDisplay();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the launch intent so that later getIntent calls see this result.
        setIntent(intent);
        ArrayList<String> names = null;
        if (intent.getBooleanExtra("scan_crop", false)) {
            cropIndex = intent.getIntExtra("cert_crop_index", -1);
            names = intent.getStringArrayListExtra("IMAGE_NAME");
        } else if (intent.getBooleanExtra("retakeCallBack", false)) {
            // After a retake the sides sent to cropping come back under their new names.
            names = intent.getStringArrayListExtra("retake_crop_newName");
        }
        if (names != null) {
            // A single crop goes back to its own slot; otherwise the names fill slots 0, 1, … in
            // order and extra names are skipped. For example, cropIndex 1 with names ["b"]
            // replaces only ImageData[1]. On the retake path cropIndex keeps the value from the
            // last openCopy.
            if (cropIndex >= 0 && cropIndex < ImageData.size() && names.size() == 1) {
                ImageData.set(cropIndex, demoDatabase.imageDao().findImageSingle(folderName, names.get(0)));
            } else {
                for (int i = 0; i < names.size() && i < ImageData.size(); i++) {
                    ImageData.set(i, demoDatabase.imageDao().findImageSingle(folderName, names.get(i)));
                }
            }
            // Nothing is redrawn when neither extra brought back a name list.
            refreshDisplay();
        }
    }

    /**
     * Starts from the edited bytes when a crop exists, else from the original, then applies the
     * filter and then the rotation. Both sides get the same filter and angle.
     */
    private Bitmap side(int index) {
        ImageBean imageBean = ImageData.get(index);
        Bitmap bitmap = UtilBitmap.getBitmapFromByte(imageBean.getEdited() != null ? imageBean.getEdited() : imageBean.getOri());
        // Position 1 and any position out of range both give a null filter, so the picture is left
        // as decoded.
        Filter filter = filterType >= 0 && filterType < displayFilters.size() ? displayFilters.get(filterType).getFilter() : null;
        if (filter != null) {
            bitmap = filter.process(bitmap);
        }
        if (angle % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle);
            // A 90 or 270 degree turn swaps width and height, which changes the box each side is
            // later fitted into in makePage.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Renders the sides in run() and sets the views only in onMainThread(); the views are not
     * updated until that callback runs.
     */
    private void refreshDisplay() {
        jobExecutor.execute(new JobExecutor.Task<List<Bitmap>>() {
            @Override
            public List<Bitmap> run() {
                List<Bitmap> sides = new ArrayList<>();
                // Caps the preview at two sides even when the folder holds more rows.
                for (int i = 0; i < ImageData.size() && i < 2; i++) {
                    sides.add(side(i));
                }
                return sides;
            }

            @Override
            public void onMainThread(List<Bitmap> sides) {
                // One side fills the page view; two sides stand one above the other.
                if (sides.size() == 1) {
                    binding.ivCertEditorDisplay0.setVisibility(View.VISIBLE);
                    binding.ivCertEditorDisplay1.setVisibility(View.GONE);
                    binding.ivCertEditorDisplay2.setVisibility(View.GONE);
                    binding.ivCertEditorDisplay0.setImageBitmap(sides.get(0));
                } else if (sides.size() == 2) {
                    binding.ivCertEditorDisplay0.setVisibility(View.GONE);
                    binding.ivCertEditorDisplay1.setVisibility(View.VISIBLE);
                    binding.ivCertEditorDisplay2.setVisibility(View.VISIBLE);
                    binding.ivCertEditorDisplay1.setImageBitmap(sides.get(0));
                    binding.ivCertEditorDisplay2.setImageBitmap(sides.get(1));
                }
                // Applied again on every refresh so the overlay matches isWaterMark after a
                // re-render.
                binding.ivDisplayWaterMark.setVisibility(isWaterMark ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The sides on a white page: one side centred, two sides centred in the upper and lower half.
     */
    private Bitmap makePage() {
        Bitmap paper = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        new Canvas(paper).drawColor(Color.WHITE);
        Bitmap page;
        if (ImageData.size() == 1) {
            // A single side is fitted into a box of 992 × 1403 (4/5 of 1240 and of 1754, with
            // integer division) and centred. For example, a result 992 wide lands at x = (1240 -
            // 992) / 2 = 124.
            Bitmap one = UtilBitmap.zoomBitmap(side(0), PAGE_WIDTH * 4 / 5, PAGE_HEIGHT * 4 / 5);
            page = UtilBitmap.mergeWithSinglePic(paper, one, (PAGE_WIDTH - one.getWidth()) / 2, (PAGE_HEIGHT - one.getHeight()) / 2);
        } else {
            // Each of the two sides gets a box of 744 × 701 (3/5 of the width, 2/5 of the height).
            // This branch also runs for more than two rows, but it still draws only the first two.
            Bitmap one = UtilBitmap.zoomBitmap(side(0), PAGE_WIDTH * 3 / 5, PAGE_HEIGHT * 2 / 5);
            Bitmap two = UtilBitmap.zoomBitmap(side(1), PAGE_WIDTH * 3 / 5, PAGE_HEIGHT * 2 / 5);
            // Each side is centred in its own half, and each half is 877 high. A side 701 high
            // gives y = (877 - 701) / 2 = 88 on top and 877 + 88 = 965 below.
            page = UtilBitmap.mergeWithTwoPic(paper,
                    one, (PAGE_WIDTH - one.getWidth()) / 2, (PAGE_HEIGHT / 2 - one.getHeight()) / 2,
                    two, (PAGE_WIDTH - two.getWidth()) / 2, PAGE_HEIGHT / 2 + (PAGE_HEIGHT / 2 - two.getHeight()) / 2);
        }
        if (isWaterMark) {
            // The mark is generated at full page size, so it covers the whole sheet rather than
            // just the sides.
            Bitmap water = UtilBitmap.DrawableToBitmap(UtilsMakeWaterMark.getWaterMark(this, "仅供办理业务使用",
                    Color.GRAY, 60f, 80, PAGE_WIDTH, PAGE_HEIGHT));
            // The mark is drawn onto a mutable ARGB_8888 copy of the page, not onto the page that
            // was merged.
            page = UtilBitmap.viewWaterMark(page.copy(Bitmap.Config.ARGB_8888, true), water);
        }
        return page;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_cert_editor_back) {
            finish();
        } else if (id == R.id.tv_cert_editor_finish) {
            finishEditor();
        } else if (id == R.id.cert_editor_copy) {
            openCopy(-1);
        } else if (id == R.id.iv_cert_editor_display1) {
            openCopy(0);
        } else if (id == R.id.iv_cert_editor_display2) {
            openCopy(1);
        } else if (id == R.id.iv_cert_editor_display0) {
            openCopy(0);
        } else if (id == R.id.cert_editor_filter) {
            // The choice is saved before the panel opens so the close control can restore it. The
            // confirm button keeps whatever filter onFilterClick has already applied.
            lastFilterType = filterType;
            adapterFilter.setSelected(filterType);
            adapterFilter.notifyDataSetChanged();
            binding.certEditorBottom.setVisibility(View.GONE);
            binding.llCertFilterRoot.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_cert_filter_yes) {
            closeFilter();
        } else if (id == R.id.ll_cert_filter_close) {
            // The restored filter has to be re-rendered, because picking a filter in the panel
            // already redrew the preview.
            filterType = lastFilterType;
            refreshDisplay();
            closeFilter();
        } else if (id == R.id.cert_editor_left_rotate) {
            angle -= 90;
            refreshDisplay();
        } else if (id == R.id.cert_editor_walter_mark) {
            isWaterMark = !isWaterMark;
            // No re-render is needed here, since the mark stays an overlay until makePage.
            binding.ivDisplayWaterMark.setVisibility(isWaterMark ? View.VISIBLE : View.GONE);
        }
    }

    private void closeFilter() {
        binding.llCertFilterRoot.setVisibility(View.GONE);
        binding.certEditorBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Crops one side (index) or, with -1, every side.
     */
    private void openCopy(int index) {
        // An index of -1 passes this check and means every side; with no rows, nothing is opened.
        if (ImageData.isEmpty() || index >= ImageData.size()) return;
        // Kept so that onNewIntent can tell a single-side crop from a crop of all sides when the
        // result comes back.
        cropIndex = index;
        ArrayList<String> names = new ArrayList<>();
        if (index == -1) {
            for (ImageBean imageBean : ImageData) {
                names.add(imageBean.getName());
            }
        } else {
            names.add(ImageData.get(index).getName());
        }
        Intent intent = new Intent(this, ActivityCertCopy.class);
        intent.putExtra("FILE_EXCEL_KEY", folderName);
        intent.putStringArrayListExtra("IMAGE_NAME", names);
        intent.putExtra("cert_crop_index", index);
        startActivity(intent);
    }

    private void initFilter() {
        // Each preview is the 55 dp default icon run through its filter; for the null "original"
        // entry the icon is used unchanged.
        int width = UtilsSystem.dp2px(this, 55.0F);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.default_filter);
        icon = Bitmap.createScaledBitmap(icon, width, width, false);
        // Same filters in the same order as the other editors, so the filter style setting means
        // the same filter here.
        Filter[] filters = {new ReShadowsFilter(), null, new BrightFilter(), new SharpenFilter(),
                new GrayFilter(), new BWFilter(), new ColourFilter()};
        String[] names = {"去阴影", "原图", "增亮", "增强锐化", "灰度", "黑白", "彩色"};
        for (int i = 0; i < filters.length; i++) {
            DisplayFilter displayFilter = new DisplayFilter();
            displayFilter.setImage(filters[i] == null ? icon : filters[i].process(icon));
            displayFilter.setFilterName(names[i]);
            displayFilter.setFilter(filters[i]);
            displayFilters.add(displayFilter);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcCertFilter.setLayoutManager(linearLayoutManager);
        adapterFilter = new AdapterFilter(displayFilters, false);
        adapterFilter.setType(false);
        binding.rcCertFilter.setAdapter(adapterFilter);
        adapterFilter.setFilterCallback(new AdapterFilter.FilterCallback() {
            @Override
            public void onFilterClick(int position) {
                // The chosen position becomes filterType directly and the preview is re-rendered
                // at once. It is stored permanently only when the page is finished.
                filterType = position;
                adapterFilter.notifyDataSetChanged();
                refreshDisplay();
            }

            @Override
            public void onAdjustClick() {
            }
        });
    }

    /**
     * The page replaces the sides: the folder keeps one image holding them all.
     */
    private void finishEditor() {
        // With no rows there is nothing to compose, so the editor just closes.
        if (ImageData.isEmpty()) {
            finish();
            return;
        }
        // Disabled so a second tap cannot start another job and add a second page row.
        binding.tvCertEditorFinish.setEnabled(false);
        jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                Bitmap page = makePage();
                byte[] bytes = UtilBitmap.getByteFromBitmap(page);
                ImageBean imageBean = new ImageBean();
                imageBean.setFileName(folderName);
                // The name is "jx" plus the time to the second, for example jx20240101_093000.
                imageBean.setName("jx" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                // The composed page is stored both as the original and as the edited image, so
                // later edits start from the whole page.
                imageBean.setOri(bytes);
                imageBean.setEdited(bytes);
                imageBean.setFilterStyle(filterType);
                imageBean.setWidthPixel(page.getWidth());
                imageBean.setHeightPixel(page.getHeight());
                // Every side row is deleted before the page row is added, which leaves the page as
                // the folder's only image.
                for (ImageBean sideBean : ImageData) {
                    demoDatabase.imageDao().deleteImage(folderName, sideBean.getName());
                }
                demoDatabase.imageDao().addImage(imageBean);
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // The folder's time is updated only after the job finishes; then the detail screen
                // opens with EDIT_FINISH.
                demoDatabase.fileDao().updateTime(folderName, new Date());
                Intent intent = new Intent(ActivityCertEditor.this, ActivityDetail.class);
                intent.putExtra("FILE_EXCEL_KEY", folderName);
                intent.putExtra("EDIT_FINISH", true);
                startActivity(intent);
                finish();
            }
        });
    }
}
