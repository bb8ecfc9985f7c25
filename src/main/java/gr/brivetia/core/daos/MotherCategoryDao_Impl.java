/*
 * Reads and writes MotherCategory rows in the SQLite table mcategory through Room, as the
 * implementation of MotherCategoryDao. The constructor prepares three entity adapters
 * (insert-or-replace, delete by `_id`, full-row update by `_id`) and two reusable shared
 * statements, all tied to the single RoomDatabase kept in `__db`. Each write method runs its work
 * between beginTransaction, setTransactionSuccessful and endTransaction, so an exception part way
 * through rolls the whole call back. Each read binds its arguments into a pooled RoomSQLiteQuery,
 * walks the cursor and copies every row column by column into a new MotherCategory, then closes
 * the cursor and returns the query to the pool in a finally block. Nullable Boolean fields are
 * stored as 1, 0 or NULL and read back with any nonzero value as true, and most reads return only
 * rows whose active column is 1.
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

import gr.brivetia.core.objects.MotherCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so the only state between calls is the
 * database handle and the statement caches inside the adapters and shared statements.
 */
public final class MotherCategoryDao_Impl implements MotherCategoryDao {
  /**
   * The one database every adapter, shared statement and query runs against; all transactions in
   * this class are opened and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert and insertAll; it binds all 13 columns of an entity into one compiled
   * INSERT OR REPLACE statement that is reused for each element.
   */
  private final EntityInsertionAdapter<MotherCategory> __insertionAdapterOfMotherCategory;

