/*
 * Declares Filters access. It offers varargs insert and update and single delete, plus lookups
 * keyed by a categoryId string, a type string or both. Of the lookups, only
 * getFiltersByCategoryAndType returns a single Filters instead of a list.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Filters;

import java.util.List;

public interface FiltersDao {

    void insert(Filters... filters);

    void delete(Filters filters);

    void update(Filters... filters);

    List<Filters> getFilters(String categoryId);

    List<Filters> getFiltersByAlias(String categoryId, String type);

    List<Filters> getFiltersByType(String type);

    Filters getFiltersByCategoryAndType(String categoryId, String type);

    List<Filters> getFiltersDistinct(String categoryId, String type);

    void cleanTable();
}
