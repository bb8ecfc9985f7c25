/*
 * Maps Filters objects to rows of the filters table through Room, and rows back to objects. Writes
 * go through adapters built once in the constructor, each binding an object's fields to the
 * numbered placeholders of a fixed SQL statement. If any row in a batch fails,
 * setTransactionSuccessful is skipped and endTransaction rolls back every row of that call. Reads
 * bind their string arguments, run a SELECT and look up each column's index once. They copy every
 * column of each row into a new Filters through its setters, then close the cursor and release the
 * pooled query in a finally block. All methods share the one RoomDatabase passed in at
 * construction.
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

import gr.brivetia.core.objects.Filters;

import java.util.ArrayList;
import java.util.List;

/**
 * FiltersDao over the `filters` table. Rows are keyed by an id the database assigns, so the same
 * alias can be stored once per category. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FiltersDao_Impl implements FiltersDao {
  // Every statement and transaction in this class goes through this database, and the adapters
  // below are bound to it as well.
  private final RoomDatabase __db;

  // Reused for every insert call; its bind order must match the column list in its query text.
  private final EntityInsertionAdapter<Filters> __insertionAdapterOfFilters;

  // Binds only the id, so every other field of the object passed to delete is ignored.
  private final EntityDeletionOrUpdateAdapter<Filters> __deletionAdapterOfFilters;

  // Binds all nine columns and then the id again for the WHERE clause, ten placeholders in all.
  private final EntityDeletionOrUpdateAdapter<Filters> __updateAdapterOfFilters;

  // Holds the delete-all statement so cleanTable can reuse it instead of building it on each call.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // No SQL runs in the constructor; it only creates the adapters and the shared statement.
  public FiltersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilters = new EntityInsertionAdapter<Filters>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key; any other id
        // replaces the row with that id. The column order fixes the bind indexes 1 to 9 below.
        return "INSERT OR REPLACE INTO `filters` (`id`,`name`,`alias`,`category`,`type`,`excludeFromCategory`,`ordering`,`tdata`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filters value) {
        // An id of 0 is bound as 0 and becomes NULL through nullif, so an object built without an
        // id gets a fresh key. For example, ids 0 and 5 in one call add a new row and overwrite
        // row 5.
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL; the same pattern repeats for every string column
        // below.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getExcludeFromCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcludeFromCategory());
        }
        // Neither ordering nor id has a null branch; both go straight to bindLong as integers.
        stmt.bindLong(7, value.getOrdering());
        if (value.getTdata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTdata());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfFilters = new EntityDeletionOrUpdateAdapter<Filters>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched.
        return "DELETE FROM `filters` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filters value) {
        // A Filters whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFilters = new EntityDeletionOrUpdateAdapter<Filters>(__db) {
      @Override
      public String createQuery() {
        // Index 10 is the WHERE key and reads the same id as index 1.
        return "UPDATE OR ABORT `filters` SET `id` = ?,`name` = ?,`alias` = ?,`category` = ?,`type` = ?,`excludeFromCategory` = ?,`ordering` = ?,`tdata` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filters value) {
        // Binding the id to column 1 as well as to the WHERE key sets id to its own value, so
        // update never moves a row to a different id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getExcludeFromCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcludeFromCategory());
        }
        stmt.bindLong(7, value.getOrdering());
        if (value.getTdata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTdata());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        // If no row has this id, the UPDATE changes nothing, and the object is not inserted
        // either.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its category or type.
        final String _query = "DELETE FROM filters";
        return _query;
      }
    };
  }

  // Takes any number of Filters in one transaction; an empty array runs no statement and commits
  // an empty transaction.
  @Override
  public void insert(final Filters... filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once per element in array order, so if two elements carry the
      // same nonzero id, the later one is the row that remains. The method returns nothing, so the
      // caller does not learn any new key from this call.
      __insertionAdapterOfFilters.insert(filters);
      // Reached only if every row was written; if insert throws, this is skipped and
      // endTransaction discards the rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Filters filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so callers cannot tell whether a
      // row existed.
      __deletionAdapterOfFilters.handle(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole array. If the third of five updates hits a constraint, UPDATE
  // OR ABORT throws, setTransactionSuccessful is skipped, and the first two updates are rolled
  // back too.
  @Override
  public void update(final Filters... filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element; its total of changed rows is ignored.
      __updateAdapterOfFilters.handleMultiple(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose category equals the argument, in whatever order SQLite yields, since
  // the query has no ORDER BY; no match gives an empty list, never null.
  @Override
  public List<Filters> getFilters(final String categoryId) {
    final String _sql = "SELECT * FROM filters WHERE category=?";
    // acquire takes a query object from Room's shared pool, sized here for one argument; the
    // release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Because category = NULL is never true in SQL, the result is then
    // an empty list, not the rows whose category is null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name so the loop below reads by position; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExcludeFromCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeFromCategory");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfTdata = CursorUtil.getColumnIndexOrThrow(_cursor, "tdata");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // getCount sizes the list up front; the loop then adds one Filters per row it visits.
      final List<Filters> _result = new ArrayList<Filters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filters _item;
        _item = new Filters();
        // id and ordering are read with getInt, so they come back as 32-bit values.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setExcludeFromCategory(_cursor.getString(_cursorIndexOfExcludeFromCategory));
        _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _item.setTdata(_cursor.getString(_cursorIndexOfTdata));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Filters> getFiltersByAlias(final String categoryId, final String type) {
    // The first argument is matched against category and the second against alias.
    final String _sql = "SELECT * FROM filters WHERE category=? AND alias=?";
    // Two placeholders here; if either argument is null, its comparison is never true and the list
    // comes back empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExcludeFromCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeFromCategory");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfTdata = CursorUtil.getColumnIndexOrThrow(_cursor, "tdata");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<Filters> _result = new ArrayList<Filters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filters _item;
        _item = new Filters();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setExcludeFromCategory(_cursor.getString(_cursorIndexOfExcludeFromCategory));
        _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _item.setTdata(_cursor.getString(_cursorIndexOfTdata));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows of one type across all categories; a null type yields an empty list for the same
  // reason as in getFilters.
  @Override
  public List<Filters> getFiltersByType(final String type) {
    final String _sql = "SELECT * FROM filters WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExcludeFromCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeFromCategory");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfTdata = CursorUtil.getColumnIndexOrThrow(_cursor, "tdata");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<Filters> _result = new ArrayList<Filters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filters _item;
        _item = new Filters();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setExcludeFromCategory(_cursor.getString(_cursorIndexOfExcludeFromCategory));
        _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _item.setTdata(_cursor.getString(_cursorIndexOfTdata));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Filters getFiltersByCategoryAndType(final String categoryId, final String type) {
    // Only the first matching row is read; null when none matches.
    final String _sql = "SELECT * FROM filters WHERE category=? AND type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExcludeFromCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeFromCategory");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfTdata = CursorUtil.getColumnIndexOrThrow(_cursor, "tdata");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final Filters _result;
      // moveToFirst reads just one row even when several match; with no ORDER BY, which of them
      // comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new Filters();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setExcludeFromCategory(_cursor.getString(_cursorIndexOfExcludeFromCategory));
        _result.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _result.setTdata(_cursor.getString(_cursorIndexOfTdata));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
      } else {
        // Null here means no row matched both values, so callers have to check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Filters> getFiltersDistinct(final String categoryId, final String type) {
    // GROUP BY alias keeps one row per alias, so a filter stored twice for the category is
    // returned once.
    final String _sql = "SELECT * FROM filters WHERE category=? AND type=? GROUP BY alias";
    // With SELECT * and GROUP BY, SQLite fills each group's other columns from one of its rows, so
    // id, name and the rest come from a row it picks. Rows with a null alias all fall into a
    // single group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExcludeFromCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeFromCategory");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfTdata = CursorUtil.getColumnIndexOrThrow(_cursor, "tdata");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // getCount here counts groups, not raw rows: two rows sharing alias "a" and one with alias
      // "b" give a list of two.
      final List<Filters> _result = new ArrayList<Filters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filters _item;
        _item = new Filters();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setExcludeFromCategory(_cursor.getString(_cursorIndexOfExcludeFromCategory));
        _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _item.setTdata(_cursor.getString(_cursorIndexOfTdata));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the table in one transaction; the shared statement is taken before the transaction
  // begins.
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement kept by the field; the release below returns it so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored, and an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and inside finally, so the statement is handed back
      // even when the delete throws.
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }
}
