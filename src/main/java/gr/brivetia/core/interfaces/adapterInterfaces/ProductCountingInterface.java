package gr.brivetia.core.interfaces.adapterInterfaces;

import gr.brivetia.core.objects.ProductCounting;

/**
 * Lets a counting line adapter hand a changed line back to its screen, which saves it to or removes
 * it from the counting.
 */
public interface ProductCountingInterface {

    void onSaveProductCountingFromAdapter(ProductCounting productCounting);

    void onDeleteProductCountingFromAdapter(ProductCounting productCounting);
}
