/*
 * Stores and reads Order objects in the SQLite table `orders` through Room, as the implementation
 * of OrderDao. The constructor builds several objects, all tied to one RoomDatabase: an insert
 * adapter, a delete adapter, an update adapter and three plain DELETE statements. Every write runs
 * inside a database transaction. Every read acquires a pooled query, walks a cursor and copies all
 * 26 columns of each row into a new Order. Rows are chosen mostly by the 0/1 flag columns saved,
 * favorite, rma, pending and offline, sometimes narrowed by customer or by a LIKE search, while
 * products and address pass through Converters as strings.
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

import gr.brivetia.core.objects.Converters;
import gr.brivetia.core.objects.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the database handle and six statement holders, all assigned in the constructor and
 * never reassigned. Every method reaches the table through these, and keeps its cursor and query
 * objects local to the call.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * The database that every adapter, statement and query in this class runs against. A transaction
   * begun on it inside one method wraps only the statements that same method executes before
   * ending it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Order rows with INSERT OR REPLACE. Only insert uses it, and insert may pass many
   * orders in one call.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Removes a row by its id alone; the other fields of the Order it receives play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  /**
   * Rewrites all 26 columns of the row whose id equals the Order's id; update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * Reusable DELETE that removes rows with saved = 0 and a given order_id. It is acquired and
   * released around each deleteOnline call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnline;

  /**
   * Reusable DELETE without a WHERE clause, which empties the table; cleanTable uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  /**
   * Reusable DELETE keyed on the numeric row id; deleteById uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the statement holders and stores the database. None of the SQL below is executed
   * here, so constructing the DAO does no reads or writes.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one Order onto the 26 placeholders of the INSERT. The adapter calls bind for each order
    // before executing the statement, and the index passed to each bind call must match that
    // column's position in the list returned by createQuery.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair up by position: slot 1 is id, 2 is products, and so on up
        // to 26, which is vat. nullif(?, 0) sends NULL instead of an id of 0, which leaves the
        // choice of key to the database, while any other id is written as given. With OR REPLACE,
        // an incoming row that collides with an existing row on a unique key, such as the same id,
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `orders` (`id`,`products`,`order_id`,`date`,`time`,`comments`,`time_inserted`,`offline`,`saved`,`favorite`,`rma`,`pending`,`address`,`receipt`,`product_name`,`created_date`,`delivery_date`,`qty`,`orderStatus`,`customer`,`erp_id`,`total`,`shipping_method`,`payment_method`,`clean_sum`,`vat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // The raw id is bound even when it is 0; the nullif in the SQL, not this code, treats 0 as
        // "no id". Example: an Order with id 0 reaches the table with a NULL id, while an Order
        // with id 7 replaces any row that already holds id 7.
        stmt.bindLong(1, value.getId());
        // Converters turns the product list into one string before binding. The read methods
        // reverse this with Converters.fromStringProduct, so the two conversions must stay in step
        // or products will not survive a write and read.
        final String _tmp = Converters.fromArrayListProduct(value.getProducts());
        // A null converter result is bound as SQL NULL, because bindString does not accept null.
        // The same null test guards every text column that follows.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // order_id is a text column, separate from the numeric id. A null value is stored as NULL,
        // and such a row can then never match deleteOnline's order_id equality test.
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        // date and time are stored in slots 4 and 5 as plain strings without parsing. No query in
        // this class sorts or compares them as dates.
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getComments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComments());
        }
        // time_inserted is also kept as text, exactly as the Order holds it.
        if (value.getTime_inserted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime_inserted());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The queries filter on
        // exact values such as saved = 1, so only 0 or 1 may ever be written into these columns;
        // the reads treat any non-zero value as true.
        final int _tmp_1 = value.isOffline() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isSaved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.isRma() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = value.isPending() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // The address is stored as a single converted string, which Converters.fromStringAddress
        // reverses on read. A null result becomes SQL NULL.
        final String _tmp_6 = Converters.fromAddress(value.getAddress());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // receipt, product_name, created_date and delivery_date fill slots 14 to 17, and each is
        // either text or NULL.
        if (value.getReceipt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReceipt());
        }
        if (value.getProduct_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProduct_name());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreated_date());
        }
        if (value.getDelivery_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDelivery_date());
        }
        // Quantity is bound as a long but read back with getInt, so stored quantities are expected
        // to fit in an int.
        stmt.bindLong(18, value.getQty());
        // orderStatus is stored as free text, and no method in this class filters on it.
        if (value.getOrderStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrderStatus());
        }
        // Slot 20 holds customer. getOrder, getOrderWithCustomer, getFavoritesOrder(String) and
        // getRmaOrder compare this value by equality, and searchPendingOrder matches it with LIKE.
        if (value.getCustomer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomer());
        }
        // Slot 21 holds erp_id, one of the text columns that searchOnlineOrder and
        // searchPendingOrder search with LIKE.
        if (value.getErp_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getErp_id());
        }
        // Total is bound as a double, but the read methods fetch it with getFloat, so a stored
        // total is narrowed to float precision on the way back. For example, 19.99 may return as
        // the nearest float rather than the exact decimal.
        stmt.bindDouble(22, value.getTotal());
        if (value.getShipping_method() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShipping_method());
        }
        // payment_method, clean_sum and vat are text columns. clean_sum and vat keep whatever
        // strings the Order carries, with no numeric conversion here.
        if (value.getPayment_method() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPayment_method());
        }
        if (value.getClean_sum() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getClean_sum());
        }
        // vat fills slot 26, the last placeholder. Adding a column means extending, together, the
        // SQL list here, this bind sequence, the update adapter and every read loop below.
        if (value.getVat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVat());
        }
      }
    };
    // A delete needs only the key, so this adapter binds just the id and ignores every other field
    // of the Order.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Matches at most the one row with that id. An Order whose id is not in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Only the id is bound, at the single placeholder, so two distinct Order objects that
        // share an id delete the same row.
        stmt.bindLong(1, value.getId());
      }
    };
    // An update needs both the new values and the key, so this adapter binds 27 values: the 26
    // columns in insert order, then the id once more for the WHERE clause.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure, such as clashing with another row's unique key,
        // stops the statement and throws. update then never marks its transaction successful, so
        // the transaction rolls back. The SET list begins with id = ?, which writes back the same
        // id that the WHERE clause matches.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`products` = ?,`order_id` = ?,`date` = ?,`time` = ?,`comments` = ?,`time_inserted` = ?,`offline` = ?,`saved` = ?,`favorite` = ?,`rma` = ?,`pending` = ?,`address` = ?,`receipt` = ?,`product_name` = ?,`created_date` = ?,`delivery_date` = ?,`qty` = ?,`orderStatus` = ?,`customer` = ?,`erp_id` = ?,`total` = ?,`shipping_method` = ?,`payment_method` = ?,`clean_sum` = ?,`vat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Slot 1 sets id from getId, and slot 27 matches on getId as well, so an update never
        // moves a row to a different key.
        stmt.bindLong(1, value.getId());
        // Products go through the same converter as on insert, so an update replaces the whole
        // stored list rather than merging with it.
        final String _tmp = Converters.fromArrayListProduct(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Every text column is overwritten. A null field in the given Order therefore clears the
        // stored value to NULL instead of keeping the old one.
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getComments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComments());
        }
        if (value.getTime_inserted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime_inserted());
        }
        // Flags are written as 1 or 0, exactly as in the insert adapter, so filters such as
        // favorite = 1 still hold after an update.
        final int _tmp_1 = value.isOffline() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isSaved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.isRma() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = value.isPending() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // The address passes through the same converter as on insert; a null result stores NULL
        // over the previous address.
        final String _tmp_6 = Converters.fromAddress(value.getAddress());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReceipt());
        }
        if (value.getProduct_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProduct_name());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreated_date());
        }
        if (value.getDelivery_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDelivery_date());
        }
        // Quantity again goes into slot 18 as a long, so inserts and updates store it the same
        // way.
        stmt.bindLong(18, value.getQty());
        if (value.getOrderStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrderStatus());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomer());
        }
        if (value.getErp_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getErp_id());
        }
        // Total is bound as a double here too, so an insert and an update store the same value for
        // the same Order.
        stmt.bindDouble(22, value.getTotal());
        if (value.getShipping_method() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShipping_method());
        }
        if (value.getPayment_method() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPayment_method());
        }
        if (value.getClean_sum() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getClean_sum());
        }
        if (value.getVat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVat());
        }
        // Slot 27 feeds the WHERE clause. If no row carries this id, the update changes nothing,
        // and the Order is not inserted in its place.
        stmt.bindLong(27, value.getId());
      }
    };
    // Removes a row only when its saved flag is 0 and its order_id matches, so saved copies of the
    // same order survive.
    this.__preparedStmtOfDeleteOnline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // order_id=? is plain equality, so under SQLite's default comparison matching is exact and
        // case-sensitive. A NULL argument matches no row, because a comparison with NULL is never
        // true.
        final String _query = "DELETE FROM orders where saved = 0 and order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its saved, favorite, rma,
        // pending or offline flags.
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the one row whose id equals the argument; no other column is checked.
        final String _query = "DELETE FROM orders where id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given order in one transaction, so either all rows are written or, if any insert
   * throws, none are. A call with no arguments writes nothing but still opens and commits an empty
   * transaction.
   */
  @Override
  public void insert(final Order... order) {
    // Rejects the call if a suspending transaction is active on this database. The check runs
    // before beginTransaction, so a rejected call leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the INSERT once for each element, in array order. Because of OR REPLACE, a later
      // order with the same id as an earlier one in the same call replaces it. Example: inserting
      // two orders that both have id 5 leaves only the second.
      __insertionAdapterOfOrder.insert(order);
      // Marks the work for commit only after every insert has returned. An exception skips this
      // line, so endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike: it commits or rolls back and ends the transaction, so
      // none stays open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Deletes one order by its id inside a transaction. The affected-row count is not returned, so
   * the caller cannot tell whether a matching row existed.
   */
  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE once.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates any number of orders, each matched by its own id, inside one transaction. Orders whose
   * id is absent from the table are skipped without error.
   */
  @Override
  public void update(final Order... order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple executes the UPDATE once per order, in array order. If one update raises a
      // constraint failure, the transaction is never marked successful, so the earlier updates
      // from the same call are rolled back as well.
      __updateAdapterOfOrder.handleMultiple(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the unsaved rows for one order_id inside a transaction. The rest of the table,
   * including saved rows with that same order_id, is untouched.
   */
  @Override
  public void deleteOnline(final String order_id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the reusable compiled DELETE. Arguments are bound before the transaction starts, and
    // the statement is handed back only in the finally block, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnline.acquire();
    int _argIndex = 1;
    // A null order_id is bound as SQL NULL, which matches no row, so the call then deletes
    // nothing.
    if (order_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_id);
    }
    // The transaction begins only after binding, so an error while binding never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      // Executes the DELETE; the number of rows removed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement returns to its holder only once
      // the database work is finished, even when the delete threw.
      __preparedStmtOfDeleteOnline.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction. Afterwards every list method returns an empty list and
   * getOfflineOrderCount returns 0.
   */
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      // One execution removes every row; nothing is kept for saved, favorite or rma orders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  /**
   * Deletes, inside a transaction, the row whose id equals param. If no row has that id, nothing
   * changes.
   */
  @Override
  public void deleteById(final int param) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int is widened to long for binding, so this method cannot target an id beyond the int
    // range.
    _stmt.bindLong(_argIndex, param);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Lists rows where saved, favorite and rma are all 0, so a row flagged as any of the three never
   * appears here. The pending and offline flags are not checked.
   */
  @Override
  public List<Order> getOnlineOrder() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them, not sorted by
    // date or id.
    final String _sql = "SELECT * FROM orders where saved = 0 AND favorite = 0 AND rma = 0";
    // The count of 0 means this query binds no arguments. The pooled query must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query. false means the cursor is used as returned rather than copied, and null
    // means no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // immediately if the result lacks a column, instead of reading wrong positions on every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      // The list is sized from the cursor's row count, so adding items never grows it. An empty
      // result gives an empty list, never null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited exactly once, and with no
      // rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final Order _item;
        // Each row gets a new Order, filled only through setters, so no Order is shared between
        // rows or between calls.
        _item = new Order();
        final int _tmpId;
        // The id is read as an int to match setId; it holds whatever key the row was stored with.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        // Converters turns the stored string back into a product list. What comes back for a NULL
        // column is decided by that converter.
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        // Any non-zero stored value reads as true and 0 reads as false. Example: a row written
        // with offline = 1 produces setOffline(true).
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        // Converters.fromStringAddress decodes the address string, reversing the fromAddress call
        // used on write.
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        // A total stored as a double is read with getFloat and passed to setTotal as a float.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        // Rows are appended in cursor order, so the list keeps the query's result order.
        _result.add(_item);
      }
      // The returned list holds only values copied out of the cursor, so it stays valid after the
      // cursor closes.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row with pending = 1, whatever its saved, favorite, rma or offline flags.
   * searchPendingOrder narrows the same set by text.
   */
  @Override
  public List<Order> getPendingOrders() {
    // Filters on the exact value 1; since flags are written only as 0 or 1, this is the same as
    // pending being true.
    final String _sql = "SELECT * FROM orders where pending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each read method repeats its own column lookup, so renaming a column means editing every
      // method, not just one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        // pending is still read for each row, although the filter makes it 1 on every returned
        // order.
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      // Returns an empty list when no row is pending.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists unsaved rows (saved = 0) for one customer value. Unlike getOnlineOrder, it does not
   * check favorite or rma.
   */
  @Override
  public List<Order> getOrderWithCustomer(final String id) {
    // customer=? is exact equality, so under SQLite's default comparison a value with different
    // letter case or extra spaces does not match.
    final String _sql = "SELECT * FROM orders where saved = 0 and customer=?";
    // The count of 1 reserves one argument, which is bound just below at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. customer = NULL is never true, so the result is then empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        // Every returned row has a customer equal to the argument, because the filter demands
        // exact equality.
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all rows with saved = 1 for every customer. It runs the same SQL as getSavesOrder and
   * returns the same rows.
   */
  @Override
  public List<Order> getOrdersUser() {
    // There is no customer filter here, unlike getOrder, which adds customer=? to the same saved
    // test.
    final String _sql = "SELECT * FROM orders where saved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        // Every returned order reads saved as true, because the WHERE clause requires 1.
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists saved rows (saved = 1) whose customer equals code. Unsaved rows for the same customer
   * come from getOrderWithCustomer instead.
   */
  @Override
  public List<Order> getOrder(final String code) {
    // The parentheses do not change the logic: a row must meet both conditions to be returned.
    final String _sql = "SELECT * FROM orders where saved = 1 and (customer=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, which no customer value equals, so the list comes back empty.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      // The list may hold orders that are also favorite or rma, since only saved and customer are
      // tested.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows with favorite = 1 for one customer. A favorite that is also saved or rma still
   * appears here.
   */
  @Override
  public List<Order> getFavoritesOrder(final String code) {
    // A row needs both favorite equal to 1 and an exact customer match.
    final String _sql = "SELECT * FROM orders where favorite = 1 and (customer=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code makes the customer test fail for every row, giving an empty list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This overload takes no argument and returns favorites for all customers. It runs the same SQL
   * as getFavoritesOrderUser.
   */
  @Override
  public List<Order> getFavoritesOrder() {
    // No customer condition, so the result is a superset of what getFavoritesOrder(String) returns
    // for any single customer.
    final String _sql = "SELECT * FROM orders where favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        // Every returned order reads favorite as true, because the filter requires 1.
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all saved rows for every customer. It runs the same SQL as getOrdersUser, and at the
   * same moment its size equals getOfflineOrderCount's result.
   */
  @Override
  public List<Order> getSavesOrder() {
    // Only saved = 1 is tested; favorite, rma, pending and offline may hold any value.
    final String _sql = "SELECT * FROM orders where saved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        // saved comes back true on every row here, so callers need not check it again.
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as the no-argument getFavoritesOrder and returns the same rows; no customer
   * filter is applied.
   */
  @Override
  public List<Order> getFavoritesOrderUser() {
    // Only the favorite flag decides membership.
    final String _sql = "SELECT * FROM orders where favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows with rma = 1 for one customer, whatever their saved or favorite flags.
   */
  @Override
  public List<Order> getRmaOrder(final String code) {
    // A row needs both rma equal to 1 and an exact customer match.
    final String _sql = "SELECT * FROM orders where rma = 1 and (customer=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, which matches no customer, so the list comes back empty.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        // rma reads as true on every returned order, because the filter requires 1.
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rma rows for every customer; getRmaOrder is the same query narrowed to one customer.
   */
  @Override
  public List<Order> getRmaOrderUser() {
    // Only the rma flag is tested.
    final String _sql = "SELECT * FROM orders where rma = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among saved rows, finds those whose numeric id contains query as a substring.
   */
  @Override
  public List<Order> searchInSavedOrder(final String query) {
    // SQLite compares the number by its decimal text for LIKE, so "12" matches ids 12, 112 and
    // 1203 but not 21. The pattern wraps the argument in % on both sides, so an empty query
    // matches every saved row. A % or _ typed into query acts as a wildcard, because nothing
    // escapes it.
    final String _sql = "SELECT * FROM orders where saved = 1 and id Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query makes '%' || NULL || '%' evaluate to NULL, and LIKE NULL is never true, so the
    // list comes back empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      // Results keep scan order; they are not ranked by how closely the id matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among rma rows, finds those whose id contains query as a substring, using the same text
   * matching on the id as searchInSavedOrder.
   */
  @Override
  public List<Order> searchInRmaOrder(final String query) {
    // Example: query "7" matches ids 7, 17 and 70; an empty query matches every rma row.
    final String _sql = "SELECT * FROM orders where rma = 1 and id Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query turns the whole pattern into NULL, so no row matches.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among favorite rows, finds those whose id contains query, using the same substring rules as
   * the other id searches.
   */
  @Override
  public List<Order> searchInFavoritesOrder(final String query) {
    // The id is matched as decimal text, and % or _ in query act as wildcards.
    final String _sql = "SELECT * FROM orders where favorite = 1 and id Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query yields NULL for the pattern and an empty result.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among rows with saved = 0 and favorite = 0, finds those whose order_id or erp_id contains
   * query. Unlike getOnlineOrder, this method does not check rma, so unsaved rma rows can appear.
   */
  @Override
  public List<Order> searchOnlineOrder(final String query) {
    // The same text fills both placeholders, and a row qualifies if either column contains it.
    // SQLite's LIKE ignores ASCII letter case by default, so "ab" matches "AB12". A row with a
    // NULL order_id can still match through erp_id.
    final String _sql = "SELECT * FROM orders where saved = 0 and favorite = 0 and (order_id Like '%' || ? || '%' or erp_id Like '%' || ? || '%')";
    // The count of 2 reserves two positions, and both receive the same query value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Slot 2 holds the erp_id pattern. When query is null, both slots get NULL, so both LIKE tests
    // fail and nothing is returned.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      // Each matching row appears once, even when both order_id and erp_id contain the text.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among rows with pending = 1, finds those whose order_id, erp_id or customer contains query. No
   * other flag is checked.
   */
  @Override
  public List<Order> searchPendingOrder(final String query) {
    // The three LIKE tests are joined by OR inside parentheses, so the pending condition applies
    // to all of them. Example: query "44" returns a pending row with customer "C440" even when its
    // order_id and erp_id lack the digits.
    final String _sql = "SELECT * FROM orders where pending = 1 and (order_id Like '%' || ? || '%' OR erp_id Like '%' || ? || '%' OR customer Like '%' || ? || '%')";
    // Three placeholders, each bound from the same query value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The second slot is the erp_id pattern, bound the same way as the first.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The third slot is the customer pattern. A null query sets all three to NULL and empties the
    // result.
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row with offline = 1, whatever its saved, favorite, rma or pending flags.
   */
  @Override
  public List<Order> getOfflineOrder() {
    // Only the offline column is tested.
    final String _sql = "SELECT * FROM orders where offline = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfTimeInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_inserted");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfRma = CursorUtil.getColumnIndexOrThrow(_cursor, "rma");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfErpId = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfCleanSum = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_sum");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _item.setProducts(Converters.fromStringProduct(_tmp));
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpTime_inserted;
        _tmpTime_inserted = _cursor.getString(_cursorIndexOfTimeInserted);
        _item.setTime_inserted(_tmpTime_inserted);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        // offline reads as true on every returned order, because the filter requires 1.
        _item.setOffline(_tmpOffline);
        final boolean _tmpSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_2 != 0;
        _item.setSaved(_tmpSaved);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpRma;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRma);
        _tmpRma = _tmp_4 != 0;
        _item.setRma(_tmpRma);
        final boolean _tmpPending;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_5 != 0;
        _item.setPending(_tmpPending);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(Converters.fromStringAddress(_tmp_6));
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelivery_date(_tmpDelivery_date);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpErp_id;
        _tmpErp_id = _cursor.getString(_cursorIndexOfErpId);
        _item.setErp_id(_tmpErp_id);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpShipping_method;
        _tmpShipping_method = _cursor.getString(_cursorIndexOfShippingMethod);
        _item.setShipping_method(_tmpShipping_method);
        final String _tmpPayment_method;
        _tmpPayment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        _item.setPayment_method(_tmpPayment_method);
        final String _tmpClean_sum;
        _tmpClean_sum = _cursor.getString(_cursorIndexOfCleanSum);
        _item.setClean_sum(_tmpClean_sum);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a row count computed by SQLite, without building any Order objects.
   */
  @Override
  public int getOfflineOrderCount() {
    // Counts rows with saved = 1; the offline flag plays no part, so the number equals the length
    // of getSavesOrder's result at the same moment.
    final String _sql = "SELECT COUNT(*) FROM orders where saved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a single row, and column 0 holds the count. Example: three saved rows give
      // 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A cursor without a row falls back to 0.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not reading the count
      // succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
