/*
 * Loads Filters for the activity in two steps run by a ThreadInterface: task1 gathers them from
 * DBUtils and task2 prunes them and hands them to the View. Both steps share the presenter's list,
 * which is appended to and never replaced, so clearList must run before a reload or the entries
 * repeat. checkForSpecialInDatabase queries filter10 entries for an alias and returns them through
 * getFiltersByAliasReturn.
 */
package gr.brivetia.product.activities.search;

import android.content.Context;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FiltersActivityPresenter {
    Context context = App.getAppContext();
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    List<Filters> list = new ArrayList<>();
    String category;
    String query;

    /**
     * Appends, in order, the generic "filter" entries, those for the current search-type, the
     * distinct "text" entries for this presenter's category, and the "filter-category" entries.
     */
    ThreadInterface loadFilters = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                list.addAll(dbUtils.getFilters("filter"));
                list.addAll(dbUtils.getFilters(utils.getFromSharedPreferences(context, "search-type")));
                list.addAll(dbUtils.getFiltersDistinct(category, "text"));
                list.addAll(dbUtils.getFilters("filter-category"));
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                String search_page = utils.getFromSharedPreferences(context, "main_cat");
                // Pruning happens only when main_cat is set.
                if (!search_page.isEmpty()) {
                    for (int loop = 0; loop < list.size(); loop++) {
                        Filters filter = list.get(loop);
                        // Drops filters excluded from the current main_cat and filters with an
                        // empty name. The loop-- re-checks the element that shifted into the
                        // removed slot.
                        if (filter.getExcludeFromCategory().equals(search_page) || filter.getName().isEmpty()) {
                            list.remove(loop);
                            loop--;
                        }
                    }
                }

                // Passes the shared list object itself, which the activity then sorts in place.
                view.loadFiltersReturn(list);
            };
        }


    };
    View view;

    public interface View {
        void loadFiltersReturn(List<Filters> list);

        void getFiltersByAliasReturn(List<Filters> list);
    }

    public FiltersActivityPresenter(View view) {
        this.view = view;
    }

    public void loadFilters() {
        loadFilters.run();
    }

    public void checkForSpecialInDatabase(String filter_alias) {
        new ThreadInterface(filter_alias) {
            // Holds the query result between task1 and task2.
            List<Filters> list;

            @Override
            public Runnable task1() {
                return () -> list = dbUtils.getFiltersByAlias("filter10", params[0]);
            }

            @Override
            public Runnable task2() {
                return () -> view.getFiltersByAliasReturn(list);
            }
        }.run();
    }

    public void clearList(){
        list.clear();
    }


}
