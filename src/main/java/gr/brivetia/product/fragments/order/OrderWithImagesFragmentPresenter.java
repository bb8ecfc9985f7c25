/*
 * Loads category and mother-category data for an image-based order screen through DBUtils and
 * passes each result to a View. Each load is a ThreadInterface pair: task1 queries into a field
 * and task2 hands it to the view, so it depends on task1 having run first. getSettings loads the
 * layout and main settings and stores the main level list. It then always continues with
 * getMcategoriesImages, which uses the stored levels and index when no mother is given. The layout
 * setting is cached in a field and sent with later category and mother-category callbacks.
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

public class OrderWithImagesFragmentPresenter {

    View view;
    Context context = App.getAppContext();
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Shared by gamaProductByCategory, getAllCategories and productByCategory, each of which
     * overwrites it.
     */
    private List<Category> categoryList = new ArrayList<>();
    private List<MotherCategory> mainCatList = new ArrayList<>();

    private SettingsO setting;
    private SettingsO settingMain;
    public List<String> levels;
    public int index = 0;
    String categoryType;

    public OrderWithImagesFragmentPresenter(View view) {
        this.view = view;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    /**
     * Read by checkOrderPortion to pick counting rows over order rows; false by default.
     */
    public boolean counting = false;

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    public interface View {
        /**
         * main is the parent category name from productByCategory, or null from
         * gamaProductByCategory.
         */
        void categoryListReturn(SettingsO settingMain, List<Category> list, String main);
        void checkOrderPortionReturn(boolean pass);
        void getGamaProductsCountReturn(Integer count);
        void getMcategoriesReturn(SettingsO setting,List<MotherCategory> maincategories);
        void getMcategoriesImagesReturn(SettingsO setting, List<MotherCategory> maincategories);
        void getLevel1CategoriesReturn(List<MotherCategory> maincategories);
    }

    ThreadInterface gamaProductByCategory = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                categoryList = dbUtils.getGamaCategory(true);
            };
        }

        @Override
        public Runnable task2() {
            // setting is null until getSettings has loaded it.
            return () -> view.categoryListReturn(setting, categoryList,null);
        }
    };
    public void gamaProductByCategory(){
        gamaProductByCategory.run();
    }

    /**
     * Loads the categories for the current categoryType into categoryList. task2 does nothing, so
     * no callback fires and the list is only kept in the field.
     */
    ThreadInterface getAllCategories = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> categoryList = dbUtils.getAllCategories(categoryType);
        }

        @Override
        public Runnable task2() {
            return () -> {};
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

    ThreadInterface checkOrderPortion = new ThreadInterface() {
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> {
                // pass is true when the chosen table has at least one row; an empty table gives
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

    public void productByCategory(String main_cat) {
        new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> categoryList = dbUtils.getCategory(main_cat);
            }

            @Override
            public Runnable task2() {
                // Passes main_cat back as the third argument so the view receives which parent the
                // list belongs to.
                return () -> view.categoryListReturn(setting, categoryList, main_cat);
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

    public void getSettings(int index, String mother) {
        // Stored before the load starts so that getMcategoriesImages reads it when task2 reaches
        // that call.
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
                    // settingMain must be non-null here. setLevels stores the list in the field
                    // that getMcategoriesImages reads.
                    List<String> levels = settingMain.getLevels();
                    setLevels(levels);
                    getMcategoriesImages(mother);
                };
            }
        }.run();
    }

    /**
     * Package-private; getSettings reaches it only after levels and index are set.
     */
    void getMcategoriesImages (String mother){
        new ThreadInterface() {
            List<MotherCategory> mcategories;
            @Override
            public Runnable task1() {
                return () -> {
                    // A non-empty mother loads that mother's categories. Otherwise the name at
                    // levels[index] picks the level: index 0 of ["mproduct", "cat"] queries
                    // "mproduct", and getFirstLevelMCategories then narrows the result. The index
                    // must be within levels.
                    if (mother!=null && !mother.isEmpty()) {
                        mcategories = dbUtils.getMotherCategoriesByMother(mother);
                    }else{
                        mcategories = dbUtils.getMotherCategories(levels.get(index));
                        mcategories = utils.getFirstLevelMCategories(mcategories);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> view.getMcategoriesImagesReturn(setting, mcategories);
            }
        }.run();
    }
}
