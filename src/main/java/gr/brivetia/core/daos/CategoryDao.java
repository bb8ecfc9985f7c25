/*
 * Declares Category access. It offers varargs insert and update, a List-based insertAll, single
 * delete and a count. Lookups return lists by code, key id, name, parent code or a String named
 * con, or a single record by key id or alias. Two writes take or reset a gama flag.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Category;

import java.util.List;

public interface CategoryDao {

    void insert(Category... category);

    void delete(Category category);

    void update(Category... category);

    int getCatCount();

    void insertAll(List<Category> categories);

    /**
     * Three overloads share this name, and Java picks one by argument types: (boolean), (String,
     * boolean) or no arguments.
     */
    List<Category> getGamaCategory(boolean gama);

    List<Category> getCategory(String code);

    List<Category> getGamaCategory(String code, boolean dummy);

    Category getCategoryByKeyId(String id);

    List<Category> searchByNameAndKeyId(String name, String id);

    List<Category> searchByNameAndKeyIdAndParentCode(String name, String id, String parentCode);

    List<Category> getCategoriesByKeyIdAndParentCode(String id, String parentCode);

    List<Category> getCategoriesByKeyId(String id);

    List<Category> getAllCategories(String con);

    List<Category> searchName(String name);

    List<Category> getOrderCategory(String con);

    List<Category> getCategoryOrderByName(String con);

    Category getCategoryByAlias(String alias);

    void updateCategory(String keyId, boolean gama);

    void cleanTable();

    List<Category> getGamaCategory();

    void setCategoryGamaFalse();
}
