/*
 * Declares an empty class with no fields or methods, so it adds no behaviour.
 */
package gr.brivetia.product.adapters.product;

public class ProductCategoriesGridAdapter {
}
