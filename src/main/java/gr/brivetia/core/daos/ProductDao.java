/*
 * Declares Room queries over the product table. Most of them filter on gama and match text with
 * LIKE '%' || value || '%', so the argument can occur anywhere in the column, ignoring ASCII case.
 * Some also check the productCart table by code or join the productsFTS full-text table on code.
 * setProductsGamaFalse clears gama on every row, after which the gama > 0 and gama = 1 listings
 * return nothing until rows are set again. Many listings are capped by LIMIT 41, 100 or 1000, and
 * one method runs SQL built at runtime.
 */
package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import gr.brivetia.core.objects.Product;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ProductDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Product> product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Product... product);

    @Update
    void update(Product... products);

    @Delete
    void delete(Product product);

    @Query("Delete from product WHERE code = :code")
    void deleteByCode(String code);

    /**
     * Sets gama to 0 on every row, which hides all products from the queries that require gama
     * above 0 or equal to 1.
     */
    @Query("UPDATE product SET gama=0")
    void setProductsGamaFalse();

    @Query("DELETE FROM product")
    public void cleanTable();

    /**
     * Takes only rows with gama exactly 1; a row with gama 2 is skipped here but kept by the gama
     * > 0 queries.
     */
    @Query("SELECT * FROM product WHERE gama = 1 ORDER BY code")
    List<Product> getAllProducts();

    /**
     * COUNT(code) skips rows whose code is NULL, unlike COUNT(*).
     */
    @Query("SELECT COUNT(code) FROM product")
    int getCount();

    @Query("SELECT * FROM product WHERE code = :code LIMIT 1")
    Product getProductByCode(String code);

    /**
     * Picks products whose code appears in productCart with gama 1; the product row's own gama is
     * not tested.
     */
    @Query("SELECT * FROM product  WHERE code IN (SELECT code FROM productCart WHERE gama = 1)")
    List<Product> getAntiGamaProducts();

    /**
     * The NOT IN subquery removes codes found in productCart with gama 1. _category is used as a
     * full LIKE pattern from the caller.
     */
    @Query("SELECT * FROM product WHERE NOT code IN (SELECT code FROM productCart WHERE gama=1) AND category like :_category")
    List<Product> getAntiGamaProductByCategory(boolean _gama, String _category);

    @Query("SELECT * FROM product WHERE NOT code IN (SELECT code FROM productCart WHERE gama=1) AND mCategory like :_mCategory")
    List<Product> getAntiGamaProductByMCategory(boolean _gama, String _mCategory);

    /**
     * A row needs gama above 0, a code listed in productCart with gama 1, and the text somewhere
     * in description, brand or code. For example, 'ab' matches code 'XAB1'.
     */
    @Query("SELECT * FROM product WHERE gama>0 AND code IN (SELECT code FROM productCart WHERE gama=1) AND  (fdescription LIKE '%'|| :_query || '%' " +
            "OR brand LIKE '%'|| :_query || '%' OR code LIKE '%'|| :_query || '%')")
    List<Product> getAntiGamaProductsWithQuery(String _query);


    /**
     * Sorting by description and then by code fixes the order among products that share a
     * description.
     */
    @Query("SELECT * FROM product WHERE gama>0 ORDER BY fdescription,code")
    List<Product> getProduct();




    ////////////////////////CUSTOM QUERIES/////////////////////


    @Query("SELECT * FROM product WHERE gama >0 AND code in (:code)")
    List<Product> getProductsByCode(List<String> code);

    /**
     * Runs whatever SupportSQLiteQuery the caller builds, and Room maps the selected columns onto
     * Product by name.
     */
    @RawQuery()
    List<Product> getProductsCustomQuery(SupportSQLiteQuery query);

    /**
     * Unlike getProductsByCode this ignores gama. An empty list expands to IN (), which matches no
     * row.
     */
    @Query("SELECT * FROM product WHERE code in (:code)")
    List<Product> getProductsByCodes(List<String> code);

    /**
     * Returns up to 41 rows whose description sorts strictly below _query, highest first. Passing
     * the lowest description of one result continues the list from there.
     */
    @Query("SELECT * FROM product WHERE gama = :gama AND fdescription < :_query ORDER BY fdescription DESC LIMIT 41")
    List<Product> getNewProductsWithQuery(boolean gama, String _query);

    /**
     * A boolean binds as 1 or 0, so true matches gama exactly 1 and false matches gama exactly 0.
     */
    @Query("SELECT * FROM product WHERE gama = :gama ORDER BY fdescription DESC LIMIT 41")
    List<Product> getNewProducts(boolean gama);

    @Query("SELECT * FROM product WHERE gama = 1 ORDER BY fdescription DESC LIMIT 41")
    List<Product> getNewProducts();

    @Query("SELECT * FROM product WHERE gama=1 ORDER BY fdescription LIMIT 100")
    List<Product> getProductsInSpecialOffer(boolean specialOffer);

    /**
     * Matches the argument anywhere in team. For example, 'ab' matches 'xABy'. No gama filter
     * applies, and at most 1000 rows return, by description.
     */
    @Query("SELECT * FROM product WHERE (team LIKE '%' || :_category || '%') ORDER BY fdescription LIMIT 1000")
    List<Product> getProductByCategory(String _category);

    @Query("SELECT * FROM product WHERE  mcategory LIKE '%' || :_category || '%' ORDER BY fdescription LIMIT 1000")
    List<Product> getProductByMCategory(String _category);



    /**
     * Brand must equal one list entry exactly, while the category only needs to occur inside team.
     * Rows come sorted by code, at most 1000.
     */
    @Query("SELECT * FROM product WHERE brand IN (:_brand) AND team LIKE '%' || :_category || '%' ORDER BY code LIMIT 1000")
    List<Product> getProductByCategoryBrand(String _category,ArrayList<String> _brand);

    @Query("SELECT * FROM product WHERE brand IN (:_brand) AND mCategory LIKE '%' || :_mCategory || '%' ORDER BY code LIMIT 1000")
    List<Product> getProductByMcategoryBrand(String _mCategory,ArrayList<String> _brand);



    /**
     * Matches the first argument inside team and needs gama equal to the boolean's 1 or 0.
     */
    @Query("SELECT * FROM product WHERE team LIKE '%' || :_mCategory || '%' AND gama = :_gama ORDER BY fdescription LIMIT 1000")
    List<Product> getGamaProductByCategory(String _mCategory , boolean _gama);



    /**
     * The product's mother category is in master, where the sync puts the server's "mcategory".
     */
    @Query("SELECT * FROM product WHERE master LIKE '%' || :_category || '%' AND gama = :_gama ORDER BY fdescription LIMIT 1000")
    List<Product> getGamaProductByMcategory(String _category , boolean _gama);



    @Query("SELECT * FROM product WHERE (mCategory LIKE '%' || :_category || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000")
    List<Product> getNewProductByCategory(String _category);



    @Query("SELECT * FROM product WHERE (mCategory LIKE '%' || :_category || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000")
    List<Product> getNewProductByMCategory(String _category);

    /**
     * Unlike the two queries above it, this one matches against the category column rather than
     * mCategory.
     */
    @Query("SELECT * FROM product WHERE (category LIKE '%' || :_category || '%') AND (gama >0) ORDER BY fdescription LIMIT 1000")
    List<Product> getNewProductByMcategory(String _category);


    @Query("SELECT * FROM product WHERE gama > 0 AND fdescription LIKE '%'|| :_query || '%' ORDER BY fdescription LIMIT 1000")
    List<Product> search(String _query);

    /**
     * The text may hit description or brand, but the row's brand must also appear in _brand, and
     * gama must be above 0.
     */
    @Query("SELECT * FROM product WHERE gama > 0 AND ((fdescription LIKE '%'|| :_query || '%') OR (brand LIKE '%'|| :_query || '%')) AND brand IN (:_brand) ORDER BY fdescription,code LIMIT 1000")
    List<Product> searchBrand(String _query,ArrayList<String> _brand);

    /**
     * _query is used as a complete LIKE pattern against five columns, so the caller supplies any %
     * wildcards.
     */
    @Query("SELECT * FROM product WHERE gama > 0 AND" +
            " (fdescription LIKE :_query " +
            "OR brand LIKE :_query " +
            "OR category LIKE :_query " +
            "OR mCategory LIKE :_query " +
            "OR code LIKE :_query) ORDER BY fdescription,code")
    List<Product> searchExistingItems(String _query ,String _category,String _mCategory,String _brand);

    /**
     * The subquery gathers every ixodesCriterio held by products whose description matches _query,
     * and rows sharing one of those values can qualify.
     */
    @Query("SELECT * FROM product WHERE gama > 0 AND ixodesCriterio in (select distinct(ixodesCriterio) from product where fdescription LIKE   :_query) AND mCategory LIKE   :_mCategory OR team LIKE   :_category ORDER BY fdescription LIMIT 1000")
    List<Product> searchWithIxodes(String _query, String _category, String _mCategory);

    /**
     * Any one of the four LIKE patterns is enough; each argument is a full pattern given by the
     * caller.
     */
    @Query("SELECT * FROM product WHERE gama > 0 AND  (mCategory LIKE   :_mCategory OR team LIKE   :_category " +
            "OR subcategoryCode LIKE :_subCategory OR brand LIKE :_brand) ORDER BY fdescription LIMIT 1000")
    List<Product> searchWithCategories(String _category, String _mCategory,String _subCategory, String _brand);

    @Query("SELECT * FROM product WHERE gama > 0 AND  (mCategory LIKE   :_mCategory OR team LIKE   :_category) ORDER BY fdescription LIMIT 1000")
    List<Product> searchWithCategories(String _category , String _mCategory);



    /**
     * Appending '*' to _query makes the full-text MATCH a prefix search, so 'choc' matches words
     * starting with choc.
     */
    @Query("SELECT product.* FROM product JOIN productsFTS ON product.code = productsFTS.code WHERE productsFTS MATCH :_query || '*'  AND brand LIKE '%' || :_brand || '%' AND mCategory LIKE  '%' || :_category || '%' OR categoryCode LIKE  '%' || :_category || '%' OR team LIKE  '%' || :_category || '%' ORDER BY fdescription LIMIT 1000")
    List<Product> searchWithCategoriesMCategories(String _query, String _category, String _mCategory, String _subCategory, String _brand);

    /**
     * Unions a LIKE search over six product columns with a prefix full-text match whose
     * description also holds the text after a space. UNION drops rows found by both parts, and the
     * outer query sorts the merged set by description, keeping 1000.
     */
    @Query("SELECT * FROM (SELECT * FROM product WHERE gama>0 AND (fdescription LIKE  '%' || :_query || '%' OR code LIKE  '%' || :_query || '%' OR brand LIKE  '%' || :_query || '%' OR code2 LIKE  '%' || :_query || '%' OR barcode LIKE  '%' || :_query || '%' OR categoryCode LIKE  '%' || :_query || '%') UNION select product.* from product  JOIN productsFTS using(code) where product.gama>0 AND productsFTS MATCH :_query || '*' AND productsFTS.fdescription LIKE '% '|| :_query || '%'   ORDER by code)  ORDER BY fdescription LIMIT 1000")
    List<Product> searchWithQuery(String _query);

    @Query("SELECT * FROM product WHERE gama>0 AND " +
            "(fdescription LIKE '%'|| :_query || '%' OR " +
            "brand LIKE '%'|| :_query || '%' OR code LIKE '%'|| :_query || '%') ORDER BY fdescription ASC")
    List<Product> getGamaProductsWithQuery(boolean _gama, String _query);

    /**
     * The boolean binds as 1 or 0, so false lists rows with gama above 0 and true lists rows above
     * 1.
     */
    @Query("SELECT * FROM product WHERE gama>:_gama ORDER BY fdescription")
    List<Product> getGamaProducts(boolean _gama);

    @Query("SELECT COUNT(*) FROM product WHERE gama > :_gama")
    int getGamaProductsCount(boolean _gama);

    /**
     * Gives null when no row has this code.
     */
    @Query("SELECT comments FROM product WHERE code = :code")
    String getComments(String code);

    /**
     * OR IGNORE skips the insert silently when it breaks a constraint such as an existing key, so
     * a stored row keeps its comments. A new row gets only code and comments.
     */
    @Query("INSERT OR IGNORE INTO product(code,comments) VALUES(:_code,:_comments)")
    void insertComments(String _code, String _comments);

}
