/*
 * Loads filters, categories and translation lists from the local database and hands each result to
 * a View callback. Each request is wrapped in a ThreadInterface. task1 stores the query result in
 * a field, and task2 passes that field to the View, so task2 relies on task1 having already run.
 * checkForProduct reads the current sub-category from shared preferences and decodes the filter's
 * tdata JSON into Translation entries. It keeps only entries that have an alias, and, when a brand
 * is given, only those aliases under which matching items exist.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderAndSearchFragmentPresenter {
    View view;
    private final Utils utils = new Utils();
    Context context = App.getAppContext();
    private final DBUtils dbUtils = new DBUtils();
    private final Gson gson = new Gson();

    public OrderAndSearchFragmentPresenter(View view) {
        this.view = view;
    }

    public interface View {
        void loadFiltersReturn(List<Filters> list);

        void checkForProductReturn(Filters filter, String brand, ArrayList<Translation> arrayList);

        void getAllCategoriesReturn(List<Category> list);

        void getCategoriesReturn(List<Category> list);
    }

    /**
     * This single instance is reused on every getAllCategories call, so its category field holds
     * the latest result. The other requests each create a fresh ThreadInterface.
     */
    ThreadInterface getAllCategories = new ThreadInterface() {
        List<Category> category;

        @Override
        public Runnable task1() {
            return () -> category = dbUtils.getAllCategories("product");
        }

        @Override
        public Runnable task2() {
            return () -> view.getAllCategoriesReturn(category);
        }
    };

    public void getAllCategories() {
        getAllCategories.run();
    }

    public void getCategories(String main_cat) {
        new ThreadInterface() {
            List<Category> category;

            @Override
            public Runnable task1() {

                return () -> category = dbUtils.getCategory(main_cat);
            }

            @Override
            public Runnable task2() {

                return () -> view.getCategoriesReturn(category);
            }
        }.run();
    }

    public void loadFilters(String main_cat) {
        new ThreadInterface() {

            // Starts as an empty list, so task2 would pass an empty list rather than null if task1
            // had not assigned it.
            List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    list = dbUtils.getFilters(main_cat);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    view.loadFiltersReturn(list);
                };
            }
        }.run();
    }

    public void checkForProduct(String brand) {
        new ThreadInterface(brand) {

            // This field shadows the method parameter. task1 overwrites it with params[0], and
            // task2 reports that value back to the View.
            String brand = "";
            Filters filter;
            ArrayList<Translation> translations;

            @Override
            public Runnable task1() {
                return () -> {
                    brand = params[0];
                    String type = utils.getFromSharedPreferences(context, "sub_cat");
                    filter = dbUtils.getFiltersByCategoryAndType(type, "text");
                    // An empty brand keeps every entry that has an alias. Otherwise only aliases
                    // with matching items survive.
                    if (brand.isEmpty()) {
                        translations = GetDataFromItem(filter);
                    } else {
                        translations = GetDataFromItem(filter, brand);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    view.checkForProductReturn(filter, brand, translations);
                };
            }
        }.run();
    }

    private ArrayList<Translation> GetDataFromItem(Filters filter) {

        Type listType = new TypeToken<ArrayList<Translation>>() {
        }.getType();
        // tdata must hold a JSON array of Translation objects.
        ArrayList<Translation> temp = gson.fromJson(filter.getTdata(), listType);
        // Iterate backwards so removals don't skip the following entry
        for (int i = temp.size() - 1; i >= 0; i--) {
            if (temp.get(i).getAlias() == null) {
                temp.remove(i);
            }
        }
        return temp;
    }

    private boolean checkForProducts(String alias, String search_field) {
        String main_cat = utils.getFromSharedPreferences(context, "main_cat");
        String sub_cat = utils.getFromSharedPreferences(context, "sub_cat");
        // Returns true when the search finds nothing, meaning no item in the stored main_cat and
        // sub_cat matches alias within search_field.
        return dbUtils.searchExistingItems(alias, search_field, main_cat, sub_cat).size() <= 0;
    }

    private ArrayList<Translation> GetDataFromItem(Filters filter, String brand) {

        Type listType = new TypeToken<ArrayList<Translation>>() {
        }.getType();

        ArrayList<Translation> temp = gson.fromJson(filter.getTdata(), listType);
        // The loop runs backwards so removals don't shift entries that are still unchecked.
        // Example: with aliases ["color","size"] and brand "X", "size" is dropped if searching "X"
        // in the size field finds no items.
        for (int i = temp.size() - 1; i >= 0; i--) {
            if (temp.get(i).getAlias() != null) {
                if (checkForProducts(brand, temp.get(i).getAlias())) {
                    temp.remove(i);
                }
            } else {
                temp.remove(i);
            }
        }
        return temp;
    }
}
