/*
 * Stores offers in one table keyed by title. Every other column is kept as text exactly as given,
 * time_inserted and valid included, so no conversion runs on write or read. Each write runs its
 * one adapter or shared statement inside the database's transaction and commits only if it
 * completes. getOffers takes a pooled query, runs it outside a transaction and maps every column
 * back by name. cleanTable empties the table.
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

import gr.brivetia.core.objects.Offers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps offer rows keyed by title. Every write runs in its own transaction, so a failing call
 * leaves the table unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OffersDao_Impl implements OffersDao {
  // The database that every adapter and statement below is built on and that every method runs
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Offers> __insertionAdapterOfOffers;

  private final EntityDeletionOrUpdateAdapter<Offers> __deletionAdapterOfOffers;

  private final EntityDeletionOrUpdateAdapter<Offers> __updateAdapterOfOffers;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public OffersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One compiled insert serves the whole array that insert receives, and each element is bound
    // and executed in turn.
    this.__insertionAdapterOfOffers = new EntityInsertionAdapter<Offers>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an offer whose title is already stored replaces that row.
        return "INSERT OR REPLACE INTO `offers` (`title`,`desciption`,`image`,`time_inserted`,`codesProducts`,`valid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offers value) {
        // Each field binds NULL rather than an empty string when it is null, and getOffers reads
        // NULL back as null.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDesciption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesciption());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // Unlike the notifications table, time_inserted here is a String and is stored as the text
        // given, with no conversion.
        if (value.getTime_inserted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime_inserted());
        }
        if (value.getCodesProducts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCodesProducts());
        }
        if (value.getValid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValid());
        }
      }
    };
    this.__deletionAdapterOfOffers = new EntityDeletionOrUpdateAdapter<Offers>(__db) {
      @Override
      public String createQuery() {
        // Only title is matched; the other fields of the passed object play no part.
        return "DELETE FROM `offers` WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offers value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
      }
    };
    this.__updateAdapterOfOffers = new EntityDeletionOrUpdateAdapter<Offers>(__db) {
      @Override
      public String createQuery() {
        // The row is found by parameter 7, so a title that is not stored changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `offers` SET `title` = ?,`desciption` = ?,`image` = ?,`time_inserted` = ?,`codesProducts` = ?,`valid` = ? WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offers value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDesciption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesciption());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getTime_inserted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime_inserted());
        }
        if (value.getCodesProducts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCodesProducts());
        }
        if (value.getValid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValid());
        }
        // The WHERE key is the same title as parameter 1, so an update never renames a row.
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    // Removes every row, after which getOffers returns an empty list.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offers";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Offers... offers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the offers this call has already written.
      __insertionAdapterOfOffers.insert(offers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Offers... offers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element, and the count of changed rows is not
      // passed back to the caller.
      __updateAdapterOfOffers.handleMultiple(offers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Offers offers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null title binds NULL, and title = NULL is never true in SQL, so nothing is deleted.
      __deletionAdapterOfOffers.handle(offers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns for reuse even when the delete throws.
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
  public List<Offers> getOffers() {
    final String _sql = "SELECT * FROM offers";
    // A pooled query with no arguments, released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // OrThrow means a column missing from the result throws at once, instead of the offers being
      // filled with defaults.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesciption = CursorUtil.getColumnIndexOrThrow(_cursor, "desciption");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfCodesProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "codesProducts");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      // The list is sized to the row count up front. The query has no ORDER BY, so rows come in
      // whatever order SQLite returns.
      final List<Offers> _result = new ArrayList<Offers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Offers _item;
        _item = new Offers();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDesciption;
        if (_cursor.isNull(_cursorIndexOfDesciption)) {
          _tmpDesciption = null;
        } else {
          _tmpDesciption = _cursor.getString(_cursorIndexOfDesciption);
        }
        _item.setDesciption(_tmpDesciption);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpTime_inserted;
        if (_cursor.isNull(_cursorIndexOfTimeInserted)) {
          _tmpTime_inserted = null;
        } else {
          _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        }
        _item.setTime_inserted(_tmpTime_inserted);
        final String _tmpCodesProducts;
        if (_cursor.isNull(_cursorIndexOfCodesProducts)) {
          _tmpCodesProducts = null;
        } else {
          _tmpCodesProducts = _cursor.getString(_cursorIndexOfCodesProducts);
        }
        _item.setCodesProducts(_tmpCodesProducts);
        final String _tmpValid;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmpValid = null;
        } else {
          _tmpValid = _cursor.getString(_cursorIndexOfValid);
        }
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
