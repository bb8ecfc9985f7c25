/*
 * Declares Room operations on the settings table: replacing insert, entity delete and update,
 * reading all rows, one row or the row count, and clearing the table.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.SettingsO;

import java.util.List;

@Dao
public interface SettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SettingsO... setingssO);

    @Delete
    void delete(SettingsO settingsO);

    @Update
    void update(SettingsO... setingssO);

    @Query("SELECT * FROM settings")
    List<SettingsO> getSettings();

    /**
     * LIKE lets % and _ in name act as wildcards.
     */
    @Query("SELECT * FROM settings WHERE name LIKE :name")
    SettingsO getSetting(String name);

    @Query("SELECT count(*) from settings")
    int getSettingsCount();
    @Query("DELETE FROM settings")
    void cleanTable();

}
