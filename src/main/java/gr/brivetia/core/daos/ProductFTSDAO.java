/*
 * Declares Room access to the productsFTS full-text table: replacing inserts, deletes and updates
 * keyed by rowid, and a MATCH search.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.ProductFTS;

import java.util.List;

@Dao
public interface ProductFTSDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductFTS... product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ProductFTS> product);

    @Delete
    void delete(ProductFTS product);

    @Update
    void update(ProductFTS... productFTS);

    /**
     * SELECT * leaves out the hidden rowid, so it is selected explicitly to fill ProductFTS.
     */
    @Query("SELECT *,rowid FROM productsFTS WHERE productsFTS MATCH :_query")
    List<ProductFTS> searchQuery(String _query);

}
