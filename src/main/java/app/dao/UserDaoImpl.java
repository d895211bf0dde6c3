/*
 * Stores one User record in the `User` table of a RoomDatabase and reads it back as an RxJava
 * Single. The constructor builds three reusable statements: an insert-or-replace adapter, an
 * update adapter that matches rows by userId, and a statement that deletes every row. Each write
 * method asserts it is off the main thread, runs its statement inside a transaction and marks the
 * transaction successful only after the statement returns. The insert list, both binders, the
 * column reads in getUser and the User constructor call all use the same 30 columns in the same
 * order, so a change to one must be made in all of them. Booleans are stored as 0 or 1, enums as
 * ordinals, and nullable values as SQL NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cymetra.CymeTraBlockConverter;

import com.caldetra.guvenlekal.data.model.user.CustomIsolationType;
import com.caldetra.guvenlekal.data.model.user.Gender;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.data.model.user.UserHealthStatus;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Implements UserDao on top of Room's adapter classes. Every statement object is bound to the
 * database passed to the constructor, and all work goes through that database's transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
    // The single database that all three statements were created against and that every method
    // opens transactions on; it is fixed for the life of the DAO.
    public final RoomDatabase database;

    // Builds and binds the INSERT OR REPLACE statement for one User. When a new row clashes with
    // an existing row on a unique key, SQLite deletes the old row and writes the new one instead
    // of failing.
    public final EntityInsertionAdapter<User> insertionAdapter;

    public final CymeTraBlockConverter converters = new CymeTraBlockConverter();

    // Builds and binds the UPDATE statement. The WHERE clause matches the existing row by the
    // user's own userId, so this can change the other columns but cannot point a row at a
    // different id.
    public final EntityDeletionOrUpdateAdapter<User> updateAdapter;

    // Shared DELETE statement. Callers must acquire it before use and release it afterwards so the
    // compiled statement can be reused.
    public final SharedSQLiteStatement deleteAllStatement;

    // Only builds the statement objects; no SQL runs here. Each query string is produced by
    // createQuery when Room first needs the compiled statement.
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the 1-based bind positions used below: userId is 1,
                // gender is 6, clarificationTextVersion is 29 and customIsolationType is 30.
                // Reordering the list without changing bind() would write values into the wrong
                // columns.
                return "INSERT OR REPLACE INTO `User` (`userId`,`token`,`refreshToken`,`firstName`,`lastName`,`gender`,`dateOfBirth`,`mernisChecked`,`riskInfoSubmitted`,`homeInfoSubmitted`,`lastQATime`,`remainingQATime`,`phone`,`healthStatus`,`homeIsolated`,`speechValidationActive`,`faceValidationActive`,`isolationBeginDate`,`isolationEndDate`,`isolationStatus`,`numberOfDaysInIsolation`,`wristbandActive`,`isolationBeginTime`,`isolationEndTime`,`numberOfMinutesInIsolation`,`inTemporaryIsolation`,`mutant`,`mutantText`,`clarificationTextVersion`,`customIsolationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, User entity) {
                // SQLite bind positions start at 1. A null String is written as SQL NULL rather
                // than as an empty string, and getUser reads it back as null.
                if (entity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getUserId());
                }
                if (entity.getToken() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getToken());
                }
                if (entity.getRefreshToken() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.getRefreshToken());
                }
                if (entity.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, entity.getLastName());
                }
                // Enums are stored by their ordinal
                Integer _tmp;
                // For example, a Gender whose ordinal is 1 is bound as the integer 1 in column 6,
                // and a null gender becomes SQL NULL. Reordering the enum's constants would change
                // which constant an existing stored number maps to.
                final Gender gender = entity.getGender();
                if (gender == null) {
                    _tmp = null;
                } else {
                    _tmp = gender.ordinal();
                }
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, _tmp);
                }
                if (entity.getDateOfBirth() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, entity.getDateOfBirth());
                }
                final int _tmp_1;
                // Booleans are written as 1 for true and 0 for false. getUser reads any non-zero
                // value as true.
                _tmp_1 = entity.getMernisChecked() ? 1 : 0;
                supportSQLiteStatement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.getRiskInfoSubmitted() ? 1 : 0;
                supportSQLiteStatement.bindLong(9, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.getHomeInfoSubmitted() ? 1 : 0;
                supportSQLiteStatement.bindLong(10, _tmp_3);
                if (entity.getLastQATime() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, entity.getLastQATime());
                }
                // Bound with no null check, as a long. getUser reads it back with getLong.
                supportSQLiteStatement.bindLong(12, entity.getRemainingQATime());
                if (entity.getPhone() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, entity.getPhone());
                }
                Integer _tmp_4;
                // Stored by ordinal in the same way as gender; a null status is written as SQL
                // NULL.
                final UserHealthStatus healthStatus = entity.getHealthStatus();
                if (healthStatus == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = healthStatus.ordinal();
                }
                if (_tmp_4 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, _tmp_4);
                }
                final int _tmp_5;
                _tmp_5 = entity.getHomeIsolated() ? 1 : 0;
                supportSQLiteStatement.bindLong(15, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.getSpeechValidationActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(16, _tmp_6);
                final int _tmp_7;
                _tmp_7 = entity.getFaceValidationActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(17, _tmp_7);
                if (entity.getIsolationBeginDate() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, entity.getIsolationBeginDate());
                }
                if (entity.getIsolationEndDate() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, entity.getIsolationEndDate());
                }
                final int _tmp_8;
                _tmp_8 = entity.getIsolationStatus() ? 1 : 0;
                supportSQLiteStatement.bindLong(20, _tmp_8);
                // This nullable Integer keeps null as SQL NULL. Any other value is widened to long
                // for binding, so 14 is stored as the integer 14.
                if (entity.getNumberOfDaysInIsolation() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, entity.getNumberOfDaysInIsolation());
                }
                final int _tmp_9;
                _tmp_9 = entity.getWristbandActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(22, _tmp_9);
                if (entity.getIsolationBeginTime() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, entity.getIsolationBeginTime());
                }
                if (entity.getIsolationEndTime() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, entity.getIsolationEndTime());
                }
                // Bound with no null check. getUser reads it back with getInt, unlike the nullable
                // day count at position 21.
                supportSQLiteStatement.bindLong(25, entity.getNumberOfMinutesInIsolation());
                final int _tmp_10;
                _tmp_10 = entity.getInTemporaryIsolation() ? 1 : 0;
                supportSQLiteStatement.bindLong(26, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.getMutant() ? 1 : 0;
                supportSQLiteStatement.bindLong(27, _tmp_11);
                if (entity.getMutantText() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, entity.getMutantText());
                }
                // Bound as a REAL and read back with getDouble, so a value such as 1.5 round-trips
                // as 1.5.
                supportSQLiteStatement.bindDouble(29, entity.getClarificationTextVersion());
                Integer _tmp_12;
                // Position 30 is the last column of the insert. A non-null type is stored by its
                // ordinal, so the constant with ordinal 0 is stored as 0.
                final CustomIsolationType customIsolationType = entity.getCustomIsolationType();
                if (customIsolationType == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = customIsolationType.ordinal();
                }
                if (_tmp_12 == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindLong(30, _tmp_12);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                // Thirty SET placeholders are followed by a 31st placeholder for the WHERE clause.
                // OR ABORT makes a constraint violation fail the statement with an error instead
                // of replacing rows, and updateUser's transaction then rolls back.
                return "UPDATE OR ABORT `User` SET `userId` = ?,`token` = ?,`refreshToken` = ?,`firstName` = ?,`lastName` = ?,`gender` = ?,`dateOfBirth` = ?,`mernisChecked` = ?,`riskInfoSubmitted` = ?,`homeInfoSubmitted` = ?,`lastQATime` = ?,`remainingQATime` = ?,`phone` = ?,`healthStatus` = ?,`homeIsolated` = ?,`speechValidationActive` = ?,`faceValidationActive` = ?,`isolationBeginDate` = ?,`isolationEndDate` = ?,`isolationStatus` = ?,`numberOfDaysInIsolation` = ?,`wristbandActive` = ?,`isolationBeginTime` = ?,`isolationEndTime` = ?,`numberOfMinutesInIsolation` = ?,`inTemporaryIsolation` = ?,`mutant` = ?,`mutantText` = ?,`clarificationTextVersion` = ?,`customIsolationType` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, User entity) {
                // Positions 1 to 30 must match the insert binder exactly, because both write the
                // same columns in the same order.
                if (entity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getUserId());
                }
                if (entity.getToken() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getToken());
                }
                if (entity.getRefreshToken() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.getRefreshToken());
                }
                if (entity.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, entity.getLastName());
                }
                Integer _tmp;
                // Gender is stored by ordinal here too, so the insert and update binders encode it
                // identically.
                final Gender gender = entity.getGender();
                if (gender == null) {
                    _tmp = null;
                } else {
                    _tmp = gender.ordinal();
                }
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, _tmp);
                }
                if (entity.getDateOfBirth() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, entity.getDateOfBirth());
                }
                final int _tmp_1;
                _tmp_1 = entity.getMernisChecked() ? 1 : 0;
                supportSQLiteStatement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.getRiskInfoSubmitted() ? 1 : 0;
                supportSQLiteStatement.bindLong(9, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.getHomeInfoSubmitted() ? 1 : 0;
                supportSQLiteStatement.bindLong(10, _tmp_3);
                if (entity.getLastQATime() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, entity.getLastQATime());
                }
                supportSQLiteStatement.bindLong(12, entity.getRemainingQATime());
                if (entity.getPhone() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, entity.getPhone());
                }
                Integer _tmp_4;
                final UserHealthStatus healthStatus = entity.getHealthStatus();
                if (healthStatus == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = healthStatus.ordinal();
                }
                if (_tmp_4 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, _tmp_4);
                }
                final int _tmp_5;
                _tmp_5 = entity.getHomeIsolated() ? 1 : 0;
                supportSQLiteStatement.bindLong(15, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.getSpeechValidationActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(16, _tmp_6);
                final int _tmp_7;
                _tmp_7 = entity.getFaceValidationActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(17, _tmp_7);
                if (entity.getIsolationBeginDate() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, entity.getIsolationBeginDate());
                }
                if (entity.getIsolationEndDate() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, entity.getIsolationEndDate());
                }
                final int _tmp_8;
                _tmp_8 = entity.getIsolationStatus() ? 1 : 0;
                supportSQLiteStatement.bindLong(20, _tmp_8);
                if (entity.getNumberOfDaysInIsolation() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, entity.getNumberOfDaysInIsolation());
                }
                final int _tmp_9;
                _tmp_9 = entity.getWristbandActive() ? 1 : 0;
                supportSQLiteStatement.bindLong(22, _tmp_9);
                if (entity.getIsolationBeginTime() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, entity.getIsolationBeginTime());
                }
                if (entity.getIsolationEndTime() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, entity.getIsolationEndTime());
                }
                supportSQLiteStatement.bindLong(25, entity.getNumberOfMinutesInIsolation());
                final int _tmp_10;
                _tmp_10 = entity.getInTemporaryIsolation() ? 1 : 0;
                supportSQLiteStatement.bindLong(26, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.getMutant() ? 1 : 0;
                supportSQLiteStatement.bindLong(27, _tmp_11);
                if (entity.getMutantText() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, entity.getMutantText());
                }
                // Same REAL encoding as the insert binder, so an updated row reads back the same
                // way as an inserted one.
                supportSQLiteStatement.bindDouble(29, entity.getClarificationTextVersion());
                Integer _tmp_12;
                final CustomIsolationType customIsolationType = entity.getCustomIsolationType();
                if (customIsolationType == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = customIsolationType.ordinal();
                }
                if (_tmp_12 == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindLong(30, _tmp_12);
                }
                // Position 31 fills the WHERE placeholder with the same userId as position 1. If
                // userId is null, `userId = NULL` is never true in SQL, so no row is updated.
                if (entity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, entity.getUserId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row. SQLite table names are
                // case-insensitive, so `user` names the same table as the quoted `User` used
                // elsewhere.
                final String _query = "DELETE FROM user";
                return _query;
            }
        };
    }

    @Override
    public void insertUser(final User user) {
        // Throws instead of running when called on the main thread, unless the database was built
        // to allow main-thread queries, or when called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // The transaction is marked successful only after insert returns. If the bind or insert
        // throws, endTransaction in the finally block rolls the change back.
        this.database.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds this user, executes the insert and
            // releases the statement.
            this.insertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateUser(final User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is discarded. Updating a
            // user whose userId is not in the table leaves the table unchanged and reports
            // nothing.
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared slot before the transaction starts and handed
        // back in the finally block below.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the number of deleted rows, which is discarded. On an empty table it deletes
            // nothing and completes normally.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, so the statement can be acquired again on later
            // calls even if the delete threw.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Single<User> getUser() {
        // LIMIT 1 returns at most one row. With no ORDER BY, SQLite chooses which row that is if
        // more than one exists.
        final String _sql = "SELECT * FROM user LIMIT 1";
        // Zero bind arguments. The pooled query object stays in use until finalize releases it, so
        // later subscriptions can run it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs when the Single is subscribed and runs again for each subscription, so
        // every subscriber reads the table as it is at that moment. A null result cannot be
        // emitted, which is why an empty table is reported as an error below.
        return RxRoom.createSingle((Callable<User>) new Callable<User>() {
            @Override
            public User call() throws Exception {
                // Runs the query on the subscribing thread with no cancellation signal.
                final Cursor _cursor = DBUtil.query(UserDaoImpl.this.database, _statement, false, null);
                try {
                    // Every column index is looked up by name once, before any row is read. A
                    // column that is missing from the result makes this throw before a User is
                    // built.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
                    final int _cursorIndexOfMernisChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "mernisChecked");
                    final int _cursorIndexOfRiskInfoSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "riskInfoSubmitted");
                    final int _cursorIndexOfHomeInfoSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "homeInfoSubmitted");
                    final int _cursorIndexOfLastQATime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQATime");
                    final int _cursorIndexOfRemainingQATime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingQATime");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfHealthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "healthStatus");
                    final int _cursorIndexOfHomeIsolated = CursorUtil.getColumnIndexOrThrow(_cursor, "homeIsolated");
                    final int _cursorIndexOfSpeechValidationActive = CursorUtil.getColumnIndexOrThrow(_cursor, "speechValidationActive");
                    final int _cursorIndexOfFaceValidationActive = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValidationActive");
                    final int _cursorIndexOfIsolationBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isolationBeginDate");
                    final int _cursorIndexOfIsolationEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isolationEndDate");
                    final int _cursorIndexOfIsolationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isolationStatus");
                    final int _cursorIndexOfNumberOfDaysInIsolation = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfDaysInIsolation");
                    final int _cursorIndexOfWristbandActive = CursorUtil.getColumnIndexOrThrow(_cursor, "wristbandActive");
                    final int _cursorIndexOfIsolationBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isolationBeginTime");
                    final int _cursorIndexOfIsolationEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isolationEndTime");
                    final int _cursorIndexOfNumberOfMinutesInIsolation = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfMinutesInIsolation");
                    final int _cursorIndexOfInTemporaryIsolation = CursorUtil.getColumnIndexOrThrow(_cursor, "inTemporaryIsolation");
                    final int _cursorIndexOfMutant = CursorUtil.getColumnIndexOrThrow(_cursor, "mutant");
                    final int _cursorIndexOfMutantText = CursorUtil.getColumnIndexOrThrow(_cursor, "mutantText");
                    final int _cursorIndexOfClarificationTextVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "clarificationTextVersion");
                    final int _cursorIndexOfCustomIsolationType = CursorUtil.getColumnIndexOrThrow(_cursor, "customIsolationType");
                    final User _result;
                    // moveToFirst returns false when the table has no rows, which leaves the
                    // result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes a Java null and is not passed to getString.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final String _tmpRefreshToken;
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final Gender _tmpGender;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfGender);
                        }
                        if (_tmp == null) {
                            _tmpGender = null;
                        } else {
                            // The stored number indexes values(). For example, 1 gives the second
                            // constant. A number at or beyond the count of constants throws
                            // ArrayIndexOutOfBoundsException.
                            _tmpGender = Gender.values()[_tmp];
                        }
                        final String _tmpDateOfBirth;
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmpDateOfBirth = null;
                        } else {
                            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                        }
                        final boolean _tmpMernisChecked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMernisChecked);
                        // Any non-zero value means true, for example 1 gives true and 0 gives
                        // false, matching how the binders store booleans.
                        _tmpMernisChecked = _tmp_1 != 0;
                        final boolean _tmpRiskInfoSubmitted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRiskInfoSubmitted);
                        _tmpRiskInfoSubmitted = _tmp_2 != 0;
                        final boolean _tmpHomeInfoSubmitted;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHomeInfoSubmitted);
                        _tmpHomeInfoSubmitted = _tmp_3 != 0;
                        final String _tmpLastQATime;
                        if (_cursor.isNull(_cursorIndexOfLastQATime)) {
                            _tmpLastQATime = null;
                        } else {
                            _tmpLastQATime = _cursor.getString(_cursorIndexOfLastQATime);
                        }
                        final long _tmpRemainingQATime;
                        // Read without a null check, as the binders always write a value here.
                        _tmpRemainingQATime = _cursor.getLong(_cursorIndexOfRemainingQATime);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final UserHealthStatus _tmpHealthStatus;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfHealthStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfHealthStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpHealthStatus = null;
                        } else {
                            // Decoded by indexing values() with the stored ordinal, the same way
                            // as gender.
                            _tmpHealthStatus = UserHealthStatus.values()[_tmp_4];
                        }
                        final boolean _tmpHomeIsolated;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHomeIsolated);
                        _tmpHomeIsolated = _tmp_5 != 0;
                        final boolean _tmpSpeechValidationActive;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSpeechValidationActive);
                        _tmpSpeechValidationActive = _tmp_6 != 0;
                        final boolean _tmpFaceValidationActive;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfFaceValidationActive);
                        _tmpFaceValidationActive = _tmp_7 != 0;
                        final String _tmpIsolationBeginDate;
                        if (_cursor.isNull(_cursorIndexOfIsolationBeginDate)) {
                            _tmpIsolationBeginDate = null;
                        } else {
                            _tmpIsolationBeginDate = _cursor.getString(_cursorIndexOfIsolationBeginDate);
                        }
                        final String _tmpIsolationEndDate;
                        if (_cursor.isNull(_cursorIndexOfIsolationEndDate)) {
                            _tmpIsolationEndDate = null;
                        } else {
                            _tmpIsolationEndDate = _cursor.getString(_cursorIndexOfIsolationEndDate);
                        }
                        final boolean _tmpIsolationStatus;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsolationStatus);
                        _tmpIsolationStatus = _tmp_8 != 0;
                        final Integer _tmpNumberOfDaysInIsolation;
                        // The nullable Integer is preserved, so a NULL column gives a null day
                        // count and not zero.
                        if (_cursor.isNull(_cursorIndexOfNumberOfDaysInIsolation)) {
                            _tmpNumberOfDaysInIsolation = null;
                        } else {
                            _tmpNumberOfDaysInIsolation = _cursor.getInt(_cursorIndexOfNumberOfDaysInIsolation);
                        }
                        final boolean _tmpWristbandActive;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfWristbandActive);
                        _tmpWristbandActive = _tmp_9 != 0;
                        final String _tmpIsolationBeginTime;
                        if (_cursor.isNull(_cursorIndexOfIsolationBeginTime)) {
                            _tmpIsolationBeginTime = null;
                        } else {
                            _tmpIsolationBeginTime = _cursor.getString(_cursorIndexOfIsolationBeginTime);
                        }
                        final String _tmpIsolationEndTime;
                        if (_cursor.isNull(_cursorIndexOfIsolationEndTime)) {
                            _tmpIsolationEndTime = null;
                        } else {
                            _tmpIsolationEndTime = _cursor.getString(_cursorIndexOfIsolationEndTime);
                        }
                        final int _tmpNumberOfMinutesInIsolation;
                        // Read without a null check, unlike the nullable day count above.
                        _tmpNumberOfMinutesInIsolation = _cursor.getInt(_cursorIndexOfNumberOfMinutesInIsolation);
                        final boolean _tmpInTemporaryIsolation;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfInTemporaryIsolation);
                        _tmpInTemporaryIsolation = _tmp_10 != 0;
                        final boolean _tmpMutant;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfMutant);
                        _tmpMutant = _tmp_11 != 0;
                        final String _tmpMutantText;
                        if (_cursor.isNull(_cursorIndexOfMutantText)) {
                            _tmpMutantText = null;
                        } else {
                            _tmpMutantText = _cursor.getString(_cursorIndexOfMutantText);
                        }
                        final double _tmpClarificationTextVersion;
                        // Read without a null check, as a double, matching bindDouble in the
                        // binders.
                        _tmpClarificationTextVersion = _cursor.getDouble(_cursorIndexOfClarificationTextVersion);
                        final CustomIsolationType _tmpCustomIsolationType;
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfCustomIsolationType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfCustomIsolationType);
                        }
                        if (_tmp_12 == null) {
                            _tmpCustomIsolationType = null;
                        } else {
                            // The last column, decoded by ordinal in the same way as the other
                            // enums.
                            _tmpCustomIsolationType = CustomIsolationType.values()[_tmp_12];
                        }
                        // Arguments follow the same order as the insert's column list. The
                        // constructor's parameter order must stay aligned with it, or values land
                        // in the wrong fields.
                        _result = new User(_tmpUserId,_tmpToken,_tmpRefreshToken,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpMernisChecked,_tmpRiskInfoSubmitted,_tmpHomeInfoSubmitted,_tmpLastQATime,_tmpRemainingQATime,_tmpPhone,_tmpHealthStatus,_tmpHomeIsolated,_tmpSpeechValidationActive,_tmpFaceValidationActive,_tmpIsolationBeginDate,_tmpIsolationEndDate,_tmpIsolationStatus,_tmpNumberOfDaysInIsolation,_tmpWristbandActive,_tmpIsolationBeginTime,_tmpIsolationEndTime,_tmpNumberOfMinutesInIsolation,_tmpInTemporaryIsolation,_tmpMutant,_tmpMutantText,_tmpClarificationTextVersion,_tmpCustomIsolationType);
                    } else {
                        _result = null;
                    }
                    // Turns an empty table into an EmptyResultSetException delivered as the
                    // Single's error. The message includes the SQL text.
                    if(_result == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a column lookup, an enum index or the
                    // empty-result check throws.
                    _cursor.close();
                }
            }

            // The shared query object cannot be released after the first run because a later
            // subscription reuses it. It is only given back to Room's pool when this callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
