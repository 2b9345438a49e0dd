/*
 * Runs the scanning paths under Robolectric, from main or the scanner screen through the editors,
 * and checks what ends up in the database and on storage. The camera is fed with scene(), a drawn
 * desk with a tilted coloured paper handed to lens, and the gallery reads JPEGs through a
 * MediaStore provider registered in the test. Each path follows the launched screens with
 * nextStarted and startNext and waits on background work with waitFor. Pages are judged by their
 * sizes and by sampled pixel colours. Every test starts with a closed database and the
 * application's init and initAd, and tear-down clears the camera picture property, the JobExecutor
 * and the database.
 */
package com.jx.jzscanner.Scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.host.MediaStoreProvider;
import com.jx.host.ShadowLensCamera;
import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Editor.ActivityCertCopy;
import com.jx.jzscanner.Editor.ActivityCertEditor;
import com.jx.jzscanner.Editor.ActivityScanEditor;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.ImportPic.ActivityImageSelector;
import com.jx.jzscanner.ImportPic.ActivitySelectPreview;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.assertNear;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.decode;
import static com.jx.jzscanner.AppTestSupport.folder;
import static com.jx.jzscanner.AppTestSupport.holdJobs;
import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.jpeg;
import static com.jx.jzscanner.AppTestSupport.lens;
import static com.jx.jzscanner.AppTestSupport.pixelAt;
import static com.jx.jzscanner.AppTestSupport.row;
import static com.jx.jzscanner.AppTestSupport.solids;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning through the camera stand-in, importing from the gallery stand-in and the certificate
 * scan, each kept as a new folder by its editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Paper colours, all light against the desk's (45, 45, 50) and far apart from each other, so
     * sampled pixels can be told apart.
     */
    private static final int WHITE = Color.rgb(240, 240, 240), YELLOW = Color.rgb(240, 220, 90),
            BLUE = Color.rgb(90, 140, 235), RED = Color.rgb(225, 80, 80);

    private Application app;
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        // a new database: main's recent list holds no folders of other tests
        closeDatabase();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        db = DemoDatabase.getDatabase(app);
        // what the welcome screen starts before it opens main
        ((MyApplication) app).init();
        ((MyApplication) app).initAd();
    }

    @After
    public void tearDown() {
        // The picture given to lens is held in a system property, which would otherwise last into
        // the next test.
        System.clearProperty(ShadowLensCamera.PICTURE_PROPERTY);
        // The shared JobExecutor singleton is destroyed so this test's jobs do not carry over.
        JobExecutor.getInstance().destroy();
        closeDatabase();
    }

    @Test
    public void pictureFromMainScanButtonIsCroppedIntoNewFolderAndOriginalKept() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Main writes its settings rows in the background; a non-null findSaveScan shows they
        // exist.
        waitFor(() -> db.scanSetDao().findSaveScan() != null);
        // Main's own launches are dropped so nextStarted sees only the path under test.
        drainStarted();
        // Keeping the original is what leads to the file in DCIM/JZscan checked at the end.
        db.scanSetDao().updateSaveOriginal(true);
        main.findViewById(R.id.ll_file_scan).performClick();
        Activity scan = startNext(ActivityFileScan.class).get();

        // A 600 x 800 scene with white paper, given to the camera as "scene".
        lens(scene(WHITE, 600, 800), "scene");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        // Shutter, then the thumbnail, which opens the editor on the pages taken.
        scan.findViewById(R.id.rl_scan_photo_layout).performClick();
        ActivityController<ActivityScanEditor> editor = startNext(ActivityScanEditor.class);
        idle();
        editor.get().findViewById(R.id.tv_scan_editor_finish).performClick();
        Intent detail = nextStarted(ActivityDetail.class);
        assertTrue(detail.getBooleanExtra("EDIT_FINISH", false));

        String folder = detail.getStringExtra("FILE_EXCEL_KEY");
        // The folder key starts with the prefix used for folders made by the scanner.
        assertTrue(folder.startsWith("扫描件_"));
        List<ImageBean> pages = db.imageDao().findImageList(folder);
        assertEquals(1, pages.size());
        Bitmap page = decode(pages.get(0).getEdited());
        // the paper quad of the scene (about 390 x 570) straightened, without the dark desk
        assertTrue(page.getWidth() + "x" + page.getHeight(), page.getWidth() > 350 && page.getWidth() < 430
                && page.getHeight() > 520 && page.getHeight() < 610);
        // Samples at three quarters and 8 pixels in from two corners lie off the printed lines;
        // white at the corners shows the desk was cut away.
        assertNear(WHITE, page.getPixel(page.getWidth() * 3 / 4, page.getHeight() * 3 / 4));
        assertNear(WHITE, page.getPixel(8, 8));
        assertNear(WHITE, page.getPixel(page.getWidth() - 8, page.getHeight() - 8));

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan");
        // The original is written in the background, so the test waits for exactly one file.
        waitFor(() -> saved.list() != null && saved.list().length == 1);
    }

    @Test
    public void retakeOfOnePageReplacesThatPageOnly() throws Exception {
        fileSettings();
        Activity scan = Robolectric.buildActivity(ActivityFileScan.class).setup().get();
        lens(scene(WHITE, 600, 800), "a");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        // the next picture comes within the same second
        lens(scene(YELLOW, 600, 800), "b");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        scan.findViewById(R.id.rl_scan_photo_layout).performClick();
        ActivityController<ActivityScanEditor> editor = startNext(ActivityScanEditor.class);
        idle();

        // The remark row starts the scanner again, as a retake of the page shown, the first.
        editor.get().findViewById(R.id.ll_editor_remark).performClick();
        Activity retake = startNext(ActivityFileScan.class).get();
        lens(scene(BLUE, 600, 800), "c");
        retake.findViewById(R.id.file_scan_camera_start).performClick();
        // The retaken picture comes back to the same editor as a new intent.
        editor.newIntent(nextStarted(ActivityScanEditor.class));
        idle();
        editor.get().findViewById(R.id.tv_scan_editor_finish).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");

        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC(folder);
        assertEquals(2, pages.size());
        // In position order the first page is now blue and the second keeps its yellow; pixelAt
        // samples at three quarters.
        assertNear(BLUE, pixelAt(pages.get(0).getEdited(), 0.75f));
        assertNear(YELLOW, pixelAt(pages.get(1).getEdited(), 0.75f));
    }

    @Test
    public void twoGalleryPicturesBecomeTheTwoPagesOfANewFolder() throws Exception {
        fileSettings();
        // The gallery screen's queries go to this provider, which finds the files written below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Modification times one apart fix the gallery order: two.jpg is newer.
        jpeg(new File(pictures, "one.jpg"), scene(YELLOW, 600, 800)).setLastModified(1_000_000L);
        jpeg(new File(pictures, "two.jpg"), scene(BLUE, 600, 800)).setLastModified(2_000_000L);

        Activity scan = Robolectric.buildActivity(ActivityFileScan.class).setup().get();
        scan.findViewById(R.id.ll_select_photo).performClick();
        Activity selector = startNext(ActivityImageSelector.class).get();
        RecyclerView grid = selector.findViewById(R.id.image_select_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Laid out by hand so the grid has child views to tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Tapping the selection box of both cells picks both pictures.
        grid.getChildAt(0).findViewById(R.id.select_rect).performClick();
        grid.getChildAt(1).findViewById(R.id.select_rect).performClick();
        selector.findViewById(R.id.set_finish_btn).performClick();
        ActivityController<ActivityScanEditor> editor = startNext(ActivityScanEditor.class);
        idle();
        editor.get().findViewById(R.id.tv_scan_editor_finish).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");

        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC(folder);
        assertEquals(2, pages.size());
        // newest first, as the gallery lists them
        assertNear(BLUE, pixelAt(pages.get(0).getEdited(), 0.75f));
        assertNear(YELLOW, pixelAt(pages.get(1).getEdited(), 0.75f));
    }

    @Test
    public void idCardTemplateGivesOneFolderWhosePageHoldsBothSides() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> db.scanSetDao().findSaveScan() != null);
        drainStarted();
        main.findViewById(R.id.ll_cert_scan).performClick();
        Activity cert = startNext(ActivityCertScan.class).get();
        // The start button comes before the shutter, with the looper idled after it.
        cert.findViewById(R.id.bt_cert_scan_start).performClick();
        idle();
        lens(scene(RED, 800, 600), "front");
        cert.findViewById(R.id.bt_cert_scan_shutter).performClick();
        idle();
        Thread.sleep(1100);
        lens(scene(BLUE, 800, 600), "back");
        cert.findViewById(R.id.bt_cert_scan_shutter).performClick();
        ActivityController<ActivityCertEditor> editor = startNext(ActivityCertEditor.class);
        idle();
        // The certificate editor's folder comes from its launch intent.
        String folder = editor.getIntent().getStringExtra("FILE_EXCEL_KEY");
        assertTrue(folder.startsWith("身份证_"));
        List<ImageBean> sides = db.imageDao().findImageList(folder);
        // Before finishing, the folder holds one record per side.
        assertEquals(2, sides.size());

        // cropping the front side to the whole picture leaves the back side as it was
        editor.get().findViewById(R.id.iv_cert_editor_display1).performClick();
        Activity copy = startNext(ActivityCertCopy.class).get();
        // Crops to the whole picture and finishes, which returns to the editor with a new intent.
        copy.findViewById(R.id.ll_cert_copy).performClick();
        copy.findViewById(R.id.ll_cert_copy_finish).performClick();
        editor.newIntent(nextStarted(ActivityCertEditor.class));
        idle();
        ImageBean front = db.imageDao().findImageSingle(folder, sides.get(0).getName());
        ImageBean back = db.imageDao().findImageSingle(folder, sides.get(1).getName());
        // The front's edited bytes now decode at the full 800 width and differ from before, while
        // the back's bytes are unchanged.
        assertEquals(800, decode(front.getEdited()).getWidth());
        assertFalse(Arrays.equals(sides.get(0).getEdited(), front.getEdited()));
        assertArrayEquals(sides.get(1).getEdited(), back.getEdited());

        // Finishing merges both sides into a single page in the same folder.
        editor.get().findViewById(R.id.tv_cert_editor_finish).performClick();
        assertEquals(folder, nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY"));
        List<ImageBean> pages = db.imageDao().findImageList(folder);
        assertEquals(1, pages.size());
        Bitmap page = decode(pages.get(0).getEdited());
        // Front sampled in the top quarter and back in the bottom quarter, three fifths across.
        assertNear(RED, page.getPixel(page.getWidth() * 3 / 5, page.getHeight() / 4));
        assertNear(BLUE, page.getPixel(page.getWidth() * 3 / 5, page.getHeight() * 3 / 4));
        boolean found = false;
        // The folder must also be listed by name in the files table.
        for (FileBean fileBean : db.fileDao().findAll()) {
            found |= folder.equals(fileBean.getFileName());
        }
        assertTrue(found);
    }

    @Test
    public void brightnessBarDrawsWhileAFingerIsOnIt() throws Exception {
        fileSettings();
        Activity scan = Robolectric.buildActivity(ActivityFileScan.class).setup().get();
        lens(scene(WHITE, 600, 800), "a");
        scan.findViewById(R.id.file_scan_camera_start).performClick();
        scan.findViewById(R.id.rl_scan_photo_layout).performClick();
        Activity editor = startNext(ActivityScanEditor.class).get();
        // a second tap on the chosen filter opens brightness and contrast
        editor.findViewById(R.id.ll_editor_filter).performClick();
        RecyclerView filters = editor.findViewById(R.id.rcViewFilter);
        row(filters, 1).performClick();
        row(filters, 1).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_adjust_layout).getVisibility());

        // while a finger is on the bar its value is drawn above the thumb (this bar has no thumb picture)
        View bar = editor.findViewById(R.id.bs_adjust_bright);
        // A finger goes down at the bar's centre; the draw that follows is made while it is down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        // max(1, …) keeps createBitmap from getting a zero size, which it refuses, if the bar has
        // not been laid out.
        bar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888)));
        // The finger lifts at 50 ms; the test has no assertion and passes if nothing threw.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
    }

    @Test
    public void secondTapOnCertificateFinishWhileSavingKeepsOnePage() throws Exception {
        fileSettings();
        folder(db, "身份证_1", 1000L, solids(400, 300, RED, BLUE));
        // With jobs held, the work the first finish starts is still pending when the second tap
        // comes.
        holdJobs();
        ActivityController<ActivityCertEditor> editor = Robolectric.buildActivity(ActivityCertEditor.class,
                new Intent(app, ActivityCertEditor.class).putExtra("FILE_EXCEL_KEY", "身份证_1")).setup();
        waitFor(() -> true);
        View finish = editor.get().findViewById(R.id.tv_cert_editor_finish);
        // tap, not performClick, because a real touch on a disabled view is ignored, and that is
        // what the second tap relies on.
        tap(finish);
        // the page is still being made
        tap(finish);
        assertEquals("身份证_1", nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY"));
        // Still one page: the second tap added none.
        assertEquals(1, db.imageDao().findImageList("身份证_1").size());
    }

    @Test
    public void pageLeftAfterDeletingOneBeforeThePagesAreDrawnIsShown() throws Exception {
        fileSettings();
        folder(db, "扫描件_1", 1000L, solids(300, 400, YELLOW, BLUE));
        holdJobs();
        ActivityScanEditor editor = Robolectric.buildActivity(ActivityScanEditor.class,
                new Intent(app, ActivityScanEditor.class).putExtra("FILE_EXCEL_KEY", "扫描件_1")).setup().get();
        // the first page goes before the job drawing the pages has run
        editor.delete();
        waitFor(() -> true);
        ViewGroup pager = editor.findViewById(R.id.vp_editor_image);
        // Counts pager pages whose image has a drawable; with the first page deleted, the one left
        // must be drawn.
        int drawn = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = pager.getChildAt(i).findViewById(R.id.iv_scan_editor_display);
            // The display view is a group whose first child is the image view.
            if (((ImageView) page.getChildAt(0)).getDrawable() != null) {
                drawn++;
            }
        }
        assertEquals(1, drawn);
    }

    @Test
    public void turningThePhoneOnThePreviewReturnsToTheGallery() throws Exception {
        fileSettings();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        jpeg(new File(pictures, "one.jpg"), scene(YELLOW, 600, 800));

        Activity scan = Robolectric.buildActivity(ActivityFileScan.class).setup().get();
        scan.findViewById(R.id.ll_select_photo).performClick();
        Activity selector = startNext(ActivityImageSelector.class).get();
        RecyclerView grid = selector.findViewById(R.id.image_select_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        row(grid, 0).performClick();
        ActivityController<ActivitySelectPreview> preview = startNext(ActivitySelectPreview.class);
        // recreate is what a rotation does to the activity; the preview then finishes, returning
        // to the gallery.
        preview.recreate();
        assertTrue(preview.get().isFinishing());
    }

    /** The settings rows main writes on its first start. */
    private void fileSettings() throws Exception {
        // Main is built only for the settings rows it writes on its first start.
        Robolectric.buildActivity(ActivityMain.class).setup();
        waitFor(() -> db.scanSetDao().findSaveScan() != null);
        drainStarted();
    }

    /** A finger's tap: a disabled view takes no click. */
    private static void tap(View view) {
        // Both events share the current uptime, forming one quick tap at (1, 1).
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Forgets what main started on its own (it is not part of these paths). */
    private void drainStarted() {
        idle();
        // Empty loop: each call removes one started intent until none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /** A dark desk with a paper (or card) of the given colour lying slightly askew, printed with a few lines. */
    private static Bitmap scene(int paper, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(45, 45, 50));
        // Paper corners clockwise from top left, as fractions of the size; for 600 x 800 that is
        // (120, 100), (470, 130), (490, 690), (100, 660).
        float[] q = {0.2f * width, 0.125f * height, 0.783f * width, 0.1625f * height,
                0.817f * width, 0.8625f * height, 0.167f * width, 0.825f * height};
        Path path = new Path();
        path.moveTo(q[0], q[1]);
        path.lineTo(q[2], q[3]);
        path.lineTo(q[4], q[5]);
        path.lineTo(q[6], q[7]);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paper);
        canvas.drawPath(path, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        paint.setStrokeWidth(4);
        // Four dark lines at 33, 41, 49 and 57 percent of the height, from 30 to 50 percent of the
        // width, print content on the paper.
        for (int i = 1; i <= 4; i++) {
            float y = height * (0.25f + 0.08f * i);
            canvas.drawLine(width * 0.3f, y, width * 0.5f, y, paint);
        }
        return bitmap;
    }

    /** Waits for the next activity started (by any screen) and checks its class. */
    private Intent nextStarted(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        // Polls the application's list, so launches from any screen count; the array carries the
        // intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private <T extends Activity> ActivityController<T> startNext(Class<T> type) throws Exception {
        // Built from the intent actually launched, so it gets the extras the previous screen sent.
        ActivityController<T> controller = Robolectric.buildActivity(type, nextStarted(type)).setup();
        idle();
        return controller;
    }
}
