/*
 * Declares the data-access contract for Address records: insert and update accept any number of
 * records, delete takes one, getAddresses returns a list, and cleanTable takes no arguments.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Address;

import java.util.List;

public interface AddressDao {

    void insert(Address... address);

    void delete(Address address);

    List<Address> getAddresses();

    void update(Address... address);

    void cleanTable();
}
