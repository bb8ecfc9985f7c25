package gr.brivetia.product.fragments.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import gr.brivetia.core.App;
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
import gr.brivetia.product.adapters.product.ProductCategoriesImagesAdapter;
import gr.brivetia.product.fragments.variousLists.ListviewFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.itangqi.waveloadingview.WaveLoadingView;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static gr.brivetia.core.utils.Utils.ACTION_BAR;
import static gr.brivetia.core.utils.Utils.ACTION_BAR_ITEM;
import static gr.brivetia.core.utils.Utils.BACKGROUNDCOLOR;
import static gr.brivetia.core.utils.Utils.CATEGORIES_TEXT;
import static gr.brivetia.core.utils.Utils.GENERAL_BUTTON;
import static gr.brivetia.core.utils.Utils.GENERAL_BUTTON_TEXT;
import static gr.brivetia.core.utils.Utils.MAINCOLOR;
import static gr.brivetia.core.utils.Utils.MCATEGORIES_BACKGROUND;

/**
 * The methods whose names end in Return are the presenter's answers to the requests this fragment
 * makes, and most of them rebuild part of the view held in the view field.
 */
public class OrderWithImagesFragment extends Fragment implements OrderWithImagesFragmentPresenter.View {

    /**
     * Found in loadAdvanceView, which shows the inbox entry only when the "inbox" module is
     * visible; inboxCounter is the badge toggled by the read status.
     */
    ConstraintLayout inbox;
    TextView inboxCounter;
    /**
     * Id of the mother category last chosen. It is saved to shared preferences under "main_cat"
     * and is passed as "mcategory" to every ListviewFragment that load_page creates.
     */
    private String main_cat = "";
    private RecyclerView productCategoriesRecyclerView;
    /**
     * Read from the "grid" argument; it picks a two-column grid over a plain list in
     * getProductCategoriesLayoutManager and is passed on to ProductCategoriesFragment and
     * ProductCategoriesImagesAdapter.
     */
    private boolean grid;
    private AlertDialog deleteDialog;
    /**
     * Set in onAttach and written again by init_data, findCategories and
     * initializeMcategoriesCategories from the values their callers pass in.
     */
    private Context context;
    private TabLayout tabLayoutT;
    /**
     * Root of the inflated layout; every findViewById in this class goes through it, so it must be
     * set before init runs.
     */
    private View view;
    private final Utils utils = new Utils();
    private final UtilsApp utilsApp = new UtilsApp();
    private final SyncManager manager = new SyncManager();
    private final DBUtils dbUtils = new DBUtils();
    private EditText searchText;
    private ImageView search,clearSearchTextImg;
    private LinearLayout searchLinear;
    /**
     * Stays false unless the "categories_images" setting exists. It is read in loadCustomerView,
     * which is skipped in counting mode, so counting screens never use the image-category
     * fragment.
     */
    private boolean categories_images = false;
    /**
     * Sub-categories behind the tabs; a tab's position is also its index here, which load_page and
     * addImagesIntabs depend on.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Mother categories for the current level. It is replaced by refreshMainCategories and
     * getMcategoriesImagesReturn, and loadCategorieGridView removes the first-level entries from
     * it.
     */
    private List<MotherCategory> mainCatList = new ArrayList<>();

    /**
     * TABLAYOUT
     */
    private int imagesFinished = 0;
    /**
     * Tab icons stored by tab position, padded with nulls so that images arriving out of order
     * land in the right slot.
     */
    private ArrayList<Drawable> all_images = new ArrayList<>();
    /**
     * Debounces the search box. It is bound to the looper of the thread that constructs the
     * fragment, and loadSearchBar cancels its pending callbacks on each keystroke.
     */
    final Handler handler = new Handler();


    /**
     * Assigned in getGamaProductsCountReturn and used in getLevel1CategoriesReturn, so that
     * callback must arrive first.
     */
    private RecyclerView level_1_recycler;





    /**
     * Read from the "mother" argument (default empty) and passed with index to
     * presenter.getSettings.
     */
    private String mother;
    /**
     * Level being shown, read from the "index" argument. A non-zero value shows a back arrow in
     * setSettings, and the value selects the entry in presenter.getLevels() used by
     * refreshMainCategories.
     */
    private int index = 0;

    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    private ImageView speak, customer_view,barcode;
    private OnFragmentInteractionListener mListener;

    /**
     * Created in onCreate; onCreateView calls setCounting on it, so onCreate must run first.
     */
    private OrderWithImagesFragmentPresenter orderWithImagesFragmentPresenter;
    /**
     * Layout settings whose colour map drives toolbar, button and tab colours. When it is null,
     * the branches here skip colouring or fall back to blue and white defaults.
     */
    private SettingsO setting;


    private GridViewCategoryAdapter adapter_main_categories;
    private GridViewCategoryAdapter level1_adapter;
    /**
     * Listing modes passed to ListviewFragment as "all_gama", "nogama" and "newProducts".
     * initializeMcategoriesCategories clears all three and then sets at most one of them from the
     * category ordering, while findCategories resets only gama.
     */
    private boolean gama = false, nogama = false, newProducts = false;


    /**
     * Progress dialog for a running sync, shared by onResume and init; a non-null value stops a
     * second dialog from opening.
     */
    Dialog dialog = null;
    /**
     * Set once sync progress reaches 50 to 60 or 80 and above. After that, a progress report of 0
     * on unfinished work also closes the dialog.
     */
    boolean flag = false;
    /**
     * Read from the "counting" argument. In counting mode the customer button and the search icon
     * are hidden, the menu shows a back arrow, and the first level-1 category opens by itself.
     */
    private boolean counting = false;



    public OrderWithImagesFragment() {
        // Required empty public constructor
    }


    /**
     * Attaches an empty Bundle, so getArguments is non-null and onCreateView falls back to its
     * defaults: index 0, mother "", grid false and counting false.
     */
    public static OrderWithImagesFragment newInstance() {
        OrderWithImagesFragment fragment = new OrderWithImagesFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because onCreateView calls setCounting before
        // init can trigger any presenter request.
        orderWithImagesFragmentPresenter = new OrderWithImagesFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_with_images, container, false);

