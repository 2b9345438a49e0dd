/*
 * Exercises a folder's detail screen and page viewer under Robolectric, with camera pictures
 * supplied through ShadowLensCamera. Folders are written directly with AppTestSupport.folder.
 * ActivityDetail and ActivityImages are kept as ActivityControllers so that the result intents
 * started by the scan, editor and crop screens can be handed back with newIntent. Results are read
 * from the database in sit order and checked by pixel colour. The detail grid's own list is read
 * by reflection to compare its order. tearDown clears the camera picture property and destroys the
 * JobExecutor singleton so that neither carries into the next test.
 */
package com.jx.jzscanner.FolderImages;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.host.ShadowLensCamera;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityScanCopy;
import com.jx.jzscanner.Editor.ActivityScanEditor;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityFileScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.assertNear;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.decode;
import static com.jx.jzscanner.AppTestSupport.folder;
import static com.jx.jzscanner.AppTestSupport.holdJobs;
import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.lens;
import static com.jx.jzscanner.AppTestSupport.nextStarted;
import static com.jx.jzscanner.AppTestSupport.pixelAt;
import static com.jx.jzscanner.AppTestSupport.row;
import static com.jx.jzscanner.AppTestSupport.settingsWritten;
import static com.jx.jzscanner.AppTestSupport.solids;
import static com.jx.jzscanner.AppTestSupport.tapInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A folder's pages: pages added by the camera, and one page viewed, cropped, deleted
 * and saved to the gallery, on folders written through the app's DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPagesTest {
    /**
     * Light paper on a dark desk gives the scanner and crop edges to find. YELLOW and BLUE tell
     * pages apart by one pixel.
     */
    private static final int PAPER = Color.rgb(240, 240, 240), DESK = Color.rgb(40, 40, 40),
            YELLOW = Color.rgb(240, 220, 90), BLUE = Color.rgb(90, 140, 235);

    private Application app;
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so that the camera and the gallery save never stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // what the welcome and main screens start
        db = settingsWritten();
        ((MyApplication) app).init();
    }

    @After
    public void tearDown() throws Exception {
        // A system property lives for the whole JVM, so the camera picture set during the test
        // would otherwise reach the next one.
        System.clearProperty(ShadowLensCamera.PICTURE_PROPERTY);
        // JobExecutor is a singleton, and destroying it drops any job held or still pending from
        // this test.
        JobExecutor.getInstance().destroy();
        closeDatabase();
    }

    @Test
    public void twoCameraPagesAreAddedAfterTheFolderPages() throws Exception {
        // One page, so the grid holds page 0 and the add-more tile at position 1.
        folder(db, "合同", 1000, scene(PAPER));
        ActivityController<ActivityDetail> detail = openFolder("合同");
        RecyclerView grid = detail.get().findViewById(R.id.detail_images);
        row(grid, 1).performClick();  // the add-more tile

        Intent scanIntent = nextStarted(ActivityFileScan.class);
        // The scanner is started from the add tile with retake_type set to detail.
        assertEquals("detail", scanIntent.getStringExtra("retake_type"));
        Activity scan = Robolectric.buildActivity(ActivityFileScan.class, scanIntent).setup().get();
        lens(scene(YELLOW), "a");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        // the next picture comes within the same second
        lens(scene(BLUE), "b");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        scan.findViewById(R.id.rl_scan_photo_layout).performClick();
        Activity editor = Robolectric.buildActivity(ActivityScanEditor.class, nextStarted(ActivityScanEditor.class)).setup().get();
        idle();
        editor.findViewById(R.id.tv_scan_editor_finish).performClick();
        Intent back = nextStarted(ActivityDetail.class);
        // The shots come back as a separate folder named in the result. The checks below show the
        // detail screen merges its pages and removes it.
        String taken = back.getStringExtra("retake_newFolderName");
        // the detail screen adds the pages to the list its grid shows from a job: no layout pass
        // may meet that list half-filled
        holdJobs();
        detail.newIntent(back);

        // The taken folder's file row disappearing marks the merge as finished.
        waitFor(() -> db.fileDao().findFile(taken) == null);
        // Three pages plus the add-more tile.
        assertEquals(4, grid.getAdapter().getItemCount());
        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("合同");
        assertEquals(3, pages.size());
        assertEquals("合同_0", pages.get(0).getName());
        // The camera pages are stored with an edited image, whose centre shows the paper colour of
        // each shot in shot order.
        assertNear(YELLOW, pixelAt(pages.get(1).getEdited(), 0.5f));
        assertNear(BLUE, pixelAt(pages.get(2).getEdited(), 0.5f));
        assertTrue(db.imageDao().findImageList(taken).isEmpty());

        // choosing the order in force leaves the grid as it is; the other one reverses it
        detail.get().findViewById(R.id.folder_sort).performClick();
        // sort_order is the order already in force, so 合同_0 stays first. sort_reverse then moves
        // it to last of three.
        tapInLatestDialog(R.id.sort_order);
        assertEquals("合同_0", shownPages(detail.get()).get(0).getName());
        detail.get().findViewById(R.id.folder_sort).performClick();
        tapInLatestDialog(R.id.sort_reverse);
        assertEquals("合同_0", shownPages(detail.get()).get(2).getName());
    }

    @Test
    public void pagesMergedIntoAFolderShownNewestFirstFollowTheStoredOrder() throws Exception {
        folder(db, "合同", 1000, scene(PAPER));
        folder(db, "新拍", 2000, scene(YELLOW), scene(BLUE));
        db.fileDao().updateImagesSort("合同", 1);  // newest first
        ActivityController<ActivityDetail> detail = openFolder("合同");
        // Carries only the merge extras, as a scan result would, naming 新拍 as the folder whose
        // pages join 合同.
        detail.newIntent(new Intent(app, ActivityDetail.class).putExtra("detail_add_images", true)
                .putExtra("retake_newFolderName", "新拍"));

        waitFor(() -> db.fileDao().findFile("新拍") == null);
        List<String> shown = new ArrayList<>(), stored = new ArrayList<>();
        for (ImageBean page : shownPages(detail.get())) shown.add(page.getName());
        for (ImageBean page : db.imageDao().findImageListSitOrderDESC("合同")) stored.add(page.getName());
        // In descending sit the merged pages come first, newest 新拍_1 ahead of 新拍_0, with 合同_0
        // last.
        assertEquals("[新拍_1, 新拍_0, 合同_0]", stored.toString());
        // The grid must show exactly the stored descending order, not the order in which the pages
        // were merged.
        assertEquals(stored, shown);
    }

    /** The pages the detail grid shows, in its order. */
    private static List<ImageBean> shownPages(ActivityDetail detail) {
        // Reads the activity's private field list by reflection, so renaming that field breaks
        // these tests.
        return ReflectionHelpers.getField(detail, "list");
    }

    @Test
    public void cropChangesOnlyTheViewedPageAndDeleteRemovesIt() throws Exception {
        folder(db, "发票", 1000, scene(YELLOW), scene(BLUE), scene(PAPER));
        // Kept to show that cropping the second page leaves the first page's bytes untouched.
        ImageBean first = db.imageDao().findImageSingle("发票", "发票_0");
        // Opens the viewer on the second page, 发票_1, which the crop then applies to.
        ActivityController<ActivityImages> images = openPage("发票", 1);

        images.get().findViewById(R.id.part_of_cut_image).performClick();
        Activity copy = Robolectric.buildActivity(ActivityScanCopy.class, nextStarted(ActivityScanCopy.class)).setup().get();
        idle();
        // Finishing the crop screen starts the viewer again with scan_crop set; newIntent below
        // delivers that back.
        copy.findViewById(R.id.ll_copy_finish).performClick();
        Intent back = nextStarted(ActivityImages.class);
        assertTrue(back.getBooleanExtra("scan_crop", false));
        images.newIntent(back);

        // the second page is now the paper alone, without the desk around it
        Bitmap cropped = decode(db.imageDao().findImageSingle("发票", "发票_1").getEdited());
        // The scene is 300 x 400 with paper 180 x 260. A result under 220 x 300 shows that most of
        // the desk around it was cut away.
        assertTrue(cropped.getWidth() + "x" + cropped.getHeight(), cropped.getWidth() < 220 && cropped.getHeight() < 300);
        // The pixel at 8,8 is blue only if the crop starts close to the paper's corner.
        assertNear(BLUE, cropped.getPixel(8, 8));
        ImageBean firstNow = db.imageDao().findImageSingle("发票", "发票_0");
        assertArrayEquals(first.getOri(), firstNow.getOri());
        assertNull(firstNow.getEdited());

        // Deletes the page now viewed, the cropped 发票_1, after confirming in the two-button
        // dialog.
        images.get().findViewById(R.id.part_of_images_delete).performClick();
        tapInLatestDialog(R.id.dialog_rightBtn_twoStyle);
        // the pages left are numbered on with no gap, so pages added later follow them
        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("发票");
        assertEquals(2, pages.size());
        // 发票_2 keeps its name while its sit drops from 2 to 1, and the counter shows page 2 of 2.
        assertEquals("发票_2", pages.get(1).getName());
        assertEquals(1, pages.get(1).getSit());
        assertEquals("2/2", ((TextView) images.get().findViewById(R.id.tv_pageP)).getText().toString());
    }

    @Test
    public void pageSavedByNonVipUserCarriesTheWatermark() throws Exception {
        // A plain white 300 x 400 page, saved with no user id set.
        folder(db, "收据", 1000, solids(300, 400, Color.WHITE));
        ActivityController<ActivityImages> images = openPage("收据", 0);
        images.get().findViewById(R.id.part_of_save_images).performClick();

        // The saved file goes under DCIM/JZscan, named by folder and page.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan/收据_0.jpeg");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // A width of 300 shows the picture was saved at the page's own size.
        assertEquals(300, picture.getWidth());
        int marked = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // Red below 200 is far enough from white that JPEG noise on a white page is not
                // counted as marked.
                if (Color.red(picture.getPixel(x, y)) < 200) marked++;
            }
        }
        // the page is white all over: the darker pixels are the watermark's text
        assertTrue("marked pixels: " + marked, marked > 300);
    }

    /** A sheet of paper of the given colour lying on a dark desk. */
    private static Bitmap scene(int paper) {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(DESK);
        Paint paint = new Paint();
        paint.setColor(paper);
        // The paper spans 180 x 260 px, with 60 to 70 px of desk on each side for the edge finder.
        new Canvas(bitmap).drawRect(60, 70, 240, 330, paint);
        return bitmap;
    }

    private ActivityController<ActivityDetail> openFolder(String name) throws Exception {
        Intent intent = new Intent(app, ActivityDetail.class).putExtra("FILE_EXCEL_KEY", name);
        ActivityController<ActivityDetail> detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup();
        RecyclerView grid = detail.get().findViewById(R.id.detail_images);
        // Ready when the grid shows every page plus the add-more tile.
        waitFor(() -> grid.getAdapter().getItemCount() == db.imageDao().findImageList(name).size() + 1);
        return detail;
    }

    /** Taps a page of the folder's grid and starts the viewer it opens. */
    private ActivityController<ActivityImages> openPage(String name, int position) throws Exception {
        row(openFolder(name).get().findViewById(R.id.detail_images), position).performClick();
        ActivityController<ActivityImages> images = Robolectric.buildActivity(ActivityImages.class,
                nextStarted(ActivityImages.class)).setup();
        ViewPager pager = images.get().findViewById(R.id.vp_images);
        waitFor(() -> pager.getAdapter() != null);
        // The viewer must open on the tapped page, not on the first one.
        assertEquals(position, pager.getCurrentItem());
        return images;
    }
}
