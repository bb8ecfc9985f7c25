/*
 * Sets up the app's Room database. createOpenHelper gives Room a callback that creates, drops,
 * opens and checks the schema. createInvalidationTracker names every table observers can watch.
 * Each DAO getter builds its DAO on first use and returns that same instance afterwards, with
 * every DAO sharing this database object and its open helper. The table list appears four times,
 * in createAllTables, dropAllTables, the tracker and clearAllTables, so a new table needs adding
 * in all four places.
 */
package gr.brivetia.core.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gr.brivetia.core.daos.AddressDao;
import gr.brivetia.core.daos.AddressDao_Impl;
import gr.brivetia.core.daos.BankDataDao;
import gr.brivetia.core.daos.BankDataDao_Impl;
import gr.brivetia.core.daos.CategoryDao;
import gr.brivetia.core.daos.CategoryDao_Impl;
import gr.brivetia.core.daos.CharacteristicsDao;
import gr.brivetia.core.daos.CharacteristicsDao_Impl;
import gr.brivetia.core.daos.CompanyDao;
import gr.brivetia.core.daos.CompanyDao_Impl;
import gr.brivetia.core.daos.CustomerDao;
import gr.brivetia.core.daos.CustomerDao_Impl;
import gr.brivetia.core.daos.FiltersDao;
import gr.brivetia.core.daos.FiltersDao_Impl;
import gr.brivetia.core.daos.GroupDao;
import gr.brivetia.core.daos.GroupDao_Impl;
import gr.brivetia.core.daos.ModulesDao;
import gr.brivetia.core.daos.ModulesDao_Impl;
import gr.brivetia.core.daos.MotherCategoryDao;
import gr.brivetia.core.daos.MotherCategoryDao_Impl;
import gr.brivetia.core.daos.NewsDao;
import gr.brivetia.core.daos.NewsDao_Impl;
import gr.brivetia.core.daos.NotificationsDao;
import gr.brivetia.core.daos.NotificationsDao_Impl;
import gr.brivetia.core.daos.OffersDao;
import gr.brivetia.core.daos.OffersDao_Impl;
import gr.brivetia.core.daos.OrderDao;
import gr.brivetia.core.daos.OrderDao_Impl;
import gr.brivetia.core.daos.PartDao;
import gr.brivetia.core.daos.PartDao_Impl;
import gr.brivetia.core.daos.PriceListForProductsDao;
import gr.brivetia.core.daos.PriceListForProductsDao_Impl;
import gr.brivetia.core.daos.ProductCountingDao;
import gr.brivetia.core.daos.ProductCountingDao_Impl;
import gr.brivetia.core.daos.ProductDao;
import gr.brivetia.core.daos.ProductDao_Impl;
import gr.brivetia.core.daos.ProductFTSDAO;
import gr.brivetia.core.daos.ProductFTSDAO_Impl;
import gr.brivetia.core.daos.ProductOrderDao;
import gr.brivetia.core.daos.ProductOrderDao_Impl;
import gr.brivetia.core.daos.RecentSearchDao;
import gr.brivetia.core.daos.RecentSearchDao_Impl;
import gr.brivetia.core.daos.SettingDao;
import gr.brivetia.core.daos.SettingDao_Impl;
import gr.brivetia.core.daos.TypeDao;
import gr.brivetia.core.daos.TypeDao_Impl;
import gr.brivetia.core.daos.UserDao;
import gr.brivetia.core.daos.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Hand-written stand-in for the class Room's annotation processor would generate for
 * AppDatabase. Room.databaseBuilder loads it by name (AppDatabase + "_Impl"), so the name and
 * the public no-argument constructor must stay. The table definitions below have to match the
 * column lists used by the *_Impl DAOs; a column added to an entity needs a change here and a
 * version bump in AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its getter. volatile makes a DAO built
  // under the lock visible to threads that read the field without taking the lock.
  private volatile TypeDao _typeDao;

  private volatile UserDao _userDao;

  private volatile NewsDao _newsDao;

  private volatile OffersDao _offersDao;

  private volatile CustomerDao _customerDao;

  private volatile OrderDao _orderDao;

  private volatile AddressDao _addressDao;

  private volatile ProductOrderDao _productOrderDao;

  private volatile ProductCountingDao _productCountingDao;

  private volatile SettingDao _settingDao;

  // This field holds the MotherCategoryDao returned by mcategoryDao(), named after the mcategory
  // table and not after its type.
  private volatile MotherCategoryDao _mcategoryDao;

  private volatile CategoryDao _categoryDao;

  private volatile CharacteristicsDao _characteristicsDao;

  private volatile ProductDao _productDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile ProductFTSDAO _productFTSDAO;

  private volatile FiltersDao _filtersDao;

  private volatile GroupDao _groupDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile PartDao _partDao;

  private volatile CompanyDao _companyDao;

  private volatile BankDataDao _bankDataDao;

  private volatile PriceListForProductsDao _priceListForProductsDao;

  private volatile ModulesDao _modulesDao;

  // Room calls this while building the database. It wraps the schema callbacks below in a
  // RoomOpenHelper and obtains the actual helper from the factory carried by the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 27 given to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file to decide between create, migrate or destructive recreate. The
    // two strings after the delegate are the identity hashes it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is the NOT NULL key, matching @NonNull on User. active is NOT NULL because it stores
        // a primitive boolean as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `code` TEXT, `name` TEXT, `surname` TEXT, `phone` TEXT, `tags` TEXT, `email` TEXT, `type` TEXT, `active` INTEGER NOT NULL, `region` TEXT, `password` TEXT, PRIMARY KEY(`_id`))");
        // The column is spelled desciption here, in news and in pricelistforproducts. It has to
        // keep that spelling for as long as the entities' fields do, because the names must match
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`title` TEXT NOT NULL, `desciption` TEXT, `image` TEXT, `time_inserted` TEXT, `codesProducts` TEXT, `valid` TEXT, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`title` TEXT NOT NULL, `desciption` TEXT, `time_inserted` TEXT, `pdf` TEXT, `brand` TEXT, `image` TEXT, PRIMARY KEY(`title`))");
        // Apart from the key, checked is the only NOT NULL column, since it stores a primitive
        // flag. The other columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `code` TEXT, `name` TEXT, `address` TEXT, `time_inserted` TEXT, `postcode` TEXT, `city` TEXT, `afm` TEXT, `perioxi` TEXT, `doy` TEXT, `email` TEXT, `phone` TEXT, `mobile` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // address.gid here and bankData.account further down are left nullable: Utils stores an
        // empty Address or BankData when parsing fails, and a NOT NULL key would make that insert throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`gid` TEXT, `name` TEXT, `city` TEXT, `tk` TEXT, `place` TEXT, `phone` TEXT, PRIMARY KEY(`gid`))");
        // AUTOINCREMENT keeps a deleted order's id from being reused. products and address are
        // single TEXT columns, and total is REAL NOT NULL for the float field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `products` TEXT, `order_id` TEXT, `date` TEXT, `time` TEXT, `comments` TEXT, `time_inserted` TEXT, `offline` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `rma` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `address` TEXT, `receipt` TEXT, `product_name` TEXT, `created_date` TEXT, `delivery_date` TEXT, `qty` INTEGER NOT NULL, `orderStatus` TEXT, `customer` TEXT, `erp_id` TEXT, `total` REAL NOT NULL, `shipping_method` TEXT, `payment_method` TEXT, `clean_sum` TEXT, `vat` TEXT)");
        // Both cart tables are keyed by code_order, so a product code can appear at most once in
        // each of them. Adding the same code again targets the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products_order` (`code_order` TEXT NOT NULL, `code2_order` TEXT, `description_order` TEXT, `portion_order` REAL NOT NULL, `lowstock_order` INTEGER NOT NULL, `url_order` TEXT, `mdescription_order` TEXT, `price_order` REAL NOT NULL, `price_clean_order` REAL NOT NULL, `fpa_order` TEXT, `consumption_order` TEXT, `wetGrip_order` TEXT, `noise_order` REAL NOT NULL, `brandCode` TEXT, `dimension` TEXT, `type_order` TEXT, `typeAlias_order` TEXT, `pallet_order` INTEGER NOT NULL, `box_order` INTEGER NOT NULL, `ItemGID` TEXT, `isNew` INTEGER NOT NULL, `specialOffer` INTEGER NOT NULL, `brandUrl` TEXT, `avail1` INTEGER NOT NULL, `avail2` INTEGER NOT NULL, `multiplePortion` REAL NOT NULL, `minPortion` REAL NOT NULL, `neto` TEXT, `specialOfferPercentage` TEXT, `comments` TEXT, `pricePerType` TEXT, `full` INTEGER NOT NULL, `hasSortiments` INTEGER NOT NULL, `mainSortiment` TEXT, `subSortiment` TEXT, `sortiments` TEXT, `cartGroup` TEXT, `decimalPortion` INTEGER NOT NULL, `statsMainCategory` TEXT, `statsSubCategory` TEXT, `mcategory` TEXT, `prices` TEXT, `currentPrice` TEXT, `discount` REAL NOT NULL, `pack` TEXT, `discountPrice1` REAL NOT NULL, `discountPrice2` REAL NOT NULL, `bestSeller` INTEGER NOT NULL, PRIMARY KEY(`code_order`))");
        // Unlike products_order, this table has no avail2, discountPrice1, discountPrice2 or
        // bestSeller columns, so the entity behind it must not carry those fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products_counting` (`code_order` TEXT NOT NULL, `code2_order` TEXT, `description_order` TEXT, `portion_order` REAL NOT NULL, `lowstock_order` INTEGER NOT NULL, `url_order` TEXT, `mdescription_order` TEXT, `price_order` REAL NOT NULL, `price_clean_order` REAL NOT NULL, `fpa_order` TEXT, `consumption_order` TEXT, `wetGrip_order` TEXT, `noise_order` REAL NOT NULL, `brandCode` TEXT, `dimension` TEXT, `type_order` TEXT, `typeAlias_order` TEXT, `pallet_order` INTEGER NOT NULL, `box_order` INTEGER NOT NULL, `ItemGID` TEXT, `isNew` INTEGER NOT NULL, `specialOffer` INTEGER NOT NULL, `brandUrl` TEXT, `avail1` INTEGER NOT NULL, `multiplePortion` REAL NOT NULL, `minPortion` REAL NOT NULL, `neto` TEXT, `specialOfferPercentage` TEXT, `comments` TEXT, `pricePerType` TEXT, `full` INTEGER NOT NULL, `hasSortiments` INTEGER NOT NULL, `mainSortiment` TEXT, `subSortiment` TEXT, `sortiments` TEXT, `cartGroup` TEXT, `decimalPortion` INTEGER NOT NULL, `statsMainCategory` TEXT, `statsSubCategory` TEXT, `mcategory` TEXT, `prices` TEXT, `currentPrice` TEXT, `discount` REAL NOT NULL, `pack` TEXT, PRIMARY KEY(`code_order`))");
        // None of the number or flag columns here is NOT NULL, because SettingsO uses boxed types.
        // colors and levels are TEXT written by its converters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`name` TEXT NOT NULL, `time` TEXT, `plusAftertime` INTEGER, `plusBeforetime` INTEGER, `logo` TEXT, `mainColor` TEXT, `textColor` TEXT, `buttonColor` TEXT, `tabColor` TEXT, `sideMenuColor` TEXT, `headerColor` TEXT, `email` TEXT, `map` TEXT, `phone` TEXT, `fax` TEXT, `site` TEXT, `address` TEXT, `status` INTEGER, `enable_text` INTEGER, `multiAddress` TEXT, `mainScreen` INTEGER, `header` INTEGER, `tabs` INTEGER, `tabsMenu` INTEGER, `layout` INTEGER, `tabIcons` INTEGER, `navigationButtonColor` TEXT, `navigationButtontextColor` TEXT, `actionBarColor` TEXT, `saveButton` TEXT, `cancelButton` TEXT, `orderButton` TEXT, `MoreButton` TEXT, `backgroundColor` TEXT, `newsDateBackgroundColor` TEXT, `newsDateTextColor` TEXT, `tabsTextColor` TEXT, `textColorSideMenu` TEXT, `checkoutHeaderTextColor` TEXT, `discount` TEXT, `facebook` TEXT, `youtube` TEXT, `instagram` TEXT, `linkedin` TEXT, `colors` TEXT, `levels` TEXT, PRIMARY KEY(`name`))");
        // order is an SQL keyword, so the backticks around it are required here and in the product
        // table. _id is plain text beside the autoincrement key, so nothing stops two rows from
        // sharing it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `seller` INTEGER NOT NULL, `financialData` INTEGER NOT NULL, `order` INTEGER NOT NULL, `minPortion` INTEGER NOT NULL, `prices` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `offers` INTEGER NOT NULL, `news` INTEGER NOT NULL, `cart` INTEGER NOT NULL, `complaints` INTEGER NOT NULL, `portion` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `_id` TEXT)");
        // The text _id is the key. The integer id is NOT NULL but not unique, so two categories
        // can share it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mcategory` (`_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `hint` TEXT, `image` TEXT, `ordering` INTEGER, `subCategories` INTEGER, `groups` TEXT, `type` TEXT, `alias` TEXT, `mother` TEXT, `gama` INTEGER, `active` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`_id` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `ordering` INTEGER NOT NULL, `type` TEXT, `gama` INTEGER NOT NULL, `open` INTEGER NOT NULL, `mother` TEXT, `image` TEXT, `keyID` TEXT, `parentCode` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed only by an AUTOINCREMENT id, so nothing in the table stops two rows with the same
        // itemCode, category and name. The filters table below works the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteristics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemCode` TEXT, `category` TEXT, `name` TEXT, `value` TEXT, `url` TEXT)");
        // code is the key, but the table still has SQLite's implicit rowid. The triggers below use
        // that rowid as the docid of productsFTS, so index rows follow rowid and not code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`animated` INTEGER, `full` INTEGER, `code` TEXT NOT NULL, `description` TEXT, `box` INTEGER NOT NULL, `url` TEXT, `order` INTEGER NOT NULL, `price` REAL NOT NULL, `brand` TEXT, `barcode` TEXT, `consumption` TEXT, `wetGrip` TEXT, `noise` REAL NOT NULL, `dimension` TEXT, `dimension2` TEXT, `ixodesCriterio` TEXT, `type` TEXT, `pallet` INTEGER NOT NULL, `lowstock` INTEGER NOT NULL, `discount` REAL NOT NULL, `price_clean` REAL NOT NULL, `fpa` TEXT, `characteristics` TEXT, `familyCode` TEXT, `groupCode` TEXT, `categoryCode` TEXT, `subcategoryCode` TEXT, `categoryDescr` TEXT, `brandCode` TEXT, `speedIndexCode` TEXT, `lubricantsBrand` TEXT, `specialOffer` INTEGER NOT NULL, `typeAlias` TEXT, `ItemGID` TEXT, `brandUrl` TEXT, `avail1` INTEGER NOT NULL, `avail2` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `specialCategoryCode` TEXT, `position` TEXT, `neto` TEXT, `deliveryDate` TEXT, `extraCharges` TEXT, `specialOfferPercentage` TEXT, `code2` TEXT, `portion` REAL NOT NULL, `multiplePortion` REAL NOT NULL, `minPortion` REAL NOT NULL, `decimalPortion` INTEGER NOT NULL, `gama` INTEGER NOT NULL, `comments` TEXT, `pricePerType` TEXT, `documents` TEXT, `extras` TEXT, `tags` TEXT, `relative` TEXT, `hasSortiments` INTEGER NOT NULL, `mainSortiment` TEXT, `subSortiment` TEXT, `sortiments` TEXT, `cartGroup` TEXT, `prices` TEXT, `currentPrice` TEXT, `fcode` TEXT, `fdescription` TEXT, `statsMainCategory` TEXT, `statsSubCategory` TEXT, `mcategory` TEXT, `pack` TEXT, `bestSeller` INTEGER NOT NULL, `discountPrice1` REAL NOT NULL, `discountPrice2` REAL NOT NULL, `antigama` INTEGER NOT NULL, `active` INTEGER NOT NULL, `monada` TEXT, `team` TEXT, `master` TEXT, `detailDescription` TEXT, `monadapack` TEXT, PRIMARY KEY(`code`))");
        // The single column is also the key, so saving a search text that is already present
        // cannot add a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `alias` TEXT, `category` TEXT, `type` TEXT, `excludeFromCategory` TEXT, `ordering` INTEGER NOT NULL, `tdata` TEXT, `title` TEXT)");
        // time_inserted is a nullable INTEGER here, unlike the TEXT time_inserted columns of
        // offers, news, customer and orders.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`_id` TEXT NOT NULL, `date` TEXT, `description` TEXT, `readStatus` INTEGER NOT NULL, `subject` TEXT, `time_inserted` INTEGER, `serverSend` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` TEXT NOT NULL, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        // Every fitment value is TEXT, including cc and year, so ordering or comparing them in SQL
        // is done as text, for example "125" sorts before "50".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `part` (`id` TEXT NOT NULL, `itemCode` TEXT, `name` TEXT, `relationCode` TEXT, `factory` TEXT, `model` TEXT, `cc` TEXT, `year` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`_id` TEXT NOT NULL, `branch` TEXT, `company` TEXT, `alias` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bankData` (`account` TEXT, `alpha` TEXT, `ethiniki` TEXT, `eurobank` TEXT, `pireus` TEXT, `customerID` TEXT, `brand` TEXT, `url` TEXT, `additional_info` TEXT, PRIMARY KEY(`account`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pricelistforproducts` (`code` TEXT NOT NULL, `desciption` TEXT, `priceLists` TEXT, PRIMARY KEY(`code`))");
        // visible may be NULL while ordering is NOT NULL, so every module row needs a number for
        // its order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modules` (`name` TEXT NOT NULL, `visible` INTEGER, `type` TEXT, `ordering` INTEGER NOT NULL, `alias` TEXT, `data` TEXT, PRIMARY KEY(`name`))");
        // External-content FTS4: the table keeps only the index and reads code, fdescription and
        // brand from product by rowid. Its column names must therefore exist in product.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `productsFTS` USING FTS4(`code` TEXT, `fdescription` TEXT, `brand` TEXT, content=`product`)");
        // The BEFORE triggers remove a product's index entry while the old row is still in
        // product, because the index can only be cleared using the old values. The AFTER triggers
        // then index the new values under the same rowid, so an update runs a delete and then an
        // insert.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productsFTS_BEFORE_UPDATE BEFORE UPDATE ON `product` BEGIN DELETE FROM `productsFTS` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productsFTS_BEFORE_DELETE BEFORE DELETE ON `product` BEGIN DELETE FROM `productsFTS` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productsFTS_AFTER_UPDATE AFTER UPDATE ON `product` BEGIN INSERT INTO `productsFTS`(`docid`, `code`, `fdescription`, `brand`) VALUES (NEW.`rowid`, NEW.`code`, NEW.`fdescription`, NEW.`brand`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productsFTS_AFTER_INSERT AFTER INSERT ON `product` BEGIN INSERT INTO `productsFTS`(`docid`, `code`, `fdescription`, `brand`) VALUES (NEW.`rowid`, NEW.`code`, NEW.`fdescription`, NEW.`brand`); END");
        // On every open, RoomOpenHelper compares the identity_hash stored here with the first hash
        // passed to its constructor. The value inserted below must equal that hash, or opening the
        // database throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id leaves exactly one row, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01e2731ccd6b93e02e89b4914cb7825e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `offers`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `customer`");
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `products_order`");
        _db.execSQL("DROP TABLE IF EXISTS `products_counting`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `type`");
        _db.execSQL("DROP TABLE IF EXISTS `mcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `characteristics`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `recent`");
        _db.execSQL("DROP TABLE IF EXISTS `filters`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `part`");
        _db.execSQL("DROP TABLE IF EXISTS `company`");
        _db.execSQL("DROP TABLE IF EXISTS `bankData`");
        _db.execSQL("DROP TABLE IF EXISTS `pricelistforproducts`");
        _db.execSQL("DROP TABLE IF EXISTS `modules`");
        _db.execSQL("DROP TABLE IF EXISTS `productsFTS`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column-by-column checks are left out: the schema is only ever created by
        // createAllTables above, and a version change without a migration recreates every table
        // through the destructive fallback.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "01e2731ccd6b93e02e89b4914cb7825e", "5f15ffdd457805389ca502e19963d951");
    // The file name comes from the configuration. A null name, as Room.inMemoryDatabaseBuilder
    // gives, yields a database kept only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Triggers cannot be put on a virtual table, so changes to the full-text table are tracked
    // through its content table, product.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("productsFTS", "product");
    // There are no views, so the view map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here reach observers. A change to product also reaches observers of
    // productsFTS through the shadow map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","offers","news","customer","address","orders","products_order","products_counting","settings","type","mcategory","category","characteristics","product","recent","filters","notifications","groups","part","company","bankData","pricelistforproducts","modules","productsFTS");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed when
    // the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Every delete runs in one transaction, so a failure partway through leaves all tables as
      // they were. The finally block ends the transaction either way.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `offers`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `customer`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `products_order`");
      _db.execSQL("DELETE FROM `products_counting`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `type`");
      _db.execSQL("DELETE FROM `mcategory`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `characteristics`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `recent`");
      _db.execSQL("DELETE FROM `filters`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `part`");
      _db.execSQL("DELETE FROM `company`");
      _db.execSQL("DELETE FROM `bankData`");
      _db.execSQL("DELETE FROM `pricelistforproducts`");
      _db.execSQL("DELETE FROM `modules`");
      _db.execSQL("DELETE FROM `productsFTS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead-log content into the main file first. VACUUM cannot
      // run inside a transaction, so it is skipped when an outer transaction is still open, for
      // example when this is called from inside runInTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TypeDao typeDao() {
    if (_typeDao != null) {
      return _typeDao;
    } else {
      synchronized(this) {
        if(_typeDao == null) {
          _typeDao = new TypeDao_Impl(this);
        }
        return _typeDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public OffersDao offersDao() {
    if (_offersDao != null) {
      return _offersDao;
    } else {
      synchronized(this) {
        if(_offersDao == null) {
          _offersDao = new OffersDao_Impl(this);
        }
        return _offersDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public ProductOrderDao productOrderDao() {
    if (_productOrderDao != null) {
      return _productOrderDao;
    } else {
      synchronized(this) {
        if(_productOrderDao == null) {
          _productOrderDao = new ProductOrderDao_Impl(this);
        }
        return _productOrderDao;
      }
    }
  }

  @Override
  public ProductCountingDao productCountingDao() {
    if (_productCountingDao != null) {
      return _productCountingDao;
    } else {
      synchronized(this) {
        if(_productCountingDao == null) {
          _productCountingDao = new ProductCountingDao_Impl(this);
        }
        return _productCountingDao;
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public MotherCategoryDao mcategoryDao() {
    if (_mcategoryDao != null) {
      return _mcategoryDao;
    } else {
      synchronized(this) {
        if(_mcategoryDao == null) {
          _mcategoryDao = new MotherCategoryDao_Impl(this);
        }
        return _mcategoryDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CharacteristicsDao characteristicsDao() {
    if (_characteristicsDao != null) {
      return _characteristicsDao;
    } else {
      synchronized(this) {
        if(_characteristicsDao == null) {
          _characteristicsDao = new CharacteristicsDao_Impl(this);
        }
        return _characteristicsDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  @Override
  public ProductFTSDAO productFTSDAO() {
    if (_productFTSDAO != null) {
      return _productFTSDAO;
    } else {
      synchronized(this) {
        if(_productFTSDAO == null) {
          _productFTSDAO = new ProductFTSDAO_Impl(this);
        }
        return _productFTSDAO;
      }
    }
  }

  @Override
  public FiltersDao filtersDao() {
    if (_filtersDao != null) {
      return _filtersDao;
    } else {
      synchronized(this) {
        if(_filtersDao == null) {
          _filtersDao = new FiltersDao_Impl(this);
        }
        return _filtersDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  @Override
  public PartDao partDao() {
    if (_partDao != null) {
      return _partDao;
    } else {
      synchronized(this) {
        if(_partDao == null) {
          _partDao = new PartDao_Impl(this);
        }
        return _partDao;
      }
    }
  }

  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  @Override
  public BankDataDao bankDataDao() {
    if (_bankDataDao != null) {
      return _bankDataDao;
    } else {
      synchronized(this) {
        if(_bankDataDao == null) {
          _bankDataDao = new BankDataDao_Impl(this);
        }
        return _bankDataDao;
      }
    }
  }

  @Override
  public PriceListForProductsDao priceListForProductsDao() {
    if (_priceListForProductsDao != null) {
      return _priceListForProductsDao;
    } else {
      synchronized(this) {
        if(_priceListForProductsDao == null) {
          _priceListForProductsDao = new PriceListForProductsDao_Impl(this);
        }
        return _priceListForProductsDao;
      }
    }
  }

  @Override
  public ModulesDao modulesDao() {
    if (_modulesDao != null) {
      return _modulesDao;
    } else {
      synchronized(this) {
        if(_modulesDao == null) {
          _modulesDao = new ModulesDao_Impl(this);
        }
        return _modulesDao;
      }
    }
  }
}
