package gr.brivetia.core.interfaces.adapterInterfaces;

import gr.brivetia.core.objects.Customer;

/**
 * Lets a customer adapter hand a tapped row back to its screen, which saves it as the picked
 * customer or removes it.
 */
public interface CustomerInterface {

    void onSaveCustomerFromAdapter(Customer customer);

    void onDeleteCustomerFromAdapter(Customer customer);
}
