/*
 * Shows either a product list or an order list in one RecyclerView, and the fragment arguments
 * decide which. load_data reads the layout, balance, remove-zero and ordering settings, then
 * starts one of the ThreadInterface loaders. Product loaders fill the shared list and end in
 * fill_list, which then requests prices or balances a window of rows at a time as the user scrolls
 * down. Order loaders end in fill_list_order, which sorts the orders, picks an order adapter and
 * wires a text search and a date-range filter that reload through searchInOrders. The product
 * adapter calls back to save or delete order and counting rows, and the order adapter can delete
 * orders by swiping left.
 */
package gr.brivetia.product.fragments.variousLists;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import gr.brivetia.core.adapters.OrderListLayout1Recy;
import gr.brivetia.core.adapters.ProductListRecy;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.OrderManager;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.ProductFTS;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.counting.CountingActivity;
import gr.brivetia.product.adapters.orderList.OrderListLayout2Recy;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Passes itself as both ProductInterface and ActivityInterface to ProductListRecy in fill_list, so
 * the adapter's save, delete and dialog callbacks come back to the methods at the end of this
 * class.
 */
public class ListviewFragment extends Fragment implements ProductInterface, ActivityInterface {

    /**
     * Created by fill_list. updateAdapter calls notifyDataSetChanged on it without a null check,
     * so the price and balance callbacks may only run after fill_list has built it.
     */
    private ProductListRecy mAdapter;

    /**
     * load_data reads all three again on every load. balances sets balance_flag, setting supplies
     * the main color that load_search reads, and remove_zero turns on checkArrayPrices in the
     * price callback.
     */
    private SettingsO setting, balances, remove_zero;
    /**
     * Read in onCreate through argumentNullCheker. load_data calls isEmpty on query with no null
     * check, so query is expected to be non-null by the time a load runs.
     */
    private String category, mcategory, query;
    /**
     * balance_flag makes each row window fetch balances first and then prices; when false only
     * prices are fetched. newProducts selects the grouped listing of new products.
     */
    private boolean balance_flag = false, has_others = true, newProducts;
    /**
     * brandBool sends loads to the brand-filtered loaders, which use brandsArray. all_gama selects
     * the grouped gama listing and is also passed to the product adapter.
     */
    private boolean brandBool = false, all_gama;
    /**
     * Set in onAttach and set again by searchInOrders; the loaders, price fetches and dialogs all
     * read this field.
     */
    private Context context;
    private final OrderManager manager = new OrderManager();
    private final DBUtils dbUtils = new DBUtils();
    private boolean history = false;
    private final Utils utils = new Utils();
    /**
     * Chooses the order list: 0 pending, 1 online, 2 favorites, 3 saved, 4 RMA. onCreateView
     * overwrites the -1 from the arguments, and Bundle.getInt gives 0 when the key is missing.
     */
    private int open = -1;
    /**
     * Time of the last accepted tap on the date filter, on the elapsedRealtime clock, used for the
     * 2000 ms tap debounce in load_search.
     */
    private long mLastClickTime = 0;
    /**
     * Last text searched in the order list; a change of date range searches again with it.
     */
    private String textquery = "";
    /**
     * Date range from the picker, in milliseconds. Orders are filtered by date only when both
     * values are non-null, and cancelling the picker sets both back to null.
     */
    private Long dateStart = null, dateEnd = null;
    private boolean nogama;
    private boolean gama;
    /**
     * When true, the adapter runs in counting mode, adapter saves and deletes go to counting rows
     * instead of order rows, and activityStuff reads display metrics from CountingActivity.
     */
    private boolean counting = false;
    /**
     * Set in onAttach only if the host implements OnFragmentInteractionListener, and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Root view inflated in onCreateView; every loader reads its RecyclerView and empty view from
     * it, and searchInOrders can replace it.
     */
    private View view;

    /**
     * Made visible in place of the list whenever fill_list or fill_list_order ends with no rows.
     */
    private TextView emptyView;

    private RecyclerView mRecyclerView;

    /**
     * order is passed unchanged to the server order requests. ordering names the Product field
     * that sort_list sorts by; load_data sets it from the productsOrdering setting and falls back
     * to description.
     */
    String order, ordering;
    /**
     * Both views exist in the layout but only become visible once load_search runs, which happens
     * only for order lists.
     */
    SearchView searchOrders;
    ImageView dateFilter;

