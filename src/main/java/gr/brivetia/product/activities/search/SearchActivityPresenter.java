/*
 * Loads recent searches and product search results from DBUtils and hands them to the View
 * callbacks, and records recent searches and product orders. Each lookup is an anonymous
 * ThreadInterface whose task1 runnable does the database work and stores it in a field, and whose
 * task2 runnable reads that field and reports to the view, so task2 depends on task1 having run
 * first. saveToRecent is the one operation that talks to the database directly on the caller's
 * thread.
 */
package gr.brivetia.product.activities.search;

import android.util.Log;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductFTS;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.RecentSearch;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityPresenter {

    private final DBUtils dbUtils;


    public interface View {
        void getRecentReturn(ArrayList<RecentSearch> list);
        void searchProductReturn(List<Product> list);
    }

    View view;

    public SearchActivityPresenter(View view) {
        dbUtils = new DBUtils();
        this.view = view;
    }

    /**
     * Reusable query object for recent searches: task1 fills list from the database and task2
     * passes it to the view.
     */
    ThreadInterface getRecent = new ThreadInterface() {

        List<RecentSearch> list = new ArrayList<>();
        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getRecentSearches();
        }

        @Override
        public Runnable task2() {
            return () -> {
                // The View contract takes an ArrayList, so the List field is cast before it is
                // handed over.
                view.getRecentReturn((ArrayList<RecentSearch>) list);
            };
        }
    };

    public void getRecent() {
        getRecent.run();
    }

    /**
     * Searches first with a LIKE pattern and falls back to the full-text results only when that
     * pattern finds nothing. When filtering is set, only the LIKE results go through
     * Utils.applyFilters.
     */
    public void searchProduct(String txt,boolean filtering) {
        new ThreadInterface(txt) {
            List<Product> list = new ArrayList<>();
            List<ProductFTS> tempFTSlist = new ArrayList<>();
            @Override
            public Runnable task1() {
                return () -> {
                   // Each space becomes a wildcard, so "red wine" becomes "%red%wine%" and also
                   // matches "red dry wine".
                   list = dbUtils.searchProduct("%"+params[0].replace(" ","%")+"%");
                    // A failing full-text query is ignored and leaves tempFTSlist empty, so the
                    // fallback then yields no products.
                    try {
                        tempFTSlist = dbUtils.searchQuery("%" + params[0] + "%");
                    } catch (Exception e){}
                    if (filtering) {
                        list = new Utils().applyFilters(list);
                    }
                    // Each product is given its current order portion for its code and has
                    // animation reset before it is shown.
                    for ( int i = 0; i < list.size(); i++ ) {
                        Product p = list.get(i);
                        int portion = dbUtils.getProductOrderPortion(p.getCode());
                        list.get(i).setPortion(portion);
                        list.get(i).setAnimated(false);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                  Log.e("ftsList", tempFTSlist.toString());
                    List<Product> plist = new ArrayList<>();
                  // The fallback runs only when the LIKE search returned nothing. It resolves
                  // full-text hits to products by code, drops codes with no product and adds
                  // portions in task2 itself.
                  if (!list.isEmpty()) {
                      plist = list;
                      view.searchProductReturn(plist);
                  } else {
                      for (int i = 0; i < tempFTSlist.size(); i++) {
                          Product temp = dbUtils.getProductByCode(tempFTSlist.get(i).getCode());
                          if (temp != null) {
                              int portion = dbUtils.getProductOrderPortion(temp.getCode());
                              temp.setPortion(portion);
                              temp.setAnimated(false);
                              plist.add(temp);
                          }
                      }
                      view.searchProductReturn(plist);
                  }
                };
            }
        }.run();
    }

    /**
     * Texts of two characters or fewer are not stored: "ab" is skipped and "abc" is saved.
     */
    public void saveToRecent(String txt) {
        if (txt.length() > 2) {
            try {
                Integer count = dbUtils.getRowCountRecentSearch();
                RecentSearch rs = dbUtils.getFirstRecentSearch();

                // With 11 stored rows, the row from getFirstRecentSearch is deleted before the
                // insert, so the table returns to 11. With 10 rows nothing is deleted.
                if (rs != null && count>10) {
                    dbUtils.deleteRecentSearch(rs);
                }
            } catch (Exception e) {
                Log.e("error in delete recent", e.toString());
            }
            // The insert still happens when counting or deleting threw, because that failure is
            // only logged.
            RecentSearch rs = new RecentSearch(txt);
            dbUtils.insertRecentSearch(rs);
        }
    }

    /**
     * Converts the product to a ProductOrder and inserts it. task2 is empty, so the view is never
     * told about the result.
     */
    public void saveInDatabase(Product product) {
        new ThreadInterface(product) {
            @Override
            public Runnable task1() {
                return () -> {
                    ProductOrder po = new Utils().give_product_order(paramsProduct[0]);
                    dbUtils.insertProductOrder(po);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        }.run();
    }

    public void deleteInDatabase(Product product) {
        new ThreadInterface(product) {
            final List<Filters> filter = new ArrayList<>();
            @Override
            public Runnable task1() {
                return () -> {
                    // Builds the order the same way saveInDatabase does, so the delete receives an
                    // equivalent ProductOrder.
                    ProductOrder po = new Utils().give_product_order(paramsProduct[0]);
                    dbUtils.deleteProductOrder(po);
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
