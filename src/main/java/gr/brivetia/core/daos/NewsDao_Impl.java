/*
 * Maps News objects to rows of the `news` table and back, over the RoomDatabase given to the
 * constructor. All six columns are text. Each is written with a null check that binds SQL NULL for
 * a null field, and read back with an isNull check that restores the null. The constructor
 * compiles an insert adapter, a delete adapter, an update adapter and a shared statement that
 * empties the table. insert, update, delete and cleanTable each wrap one of these in a
 * transaction, and getNews copies every row into a new News.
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

import gr.brivetia.core.objects.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps news rows keyed by title. Every write runs in its own transaction, so a failing call
 * leaves the table unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a news entry whose title is already stored replaces that row.
        return "INSERT OR REPLACE INTO `news` (`title`,`desciption`,`time_inserted`,`pdf`,`brand`,`image`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Positions 1 to 6 follow the column list in createQuery, so a new column needs both its
        // name there and a bind at the next index.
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
        if (value.getTime_inserted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime_inserted());
        }
        if (value.getPdf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPdf());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Only title is matched; the other fields of the passed object play no part.
        return "DELETE FROM `news` WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // A null title binds NULL, and title = NULL is never true, so such a delete removes
        // nothing.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
      }
    };
    // OR ABORT: a constraint failure aborts the statement and leaves the surrounding transaction
    // uncommitted. A title not in the table updates nothing and raises no error.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `news` SET `title` = ?,`desciption` = ?,`time_inserted` = ?,`pdf` = ?,`brand` = ?,`image` = ? WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Parameters 1 to 6 mirror the insert binding order, so the SET list and the stored row
        // stay in step.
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
        if (value.getTime_inserted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime_inserted());
        }
        if (value.getPdf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPdf());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // The WHERE key is the same title as parameter 1, so an update never renames a row.
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    // Removes every row. It is compiled once and reused across cleanTable calls.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public void insert(final News... news) {
    // Fails fast inside a suspending transaction. endTransaction in finally rolls back unless
    // setTransactionSuccessful ran, so a batch of news is written whole or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final News... news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates run one per entry in this one transaction, so an abort on a later entry undoes the
      // earlier ones.
      __updateAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNews.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released after endTransaction, in the same finally, so it goes back even
    // when the delete throws.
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
  public List<News> getNews() {
    final String _sql = "SELECT * FROM news";
    // Takes no arguments and has no ORDER BY, so the list comes in SQLite's row order. The pooled
    // statement is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, including the desciption spelling. A name the
      // table lacks throws here.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesciption = CursorUtil.getColumnIndexOrThrow(_cursor, "desciption");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized to the row count, so an empty table returns an empty list.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        final String _tmpTitle;
        // Each column is tested with isNull first, so a NULL cell becomes a null field instead of
        // whatever getString would return.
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
        final String _tmpTime_inserted;
        if (_cursor.isNull(_cursorIndexOfTimeInserted)) {
          _tmpTime_inserted = null;
        } else {
          _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        }
        _item.setTime_inserted(_tmpTime_inserted);
        final String _tmpPdf;
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _tmpPdf = null;
        } else {
          _tmpPdf = _cursor.getString(_cursorIndexOfPdf);
        }
        _item.setPdf(_tmpPdf);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when reading throws, so neither the cursor nor the pooled statement is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }
}
