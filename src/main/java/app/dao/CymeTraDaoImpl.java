/*
 * Stores and loads CymeTra records and child-linked CymeTraForChild records in a Room database.
 * The constructor builds two insertion adapters, which bind entity fields to positional SQL
 * parameters, and four shared delete statements. The insert and delete methods run these inside a
 * transaction on the calling thread. getCodes and getChildCodes return Singles whose callables run
 * SELECT * and map each cursor row back into objects. Both directions share one converter: its
 * Gson writes the block-info list as JSON, and fromJson turns the stored text back into a list.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldetra.guvenlekal.data.model.cymetra.ChildInfo;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraBlockInfo;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild;

import app.cymetra.CymeTraBlockConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;

import kotlin.collections.EmptyList;

/**
 * Room DAO over the CymeTra and CymeTraForChild tables. Every write keeps the same shape: o() only
 * after the statement succeeds, k() in finally so it runs even when the write throws.
 */
public final class CymeTraDaoImpl implements CymeTraDao {
   /**
    * Database that owns every adapter and statement below; each write method opens and ends its
    * transaction on it, and the read callables query it directly.
    */
   public final RoomDatabase __db;

   /**
    * Writes whole CymeTra rows with INSERT OR REPLACE, so a record that collides with a stored row
    * on a primary or unique key overwrites that row instead of throwing.
    */
   public final EntityInsertionAdapter<CymeTra> __insertionAdapterOfCymeTra;

   /**
    * Writes flattened CymeTraForChild rows: the ChildInfo fields fill columns 1 to 3 and the
    * nested CymeTra fields fill columns 4 to 10.
    */
   public final EntityInsertionAdapter<CymeTraForChild> __insertionAdapterOfCymeTraForChild;

   /**
    * One instance serves both adapters and both readers, so the JSON written to blockInfo and the
    * parsing on read use the same converter.
    */
   public final CymeTraBlockConverter jsonConverter = new CymeTraBlockConverter();

