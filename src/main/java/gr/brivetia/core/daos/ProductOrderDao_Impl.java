/*
 * Maps ProductOrder objects to rows of the products_order table through Room and reads them back.
 * Writes go through three entity adapters and three reusable single statements, all set up in the
 * constructor. The adapters insert-or-replace, delete by code_order and update by code_order. The
 * single statements empty the table, delete one code and set one comment. Each write runs in its
 * own transaction that is marked successful only after the statement finishes, so an exception
 * rolls back that call's work. Each read takes a pooled query, walks a cursor, rebuilds
 * ProductOrder objects column by column, and closes the cursor and releases the query in a finally
 * block.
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
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.Sortiment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductOrderDao on one RoomDatabase. The adapters and shared statements are tied to
 * that database and are reused by every call on the same instance.
 */
public final class ProductOrderDao_Impl implements ProductOrderDao {
  /**
   * Database that every query and transaction below runs against. It is also handed to each
   * adapter and shared statement, which prepare their SQL on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ProductOrder rows with INSERT OR REPLACE, binding 48 values in the order of the
   * column list in its query.
   */
  private final EntityInsertionAdapter<ProductOrder> __insertionAdapterOfProductOrder;

  /**
   * Deletes the row matching a ProductOrder's code, which is the only value it binds.
   */
  private final EntityDeletionOrUpdateAdapter<ProductOrder> __deletionAdapterOfProductOrder;

  /**
   * Rewrites all 48 columns of the row whose code_order equals the object's code.
   */
  private final EntityDeletionOrUpdateAdapter<ProductOrder> __updateAdapterOfProductOrder;