  /**
   * Binds only the entity's `_id`, so the other fields of the entity passed to delete have no
   * effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MotherCategory> __deletionAdapterOfMotherCategory;

  /**
   * Rewrites all 13 columns of the row whose `_id` equals the entity's `_id`; it needs 14 bound
   * values because the key appears both in SET and in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<MotherCategory> __updateAdapterOfMotherCategory;

  /**
   * Holds the unconditional DELETE used by cleanTable; it is acquired and released around each
   * call rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  /**
   * Holds the two-parameter UPDATE used by updateMCategory: parameter 1 is the gama flag and
   * parameter 2 the `_id` to match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMCategory;

  /**
   * Only builds the adapter and statement objects; no SQL is compiled or run here, since each
   * createQuery is called when its statement is first acquired.
   */
  public MotherCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotherCategory = new EntityInsertionAdapter<MotherCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row whose key or unique column clashes with an existing row makes
        // SQLite delete the old row and insert the new one instead of failing, so inserting an
        // entity whose `_id` already exists overwrites it. The column list order fixes the bind
        // indexes 1 to 13 used below.
        return "INSERT OR REPLACE INTO `mcategory` (`_id`,`id`,`name`,`hint`,`image`,`ordering`,`subCategories`,`groups`,`type`,`alias`,`mother`,`gama`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotherCategory value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        // `id` is bound as a number with no null branch, so this column never receives NULL from
        // this adapter.
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getHint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHint());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // `ordering` is a nullable number; keeping NULL here lets a read tell an unset ordering
        // apart from an ordering of 0.
        if (value.getOrdering() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrdering());
        }
        // Boolean fields are stored as integers: true becomes 1, false becomes 0, and null stays
        // null so the column gets NULL rather than 0.
        final Integer _tmp;
        if (value.getSubCategories() == null) {
          _tmp = null;
        } else {
          // Example: getSubCategories() returning Boolean.FALSE yields `_tmp` = 0, so bindLong(7,
          // 0) stores 0; returning null takes the bindNull(7) branch instead.
          _tmp = value.getSubCategories() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getGroups() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroups());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlias());
        }
        if (value.getMother() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMother());
        }
        // `gama` uses the same 1/0/NULL encoding at index 12; getGamaMcategory and
        // getAllCategoriesByLevel1Gama compare against these exact integers.
        final Integer _tmp_1;
        if (value.getGama() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getGama() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // `active` uses the same encoding at index 13; most reads filter on `active=1`, so a row
        // stored with false (0) or NULL is left out of them.
        final Integer _tmp_2;
        if (value.getActive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getActive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfMotherCategory = new EntityDeletionOrUpdateAdapter<MotherCategory>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only `_id`, so this adapter treats `_id` as the row's key.
        return "DELETE FROM `mcategory` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotherCategory value) {
        // A null `_id` binds NULL, and `_id = NULL` is never true in SQL, so deleting such an
        // entity removes no row and raises no error.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfMotherCategory = new EntityDeletionOrUpdateAdapter<MotherCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the surrounding transaction in update then
        // skips setTransactionSuccessful and every entity in that call is rolled back. Parameters
        // 1 to 13 are the new values and parameter 14 is the key being matched.
        return "UPDATE OR ABORT `mcategory` SET `_id` = ?,`id` = ?,`name` = ?,`hint` = ?,`image` = ?,`ordering` = ?,`subCategories` = ?,`groups` = ?,`type` = ?,`alias` = ?,`mother` = ?,`gama` = ?,`active` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotherCategory value) {
        // Indexes 1 to 13 follow the same mapping and null rules as the insertion adapter, so a
        // field that is null in the entity is written as NULL over whatever the row held.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        // Written unconditionally, like in the insert path, so an update always overwrites `id`.
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getHint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHint());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrdering());
        }
        // Same 1/0/NULL Boolean encoding as for insert, at index 7.
        final Integer _tmp;
        if (value.getSubCategories() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubCategories() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getGroups() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroups());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlias());
        }
        if (value.getMother() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMother());
        }
        // `gama` again at index 12; an update therefore also resets gama to whatever the entity
        // holds, even when only another field changed.
        final Integer _tmp_1;
        if (value.getGama() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getGama() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // `active` at index 13; passing an entity with active null through update clears the
        // column to NULL.
        final Integer _tmp_2;
        if (value.getActive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getActive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // Index 14 is the WHERE key and takes the same `_id` as index 1, so the key column is
        // rewritten to its own value and only the row that already has that `_id` is touched; a
        // null `_id` matches no row.
        if (value.get_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.get_id());
        }
      }
    };
    // The statement has no WHERE clause, so it removes every row of mcategory regardless of any
    // flag.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mcategory";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the gama column changes; all other columns of the matched row keep their values.
        final String _query = "UPDATE mcategory SET gama=? WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * All entities in the array are written in one transaction: if any row throws, none of them
   * stay. An empty array begins and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final MotherCategory... mcategories) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // Room refuses to begin a transaction on the main thread unless the database was built to
    // allow main-thread queries, so callers must be on a background thread.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once per element in array order, so if two elements share an
      // `_id`, the later one is what remains.
      __insertionAdapterOfMotherCategory.insert(mcategories);
      // Marked successful only after every element was written; reaching endTransaction without
      // this call rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back otherwise, and must run on every
      // path so the transaction is not left open.
      __db.endTransaction();
    }
  }

  /**
   * Same behaviour as insert but taking a List; list order decides which element wins when two
   * share an `_id`.
   */
  @Override
  public void insertAll(final List<MotherCategory> mcategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMotherCategory.insert(mcategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the single row whose `_id` equals the entity's; the count of deleted rows reported by
   * the adapter is dropped, so a caller cannot tell whether a row was there.
   */
  @Override
  public void delete(final MotherCategory mcategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE once inside the transaction begun above.
      __deletionAdapterOfMotherCategory.handle(mcategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity updates at most the row keyed by its own `_id`; an entity with no matching row
   * changes nothing and raises no error, and the number of changed rows is discarded.
   */
  @Override
  public void update(final MotherCategory... mcategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity inside this single transaction, so a later
      // failure also undoes earlier successful updates in the same call.
      __updateAdapterOfMotherCategory.handleMultiple(mcategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction; afterwards every read returns null or an empty
   * list until new rows are inserted.
   */
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and must be released exactly
    // once, which the finally block does after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the statement to its cache so the next call can reuse it; using `_stmt`
      // after this line could touch a statement handed to another caller.
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  /**
   * Sets only the gama flag of the row whose `_id` equals `id`. Example: updateMCategory("k1",
   * true) binds 1 then "k1" and runs UPDATE mcategory SET gama=1 WHERE _id='k1'; if no row has
   * that key, nothing changes.
   */
  @Override
  public void updateMCategory(final String id, final boolean gama) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMCategory.acquire();
    int _argIndex = 1;
    // Converts the primitive flag to the stored encoding, true to 1 and false to 0; this method
    // can never write NULL into gama.
    final int _tmp = gama ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Index 2 matches the second placeholder, the one in WHERE `_id = ?`.
    _argIndex = 2;
    // A null id binds NULL, and `_id = NULL` never matches, so the call updates no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction starts; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays bound and owned by this call until
      // the transaction is closed.
      __preparedStmtOfUpdateMCategory.release(_stmt);
    }
  }

  /**
   * Returns one active row whose ordering equals the argument, or null when none matches. The
   * argument is bound as text even though ordering is read back as an integer.
   */
  @Override
  public MotherCategory getCategory(final String ordering) {
    final String _sql = "SELECT * FROM mcategory WHERE ordering=? and active=1";
    // Takes a query object from Room's pool sized for one argument; it must go back through
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ordering == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ordering);
    }
    // Checked before DBUtil.query, so a wrong calling context fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor to be returned as is, not copied into memory, which
    // is why it must stay open while the row is mapped and be closed afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row is read; if the result has no
      // column with one of these names, this throws and the finally block still closes the cursor.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final MotherCategory _result;
      // Only the first row is used. The query has no ORDER BY, so when several active rows share
      // the same ordering, which one comes first is not defined.
      if(_cursor.moveToFirst()) {
        _result = new MotherCategory();
        // Text columns are copied directly; a row's values reach the entity through its setters,
        // one column at a time.
        _result.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setHint(_cursor.getString(_cursorIndexOfHint));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        // isNull is checked first so a NULL ordering becomes a null Integer instead of a number.
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _result.setOrdering(_tmpOrdering);
        // Decoding of stored Booleans: NULL becomes null, 0 becomes false, and any other integer
        // becomes true, so a stored 1 or 5 both read as true.
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _result.setSubCategories(_tmpSubCategories);
        _result.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        // `gama` decoded with the same rule; a NULL column gives a null Boolean, not false.
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        // `active` is always 1 for rows this query returns, since the WHERE clause requires it, so
        // this decodes to true.
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setActive(_tmpActive);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so they also run when
      // a column lookup or mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose name contains the argument as a substring, sorted by name, including
   * inactive rows because there is no active filter. Example: "an" builds the pattern '%an%',
   * which matches a name such as "Banana"; SQLite LIKE by default ignores case for ASCII letters,
   * so "AN" matches it too.
   */
  @Override
  public List<MotherCategory> searchName(final String query) {
    // The pattern is built in SQL by concatenation, so the argument stays a bound value; any % or
    // _ inside it still act as LIKE wildcards.
    final String _sql = "SELECT * FROM mcategory where name Like '%' || ? || '%' ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL; concatenating NULL gives NULL, and LIKE NULL is never true, so the
    // result is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The list is sized to the row count up front, so it does not grow while rows are added.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        // Each row gets its own new entity; no object is shared between list elements.
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      // With no matching rows the list is empty, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns active rows whose gama column equals the flag, sorted by name. Rows with gama stored
   * as NULL match neither true nor false, so they never appear here.
   */
  @Override
  public List<MotherCategory> getGamaMcategory(final boolean gama) {
    final String _sql = "SELECT * FROM mcategory WHERE gama = ? and active=1 ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match the integer encoding used when rows are written.
    final int _tmp = gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Runs after the argument is bound and before the cursor is opened, as in the other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        // The Boolean temporaries here are `_tmp_1`, `_tmp_2` and `_tmp_3` because `_tmp` is
        // already taken by the bound argument above, so a rename must keep these names distinct.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      // Sorted by name, not by ordering, unlike getAllCategoriesByLevel1Gama, which applies the
      // same gama=1 filter.
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query object back to the pool for reuse by any later read.
      _statement.release();
    }
  }

  /**
   * Returns all active rows sorted by ordering ascending. In SQLite, NULL sorts before every
   * number in ascending order, so rows with no ordering come first.
   */
  @Override
  public List<MotherCategory> getCategories() {
    final String _sql = "SELECT * FROM mcategory where active = 1 ORDER BY ordering ASC";
    // Acquired with zero argument slots since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // An empty table or no active rows yields an empty list.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the no-argument overload but limited to one type. A null type binds NULL, and `type =
   * NULL` is never true, so it returns an empty list rather than all rows.
   */
  @Override
  public List<MotherCategory> getCategories(final String type) {
    final String _sql = "SELECT * FROM mcategory WHERE type=? and active=1 ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The type is compared for exact equality, not with LIKE, so case and spacing must match the
      // stored value.
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // One entity is built per active row of that type, in ordering order.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns active rows whose mother column equals the argument exactly, sorted by ordering; a
   * null argument matches no rows, as with type.
   */
  @Override
  public List<MotherCategory> getCategoriesByMother(final String mother) {
    final String _sql = "SELECT * FROM mcategory WHERE mother=? and active=1 ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mother == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as text and compared with `=`, so only rows with that exact mother value are
      // returned.
      _statement.bindString(_argIndex, mother);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The list holds the matching rows in the order SQLite returned them, which ORDER BY fixes
      // by ordering.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose groups text contains the argument as a substring, sorted by ordering, with
   * no active filter, so inactive rows are included. The match is on text, not on whole entries:
   * "b" matches both "a,b,c" and "ab".
   */
  @Override
  public List<MotherCategory> getCategoriesWithGroups(final String groups) {
    final String _sql = "SELECT * FROM mcategory WHERE groups Like '%' || ? || '%' ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the LIKE pattern NULL, so nothing matches and the list is empty; rows
    // whose groups column is NULL never match either.
    if (groups == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groups);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Inactive rows are mapped too, so their active field decodes to false or null in the
      // returned list.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getCategories(type) and, since ORDER BY without a direction is ascending, the
   * same order, so both return the same rows for a given type.
   */
  @Override
  public List<MotherCategory> getAllCategoriesByLevel1(final String type) {
    final String _sql = "SELECT * FROM mcategory WHERE type=? and active=1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null type again matches no row, since equality with NULL is never true.
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The result is always a fresh list owned by the caller.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns active rows with gama stored as 1, sorted by ordering; rows with gama 0 or NULL are
   * left out.
   */
  @Override
  public List<MotherCategory> getAllCategoriesByLevel1Gama() {
    final String _sql = "SELECT * FROM mcategory WHERE gama=1 and active=1 ORDER BY ordering";
    // No arguments are bound, because the gama and active values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Empty when no row is both active and flagged with gama.
      final List<MotherCategory> _result = new ArrayList<MotherCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotherCategory _item;
        _item = new MotherCategory();
        _item.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHint(_cursor.getString(_cursorIndexOfHint));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _item.setSubCategories(_tmpSubCategories);
        _item.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      // The list follows the ordering column, with NULL orderings first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a row up by `_id`, the same key delete and update match on, and returns it whether
   * active or not; returns null when no row has that key.
   */
  @Override
  public MotherCategory getMcategoryByKeyId(final String keyId) {
    final String _sql = "SELECT * FROM mcategory WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyId binds NULL, and `_id = NULL` never matches, so the method returns null.
    if (keyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother");
      final int _cursorIndexOfGama = CursorUtil.getColumnIndexOrThrow(_cursor, "gama");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final MotherCategory _result;
      // Only the first matching row is read; any further rows with the same `_id` would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new MotherCategory();
        _result.set_id(_cursor.getString(_cursorIndexOfKeyId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setHint(_cursor.getString(_cursorIndexOfHint));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _result.setOrdering(_tmpOrdering);
        final Boolean _tmpSubCategories;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = _tmp == null ? null : _tmp != 0;
        _result.setSubCategories(_tmpSubCategories);
        _result.setGroups(_cursor.getString(_cursorIndexOfGroups));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setMother(_cursor.getString(_cursorIndexOfMother));
        final Boolean _tmpGama;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGama)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGama);
        }
        _tmpGama = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setGama(_tmpGama);
        final Boolean _tmpActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_2 == null ? null : _tmp_2 != 0;
        // Unlike getCategory, this lookup does not require active, so the decoded flag can be
        // false or null here.
        _result.setActive(_tmpActive);
      } else {
        // Null tells the caller that no row has this key.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including the null result.
      _cursor.close();
      _statement.release();
    }
  }
}
