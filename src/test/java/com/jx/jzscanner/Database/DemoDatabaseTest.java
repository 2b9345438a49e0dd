/*
 * Checks DemoDatabase under Robolectric in three ways: it opens a file left at schema version 2,
 * it stores the single user row, and it keeps search history unique. Each test reaches the
 * database only through DemoDatabase.getDatabase. setUp and tearDown both call closeDatabase so
 * that no instance held from another test is reused. The upgrade test writes its file with plain
 * SQLiteDatabase before the first getDatabase call, so the app meets an existing version 2 file
 * rather than creating a new one.
 */
package com.jx.jzscanner.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jx.jzscanner.Bean.LocalPDFBean;
import com.jx.jzscanner.Bean.SearchHistory;
import com.jx.jzscanner.Bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DemoDatabaseTest {

    /**
     * The Robolectric application, set anew before each test; getDatabasePath and getDatabase both
     * resolve against it.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // DemoDatabase keeps one instance per process; each test opens its own file.
        closeDatabase();
    }

    /**
     * Closing again after the test leaves no open instance behind for whatever runs next in the
     * same process.
     */
    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    /**
     * A file written by version 2 of the app (the first commit's schema and identity hash) is
     * upgraded on open: its rows stay and the PDF and user tables are there.
     */
    @Test
    public void version2FileOpensUpgradedWithItsRows() {
        // The test only works if getDatabase opens this same file name. mkdirs creates the
        // databases directory, which a fresh sandbox may not have yet.
        File file = context.getDatabasePath("demo_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v2.execSQL("CREATE TABLE IF NOT EXISTS `file_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `create_time` INTEGER, `modify_time` INTEGER, `is_clear_history` INTEGER NOT NULL, `water_content` TEXT, `water_size` INTEGER NOT NULL, `water_alpha` INTEGER NOT NULL, `water_color` INTEGER NOT NULL, `file_password` TEXT, `p_sit` INTEGER NOT NULL, `way` INTEGER NOT NULL, `size` INTEGER NOT NULL, `is_add_water_mask` INTEGER NOT NULL, `images_sort` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `image_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `image_name` TEXT, `ori_byte` BLOB, `edited_byte` BLOB, `copy_byte` BLOB, `sit` INTEGER NOT NULL, `left_top_x` INTEGER NOT NULL, `left_top_y` INTEGER NOT NULL, `right_top_x` INTEGER NOT NULL, `right_top_y` INTEGER NOT NULL, `right_bottom_x` INTEGER NOT NULL, `right_bottom_y` INTEGER NOT NULL, `left_bottom_x` INTEGER NOT NULL, `left_bottom_y` INTEGER NOT NULL, `width_pixel` INTEGER NOT NULL, `height_pixel` INTEGER NOT NULL, `filter_style` INTEGER NOT NULL, `is_rotate` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `folder_sort_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folder_sort` INTEGER NOT NULL, `folder_manager` INTEGER NOT NULL, `images_sort` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `pdf_set_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_sit` INTEGER NOT NULL, `way` INTEGER NOT NULL, `size` INTEGER NOT NULL, `padding` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `scan_set_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_quality` INTEGER NOT NULL, `filter_style` INTEGER NOT NULL, `flash_state` INTEGER NOT NULL, `image_auto_edge` INTEGER NOT NULL, `save_original` INTEGER NOT NULL, `save_scan` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history` TEXT)");
        v2.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_table_history` ON `search_history_table` (`history`)");
        // Room keeps its schema hash in room_master_table under id 42, so writing this row makes
        // the file look as the app itself left it at version 2.
        v2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ac987bc3aa59671ae9f378fef23047e')");
        // Only the name and the NOT NULL columns get values. The watermark text, password and
        // image blobs stay null.
        v2.execSQL("INSERT INTO file_table (file_name, create_time, modify_time, is_clear_history, water_size, water_alpha, water_color, p_sit, way, size, is_add_water_mask, images_sort)"
                + " VALUES ('Receipts', 1, 1, 0, 20, 50, 0, 0, 0, 1, 0, 0)");
        v2.execSQL("INSERT INTO image_table (file_name, image_name, sit, left_top_x, left_top_y, right_top_x, right_top_y, right_bottom_x, right_bottom_y, left_bottom_x, left_bottom_y, width_pixel, height_pixel, filter_style, is_rotate)"
                + " VALUES ('Receipts', 'p1', 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 10, 1, 0)");
        v2.execSQL("INSERT INTO image_table (file_name, image_name, sit, left_top_x, left_top_y, right_top_x, right_top_y, right_bottom_x, right_bottom_y, left_bottom_x, left_bottom_y, width_pixel, height_pixel, filter_style, is_rotate)"
                + " VALUES ('Receipts', 'p2', 1, 0, 0, 0, 0, 0, 0, 0, 0, 10, 10, 1, 0)");
        // The explicit id 1 gives the single settings row. scan_quality 3, image_auto_edge 0 and
        // save_original 1 are read back below as 3, FALSE and TRUE.
        v2.execSQL("INSERT INTO scan_set_table (id, scan_quality, filter_style, flash_state, image_auto_edge, save_original, save_scan) VALUES (1, 3, 1, 2, 0, 1, 0)");
        v2.execSQL("INSERT INTO search_history_table (history) VALUES ('tax')");
        // setVersion writes SQLite's user_version, which Room reads on open to decide that a
        // migration from 2 is needed.
        v2.setVersion(2);
        v2.close();

        DemoDatabase database = DemoDatabase.getDatabase(context);

        // A fresh file would also report version 3. The row checks that follow are what show the
        // old data survived the upgrade.
        assertEquals(3, database.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals("Receipts", database.fileDao().findIsHaveFile("Receipts"));
        assertEquals(2, database.imageDao().getSize("Receipts"));
        assertEquals(Integer.valueOf(3), database.scanSetDao().findScanQuality());
        assertEquals(Boolean.FALSE, database.scanSetDao().findImageCutEdge());
        assertEquals(Boolean.TRUE, database.scanSetDao().findSaveOriginal());
        assertEquals("tax", database.searchHistoryDao().getHistoryList().get(0).getHistory());

        // The version 2 file has no local PDF or user tables, so writing and reading these rows
        // shows the upgrade created them.
        LocalPDFBean pdf = new LocalPDFBean();
        pdf.setFileName("contract");
        pdf.setFilePath("/sdcard/Download/contract.pdf");
        database.localPDFFileDao().addLocalPDFBean(pdf);
        database.localPDFFileDao().updateISEncrypt("contract", true);
        List<LocalPDFBean> pdfs = database.localPDFFileDao().findAll();
        assertEquals(1, pdfs.size());
        assertTrue(pdfs.get(0).isEncrypt());

        // A default UserBean is added first so that updateOpenTimes has a row to change and
        // getUserData reads back 4.
        database.userDataDao().addUserData(new UserBean());
        database.userDataDao().updateOpenTimes(4);
        assertEquals(4, database.userDataDao().getUserData().getOpenTimes());
    }

    /** The one user row is read and updated whatever id it was stored with. */
    @Test
    public void userRowStoredUnderAnotherIdIsReadAndUpdated() {
        DemoDatabase database = DemoDatabase.getDatabase(context);
        UserBean user = new UserBean();
        // An id other than the default shows that the update and the read do not pick the row by
        // one fixed id.
        user.setId(5);
        database.userDataDao().addUserData(user);
        database.userDataDao().updateEvaluation(true);
        assertTrue(database.userDataDao().getUserData().isEvaluation());
    }

    /** Searching a text again keeps one row for it, moved to the front of the newest-first list. */
    @Test
    public void searchHistoryKeepsOneRowPerText() {
        DemoDatabase database = DemoDatabase.getDatabase(context);
        // The second "invoice" repeats a history text. A list of two with invoice first means the
        // repeat replaced the earlier row with a newer one, rather than failing or adding a
        // duplicate.
        database.searchHistoryDao().addHistory(new SearchHistory("invoice"));
        database.searchHistoryDao().addHistory(new SearchHistory("visa"));
        database.searchHistoryDao().addHistory(new SearchHistory("invoice"));

        List<SearchHistory> list = database.searchHistoryDao().getHistoryList();
        assertEquals(2, list.size());
        assertEquals("invoice", list.get(0).getHistory());
        assertEquals("visa", list.get(1).getHistory());
    }
}
