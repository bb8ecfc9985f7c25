package gr.brivetia.core.interfaces.adapterInterfaces;

import gr.brivetia.core.objects.ProductOrder;

/**
 * Lets an order line adapter hand a changed line back to its screen, which saves it to or removes
 * it from the order.
 */
public interface ProductOrderInterface {

    void onSaveProductOrderFromAdapter(ProductOrder productOrder);

    void onDeleteProductOrderFromAdapter(ProductOrder productOrder);
}
