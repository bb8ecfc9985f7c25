/*
 * Room data-access code for the address table. The constructor builds three entity adapters and
 * one shared statement once, and the write methods reuse them. Each write asserts it is not inside
 * a suspending transaction, begins a transaction, runs its adapter or statement, marks success and
 * ends the transaction. getAddresses reads every row into new Address objects, with all six fields
 * read as strings.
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

import gr.brivetia.core.objects.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * AddressDao over the `address` table, keyed by gid. Every write runs in its own transaction, so a
 * failing call leaves the table unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // The database that every adapter, statement, query and transaction here runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter<Address> __deletionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Shared by all insert calls. Room compiles the SQL once and calls bind once per address in
    // the array.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an address with a gid already stored overwrites that row. The column order
        // fixes the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `address` (`gid`,`name`,`city`,`tk`,`place`,`phone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Each field binds SQL NULL when its getter returns null and the string otherwise, so
        // bindString is only ever given non-null values.
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getTk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTk());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlace());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
      }
    };
    // Used only by delete, which binds just the gid of the address passed in. Its other fields
    // play no part in which row is removed.
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Only gid is matched; a null gid binds NULL, which matches no row.
        return "DELETE FROM `address` WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGid());
        }
      }
    };
    // Used by update. Its six SET values follow the same column order as the insert adapter, so
    // adding or renaming a column means changing both adapters and the mapping in getAddresses.
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Index 7 is the WHERE key and reads the same gid as index 1, so an update never changes a
        // row's gid.
        return "UPDATE OR ABORT `address` SET `gid` = ?,`name` = ?,`city` = ?,`tk` = ?,`place` = ?,`phone` = ? WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getTk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTk());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlace());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getGid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGid());
        }
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Address... address) {
    // Room's guard against running this blocking write from the context of a suspending
    // transaction; it throws if that is the case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All addresses of the call go in one transaction, and an empty array writes nothing. If two
      // entries share a gid, the later one's values remain, because its insert replaces the row
      // the earlier one wrote.
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Address address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs once for this gid. The count of removed rows is not returned, so deleting
      // a gid that is not stored looks the same as a successful delete.
      __deletionAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Address> getAddresses() {
    // Reads the whole table with no ORDER BY, so rows come back in whatever order SQLite reads
    // them.
    final String _sql = "SELECT * FROM address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop. A missing column throws here, before any
      // row is mapped.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        _item = new Address();
        _item.setGid(_cursor.getString(_cursorIndexOfGid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setTk(_cursor.getString(_cursorIndexOfTk));
        _item.setPlace(_cursor.getString(_cursorIndexOfPlace));
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final Address... address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The UPDATE runs once per address, in array order. An address whose gid is not stored
      // changes nothing and raises no error, so update never adds rows.
      __updateAdapterOfAddress.handleMultiple(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in finally, so later
    // cleanTable calls can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row with one statement; no parameter is bound.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }
}
