/*
 * Fetches data through DBUtils for the item view fragment and reports it to a View callback. Each
 * public method builds a ThreadInterface around its input, and its two runnables split the work:
 * task1 makes the database call and stores the result in a field of the anonymous class, and task2
 * passes that field to the View. The field is shared between the two runnables, so task2 only sees
 * a result if it runs after task1 finishes. Saving a product reports nothing back.
 */
package gr.brivetia.itemview.fragments;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GeneralItemviewFragmentPresenter {
    private final DBUtils dbUtils = new DBUtils();
    View view;

    /**
     * Callback the caller implements to receive results, one method for each presenter request
     * that returns data.
     */
    public interface View {

        void getCommentsReturn(String comments);

        void loadRelativeProductsReturn(List<Product> products);
    }


    public GeneralItemviewFragmentPresenter(View view) {

        this.view = view;
    }

    /**
     * Looks up the products for the given codes and hands them to loadRelativeProductsReturn.
     */
    public void loadRelativeProducts(List<String> relative_products) {

        new ThreadInterface(relative_products) {

            List<Product> products;

            @Override
            public Runnable task1() {
                // Reads the codes back from paramsList with an unchecked cast; products stays null
                // until this runnable has run.
                return () ->
                        products = dbUtils.getProductsByCodes((List<String>) paramsList[0]);

            }

            @Override
            public Runnable task2() {
                return () -> view.loadRelativeProductsReturn(products);
            }
        }.run();
    }

    public void getCommentsProduct(String code) {

        new ThreadInterface(code) {

            String comments;

            @Override
            public Runnable task1() {
                return () ->
                        comments = dbUtils.getCommentsProduct(params[0]);
            }

            @Override
            public Runnable task2() {
                return () -> view.getCommentsReturn(comments);
            }
        }.run();
    }

    /**
     * Turns the product into a ProductOrder through Utils and inserts it; the view is not
     * notified.
     */
    public void saveInDatabase(Product product){

        new ThreadInterface(product) {

            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {

                return () -> {

                    ProductOrder productOrder = new Utils().give_product_order(paramsProduct[0]);

                    dbUtils.insertProductOrder(productOrder);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        }.run();
    }
}
