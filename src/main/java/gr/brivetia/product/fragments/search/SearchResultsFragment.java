/*
 * Shows product search results as a horizontal strip of mother categories, a tab row of
 * categories, and a frame that holds a ListviewFragment for the selected tab and the current
 * search text. onResume picks where results come from, using stored preferences and the fragment
 * arguments: filter mode, part lookup, new or special-offer products, category tabs, or a text and
 * category search. That work runs through ThreadInterface jobs, where task2 consumes what task1
 * stored in fields. Search results are kept in the list field and written as JSON to the
 * "savedList" preference, and filterList later starts again from that copy. Picking a category in
 * the strip stores it as main_cat and rebuilds the tabs through productByCategory and
 * setupViewPager.
 */
package gr.brivetia.product.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.search.FiltersActivity;
import gr.brivetia.product.adapters.filters.GridViewCategoryAdapter;
import gr.brivetia.product.adapters.product.SearchProducts2Recy;
import gr.brivetia.product.adapters.product.SearchProductsRecy;
import gr.brivetia.product.fragments.order.OrderAndSearchFragment;
import gr.brivetia.product.fragments.variousLists.ListviewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * As a ProductInterface it receives products from adapters. onSaveProductFromAdapter stores one as
 * a product order, and onDeleteProductFromAdapter does nothing.
 */
public class SearchResultsFragment extends Fragment implements ProductInterface {

    private final Utils utils = new Utils();
    private GridViewCategoryAdapter adapter_main_categories;

    private List<MotherCategory> mainCatList;
    private OnFragmentInteractionListener mListener;
    private Context context;
    private final Fragment me;
    private TabLayout tabLayoutT;
    private View view;
    private Button contbutton;

    private ImageView search;
    private EditText searchText;
    /**
     * Search text and result type from the arguments, read in onResume. Both start as "" and are
     * passed on to the checkout and filters activities.
     */
    private String query;
    private String type;
    /**
     * Id of the mother category last picked in the strip. productByCategory loads its categories,
     * and load_page passes it as "mcategory".
     */
    private String main_cat;
    private String category;
    /**
     * Set from the "mainCategory" argument only when "category" is empty, otherwise it stays null.
     * With null, the equals checks in init_data and getAllCategories never match, so their
     * fallbacks apply.
     */
    private String mainCategory;
    private String categoryTitle;
    private boolean categories_images;
    private final boolean flagDecoration;
    private SearchProductsRecy mAdapter;
    private final Gson gson = new Gson();

    /**
     * Current product results. Several jobs replace it and saveOriginalList stores it, but
     * filterList reloads it from that stored copy on every call.
     */
    private List<Product> list;
    /**
     * One entry per tab. load_page uses the selected tab position as an index into it.
     */
    private List<Category> category_list;

    private final UtilsApp utilsApp;

    /**
     * Both start at 10, and searcWithFilters sets both back to 10 on each run.
     */
    private int globalPos, loadItemAtScroll;
    /**
     * First holds the "categories_images" setting. The background thread in init_data replaces it
     * with the "layout" setting, and setSettings and setupViewPager read that one.
     */
    private SettingsO setting;
    private final DBUtils dbUtils;
    private ImageView clearSearchTextImg;

    /**
     * Jobs started with run(). In several of them task2 reads a value that task1 stored in a field
     * of the fragment or of the anonymous class.
     */
    ThreadInterface getAllCategories;
    ThreadInterface checkOrderPortion;
    ThreadInterface getNewProducts;
    ThreadInterface getSpecialOfferedProducts;
    ThreadInterface productByCategory;
    ThreadInterface searchProductByParts;
    ThreadInterface searcWithFilters;

