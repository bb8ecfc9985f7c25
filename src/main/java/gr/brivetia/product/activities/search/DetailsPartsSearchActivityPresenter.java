/*
 * Looks up categories, groups, mother categories, parts and search matches through DBUtils and
 * passes each result list to a View callback. Each public method stores its filter (and query) in
 * presenter fields and then calls run() on a matching ThreadInterface. That object's task1 reads
 * those fields and earlier selections saved in shared preferences to query the database, and its
 * task2 hands the filled list to the view. All tasks share the filter and query fields, so each
 * task reads whatever value the most recent call stored.
 */
package gr.brivetia.product.activities.search;

import android.content.Context;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Groups;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DetailsPartsSearchActivityPresenter {
    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    View view;

    Context context = App.getAppContext();
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    /**
     * Set by each public method just before its task runs. Every task reads it from here, not from
     * its ThreadInterface constructor argument.
     */
    String filter;
    String query;

    /**
     * Replaced, not cleared, on each loadCategories run, so the view gets a new list instance
     * every time.
     */
    List<Category> categoryList = new ArrayList<>();
    List<MotherCategory> motherCategoryList = new ArrayList<>();

    public DetailsPartsSearchActivityPresenter(View view) {
        this.view = view;
    }

    public void loadCategories(String filter) {
        this.filter = filter;
        loadCategories.run();
    }

    /**
     * The constructor argument is the filter field as it stands during field initialisation,
     * before any load method has set it, so it is null here. The same holds for the other tasks
     * built with filter.
     */
    ThreadInterface loadCategories = new ThreadInterface(filter) {
        @Override
        public Runnable task1() {
            return () -> {
                utils.clearPartFilters(DetailsPartsSearchActivityPresenter.this.filter, context, false);

                // This key stays the parent for "categories" and for any filter the switch below
                // does not name.
                String categoryName = utils.getFromSharedPreferences(context, "main_cat");

                // B, C and D each take their parent from the selection one level up. For filter
                // "C", the stored "B" value becomes categoryName. If that value is non-empty, the
                // query becomes getCategoriesByKeyIdAndParentCode("C", that value).
                switch (DetailsPartsSearchActivityPresenter.this.filter) {
                    case "B":
                        categoryName = utils.getFromSharedPreferences(context, "mCategories");
                        break;
                    case "C":
                        categoryName = utils.getFromSharedPreferences(context, "B");
                        break;
                    case "D":
                        categoryName = utils.getFromSharedPreferences(context, "C");

                        break;
                    default:
                        break;
                }

                if (!DetailsPartsSearchActivityPresenter.this.filter.equals("categories")) {
                    // An empty stored parent means no parent restriction, so every category with
                    // this key id is returned.
                    if (categoryName.isEmpty()) {
                        categoryList = dbUtils.getCategoriesByKeyId(DetailsPartsSearchActivityPresenter.this.filter);

                    } else {
                        categoryList = dbUtils.getCategoriesByKeyIdAndParentCode(DetailsPartsSearchActivityPresenter.this.filter, categoryName);

                    }
                } else {
                    // For "categories", the "main_cat" value picks one category by name. When that
                    // value is empty, all "product" categories are loaded instead.
                    if (categoryName.isEmpty()) {
                        categoryList = dbUtils.getAllCategories("product");

                    } else {
                        categoryList = dbUtils.getCategoryOrderByName(categoryName);

                    }
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                // Reads the categoryList that task1 assigned, so it depends on run() invoking
                // task1 before task2.
                view.loadCategoriesReturn(categoryList);
            };
        }
    };

    public void loadGroups(String filter) {
        this.filter = filter;
        loadGroups.run();
    }

    ThreadInterface loadGroups = new ThreadInterface(filter) {
        // One final list is reused across runs, so the view receives the same instance each time.
        // Its contents are cleared and refilled at the start of the next run's task1.
        final List<Groups> list = new ArrayList<>();

        @Override
        public Runnable task1() {
            return () -> {
                // Each load task calls this with the current filter before querying.
                // searchInGroups does not call it.
                utils.clearPartFilters(DetailsPartsSearchActivityPresenter.this.filter, context, false);
                list.clear();
                list.addAll(dbUtils.getGroups());
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                view.loadGroupsReturn(list);
            };
        }
    };

    public void loadSuperMotherCategories(String filter) {
        this.filter = filter;
        loadSuperMotherCategories.run();
    }

    ThreadInterface loadSuperMotherCategories = new ThreadInterface(filter) {

        @Override
        public Runnable task1() {
            return () -> {
                utils.clearPartFilters(DetailsPartsSearchActivityPresenter.this.filter, context, false);
                // Like categoryList, this field is replaced with the DBUtils result rather than
                // refilled.
                motherCategoryList = dbUtils.getMotherCategories();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                view.loadSuperMotherCategoriesReturn(motherCategoryList);
            };
        }
    };

    public void loadParts(String filter) {
        this.filter = filter;
        loadParts.run();
    }

    ThreadInterface loadParts = new ThreadInterface(filter) {
        final List<Part> list = new ArrayList<>();

        @Override
        public Runnable task1() {
            return () -> {
                utils.clearPartFilters(DetailsPartsSearchActivityPresenter.this.filter, context, false);

                list.clear();

                String groupsCode;
                String factoryValue;
                String modelValue;
                String ccValue;

                // The filters narrow cumulatively, each adding the previous level's stored
                // selection. factory uses only groups, model adds factory, cc adds model, and year
                // adds cc.
                switch (DetailsPartsSearchActivityPresenter.this.filter) {
                    case "factory":
                        // The stored groups value is turned into a code by searchCodeGroups before
                        // any part lookup uses it.
                        groupsCode = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                        list.addAll(dbUtils.getFactory(groupsCode));
                        break;

                    case "model":
                        groupsCode = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                        factoryValue = utils.getFromSharedPreferences(context, "factory");
                        list.addAll(dbUtils.getModel(groupsCode, factoryValue));
                        break;

                    case "cc":
                        groupsCode = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                        factoryValue = utils.getFromSharedPreferences(context, "factory");
                        modelValue = utils.getFromSharedPreferences(context, "model");
                        list.addAll(dbUtils.getCC(groupsCode, factoryValue, modelValue));
                        break;

                    case "year":
                        groupsCode = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                        factoryValue = utils.getFromSharedPreferences(context, "factory");
                        modelValue = utils.getFromSharedPreferences(context, "model");
                        ccValue = utils.getFromSharedPreferences(context, "cc");
                        list.addAll(dbUtils.getYear(groupsCode, factoryValue, modelValue, ccValue));
                        // Any other filter matches no case, so the view receives an empty list.
                        break;
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                view.loadPartsReturn(list);
            };
        }
    };

    public void searchInGroups(String filter, String query) {
        this.filter = filter;
        this.query = query;
        searchInGroups.run();
    }

    /**
     * Built with the no-argument constructor. It reads both filter and query from the presenter
     * fields when task1 runs.
     */
    ThreadInterface searchInGroups = new ThreadInterface() {
        final List<Groups> list = new ArrayList<>();
        final List<Part> listParts = new ArrayList<>();
        final List<MotherCategory> motherCategoriesList = new ArrayList<>();
        List<Category> categoriesList = new ArrayList<>();

        @Override
        public Runnable task1() {
            return () -> {
                list.clear();
                listParts.clear();
                motherCategoriesList.clear();
                // Reset with a new list rather than clear(), because an earlier run may have
                // pointed this field at a list returned by DBUtils. The "categories" case then
                // adds to this fresh list.
                categoriesList = new ArrayList<>();

                String filter = DetailsPartsSearchActivityPresenter.this.filter;
                String query = DetailsPartsSearchActivityPresenter.this.query;
                // All stored selections are read on every run, whichever filter applies. Cases
                // that do not use a value simply ignore it.
                String groupsCode = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                String factoryValue = utils.getFromSharedPreferences(context, "factory");
                String modelValue = utils.getFromSharedPreferences(context, "model");
                String ccValue = utils.getFromSharedPreferences(context, "cc");
                String categoriesValue = utils.getFromSharedPreferences(context, "mCategories");

                // Only the list that matches the filter gets new entries on this run. The others
                // reach the view empty. An unknown filter adds to none of them.
                switch (filter) {
                    case "groups":
                        list.addAll(dbUtils.searchNameGroups(query));
                        break;

                    case "B":
                        // Uses the same parent chain as loadCategories: B looks under mCategories,
                        // C under B, and D under C. An empty parent falls back to a name search by
                        // key id alone.
                        categoriesValue = utils.getFromSharedPreferences(context, "mCategories");

                        if (!categoriesValue.isEmpty()) {
                            categoriesList = dbUtils.searchByNameAndKeyIdAndParentCode(query, filter, categoriesValue);
                        } else {
                            categoriesList = dbUtils.searchByNameAndKeyId(query, filter);
                        }
                        break;

                    case "C":
                        categoriesValue = utils.getFromSharedPreferences(context, "B");

                        if (!categoriesValue.isEmpty()) {
                            categoriesList = dbUtils.searchByNameAndKeyIdAndParentCode(query, filter, categoriesValue);
                        } else {
                            categoriesList = dbUtils.searchByNameAndKeyId(query, filter);
                        }
                        break;

                    case "D":
                        categoriesValue = utils.getFromSharedPreferences(context, "C");

                        if (!categoriesValue.isEmpty()) {
                            categoriesList = dbUtils.searchByNameAndKeyIdAndParentCode(query, filter, categoriesValue);
                        } else {
                            categoriesList = dbUtils.searchByNameAndKeyId(query, filter);
                        }
                        break;

                    // The part searches narrow cumulatively, like loadParts. year, for example,
                    // passes query, the groups code, factory, model and cc.
                    case "factory":
                        listParts.addAll(dbUtils.searchFactory(query, groupsCode));
                        break;

                    case "model":
                        listParts.addAll(dbUtils.searchModel(query, groupsCode, factoryValue));
                        break;

                    case "cc":
                        listParts.addAll(dbUtils.searchCC(query, groupsCode, factoryValue, modelValue));
                        break;

                    case "year":
                        listParts.addAll(dbUtils.searchYear(query, groupsCode, factoryValue, modelValue, ccValue));
                        break;

                    case "mCategories":
                        motherCategoriesList.addAll(dbUtils.searchNameMotherCategory(query));
                        break;

                    case "categories":
                        categoriesList.addAll(dbUtils.searchNameCategory(query));
                        break;
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                // Always passes all four lists. Only the one chosen by the filter can hold
                // results; the rest are empty.
                view.searchInGroupsReturn(categoriesList, listParts, list, motherCategoriesList);
            };
        }
    };

    /**
     * Callbacks the task2 runnables invoke, one per public method, each receiving the list that
     * method's task1 filled.
     */
    public interface View {
        void loadCategoriesReturn(List<Category> list);

        void loadGroupsReturn(List<Groups> list);

        void loadSuperMotherCategoriesReturn(List<MotherCategory> list);

        void loadPartsReturn(List<Part> list);

        void searchInGroupsReturn(List<Category> listCategory, List<Part> listParts, List<Groups> listGroups, List<MotherCategory> list);
    }
}
