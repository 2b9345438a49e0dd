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
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.host.ShadowLensCamera;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityScanCopy;
import com.jx.jzscanner.Editor.ActivityScanEditor;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Scan.ActivityFileScan;
import com.jx.jzscanner.Utils.UtilBitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A folder's pages (issue 11): pages added by the camera, and one page viewed, cropped, deleted
 * and saved to the gallery, on folders written through the app's DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPagesTest {
    private static final int PAPER = Color.rgb(240, 240, 240), DESK = Color.rgb(40, 40, 40),
            YELLOW = Color.rgb(240, 220, 90), BLUE = Color.rgb(90, 140, 235);

    private Application app;
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        closeDatabase();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        db = DemoDatabase.getDatabase(app);
        // what the welcome and main screens start
        ((MyApplication) app).init();
        MyApplication.rootPath = null;
        ((MyApplication) app).initSqlData();
        waitFor(() -> db.scanSetDao().findSaveScan() != null && MyApplication.rootPath != null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ShadowLensCamera.PICTURE_PROPERTY);
        closeDatabase();
    }

    @Test
    public void twoCameraPagesAreAddedAfterTheFolderPages() throws Exception {
        folder("合同", scene(PAPER));
        ActivityController<ActivityDetail> detail = openFolder("合同");
        RecyclerView grid = detail.get().findViewById(R.id.detail_images);
        row(grid, 1).performClick();  // the add-more tile

        Intent scanIntent = nextStarted(ActivityFileScan.class);
        assertEquals("detail", scanIntent.getStringExtra("retake_type"));
        Activity scan = Robolectric.buildActivity(ActivityFileScan.class, scanIntent).setup().get();
        lens(YELLOW, "a");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        Thread.sleep(1100);  // pictures are named by the second they are taken
        lens(BLUE, "b");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        scan.findViewById(R.id.rl_scan_photo_layout).performClick();
        Activity editor = Robolectric.buildActivity(ActivityScanEditor.class, nextStarted(ActivityScanEditor.class)).setup().get();
        idle();
        editor.findViewById(R.id.tv_scan_editor_finish).performClick();
        Intent back = nextStarted(ActivityDetail.class);
        String taken = back.getStringExtra("retake_newFolderName");
        detail.newIntent(back);

        waitFor(() -> db.fileDao().findFile(taken) == null);
        assertEquals(4, grid.getAdapter().getItemCount());
        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("合同");
        assertEquals(3, pages.size());
        assertEquals("合同_0", pages.get(0).getName());
        assertNear(YELLOW, at(pages.get(1).getEdited(), 0.5f));
        assertNear(BLUE, at(pages.get(2).getEdited(), 0.5f));
        assertTrue(db.imageDao().findImageList(taken).isEmpty());
    }

    @Test
    public void cropChangesOnlyTheViewedPageAndDeleteRemovesIt() throws Exception {
        folder("发票", scene(YELLOW), scene(BLUE));
        ImageBean first = db.imageDao().findImageSingle("发票", "发票_0");
        ActivityController<ActivityImages> images = openPage("发票", 1);

        images.get().findViewById(R.id.part_of_cut_image).performClick();
        Activity copy = Robolectric.buildActivity(ActivityScanCopy.class, nextStarted(ActivityScanCopy.class)).setup().get();
        idle();
        copy.findViewById(R.id.ll_copy_finish).performClick();
        Intent back = nextStarted(ActivityImages.class);
        assertTrue(back.getBooleanExtra("scan_crop", false));
        images.newIntent(back);

        // the second page is now the paper alone, without the desk around it
        Bitmap cropped = bitmap(db.imageDao().findImageSingle("发票", "发票_1").getEdited());
        assertTrue(cropped.getWidth() + "x" + cropped.getHeight(), cropped.getWidth() < 220 && cropped.getHeight() < 300);
        assertNear(BLUE, cropped.getPixel(8, 8));
        ImageBean firstNow = db.imageDao().findImageSingle("发票", "发票_0");
        assertArrayEquals(first.getOri(), firstNow.getOri());
        assertNull(firstNow.getEdited());

        images.get().findViewById(R.id.part_of_images_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_twoStyle).performClick();
        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("发票");
        assertEquals(1, pages.size());
        assertEquals("发票_0", pages.get(0).getName());
        assertEquals("1/1", ((TextView) images.get().findViewById(R.id.tv_pageP)).getText().toString());
    }

    @Test
    public void pageSavedByNonVipUserCarriesTheWatermark() throws Exception {
        Bitmap white = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        folder("收据", white);
        ActivityController<ActivityImages> images = openPage("收据", 0);
        images.get().findViewById(R.id.part_of_save_images).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan/收据_0.jpeg");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, picture.getWidth());
        int marked = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (Color.red(picture.getPixel(x, y)) < 200) marked++;
            }
        }
        // the page is white all over: the darker pixels are the watermark's text
        assertTrue("marked pixels: " + marked, marked > 300);
    }

    /** A folder whose pages are the given pictures, named folder_0, folder_1, ... */
    private void folder(String name, Bitmap... pages) {
        db.fileDao().addFile(new FileBean(name, new Date(1000), new Date(1000), false));
        for (int i = 0; i < pages.length; i++) {
            ImageBean page = new ImageBean();
            page.setFileName(name);
            page.setName(name + "_" + i);
            page.setSit(i);
            page.setOri(UtilBitmap.getByteFromBitmap(pages[i]));
            db.imageDao().addImage(page);
        }
    }

    /** A sheet of paper of the given colour lying on a dark desk. */
    private static Bitmap scene(int paper) {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(DESK);
        Paint paint = new Paint();
        paint.setColor(paper);
        new Canvas(bitmap).drawRect(60, 70, 240, 330, paint);
        return bitmap;
    }

    private static void lens(int paper, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scene(paper).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(ShadowLensCamera.PICTURE_PROPERTY, file.getPath());
    }

    private ActivityController<ActivityDetail> openFolder(String name) throws Exception {
        Intent intent = new Intent(app, ActivityDetail.class).putExtra("FILE_EXCEL_KEY", name);
        ActivityController<ActivityDetail> detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup();
        RecyclerView grid = detail.get().findViewById(R.id.detail_images);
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
        assertEquals(position, pager.getCurrentItem());
        return images;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Bitmap bitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int at(byte[] bytes, float where) {
        Bitmap bitmap = bitmap(bytes);
        return bitmap.getPixel((int) (bitmap.getWidth() * where), (int) (bitmap.getHeight() * where));
    }

    private static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06x, got #%06x", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 60);
    }

    private Intent nextStarted(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static void closeDatabase() throws Exception {
        Field field = DemoDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        DemoDatabase database = (DemoDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}
