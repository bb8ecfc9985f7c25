/*
 * Writes and reads rows of the `user` table through Room for the UserDao interface. The
 * constructor builds four statement holders once, all tied to the same database: an insert, a
 * delete and an update adapter that bind a User's fields, and a shared statement that empties the
 * table. Each write method opens a transaction on that database, runs its holder and closes the
 * transaction in a finally block. getProfile maps the first row of a plain SELECT back into a
 * User, with `active` turned from 0/1 into a boolean.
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

import gr.brivetia.core.objects.User;

/**
 * UserDao over the `user` table, keyed by _id. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The one database every adapter, statement and method here uses; transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Binds the eleven User fields for the INSERT OR REPLACE that insert() runs once per user.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Binds only the _id, so two User objects with the same _id delete the same row whatever their
  // other fields hold.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // One statement that Room hands out with acquire and takes back with release; cleanTable pairs
  // the two in try/finally.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a user whose _id is already stored overwrites that row. The column order
        // fixes the bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `user` (`_id`,`code`,`name`,`surname`,`phone`,`tags`,`email`,`type`,`active`,`region`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // bindString does not accept null, so every nullable String goes through bindNull instead
        // and is stored as SQL NULL.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTags());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so `active` is stored as an integer: true binds 1, false
        // binds 0; getProfile reads any non-zero value back as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getRegion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegion());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only _id is matched.
        return "DELETE FROM `user` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null _id binds NULL, and `_id = NULL` is never true in SQL, so deleting a user without
        // an id removes no row.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Index 12 is the WHERE key and reads the same _id as index 1.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`code` = ?,`name` = ?,`surname` = ?,`phone` = ?,`tags` = ?,`email` = ?,`type` = ?,`active` = ?,`region` = ?,`password` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Indexes 1 to 11 follow the same column order as the insert bind.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTags());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // Same 1/0 mapping as in the insert bind, so an update and a later read agree on `active`.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getRegion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegion());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        // With a null _id the WHERE clause compares against NULL and matches no row, so the update
        // changes nothing.
        if (value.get_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.get_id());
        }
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted and getProfile returns null afterwards.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User... users) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // in that case instead of blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users go in under one transaction; if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole batch (three users with a failing third
      // store none).
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so a user that is not stored
      // passes without error.
      __deletionAdapterOfUser.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each user is updated by its own _id inside the shared transaction; an OR ABORT conflict on
      // any of them throws and rolls back the earlier ones too.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it goes back to the holder even when the delete throws.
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
  public User getProfile() {
    // Only the first row is read. There is no ORDER BY, so with several rows SQLite's row
    // order decides which is returned.
    final String _sql = "SELECT * FROM user";
    // The query has no arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The returned cursor must be closed by this method, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name and throws if it is missing, so a table lacking any of
      // these eleven columns fails before a row is read.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final User _result;
      // An empty table yields null rather than an empty User, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.set_id(_cursor.getString(_cursorIndexOf_id));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.getString(_cursorIndexOfSurname));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        final int _tmp;
        // Any non-zero integer counts as active: a stored 1 gives true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _result.setActive(_tmp != 0);
        _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to Room's pool; both happen
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
