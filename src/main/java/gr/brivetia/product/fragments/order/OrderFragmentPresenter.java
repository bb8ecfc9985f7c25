/*
 * Loads category, product and settings data for an order screen through DBUtils and reports each
 * result to a View callback. Each load is a ThreadInterface whose task1 queries the database into
 * a field and whose task2 passes that field to the view, so task2 depends on task1 having run
 * first. getSettings is the usual entry point. It loads the layout and main settings, stores the
 * main setting's level list and the requested index, and then picks getMcategories or
 * getAllCategories for that level. The category, setting, levels, index and categoryType fields
 * are shared across these loads, and a later load overwrites what an earlier one stored.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPresenter {

    /**
     * Receiver of the results; each loader's task2 calls one of its methods.
     */
    View view;
    Context context = App.getAppContext();
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Written by gamaProductByCategory, getAllCategories and productByCategory, so it holds
     * whichever of them wrote last, and the view receives this same list reference.
     */
    private List<Category> category = new ArrayList<>();
    private List<MotherCategory> mainCatList = new ArrayList<>();

    private SettingsO setting;
    private SettingsO settingMain;
    /**
     * Level names taken from the main setting by getSettings. getAllCategories reads it when no
     * mother is given, so it must be set before then.
     */
    public List<String> levels;
    /**
     * Position in levels chosen by the caller of getSettings; an index past the end falls back to
     * the last level.
     */
    public int index = 0;
    /**
     * Level name passed to DBUtils.getAllCategories; getSettings assigns it before it calls
     * getAllCategories.
     */
    String categoryType;
    /**
     * Chooses which table checkOrderPortion counts: counting rows when true, order rows when
     * false, which is the default.
     */
    boolean counting;

    public OrderFragmentPresenter(View view) {
        this.view = view;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    /**
     * Callbacks that hand back query results. The SettingsO argument of categoryListReturn is the
     * layout setting from getAllCategories and null from the other category loads.
     */
    public interface View {
        void categoryListReturn(SettingsO settingMain, List<Category> list);
        void productByCategoryListReturn(List<Product> list);
        void checkOrderPortionReturn(boolean pass);
        void getGamaProductsCountReturn(Integer count);
        void getMcategoriesReturn(SettingsO settingMain, List<MotherCategory> maincategories);
        void getLevel1CategoriesReturn(List<MotherCategory> maincategories);

    }

    /**
     * A single instance kept in a field, so every call reuses the same task objects. It loads the
     * gama categories and reports them with no setting.
     */
    ThreadInterface gamaProductByCategory = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> category = dbUtils.getGamaCategory(true);
        }

        @Override
        public Runnable task2() {
            return () -> view.categoryListReturn(null, category);
        }
    };
    public void gamaProductByCategory(){
        gamaProductByCategory.run();
    }

    public void getAllCategories(String mother) {
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    // A non-empty mother selects its child categories directly and skips the level
                    // logic; null or empty falls through to the level-based query.
                    if (mother!=null && !mother.isEmpty()) {
                    category = dbUtils.getCategory(mother);
                    }else  {
                        // Repeats the fallback in getSettings: with three levels and index 5, 5 >
                        // 2, so levels.get(2) becomes categoryType. Otherwise the categoryType
                        // already set by getSettings is used. levels must be non-null on this
                        // path.
                        if (index>levels.size()-1){
                            categoryType = levels.get(levels.size()-1);
                            category = dbUtils.getAllCategories(categoryType);
                        }else{
                            category = dbUtils.getAllCategories(categoryType);
                        }
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> view.categoryListReturn(setting, category);
            }
        }.run();
    }

    public void getProductsOfCategory (String cat){
        new ThreadInterface() {
            // A fresh instance per call, so each request collects into its own list rather than a
            // shared field.
            List<Product> temp = new ArrayList<>();
            @Override
            public Runnable task1() {
                return () -> temp.addAll(dbUtils.getProductByCategory(cat));
            }

            @Override
            public Runnable task2() {
                return () -> view.productByCategoryListReturn(temp);
            }
        }.run();
    }

    ThreadInterface getLevel1Categories = new ThreadInterface() {
        List<MotherCategory> level1;
        @Override
        public Runnable task1() {
            return () -> {
                level1 = dbUtils.getAllMotherCategoriesByLevel1("level_1");
            };
        }

        @Override
        public Runnable task2() {
            return () -> view.getLevel1CategoriesReturn(level1);
        }
    };
    public void getLevel1Categories() { getLevel1Categories.run();}

    ThreadInterface checkOrderPortion = new ThreadInterface() {
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> {
                // pass is true when the chosen table has at least one row; a count of 0 gives
                // false.
                pass = (counting) ? dbUtils.getRowCountProductCounting() > 0
                        : dbUtils.getRowCountProductOrder() > 0;
            };
        }

        @Override
        public Runnable task2() {
            return () -> view.checkOrderPortionReturn(pass);
        }
    };
    public void checkOrderPortion(){
        checkOrderPortion.run();
    }

    public void getGamaProductsCount() {
        new ThreadInterface() {
            Integer count;
            @Override
            public Runnable task1() {
                return () -> {
                    count = dbUtils.getGamaProductsCount(true);
                };
            }

            @Override
            public Runnable task2() {
                return () -> view.getGamaProductsCountReturn(count);
            }
        }.run();
    }

    /**
     * Loads the child categories of main_cat into the shared category field and reports them with
     * a null setting.
     */
    public void productByCategory(String main_cat) {
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> category = dbUtils.getCategory(main_cat);
            }

            @Override
            public Runnable task2() {
                return () -> view.categoryListReturn(null, category);
            }
        }.run();
    }

    public void getMcategories (String mother){
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    // A non-empty mother narrows the query to that mother's own categories;
                    // otherwise every mother category is loaded.
                    if (mother!=null && !mother.isEmpty()){
                        mainCatList = dbUtils.getMotherCategoriesByMother(mother);
                    }else{
                        mainCatList = dbUtils.getMotherCategories();
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> view.getMcategoriesReturn(setting, mainCatList);
            }
        }.run();
    }

    /**
     * The index is stored right away, outside the tasks, so getAllCategories can read it once
     * task2 calls it.
     */
    public void getSettings(int index, String mother) {
        this.index = index;
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    // Both settings are read in task1 so that task2 can use settingMain.
                    // settingMain must be non-null, or the getLevels call fails.
                    setting = dbUtils.getSetting("layout");
                    settingMain = dbUtils.getSetting("main");
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // This local shadows the field. setLevels stores the same reference in the
                    // field so that getAllCategories can read it later.
                    List<String> levels = settingMain.getLevels();
                    setLevels(levels);
                    // With levels ["mproduct", "cat"], index 0 matches "mproduct" and loads mother
                    // categories. Index 1 sets categoryType to "cat", and index 4 is past the end,
                    // so the last entry "cat" is used. The index < size check keeps
                    // levels.get(index) in range, and the fallback needs at least one entry.
                    if (index < levels.size() && levels.get(index).equals("mproduct")){
                            getMcategories(mother);
                    } else if (index > levels.size()-1){
                        categoryType = levels.get(levels.size()-1);
                        getAllCategories(mother);
                    } else {
                        categoryType = levels.get(index);
                        getAllCategories(mother);
                    }
                };
            }
        }.run();
    }
}
