/*
 * Loads, searches and saves customers in the local database for a View, using ThreadInterface
 * jobs. In each job, task1 stores query results in fields of the anonymous class and task2 passes
 * them to the view, so task2 depends on running after task1. Saving a customer ends by reporting
 * the picked customer back through findIfHavePickUserReturn.
 */
package gr.brivetia.customerfeature.customers;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomersActivityPresenter {
    private final View view;
    List<Customer> list;
    private final DBUtils dbUtils = new DBUtils();

    public CustomersActivityPresenter(View view) {
        this.view = view;
    }

    public void searchCustomer(String query) {
        ThreadInterface searchCustomer = new ThreadInterface(query) {
            List<Customer> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    // The query is wrapped in % on both sides; as a LIKE pattern this matches the
                    // text anywhere in the field.
                    list = dbUtils.searchCustomers("%" + params[0] + "%");
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    view.searchCustomerReturn(list);
                };
            }
        };
        searchCustomer.run();

    }

    public void loadCustomers() {
        ThreadInterface loadCustomers = new ThreadInterface() {
            List<Customer> list = new ArrayList<>();
            Customer customer;

            @Override
            public Runnable task1() {
                return () -> {
                    list = dbUtils.getCustomers();
                    // The picked customer is looked up together with the list, so the view can
                    // adjust its navigation in the same callback.
                    customer = dbUtils.findIfHavePickUser(true);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    view.loadCustomersReturn(list, customer);
                };
            }
        };

        loadCustomers.run();
    }


    public void findIfHavePickUser(){
        // Unlike the other methods, this queries the database directly on the calling thread.
        Customer customer = dbUtils.findIfHavePickUser(true);
        view.findIfHavePickUserReturn(customer);
    }


    public void saveInDatabase(Customer customer){
        ThreadInterface customers = new ThreadInterface(customer) {

            @Override
            public Runnable task1() {
                return () -> {
                    // All customers are unchecked before this one is stored, so at most this
                    // customer is left checked by this save.
                    dbUtils.setCheckedFalse();
                    dbUtils.updateCustomer(paramsCustomer[0]);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // Reporting the picked customer right after saving makes the activity save its
                    // code and start the gama sync.
                    findIfHavePickUser();
                };
            }
        };
        customers.run();

    }

    public interface View {
        void searchCustomerReturn(List<Customer> customers);
        void loadCustomersReturn(List<Customer> list, Customer customer);
        void findIfHavePickUserReturn(Customer customer);
    }
}
