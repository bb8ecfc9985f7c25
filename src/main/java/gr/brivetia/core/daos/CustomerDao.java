/*
 * Declares Customer access. Records are added by varargs insert or by a List insertAll, changed by
 * varargs update, and removed one at a time by delete. Lookups go by id, by a search string or by
 * a boolean pickUser flag, and getCustomerCount returns an int count.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Customer;

import java.util.List;

public interface CustomerDao {

    void insert(Customer... customers);

    void delete(Customer customer);

    List<Customer> getCustomers();

    void update(Customer... customer);

    void setCheckedFalse();

    Customer findCustomerWIthID(String id);

    int getCustomerCount();

    List<Customer> search(String search);

    void insertAll(List<Customer> customers);

    void cleanTable();

    Customer findIfHavePickUser(boolean pickUser);
}
