/*
 * Implements BankDataDao on a Room database over the bankData table, where deletes and updates
 * find their row by the account column. The constructor builds an insert adapter, a delete adapter
 * and an update adapter, each binding a BankData's getters to SQL placeholders, plus one shared
 * statement that empties the table. Each write method runs its statement inside its own
 * transaction on __db, so a multi-record insert or update commits entirely or not at all.
 * getBankData runs a plain SELECT and maps at most one row back into a BankData.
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

import gr.brivetia.core.objects.BankData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDataDao_Impl implements BankDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BankData> __insertionAdapterOfBankData;

  private final EntityDeletionOrUpdateAdapter<BankData> __deletionAdapterOfBankData;

  private final EntityDeletionOrUpdateAdapter<BankData> __updateAdapterOfBankData;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public BankDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one on a
    // unique or primary key before inserting. A BankData whose key already exists therefore
    // overwrites that row instead of failing.
    this.__insertionAdapterOfBankData = new EntityInsertionAdapter<BankData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bankData` (`account`,`alpha`,`ethiniki`,`eurobank`,`pireus`,`customerID`,`brand`,`url`,`additional_info`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankData value) {
        // Placeholders are numbered from 1 in the order of the column list above. A String getter
        // that returns null is bound with bindNull instead of bindString.
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlpha());
        }
        if (value.getEthiniki() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEthiniki());
        }
        if (value.getEurobank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEurobank());
        }
        if (value.getPireus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPireus());
        }
        if (value.getCustomerID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerID());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrand());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getAdditional_info() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdditional_info());
        }
      }
    };
    this.__deletionAdapterOfBankData = new EntityDeletionOrUpdateAdapter<BankData>(__db) {
      @Override
      public String createQuery() {
        // Only account is bound. A BankData with a null account binds NULL, and because account =
        // NULL is never true in SQL, that delete removes no row.
        return "DELETE FROM `bankData` WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankData value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
      }
    };
    this.__updateAdapterOfBankData = new EntityDeletionOrUpdateAdapter<BankData>(__db) {
      @Override
      public String createQuery() {
        // account appears twice, once in SET and once in WHERE (placeholder 10), and both get the
        // same current value. An update can therefore rewrite every other column but never move a
        // row to a new account. OR ABORT makes a constraint violation fail the statement with an
        // exception.
        return "UPDATE OR ABORT `bankData` SET `account` = ?,`alpha` = ?,`ethiniki` = ?,`eurobank` = ?,`pireus` = ?,`customerID` = ?,`brand` = ?,`url` = ?,`additional_info` = ? WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankData value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlpha());
        }
        if (value.getEthiniki() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEthiniki());
        }
        if (value.getEurobank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEurobank());
        }
        if (value.getPireus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPireus());
        }
        if (value.getCustomerID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerID());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrand());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getAdditional_info() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdditional_info());
        }
        // If this account matches no row, the update changes nothing and raises no error.
        if (value.getAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount());
        }
      }
    };
    // This statement is compiled once and reused through acquire and release. The DELETE has no
    // WHERE, so it removes every row of bankData.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bankData";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BankData... bankData) {
    // Room checks that this blocking call is not made from inside a coroutine-based transaction
    // and throws IllegalStateException if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankData.insert(bankData);
      // Setting success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back every record passed in the call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BankData bankData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBankData.handle(bankData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankData... bankData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per array element. Its count of changed rows is
      // discarded, so callers cannot tell whether any row matched.
      __updateAdapterOfBankData.handleMultiple(bankData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to reuse even when the delete throws.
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
  public BankData getBankData() {
    // The query has no WHERE, ORDER BY or LIMIT. Every row is fetched but only the first is
    // mapped, and with several rows SQL does not fix which one comes first.
    final String _sql = "SELECT * FROM bankData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name and throws IllegalArgumentException if the column is
      // missing, so a schema mismatch fails here before any row is read.
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfEthiniki = CursorUtil.getColumnIndexOrThrow(_cursor, "ethiniki");
      final int _cursorIndexOfEurobank = CursorUtil.getColumnIndexOrThrow(_cursor, "eurobank");
      final int _cursorIndexOfPireus = CursorUtil.getColumnIndexOrThrow(_cursor, "pireus");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
      final BankData _result;
      // moveToFirst returns false on an empty table, so the method returns null rather than an
      // empty BankData.
      if(_cursor.moveToFirst()) {
        _result = new BankData();
        _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _result.setAlpha(_cursor.getString(_cursorIndexOfAlpha));
        _result.setEthiniki(_cursor.getString(_cursorIndexOfEthiniki));
        _result.setEurobank(_cursor.getString(_cursorIndexOfEurobank));
        _result.setPireus(_cursor.getString(_cursorIndexOfPireus));
        _result.setCustomerID(_cursor.getString(_cursorIndexOfCustomerID));
        _result.setBrand(_cursor.getString(_cursorIndexOfBrand));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setAdditional_info(_cursor.getString(_cursorIndexOfAdditionalInfo));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
