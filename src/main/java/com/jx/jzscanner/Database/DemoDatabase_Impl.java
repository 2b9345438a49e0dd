/*
 * Concrete Room database that builds the SQLite open helper, creates, drops and checks the eight
 * tables, and hands out DAO objects. RoomOpenHelper drives the schema callbacks: createAllTables
 * for a new file, migrations followed by onValidateSchema for an upgrade, and onOpen on each open.
 * The identity hash stored in room_master_table tells it whether an existing file matches this
 * schema. Each DAO accessor creates its implementation once, under this database's own lock, and
 * caches it in a volatile field. clearAllTables empties every table in one transaction and then
 * reclaims file space.
 */
package com.jx.jzscanner.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jx.jzscanner.Dao.FileDao;
import com.jx.jzscanner.Dao.FileDao_Impl;
import com.jx.jzscanner.Dao.FolderSortDao;
import com.jx.jzscanner.Dao.FolderSortDao_Impl;
import com.jx.jzscanner.Dao.ImageDao;
import com.jx.jzscanner.Dao.ImageDao_Impl;
import com.jx.jzscanner.Dao.LocalPDFFileDao;
import com.jx.jzscanner.Dao.LocalPDFFileDao_Impl;
import com.jx.jzscanner.Dao.PDFSetDao;
import com.jx.jzscanner.Dao.PDFSetDao_Impl;
import com.jx.jzscanner.Dao.ScanSetDao;
import com.jx.jzscanner.Dao.ScanSetDao_Impl;
import com.jx.jzscanner.Dao.SearchHistoryDao;
import com.jx.jzscanner.Dao.SearchHistoryDao_Impl;
import com.jx.jzscanner.Dao.UserDataDao;
import com.jx.jzscanner.Dao.UserDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DemoDatabase_Impl extends DemoDatabase {
  // Each of the eight DAO fields starts null and is set at most once by its accessor. Volatile
  // lets the unlocked null check see the finished object that another thread stored.
  private volatile FileDao _fileDao;

  private volatile ImageDao _imageDao;

  private volatile FolderSortDao _folderSortDao;

  private volatile PDFSetDao _pDFSetDao;

  private volatile ScanSetDao _scanSetDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile LocalPDFFileDao _localPDFFileDao;

  private volatile UserDataDao _userDataDao;

  // Room calls this during initialisation with the builder's configuration, so the context and
  // file name ("demo_database" from DemoDatabase.getDatabase) come from there. The callback built
  // here is wrapped in a helper from the configured factory.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) is the version this schema describes, which the helper compares with the file's
    // stored version to decide between creating and migrating. The first hash after the delegate
    // is the identity hash also written into room_master_table; the second is a legacy hash that
    // RoomOpenHelper accepts as well.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs against a new, empty file. Every table has an AUTOINCREMENT integer id, and each
      // statement must stay identical in columns, types and NOT NULL flags to what
      // onValidateSchema expects, or a freshly created file would fail its own check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // file_table already includes images_sort here, so a fresh install lands directly on the
        // shape that a version-1 file only reaches through MIGRATION_1_2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `create_time` INTEGER, `modify_time` INTEGER, `is_clear_history` INTEGER NOT NULL, `water_content` TEXT, `water_size` INTEGER NOT NULL, `water_alpha` INTEGER NOT NULL, `water_color` INTEGER NOT NULL, `file_password` TEXT, `p_sit` INTEGER NOT NULL, `way` INTEGER NOT NULL, `size` INTEGER NOT NULL, `is_add_water_mask` INTEGER NOT NULL, `images_sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `image_name` TEXT, `ori_byte` BLOB, `edited_byte` BLOB, `copy_byte` BLOB, `sit` INTEGER NOT NULL, `left_top_x` INTEGER NOT NULL, `left_top_y` INTEGER NOT NULL, `right_top_x` INTEGER NOT NULL, `right_top_y` INTEGER NOT NULL, `right_bottom_x` INTEGER NOT NULL, `right_bottom_y` INTEGER NOT NULL, `left_bottom_x` INTEGER NOT NULL, `left_bottom_y` INTEGER NOT NULL, `width_pixel` INTEGER NOT NULL, `height_pixel` INTEGER NOT NULL, `filter_style` INTEGER NOT NULL, `is_rotate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder_sort_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folder_sort` INTEGER NOT NULL, `folder_manager` INTEGER NOT NULL, `images_sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_set_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_sit` INTEGER NOT NULL, `way` INTEGER NOT NULL, `size` INTEGER NOT NULL, `padding` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_set_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_quality` INTEGER NOT NULL, `filter_style` INTEGER NOT NULL, `flash_state` INTEGER NOT NULL, `image_auto_edge` INTEGER NOT NULL, `save_original` INTEGER NOT NULL, `save_scan` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history` TEXT)");
        // The unique index stops two rows from holding the same non-null history text, although
        // SQLite still allows several NULL values in that column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_table_history` ON `search_history_table` (`history`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_pdf_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_file_name` TEXT, `pdf_file_path` TEXT, `pdf_last_dir` TEXT, `pdf_is_encrypt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_code` TEXT, `open_times` INTEGER NOT NULL, `is_evaluation` INTEGER NOT NULL, `evaluation_time` INTEGER)");
        // room_master_table keeps a single row under a fixed id. INSERT OR REPLACE overwrites that
        // row rather than adding a second one, so the stored identity hash always equals the one
        // passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7883d0a1602b3e36c39fd97a298adb29')");
      }

      // Used when Room rebuilds the schema instead of migrating: every entity table is dropped,
      // then each builder callback is told through onDestructiveMigration. mCallbacks is null when
      // the builder registered no callbacks, hence the guard.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `file_table`");
        _db.execSQL("DROP TABLE IF EXISTS `image_table`");
        _db.execSQL("DROP TABLE IF EXISTS `folder_sort_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pdf_set_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_set_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_pdf_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new file exist; its only job is to forward the event to the
      // builder callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first, so the invalidation tracker and the callbacks that follow work on
      // this open connection. internalInitInvalidationTracker prepares tracking for the tables
      // listed in createInvalidationTracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, DBUtil drops Room's FTS content-sync triggers so that the
      // migrations can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema declares no views or FTS tables that would need rebuilding
      // after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one by one in a fixed order and returns at the first mismatch with a
      // message naming the table, its entity class and both descriptions. RoomOpenHelper then
      // throws instead of opening the file. Because this runs after migrations, a migration that
      // yields a different column type, nullability or primary-key position fails here and not
      // later in a query.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity 15 equals the column count of file_table. Each Column holds the
        // declared type, the notNull flag, the primary-key position and no default value.
        final HashMap<String, TableInfo.Column> _columnsFileTable = new HashMap<String, TableInfo.Column>(15);
        // Example: id gives INTEGER, notNull true, position 1; file_name gives TEXT, nullable,
        // position 0. This matches the CREATE statement, where only id and the columns marked NOT
        // NULL are non-nullable.
        _columnsFileTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("is_clear_history", new TableInfo.Column("is_clear_history", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("water_content", new TableInfo.Column("water_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("water_size", new TableInfo.Column("water_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("water_alpha", new TableInfo.Column("water_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("water_color", new TableInfo.Column("water_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("file_password", new TableInfo.Column("file_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("p_sit", new TableInfo.Column("p_sit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("way", new TableInfo.Column("way", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileTable.put("is_add_water_mask", new TableInfo.Column("is_add_water_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // images_sort must be present and NOT NULL, so a version-1 file passes only after
        // MIGRATION_1_2 has added the column.
        _columnsFileTable.put("images_sort", new TableInfo.Column("images_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileTable = new TableInfo("file_table", _columnsFileTable, _foreignKeysFileTable, _indicesFileTable);
        // TableInfo.read describes the table as it exists in the file. equals compares the name,
        // columns, foreign keys and indices, so one extra, missing or retyped column is enough to
        // fail.
        final TableInfo _existingFileTable = TableInfo.read(_db, "file_table");
        if (! _infoFileTable.equals(_existingFileTable)) {
          // The failure text puts the expected and found descriptions side by side so that the
          // differing column can be spotted in the exception message.
          return new RoomOpenHelper.ValidationResult(false, "file_table(com.jx.jzscanner.Bean.FileBean).\n"
                  + " Expected:\n" + _infoFileTable + "\n"
                  + " Found:\n" + _existingFileTable);
        }
        // The capacity 19 is the column count of image_table.
        final HashMap<String, TableInfo.Column> _columnsImageTable = new HashMap<String, TableInfo.Column>(19);
        _columnsImageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ori_byte, edited_byte and copy_byte are nullable BLOB columns, so an image row may leave
        // any of the three empty.
        _columnsImageTable.put("ori_byte", new TableInfo.Column("ori_byte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("edited_byte", new TableInfo.Column("edited_byte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("copy_byte", new TableInfo.Column("copy_byte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("sit", new TableInfo.Column("sit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight corner coordinates are all NOT NULL integers, so each row must carry all four
        // x/y pairs along with the pixel sizes below.
        _columnsImageTable.put("left_top_x", new TableInfo.Column("left_top_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("left_top_y", new TableInfo.Column("left_top_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("right_top_x", new TableInfo.Column("right_top_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("right_top_y", new TableInfo.Column("right_top_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("right_bottom_x", new TableInfo.Column("right_bottom_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("right_bottom_y", new TableInfo.Column("right_bottom_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("left_bottom_x", new TableInfo.Column("left_bottom_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("left_bottom_y", new TableInfo.Column("left_bottom_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("width_pixel", new TableInfo.Column("width_pixel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("height_pixel", new TableInfo.Column("height_pixel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("filter_style", new TableInfo.Column("filter_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTable.put("is_rotate", new TableInfo.Column("is_rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageTable = new TableInfo("image_table", _columnsImageTable, _foreignKeysImageTable, _indicesImageTable);
        // The same read-and-compare step is repeated for each table, and a failure stops before
        // the later tables are checked.
        final TableInfo _existingImageTable = TableInfo.read(_db, "image_table");
        if (! _infoImageTable.equals(_existingImageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "image_table(com.jx.jzscanner.Bean.ImageBean).\n"
                  + " Expected:\n" + _infoImageTable + "\n"
                  + " Found:\n" + _existingImageTable);
        }
        // folder_sort_table has four columns, all NOT NULL apart from the key's own position, so a
        // row always carries all three sort settings.
        final HashMap<String, TableInfo.Column> _columnsFolderSortTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFolderSortTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderSortTable.put("folder_sort", new TableInfo.Column("folder_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderSortTable.put("folder_manager", new TableInfo.Column("folder_manager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderSortTable.put("images_sort", new TableInfo.Column("images_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderSortTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderSortTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderSortTable = new TableInfo("folder_sort_table", _columnsFolderSortTable, _foreignKeysFolderSortTable, _indicesFolderSortTable);
        final TableInfo _existingFolderSortTable = TableInfo.read(_db, "folder_sort_table");
        if (! _infoFolderSortTable.equals(_existingFolderSortTable)) {
          return new RoomOpenHelper.ValidationResult(false, "folder_sort_table(com.jx.jzscanner.Bean.FolderSortBean).\n"
                  + " Expected:\n" + _infoFolderSortTable + "\n"
                  + " Found:\n" + _existingFolderSortTable);
        }
        // pdf_set_table repeats the p_sit, way and size columns of file_table with the same
        // INTEGER NOT NULL shape and adds padding.
        final HashMap<String, TableInfo.Column> _columnsPdfSetTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPdfSetTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfSetTable.put("p_sit", new TableInfo.Column("p_sit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfSetTable.put("way", new TableInfo.Column("way", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfSetTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfSetTable.put("padding", new TableInfo.Column("padding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfSetTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfSetTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfSetTable = new TableInfo("pdf_set_table", _columnsPdfSetTable, _foreignKeysPdfSetTable, _indicesPdfSetTable);
        final TableInfo _existingPdfSetTable = TableInfo.read(_db, "pdf_set_table");
        if (! _infoPdfSetTable.equals(_existingPdfSetTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_set_table(com.jx.jzscanner.Bean.PDFSetBean).\n"
                  + " Expected:\n" + _infoPdfSetTable + "\n"
                  + " Found:\n" + _existingPdfSetTable);
        }
        // All six settings of scan_set_table are NOT NULL integers, so any row read back has a
        // value for each.
        final HashMap<String, TableInfo.Column> _columnsScanSetTable = new HashMap<String, TableInfo.Column>(7);
        _columnsScanSetTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("scan_quality", new TableInfo.Column("scan_quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("filter_style", new TableInfo.Column("filter_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("flash_state", new TableInfo.Column("flash_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("image_auto_edge", new TableInfo.Column("image_auto_edge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("save_original", new TableInfo.Column("save_original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSetTable.put("save_scan", new TableInfo.Column("save_scan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanSetTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanSetTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanSetTable = new TableInfo("scan_set_table", _columnsScanSetTable, _foreignKeysScanSetTable, _indicesScanSetTable);
        final TableInfo _existingScanSetTable = TableInfo.read(_db, "scan_set_table");
        if (! _infoScanSetTable.equals(_existingScanSetTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_set_table(com.jx.jzscanner.Bean.ScanSetBean).\n"
                  + " Expected:\n" + _infoScanSetTable + "\n"
                  + " Found:\n" + _existingScanSetTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryTable.put("history", new TableInfo.Column("history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because search_history_table is the only table here with an index.
        final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(1);
        // The expected index must match in name, uniqueness and column list. Renaming it or
        // dropping UNIQUE in createAllTables would make this check fail.
        _indicesSearchHistoryTable.add(new TableInfo.Index("index_search_history_table_history", true, Arrays.asList("history")));
        final TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        final TableInfo _existingSearchHistoryTable = TableInfo.read(_db, "search_history_table");
        if (! _infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.jx.jzscanner.Bean.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        // local_pdf_table must match both createAllTables and MIGRATION_2_3, because a file
        // upgraded from version 2 gets this table only from that migration.
        final HashMap<String, TableInfo.Column> _columnsLocalPdfTable = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalPdfTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPdfTable.put("pdf_file_name", new TableInfo.Column("pdf_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPdfTable.put("pdf_file_path", new TableInfo.Column("pdf_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPdfTable.put("pdf_last_dir", new TableInfo.Column("pdf_last_dir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPdfTable.put("pdf_is_encrypt", new TableInfo.Column("pdf_is_encrypt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalPdfTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalPdfTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalPdfTable = new TableInfo("local_pdf_table", _columnsLocalPdfTable, _foreignKeysLocalPdfTable, _indicesLocalPdfTable);
        final TableInfo _existingLocalPdfTable = TableInfo.read(_db, "local_pdf_table");
        if (! _infoLocalPdfTable.equals(_existingLocalPdfTable)) {
          return new RoomOpenHelper.ValidationResult(false, "local_pdf_table(com.jx.jzscanner.Bean.LocalPDFBean).\n"
                  + " Expected:\n" + _infoLocalPdfTable + "\n"
                  + " Found:\n" + _existingLocalPdfTable);
        }
        // user_table is checked against the same shape MIGRATION_2_3 creates. evaluation_time is
        // the only nullable INTEGER in it, while open_times and is_evaluation must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(5);
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("user_code", new TableInfo.Column("user_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("open_times", new TableInfo.Column("open_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("is_evaluation", new TableInfo.Column("is_evaluation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("evaluation_time", new TableInfo.Column("evaluation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        if (! _infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.jx.jzscanner.Bean.UserBean).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // Reached only when all eight tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7883d0a1602b3e36c39fd97a298adb29", "693079a4f71b9629b953b8516ffde739");
    // The helper configuration takes the context and name from Room's configuration and uses the
    // callback above. The factory's helper opens the file when a database is first requested from
    // it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this during initialisation. The table names listed are the ones whose writes notify
  // observers registered with the tracker.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The tracker watches
    // exactly the eight entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_table","image_table","folder_sort_table","pdf_set_table","scan_set_table","search_history_table","local_pdf_table","user_table");
  }

  // assertNotMainThread throws on the main thread unless the builder allowed main-thread queries,
  // which DemoDatabase.getDatabase does.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction so that the same handle can run
    // the checkpoint and VACUUM afterwards.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs commit together or not at all. AUTOINCREMENT counters are kept, so new ids
      // continue past the old ones.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `file_table`");
      _db.execSQL("DELETE FROM `image_table`");
      _db.execSQL("DELETE FROM `folder_sort_table`");
      _db.execSQL("DELETE FROM `pdf_set_table`");
      _db.execSQL("DELETE FROM `scan_set_table`");
      _db.execSQL("DELETE FROM `search_history_table`");
      _db.execSQL("DELETE FROM `local_pdf_table`");
      _db.execSQL("DELETE FROM `user_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, and it rolls everything back if
      // setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletes into the main file first. VACUUM then
      // rebuilds the file to release freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this is called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room compares these
  // with the converters added to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderSortDao.class, FolderSortDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PDFSetDao.class, PDFSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanSetDao.class, ScanSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalPDFFileDao.class, LocalPDFFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO, and otherwise the lock
  // on this database ensures only one FileDao_Impl is built even if two threads call at once.
  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        // The value is returned from inside the lock so that the caller gets the one instance the
        // lock holder stored.
        return _fileDao;
      }
    }
  }

  // Same pattern as fileDao; the ImageDao_Impl is bound to this database instance and shared by
  // all callers.
  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // Same lazy, locked creation. Because all accessors lock on this database, first calls to
  // different DAOs from different threads wait on each other briefly.
  @Override
  public FolderSortDao folderSortDao() {
    if (_folderSortDao != null) {
      return _folderSortDao;
    } else {
      synchronized(this) {
        if(_folderSortDao == null) {
          _folderSortDao = new FolderSortDao_Impl(this);
        }
        return _folderSortDao;
      }
    }
  }

  // Same pattern for the PDF settings DAO, with _pDFSetDao set at most once.
  @Override
  public PDFSetDao pdfSetDao() {
    if (_pDFSetDao != null) {
      return _pDFSetDao;
    } else {
      synchronized(this) {
        if(_pDFSetDao == null) {
          _pDFSetDao = new PDFSetDao_Impl(this);
        }
        return _pDFSetDao;
      }
    }
  }

  // Same pattern for the scan settings DAO.
  @Override
  public ScanSetDao scanSetDao() {
    if (_scanSetDao != null) {
      return _scanSetDao;
    } else {
      synchronized(this) {
        if(_scanSetDao == null) {
          _scanSetDao = new ScanSetDao_Impl(this);
        }
        return _scanSetDao;
      }
    }
  }

  // Same pattern for the search history DAO, whose table carries the unique history index.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Same pattern for the DAO over local_pdf_table, a table that upgraded files get from
  // MIGRATION_2_3.
  @Override
  public LocalPDFFileDao localPDFFileDao() {
    if (_localPDFFileDao != null) {
      return _localPDFFileDao;
    } else {
      synchronized(this) {
        if(_localPDFFileDao == null) {
          _localPDFFileDao = new LocalPDFFileDao_Impl(this);
        }
        return _localPDFFileDao;
      }
    }
  }

  // Same pattern for the DAO over user_table, the last of the eight cached accessors.
  @Override
  public UserDataDao userDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }
}
