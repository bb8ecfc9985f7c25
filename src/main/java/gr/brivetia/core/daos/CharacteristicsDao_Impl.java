/*
 * Implements CharacteristicsDao on a Room database over the characteristics table, where deletes
 * and updates find a row by its numeric id. The constructor builds insert, delete and update
 * adapters that bind a Characteristics object's fields to SQL placeholders, plus one shared
 * statement that empties the table. Each write method wraps its adapter call in its own
 * transaction on __db, so all records passed to one insert or update commit or roll back together.
 * getCharacteristicsWIthCode selects rows by itemCode and turns each row into a new
 * Characteristics object.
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

import gr.brivetia.core.objects.Characteristics;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CharacteristicsDao_Impl implements CharacteristicsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Characteristics> __insertionAdapterOfCharacteristics;

  private final EntityDeletionOrUpdateAdapter<Characteristics> __deletionAdapterOfCharacteristics;

  private final EntityDeletionOrUpdateAdapter<Characteristics> __updateAdapterOfCharacteristics;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public CharacteristicsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacteristics = new EntityInsertionAdapter<Characteristics>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and for an INTEGER PRIMARY KEY column SQLite
        // then assigns the next rowid. Any non-zero id is stored as given. For example, id 0
        // inserts a new row with a fresh id, while id 7 with OR REPLACE overwrites the existing
        // row 7.
        return "INSERT OR REPLACE INTO `characteristics` (`id`,`itemCode`,`category`,`name`,`value`,`url`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Characteristics value) {
        // id is a number and is always bound, never NULL. The String fields use bindNull when
        // their getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getItemCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemCode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfCharacteristics = new EntityDeletionOrUpdateAdapter<Characteristics>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the row removed is whichever row shares this object's id; the
        // other fields are not compared.
        return "DELETE FROM `characteristics` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Characteristics value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCharacteristics = new EntityDeletionOrUpdateAdapter<Characteristics>(__db) {
      @Override
      public String createQuery() {
        // id is written by SET and also matched in WHERE (placeholder 7) with the same value, so
        // an update never changes a row's id. An object whose id matches no row changes nothing.
        // OR ABORT turns a constraint violation into an exception, and that exception rolls back
        // the surrounding transaction.
        return "UPDATE OR ABORT `characteristics` SET `id` = ?,`itemCode` = ?,`category` = ?,`name` = ?,`value` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Characteristics value) {
        stmt.bindLong(1, value.getId());
        if (value.getItemCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemCode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so Characteristics here names the
        // same table as `characteristics` in the other statements. With no WHERE, every row is
        // deleted.
        final String _query = "DELETE FROM Characteristics";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Characteristics... bankData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert executes the statement once per element. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back every element in this call.
      __insertionAdapterOfCharacteristics.insert(bankData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Characteristics bankData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCharacteristics.handle(bankData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Characteristics... bankData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates each element in array order and returns a count of changed rows,
      // which is discarded here.
      __updateAdapterOfCharacteristics.handleMultiple(bankData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to reuse even if the delete fails.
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
  public List<Characteristics> getCharacteristicsWIthCode(final String itemCode) {
    // The query has one placeholder, bound below. Because there is no ORDER BY, rows come back in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Characteristics where itemCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemCode binds SQL NULL, and itemCode = NULL is never true. The result is then an
    // empty list, not the rows whose itemCode is null.
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // getCount only presizes the list; rows are still added one by one.
      final List<Characteristics> _result = new ArrayList<Characteristics>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // stops when it returns false. An empty result yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final Characteristics _item;
        _item = new Characteristics();
        final int _tmpId;
        // id is read with getInt, matching the int local passed to setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
