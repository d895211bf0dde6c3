/*
 * Room's generated implementation of HESDatabase builds the SQLite open helper that creates,
 * validates and drops the User, CymeTra and CymeTraForChild tables at schema version 12. It also
 * wipes all three tables on request and lazily hands out one DAO of each kind. createOpenHelper
 * wires a RoomOpenHelper delegate whose callbacks run when the database is created, opened and
 * migrated. onOpen stores the opened database and starts the invalidation tracker, which
 * createInvalidationTracker builds over the same three table names. The two DAO getters share this
 * object's monitor and the volatile fields, so concurrent callers receive the same instance.
 */
package com.caldetra.guvenlekal.data.repository.local;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dao.CymeTraDao;
import app.dao.CymeTraDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HESDatabase_Impl extends HESDatabase {
  // Stays null until getUserDao first runs. It is volatile so the unlocked null check in the
  // getter sees a fully constructed instance published by another thread.
  public volatile UserDao _userDao;

  public volatile CymeTraDao _cymeTraDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 12. The first string passed after the delegate is the
    // identity hash that createAllTables writes into room_master_table, so the two strings must
    // stay identical. Changing the table SQL, the validation below or either hash on its own makes
    // the stored and expected schemas disagree.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here must match a true notNull flag in onValidateSchema, and each nullable
        // column a false one. For example, making phone NOT NULL only here would make validation
        // report a mismatch on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` INTEGER, `dateOfBirth` TEXT, `mernisChecked` INTEGER NOT NULL, `riskInfoSubmitted` INTEGER NOT NULL, `homeInfoSubmitted` INTEGER NOT NULL, `lastQATime` TEXT, `remainingQATime` INTEGER NOT NULL, `phone` TEXT, `healthStatus` INTEGER, `homeIsolated` INTEGER NOT NULL, `speechValidationActive` INTEGER NOT NULL, `faceValidationActive` INTEGER NOT NULL, `isolationBeginDate` TEXT, `isolationEndDate` TEXT, `isolationStatus` INTEGER NOT NULL, `numberOfDaysInIsolation` INTEGER, `wristbandActive` INTEGER NOT NULL, `isolationBeginTime` TEXT, `isolationEndTime` TEXT, `numberOfMinutesInIsolation` INTEGER NOT NULL, `inTemporaryIsolation` INTEGER NOT NULL, `mutant` INTEGER NOT NULL, `mutantText` TEXT, `clarificationTextVersion` REAL NOT NULL, `customIsolationType` INTEGER, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CymeTra` (`cymeTra` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT, `expirationDate` TEXT NOT NULL, `isBlocked` INTEGER, `blockInfo` TEXT, `cymeTraBarcode` TEXT NOT NULL, PRIMARY KEY(`cymeTra`))");
        // The key is cymeTra alone, so two rows with the same cymeTra cannot coexist even when
        // tckn differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CymeTraForChild` (`firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `tckn` TEXT NOT NULL, `cymeTra` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT, `expirationDate` TEXT NOT NULL, `isBlocked` INTEGER, `blockInfo` TEXT, `cymeTraBarcode` TEXT NOT NULL, PRIMARY KEY(`cymeTra`))");
        // Room keeps the identity hash in this one-row bookkeeping table. dropAllTables leaves
        // this table in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites the single row, so rerunning creation
        // refreshes the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dba05c739b56afb8aa2c3fa4a35bbb83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All three entity tables are dropped, and IF EXISTS keeps a partly created schema from
        // failing the drop.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `CymeTra`");
        _db.execSQL("DROP TABLE IF EXISTS `CymeTraForChild`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored on the base class before the tracker is initialised, so
        // later queries and tracking go through this same connection.
        mDatabase = _db;
        // The tracker must be initialised on open, otherwise writes to the three tables would not
        // notify observers registered through Room.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // This removes Room's FTS content-sync triggers after a migration. No FTS table is
        // declared here, so the tracker's shadow-table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, position in the primary key (0 when
        // not part of it), default value and where the column info came from. userId is position 1
        // of a single-column key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(30);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsUser.put("mernisChecked", new TableInfo.Column("mernisChecked", "INTEGER", true, 0, null, 1));
        _columnsUser.put("riskInfoSubmitted", new TableInfo.Column("riskInfoSubmitted", "INTEGER", true, 0, null, 1));
        _columnsUser.put("homeInfoSubmitted", new TableInfo.Column("homeInfoSubmitted", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lastQATime", new TableInfo.Column("lastQATime", "TEXT", false, 0, null, 1));
        _columnsUser.put("remainingQATime", new TableInfo.Column("remainingQATime", "INTEGER", true, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("healthStatus", new TableInfo.Column("healthStatus", "INTEGER", false, 0, null, 1));
        _columnsUser.put("homeIsolated", new TableInfo.Column("homeIsolated", "INTEGER", true, 0, null, 1));
        _columnsUser.put("speechValidationActive", new TableInfo.Column("speechValidationActive", "INTEGER", true, 0, null, 1));
        _columnsUser.put("faceValidationActive", new TableInfo.Column("faceValidationActive", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isolationBeginDate", new TableInfo.Column("isolationBeginDate", "TEXT", false, 0, null, 1));
        _columnsUser.put("isolationEndDate", new TableInfo.Column("isolationEndDate", "TEXT", false, 0, null, 1));
        _columnsUser.put("isolationStatus", new TableInfo.Column("isolationStatus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("numberOfDaysInIsolation", new TableInfo.Column("numberOfDaysInIsolation", "INTEGER", false, 0, null, 1));
        _columnsUser.put("wristbandActive", new TableInfo.Column("wristbandActive", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isolationBeginTime", new TableInfo.Column("isolationBeginTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("isolationEndTime", new TableInfo.Column("isolationEndTime", "TEXT", false, 0, null, 1));
        _columnsUser.put("numberOfMinutesInIsolation", new TableInfo.Column("numberOfMinutesInIsolation", "INTEGER", true, 0, null, 1));
        _columnsUser.put("inTemporaryIsolation", new TableInfo.Column("inTemporaryIsolation", "INTEGER", true, 0, null, 1));
        _columnsUser.put("mutant", new TableInfo.Column("mutant", "INTEGER", true, 0, null, 1));
        _columnsUser.put("mutantText", new TableInfo.Column("mutantText", "TEXT", false, 0, null, 1));
        _columnsUser.put("clarificationTextVersion", new TableInfo.Column("clarificationTextVersion", "REAL", true, 0, null, 1));
        _columnsUser.put("customIsolationType", new TableInfo.Column("customIsolationType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read builds the same structure from the live database, so equals compares the
        // expected columns, keys and indices against what is on disk.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Take an older file whose User table lacks customIsolationType. It reads back with 29
        // columns instead of 30, equals fails, and the returned message shows both layouts. No
        // later table is checked after the first mismatch.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.caldetra.guvenlekal.data.model.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The capacity of 7 equals the number of CymeTra columns created at 46.
        final HashMap<String, TableInfo.Column> _columnsCymeTra = new HashMap<String, TableInfo.Column>(7);
        _columnsCymeTra.put("cymeTra", new TableInfo.Column("cymeTra", "TEXT", true, 1, null, 1));
        _columnsCymeTra.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCymeTra.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsCymeTra.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, 1));
        _columnsCymeTra.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", false, 0, null, 1));
        _columnsCymeTra.put("blockInfo", new TableInfo.Column("blockInfo", "TEXT", false, 0, null, 1));
        _columnsCymeTra.put("cymeTraBarcode", new TableInfo.Column("cymeTraBarcode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCymeTra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCymeTra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCymeTra = new TableInfo("CymeTra", _columnsCymeTra, _foreignKeysCymeTra, _indicesCymeTra);
        final TableInfo _existingCymeTra = TableInfo.read(_db, "CymeTra");
        if (!_infoCymeTra.equals(_existingCymeTra)) {
          return new RoomOpenHelper.ValidationResult(false, "CymeTra(com.caldetra.guvenlekal.data.model.cymetra.CymeTra).\n"
                  + " Expected:\n" + _infoCymeTra + "\n"
                  + " Found:\n" + _existingCymeTra);
        }
        // The capacity of 10 equals the number of CymeTraForChild columns created at 47.
        final HashMap<String, TableInfo.Column> _columnsCymeTraForChild = new HashMap<String, TableInfo.Column>(10);
        _columnsCymeTraForChild.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, 1));
        _columnsCymeTraForChild.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, 1));
        _columnsCymeTraForChild.put("tckn", new TableInfo.Column("tckn", "TEXT", true, 0, null, 1));
        _columnsCymeTraForChild.put("cymeTra", new TableInfo.Column("cymeTra", "TEXT", true, 1, null, 1));
        _columnsCymeTraForChild.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCymeTraForChild.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsCymeTraForChild.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, 1));
        _columnsCymeTraForChild.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", false, 0, null, 1));
        _columnsCymeTraForChild.put("blockInfo", new TableInfo.Column("blockInfo", "TEXT", false, 0, null, 1));
        _columnsCymeTraForChild.put("cymeTraBarcode", new TableInfo.Column("cymeTraBarcode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCymeTraForChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCymeTraForChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCymeTraForChild = new TableInfo("CymeTraForChild", _columnsCymeTraForChild, _foreignKeysCymeTraForChild, _indicesCymeTraForChild);
        final TableInfo _existingCymeTraForChild = TableInfo.read(_db, "CymeTraForChild");
        if (!_infoCymeTraForChild.equals(_existingCymeTraForChild)) {
          return new RoomOpenHelper.ValidationResult(false, "CymeTraForChild(com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild).\n"
                  + " Expected:\n" + _infoCymeTraForChild + "\n"
                  + " Found:\n" + _existingCymeTraForChild);
        }
        // This is reached only when all three tables matched in the order User, CymeTra,
        // CymeTraForChild.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dba05c739b56afb8aa2c3fa4a35bbb83", "9a7facafeb7ccc33dcb176af111fc91a");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops helper creation with an exception. A null name is passed through
    // unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is expected to be the framework one.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The helper is built directly from the context, name and the Room callback above, which
    // drives create, open and migrate.
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false, false);
  }

  @Override
  public void clearAllTables() {
    // Deleting every row does disk work, so the base class rejects calls from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either every table is emptied or, if any
      // statement throws, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `CymeTra`");
      _db.execSQL("DELETE FROM `CymeTraForChild`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it also runs after a failed delete. A full checkpoint moves the
      // write-ahead log into the main file before the file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so only the three named tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","CymeTra","CymeTraForChild");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, meaning neither DAO requires a type converter to be supplied
    // at build time.
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(CymeTraDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migration spec is declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are generated, so moving an older file to version 12 depends on whatever
    // migrations the configuration supplies.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public UserDao getUserDao() {
    // Once set, the field is never reset, so this fast path skips locking on every call after the
    // first.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The field is checked again under the lock because another thread may have created the DAO
      // between the first check and entering the block.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CymeTraDao getCymeTraDao() {
    // This uses the same locking as getUserDao, so only one CymeTraDaoImpl is ever created for
    // this database.
    if (_cymeTraDao != null) {
      // Same fast path as getUserDao. Both getters lock on this object, so creating one DAO
      // briefly blocks creation of the other.
      return _cymeTraDao;
    } else {
      synchronized(this) {
        if(_cymeTraDao == null) {
          _cymeTraDao = new CymeTraDaoImpl(this);
        }
        return _cymeTraDao;
      }
    }
  }
}
