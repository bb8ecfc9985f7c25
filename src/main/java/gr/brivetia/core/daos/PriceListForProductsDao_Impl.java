/*
 * Implements the price-list DAO on a RoomDatabase by binding the three string columns code,
 * desciption and priceLists into prepared SQL. Insert and update go through adapters built once in
 * the constructor. The delete reuses one shared statement that is acquired and released around
 * each call. Each write runs in its own transaction, which is marked successful only after the
 * statement returns, so an exception rolls it back in endTransaction. Reads take a pooled
 * RoomSQLiteQuery, map cursor rows by column index into PriceListForProducts objects, and release
 * the cursor and the query in finally.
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

import gr.brivetia.core.objects.PriceListForProducts;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceListForProductsDao_Impl implements PriceListForProductsDao {
  // Database that every statement below runs on; its begin, set-successful and end calls wrap each
  // write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PriceListForProducts> __insertionAdapterOfPriceListForProducts;

  private final EntityDeletionOrUpdateAdapter<PriceListForProducts> __updateAdapterOfPriceListForProducts;

  // One compiled delete statement reused across calls. acquire returns it when it is free and a
  // new statement while another call holds it, and every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCodePriceListForProducts;

  public PriceListForProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceListForProducts = new EntityInsertionAdapter<PriceListForProducts>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing key, SQLite drops the old row and inserts this one, so
        // inserting the same code twice leaves one row with the newer values.
        return "INSERT OR REPLACE INTO `pricelistforproducts` (`code`,`desciption`,`priceLists`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceListForProducts value) {
        // Each getter is checked because bindString does not accept null; a null field is stored
        // as SQL NULL instead.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getDesciption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesciption());
        }
        if (value.getPriceLists() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPriceLists());
        }
      }
    };
    this.__updateAdapterOfPriceListForProducts = new EntityDeletionOrUpdateAdapter<PriceListForProducts>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update, so the whole batch rolls back.
        return "UPDATE OR ABORT `pricelistforproducts` SET `code` = ?,`desciption` = ?,`priceLists` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceListForProducts value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getDesciption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesciption());
        }
        if (value.getPriceLists() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPriceLists());
        }
        // The fourth placeholder is the WHERE key, bound from the same code as the first, so an
        // update rewrites the row in place. An object whose code matches no row changes nothing.
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteByCodePriceListForProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from pricelistforproducts WHERE code = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final PriceListForProducts pricelistforproducts) {
    // Throws if called inside a suspending (coroutine) transaction, where this blocking call is
    // not allowed; the same check opens every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Exactly the one object passed is inserted, within this transaction.
      __insertionAdapterOfPriceListForProducts.insert(pricelistforproducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PriceListForProducts... pricelistforProducts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each array element inside this one transaction. An
      // empty array runs no statement and still commits.
      __updateAdapterOfPriceListForProducts.handleMultiple(pricelistforProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCodePriceListForProducts(final String code) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. A null code binds NULL,
    // and `code = NULL` is never true in SQL, so nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCodePriceListForProducts.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in finally, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteByCodePriceListForProducts.release(_stmt);
    }
  }

  @Override
  public List<PriceListForProducts> getAllpricelistsforProducts() {
    final String _sql = "SELECT * FROM pricelistforproducts";
    // The second argument of acquire is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the cursor is returned as it comes from the database, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a named column.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDesciption = CursorUtil.getColumnIndexOrThrow(_cursor, "desciption");
      final int _cursorIndexOfPriceLists = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLists");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<PriceListForProducts> _result = new ArrayList<PriceListForProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceListForProducts _item;
        _item = new PriceListForProducts();
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpDesciption;
        if (_cursor.isNull(_cursorIndexOfDesciption)) {
          _tmpDesciption = null;
        } else {
          _tmpDesciption = _cursor.getString(_cursorIndexOfDesciption);
        }
        _item.setDesciption(_tmpDesciption);
        final String _tmpPriceLists;
        if (_cursor.isNull(_cursorIndexOfPriceLists)) {
          _tmpPriceLists = null;
        } else {
          _tmpPriceLists = _cursor.getString(_cursorIndexOfPriceLists);
        }
        _item.setPriceLists(_tmpPriceLists);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on both the normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PriceListForProducts getbyIslandPriceListForProducts(final String _location) {
    // The bound value is the complete LIKE pattern. Without % it must match the whole desciption,
    // ignoring ASCII case, so 'abc' matches 'ABC' but not 'abcd'.
    final String _sql = "SELECT * FROM pricelistforproducts WHERE desciption Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _location);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDesciption = CursorUtil.getColumnIndexOrThrow(_cursor, "desciption");
      final int _cursorIndexOfPriceLists = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLists");
      final PriceListForProducts _result;
      // Only the first cursor row is read and any further matches are dropped. The query has no
      // ORDER BY, so which matching row comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new PriceListForProducts();
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final String _tmpDesciption;
        if (_cursor.isNull(_cursorIndexOfDesciption)) {
          _tmpDesciption = null;
        } else {
          _tmpDesciption = _cursor.getString(_cursorIndexOfDesciption);
        }
        _result.setDesciption(_tmpDesciption);
        final String _tmpPriceLists;
        if (_cursor.isNull(_cursorIndexOfPriceLists)) {
          _tmpPriceLists = null;
        } else {
          _tmpPriceLists = _cursor.getString(_cursorIndexOfPriceLists);
        }
        _result.setPriceLists(_tmpPriceLists);
      } else {
        // An empty result gives null rather than an empty object, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