    /**
     * Sets an empty Bundle so that getArguments is non-null in onCreateView, which reads it
     * without a check; with no keys added, open reads 0, order null and history false.
     */
    public static ListviewFragment newInstance() {
        ListviewFragment fragment = new ListviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every argument is read only when a Bundle exists, so a fragment built without one keeps
        // the field defaults, such as brandsString "" and all flags false.
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            category = utils.argumentNullCheker(getArguments().getString("category"));
            mcategory = utils.argumentNullCheker(getArguments().getString("mcategory"));
            query = utils.argumentNullCheker(getArguments().getString("query"));
            all_gama = getArguments().getBoolean("all_gama", false);
            nogama = getArguments().getBoolean("nogama", false);
            newProducts = getArguments().getBoolean("newProducts", false);
            gama = getArguments().getBoolean("gama", false);
            brandBool = getArguments().getBoolean("brand", false);
            brandsString = getArguments().getString("brandsString", "");
            counting = getArguments().getBoolean("counting", false);
            // Splits on commas, so "A,B" adds A and B. An empty string is skipped because
            // splitting it would add one empty brand to the list.
            if (!brandsString.isEmpty())
                brandsArray.addAll(Arrays.asList(brandsString.split(",")));
        }
        // Opts the fragment into the options menu callbacks.
        setHasOptionsMenu(true);
    }

    /**
     * Brand names from the brandsString argument, filled in onCreate and passed to the
     * brand-filtered database queries.
     */
    ArrayList<String> brandsArray = new ArrayList<>();
    String brandsString = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated once; load_data, fill_list and fill_list_order all find their views in this
        // root.
        view = inflater.inflate(R.layout.fragment_listview, container, false);
        // Read here instead of in onCreate, so the order-list arguments are read again each time
        // the view is rebuilt.
        open = getArguments().getInt("open");
        order = getArguments().getString("order");
        history = getArguments().getBoolean("history");

        final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the same category, mother category, open and order as the
                // first load.
                load_data(category, mcategory, open, order);
                // The refresh indicator is cleared as soon as load_data returns, and the loaders
                // show their own progress bar.
                pullToRefresh.setRefreshing(false);
            }
        });
        load_data(category, mcategory, open, order);
        return view;
    }

    @Override
    public void onResume() {
        // Rebinds every visible row so changes made while the fragment was paused show up. Nothing
        // is done before onCreateView has run or before a fill has set an adapter.
        super.onResume();

        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }


    /**
     * Reloads settings, then picks a loader. Grouped listings come first, then an order list when
     * both category and mcategory are blank, else a product list by category or mother category,
     * or a search when query is not empty.
     */
    private void load_data(String category, String mcategory, int open, String order) {
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        this.balances = this.dbUtils.getSetting("balance");
        // balance_flag changes only when the balance setting exists, so without it the flag keeps
        // its last value, false at first.
        if (this.balances != null)
            this.balance_flag = this.balances.getStatus();
        this.setting = this.dbUtils.getSetting("layout");
        this.remove_zero = this.dbUtils.getSetting("remove-zero");
        SettingsO products_ordering = dbUtils.getSetting("productsOrdering");
        // If the productsOrdering setting is missing, ordering keeps whatever value it already
        // had.
        if (products_ordering != null) {
            ordering = products_ordering.getSite();
        }

        // A null or empty ordering becomes "description", so sort_list always receives a field
        // name.
        if (ordering != null) {
            if (ordering.equals("")) {
                ordering = "description";
            }
        } else {
            ordering = "description";
        }


        // The all_gama, nogama and newProducts listings ignore category. Without a query
        // productByCategory builds them grouped with header rows; with a query
        // productByCategoryQuery returns a flat list without headers.
        if (all_gama || nogama || newProducts) {
            this.utils.show_progressBar(this.context, this.getResources().getString(R.string.please_wait));
            if (query.isEmpty()) {
                productByCategory.run();
            } else {
                productByCategoryQuery.run();
            }
        } else if (category == null || category.trim().isEmpty()) {
            if (mcategory == null || mcategory.trim().isEmpty()) {
                this.utils.show_progressBar(this.context, this.getResources().getString(R.string.please_wait));
                // Pending and online orders come from the server when there is a network, and from
                // the local database otherwise.
                if (open == 1 || open == 0) {
                    if (this.utils.isNetworkAvailable(this.context)) {
                        if (open == 0) {
                            // Pending orders from the server are parsed and passed with online
                            // true, so fill_list_order adds the local offline orders as well. The
                            // progress bar is hidden right after the request starts instead of
                            // inside the callback.
                            this.manager.get_pending_orders(this.context, this.view, order, open, (result, status_code) ->
                                    fill_list_order(utils.parse_pending_orders(context, (JsonArray) result), view, context, true, open));
                            this.utils.hide_progressBar();
                        } else {
                            this.manager.get_orders(this.context, this.view, order, open, new ManagerCompleteListener() {

                                @Override
                                public void onComplete(Object result, int status_code) {
                                    // Admin users have their order response parsed by
                                    // parse_Adminorders; every other user type uses parse_orders.
                                    if (utils.checkUserType("admin")) {
                                        List<Order> orders = utils.parse_Adminorders(context, (JsonArray) result);
                                        fill_list_order(orders, view, context, true, open);
                                        utils.hide_progressBar();
                                    } else {
                                        List<Order> orders = utils.parse_orders(context, (JsonArray) result);
                                        fill_list_order(orders, view, context, true, open);
                                        utils.hide_progressBar();
                                    }
                                }
                            });
                        }
                    } else {
                        // Offline, open 0 loads the locally stored pending orders and any other
                        // value reaching here loads the locally stored online orders.
                        if (open == 0) {
                            this.getPendingOrders.run();
                            this.utils.hide_progressBar();
                        } else {
                            this.getOnlineOrders.run();
                            this.utils.hide_progressBar();
                        }
                    }
                } else if (open == 2) {
                    this.getFavoriteOrders.run();
                    this.utils.hide_progressBar();
                } else if (open == 3) {
                    this.getSavedOrders.run();
                    this.utils.hide_progressBar();
                } else if (open == 4) {
                    this.getRmaOrders.run();
                    this.utils.hide_progressBar();
                }
            } else {
                Log.e("category in load", category);
                if (query.isEmpty()) {
                    if (category != null && !category.isEmpty()) {
                        if (brandBool) {
                            this.productByCategoryBrand.run();
                        } else {
                            this.productByCategory.run();
                        }
                    } else {
                        if (brandBool) {
                            this.productByMcategoryBrand.run();
                        } else {
                            this.productByCategory.run();
                        }
                    }
                } else {
                    // With a query, brand mode searches only the brands in brandsArray, and
                    // otherwise searchProduct filters the matches by category or mother category.
                    Log.e("query", query);
                    if (brandBool) {
                        this.searchBrand.run();
                    } else {
                        this.searchProduct.run();
                    }
                }
            }
        } else {
            // A category is set. The same dispatch as the mother-category branch applies, so
            // without a query the category loaders run.
            Log.e("category in load", category);
            if (query.isEmpty()) {
                if (category != null && !category.isEmpty()) {
                    if (brandBool) {
                        this.productByCategoryBrand.run();
                    } else {
                        this.productByCategory.run();
                    }
                } else {
                    if (brandBool) {
                        this.productByMcategoryBrand.run();
                    } else {
                        this.productByCategory.run();
                    }
                }
            } else {
                Log.e("query", query);
                if (brandBool) {
                    this.searchBrand.run();
                } else {
                    this.searchProduct.run();
                }
            }
        }
    }


    /**
     * Shows products and starts price loading. Rows 0 to globalPos get prices or balances after
     * the first layout, and later windows as the user scrolls down.
     */
    private void fill_list(final List<Product> list, View view, final Context context) {
        this.utils.hide_progressBar();


        // Grouped and gama lists keep the order their loader built. In the grouped lists each
        // header row is placed just before its products, and sorting would separate them.
        if (!all_gama && !gama && !nogama && !newProducts) {
            sort_list(list);
        }


        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Sizes of rows do not change the RecyclerView's own size, so layout passes for item
        // changes can skip measuring the list again.
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        // A new adapter is built on each fill, so the adapter always shows the list just loaded
        // and not a previous one.
        this.mAdapter = new ProductListRecy(context, list, false, false, false, this.all_gama, counting, this, this);
        mRecyclerView.setAdapter(this.mAdapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
        // Existing dividers are removed first, so repeated fills on the same RecyclerView do not
        // stack more divider lines.
        removeDividers(mRecyclerView);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);


        // The first window covers at most 10 rows. A list of 4 rows gives globalPos 4, and a list
        // of 25 rows gives globalPos 10.
        if (list.size() < 10) {
            globalPos = list.size();
            loadItemAtScroll = list.size();
        } else {
            globalPos = 10;
            loadItemAtScroll = 10;
        }
        // Waits for the first layout before requesting data, and the listener removes itself, so
        // the first window is requested once per fill.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                utils.hide_progressBar();
                if (balance_flag) {
                    Log.e("size2", loadItemAtScroll + " " + globalPos);
                    getBalanceForItems(context, 0, globalPos, list);//initial values to get balances pos 0 to globalPos
                } else {
                    getPriceForItems(context, 0, globalPos, list);//initial values to get prices - pos 0 to globalPos
                }

                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Only one scroll listener is kept. Without removing the old one, a previous fill's
        // listener would keep requesting prices for its own list.
        if (scrollListener != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls move the window; scrolling up requests nothing.
                if (dy > 0) {
                    try {
                        // When the last fully visible row reaches the end of the window, the
                        // window moves. With globalPos 10, last visible row 12 and 40 rows, rows
                        // 10 to 16 are requested and globalPos becomes 17; with only 15 rows
                        // globalPos is capped at 15.
                        int scrollPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        int middle = globalPos;
                        // Once the visible position is past the end of the list, the list size is
                        // used as the threshold instead of globalPos.
                        if (list.size() <= scrollPosition) {
                            middle = list.size();
                        }
                        Log.e("scrollPosition", String.valueOf(scrollPosition));
                        Log.e("middle", String.valueOf(middle));

                        if (scrollPosition >= middle) {
                            loadItemAtScroll = globalPos;
                            globalPos = scrollPosition + 5;
                            if (list.size() < globalPos) {
                                globalPos = list.size();
                            }
                            Log.e("loadItemAtScroll", String.valueOf(loadItemAtScroll));
                            Log.e("globalPos", String.valueOf(globalPos));
                            Log.e("globalPos", String.valueOf(list.size()));
                            if (balance_flag) {
                                Log.e("size", loadItemAtScroll + " " + globalPos);
                                getBalanceForItems(context, loadItemAtScroll, globalPos, list);
                            } else {
                                getPriceForItems(context, loadItemAtScroll, globalPos, list);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        this.emptyView = (TextView) view.findViewById(R.id.empty);
        this.emptyView.setText(R.string.empty_product);
        // The empty view replaces the list when no products were loaded.
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * globalPos is the end, exclusive, of the rows whose prices or balances have been requested,
     * and loadItemAtScroll is the start of the latest window. globalPos 0 tells updateAdapter to
     * start again from the first rows.
     */
    private int globalPos = 10, loadItemAtScroll = 10;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Walks from the last decoration to the first, so removing one does not shift the indexes
     * still to be checked.
     */
    private void removeDividers(RecyclerView recyclerView) {
        for (int d = recyclerView.getItemDecorationCount() - 1; d >= 0; d--) {
            if (recyclerView.getItemDecorationAt(d) instanceof DividerItemDecoration) {
                recyclerView.removeItemDecorationAt(d);
            }
        }
    }


    /**
     * Takes the list that the price and balance callbacks produce, removes from it in place every
     * row whose code was marked "-", and redraws the adapter.
     */
    public void updateAdapter(List<Product> list) {
        this.list = list;
        Iterator<Product> itr = list.iterator();
        while (itr.hasNext()) {
            if (itr.next().getCode().equals("-")) {
                itr.remove();
            }
        }

        mAdapter.notifyDataSetChanged();
        // globalPos is 0 only after checkArrayPrices reset it. Loading then starts again with rows
        // 0 to min(10, size); with 7 rows left it requests rows 0 to 6.
        if (globalPos == 0) {
            loadItemAtScroll = 0;
            globalPos = Math.min(10, list.size());

            // This restart runs only while the network is available, unlike the offline branches
            // of the two fetch methods.
            if (balance_flag) {
                Log.e("size", loadItemAtScroll + " " + globalPos);
                if (utils.isNetworkAvailable(context)) {
                    getBalanceForItems(context, loadItemAtScroll, globalPos, list);//initial values to get balances
                }
            } else {
                if (utils.isNetworkAvailable(context)) {
                    getPriceForItems(context, loadItemAtScroll, globalPos, list);//initial values to get prices
                }
            }
        }
    }

    /**
     * Called once balances have been parsed, and then requests prices for the same rows, so in
     * balance mode each window gets balances first and prices next.
     */
    public void updateAdapterBalance(List<Product> list, int pos, int nextPos) {
        this.list = list;
        getPriceForItems(context, pos, nextPos, list);
    }

    /**
     * Collects the codes of the rows from pos to nextPos that have a non-null team and requests
     * their balances. When offline it sets prices from the stored values across the whole list
     * instead.
     */
    private void getBalanceForItems(Context context, final int pos, final int nextPos, final List<Product> list) {

        if (list.size() > 0) {
            String prods = "";
            for (int i = pos; i < nextPos; i++) {
                // Codes are collected only when the list has at least nextPos rows, so a window
                // reaching past the end sends no request.
                if (list.size() >= nextPos) {
                    if (list.get(i).getTeam() != null) {
                        // Codes are joined with a backslash and a comma, so the codes A and B give
                        // the text A\,B.
                        if (prods.isEmpty()) {
                            prods = list.get(i).getCode();
                        } else {
                            prods += "\\," + list.get(i).getCode();
                        }
                    }
                }
            }

            if (!prods.isEmpty()) {
                if (utils.isNetworkAvailable(context)) {
                    final PriceManager manager = new PriceManager();
                    manager.getBalances(context, prods, list, (result, status_code) -> {
                        // Only a 200 response is parsed, and any other status leaves the rows as
                        // they were, without prices for this window.
                        if (status_code == 200) {
                            List<Product> products = utils.parse_for_balance((JsonArray) result, list);
                            updateAdapterBalance(products, pos, nextPos);
                        }
                    });
                } else {
                    // Offline, every row in the list is handled, not only the window. A non-zero
                    // clean price replaces the price, and a row whose price is still 0 gets code
                    // "-" so updateAdapter removes it.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setAnimated(false);
                        if (list.get(i).getPrice_clean() != 0.0) {
                            list.get(i).setPrice(list.get(i).getPrice_clean());
                        } else {
                            if (list.get(i).getPrice() != 0.0) {
                                list.get(i).setPrice(list.get(i).getPrice());
                            }
                        }
                        if (list.get(i).getPrice() == 0.0) {
                            list.get(i).setCode("-");
                        }
                    }
                    updateAdapter(list);
                }
            }
        }
    }


    /**
     * Requests prices for the rows from pos to nextPos that have a non-null team, using the same
     * code text as getBalanceForItems, and hands the result to updateAdapter.
     */
    private void getPriceForItems(final Context context, final int pos, final int nextPos, final List<Product> list) {
        if (list.size() > 0) {
            String prods = "";
            for (int i = pos; i < nextPos; i++) {
                if (list.size() >= nextPos) {
                    if (list.get(i).getTeam() != null) {
                        if (prods.isEmpty()) {
                            prods = list.get(i).getCode();
                        } else {
                            prods += "\\," + list.get(i).getCode();
                        }
                    }
                }
            }
            if (!prods.isEmpty()) {
                if (utils.isNetworkAvailable(context)) {
                    final PriceManager manager = new PriceManager();
                    manager.getPrices(context, prods, list, new FragmentListener() {

                        @Override
                        public void onComplete(Object result, int status_code) {
                            if (status_code == 200) {
                                // Points the shared list at this list before checkArrayPrices
                                // runs, because checkArrayPrices reads and marks rows through the
                                // field.
                                ListviewFragment.this.list = list;
                                // Every row of the window is marked as not animated. With the
                                // remove-zero setting on, each row is also checked against the
                                // response.
                                for (int i = pos; i < nextPos; i++) {
                                    list.get(i).setAnimated(false);
                                    {
                                        if (remove_zero != null) {
                                            if (remove_zero.getStatus()) {//hide products that have no price
                                                checkArrayPrices(i, result);
                                            }
                                        }
                                    }
                                }

                                JsonArray prices = (JsonArray) result;
                                // An empty response keeps the rows as they are, but with
                                // remove-zero on they were all marked "-" above, so updateAdapter
                                // removes them and restarts from the first rows.
                                if (prices.size() == 0) {
                                    updateAdapter(list);
                                } else {
                                    // A non-empty response is merged into the list by
                                    // parse_for_prices before the adapter is updated.
                                    List<Product> temp = utils.parse_for_prices(prices, list);
                                    updateAdapter(temp);
                                }
                            }
                        }

                        @Override
                        public void onCompleteAdapter(Object result, String recycler_tag) {

                        }
                    });
                } else {
                    // Offline, every row takes its clean price, and a row whose clean price is 0
                    // is marked "-" so updateAdapter removes it.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setAnimated(false);
                        list.get(i).setPrice(list.get(i).getPrice_clean());
                        if (list.get(i).getPrice() == 0.0) {
                            list.get(i).setCode("-");
                        }
                    }
                    updateAdapter(list);
                }
            }
        }
    }

    /**
     * Product list shared by the product loaders, fill_list, the price callbacks and
     * checkArrayPrices; most loaders replace it with a new list instead of changing it.
     */
    List<Product> list = new ArrayList<>();

    /**
     * task1 reads the locally stored online orders and task2 shows them. task2 passes online
     * false, so no offline orders are added to them.
     */
    ThreadInterface getOnlineOrders = new ThreadInterface() {
        List<Order> list;

        @Override
        public Runnable task1() {
            return () -> {
                this.list = dbUtils.getOnlineOrder();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list_order(this.list, view, context, false, open);

            };
        }
    };

    /**
     * task1 reads the locally stored pending orders, and task2 shows them with online false.
     */
    ThreadInterface getPendingOrders = new ThreadInterface() {
        List<Order> list;

        @Override
        public Runnable task1() {
            return () -> {
                this.list = dbUtils.getPendingOrders();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list_order(this.list, view, context, false, open);
            };
        }
    };
    /**
     * Favorites belong to the picked customer when findIfHavePickUser returns one, and otherwise
     * come from the user query.
     */
    ThreadInterface getFavoriteOrders = new ThreadInterface() {
        List<Order> list;

        @Override
        public Runnable task1() {
            return () -> {
                Customer customer = dbUtils.findIfHavePickUser(true);
                if (customer != null) {
                    this.list = dbUtils.getFavoritesOrder(customer.getId());
                } else
                    this.list = dbUtils.getFavoritesOrderUser();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list_order(this.list, view, context, false, open);
            };
        }
    };
    /**
     * Saved orders follow the same rule as favorites: the picked customer's orders when there is
     * one, otherwise the user's.
     */
    ThreadInterface getSavedOrders = new ThreadInterface() {
        List<Order> list;

        @Override
        public Runnable task1() {
            return () -> {
                Customer customer = dbUtils.findIfHavePickUser(true);
                if (customer != null) {
                    this.list = dbUtils.getOrder(customer.getId());
                } else
                    this.list = dbUtils.getOrdersUser();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list_order(this.list, view, context, false, open);
            };
        }
    };

    /**
     * RMA orders follow the same customer-or-user rule; fill_list_order keeps RMA orders only when
     * open is 4.
     */
    ThreadInterface getRmaOrders = new ThreadInterface() {
        List<Order> list;

        @Override
        public Runnable task1() {
            return () -> {
                Customer customer = dbUtils.findIfHavePickUser(true);
                if (customer != null) {
                    this.list = dbUtils.getRmaOrder(customer.getId());
                } else
                    this.list = dbUtils.getRmaOrderUser();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list_order(this.list, view, context, false, open);
            };
        }
    };

    /**
     * task1 runs a full-text search and a LIKE search for the query. task2 keeps only active
     * products of the current category, or of the mother category when category is empty, and
     * shows them.
     */
    ThreadInterface searchProduct = new ThreadInterface() {
        List<Product> updatedList2 = new ArrayList<>();
        List<ProductFTS> updatedList = new ArrayList<>();

        @Override
        public Runnable task1() {
            return () -> {
                try {
                    // The % wildcards on both sides let the query match anywhere, so "ab" matches
                    // "cabin". A failing full-text search is ignored and updatedList keeps its
                    // previous value.
                    updatedList = dbUtils.searchQuery("%" + query + "%");
                } catch (Exception ignored) {
                }
                updatedList2 = dbUtils.searchProduct("%" + query + "%");
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                List<Product> temp = new ArrayList<>();

                // The LIKE results are used whenever there are any; the full-text results are used
                // only when the LIKE search found nothing.
                if (!updatedList2.isEmpty()) {
                    if (!category.isEmpty()) {
                        for (int i = 0; i < updatedList2.size(); i++) {
                            if (updatedList2.get(i).isActive())
                                if (updatedList2.get(i).getTeam().equals(category)) {
                                    temp.add(updatedList2.get(i));
                                }
                        }
                    } else {
                        for (int i = 0; i < updatedList2.size(); i++) {
                            if (updatedList2.get(i).isActive())
                                if (updatedList2.get(i).getMaster().equals(mcategory)) {
                                    temp.add(updatedList2.get(i));
                                }
                        }
                    }
                } else {
                    // Full-text rows carry only a code, so each is looked up with
                    // getProductByCode, and codes with no product are skipped.
                    if (!category.isEmpty()) {
                        for (int i = 0; i < updatedList.size(); i++) {
                            Product p = dbUtils.getProductByCode(updatedList.get(i).getCode());
                            if (p != null)
                                if (p.isActive())
                                    if (p.getTeam().equals(category)) {
                                        temp.add(p);
                                    }
                        }
                    } else {
                        for (int i = 0; i < updatedList.size(); i++) {
                            Product p = dbUtils.getProductByCode(updatedList.get(i).getCode());
                            if (p != null)
                                if (p.isActive())
                                    if (p.getMaster().equals(mcategory)) {
                                        temp.add(p);
                                    }
                        }
                    }
                }
                fill_list(temp, view, context);
            };
        }
    };

    /**
     * task1 searches the query within the brands in brandsArray and stores the result in the
     * shared list. The cast in task2 needs searchBrand to return an ArrayList.
     */
    ThreadInterface searchBrand = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                list = dbUtils.searchBrand("%" + query + "%", brandsArray);
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list((ArrayList<Product>) list, view, context);
            };
        }
    };

    /**
     * Fills the shared list. The all_gama, nogama and newProducts modes give grouped lists, each
     * group being a header Product with a name followed by its products; the other modes give a
     * flat list by category or mother category.
     */
    ThreadInterface productByCategory = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                if (all_gama) {
                    List<Product> products = dbUtils.getGamaProducts(all_gama);
                    List<Category> categories = new ArrayList<>();
                    List<MotherCategory> mcats = new ArrayList<>();
                    List<Category> all = new ArrayList<>();
                    for (Product p : products) {
                        // Each product is placed under its category when its team is a known
                        // category, else under its mother category when its master is known;
                        // products matching neither form no group.
                        if (dbUtils.getCategoryByKeyId(p.getTeam()) != null) {
                            Category cat = dbUtils.getCategoryByKeyId(p.getTeam());
                            categories.add(cat);
                        } else if (dbUtils.getMcategoryByKeyId(p.getMaster()) != null) {
                            MotherCategory m = dbUtils.getMcategoryByKeyId(p.getMaster());
                            mcats.add(m);
                        }
                    }
                    // Mother categories go into all before categories. Since the loop below keeps
                    // the first entry for each translated name, a mother category wins over a
                    // category with the same translated name.
                    if (!mcats.isEmpty()) {
                        for (MotherCategory m : mcats) {
                            all.add(new Category(m.get_id(), m.getName()));
                        }
                    }
                    if (!categories.isEmpty()) {
                        for (Category c : categories) {
                            all.add(new Category(c.get_id(), c.getName()));
                        }
                    }
                    // Keeps the first category for each translated name. If two categories both
                    // translate to Tools, only the first one gets a group.
                    List<Category> categories1 = new ArrayList<>();
                    for (Category c : all) {
                        boolean exist = false;
                        for (Category c1 : categories1) {
                            if (utils.getTranlation(context, c.getName(), false).equals(utils.getTranlation(context, c1.getName(), false))) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            categories1.add(c);
                        }
                    }
                    // Groups are ordered by translated name ignoring case, so apples comes before
                    // Bananas.
                    Collections.sort(categories1, new Comparator<Category>() {
                        @Override
                        public int compare(Category o1, Category o2) {
                            return utils.getTranlation(context, o1.getName(), false).compareToIgnoreCase(utils.getTranlation(context, o2.getName(), false));
                        }
                    });
                    list = new ArrayList<>();
                    // A category with products gets a translated header and its products.
                    // Otherwise its id is tried as a mother category, whose header keeps the
                    // untranslated name. An id with neither gets no header.
                    for (int i = 0; i < categories1.size(); i++) {
                        if (!dbUtils.getGamaProductByCategory(categories1.get(i).get_id(), all_gama).isEmpty()) {
                            list.add(new Product(utils.getTranlation(context, categories1.get(i).getName(), false)));
                            list.addAll(dbUtils.getGamaProductByCategory(categories1.get(i).get_id(), all_gama));
                        } else if (!dbUtils.getGamaProductByMcategory(categories1.get(i).get_id(), all_gama).isEmpty()) {
                            list.add(new Product(categories1.get(i).getName()));
                            list.addAll(dbUtils.getGamaProductByMcategory(categories1.get(i).get_id(), all_gama));
                        }
                    }
                } else if (nogama) {
                    // Same grouping as above, built from the non-gama products and their category
                    // and mother-category queries.
                    List<Product> products = dbUtils.getAntiGamaProducts();
                    List<Category> categories = new ArrayList<>();
                    List<MotherCategory> mcats = new ArrayList<>();
                    List<Category> all = new ArrayList<>();
                    for (Product p : products) {
                        if (dbUtils.getCategoryByKeyId(p.getTeam()) != null) {
                            Category cat = dbUtils.getCategoryByKeyId(p.getTeam());
                            categories.add(cat);
                        } else if (dbUtils.getMcategoryByKeyId(p.getMaster()) != null) {
                            MotherCategory m = dbUtils.getMcategoryByKeyId(p.getMaster());
                            mcats.add(m);
                        }
                    }
                    if (!mcats.isEmpty()) {
                        for (MotherCategory m : mcats) {
                            all.add(new Category(m.get_id(), m.getName()));
                        }
                    }
                    if (!categories.isEmpty()) {
                        for (Category c : categories) {
                            all.add(new Category(c.get_id(), c.getName()));
                        }
                    }
                    List<Category> categories1 = new ArrayList<>();
                    for (Category c : all) {
                        boolean exist = false;
                        for (Category c1 : categories1) {
                            if (utils.getTranlation(context, c.getName(), false).equals(utils.getTranlation(context, c1.getName(), false))) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            categories1.add(c);
                        }
                    }
                    Collections.sort(categories1, new Comparator<Category>() {
                        @Override
                        public int compare(Category o1, Category o2) {
                            return utils.getTranlation(context, o1.getName(), false).compareToIgnoreCase(utils.getTranlation(context, o2.getName(), false));
                        }
                    });
                    list = new ArrayList<>();
                    for (int i = 0; i < categories1.size(); i++) {
                        if (!dbUtils.getAntiGamaProductByCategory(true, categories1.get(i).get_id()).isEmpty()) {
                            list.add(new Product(utils.getTranlation(context, categories1.get(i).getName(), false)));
                            list.addAll(dbUtils.getAntiGamaProductByCategory(true, categories1.get(i).get_id()));
                        } else if (!dbUtils.getAntiGamaProductByMCategory(true, categories1.get(i).get_id()).isEmpty()) {
                            list.add(new Product(categories1.get(i).getName()));
                            list.addAll(dbUtils.getAntiGamaProductByMCategory(true, categories1.get(i).get_id()));
                        }
                    }
                } else if (newProducts) {
                    // Same grouping again, built from the new products and their category and
                    // mother-category queries.
                    List<Product> products = dbUtils.getNewProducts(true);
                    List<Category> categories = new ArrayList<>();
                    List<MotherCategory> mcats = new ArrayList<>();
                    List<Category> all = new ArrayList<>();
                    for (Product p : products) {
                        if (dbUtils.getCategoryByKeyId(p.getTeam()) != null) {
                            Category cat = dbUtils.getCategoryByKeyId(p.getTeam());
                            categories.add(cat);
                        } else if (dbUtils.getMcategoryByKeyId(p.getMaster()) != null) {
                            MotherCategory m = dbUtils.getMcategoryByKeyId(p.getMaster());
                            mcats.add(m);
                        }
                    }
                    if (!mcats.isEmpty()) {
                        for (MotherCategory m : mcats) {
                            all.add(new Category(m.get_id(), m.getName()));
                        }
                    }
                    if (!categories.isEmpty()) {
                        for (Category c : categories) {
                            all.add(new Category(c.get_id(), c.getName()));
                        }
                    }
                    List<Category> categories1 = new ArrayList<>();
                    for (Category c : all) {
                        boolean exist = false;
                        for (Category c1 : categories1) {
                            if (utils.getTranlation(context, c.getName(), false).equals(utils.getTranlation(context, c1.getName(), false))) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            categories1.add(c);
                        }
                    }
                    Collections.sort(categories1, new Comparator<Category>() {
                        @Override
                        public int compare(Category o1, Category o2) {
                            return utils.getTranlation(context, o1.getName(), false).compareToIgnoreCase(utils.getTranlation(context, o2.getName(), false));
                        }
                    });
                    list = new ArrayList<>();
                    for (int i = 0; i < categories1.size(); i++) {
                        if (!dbUtils.getNewProductByCategory(categories1.get(i).get_id()).isEmpty()) {
                            list.add(new Product(utils.getTranlation(context, categories1.get(i).getName(), false)));
                            list.addAll(dbUtils.getNewProductByCategory(categories1.get(i).get_id()));
                        } else if (!dbUtils.getNewProductByMCategory(categories1.get(i).get_id()).isEmpty()) {
                            list.add(new Product(categories1.get(i).getName()));
                            list.addAll(dbUtils.getNewProductByMCategory(categories1.get(i).get_id()));
                        }
                    }
                } else if (gama) {
                    list = dbUtils.getGamaProductByCategory(category, gama);
                } else {
                    // A blank category, counting whitespace, lists the products of the mother
                    // category instead.
                    if (category != null && !category.trim().isEmpty()) {
                        list = dbUtils.getProductByCategory(category);
                    } else {
                        list = dbUtils.getProductByMCategory(mcategory);
                    }
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                List<Product> temp = new ArrayList<>();
                loop:
                for (Product p : list) {
                    for (Product p1 : temp) {
                        if (p.getCode().equals(p1.getCode())) {
                            continue loop;
                        }
                    }
                    temp.add(p);
                }
                // fill_list receives the shared list cast to ArrayList, so every branch of task1
                // must leave an ArrayList there.
                fill_list((ArrayList<Product>) list, view, context);

            };
        }
    };


    /**
     * task1 gets the grouped modes' products filtered by the query, with no header rows. task2
     * keeps the first row for each code, so codes A, B, A give A, B, and shows the result.
     */
    ThreadInterface productByCategoryQuery = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                if (all_gama) {
                    List<Product> products = dbUtils.getGamaProductsWithQuery(all_gama, "%" + query + "%");
                    list = new ArrayList<>();
                    list.addAll(products);
                } else if (nogama) {
                    List<Product> products = dbUtils.getAntiGamaProductsWithQuery("%" + query + "%");
                    list = new ArrayList<>();
                    list.addAll(products);
                } else if (newProducts) {
                    List<Product> products = dbUtils.getNewProductsWithQuery(true, "%" + query + "%");
                    list = new ArrayList<>();
                    list.addAll(products);
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                List<Product> temp = new ArrayList<>();
                loop:
                for (Product p : list) {
                    for (Product p1 : temp) {
                        if (p.getCode().equals(p1.getCode())) {
                            continue loop;
                        }
                    }
                    temp.add(p);
                }
                fill_list((ArrayList<Product>) temp, view, context);

            };
        }
    };

    /**
     * In all_gama mode a header with the category name is added at the start and whenever a
     * product's team differs from the previous one, so teams x, x, y give header x, two products,
     * header y, one product. The other modes list gama products or products of the category
     * limited to brandsArray.
     */
    ThreadInterface productByCategoryBrand = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                if (all_gama) {
                    List<Product> products = dbUtils.getGamaProducts(all_gama);
                    list = new ArrayList<>();
                    if (products.size() > 0) {
                        // getCategoryByKeyId must find a category for every team here, since its
                        // name is read without a null check.
                        list.add(new Product(dbUtils.getCategoryByKeyId(products.get(0).getTeam()).getName()));
                        list.add(products.get(0));
                        for (int i = 1; i < products.size(); i++) {
                            if (!products.get(i).getTeam().equals(products.get(i - 1).getTeam())) {
                                list.add(new Product(dbUtils.getCategoryByKeyId(products.get(i).getTeam()).getName()));
                                list.add(products.get(i));
                            } else {
                                list.add(products.get(i));
                            }
                        }
                    }
                } else if (gama) {
                    list = dbUtils.getGamaProductByCategory(category, gama);
                } else {
                    list = dbUtils.getProductByCategoryBrand(category, brandsArray);
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list((ArrayList<Product>) list, view, context);
            };
        }
    };
    /**
     * Same as productByCategoryBrand, except that the last branch lists products of the mother
     * category limited to brandsArray.
     */
    ThreadInterface productByMcategoryBrand = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                if (all_gama) {
                    List<Product> products = dbUtils.getGamaProducts(all_gama);
                    list = new ArrayList<>();
                    if (products.size() > 0) {
                        list.add(new Product(dbUtils.getCategoryByKeyId(products.get(0).getTeam()).getName()));
                        list.add(products.get(0));
                        for (int i = 1; i < products.size(); i++) {
                            if (!products.get(i).getTeam().equals(products.get(i - 1).getTeam())) {
                                list.add(new Product(dbUtils.getCategoryByKeyId(products.get(i).getTeam()).getName()));
                                list.add(products.get(i));
                            } else {
                                list.add(products.get(i));
                            }
                        }
                    }
                } else if (gama) {
                    list = dbUtils.getGamaProductByCategory(category, gama);
                } else {
                    list = dbUtils.getProductByMcategoryBrand(mcategory, brandsArray);
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                fill_list((ArrayList<Product>) list, view, context);
            };
        }
    };

    /**
     * Sorts the orders newest first, adds offline orders for online lists, drops RMA orders unless
     * open is 4, picks the adapter for open and wires the search views.
     */
    public void fill_list_order(List<Order> list, View view, final Context context, Boolean online, final int open) {
        final SimpleDateFormat sdf1 = new SimpleDateFormat("dd.MM.yyyy");
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);

        // The date before " | " is compared first and then the time after it, both newest first.
        // Two orders on the same day at 09:15 and 14:30 put 14:30 first. Any parse failure makes
        // the pair compare as equal.
        Collections.sort(list, (o1, o2) -> {
            try {
                // DateFormat.parse reads from the start of the text and ignores what follows, so
                // this reads only the date part of a value such as date, " | ", time.
                Date crtime1 = sdf1.parse((o1.getTime_inserted()));
                Date crtime2 = sdf1.parse((o2.getTime_inserted()));
                if (crtime2.compareTo(crtime1) == 0) {
                    int index1 = (o1.getTime_inserted()).lastIndexOf(" | ") + 3;
                    String time1 = (o1.getTime_inserted()).substring(index1);
                    int index2 = (o2.getTime_inserted()).lastIndexOf(" | ") + 3;
                    String time2 = (o2.getTime_inserted()).substring(index2);

                    Date tm1 = sdf2.parse(time1);

                    return sdf2.parse(time2).compareTo(tm1);


                } else {
                    return crtime2.compareTo(crtime1);
                }
            } catch (Exception ignored) {
            }
            return 0;
        });


        // Offline orders are added after sorting, so they follow the sorted server orders in the
        // order the database returns them.
        if (online) {
            list.addAll(this.dbUtils.getOfflineOrder());
        }

        // Outside the RMA view, orders flagged as RMA are removed; the list shown is a new
        // ArrayList, not the one passed in.
        if (open != 4) {
            List<Order> list2 = new ArrayList<>();
            for (Order o : list) {
                if (!o.isRma()) {
                    list2.add(o);
                }
            }
            list = new ArrayList<>();
            list.addAll(list2);
        }

        RecyclerView rv_orders = (RecyclerView) view.findViewById(R.id.list);
        rv_orders.setHasFixedSize(true);
        rv_orders.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(rv_orders, false);
        // Open 0 uses OrderListLayout2Recy with divider lines. Any other open uses
        // OrderListLayout1Recy, and every value other than 1 also gets swipe-to-delete.
        if (open != 0) {
            OrderListLayout1Recy mAdapter = new OrderListLayout1Recy(context, list, open);
            rv_orders.setAdapter(mAdapter);
            if (open != 1) {
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(mAdapter, list));
                itemTouchHelper.attachToRecyclerView(rv_orders);
            }
        } else {
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider));
            // Old dividers are removed before adding one, so a reload does not draw double lines.
            removeDividers(rv_orders);
            rv_orders.addItemDecoration(mDividerItemDecoration);
            rv_orders.setAdapter(new OrderListLayout2Recy(context, list, open));
        }
        this.emptyView = (TextView) view.findViewById(R.id.empty);
        if (list.size() == 0) {
            rv_orders.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            rv_orders.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }

        // The search box and date filter are wired again on every fill, so their listeners always
        // use the latest open, view and context.
        load_search(view, open, context);

    }

    /**
     * Shows the search box and date button, builds one date-range picker, and wires the picker and
     * the search box to searchInOrders or load_data. It reads the main color from setting, so
     * load_data must have loaded the layout setting first.
     */
    private void load_search(View view, int open, Context context) {
        searchOrders = (SearchView) view.findViewById(R.id.search);
        searchOrders.setVisibility(View.VISIBLE);
        searchOrders.setBackgroundTintList(null);
        dateFilter = (ImageView) view.findViewById(R.id.dateFilter);
        dateFilter.setVisibility(View.VISIBLE);
        dateFilter.setColorFilter(Color.parseColor(this.setting.getColors().get(Utils.MAINCOLOR)), PorterDuff.Mode.SRC_ATOP);
        // MaterialDatePicker needs a MaterialComponents theme on the context it is shown from.
        context.setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder()
                // only allow selecting dates up to today
                .setValidator(DateValidatorPointBackward.now());
        MaterialDatePicker materialDateBuilder = MaterialDatePicker.Builder.dateRangePicker()
                .setCalendarConstraints(builder.build())
                .build();
        dateFilter.setOnClickListener(v -> {
            // A tap less than 2000 ms after the last accepted one is ignored, so two taps 1500 ms
            // apart open the picker once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The same picker is reused for every tap, so its old listeners are removed before new
            // ones are added; otherwise each tap would add another search per selection.
            materialDateBuilder.show(getParentFragmentManager(), "Tag_picker");
            materialDateBuilder.clearOnPositiveButtonClickListeners();
            materialDateBuilder.clearOnNegativeButtonClickListeners();
            materialDateBuilder.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
                @Override
                public void onPositiveButtonClick(Pair<Long, Long> selection) {
                    // The picker gives the first and last day of the range, which are widened
                    // below so that orders on the last day are included.
                    dateStart = selection.first;
                    dateEnd = selection.second;

//                    move the start of the range to hour 0
                    Calendar startDate = Calendar.getInstance();
                    startDate.setTimeInMillis(dateStart);
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
//                    move the end of the range to hour 23
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTimeInMillis(dateEnd);
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endDate.set(Calendar.MILLISECOND, 999);
                    // For the start only the hour is changed, so its minutes and seconds stay as
                    // the picker delivered them.
                    dateStart = startDate.getTimeInMillis();
                    dateEnd = endDate.getTimeInMillis();
                    // Runs the last text search again, now limited to the new date range.
                    searchInOrders(textquery, open, view, context);
                }
            });

            // Cancelling clears the range, then searches again with the last text, or reloads the
            // full list when there is none.
            materialDateBuilder.addOnNegativeButtonClickListener(view1 -> {
                dateStart = null;
                dateEnd = null;
                if (textquery != "")
                    searchInOrders(textquery, open, view, context);
                else
                    load_data(category, mcategory, open, order);
            });
        });
        // Keeps the search field expanded, and a tap on it opens it for typing.
        searchOrders.setIconifiedByDefault(false);
        searchOrders.setOnClickListener(v -> {
            searchOrders.setIconified(false);
        });

        // Stores the open value of this list so the fragment's later reloads use the same kind of
        // order list.
        this.open = open;
        searchOrders.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                textquery = query;
                searchInOrders(query, open, view, context);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText", newText);
                // Clearing the text closes the keyboard. With a date range set it searches again
                // within the range, and otherwise reloads the full list.
                if (newText.isEmpty()) {
                    utils.closeKeyboard(context);
                    textquery = query;
                    if (dateStart != null && dateEnd != null) {
                        searchInOrders(query, open, view, context);
                    } else {
                        load_data(category, mcategory, open, order);
                    }
                } else {
                    // Every non-empty change searches right away, so typing filters the list as it
                    // goes.
                    textquery = newText;
                    searchInOrders(newText, open, view, context);
                }
                return false;
            }
        });
    }


    /**
     * Builds one ThreadInterface per open value, with the query given to its constructor and read
     * back as params[0]. Online, favorite and saved searches also match product codes and apply
     * the date range; pending and RMA searches match only through their database query.
     */
    private void searchInOrders(String query, final int open, View view, final Context context) {
        // Stores view and context, so later loads started from the fragment's fields use the same
        // ones as this search.
        this.view = view;
        this.context = context;

        if (open == 0) {//pending orders
            ThreadInterface getPendingOrders = new ThreadInterface(query) {
                List<Order> list;

                @Override
                public Runnable task1() {
                    return () -> {
                        this.list = dbUtils.searchPendingOrder(this.params[0]);


                    };
                }

                @Override
                public Runnable task2() {
                    return () -> {
                        fill_list_order(this.list, view, context, false, open);

                    };
                }
            };
            getPendingOrders.run();
        } else if (open == 1) {//online orders
            ThreadInterface getOnlineOrders = new ThreadInterface(textquery) {
                List<Order> list;

                @Override
                public Runnable task1() {
                    return () -> {
                        // Online search: orders found by the database search, plus any online
                        // order with at least one product code containing textquery.
                        this.list = dbUtils.searchOnlineOrder(this.params[0]);
                        List<Order> SearchWithProductCode = new ArrayList<>();
                        List<Order> listNew = dbUtils.getOnlineOrder();
                        for (int l = 0; l < listNew.size(); l++) {
                            List<String> codesProducts = new ArrayList<>();
                            List<Product> products1 = listNew.get(l).getProducts();
                            for (int l1 = 0; l1 < products1.size(); l1++) {
                                if (products1.get(l1).getCode().contains(textquery)) {
                                    SearchWithProductCode.add(listNew.get(l));
                                    break;
                                }
                            }

                        }
                        Log.e("list1", list.toString());
                        // If the database search found nothing, the code matches are the result.
                        // Otherwise, for each original row, each code match whose product name
                        // differs from that row's is added.
                        if (this.list.isEmpty()) {
                            this.list.addAll(SearchWithProductCode);
                        } else {
                            // count is fixed at the starting size, so rows added during the loop
                            // are not compared again.
                            for (int l = 0, count = this.list.size(); l < count; l++) {
                                for (int l1 = 0; l1 < SearchWithProductCode.size(); l1++) {
                                    if (this.list.get(l).getProduct_name() != null) {
                                        if (!this.list.get(l).getProduct_name().equals(SearchWithProductCode.get(l1).getProduct_name())) {
                                            this.list.add(SearchWithProductCode.get(l1));

                                        }
                                    }
                                }
                            }
                        }
                        // Order times are read with dd.MM.yyyy | hh:mm, where hh is the 12-hour
                        // field.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy | hh:mm");
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        // Only orders whose time falls inside dateStart to dateEnd, ends included,
                        // are kept. Orders whose time cannot be read are dropped from the filtered
                        // list.
                        if (dateStart != null && dateEnd != null) {
                            List<Order> filter = new ArrayList<>();
                            for (int i = 0; i < this.list.size(); i++) {
                                Long getime = null;
                                try {
                                    Date d = sdf.parse(this.list.get(i).getTime_inserted());
                                    getime = d.getTime();
                                    String start = format.format(d);
                                    format.parse(start);
                                } catch (ParseException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                                if (getime != null)
                                    if (dateStart <= getime && dateEnd >= getime) filter.add(this.list.get(i));
                            }
                            this.list = filter;
                        }
                    };
                }

                @Override
                public Runnable task2() {
                    return () -> {
                        fill_list_order(this.list, view, context, false, open);

                    };
                }
            };
            getOnlineOrders.run();
        } else if (open == 2) {//favorite orders
            // Favorite search: the same name, product-code and date-range rules as the online
            // search, with codes matched against getFavoritesOrder.
            ThreadInterface getFavoriteOrders = new ThreadInterface(query) {
                List<Order> list;

                @Override
                public Runnable task1() {
                    return () -> {
                        this.list = dbUtils.searchInFavoritesOrder(this.params[0]);
                        List<Order> SearchWithProductCode = new ArrayList<>();
                        List<Order> listNew = dbUtils.getFavoritesOrder();
                        for (int l = 0; l < listNew.size(); l++) {
                            List<String> codesProducts = new ArrayList<>();
                            List<Product> products1 = listNew.get(l).getProducts();
                            for (int l1 = 0; l1 < products1.size(); l1++) {
                                if (products1.get(l1).getCode().contains(textquery)) {
                                    SearchWithProductCode.add(listNew.get(l));
                                    break;
                                }
                            }

                        }
                        Log.e("list1", list.toString());
                        if (this.list.isEmpty()) {
                            this.list.addAll(SearchWithProductCode);
                        } else {
                            for (int l = 0, count = this.list.size(); l < count; l++) {
                                for (int l1 = 0; l1 < SearchWithProductCode.size(); l1++) {
                                    if (this.list.get(l).getProduct_name() != null) {
                                        if (!this.list.get(l).getProduct_name().equals(SearchWithProductCode.get(l1).getProduct_name())) {
                                            this.list.add(SearchWithProductCode.get(l1));

                                        }
                                    }
                                }
                            }
                        }

                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy | hh:mm");
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        if (dateStart != null && dateEnd != null) {
                            List<Order> filter = new ArrayList<>();
                            for (int i = 0; i < this.list.size(); i++) {
                                Long getime = null;
                                try {
                                    Date d = sdf.parse(this.list.get(i).getTime_inserted());
                                    getime = d.getTime();
                                    String start = format.format(d);
                                    format.parse(start);
                                    Log.e("dateStart", String.valueOf(dateStart));
                                    Log.e("getime", getime.toString());
                                    Log.e("dateEnd", String.valueOf(dateEnd));
                                    boolean condition = getime != null && dateStart <= getime && dateEnd >= getime;
                                    Log.e("condition", String.valueOf(condition));
                                } catch (ParseException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                                if (getime != null)
                                    if (dateStart <= getime && dateEnd >= getime) filter.add(this.list.get(i));
                            }
                            this.list = filter;
                        }
                    };
                }

                @Override
                public Runnable task2() {
                    return () -> {
                        fill_list_order(this.list, view, context, false, open);

                    };
                }
            };
            getFavoriteOrders.run();
        } else if (open == 3) {//saved orders
            // Saved search: the same rules again, with codes matched against getSavesOrder.
            ThreadInterface getSavedOrders = new ThreadInterface(query) {
                List<Order> list;

                @Override
                public Runnable task1() {
                    return () -> {
                        this.list = dbUtils.searchInSavedOrder(this.params[0]);
                        List<Order> SearchWithProductCode = new ArrayList<>();
                        List<Order> listNew = dbUtils.getSavesOrder();
                        for (int l = 0; l < listNew.size(); l++) {
                            List<String> codesProducts = new ArrayList<>();
                            List<Product> products1 = listNew.get(l).getProducts();
                            for (int l1 = 0; l1 < products1.size(); l1++) {
                                if (products1.get(l1).getCode().contains(textquery)) {
                                    SearchWithProductCode.add(listNew.get(l));
                                    break;
                                }
                            }

                        }
                        Log.e("list1", list.toString());
                        if (this.list.isEmpty()) {
                            this.list.addAll(SearchWithProductCode);
                        } else {
                            for (int l = 0, count = this.list.size(); l < count; l++) {
                                for (int l1 = 0; l1 < SearchWithProductCode.size(); l1++) {
                                    if (this.list.get(l).getProduct_name() != null) {
                                        if (!this.list.get(l).getProduct_name().equals(SearchWithProductCode.get(l1).getProduct_name())) {
                                            this.list.add(SearchWithProductCode.get(l1));

                                        }
                                    }
                                }
                            }
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy | hh:mm");
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        if (dateStart != null && dateEnd != null) {
                            List<Order> filter = new ArrayList<>();
                            for (int i = 0; i < this.list.size(); i++) {
                                Long getime = null;
                                try {
                                    Date d = sdf.parse(this.list.get(i).getTime_inserted());
                                    getime = d.getTime();
                                    String start = format.format(d);
                                    format.parse(start);
                                    Log.e("dateStart", String.valueOf(dateStart));
                                    Log.e("getime", getime.toString());
                                    Log.e("dateEnd", String.valueOf(dateEnd));
                                    boolean condition = getime != null && dateStart <= getime && dateEnd >= getime;
                                    Log.e("condition", String.valueOf(condition));
                                } catch (ParseException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                                if (getime != null)
                                    if (dateStart <= getime && dateEnd >= getime) filter.add(this.list.get(i));
                            }
                            this.list = filter;
                        }
                    };
                }

                @Override
                public Runnable task2() {
                    return () -> {
                        fill_list_order(this.list, view, context, false, open);

                    };
                }
            };
            getSavedOrders.run();
        } else if (open == 4) {
            // RMA search uses only the database search, with no product-code matching and no
            // date-range filter.
            ThreadInterface getRmaOrders = new ThreadInterface(query) {
                List<Order> list;

                @Override
                public Runnable task1() {
                    return () -> {
                        this.list = dbUtils.searchInRmaOrder(this.params[0]);

                    };
                }

                @Override
                public Runnable task2() {
                    return () -> {
                        fill_list_order(this.list, view, context, false, open);

                    };
                }
            };
            getRmaOrders.run();
        }
    }

    /**
     * Forwards the uri to the host only when the host implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The context stored here is the one used by the loaders, price requests, dialogs and the
     * swipe delete.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means onButtonPressed does nothing until the fragment is
        // attached again.
        mListener = null;
    }

    /**
     * Lets the user delete an order by swiping it left. It draws a red background and a delete
     * icon under the row, then deletes the order from the database and removes it from the list.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        private final OrderListLayout1Recy mAdapter;
        private final Drawable icon;
        private final ColorDrawable background;
        private final List<Order> orders;

        public SwipeToDeleteCallback(OrderListLayout1Recy adapter, List<Order> orders) {
            // 0 turns off dragging and LEFT allows only left swipes, so onMove is never used to
            // reorder rows.
            super(0, ItemTouchHelper.LEFT);
            mAdapter = adapter;
            icon = ContextCompat.getDrawable(mAdapter.getContext(),
                    R.drawable.ic_delete_24);
            this.orders = orders;
            background = new ColorDrawable(Color.RED);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }


        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;
            // The red background starts 20 pixels further left than the exposed edge. A row with
            // right edge 1000 swiped by -300 gets a background from 680 to 1000.
            int backgroundCornerOffset = 20;

            // With no leftward offset the background is set to empty bounds, so nothing red is
            // drawn.
            if (dX < 0) {
                background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                        itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                background.setBounds(0, 0, 0, 0);
            }
            background.draw(c);

            // The icon is centered vertically, and its right margin equals the gap above it. A row
            // 120 high with a 24-high icon gives margin 48, so the icon's top is 48 below the
            // row's top.
            int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + icon.getIntrinsicHeight();

            if (dX < 0) { // Swiping to the left
                int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                        itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                background.setBounds(0, 0, 0, 0);
            }

            background.draw(c);
            icon.draw(c);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is read before the thread starts. The delete reads orders.get(position)
            // before the UI runnable removes that entry, so the two runnables must keep this
            // order.
            final int position = viewHolder.getAdapterPosition();
            Runnable runOnUI = () -> {
                orders.remove(position);
                mAdapter.notifyDataSetChanged();
            };

            Runnable runThread = () -> {
                dbUtils.deleteOrder(orders.get(position));
                ((Activity) context).runOnUiThread(runOnUI);
            };

            // The database delete runs on a new thread, and only the list change and redraw are
            // posted back to the UI thread through the Activity.
            new Thread(runThread).start();
        }
    }

    /**
     * Saves the product given by the adapter. In counting mode it becomes a ProductCounting row,
     * and otherwise a ProductOrder row; task2 has nothing to do afterwards.
     */
    @Override
    public void onSaveProductFromAdapter(final Product p) {
        ThreadInterface callback = new ThreadInterface(p) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    if (counting) {
                        ProductCounting order = new Utils().give_product_counting(paramsProduct[0]);
                        dbUtils.insertProductCounting(order);

                    } else {
                        ProductOrder order = new Utils().give_product_order(paramsProduct[0]);
                        dbUtils.insertProductOrder(order);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        };
        callback.run();

    }

    /**
     * Deletes the row built from the product, from the counting table in counting mode and from
     * the order table otherwise.
     */
    @Override
    public void onDeleteProductFromAdapter(final Product p) {
        ThreadInterface callback = new ThreadInterface(p) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    if (counting) {
                        ProductCounting order = new Utils().give_product_counting(paramsProduct[0]);
                        dbUtils.deleteProductCounting(order);
                    } else {
                        dbUtils.deleteProductOrder(new Utils().give_product_order(paramsProduct[0]));
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        };
        callback.run();
    }

    /**
     * For flag 1 the Dialog passed in is resized from the display size. A 1080 by 1920 display
     * gives 680 by 500 pixels; other flags do nothing.
     */
    @Override
    public void activityStuff(Object object, int flag) {
        if (flag == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            int width, height;
            // The context must be a CountingActivity in counting mode and a MainActivity
            // otherwise, or the cast fails.
            if (counting) {
                ((CountingActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                ((MainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            }
            height = metrics.heightPixels;
            width = metrics.widthPixels;
            Dialog dialog = (Dialog) object;
            dialog.getWindow().setLayout(width - 400, (height / 4) + 20);
        }
    }

    /**
     * Sorts in place by the Product field whose name is held in ordering, read by reflection on
     * the first item's class. String fields compare in natural string order, and other fields are
     * compared in their natural order. If the field does not exist, the comparator falls back to
     * product code order.
     */
    private List<Product> sort_list(List<Product> list) {
        // An empty list is returned unchanged.
        if (list.size() > 0) {

            // The field is looked up on the first item's class, so every item is expected to have
            // that same class; getDeclaredField does not find fields inherited from a superclass.
            Class strClass = list.get(0).getClass();

            Collections.sort(list, (item1, item2) -> {
                try {
                    // The field is looked up again for each comparison, and setAccessible allows
                    // private fields to be read.
                    Field field1 = strClass.getDeclaredField(ordering);
                    field1.setAccessible(true);
                    if (field1.getType().equals(String.class)) {
                        return field1.get(item1).toString().compareTo(field1.get(item2).toString());
                    }
                    return ((Comparable) field1.get(item1)).compareTo(field1.get(item2));
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                    Log.e("something went wrong", "ListviewFragment product sorting");
                    return item1.getCode().compareTo(item2.getCode());
                }
            });
        }
        return list;
    }

    /**
     * Applies the remove-zero rule to row i against one price response. An empty response marks
     * the row and sets globalPos to 0, which makes updateAdapter restart price loading at rows 0
     * to 10 once the marked rows are gone. Otherwise the row stays only if an entry with its
     * ItemCode has a non-zero WholeSale_Price.
     */
    private void checkArrayPrices(int i, Object object) {
        JsonArray prices = (JsonArray) object;
        // With an empty response no product has a price, so the row is marked whatever its code.
        if (prices.size() == 0) {
            globalPos = 0;
            list.get(i).setCode("-");
        } else {
            for (JsonElement element : prices) {
                // Entries without ItemCode are skipped. A matching code with a WholeSale_Price of
                // 0 does not keep the row.
                if (element.getAsJsonObject().has("ItemCode")) {
                    if (element.getAsJsonObject().get("WholeSale_Price").getAsFloat() != 0
                            && element.getAsJsonObject().get("ItemCode").getAsString().equals(list.get(i).getCode())) {
                        return;
                    }
                }
            }
            // Each row marked for removal lowers globalPos by one. A window ending at 10 with two
            // rows without a price leaves globalPos at 8, matching the list once updateAdapter
            // removes the two rows.
            globalPos--;
            list.get(i).setCode("-");
        }

    }
}
