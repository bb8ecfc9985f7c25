/*
 * Persists Modules rows in the `modules` table and reads them back as Modules objects, through the
 * RoomDatabase given to the constructor. The constructor builds four reusable pieces: an insert
 * adapter, a delete adapter and an update adapter, all keyed on name, plus a shared statement that
 * empties the table. Each write method wraps its adapter or statement in a transaction that
 * commits only when the call finishes without an exception. The reads run a pooled query and copy
 * every column into new Modules objects. The Boolean visible field is stored as 1, 0 or NULL and
 * decoded back the same way.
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

import gr.brivetia.core.objects.Modules;

import java.util.ArrayList;
import java.util.List;

/**
 * ModulesDao over the `modules` table, keyed by name. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModulesDao_Impl implements ModulesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Modules> __insertionAdapterOfModules;

  private final EntityDeletionOrUpdateAdapter<Modules> __deletionAdapterOfModules;

  private final EntityDeletionOrUpdateAdapter<Modules> __updateAdapterOfModules;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public ModulesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModules = new EntityInsertionAdapter<Modules>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a module whose name is already stored overwrites that row. The column order
        // fixes the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `modules` (`name`,`visible`,`type`,`ordering`,`alias`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // visible has three states: true becomes 1, false becomes 0, and null stays NULL, so a
        // missing flag is never stored as false.
        final Integer _tmp;
        if (value.getVisible() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVisible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // ordering is bound directly with bindLong, with no null branch, and the reads take it
        // back with getInt.
        stmt.bindLong(4, value.getOrdering());
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
      }
    };
    // A null name binds NULL, and name = NULL equals no row, so deleting such a module removes
    // nothing.
    this.__deletionAdapterOfModules = new EntityDeletionOrUpdateAdapter<Modules>(__db) {
      @Override
      public String createQuery() {
        // Only name is matched.
        return "DELETE FROM `modules` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    // OR ABORT: a constraint failure aborts the statement, and the exception leaves the
    // surrounding transaction uncommitted. A module whose name is not stored updates no row and
    // raises no error.
    this.__updateAdapterOfModules = new EntityDeletionOrUpdateAdapter<Modules>(__db) {
      @Override
      public String createQuery() {
        // Index 7 is the WHERE key and reads the same name as index 1.
        return "UPDATE OR ABORT `modules` SET `name` = ?,`visible` = ?,`type` = ?,`ordering` = ?,`alias` = ?,`data` = ? WHERE `name` = ?";
      }

      // Indexes 1 to 6 follow the SET list and match the insert bindings, including the 1, 0 or
      // NULL mapping for visible.
      @Override
      public void bind(SupportSQLiteStatement stmt, Modules value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final Integer _tmp;
        if (value.getVisible() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVisible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getOrdering());
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    // Removes every row. It is compiled once and shared by all cleanTable calls.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modules";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Modules... modules) {
    // Fails fast inside a suspending transaction. endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached, so with several modules either all are written or
    // none.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModules.insert(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Modules modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModules.handle(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Modules... modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per module inside this single transaction, so one
      // aborted update also undoes the ones before it.
      __updateAdapterOfModules.handleMultiple(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Modules getModule(final String module) {
    // Looks the module up by name; null when no row has that name.
    final String _sql = "SELECT * FROM modules WHERE name=?";
    // The pooled statement has one argument. release in finally returns it to the pool after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name=NULL matches no row, so getModule(null) returns null.
    if (module == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, module);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * fixes no column order. A missing column
      // throws here.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final Modules _result;
      // name is the key, so at most one row can match, and moveToFirst alone is enough.
      if(_cursor.moveToFirst()) {
        _result = new Modules();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp;
        // isNull is checked first so a NULL flag stays null instead of becoming false. Any nonzero
        // value reads as true: a stored 1 gives true and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setVisible(_tmp_1);
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setData(_cursor.getString(_cursorIndexOfData));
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
  public Modules getModuleAlias(final String module) {
    // Looks the module up by alias; null when no row has that alias.
    final String _sql = "SELECT * FROM modules WHERE alias=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (module == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, module);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final Modules _result;
      // alias is not the key, so several rows may share it. Only the first row the cursor returns
      // is used, and with no ORDER BY which one that is is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Modules();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setVisible(_tmp_1);
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setData(_cursor.getString(_cursorIndexOfData));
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
  public List<Modules> getModules() {
    final String _sql = "SELECT * FROM modules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized to the row count, so an empty table yields an empty list. With no ORDER BY, rows
      // come in SQLite's own order.
      final List<Modules> _result = new ArrayList<Modules>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Modules _item;
        _item = new Modules();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp;
        // Uses the same three-state decode of visible as getModule.
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setVisible(_tmp_1);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setData(_cursor.getString(_cursorIndexOfData));
        _result.add(_item);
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
    // Acquired before the transaction and released only after it ends, so the shared statement is
    // returned even if the delete throws.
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