   /**
    * Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire and
    * release, so every delete method releases what it acquires and the next call can reuse it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public final SharedSQLiteStatement __preparedStmtOfDeleteCymeTra;

   public final SharedSQLiteStatement __preparedStmtOfDeleteChild;

   public final SharedSQLiteStatement __preparedStmtOfDeleteAllChildren;

   /**
    * Only builds the adapters and statement holders; no SQL runs until a method uses them.
    */
   public CymeTraDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCymeTra = new EntityInsertionAdapter<CymeTra>(__db) {
         @Override
         public String createQuery() {
            // Seven placeholders, which bind fills by 1-based index in the column order listed
            // here; reordering the columns means reordering bind's indices too.
            return "INSERT OR REPLACE INTO `CymeTra` (`cymeTra`,`description`,`createdDate`,`expirationDate`,`isBlocked`,`blockInfo`,`cymeTraBarcode`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, CymeTra value) {
            // Each nullable String goes to bindNull or bindString, so a null field is stored as
            // SQL NULL.
            if (value.getCymeTra() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getCymeTra());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getDescription());
            }
            if (value.getCreatedDate() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getCreatedDate());
            }
            if (value.getExpirationDate() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getExpirationDate());
            }
            // isBlocked is a nullable Boolean stored in three states: true binds 1, false binds 0
            // and null binds NULL.
            final Integer _tmp;
            if (value.isBlocked() == null) {
               _tmp = null;
            } else {
               // Unboxing happens only after the null check, so a null isBlocked never throws
               // here.
               _tmp = value.isBlocked() ? 1 : 0;
            }
            if (_tmp == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, _tmp);
            }
            // Block info is stored as JSON; a missing list is stored as an empty one
            final List<CymeTraBlockInfo> _blockInfo = value.getBlockInfo();
            final String _tmp_1 = jsonConverter.getGson().toJson(_blockInfo == null ? EmptyList.INSTANCE : _blockInfo);
            // toJson always returns a string here, so column 6 is never bound to NULL for the
            // plain table.
            stmt.bindString(6, _tmp_1);
            if (value.getCymeTraBarcode() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getCymeTraBarcode());
            }
         }
      };
      // Flattens the nested objects into one row; the column list must stay in the order bind uses
      // for indices 1 to 10.
      this.__insertionAdapterOfCymeTraForChild = new EntityInsertionAdapter<CymeTraForChild>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `CymeTraForChild` (`firstname`,`lastname`,`tckn`,`cymeTra`,`description`,`createdDate`,`expirationDate`,`isBlocked`,`blockInfo`,`cymeTraBarcode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, CymeTraForChild value) {
            // A null ChildInfo writes NULL to the first three columns, and getChildCodes turns
            // such a row back into a null ChildInfo.
            if (value.getChildInfo() != null) {
               if (value.getChildInfo().getFirstname() == null) {
                  stmt.bindNull(1);
               } else {
                  stmt.bindString(1, value.getChildInfo().getFirstname());
               }
               if (value.getChildInfo().getLastname() == null) {
                  stmt.bindNull(2);
               } else {
                  stmt.bindString(2, value.getChildInfo().getLastname());
               }
               if (value.getChildInfo().getTckn() == null) {
                  stmt.bindNull(3);
               } else {
                  stmt.bindString(3, value.getChildInfo().getTckn());
               }
            } else {
               stmt.bindNull(1);
               stmt.bindNull(2);
               stmt.bindNull(3);
            }
            // A null CymeTra writes NULL to columns 4 to 10, including blockInfo, whereas a
            // non-null CymeTra always writes JSON there.
            if (value.getCymeTra() != null) {
               if (value.getCymeTra().getCymeTra() == null) {
                  stmt.bindNull(4);
               } else {
                  stmt.bindString(4, value.getCymeTra().getCymeTra());
               }
               if (value.getCymeTra().getDescription() == null) {
                  stmt.bindNull(5);
               } else {
                  stmt.bindString(5, value.getCymeTra().getDescription());
               }
               if (value.getCymeTra().getCreatedDate() == null) {
                  stmt.bindNull(6);
               } else {
                  stmt.bindString(6, value.getCymeTra().getCreatedDate());
               }
               if (value.getCymeTra().getExpirationDate() == null) {
                  stmt.bindNull(7);
               } else {
                  stmt.bindString(7, value.getCymeTra().getExpirationDate());
               }
               // Same three-state mapping as the plain table, written to column 8.
               final Integer _tmp;
               if (value.getCymeTra().isBlocked() == null) {
                  _tmp = null;
               } else {
                  _tmp = value.getCymeTra().isBlocked() ? 1 : 0;
               }
               if (_tmp == null) {
                  stmt.bindNull(8);
               } else {
                  stmt.bindLong(8, _tmp);
               }
               // Block info is stored as JSON; a missing list is stored as an empty one
               final List<CymeTraBlockInfo> _blockInfo = value.getCymeTra().getBlockInfo();
               final String _tmp_1 = jsonConverter.getGson().toJson(_blockInfo == null ? EmptyList.INSTANCE : _blockInfo);
               stmt.bindString(9, _tmp_1);
               if (value.getCymeTra().getCymeTraBarcode() == null) {
                  stmt.bindNull(10);
               } else {
                  stmt.bindString(10, value.getCymeTra().getCymeTraBarcode());
               }
            } else {
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
               stmt.bindNull(7);
               stmt.bindNull(8);
               stmt.bindNull(9);
               stmt.bindNull(10);
            }
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      // Removes every row of the CymeTra table only; CymeTraForChild rows stay until
      // deleteChildCodes runs.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The lowercase, unquoted name refers to the same table as `CymeTra` in the insert,
            // because SQLite matches table names case-insensitively.
            final String _query = "DELETE FROM cymetra";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteCymeTra = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A null argument binds NULL, and cymeTra = NULL is never true in SQL, so that call
            // deletes no rows.
            final String _query = "DELETE FROM cymetra WHERE cymeTra = ?";
            return _query;
         }
      };
      // Removes every child row whose cymeTra value equals the bound code, so several children
      // that share one code are all deleted together.
      this.__preparedStmtOfDeleteChild = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Child rows are matched on their own cymeTra column, not on tckn.
            final String _query = "DELETE FROM CymeTraForChild WHERE cymeTra = ?";
            return _query;
         }
      };
      // Empties the CymeTraForChild table without touching CymeTra rows.
      this.__preparedStmtOfDeleteAllChildren = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM CymeTraForChild";
            return _query;
         }
      };
   }

   @Override
   public void insertCode(final CymeTra cymeTra) {
      // Both checks run before the transaction, so a call on the main thread throws before
      // anything is written, unless the database was built to allow main-thread queries.
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      // If insert throws, the finally block ends the transaction without the success mark, so
      // nothing from this call is committed and the exception still reaches the caller.
      __db.beginTransaction();
      try {
         // insert acquires the adapter's shared statement, binds the entity, executes and releases
         // it, all inside this transaction.
         __insertionAdapterOfCymeTra.insert(cymeTra);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * All list items share one transaction: if the third of three records fails, none of the three
    * is stored. An empty list writes nothing and returns normally.
    */
   @Override
   public void insertCodes(final List<CymeTra> hesCodes) {
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         __insertionAdapterOfCymeTra.insert(hesCodes);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Same transaction steps as insertCode, writing one flattened row to CymeTraForChild.
    */
   @Override
   public void insertChildCode(final CymeTraForChild code) {
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         __insertionAdapterOfCymeTraForChild.insert(code);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Batch form of insertChildCode; the whole list commits or rolls back together.
    */
   @Override
   public void insertChildCodes(final List<CymeTraForChild> children) {
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         __insertionAdapterOfCymeTraForChild.insert(children);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      // Acquiring gives this call sole use of the shared compiled statement until the release in
      // finally, which runs after endTransaction.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         // The count of deleted rows is discarded; on an empty table the call simply deletes
         // nothing.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   @Override
   public void deleteCode(final String code) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCymeTra.acquire();
      if (code == null) {
         _stmt.bindNull(1);
      } else {
         // Index 1 is bound on every call, so a value left on the reused statement by an earlier
         // call never carries into this one.
         _stmt.bindString(1, code);
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteCymeTra.release(_stmt);
      }
   }

   /**
    * Same steps as deleteCode but against CymeTraForChild; a null code binds NULL and removes
    * nothing.
    */
   @Override
   public void deleteChildCode(final String code) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChild.acquire();
      if (code == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, code);
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteChild.release(_stmt);
      }
   }

   /**
    * Same steps as deleteAll, applied to CymeTraForChild.
    */
   @Override
   public void deleteChildCodes() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChildren.acquire();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteAllChildren.release(_stmt);
      }
   }

   @Override
   public Single<List<CymeTra>> getCodes() {
      // Builds the query now but reads nothing until the Single is subscribed; call() then runs on
      // the subscribing thread and emits the full list, or the error it throws.
      final String _sql = "SELECT * FROM cymetra";
      // Zero bind arguments; the pooled RoomSQLiteQuery goes back to Room's pool only in finalize,
      // once the callable is garbage-collected.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new Callable<List<CymeTra>>() {
         @Override
         public List<CymeTra> call() throws Exception {
            // The cursor is closed in finally, even when a column lookup or row mapping throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Columns are found by name, so their order in the table doesn't matter, but a
               // missing column throws before any row is read.
               final int _cursorIndexOfCymeTra = CursorUtil.getColumnIndexOrThrow(_cursor, "cymeTra");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
               final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
               final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
               final int _cursorIndexOfBlockInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfo");
               final int _cursorIndexOfCymeTraBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "cymeTraBarcode");
               // Sized from the row count, so an empty table yields an empty list, never null.
               final List<CymeTra> _result = new ArrayList<CymeTra>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final CymeTra _item;
                  _item = new CymeTra();
                  final String _tmpCymeTra;
                  if (_cursor.isNull(_cursorIndexOfCymeTra)) {
                     _tmpCymeTra = null;
                  } else {
                     _tmpCymeTra = _cursor.getString(_cursorIndexOfCymeTra);
                  }
                  _item.setCymeTra(_tmpCymeTra);
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                  _item.setDescription(_tmpDescription);
                  final String _tmpCreatedDate;
                  if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                     _tmpCreatedDate = null;
                  } else {
                     _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                  }
                  _item.setCreatedDate(_tmpCreatedDate);
                  final String _tmpExpirationDate;
                  if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                     _tmpExpirationDate = null;
                  } else {
                     _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                  }
                  _item.setExpirationDate(_tmpExpirationDate);
                  final Boolean _tmpIsBlocked;
                  final Integer _tmp;
                  // Any nonzero integer reads as true, so a stored 2 becomes true, while NULL
                  // reads back as null rather than false.
                  if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
                  }
                  if (_tmp == null) {
                     _tmpIsBlocked = null;
                  } else {
                     _tmpIsBlocked = _tmp != 0;
                  }
                  _item.setBlocked(_tmpIsBlocked);
                  final String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfBlockInfo)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfo);
                  }
                  // The stored text, or null for a NULL column, goes to the converter; rows
                  // written by insertCode always hold JSON here.
                  final List<CymeTraBlockInfo> _tmpBlockInfo = jsonConverter.fromJson(_tmp_1);
                  _item.setBlockInfo(_tmpBlockInfo);
                  final String _tmpCymeTraBarcode;
                  if (_cursor.isNull(_cursorIndexOfCymeTraBarcode)) {
                     _tmpCymeTraBarcode = null;
                  } else {
                     _tmpCymeTraBarcode = _cursor.getString(_cursorIndexOfCymeTraBarcode);
                  }
                  _item.setCymeTraBarcode(_tmpCymeTraBarcode);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // Runs when the callable is collected and returns the query to the pool; until then every
         // subscription to this Single reuses the same query.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Reads every child row and rebuilds each CymeTraForChild from its ChildInfo and CymeTra parts,
    * with the same deferred Single and cursor handling as getCodes.
    */
   @Override
   public Single<List<CymeTraForChild>> getChildCodes() {
      final String _sql = "SELECT * FROM CymeTraForChild";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new Callable<List<CymeTraForChild>>() {
         @Override
         public List<CymeTraForChild> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
               final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
               final int _cursorIndexOfTckn = CursorUtil.getColumnIndexOrThrow(_cursor, "tckn");
               final int _cursorIndexOfCymeTra = CursorUtil.getColumnIndexOrThrow(_cursor, "cymeTra");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
               final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
               final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
               final int _cursorIndexOfBlockInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfo");
               final int _cursorIndexOfCymeTraBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "cymeTraBarcode");
               final List<CymeTraForChild> _result = new ArrayList<CymeTraForChild>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final CymeTraForChild _item;
                  final ChildInfo _tmpChildInfo;
                  // ChildInfo is null only when firstname, lastname and tckn are all NULL. A
                  // ChildInfo whose three fields were null is written as three NULLs, so it reads
                  // back as a null ChildInfo rather than an empty one.
                  if (_cursor.isNull(_cursorIndexOfFirstname) && _cursor.isNull(_cursorIndexOfLastname) && _cursor.isNull(_cursorIndexOfTckn)) {
                     _tmpChildInfo = null;
                  } else {
                     final String _tmpFirstname;
                     if (_cursor.isNull(_cursorIndexOfFirstname)) {
                        _tmpFirstname = null;
                     } else {
                        _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
                     }
                     final String _tmpLastname;
                     if (_cursor.isNull(_cursorIndexOfLastname)) {
                        _tmpLastname = null;
                     } else {
                        _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
                     }
                     final String _tmpTckn;
                     if (_cursor.isNull(_cursorIndexOfTckn)) {
                        _tmpTckn = null;
                     } else {
                        _tmpTckn = _cursor.getString(_cursorIndexOfTckn);
                     }
                     // If any one of the three is set, a ChildInfo is built and the other two stay
                     // null; for example, a row with only tckn stored gives ChildInfo(null, null,
                     // tckn).
                     _tmpChildInfo = new ChildInfo(_tmpFirstname,_tmpLastname,_tmpTckn);
                  }
                  final CymeTra _tmpCymeTra;
                  // CymeTra is null only when all seven of its columns are NULL. A row written
                  // with a non-null CymeTra always has JSON in blockInfo, so it never reads back
                  // as a null CymeTra here.
                  if (_cursor.isNull(_cursorIndexOfCymeTra) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfBlockInfo) && _cursor.isNull(_cursorIndexOfCymeTraBarcode)) {
                     _tmpCymeTra = null;
                  } else {
                     // Otherwise a CymeTra is built even if only one column is set, with every
                     // other field left null, for example a row that holds just a barcode.
                     _tmpCymeTra = new CymeTra();
                     final String _tmpCymeTra_1;
                     if (_cursor.isNull(_cursorIndexOfCymeTra)) {
                        _tmpCymeTra_1 = null;
                     } else {
                        _tmpCymeTra_1 = _cursor.getString(_cursorIndexOfCymeTra);
                     }
                     _tmpCymeTra.setCymeTra(_tmpCymeTra_1);
                     final String _tmpDescription;
                     if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                     } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                     }
                     _tmpCymeTra.setDescription(_tmpDescription);
                     final String _tmpCreatedDate;
                     if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmpCreatedDate = null;
                     } else {
                        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                     }
                     _tmpCymeTra.setCreatedDate(_tmpCreatedDate);
                     final String _tmpExpirationDate;
                     if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                        _tmpExpirationDate = null;
                     } else {
                        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                     }
                     _tmpCymeTra.setExpirationDate(_tmpExpirationDate);
                     final Boolean _tmpIsBlocked;
                     final Integer _tmp;
                     if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
                     }
                     if (_tmp == null) {
                        _tmpIsBlocked = null;
                     } else {
                        _tmpIsBlocked = _tmp != 0;
                     }
                     _tmpCymeTra.setBlocked(_tmpIsBlocked);
                     final String _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfBlockInfo)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfo);
                     }
                     // Same conversion as in getCodes. A child row whose CymeTra was null on write
                     // never reaches this branch, since all seven columns are NULL.
                     final List<CymeTraBlockInfo> _tmpBlockInfo = jsonConverter.fromJson(_tmp_1);
                     _tmpCymeTra.setBlockInfo(_tmpBlockInfo);
                     final String _tmpCymeTraBarcode;
                     if (_cursor.isNull(_cursorIndexOfCymeTraBarcode)) {
                        _tmpCymeTraBarcode = null;
                     } else {
                        _tmpCymeTraBarcode = _cursor.getString(_cursorIndexOfCymeTraBarcode);
                     }
                     _tmpCymeTra.setCymeTraBarcode(_tmpCymeTraBarcode);
                  }
                  // Either part may be null here; the constructor receives them as read.
                  _item = new CymeTraForChild(_tmpChildInfo,_tmpCymeTra);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // Returns this query's pooled statement the same way as in getCodes.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }
}
