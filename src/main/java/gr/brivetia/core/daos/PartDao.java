/*
 * Reads parts as a chain of pick lists, where each query returns one row for each distinct value
 * of the next column under the choices already made. With GROUP BY, SQLite takes the other fields
 * of each row from one arbitrary part in that group, and the list is then sorted by name.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import gr.brivetia.core.objects.Part;

import java.util.List;

/**
 * Parts are narrowed step by step: relationCode, then factory, model, cc and year. Each later
 * method takes the earlier selections in that order, and the search methods put the search text
 * first.
 */
@Dao
public interface PartDao {

    /**
     * REPLACE: a part that conflicts on a key is deleted, and the new one is written whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Part> parts);

    @Query("DELETE FROM `part`")
    void cleanTable();

    @Query("SELECT  * FROM `part` where relationCode=:rCode GROUP BY factory ORDER BY name ")
    List<Part> getFactory(String rCode);

    @Query("SELECT  * FROM `part` where relationCode=:rCode and factory=:factory GROUP BY model ORDER BY name")
    List<Part> getModel(String rCode, String factory);

    @Query("SELECT  * FROM `part` where relationCode=:rCode and factory=:factory and model=:model GROUP BY cc ORDER BY name")
    List<Part> getCC(String rCode, String factory, String model);

    @Query("SELECT  * FROM `part` where relationCode=:rCode and factory=:factory and model=:model and cc=:cc GROUP BY year ORDER BY name")
    List<Part> getYear(String rCode, String factory, String model, String cc);

    /**
     * model must contain the text given, while cc and year need only end with it. Example: cc
     * "125" matches both "125" and "1125". One row is returned for each itemCode.
     */
    @Query("SELECT  * FROM `part` where relationCode=:rCode and factory=:factory and model Like '%' || :model || '%' and  cc Like '%' || :cc and year Like '%' || :year GROUP BY itemCode")
    List<Part> getProducts(String rCode, String factory, String model, String cc, String year);

    /**
     * The search text is matched anywhere in factory. An empty search makes the pattern '%%',
     * which matches every non-null factory.
     */
    @Query("SELECT * FROM `part` where factory Like '%' || :search || '%' and relationCode=:rCode GROUP BY factory ORDER BY name")
    List<Part> searchFactory(String search, String rCode);

    @Query("SELECT * FROM `part` where model Like '%' || :search || '%' and relationCode=:rCode and factory=:factory GROUP BY model ORDER BY name")
    List<Part> searchModel(String search, String rCode, String factory);

    @Query("SELECT * FROM `part` where cc Like '%' || :search || '%' and relationCode=:rCode and factory=:factory and model=:model GROUP BY cc ORDER BY name")
    List<Part> searchCC(String search, String rCode, String factory, String model);

    @Query("SELECT * FROM `part` where year Like '%' || :search || '%' and relationCode=:rCode and factory=:factory and model=:model and cc=:cc GROUP BY year ORDER BY name")
    List<Part> searchYear(String search, String rCode, String factory, String model, String cc);
}
