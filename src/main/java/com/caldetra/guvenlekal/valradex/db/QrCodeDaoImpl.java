/*
 * Stores QR check-in records in the SQLite table qr_code through Room, and exposes each operation
 * either as an RxJava Single that does its work when subscribed or as a blocking call. Writes go
 * through three kinds of statement: an insert adapter and an update adapter that bind all twenty
 * columns of a QrCodeEntity, two shared one-parameter statements reused between calls, and
 * statements compiled per call for lists of ids. Every Date crosses into and out of the database
 * through the single DateConverter field, stored as a Long timestamp or as NULL. Reads map each
 * cursor row back into a QrCodeEntity one field at a time. Every write runs inside its own
 * transaction, and that transaction rolls back if the statement throws.
 */
package com.caldetra.guvenlekal.valradex.db;

import android.database.Cursor;

import io.reactivex.Single;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import app.converter.DateConverter;

import app.qrcode.QrCodeDao;
import app.qrcode.QrCodeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


/**
 * Implements QrCodeDao over one RoomDatabase. The constructor only defines SQL and binding code,
 * so the database passed in must stay open for as long as any method here is called.
 */
@SuppressWarnings("unchecked")
public final class QrCodeDaoImpl implements QrCodeDao {
  /**
   * Database handle used for transactions, thread checks, running the SELECT queries and compiling
   * the per-call statements in markSent and markUnsent.
   */
  public final RoomDatabase __db;

  /**
   * Whole-entity insert path. insert() calls it inside a transaction and gets back the row id that
   * SQLite assigned.
   */
  public final EntityInsertionAdapter<QrCodeEntity> __insertionAdapterOfQrCodeEntity;

  /**
   * One converter is shared by all binding and reading code. A Date written by insert, update or a
   * status method therefore reads back through the matching timestampToDate call in the getters.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Whole-entity update path. It finds the target row by id and rewrites every column, id
   * included.
   */
  public final EntityDeletionOrUpdateAdapter<QrCodeEntity> __updateAdapterOfQrCodeEntity;

