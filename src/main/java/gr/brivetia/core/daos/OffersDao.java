package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.Offers;

import java.util.List;

@Dao
public interface OffersDao {

    /**
     * title is the key, so an offer with a title already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Offers... offers);

    @Update
    void update(Offers... offers);

    @Delete
    void delete(Offers offers);

    @Query("DELETE FROM offers")
    void cleanTable();

    @Query("SELECT * FROM offers")
    List<Offers> getOffers();
}