        // Each read supplies its own default, so a missing key keeps the top-level, list-style,
        // non-counting behaviour.
        if (getArguments() != null) {
            index = getArguments().getInt("index", 0);
            mother = getArguments().getString("mother", "");
            grid = getArguments().getBoolean("grid", false);
            counting = getArguments().getBoolean("counting", false);

        }

        // The presenter needs the counting mode before the first request goes out from init.
        orderWithImagesFragmentPresenter.setCounting(counting);


        // loadCustomerView also reads the categories_images setting, so skipping it in counting
        // mode leaves that flag false.
        if (!counting) {
            loadCustomerView();
        }


        // init wires the toolbar and either loads data or starts a sync, so it runs on every view
        // creation.
        init();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
if (utils.checkForEmptyDatabase(context)) {
    // Asks the presenter for the settings again so that returning to the screen redraws the
    // categories.
    init_data(context, view);

    /* auto sync on resume */

    manager.auto_sync(context, (result, code) -> {
        // The callback result code decides the outcome: 200 records the sync time and runs the
        // SyncWorker behind a progress dialog, -1 logs the user out through MainActivity, and any
        // other code does nothing.
        if (code == 200) {
            final String sync_date;
            // Formats the current time with a literal T and a numeric zone offset such as +0200,
            // using the default locale of the device.
            sync_date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
            utils.saveInSharedPreferences(sync_date, "syncDate", context);
            // Shares the single dialog field with init(), so an auto sync never opens a second
            // progress dialog while one is open. It is cleared when the sync ends.
            if (dialog == null) {
                if (utilsApp.checkMainActivity(this)) {
                    // Full-screen light dialog that cannot be cancelled, so the user waits until
                    // the worker reports its end.
                    dialog = new Dialog(context, android.R.style.Theme_Light);
                    dialog.setContentView(R.layout.wave_loading);
                    dialog.setCancelable(false);
                    // With a layout setting, the wave and its border take the MAINCOLOR colour and
                    // the title is black; without one, blue is used with a white title.
                    SettingsO finalSetting = dbUtils.getSetting("layout");
                    // Keeps the screen on while the dialog is attached, so the device does not
                    // sleep during the sync.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    final WaveLoadingView mWaveLoadingView = (WaveLoadingView) dialog.findViewById(R.id.waveLoadingView);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    title.setText(getString(R.string.auto_sync));
                    mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);//set WaveLoadingView shape -> CIRCLE or Square
                    mWaveLoadingView.setProgressValue(0);//set currently progress value
                    mWaveLoadingView.setBorderWidth(10);
                    mWaveLoadingView.setCenterTitleStrokeWidth(0);
                    mWaveLoadingView.setAmplitudeRatio(60);
                    if (finalSetting != null) {
                        mWaveLoadingView.setWaveColor(Color.parseColor(finalSetting.getColors().get(MAINCOLOR)));
                        mWaveLoadingView.setCenterTitleColor(Color.BLACK);
                        mWaveLoadingView.setCenterTitleStrokeColor(Color.BLACK);
                        mWaveLoadingView.setBorderColor(Color.parseColor(finalSetting.getColors().get(MAINCOLOR)));
                    } else {
                        mWaveLoadingView.setWaveColor(Color.BLUE);
                        mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                        mWaveLoadingView.setCenterTitleStrokeColor(Color.WHITE);
                        mWaveLoadingView.setBorderColor(Color.BLUE);
                    }
                    // One-time SyncWorker request tagged "sync_worker"; its id is used below to
                    // observe progress and to remove the observer.
                    WorkRequest myWorkRequest =
                            new OneTimeWorkRequest.Builder(SyncWorker.class).addTag("sync_worker")
                                    .build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    workManager.enqueue(myWorkRequest);
                    // The observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed. It is also removed explicitly once the sync ends, so init is not
                    // called twice.
                    workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfos) {
                            Log.e("yyeee", new Gson().toJson(workInfos));
                            // Progress comes from the "PROGRESS" key of the worker's progress data
                            // and defaults to 0 when no value was reported.
                            int value = workInfos.getProgress().getInt("PROGRESS", 0);
                            mWaveLoadingView.setProgressValue(value);
                            mWaveLoadingView.setCenterTitle(value + " %");
                            // The title turns white once the wave rises past the centre. For
                            // example, a value of 55 sets flag and recolours the centre title, and
                            // 85 also recolours the top title.
                            if (value >= 50 && value <= 60) {
                                flag = true;
                                mWaveLoadingView.setCenterTitleColor(Color.WHITE);

                            }
                            if (value >= 80) {
                                flag = true;
                                mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                mWaveLoadingView.setTopTitleColor(Color.WHITE);
                            }
                            // Unfinished work with a value other than 100 keeps animating, unless
                            // the value is 0 after flag was set. A value of 100 or a finished
                            // state closes the dialog. For example, 90 followed by 0 while still
                            // running is treated as the end.
                            if (value != 100 && !workInfos.getState().isFinished()) {
                                if (value == 0 && flag) {
                                    mWaveLoadingView.endAnimation();
                                    workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).removeObserver(this);
                                    dialog.dismiss();
                                    dialog = null;
                                    // Dismissing and clearing the dialog before init lets init
                                    // rebuild the screen from the synced data and allows a later
                                    // sync to open a new dialog.
                                    init();
                                } else {
                                    mWaveLoadingView.startAnimation();

                                }
                            } else {
                                mWaveLoadingView.endAnimation();
                                workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).removeObserver(this);
                                dialog.dismiss();
                                dialog = null;
                                init();
                            }
                        }
                    });
                    // The animation starts before show so the wave is already moving when the
                    // dialog appears.
                    mWaveLoadingView.startAnimation();
                    mWaveLoadingView.setVisibility(View.VISIBLE);
                    dialog.show();
                }
            }
        } else if (code == -1) {
            ((MainActivity) context).logout();
        }
    });
}

    }

    /**
     * Finds the shared views and wires the search icon, then picks a branch from
     * checkForEmptyDatabase: load data and auxiliary views, or run the sync dialog.
     * loadAdvanceView and loadSearchIcon then run on both branches, so the toolbar buttons exist
     * even while syncing.
     */
    private void init() {
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        search = view.findViewById(R.id.search);
        searchLinear = view.findViewById(R.id.searchLinear);
        productCategoriesRecyclerView = view.findViewById(R.id.productCategoriesRecyclerView);

        // Opens SearchActivity through load_search.
        search.setOnClickListener(view -> {
            load_search();
        });
        // The listener does nothing but makes the search bar clickable, so taps on it are consumed
        // instead of reaching the views beneath it.
        searchLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Data branch: loads settings through init_data, stores false under "login", builds the
        // toolbar buttons and search bar, and then reports inbox reads and requests permissions.
        if (utils.checkForEmptyDatabase(context)) {
            init_data(context, view);
            utils.saveInSharedPreferences(false, "login", context);
            loadAdvanceView();
            loadSearchBar();
            // When the inbox module is visible, every locally pending read id is sent in one
            // comma-joined call; an empty list sends nothing.
            Modules m = dbUtils.getModuleAlias("inbox");
            if ((m != null) && m.getVisible()) {
                List<String> data = dbUtils.getInboxStatusServer();
                if (data.size() > 0) {
                    String joined = TextUtils.join(",", data);
                    sendInboxStatus(joined);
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
            // Sync branch, as in onResume: when no dialog is open and checkMainActivity passes,
            // the SyncWorker runs and init is called again when it ends.
            if (dialog == null) {
                if (utilsApp.checkMainActivity(this)) {
                    dialog = new Dialog(context, android.R.style.Theme_Light);
                    dialog.setContentView(R.layout.wave_loading);
                    dialog.setCancelable(false);
                    SettingsO finalSetting = dbUtils.getSetting("layout");


                    final WaveLoadingView mWaveLoadingView = (WaveLoadingView) dialog.findViewById(R.id.waveLoadingView);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    title.setText(getString(R.string.auto_sync));
                    mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);//set WaveLoadingView shape -> CIRCLE or Square
                    mWaveLoadingView.setProgressValue(0);//set currently progress value
                    mWaveLoadingView.setBorderWidth(10);
                    mWaveLoadingView.setCenterTitleStrokeWidth(0);
                    mWaveLoadingView.setAmplitudeRatio(60);
                    if (finalSetting != null) {
                        mWaveLoadingView.setWaveColor(Color.parseColor(finalSetting.getColors().get(MAINCOLOR)));
                        mWaveLoadingView.setCenterTitleColor(Color.BLACK);
                        mWaveLoadingView.setCenterTitleStrokeColor(Color.BLACK);
                        mWaveLoadingView.setBorderColor(Color.parseColor(finalSetting.getColors().get(MAINCOLOR)));
                    } else {
                        mWaveLoadingView.setWaveColor(Color.BLUE);
                        mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                        mWaveLoadingView.setCenterTitleStrokeColor(Color.WHITE);
                        mWaveLoadingView.setBorderColor(Color.BLUE);
                    }
                    WorkRequest myWorkRequest =
                            new OneTimeWorkRequest.Builder(SyncWorker.class).addTag("sync_worker")
                                    .build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    workManager.enqueue(myWorkRequest);
                    workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfos) {
                            Log.e("yyeee", new Gson().toJson(workInfos));
                            int value = workInfos.getProgress().getInt("PROGRESS", 0);
                            mWaveLoadingView.setProgressValue(value);
                            mWaveLoadingView.setCenterTitle(value + " %");
                            if (value >= 50 && value <= 60) {
                                flag = true;
                                mWaveLoadingView.setCenterTitleColor(Color.WHITE);

                            }
                            if (value >= 80) {
                                flag = true;
                                mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                mWaveLoadingView.setTopTitleColor(Color.WHITE);
                            }
                            // Same ending rule as in onResume: unfinished work keeps animating
                            // unless it reports 0 after flag was set, while 100 or a finished
                            // state closes the dialog and calls init.
                            if (value != 100 && !workInfos.getState().isFinished()) {
                                if (value == 0 && flag) {
                                    mWaveLoadingView.endAnimation();
                                    workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).removeObserver(this);
                                    dialog.dismiss();
                                    init();
                                } else {
                                    mWaveLoadingView.startAnimation();

                                }
                            } else {
                                mWaveLoadingView.endAnimation();
                                workManager.getWorkInfoByIdLiveData(myWorkRequest.getId()).removeObserver(this);
                                dialog.dismiss();
                                init();
                            }
                        }
                    });
                    mWaveLoadingView.startAnimation();
                    mWaveLoadingView.setVisibility(View.VISIBLE);
                    dialog.show();
                }
            }

        }

        // Runs in both branches, so in the data branch loadAdvanceView runs a second time and
        // rebinds the same listeners.
        loadAdvanceView();
        loadSearchIcon();

    }

    /**
     * Does nothing offline. On a 200 reply, each id in the comma-joined string is marked read
     * locally; for example "12,15" gives two setInboxReadServer calls.
     */
    private void sendInboxStatus(String joined) {
        if (utils.isNetworkAvailable(context)) {
            new NotificationsManager().setInboxRead(joined, context, ((result, code) -> {
                if (code == 200) {
                    String[] splitted = joined.split(",");
                    for (String s : splitted) {
                        dbUtils.setInboxReadServer(s);
                    }
                }
            }));
        }
    }


    /**
     * Shows the search icon only when the "simple_search" module is visible and the screen is not
     * in counting mode; without the module the visibility from the layout is kept.
     */
    private void loadSearchIcon() {
        Modules m = dbUtils.getModuleAlias("simple_search");
        if (m != null) {
            if (m.getVisible() && !counting) {
                search.setVisibility(View.VISIBLE);
            } else {
                search.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the customer button only when the "customer" module is visible and the "seller"
     * preference is true; otherwise it is hidden. It also loads the categories_images flag.
     */
    private void loadCustomerView() {
        customer_view = view.findViewById(R.id.customer_view);
        Modules m = dbUtils.getModuleAlias("customer");
        if (m != null) {
            // The Boolean from preferences is unboxed in the condition below.
            Boolean isSeller = new Utils().getFromSharedPreferencesBoolean(context, "seller");
            if (m.getVisible() && isSeller) {
                customer_view.setVisibility(View.VISIBLE);
                dbUtils.getCustomerCount();
                customer_view.setOnClickListener(view -> {
                    openCustomerActivity();
                });
            } else {
                customer_view.setVisibility(View.GONE);
            }
        } else {
            customer_view.setVisibility(View.GONE);
        }

        // A missing "categories_images" setting leaves the flag at false.
        SettingsO categoriesImages = dbUtils.getSetting("categories_images");
        if (categoriesImages != null) {
            categories_images = categoriesImages.getStatus();
        }
    }


    /**
     * Starts the customers screen by class name with request code 600, so this module does not
     * compile against that feature.
     */
    private void openCustomerActivity() {
        Intent i = new Intent();
        i.setClassName(context, "gr.brivetia.customerfeature.customers.CustomersActivity");
        startActivityForResult(i, 600);
    }

    /**
     * Sets up the order, advanced-search and inbox toolbar entries, each shown only when its
     * module exists and is visible, and tinted with ACTION_BAR_ITEM when a layout setting exists.
     */
    private void loadAdvanceView() {
        ImageView loadOrders = view.findViewById(R.id.order_view);
        ImageView loadAdvance = view.findViewById(R.id.advance_view);
        Modules m = dbUtils.getModuleAlias("order_button");
        Modules m2 = dbUtils.getModuleAlias("advance_search");
        SettingsO finalSetting = dbUtils.getSetting("layout");
        if (finalSetting != null) {
            loadAdvance.setColorFilter(Color.parseColor(finalSetting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            loadOrders.setColorFilter(Color.parseColor(finalSetting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
        }
        if (m != null) {
            if (m.getVisible()) {
                loadOrders.setVisibility(View.VISIBLE);
                // The order button asks the presenter to check the cart only when the type allows
                // orders, and otherwise shows order_error. If reading the type throws, for example
                // because getType returned null, the catch falls back to the presenter check.
                final Type type = dbUtils.getType();
                try {
                    if (type.isOrder())
                        loadOrders.setOnClickListener(view1 -> orderWithImagesFragmentPresenter.checkOrderPortion());
                    else
                        loadOrders.setOnClickListener(view -> utils.AlertDialog(context, getResources().getString(R.string.order_error)));
                } catch (Exception e) {
                    e.printStackTrace();
                    loadOrders.setOnClickListener(view1 -> orderWithImagesFragmentPresenter.checkOrderPortion());
                }
            } else {
                loadOrders.setVisibility(View.GONE);
            }
        } else {
            loadOrders.setVisibility(View.GONE);
        }

        // A visible advanced-search module keeps the layout's visibility and opens
        // OrderAndSearchFragment on click.
        if (m2 != null) {
            if (m2.getVisible()) {
                loadAdvance.setOnClickListener(view1 -> utilsApp.loadFragment(new OrderAndSearchFragment(), context));
            } else {
                loadAdvance.setVisibility(View.GONE);
            }
        } else {
            loadAdvance.setVisibility(View.GONE);
        }


        /*
        INBOX
         */
        m = dbUtils.getModuleAlias("inbox");
        // The inbox views are looked up here because the inbox setup reuses the module variable m
        // for the "inbox" module.
        inbox = view.findViewById(R.id.inbox_layout);
        inboxCounter = view.findViewById(R.id.inbox_counter);


        if (finalSetting != null) {
            ImageView inboxImage = view.findViewById(R.id.inbox);
            inboxImage.setColorFilter(Color.parseColor(finalSetting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
        }
        if (m != null) {
            if (m.getVisible()) {
                inbox.setVisibility(View.VISIBLE);
                inbox.setOnClickListener(v -> {
                    Intent i = new Intent();
                    i.setClassName(context, "gr.brivetia.inboxfeature.InboxActivity");
                    startActivity(i);
                });
                // Online, the server's Boolean decides whether the unread badge shows; offline,
                // the locally stored status decides.
                if (utils.isNetworkAvailable(context)) {
                    new NotificationsManager().getInboxStatus(context, (((result, code) -> {
                        Boolean response = (Boolean) result;
                        if (response) {
                            inboxCounter.setVisibility(View.VISIBLE);
                        } else {
                            inboxCounter.setVisibility(View.GONE);
                        }
                    })));
                } else {
                    boolean s = dbUtils.getInboxStatus();
                    if (s) {
                        inboxCounter.setVisibility(View.VISIBLE);
                    } else {
                        inboxCounter.setVisibility(View.GONE);
                    }
                }
            } else {
                inbox.setVisibility(View.GONE);
            }


        } else {
            inbox.setVisibility(View.GONE);
        }
    }


    /**
     * Wires the clear button and a debounced watcher that reloads the product page for the typed
     * query, then applies the same search-icon rule as loadSearchIcon.
     */
    private void loadSearchBar() {
        searchText = view.findViewById(R.id.searchText);
        clearSearchTextImg = view.findViewById(R.id.clearSearchTextImg);
        clearSearchTextImg.setOnClickListener(view -> {
            searchText.setText("");
        });
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Cancels the run posted by the previous keystroke, so only the last change within
                // 1500 ms reloads the page. Typing "milk" quickly gives one load, 1.5 s after the
                // "k".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Only texts longer than three characters or an empty box reload the page.
                        // For example "abcd" reloads with the query and shows the clear button, ""
                        // reloads unfiltered and hides it, and "abc" does nothing.
                        if (s.length() > 3) {

                            if (s.length() >= 1) {
                                // With no sub-categories, -2 loads the page without a category;
                                // otherwise the selected tab is reloaded with the new query.
                                if (categoryList.size() == 0) {
                                    load_page(-2);  //categoty null
                                } else
                                    load_page(tabLayoutT.getSelectedTabPosition());
                                clearSearchTextImg.setVisibility(View.VISIBLE);
                            } else {
                                if (categoryList.size() == 0) {
                                    load_page(-2);  //categoty null
                                } else
                                    load_page(tabLayoutT.getSelectedTabPosition());
                                clearSearchTextImg.setVisibility(View.GONE);
                            }
                        } else {
                            // Clearing the box, including with the clear button, restores the
                            // unfiltered page of the current tab.
                            if (s.length() == 0) {
                                if (categoryList.size() == 0) {
                                    load_page(-2);  //categoty null
                                } else
                                    load_page(tabLayoutT.getSelectedTabPosition());
                                clearSearchTextImg.setVisibility(View.GONE);
                            }
                        }

                    }
                }, 1500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        speak = view.findViewById(R.id.speak_button);
        barcode = view.findViewById(R.id.barcode);


        Modules m = dbUtils.getModuleAlias("simple_search");
        if (m != null) {
            if (m.getVisible() && !counting) {
                search.setVisibility(View.VISIBLE);
            } else {
                search.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records a Crashlytics event and opens SearchActivity with the localized search title.
     */
    private void load_search() {
        utils.registerEventinCrashlytics(context, "load_search in OrderFragment");
        Intent i = new Intent(context, SearchActivity.class);
        i.putExtra("title", getResources().getString(R.string.search));
        context.startActivity(i);

    }


    /**
     * Stores the given context and view, then asks the presenter for the settings of this level
     * and mother; the answer comes back through a View callback.
     */
    private void init_data(Context ctx, View v) {
        context = ctx;
        view = v;
        orderWithImagesFragmentPresenter.getSettings(index, mother);

    }


    /**
     * With level 3 on, first-level categories move into their own horizontal row and everything
     * else stays in mainCatList. Otherwise the screen either hands over to
     * ProductCategoriesFragment or shows mainCatList as one horizontal row.
     */
    private void loadCategorieGridView() {

        List<MotherCategory> first_level_c = new ArrayList<>();
        if (checkForLevel3()) {
            orderWithImagesFragmentPresenter.getGamaProductsCount();
            for (int i = 0; i < mainCatList.size(); i++) {
                // A null or empty mother marks a first-level category. The i-- after each removal
                // re-checks the element that slid into place: [A(null), B("x"), C("")] ends as
                // first-level [A, C] and mainCatList [B].
                if (mainCatList.get(i).getMother() == null) {  //to find those who's mother is null
                    first_level_c.add(mainCatList.get(i));
                    mainCatList.remove(i);
                    i--;
                } else if (mainCatList.get(i).getMother().isEmpty()) {
                    first_level_c.add(mainCatList.get(i));
                    mainCatList.remove(i);
                    i--;

                }
            }
            RecyclerView c_gamaGV = view.findViewById(R.id.first_level_categories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            c_gamaGV.setLayoutManager(layoutManager);
            c_gamaGV.setHasFixedSize(true);
            c_gamaGV.setNestedScrollingEnabled(false);
            if (setting != null)
                c_gamaGV.setBackgroundColor(Color.parseColor(setting.getColors().get(BACKGROUNDCOLOR)));

            // Clicking a card scrolls the row to it and passes the category and its type string to
            // findCategories.
            level1_adapter = new GridViewCategoryAdapter(context, first_level_c, setting, 0, 3, categories_images, new FragmentListener() {
                @Override
                public void onComplete(Object object, int pos) {
                    c_gamaGV.scrollToPosition(pos);
                }

                @Override
                public void onCompleteAdapter(Object object, String type) {

                    findCategories(context, view, (MotherCategory) object, type);
                }

            });
            c_gamaGV.setAdapter(level1_adapter);
        } else

        {


            // Image mode needs the main activity because the swap uses the activity's fragment
            // manager; the empty "mcategory" asks for the top level.
            if (categories_images && utilsApp.checkMainActivity(this)) {
                ProductCategoriesFragment productCategoriesFragment = new ProductCategoriesFragment();
                Bundle bundle = new Bundle();
                bundle.putString("mcategory", "");
                bundle.putBoolean("grid", grid);
                productCategoriesFragment.setArguments(bundle);
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame, productCategoriesFragment)
                        .commit();

            } else {
                // Without image mode the mother categories are shown as a horizontal row coloured
                // with MCATEGORIES_BACKGROUND, and clicks also go to findCategories.
                RecyclerView c_gamaGV = view.findViewById(R.id.first_level_categories);
                c_gamaGV.setVisibility(View.VISIBLE);
                c_gamaGV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                if (setting != null)
                    c_gamaGV.setBackgroundColor(Color.parseColor(setting.getColors().get(MCATEGORIES_BACKGROUND)));

                adapter_main_categories = new GridViewCategoryAdapter(context, mainCatList, setting, 0, 2, categories_images, new FragmentListener() {
                    @Override
                    public void onComplete(Object object, int pos) {
                        c_gamaGV.scrollToPosition(pos);
                    }

                    @Override
                    public void onCompleteAdapter(Object object, String type) {
                        findCategories(context, view, (MotherCategory) object, type);
                    }

                });

                c_gamaGV.setAdapter(adapter_main_categories);
                adapter_main_categories.notifyDataSetChanged();
            }


        }

    }

    /**
     * Chooses what a clicked category opens from its type string and ordering. "gama", or
     * "level_1" with ordering 1, starts gama mode and loads page 0. Other "level_1" categories
     * open ProductCategoriesFragment when images are on and ordering is 0, and otherwise refresh
     * the categories. "top_level_image_category" opens ProductCategoriesFragment for that
     * category.
     */
    public void findCategories(Context ctx, View v, MotherCategory cat, String type) {


        context = ctx;
        view = v;
        gama = false;

        LinearLayout ll = v.findViewById(R.id.searchLinear);
        Button cont = view.findViewById(R.id.contbutton);
        tabLayoutT = view.findViewById(R.id.playTabLayout);


        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        // Saved before branching, so every path, including load_page(0) below, uses this category
        // as "mcategory".
        main_cat = cat.get_id();
        utils.saveInSharedPreferences(main_cat, "main_cat", context);


        if (!type.equals("gama") && !(type.equals("level_1") && cat.getOrdering() == 1)) {
            if (type.equals("level_1") && utilsApp.checkMainActivity(this)) {

                if (categories_images && cat.getOrdering() == 0) {
                    ll.setVisibility(View.GONE);
                    ProductCategoriesFragment productCategoriesFragment = new ProductCategoriesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mcategory", "");
                    bundle.putBoolean("grid", grid);
                    productCategoriesFragment.setArguments(bundle);
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frame, productCategoriesFragment)
                            .commit();
                } else if (cat.getOrdering() == 1) {
                    gama = true;
                    refreshMainCategories(cat);
                } else {

                    refreshMainCategories(cat);
                }

            } else {
                if (type.equals("top_level_image_category") && utilsApp.checkMainActivity(this)) {
                    ll.setVisibility(View.GONE);
                    ProductCategoriesFragment productCategoriesFragment = new ProductCategoriesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mcategory", main_cat);
                    bundle.putBoolean("grid", grid);
                    productCategoriesFragment.setArguments(bundle);
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frame, productCategoriesFragment)
                            .commit();
                }
            }
        } else {
            // Shows the search bar and loads page 0 before refreshMainCategories replaces the
            // lists.
            gama = true;
            ll.setVisibility(View.VISIBLE);
            load_page(0);
            refreshMainCategories(cat);
        }

    }

    /**
     * Resets all three modes and the search text, then sets a mode from a "level_1" category's
     * ordering: 1 for gama, 2 for nogama, 3 for newProducts, with the search bar shown; any other
     * ordering hides it. Other types show mainCatList as cards.
     */
    public void initializeMcategoriesCategories(Context ctx, View v, MotherCategory cat) {
        view = v;
        context = ctx;
        gama = false;
        nogama = false;
        newProducts = false;
        // Clearing the text also fires the debounced watcher, which reloads the current page after
        // 1.5 s.
        searchText.setText("");
        tabLayoutT = view.findViewById(R.id.playTabLayout);

        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        pickCategory = cat;
        main_cat = cat.get_id();
        utils.saveInSharedPreferences(main_cat, "main_cat", context);


        if (cat.getType().equals("level_1") && utilsApp.checkMainActivity(this)) {
            if (cat.getOrdering() == 1) {
                gama = true;
                searchLinear.setVisibility(View.VISIBLE);
                refreshMainCategories(cat);
            } else if (cat.getOrdering() == 2) {
                searchLinear.setVisibility(View.VISIBLE);
                nogama = true;
                refreshMainCategories(cat);
            } else if (cat.getOrdering() == 3) {
                searchLinear.setVisibility(View.VISIBLE);
                newProducts = true;
                refreshMainCategories(cat);
            } else {
                searchLinear.setVisibility(View.GONE);
                refreshMainCategories(cat);

            }
        } else {
            // Hides the tabs and the product frame and lists mainCatList as cards with the current
            // grid and counting options.
            tabLayoutT.setVisibility(View.GONE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            ProductCategoriesImagesAdapter adapter = new ProductCategoriesImagesAdapter(context, null, mainCatList, index, grid, counting);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(getProductCategoriesLayoutManager());
            productCategoriesRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * Last category passed to initializeMcategoriesCategories.
     */
    private MotherCategory pickCategory;


    /**
     * Reloads mainCatList, from the level-1 gama list in any mode or from the first-level
     * categories of this level's entry otherwise. An empty list or any mode goes on to
     * sub-categories; a non-empty list in normal mode is shown as category cards.
     */
    private void refreshMainCategories(MotherCategory cat) {
        if (gama || nogama || newProducts) {
            mainCatList = dbUtils.getAllMotherCategoriesByLevel1Gama();
        } else {
            List<MotherCategory> baseCat = dbUtils.getAllMotherCategoriesByLevel1(orderWithImagesFragmentPresenter.getLevels().get(index));
            mainCatList = utils.getFirstLevelMCategories(baseCat);
        }


        if (mainCatList.isEmpty() || gama || nogama || newProducts) {
            categoryList = new ArrayList<>();
            // A null getSubCategories counts as true; only an explicit false hides the tab layout
            // instead of loading sub-categories.
            if (cat.getSubCategories() != null) {
                if (cat.getSubCategories()) {
                    loadSubCategories();
                } else {
                    tabLayoutT.setVisibility(View.GONE);
                }
            } else {
                loadSubCategories();

            }

        } else {


            view.findViewById(R.id.playTabLayout).setVisibility(View.GONE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            ProductCategoriesImagesAdapter adapter = new ProductCategoriesImagesAdapter(context, null, mainCatList, index, grid, counting);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(getProductCategoriesLayoutManager());
            productCategoriesRecyclerView.setAdapter(adapter);
        }

    }


    /**
     * All three modes make the same presenter call without an id, while normal mode asks for the
     * products of main_cat and shows the first-level row when mainCatList is non-empty.
     * categoryListReturn receives a category list and id and builds the tabs from them.
     */
    private void loadSubCategories() {
        RecyclerView c_gamaGV = view.findViewById(R.id.first_level_categories);

        if (gama) {
            orderWithImagesFragmentPresenter.gamaProductByCategory();
        } else if (nogama) {
            orderWithImagesFragmentPresenter.gamaProductByCategory();
        } else if (newProducts) {
            orderWithImagesFragmentPresenter.gamaProductByCategory();
        } else {
            orderWithImagesFragmentPresenter.productByCategory(main_cat);
            if (mainCatList.size() > 0) c_gamaGV.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows a progress bar on the application context before asking for all categories;
     * getMcategoriesReturn and categoryListReturn hide it.
     */
    private void setAllCategories() {
        utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.please_wait));
        orderWithImagesFragmentPresenter.getAllCategories();
    }


    /**
     * Hides the logo and colours the toolbar only with a setting and either the main activity or
     * counting mode. When checkForWhite accepts ACTION_BAR_ITEM, the icons are tinted with it. A
     * non-zero index gets a back arrow that calls onBackPressed, counting gets a back arrow, and
     * anything else gets the menu icon.
     */
    private void setSettings() {
        ImageView logo = view.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView menu = view.findViewById(R.id.menu);
        if (setting != null && (utilsApp.checkMainActivity(this) || counting)) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(ACTION_BAR)));
            if (utils.checkForWhite(setting.getColors().get(ACTION_BAR_ITEM))) {
                if (counting) {
                    menu.setImageResource(R.drawable.arrow_back);
                } else {
                    menu.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.menu_black));
                }
                menu.setColorFilter(Color.parseColor(setting.getColors().get(ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
                search.setColorFilter(Color.parseColor(setting.getColors().get(ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
                if (!counting) {
                    customer_view.setColorFilter(Color.parseColor(setting.getColors().get(ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
                }
            }


            if (index != 0) {
                menu.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_back));
                menu.setImageTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(ACTION_BAR_ITEM))));
                menu.setOnClickListener(view1 -> {
                    getActivity().onBackPressed();
                });
            } else if (counting) {
                menu.setImageResource(R.drawable.arrow_back);
            } else {
                menu.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.menu_black));
            }
        }
    }


    /***
     *          TAB LAYOUT
     */

    private void setupViewPager() {

        // Rebuilds the tabs from categoryList and shows the product frame in place of the category
        // cards. The tabs stay hidden until at least one exists.
        view.findViewById(R.id.frame).setVisibility(View.VISIBLE);
        productCategoriesRecyclerView.setVisibility(View.GONE);

        tabLayoutT = view.findViewById(R.id.playTabLayout);
        tabLayoutT.setVisibility(View.GONE);
        tabLayoutT.removeAllTabs();
        // Listeners are cleared before tabs are added, so adding tabs cannot trigger page loads
        // and rebuilding never stacks listeners. The explicit load_page below handles the first
        // page.
        tabLayoutT.clearOnTabSelectedListeners();

        imagesFinished = 0;
        all_images = new ArrayList<>();

        // Tab labels are translated and stripped of accents; the same name is used for the icon
        // URL in loadImageForTab.
        for (int i = 0; i < categoryList.size(); i++) {
            String translatedTab = utils.getTranlation(context, categoryList.get(i).getName(), true);
            final String name = utils.removeAccent(translatedTab);

            if (setting != null) {

                // With tab icons on, each image is requested as its tab is added and applied
                // later, when all of them have arrived.
                if (setting.getTabIcons()) {

                    // ADD IMAGES IN TABLAYOUT
                    loadImageForTab(name, categoryList.size(), i);


                    tabLayoutT.addTab(tabLayoutT.newTab().setText(name));

                } else {
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(name));

                }
            } else {
                tabLayoutT.addTab(tabLayoutT.newTab().setText(name));
            }
        }
        // No sub-categories means no tabs, so the page loads without a category and the method
        // returns before any listener is attached.
        if (categoryList.size() == 0) {
            tabLayoutT.setVisibility(View.GONE);
            load_page(-2);
            return;
        } else {
            tabLayoutT.setVisibility(View.VISIBLE);
            // TabLayout selects the first tab added, so this normally loads position 0.
            load_page(tabLayoutT.getSelectedTabPosition());
        }


        // Each later tab change loads that tab's page with the current search query.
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


        // With exactly two categories the tabs are fixed and fill the width. Each one with an
        // image gets a custom view holding a label and a Glide-loaded icon tinted with
        // CATEGORIES_TEXT.
        if (categoryList.size() == 2) {
            tabLayoutT.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayoutT.setTabMode(TabLayout.MODE_FIXED);
            boolean done = false;
            for (int i = 0; i < tabLayoutT.getTabCount(); i++) {
                LinearLayout tab = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nav_tab, null);
                final TextView label = tab.findViewById(R.id.nav_label);
                final ImageView icon = tab.findViewById(R.id.nav_icon);

                String translatedTab = utils.getTranlation(context, categoryList.get(i).getName(), true);
                final String name = utils.removeAccent(translatedTab);
                label.setText(name);
                if (this.setting != null && categoryList.get(i).getImage() != null && !categoryList.get(i).getImage().isEmpty()) {
                    label.setTextColor(Color.parseColor(this.setting.getColors().get(CATEGORIES_TEXT)));
                    Glide.with(context).load(categoryList.get(i).getImage()).into(icon);
                    ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor(this.setting.getColors().get(CATEGORIES_TEXT))));
                    tabLayoutT.getTabAt(i).setCustomView(tab);
                    done = true;
                }
            }
            if (done) {
                // Converts 70 dp to pixels; for example a density of 3.0 gives 210 px for the
                // taller tab row that custom views need.
                int px = (int) (70 * context.getResources().getDisplayMetrics().density);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, px);
                tabLayoutT.setLayoutParams(layoutParams);
            }
        } else {
            tabLayoutT.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayoutT.setTabMode(TabLayout.MODE_AUTO);
        }


    }


    /**
     * Builds the icon URL from the "imagesUrl" preference plus the tab name and ".png", so a tab
     * named "Drinks" loads "<imagesUrl>Drinks.png". Glide is bound to this fragment, and each
     * bitmap is stored under its tab index i.
     */
    private void loadImageForTab(String name, int size, int i) {

        String imagesUrl = utils.getFromSharedPreferences(context, "imagesUrl");
        String url = imagesUrl + name + ".png";

        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The tab layout is looked up again because the bitmap arrives later
                            // and the tab view may have been replaced.
                            tabLayoutT = view.findViewById(R.id.playTabLayout);
                            BitmapDrawable background = new BitmapDrawable(context.getResources(), resource);

                            while (all_images.size() <= i) all_images.add(null);
                            // Bitmaps can arrive in any order, so the list is padded first; if
                            // index 2 arrives first the list becomes [null, null, icon].
                            all_images.set(i, background);
                            finished(size);
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


    }


    /**
     * Compares before incrementing, so the call for the last expected image applies the icons.
     * With size 3, the third call sees 2 == 2. Icons are applied only after every image has
     * loaded, since a failed load never calls this.
     */
    private int finished(int size) {
        if (imagesFinished == size - 1) {
            addImagesIntabs();
        }
        return imagesFinished++;
    }

    /**
     * Sets each tab's icon from the stored bitmap at the same position.
     */
    private void addImagesIntabs() {
        for (int i = 0; i < categoryList.size(); i++) {
            tabLayoutT.getTabAt(i).setIcon(all_images.get(i));
        }
    }


    /**
     * use_tablayout holds when pos is below the sub-category count. A position past the end, other
     * than -2, loads nothing; for example pos 5 with 3 tabs returns here.
     */
    private void load_page(int pos) {
        // -2 loads without a category, -1 returns home, otherwise a tab position
        boolean use_tablayout = categoryList.size() > 0 && categoryList.size() > pos;




        // Returning home is handled by MainActivity, so context must be that activity here.
        if (pos == -1) {
            ((MainActivity) context).startFromHome();
            return;
        }


        if (!use_tablayout && pos != -2) return;

        // The fragment manager of the activity is used, so this only runs when checkMainActivity
        // passes.
        if (utilsApp.checkMainActivity(this)) {
            utils.registerEventinCrashlytics(context, "load_page with " + (use_tablayout ? categoryList.get(pos) : "") + " " + main_cat + " in OrderFragment");
            ListviewFragment listviewFragment = new ListviewFragment();
            Bundle args = new Bundle();
            // The sub-category id is sent only for a real tab; the -2 case lists by mother
            // category alone.
            if (use_tablayout) {
                args.putString("category", categoryList.get(pos).get_id());
            }

            // The mother category and all three mode flags travel with each page, so the flags
            // must be set before load_page is called.
            args.putString("mcategory", main_cat);
            args.putBoolean("all_gama", gama);
            args.putBoolean("nogama", nogama);
            args.putBoolean("newProducts", newProducts);
            args.putBoolean("counting", counting);
            // searchText stays null until loadSearchBar runs; before then no query is sent. The
            // query is lower-cased with Locale.ROOT and stripped of accents, so "Μήλο" and "μηλο"
            // match.
            if (searchText != null) {
                args.putString("query", utils.removeAccent(searchText.getText().toString().toLowerCase(Locale.ROOT)));
            }

            listviewFragment.setArguments(args);

            ((FragmentActivity) context).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame, listviewFragment)
                    .commit();
        }
    }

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

    @Override
    public void checkOrderPortionReturn(boolean result) {
        if (result) {

            if (utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {
                if (!utils.getFromSharedPreferencesBooleanFalse(context, "seller") || dbUtils.findIfHavePickUser(true) != null) {
                    Intent i = new Intent();
                    i.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                    context.startActivity(i);
                } else {
                    utils.AlertDialog(context, context.getResources().getString(R.string.choose_client));
                }
            } else {
                Intent i = new Intent();
                i.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                context.startActivity(i);
            }


        } else {
            utils.AlertDialog(context, getResources().getString(R.string.please_product));
        }
    }

    @Override
    public void getGamaProductsCountReturn(Integer result) {
        level_1_recycler = view.findViewById(R.id.first_level_categories);
        orderWithImagesFragmentPresenter.getLevel1Categories();
    }


    @Override
    public void getLevel1CategoriesReturn(List<MotherCategory> level_1_cat) {
        if (counting) {
            level_1_recycler.setVisibility(View.GONE);
            if (level_1_cat.size() > 0) {
                initializeMcategoriesCategories(context, view, level_1_cat.get(0));
            }
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            level_1_recycler.setLayoutManager(layoutManager);
            level_1_recycler.setHasFixedSize(true);
            level_1_recycler.setNestedScrollingEnabled(false);
            if (setting != null)
                level_1_recycler.setBackgroundColor(Color.parseColor(setting.getColors().get(BACKGROUNDCOLOR)));

            level1_adapter = new GridViewCategoryAdapter(context, level_1_cat, setting, 0, 3, categories_images, new FragmentListener() {
                @Override
                public void onComplete(Object object, int pos) {
                    level_1_recycler.scrollToPosition(pos);
                }

                @Override
                public void onCompleteAdapter(Object object, String type) {
                    initializeMcategoriesCategories(context, view, (MotherCategory) object);
                }

            });
            level_1_recycler.setAdapter(level1_adapter);

            level_1_recycler.setVisibility(View.VISIBLE);
            if (tabLayoutT != null) {
                tabLayoutT.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMcategoriesImagesReturn(SettingsO settings, List<MotherCategory> cat) {
        setting = settings;
        mainCatList = cat;
        setSettings();
        setContButton();

        if (checkForLevel3() && index == 0) {
            orderWithImagesFragmentPresenter.getGamaProductsCount();
        } else {


            productCategoriesRecyclerView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.frame).setVisibility(View.GONE);
            view.findViewById(R.id.playTabLayout).setVisibility(View.GONE);
            ProductCategoriesImagesAdapter adapter = new ProductCategoriesImagesAdapter(context, null, cat, index, grid, counting);
            productCategoriesRecyclerView.setHasFixedSize(true);
            productCategoriesRecyclerView.setLayoutManager(getProductCategoriesLayoutManager());
            productCategoriesRecyclerView.setAdapter(adapter);
        }
    }


    /**
     * The continue button runs the same cart check as the order icon, is coloured from
     * GENERAL_BUTTON and GENERAL_BUTTON_TEXT, and shows only when checkUserType("cart") passes.
     */
    private void setContButton() {


        Button cont = view.findViewById(R.id.contbutton);
        cont.setOnClickListener(v -> orderWithImagesFragmentPresenter.checkOrderPortion());


        if (setting != null) {
            utils.changeDrawbleColor(cont, setting.getColors().get(GENERAL_BUTTON));
            cont.setTextColor(Color.parseColor(setting.getColors().get(GENERAL_BUTTON_TEXT)));
            cont.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(GENERAL_BUTTON_TEXT))));
        }

        if (utils.checkUserType("cart")) {
            cont.setVisibility(View.VISIBLE);
        } else {
            cont.setVisibility(View.GONE);
        }
    }


    @Override
    public void categoryListReturn(SettingsO settings, List<Category> cl, String category) {
        utils.hide_progressBar();

        categoryList = cl;
        main_cat = category;

        if (settings != null) {
            setting = settings;
            setSettings();
        }

        setupViewPager();


    }

    @Override
    public void getMcategoriesReturn(SettingsO settings, List<MotherCategory> cat) {
        utils.hide_progressBar();
    }


    /**
     * True only when the "level_3" setting exists and its status is on.
     */
    private boolean checkForLevel3() {
        SettingsO settingO = dbUtils.getSetting("level_3");
        return settingO != null && settingO.getStatus();
    }

    /**
     * grid gives two columns; otherwise a vertical list.
     */
    private RecyclerView.LayoutManager getProductCategoriesLayoutManager() {
        if (grid) {
            return new GridLayoutManager(context, 2);
        } else {
            return new LinearLayoutManager(context);
        }
    }



    /**
     * Requests the permission with request code 1 when it is missing and returns false; returns
     * true when it is already granted.
     */
    private boolean askPermission() {
        if (context.checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{POST_NOTIFICATIONS}, 1);
            return false;
        }

        return true;
    }


    /**
     * Uses ContextCompat, so the same call also works on API levels below 23.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
