/*
 * Exercises the folder screens under Robolectric: ActivityMain's recent list and file tab (sort,
 * grid view, rename, delete), ActivitySearch, ActivityFolderBatchManage and ActivityFolderCombine.
 * setUp reopens the database, holds jobs, runs the application's init and ad init, and writes two
 * folders, 合同 with three pages at time 1000 and 发票 with two at time 2000, so 发票 is the newer.
 * Tests open screens through startMain or fileTab, tap views, read rows with row() and text(),
 * wait on adapter counts, and check both the screen and the DAO rows. tearDown destroys the job
 * executor and closes the database.
 */
package com.jx.jzscanner.Fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.ActivitySearch;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.FolderImages.ActivityFolderBatchManage;
import com.jx.jzscanner.FolderImages.ActivityFolderCombine;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.clearFileProviderRoots;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.folder;
import static com.jx.jzscanner.AppTestSupport.holdJobs;
import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.nameInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.nextStarted;
import static com.jx.jzscanner.AppTestSupport.row;
import static com.jx.jzscanner.AppTestSupport.solids;
import static com.jx.jzscanner.AppTestSupport.tapInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Folders: recent documents on the home tab, the file tab's list, and search and batch
 * manage (merge, share as PDFs, delete) as the file tab opens them, on folders the test writes
 * through the app's DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {
    private Application app;
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        // Closes any database still open before getDatabase below hands one to this test.
        closeDatabase();
        app = RuntimeEnvironment.getApplication();
        db = DemoDatabase.getDatabase(app);
        // FragmentFile and FragmentMain refill the lists their adapters show from jobs: a layout
        // pass in the middle of a refill would see a half-filled list
        holdJobs();
        // what the welcome screen starts before it opens main
        ((MyApplication) app).init();
        ((MyApplication) app).initAd();
        // The times 1000 and 2000 fix the order: 发票 is newer and 合同 older. The pages differ only
        // in green.
        folder(db, "合同", 1000, solids(40, 60, Color.rgb(200, 0, 40), Color.rgb(200, 30, 40), Color.rgb(200, 60, 40)));
        folder(db, "发票", 2000, solids(40, 60, Color.rgb(200, 0, 40), Color.rgb(200, 30, 40)));
    }

    @After
    public void tearDown() throws Exception {
        JobExecutor.getInstance().destroy();
        closeDatabase();
    }

    @Test
    public void recentFolderOpensDetailAndRemovingItFromHistoryKeepsIt() throws Exception {
        ActivityMain main = startMain();
        RecyclerView recent = main.findViewById(R.id.swipe_recycler);
        // Two folders plus the footer row make 3.
        waitFor(() -> recent.getAdapter().getItemCount() == 3);  // two folders and the footer
        assertEquals("发票", text(row(recent, 0), R.id.file_name));  // last changed first

        // A tap on the row starts ActivityDetail with the folder name as its extra.
        row(recent, 0).performClick();
        Intent detail = nextStarted(ActivityDetail.class);
        assertEquals("发票", detail.getStringExtra("FILE_EXCEL_KEY"));

        // The delete icon on the recent list only sets clearHistory on the folder; its pages stay,
        // as the last assertion checks.
        row(recent, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> db.fileDao().findFile("发票").isClearHistory());
        // Down to one folder plus the footer.
        waitFor(() -> recent.getAdapter().getItemCount() == 2);
        assertEquals("合同", text(row(recent, 0), R.id.file_name));
        assertEquals(2, db.imageDao().findImageListSitOrderASC("发票").size());
    }

    @Test
    public void fileTabSortsShowsGridRenamesAndDeletes() throws Exception {
        ActivityMain main = startMain();
        main.findViewById(R.id.rb_tab_file).performClick();
        idle();
        // opened before the list has loaded, the sort dialog marks the stored sort
        main.findViewById(R.id.iv_folder_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        // Newest first is the stored sort, so only its mark shows.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.iv_sort_time_nto).getVisibility());
        assertEquals(View.GONE, sort.findViewById(R.id.iv_sort_time_otn).getVisibility());
        // Choosing newest first again refills the list.
        sort.findViewById(R.id.sort_time_nto).performClick();
        RecyclerView list = main.findViewById(R.id.folder_swipe_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        // folder_sort_table starts at 1: newest first
        assertEquals("发票", text(row(list, 0), R.id.list_file_name));

        main.findViewById(R.id.iv_folder_sort).performClick();
        // Switches to oldest first, which puts 合同 at the top and stores 0.
        tapInLatestDialog(R.id.sort_time_otn);
        waitFor(() -> "合同".equals(text(row(list, 0), R.id.list_file_name)));
        assertEquals(Integer.valueOf(0), db.folderSortDao().findFolderSort());

        // The view button swaps the list for the grid; the second tap brings the list back so the
        // row lookups below find its rows.
        main.findViewById(R.id.iv_folder_view).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.folder_grid_recycler).getVisibility());
        main.findViewById(R.id.iv_folder_view).performClick();

        // a blank name is refused: the dialog closes and nothing changes
        row(list, 0).findViewById(R.id.iv_list_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.dialog_edit_threeStyle);
        // The dialog starts with the current name of row 0, which is 合同 under oldest first.
        assertEquals("合同", name.getText().toString());
        name.setText("  ");
        rename.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        // A blank name closes the dialog without renaming: the old row is still there.
        assertTrue(!rename.isShowing());
        assertNotNull(db.fileDao().findFile("合同"));

        // The same dialog and field found before are used again, so this relies on the screen
        // showing the same dialog on the second tap.
        row(list, 0).findViewById(R.id.iv_list_rename).performClick();
        name.setText("租约");
        rename.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
        // The rename moves the folder: the old name is gone and its three pages sit under the new
        // one.
        waitFor(() -> "租约".equals(text(row(list, 0), R.id.list_file_name)));
        assertNull(db.fileDao().findFile("合同"));
        assertEquals(3, db.imageDao().findImageListSitOrderASC("租约").size());

        // Row 1 is 发票, the newer folder under oldest first.
        row(list, 1).findViewById(R.id.iv_list_delete).performClick();
        tapInLatestDialog(R.id.dialog_rightBtn_twoStyle);
        // Both the folder row and its pages are removed.
        waitFor(() -> db.fileDao().findFile("发票") == null);
        waitFor(() -> db.imageDao().findImageListSitOrderASC("发票").isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFromFileTabListsMatchesAndKeepsHistory() throws Exception {
        // fileTab returns only once both folders are listed.
        ActivityMain main = fileTab();
        main.findViewById(R.id.rl_search).performClick();
        // The search screen is built from the intent the file tab started.
        Activity search = Robolectric.buildActivity(ActivitySearch.class, nextStarted(ActivitySearch.class)).setup().get();
        EditText input = search.findViewById(R.id.search_input);

        // nothing typed: refused, nothing kept
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(db.searchHistoryDao().getHistoryList().isEmpty());
        // symbols are dropped as they are typed
        input.setText("发-票!");
        assertEquals("发票", input.getText().toString());

        search.findViewById(R.id.search_btn).performClick();
        RecyclerView results = search.findViewById(R.id.search_over_list);
        // One match for the query: 发票.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("发票", text(row(results, 0), R.id.list_select_file_name));
        // The query is kept as history once a search runs.
        assertEquals("发票", db.searchHistoryDao().getHistoryList().get(0).getHistory());

        row(results, 0).performClick();
        // A tap on a result opens its folder in ActivityDetail.
        assertEquals("发票", nextStarted(ActivityDetail.class).getStringExtra("FILE_EXCEL_KEY"));

        // the search ignores case, and so does the highlight of the name
        folder(db, "Banana香蕉", 3000, solids(40, 60, Color.YELLOW));
        // A lower-case query still finds the capitalised name.
        input.setText("banana");
        search.findViewById(R.id.search_btn).performClick();
        waitFor(() -> results.getAdapter().getItemCount() == 1 && "Banana香蕉".equals(text(row(results, 0), R.id.list_select_file_name)));
        // '_' matches any one character: the name is listed, without a highlight
        input.setText("an_n");
        search.findViewById(R.id.search_btn).performClick();
        // No ForegroundColorSpan over the first six characters means the name carries no
        // highlight.
        waitFor(() -> ((Spanned) ((TextView) row(results, 0).findViewById(R.id.list_select_file_name)).getText())
                .getSpans(0, 6, ForegroundColorSpan.class).length == 0);
        assertEquals("Banana香蕉", text(row(results, 0), R.id.list_select_file_name));

        // a new search screen shows the kept history, the latest first
        Activity again = Robolectric.buildActivity(ActivitySearch.class, new Intent(app, ActivitySearch.class)).setup().get();
        RecyclerView history = again.findViewById(R.id.search_history_list);
        waitFor(() -> history.getVisibility() == View.VISIBLE);
        // Latest first: the second query above the first.
        assertEquals("an_n", text(row(history, 0), R.id.history));
        assertEquals("banana", text(row(history, 1), R.id.history));
    }

    @Test
    public void searchKeyOnAnEmptyBoxKeepsNoHistory() throws Exception {
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, new Intent(app, ActivitySearch.class)).setup().get();
        EditText input = search.findViewById(R.id.search_input);

        // Presses the keyboard's search key on an empty box.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);  // runs the jobs the search key started

        // An empty query keeps no history row.
        assertTrue(db.searchHistoryDao().getHistoryList().isEmpty());
    }

    @Test
    public void erasingWhatIsTypedKeepsTheSearchScreenOpen() throws Exception {
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, new Intent(app, ActivitySearch.class)).setup().get();
        EditText input = search.findViewById(R.id.search_input);
        // The no-history view shows once the screen has loaded, so the typing below is not raced
        // by that load.
        waitFor(() -> search.findViewById(R.id.search_over_no).getVisibility() == View.VISIBLE);  // no history yet

        input.setText("发");
        // Erasing back to an empty box must not close the screen.
        input.setText("");

        assertFalse(search.isFinishing());
    }

    @Test
    public void batchMergeKeepsEveryPageOnceInTheOrderShown() throws Exception {
        ActivityMain main = fileTab();
        // The manage button starts ActivityFolderBatchManage, built here from that intent.
        main.findViewById(R.id.iv_folder_manager).performClick();
        Activity manage = Robolectric.buildActivity(ActivityFolderBatchManage.class,
                nextStarted(ActivityFolderBatchManage.class)).setup().get();
        RecyclerView folders = manage.findViewById(R.id.rv_select_list);
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        // nothing selected yet: the bar's buttons refuse taps
        assertFalse(manage.findViewById(R.id.batch_folder_merge).isClickable());
        // newest first: 发票 then 合同
        row(folders, 0).performClick();
        // Both folders selected, 发票 first as listed.
        row(folders, 1).performClick();
        manage.findViewById(R.id.batch_folder_merge).performClick();
        Intent combineIntent = nextStarted(ActivityFolderCombine.class);
        // Starting the combine screen closes the manage screen.
        assertTrue(manage.isFinishing());

        Activity combine = Robolectric.buildActivity(ActivityFolderCombine.class, combineIntent).setup().get();
        RecyclerView order = combine.findViewById(R.id.rv_combine_folder);
        // The adapter may still be null until the combine screen has loaded its sources.
        waitFor(() -> order.getAdapter() != null && order.getAdapter().getItemCount() == 2);
        combine.findViewById(R.id.combine_folder_processing_finish_btn).performClick();
        // Naming the merged folder in the dialog completes the merge and closes the screen.
        nameInLatestDialog("合并件");
        waitFor(combine::isFinishing);

        List<String> pages = new ArrayList<>();
        List<ImageBean> merged = db.imageDao().findImageListSitOrderASC("合并件");
        for (int i = 0; i < merged.size(); i++) {
            // Sit numbers run 0, 1, 2 ... with no gap or repeat across the merged sources.
            assertEquals(i, merged.get(i).getSit());
            pages.add(merged.get(i).getName());
        }
        // Pages keep the order shown: all of 发票 first, then all of 合同, each in its own page order.
        assertEquals("[发票_0, 发票_1, 合同_0, 合同_1, 合同_2]", pages.toString());
        // the sources are kept (the default)
        assertEquals(3, db.imageDao().findImageListSitOrderASC("合同").size());
        assertEquals(2, db.imageDao().findImageListSitOrderASC("发票").size());
    }

    @Test
    public void batchSharesEachFolderAsAPdfAndDeletesThem() throws Exception {
        // Clears file provider roots before the share writes PDFs to hand out.
        clearFileProviderRoots();
        ActivityMain main = fileTab();
        main.findViewById(R.id.iv_folder_manager).performClick();
        Activity manage = Robolectric.buildActivity(ActivityFolderBatchManage.class,
                nextStarted(ActivityFolderBatchManage.class)).setup().get();
        RecyclerView folders = manage.findViewById(R.id.rv_select_list);
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        row(folders, 0).performClick();
        row(folders, 1).performClick();
        manage.findViewById(R.id.batch_folder_share).performClick();
        // Picks sharing as PDFs in the share dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_share_pdf).performClick();
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda hand the captured intent out; the loop waits until
        // one has been started.
        waitFor(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the send intent, whose EXTRA_STREAM holds one Uri for each PDF.
        List<Uri> pdfs = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pdfs.size());
        // The first Uri is 发票's, the first folder selected.
        assertTrue(pdfs.get(0).getPath().endsWith("/发票.pdf"));
        // 合同's PDF is written under rootPath and is not empty.
        assertTrue(new File(MyApplication.rootPath, "合同.pdf").length() > 0);

        manage.findViewById(R.id.batch_folder_delete).performClick();
        // Confirms the delete; the manage screen finishes when the folders are gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_twoStyle).performClick();
        waitFor(manage::isFinishing);
        // Both folder rows and their pages are removed.
        assertTrue(db.fileDao().findAllFileASC().isEmpty());
        assertTrue(db.imageDao().findImageListSitOrderASC("合同").isEmpty());
    }

    /** Main as the welcome screen opens it, with its settings rows written. */
    private ActivityMain startMain() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // A stored folder sort means main has written its settings rows.
        waitFor(() -> db.folderSortDao().findFolderSort() != null);
        return main;
    }

    private ActivityMain fileTab() throws Exception {
        ActivityMain main = startMain();
        main.findViewById(R.id.rb_tab_file).performClick();
        waitFor(() -> {
            // The list can be null until the file tab's fragment has made its views, so the lookup
            // is done inside the wait.
            RecyclerView list = main.findViewById(R.id.folder_swipe_recycler);
            return list != null && list.getAdapter().getItemCount() == 2;
        });
        return main;
    }

    private static String text(View row, int id) {
        // Reads the text of one view in a row, by view id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