  /**
   * Reusable statement that removes every row of products_order.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  /**
   * Reusable statement that removes rows by code_order; the code is bound anew on each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  /**
   * Reusable statement that changes only the comments column of rows with a given code_order.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertComments;

  /**
   * Only stores the database and defines the SQL and binding of each adapter and statement.
   * Nothing is read or written until the DAO methods below call them.
   */
  public ProductOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery fixes the column order, and bind must fill placeholders 1 to 48 in exactly that
    // order. Adding or moving a column means changing both together and keeping the update
    // adapter's copy in step.
    this.__insertionAdapterOfProductOrder = new EntityInsertionAdapter<ProductOrder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so insert also acts as an upsert. Nothing of the old row
        // survives, including its comments.
        return "INSERT OR REPLACE INTO `products_order` (`code_order`,`code2_order`,`description_order`,`portion_order`,`lowstock_order`,`url_order`,`mdescription_order`,`price_order`,`price_clean_order`,`fpa_order`,`consumption_order`,`wetGrip_order`,`noise_order`,`brandCode`,`dimension`,`type_order`,`typeAlias_order`,`pallet_order`,`box_order`,`ItemGID`,`isNew`,`specialOffer`,`brandUrl`,`avail1`,`avail2`,`multiplePortion`,`minPortion`,`neto`,`specialOfferPercentage`,`comments`,`pricePerType`,`full`,`hasSortiments`,`mainSortiment`,`subSortiment`,`sortiments`,`cartGroup`,`decimalPortion`,`statsMainCategory`,`statsSubCategory`,`mcategory`,`prices`,`currentPrice`,`discount`,`pack`,`discountPrice1`,`discountPrice2`,`bestSeller`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductOrder value) {
        // Each nullable String getter is bound as SQL NULL when it returns null and as text
        // otherwise. bindString does not accept null, which is why the check comes first.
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
        // Numeric getters are bound directly with bindDouble or bindLong, so these columns always
        // receive a number from this adapter. For example, a portion of 2.5 is stored as the REAL
        // 2.5.
        stmt.bindDouble(4, value.getPortion());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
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
        // Integer getters such as pallet and box are widened to long for bindLong.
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
        stmt.bindLong(25, value.getAvail2());
        stmt.bindDouble(26, value.getMultiplePortion());
        stmt.bindDouble(27, value.getMinPortion());
        if (value.getNeto() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNeto());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialOfferPercentage());
        }
        if (value.getComments() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPricePerType());
        }
        final int _tmp_3;
        _tmp_3 = value.getFull() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(33, _tmp_4);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSubSortiment());
        }
        // The sortiment list is turned into a single string by Converters before binding. If the
        // converter yields null, the column is stored as NULL.
        final String _tmp_5;
        _tmp_5 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_5 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_5);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCartGroup());
        }
        final int _tmp_6;
        _tmp_6 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(38, _tmp_6);
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMcategory());
        }
        // The prices JsonArray also goes through Converters to text, and NULL is stored when the
        // conversion gives null.
        final String _tmp_7;
        _tmp_7 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_7 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_7);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCurrentPrice());
        }
        stmt.bindDouble(44, value.getDiscount());
        if (value.getPack() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPack());
        }
        stmt.bindDouble(46, value.getDiscountPrice1());
        stmt.bindDouble(47, value.getDiscountPrice2());
        final int _tmp_8;
        _tmp_8 = value.isBestSeller() ? 1 : 0;
        stmt.bindLong(48, _tmp_8);
      }
    };
    // Binds only the code, so the other fields of the passed object have no effect on which row is
    // removed.
    this.__deletionAdapterOfProductOrder = new EntityDeletionOrUpdateAdapter<ProductOrder>(__db) {
      @Override
      public String createQuery() {
        // Matches on code_order alone. A null code binds NULL, and because = NULL is never true in
        // SQL, nothing is deleted in that case.
        return "DELETE FROM `products_order` WHERE `code_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductOrder value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    // Uses the same 48 bindings as the insert adapter, plus the code once more as the 49th value
    // for the WHERE clause.
    this.__updateAdapterOfProductOrder = new EntityDeletionOrUpdateAdapter<ProductOrder>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo the current statement. The calling
        // update method then ends its transaction without marking success, so earlier rows of the
        // same batch are rolled back too.
        return "UPDATE OR ABORT `products_order` SET `code_order` = ?,`code2_order` = ?,`description_order` = ?,`portion_order` = ?,`lowstock_order` = ?,`url_order` = ?,`mdescription_order` = ?,`price_order` = ?,`price_clean_order` = ?,`fpa_order` = ?,`consumption_order` = ?,`wetGrip_order` = ?,`noise_order` = ?,`brandCode` = ?,`dimension` = ?,`type_order` = ?,`typeAlias_order` = ?,`pallet_order` = ?,`box_order` = ?,`ItemGID` = ?,`isNew` = ?,`specialOffer` = ?,`brandUrl` = ?,`avail1` = ?,`avail2` = ?,`multiplePortion` = ?,`minPortion` = ?,`neto` = ?,`specialOfferPercentage` = ?,`comments` = ?,`pricePerType` = ?,`full` = ?,`hasSortiments` = ?,`mainSortiment` = ?,`subSortiment` = ?,`sortiments` = ?,`cartGroup` = ?,`decimalPortion` = ?,`statsMainCategory` = ?,`statsSubCategory` = ?,`mcategory` = ?,`prices` = ?,`currentPrice` = ?,`discount` = ?,`pack` = ?,`discountPrice1` = ?,`discountPrice2` = ?,`bestSeller` = ? WHERE `code_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductOrder value) {
        // Placeholders 1 to 48 follow the SET list, whose order matches the insert column list.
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
        stmt.bindLong(25, value.getAvail2());
        stmt.bindDouble(26, value.getMultiplePortion());
        stmt.bindDouble(27, value.getMinPortion());
        if (value.getNeto() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNeto());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpecialOfferPercentage());
        }
        if (value.getComments() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPricePerType());
        }
        final int _tmp_3;
        _tmp_3 = value.getFull() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(33, _tmp_4);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSubSortiment());
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_5 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_5);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCartGroup());
        }
        final int _tmp_6;
        _tmp_6 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(38, _tmp_6);
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMcategory());
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_7 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_7);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCurrentPrice());
        }
        stmt.bindDouble(44, value.getDiscount());
        if (value.getPack() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPack());
        }
        stmt.bindDouble(46, value.getDiscountPrice1());
        stmt.bindDouble(47, value.getDiscountPrice2());
        final int _tmp_8;
        _tmp_8 = value.isBestSeller() ? 1 : 0;
        stmt.bindLong(48, _tmp_8);
        // Placeholder 49 is the WHERE value. It comes from the same getCode used for column 1, so
        // an update never changes a row's code; it only rewrites the row that already has that
        // code.
        if (value.getCode() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCode());
        }
      }
    };
    // Empties products_order; there are no parameters, so nothing is bound before use.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products_order";
        return _query;
      }
    };
    // Has the same effect as the delete adapter but takes a plain code string instead of a
    // ProductOrder.
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products_order where code_order = ?";
        return _query;
      }
    };
    // Placeholder 1 is the comment text and placeholder 2 is the code. insertComments must bind
    // them in that order, even though its arguments arrive the other way round.
    this.__preparedStmtOfInsertComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is an UPDATE, so if no row has the code nothing is written and no row is created.
        final String _query = "UPDATE products_order SET comments = ? WHERE code_order = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of products in one transaction. With no arguments, the transaction commits
   * without writing anything.
   */
  @Override
  public void insert(final ProductOrder... product) {
    // Room check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The sequence is begin, work, mark success, end. endTransaction commits only if
    // setTransactionSuccessful was reached, so an exception from the adapter rolls back every row
    // of this call.
    __db.beginTransaction();
    try {
      // The adapter acquires its prepared statement, then binds and executes it once per product,
      // and releases it afterwards.
      __insertionAdapterOfProductOrder.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes one product by its code inside a transaction. A product whose code is not in the table
   * changes nothing.
   */
  @Override
  public void delete(final ProductOrder product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the code and runs the DELETE. It returns the number of removed rows, which
      // this method discards.
      __deletionAdapterOfProductOrder.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      // Without a success mark, this ends the transaction by rolling back.
      __db.endTransaction();
    }
  }

  /**
   * Updates several products in one transaction, each located by its code. A product with no
   * matching row is skipped without error, not inserted.
   */
  @Override
  public void update(final ProductOrder... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per product on the same prepared statement. An
      // exception on any product stops the loop, and the finally below then rolls back the ones
      // already done.
      __updateAdapterOfProductOrder.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one transaction; after a successful call, getRowCount returns 0.
   */
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in the finally block
    // after endTransaction. Handing it back lets the next call reuse the prepared SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and must run even on failure. Otherwise the shared
      // statement stays marked as in use, and later calls must prepare a new one.
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  /**
   * Deletes rows by a code string. A null code binds NULL, matches nothing and leaves the table
   * untouched.
   */
  @Override
  public void deleteItem(final String code) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound right after acquiring, before the transaction begins, and stays on
    // the statement until it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    if (code == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Same order as cleanTable: end the transaction first, then release the statement, both on
      // every path.
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  /**
   * Sets the comments column of the product with the given code to text; a null text stores NULL.
   * If the code is absent, nothing changes.
   */
  @Override
  public void insertComments(final String code, final String text) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertComments.acquire();
    // text goes to placeholder 1 (the SET value) and code to placeholder 2 (the WHERE value), the
    // reverse of the argument order.
    if (text == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, text);
    }
    // A null code binds NULL, which matches no row, so the call then has no effect.
    if (code == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertComments.release(_stmt);
    }
  }

  /**
   * Returns products that have a positive portion or have the full flag set, each rebuilt from
   * every column. An empty result gives an empty list, never null.
   */
  @Override
  public List<ProductOrder> getProduct() {
    // A row qualifies if portion_order > 0 or full is nonzero. For example, portion 0 with full 1
    // is included, portion 0 with full 0 is left out, and a row with a negative portion passes
    // only through full. full is quoted with backticks because FULL is an SQL keyword.
    final String _sql = "SELECT * FROM products_order where portion_order>0 or `full`";
    // Takes a pooled query object with zero arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. This method
    // owns the cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of SELECT * does
      // not matter. A missing column throws here rather than producing half-filled objects.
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
      final int _cursorIndexOfAvail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail2");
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
      final int _cursorIndexOfDiscountPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice1");
      final int _cursorIndexOfDiscountPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice2");
      final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
      // Sized from the cursor's row count so the list does not have to grow while it fills.
      final List<ProductOrder> _result = new ArrayList<ProductOrder>(_cursor.getCount());
      // Each step reads one row and the loop ends after the last one, so a result with no rows
      // yields the empty list.
      while(_cursor.moveToNext()) {
        final ProductOrder _item;
        final String _tmpCode;
        // String columns are checked with isNull first so that a NULL stays null in the object.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCode2;
        if (_cursor.isNull(_cursorIndexOfCode2)) {
          _tmpCode2 = null;
        } else {
          _tmpCode2 = _cursor.getString(_cursorIndexOfCode2);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final float _tmpPortion;
        // Numeric columns are read without a null check, matching the writers above, which always
        // bind a number for them.
        _tmpPortion = _cursor.getFloat(_cursorIndexOfPortion);
        final boolean _tmpLowstock;
        final int _tmp;
        // The stored 1 or 0 becomes a boolean, with any nonzero value read as true.
        _tmp = _cursor.getInt(_cursorIndexOfLowstock);
        _tmpLowstock = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPrice_clean;
        _tmpPrice_clean = _cursor.getFloat(_cursorIndexOfPriceClean);
        final String _tmpFpa;
        if (_cursor.isNull(_cursorIndexOfFpa)) {
          _tmpFpa = null;
        } else {
          _tmpFpa = _cursor.getString(_cursorIndexOfFpa);
        }
        final String _tmpConsumption;
        if (_cursor.isNull(_cursorIndexOfConsumption)) {
          _tmpConsumption = null;
        } else {
          _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
        }
        final String _tmpWetGrip;
        if (_cursor.isNull(_cursorIndexOfWetGrip)) {
          _tmpWetGrip = null;
        } else {
          _tmpWetGrip = _cursor.getString(_cursorIndexOfWetGrip);
        }
        final float _tmpNoise;
        _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        final String _tmpBrandCode;
        if (_cursor.isNull(_cursorIndexOfBrandCode)) {
          _tmpBrandCode = null;
        } else {
          _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
        }
        final String _tmpDimension;
        if (_cursor.isNull(_cursorIndexOfDimension)) {
          _tmpDimension = null;
        } else {
          _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeAlias;
        if (_cursor.isNull(_cursorIndexOfTypeAlias)) {
          _tmpTypeAlias = null;
        } else {
          _tmpTypeAlias = _cursor.getString(_cursorIndexOfTypeAlias);
        }
        final int _tmpPallet;
        _tmpPallet = _cursor.getInt(_cursorIndexOfPallet);
        final int _tmpBox;
        _tmpBox = _cursor.getInt(_cursorIndexOfBox);
        final String _tmpItemGID;
        if (_cursor.isNull(_cursorIndexOfItemGID)) {
          _tmpItemGID = null;
        } else {
          _tmpItemGID = _cursor.getString(_cursorIndexOfItemGID);
        }
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final boolean _tmpSpecialOffer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialOffer);
        _tmpSpecialOffer = _tmp_2 != 0;
        final String _tmpBrandUrl;
        if (_cursor.isNull(_cursorIndexOfBrandUrl)) {
          _tmpBrandUrl = null;
        } else {
          _tmpBrandUrl = _cursor.getString(_cursorIndexOfBrandUrl);
        }
        final int _tmpAvail1;
        _tmpAvail1 = _cursor.getInt(_cursorIndexOfAvail1);
        final int _tmpAvail2;
        _tmpAvail2 = _cursor.getInt(_cursorIndexOfAvail2);
        final float _tmpMultiplePortion;
        _tmpMultiplePortion = _cursor.getFloat(_cursorIndexOfMultiplePortion);
        final float _tmpMinPortion;
        _tmpMinPortion = _cursor.getFloat(_cursorIndexOfMinPortion);
        final String _tmpNeto;
        if (_cursor.isNull(_cursorIndexOfNeto)) {
          _tmpNeto = null;
        } else {
          _tmpNeto = _cursor.getString(_cursorIndexOfNeto);
        }
        final String _tmpSpecialOfferPercentage;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferPercentage)) {
          _tmpSpecialOfferPercentage = null;
        } else {
          _tmpSpecialOfferPercentage = _cursor.getString(_cursorIndexOfSpecialOfferPercentage);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final String _tmpPricePerType;
        if (_cursor.isNull(_cursorIndexOfPricePerType)) {
          _tmpPricePerType = null;
        } else {
          _tmpPricePerType = _cursor.getString(_cursorIndexOfPricePerType);
        }
        final boolean _tmpFull;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFull);
        _tmpFull = _tmp_3 != 0;
        final boolean _tmpHasSortiments;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasSortiments);
        _tmpHasSortiments = _tmp_4 != 0;
        final String _tmpMainSortiment;
        if (_cursor.isNull(_cursorIndexOfMainSortiment)) {
          _tmpMainSortiment = null;
        } else {
          _tmpMainSortiment = _cursor.getString(_cursorIndexOfMainSortiment);
        }
        final String _tmpSubSortiment;
        if (_cursor.isNull(_cursorIndexOfSubSortiment)) {
          _tmpSubSortiment = null;
        } else {
          _tmpSubSortiment = _cursor.getString(_cursorIndexOfSubSortiment);
        }
        final List<Sortiment> _tmpSortiments;
        // Unlike the plain string columns, no isNull check comes first. The raw getString result
        // goes straight to Converters, which rebuilds the sortiment list.
        _tmpSortiments = Converters.fromStringSortiment(_cursor.getString(_cursorIndexOfSortiments));
        final String _tmpCartGroup;
        if (_cursor.isNull(_cursorIndexOfCartGroup)) {
          _tmpCartGroup = null;
        } else {
          _tmpCartGroup = _cursor.getString(_cursorIndexOfCartGroup);
        }
        final boolean _tmpDecimalPortion;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDecimalPortion);
        _tmpDecimalPortion = _tmp_5 != 0;
        final String _tmpStatsMainCategory;
        if (_cursor.isNull(_cursorIndexOfStatsMainCategory)) {
          _tmpStatsMainCategory = null;
        } else {
          _tmpStatsMainCategory = _cursor.getString(_cursorIndexOfStatsMainCategory);
        }
        final String _tmpStatsSubCategory;
        if (_cursor.isNull(_cursorIndexOfStatsSubCategory)) {
          _tmpStatsSubCategory = null;
        } else {
          _tmpStatsSubCategory = _cursor.getString(_cursorIndexOfStatsSubCategory);
        }
        final String _tmpMcategory;
        if (_cursor.isNull(_cursorIndexOfMcategory)) {
          _tmpMcategory = null;
        } else {
          _tmpMcategory = _cursor.getString(_cursorIndexOfMcategory);
        }
        final JsonArray _tmpPrices;
        // The prices text is parsed back into a JsonArray by Converters, also without a separate
        // null check.
        _tmpPrices = Converters.fromStringJsonArray(_cursor.getString(_cursorIndexOfPrices));
        final String _tmpCurrentPrice;
        if (_cursor.isNull(_cursorIndexOfCurrentPrice)) {
          _tmpCurrentPrice = null;
        } else {
          _tmpCurrentPrice = _cursor.getString(_cursorIndexOfCurrentPrice);
        }
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        final String _tmpPack;
        if (_cursor.isNull(_cursorIndexOfPack)) {
          _tmpPack = null;
        } else {
          _tmpPack = _cursor.getString(_cursorIndexOfPack);
        }
        final float _tmpDiscountPrice1;
        _tmpDiscountPrice1 = _cursor.getFloat(_cursorIndexOfDiscountPrice1);
        final float _tmpDiscountPrice2;
        _tmpDiscountPrice2 = _cursor.getFloat(_cursorIndexOfDiscountPrice2);
        final boolean _tmpBestSeller;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBestSeller);
        _tmpBestSeller = _tmp_6 != 0;
        // Arguments follow the ProductOrder constructor's parameter order, not the column order:
        // code2 is the 30th of 47 and avail2 the last. A change to that constructor must be
        // mirrored here and in getProductByCode.
        _item = new ProductOrder(_tmpCode,_tmpDescription,_tmpPortion,_tmpLowstock,_tmpUrl,_tmpPrice,_tmpConsumption,_tmpWetGrip,_tmpNoise,_tmpBrandCode,_tmpDimension,_tmpType,_tmpTypeAlias,_tmpPallet,_tmpBox,_tmpPrice_clean,_tmpFpa,_tmpItemGID,_tmpIsNew,_tmpBrandUrl,_tmpAvail1,_tmpMultiplePortion,_tmpMinPortion,_tmpNeto,_tmpSpecialOfferPercentage,_tmpSpecialOffer,_tmpComments,_tmpPricePerType,_tmpFull,_tmpCode2,_tmpHasSortiments,_tmpMainSortiment,_tmpSubSortiment,_tmpSortiments,_tmpCartGroup,_tmpDecimalPortion,_tmpStatsMainCategory,_tmpStatsSubCategory,_tmpMcategory,_tmpPrices,_tmpCurrentPrice,_tmpDiscount,_tmpPack,_tmpDiscountPrice1,_tmpDiscountPrice2,_tmpBestSeller,_tmpAvail2);
        // mdescription is the one column not passed to the constructor. It is set afterwards, read
        // with getString and no isNull check.
        _item.setMdescription(_cursor.getString(_cursorIndexOfMdescription));
        _result.add(_item);
      }
      // A new list is built on each call, so the caller may keep or modify it.
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one product by code and returns null when no row matches. That includes a null code,
   * because code_order = NULL never matches.
   */
  @Override
  public ProductOrder getProductByCode(final String code) {
    final String _sql = "SELECT * FROM products_order WHERE code_order = ?";
    // One argument slot, filled below with the code or NULL.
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
      final int _cursorIndexOfAvail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail2");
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
      final int _cursorIndexOfDiscountPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice1");
      final int _cursorIndexOfDiscountPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice2");
      final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
      final ProductOrder _result;
      // Only the first row is used. If several rows had this code, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCode2;
        if (_cursor.isNull(_cursorIndexOfCode2)) {
          _tmpCode2 = null;
        } else {
          _tmpCode2 = _cursor.getString(_cursorIndexOfCode2);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final float _tmpPortion;
        _tmpPortion = _cursor.getFloat(_cursorIndexOfPortion);
        final boolean _tmpLowstock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLowstock);
        _tmpLowstock = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPrice_clean;
        _tmpPrice_clean = _cursor.getFloat(_cursorIndexOfPriceClean);
        final String _tmpFpa;
        if (_cursor.isNull(_cursorIndexOfFpa)) {
          _tmpFpa = null;
        } else {
          _tmpFpa = _cursor.getString(_cursorIndexOfFpa);
        }
        final String _tmpConsumption;
        if (_cursor.isNull(_cursorIndexOfConsumption)) {
          _tmpConsumption = null;
        } else {
          _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
        }
        final String _tmpWetGrip;
        if (_cursor.isNull(_cursorIndexOfWetGrip)) {
          _tmpWetGrip = null;
        } else {
          _tmpWetGrip = _cursor.getString(_cursorIndexOfWetGrip);
        }
        final float _tmpNoise;
        _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        final String _tmpBrandCode;
        if (_cursor.isNull(_cursorIndexOfBrandCode)) {
          _tmpBrandCode = null;
        } else {
          _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
        }
        final String _tmpDimension;
        if (_cursor.isNull(_cursorIndexOfDimension)) {
          _tmpDimension = null;
        } else {
          _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeAlias;
        if (_cursor.isNull(_cursorIndexOfTypeAlias)) {
          _tmpTypeAlias = null;
        } else {
          _tmpTypeAlias = _cursor.getString(_cursorIndexOfTypeAlias);
        }
        final int _tmpPallet;
        _tmpPallet = _cursor.getInt(_cursorIndexOfPallet);
        final int _tmpBox;
        _tmpBox = _cursor.getInt(_cursorIndexOfBox);
        final String _tmpItemGID;
        if (_cursor.isNull(_cursorIndexOfItemGID)) {
          _tmpItemGID = null;
        } else {
          _tmpItemGID = _cursor.getString(_cursorIndexOfItemGID);
        }
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final boolean _tmpSpecialOffer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialOffer);
        _tmpSpecialOffer = _tmp_2 != 0;
        final String _tmpBrandUrl;
        if (_cursor.isNull(_cursorIndexOfBrandUrl)) {
          _tmpBrandUrl = null;
        } else {
          _tmpBrandUrl = _cursor.getString(_cursorIndexOfBrandUrl);
        }
        final int _tmpAvail1;
        _tmpAvail1 = _cursor.getInt(_cursorIndexOfAvail1);
        final int _tmpAvail2;
        _tmpAvail2 = _cursor.getInt(_cursorIndexOfAvail2);
        final float _tmpMultiplePortion;
        _tmpMultiplePortion = _cursor.getFloat(_cursorIndexOfMultiplePortion);
        final float _tmpMinPortion;
        _tmpMinPortion = _cursor.getFloat(_cursorIndexOfMinPortion);
        final String _tmpNeto;
        if (_cursor.isNull(_cursorIndexOfNeto)) {
          _tmpNeto = null;
        } else {
          _tmpNeto = _cursor.getString(_cursorIndexOfNeto);
        }
        final String _tmpSpecialOfferPercentage;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferPercentage)) {
          _tmpSpecialOfferPercentage = null;
        } else {
          _tmpSpecialOfferPercentage = _cursor.getString(_cursorIndexOfSpecialOfferPercentage);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final String _tmpPricePerType;
        if (_cursor.isNull(_cursorIndexOfPricePerType)) {
          _tmpPricePerType = null;
        } else {
          _tmpPricePerType = _cursor.getString(_cursorIndexOfPricePerType);
        }
        final boolean _tmpFull;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFull);
        _tmpFull = _tmp_3 != 0;
        final boolean _tmpHasSortiments;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasSortiments);
        _tmpHasSortiments = _tmp_4 != 0;
        final String _tmpMainSortiment;
        if (_cursor.isNull(_cursorIndexOfMainSortiment)) {
          _tmpMainSortiment = null;
        } else {
          _tmpMainSortiment = _cursor.getString(_cursorIndexOfMainSortiment);
        }
        final String _tmpSubSortiment;
        if (_cursor.isNull(_cursorIndexOfSubSortiment)) {
          _tmpSubSortiment = null;
        } else {
          _tmpSubSortiment = _cursor.getString(_cursorIndexOfSubSortiment);
        }
        final List<Sortiment> _tmpSortiments;
        _tmpSortiments = Converters.fromStringSortiment(_cursor.getString(_cursorIndexOfSortiments));
        final String _tmpCartGroup;
        if (_cursor.isNull(_cursorIndexOfCartGroup)) {
          _tmpCartGroup = null;
        } else {
          _tmpCartGroup = _cursor.getString(_cursorIndexOfCartGroup);
        }
        final boolean _tmpDecimalPortion;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDecimalPortion);
        _tmpDecimalPortion = _tmp_5 != 0;
        final String _tmpStatsMainCategory;
        if (_cursor.isNull(_cursorIndexOfStatsMainCategory)) {
          _tmpStatsMainCategory = null;
        } else {
          _tmpStatsMainCategory = _cursor.getString(_cursorIndexOfStatsMainCategory);
        }
        final String _tmpStatsSubCategory;
        if (_cursor.isNull(_cursorIndexOfStatsSubCategory)) {
          _tmpStatsSubCategory = null;
        } else {
          _tmpStatsSubCategory = _cursor.getString(_cursorIndexOfStatsSubCategory);
        }
        final String _tmpMcategory;
        if (_cursor.isNull(_cursorIndexOfMcategory)) {
          _tmpMcategory = null;
        } else {
          _tmpMcategory = _cursor.getString(_cursorIndexOfMcategory);
        }
        final JsonArray _tmpPrices;
        _tmpPrices = Converters.fromStringJsonArray(_cursor.getString(_cursorIndexOfPrices));
        final String _tmpCurrentPrice;
        if (_cursor.isNull(_cursorIndexOfCurrentPrice)) {
          _tmpCurrentPrice = null;
        } else {
          _tmpCurrentPrice = _cursor.getString(_cursorIndexOfCurrentPrice);
        }
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        final String _tmpPack;
        if (_cursor.isNull(_cursorIndexOfPack)) {
          _tmpPack = null;
        } else {
          _tmpPack = _cursor.getString(_cursorIndexOfPack);
        }
        final float _tmpDiscountPrice1;
        _tmpDiscountPrice1 = _cursor.getFloat(_cursorIndexOfDiscountPrice1);
        final float _tmpDiscountPrice2;
        _tmpDiscountPrice2 = _cursor.getFloat(_cursorIndexOfDiscountPrice2);
        final boolean _tmpBestSeller;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBestSeller);
        _tmpBestSeller = _tmp_6 != 0;
        // Same constructor call and argument order as in getProduct, followed by the same setter
        // for mdescription.
        _result = new ProductOrder(_tmpCode,_tmpDescription,_tmpPortion,_tmpLowstock,_tmpUrl,_tmpPrice,_tmpConsumption,_tmpWetGrip,_tmpNoise,_tmpBrandCode,_tmpDimension,_tmpType,_tmpTypeAlias,_tmpPallet,_tmpBox,_tmpPrice_clean,_tmpFpa,_tmpItemGID,_tmpIsNew,_tmpBrandUrl,_tmpAvail1,_tmpMultiplePortion,_tmpMinPortion,_tmpNeto,_tmpSpecialOfferPercentage,_tmpSpecialOffer,_tmpComments,_tmpPricePerType,_tmpFull,_tmpCode2,_tmpHasSortiments,_tmpMainSortiment,_tmpSubSortiment,_tmpSortiments,_tmpCartGroup,_tmpDecimalPortion,_tmpStatsMainCategory,_tmpStatsSubCategory,_tmpMcategory,_tmpPrices,_tmpCurrentPrice,_tmpDiscount,_tmpPack,_tmpDiscountPrice1,_tmpDiscountPrice2,_tmpBestSeller,_tmpAvail2);
        _result.setMdescription(_cursor.getString(_cursorIndexOfMdescription));
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool on every path, after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns the portion_order of one code, read as an int, or 0 when the code is not in the table.
   * A stored portion of 0 and a missing product therefore give the same answer.
   */
  @Override
  public int getProductPortion(final String codePro) {
    // Selects a single column, so its value sits at cursor index 0.
    final String _sql = "SELECT portion_order FROM products_order where code_order = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null codePro binds NULL, which matches no row and leads to the 0 result.
    if (codePro == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, codePro);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false when no row matches, which takes the 0 branch.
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

  /**
   * Counts all rows with no filter, so unlike getProduct it also counts products with portion 0
   * and full unset.
   */
  @Override
  public int getRowCount() {
    final String _sql = "SELECT COUNT(*) FROM products_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even for an empty table, so an empty table reads 0 here.
      // The else branch is only a fallback.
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

  /**
   * Returns the full flag for one code, or false when no row matches. A false result alone
   * therefore does not show whether the product exists.
   */
  @Override
  public boolean getProductFullByCode(final String code) {
    // full is in backticks here as in getProduct, so it is read as a column name and not as the
    // FULL keyword.
    final String _sql = "SELECT `full` FROM products_order where code_order = ?";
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
      // The stored 1 or 0 becomes a boolean, with any nonzero value read as true.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Cursor and query are released on every path, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