  /**
   * Reusable statement that stamps a check-out value on every row that still lacks one. Only
   * countBefore uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearCheckOut;

  /**
   * Reusable statement that removes rows by their check-in timestamp. Only deleteBefore uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  /**
   * Builds the two adapters and the two shared statements from the given database. Each one holds
   * only its SQL text and binding logic until it is first acquired.
   */
  public QrCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a QrCodeEntity to a twenty-parameter INSERT. insert() is its only caller in this
    // class.
    this.__insertionAdapterOfQrCodeEntity = new EntityInsertionAdapter<QrCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0). An entity with id 0 therefore stores NULL
        // in the key column, and SQLite picks the id that insert() returns; any other id is
        // written as given. OR ABORT makes a constraint violation throw, which fails the Single.
        return "INSERT OR ABORT INTO `qr_code` (`id`,`qr_id`,`detail`,`plate`,`city_id`,`city_name`,`neighborhood_id`,`neighborhood_name`,`county_name`,`address_detail`,`qr_subject_name`,`qr_root_cat_name`,`qr_sub_cat_name`,`qr_check_in_name`,`qr_check_out_name`,`longitude`,`latitude`,`qr_send_status`,`updateDate`,`sendDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeEntity value) {
        // id is a primitive long, so it is always bound, 0 included. The SQL, not this code, is
        // what turns 0 into NULL.
        stmt.bindLong(1, value.id);
        // Each nullable field binds NULL explicitly, because bindString and bindLong take no null
        // value. Strings use bindString, whole numbers use bindLong and coordinates use
        // bindDouble.
        if (value.qrId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.qrId);
        }
        if (value.subjectDetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subjectDetail);
        }
        if (value.plate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.plate);
        }
        // cityId and neighborhoodId are boxed Longs. A null binds NULL and reads back as null, not
        // as 0.
        if (value.cityId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.cityId);
        }
        if (value.cityName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityName);
        }
        if (value.neighborhoodId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.neighborhoodId);
        }
        if (value.neighborhoodName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.neighborhoodName);
        }
        if (value.countyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.countyName);
        }
        if (value.addressDetail == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.addressDetail);
        }
        if (value.subjectName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.subjectName);
        }
        // rootCategoryId and subCategoryId are bound as integers into the qr_root_cat_name and
        // qr_sub_cat_name columns. The getters read those columns back with getLong, so both sides
        // must change together.
        if (value.rootCategoryId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.rootCategoryId);
        }
        if (value.subCategoryId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.subCategoryId);
        }
        final Long _tmp;
        // Dates pass through dateToTimestamp first. A null result, whether from a null Date or
        // from the converter, becomes SQL NULL in the check-in column.
        _tmp = __dateConverter.dateToTimestamp(value.checkInTime);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        final Long _tmp_1;
        // The check-out value decides which reads see the row. NULL keeps the row visible to
        // getAll and getUnsentOrdered; a timestamp makes it eligible for getUnsent.
        _tmp_1 = __dateConverter.dateToTimestamp(value.checkoutTime);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        // Coordinates are bound as doubles. A missing position stays NULL rather than becoming
        // 0.0, which would be a real location.
        if (value.longitude == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.latitude);
        }
        // sendStatus is a primitive and is always bound. Elsewhere this class writes 1 in markSent
        // and 2 in markUnsent, while getAll selects 0 and getUnsent selects 0 or 1.
        stmt.bindLong(18, value.sendStatus);
        final Long _tmp_2;
        // updateTime and sendTime take the same converter path. markSent and markUnsent later
        // overwrite the sendDate column on their own.
        _tmp_2 = __dateConverter.dateToTimestamp(value.updateTime);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToTimestamp(value.sendTime);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
      }
    };
    // Binds a QrCodeEntity to an UPDATE that matches on id. update() is its only caller in this
    // class.
    this.__updateAdapterOfQrCodeEntity = new EntityDeletionOrUpdateAdapter<QrCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // There are twenty-one placeholders. The first twenty set every column in the same order
        // as the insert, and the last one selects the row in WHERE. Unlike the insert there is no
        // nullif here, so an entity with id 0 updates only a row that is actually stored with id
        // 0.
        return "UPDATE OR ABORT `qr_code` SET `id` = ?,`qr_id` = ?,`detail` = ?,`plate` = ?,`city_id` = ?,`city_name` = ?,`neighborhood_id` = ?,`neighborhood_name` = ?,`county_name` = ?,`address_detail` = ?,`qr_subject_name` = ?,`qr_root_cat_name` = ?,`qr_sub_cat_name` = ?,`qr_check_in_name` = ?,`qr_check_out_name` = ?,`longitude` = ?,`latitude` = ?,`qr_send_status` = ?,`updateDate` = ?,`sendDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeEntity value) {
        // Parameters 1 to 20 repeat the insert binding exactly. Keep the two bind methods in step
        // whenever the entity gains, loses or reorders a field.
        stmt.bindLong(1, value.id);
        if (value.qrId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.qrId);
        }
        if (value.subjectDetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subjectDetail);
        }
        if (value.plate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.plate);
        }
        if (value.cityId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.cityId);
        }
        if (value.cityName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityName);
        }
        if (value.neighborhoodId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.neighborhoodId);
        }
        if (value.neighborhoodName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.neighborhoodName);
        }
        if (value.countyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.countyName);
        }
        if (value.addressDetail == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.addressDetail);
        }
        if (value.subjectName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.subjectName);
        }
        // The category ids go into the *_cat_name columns as integers here too. This has to match
        // the insert binding and the getLong reads.
        if (value.rootCategoryId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.rootCategoryId);
        }
        if (value.subCategoryId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.subCategoryId);
        }
        final Long _tmp;
        // Same date handling as the insert: a null from the converter writes NULL and clears any
        // value that was stored.
        _tmp = __dateConverter.dateToTimestamp(value.checkInTime);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.checkoutTime);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        if (value.longitude == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.latitude);
        }
        // The status is written from the entity as it stands. An entity read before a markSent
        // call and updated afterwards puts its old status back.
        stmt.bindLong(18, value.sendStatus);
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToTimestamp(value.updateTime);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToTimestamp(value.sendTime);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // Parameter 21 is the WHERE key. Because it carries the same id as parameter 1, the row
        // keeps its id, and handle() counts the rows whose id matched, 0 when none did.
        stmt.bindLong(21, value.id);
      }
    };
    // Holds one compiled UPDATE with a single parameter, the new check-out timestamp.
    this.__preparedStmtOfClearCheckOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose check-out is NULL are touched, so rows already checked out keep their
        // timestamp. Example: three rows with NULL and two with 7000, run with 9000, gives three
        // rows set to 9000 and a count of 3. A second run with 9500 then changes 0 rows.
        final String _query = "UPDATE  qr_code SET qr_check_out_name = ? WHERE qr_check_out_name IS NULL";
        return _query;
      }
    };
    // A lock flag is created here but never stored.
    new AtomicBoolean(false);
    // Holds one compiled DELETE with a single parameter, the check-in cutoff.
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less-than, so a row whose check-in equals the cutoff
        // survives. A NULL check-in never compares true, so such rows are never removed here.
        // Example: check-ins 4000, 6000 and NULL with a cutoff of 6000 removes only the 4000 row.
        final String _query = "DELETE FROM qr_code WHERE qr_check_in_name < ? ";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final QrCodeEntity value) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Room throws here when the subscription runs on the main thread, which fails the Single.
        // Subscribe on a background scheduler.
        __db.assertNotMainThread();
        // The transaction wraps a single statement. If the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Acquire the shared insert statement, bind the entity and return the new row id.
          final long _result = __insertionAdapterOfQrCodeEntity.insertAndReturnId(value);
          // This must come after the insert and before endTransaction. Without it endTransaction
          // would discard the row even though the id had already been obtained.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // This runs in finally, so the transaction is closed on both the success path and the
          // error path, and the database is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final QrCodeEntity value) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at 0 and receives handle()'s result. A constraint violation under OR
        // ABORT throws instead, and the Single errors after the rollback.
        int _total = 0;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // handle() binds the entity through the update adapter and runs the statement, returning
          // the rows changed.
          _total +=__updateAdapterOfQrCodeEntity.handle(value);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> countBefore(final Date date) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement, or a fresh one when another caller is
        // holding it. The release in finally gives it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCheckOut.acquire();
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(date);
        // A null timestamp binds NULL. The matched rows are then set from NULL to NULL and stay
        // unchanged, yet they still count: four open rows with a null date emit 4.
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        // The thread check comes after binding. On the main thread Room throws here, and the
        // Single errors before any row changes.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns SQLite's count of rows affected, boxed to Integer for the
          // Single.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction, so the statement is returned for reuse only once
          // this call is completely finished with it.
          __preparedStmtOfClearCheckOut.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteBefore(final Date date) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    final Long _tmp;
    // The cutoff uses the same converter as the stored check-in values, so both sides of the
    // comparison share one scale.
    _tmp = __dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // The caller must already be on a background thread, since Room throws here on the main
    // thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so callers cannot tell whether anything was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back for reuse whether or not the delete succeeded.
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  @Override
  public Single<List<QrCodeEntity>> getAll() {
    final String _sql = "SELECT * FROM qr_code WHERE qr_send_status = 0 and  qr_check_out_name IS NULL";
    // The query is taken from Room's pool once, when getAll is called, and every subscription
    // reuses it. It goes back to the pool only in finalize below. The 0 is its argument count,
    // since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs on each subscription and re-reads the table. The returned list is never null, so
    // the Single emits a list, which is empty when no row matches.
    return androidx.room.RxRoom.createSingle(new Callable<List<QrCodeEntity>>() {
      @Override
      public List<QrCodeEntity> call() throws Exception {
        // The false means the cursor is not copied into memory first, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. If a named column is absent the
          // lookup throws and the Single errors.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
          final int _cursorIndexOfSubjectDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final int _cursorIndexOfNeighborhoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_id");
          final int _cursorIndexOfNeighborhoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_name");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
          final int _cursorIndexOfAddressDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "address_detail");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_subject_name");
          // The qr_root_cat_name and qr_sub_cat_name positions feed the category id fields,
          // matching the bindLong calls in the adapters.
          final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_root_cat_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_sub_cat_name");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_in_name");
          final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_out_name");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_send_status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          // The list is pre-sized to the cursor's row count, so filling it never has to grow the
          // backing array.
          final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QrCodeEntity _item;
            final long _tmpId;
            // id and send status are read without NULL checks, because the entity takes primitives
            // for both.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQrId;
            // Each nullable column is tested with isNull first, so a NULL becomes null in the
            // entity instead of whatever the getter yields for NULL.
            if (_cursor.isNull(_cursorIndexOfQrId)) {
              _tmpQrId = null;
            } else {
              _tmpQrId = _cursor.getString(_cursorIndexOfQrId);
            }
            final String _tmpSubjectDetail;
            if (_cursor.isNull(_cursorIndexOfSubjectDetail)) {
              _tmpSubjectDetail = null;
            } else {
              _tmpSubjectDetail = _cursor.getString(_cursorIndexOfSubjectDetail);
            }
            final String _tmpPlate;
            if (_cursor.isNull(_cursorIndexOfPlate)) {
              _tmpPlate = null;
            } else {
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              // Whole-number columns come back through getLong and are boxed into Long, the
              // reverse of the bindLong calls in the adapters.
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Long _tmpNeighborhoodId;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodId)) {
              _tmpNeighborhoodId = null;
            } else {
              _tmpNeighborhoodId = _cursor.getLong(_cursorIndexOfNeighborhoodId);
            }
            final String _tmpNeighborhoodName;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodName)) {
              _tmpNeighborhoodName = null;
            } else {
              _tmpNeighborhoodName = _cursor.getString(_cursorIndexOfNeighborhoodName);
            }
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpAddressDetail;
            if (_cursor.isNull(_cursorIndexOfAddressDetail)) {
              _tmpAddressDetail = null;
            } else {
              _tmpAddressDetail = _cursor.getString(_cursorIndexOfAddressDetail);
            }
            final String _tmpSubjectName;
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _tmpSubjectName = null;
            } else {
              _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            }
            final Long _tmpRootCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
              _tmpRootCategoryId = null;
            } else {
              // This reads the qr_root_cat_name column as a Long, mirroring how the adapters bind
              // it.
              _tmpRootCategoryId = _cursor.getLong(_cursorIndexOfRootCategoryId);
            }
            final Long _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Date _tmpCheckInTime;
            // The stored timestamp goes back through the converter. A NULL column passes null in,
            // and the result is whatever timestampToDate returns for null.
            _tmpCheckInTime = __dateConverter.timestampToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckoutTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckoutTime);
            }
            final Date _tmpCheckoutTime;
            _tmpCheckoutTime = __dateConverter.timestampToDate(_tmp_1);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              // Coordinates are read as doubles, and a NULL stays null rather than becoming 0.0.
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = __dateConverter.timestampToDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Date _tmpSendTime;
            _tmpSendTime = __dateConverter.timestampToDate(_tmp_3);
            // Arguments are matched by position to the entity constructor. Swapping two arguments
            // of the same type, such as cityName and neighborhoodName, would still compile and
            // silently mix up the fields.
            _item = new QrCodeEntity(_tmpId,_tmpQrId,_tmpSubjectDetail,_tmpPlate,_tmpCityId,_tmpCityName,_tmpNeighborhoodId,_tmpNeighborhoodName,_tmpCountyName,_tmpAddressDetail,_tmpSubjectName,_tmpRootCategoryId,_tmpSubCategoryId,_tmpCheckInTime,_tmpCheckoutTime,_tmpLongitude,_tmpLatitude,_tmpSendStatus,_tmpUpdateTime,_tmpSendTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so the error path also frees it.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected. It returns the pooled RoomSQLiteQuery, which
      // stays out of the pool until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<QrCodeEntity>> getUnsent() {
    // Example: rows with (status 0, check-out 8000), (1, 8000), (2, 8000) and (0, NULL) yield only
    // the first two.
    final String _sql = "SELECT * FROM qr_code WHERE (qr_send_status = 0 or qr_send_status = 1) and  qr_check_out_name IS NOT NULL";
    // A parameterless query is acquired here, once per getUnsent call, and shared by all
    // subscriptions to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.RxRoom.createSingle(new Callable<List<QrCodeEntity>>() {
      @Override
      public List<QrCodeEntity> call() throws Exception {
        // The cursor is opened on each subscription, so every subscriber sees the table as it is
        // at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups use the same column names as the other getters. A renamed column must be
          // changed in all four places.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
          final int _cursorIndexOfSubjectDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final int _cursorIndexOfNeighborhoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_id");
          final int _cursorIndexOfNeighborhoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_name");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
          final int _cursorIndexOfAddressDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "address_detail");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_subject_name");
          final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_root_cat_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_sub_cat_name");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_in_name");
          final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_out_name");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_send_status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          // The list is pre-sized to the row count of this result.
          final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QrCodeEntity _item;
            final long _tmpId;
            // The key is read straight into a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQrId;
            // The isNull test keeps a NULL qr_id as null in the entity.
            if (_cursor.isNull(_cursorIndexOfQrId)) {
              _tmpQrId = null;
            } else {
              _tmpQrId = _cursor.getString(_cursorIndexOfQrId);
            }
            final String _tmpSubjectDetail;
            if (_cursor.isNull(_cursorIndexOfSubjectDetail)) {
              _tmpSubjectDetail = null;
            } else {
              _tmpSubjectDetail = _cursor.getString(_cursorIndexOfSubjectDetail);
            }
            final String _tmpPlate;
            if (_cursor.isNull(_cursorIndexOfPlate)) {
              _tmpPlate = null;
            } else {
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Long _tmpNeighborhoodId;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodId)) {
              _tmpNeighborhoodId = null;
            } else {
              _tmpNeighborhoodId = _cursor.getLong(_cursorIndexOfNeighborhoodId);
            }
            final String _tmpNeighborhoodName;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodName)) {
              _tmpNeighborhoodName = null;
            } else {
              _tmpNeighborhoodName = _cursor.getString(_cursorIndexOfNeighborhoodName);
            }
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpAddressDetail;
            if (_cursor.isNull(_cursorIndexOfAddressDetail)) {
              _tmpAddressDetail = null;
            } else {
              _tmpAddressDetail = _cursor.getString(_cursorIndexOfAddressDetail);
            }
            final String _tmpSubjectName;
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _tmpSubjectName = null;
            } else {
              _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            }
            final Long _tmpRootCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
              _tmpRootCategoryId = null;
            } else {
              _tmpRootCategoryId = _cursor.getLong(_cursorIndexOfRootCategoryId);
            }
            final Long _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Date _tmpCheckInTime;
            // A set check-out is guaranteed by the WHERE clause, so _tmp_1 below is non-null for
            // every row of this result.
            _tmpCheckInTime = __dateConverter.timestampToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckoutTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckoutTime);
            }
            final Date _tmpCheckoutTime;
            _tmpCheckoutTime = __dateConverter.timestampToDate(_tmp_1);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final int _tmpSendStatus;
            // The status read here is 0 or 1 for every row, as the WHERE clause filters.
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = __dateConverter.timestampToDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Date _tmpSendTime;
            // sendDate, once set by markSent, comes back as a Date through the converter.
            _tmpSendTime = __dateConverter.timestampToDate(_tmp_3);
            // Same positional constructor call as in getAll; the argument order must follow the
            // entity's constructor.
            _item = new QrCodeEntity(_tmpId,_tmpQrId,_tmpSubjectDetail,_tmpPlate,_tmpCityId,_tmpCityName,_tmpNeighborhoodId,_tmpNeighborhoodName,_tmpCountyName,_tmpAddressDetail,_tmpSubjectName,_tmpRootCategoryId,_tmpSubCategoryId,_tmpCheckInTime,_tmpCheckoutTime,_tmpLongitude,_tmpLatitude,_tmpSendStatus,_tmpUpdateTime,_tmpSendTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column read throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned only when this Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void markSent(final List<Long> qrCodeIds, final Date date) {
    // The same suspending-transaction guard as in deleteBefore.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE qr_code SET qr_send_status = 1, sendDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHERE id in (");
    // Writes one comma-separated "?" per id. With three ids the SQL ends "in (?,?,?) ". With an
    // empty list it ends "in () ", which SQLite accepts and which matches no row. A list longer
    // than SQLite's host-parameter limit makes compileStatement throw.
    StringUtil.appendPlaceholders(_stringBuilder, qrCodeIds.size());
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call, because its placeholder count depends on the
    // list size, and it is not cached.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final Long _tmp;
    // A null date converts to NULL, which clears sendDate on the matched rows while still setting
    // their status to 1.
    _tmp = __dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // Id binding starts at 2 because parameter 1 is sendDate. Example: ids [5, 9, 12] are bound at
    // positions 2, 3 and 4.
    int _argIndex = 1 + 1;
    for (Long _item : qrCodeIds) {
      // A null id binds NULL. Since "id in (NULL)" never matches, that entry is simply skipped.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded. Ids that are not in the table are ignored without an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markUnsent(final List<Long> qrCodeIds, final Date date) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Status 2 is written here. Of the reads, only getUnsentOrdered and getSentOrdered still
    // return such rows.
    _stringBuilder.append("UPDATE qr_code SET qr_send_status = 2, sendDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHERE id in (");
    // The same placeholder expansion as markSent applies, including the empty-list and
    // parameter-limit behaviour.
    StringUtil.appendPlaceholders(_stringBuilder, qrCodeIds.size());
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // Parameter 1 is sendDate, so the ids fill positions 2 and up in list order.
    int _argIndex = 1 + 1;
    for (Long _item : qrCodeIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Each id takes the next position even when it is null, which keeps the count equal to the
      // number of placeholders written.
      _argIndex ++;
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The statement runs inside a transaction, so a failure leaves every listed row unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<QrCodeEntity>> getUnsentOrdered() {
    // The only filter is the NULL check-out column; the send status is not tested.
    final String _sql = "SELECT * FROM qr_code WHERE qr_check_out_name  IS NULL";
    // A parameterless query is pooled per call of this method and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.RxRoom.createSingle(new Callable<List<QrCodeEntity>>() {
      @Override
      public List<QrCodeEntity> call() throws Exception {
        // The table is re-read on each subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup fails fast if the table is missing any mapped column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
          final int _cursorIndexOfSubjectDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final int _cursorIndexOfNeighborhoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_id");
          final int _cursorIndexOfNeighborhoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_name");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
          final int _cursorIndexOfAddressDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "address_detail");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_subject_name");
          final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_root_cat_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_sub_cat_name");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_in_name");
          final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_out_name");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_send_status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          // The list is pre-sized to the row count.
          final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QrCodeEntity _item;
            final long _tmpId;
            // The primitive id is read without a NULL check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQrId;
            if (_cursor.isNull(_cursorIndexOfQrId)) {
              _tmpQrId = null;
            } else {
              _tmpQrId = _cursor.getString(_cursorIndexOfQrId);
            }
            final String _tmpSubjectDetail;
            if (_cursor.isNull(_cursorIndexOfSubjectDetail)) {
              _tmpSubjectDetail = null;
            } else {
              _tmpSubjectDetail = _cursor.getString(_cursorIndexOfSubjectDetail);
            }
            final String _tmpPlate;
            if (_cursor.isNull(_cursorIndexOfPlate)) {
              _tmpPlate = null;
            } else {
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Long _tmpNeighborhoodId;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodId)) {
              _tmpNeighborhoodId = null;
            } else {
              _tmpNeighborhoodId = _cursor.getLong(_cursorIndexOfNeighborhoodId);
            }
            final String _tmpNeighborhoodName;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodName)) {
              _tmpNeighborhoodName = null;
            } else {
              _tmpNeighborhoodName = _cursor.getString(_cursorIndexOfNeighborhoodName);
            }
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpAddressDetail;
            if (_cursor.isNull(_cursorIndexOfAddressDetail)) {
              _tmpAddressDetail = null;
            } else {
              _tmpAddressDetail = _cursor.getString(_cursorIndexOfAddressDetail);
            }
            final String _tmpSubjectName;
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _tmpSubjectName = null;
            } else {
              _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            }
            final Long _tmpRootCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
              _tmpRootCategoryId = null;
            } else {
              _tmpRootCategoryId = _cursor.getLong(_cursorIndexOfRootCategoryId);
            }
            final Long _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Date _tmpCheckInTime;
            _tmpCheckInTime = __dateConverter.timestampToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckoutTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckoutTime);
            }
            final Date _tmpCheckoutTime;
            // Always null for this result, since the query keeps only rows with a NULL check-out.
            _tmpCheckoutTime = __dateConverter.timestampToDate(_tmp_1);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final int _tmpSendStatus;
            // The status may be 0, 1 or 2 here, because the query does not filter on it.
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = __dateConverter.timestampToDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Date _tmpSendTime;
            _tmpSendTime = __dateConverter.timestampToDate(_tmp_3);
            // The row is built with the same positional argument order as in the other getters.
            _item = new QrCodeEntity(_tmpId,_tmpQrId,_tmpSubjectDetail,_tmpPlate,_tmpCityId,_tmpCityName,_tmpNeighborhoodId,_tmpNeighborhoodName,_tmpCountyName,_tmpAddressDetail,_tmpSubjectName,_tmpRootCategoryId,_tmpSubCategoryId,_tmpCheckInTime,_tmpCheckoutTime,_tmpLongitude,_tmpLatitude,_tmpSendStatus,_tmpUpdateTime,_tmpSendTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released on both exit paths.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned once this Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<QrCodeEntity>> getSentOrdered() {
    // There is no WHERE clause, so open, checked-out, sent and failed rows all appear.
    final String _sql = "SELECT * FROM qr_code";
    // A parameterless query is pooled per call and shared across subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.RxRoom.createSingle(new Callable<List<QrCodeEntity>>() {
      @Override
      public List<QrCodeEntity> call() throws Exception {
        // Each subscription runs a full scan of qr_code.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same twenty column lookups as the other getters; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
          final int _cursorIndexOfSubjectDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final int _cursorIndexOfNeighborhoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_id");
          final int _cursorIndexOfNeighborhoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood_name");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
          final int _cursorIndexOfAddressDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "address_detail");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_subject_name");
          final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_root_cat_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_sub_cat_name");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_in_name");
          final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_check_out_name");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_send_status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          // The list is pre-sized to the row count, which here is the whole table.
          final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QrCodeEntity _item;
            final long _tmpId;
            // The key is read into a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQrId;
            if (_cursor.isNull(_cursorIndexOfQrId)) {
              _tmpQrId = null;
            } else {
              _tmpQrId = _cursor.getString(_cursorIndexOfQrId);
            }
            final String _tmpSubjectDetail;
            if (_cursor.isNull(_cursorIndexOfSubjectDetail)) {
              _tmpSubjectDetail = null;
            } else {
              _tmpSubjectDetail = _cursor.getString(_cursorIndexOfSubjectDetail);
            }
            final String _tmpPlate;
            if (_cursor.isNull(_cursorIndexOfPlate)) {
              _tmpPlate = null;
            } else {
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Long _tmpNeighborhoodId;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodId)) {
              _tmpNeighborhoodId = null;
            } else {
              _tmpNeighborhoodId = _cursor.getLong(_cursorIndexOfNeighborhoodId);
            }
            final String _tmpNeighborhoodName;
            if (_cursor.isNull(_cursorIndexOfNeighborhoodName)) {
              _tmpNeighborhoodName = null;
            } else {
              _tmpNeighborhoodName = _cursor.getString(_cursorIndexOfNeighborhoodName);
            }
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpAddressDetail;
            if (_cursor.isNull(_cursorIndexOfAddressDetail)) {
              _tmpAddressDetail = null;
            } else {
              _tmpAddressDetail = _cursor.getString(_cursorIndexOfAddressDetail);
            }
            final String _tmpSubjectName;
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _tmpSubjectName = null;
            } else {
              _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            }
            final Long _tmpRootCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
              _tmpRootCategoryId = null;
            } else {
              _tmpRootCategoryId = _cursor.getLong(_cursorIndexOfRootCategoryId);
            }
            final Long _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Date _tmpCheckInTime;
            // The check-in Date is rebuilt from its stored timestamp, or from null when the column
            // is NULL.
            _tmpCheckInTime = __dateConverter.timestampToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckoutTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckoutTime);
            }
            final Date _tmpCheckoutTime;
            _tmpCheckoutTime = __dateConverter.timestampToDate(_tmp_1);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final int _tmpSendStatus;
            // The status is read raw, so callers see 0, 1 or 2 as stored.
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = __dateConverter.timestampToDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Date _tmpSendTime;
            _tmpSendTime = __dateConverter.timestampToDate(_tmp_3);
            // Positional construction must track the entity's constructor order.
            _item = new QrCodeEntity(_tmpId,_tmpQrId,_tmpSubjectDetail,_tmpPlate,_tmpCityId,_tmpCityName,_tmpNeighborhoodId,_tmpNeighborhoodName,_tmpCountyName,_tmpAddressDetail,_tmpSubjectName,_tmpRootCategoryId,_tmpSubCategoryId,_tmpCheckInTime,_tmpCheckoutTime,_tmpLongitude,_tmpLatitude,_tmpSendStatus,_tmpUpdateTime,_tmpSendTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled RoomSQLiteQuery is given back only on garbage collection of this Callable.
        _statement.release();
      }
    });
  }
}
