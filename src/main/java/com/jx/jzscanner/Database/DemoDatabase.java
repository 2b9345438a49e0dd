/*
 * Declares the Room database over eight entity tables at schema version 3, with Date fields stored
 * through DateConverters. Callers get one process-wide instance from getDatabase and reach each
 * table through its DAO accessor. The instance is built lazily with double-checked locking on the
 * class. It is upgraded step by step by MIGRATION_1_2 and then MIGRATION_2_3, and it lets queries
 * run on the main thread.
 */
package com.jx.jzscanner.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.FolderSortBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.LocalPDFBean;
import com.jx.jzscanner.Bean.PDFSetBean;
import com.jx.jzscanner.Bean.ScanSetBean;
import com.jx.jzscanner.Bean.SearchHistory;
import com.jx.jzscanner.Bean.UserBean;
import com.jx.jzscanner.Dao.FileDao;
import com.jx.jzscanner.Dao.FolderSortDao;
import com.jx.jzscanner.Dao.ImageDao;
import com.jx.jzscanner.Dao.LocalPDFFileDao;
import com.jx.jzscanner.Dao.PDFSetDao;
import com.jx.jzscanner.Dao.ScanSetDao;
import com.jx.jzscanner.Dao.SearchHistoryDao;
import com.jx.jzscanner.Dao.UserDataDao;
import com.jx.jzscanner.JobExecutor;

@Database(entities = {FileBean.class,ImageBean.class, FolderSortBean.class, PDFSetBean.class, ScanSetBean.class, SearchHistory.class, LocalPDFBean.class, UserBean.class}, version = 3)
@TypeConverters(DateConverters.class)
public abstract class DemoDatabase extends RoomDatabase {

    public JobExecutor jobExecutor = JobExecutor.getInstance();

    public abstract FileDao fileDao();

    public abstract ImageDao imageDao();

    public abstract FolderSortDao folderSortDao();

    public abstract PDFSetDao pdfSetDao();

    public abstract ScanSetDao scanSetDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract LocalPDFFileDao localPDFFileDao();

    public abstract UserDataDao userDataDao();


    // Declared volatile so that a thread reading INSTANCE outside the lock sees a fully built
    // database once another thread has stored it.
    private static volatile DemoDatabase INSTANCE;

    // Only the application context is handed to Room, so the singleton does not hold on to the
    // Activity or Service passed in. Any later call, whatever its context, returns the first
    // instance.
    public static DemoDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (DemoDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DemoDatabase.class, "demo_database")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // Upgrades version 1 to 2 by adding images_sort to file_table. SQLite needs a default to add a
    // NOT NULL column, so every existing row gets 0.
    final static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE file_table"
                    + " ADD COLUMN images_sort INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Version 3 adds the tables of LocalPDFFileDao and UserDataDao, created as in
    // DemoDatabase_Impl.createAllTables. Rows of version 2 stay as they are.
    final static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps this step from failing when the table is already in the file,
            // and the statement text matches createAllTables column for column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `local_pdf_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_file_name` TEXT, `pdf_file_path` TEXT, `pdf_last_dir` TEXT, `pdf_is_encrypt` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_code` TEXT, `open_times` INTEGER NOT NULL, `is_evaluation` INTEGER NOT NULL, `evaluation_time` INTEGER)");
        }
    };
}
