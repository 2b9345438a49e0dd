/*
 * Drives the folder batch screens end to end under Robolectric. Folders of solid-colour pages are
 * written straight through the DAOs, then the detail, batch, move or copy, handle and puzzle
 * activities are each built from the intent the previous screen started. The helpers chain these
 * steps: openFolder waits for the grid, batch selects pages, batchToMove and batchToPuzzle press a
 * batch button and build the next screen, and toTheOnlyTarget finishes a copy or move. Results are
 * checked by reading pages back by folder in sit order, by name and by pixel. Login and membership
 * live in the BeanUserInfo singleton, so tearDown clears the user id and VIP record after every
 * test.
 */
package com.jx.jzscanner.FolderImages;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.AppTestSupport;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.assertNear;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.decode;
import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.nextStarted;
import static com.jx.jzscanner.AppTestSupport.pixelAt;
import static com.jx.jzscanner.AppTestSupport.row;
import static com.jx.jzscanner.AppTestSupport.settingsWritten;
import static com.jx.jzscanner.AppTestSupport.solids;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


/**
 * Batch editing of a folder's pages: a filter on some pages, moving and copying pages
 * to another folder, and a puzzle of pages, which only a VIP user may finish.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTest {
    /**
     * Three far-apart colours, so one pixel tells each page apart and a gray result is easy to
     * spot.
     */
    private static final int YELLOW = Color.rgb(240, 220, 90), BLUE = Color.rgb(90, 140, 235),
            RED = Color.rgb(225, 80, 80);

    private Application app;
    /**
     * Returned by settingsWritten and used both to seed folders and to read results. The
     * assertions only hold because the activities write to this same database.
     */
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // what the welcome and main screens start
        db = settingsWritten();
        ((MyApplication) app).init();
    }

    @After
    public void tearDown() throws Exception {
        // The user id and VIP record are process-wide. Left set, they would make a later test
        // start logged in or as a member.
        BeanUserInfo.getInstance().setU_id(null);
        BeanUserInfo.getInstance().resetVipRecord();
        closeDatabase();
    }

    @Test
    public void grayFilterOnTwoOfThreePagesLeavesTheThird() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        // Read before the edit, so the untouched third page's original bytes can be compared
        // afterwards.
        List<ImageBean> before = db.imageDao().findImageListSitOrderASC("合同");
        // a long press on the first page opens batch editing with that page selected
        row(openFolder("合同").findViewById(R.id.detail_images), 0).performLongClick();
        // Robolectric records started activities without running them, so startNext builds the
        // batch screen from the intent the long press started.
        Activity batch = startNext(ActivityImageBatch.class);
        RecyclerView pages = batch.findViewById(R.id.rv_batch_image);
        // Three rows, with the long-pressed first page already selected. Tapping row 1 adds the
        // second page and leaves the third out.
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        row(pages, 1).performClick();

        batch.findViewById(R.id.batch_image_filter).performClick();
        RecyclerView filters = batch.findViewById(R.id.rc_batch_filter);
        waitFor(() -> filters.getAdapter() != null);
        // Scrolling first lets the list bind a view for position 4 so that it can be clicked.
        filters.scrollToPosition(4);
        row(filters, 4).performClick();  // 灰度
        batch.findViewById(R.id.btn_batch_filter_yes).performClick();
        batch.findViewById(R.id.batch_image_processing_finish_btn).performClick();
        // waitFor polls until the batch screen is finishing, so the reads below see what the
        // finish button wrote.
        waitFor(batch::isFinishing);

        List<ImageBean> after = db.imageDao().findImageListSitOrderASC("合同");
        // A page counts as gray when red, green and blue at its centre lie within 6 of each other.
        // The message names the page and its RGB in hex.
        for (int i = 0; i < 2; i++) {
            int pixel = pixelAt(after.get(i).getEdited(), 0.5f);
            assertTrue(String.format("page %d #%06x", i, pixel & 0xFFFFFF),
                    Math.abs(Color.red(pixel) - Color.blue(pixel)) < 6 && Math.abs(Color.red(pixel) - Color.green(pixel)) < 6);
        }
        // The unselected page gets no edited image and keeps exactly its original bytes.
        assertNull(after.get(2).getEdited());
        assertArrayEquals(before.get(2).getOri(), after.get(2).getOri());
    }

    @Test
    public void moveTakesPagesOutOfTheFolderAndCopyLeavesThem() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        folder("发票", YELLOW);

        // Selects pages 0 and 2 and presses move. The title checks that the move button, not the
        // copy button, opened the screen.
        Activity move = batchToMove("合同", R.id.batch_image_move, 0, 2);
        assertEquals("移动", ((TextView) move.findViewById(R.id.textView2)).getText().toString());
        RecyclerView targets = move.findViewById(R.id.rv_image_move);
        // With two folders in the database, a count of 1 means the list leaves out the source
        // folder.
        waitFor(() -> targets.getAdapter().getItemCount() == 1);
        row(targets, 0).performClick();
        move.findViewById(R.id.move_image_finish_btn).performClick();
        assertEquals("发票", nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY"));
        // Moved pages keep their source names and go after 发票's own page in selection order,
        // leaving only 合同_1 behind.
        assertEquals("[合同_1]", names("合同"));
        assertEquals("[发票_0, 合同_0, 合同_2]", names("发票"));

        // Copying the remaining 合同_1 leaves the source as it was and appends the copy to 发票 as a
        // fourth page.
        toTheOnlyTarget(batchToMove("合同", R.id.batch_image_copy, 0));
        assertEquals("[合同_1]", names("合同"));
        assertEquals("[发票_0, 合同_0, 合同_2, 合同_1]", names("发票"));
    }

    @Test
    public void copiedPagesFollowTheTargetsOwnPages() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        folder("发票", YELLOW, BLUE);
        // The handle screen gets positions 2 then 0, and the copies land after 发票's two pages in
        // that order.
        toTheOnlyTarget(handleCopy("合同", 2, 0));

        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("发票");
        assertEquals("[发票_0, 发票_1, 合同_2, 合同_0]", names("发票"));
        // Each page's sit equals its index, so positions run 0 to 3 with no gap or repeat after
        // the copy.
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(pages.get(i).getName(), i, pages.get(i).getSit());
        }
    }

    @Test
    public void aPageCopiedAgainIntoTheSameFolderIsAPageOfItsOwn() throws Exception {
        folder("合同", YELLOW, BLUE);
        folder("发票", RED);
        // 合同_0 goes in twice by batch copy and a third time through the handle screen. This gives
        // 发票 its own page plus three copies.
        toTheOnlyTarget(batchToMove("合同", R.id.batch_image_copy, 0));
        toTheOnlyTarget(batchToMove("合同", R.id.batch_image_copy, 0));
        toTheOnlyTarget(handleCopy("合同", 0));

        // each copy keeps a name of its own, as pages are found by folder and name
        List<ImageBean> pages = db.imageDao().findImageListSitOrderASC("发票");
        assertEquals(4, pages.size());
        // Four distinct names mean the later copies took new names. The first copy, at position 1,
        // keeps 合同_0.
        assertEquals(4, new HashSet<>(Arrays.asList(names("发票").split(", "))).size());
        assertEquals("合同_0", pages.get(1).getName());
    }

    @Test
    public void onlyAVipUserFinishesAPuzzle() throws Exception {
        folder("合同", YELLOW, BLUE);
        Activity puzzle = batchToPuzzle("合同", 0, 1);
        View finish = puzzle.findViewById(R.id.puzzle_edit_finish_btn);

        // With no user id set, finishing opens login and passes the puzzle class name in
        // jumpActivity.
        finish.performClick();
        assertEquals("com.jx.jzscanner.FolderImages.ActivityPuzzle",
                nextStarted(ActivityLogin.class).getStringExtra("jumpActivity"));
        // Once a user id is set but no permissions are, the same button opens the pay screen
        // instead.
        BeanUserInfo.getInstance().setU_id("u1");
        finish.performClick();
        nextStarted(ActivityPay.class);

        // a member, as only a test may make one
        BeanUserInfo.getInstance().setPermissions("1");
        finish.performClick();
        // The latest dialog asks for a name. Its right button accepts the proposed one, which
        // becomes a new folder starting with 拼图_.
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");
        assertTrue(folder, folder.startsWith("拼图_"));

        List<ImageBean> images = db.imageDao().findImageListSitOrderASC(folder);
        // Both pages are drawn into one stored image, not one image per page.
        assertEquals(1, images.size());
        Bitmap image = decode(images.get(0).getOri());
        // the two pages one above the other fill the image from top to bottom
        assertNear(YELLOW, image.getPixel(image.getWidth() / 2, image.getHeight() / 20));
        assertNear(YELLOW, image.getPixel(image.getWidth() / 2, image.getHeight() * 9 / 20));
        assertNear(BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() * 11 / 20));
        assertNear(BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() * 19 / 20));
        // the sheet around the pages is white, as on screen
        assertNear(Color.WHITE, image.getPixel(image.getWidth() / 40, image.getHeight() / 2));
    }

    @Test
    public void closingBothPicturesOfTheFirstPuzzlePageKeepsTheNextPage() throws Exception {
        folder("合同", YELLOW, BLUE, RED);
        Activity puzzle = batchToPuzzle("合同", 0, 1, 2);
        // two pictures a page, one above the other: the first page holds yellow and blue, the
        // second red
        RecyclerView pages = puzzle.findViewById(R.id.puzzle_edit_rv);
        // The holder for position 0 exists only because the puzzle list has already been laid out
        // after the progress bar went away.
        View first = pages.findViewHolderForAdapterPosition(0).itemView;
        // Closing both pictures empties the first puzzle page, leaving only the page that holds
        // red.
        first.findViewById(R.id.image1_close).performClick();
        first.findViewById(R.id.image2_close).performClick();

        // a member, as only a test may make one
        BeanUserInfo.getInstance().setU_id("u1");
        BeanUserInfo.getInstance().setPermissions("1");
        puzzle.findViewById(R.id.puzzle_edit_finish_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");
        List<ImageBean> images = db.imageDao().findImageListSitOrderASC(folder);
        assertEquals(1, images.size());
        Bitmap image = decode(images.get(0).getOri());
        // Red a quarter of the way down means the stored image is the red page alone, with the
        // emptied first page dropped.
        assertNear(RED, image.getPixel(image.getWidth() / 2, image.getHeight() / 4));
    }

    @Test
    public void anA3PuzzleIsStoredAtTheA3PixelSize() throws Exception {
        folder("合同", YELLOW, BLUE);
        Activity puzzle = batchToPuzzle("合同", 0, 1);
        // Membership is set before the size is chosen, so the finish button goes straight to the
        // name dialog.
        BeanUserInfo.getInstance().setU_id("u1");
        BeanUserInfo.getInstance().setPermissions("1");
        puzzle.findViewById(R.id.puzzle_edit_size).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set_size_a3).performClick();
        puzzle.findViewById(R.id.puzzle_edit_finish_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        String folder = nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY");

        ImageBean image = db.imageDao().findImageListSitOrderASC(folder).get(0);
        // A3 is 297 x 420 mm, at the 150 dpi of the other sizes (A4 is stored as 1240 x 1754)
        assertEquals(1754, image.getWidthPixel());
        assertEquals(2480, image.getHeightPixel());
    }

    /**
     * One 280 x 190 solid-colour page per colour given. The 1000 is passed on to
     * AppTestSupport.folder unchanged.
     */
    private void folder(String name, int... colours) {
        AppTestSupport.folder(db, name, 1000, solids(280, 190, colours));
    }

    private Activity openFolder(String name) throws Exception {
        Intent intent = new Intent(app, ActivityDetail.class).putExtra("FILE_EXCEL_KEY", name);
        Activity detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        RecyclerView grid = detail.findViewById(R.id.detail_images);
        // The grid shows one tile per page plus the add-more tile, so it is ready when its count
        // is pages + 1.
        waitFor(() -> grid.getAdapter().getItemCount() == db.imageDao().findImageList(name).size() + 1);
        return detail;
    }

    /** Batch management of the folder with the given pages selected. */
    private Activity batch(String name, int... selected) throws Exception {
        // This button opens batch editing without a page already chosen, so the positions given
        // are the whole selection, as the move of 0 and 2 shows.
        openFolder(name).findViewById(R.id.part_of_batch_management).performClick();
        Activity batch = startNext(ActivityImageBatch.class);
        RecyclerView pages = batch.findViewById(R.id.rv_batch_image);
        // The batch list has no extra tile: its count equals the number of pages.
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

    /** ActivityImageHandle copying the given pages of a folder. */
    private Activity handleCopy(String name, Integer... pages) {
        // Builds the handle screen straight from an intent, skipping the batch screen. OPEN_TAG
        // carries page positions in the order to copy.
        Intent intent = new Intent(app, ActivityImageHandle.class).putExtra("FILE_EXCEL_KEY", name)
                .putIntegerArrayListExtra("OPEN_TAG", new ArrayList<>(Arrays.asList(pages)));
        return Robolectric.buildActivity(ActivityImageHandle.class, intent).setup().get();
    }

    /** Picks the one folder that a copy or move screen lists and finishes, which opens it. */
    private static void toTheOnlyTarget(Activity copy) throws Exception {
        RecyclerView targets = copy.findViewById(R.id.rv_image_move);
        // In these tests only one folder besides the source exists, so the list settles at a
        // single row.
        waitFor(() -> targets.getAdapter().getItemCount() == 1);
        row(targets, 0).performClick();
        copy.findViewById(R.id.move_image_finish_btn).performClick();
        // Checks that finishing opens a folder's detail screen.
        nextStarted(ActivityDetail.class);
    }

    private Activity batchToPuzzle(String name, int... selected) throws Exception {
        batch(name, selected).findViewById(R.id.batch_image_puzzle).performClick();
        Activity puzzle = startNext(ActivityPuzzle.class);
        View waiting = puzzle.findViewById(R.id.puzzle_edit_waiting_pb);
        // The puzzle screen shows a progress bar while it prepares its pages. Once the bar is
        // gone, the pages and finish button can be used.
        waitFor(() -> waiting.getVisibility() == View.GONE);
        return puzzle;
    }

    /**
     * Page names in sit order, joined by List.toString into text such as [合同_1], for one-line
     * assertions.
     */
    private String names(String folder) {
        List<String> names = new ArrayList<>();
        for (ImageBean page : db.imageDao().findImageListSitOrderASC(folder)) {
            names.add(page.getName());
        }
        return names.toString();
    }

    private <T extends Activity> T startNext(Class<T> type) throws Exception {
        // Builds and sets up the activity from the last intent started for that type, then idles
        // so that its first load can run.
        T activity = Robolectric.buildActivity(type, nextStarted(type)).setup().get();
        idle();
        return activity;
    }
}
