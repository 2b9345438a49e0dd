package com.jx.jzscanner.FolderImages;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilBitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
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
 * Batch editing of a folder's pages (issue 12): a filter on some pages, moving and copying pages
 * to another folder, and a puzzle of pages, which only a VIP user may finish.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTest {
    private static final int YELLOW = Color.rgb(240, 220, 90), BLUE = Color.rgb(90, 140, 235),
            RED = Color.rgb(225, 80, 80);

    private Application app;
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        closeDatabase();
        app = RuntimeEnvironment.getApplication();
        db = DemoDatabase.getDatabase(app);
        // what the welcome and main screens start
        ((MyApplication) app).init();
        MyApplication.rootPath = null;
        ((MyApplication) app).initSqlData();
        waitFor(() -> db.pdfSetDao().findParameter() != null && MyApplication.rootPath != null);
    }

    @After
    public void tearDown() throws Exception {
        BeanUserInfo.getInstance().setU_id(null);
        BeanUserInfo.getInstance().resetVipRecord();
        closeDatabase();
    }

    @Test
    public void grayFilterOnTwoOfThreePagesLeavesTheThird() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        List<ImageBean> before = db.imageDao().findImageListSitOrderASC("合同");
        // a long press on the first page opens batch editing with that page selected
        row(openFolder("合同").findViewById(R.id.detail_images), 0).performLongClick();
        Activity batch = startNext(ActivityImageBatch.class);
        RecyclerView pages = batch.findViewById(R.id.rv_batch_image);
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        row(pages, 1).performClick();

        batch.findViewById(R.id.batch_image_filter).performClick();
        RecyclerView filters = batch.findViewById(R.id.rc_batch_filter);
        waitFor(() -> filters.getAdapter() != null);
        filters.scrollToPosition(4);
        row(filters, 4).performClick();  // 灰度
        batch.findViewById(R.id.btn_batch_filter_yes).performClick();
        batch.findViewById(R.id.batch_image_processing_finish_btn).performClick();
        waitFor(batch::isFinishing);

        List<ImageBean> after = db.imageDao().findImageListSitOrderASC("合同");
        for (int i = 0; i < 2; i++) {
            int pixel = centre(after.get(i).getEdited());
            assertTrue(String.format("page %d #%06x", i, pixel & 0xFFFFFF),
                    Math.abs(Color.red(pixel) - Color.blue(pixel)) < 6 && Math.abs(Color.red(pixel) - Color.green(pixel)) < 6);
        }
        assertNull(after.get(2).getEdited());
        assertArrayEquals(before.get(2).getOri(), after.get(2).getOri());
    }

    @Test
    public void moveTakesPagesOutOfTheFolderAndCopyLeavesThem() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        folder("发票", YELLOW);

        Activity move = batchToMove("合同", R.id.batch_image_move, 0, 2);
        assertEquals("移动", ((TextView) move.findViewById(R.id.textView2)).getText().toString());
        RecyclerView targets = move.findViewById(R.id.rv_image_move);
        waitFor(() -> targets.getAdapter().getItemCount() == 1);
        row(targets, 0).performClick();
        move.findViewById(R.id.move_image_finish_btn).performClick();
        assertEquals("发票", nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY"));
        assertEquals("[合同_1]", names("合同"));
        assertEquals("[发票_0, 合同_0, 合同_2]", names("发票"));

        Activity copy = batchToMove("合同", R.id.batch_image_copy, 0);
        RecyclerView copyTargets = copy.findViewById(R.id.rv_image_move);
        waitFor(() -> copyTargets.getAdapter().getItemCount() == 1);
        row(copyTargets, 0).performClick();
        copy.findViewById(R.id.move_image_finish_btn).performClick();
        nextStarted(ActivityDetail.class);
        assertEquals("[合同_1]", names("合同"));
        assertEquals("[发票_0, 合同_0, 合同_2, 合同_1]", names("发票"));
    }

    @Test
    public void onlyAVipUserFinishesAPuzzle() throws Exception {
        folder("合同", YELLOW, BLUE);
        Activity puzzle = batchToPuzzle("合同");
        View finish = puzzle.findViewById(R.id.puzzle_edit_finish_btn);

        finish.performClick();
        assertEquals("com.jx.jzscanner.FolderImages.ActivityPuzzle",
                nextStarted(ActivityLogin.class).getStringExtra("jumpActivity"));
        BeanUserInfo.getInstance().setU_id("u1");
        finish.performClick();
        nextStarted(ActivityPay.class);

        // a member, as only a test may make one
        BeanUserInfo.getInstance().setPermissions("1");
        finish.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");
        assertTrue(folder, folder.startsWith("拼图_"));

        List<ImageBean> images = db.imageDao().findImageListSitOrderASC(folder);
        assertEquals(1, images.size());
        Bitmap image = BitmapFactory.decodeByteArray(images.get(0).getOri(), 0, images.get(0).getOri().length);
        // the two pages one above the other fill the image from top to bottom
        assertNear(YELLOW, image.getPixel(image.getWidth() / 2, image.getHeight() / 20));
        assertNear(YELLOW, image.getPixel(image.getWidth() / 2, image.getHeight() * 9 / 20));
        assertNear(BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() * 11 / 20));
        assertNear(BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() * 19 / 20));
    }

    /** A folder with one solid-coloured page per colour, named folder_0, folder_1, ... */
    private void folder(String name, int... colours) {
        db.fileDao().addFile(new FileBean(name, new Date(1000), new Date(1000), false));
        for (int i = 0; i < colours.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(280, 190, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            ImageBean page = new ImageBean();
            page.setFileName(name);
            page.setName(name + "_" + i);
            page.setSit(i);
            page.setOri(UtilBitmap.getByteFromBitmap(bitmap));
            db.imageDao().addImage(page);
        }
    }

    private Activity openFolder(String name) throws Exception {
        Intent intent = new Intent(app, ActivityDetail.class).putExtra("FILE_EXCEL_KEY", name);
        Activity detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        RecyclerView grid = detail.findViewById(R.id.detail_images);
        waitFor(() -> grid.getAdapter().getItemCount() == db.imageDao().findImageList(name).size() + 1);
        return detail;
    }

    /** Batch management of the folder with the given pages selected. */
    private Activity batch(String name, int... selected) throws Exception {
        openFolder(name).findViewById(R.id.part_of_batch_management).performClick();
        Activity batch = startNext(ActivityImageBatch.class);
        RecyclerView pages = batch.findViewById(R.id.rv_batch_image);
        waitFor(() -> pages.getAdapter().getItemCount() == db.imageDao().findImageList(name).size());
        for (int position : selected) {
            row(pages, position).performClick();
        }
        return batch;
    }

    private Activity batchToMove(String name, int button, int... selected) throws Exception {
        batch(name, selected).findViewById(button).performClick();
        return startNext(ActivityImageMove.class);
    }

    private Activity batchToPuzzle(String name) throws Exception {
        batch(name, 0, 1).findViewById(R.id.batch_image_puzzle).performClick();
        Activity puzzle = startNext(ActivityPuzzle.class);
        View waiting = puzzle.findViewById(R.id.puzzle_edit_waiting_pb);
        waitFor(() -> waiting.getVisibility() == View.GONE);
        return puzzle;
    }

    private String names(String folder) {
        List<String> names = new ArrayList<>();
        for (ImageBean page : db.imageDao().findImageListSitOrderASC(folder)) {
            names.add(page.getName());
        }
        return names.toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int centre(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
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

    private <T extends Activity> T startNext(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, nextStarted(type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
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
