/*
 * Fragment screen for browsing and searching products. It shows top-level categories in a
 * horizontal list, subcategories as tabs and brand/type filter grids, plus a search box that can
 * be filled by typing, voice or barcode scan. Data loads through OrderAndSearchFragmentPresenter,
 * which answers through the *Return callbacks. The usual chain is findCategories →
 * presenter.getCategories → getCategoriesReturn → setupViewPager → loadFilters →
 * presenter.loadFilters → loadFiltersReturn → loadFilterLayout → loadGridView. The view, context,
 * current category list and tab layout are held in fields and reused across these steps. The
 * chosen ids are kept in shared preferences under "main_cat" and "sub_cat".
 */
package gr.brivetia.product.fragments.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.SyncWorker;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.adapters.filters.GridViewCategoryAdapter;
import gr.brivetia.product.adapters.filters.GridViewTextAdapter;
import gr.brivetia.product.fragments.search.PartSearchFragment;
import gr.brivetia.product.fragments.search.SearchResultsFragment;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OrderAndSearchFragment extends Fragment implements OrderAndSearchFragmentPresenter.View {

    /**
     * Subcategories shown as tabs, indexed the same way as the tabs, so a tab's selected position
     * picks the category whose id is used for filters.
     */
    private List<Category> category = new ArrayList<>();
    private OrderAndSearchFragmentPresenter orderAndSearchFragmentPresenter;
    private View view;
    private TabLayout tabLayoutT;
    private EditText searchText;
    private ImageView clearSearchTextImg, speak, barcode, customer_view;
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    private AlertDialog deleteDialog;
    private Context context;
    private SettingsO setting;
    /**
     * search_type starts as null and becomes "0" when the chosen top-level category has
     * subcategories and "1" when it does not; search() passes it on as the "type" argument.
     */
    private String search_type, main_cat = "";
    private final Utils utils = new Utils();
    private final SyncManager manager = new SyncManager();
    private final DBUtils dbUtils = new DBUtils();
    private List<MotherCategory> mainCatList = new ArrayList<>();
    private final UtilsApp utilsApp = new UtilsApp();
    /**
     * Count of tab icon bitmaps that have finished loading for the current tab set; setupViewPager
     * resets it to zero.
     */
    private int imagesFinished = 0;
    private boolean categories_images = false;
    /**
     * Icons by tab position, pre-filled with nulls so Glide callbacks that finish out of order can
     * set their own slot.
     */
    private ArrayList<Drawable> all_images = new ArrayList<>();

    /**
     * Gson target type used to parse each filter's tdata JSON into a list of Translation objects.
     */
    Type type_ = new TypeToken<ArrayList<Translation>>() {
    }.getType();

    public OrderAndSearchFragment() {

    }

    /**
     * Builds an OrderFragment, not an instance of this class, with an empty argument bundle.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its View, so its results come back through the
        // *Return methods below.
        orderAndSearchFragmentPresenter = new OrderAndSearchFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_and_search, container, false);
        // context was already set by onAttach, which runs before onCreateView. When
        // checkForEmptyDatabase returns true the local data is used straight away; otherwise a
        // product sync is started and init_data is not run.
        if (utils.checkForEmptyDatabase(context)) {
            init_data(context, view);
        } else {
            manager.get_products_sync(context);
        }
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        loadSimpleView();
        loadCustomerView();
        loadPartSearch();
        // Clears brand and type choices left over from an earlier visit, so a new search does not
        // carry old filters.
        utils.removeFromSharedPreferences("search-brand", context);
        utils.removeFromSharedPreferences("search-type", context);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (utils.checkForEmptyDatabase(context)) {
            // Auto-sync runs only in the same case where onCreateView loaded local data. Status
            // 200 stores a timestamp, shows a progress bar and enqueues a one-time SyncWorker
            // tagged "sync_worker". Status 1 restarts MainActivity in a cleared task. Any other
            // status does nothing.
            manager.auto_sync(context, (o, i) -> {
                if (i == 200) {
                    // Formats the current time with a numeric zone offset, so a sync at noon UTC+2
                    // is stored as "…T12:00:00+0200".
                    String syncDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
                    utils.saveInSharedPreferences(syncDate, "syncDate", context);
                    utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
                    WorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                            .addTag("sync_worker").build();
                    WorkManager.getInstance(context).enqueue(request);
                    return;
                }
                if (i == 1) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the customer button only when the "customer" module exists and is visible. Because it
     * runs during onCreateView, a visible module with at least one stored customer opens the
     * customer screen as soon as this screen is built.
     */
    private void loadCustomerView() {
        customer_view = view.findViewById(R.id.customer_view);
        Modules customers = dbUtils.getModuleAlias("customer");
        if (customers != null) {
            if (customers.getVisible()) {
                if (dbUtils.getCustomerCount() > 0) {
                    openCustomerActivity();
                }
                customer_view.setOnClickListener(view -> {
                    openCustomerActivity();
                });
            } else {
                customer_view.setVisibility(View.GONE);
            }
        } else {
            customer_view.setVisibility(View.GONE);
        }
        // Reads the same setting as init_data. init_data runs earlier and has already passed its
        // own copy of the flag to the category adapter, so this read does not change that adapter.
        SettingsO categoriesImages = dbUtils.getSetting("categories_images");
        if (categoriesImages != null) {
            categories_images = categoriesImages.getStatus();
        }
    }

    private void openCustomerActivity() {
        Intent intent = new Intent();
        // The target is named by a class-name string, so it is resolved only at launch time; if no
        // such activity is installed, startActivity throws ActivityNotFoundException.
        intent.setClassName(context, "gr.brivetia.customerfeature.customers.CustomersActivity");
        startActivity(intent);
    }

    /**
     * The simple-search button is tinted with the layout's main color and opens OrderFragment only
     * when the "simple_search" module exists and is visible; otherwise it is hidden.
     */
    private void loadSimpleView() {
        ImageView simple_view = view.findViewById(R.id.simple_view);
        Modules simple_search = dbUtils.getModuleAlias("simple_search");
        SettingsO layout = dbUtils.getSetting("layout");
        if (layout != null) {
            simple_view.setColorFilter(Color.parseColor(layout.getColors().get(Utils.MAINCOLOR)), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (simple_search != null) {
            if (simple_search.getVisible()) {
                simple_view.setOnClickListener(view -> {
                    utilsApp.loadFragment(new OrderFragment(), context);
                });
            } else {
                simple_view.setVisibility(View.GONE);
            }
        } else {
            simple_view.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as the other mode buttons, keyed on the "part_search" module. Before
     * PartSearchFragment opens, the stored part filters for "groups" are cleared.
     */
    private void loadPartSearch() {
        ImageView parts_search = view.findViewById(R.id.parts_search);
        Modules part_search = dbUtils.getModuleAlias("part_search");
        if (part_search != null) {
            if (part_search.getVisible()) {
                parts_search.setOnClickListener(view -> {
                    utils.clearPartFilters("groups", context, true);
                    utilsApp.loadFragment(new PartSearchFragment(), context);
                });
            } else {
                parts_search.setVisibility(View.GONE);
            }
        } else {
            parts_search.setVisibility(View.GONE);
        }
    }

    /**
     * speak and barcode must be bound before setOtherLayout, which may hide them or attach voice
     * and barcode handlers to them.
     */
    private void init_data(Context context, View view) {
        speak = view.findViewById(R.id.speak_button);
        barcode = view.findViewById(R.id.barcode);
        this.context = context;
        this.view = view;
        setting = dbUtils.getSetting("layout");
        SettingsO categoriesImages = dbUtils.getSetting("categories_images");
        if (categoriesImages != null) {
            categories_images = categoriesImages.getStatus();
        }
        setOtherLayout();
        mainCatList = dbUtils.getMotherCategories();
        // With top-level categories present, the first one is selected at once. With none, the
        // full category list is requested and shown as tabs.
        if (mainCatList.size() > 0) {
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.get_filter));
            checkForGroups();
            loadCategorieGridView();
            findCategories(context, view, mainCatList.get(0));
        } else {
            setAllCategories();
        }
    }

    private void checkForGroups() {
        String groups = utils.getFromSharedPreferences(context, "groups");
        for (int i = 0; i < mainCatList.size(); i++) {
            if (!groups.contains(mainCatList.get(i).getGroups())) {
                break;
            }
        }
    }

    private void loadCategorieGridView() {
        RecyclerView mcategories = view.findViewById(R.id.mcategories);
        mcategories.setVisibility(View.VISIBLE);
        mcategories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Selecting an item in the horizontal list calls back through onCompleteAdapter with the
        // chosen MotherCategory, which drives findCategories again; onComplete is not used by this
        // screen.
        GridViewCategoryAdapter adapter = new GridViewCategoryAdapter(context, mainCatList, setting, 0, 1,categories_images, new FragmentListener() {
            @Override
            public void onComplete(Object object, int position) {
            }

            @Override
            public void onCompleteAdapter(Object object, String position) {
                findCategories(context, view, (MotherCategory) object);
            }

        });
        mcategories.setAdapter(adapter);
    }

    /**
     * Binds the search bar, toolbar, tab layout and order button and colors them from the "layout"
     * setting in the setting field. When that setting is null, the default colors stay.
     */
    private void setOtherLayout() {
        searchText = view.findViewById(R.id.searchText);
        clearSearchTextImg = view.findViewById(R.id.clearSearchTextImg);
        clearSearchTextImg.setOnClickListener(view -> {
            searchText.setText("");
        });
        customer_view = view.findViewById(R.id.customer_view);
        ImageView logo = view.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        ImageView menu = view.findViewById(R.id.menu);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        Button order_button = view.findViewById(R.id.order_button);

        if (setting != null) {
            tabLayoutT.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.TABS)));
            utils.changeDrawbleColor(order_button, setting.getColors().get(Utils.GENERAL_BUTTON));
            order_button.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
            // The dark menu icon and the main-color and icon-color tints are applied only when
            // checkForWhite accepts the action bar color.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR_ITEM))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)), android.graphics.PorterDuff.Mode.SRC_ATOP);
                customer_view.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        }
        if (utils.checkUserType("cart")) {
            order_button.setVisibility(View.VISIBLE);
        } else {
            order_button.setVisibility(View.GONE);
        }
        // Removes the "search" preference before each search so search() starts from the current
        // text and category only.
        order_button.setOnClickListener(view -> {
            utils.removeFromSharedPreferences("search", context);
            search();
        });
        // When the barcode or voice setting row is missing, the matching button keeps its layout
        // default visibility and gets no click handler.
        SettingsO barcodeSearch = dbUtils.getSetting("barcodeSearch");
        if (barcodeSearch != null) {
            if (barcodeSearch.getStatus()) {
                addBarcodeRecognition();
            } else {
                barcode.setVisibility(View.GONE);
            }
        }
        SettingsO voiceSearch = dbUtils.getSetting("voiceSearch");
        if (voiceSearch != null) {
            if (voiceSearch.getStatus()) {
                addVoiceRecognition();
            } else {
                speak.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public, and replaces the view and context fields with its arguments, so all later work uses
     * the views it was given. Clearing the search text and category list gives each category
     * choice a fresh start.
     */
    public void findCategories(Context lcontext, View lview, MotherCategory pickCategory) {
        view = lview;
        context = lcontext;
        searchText = (EditText) view.findViewById(R.id.searchText);
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        utils.registerEventinCrashlytics(context, "lian in OrderAndSearchFragment");
        main_cat = pickCategory.get_id();
        utils.saveInSharedPreferences(main_cat, "main_cat", context);
        searchText.setText("");
        category = new ArrayList<>();
        // A category with subcategories shows tabs and waits for getCategoriesReturn. One without
        // them loads its filters directly and drops any stored "sub_cat", so a stale subcategory
        // is not applied.
        if (pickCategory.getSubCategories()) {
            tabLayoutT.setVisibility(View.VISIBLE);
            orderAndSearchFragmentPresenter.getCategories(main_cat);
            search_type = "0";
        } else {
            loadFilterAysnc(main_cat);
            tabLayoutT.setVisibility(View.GONE);
            search_type = "1";
            utils.removeFromSharedPreferences("sub_cat", context);
        }
    }

    private void search() {
        utils.registerEventinCrashlytics(context, "search in OrderAndSearchFragment");
        SearchResultsFragment frag = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        // Accents are removed and then the text is cleaned before it is sent as "query". The type
        // is whatever findCategories last set, or null if it never ran.
        String query = utils.cleanText(utils.removeAccent(searchText.getText().toString()));
        bundle.putString("query", query);
        bundle.putString("type", search_type);
        frag.setArguments(bundle);
        utilsApp.loadFragmentAdd(frag, context);
    }

    private void addBarcodeRecognition() {
        barcode.setVisibility(View.VISIBLE);
        barcode.setOnClickListener(view -> {
            utils.registerEventinCrashlytics(context, "barcode in OrderAndSearchFragment");
            Intent scan = new Intent(context, ScanQrActivity.class);
            // Request code 1 is also used by the speech fallback in enableVoiceRecognitionButton;
            // onActivityResult tells them apart by the extras they return.
            startActivityForResult(scan, 1);
        });
    }

    private void addVoiceRecognition() {
        speak.setVisibility(View.VISIBLE);
        // The soft keyboard is shown when the search field gains focus and hidden when it loses
        // focus. This listener is only attached when voice search is enabled.
        searchText.setOnFocusChangeListener((view, hasFocus) -> {
            utils.registerEventinCrashlytics(context, "searchText in OrderAndSearchFragment");
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(searchText, 0);
            } else {
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            }
        });
        speak.setOnClickListener(view -> checkPermissions());
        // The recognizer and its intent are built once here, asking for free-form speech in Greek
        // ("el_GR"). onDestroyView releases the recognizer.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");

        final SpeechRecognizer[] speechRecognizer = {mSpeechRecognizer};
        speechRecognizer[0].setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {
                Log.e("error", "");

            }

            @Override
            public void onError(int error) {
                Log.e("error", "" + error);
            }

            @Override
            public void onResults(Bundle results) {
                // Only the first (top) hypothesis is used, turned to upper case with accents
                // removed.
                ArrayList<String> arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (arrayList != null) {
                    searchText.setText(utils.removeAccent(arrayList.get(0).toUpperCase()));
                }
                // deleteDialog is always set by then, because listening only starts from the
                // dialog that enableVoiceRecognitionButton creates.
                deleteDialog.dismiss();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    /**
     * The permission request uses code 101, which onRequestPermissionsResult checks. If permission
     * is already granted, the voice dialog opens directly.
     */
    private void checkPermissions() {
        int permission = getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "This app needs to record audio through the microphone....", Toast.LENGTH_SHORT).show();
            String[] permission_list = new String[1];
            permission_list[0] = Manifest.permission.RECORD_AUDIO;
            requestPermissions(permission_list, 101);
        } else {
            enableVoiceRecognitionButton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // A denial, or an empty result array from a cancelled request, does nothing, so
                // the dialog opens only after the permission is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableVoiceRecognitionButton();
                }
                break;

        }
    }

    /**
     * Builds a new dialog on every call and stores it in deleteDialog for onResults and the
     * dismiss button.
     */
    private void enableVoiceRecognitionButton() {

        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(context).inflate(R.layout.speak_custom, null);
        deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(dialogView);
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            SpeechRecognizer.createSpeechRecognizer(context);
        } else {
            // Without on-device recognition, the system speech activity is launched with request
            // code 1. If no app handles it, the store page of a speech app is opened, first
            // through the market scheme and then through the web.
            try {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (android.content.ActivityNotFoundException anfe2) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }
            }
        }
        ImageView speakButton = dialogView.findViewById(R.id.speak);
        // Push-to-talk: pressing clears the text and starts listening, and releasing stops it.
        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        speakButton.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    mSpeechRecognizer.stopListening();
                    break;

                case MotionEvent.ACTION_DOWN:
                    searchText.setText("");
                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    return true;
            }
            return false;
        });
        Button button = dialogView.findViewById(R.id.dimiss);
        button.setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("resultCode", "" + resultCode);
        // Request code 1 is shared by the barcode scanner and the speech fallback intent. The
        // scanner result is read from the "result" extra, the speech result from the results
        // list. With RESULT_OK, data must be non-null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra("result");
            if (str == null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty()) {
                    str = results.get(0);
                }
            }
            searchText.setText(str);
        }
    }

    /**
     * Rebuilds the tabs from scratch. Removing the old tabs and listeners first stops a second
     * call from leaving duplicate tabs or stacked selection listeners.
     */
    private void setupViewPager(List<Category> category) {
        tabLayoutT = view.findViewById(R.id.playTabLayout);
        tabLayoutT.removeAllTabs();
        tabLayoutT.clearOnTabSelectedListeners();
        this.category = category;
        imagesFinished = 0;
        all_images = new ArrayList<>(Collections.nCopies(category.size(), (Drawable) null));
        setting = dbUtils.getSetting("layout");
        for (int i = 0; i < category.size(); i++) {
            // Tab text is the translated name with accents removed, and it doubles as the file
            // name used for the tab's icon image.
            String translation = utils.getTranlation(context, category.get(i).getName(), true);
            String text = utils.removeAccent(translation);
            if (setting != null) {
                if (setting.getTabIcons()) {

                    loadImageForTab(text, category.size(), i);
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(text));

                } else {
                    tabLayoutT.addTab(tabLayoutT.newTab().setText(text));
                }
            } else {
                tabLayoutT.addTab(tabLayoutT.newTab().setText(text));
            }
        }
        if (setting != null) {
            // A malformed or missing color value only logs an exception, which skips the remaining
            // color calls in this block.
            try {
                tabLayoutT.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
                tabLayoutT.setTabTextColors(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)), Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
                tabLayoutT.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_BACKGROUND)));
            } catch (Exception ex) {
                Log.e("exception", ex.toString());
            }
        }

        // The first tab added to an empty TabLayout is selected automatically, so loadFilters here
        // loads filters for the first subcategory. Later selections reload them through the
        // listener.
        if (category.size() > 0) {
            loadFilters();
            tabLayoutT.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    loadFilters();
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

    /**
     * Clears the brand and type choices, asks the presenter for filters of the selected
     * subcategory and stores its id as "sub_cat". With no tab selected the position is -1; the
     * lookup then throws, and the exception is only logged.
     */
    private void loadFilters() {
        try {
            utils.removeFromSharedPreferences("search-brand", context);
            utils.removeFromSharedPreferences("search-type", context);
            loadFilterAysnc(category.get(tabLayoutT.getSelectedTabPosition()).get_id());
            utils.saveInSharedPreferences(category.get(tabLayoutT.getSelectedTabPosition()).get_id(), "sub_cat", context);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    private void loadImageForTab(String title, int size, int pos) {
        // The URL is the stored "imagesUrl" prefix followed by the tab text and ".png".
        String url = utils.getFromSharedPreferences(context, "imagesUrl") + title + ".png";
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Only successful loads call finished, so a tab whose image fails to load keeps
                // the count short and no icons are applied to that tab set.
                try {
                    tabLayoutT = (TabLayout) view.findViewById(R.id.playTabLayout);
                    Drawable drawableFromBitmap = new BitmapDrawable(context.getResources(), resource);
                    all_images.set(pos, drawableFromBitmap);
                    finished(size);
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }


    /**
     * Applies the icons when the last expected image arrives and returns the count before it is
     * incremented. For example, with size 3 the calls see 0, 1 and 2, and on the third call 2 == 3
     * - 1 triggers addImagesIntabs.
     */
    private int finished(int size) {
        if (imagesFinished == size - 1) {
            addImagesIntabs();
        }
        return imagesFinished++;
    }

    /**
     * Assumes one tab per entry in category, in the same order as all_images.
     */
    private void addImagesIntabs() {
        for (int i = 0; i < category.size(); i++) {
            tabLayoutT.getTabAt(i).setIcon(all_images.get(i));
        }
    }

    /**
     * Both filter sections start hidden and are shown only for the filter types present. An
     * "images" filter fills the brand grid, a "text" filter fills the type grid, and other types
     * are ignored. If two filters share a type, the later one replaces the earlier grid's adapter.
     */
    private void loadFilterLayout(List<Filters> filtersList) {
        LinearLayout brandLayout = view.findViewById(R.id.brandLayout);
        LinearLayout typeLayout = view.findViewById(R.id.typeLayout);
        brandLayout.setVisibility(View.GONE);
        typeLayout.setVisibility(View.GONE);
        utils.cleanFilters(context);
        for (int i = 0; i < filtersList.size(); i++) {
            if (filtersList.get(i).getType().equals("images")) {
                brandLayout.setVisibility(View.VISIBLE);
                ArrayList<Translation> translation = new Gson().fromJson(filtersList.get(i).getTdata(), type_);
                // Entries are sorted by their translated text. If getting a translation throws
                // here, the pair counts as equal, while the "text" sort below has no such guard.
                Collections.sort(translation, (a, b) -> {
                    try {
                        String a_txt = utils.getTranslationObject(context, a);
                        String b_txt = utils.getTranslationObject(context, b);
                        return a_txt.compareTo(b_txt);
                    } catch (Exception e) {
                        return 0;
                    }
                });
                loadGridView(translation, "images", 3, R.id.brand_rv);
            } else if (filtersList.get(i).getType().equals("text")) {
                typeLayout.setVisibility(View.VISIBLE);
                ArrayList<Translation> translation = new Gson().fromJson(filtersList.get(i).getTdata(), type_);
                Collections.sort(translation, (a, b) -> utils.getTranslationObject(context, a).compareTo(utils.getTranslationObject(context, b)));
                loadGridView(translation, "text", 3, R.id.type);
            }
        }
    }

    /**
     * The setting field is briefly set to the "path" setting to read the logo path, then set back
     * to "layout" before the adapter is built, so other code still sees the layout setting. The
     * progress bar is hidden once the grid is set.
     */
    private void loadGridView(ArrayList<Translation> listData, String type, int coloumns, int id) {
        RecyclerView rv1 = view.findViewById(id);
        rv1.setHasFixedSize(true);
        setting = dbUtils.getSetting("path");
        GridLayoutManager manager = new GridLayoutManager(context, coloumns);
        manager.setAutoMeasureEnabled(true);
        rv1.setLayoutManager(manager);
        rv1.setNestedScrollingEnabled(false);
        String img_path = setting.getLogo();
        setting = dbUtils.getSetting("layout");
        GridViewTextAdapter adapter = new GridViewTextAdapter(context, checkEmpty(listData), type, setting, img_path, this);
        rv1.setAdapter(adapter);
        utils.hide_progressBar();
    }

    /**
     * Removes, in place, entries whose translation is empty. For example, [A, "", "", B] becomes
     * [A, B]: at i=1 the first blank is removed, i goes back to 0 and then up to 1, where the
     * second blank is now found and removed.
     */
    private ArrayList<Translation> checkEmpty(ArrayList<Translation> listData) {
        for (int i = 0; i < listData.size(); i++) {
            if (utils.getTranslationObject(context, listData.get(i)).isEmpty()) {
                listData.remove(i);
                // the next element shifted into position i
                i--;
            }
        }
        return listData;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used by nearly every helper call in the class, including the ones made
        // from onCreateView.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recognizer made in addVoiceRecognition. It stays null when voice search is
        // off.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void getAllCategoriesReturn(List<Category> category) {
        utils.hide_progressBar();
        setupViewPager(category);
    }

    @Override
    public void getCategoriesReturn(List<Category> category) {
        utils.hide_progressBar();
        setupViewPager(category);
    }

    @Override
    public void loadFiltersReturn(List<Filters> filtersArrayList) {
        loadFilterLayout(filtersArrayList);
        utils.hide_progressBar();
    }

    /**
     * Public entry that shows a progress bar and asks the presenter for products of the given
     * category; the answer arrives in checkForProductReturn.
     */
    public void checkCategories(String category) {
        utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.get_filter));
        orderAndSearchFragmentPresenter.checkForProduct(category);
    }

    @Override
    public void checkForProductReturn(Filters filter, String category, ArrayList<Translation> selected) {
        // Both branches fill the type grid with the selected translations, so the category
        // argument does not change the result.
        if (category.isEmpty()) {
            loadGridView(selected, "text", 3, R.id.type);
        } else {
            loadGridView(selected, "text", 3, R.id.type);
        }
    }

    /**
     * The presenter's answer arrives in loadFiltersReturn.
     */
    private void loadFilterAysnc(String main_cat) {
        orderAndSearchFragmentPresenter.loadFilters(main_cat);
    }

    private void setAllCategories() {
        // The progress bar shown here is hidden in getAllCategoriesReturn.
        utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.please_wait));
        orderAndSearchFragmentPresenter.getAllCategories();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
