/*
 * Implements TypeDao over a RoomDatabase. The constructor builds an insertion adapter, a deletion
 * adapter, an update adapter and a shared DELETE statement. Each write method runs its adapter or
 * statement inside a transaction that commits only if no exception escapes. getType runs a SELECT,
 * maps the first row to a Type through its constructor and setters, and returns null on an empty
 * table. Flags are stored as 0/1 integers and read back with a nonzero test.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.Type;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TypeDao_Impl implements TypeDao {
  // Every method below first asserts it is not inside a suspending transaction before using this
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Type> __insertionAdapterOfType;

  private final EntityDeletionOrUpdateAdapter<Type> __deletionAdapterOfType;

  private final EntityDeletionOrUpdateAdapter<Type> __updateAdapterOfType;

  // Reused DELETE statement; cleanTable acquires and releases it rather than compiling the SQL on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public TypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfType = new EntityInsertionAdapter<Type>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a Type whose id is 0 as a NULL id, which for an integer primary key
        // lets SQLite pick the next rowid. OR REPLACE makes a row that conflicts on a unique key
        // be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `type` (`id`,`name`,`seller`,`financialData`,`order`,`minPortion`,`prices`,`balance`,`offers`,`news`,`cart`,`complaints`,`portion`,`admin`,`_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Type value) {
        // Indexes start at 1 and follow the column order of the INSERT text; name and _id may be
        // null and are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Each flag is written as 1 for true and 0 for false, matching the != 0 test getType uses
        // to read it back.
        _tmp = value.isSeller() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFinancialData() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOrder() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMinPortion() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPrices() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBalance() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOffers() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isNews() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCart() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isComplaints() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isPortion() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        if (value.get_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.get_id());
        }
      }
    };
    this.__deletionAdapterOfType = new EntityDeletionOrUpdateAdapter<Type>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on id alone, so only the id of the passed Type matters.
        return "DELETE FROM `type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Type value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfType = new EntityDeletionOrUpdateAdapter<Type>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw.
        return "UPDATE OR ABORT `type` SET `id` = ?,`name` = ?,`seller` = ?,`financialData` = ?,`order` = ?,`minPortion` = ?,`prices` = ?,`balance` = ?,`offers` = ?,`news` = ?,`cart` = ?,`complaints` = ?,`portion` = ?,`admin` = ?,`_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Type value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isSeller() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFinancialData() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOrder() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMinPortion() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPrices() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBalance() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOffers() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isNews() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCart() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isComplaints() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isPortion() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        if (value.get_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.get_id());
        }
        // The sixteenth parameter fills WHERE id with the same getId() value bound to SET id, so
        // the row keeps its key; a Type with no matching row updates nothing.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM type";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Type... types) {
    // Throws if called from a coroutine transaction, where these blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch goes through one transaction, so a failure on any element commits none of
      // it.
      __insertionAdapterOfType.insert(types);
      // An exception skips this mark, and endTransaction in finally then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Type object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE by id; a Type with no matching row changes nothing.
      __deletionAdapterOfType.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Type... types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Issues one UPDATE per element inside the single transaction.
      __updateAdapterOfType.handleMultiple(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  @Override
  public Type getType() {
    final String _sql = "SELECT * FROM type";
    // The query has no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is given, so it stays open until closed
    // in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
      final int _cursorIndexOfFinancialData = CursorUtil.getColumnIndexOrThrow(_cursor, "financialData");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfMinPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "minPortion");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "offers");
      final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
      final int _cursorIndexOfCart = CursorUtil.getColumnIndexOrThrow(_cursor, "cart");
      final int _cursorIndexOfComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "complaints");
      final int _cursorIndexOfPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "portion");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final Type _result;
      // Only the first row is read; with two stored Types the one SQLite returns first wins, and
      // without ORDER BY that order is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        // A NULL name comes back as null and is passed to the constructor as is.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpSeller;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeller);
        // Any nonzero integer reads as true, so a stored 2 also becomes true.
        _tmpSeller = _tmp != 0;
        final boolean _tmpFinancialData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFinancialData);
        _tmpFinancialData = _tmp_1 != 0;
        final boolean _tmpOrder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOrder);
        _tmpOrder = _tmp_2 != 0;
        final boolean _tmpMinPortion;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMinPortion);
        _tmpMinPortion = _tmp_3 != 0;
        final boolean _tmpPrices;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrices);
        _tmpPrices = _tmp_4 != 0;
        final boolean _tmpBalance;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBalance);
        _tmpBalance = _tmp_5 != 0;
        final boolean _tmpOffers;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOffers);
        _tmpOffers = _tmp_6 != 0;
        final boolean _tmpNews;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNews);
        _tmpNews = _tmp_7 != 0;
        final boolean _tmpCart;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCart);
        _tmpCart = _tmp_8 != 0;
        final boolean _tmpComplaints;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfComplaints);
        _tmpComplaints = _tmp_9 != 0;
        final boolean _tmpPortion;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPortion);
        _tmpPortion = _tmp_10 != 0;
        final boolean _tmpAdmin;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAdmin);
        _tmpAdmin = _tmp_11 != 0;
        // The constructor takes name and the twelve flags; id and _id are set afterwards.
        _result = new Type(_tmpName,_tmpSeller,_tmpFinancialData,_tmpOrder,_tmpMinPortion,_tmpPrices,_tmpBalance,_tmpOffers,_tmpNews,_tmpCart,_tmpComplaints,_tmpPortion,_tmpAdmin);
        // getInt turns a NULL id into 0.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOf_id);
        _result.set_id(_tmp_12);
      } else {
        // An empty table yields null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; release returns the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
