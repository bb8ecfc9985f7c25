/*
 * Maps Part objects to and from the `part` table through Room. One insertion adapter writes whole
 * lists inside a single transaction, and one reusable statement empties the table. Ten read
 * methods each bind their arguments to a pooled RoomSQLiteQuery, run it, and turn every cursor row
 * into a new Part. The lookups form a narrowing chain keyed by relationCode: getFactory groups by
 * factory, getModel also fixes factory and groups by model, getCC fixes model and groups by cc,
 * getYear fixes cc and groups by year, and getProducts uses all five values to return one row per
 * itemCode. Each search method repeats one level of that chain with an added substring match on
 * the grouped column. The only state kept across calls is the database handle and the two reusable
 * statements built in the constructor.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PartDao with blocking calls: every method does its work on the calling thread and
 * returns only after its cursor or transaction has been closed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartDao_Impl implements PartDao {
    // Database that every statement, query and transaction in this class goes through; it is also
    // handed to the adapter and the shared statement so they prepare their SQL against the same
    // database.
    private final RoomDatabase __db;

    // Writes Part rows with the INSERT OR REPLACE statement below, binding and executing it once
    // for each element passed to insert.
    private final EntityInsertionAdapter<Part> __insertionAdapterOfPart;

    // Reusable DELETE statement; each acquire must be paired with a release so the next cleanTable
    // call can use it again.
    private final SharedSQLiteStatement __preparedStmtOfCleanTable;

    // Only stores the handle and builds the two statement wrappers; the SQL text each one runs is
    // supplied through its createQuery.
    public PartDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter that provides the insert SQL and the per-row binding; Room calls
        // createQuery for the statement text and bind once for each Part.
        this.__insertionAdapterOfPart = new EntityInsertionAdapter<Part>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing row on a primary-key or
                // unique constraint deletes that row first, so re-inserting a colliding Part
                // overwrites all eight columns instead of failing. The column order here fixes the
                // placeholder numbers used in bind.
                return "INSERT OR REPLACE INTO `part` (`id`,`itemCode`,`name`,`relationCode`,`factory`,`model`,`cc`,`year`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Copies one Part into the statement, placeholder 1 for id through 8 for year,
            // matching the column list above. Each getter is null-checked so a missing field
            // becomes SQL NULL, because bindString does not accept null. Reordering the query's
            // columns without reordering these binds would store values in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Part value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getItemCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getRelationCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRelationCode());
                }
                if (value.getFactory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFactory());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModel());
                }
                // cc and year are bound with bindString like every other column, the same type the
                // read methods use when they filter on cc and year.
                if (value.getCc() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCc());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getYear());
                }
            }
        };
        // Holds the statement cleanTable runs; a DELETE with no WHERE clause removes every row of
        // `part` but leaves the table itself in place.
        this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `part`";
                return _query;
            }
        };
    }

    // Writes the whole list in one transaction: either every Part is stored or, if any insert
    // throws, none is.
    @Override
    public void insertAll(final List<Part> parts) {
        // Fails fast if called from inside a suspending transaction, which this blocking path
        // cannot join.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the adapter's inserts share one commit instead of committing once
        // per row.
        __db.beginTransaction();
        try {
            // insert walks the list in order, binding and executing one row at a time. With OR
            // REPLACE, two Parts in the same list that collide on a key leave only the later one.
            // An empty list runs no insert and commits an empty transaction.
            __insertionAdapterOfPart.insert(parts);
            // Marks the transaction for commit. It is reached only if every insert succeeded, so
            // an exception skips it and endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, committing when the transaction was marked
            // successful and rolling back otherwise; without it the transaction would stay open on
            // this thread.
            __db.endTransaction();
        }
    }

    // Deletes every row in one transaction; an already empty table is not an error and simply has
    // nothing deleted.
    @Override
    public void cleanTable() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released only in the finally block, so the
        // shared statement is not handed to another caller while this one still uses it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
        // With the DELETE inside a transaction, a failure before the commit is rolled back and the
        // table keeps its rows.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction so the statement is returned even when the delete
            // or the commit throws.
            __preparedStmtOfCleanTable.release(_stmt);
        }
    }

    // First level of the chain: one Part per distinct factory within relationCode rCode. A null
    // rCode makes the = test unknown for every row, so the list comes back empty.
    @Override
    public List<Part> getFactory(final String rCode) {
        // Selecting * with GROUP BY factory makes SQLite return one row per factory, with the
        // other columns taken from some row in that group. ORDER BY name then sorts the groups by
        // that row's name, not by factory. For example, rows (A, Brake pad) and (A, Air filter)
        // for factory A collapse into one Part whose name may be either value.
        final String _sql = "SELECT  * FROM `part` where relationCode=? GROUP BY factory ORDER BY name ";
        // Takes a query object from Room's shared pool, sized for one argument; the finally block
        // releases it after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Arguments are numbered from 1, in the order the ? marks appear in the SQL.
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        // The same suspending-transaction check as the write paths, made just before the read.
        __db.assertNotSuspendingTransaction();
        // The false flag skips copying the cursor into memory and null supplies no cancellation
        // signal, so rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if the result lacks one of these columns, so a renamed column fails here
            // instead of yielding wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            // Sized to the row count so the list does not grow while it fills; zero matching rows
            // give an empty list, never null.
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once.
            while (_cursor.moveToNext()) {
                final Part _item;
                // A new Part is built for each row, so no two list elements share an instance.
                _item = new Part();
                final String _tmpId;
                // Every column is read with getString, so Part receives text whatever type SQLite
                // holds for the value.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            // The list is returned only after the loop ends; the finally block still closes the
            // cursor once this value has been computed.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run whether mapping succeeds or
            // throws. Releasing returns the query object to the pool, so it must not be touched
            // afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    // Second level: among rows of rCode with exactly this factory, returns one Part per distinct
    // model, sorted by the name of each group's chosen row.
    @Override
    public List<Part> getModel(final String rCode, final String factory) {
        // Both filters use exact equality, with rCode on the first ? and factory on the second.
        final String _sql = "SELECT  * FROM `part` where relationCode=? and factory=? GROUP BY model ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        // The counter is set explicitly for each argument, so the factory value always lands on
        // the second ? however the first one was bound.
        _argIndex = 2;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            // Row mapping is the same as in getFactory; all eight columns are read as strings.
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Third level: fixes rCode, factory and model with exact equality and returns one Part per
    // distinct cc. Because matching is exact, a model taken from searchModel must be passed back
    // unchanged for any rows to be found.
    @Override
    public List<Part> getCC(final String rCode, final String factory, final String model) {
        // Three ? marks, bound in the order relationCode, factory, model; acquire is given 3 so
        // the pooled query holds exactly those arguments.
        final String _sql = "SELECT  * FROM `part` where relationCode=? and factory=? and model=? GROUP BY cc ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 2;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        _argIndex = 3;
        if (model == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, model);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Fourth level: with rCode, factory, model and cc all fixed exactly, returns one Part per
    // distinct year, sorted by name.
    @Override
    public List<Part> getYear(final String rCode, final String factory, final String model,
            final String cc) {
        // A null in any of the four arguments makes its = test unknown, so the query returns no
        // rows rather than matching missing values.
        final String _sql = "SELECT  * FROM `part` where relationCode=? and factory=? and model=? and cc=? GROUP BY year ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 2;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        _argIndex = 3;
        if (model == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, model);
        }
        _argIndex = 4;
        if (cc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cc);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Final level: returns one Part per distinct itemCode for the chosen relationCode and factory,
    // with looser text matching on the other three values. There is no ORDER BY, so the list comes
    // back in whatever order SQLite produces.
    @Override
    public List<Part> getProducts(final String rCode, final String factory, final String model,
            final String cc, final String year) {
        // model must contain its argument anywhere, while cc and year only need to end with
        // theirs, since their patterns have a leading % but no trailing one. For example, cc '125'
        // matches stored '125' and '1125' but not '1250', and year '2010' matches '2008-2010' but
        // not '2010-2014'. LIKE ignores ASCII case, and a % or _ inside an argument acts as a
        // wildcard because nothing escapes it.
        final String _sql = "SELECT  * FROM `part` where relationCode=? and factory=? and model Like '%' || ? || '%' and  cc Like '%' || ? and year Like '%' || ? GROUP BY itemCode";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 2;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        // An empty model string builds the pattern '%%', which matches every non-null model; a
        // null builds NULL, which matches nothing.
        _argIndex = 3;
        if (model == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, model);
        }
        // The cc and year patterns are '%' followed by the argument, so an empty string here also
        // matches any non-null value, and a null matches no row.
        _argIndex = 4;
        if (cc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cc);
        }
        _argIndex = 5;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Filters the factories of relationCode rCode whose text contains search, one Part per
    // factory, sorted by the chosen row's name. An empty search returns the same groups as
    // getFactory, except any group of NULL factories, which LIKE never matches.
    @Override
    public List<Part> searchFactory(final String search, final String rCode) {
        // The search term is the first ? and rCode the second, matching the parameter order;
        // binding them the other way round would test factory text against the relation code.
        final String _sql = "SELECT * FROM `part` where factory Like '%' || ? || '%' and relationCode=? GROUP BY factory ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Works like getModel with an added contains-match on model. For example, search 'cb' matches
    // models 'XCB-1' and 'cb2', because LIKE ignores ASCII case.
    @Override
    public List<Part> searchModel(final String search, final String rCode, final String factory) {
        // Bind order is search, rCode, factory, following the ? marks from left to right.
        final String _sql = "SELECT * FROM `part` where model Like '%' || ? || '%' and relationCode=? and factory=? GROUP BY model ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 3;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Works like getCC with an added contains-match on cc. Unlike getProducts, the pattern here
    // has % on both sides, so '12' matches '125' as well as '612'.
    @Override
    public List<Part> searchCC(final String search, final String rCode, final String factory,
            final String model) {
        // Four placeholders: search first, then rCode, factory and model.
        final String _sql = "SELECT * FROM `part` where cc Like '%' || ? || '%' and relationCode=? and factory=? and model=? GROUP BY cc ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 3;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        _argIndex = 4;
        if (model == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, model);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Works like getYear with a contains-match on year over rows fixed by rCode, factory, model
    // and cc. A null search matches nothing, while an empty one keeps every non-null year.
    @Override
    public List<Part> searchYear(final String search, final String rCode, final String factory,
            final String model, final String cc) {
        // Five placeholders bound in the order search, rCode, factory, model, cc; acquire is given
        // 5 to match.
        final String _sql = "SELECT * FROM `part` where year Like '%' || ? || '%' and relationCode=? and factory=? and model=? and cc=? GROUP BY year ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (rCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rCode);
        }
        _argIndex = 3;
        if (factory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, factory);
        }
        _argIndex = 4;
        if (model == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, model);
        }
        _argIndex = 5;
        if (cc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cc);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRelationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationCode");
            final int _cursorIndexOfFactory = CursorUtil.getColumnIndexOrThrow(_cursor, "factory");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Part _item;
                _item = new Part();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationCode;
                _tmpRelationCode = _cursor.getString(_cursorIndexOfRelationCode);
                _item.setRelationCode(_tmpRelationCode);
                final String _tmpFactory;
                _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
                _item.setFactory(_tmpFactory);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final String _tmpCc;
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
                _item.setCc(_tmpCc);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            // As in each read method, the list holds one Part per group and is empty, not null,
            // when nothing matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
