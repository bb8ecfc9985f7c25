/*
 * Declares Room access to the recent table: replacing inserts, deletes and updates of objects,
 * clearing every row, listing rows, reading one row and counting rows.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.RecentSearch;

import java.util.List;

@Dao
public interface RecentSearchDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearch... recent);

    @Delete
    void delete(RecentSearch recentSearch);

    @Update
    void update(RecentSearch... recentSearch);

    @Query("DELETE FROM recent")
    public void cleanTable();

    @Query("SELECT * FROM recent")
    List<RecentSearch> getRecentSearches();

    /**
     * There is no ORDER BY, so which row comes back is up to SQLite.
     */
    @Query("SELECT * FROM recent LIMIT 1")
    RecentSearch getFirstRecentSearch();

    @Query("SELECT COUNT(*) FROM recent")
    Integer getRowCount();

}
