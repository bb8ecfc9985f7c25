/*
 * Declares the Room queries for the mcategory table, whose key is _id. Most reads return only
 * active rows (active=1), sorted by ordering or by name. searchName, getCategoriesWithGroups and
 * getMcategoryByKeyId also return inactive rows.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.MotherCategory;

import java.util.List;

@Dao
public interface MotherCategoryDao {

    /**
     * REPLACE overwrites any row with the same _id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MotherCategory... mcategories);

    /**
     * Applies the same REPLACE rule as insert, to a whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MotherCategory> mcategories);

    @Delete
    void delete(MotherCategory mcategory);

    /**
     * Rows are matched by _id. A category whose _id is not stored changes nothing.
     */
    @Update
    void update(MotherCategory... mcategories);

    @Query("DELETE FROM mcategory")
    void cleanTable();

    /**
     * Changes only the gama flag of the row with this _id.
     */
    @Query("UPDATE mcategory SET gama=:gama WHERE _id = :id")
    void updateMCategory(String id, boolean gama);

    /**
     * Returns the first active row with this ordering, or null when none matches.
     */
    @Query("SELECT * FROM mcategory WHERE ordering=:ordering and active=1")
    MotherCategory getCategory(String ordering);

    /**
     * Substring match on name. A null query matches nothing.
     */
    @Query("SELECT * FROM mcategory where name Like '%' || :query || '%' ORDER BY name")
    List<MotherCategory> searchName(String query);

    @Query("SELECT * FROM mcategory WHERE gama = :gama and active=1 ORDER BY name")
    List<MotherCategory> getGamaMcategory(boolean gama);

    @Query("SELECT * FROM mcategory where active = 1 ORDER BY ordering ASC")
    List<MotherCategory> getCategories();

    @Query("SELECT * FROM mcategory WHERE type=:type and active=1 ORDER BY ordering ASC")
    List<MotherCategory> getCategories(String type);

    @Query("SELECT * FROM mcategory WHERE mother=:mother and active=1 ORDER BY ordering ASC")
    List<MotherCategory> getCategoriesByMother(String mother);

    /**
     * Substring match, so any row whose groups text contains the value matches, whether active or
     * not.
     */
    @Query("SELECT * FROM mcategory WHERE groups Like '%' || :groups || '%' ORDER BY ordering ASC")
    List<MotherCategory> getCategoriesWithGroups(String groups);

    /**
     * Same filter and order as getCategories(type), since ORDER BY defaults to ascending.
     */
    @Query("SELECT * FROM mcategory WHERE type=:type and active=1 ORDER BY ordering")
    List<MotherCategory> getAllCategoriesByLevel1(String type);

    @Query("SELECT * FROM mcategory WHERE gama=1 and active=1 ORDER BY ordering")
    List<MotherCategory> getAllCategoriesByLevel1Gama();

    /**
     * The key id is the _id column. Returns null when no row has it.
     */
    @Query("SELECT * FROM mcategory WHERE _id=:keyId")
    MotherCategory getMcategoryByKeyId(String keyId);
}
