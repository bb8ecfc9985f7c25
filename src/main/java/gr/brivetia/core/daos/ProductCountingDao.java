/*
 * Declares Room access to the productCounting table. It covers replacing inserts, updates and
 * deletes of whole objects, deletes by code or of every row, lookups by code, a listing ordered by
 * id, a row count and a comments update.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.ProductCounting;

import java.util.List;

@Dao
public interface ProductCountingDao {


    /**
     * With REPLACE on conflict, inserting an object whose key is already stored overwrites that
     * row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductCounting... productCounting);

    @Update
    void update(ProductCounting... productCounting);

    @Delete
    void delete(ProductCounting productCounting);

    @Query("DELETE FROM productCounting")
    void cleanTable();

    @Query("Delete from productCounting WHERE code = :_code")
    void deleteItem(String _code);

    @Query("SELECT * FROM productCounting WHERE code= :_code LIMIT 1")
    ProductCounting getProductByCode(String _code);

    @Query("SELECT * FROM productCounting  ORDER BY id")
    List<ProductCounting> getProduct();

    /**
     * When no row has the code, these primitive lookups give false and 0, which look the same as
     * stored values. LIMIT 1 keeps only the first match.
     */
    @Query("SELECT isFull FROM productCounting WHERE code= :_code LIMIT 1")
    boolean getProductFullByCode(String _code);

    @Query("SELECT portion FROM productCounting WHERE code= :_code LIMIT 1")
    int getProductPortion(String _code);

    @Query("SELECT COUNT(*) FROM productCounting")
    int getRowCount();

    /**
     * Sets the comments of the row with this code. A code with no row changes nothing.
     */
    @Query("UPDATE productCounting SET comments = :_comments WHERE code = :_code")
    void insertComments(String _code, String _comments);

}
