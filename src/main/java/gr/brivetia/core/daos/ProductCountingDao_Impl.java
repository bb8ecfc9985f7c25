/*
 * Stores and reads ProductCounting rows in the products_counting SQLite table through Room, on the
 * RoomDatabase passed to the constructor. The constructor builds an insert adapter, a delete
 * adapter and an update adapter that bind a ProductCounting's fields to placeholders. It also
 * builds three shared statements: one clears the table, one deletes by code and one sets comments.
 * Each write method runs one of these inside its own transaction. Reads run SELECT queries and
 * rebuild objects column by column, turning 1/0 integers back into booleans and the sortiments and
 * prices text back into objects through Converters. Every keyed write and lookup matches rows by
 * the code_order column.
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

import com.google.gson.JsonArray;

import gr.brivetia.core.objects.Converters;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.Sortiment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductCountingDao with blocking calls: every method does its work on the calling
 * thread, and each write method commits or rolls back as one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductCountingDao_Impl implements ProductCountingDao {
  // Database that every adapter and statement below is bound to; it supplies the transactions for
  // the writes and runs the read queries.
  private final RoomDatabase __db;

  // Writes a whole ProductCounting with INSERT OR REPLACE, so an insert that collides with an
  // existing row on a unique key replaces that row instead of throwing.
  private final EntityInsertionAdapter<ProductCounting> __insertionAdapterOfProductCounting;

  // Deletes the row whose code_order equals the object's code; no other field of the object is
  // bound or compared.
  private final EntityDeletionOrUpdateAdapter<ProductCounting> __deletionAdapterOfProductCounting;

  // Rewrites all 44 columns of the row whose code_order equals the object's code, using UPDATE OR
  // ABORT so that a constraint violation throws instead of being silently skipped.
  private final EntityDeletionOrUpdateAdapter<ProductCounting> __updateAdapterOfProductCounting;

  // Reusable statement that empties the table; it is acquired and released in pairs, as cleanTable
  // does.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // Reusable delete statement with one placeholder for a code_order value, bound anew on each
  // deleteItem call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  // Reusable statement that overwrites only the comments column of one row, bound anew on each
  // insertComments call.
  private final SharedSQLiteStatement __preparedStmtOfInsertComments;

  // Only builds the adapters and statements; no SQL runs here, and each query is prepared when its
  // adapter or statement is first used.
  public ProductCountingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCounting = new EntityInsertionAdapter<ProductCounting>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers that bind uses: the first name is ?1 and
        // so on, up to pack at ?44. Adding or reordering a column therefore means changing this
        // list and every index in bind together.
        return "INSERT OR REPLACE INTO `products_counting` (`code_order`,`code2_order`,`description_order`,`portion_order`,`lowstock_order`,`url_order`,`mdescription_order`,`price_order`,`price_clean_order`,`fpa_order`,`consumption_order`,`wetGrip_order`,`noise_order`,`brandCode`,`dimension`,`type_order`,`typeAlias_order`,`pallet_order`,`box_order`,`ItemGID`,`isNew`,`specialOffer`,`brandUrl`,`avail1`,`multiplePortion`,`minPortion`,`neto`,`specialOfferPercentage`,`comments`,`pricePerType`,`full`,`hasSortiments`,`mainSortiment`,`subSortiment`,`sortiments`,`cartGroup`,`decimalPortion`,`statsMainCategory`,`statsSubCategory`,`mcategory`,`prices`,`currentPrice`,`discount`,`pack`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 44 placeholders from one product. The adapter calls this once for each product
      // in a call and executes the statement after each bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCounting value) {
        // Every nullable object field gets this check, because bindString does not accept null; a
        // null value has to go in with bindNull so the column ends up NULL.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getCode2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode2());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Numeric fields are bound directly without a null check; portion goes into column 4 as a
        // double.
        stmt.bindDouble(4, value.getPortion());
        final int _tmp;
        // Booleans are stored as 1 or 0, and the read methods turn any non-zero value back into
        // true. For example, lowstock true goes into column 5 as 1, and false as 0.
        _tmp = value.isLowstock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getMdescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMdescription());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindDouble(9, value.getPrice_clean());
        if (value.getFpa() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFpa());
        }
        if (value.getConsumption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConsumption());
        }
        if (value.getWetGrip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWetGrip());
        }
        stmt.bindDouble(13, value.getNoise());
        if (value.getBrandCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrandCode());
        }
        if (value.getDimension() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDimension());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        if (value.getTypeAlias() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTypeAlias());
        }
        // pallet and box go in as integers in columns 18 and 19; avail1 follows the same way in
        // column 24.
        stmt.bindLong(18, value.getPallet());
        stmt.bindLong(19, value.getBox());
        if (value.getItemGID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getItemGID());
        }
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSpecialOffer() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (value.getBrandUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBrandUrl());
        }
        stmt.bindLong(24, value.getAvail1());
        stmt.bindDouble(25, value.getMultiplePortion());
        stmt.bindDouble(26, value.getMinPortion());
        if (value.getNeto() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNeto());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpecialOfferPercentage());
        }
        if (value.getComments() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPricePerType());
        }
        final int _tmp_3;
        // The full flag in column 31 is also what getProduct filters on and what
        // getProductFullByCode returns.
        _tmp_3 = value.getFull() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSubSortiment());
        }
        // The sortiment list is stored as one string built by Converters. If the converter gives
        // null, the column is NULL. The read methods reverse this with fromStringSortiment.
        final String _tmp_5 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_5 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_5);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCartGroup());
        }
        final int _tmp_6;
        _tmp_6 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(37, _tmp_6);
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMcategory());
        }
        // The prices JsonArray is stored as a string from Converters.fromJsonArrayString and
        // parsed back with fromStringJsonArray on read.
        final String _tmp_7 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_7 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_7);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCurrentPrice());
        }
        stmt.bindDouble(43, value.getDiscount());
        if (value.getPack() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPack());
        }
      }
    };
    // Binds only the code into the single placeholder; handle runs one DELETE for the object it
    // gets.
    this.__deletionAdapterOfProductCounting = new EntityDeletionOrUpdateAdapter<ProductCounting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `products_counting` WHERE `code_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCounting value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    // Binds the same 44 values as the insert adapter in the same order, and then the code once
    // more as ?45 for the WHERE clause.
    this.__updateAdapterOfProductCounting = new EntityDeletionOrUpdateAdapter<ProductCounting>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `products_counting` SET `code_order` = ?,`code2_order` = ?,`description_order` = ?,`portion_order` = ?,`lowstock_order` = ?,`url_order` = ?,`mdescription_order` = ?,`price_order` = ?,`price_clean_order` = ?,`fpa_order` = ?,`consumption_order` = ?,`wetGrip_order` = ?,`noise_order` = ?,`brandCode` = ?,`dimension` = ?,`type_order` = ?,`typeAlias_order` = ?,`pallet_order` = ?,`box_order` = ?,`ItemGID` = ?,`isNew` = ?,`specialOffer` = ?,`brandUrl` = ?,`avail1` = ?,`multiplePortion` = ?,`minPortion` = ?,`neto` = ?,`specialOfferPercentage` = ?,`comments` = ?,`pricePerType` = ?,`full` = ?,`hasSortiments` = ?,`mainSortiment` = ?,`subSortiment` = ?,`sortiments` = ?,`cartGroup` = ?,`decimalPortion` = ?,`statsMainCategory` = ?,`statsSubCategory` = ?,`mcategory` = ?,`prices` = ?,`currentPrice` = ?,`discount` = ?,`pack` = ? WHERE `code_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCounting value) {
        // Placeholders 1 to 44 follow the SET list. code_order is set to the same code it is
        // matched on, so an updated row keeps its key.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getCode2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode2());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindDouble(4, value.getPortion());
        final int _tmp;
        _tmp = value.isLowstock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getMdescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMdescription());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindDouble(9, value.getPrice_clean());
        if (value.getFpa() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFpa());
        }
        if (value.getConsumption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConsumption());
        }
        if (value.getWetGrip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWetGrip());
        }
        stmt.bindDouble(13, value.getNoise());
        if (value.getBrandCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrandCode());
        }
        if (value.getDimension() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDimension());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        if (value.getTypeAlias() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTypeAlias());
        }
        stmt.bindLong(18, value.getPallet());
        stmt.bindLong(19, value.getBox());
        if (value.getItemGID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getItemGID());
        }
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSpecialOffer() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (value.getBrandUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBrandUrl());
        }
        stmt.bindLong(24, value.getAvail1());
        stmt.bindDouble(25, value.getMultiplePortion());
        stmt.bindDouble(26, value.getMinPortion());
        if (value.getNeto() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNeto());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpecialOfferPercentage());
        }
        if (value.getComments() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPricePerType());
        }
        final int _tmp_3;
        _tmp_3 = value.getFull() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSubSortiment());
        }
        final String _tmp_5 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_5 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_5);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCartGroup());
        }
        final int _tmp_6;
        _tmp_6 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(37, _tmp_6);
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMcategory());
        }
        final String _tmp_7 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_7 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_7);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCurrentPrice());
        }
        stmt.bindDouble(43, value.getDiscount());
        if (value.getPack() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPack());
        }
        // ?45 is the WHERE value, and it must be the object's code so the UPDATE finds the row it
        // rewrites. A null code matches no row, because code_order = NULL is never true in SQL.
        if (value.getCode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCode());
        }
      }
    };
    // Has no placeholders, so it is acquired and executed without any binding.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM products_counting";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products_counting where code_order = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the comment text and parameter 2 the code, which is the order
        // insertComments binds them in.
        final String _query = "UPDATE products_counting SET comments = ? WHERE code_order = ?";
        return _query;
      }
    };
  }

  // Inserts the given products in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back all of them. A call with no products commits an empty
  // transaction.
  @Override
  public void insert(final ProductCounting... product) {
    // Room check that throws when the call comes from a coroutine context inherited from a
    // suspending transaction without running inside that transaction; every method here starts
    // with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE once for each product, in array
      // order.
      __insertionAdapterOfProductCounting.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the body threw. If setTransactionSuccessful was not reached, the
      // transaction is rolled back here instead of committed.
      __db.endTransaction();
    }
  }

  // Removes the row whose code_order equals the product's code. If no row matches, nothing changes
  // and no error is raised.
  @Override
  public void delete(final ProductCounting product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the code and runs the DELETE once; the count of removed rows it returns is
      // not used.
      __deletionAdapterOfProductCounting.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each product in turn, matching it by code. A product whose code matches no row changes
  // nothing. An UPDATE OR ABORT failure throws and also rolls back the earlier updates made in the
  // same call.
  @Override
  public void update(final ProductCounting... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once for each product, in array order.
      __updateAdapterOfProductCounting.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all rows in one statement, so getRowCount returns 0 afterwards.
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. It is handed back in the
    // finally block after endTransaction, so the next call can reuse it even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  // Deletes by code string rather than by object, with the same effect as delete but without
  // needing a ProductCounting.
  @Override
  public void deleteItem(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    // A null code binds NULL; since code_order = NULL is never true in SQL, nothing is deleted in
    // that case.
    if (code == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, code);
    }
    // Binding happens before beginTransaction, so only the execution runs inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  // Overwrites the comments column of the row with this code rather than adding a row. If no row
  // has the code, nothing is written. A null text sets the comments to NULL.
  @Override
  public void insertComments(final String code, final String text) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertComments.acquire();
    // Bind order follows the SQL, with text as ?1 and code as ?2. Swapping them would look up the
    // comment text as a code and write the code as the comment.
    if (text == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, text);
    }
    if (code == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, code);
    }
    // As in the other writes, a failure during execution skips setTransactionSuccessful, and the
    // finally block rolls back and returns the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertComments.release(_stmt);
    }
  }

  // Returns the rows with a positive portion or a set full flag, in whatever order SQLite yields
  // them, since there is no ORDER BY. For example, a row with portion 0 and full 1 is returned,
  // while a row with portion 0 and full 0 is not.
  @Override
  public List<ProductCounting> getProduct() {
    // full is backquoted because FULL is an SQLite keyword. Used alone in the WHERE clause, it is
    // true for any non-zero stored value.
    final String _sql = "SELECT * FROM products_counting where portion_order>0 or `full`";
    // Borrows a pooled query object with zero arguments; it goes back to the pool in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so the table schema and these names must stay in step.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code_order");
      final int _cursorIndexOfCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "code2_order");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description_order");
      final int _cursorIndexOfPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_order");
      final int _cursorIndexOfLowstock = CursorUtil.getColumnIndexOrThrow(_cursor, "lowstock_order");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url_order");
      final int _cursorIndexOfMdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mdescription_order");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price_order");
      final int _cursorIndexOfPriceClean = CursorUtil.getColumnIndexOrThrow(_cursor, "price_clean_order");
      final int _cursorIndexOfFpa = CursorUtil.getColumnIndexOrThrow(_cursor, "fpa_order");
      final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_order");
      final int _cursorIndexOfWetGrip = CursorUtil.getColumnIndexOrThrow(_cursor, "wetGrip_order");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise_order");
      final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_order");
      final int _cursorIndexOfTypeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "typeAlias_order");
      final int _cursorIndexOfPallet = CursorUtil.getColumnIndexOrThrow(_cursor, "pallet_order");
      final int _cursorIndexOfBox = CursorUtil.getColumnIndexOrThrow(_cursor, "box_order");
      final int _cursorIndexOfItemGID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemGID");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfSpecialOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOffer");
      final int _cursorIndexOfBrandUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUrl");
      final int _cursorIndexOfAvail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail1");
      final int _cursorIndexOfMultiplePortion = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplePortion");
      final int _cursorIndexOfMinPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "minPortion");
      final int _cursorIndexOfNeto = CursorUtil.getColumnIndexOrThrow(_cursor, "neto");
      final int _cursorIndexOfSpecialOfferPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferPercentage");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfPricePerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerType");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfHasSortiments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSortiments");
      final int _cursorIndexOfMainSortiment = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSortiment");
      final int _cursorIndexOfSubSortiment = CursorUtil.getColumnIndexOrThrow(_cursor, "subSortiment");
      final int _cursorIndexOfSortiments = CursorUtil.getColumnIndexOrThrow(_cursor, "sortiments");
      final int _cursorIndexOfCartGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "cartGroup");
      final int _cursorIndexOfDecimalPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPortion");
      final int _cursorIndexOfStatsMainCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "statsMainCategory");
      final int _cursorIndexOfStatsSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "statsSubCategory");
      final int _cursorIndexOfMcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mcategory");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      // The list is sized to the row count up front so it does not have to grow while rows are
      // added.
      final List<ProductCounting> _result = new ArrayList<ProductCounting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpCode2;
        _tmpCode2 = _cursor.getString(_cursorIndexOfCode2);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpPortion;
        _tmpPortion = _cursor.getFloat(_cursorIndexOfPortion);
        final boolean _tmpLowstock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLowstock);
        // Any non-zero stored value counts as true, matching the 1/0 that the adapters write; the
        // other boolean columns below are read the same way.
        _tmpLowstock = _tmp != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPrice_clean;
        _tmpPrice_clean = _cursor.getFloat(_cursorIndexOfPriceClean);
        final String _tmpFpa;
        _tmpFpa = _cursor.getString(_cursorIndexOfFpa);
        final String _tmpConsumption;
        _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
        final String _tmpWetGrip;
        _tmpWetGrip = _cursor.getString(_cursorIndexOfWetGrip);
        final float _tmpNoise;
        _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        final String _tmpBrandCode;
        _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTypeAlias;
        _tmpTypeAlias = _cursor.getString(_cursorIndexOfTypeAlias);
        final int _tmpPallet;
        _tmpPallet = _cursor.getInt(_cursorIndexOfPallet);
        final int _tmpBox;
        _tmpBox = _cursor.getInt(_cursorIndexOfBox);
        final String _tmpItemGID;
        _tmpItemGID = _cursor.getString(_cursorIndexOfItemGID);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final boolean _tmpSpecialOffer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialOffer);
        _tmpSpecialOffer = _tmp_2 != 0;
        final String _tmpBrandUrl;
        _tmpBrandUrl = _cursor.getString(_cursorIndexOfBrandUrl);
        final int _tmpAvail1;
        _tmpAvail1 = _cursor.getInt(_cursorIndexOfAvail1);
        final float _tmpMultiplePortion;
        _tmpMultiplePortion = _cursor.getFloat(_cursorIndexOfMultiplePortion);
        final float _tmpMinPortion;
        _tmpMinPortion = _cursor.getFloat(_cursorIndexOfMinPortion);
        final String _tmpNeto;
        _tmpNeto = _cursor.getString(_cursorIndexOfNeto);
        final String _tmpSpecialOfferPercentage;
        _tmpSpecialOfferPercentage = _cursor.getString(_cursorIndexOfSpecialOfferPercentage);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPricePerType;
        _tmpPricePerType = _cursor.getString(_cursorIndexOfPricePerType);
        final boolean _tmpFull;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFull);
        _tmpFull = _tmp_3 != 0;
        final boolean _tmpHasSortiments;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasSortiments);
        _tmpHasSortiments = _tmp_4 != 0;
        final String _tmpMainSortiment;
        _tmpMainSortiment = _cursor.getString(_cursorIndexOfMainSortiment);
        final String _tmpSubSortiment;
        _tmpSubSortiment = _cursor.getString(_cursorIndexOfSubSortiment);
        final List<Sortiment> _tmpSortiments;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSortiments);
        // Rebuilds the sortiment list from the text that fromArrayListSortiment wrote into the
        // sortiments column.
        _tmpSortiments = Converters.fromStringSortiment(_tmp_5);
        final String _tmpCartGroup;
        _tmpCartGroup = _cursor.getString(_cursorIndexOfCartGroup);
        final boolean _tmpDecimalPortion;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDecimalPortion);
        _tmpDecimalPortion = _tmp_6 != 0;
        final String _tmpStatsMainCategory;
        _tmpStatsMainCategory = _cursor.getString(_cursorIndexOfStatsMainCategory);
        final String _tmpStatsSubCategory;
        _tmpStatsSubCategory = _cursor.getString(_cursorIndexOfStatsSubCategory);
        final String _tmpMcategory;
        _tmpMcategory = _cursor.getString(_cursorIndexOfMcategory);
        final JsonArray _tmpPrices;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPrices);
        // Parses the stored prices text back into a Gson JsonArray through Converters.
        _tmpPrices = Converters.fromStringJsonArray(_tmp_7);
        final String _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getString(_cursorIndexOfCurrentPrice);
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final ProductCounting _item;
        // The constructor takes its arguments in its own order, not column order: for example,
        // price_clean comes after box and code2 after full. Each argument has to be matched by
        // name whenever ProductCounting's constructor changes.
        _item = new ProductCounting(_tmpCode,_tmpDescription,_tmpPortion,_tmpLowstock,_tmpUrl,_tmpPrice,_tmpConsumption,_tmpWetGrip,_tmpNoise,_tmpBrandCode,_tmpDimension,_tmpType,_tmpTypeAlias,_tmpPallet,_tmpBox,_tmpPrice_clean,_tmpFpa,_tmpItemGID,_tmpIsNew,_tmpBrandUrl,_tmpAvail1,_tmpMultiplePortion,_tmpMinPortion,_tmpNeto,_tmpSpecialOfferPercentage,_tmpSpecialOffer,_tmpComments,_tmpPricePerType,_tmpFull,_tmpCode2,_tmpHasSortiments,_tmpMainSortiment,_tmpSubSortiment,_tmpSortiments,_tmpCartGroup,_tmpDecimalPortion,_tmpStatsMainCategory,_tmpStatsSubCategory,_tmpMcategory,_tmpPrices,_tmpCurrentPrice,_tmpDiscount,_tmpPack);
        // mdescription is not a constructor argument, so it is read separately and filled through
        // its setter after construction.
        final String _tmpMdescription;
        _tmpMdescription = _cursor.getString(_cursorIndexOfMdescription);
        _item.setMdescription(_tmpMdescription);
        _result.add(_item);
      }
      // An empty table or no qualifying row gives an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally frees both even if reading
      // a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this code, or null when there is none. If several rows shared a code,
  // only the first one the cursor yields would be used.
  @Override
  public ProductCounting getProductByCode(final String code) {
    final String _sql = "SELECT * FROM products_counting WHERE code_order = ?";
    // Has one argument slot, bound below with the code or NULL. A NULL never matches, so a null
    // code always leads to a null result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code_order");
      final int _cursorIndexOfCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "code2_order");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description_order");
      final int _cursorIndexOfPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_order");
      final int _cursorIndexOfLowstock = CursorUtil.getColumnIndexOrThrow(_cursor, "lowstock_order");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url_order");
      final int _cursorIndexOfMdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mdescription_order");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price_order");
      final int _cursorIndexOfPriceClean = CursorUtil.getColumnIndexOrThrow(_cursor, "price_clean_order");
      final int _cursorIndexOfFpa = CursorUtil.getColumnIndexOrThrow(_cursor, "fpa_order");
      final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_order");
      final int _cursorIndexOfWetGrip = CursorUtil.getColumnIndexOrThrow(_cursor, "wetGrip_order");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise_order");
      final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_order");
      final int _cursorIndexOfTypeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "typeAlias_order");
      final int _cursorIndexOfPallet = CursorUtil.getColumnIndexOrThrow(_cursor, "pallet_order");
      final int _cursorIndexOfBox = CursorUtil.getColumnIndexOrThrow(_cursor, "box_order");
      final int _cursorIndexOfItemGID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemGID");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfSpecialOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOffer");
      final int _cursorIndexOfBrandUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUrl");
      final int _cursorIndexOfAvail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail1");
      final int _cursorIndexOfMultiplePortion = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplePortion");
      final int _cursorIndexOfMinPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "minPortion");
      final int _cursorIndexOfNeto = CursorUtil.getColumnIndexOrThrow(_cursor, "neto");
      final int _cursorIndexOfSpecialOfferPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferPercentage");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfPricePerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerType");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfHasSortiments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSortiments");
      final int _cursorIndexOfMainSortiment = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSortiment");
      final int _cursorIndexOfSubSortiment = CursorUtil.getColumnIndexOrThrow(_cursor, "subSortiment");
      final int _cursorIndexOfSortiments = CursorUtil.getColumnIndexOrThrow(_cursor, "sortiments");
      final int _cursorIndexOfCartGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "cartGroup");
      final int _cursorIndexOfDecimalPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPortion");
      final int _cursorIndexOfStatsMainCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "statsMainCategory");
      final int _cursorIndexOfStatsSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "statsSubCategory");
      final int _cursorIndexOfMcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mcategory");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final ProductCounting _result;
      // moveToFirst is false on an empty result, which leads to the null return in the else
      // branch.
      if (_cursor.moveToFirst()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpCode2;
        _tmpCode2 = _cursor.getString(_cursorIndexOfCode2);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpPortion;
        _tmpPortion = _cursor.getFloat(_cursorIndexOfPortion);
        final boolean _tmpLowstock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLowstock);
        _tmpLowstock = _tmp != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPrice_clean;
        _tmpPrice_clean = _cursor.getFloat(_cursorIndexOfPriceClean);
        final String _tmpFpa;
        _tmpFpa = _cursor.getString(_cursorIndexOfFpa);
        final String _tmpConsumption;
        _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
        final String _tmpWetGrip;
        _tmpWetGrip = _cursor.getString(_cursorIndexOfWetGrip);
        final float _tmpNoise;
        _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        final String _tmpBrandCode;
        _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTypeAlias;
        _tmpTypeAlias = _cursor.getString(_cursorIndexOfTypeAlias);
        final int _tmpPallet;
        _tmpPallet = _cursor.getInt(_cursorIndexOfPallet);
        final int _tmpBox;
        _tmpBox = _cursor.getInt(_cursorIndexOfBox);
        final String _tmpItemGID;
        _tmpItemGID = _cursor.getString(_cursorIndexOfItemGID);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final boolean _tmpSpecialOffer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialOffer);
        _tmpSpecialOffer = _tmp_2 != 0;
        final String _tmpBrandUrl;
        _tmpBrandUrl = _cursor.getString(_cursorIndexOfBrandUrl);
        final int _tmpAvail1;
        _tmpAvail1 = _cursor.getInt(_cursorIndexOfAvail1);
        final float _tmpMultiplePortion;
        _tmpMultiplePortion = _cursor.getFloat(_cursorIndexOfMultiplePortion);
        final float _tmpMinPortion;
        _tmpMinPortion = _cursor.getFloat(_cursorIndexOfMinPortion);
        final String _tmpNeto;
        _tmpNeto = _cursor.getString(_cursorIndexOfNeto);
        final String _tmpSpecialOfferPercentage;
        _tmpSpecialOfferPercentage = _cursor.getString(_cursorIndexOfSpecialOfferPercentage);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPricePerType;
        _tmpPricePerType = _cursor.getString(_cursorIndexOfPricePerType);
        final boolean _tmpFull;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFull);
        _tmpFull = _tmp_3 != 0;
        final boolean _tmpHasSortiments;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasSortiments);
        _tmpHasSortiments = _tmp_4 != 0;
        final String _tmpMainSortiment;
        _tmpMainSortiment = _cursor.getString(_cursorIndexOfMainSortiment);
        final String _tmpSubSortiment;
        _tmpSubSortiment = _cursor.getString(_cursorIndexOfSubSortiment);
        final List<Sortiment> _tmpSortiments;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSortiments);
        _tmpSortiments = Converters.fromStringSortiment(_tmp_5);
        final String _tmpCartGroup;
        _tmpCartGroup = _cursor.getString(_cursorIndexOfCartGroup);
        final boolean _tmpDecimalPortion;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDecimalPortion);
        _tmpDecimalPortion = _tmp_6 != 0;
        final String _tmpStatsMainCategory;
        _tmpStatsMainCategory = _cursor.getString(_cursorIndexOfStatsMainCategory);
        final String _tmpStatsSubCategory;
        _tmpStatsSubCategory = _cursor.getString(_cursorIndexOfStatsSubCategory);
        final String _tmpMcategory;
        _tmpMcategory = _cursor.getString(_cursorIndexOfMcategory);
        final JsonArray _tmpPrices;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPrices);
        _tmpPrices = Converters.fromStringJsonArray(_tmp_7);
        final String _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getString(_cursorIndexOfCurrentPrice);
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final ProductCounting _item;
        // Same argument order and setter step as in getProduct; both places must change together
        // whenever ProductCounting changes.
        _item = new ProductCounting(_tmpCode,_tmpDescription,_tmpPortion,_tmpLowstock,_tmpUrl,_tmpPrice,_tmpConsumption,_tmpWetGrip,_tmpNoise,_tmpBrandCode,_tmpDimension,_tmpType,_tmpTypeAlias,_tmpPallet,_tmpBox,_tmpPrice_clean,_tmpFpa,_tmpItemGID,_tmpIsNew,_tmpBrandUrl,_tmpAvail1,_tmpMultiplePortion,_tmpMinPortion,_tmpNeto,_tmpSpecialOfferPercentage,_tmpSpecialOffer,_tmpComments,_tmpPricePerType,_tmpFull,_tmpCode2,_tmpHasSortiments,_tmpMainSortiment,_tmpSubSortiment,_tmpSortiments,_tmpCartGroup,_tmpDecimalPortion,_tmpStatsMainCategory,_tmpStatsSubCategory,_tmpMcategory,_tmpPrices,_tmpCurrentPrice,_tmpDiscount,_tmpPack);
        final String _tmpMdescription;
        _tmpMdescription = _cursor.getString(_cursorIndexOfMdescription);
        _item.setMdescription(_tmpMdescription);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only portion_order for one code and returns it as an int. A row with portion 0 and a
  // code that no row has both give 0, so callers cannot tell these two cases apart from the
  // result.
  @Override
  public int getProductPortion(final String codePro) {
    final String _sql = "SELECT portion_order FROM products_counting where code_order = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (codePro == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, codePro);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the single selected column, portion_order.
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

  // Counts every row in the table, including the rows that getProduct filters out.
  @Override
  public int getRowCount() {
    final String _sql = "SELECT COUNT(*) FROM products_counting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, holding 0 when the table is empty.
      if (_cursor.moveToFirst()) {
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

  // Returns the full flag of the row with this code. A missing row and a row with full 0 both give
  // false.
  @Override
  public boolean getProductFullByCode(final String code) {
    final String _sql = "SELECT `full` FROM products_counting where code_order = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero stored value is read as true, matching the 1 the adapters write for a set
        // flag.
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
}
