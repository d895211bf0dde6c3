/*
 * Room database implementation with a single table, qr_code, reached through QrCodeDao.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops, opens and validates the
 * schema, and wraps it in a FrameworkSQLiteOpenHelper; Room calls those hooks as the file is
 * created, migrated or opened. clearAllTables empties the table, and createInvalidationTracker
 * watches qr_code so observers learn of changes. qrDao lazily builds one shared QrCodeDaoImpl. No
 * auto-migrations or type-converter classes are declared.
 */
package com.caldetra.guvenlekal.valradex.db;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.qrcode.QrCodeDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class SafeZoneDatabase_Impl extends SafeZoneDatabase {

  /**
   * The field is volatile so the unlocked read in qrDao sees a fully constructed instance.
   */
  public volatile QrCodeDao qrCodeDaoImpl;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside Room's transaction, so it commits only if setTransactionSuccessful
      // is reached before endTransaction.
      _db.execSQL("DELETE FROM `qr_code`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the write-ahead log into the main
      // file so the following VACUUM can shrink it. The cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only qr_code is
    // tracked.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "qr_code");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2111241547 is the schema version. Changing the table needs a higher version and a migration, or
    // existing databases fail validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2111241547) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with onValidateSchema, or validation
        // fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qr_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qr_id` TEXT NOT NULL, `detail` TEXT, `plate` TEXT, `city_id` INTEGER, `city_name` TEXT, `neighborhood_id` INTEGER, `neighborhood_name` TEXT, `county_name` TEXT, `address_detail` TEXT, `qr_subject_name` TEXT NOT NULL, `qr_root_cat_name` INTEGER, `qr_sub_cat_name` INTEGER, `qr_check_in_name` INTEGER NOT NULL, `qr_check_out_name` INTEGER, `longitude` REAL, `latitude` REAL, `qr_send_status` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `sendDate` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_qr_code_qr_id` ON `qr_code` (`qr_id`)");
        // room_master_table stores the identity hash, which Room compares with the hash given to
        // RoomOpenHelper to detect a schema that changed without a new version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4476b5ef23462075da7697da54daeeba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On destructive migration the table is dropped, then each registered callback gets
        // onDestructiveMigration; a null callback list is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `qr_code`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables are first created; each callback receives the new database, and a
        // null list means there are none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is recorded and the invalidation tracker is initialised on it before
        // the callbacks run, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers left in the file after a migration; this schema
        // declares none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected qr_code description and compares it with what TableInfo.read finds
        // in the file. For example, if a migration left plate as INTEGER, equals fails and the
        // result message shows both the expected and found descriptions.
        final HashMap<String, TableInfo.Column> _columnsQrCode = new HashMap<String, TableInfo.Column>(20);
        // After the name come the type affinity, the NOT NULL flag, the primary-key position (1
        // for id, 0 for columns outside the key), the default value and the origin.
        _columnsQrCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_id", new TableInfo.Column("qr_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("plate", new TableInfo.Column("plate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("neighborhood_id", new TableInfo.Column("neighborhood_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("neighborhood_name", new TableInfo.Column("neighborhood_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("county_name", new TableInfo.Column("county_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("address_detail", new TableInfo.Column("address_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_subject_name", new TableInfo.Column("qr_subject_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_root_cat_name", new TableInfo.Column("qr_root_cat_name", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_sub_cat_name", new TableInfo.Column("qr_sub_cat_name", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_check_in_name", new TableInfo.Column("qr_check_in_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_check_out_name", new TableInfo.Column("qr_check_out_name", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("qr_send_status", new TableInfo.Column("qr_send_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCode.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrCode = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on qr_id, matching the CREATE INDEX in createAllTables.
        _indicesQrCode.add(new TableInfo.Index("index_qr_code_qr_id", false, Arrays.asList("qr_id"), Arrays.asList("ASC")));
        final TableInfo _infoQrCode = new TableInfo("qr_code", _columnsQrCode, _foreignKeysQrCode, _indicesQrCode);
        final TableInfo _existingQrCode = TableInfo.read(_db, "qr_code");
        if (! _infoQrCode.equals(_existingQrCode)) {
          return new RoomOpenHelper.ValidationResult(false, "qr_code(com.caldetra.guvenlekal.valradex.db.QrCodeEntity).\n"
                  + " Expected:\n" + _infoQrCode + "\n"
                  + " Found:\n" + _existingQrCode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4476b5ef23462075da7697da54daeeba", "3d56e9c2169f8cf0fe34fc798892cf22");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // configuration.name is passed through even when null, which for an Android SQLite open helper
    // means an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false, false);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map is ignored.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // QrCodeDao is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(QrCodeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public QrCodeDao qrDao() {
    // Unlocked fast path; the synchronized block rechecks under this object's lock, so concurrent
    // first callers share one QrCodeDaoImpl.
    if (qrCodeDaoImpl != null) {
      return qrCodeDaoImpl;
    } else {
      synchronized(this) {
        if(qrCodeDaoImpl == null) {
          qrCodeDaoImpl = new QrCodeDaoImpl(this);
        }
        return qrCodeDaoImpl;
      }
    }
  }
}
