/*
 * Declares Room operations on the type table; getType selects every row but returns a single Type,
 * filled from the first row, or null when the table is empty.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.Type;

@Dao
public interface TypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Type... types);

    @Delete
    void delete(Type object);

    @Update
    void update(Type... types);

    @Query("DELETE FROM type")
    void cleanTable();

    @Query("SELECT * FROM type")
    Type getType();
}
