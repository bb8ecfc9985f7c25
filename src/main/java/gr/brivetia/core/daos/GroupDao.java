package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Groups;

import java.util.List;

/**
 * Groups are written only as a whole list. searchCode returns the code of one group, not a row.
 */
public interface GroupDao {

    void insertAll(List<Groups> groups);

    List<Groups> getGroups();

    List<Groups> searchName(String query);

    String searchCode(String query);

    void cleanTable();
}
