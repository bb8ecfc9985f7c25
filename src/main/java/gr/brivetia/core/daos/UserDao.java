/*
 * Declares Room operations on the user table: replacing insert, entity delete and update, clearing
 * all rows, and getProfile, which selects every row but returns one User.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.User;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User... users);

    @Delete
    void delete(User object);

    @Update
    void update(User... users);

    @Query("DELETE FROM user")
    void cleanTable();

    @Query("SELECT * FROM user")
    User getProfile();
}
