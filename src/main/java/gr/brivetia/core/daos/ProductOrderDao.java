/*
 * Declares Room access to the productOrder table. It covers replacing inserts, updates and deletes
 * of whole objects, deletes by code or of every row, lookups by code, a listing ordered by id, a
 * row count and a comments update.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.ProductOrder;

import java.util.List;

@Dao
public interface ProductOrderDao {

    /**
     * With REPLACE on conflict, inserting an object whose key is already stored overwrites that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductOrder... productOrder);

    @Update
    void update(ProductOrder... productOrder);

    @Delete
    void delete(ProductOrder productOrder);

    @Query("DELETE FROM productOrder")
    void cleanTable();

    @Query("Delete from productOrder WHERE code = :_code")
    void deleteItem(String _code);

    @Query("SELECT * FROM productOrder WHERE code= :_code LIMIT 1")
    ProductOrder getProductByCode(String _code);

    @Query("SELECT * FROM productOrder ORDER BY id")
    List<ProductOrder> getProduct();

    /**
     * With no row for the code, these primitive lookups give false and 0, the same as stored
     * values. LIMIT 1 keeps the first match.
     */
    @Query("SELECT isFull FROM productOrder WHERE code= :_code LIMIT 1")
    boolean getProductFullByCode(String _code);

    @Query("SELECT portion FROM productOrder WHERE code= :_code LIMIT 1")
    int getProductPortion(String _code);

    @Query("SELECT COUNT(*) FROM productOrder")
    int getRowCount();

    /**
     * Sets the comments of the row with this code. A code with no row changes nothing.
     */
    @Query("UPDATE productOrder SET comments = :_comments WHERE code = :_code")
    void insertComments(String _code, String _comments);
}
