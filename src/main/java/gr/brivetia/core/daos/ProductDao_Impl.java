/*
 * Stores the product catalogue in one table keyed by code and serves the many filtered lists read
 * from it. Writes go through three entity adapters and four shared statements, each run inside the
 * database's transaction and committed only if it finishes. Reads take a pooled query, bind the
 * arguments in placeholder order, run outside a transaction and hand each row to the row converter
 * at the end of the class. Most reads filter on gama, either gama > 0 or gama = 1, so after
 * setProductsGamaFalse zeroes it on every row, those lists stay empty until rows are written again
 * with gama set. Queries built from a caller's list add one placeholder for each element.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonArray;

import gr.brivetia.core.objects.Converters;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.Sortiment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps product rows keyed by code. Every write runs in its own transaction, so a failing call
 * leaves the table unchanged. Every read maps rows through one converter, so SELECT * queries and
 * the caller's raw queries fill Product the same way.
 *
 * <p>The SQL is ProductDao's, kept as written. Some of it names a table or column that the product
 * table does not have (productCart, searchFTS.productFTS, category, subCategory, cCategory, ixodes,
 * oeSuppliersCodes, catalogueNumber); SQLite rejects those statements when they are prepared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // The database that every adapter and shared statement is built on and that every method below
  // runs against.
  private final RoomDatabase __db;

  // Writes the full 79-column row. insert and insertAll both use it and differ only in taking an
  // array or a list.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Used by delete. deleteByCode has the same effect through a shared statement when only the code
  // string is at hand.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Overwrites all 79 columns of the row whose code matches; update passes each element through
  // it.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  // Each shared statement is compiled once and handed out by acquire. Each method that uses one
  // releases it in finally, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  // Holds the statement that clears gama on every row; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfSetProductsGamaFalse;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // Holds the two-column insert used by insertComments, which binds code and then comments.
  private final SharedSQLiteStatement __preparedStmtOfInsertComments;

  // Only creates the adapter and statement objects; no SQL runs in the constructor.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same code is deleted and the new one written in full, so
        // columns the new object leaves unset, comments included, are lost.
        return "INSERT OR REPLACE INTO `product` (`animated`,`full`,`code`,`description`,`box`,`url`,`order`,`price`,`brand`,`barcode`,`consumption`,`wetGrip`,`noise`,`dimension`,`dimension2`,`ixodesCriterio`,`type`,`pallet`,`lowstock`,`discount`,`price_clean`,`fpa`,`characteristics`,`familyCode`,`groupCode`,`categoryCode`,`subcategoryCode`,`categoryDescr`,`brandCode`,`speedIndexCode`,`lubricantsBrand`,`specialOffer`,`typeAlias`,`ItemGID`,`brandUrl`,`avail1`,`avail2`,`isNew`,`specialCategoryCode`,`position`,`neto`,`deliveryDate`,`extraCharges`,`specialOfferPercentage`,`code2`,`portion`,`multiplePortion`,`minPortion`,`decimalPortion`,`gama`,`comments`,`pricePerType`,`documents`,`extras`,`tags`,`relative`,`hasSortiments`,`mainSortiment`,`subSortiment`,`sortiments`,`cartGroup`,`prices`,`currentPrice`,`fcode`,`fdescription`,`statsMainCategory`,`statsSubCategory`,`mcategory`,`pack`,`bestSeller`,`discountPrice1`,`discountPrice2`,`antigama`,`active`,`monada`,`team`,`master`,`detailDescription`,`monadapack`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Parameters 1 to 79 follow the column list above. Booleans are stored as 1 or 0, floats as
        // REAL, and sortiments and prices as JSON text through Converters.
        final Integer _tmp;
        // animated and full are nullable Booleans, so a null value binds NULL instead of 0, and
        // the converter reads NULL back as null. Example: Boolean.TRUE binds 1 and Boolean.FALSE
        // binds 0.
        if (value.getAnimated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAnimated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Integer _tmp_1;
        if (value.getFull() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFull() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Primitive int and float fields have no null case. They always bind whatever the getter
        // returns and are never written as NULL.
        stmt.bindLong(5, value.getBox());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getOrder());
        // The float is widened to double when bound and narrowed back with getFloat when read, so
        // a stored price returns the same float value.
        stmt.bindDouble(8, value.getPrice());
        if (value.getBrand() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrand());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBarcode());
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
        if (value.getDimension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDimension());
        }
        if (value.getDimension2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDimension2());
        }
        if (value.getIxodesCriterio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIxodesCriterio());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        stmt.bindLong(18, value.getPallet());
        final int _tmp_2;
        // Primitive booleans always bind 1 or 0, and the converter reads any non-zero value back
        // as true.
        _tmp_2 = value.isLowstock() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        stmt.bindDouble(20, value.getDiscount());
        stmt.bindDouble(21, value.getPrice_clean());
        if (value.getFpa() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFpa());
        }
        if (value.getCharacteristics() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCharacteristics());
        }
        if (value.getFamilyCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFamilyCode());
        }
        if (value.getGroupCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGroupCode());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryCode());
        }
        if (value.getSubcategoryCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSubcategoryCode());
        }
        if (value.getCategoryDescr() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCategoryDescr());
        }
        if (value.getBrandCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrandCode());
        }
        if (value.getSpeedIndexCode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSpeedIndexCode());
        }
        if (value.getLubricantsBrand() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLubricantsBrand());
        }
        final int _tmp_3;
        _tmp_3 = value.isSpecialOffer() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        if (value.getTypeAlias() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTypeAlias());
        }
        if (value.getItemGID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getItemGID());
        }
        if (value.getBrandUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBrandUrl());
        }
        stmt.bindLong(36, value.getAvail1());
        stmt.bindLong(37, value.getAvail2());
        final int _tmp_4;
        _tmp_4 = value.isNew() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        if (value.getSpecialCategoryCode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSpecialCategoryCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPosition());
        }
        if (value.getNeto() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getNeto());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeliveryDate());
        }
        if (value.getExtraCharges() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getExtraCharges());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSpecialOfferPercentage());
        }
        if (value.getCode2() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCode2());
        }
        stmt.bindDouble(46, value.getPortion());
        stmt.bindDouble(47, value.getMultiplePortion());
        stmt.bindDouble(48, value.getMinPortion());
        final int _tmp_5;
        _tmp_5 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(49, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isGama() ? 1 : 0;
        stmt.bindLong(50, _tmp_6);
        if (value.getComments() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPricePerType());
        }
        if (value.getDocuments() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDocuments());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getExtras());
        }
        if (value.getTags() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTags());
        }
        if (value.getRelative() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getRelative());
        }
        final int _tmp_7;
        _tmp_7 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(57, _tmp_7);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSubSortiment());
        }
        // When Converters returns null for the list, the column gets NULL. On read, the stored
        // text, or null, is passed to Converters.fromStringSortiment.
        final String _tmp_8 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_8 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_8);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCartGroup());
        }
        // prices work the same way: a null result from Converters binds NULL, and reads pass the
        // text to Converters.fromStringJsonArray.
        final String _tmp_9 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_9 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_9);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCurrentPrice());
        }
        if (value.getFcode() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getFcode());
        }
        if (value.getFdescription() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getFdescription());
        }
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getMcategory());
        }
        if (value.getPack() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getPack());
        }
        final int _tmp_10;
        _tmp_10 = value.isBestSeller() ? 1 : 0;
        stmt.bindLong(70, _tmp_10);
        stmt.bindDouble(71, value.getDiscountPrice1());
        stmt.bindDouble(72, value.getDiscountPrice2());
        final int _tmp_11;
        _tmp_11 = value.isAntigama() ? 1 : 0;
        stmt.bindLong(73, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isActive() ? 1 : 0;
        stmt.bindLong(74, _tmp_12);
        if (value.getMonada() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getMonada());
        }
        if (value.getTeam() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getTeam());
        }
        if (value.getMaster() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getMaster());
        }
        if (value.getDetailDescription() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getDetailDescription());
        }
        if (value.getMonadapack() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getMonadapack());
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Only code is matched. A null code binds NULL, which matches no row.
        return "DELETE FROM `product` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure throws, and the whole batch of the call is rolled back.
        return "UPDATE OR ABORT `product` SET `animated` = ?,`full` = ?,`code` = ?,`description` = ?,`box` = ?,`url` = ?,`order` = ?,`price` = ?,`brand` = ?,`barcode` = ?,`consumption` = ?,`wetGrip` = ?,`noise` = ?,`dimension` = ?,`dimension2` = ?,`ixodesCriterio` = ?,`type` = ?,`pallet` = ?,`lowstock` = ?,`discount` = ?,`price_clean` = ?,`fpa` = ?,`characteristics` = ?,`familyCode` = ?,`groupCode` = ?,`categoryCode` = ?,`subcategoryCode` = ?,`categoryDescr` = ?,`brandCode` = ?,`speedIndexCode` = ?,`lubricantsBrand` = ?,`specialOffer` = ?,`typeAlias` = ?,`ItemGID` = ?,`brandUrl` = ?,`avail1` = ?,`avail2` = ?,`isNew` = ?,`specialCategoryCode` = ?,`position` = ?,`neto` = ?,`deliveryDate` = ?,`extraCharges` = ?,`specialOfferPercentage` = ?,`code2` = ?,`portion` = ?,`multiplePortion` = ?,`minPortion` = ?,`decimalPortion` = ?,`gama` = ?,`comments` = ?,`pricePerType` = ?,`documents` = ?,`extras` = ?,`tags` = ?,`relative` = ?,`hasSortiments` = ?,`mainSortiment` = ?,`subSortiment` = ?,`sortiments` = ?,`cartGroup` = ?,`prices` = ?,`currentPrice` = ?,`fcode` = ?,`fdescription` = ?,`statsMainCategory` = ?,`statsSubCategory` = ?,`mcategory` = ?,`pack` = ?,`bestSeller` = ?,`discountPrice1` = ?,`discountPrice2` = ?,`antigama` = ?,`active` = ?,`monada` = ?,`team` = ?,`master` = ?,`detailDescription` = ?,`monadapack` = ? WHERE `code` = ?";
      }

      // Binds parameters 1 to 79 in the same order and with the same conversions as the insertion
      // adapter. A column added to the table has to be added to both column lists, both binds and
      // the converter, each at the matching position.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        final Integer _tmp;
        if (value.getAnimated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAnimated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Integer _tmp_1;
        if (value.getFull() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFull() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getBox());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getOrder());
        stmt.bindDouble(8, value.getPrice());
        if (value.getBrand() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrand());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBarcode());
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
        if (value.getDimension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDimension());
        }
        if (value.getDimension2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDimension2());
        }
        if (value.getIxodesCriterio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIxodesCriterio());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        stmt.bindLong(18, value.getPallet());
        final int _tmp_2;
        _tmp_2 = value.isLowstock() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        stmt.bindDouble(20, value.getDiscount());
        stmt.bindDouble(21, value.getPrice_clean());
        if (value.getFpa() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFpa());
        }
        if (value.getCharacteristics() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCharacteristics());
        }
        if (value.getFamilyCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFamilyCode());
        }
        if (value.getGroupCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGroupCode());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryCode());
        }
        if (value.getSubcategoryCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSubcategoryCode());
        }
        if (value.getCategoryDescr() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCategoryDescr());
        }
        if (value.getBrandCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrandCode());
        }
        if (value.getSpeedIndexCode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSpeedIndexCode());
        }
        if (value.getLubricantsBrand() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLubricantsBrand());
        }
        final int _tmp_3;
        _tmp_3 = value.isSpecialOffer() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        if (value.getTypeAlias() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTypeAlias());
        }
        if (value.getItemGID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getItemGID());
        }
        if (value.getBrandUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBrandUrl());
        }
        stmt.bindLong(36, value.getAvail1());
        stmt.bindLong(37, value.getAvail2());
        final int _tmp_4;
        _tmp_4 = value.isNew() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        if (value.getSpecialCategoryCode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSpecialCategoryCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPosition());
        }
        if (value.getNeto() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getNeto());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeliveryDate());
        }
        if (value.getExtraCharges() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getExtraCharges());
        }
        if (value.getSpecialOfferPercentage() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSpecialOfferPercentage());
        }
        if (value.getCode2() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCode2());
        }
        stmt.bindDouble(46, value.getPortion());
        stmt.bindDouble(47, value.getMultiplePortion());
        stmt.bindDouble(48, value.getMinPortion());
        final int _tmp_5;
        _tmp_5 = value.isDecimalPortion() ? 1 : 0;
        stmt.bindLong(49, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isGama() ? 1 : 0;
        stmt.bindLong(50, _tmp_6);
        if (value.getComments() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getComments());
        }
        if (value.getPricePerType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPricePerType());
        }
        if (value.getDocuments() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDocuments());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getExtras());
        }
        if (value.getTags() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTags());
        }
        if (value.getRelative() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getRelative());
        }
        final int _tmp_7;
        _tmp_7 = value.hasSortiments() ? 1 : 0;
        stmt.bindLong(57, _tmp_7);
        if (value.getMainSortiment() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMainSortiment());
        }
        if (value.getSubSortiment() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSubSortiment());
        }
        final String _tmp_8 = Converters.fromArrayListSortiment(value.getSortiments());
        if (_tmp_8 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_8);
        }
        if (value.getCartGroup() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCartGroup());
        }
        final String _tmp_9 = Converters.fromJsonArrayString(value.getPrices());
        if (_tmp_9 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_9);
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCurrentPrice());
        }
        if (value.getFcode() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getFcode());
        }
        if (value.getFdescription() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getFdescription());
        }
        if (value.getStatsMainCategory() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getStatsMainCategory());
        }
        if (value.getStatsSubCategory() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getStatsSubCategory());
        }
        if (value.getMcategory() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getMcategory());
        }
        if (value.getPack() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getPack());
        }
        final int _tmp_10;
        _tmp_10 = value.isBestSeller() ? 1 : 0;
        stmt.bindLong(70, _tmp_10);
        stmt.bindDouble(71, value.getDiscountPrice1());
        stmt.bindDouble(72, value.getDiscountPrice2());
        final int _tmp_11;
        _tmp_11 = value.isAntigama() ? 1 : 0;
        stmt.bindLong(73, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isActive() ? 1 : 0;
        stmt.bindLong(74, _tmp_12);
        if (value.getMonada() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getMonada());
        }
        if (value.getTeam() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getTeam());
        }
        if (value.getMaster() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getMaster());
        }
        if (value.getDetailDescription() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getDetailDescription());
        }
        if (value.getMonadapack() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getMonadapack());
        }
        // The WHERE key is the same code as parameter 1, so an update never renames a row.
        if (value.getCode() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getCode());
        }
      }
    };
    // Deletes the row for one code, which has the same effect as delete with a Product carrying
    // that code.
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from product WHERE code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProductsGamaFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row gets gama 0.
        final String _query = "UPDATE product SET gama=0";
        return _query;
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    // A new code gets a row that holds only code and comments, and every other column takes the
    // table's default.
    this.__preparedStmtOfInsertComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR IGNORE INTO product(code,comments) VALUES(?,?)";
        return _query;
      }
    };
  }

  // Takes a list instead of an array. The whole list goes into one transaction, so a failure on
  // any element rolls back all of them.
  @Override
  public void insertAll(final List<Product> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn on one compiled statement.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The array form of insertAll, with the same all-or-nothing transaction.
  @Override
  public void insert(final Product... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows are matched by code, so an element whose code is not stored changes nothing and raises no
  // error. The number of changed rows is not returned.
  @Override
  public void update(final Product... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only code is read from the product; its other fields play no part.
  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A null code binds NULL, and code = NULL is never true in SQL, so nothing is deleted.
  @Override
  public void deleteByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the
    // statement returns for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  // Sets gama to 0 on every row in one statement. getAllProducts, getProduct, search and the other
  // gama-filtered reads then return nothing until insert, insertAll or update writes the flag
  // again.
  @Override
  public void setProductsGamaFalse() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProductsGamaFalse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProductsGamaFalse.release(_stmt);
    }
  }

  // Deletes every row in one statement, after which getCount returns 0 and getProductByCode
  // returns null.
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

  // Returns only rows stored with gama 1, sorted by code.
  @Override
  public List<Product> getAllProducts() {
    final String _sql = "SELECT * FROM product WHERE gama = 1 ORDER BY code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as SQLite returns it, without a copy first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list once, so adding rows never regrows it. An empty table gives an
      // empty list, never null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        // Each row goes through the row converter, which looks up its columns by name.
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(code) skips rows whose code is NULL, so the count can be lower than the number of rows.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(code) FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // An aggregate query always yields one row, so the 0 branch is reached only if the cursor
        // comes back empty.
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

  // Returns the first match or null. A null code makes the WHERE never true, so it returns null
  // just as an unknown code does.
  @Override
  public Product getProductByCode(final String code) {
    final String _sql = "SELECT * FROM product WHERE code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Product _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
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
  public List<Product> getAntiGamaProducts() {
    final String _sql = "SELECT * FROM product  WHERE code IN (SELECT code FROM productCart WHERE gama = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAntiGamaProductByCategory(final boolean _gama, final String _category) {
    // _gama is not in the SQL and is not bound.
    final String _sql = "SELECT * FROM product WHERE NOT code IN (SELECT code FROM productCart WHERE gama=1) AND category like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAntiGamaProductByMCategory(final boolean _gama, final String _mCategory) {
    // _gama is not in the SQL and is not bound.
    final String _sql = "SELECT * FROM product WHERE NOT code IN (SELECT code FROM productCart WHERE gama=1) AND mCategory like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAntiGamaProductsWithQuery(final String _query) {
    // _query is bound once for each of its three places.
    final String _sql = "SELECT * FROM product WHERE gama>0 AND code IN (SELECT code FROM productCart WHERE gama=1) AND  (fdescription LIKE '%'|| ? || '%' OR brand LIKE '%'|| ? || '%' OR code LIKE '%'|| ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 3;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with gama above 0, sorted by fdescription and then code, so products with the
  // same description keep a fixed order. There is no LIMIT, so every matching row is loaded.
  @Override
  public List<Product> getProduct() {
    final String _sql = "SELECT * FROM product WHERE gama>0 ORDER BY fdescription,code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only codes stored with gama above 0. getProductsByCodes runs the same lookup without
  // the gama filter.
  @Override
  public List<Product> getProductsByCode(final List<String> code) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE gama >0 AND code in (");
    final int _inputSize = code.size();
    // Each code gets its own placeholder. An empty list gives "in ()", which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: a list of three codes builds "code in (?,?,?)", so _argCount is 3 and the loop
    // binds indexes 1, 2 and 3 in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL, which never equals a code, so it adds nothing. The result follows
    // table order rather than list order, and a code repeated in the list still yields one row.
    for (String _item : code) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Nothing is bound here, because the caller prepares all arguments before passing the query in.
  @Override
  public List<Product> getProductsCustomQuery(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    // The caller owns the query, so it is neither acquired nor released here.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed in finally, and the query object is left as the caller passed
      // it.
      _cursor.close();
    }
  }

  // Works like getProductsByCode but with no gama filter, so products with gama 0 are returned
  // too.
  @Override
  public List<Product> getProductsByCodes(final List<String> code) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE code in (");
    final int _inputSize = code.size();
    // Each code gets its own placeholder. An empty list gives "in ()", which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : code) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through the rows with the given gama in descending fdescription order, up to 41 at a
  // time, keeping only those that sort before _query. Passing the last fdescription of one page
  // fetches the next, but rows whose fdescription equals that boundary are skipped. A null _query
  // makes the comparison NULL, so no row matches.
  @Override
  public List<Product> getNewProductsWithQuery(final boolean gama, final String _query) {
    final String _sql = "SELECT * FROM product WHERE gama = ? AND fdescription < ? ORDER BY fdescription DESC LIMIT 41";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // true binds 1 and false binds 0, the same values the adapters write for gama.
    final int _tmp = gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first page for getNewProductsWithQuery: the 41 rows with the given gama whose
  // fdescription sorts highest.
  @Override
  public List<Product> getNewProducts(final boolean gama) {
    final String _sql = "SELECT * FROM product WHERE gama = ? ORDER BY fdescription DESC LIMIT 41";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getNewProducts(true), except the flag is written into the SQL instead of being bound.
  @Override
  public List<Product> getNewProducts() {
    final String _sql = "SELECT * FROM product WHERE gama = 1 ORDER BY fdescription DESC LIMIT 41";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getProductsInSpecialOffer(final boolean specialOffer) {
    // specialOffer is not in the SQL and is not bound.
    final String _sql = "SELECT * FROM product WHERE gama=1 ORDER BY fdescription LIMIT 100";
    // Returns the first 100 rows with gama 1, in fdescription order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is matched anywhere inside team. Example: "ab" becomes the pattern '%ab%'. A null
  // argument makes the pattern NULL, so no row matches. There is no gama filter.
  @Override
  public List<Product> getProductByCategory(final String _category) {
    final String _sql = "SELECT * FROM product WHERE (team LIKE '%' || ? || '%') ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same substring match, applied to mcategory, returning at most 1000 rows with no gama
  // filter.
  @Override
  public List<Product> getProductByMCategory(final String _category) {
    final String _sql = "SELECT * FROM product WHERE  mcategory LIKE '%' || ? || '%' ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by a substring match on team and by exact brand membership, sorted by code, with at
  // most 1000 rows. An empty _brand list gives "IN ()", and no rows come back.
  @Override
  public List<Product> getProductByCategoryBrand(final String _category, final ArrayList<String> _brand) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE brand IN (");
    final int _inputSize = _brand.size();
    // The _brand elements fill the IN list; _category fills the last placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND team LIKE '%' || ? || '%' ORDER BY code LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    // Example: _brand ["A","B"] and _category "x" give _argCount 3, with A at 1 and B at 2. x is
    // bound last at 3, the index the brand loop leaves in _argIndex.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _brand) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getProductByCategoryBrand, matching mCategory instead of team. An empty _brand
  // list also returns no rows.
  @Override
  public List<Product> getProductByMcategoryBrand(final String _mCategory, final ArrayList<String> _brand) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE brand IN (");
    final int _inputSize = _brand.size();
    // The _brand elements fill the IN list; _mCategory fills the last placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND mCategory LIKE '%' || ? || '%' ORDER BY code LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    // One slot for each brand plus one for _mCategory, which takes the index the brand loop leaves
    // in _argIndex.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _brand) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The string argument is matched inside team, and the flag binds 1 or 0 for an exact gama match.
  // Example: ("ab", true) keeps rows whose team contains "ab" and whose gama is 1.
  @Override
  public List<Product> getGamaProductByCategory(final String _mCategory, final boolean _gama) {
    final String _sql = "SELECT * FROM product WHERE team LIKE '%' || ? || '%' AND gama = ? ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    _argIndex = 2;
    final int _tmp = _gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Here the string is matched inside master, with the same exact gama test as
  // getGamaProductByCategory.
  @Override
  public List<Product> getGamaProductByMcategory(final String _category, final boolean _gama) {
    final String _sql = "SELECT * FROM product WHERE master LIKE '%' || ? || '%' AND gama = ? ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    _argIndex = 2;
    final int _tmp = _gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A substring match on mCategory for rows with gama above 0, returning at most 1000 in
  // fdescription order.
  @Override
  public List<Product> getNewProductByCategory(final String _category) {
    final String _sql = "SELECT * FROM product WHERE (mCategory LIKE '%' || ? || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as getNewProductByCategory, so both return the same rows for the same
  // argument.
  @Override
  public List<Product> getNewProductByMCategory(final String _category) {
    final String _sql = "SELECT * FROM product WHERE (mCategory LIKE '%' || ? || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getNewProductByMcategory(final String _category) {
    final String _sql = "SELECT * FROM product WHERE (category LIKE '%' || ? || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only fdescription is searched, as a substring. Example: "oil" becomes '%oil%'. A null query
  // matches nothing.
  @Override
  public List<Product> search(final String _query) {
    final String _sql = "SELECT * FROM product WHERE gama > 0 AND fdescription LIKE '%'|| ? || '%' ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A row must have gama above 0, contain _query in fdescription or brand, and have a brand that
  // is exactly one of _brand. An empty _brand list gives "IN ()", and no rows come back.
  @Override
  public List<Product> searchBrand(final String _query, final ArrayList<String> _brand) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE gama > 0 AND ((fdescription LIKE '%'|| ? || '%') OR (brand LIKE '%'|| ? || '%')) AND brand IN (");
    final int _inputSize = _brand.size();
    // _query fills the first two placeholders; the _brand elements follow it.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY fdescription,code LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    // Example: _query "oil" with _brand ["A"] gives _argCount 3, with "oil" at 1 and 2 and "A" at
    // 3, since the brand loop starts at index 3.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 3;
    for (String _item : _brand) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> searchExistingItems(final String _query, final String _category, final String _mCategory, final String _brand) {
    // Only _query is in the SQL, bound once for each of its five places.
    final String _sql = "SELECT * FROM product WHERE gama > 0 AND (fdescription LIKE ? OR brand LIKE ? OR category LIKE ? OR mCategory LIKE ? OR code LIKE ?) ORDER BY fdescription,code";
    // The patterns are used exactly as passed, with no '%' added, so the caller supplies any
    // wildcards. Without them, LIKE compares the whole value and ignores ASCII case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 3;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 4;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 5;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binding order differs from parameter order: the second placeholder gets _mCategory and the
  // third gets _category. All three patterns are used as passed, with no wildcards added. The
  // subquery gathers the ixodesCriterio values of every product whose fdescription matches _query.
  @Override
  public List<Product> searchWithIxodes(final String _query, final String _category, final String _mCategory) {
    final String _sql = "SELECT * FROM product WHERE gama > 0 AND ixodesCriterio in (select distinct(ixodesCriterio) from product where fdescription LIKE   ?) AND mCategory LIKE   ? OR team LIKE   ? ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    _argIndex = 3;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same swap as searchWithIxodes: _mCategory fills the first placeholder and _category the
  // second. A row with gama above 0 is returned if it matches any one of the four patterns, each
  // used as passed.
  @Override
  public List<Product> searchWithCategories(final String _category, final String _mCategory, final String _subCategory, final String _brand) {
    final String _sql = "SELECT * FROM product WHERE gama > 0 AND  (mCategory LIKE   ? OR team LIKE   ? OR subcategoryCode LIKE ? OR brand LIKE ?) ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    _argIndex = 2;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    _argIndex = 3;
    if (_subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _subCategory);
    }
    _argIndex = 4;
    if (_brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _brand);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The two-argument form: _mCategory is matched against mCategory and _category against team, and
  // a match on either one is enough.
  @Override
  public List<Product> searchWithCategories(final String _category, final String _mCategory) {
    final String _sql = "SELECT * FROM product WHERE gama > 0 AND  (mCategory LIKE   ? OR team LIKE   ?) ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _mCategory);
    }
    _argIndex = 2;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> searchWithCategoriesMCategories(final String _query, final String _category, final String _mCategory, final String _subCategory, final String _brand) {
    // _mCategory and _subCategory are not in the SQL and are not bound.
    final String _sql = "SELECT product.* FROM product JOIN productsFTS ON product.code = productsFTS.code WHERE productsFTS MATCH ? || '*'  AND brand LIKE '%' || ? || '%' AND mCategory LIKE  '%' || ? || '%' OR categoryCode LIKE  '%' || ? || '%' OR team LIKE  '%' || ? || '%' ORDER BY fdescription LIMIT 1000";
    // _query fills the MATCH, where ? || '*' turns it into a prefix search (example: "oil" becomes
    // "oil*"). _brand fills the second placeholder, and _category fills the last three.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _brand);
    }
    _argIndex = 3;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    _argIndex = 4;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    _argIndex = 5;
    if (_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Merges two sources. The first is products with gama above 0 whose fdescription, code, brand,
  // code2, barcode or categoryCode contains the query. The second is products whose full-text row
  // matches the query as a prefix and whose fdescription contains a space followed by it. UNION
  // drops rows found by both, and the outer query sorts by fdescription and keeps 1000.
  @Override
  public List<Product> searchWithQuery(final String _query) {
    // _query is bound once for each of its eight places.
    final String _sql = "SELECT * FROM (SELECT * FROM product WHERE gama>0 AND (fdescription LIKE  '%' || ? || '%' OR code LIKE  '%' || ? || '%' OR brand LIKE  '%' || ? || '%' OR code2 LIKE  '%' || ? || '%' OR barcode LIKE  '%' || ? || '%' OR categoryCode LIKE  '%' || ? || '%') UNION select product.* from product  JOIN productsFTS using(code) where product.gama>0 AND productsFTS MATCH ? || '*' AND productsFTS.fdescription LIKE '% '|| ? || '%'   ORDER by code)  ORDER BY fdescription LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 3;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 4;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 5;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 6;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 7;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 8;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getGamaProductsWithQuery(final boolean _gama, final String _query) {
    // _gama is not in the SQL and is not bound.
    final String _sql = "SELECT * FROM product WHERE gama>0 AND (fdescription LIKE '%'|| ? || '%' OR brand LIKE '%'|| ? || '%' OR code LIKE '%'|| ? || '%') ORDER BY fdescription ASC";
    // Matches _query anywhere in fdescription, brand or code. There is no LIMIT, so every match is
    // loaded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 2;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    _argIndex = 3;
    if (_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Example: false binds 0, so gama > 0 keeps rows stored with gama 1; true binds 1, keeping only
  // values above 1.
  @Override
  public List<Product> getGamaProducts(final boolean _gama) {
    final String _sql = "SELECT * FROM product WHERE gama>? ORDER BY fdescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = _gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = __entityCursorConverter_grBrivetiaCoreObjectsProduct(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts with the same predicate as getGamaProducts, so for the same flag the count equals the
  // size of that list.
  @Override
  public int getGamaProductsCount(final boolean _gama) {
    final String _sql = "SELECT COUNT(*) FROM product WHERE gama > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = _gama ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // There is no LIMIT, but only the first row is read. An unknown code and a stored NULL both give
  // null, so the caller cannot tell them apart.
  @Override
  public String getComments(final String code) {
    final String _sql = "SELECT comments FROM product WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A code that is already stored is left untouched, so on a stored product only update or a
  // replacing insert changes comments.
  @Override
  public void insertComments(final String _code, final String _comments) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertComments.acquire();
    // OR IGNORE: an existing code is left as it is, comments included.
    int _argIndex = 1;
    if (_code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _code);
    }
    _argIndex = 2;
    if (_comments == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _comments);
    }
    __db.beginTransaction();
    try {
      // The rowid that executeInsert returns is not used here.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertComments.release(_stmt);
    }
  }

  /**
   * Maps the current row onto a new Product. Columns are looked up by name, and a column the
   * query did not return leaves that field at the value new Product() gives it.
   */
  private Product __entityCursorConverter_grBrivetiaCoreObjectsProduct(Cursor cursor) {
    final Product _entity;
    // Indexes are looked up again on every call, and the converter runs once for each row. Each
    // lookup gives -1 when the query did not return that column.
    final int _cursorIndexOfAnimated = CursorUtil.getColumnIndex(cursor, "animated");
    final int _cursorIndexOfFull = CursorUtil.getColumnIndex(cursor, "full");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfBox = CursorUtil.getColumnIndex(cursor, "box");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(cursor, "order");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(cursor, "barcode");
    final int _cursorIndexOfConsumption = CursorUtil.getColumnIndex(cursor, "consumption");
    final int _cursorIndexOfWetGrip = CursorUtil.getColumnIndex(cursor, "wetGrip");
    final int _cursorIndexOfNoise = CursorUtil.getColumnIndex(cursor, "noise");
    final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(cursor, "dimension");
    final int _cursorIndexOfDimension2 = CursorUtil.getColumnIndex(cursor, "dimension2");
    final int _cursorIndexOfIxodesCriterio = CursorUtil.getColumnIndex(cursor, "ixodesCriterio");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfPallet = CursorUtil.getColumnIndex(cursor, "pallet");
    final int _cursorIndexOfLowstock = CursorUtil.getColumnIndex(cursor, "lowstock");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
    final int _cursorIndexOfPriceClean = CursorUtil.getColumnIndex(cursor, "price_clean");
    final int _cursorIndexOfFpa = CursorUtil.getColumnIndex(cursor, "fpa");
    final int _cursorIndexOfCharacteristics = CursorUtil.getColumnIndex(cursor, "characteristics");
    final int _cursorIndexOfFamilyCode = CursorUtil.getColumnIndex(cursor, "familyCode");
    final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndex(cursor, "groupCode");
    final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndex(cursor, "categoryCode");
    final int _cursorIndexOfSubcategoryCode = CursorUtil.getColumnIndex(cursor, "subcategoryCode");
    final int _cursorIndexOfCategoryDescr = CursorUtil.getColumnIndex(cursor, "categoryDescr");
    final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndex(cursor, "brandCode");
    final int _cursorIndexOfSpeedIndexCode = CursorUtil.getColumnIndex(cursor, "speedIndexCode");
    final int _cursorIndexOfLubricantsBrand = CursorUtil.getColumnIndex(cursor, "lubricantsBrand");
    final int _cursorIndexOfSpecialOffer = CursorUtil.getColumnIndex(cursor, "specialOffer");
    final int _cursorIndexOfTypeAlias = CursorUtil.getColumnIndex(cursor, "typeAlias");
    final int _cursorIndexOfItemGID = CursorUtil.getColumnIndex(cursor, "ItemGID");
    final int _cursorIndexOfBrandUrl = CursorUtil.getColumnIndex(cursor, "brandUrl");
    final int _cursorIndexOfAvail1 = CursorUtil.getColumnIndex(cursor, "avail1");
    final int _cursorIndexOfAvail2 = CursorUtil.getColumnIndex(cursor, "avail2");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfSpecialCategoryCode = CursorUtil.getColumnIndex(cursor, "specialCategoryCode");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfNeto = CursorUtil.getColumnIndex(cursor, "neto");
    final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndex(cursor, "deliveryDate");
    final int _cursorIndexOfExtraCharges = CursorUtil.getColumnIndex(cursor, "extraCharges");
    final int _cursorIndexOfSpecialOfferPercentage = CursorUtil.getColumnIndex(cursor, "specialOfferPercentage");
    final int _cursorIndexOfCode2 = CursorUtil.getColumnIndex(cursor, "code2");
    final int _cursorIndexOfPortion = CursorUtil.getColumnIndex(cursor, "portion");
    final int _cursorIndexOfMultiplePortion = CursorUtil.getColumnIndex(cursor, "multiplePortion");
    final int _cursorIndexOfMinPortion = CursorUtil.getColumnIndex(cursor, "minPortion");
    final int _cursorIndexOfDecimalPortion = CursorUtil.getColumnIndex(cursor, "decimalPortion");
    final int _cursorIndexOfGama = CursorUtil.getColumnIndex(cursor, "gama");
    final int _cursorIndexOfComments = CursorUtil.getColumnIndex(cursor, "comments");
    final int _cursorIndexOfPricePerType = CursorUtil.getColumnIndex(cursor, "pricePerType");
    final int _cursorIndexOfDocuments = CursorUtil.getColumnIndex(cursor, "documents");
    final int _cursorIndexOfExtras = CursorUtil.getColumnIndex(cursor, "extras");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
    final int _cursorIndexOfRelative = CursorUtil.getColumnIndex(cursor, "relative");
    final int _cursorIndexOfHasSortiments = CursorUtil.getColumnIndex(cursor, "hasSortiments");
    final int _cursorIndexOfMainSortiment = CursorUtil.getColumnIndex(cursor, "mainSortiment");
    final int _cursorIndexOfSubSortiment = CursorUtil.getColumnIndex(cursor, "subSortiment");
    final int _cursorIndexOfSortiments = CursorUtil.getColumnIndex(cursor, "sortiments");
    final int _cursorIndexOfCartGroup = CursorUtil.getColumnIndex(cursor, "cartGroup");
    final int _cursorIndexOfPrices = CursorUtil.getColumnIndex(cursor, "prices");
    final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndex(cursor, "currentPrice");
    final int _cursorIndexOfFcode = CursorUtil.getColumnIndex(cursor, "fcode");
    final int _cursorIndexOfFdescription = CursorUtil.getColumnIndex(cursor, "fdescription");
    final int _cursorIndexOfStatsMainCategory = CursorUtil.getColumnIndex(cursor, "statsMainCategory");
    final int _cursorIndexOfStatsSubCategory = CursorUtil.getColumnIndex(cursor, "statsSubCategory");
    final int _cursorIndexOfMcategory = CursorUtil.getColumnIndex(cursor, "mcategory");
    final int _cursorIndexOfPack = CursorUtil.getColumnIndex(cursor, "pack");
    final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndex(cursor, "bestSeller");
    final int _cursorIndexOfDiscountPrice1 = CursorUtil.getColumnIndex(cursor, "discountPrice1");
    final int _cursorIndexOfDiscountPrice2 = CursorUtil.getColumnIndex(cursor, "discountPrice2");
    final int _cursorIndexOfAntigama = CursorUtil.getColumnIndex(cursor, "antigama");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
    final int _cursorIndexOfMonada = CursorUtil.getColumnIndex(cursor, "monada");
    final int _cursorIndexOfTeam = CursorUtil.getColumnIndex(cursor, "team");
    final int _cursorIndexOfMaster = CursorUtil.getColumnIndex(cursor, "master");
    final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndex(cursor, "detailDescription");
    final int _cursorIndexOfMonadapack = CursorUtil.getColumnIndex(cursor, "monadapack");
    _entity = new Product();
    // Each field has its own -1 check, so a partial projection such as "SELECT code, comments"
    // fills just those two fields.
    if (_cursorIndexOfAnimated != -1) {
      final Boolean _tmpAnimated;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfAnimated)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfAnimated);
      }
      // NULL stays null rather than becoming false. Example: a stored 1 gives TRUE and a stored 0
      // gives FALSE.
      _tmpAnimated = _tmp == null ? null : _tmp != 0;
      _entity.setAnimated(_tmpAnimated);
    }
    if (_cursorIndexOfFull != -1) {
      final Boolean _tmpFull;
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfFull)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfFull);
      }
      _tmpFull = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setFull(_tmpFull);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfBox != -1) {
      final int _tmpBox;
      _tmpBox = cursor.getInt(_cursorIndexOfBox);
      _entity.setBox(_tmpBox);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfOrder != -1) {
      final int _tmpOrder;
      _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
      _entity.setOrder(_tmpOrder);
    }
    if (_cursorIndexOfPrice != -1) {
      final float _tmpPrice;
      // The REAL that bindDouble wrote is narrowed back to float here.
      _tmpPrice = cursor.getFloat(_cursorIndexOfPrice);
      _entity.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfBrand != -1) {
      final String _tmpBrand;
      if (cursor.isNull(_cursorIndexOfBrand)) {
        _tmpBrand = null;
      } else {
        _tmpBrand = cursor.getString(_cursorIndexOfBrand);
      }
      _entity.setBrand(_tmpBrand);
    }
    if (_cursorIndexOfBarcode != -1) {
      final String _tmpBarcode;
      if (cursor.isNull(_cursorIndexOfBarcode)) {
        _tmpBarcode = null;
      } else {
        _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
      }
      _entity.setBarcode(_tmpBarcode);
    }
    if (_cursorIndexOfConsumption != -1) {
      final String _tmpConsumption;
      if (cursor.isNull(_cursorIndexOfConsumption)) {
        _tmpConsumption = null;
      } else {
        _tmpConsumption = cursor.getString(_cursorIndexOfConsumption);
      }
      _entity.setConsumption(_tmpConsumption);
    }
    if (_cursorIndexOfWetGrip != -1) {
      final String _tmpWetGrip;
      if (cursor.isNull(_cursorIndexOfWetGrip)) {
        _tmpWetGrip = null;
      } else {
        _tmpWetGrip = cursor.getString(_cursorIndexOfWetGrip);
      }
      _entity.setWetGrip(_tmpWetGrip);
    }
    if (_cursorIndexOfNoise != -1) {
      final float _tmpNoise;
      _tmpNoise = cursor.getFloat(_cursorIndexOfNoise);
      _entity.setNoise(_tmpNoise);
    }
    if (_cursorIndexOfDimension != -1) {
      final String _tmpDimension;
      if (cursor.isNull(_cursorIndexOfDimension)) {
        _tmpDimension = null;
      } else {
        _tmpDimension = cursor.getString(_cursorIndexOfDimension);
      }
      _entity.setDimension(_tmpDimension);
    }
    if (_cursorIndexOfDimension2 != -1) {
      final String _tmpDimension2;
      if (cursor.isNull(_cursorIndexOfDimension2)) {
        _tmpDimension2 = null;
      } else {
        _tmpDimension2 = cursor.getString(_cursorIndexOfDimension2);
      }
      _entity.setDimension2(_tmpDimension2);
    }
    if (_cursorIndexOfIxodesCriterio != -1) {
      final String _tmpIxodesCriterio;
      if (cursor.isNull(_cursorIndexOfIxodesCriterio)) {
        _tmpIxodesCriterio = null;
      } else {
        _tmpIxodesCriterio = cursor.getString(_cursorIndexOfIxodesCriterio);
      }
      _entity.setIxodesCriterio(_tmpIxodesCriterio);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfPallet != -1) {
      final int _tmpPallet;
      _tmpPallet = cursor.getInt(_cursorIndexOfPallet);
      _entity.setPallet(_tmpPallet);
    }
    if (_cursorIndexOfLowstock != -1) {
      final boolean _tmpLowstock;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfLowstock);
      // Any non-zero integer reads as true. Example: a stored 2 also gives true.
      _tmpLowstock = _tmp_2 != 0;
      _entity.setLowstock(_tmpLowstock);
    }
    if (_cursorIndexOfDiscount != -1) {
      final float _tmpDiscount;
      _tmpDiscount = cursor.getFloat(_cursorIndexOfDiscount);
      _entity.setDiscount(_tmpDiscount);
    }
    if (_cursorIndexOfPriceClean != -1) {
      final float _tmpPrice_clean;
      _tmpPrice_clean = cursor.getFloat(_cursorIndexOfPriceClean);
      _entity.setPrice_clean(_tmpPrice_clean);
    }
    if (_cursorIndexOfFpa != -1) {
      final String _tmpFpa;
      if (cursor.isNull(_cursorIndexOfFpa)) {
        _tmpFpa = null;
      } else {
        _tmpFpa = cursor.getString(_cursorIndexOfFpa);
      }
      _entity.setFpa(_tmpFpa);
    }
    if (_cursorIndexOfCharacteristics != -1) {
      final String _tmpCharacteristics;
      if (cursor.isNull(_cursorIndexOfCharacteristics)) {
        _tmpCharacteristics = null;
      } else {
        _tmpCharacteristics = cursor.getString(_cursorIndexOfCharacteristics);
      }
      _entity.setCharacteristics(_tmpCharacteristics);
    }
    if (_cursorIndexOfFamilyCode != -1) {
      final String _tmpFamilyCode;
      if (cursor.isNull(_cursorIndexOfFamilyCode)) {
        _tmpFamilyCode = null;
      } else {
        _tmpFamilyCode = cursor.getString(_cursorIndexOfFamilyCode);
      }
      _entity.setFamilyCode(_tmpFamilyCode);
    }
    if (_cursorIndexOfGroupCode != -1) {
      final String _tmpGroupCode;
      if (cursor.isNull(_cursorIndexOfGroupCode)) {
        _tmpGroupCode = null;
      } else {
        _tmpGroupCode = cursor.getString(_cursorIndexOfGroupCode);
      }
      _entity.setGroupCode(_tmpGroupCode);
    }
    if (_cursorIndexOfCategoryCode != -1) {
      final String _tmpCategoryCode;
      if (cursor.isNull(_cursorIndexOfCategoryCode)) {
        _tmpCategoryCode = null;
      } else {
        _tmpCategoryCode = cursor.getString(_cursorIndexOfCategoryCode);
      }
      _entity.setCategoryCode(_tmpCategoryCode);
    }
    if (_cursorIndexOfSubcategoryCode != -1) {
      final String _tmpSubcategoryCode;
      if (cursor.isNull(_cursorIndexOfSubcategoryCode)) {
        _tmpSubcategoryCode = null;
      } else {
        _tmpSubcategoryCode = cursor.getString(_cursorIndexOfSubcategoryCode);
      }
      _entity.setSubcategoryCode(_tmpSubcategoryCode);
    }
    if (_cursorIndexOfCategoryDescr != -1) {
      final String _tmpCategoryDescr;
      if (cursor.isNull(_cursorIndexOfCategoryDescr)) {
        _tmpCategoryDescr = null;
      } else {
        _tmpCategoryDescr = cursor.getString(_cursorIndexOfCategoryDescr);
      }
      _entity.setCategoryDescr(_tmpCategoryDescr);
    }
    if (_cursorIndexOfBrandCode != -1) {
      final String _tmpBrandCode;
      if (cursor.isNull(_cursorIndexOfBrandCode)) {
        _tmpBrandCode = null;
      } else {
        _tmpBrandCode = cursor.getString(_cursorIndexOfBrandCode);
      }
      _entity.setBrandCode(_tmpBrandCode);
    }
    if (_cursorIndexOfSpeedIndexCode != -1) {
      final String _tmpSpeedIndexCode;
      if (cursor.isNull(_cursorIndexOfSpeedIndexCode)) {
        _tmpSpeedIndexCode = null;
      } else {
        _tmpSpeedIndexCode = cursor.getString(_cursorIndexOfSpeedIndexCode);
      }
      _entity.setSpeedIndexCode(_tmpSpeedIndexCode);
    }
    if (_cursorIndexOfLubricantsBrand != -1) {
      final String _tmpLubricantsBrand;
      if (cursor.isNull(_cursorIndexOfLubricantsBrand)) {
        _tmpLubricantsBrand = null;
      } else {
        _tmpLubricantsBrand = cursor.getString(_cursorIndexOfLubricantsBrand);
      }
      _entity.setLubricantsBrand(_tmpLubricantsBrand);
    }
    if (_cursorIndexOfSpecialOffer != -1) {
      final boolean _tmpSpecialOffer;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfSpecialOffer);
      _tmpSpecialOffer = _tmp_3 != 0;
      _entity.setSpecialOffer(_tmpSpecialOffer);
    }
    if (_cursorIndexOfTypeAlias != -1) {
      final String _tmpTypeAlias;
      if (cursor.isNull(_cursorIndexOfTypeAlias)) {
        _tmpTypeAlias = null;
      } else {
        _tmpTypeAlias = cursor.getString(_cursorIndexOfTypeAlias);
      }
      _entity.setTypeAlias(_tmpTypeAlias);
    }
    if (_cursorIndexOfItemGID != -1) {
      final String _tmpItemGID;
      if (cursor.isNull(_cursorIndexOfItemGID)) {
        _tmpItemGID = null;
      } else {
        _tmpItemGID = cursor.getString(_cursorIndexOfItemGID);
      }
      _entity.setItemGID(_tmpItemGID);
    }
    if (_cursorIndexOfBrandUrl != -1) {
      final String _tmpBrandUrl;
      if (cursor.isNull(_cursorIndexOfBrandUrl)) {
        _tmpBrandUrl = null;
      } else {
        _tmpBrandUrl = cursor.getString(_cursorIndexOfBrandUrl);
      }
      _entity.setBrandUrl(_tmpBrandUrl);
    }
    if (_cursorIndexOfAvail1 != -1) {
      final int _tmpAvail1;
      _tmpAvail1 = cursor.getInt(_cursorIndexOfAvail1);
      _entity.setAvail1(_tmpAvail1);
    }
    if (_cursorIndexOfAvail2 != -1) {
      final int _tmpAvail2;
      _tmpAvail2 = cursor.getInt(_cursorIndexOfAvail2);
      _entity.setAvail2(_tmpAvail2);
    }
    if (_cursorIndexOfIsNew != -1) {
      final boolean _tmpIsNew;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsNew);
      _tmpIsNew = _tmp_4 != 0;
      _entity.setNew(_tmpIsNew);
    }
    if (_cursorIndexOfSpecialCategoryCode != -1) {
      final String _tmpSpecialCategoryCode;
      if (cursor.isNull(_cursorIndexOfSpecialCategoryCode)) {
        _tmpSpecialCategoryCode = null;
      } else {
        _tmpSpecialCategoryCode = cursor.getString(_cursorIndexOfSpecialCategoryCode);
      }
      _entity.setSpecialCategoryCode(_tmpSpecialCategoryCode);
    }
    if (_cursorIndexOfPosition != -1) {
      final String _tmpPosition;
      if (cursor.isNull(_cursorIndexOfPosition)) {
        _tmpPosition = null;
      } else {
        _tmpPosition = cursor.getString(_cursorIndexOfPosition);
      }
      _entity.setPosition(_tmpPosition);
    }
    if (_cursorIndexOfNeto != -1) {
      final String _tmpNeto;
      if (cursor.isNull(_cursorIndexOfNeto)) {
        _tmpNeto = null;
      } else {
        _tmpNeto = cursor.getString(_cursorIndexOfNeto);
      }
      _entity.setNeto(_tmpNeto);
    }
    if (_cursorIndexOfDeliveryDate != -1) {
      final String _tmpDeliveryDate;
      if (cursor.isNull(_cursorIndexOfDeliveryDate)) {
        _tmpDeliveryDate = null;
      } else {
        _tmpDeliveryDate = cursor.getString(_cursorIndexOfDeliveryDate);
      }
      _entity.setDeliveryDate(_tmpDeliveryDate);
    }
    if (_cursorIndexOfExtraCharges != -1) {
      final String _tmpExtraCharges;
      if (cursor.isNull(_cursorIndexOfExtraCharges)) {
        _tmpExtraCharges = null;
      } else {
        _tmpExtraCharges = cursor.getString(_cursorIndexOfExtraCharges);
      }
      _entity.setExtraCharges(_tmpExtraCharges);
    }
    if (_cursorIndexOfSpecialOfferPercentage != -1) {
      final String _tmpSpecialOfferPercentage;
      if (cursor.isNull(_cursorIndexOfSpecialOfferPercentage)) {
        _tmpSpecialOfferPercentage = null;
      } else {
        _tmpSpecialOfferPercentage = cursor.getString(_cursorIndexOfSpecialOfferPercentage);
      }
      _entity.setSpecialOfferPercentage(_tmpSpecialOfferPercentage);
    }
    if (_cursorIndexOfCode2 != -1) {
      final String _tmpCode2;
      if (cursor.isNull(_cursorIndexOfCode2)) {
        _tmpCode2 = null;
      } else {
        _tmpCode2 = cursor.getString(_cursorIndexOfCode2);
      }
      _entity.setCode2(_tmpCode2);
    }
    if (_cursorIndexOfPortion != -1) {
      final float _tmpPortion;
      _tmpPortion = cursor.getFloat(_cursorIndexOfPortion);
      _entity.setPortion(_tmpPortion);
    }
    if (_cursorIndexOfMultiplePortion != -1) {
      final float _tmpMultiplePortion;
      _tmpMultiplePortion = cursor.getFloat(_cursorIndexOfMultiplePortion);
      _entity.setMultiplePortion(_tmpMultiplePortion);
    }
    if (_cursorIndexOfMinPortion != -1) {
      final float _tmpMinPortion;
      _tmpMinPortion = cursor.getFloat(_cursorIndexOfMinPortion);
      _entity.setMinPortion(_tmpMinPortion);
    }
    if (_cursorIndexOfDecimalPortion != -1) {
      final boolean _tmpDecimalPortion;
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfDecimalPortion);
      _tmpDecimalPortion = _tmp_5 != 0;
      _entity.setDecimalPortion(_tmpDecimalPortion);
    }
    if (_cursorIndexOfGama != -1) {
      final boolean _tmpGama;
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfGama);
      // gama becomes true or false here, so a stored value above 1 reads back simply as true.
      _tmpGama = _tmp_6 != 0;
      _entity.setGama(_tmpGama);
    }
    if (_cursorIndexOfComments != -1) {
      final String _tmpComments;
      if (cursor.isNull(_cursorIndexOfComments)) {
        _tmpComments = null;
      } else {
        _tmpComments = cursor.getString(_cursorIndexOfComments);
      }
      _entity.setComments(_tmpComments);
    }
    if (_cursorIndexOfPricePerType != -1) {
      final String _tmpPricePerType;
      if (cursor.isNull(_cursorIndexOfPricePerType)) {
        _tmpPricePerType = null;
      } else {
        _tmpPricePerType = cursor.getString(_cursorIndexOfPricePerType);
      }
      _entity.setPricePerType(_tmpPricePerType);
    }
    if (_cursorIndexOfDocuments != -1) {
      final String _tmpDocuments;
      if (cursor.isNull(_cursorIndexOfDocuments)) {
        _tmpDocuments = null;
      } else {
        _tmpDocuments = cursor.getString(_cursorIndexOfDocuments);
      }
      _entity.setDocuments(_tmpDocuments);
    }
    if (_cursorIndexOfExtras != -1) {
      final String _tmpExtras;
      if (cursor.isNull(_cursorIndexOfExtras)) {
        _tmpExtras = null;
      } else {
        _tmpExtras = cursor.getString(_cursorIndexOfExtras);
      }
      _entity.setExtras(_tmpExtras);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(_cursorIndexOfTags);
      }
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfRelative != -1) {
      final String _tmpRelative;
      if (cursor.isNull(_cursorIndexOfRelative)) {
        _tmpRelative = null;
      } else {
        _tmpRelative = cursor.getString(_cursorIndexOfRelative);
      }
      _entity.setRelative(_tmpRelative);
    }
    if (_cursorIndexOfHasSortiments != -1) {
      final boolean _tmpHasSortiments;
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfHasSortiments);
      _tmpHasSortiments = _tmp_7 != 0;
      _entity.setHasSortiments(_tmpHasSortiments);
    }
    if (_cursorIndexOfMainSortiment != -1) {
      final String _tmpMainSortiment;
      if (cursor.isNull(_cursorIndexOfMainSortiment)) {
        _tmpMainSortiment = null;
      } else {
        _tmpMainSortiment = cursor.getString(_cursorIndexOfMainSortiment);
      }
      _entity.setMainSortiment(_tmpMainSortiment);
    }
    if (_cursorIndexOfSubSortiment != -1) {
      final String _tmpSubSortiment;
      if (cursor.isNull(_cursorIndexOfSubSortiment)) {
        _tmpSubSortiment = null;
      } else {
        _tmpSubSortiment = cursor.getString(_cursorIndexOfSubSortiment);
      }
      _entity.setSubSortiment(_tmpSubSortiment);
    }
    if (_cursorIndexOfSortiments != -1) {
      final List<Sortiment> _tmpSortiments;
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfSortiments)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfSortiments);
      }
      // The stored text, or null for NULL, is passed to Converters.fromStringSortiment, and its
      // result is set unchanged.
      _tmpSortiments = Converters.fromStringSortiment(_tmp_8);
      _entity.setSortiments(_tmpSortiments);
    }
    if (_cursorIndexOfCartGroup != -1) {
      final String _tmpCartGroup;
      if (cursor.isNull(_cursorIndexOfCartGroup)) {
        _tmpCartGroup = null;
      } else {
        _tmpCartGroup = cursor.getString(_cursorIndexOfCartGroup);
      }
      _entity.setCartGroup(_tmpCartGroup);
    }
    if (_cursorIndexOfPrices != -1) {
      final JsonArray _tmpPrices;
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfPrices)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfPrices);
      }
      // prices work the same way: Converters.fromStringJsonArray turns the text, or null, back
      // into a JsonArray.
      _tmpPrices = Converters.fromStringJsonArray(_tmp_9);
      _entity.setPrices(_tmpPrices);
    }
    if (_cursorIndexOfCurrentPrice != -1) {
      final String _tmpCurrentPrice;
      if (cursor.isNull(_cursorIndexOfCurrentPrice)) {
        _tmpCurrentPrice = null;
      } else {
        _tmpCurrentPrice = cursor.getString(_cursorIndexOfCurrentPrice);
      }
      _entity.setCurrentPrice(_tmpCurrentPrice);
    }
    if (_cursorIndexOfFcode != -1) {
      final String _tmpFcode;
      if (cursor.isNull(_cursorIndexOfFcode)) {
        _tmpFcode = null;
      } else {
        _tmpFcode = cursor.getString(_cursorIndexOfFcode);
      }
      _entity.setFcode(_tmpFcode);
    }
    if (_cursorIndexOfFdescription != -1) {
      final String _tmpFdescription;
      if (cursor.isNull(_cursorIndexOfFdescription)) {
        _tmpFdescription = null;
      } else {
        _tmpFdescription = cursor.getString(_cursorIndexOfFdescription);
      }
      _entity.setFdescription(_tmpFdescription);
    }
    if (_cursorIndexOfStatsMainCategory != -1) {
      final String _tmpStatsMainCategory;
      if (cursor.isNull(_cursorIndexOfStatsMainCategory)) {
        _tmpStatsMainCategory = null;
      } else {
        _tmpStatsMainCategory = cursor.getString(_cursorIndexOfStatsMainCategory);
      }
      _entity.setStatsMainCategory(_tmpStatsMainCategory);
    }
    if (_cursorIndexOfStatsSubCategory != -1) {
      final String _tmpStatsSubCategory;
      if (cursor.isNull(_cursorIndexOfStatsSubCategory)) {
        _tmpStatsSubCategory = null;
      } else {
        _tmpStatsSubCategory = cursor.getString(_cursorIndexOfStatsSubCategory);
      }
      _entity.setStatsSubCategory(_tmpStatsSubCategory);
    }
    if (_cursorIndexOfMcategory != -1) {
      final String _tmpMcategory;
      if (cursor.isNull(_cursorIndexOfMcategory)) {
        _tmpMcategory = null;
      } else {
        _tmpMcategory = cursor.getString(_cursorIndexOfMcategory);
      }
      _entity.setMcategory(_tmpMcategory);
    }
    if (_cursorIndexOfPack != -1) {
      final String _tmpPack;
      if (cursor.isNull(_cursorIndexOfPack)) {
        _tmpPack = null;
      } else {
        _tmpPack = cursor.getString(_cursorIndexOfPack);
      }
      _entity.setPack(_tmpPack);
    }
    if (_cursorIndexOfBestSeller != -1) {
      final boolean _tmpBestSeller;
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfBestSeller);
      _tmpBestSeller = _tmp_10 != 0;
      _entity.setBestSeller(_tmpBestSeller);
    }
    if (_cursorIndexOfDiscountPrice1 != -1) {
      final float _tmpDiscountPrice1;
      _tmpDiscountPrice1 = cursor.getFloat(_cursorIndexOfDiscountPrice1);
      _entity.setDiscountPrice1(_tmpDiscountPrice1);
    }
    if (_cursorIndexOfDiscountPrice2 != -1) {
      final float _tmpDiscountPrice2;
      _tmpDiscountPrice2 = cursor.getFloat(_cursorIndexOfDiscountPrice2);
      _entity.setDiscountPrice2(_tmpDiscountPrice2);
    }
    if (_cursorIndexOfAntigama != -1) {
      final boolean _tmpAntigama;
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfAntigama);
      _tmpAntigama = _tmp_11 != 0;
      _entity.setAntigama(_tmpAntigama);
    }
    if (_cursorIndexOfActive != -1) {
      final boolean _tmpActive;
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfActive);
      _tmpActive = _tmp_12 != 0;
      _entity.setActive(_tmpActive);
    }
    if (_cursorIndexOfMonada != -1) {
      final String _tmpMonada;
      if (cursor.isNull(_cursorIndexOfMonada)) {
        _tmpMonada = null;
      } else {
        _tmpMonada = cursor.getString(_cursorIndexOfMonada);
      }
      _entity.setMonada(_tmpMonada);
    }
    if (_cursorIndexOfTeam != -1) {
      final String _tmpTeam;
      if (cursor.isNull(_cursorIndexOfTeam)) {
        _tmpTeam = null;
      } else {
        _tmpTeam = cursor.getString(_cursorIndexOfTeam);
      }
      _entity.setTeam(_tmpTeam);
    }
    if (_cursorIndexOfMaster != -1) {
      final String _tmpMaster;
      if (cursor.isNull(_cursorIndexOfMaster)) {
        _tmpMaster = null;
      } else {
        _tmpMaster = cursor.getString(_cursorIndexOfMaster);
      }
      _entity.setMaster(_tmpMaster);
    }
    if (_cursorIndexOfDetailDescription != -1) {
      final String _tmpDetailDescription;
      if (cursor.isNull(_cursorIndexOfDetailDescription)) {
        _tmpDetailDescription = null;
      } else {
        _tmpDetailDescription = cursor.getString(_cursorIndexOfDetailDescription);
      }
      _entity.setDetailDescription(_tmpDetailDescription);
    }
    // The last of the 79 columns, matching parameter 79 of both binds.
    if (_cursorIndexOfMonadapack != -1) {
      final String _tmpMonadapack;
      if (cursor.isNull(_cursorIndexOfMonadapack)) {
        _tmpMonadapack = null;
      } else {
        _tmpMonadapack = cursor.getString(_cursorIndexOfMonadapack);
      }
      _entity.setMonadapack(_tmpMonadapack);
    }
    return _entity;
  }
}
