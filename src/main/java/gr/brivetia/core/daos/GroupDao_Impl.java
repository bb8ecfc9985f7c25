/*
 * Stores and reads Groups rows in the `groups` table through the RoomDatabase given to the
 * constructor. The constructor prepares two reusable pieces: an insertion adapter that maps each
 * Groups' id, name and code onto the three insert parameters, and a shared DELETE statement.
 * insertAll and cleanTable run these inside a transaction. The three reads each build a pooled
 * query, walk its cursor, and release both in a finally block.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.Groups;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupDao over the `groups` table, keyed by id. The table name is always quoted because GROUPS is
 * an SQLite keyword.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The adapter and the shared statement below compile their SQL against this database, and every
  // method runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Groups> __insertionAdapterOfGroups;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroups = new EntityInsertionAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a group whose id is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // Parameter positions 1 to 3 follow the column order in createQuery. Each null field is
        // bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    // Compiled once and reused by every cleanTable call. With no WHERE it removes every row.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `groups`";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Groups> groups) {
    // Fails fast if the call is made inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row keeps none of it.
      __insertionAdapterOfGroups.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Groups> getGroups() {
    final String _sql = "SELECT * FROM `groups`";
    // The pooled statement has no arguments. It goes back to the pool only through release in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a table lacking id, name or code throws here instead of
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> searchName(final String query) {
    // Substring match on name, ignoring ASCII case. A null query matches nothing.
    final String _sql = "SELECT * FROM `groups` WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, and LIKE with a NULL pattern is never true, which is why a null
    // query returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String searchCode(final String query) {
    // The code of the group whose name equals query, or null when there is none.
    final String _sql = "SELECT code FROM `groups` WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and name=NULL is never true, so the result is null, as for an
    // unknown name.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first returned row counts. With no ORDER BY, if several groups share a name,
      // which code comes back is not fixed.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only selected column, code.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends, in
    // the same finally, so it is returned even when the delete throws.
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
}
