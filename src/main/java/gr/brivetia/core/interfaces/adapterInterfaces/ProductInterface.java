package gr.brivetia.core.interfaces.adapterInterfaces;

import gr.brivetia.core.objects.Product;

/**
 * Lets a product adapter hand a changed row back to its screen, which saves it to or removes it
 * from the order.
 */
public interface ProductInterface {

    void onSaveProductFromAdapter(Product product);

    void onDeleteProductFromAdapter(Product product);
}
