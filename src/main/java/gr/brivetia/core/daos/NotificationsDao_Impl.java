/*
 * Stores inbox messages and tracks two flags on each row, readStatus and serverSend, which the
 * update statements only ever set to 1. setInboxRead sets readStatus. getInboxStatusServer then
 * lists the ids that are read but still have serverSend at 0, and setInboxReadServer sets
 * serverSend so the id leaves that list. Each write runs its one adapter or shared statement
 * inside the database's transaction. Each read takes a pooled query, runs it outside a transaction
 * and maps the cursor by column name. Inserting the same _id again sets both flags to whatever the
 * new object carries.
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

import gr.brivetia.core.objects.Notifications;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps inbox rows keyed by _id. Every write runs in its own transaction, so a failing call leaves
 * the table unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  // The database that every adapter and shared statement below is built on and that every method
  // runs against.
  private final RoomDatabase __db;

  // A single compiled insert is shared by every insert call, and each element of the array is
  // bound and executed in turn on it.
  private final EntityInsertionAdapter<Notifications> __insertionAdapterOfNotifications;

  private final EntityDeletionOrUpdateAdapter<Notifications> __deletionAdapterOfNotifications;

  // Matches rows by _id, so a Notifications whose _id is not stored changes nothing and raises no
  // error.
  private final EntityDeletionOrUpdateAdapter<Notifications> __updateAdapterOfNotifications;

  // Each shared statement is compiled once and handed out by acquire. Every method that uses one
  // releases it in finally, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  private final SharedSQLiteStatement __preparedStmtOfSetInboxRead;

  private final SharedSQLiteStatement __preparedStmtOfSetInboxReadServer;

  // Only creates the adapter and statement objects; no SQL runs in the constructor.
  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifications = new EntityInsertionAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a message received again replaces the stored row, read flags included.
        return "INSERT OR REPLACE INTO `notifications` (`_id`,`date`,`description`,`readStatus`,`subject`,`time_inserted`,`serverSend`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        // time_inserted is stored as epoch milliseconds, and a null date as NULL.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp;
        // readStatus is stored as 1 or 0, and getNotifications reads any non-zero value back as
        // true.
        _tmp = value.isReadStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        final Long _tmp_1;
        // Example: a time_inserted whose getTime() is 1500 binds the long 1500, and
        // getNotifications rebuilds it as new Date(1500).
        _tmp_1 = value.getTime_inserted() == null ? null : value.getTime_inserted().getTime();
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isServerSend() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // Only _id is matched. A null _id binds NULL, which matches no row.
        return "DELETE FROM `notifications` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure throws. Because update wraps the whole array in one
        // transaction, rows the same call already changed roll back as well.
        return "UPDATE OR ABORT `notifications` SET `_id` = ?,`date` = ?,`description` = ?,`readStatus` = ?,`subject` = ?,`time_inserted` = ?,`serverSend` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp;
        _tmp = value.isReadStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        final Long _tmp_1;
        _tmp_1 = value.getTime_inserted() == null ? null : value.getTime_inserted().getTime();
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isServerSend() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // The WHERE key is the same _id as parameter 1, so an update never changes a row's key.
        if (value.get_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.get_id());
        }
      }
    };
    // Removes every row, after which getInboxStatus reports false, getLastInbox returns null and
    // getInboxStatusServer returns an empty list.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    // Only readStatus changes and serverSend keeps its value, so a row that was already sent does
    // not come back in getInboxStatusServer.
    this.__preparedStmtOfSetInboxRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET readStatus = 1 WHERE _id = ?";
        return _query;
      }
    };
    // Only serverSend changes and readStatus keeps its value. If this runs before the message is
    // read, a later setInboxRead still leaves the row out of getInboxStatusServer.
    this.__preparedStmtOfSetInboxReadServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET serverSend = 1 WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notifications... notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the elements this call has already written.
      __insertionAdapterOfNotifications.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notifications... notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element; the count of changed rows it
      // produces is not passed back to the caller.
      __updateAdapterOfNotifications.handleMultiple(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Notifications notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the _id of the passed object is read; its other fields play no part.
      __deletionAdapterOfNotifications.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public List<Notifications> getNotifications() {
    final String _sql = "SELECT * FROM notifications";
    // A pooled query holder with no argument slots. It is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as SQLite returns it, without a copy first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // OrThrow means a column missing from the result throws at once, instead of the list being
      // filled with default values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfServerSend = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSend");
      // getCount sizes the list once, so it never grows while being filled. Rows come in whatever
      // order SQLite returns, because the query has no ORDER BY, and an empty table gives an empty
      // list, not null.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final boolean _tmpReadStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadStatus);
        _tmpReadStatus = _tmp != 0;
        _item.setReadStatus(_tmpReadStatus);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final Date _tmpTime_inserted;
        if (_cursor.isNull(_cursorIndexOfTimeInserted)) {
          _tmpTime_inserted = null;
        } else {
          // A stored NULL stays null here rather than becoming a Date at millisecond 0.
          _tmpTime_inserted = new Date(_cursor.getLong(_cursorIndexOfTimeInserted));
        }
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpServerSend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfServerSend);
        _tmpServerSend = _tmp_1 != 0;
        _item.setServerSend(_tmpServerSend);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Example: two rows with readStatus 0 make the expression 1, so the method returns true; once
  // all of them are marked read it returns false.
  @Override
  public boolean getInboxStatus() {
    // COUNT(*) always gives one row, so the result is false only when no message is unread.
    final String _sql = "SELECT COUNT(*) > 0 FROM notifications WHERE readStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // SQLite sorts NULL below every other value, so with DESC a row without time_inserted comes back
  // only when no row has one. Among rows sharing the newest time, the query does not fix which one
  // comes first.
  @Override
  public String getLastInbox() {
    // An empty table gives no row, and the result is null.
    final String _sql = "SELECT _id FROM notifications ORDER BY time_inserted DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A row whose _id is NULL also returns null, so the caller cannot tell it apart from an
        // empty table.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null id binds NULL, and _id = NULL is never true in SQL, so no row changes. An unknown id
  // also changes nothing, and neither case raises an error.
  @Override
  public void setInboxRead(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetInboxRead.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetInboxRead.release(_stmt);
    }
  }

  // Binds in the same way as setInboxRead, so a null or unknown id changes no row here either.
  @Override
  public void setInboxReadServer(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetInboxReadServer.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetInboxReadServer.release(_stmt);
    }
  }

  // The flow this supports runs setInboxRead, then this list, then setInboxReadServer for each id.
  // When no row is read-but-unsent the result is an empty list, never null.
  @Override
  public List<String> getInboxStatusServer() {
    final String _sql = "SELECT _id FROM notifications WHERE readStatus = 1 AND serverSend = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row whose _id is NULL appears in the list as a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
