/*
 * Stores and reads Customer rows in the SQLite table customer through Room. Each string field maps
 * to one column, and the boolean checked is stored as the integer 1 or 0. The constructor builds
 * three entity adapters (insert, delete, update) and two shared statements for table-wide changes.
 * Every write method runs inside a transaction on the same RoomDatabase and commits only if
 * nothing threw. Reads bind their argument into a pooled RoomSQLiteQuery, find column indexes by
 * name, copy rows into new Customer objects, and always close the cursor and release the query
 * afterwards.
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

import gr.brivetia.core.objects.Customer;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomerDao over the `customer` table, keyed by id. The picked customer is the row with checked
 * set to 1. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // The one database that every adapter and statement below is tied to; the write methods open and
  // close their transactions on it too.
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both write rows with the same INSERT OR REPLACE statement
  // and the same column binding.
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  // Used by delete; it binds only the id of the customer it is given.
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;

  // Used by update; it binds all fourteen columns and then the id a second time for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  // A reusable statement with no arguments, taken with acquire and handed back with release inside
  // setCheckedFalse.
  private final SharedSQLiteStatement __preparedStmtOfSetCheckedFalse;

  // A reusable statement with no arguments, used the same way by cleanTable.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // Only builds the adapter and statement objects around the given database; no SQL is run against
  // the table here.
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a customer whose id is already stored overwrites that row, checked flag
        // included. The column order fixes the bind indexes 1 to 14 below.
        return "INSERT OR REPLACE INTO `customer` (`id`,`code`,`name`,`address`,`time_inserted`,`postcode`,`city`,`afm`,`perioxi`,`doy`,`email`,`phone`,`mobile`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // Each nullable string gets an explicit bindNull, so a null field is stored as SQL NULL in
        // its column instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getTime_inserted() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime_inserted());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getAfm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAfm());
        }
        if (value.getPerioxi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerioxi());
        }
        if (value.getDoy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoy());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMobile());
        }
        // The boolean becomes an integer because the column holds 1 for a picked customer and 0
        // otherwise; for example, true binds 1 at index 14.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched; the other fields of the passed customer play no part.
        return "DELETE FROM `customer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT means a constraint conflict throws. Inside update, that skips
    // setTransactionSuccessful, so the whole batch rolls back.
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // Index 15 is the WHERE key and reads the same id as index 1.
        return "UPDATE OR ABORT `customer` SET `id` = ?,`code` = ?,`name` = ?,`address` = ?,`time_inserted` = ?,`postcode` = ?,`city` = ?,`afm` = ?,`perioxi` = ?,`doy` = ?,`email` = ?,`phone` = ?,`mobile` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // Index 1 sets id to the value that index 15 also matches on, so an update can never
        // change a stored id. A customer whose id is not stored updates no row and inserts
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getTime_inserted() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime_inserted());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getAfm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAfm());
        }
        if (value.getPerioxi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerioxi());
        }
        if (value.getDoy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoy());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMobile());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Repeats the id check from index 1 because the WHERE placeholder is a separate bind slot.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Clears the pick on every row at once.
    this.__preparedStmtOfSetCheckedFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer SET checked = 0";
        return _query;
      }
    };
    // Removes every row but leaves the table itself in place.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Customer... customers) {
    // Runs Room's check on the calling context before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction spans all the given customers. If any row throws, setTransactionSuccessful
    // is never reached and endTransaction rolls back the rows written before it, e.g. insert(a, b)
    // failing on b keeps neither.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomer.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both paths, committing only
      // when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the row with this id; a customer that is not stored changes nothing, and
      // the row count handle returns is dropped.
      __deletionAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Customer> getCustomers() {
    // There is no ORDER BY, so callers get rows in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM customer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop, so column order in the table
      // does not matter. A missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAfm = CursorUtil.getColumnIndexOrThrow(_cursor, "afm");
      final int _cursorIndexOfPerioxi = CursorUtil.getColumnIndexOrThrow(_cursor, "perioxi");
      final int _cursorIndexOfDoy = CursorUtil.getColumnIndexOrThrow(_cursor, "doy");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // The list is sized from the row count up front. An empty table returns an empty list, never
      // null.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = new Customer();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTime_inserted(_cursor.getString(_cursorIndexOfTimeInserted));
        _item.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setAfm(_cursor.getString(_cursorIndexOfAfm));
        _item.setPerioxi(_cursor.getString(_cursorIndexOfPerioxi));
        _item.setDoy(_cursor.getString(_cursorIndexOfDoy));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        final int _tmp;
        // Any nonzero value reads as picked, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _item.setChecked(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if copying a row
      // throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final Customer... customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update adapter to each customer in array order, all inside the one transaction
      // opened above.
      __updateAdapterOfCustomer.handleMultiple(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setCheckedFalse() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and given back in finally, so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCheckedFalse.acquire();
    __db.beginTransaction();
    try {
      // Sets checked to 0 on every row; the returned count of changed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned even when the update
      // throws.
      __preparedStmtOfSetCheckedFalse.release(_stmt);
    }
  }

  @Override
  public Customer findCustomerWIthID(final String id) {
    // A null id never matches, so the method returns null for it. With several rows only the
    // first is read.
    final String _sql = "SELECT * FROM customer WHERE id=?";
    // One argument slot, filled from index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAfm = CursorUtil.getColumnIndexOrThrow(_cursor, "afm");
      final int _cursorIndexOfPerioxi = CursorUtil.getColumnIndexOrThrow(_cursor, "perioxi");
      final int _cursorIndexOfDoy = CursorUtil.getColumnIndexOrThrow(_cursor, "doy");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final Customer _result;
      // moveToFirst is false when no row has this id, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new Customer();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTime_inserted(_cursor.getString(_cursorIndexOfTimeInserted));
        _result.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setAfm(_cursor.getString(_cursorIndexOfAfm));
        _result.setPerioxi(_cursor.getString(_cursorIndexOfPerioxi));
        _result.setDoy(_cursor.getString(_cursorIndexOfDoy));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _result.setChecked(_tmp != 0);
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
  public int getCustomerCount() {
    // COUNT(*) always yields one row with a single value, so only column 0 is read.
    final String _sql = "SELECT COUNT(*) FROM customer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 only if the cursor comes back empty; an empty table still
      // returns one row, holding 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Customer> search(final String search) {
    // The pattern is used as given, so the caller adds any % wildcards, for example "%ab%"
    // for a substring match. LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM customer WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and name LIKE NULL is never true, so the result is an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    // Rows are read the same way as in getCustomers, only filtered by the LIKE match on name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAfm = CursorUtil.getColumnIndexOrThrow(_cursor, "afm");
      final int _cursorIndexOfPerioxi = CursorUtil.getColumnIndexOrThrow(_cursor, "perioxi");
      final int _cursorIndexOfDoy = CursorUtil.getColumnIndexOrThrow(_cursor, "doy");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // No match gives an empty list rather than null.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = new Customer();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTime_inserted(_cursor.getString(_cursorIndexOfTimeInserted));
        _item.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setAfm(_cursor.getString(_cursorIndexOfAfm));
        _item.setPerioxi(_cursor.getString(_cursorIndexOfPerioxi));
        _item.setDoy(_cursor.getString(_cursorIndexOfDoy));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        final int _tmp;
        // Same rule as getCustomers: any nonzero checked value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _item.setChecked(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Customer> customers) {
    // Same transaction pattern as insert, with the list passed to the adapter's Iterable overload.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All customers go in one transaction, so one failing row keeps none of the list.
      __insertionAdapterOfCustomer.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release order as setCheckedFalse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // Afterwards getCustomerCount returns 0 and both lookups return null until new rows are
      // inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  @Override
  public Customer findIfHavePickUser(final boolean pickUser) {
    // true looks for the picked customer, stored as checked 1. Only the first match is read.
    final String _sql = "SELECT * FROM customer WHERE checked=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // false binds 0, so that call returns some customer that is not picked.
    _tmp = pickUser ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAfm = CursorUtil.getColumnIndexOrThrow(_cursor, "afm");
      final int _cursorIndexOfPerioxi = CursorUtil.getColumnIndexOrThrow(_cursor, "perioxi");
      final int _cursorIndexOfDoy = CursorUtil.getColumnIndexOrThrow(_cursor, "doy");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final Customer _result;
      // insert and update do not clear the flag on other rows, so several rows can hold 1. Here
      // only the first returned is read. Calling setCheckedFalse before marking a new customer
      // keeps at most one picked.
      if(_cursor.moveToFirst()) {
        _result = new Customer();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTime_inserted(_cursor.getString(_cursorIndexOfTimeInserted));
        _result.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setAfm(_cursor.getString(_cursorIndexOfAfm));
        _result.setPerioxi(_cursor.getString(_cursorIndexOfPerioxi));
        _result.setDoy(_cursor.getString(_cursorIndexOfDoy));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        final int _tmp_1;
        // The result keeps whatever was stored, so for a true argument it always reads as picked.
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _result.setChecked(_tmp_1 != 0);
      } else {
        // No row with the wanted flag value yields null; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed in finally here too, whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
