/*
 * Shows the product category titles for the ordering screen and the toolbar buttons around them
 * (search, customer, order, advanced search, inbox). onCreateView reads the "index" and "mother"
 * arguments, sets up the buttons, and calls init. When utils.checkForEmptyDatabase reports true,
 * init asks the presenter for settings. Otherwise it shows a wave progress dialog, runs SyncWorker
 * through WorkManager, and calls init again once the work ends. Presenter answers come back
 * through the View callbacks, which either list mother categories vertically, show a horizontal
 * level-1 strip, or build tabs whose selection loads a ListviewFragment into R.id.frame. The
 * callbacks share the context, view, setting, mainCatList, categoryList, main_cat, gama and index
 * fields.
 */
package gr.brivetia.product.fragments.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.SyncWorker;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.inboxfeature.NotificationsManager;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.search.SearchActivity;
import gr.brivetia.product.adapters.filters.GridViewCategoryAdapter;
import gr.brivetia.product.adapters.product.ProductCategoriesTitlesAdapter;
import gr.brivetia.product.fragments.variousLists.ListviewFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class OrderWithTitlesFragment extends Fragment implements OrderWithTitlesFragmentPresenter.View {
    private ImageView clearSearchTextImg,barcode;
    private TabLayout tabLayoutT;
    /**
     * Id of the picked mother category. It is saved to shared preferences under "main_cat" and
     * passed to ListviewFragment as "mcategory".
     */
    private String main_cat = "";
    private ImageView speak;
    private ImageView search;
    private ImageView customer_view;
    private EditText searchText;
    private RecyclerView productCategoriesRecyclerView;
    private GridViewCategoryAdapter adapter_main_categories;
    private final Utils utils = new Utils();
    private final UtilsApp utilsApp = new UtilsApp();
    private final SyncManager manager = new SyncManager();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Source of the tabs built in setupViewPager. load_page indexes into it by tab position, so
     * tabs and list must stay in the same order.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Set in onAttach before onCreateView runs, then set again by init_data and
     * initializeMcategoriesCategories.
     */
    private Context context;
    /**
     * Stays non-null after the first sync dialog is built, so later init calls on this instance
     * never build a second one.
     */
    Dialog dialog = null;
    private SettingsO setting;
    /**
     * Set once sync progress reaches 50–60 or 80 and above. After that, a progress value of 0
     * counts as the end of the sync.
     */
    boolean flag = false;
    private String mother;
    /**
     * Mother categories shown in the vertical title list. It is filled by
     * getMcategoriesTitlesReturn or refreshMainCategories.
     */
    private List<MotherCategory> mainCatList = new ArrayList<>();
    ConstraintLayout inbox;
    TextView inboxCounter;
    private GridViewCategoryAdapter level1_adapter;
    /**
     * Bound in getGamaProductsCountReturn. getLevel1CategoriesReturn uses it without looking it
     * up, so the count callback must run first.
     */
    private RecyclerView level_1_recycler;
    private MotherCategory pickCategory;
    private View view;
    /**
     * True when the picked level_1 category has ordering 1. It selects the gama database query and
     * presenter path, and is passed on as "all_gama".
     */
    private boolean gama = false;
    /**
     * Read from the "index" argument. A non-zero value shows a back arrow in setSettings, blocks
     * the level-3 path, and picks the entry of presenter.getLevels() used in
     * refreshMainCategories.
     */
    private int index = 0;
    private OrderWithTitlesFragmentPresenter orderWithTitlesFragmentPresenter;

    public OrderWithTitlesFragment() {
    }

    /**
     * The bundle is empty, so getArguments is non-null and onCreateView falls back to index 0 and
     * an empty mother.
     */
    public static OrderWithTitlesFragment newInstance() {
        OrderWithTitlesFragment fragment = new OrderWithTitlesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because init reaches init_data, which calls the
        // presenter.
        orderWithTitlesFragmentPresenter = new OrderWithTitlesFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_with_titles, container, false);
        if (getArguments() != null) {
            // The defaults apply when the keys are absent, which is the case for fragments made by
            // newInstance.
            index = getArguments().getInt("index", 0);
            mother = getArguments().getString("mother", "");
        }

        // Must run before any setSettings call, since setSettings tints customer_view and needs it
        // bound.
        loadCustomerView();
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes with data present, it reloads the settings and starts an
        // automatic sync check.
        if (utils.checkForEmptyDatabase(context)) {
            init_data(context, view);
            manager.auto_sync(context, (o, status) -> {
                // Status 200 records the sync time and starts a SyncWorker run tagged
                // "sync_worker". The progress bar shown here is hidden by categoryListReturn or
                // getMcategoriesReturn, since both call hide_progressBar.
                if (status == 200) {
                    // The pattern gives local time to the second with a numeric zone offset such
                    // as +0200, stored under "syncDate".
                    String lastDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
                    utils.saveInSharedPreferences(lastDate, "syncDate", context);
                    utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
                    @SuppressLint({"EnqueueWork", "NewApi"}) WorkRequest syncWorkRequest =
                            new OneTimeWorkRequest.Builder(SyncWorker.class)
                                    .addTag("sync_worker")
                                    .build();
                    WorkManager.getInstance(context).enqueue(syncWorkRequest);
                } else if (status == -1) {
                    ((MainActivity)context).logout();
                }

            });
        }



    }

    /**
     * Binds the tab layout, search icon and title list, then takes one of two paths. With data
     * present it loads settings and inbox state. Otherwise it syncs first and calls itself again
     * when the sync finishes.
     */
    private void init() {
        tabLayoutT = (TabLayout) view.findViewById(R.id.playTabLayout);
        search = view.findViewById(R.id.search);
        productCategoriesRecyclerView = view.findViewById(R.id.productCategoriesRecyclerView);
        search.setOnClickListener(v1 -> load_search());
        if (utils.checkForEmptyDatabase(context)) {
            init_data(context, view);
            // Resets the "login" preference to false once data is available.
            utils.saveInSharedPreferences(false, "login", context);
            loadAdvanceView();
            Modules modules = dbUtils.getModuleAlias("inbox");
            if (modules != null && modules.getVisible()) {
                // Inbox ids whose read state has not yet reached the server are sent as one
                // comma-joined string, for example "4,9,12".
                List<String> ids = dbUtils.getInboxStatusServer();
                if (ids.size() > 0) {
                    sendInboxStatus(TextUtils.join(",", ids));
                }
            }
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!checkPermission()) {
                    askPermission();
                }
            }
        } else {
            // Requires both that no dialog has been built yet and that utilsApp.checkMainActivity
            // accepts this fragment. If either fails, nothing is shown and no sync starts from
            // here.
            if (dialog == null && utilsApp.checkMainActivity(this)) {
                dialog = new Dialog(context, android.R.style.Theme_Light);
                dialog.setContentView(R.layout.wave_loading);
                dialog.setCancelable(false);
                // Reads the layout colours into a local variable for the dialog only. The field
                // setting is left untouched.
                SettingsO setting = dbUtils.getSetting("layout");
                WaveLoadingView mWaveLoadingView = dialog.findViewById(R.id.waveLoadingView);
                TextView title = dialog.findViewById(R.id.title);
                title.setText(getString(R.string.auto_sync));
                mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
                mWaveLoadingView.setProgressValue(0);
                mWaveLoadingView.setBorderWidth(10);
                mWaveLoadingView.setCenterTitleStrokeWidth(0);
                mWaveLoadingView.setAmplitudeRatio(60);
                if (setting != null) {
                    // With layout settings, the wave and border take MAINCOLOR and the title
                    // starts black. Without them, blue and white are used.
                    mWaveLoadingView.setWaveColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
                    mWaveLoadingView.setCenterTitleColor(Color.BLACK);
                    mWaveLoadingView.setCenterTitleStrokeColor(Color.BLACK);
                    mWaveLoadingView.setBorderColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
                } else {
                    mWaveLoadingView.setWaveColor(Color.BLUE);
                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                    mWaveLoadingView.setCenterTitleStrokeColor(Color.WHITE);
                    mWaveLoadingView.setBorderColor(Color.BLUE);
                }
                @SuppressLint({"EnqueueWork", "NewApi"}) WorkRequest syncWorkRequest =
                        new OneTimeWorkRequest.Builder(SyncWorker.class)
                                .addTag("sync_worker")
                                .build();
                WorkManager workManager = WorkManager.getInstance(context);
                workManager.enqueue(syncWorkRequest);
                // Observed with the view lifecycle owner, so the observer is dropped if the view
                // is destroyed before the work ends.
                workManager.getWorkInfoByIdLiveData(syncWorkRequest.getId())
                        .observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
                            @Override
                            public void onChanged(WorkInfo workInfos) {
                                Log.e("yyeee", new Gson().toJson(workInfos));
                                // Reads the worker's "PROGRESS" value, treated as a percentage. It
                                // falls back to 0 when the worker has not reported any yet.
                                int data = workInfos.getProgress().getInt("PROGRESS", 0);
                                mWaveLoadingView.setProgressValue(data);
                                mWaveLoadingView.setCenterTitle(data + " %");
                                if (data >= 50 && data <= 60) {
                                    flag = true;
                                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                }
                                if (data >= 80) {
                                    flag = true;
                                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                    mWaveLoadingView.setTopTitleColor(Color.WHITE);
                                }
                                // Sync done (or progress reset after having advanced): stop observing and reload
                                if (data == 100 || data == 0 && flag || workInfos.getState().isFinished()) {
                                    mWaveLoadingView.endAnimation();
                                    workManager.getWorkInfoByIdLiveData(syncWorkRequest.getId()).removeObserver(this);
                                    dialog.dismiss();
                                    // Runs init again so the data path can load now that the sync
                                    // has ended. The dialog field stays set, so this call cannot
                                    // open another dialog.
                                    init();
                                } else
                                    mWaveLoadingView.startAnimation();
                            }
                        });
                mWaveLoadingView.startAnimation();
                mWaveLoadingView.setVisibility(View.VISIBLE);
                dialog.show();
            }
        }
        // Runs on both paths, so the toolbar buttons are set up even while the sync dialog is
        // showing.
        loadAdvanceView();
        loadSearchIcon();
    }

    /**
     * Sends the given comma-joined ids only when online. On status 200 it splits them back and
     * marks each one as sent in the database. On any other status, or when offline, they stay
     * pending and are picked up on a later init.
     */
    private void sendInboxStatus(String join) {
        if (utils.isNetworkAvailable(context)) {
            NotificationsManager notificationsManager = new NotificationsManager();
            notificationsManager.setInboxRead(join, context, (o, statusCode) -> {
                if (statusCode == 200) {
                    String[] ids = join.split(",");
                    for (String id : ids) {
                        dbUtils.setInboxReadServer(id);
                    }
                }
            });
        }
    }

    /**
     * Follows the "simple_search" module flag. With no such module, the icon keeps whatever
     * visibility the layout gives it.
     */
    private void loadSearchIcon() {
        Modules modules = dbUtils.getModuleAlias("simple_search");
        if (modules != null) {
            if (modules.getVisible()) {
                search.setVisibility(View.VISIBLE);
            } else
                search.setVisibility(View.GONE);
        }
    }

    /**
     * The customer button shows only when the "customer" module is visible and the "seller"
     * preference is true. A missing module hides it.
     */
    private void loadCustomerView() {
        customer_view = view.findViewById(R.id.customer_view);
        Modules modules = dbUtils.getModuleAlias("customer");
        if (modules != null) {
            boolean isSeller = new Utils().getFromSharedPreferencesBoolean(context, "seller");
            if (modules.getVisible() && isSeller) {
                customer_view.setVisibility(View.VISIBLE);
                dbUtils.getCustomerCount();
                customer_view.setOnClickListener(v -> {
                    openCustomerActivity();
                });
            } else {
                customer_view.setVisibility(View.GONE);
            }

        } else {
            customer_view.setVisibility(View.GONE);
        }
    }

    private void openCustomerActivity() {
        Intent intent = new Intent();
        intent.setClassName(context, "gr.brivetia.customerfeature.customers.CustomersActivity");
        // Request code 600 identifies the result coming back from the customer screen.
        startActivityForResult(intent, 600);
    }

    /**
     * Sets up the order, advanced-search and inbox buttons from their module flags, tinting the
     * icons with the ACTION_BAR_ITEM colour when layout settings exist.
     */
    private void loadAdvanceView() {
        ImageView order_view = view.findViewById(R.id.order_view);
        ImageView advance_view = view.findViewById(R.id.advance_view);
        Modules modules = dbUtils.getModuleAlias("order_button");
        Modules modules1 = dbUtils.getModuleAlias("advance_search");
        SettingsO setting = dbUtils.getSetting("layout");

        if (setting != null) {
            advance_view.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            order_view.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
        }

        if (modules != null) {
            if (modules.getVisible()) {
                order_view.setVisibility(View.VISIBLE);
                Type type = dbUtils.getType();
                try {
                    // When the type allows orders, the tap lets the presenter check the order
                    // portion. Otherwise the tap only shows the order_error alert.
                    if (type.isOrder()) {
                        order_view.setOnClickListener(view -> {
                            orderWithTitlesFragmentPresenter.checkOrderPortion();
                        });
                    } else {
                        order_view.setOnClickListener(view -> utils.AlertDialog(context, getResources().getString(R.string.order_error)));
                    }

                } catch (Exception e) {
                    // If reading the type throws, for example when getType returns null, the
                    // button still goes through checkOrderPortion.
                    e.printStackTrace();
                    order_view.setOnClickListener(view -> {
                        orderWithTitlesFragmentPresenter.checkOrderPortion();
                    });
                }
            } else {
                order_view.setVisibility(View.GONE);
            }

        } else {
            order_view.setVisibility(View.GONE);
        }
        if (modules1 != null) {
            // A visible "advance_search" module only gets a click handler here. Its visibility
            // stays as the layout sets it.
            if (modules1.getVisible()) {

                advance_view.setOnClickListener(view -> {
                    utilsApp.loadFragment(new OrderAndSearchFragment(), context);
                });
            } else {
                advance_view.setVisibility(View.GONE);
            }

        } else {
            advance_view.setVisibility(View.GONE);
        }

        Modules modules3 = dbUtils.getModuleAlias("inbox");
        inbox = (ConstraintLayout) view.findViewById(R.id.inbox_layout);
        inboxCounter = (TextView) view.findViewById(R.id.inbox_counter);
        if (setting != null) {
            ImageView inbox1 = (ImageView) view.findViewById(R.id.inbox);
            inbox1.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)),
                    PorterDuff.Mode.SRC_ATOP);
        }
        if (modules3 != null) {
            if (modules3.getVisible()) {
                inbox.setVisibility(View.VISIBLE);
                inbox.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClassName(context, "gr.brivetia.inboxfeature.InboxActivity");
                    startActivity(intent);
                });

                // Online, the inbox badge follows the server answer, with the callback object cast
                // to Boolean. Offline, it follows the status stored in the database.
                if (utils.isNetworkAvailable(context)) {
                    NotificationsManager notificationsManager = new NotificationsManager();
                    notificationsManager.getInboxStatus(context,(o,statusCode)->{
                        if ((Boolean) o) {
                            inboxCounter.setVisibility(View.VISIBLE);
                        } else
                            inboxCounter.setVisibility(View.GONE);
                    });
                } else {
                    boolean isReadInbox = dbUtils.getInboxStatus();
                    if (isReadInbox) {
                        inboxCounter.setVisibility(View.VISIBLE);
                    } else
                        inboxCounter.setVisibility(View.GONE);
                }


            } else {
                inbox.setVisibility(View.GONE);
            }

        } else {
            inbox.setVisibility(View.GONE);
        }
    }

    /**
     * Opens SearchActivity with the localized search title and logs the event first.
     */
    private void load_search() {
        utils.registerEventinCrashlytics(context, "load_search in OrderFragment");
        Intent i = new Intent(context, SearchActivity.class);
        i.putExtra("title", getResources().getString(R.string.search));
        context.startActivity(i);
    }

    /**
     * Stores the context and view, then asks the presenter for settings for this index and mother
     * id. The results arrive through the View callbacks.
     */
    private void init_data(Context context, View view) {
        this.context = context;
        this.view = view;
        orderWithTitlesFragmentPresenter.getSettings(index, mother);
    }

    /**
     * Entered again when a category is picked in the level-1 strip. It resets gama, records the
     * picked id, and takes one of two paths. A level_1 pick goes through refreshMainCategories,
     * with gama on for ordering 1. Any other pick, or a host rejected by checkMainActivity, lists
     * the current mainCatList vertically.
     */
    public void initializeMcategoriesCategories(Context context, View view, MotherCategory pickCategory) {
        this.view = view;
        this.context = context;
        gama = false;
        tabLayoutT = (TabLayout) view.findViewById(R.id.playTabLayout);
        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        this.pickCategory = pickCategory;
        this.main_cat = pickCategory.get_id();
        utils.saveInSharedPreferences(main_cat, "main_cat", context);
        if (pickCategory.getType().equals("level_1") && utilsApp.checkMainActivity(this)) {
            if (pickCategory.getOrdering() == 1) {
                this.gama = true;
                refreshMainCategories(pickCategory);
            } else {
                refreshMainCategories(pickCategory);
            }
        } else {
            tabLayoutT.setVisibility(View.GONE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            ProductCategoriesTitlesAdapter productCategoriesAdapter = new ProductCategoriesTitlesAdapter(context, mainCatList, index);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            productCategoriesRecyclerView.setAdapter(productCategoriesAdapter);
        }


    }

    /**
     * In gama mode, loads every gama level-1 mother category. Otherwise it loads those of
     * presenter.getLevels().get(index), then keeps only first-level ones.
     */
    private void refreshMainCategories(MotherCategory pickCategory) {
        if (gama)
            mainCatList = dbUtils.getAllMotherCategoriesByLevel1Gama();
        else {
            mainCatList = dbUtils.getAllMotherCategoriesByLevel1(orderWithTitlesFragmentPresenter.getLevels().get(index));
            mainCatList = utils.getFirstLevelMCategories(mainCatList);
        }

        // Gama mode always goes to sub-categories. So does an empty list, unless the pick says
        // getSubCategories is false, in which case only the tabs are hidden. A null flag counts as
        // true.
        if (mainCatList.isEmpty() || gama) {
            categoryList = new ArrayList<>();
            if (pickCategory.getSubCategories() != null) {
                if (pickCategory.getSubCategories()) {
                    loadSubCategories();
                } else
                    tabLayoutT.setVisibility(View.GONE);
            } else
                loadSubCategories();
        } else {
            view.findViewById(R.id.playTabLayout).setVisibility(View.GONE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            ProductCategoriesTitlesAdapter productCategoriesAdapter = new ProductCategoriesTitlesAdapter(context, mainCatList, index);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            productCategoriesRecyclerView.setAdapter(productCategoriesAdapter);
        }
    }

    /**
     * Hides the tabs and asks the presenter for products. Gama mode uses the frame and
     * gamaProductByCategory. Otherwise it uses productByCategory for main_cat and shows the
     * level-1 strip when mainCatList has entries.
     */
    private void loadSubCategories() {
        // Looks up its own reference to the strip rather than using the field.
        RecyclerView level_1_recycler = view.findViewById(R.id.first_level_categories);
        view.findViewById(R.id.playTabLayout).setVisibility(View.GONE);
        if (gama) {
            view.findViewById(R.id.frame).setVisibility(View.VISIBLE);
            productCategoriesRecyclerView.setVisibility(View.GONE);
            orderWithTitlesFragmentPresenter.gamaProductByCategory();
        } else {
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            orderWithTitlesFragmentPresenter.productByCategory(main_cat);
            if (mainCatList.size() > 0) {
                level_1_recycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the layout colours to the toolbar and does nothing more when setting is null. It
     * relies on search and customer_view being bound already.
     */
    private void setSettings() {
        ImageView logo = view.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        Toolbar toolbar_main = view.findViewById(R.id.toolbar);
        ImageView menu = (ImageView) view.findViewById(R.id.menu);
        if (setting != null) {
            toolbar_main.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            // Tints the menu, search and customer icons with ACTION_BAR_ITEM only when
            // utils.checkForWhite accepts that colour.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR_ITEM))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
                search.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
                customer_view.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            }
            // Index 0 keeps the menu icon. Any other index shows a tinted back arrow that hands
            // the tap to the activity's back handling.
            if (index != 0) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.arrow_back));
                menu.setImageTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM))));
                menu.setOnClickListener(view -> {
                    getActivity();
                    getActivity().onBackPressed();
                });
            } else
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host context early, because loadCustomerView and init use it during
        // onCreateView.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * If the presenter's check passes, opens the order details screen by class name. Otherwise it
     * alerts the user with please_product.
     */
    @Override
    public void checkOrderPortionReturn(boolean passTest) {
        if (passTest) {
            Intent intent = new Intent();
            intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
            context.startActivity(intent);
        } else {
            utils.AlertDialog(context, getResources().getString(R.string.please_product));
        }
    }

    /**
     * Binds level_1_recycler before anything else, since getLevel1CategoriesReturn depends on it.
     * With at least one gama product it requests the level-1 categories. Otherwise it falls back
     * to the vertical title list.
     */
    @Override
    public void getGamaProductsCountReturn(Integer count) {
        level_1_recycler = view.findViewById(R.id.first_level_categories);
        if (count > 0) {
            orderWithTitlesFragmentPresenter.getLevel1Categories();
        } else {
            ProductCategoriesTitlesAdapter productCategoriesAdapter = new ProductCategoriesTitlesAdapter(context, mainCatList, index);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            productCategoriesRecyclerView.setAdapter(productCategoriesAdapter);
        }
    }

    /**
     * Fills the horizontal level-1 strip, uses the BACKGROUNDCOLOR setting when present, and shows
     * the tab layout.
     */
    @Override
    public void getLevel1CategoriesReturn(List<MotherCategory> mainCat) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        level_1_recycler.setLayoutManager(layoutManager);
        level_1_recycler.setHasFixedSize(true);
        level_1_recycler.setNestedScrollingEnabled(false);
        if (setting != null)
            level_1_recycler.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
        level1_adapter = new GridViewCategoryAdapter(context,
                mainCat,
                setting,
                0, 3, false,
                new FragmentListener() {
                    @Override
                    public void onComplete(Object object, int statusCode) {
                        // The adapter reports a position through statusCode, and the strip scrolls
                        // there.
                        level_1_recycler.scrollToPosition(statusCode);
                    }

                    @Override
                    public void onCompleteAdapter(Object object, String type) {
                        // A selected item is a MotherCategory and restarts the category flow for
                        // it.
                        initializeMcategoriesCategories(context, view, (MotherCategory) object);
                    }
                });
        level_1_recycler.setAdapter(level1_adapter);
        level_1_recycler.setVisibility(View.VISIBLE);
        if (tabLayoutT != null)
            tabLayoutT.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the settings and category list, then styles the toolbar. The level-3 path is taken
     * only when the "level_3" setting is on and index is 0. In every other case the titles go
     * straight into the vertical list.
     */
    @Override
    public void getMcategoriesTitlesReturn(SettingsO setting, List<MotherCategory> mcategories) {
        this.setting = setting;
        this.mainCatList = mcategories;
        setSettings();
        if (checkForLevel3() && index == 0)
            orderWithTitlesFragmentPresenter.getGamaProductsCount();
        else {
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            view.findViewById(R.id.playTabLayout).setVisibility(View.GONE);
            ProductCategoriesTitlesAdapter productCategoriesAdapter = new ProductCategoriesTitlesAdapter(context, mcategories, index);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            productCategoriesRecyclerView.setAdapter(productCategoriesAdapter);
        }
    }

    /**
     * Hides the progress bar and keeps the previous setting when the new one is null, so tab
     * styling still has colours. It then rebuilds the tabs.
     */
    @Override
    public void categoryListReturn(SettingsO setting, List<Category> categories) {
        utils.hide_progressBar();
        categoryList = categories;
        if (setting != null) {
            this.setting = setting;
            setSettings();
        }
        setupViewPager();
    }

    /**
     * Clears all tabs and tab listeners first, so repeated calls neither duplicate tabs nor stack
     * listeners that would load a page more than once. Titles are translated and stripped of
     * accents.
     */
    private void setupViewPager() {
        View frame = view.findViewById(R.id.frame);
        frame.setVisibility(View.VISIBLE);
        productCategoriesRecyclerView.setVisibility(View.GONE);
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        tabLayoutT.setVisibility(View.VISIBLE);
        tabLayoutT.removeAllTabs();
        tabLayoutT.clearOnTabSelectedListeners();
        for (int i = 0; i < categoryList.size(); i++) {
            String title = utils.getTranlation(context, categoryList.get(i).getName(), true);
            title = utils.removeAccent(title);
            if (setting != null) {
                if (setting.getTabIcons()) {
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(title));
                } else
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(title));
            } else
                tabLayoutT.addTab(tabLayoutT.newTab().setText(title));
        }
        // With no categories the tab bar is hidden and no page loads.
        if (categoryList.size() == 0)
            tabLayoutT.setVisibility(View.GONE);
        else {
            // Loads the page for the tab selected when the first tab is added. The listener is
            // attached only afterwards, so this first load is not repeated.
            load_page(tabLayoutT.getSelectedTabPosition());
            tabLayoutT.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    load_page(tabLayoutT.getSelectedTabPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Exactly two categories get fixed, full-width tabs with custom views. Only categories
            // that have an image get the icon view, tinted with CATEGORIES_TEXT.
            if (categoryList.size() == 2) {
                tabLayoutT.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayoutT.setTabMode(TabLayout.MODE_FIXED);
                boolean useIcon = false;
                for (int i = 0; i < tabLayoutT.getTabCount(); i++) {
                    LinearLayout tabView = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.nav_tab, null);
                    TextView nav_label = tabView.findViewById(R.id.nav_label);
                    ImageView nav_icon = tabView.findViewById(R.id.nav_icon);
                    String title = utils.getTranlation(context, categoryList.get(i).getName(), true);
                    nav_label.setText(utils.removeAccent(title));
                    if (setting != null) {
                        if (categoryList.get(i).getImage() != null && !categoryList.get(i).getImage().isEmpty()) {
                            nav_label.setTextColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
                            Glide.with(context)
                                    .load(categoryList.get(i).getImage())
                                    .into(nav_icon);
                            ImageViewCompat.setImageTintList(nav_icon,
                                    ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT))));
                            tabLayoutT.getTabAt(i).setCustomView(tabView);
                            useIcon = true;
                        }

                    }

                }
                if (useIcon) {
                    float dpValue = context.getResources().getDisplayMetrics().density;
                    // Converts 70dp to pixels and truncates. A density of 2.0 gives 140 px, and
                    // 2.625 gives 183.75, which becomes 183.
                    int pixelValue = (int) (70 * dpValue);
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixelValue);
                    tabLayoutT.setLayoutParams(params);
                }

            } else {
                tabLayoutT.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayoutT.setTabMode(TabLayout.MODE_AUTO);
            }
        }
    }

    /**
     * Position -1 means no tab is selected and sends the activity back home. A valid position
     * replaces R.id.frame with a ListviewFragment for that category. An out-of-range position, or
     * a host rejected by checkMainActivity, does nothing.
     */
    private void load_page(int selectedTabPosition) {
        if (selectedTabPosition == -1)
            ((MainActivity) context).startFromHome();
        else
            if (categoryList.size() > 0 && categoryList.size() > selectedTabPosition && utilsApp.checkMainActivity(this)) {
            utils.registerEventinCrashlytics(context, "load_page with " + categoryList.get(selectedTabPosition) + " " + main_cat + " in OrderWithImagesFragment");
            ListviewFragment listviewFragment = new ListviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("category", categoryList.get(selectedTabPosition).get_id());
            bundle.putString("mcategory", main_cat);
            bundle.putBoolean("all_gama", gama);
            // A search query is passed only when searchText is bound.
            if (searchText != null) {
                bundle.putString("query", searchText.getText().toString());
            }
            listviewFragment.setArguments(bundle);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame, listviewFragment).commit();
        }

    }

    /**
     * Only hides the progress bar. The returned list and setting are not used here.
     */
    @Override
    public void getMcategoriesReturn(SettingsO setting, List<MotherCategory> catList) {
        utils.hide_progressBar();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Returns the status of the "level_3" setting, or false when that setting is absent.
     */
    private boolean checkForLevel3() {
        SettingsO settingO = dbUtils.getSetting("level_3");
        if (settingO != null)
            return settingO.getStatus();
        return false;
    }

    /**
     * Asks for POST_NOTIFICATIONS with request code 1 and returns false when a request was sent.
     * It returns true if the permission is already granted.
     */
    private boolean askPermission() {
        if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses ContextCompat, so the check also works on API levels below the ones that have
     * Context.checkSelfPermission.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }


}
