/*
 * Loads category and mother-category data for a title-based order screen through DBUtils and hands
 * each result to a View. Each load is a ThreadInterface whose task1 fills a field from the
 * database and whose task2 passes it to the view, so task2 depends on task1 having run first.
 * getSettings loads the layout and main settings and stores the main level list. It then always
 * calls getMcategoriesTitles, which starts from the fixed "top_level" query when no mother is
 * given. The layout setting is cached and sent with most callbacks.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderWithTitlesFragmentPresenter {

    View view;
    Context context = App.getAppContext();
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Overwritten by gamaProductByCategory, getAllCategories and productByCategory, and reported
     * with the cached layout setting.
     */
    private List<Category> categoryList = new ArrayList<>();
    private List<MotherCategory> mainCatList = new ArrayList<>();

    private SettingsO setting;
    private SettingsO settingMain;
    public List<String> levels;
    public int index = 0;
    String categoryType;


    public OrderWithTitlesFragmentPresenter(View view) {
        this.view = view;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public interface View {
        void categoryListReturn(SettingsO settingMain, List<Category> list);
        void checkOrderPortionReturn(boolean pass);
        void getGamaProductsCountReturn(Integer count);
        void getMcategoriesReturn(SettingsO setting,List<MotherCategory> maincategories);
        void getMcategoriesTitlesReturn(SettingsO setting, List<MotherCategory> maincategories);
        void getLevel1CategoriesReturn(List<MotherCategory> maincategories);
    }

    /**
     * Kept in a field, so the same instance runs on every call.
     */
    ThreadInterface gamaProductByCategory = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> categoryList = dbUtils.getGamaCategory(true);
        }

        @Override
        public Runnable task2() {
            return () -> view.categoryListReturn(setting, categoryList);
        }
    };
    public void gamaProductByCategory(){
        gamaProductByCategory.run();
    }


    /**
     * Reports the result with the cached layout setting, which is null until getSettings has
     * loaded it.
     */
    ThreadInterface getAllCategories = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> categoryList = dbUtils.getAllCategories(categoryType);
        }

        @Override
        public Runnable task2() {
            return () -> view.categoryListReturn(setting, categoryList);
        }
    };
    public void getAllCategories() {
        getAllCategories.run();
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


    /**
     * Always checks the order rows: pass is true when getRowCountProductOrder returns more than
     * zero, so an empty order gives false.
     */
    ThreadInterface checkOrderPortion = new ThreadInterface() {
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> pass = dbUtils.getRowCountProductOrder() > 0;
        }

        @Override
        public Runnable task2() {
            return () -> view.checkOrderPortionReturn(pass);
        }
    };
    public void checkOrderPortion(){
        checkOrderPortion.run();
    }


    /**
     * Each call makes a new instance with its own count, so counts from separate calls never share
     * a field.
     */
    public void getGamaProductsCount() {
        new ThreadInterface() {
            Integer count;
            @Override
            public Runnable task1() {
                return () -> count = dbUtils.getGamaProductsCount(true);
            }
            @Override
            public Runnable task2() {
                return () -> view.getGamaProductsCountReturn(count);
            }
        }.run();
    }


    public void productByCategory(String main_cat) {
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> categoryList = dbUtils.getCategory(main_cat);
            }

            @Override
            public Runnable task2() {
                return () -> view.categoryListReturn(setting, categoryList);
            }
        }.run();
    }

    public void getMcategories() {
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> mainCatList = dbUtils.getMotherCategories();
            }

            @Override
            public Runnable task2() {
                return () -> view.getMcategoriesReturn(setting,mainCatList);
            }
        }.run();
    }

    /**
     * Loads both settings, then continues to getMcategoriesTitles with the same mother.
     */
    public void getSettings(int index, String mother) {
        this.index = index;
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    setting = dbUtils.getSetting("layout");
                    settingMain = dbUtils.getSetting("main");
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // settingMain must be non-null here; the level list is kept for callers of
                    // getLevels.
                    List<String> levels = settingMain.getLevels();
                    setLevels(levels);
                    getMcategoriesTitles(mother);
                };
            }
        }.run();
    }
    /**
     * Package-private second step of getSettings.
     */
    void getMcategoriesTitles (String mother){
        new ThreadInterface() {
            List<MotherCategory> mcategories;
            @Override
            public Runnable task1() {
                return () -> {
                    // A non-empty mother is passed straight to getMotherCategories as the filter.
                    // Otherwise the "top_level" set is loaded and reduced by
                    // getFirstLevelMCategories, so a null mother and an empty one are treated the
                    // same.
                    if (mother!=null && !mother.isEmpty()) {
                        mcategories = dbUtils.getMotherCategories(mother);
                    }else{
                        mcategories = dbUtils.getMotherCategories("top_level");
                        mcategories = utils.getFirstLevelMCategories(mcategories);
                    }
                };
            }

            @Override
            public Runnable task2() {
                // Reports with the layout setting loaded in getSettings.
                return () -> view.getMcategoriesTitlesReturn(setting, mcategories);
            }
        }.run();
    }
}
