/*
 * Edits every picture of a scanned folder in a ViewPager. Three lists run side by side: ImageData
 * holds the database rows, baseBitmaps the decoded starting pictures, and displayEditorImgs each
 * page's view and its filter, brightness, contrast and angle. They share indexes, and
 * displayEditorImgs has one extra trailing entry, the page that takes more pictures. renderPage is
 * the single render step that combines a base bitmap with its page's settings; refreshPages
 * re-renders every page and refreshPage one page, both through JobExecutor. Crop and retake
 * results return through onNewIntent and update the lists in place. finishEditor renders each page
 * again and writes it with its order back to the database before opening ActivityDetail.
 */
package com.jx.jzscanner.Editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.Adapter.AdapterFilter;
import com.jx.jzscanner.Adapter.AdapterScanEditor;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayEditorImg;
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
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.databinding.ActivityScanEditorBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Editor of a scanned folder: one page per image and a last page that takes more pictures. Pages
 * are cropped in ActivityScanCopy, filtered, adjusted, rotated, retaken or deleted here, and
 * finishing writes the result back to the folder.
 */
public class ActivityScanEditor extends AppCompatActivity implements View.OnClickListener, AdapterScanEditor.EditorHandle {

    private ActivityScanEditorBinding binding;
    private DemoDatabase demoDatabase;
    private final JobExecutor jobExecutor = JobExecutor.getInstance();
    /**
     * Normally FILE_EXCEL_KEY, but replaced by retake_newFolderName when pages are being added for
     * a detail folder.
     */
    private String folderName = null;
    /**
     * "detail" when the pages were taken for a folder of ActivityDetail; finishing hands them back
     * to it instead of keeping them as a folder of their own.
     */
    private String retake_type = null;
    /**
     * Index i here, in baseBitmaps and in displayEditorImgs always refers to the same page;
     * addPage and delete change all three together.
     */
    private final List<ImageBean> ImageData = new ArrayList<>();
    //每页裁切后未加滤镜的图片
    private final List<Bitmap> baseBitmaps = new ArrayList<>();
    /**
     * Always one entry longer than ImageData; the last entry is the retake page, which has no row
     * and no base bitmap.
     */
    private final ArrayList<DisplayEditorImg> displayEditorImgs = new ArrayList<>();
    private AdapterScanEditor adapterScanEditor;
    /**
     * The pager position; it equals ImageData.size() while the retake page is shown, which is why
     * the tools compare it with that size.
     */
    private int currentPosition = 0;
    private final List<DisplayFilter> displayFilters = new ArrayList<>();
    private AdapterFilter adapterFilter;
    private int defaultFilter = 1;
    private AlertDialog dialogLoading;
    //打开调节时的亮度和对比度，取消时恢复
    private int adjustBright = 50, adjustContrast = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = binding.llScanEditorView.getLayoutParams();
        // The status bar is translucent, so this spacer takes the status bar height to keep the
        // top bar clear of it.
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        binding.llScanEditorView.setLayoutParams(layoutParams);
        demoDatabase = DemoDatabase.getDatabase(this);
        // New pages start with the filter chosen in the scan settings.
        defaultFilter = demoDatabase.scanSetDao().findFilterStyle();
        Intent intent = getIntent();
        folderName = intent.getStringExtra("FILE_EXCEL_KEY");
        if (intent.getBooleanExtra("detail_add_images", false)) {
            retake_type = intent.getStringExtra("retake_type");
            folderName = intent.getStringExtra("retake_newFolderName");
        }
        // The filters must exist before pages render, and initViewPage must add the retake entry
        // before addPage runs, so that pages are inserted in front of it.
        initFilterData();
        initViewPage();
        initOnClick();
        for (ImageBean imageBean : demoDatabase.imageDao().findImageList(folderName)) {
            // Inserting at ImageData.size() puts each page just before the retake entry. For
            // example, [p0, p1, retake] becomes [p0, p1, p2, retake].
            addPage(ImageData.size(), imageBean);
        }
        adapterScanEditor.notifyDataSetChanged();
        // notifyDataSetChanged above lets the pager show the new entries; refreshPages then fills
        // their images.
        refreshPages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("scan_crop", false)) {
            // ActivityScanCopy wrote new crops of every page; the edits made here stay.
            for (int i = 0; i < ImageData.size(); i++) {
                // Each row is read again by its current name and its base is decoded again; the
                // page's settings in displayEditorImgs are left unchanged.
                ImageData.set(i, demoDatabase.imageDao().findImageSingle(folderName, ImageData.get(i).getName()));
                baseBitmaps.set(i, pageBase(ImageData.get(i)));
            }
        } else if (intent.getBooleanExtra("retake_single_back", false)) {
            // The retaken picture replaced the row of the current page under a new name.
            String newImgName = intent.getStringExtra("new_img_name");
            ImageBean imageBean = demoDatabase.imageDao().findImageSingle(folderName, newImgName);
            // A result that arrives while the retake page is current, or with no matching row, is
            // ignored.
            if (imageBean != null && currentPosition < ImageData.size()) {
                ImageData.set(currentPosition, imageBean);
                baseBitmaps.set(currentPosition, pageBase(imageBean));
                // The retaken picture starts over from cleared settings with the default filter,
                // rather than keeping the old page's edits.
                displayEditorImgs.get(currentPosition).resetData();
                displayEditorImgs.get(currentPosition).setFilerType(defaultFilter);
            }
        } else if (intent.getBooleanExtra("retake_multi_back", false)) {
            ArrayList<String> names = intent.getStringArrayListExtra("retake_new_images");
            if (names != null) {
                for (String name : names) {
                    // The new pictures go after the existing pages, in front of the retake entry;
                    // addPage skips names with no row, so the lists stay aligned.
                    addPage(ImageData.size(), demoDatabase.imageDao().findImageSingle(folderName, name));
                }
                // Jumps to the last picture page, which is the last new picture when all names
                // were found.
                currentPosition = ImageData.size() - 1;
                adapterScanEditor.notifyDataSetChanged();
            }
        }
        refreshPages();
    }

    private void initViewPage() {
        // The last entry is the page that takes more pictures.
        DisplayEditorImg retakePage = new DisplayEditorImg();
        retakePage.setImage(new ImageView(this));
        displayEditorImgs.add(retakePage);
        adapterScanEditor = new AdapterScanEditor(displayEditorImgs, this);
        adapterScanEditor.setEditorHandleBack(this);
        binding.vpEditorImage.setAdapter(adapterScanEditor);
        binding.vpEditorImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The counter and arrows follow swipes as well as arrow taps.
                updateCount();
            }
        });
    }

    private void addPage(int index, ImageBean imageBean) {
        // Returning before any list is touched keeps the three lists the same length.
        if (imageBean == null) return;
        DisplayEditorImg displayEditorImg = new DisplayEditorImg();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        displayEditorImg.setImage(imageView);
        displayEditorImg.setFilerType(defaultFilter);
        ImageData.add(index, imageBean);
        baseBitmaps.add(index, pageBase(imageBean));
        displayEditorImgs.add(index, displayEditorImg);
    }

    /**
     * A page's starting picture is its crop, or the picture itself when it was never cropped.
     */
    private Bitmap pageBase(ImageBean imageBean) {
        if (imageBean.getEdited() != null) {
            return UtilBitmap.getBitmapFromByte(imageBean.getEdited());
        }
        return UtilBitmap.getBitmapFromByte(imageBean.getOri());
    }

    /**
     * The page as it will be saved: filter, then brightness and contrast, then rotation.
     */
    private Bitmap renderPage(int position) {
        return renderPage(displayEditorImgs.get(position), baseBitmaps.get(position));
    }

    private Bitmap renderPage(DisplayEditorImg editorImg, Bitmap bitmap) {
        int filterType = editorImg.getFilerType();
        // A filter style out of range, or the null "original" entry, leaves the bitmap as it is.
        if (filterType >= 0 && filterType < displayFilters.size() && displayFilters.get(filterType).getFilter() != null) {
            bitmap = displayFilters.get(filterType).getFilter().process(bitmap);
        }
        if (editorImg.getBright() != 50 || editorImg.getContrast() != 50) {
            // Contrast 0..100 scales the channels by 0.5..1.5 around grey; brightness 0..100 moves
            // them by -100..+100.
            float scale = 0.5f + editorImg.getContrast() / 100f;
            // At contrast 50 the scale is 1.0, so only the brightness term is left; brightness 75
            // adds (75 - 50) × 2 = 50 to every channel. At contrast 100 the scale is 1.5 and the
            // offset is -64 plus the brightness term, so a channel value of 200 becomes 236.
            // Results are clamped to 0..255, and alpha is passed through.
            float offset = 128 * (1 - scale) + (editorImg.getBright() - 50) * 2;
            ColorMatrix cm = new ColorMatrix(new float[]{
                    scale, 0, 0, 0, offset,
                    0, scale, 0, 0, offset,
                    0, 0, scale, 0, offset,
                    0, 0, 0, 1, 0});
            // The adjusted picture is drawn into a new bitmap, so the input, which may be the
            // stored base, is not changed.
            Bitmap adjusted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            new Canvas(adjusted).drawBitmap(bitmap, 0f, 0f, paint);
            bitmap = adjusted;
        }
        // Rotation comes last, so the adjustment works on the unturned picture.
        return rotate(bitmap, editorImg.getAngle_rotate());
    }

    private Bitmap rotate(Bitmap bitmap, int angle) {
        // With no net turn the same bitmap object is returned. A 90 or 270 degree turn swaps width
        // and height.
        if (angle % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void refreshPages() {
        // The lists are copied on the calling thread, without the retake entry, so a delete or
        // addPage during the job cannot shift the indexes being rendered.
        final List<DisplayEditorImg> editorImgs = new ArrayList<>(displayEditorImgs.subList(0, ImageData.size()));
        final List<Bitmap> bases = new ArrayList<>(baseBitmaps);
        jobExecutor.execute(new JobExecutor.Task<List<Bitmap>>() {
            @Override
            public List<Bitmap> run() {
                List<Bitmap> pages = new ArrayList<>();
                for (int i = 0; i < editorImgs.size(); i++) {
                    pages.add(renderPage(editorImgs.get(i), bases.get(i)));
                }
                return pages;
            }

            @Override
            public void onMainThread(List<Bitmap> pages) {
                for (int i = 0; i < pages.size(); i++) {
                    // The images go into the copied entries, so a page removed in the meantime
                    // gets its view updated without disturbing the live lists.
                    editorImgs.get(i).getImage().setImageBitmap(pages.get(i));
                }
                adapterScanEditor.notifyDataSetChanged();
                // Pulls currentPosition back to the retake page's index if the list has shrunk
                // since it was set.
                if (currentPosition > displayEditorImgs.size() - 1) {
                    currentPosition = displayEditorImgs.size() - 1;
                }
                // Without animation, so jumping to a new page after a retake does not scroll
                // through every page in between.
                binding.vpEditorImage.setCurrentItem(currentPosition, false);
                updateCount();
            }
        });
    }

    private void refreshPage(int position) {
        // The entry and base are taken now, so the result goes to this page even if the user
        // swipes away before the job ends.
        final DisplayEditorImg editorImg = displayEditorImgs.get(position);
        final Bitmap base = baseBitmaps.get(position);
        jobExecutor.execute(new JobExecutor.Task<Bitmap>() {
            @Override
            public Bitmap run() {
                return renderPage(editorImg, base);
            }

            @Override
            public void onMainThread(Bitmap page) {
                editorImg.getImage().setImageBitmap(page);
            }
        });
    }

    private void updateCount() {
        int count = ImageData.size();
        // Math.min keeps the counter at n/n on the retake page; for example, with 3 pages and
        // currentPosition 3 it shows "3/3". With no pages it reads "0/1".
        binding.editorImageDisplayCount.setText(Math.min(currentPosition + 1, count) + "/" + count);
        binding.editorImageLeftSlip.setBackgroundResource(currentPosition == 0 ? R.drawable.editor_left_dis : R.drawable.editor_left_nor);
        // The right arrow looks disabled on the last picture page, matching onClick, which never
        // moves onto the retake page.
        binding.editorImageRightSlip.setBackgroundResource(currentPosition >= count - 1 ? R.drawable.editor_right_dis : R.drawable.editor_right_nor);
    }

    private void initOnClick() {
        binding.llScanEditorBack.setOnClickListener(this);
        binding.tvScanEditorFinish.setOnClickListener(this);
        binding.llEditorCopy.setOnClickListener(this);
        binding.llEditorFilter.setOnClickListener(this);
        binding.llEditorRotate.setOnClickListener(this);
        binding.llEditorRemark.setOnClickListener(this);
        binding.editorImageLeftSlip.setOnClickListener(this);
        binding.editorImageRightSlip.setOnClickListener(this);
        binding.singleEditorFilterYes.setOnClickListener(this);
        binding.multiEditorFilterYes.setOnClickListener(this);
        binding.llEditorAdjustBright.setOnClickListener(this);
        binding.llEditorAdjustContrast.setOnClickListener(this);
        binding.tvAdjustYes.setOnClickListener(this);
        binding.tvAdjustCancel.setOnClickListener(this);
        SeekBar.OnSeekBarChangeListener adjustListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Values are applied only when a drag ends, which gives one re-render per drag
                // rather than one per step. Both bars are read, so either bar saves both settings.
                if (currentPosition < ImageData.size()) {
                    DisplayEditorImg editorImg = displayEditorImgs.get(currentPosition);
                    editorImg.setBright(binding.bsAdjustBright.getProgress());
                    editorImg.setContrast(binding.bsAdjustContrast.getProgress());
                    refreshPage(currentPosition);
                }
            }
        };
        binding.bsAdjustBright.setOnSeekBarChangeListener(adjustListener);
        binding.bsAdjustContrast.setOnSeekBarChangeListener(adjustListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_scan_editor_back) {
            onBackPressed();
        } else if (id == R.id.tv_scan_editor_finish) {
            finishEditor();
        } else if (id == R.id.editor_image_left_slip) {
            // The arrows move only between picture pages; the retake page can be reached only by
            // swiping.
            if (currentPosition > 0) binding.vpEditorImage.setCurrentItem(currentPosition - 1, true);
        } else if (id == R.id.editor_image_right_slip) {
            if (currentPosition < ImageData.size() - 1) binding.vpEditorImage.setCurrentItem(currentPosition + 1, true);
        } else if (ImageData.size() == 0 || currentPosition >= ImageData.size()) {
            // The remaining tools work on a picture page, not on the page that takes more.
            return;
        } else if (id == R.id.ll_editor_copy) {
            Intent intent = new Intent(this, ActivityScanCopy.class);
            intent.putExtra("FILE_EXCEL_KEY", folderName);
            // ActivityScanCopy gets the folder and a start position; its crops come back through
            // scan_crop.
            intent.putExtra("CropPosition", currentPosition);
            startActivity(intent);
        } else if (id == R.id.ll_editor_filter) {
            openFilterLayout();
        } else if (id == R.id.ll_editor_rotate) {
            displayEditorImgs.get(currentPosition).setAngle_rotate(90);
            displayEditorImgs.get(currentPosition).setEditor(true);
            // Only the current page is redrawn; its new angle is also applied to its copy image
            // and original when the editor finishes.
            refreshPage(currentPosition);
        } else if (id == R.id.ll_editor_remark) {
            Intent intent = new Intent(this, ActivityFileScan.class);
            intent.putExtra("retake_folderName", folderName);
            // The row's primary key identifies the page to replace; the new picture comes back
            // through retake_single_back.
            intent.putExtra("retake_primary_key", ImageData.get(currentPosition).getId());
            intent.putExtra("is_single_retake", true);
            intent.putExtra("retake_type", "file");
            startActivity(intent);
        } else if (id == R.id.single_editor_filter_yes || id == R.id.multi_editor_filter_yes) {
            // With "all pages" ticked the current page's filter and adjustment go to every page.
            if (binding.cvFilterAll.isChecked()) {
                DisplayEditorImg current = displayEditorImgs.get(currentPosition);
                for (int i = 0; i < ImageData.size(); i++) {
                    displayEditorImgs.get(i).setFilerType(current.getFilerType());
                    displayEditorImgs.get(i).setBright(current.getBright());
                    displayEditorImgs.get(i).setContrast(current.getContrast());
                }
                // Every page now has the current page's settings, so all of them are re-rendered.
                refreshPages();
            }
            closeFilterLayout();
        } else if (id == R.id.ll_editor_adjust_bright) {
            binding.bsAdjustBright.setVisibility(View.VISIBLE);
            binding.bsAdjustContrast.setVisibility(View.GONE);
        } else if (id == R.id.ll_editor_adjust_contrast) {
            binding.bsAdjustBright.setVisibility(View.GONE);
            binding.bsAdjustContrast.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_adjust_yes) {
            // The adjustment stays, because the seek bars have already written it to the page.
            binding.rlAdjustLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_adjust_cancel) {
            DisplayEditorImg editorImg = displayEditorImgs.get(currentPosition);
            // Puts back the values saved when the adjust panel opened, undoing the drags made
            // since then.
            editorImg.setBright(adjustBright);
            editorImg.setContrast(adjustContrast);
            refreshPage(currentPosition);
            binding.rlAdjustLayout.setVisibility(View.GONE);
        }
    }

    private void openFilterLayout() {
        binding.llEditorBottomLayout.setVisibility(View.GONE);
        binding.rlEditorFilter.setVisibility(View.VISIBLE);
        // One page confirms on its own; several pages can take the filter all at once.
        if (ImageData.size() > 1) {
            binding.rlSingleEditorFilterBtn.setVisibility(View.GONE);
            binding.rlEditorFilterBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlSingleEditorFilterBtn.setVisibility(View.VISIBLE);
            binding.rlEditorFilterBottom.setVisibility(View.GONE);
        }
        // Highlights the current page's own filter, which may differ from the default.
        adapterFilter.setSelected(displayEditorImgs.get(currentPosition).getFilerType());
        adapterFilter.notifyDataSetChanged();
    }

    private void closeFilterLayout() {
        binding.rlEditorFilter.setVisibility(View.GONE);
        // The adjust panel closes together with the filter panel, so neither is left open over the
        // bottom tools.
        binding.rlAdjustLayout.setVisibility(View.GONE);
        binding.llEditorBottomLayout.setVisibility(View.VISIBLE);
    }

    private void initFilterData() {
        // Same filters in the same order as the batch screens, so the stored filter style means
        // the same filter everywhere.
        int width = UtilsSystem.dp2px(this, 55.0F);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.default_filter);
        // Each preview is the 55 dp default icon run through its filter; the null "original" entry
        // shows the icon unchanged.
        icon = Bitmap.createScaledBitmap(icon, width, width, false);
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
        binding.rcViewFilter.setLayoutManager(linearLayoutManager);
        adapterFilter = new AdapterFilter(displayFilters, true);
        // Matches the filter that addPage gives new pages.
        adapterFilter.setSelected(defaultFilter);
        binding.rcViewFilter.setAdapter(adapterFilter);
        adapterFilter.setFilterCallback(new AdapterFilter.FilterCallback() {
            @Override
            public void onFilterClick(int position) {
                if (currentPosition < ImageData.size()) {
                    // Applies only to the current page; the "all pages" option copies it to the
                    // others on confirm.
                    displayEditorImgs.get(currentPosition).setFilerType(position);
                    displayEditorImgs.get(currentPosition).setEditor(true);
                    refreshPage(currentPosition);
                    adapterFilter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdjustClick() {
                // Tapping the chosen filter again opens brightness and contrast for the page.
                if (currentPosition < ImageData.size()) {
                    DisplayEditorImg editorImg = displayEditorImgs.get(currentPosition);
                    // Saved so that tv_adjust_cancel can restore them; the bars start at the
                    // page's current values.
                    adjustBright = editorImg.getBright();
                    adjustContrast = editorImg.getContrast();
                    binding.bsAdjustBright.setProgress(adjustBright);
                    binding.bsAdjustContrast.setProgress(adjustContrast);
                    binding.rlAdjustLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Deletes the current page from the folder.
     */
    @Override
    public void delete() {
        // The retake page has no row to delete.
        if (currentPosition >= ImageData.size()) return;
        ImageBean imageBean = ImageData.remove(currentPosition);
        baseBitmaps.remove(currentPosition);
        displayEditorImgs.remove(currentPosition);
        // The row is removed from the database right away, not at finish, so going back does not
        // bring the page back.
        demoDatabase.imageDao().deleteImage(folderName, imageBean.getName());
        // With no page left there is no last picture for the scanner to continue from.
        if (ImageData.isEmpty()) finishEditor();
        // These run even after finishEditor on an empty folder, so the pager drops the removed
        // page either way.
        adapterScanEditor.notifyDataSetChanged();
        updateCount();
    }

    /**
     * The last page takes more pictures for this folder; they come back through
     * retake_multi_back.
     */
    @Override
    public void retakePhoto() {
        Intent intent = new Intent(this, ActivityFileScan.class);
        intent.putExtra("retake_folderName", folderName);
        intent.putExtra("is_multi_retake", true);
        if (ImageData.size() > 0) {
            // The scanner gets the last page's name and the page count when there are pages to
            // continue after.
            intent.putExtra("retake_imgEnd_name", ImageData.get(ImageData.size() - 1).getName());
        }
        intent.putExtra("retake_img_count", ImageData.size());
        startActivity(intent);
    }

    /**
     * Writes every page as shown (its crop kept as the copy image) in page order, then opens the
     * folder, or hands the pages to the folder they were taken for.
     */
    private void finishEditor() {
        if (ImageData.size() == 0) {
            // With no pages left the folder record is deleted instead of being saved.
            demoDatabase.fileDao().deleteFile(folderName);
            finish();
            return;
        }
        // The dialog cannot be cancelled, so the lists are not touched while the job reads them.
        loadDialog();
        jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                for (int i = 0; i < ImageData.size(); i++) {
                    ImageBean imageBean = ImageData.get(i);
                    DisplayEditorImg editorImg = displayEditorImgs.get(i);
                    String name = imageBean.getName();
                    int angle = editorImg.getAngle_rotate();
                    // The edited image is the full render: filter, adjustment and rotation.
                    demoDatabase.imageDao().updateEdited(folderName, name, UtilBitmap.getByteFromBitmap(renderPage(i)));
                    // The copy image is the crop turned by the page's angle, without filter or
                    // adjustment.
                    demoDatabase.imageDao().updateCopyImg(folderName, name, UtilBitmap.getByteFromBitmap(rotate(baseBitmaps.get(i), angle)));
                    demoDatabase.imageDao().updateFilter(folderName, name, editorImg.getFilerType());
                    // The stored position becomes the page's index, so the folder keeps the order
                    // shown here.
                    demoDatabase.imageDao().updateSit(folderName, name, i);
                    if (angle % 360 != 0) {
                        // The stored crop corners belong to the unturned picture.
                        demoDatabase.imageDao().updateOriImg(folderName, name,
                                UtilBitmap.getByteFromBitmap(rotate(UtilBitmap.getBitmapFromByte(imageBean.getOri()), angle)));
                        demoDatabase.imageDao().updateIsRotate(folderName, name, true);
                    }
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                    // Cleared so that onDestroy does not try to dismiss it again.
                    dialogLoading = null;
                }
                Intent intent = new Intent(ActivityScanEditor.this, ActivityDetail.class);
                // Pages taken for a detail folder are handed back by folder name; otherwise the
                // folder's time is updated and it opens with EDIT_FINISH.
                if ("detail".equals(retake_type)) {
                    intent.putExtra("detail_add_images", true);
                    intent.putExtra("retake_newFolderName", folderName);
                } else {
                    demoDatabase.fileDao().updateTime(folderName, new Date());
                    intent.putExtra("FILE_EXCEL_KEY", folderName);
                    intent.putExtra("EDIT_FINISH", true);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    private void loadDialog() {
        dialogLoading = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
        TextView loading_text = view.findViewById(R.id.loading_text);
        loading_text.setText("图片处理中。。。");
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        // A transparent background, so only the inflated loading layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is set after show, when the window exists. For example, a screen 1080 pixels
        // wide gives (int)(1080 / 1.28) = 843.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(lp);
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogLoading != null) {
            // Dismisses the loading dialog if the activity ends while it is still shown.
            dialogLoading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // A filter or adjustment panel closes first; the folder itself is already saved.
        if (binding.rlEditorFilter.getVisibility() == View.VISIBLE) {
            closeFilterLayout();
        } else {
            super.onBackPressed();
        }
    }
}