    /**
     * Each string starts as "" rather than null, so the "".equals and isEmpty checks in onResume
     * and elsewhere hold before any argument is read. mainCategory is not set here.
     */
    public SearchResultsFragment() {
        super();
        flagDecoration = false;
        dbUtils = new DBUtils();
        type = "";
        query = "";
        main_cat = "";
        category = "";
        categoryTitle = "";
        categories_images = false;
        category_list = new ArrayList<>();
        utilsApp = new UtilsApp();
        mainCatList = new ArrayList<>();
        list = new ArrayList<>();
        me = this;
        globalPos = 10;
        loadItemAtScroll = 10;

        // Lists the categories whose mother is mainCategory, in a new category_list each run, so a
        // recreated view does not add them again. If nothing is found, all product categories are
        // used.
        getAllCategories = new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    category_list = new ArrayList<>();
                    for (Category category : dbUtils.getAllCategories("product")) {
                        // Example: with mainCategory "M1", only categories whose mother is "M1"
                        // are kept. With mainCategory null none match, and the fallback below
                        // takes every product category.
                        if (category.getMother().equals(mainCategory)) {
                            category_list.add(category);
                        }
                    }
                    if (category_list.size() == 0) {
                        category_list = dbUtils.getAllCategories("product");
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // Hides the progress bar that init_data shows before starting this job, then
                    // rebuilds the tabs from the category_list that task1 filled.
                    utils.hide_progressBar();
                    setupViewPager();
                };
            }
        };

        checkOrderPortion = new ThreadInterface() {
            // Set by task1 from the product order row count and read by task2. It is true when at
            // least one order row exists.
            boolean pass;

            @Override
            public Runnable task1() {
                return () -> pass = dbUtils.getRowCountProductOrder() > 0;
            }

            @Override
            public Runnable task2() {
                return () -> {
                    if (pass) {
                        utils.registerEventinCrashlytics(context, "CheckOrderPortion AsyncTask in OrderAndSearchFragment");
                        Intent intent = new Intent();
                        // The checkout activity is named by a class-name string, so it is resolved
                        // at runtime. The query and type fields go with it as extras.
                        intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                        intent.putExtra("query", query);
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    } else {
                        utils.AlertDialog(context, getResources().getString(gr.brivetia.product.R.string.please_product));
                    }
                };
            }
        };

        getNewProducts = new ThreadInterface() {
            // Holds the query result between task1 and task2, so list is replaced only in task2.
            List<Product> products = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> products = dbUtils.getNewProducts(true);
            }

            @Override
            public Runnable task2() {
                return () -> list = products;
            }
        };

        getSpecialOfferedProducts = new ThreadInterface() {
            // Holds the special-offer result between task1 and task2, as in getNewProducts.
            List<Product> products = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> products = dbUtils.getProductsInSpecialOffer(true);
            }

            @Override
            public Runnable task2() {
                return () -> list = products;
            }
        };

        productByCategory = new ThreadInterface() {
            @Override
            public Runnable task1() {
                // Loads the categories of main_cat as the new tab list. main_cat is "" until
                // findCategories sets it, so before that the call gets an empty id.
                return () -> category_list = dbUtils.getCategory(main_cat);
            }

            @Override
            public Runnable task2() {
                return () -> {
                    utils.hide_progressBar();
                    setupViewPager();
                };
            }
        };

        searchProductByParts = new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    list = new ArrayList<>();
                    // The stored "groups" value is first passed through searchCodeGroups. The
                    // factory, model, cc and year values go to getProductsParts as they are
                    // stored.
                    String groups = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
                    String factory = utils.getFromSharedPreferences(context, "factory");
                    String model = utils.getFromSharedPreferences(context, "model");
                    String cc = utils.getFromSharedPreferences(context, "cc");
                    String year = utils.getFromSharedPreferences(context, "year");

                    List<Part> parts = dbUtils.getProductsParts(groups, factory, model, cc, year);
                    // Each part is turned into a product by its item code, and parts with no
                    // matching product are skipped. Example: three parts where one code has no
                    // product give a list of two.
                    for (int i = 0; i < parts.size(); i++) {
                        Product product = dbUtils.getProductByCode(parts.get(i).getItemCode());
                        if (product != null) {
                            list.add(product);
                        }
                    }
                };
            }

            @Override
            public Runnable task2() {
                // Stores the part results as "savedList", the base that filterList later filters.
                return () -> saveOriginalList();
            }
        };

        searcWithFilters = new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    globalPos = 10;
                    loadItemAtScroll = 10;
                    List<Product> newProductsList = new ArrayList<>();
                    // Filter definitions come from four sources: the "filter" group, the distinct
                    // text filters for the stored "sub_cat", the group named by the stored
                    // "search-type", and "filter-category".
                    List<Filters> filtersList = new ArrayList<>();
                    AppDatabase.getAppDatabase(context);
                    filtersList.addAll(dbUtils.getFilters("filter"));
                    filtersList.addAll(dbUtils.getFiltersDistinct(utils.getFromSharedPreferences(context, "sub_cat"), "text"));
                    filtersList.addAll(dbUtils.getFilters(utils.getFromSharedPreferences(context, "search-type")));
                    filtersList.addAll(dbUtils.getFilters("filter-category"));
                    String old_value = "";
                    // Each filter's alias is also the preference key that holds its chosen values
                    // as a comma-separated list. A filter is skipped when its value is empty or
                    // equals the value applied just before it; only that previous value is
                    // compared.
                    for (int i = 0; i < filtersList.size(); i++) {
                        String key = filtersList.get(i).getAlias();
                        String filterValue = utils.getFromSharedPreferences(context, key);
                        if (!"".equals(filterValue) && !filterValue.equals(old_value)) {
                            Log.e("filterKey", key);
                            Log.e("filterValue", filterValue);
                            // Example: a stored "price" value of "10-20,50-80" calls filterList
                            // twice and appends both sets of matches to newProductsList.
                            String[] values = filterValue.split(",");
                            for (int j = 0; j < values.length; j++) {
                                newProductsList.addAll(filterList(values[j], key));
                            }
                            old_value = filterValue;
                        }
                    }
                    list = new ArrayList<>();
                    // The appended matches replace list but are not written to "savedList". The
                    // next filter run therefore starts again from the saved search result.
                    list = newProductsList;
                };
            }

            @Override
            public Runnable task2() {
                // This task2 only hides the progress bar that onResume showed.
                return () -> utils.hide_progressBar();
            }
        };
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null. onResume then reads "parts" as false
     * and "query" and "type" as null.
     */
    public static SearchResultsFragment newInstance() {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "mainCategory" argument is read only when "category" is empty.
            category = utils.argumentNullCheker(getArguments().getString("category"));
            if (category.isEmpty())
                mainCategory = utils.argumentNullCheker(getArguments().getString("mainCategory"));
            categoryTitle = utils.argumentNullCheker(getArguments().getString("categoryTitle"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(gr.brivetia.product.R.layout.fragment_search_results, container, false);
        // contbutton must be found before setUpToolbar, which colors it, and before
        // setupViewPager, which shows or hides it. It is shown only for the "cart" user type.
        contbutton = view.findViewById(R.id.contbutton);
        if (utils.checkUserType("cart")) {
            contbutton.setVisibility(View.VISIBLE);
        } else {
            contbutton.setVisibility(View.GONE);
        }
        setUpToolbar();
        // Needs view to be inflated; it wires the search box and starts the thread that loads the
        // category strip.
        init_data();
        // This local Type hides the String field type. The field, not this local, is what
        // checkOrderPortion puts in the checkout intent.
        Type type = dbUtils.getType();
        // When the type allows ordering, the button checks for orders; otherwise it only shows the
        // order_error alert. Any exception here, including a null Type, falls back to the order
        // check.
        try {
            if (type.isOrder()) {
                contbutton.setOnClickListener(v -> checkOrderPortion.run());
            } else {
                contbutton.setOnClickListener(v -> utils.AlertDialog(context,getResources().getString(gr.brivetia.product.R.string.order_error)));
            }
        } catch (Exception e){
            e.printStackTrace();
            contbutton.setOnClickListener(v -> checkOrderPortion.run());
        }
        return view;
    }

    /**
     * Called by the strip adapter with the picked mother category and its type string. It stores
     * the id as main_cat in both the field and the "main_cat" preference, which the text search
     * reads. It reloads the tabs only for the types "", "product" and "category"; other types
     * change only the stored id.
     */
    public void findCategories(Context lcontext, View lview, MotherCategory pickCategory, String mCategoryType) {
        view = lview;
        context = lcontext;
        LinearLayout linear = view.findViewById(R.id.searchLinear);
        Button contbutton = view.findViewById(R.id.contbutton);
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        main_cat = pickCategory.get_id();

        utils.saveInSharedPreferences(main_cat, "main_cat", context);

        if ("".equals(mCategoryType) || "product".equals(mCategoryType) || "category".equals(mCategoryType)) {
            refreshProducts(pickCategory);
        }


    }

    /**
     * Shows the search row and tabs and clears category_list before loading. A null
     * getSubCategories() is treated like true, so null or true call loadSubCategories. False hides
     * the tab row and leaves frame1 as it was.
     */
    private void refreshProducts(MotherCategory pickCategory) {
        LinearLayout linear = view.findViewById(R.id.searchLinear);
        Button contbutton = view.findViewById(R.id.contbutton);
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        linear.setVisibility(View.VISIBLE);
        tabLayoutT.setVisibility(View.VISIBLE);
        if (utils.checkUserType("cart")) {
            contbutton.setVisibility(View.VISIBLE);
        } else {
            contbutton.setVisibility(View.GONE);
        }
        category_list = new ArrayList<>();
        if (pickCategory.getSubCategories() != null) {
            if (pickCategory.getSubCategories()) {
                loadSubCategories();
            } else {
                tabLayoutT.setVisibility(View.GONE);
            }
        } else {
            loadSubCategories();
        }
    }

    /**
     * Shows the tab row and starts productByCategory, whose task2 rebuilds the tabs.
     */
    private void loadSubCategories() {
        tabLayoutT.setVisibility(View.VISIBLE);
        productByCategory.run();

    }

    private void init_data() {

        searchText = view.findViewById(R.id.searchText);
        clearSearchTextImg = view.findViewById(R.id.clearSearchTextImg);
        // Setting empty text fires onTextChanged, which reloads the page and hides this icon.
        clearSearchTextImg.setOnClickListener(v -> searchText.setText(""));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches reload the selected tab's page with the new text; only the clear
                // icon differs, shown while there is text. load_page does nothing while
                // category_list is empty.
                if (s.length() >= 1) {
                    load_page(tabLayoutT.getSelectedTabPosition());
                    clearSearchTextImg.setVisibility(View.VISIBLE);
                } else {
                    load_page(tabLayoutT.getSelectedTabPosition());
                    clearSearchTextImg.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Read before the thread starts, because that thread replaces setting with the "layout"
        // setting.
        setting = dbUtils.getSetting("categories_images");
        if(setting != null) {
            categories_images = setting.getStatus();
        }


        // Runs on a plain Thread. It reads from the database there, then posts all view work
        // through runOnUiThread.
        Runnable categories = () -> {
            setting = dbUtils.getSetting("layout");
            mainCatList = new ArrayList<>();
            for (MotherCategory cat : dbUtils.getMotherCategories()){
                // Keeps mother categories of type "category" whose mother is mainCategory. If none
                // match, all "product" mother categories are used instead.
                if ("category".equals(cat.getType()) && cat.getMother().equals(mainCategory))
                    mainCatList.add(cat);
            }
            if(mainCatList.size() == 0){
                mainCatList = dbUtils.getMotherCategories("product");
            }
            getActivity().runOnUiThread(() -> {
                setSettings();
                // If even the fallback is empty, the strip stays hidden and getAllCategories fills
                // the tabs instead. Its task2 hides the progress bar shown here.
                if(mainCatList.size() == 0){
                    utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.product.R.string.please_wait));
                    getAllCategories.run();
                }else {
                    RecyclerView recyclerView = view.findViewById(R.id.mcategories);
                    recyclerView.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);

                    if (setting != null) {
                        recyclerView.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.MCATEGORIES_BACKGROUND)));
                    }
                    // Preselects the strip entry whose id equals mainCategory. position stays 0
                    // when mainCategory is null or not found. Example: ids [A, B, C] with
                    // mainCategory "B" give 1.
                    int position = 0;
                    for (int i=0; i<mainCatList.size(); i++){
                        if (mainCategory != null && mainCategory.equals(mainCatList.get(i).get_id())){
                            position = i;
                            break;
                        }
                    }

                    adapter_main_categories = new GridViewCategoryAdapter(context, mainCatList,setting, position,2,categories_images, new FragmentListener() {
                        // The adapter reports a position through statusCode in onComplete, which
                        // scrolls the strip. It reports a picked MotherCategory and its type
                        // string in onCompleteAdapter.
                        @Override
                        public void onComplete(Object object, int statusCode) {
                            if (recyclerView != null)
                                recyclerView.scrollToPosition(statusCode);
                        }

                        @Override
                        public void onCompleteAdapter(Object object, String statusCode) {
                            findCategories(context, view, (MotherCategory) object,statusCode);
                        }
                    });
                    recyclerView.setAdapter(adapter_main_categories);
                    adapter_main_categories.notifyDataSetChanged();
                }
            });
        };
        Thread t = new Thread(categories);
        t.start();
    }



    /**
     * Colors the tab row from the "layout" setting, with selected and unselected tab text sharing
     * the CATEGORIES_TEXT color. Without a setting the default colors stay.
     */
    private void setSettings() {
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        if (setting != null) {
            tabLayoutT.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
            tabLayoutT.setTabTextColors(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)),Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
            tabLayoutT.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_BACKGROUND)));
        }


    }

    /**
     * Replaces frame1 with a new ListviewFragment for the category at position. It passes the
     * category id, main_cat, and the search text lowercased with Locale.ROOT and stripped of
     * accents. Nothing happens when position is not below category_list.size(), e.g. position 3
     * with three tabs. The context must be a FragmentActivity for the cast.
     */
    private void load_page(int position) {
        if(category_list.size() > 0) {
            if (category_list.size() > position) {
                utils.registerEventinCrashlytics(context, "load_page with " + category_list.get(position) + " " + main_cat + " in OrderFragment");
                ListviewFragment listF = new ListviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", category_list.get(position).get_id());
                bundle.putString("mcategory", main_cat);
                if (searchText != null)
                    bundle.putString("query", utils.removeAccent(searchText.getText().toString().toLowerCase(Locale.ROOT)));
                listF.setArguments(bundle);
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame1, listF).commit();
            }
        }

    }

    /**
     * task1 converts the product to a ProductOrder with give_product_order and inserts it.
     * paramsProduct[0] is the product passed to the ThreadInterface constructor. task2 has nothing
     * to do.
     */
    @Override
    public void onSaveProductFromAdapter(Product product) {
        new ThreadInterface(product) {

            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    Utils utils = new Utils();
                    ProductOrder productOrder = utils.give_product_order(paramsProduct[0]);
                    dbUtils.insertProductOrder(productOrder);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {};
            }
        }.run();


    }

    /**
     * Must run after contbutton is assigned, because it recolors it. The filter icon is hidden
     * only when a "search-filter" setting exists with status false; a missing setting leaves it
     * visible.
     */
    private void setUpToolbar() {
        Toolbar toolbar = this.view.findViewById(R.id.toolbar);
        LinearLayout linear = this.view.findViewById(R.id.linear);
        SettingsO setting = dbUtils.getSetting("layout");
        SettingsO settingFilter = dbUtils.getSetting("search-filter");
        ImageView filter = toolbar.findViewById(R.id.filter);
        if (settingFilter != null) {
            if (!settingFilter.getStatus()){
                filter.setVisibility(View.GONE);
            }
        }
        filter.setOnClickListener(v -> {
            // Opens FiltersActivity for the stored "sub_cat" and the current query. onResume runs
            // again when this fragment resumes afterwards.
            Intent intent = new Intent(context, FiltersActivity.class);
            intent.putExtra("category", utils.getFromSharedPreferences(context, "sub_cat"));
            intent.putExtra("query", query);
            context.startActivity(intent);
        });
        // All coloring needs the "layout" setting. The search_result title is used only when no
        // categoryTitle was given.
        if (setting != null) {
            if (categoryTitle == null || categoryTitle.equals("")) {
                toolbar.setTitle(context.getResources().getString(gr.brivetia.product.R.string.search_result));
            }
            toolbar.setTitleTextColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_IN);
            linear.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
            // On a white action bar the filter icon is replaced with the filter drawable.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))){
                filter.setImageDrawable(getResources().getDrawable(gr.brivetia.product.R.drawable.filter, null));
            }
        }
        // The navigation icon acts as the activity's back press.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void AlertDialogCancelSearch(final Context context, String Msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(gr.brivetia.product.R.string.cancel))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(gr.brivetia.product.R.string.no))
                .setConfirmText(context.getResources().getString(gr.brivetia.product.R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    utils.cancelFilters(context);
                    OrderAndSearchFragment ordFragment = new OrderAndSearchFragment();
                    utilsApp.loadFragment(ordFragment, context);
                });
        SweetAlertDialog sDialogColored = utils.setColorInSweetAlert(context,pDialog);
        sDialogColored.setCancelable(false);
        sDialogColored.show();
    }

    public void updateAdapter(List<Product> new_list) {
        list = new_list;
        mAdapter.notifyItemRangeChanged(globalPos - loadItemAtScroll, globalPos);
    }

    public void updateAdapterBalance(List<Product> new_list) {
        list = new_list;
        mAdapter.notifyItemRangeChanged(globalPos - loadItemAtScroll,globalPos);

    }

    private void getBalanceForItems(Context context, int lastvisibleitemposition, int max_list_to_get_balance, final List<Product> list, final SearchProducts2Recy mAdapter) {
        if (list.size() > 0) {
            String codes = "";
            for (int i = lastvisibleitemposition; i < max_list_to_get_balance; i++) {
                if (list.size() >= max_list_to_get_balance) {
                    if ("".equals(codes)) {
                        codes = list.get(i).getCode();
                    } else {
                        codes += "\\," + list.get(i).getCode();

                    }
                }
            }
            if (!"".equals(codes)) {
                PriceManager priceManager = new PriceManager();
                priceManager.getBalances(context, codes, list, (o, pos) -> {
                    JsonArray array = (JsonArray) o;
                    List<Product> new_list = utils.parse_for_balance(array, list);
                    updateAdapterBalance(new_list);
                });

            }
        }
    }


    /**
     * Sets the context field that most methods use. findCategories may later overwrite it with the
     * context it is given.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDeleteProductFromAdapter(Product product) {

    }

    /**
     * Callback for a host that wants to be told of a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Chooses the result source on each resume, in this order: filter mode when the "search"
     * preference is false; part lookup when the "parts" argument is true; new products for type
     * "2"; special offers for type "3"; category tabs when any of the "mCategories", "B", "C", "D"
     * preferences or the category argument is non-empty; otherwise a search.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Filter mode works on the "savedList" from an earlier search, and its task2 hides this
        // progress bar.
        if (!utils.getFromSharedPreferencesBoolean(context, "search")) {
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.product.R.string.please_wait));
            searcWithFilters.run();
        } else {
            if(getArguments().getBoolean("parts")){
                searchProductByParts.run();

            } else {

                // query keeps its previous value when the argument is absent.
                if (getArguments().getString("query") != null)
                    query = getArguments().getString("query");
                if (getArguments().getString("type") != null) {
                    type = getArguments().getString("type");
                    if ("2".equals(type)) {
                        getNewProducts.run();
                        return;
                    } else if ("3".equals(type)) {
                        getSpecialOfferedProducts.run();
                        return;
                    }
                }
                if (!"".equals(utils.getFromSharedPreferences(context, "mCategories")) || !"".equals(utils.getFromSharedPreferences(context, "B")) || !"".equals(utils.getFromSharedPreferences(context, "C")) || !"".equals(utils.getFromSharedPreferences(context, "D")) || !"".equals(category)) {
                    productByCategory.run();
                    return;

                } else {
                    // type is read again here and becomes null when the argument is missing.
                    type = getArguments().getString("type");
                    // With no query, no stored "main_cat" and no stored "categories", every
                    // product is loaded directly through the product DAO on the calling thread.
                    // Nothing is saved as "savedList" in this case.
                    if (query.isEmpty() && "".equals(utils.getFromSharedPreferences(context, "main_cat")) && utils.getFromSharedPreferences(context, "categories").isEmpty()) {
                        list = AppDatabase.getAppDatabase(context).productDao().getAllProducts();

                        return;

                    } else {
                        // params holds query and type in that order, and only params[0] is read.
                        ThreadInterface getprods = new ThreadInterface(query, type) {
                            @Override
                            public Runnable task1() {
                                return () -> {
                                    String brand_code = utils.getFromSharedPreferences(context, "search-brand");
                                    String search_type = utils.getFromSharedPreferences(context, "search-type");
                                    String mCategories = utils.getFromSharedPreferences(context, "main_cat");
                                    String categories = utils.getFromSharedPreferences(context, "sub_cat");
                                    // A non-empty query uses searchWithQuery alone and ignores the
                                    // stored category and brand values. With an empty query, the
                                    // stored values choose the search: no main_cat gives
                                    // searchWithCategories, main_cat without sub_cat gives
                                    // searchWithIxodes, and both give
                                    // searchWithCategoriesMCategories. Example: query "", main_cat
                                    // "M1" and sub_cat "" call searchWithIxodes("", "M1",
                                    // brand_code).
                                    if ("".equals(params[0])) {
                                        if ("".equals(mCategories)) {
                                            list = dbUtils.searchWithCategories(params[0], categories, brand_code, search_type);
                                        } else {
                                            if ("".equals(categories)) {
                                                list = dbUtils.searchWithIxodes(params[0], mCategories, brand_code);
                                            } else {
                                                list = dbUtils.searchWithCategoriesMCategories(params[0], mCategories, categories, brand_code, search_type);
                                            }
                                        }
                                    } else {
                                        list = dbUtils.searchWithQuery(params[0]);
                                    }
                                };
                            }

                            @Override
                            public Runnable task2() {
                                return () -> {
                                    // Saves this result as the base for later filtering.
                                    saveOriginalList();
                                };
                            }
                        };
                        getprods.run();
                    }
                }
            }
        }
    }

    /**
     * Serializes the whole list with Gson into the "savedList" preference, replacing the previous
     * copy.
     */
    private void saveOriginalList() {
        String list_String = gson.toJson(list);
        utils.saveInSharedPreferences(list_String, "savedList", context);
    }

    /**
     * Replaces list with the copy stored by saveOriginalList. The TypeToken lets Gson build an
     * ArrayList of Product rather than generic maps.
     */
    private void getOriginalList() {
        String saved = utils.getFromSharedPreferences(context, "savedList");
        java.lang.reflect.Type type = new TypeToken<ArrayList<Product>>() {
        }.getType();
        list = gson.fromJson(saved, type);
    }

    private class SearcWithFilters extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            globalPos = 10;
            loadItemAtScroll = 10;
            List<Product> newProductsList = new ArrayList<>();
            List<Filters> filtersList = new ArrayList<>();
            AppDatabase db = AppDatabase.getAppDatabase(context);
            filtersList.addAll(dbUtils.getFilters("filter"));
            filtersList.addAll(dbUtils.getFiltersDistinct(utils.getFromSharedPreferences(context, "sub_cat"), "text"));
            String type_value = utils.getFromSharedPreferences(context, "search-type");
            filtersList.addAll(dbUtils.getFilters(type_value));
            filtersList.addAll(dbUtils.getFilters("filter-category"));
            String old_value = "";
            for (int i = 0; i < filtersList.size(); i++) {
                String key = filtersList.get(i).getAlias();
                String filterValue = utils.getFromSharedPreferences(context, key);
                if (!"".equals(filterValue) && !old_value.equals(filterValue)) {
                    Log.e("filterKey", key);
                    Log.e("filterValue", filterValue);
                    String[] values = filterValue.split(",");
                    for (int j = 0; j < values.length; j++) {
                        newProductsList.addAll(filterList(values[j], key));
                    }
                    old_value = filterValue;
                }
            }
            list = new ArrayList<>();
            list = newProductsList;
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            utils.hide_progressBar();
        }
    }

    /**
     * Returns the products of the saved list whose field, chosen by key, matches value; an unknown
     * key matches nothing. It calls getOriginalList first, so list is reset to the saved copy on
     * every call and its current contents are replaced.
     */
    private List<Product> filterList(String value, String key) {
        List<Product> newProductsList = new ArrayList<>();
        getOriginalList();
        for (int i = 0; i < list.size(); i++) {
            switch (key) {
                // category, d_category and speed_index need an exact code match, while filter10
                // only needs value inside the special category code, e.g. "A" matches "AB".
                case "category":
                    if (list.get(i).getCategoryCode().equals(value))
                        newProductsList.add(list.get(i));
                    break;
                case "d_category":
                    if (list.get(i).getSubcategoryCode().equals(value))
                        newProductsList.add(list.get(i));
                    break;
                case "special_offer":
                    // Boolean.valueOf is true only for "true", ignoring case. So "TRUE" keeps
                    // special offers, and any other text keeps the products that are not.
                    if (list.get(i).isSpecialOffer() == Boolean.valueOf(value))
                        newProductsList.add(list.get(i));
                    break;
                case "speed_index":
                    if (list.get(i).getSpeedIndexCode().equals(value))
                        newProductsList.add(list.get(i));
                    break;
                case "filter10":
                    if (list.get(i).getSpecialCategoryCode().contains(value))
                        newProductsList.add(list.get(i));
                    break;
                case "price":
                    // value has the form "low-high" and both bounds are excluded. Example: "10-20"
                    // keeps a price of 15 but not 10 or 20.
                    String[] prices = value.split("-");
                    float firstPrice = Float.valueOf(prices[0]);
                    float lastPrice = Float.valueOf(prices[1]);
                    if (list.get(i).getPrice() > firstPrice && list.get(i).getPrice() < lastPrice) {
                        newProductsList.add(list.get(i));
                    }
                    break;
            }
        }

        return newProductsList;
    }

    private class SearchProductByParts extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            list = new ArrayList<>();
            String groups = dbUtils.searchCodeGroups(utils.getFromSharedPreferences(context, "groups"));
            String factory = utils.getFromSharedPreferences(context, "factory");
            String model = utils.getFromSharedPreferences(context, "model");
            String cc = utils.getFromSharedPreferences(context, "cc");
            String year = utils.getFromSharedPreferences(context, "year");

            List<Part> parts = dbUtils.getProductsParts(groups, factory, model, cc, year);
            for (int i = 0; i < parts.size(); i++){
                Product product = dbUtils.getProductByCode(parts.get(i).getItemCode());
                if (product != null){
                    list.add(product);
                }
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            saveOriginalList();
        }
    }

    private class GetNewProducts extends AsyncTask<String, Void, String> {

        List<Product> products = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            products = dbUtils.getNewProducts(true);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            list = products;
        }
    }

    private class GetSpecialOfferedProducts extends AsyncTask<String, Void, String> {

        List<Product> products = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            products = dbUtils.getProductsInSpecialOffer(true);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            list = products;
        }
    }

    private class SearchProduct extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            AppDatabase.getAppDatabase(context);
            String brand_code = utils.getFromSharedPreferences(context, "search-brand");
            String search_type = utils.getFromSharedPreferences(context, "search-type");
            String mCategories = utils.getFromSharedPreferences(context, "main_cat");
            String categories = utils.getFromSharedPreferences(context, "sub_cat");
            if ("".equals(params[0])) {
                if ("".equals(mCategories)) {
                    list = dbUtils.searchWithCategories(params[0], categories, brand_code, search_type);
                } else {
                    if ("".equals(categories)) {
                        list = dbUtils.searchWithIxodes(params[0], mCategories, brand_code);
                    } else {
                        list = dbUtils.searchWithCategoriesMCategories(params[0], mCategories, categories, brand_code, search_type);
                    }
                }
            } else {
                list = dbUtils.searchWithQuery(params[0]);
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            saveOriginalList();
        }
    }

    /**
     * Rebuilds the tab row from category_list. Tabs and listeners are removed first, so repeated
     * calls do not stack tabs or listeners.
     */
    private void setupViewPager() {
        tabLayoutT = view.findViewById(R.id.playTabLayout);

        tabLayoutT.removeAllTabs();
        tabLayoutT.clearOnTabSelectedListeners();
        for (int i = 0; i < category_list.size(); i++) {
            // Tab labels are translated and then stripped of accents.
            String categoryName = utils.getTranlation(context, category_list.get(i).getName(), true);
            categoryName = utils.removeAccent(categoryName);
            if (setting != null) {
                if (setting.getTabIcons()) {
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(categoryName));
                } else {
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(categoryName));
                }
            } else {
                tabLayoutT.addTab(tabLayoutT.newTab().setText(categoryName));
            }
        }
        // With no categories, the tabs, frame1 and the continue button are hidden and no page is
        // loaded.
        if(category_list.size() == 0) {
            tabLayoutT.setVisibility(View.GONE);
            ((FrameLayout) view.findViewById(R.id.frame1)).setVisibility(View.GONE);
            contbutton.setVisibility(View.GONE);
        }else{
            ((FrameLayout) view.findViewById(R.id.frame1)).setVisibility(View.VISIBLE);

            if (utils.checkUserType("cart")) {
                contbutton.setVisibility(View.VISIBLE);
            } else {
                contbutton.setVisibility(View.GONE);
            }


            // TabLayout selects the first tab added, so this loads page 0. The listener is added
            // afterwards, so that automatic selection does not load the page a second time.
            load_page(tabLayoutT.getSelectedTabPosition());
            tabLayoutT.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each later tab change loads that tab's page with the current search text.
                    load_page(tabLayoutT.getSelectedTabPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    private class ProductByCategory extends AsyncTask<String, Void, String> {

        List<Product> products = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            category_list = dbUtils.getCategory(main_cat);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            utils.hide_progressBar();
            setupViewPager();
        }
    }

    private class CheckOrderPortion extends AsyncTask<String, Void, String> {

        boolean pass;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            pass = dbUtils.getRowCountProductOrder() > 0;
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            if (pass) {
                utils.registerEventinCrashlytics(context, "CheckOrderPortion AsyncTask in OrderAndSearchFragment");
                Intent intent = new Intent();
                intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                intent.putExtra("query", query);
                intent.putExtra("type", type);
                context.startActivity(intent);
            } else {
                utils.AlertDialog(context, getResources().getString(gr.brivetia.product.R.string.please_product));

            }
        }
    }

    private class GetAllCategories extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            for (Category category : dbUtils.getAllCategories("product")) {
                if (category.getMother().equals(mainCategory)) {
                    category_list.add(category);
                }
            }
            if (category_list.size() == 0) {
                category_list = dbUtils.getAllCategories("product");
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            utils.hide_progressBar();
            setupViewPager();
        }
    }

    /**
     * Builds the product query from the stored "mCategories", "B", "C" and "D" values plus the
     * current query. Each condition is appended only when its value is non-empty. Values always go
     * in as bound "?" arguments in the same order as their placeholders. Example: mCategories "F1"
     * and query "oil" give "SELECT * FROM product WHERE familyCode= ?  AND (description Like '%'
     * || ? || '%' OR ... ) ORDER BY code" with arguments [F1, oil, oil, oil, oil, oil].
     */
    private SimpleSQLiteQuery buildCustomQuery() {
        String mCategories = utils.getFromSharedPreferences(context, "mCategories");
        String brand_code = utils.getFromSharedPreferences(context, "B");
        String categories_code = utils.getFromSharedPreferences(context, "C");
        String d_category = utils.getFromSharedPreferences(context, "D");
        String Q = "SELECT * FROM product WHERE";
        ArrayList<String> params = new ArrayList<>();
        if (!"".equals(mCategories)) {
            Q += " familyCode= ? ";
            params.add(utils.getFromSharedPreferences(context, "mCategories"));
        }
        if (!"".equals(brand_code)) {
            if (!Q.equals("SELECT * FROM product WHERE")) {
                Q += " AND groupCode= ? ";
            } else {
                Q += " groupCode= ? ";
            }
            params.add(utils.getFromSharedPreferences(context, "B"));
        }
        if (!"".equals(categories_code)) {
            if (!Q.equals("SELECT * FROM product WHERE")) {
                Q += " AND categoryCode= ? ";
            } else {
                Q += " categoryCode= ? ";
            }
            params.add(utils.getFromSharedPreferences(context, "C"));
        }
        if (!"".equals(d_category)) {
            if (!Q.equals("SELECT * FROM product WHERE")) {
                Q += " AND subcategoryCode= ? ";
            } else {
                Q += " subcategoryCode= ? ";
            }
            params.add(utils.getFromSharedPreferences(context, "D"));
        }
        if (!"".equals(query)) {
            if (!Q.equals("SELECT * FROM product WHERE")) {
                Q += " AND (description Like '%' || ? || '%' OR dimension Like '%' || ? || '%' OR dimension2 Like '%' || ? || '%'" +
                        " OR code like '%' || ? || '%' OR barcode Like '%' || ? || '%' ) ";

            } else {
                Q += " (description Like '%' || ? || '%' OR dimension Like '%' || ? || '%' OR dimension2 Like '%' || ? || '%'" +
                        " OR code like '%' || ? || '%' OR barcode Like '%' || ? || '%' ) ";
            }
            // one argument for each of the five placeholders
            for (int i = 0; i < 5; i++) {
                params.add(query);
            }
        }
        // With no conditions, the dangling " WHERE" is removed, giving "SELECT * FROM product
        // ORDER BY code", which returns every product.
        if (Q.equals("SELECT * FROM product WHERE")) {
            Q = Q.replace(" WHERE", "");
        }
        Q += " ORDER BY code";

        return new SimpleSQLiteQuery(Q, params.toArray());

    }

}
