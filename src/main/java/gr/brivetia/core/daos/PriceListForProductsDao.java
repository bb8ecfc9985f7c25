/*
 * Declares Room access to the pricelistforproducts table. It offers a replacing insert of one
 * object, updates matched on each object's key, a delete by code, a read of every row and a
 * one-row lookup by a LIKE pattern on desciption.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.PriceListForProducts;

import java.util.List;

@Dao
public interface PriceListForProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PriceListForProducts pricelistforproducts);

    @Update
    void update(PriceListForProducts... pricelistforProducts);

    @Query("Delete from pricelistforproducts WHERE code = :code")
    void deleteByCodePriceListForProducts(String code);

    @Query("SELECT * FROM pricelistforproducts")
    List<PriceListForProducts> getAllpricelistsforProducts();

    /**
     * The argument is used as the whole LIKE pattern, so any % wildcard has to come from the
     * caller.
     */
    @Query("SELECT * FROM pricelistforproducts WHERE desciption Like :_location")
    PriceListForProducts getbyIslandPriceListForProducts(String _location);
}
