/*
 * Implements the full-text DAO on a RoomDatabase with three adapters built once in the
 * constructor: an insert that replaces on conflict, plus a delete and an update that both match on
 * rowid. Each write wraps its adapter call in a transaction that commits only if the call returns,
 * so an exception rolls back every row of a batch. searchQuery binds the MATCH expression into a
 * pooled query and maps code, fdescription, brand and rowid from each cursor row into a
 * ProductFTS. It then releases the cursor and the query in finally.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.ProductFTS;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductFTSDAO_Impl implements ProductFTSDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductFTS> __insertionAdapterOfProductFTS;

  private final EntityDeletionOrUpdateAdapter<ProductFTS> __deletionAdapterOfProductFTS;

  private final EntityDeletionOrUpdateAdapter<ProductFTS> __updateAdapterOfProductFTS;

  public ProductFTSDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductFTS = new EntityInsertionAdapter<ProductFTS>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid. Any other
        // value is used as given and, with OR REPLACE, overwrites the row that holds it. For
        // example, rowid 0 adds a new row, and rowid 7 replaces row 7.
        return "INSERT OR REPLACE INTO `productsFTS` (`rowid`,`code`,`fdescription`,`brand`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFTS value) {
        // Bound first to fill the nullif placeholder; the other three columns store NULL for null
        // fields.
        stmt.bindLong(1, value.getRowid());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getFdescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFdescription());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrand());
        }
      }
    };
    this.__deletionAdapterOfProductFTS = new EntityDeletionOrUpdateAdapter<ProductFTS>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches rowid only, so an object whose rowid has no row deletes nothing.
        return "DELETE FROM `productsFTS` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFTS value) {
        stmt.bindLong(1, value.getRowid());
      }
    };
    this.__updateAdapterOfProductFTS = new EntityDeletionOrUpdateAdapter<ProductFTS>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 and 5 both carry the object's rowid, so the row keeps its rowid while
        // code, fdescription and brand are rewritten.
        return "UPDATE OR ABORT `productsFTS` SET `rowid` = ?,`code` = ?,`fdescription` = ?,`brand` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFTS value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getFdescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFdescription());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrand());
        }
        stmt.bindLong(5, value.getRowid());
      }
    };
  }

  @Override
  public void insert(final ProductFTS... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every vararg object is inserted inside this one transaction, so a failure on any of them
      // rolls back all of them.
      __insertionAdapterOfProductFTS.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProductFTS> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insert, but for a List. An empty list writes nothing and commits.
      __insertionAdapterOfProductFTS.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductFTS product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the single object through the rowid-matching statement.
      __deletionAdapterOfProductFTS.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductFTS... productFTS) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update to each element; OR ABORT makes a constraint failure
      // throw and roll back the batch.
      __updateAdapterOfProductFTS.handleMultiple(productFTS);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductFTS> searchQuery(final String _query) {
    // The argument is bound as a full-text query expression; a null binds NULL.
    final String _sql = "SELECT *,rowid FROM productsFTS WHERE productsFTS MATCH ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfFdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fdescription");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      // This index comes from the explicit ,rowid in the SELECT, since * does not supply it.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<ProductFTS> _result = new ArrayList<ProductFTS>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductFTS _item;
        _item = new ProductFTS();
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpFdescription;
        if (_cursor.isNull(_cursorIndexOfFdescription)) {
          _tmpFdescription = null;
        } else {
          _tmpFdescription = _cursor.getString(_cursorIndexOfFdescription);
        }
        _item.setFdescription(_tmpFdescription);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
