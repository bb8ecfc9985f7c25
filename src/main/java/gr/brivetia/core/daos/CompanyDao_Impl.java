/*
 * Implements CompanyDao on a Room database over the company table, whose rows carry _id, branch,
 * company, alias and active columns. The writes are an INSERT OR REPLACE adapter and a shared
 * statement that deletes every row, each run inside its own transaction on __db. The three queries
 * each read a single column: distinct company names, the branches of one company, and the alias
 * for one company and branch pair. Every query closes its cursor and releases its query in
 * finally.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.Company;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // _id is a String bound like the other text columns. With OR REPLACE, a row that clashes
        // on a unique or primary key is deleted and replaced by the new one.
        return "INSERT OR REPLACE INTO `company` (`_id`,`branch`,`company`,`alias`,`active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranch());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlias());
        }
        // active is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE, so cleanTable removes every company row.
        final String _query = "DELETE FROM company";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Company... company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All companies passed in one call are inserted in this transaction, and they roll back
      // together if any insert throws.
      __insertionAdapterOfCompany.insert(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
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
  public List<String> getCompanies() {
    // DISTINCT returns each company name once, however many rows share it. For example, rows (A,
    // b1), (A, b2) and (B, b1) give a result holding A and B.
    final String _sql = "SELECT DISTINCT company FROM company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, company.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getBranches(final String company) {
    // There is no DISTINCT, so a branch stored twice for the same company appears twice. A null
    // company matches nothing, because company = NULL is never true.
    final String _sql = "SELECT branch FROM company where company=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (company == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, company);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAliasCompany(final String company, final String branch) {
    // Both placeholders must match. If several rows share the same company and branch, only the
    // first returned row's alias is used.
    final String _sql = "SELECT alias FROM company where company=? and branch=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (company == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, company);
    }
    _argIndex = 2;
    if (branch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branch);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false when no row matches, and the method then returns null.
      if(_cursor.moveToFirst()) {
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
}
