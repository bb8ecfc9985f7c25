/*
 * Runs a product search screen. A typed, scanned or spoken query goes to the presenter, and its
 * results come back through searchProductReturn into fill_list. Input of three characters or fewer
 * shows recent searches instead. Results are sorted by the field named in the productsOrdering
 * setting, then shown in a list whose balances and prices are fetched in batches as the user
 * scrolls down. The batch window lives in globalPos and loadItemAtScroll, which are shared by the
 * scroll listener, the balance and price callbacks and updateAdapter; updateAdapter drops any
 * product whose code was set to "-".
 */
package gr.brivetia.product.activities.search;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import gr.brivetia.core.adapters.ProductListRecy;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.RecentSearch;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.adapters.variousLists.RecentListRecy;
import gr.brivetia.sidemenufeature.ComplaintListRecy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view: recent searches come back through getRecentReturn and results
 * through searchProductReturn, while the adapters call back here to save, delete or return a
 * product.
 */
public class SearchActivity extends AppCompatActivity implements ProductInterface, ActivityInterface, SearchActivityPresenter.View {
    private final Context context = this;
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    List<Product> list = new ArrayList<>();
    /**
     * Main-thread handler used only for the typing delay in onQueryTextChange.
     */
    final Handler handler = new Handler();
    private ProductListRecy mAdapter;

    private ComplaintListRecy mAdapter1;
    private SearchView simpleSearchView;
    TextView emptyView;
    private RecyclerView mRecyclerView;
    /**
     * Read from the launching intent; when true, fill_list shows results with ComplaintListRecy
     * instead of ProductListRecy, and updateAdapter refreshes that adapter instead.
     */
    private boolean cameFroComplaintsForm = false;
    /**
     * Read once in onCreate; after each price reply, checkArrayPrices runs only when this setting
     * exists and its status is true, so with no setting, zero-priced products are not marked by
     * that check.
     */
    SettingsO remove_zero;

    /**
     * Re-read from shared preferences on every resume and passed to each presenter search.
     */
    private boolean applyFilters = false;

    private SearchActivityPresenter searchActivityPresenter;

    //voice
    private Intent mSpeechRecognizerIntent;
    private SpeechRecognizer mSpeechRecognizer;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Speech dialog built in enableVoiceRecognitionButton; onResults dismisses it, which assumes
     * the dialog was created before recognition finished.
     */
    private AlertDialog deleteDialog;

    private ImageView barcode, speak;
    /**
     * Batch window for balance and price loading: loadItemAtScroll is the first index of the batch
     * being fetched and globalPos the index just past it. fill_list resets both to the smaller of
     * 10 and the result count.
     */
    private int globalPos = 10, loadItemAtScroll = 10;
    String ordering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchActivityPresenter = new SearchActivityPresenter(this);


        // Find the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        simpleSearchView = findViewById(R.id.search);
        barcode = findViewById(R.id.barcode);
        speak = findViewById(R.id.speak_button);
        emptyView = findViewById(R.id.empty);
        remove_zero = dbUtils.getSetting("remove-zero");

        // The setting's site value names the Product field used by sort_list; a missing setting, a
        // null value or an empty string all fall back to description.
        SettingsO settingsO = dbUtils.getSetting("productsOrdering");
        if (settingsO != null) {
            ordering = settingsO.getSite();
        }
        if (ordering != null) {
            if (ordering.equals("")) {
                ordering = "description";
            }
        } else {
            ordering = "description";
        }

        // load_search must install the query listener before the intent query is set below, so
        // that setQuery(query, true) reaches onQueryTextSubmit; load_recent shows recent searches
        // until a search returns.
        load_search();
        load_recent();
        checkForBarcode();
        load_layout();
        // Extras are optional; with none, the screen starts on the recent list with no query and
        // the product adapter.
        if (getIntent().getExtras() != null) {
            cameFroComplaintsForm = getIntent().getBooleanExtra("cameFromComplaintsForm", false);
            String query = getIntent().getStringExtra("query");
            if (query != null && !query.isEmpty()) {
                simpleSearchView.setQuery(query, true); // Set initial query
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag reruns the current query with filters on every resume; this query text goes
        // as it stands, without the accent removal and lowercasing used on submit.
        applyFilters = utils.getFromSharedPreferencesBooleanFalse(this, "applyFilters");
        if (applyFilters) {
            searchActivityPresenter.searchProduct(simpleSearchView.getQuery().toString(), true);
        }
        RecyclerView mRecyclerView = findViewById(R.id.Searchlist);
        // Redraws whichever adapter is attached, recent or results, from its current data.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void load_layout() {
        // The layout setting colors the action bar and applies the intent's title extra; with no
        // setting, the bar keeps its default look.
        SettingsO layoutSetting = dbUtils.getSetting("layout");
        if (layoutSetting != null) {
            Utils utils = new Utils();
            utils.colorActionBar(layoutSetting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        }
    }

    private void checkForBarcode() {
        // Each button is shown or hidden only when its setting exists; a missing setting leaves
        // the layout's own visibility and attaches no click listener.
        SettingsO barcodeSearch = dbUtils.getSetting("barcodeSearch");
        if (barcodeSearch != null) {
            if (barcodeSearch.getStatus())
                addBarcodeRecognition();
            else
                barcode.setVisibility(View.GONE);
        }

        SettingsO voiceSearch = dbUtils.getSetting("voiceSearch");
        if (voiceSearch != null) {
            if (voiceSearch.getStatus())
                addVoiceRecognition();
            else
                speak.setVisibility(View.GONE);

        }
    }

    private void addBarcodeRecognition() {
        barcode.setVisibility(View.VISIBLE);
        barcode.setOnClickListener((View view) -> {
            utils.registerEventinCrashlytics(context, "barcode in OrderAndSearchFragment");
            Intent intent = new Intent(context, ScanQrActivity.class);
            // Request code 1 is shared with the speech activity fallback; onActivityResult tells
            // them apart by which extra the result carries.
            startActivityForResult(intent, 1);
        });
    }

    private void addVoiceRecognition() {
        speak.setVisibility(View.VISIBLE);
        //when searchview loses its focus, the keyboard goes away. When it gains it, it's shown again.
        simpleSearchView.setOnFocusChangeListener((v, hasFocus) -> {
            utils.registerEventinCrashlytics(context, "searchText in OrderAndSearchFragment");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(simpleSearchView, 0);
            } else {
                imm.hideSoftInputFromWindow(simpleSearchView.getWindowToken(), 0);
            }
        });
        speak.setOnClickListener(view -> {
            checkPermissions();
        });
        // Created once here and used by every press in the speech dialog; onDestroy releases it.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);

        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Requests free-form recognition in the el_GR locale.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");
        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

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
                // Only the first match is used; it is upper-cased, stripped of accents and
                // submitted, which runs onQueryTextSubmit.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {
                    simpleSearchView.setQuery(utils.removeAccent(matches.get(0).toUpperCase()), true);
                }
                // Closes the speech dialog whether or not any match came back.
                deleteDialog.dismiss();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }

        });
    }

    private void checkPermissions() {
        // Without the grant, the system answers in onRequestPermissionsResult with code 101, which
        // opens the dialog only when the first result is granted; a denial does nothing more.
        int permission = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "This app needs to record audio through the microphone....", Toast.LENGTH_SHORT).show();
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        } else {
            enableVoiceRecognitionButton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableVoiceRecognitionButton();
        }
    }

    private void enableVoiceRecognitionButton() {
        // A new dialog is built on each press and stored in deleteDialog, so onResults dismisses
        // the newest one.
        View dialogview = LayoutInflater.from(context).inflate(R.layout.speak_custom, null);
        deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(dialogview);

        // With no recognition service, this falls back to a recognizer activity under request code
        // 1; if none exists, it opens a listing through the market scheme, then through a web
        // address when that also fails.
        boolean isRecognitionAvailable = SpeechRecognizer.isRecognitionAvailable(context);
        if (isRecognitionAvailable) {
            SpeechRecognizer mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        } else {
            try {
                Intent i = new Intent(
                        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");
                startActivityForResult(i, 1);
            } catch (ActivityNotFoundException e) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri
                                    .parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }
            }
        }
        ImageView button = dialogview.findViewById(R.id.speak);
        // Pressing down clears the query and starts listening with the field recognizer from
        // addVoiceRecognition; lifting the finger stops it so results follow. Returning true on
        // ACTION_DOWN keeps the gesture so ACTION_UP is delivered.
        button.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    mSpeechRecognizer.stopListening();
                    break;
                case MotionEvent.ACTION_DOWN:
                    simpleSearchView.setQuery("", true);
                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    return true;
            }
            return false;
        });
        Button dimiss = dialogview.findViewById(R.id.dimiss);
        dimiss.setOnClickListener(view -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both the barcode scanner, which returns a result extra, and the speech activity,
        // which returns EXTRA_RESULTS and gives its first match; cancelled results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("result");
            if (name == null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty()) {
                    name = results.get(0);
                }
            }
            // Submitting runs onQueryTextSubmit, which searches and saves the query to recent
            // searches.
            simpleSearchView.setQuery(name, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The recognizer exists only when voice search was enabled, hence the null check.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping focus hides the keyboard through the focus listener, when voice search
        // installed it.
        simpleSearchView.clearFocus();
    }

    private void load_recent() {
        searchActivityPresenter.getRecent();
    }

    private void load_search() {
        // Keeps the search field expanded, and a click anywhere on the view expands it again.
        simpleSearchView.setIconifiedByDefault(false);
        simpleSearchView.setOnClickListener(view -> simpleSearchView.setIconified(false));

        simpleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                // Submitted text is accent-stripped and lowercased with Locale.ROOT, so the search
                // and the saved recent entry share one form; returning false leaves the
                // SearchView's default submit handling in place.
                searchActivityPresenter.searchProduct(utils.removeAccent(query).toLowerCase(Locale.ROOT), applyFilters);
                searchActivityPresenter.saveToRecent(utils.removeAccent(query).toLowerCase(Locale.ROOT));
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                // Drops the previous pending search, so only the last change within 1500 ms
                // triggers one.
                handler.removeCallbacksAndMessages(null);
                final String text = newText;
                // search only after the user stopped typing for a while
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only text longer than three characters searches: "milk" (4) searches
                        // after the delay, while "tea" (3) shows recent searches. The progress bar
                        // shown before searching is hidden again in fill_list.
                        if (text.length() > 3) {

                            Log.e("query newText", text);
                            if (text.isEmpty()) {
                                utils.closeKeyboard(context);
                                load_recent();
                            } else {
                                utils.show_progressBar(context, getResources().getString(R.string.please_wait));
                                searchActivityPresenter.searchProduct(utils.removeAccent(text).toLowerCase(Locale.ROOT), applyFilters);
                            }

                        } else {
                            load_recent();
                        }
                    }
                }, 1500);

                return false;
            }
        });
    }

    /**
     * Puts the given text into the activity's search field and submits it through the current
     * listener, then reinstalls the query listener.
     */
    public void loadRecent(SearchActivity context, String text) {
        simpleSearchView = context.findViewById(R.id.search);
        simpleSearchView.setQuery(text, true);
        load_search();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Both the complete action and Up close the screen without setting a result.
            case R.id.action_complete:
                finish();
                return true;

            case android.R.id.home:
                // app icon in action bar clicked; close the screen
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // recycler view section
    //product list adapter section
    private void fill_list(List<Product> products, Context context) {
        // Sorts the incoming results in place by the configured ordering before any adapter sees
        // them.
        sort_list(products);
        sort_list(list);
        mRecyclerView = findViewById(R.id.Searchlist);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        // Builds a fresh adapter on every search; updateAdapter later refreshes whichever one this
        // branch chose.
        if (cameFroComplaintsForm) {
            mAdapter1 = new ComplaintListRecy(context, products, false, false, true, false);
            mRecyclerView.setAdapter(mAdapter1);
        } else {
            mAdapter = new ProductListRecy(context, products, false, false, false, false, false, this, this);
            mRecyclerView.setAdapter(mAdapter);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
        // The same RecyclerView is reused across searches, so the divider is added only once
        // instead of stacking one per fill.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        // First batch size: 6 results give globalPos 6 and load all of them, while 40 results give
        // globalPos 10.
        if (products.size() < 10) {
            globalPos = products.size();
            loadItemAtScroll = products.size();
        } else {
            globalPos = 10;
            loadItemAtScroll = 10;
        }
        // Waits for the first layout pass before fetching the first batch, from index 0 up to
        // globalPos.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // load balances for the first visible batch of items
                        getBalanceForItems(context, 0, globalPos, products);
                        //remove the global layout listener in order not to call it again for each time when the layout changes
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        // Removes the previous search's listener, so scrolling drives batches only for the current
        // result list.
        if (scrollListener != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls load more items.
                if (dy > 0) {
                    try {
                        int scrollPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        //Position up to which items have already been loaded
                        int middle = globalPos;
                        //If the list ends before the scroll position, use the list length instead
                        if (products.size() <= scrollPosition) {
                            middle = products.size();
                        }
                        Log.e("scrollPosition", String.valueOf(scrollPosition));
                        Log.e("middle", String.valueOf(middle));

                        //Load the next batch when the loaded items have been scrolled past
                        if ((scrollPosition >= middle)) {
                            // Example with 40 results: globalPos starts at 10; when item 10
                            // becomes fully visible, loadItemAtScroll becomes 10 and globalPos 15,
                            // so items 10 to 14 are fetched. Near the end, globalPos is capped at
                            // the list size.
                            loadItemAtScroll = globalPos;
                            globalPos = scrollPosition + 5;
                            if (products.size() < globalPos)
                                globalPos = products.size();
                            Log.e("loadItemAtScroll", String.valueOf(loadItemAtScroll));
                            Log.e("globalPos", String.valueOf(globalPos));
                            Log.e("globalPos", String.valueOf(products.size()));
                            getBalanceForItems(context, loadItemAtScroll, globalPos, products);
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        // Hides the progress bar shown in onQueryTextChange; an empty result swaps the list for
        // the empty message.
        utils.hide_progressBar();
        emptyView = findViewById(R.id.empty);
        emptyView.setText(R.string.empty_product);
        if (products.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Compares the field named by ordering, found on the runtime class of the first element, so
     * the list is expected to be of one class. String fields compare lexicographically and other
     * field types by their natural order. A missing or inaccessible field falls back to comparing codes.
     * The list is sorted in place and the same list is returned.
     */
    private List<Product> sort_list(List<Product> list) {
        if (list.size() > 0) {
            Class<?> c = list.get(0).getClass();
            Collections.sort(list, (product, t1) -> {
                try {
                    // The field is looked up on every comparison; since getDeclaredField ignores
                    // inherited fields, a field declared only in a superclass of the element class
                    // also lands in the code fallback.
                    Field f = c.getDeclaredField(ordering);
                    f.setAccessible(true);
                    if (f.getType().equals(String.class)) {
                        return f.get(product).toString().compareTo(f.get(t1).toString());
                    } else {
                        return ((Comparable) f.get(product)).compareTo(f.get(t1));
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                    Log.e("something went wrong", "ListviewFragment product sorting");
                }
                return product.getCode().compareTo(t1.getCode());
            });
        }
        return list;
    }

    //recent list adapter section
    private void fill_list_recent(ArrayList<RecentSearch> recentSearches, Context context) {
        // Puts the recent list into the same RecyclerView used for results and hides the empty
        // message.
        emptyView.setVisibility(View.GONE);
        RecyclerView mRecyclerView = findViewById(R.id.Searchlist);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        RecentListRecy mAdapter = new RecentListRecy(this, recentSearches);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Adapter callbacks pass saves and deletes straight to the presenter.
     */
    @Override
    public void onSaveProductFromAdapter(Product product) {
        searchActivityPresenter.saveInDatabase(product);
    }

    @Override
    public void onDeleteProductFromAdapter(Product product) {
        searchActivityPresenter.deleteInDatabase(product);
    }

    /**
     * Presenter callbacks: recent searches and search results each replace the list's adapter.
     */
    @Override
    public void getRecentReturn(ArrayList<RecentSearch> list) {
        fill_list_recent(list, context);
    }

    @Override
    public void searchProductReturn(List<Product> products) {
        fill_list(products, context);
    }

    /**********************CHECK BALANCE FOR EACH PRODUCT************************************/

    public void updateAdapter(List<Product> updatedList) {
        // Removes products whose code the balance or price step set to "-" from the given list in
        // place, then refreshes the adapter chosen in fill_list.
        Iterator<Product> iterator = updatedList.iterator();
        while (iterator.hasNext()) {
            Product product = iterator.next();
            if (product.getCode().equals("-")) {
                iterator.remove();
            }
        }
        if (cameFroComplaintsForm) {
            mAdapter1.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // When globalPos has dropped to 0, for example after an empty price reply in
        // checkArrayPrices, the window restarts at index 0 with 10 items, and balances are fetched
        // again only when online.
        if (globalPos == 0) {
            loadItemAtScroll = 0;
            globalPos = 10;
            if (utils.isNetworkAvailable(context)) {
                getBalanceForItems(context, loadItemAtScroll, globalPos, updatedList);
            }
        }
    }

    /**
     * Chains the balance step into the price step for the same x to y window.
     */
    public void updateAdapterBalance(List<Product> updatedList, int x, int y) {
        getPriceForItems(context, x, y, updatedList);
    }

    /**
     * Joins the codes of items x to y-1 that have a team or master with a backslash and a comma,
     * so A1 and B2 become A1\,B2. When the list holds fewer than y items, the size check skips
     * every index and nothing is fetched.
     */
    private void getBalanceForItems(Context context, int x, int y, List<Product> list) {
        if (list.size() > 0) {
            String codes = "";
            for (int i = x; i < y; i++) {
                if (list.size() >= y) {
                    if (list.get(i).getTeam() != null || list.get(i).getMaster() != null) {
                        if (codes.isEmpty()) {
                            codes = list.get(i).getCode();
                        } else {
                            codes = codes + "\\," + list.get(i).getCode();
                        }
                    }
                }
            }
            if (!codes.isEmpty()) {
                if (utils.isNetworkAvailable(context)) {
                    PriceManager priceManager = new PriceManager();
                    // Only a 200 reply is parsed into balances and passed on to the price step;
                    // other status codes end the chain for this batch.
                    priceManager.getBalances(context, codes, list, (object1, statusCode) -> {
                        if (statusCode == 200) {
                            updateAdapterBalance(utils.parse_for_balance((JsonArray) object1, list), x, y);
                        }
                    });
                } else {
                    // Offline, every product in the list, not just the window, stops animating and
                    // keeps its clean price when that is non-zero; a product still at price 0 is
                    // marked "-" for removal.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setAnimated(false);
                        if (list.get(i).getPrice_clean() != 0.0) {
                            list.get(i).setPrice(list.get(i).getPrice_clean());

                        } else if (list.get(i).getPrice() != 0.0) {

                            list.get(i).setPrice(list.get(i).getPrice());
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
     * Collects codes exactly as getBalanceForItems does, then requests prices for them.
     */
    private void getPriceForItems(Context context, int x, int y, List<Product> list) {
        if (list.size() > 0) {
            String codes = "";
            for (int i = x; i < y; i++) {

                //avoid index out of bounds exception
                if (list.size() >= y) {
                    if (list.get(i).getTeam() != null || list.get(i).getMaster() != null) {
                        if (codes.isEmpty()) {
                            codes = list.get(i).getCode();
                        } else {

                            codes = codes + "\\," + list.get(i).getCode();

                        }
                    }
                }
            }
            Log.e("size_object", codes);

            if (!codes.isEmpty()) {

                if (utils.isNetworkAvailable(context)) {
                    PriceManager priceManager = new PriceManager();
                    priceManager.getPrices(context, codes, list, new FragmentListener() {
                        @Override
                        public void onComplete(Object object, int statusCode) {
                            // On a 200 reply, each product in the window stops animating and, with
                            // remove-zero on, is checked against the reply. An empty reply leaves
                            // prices untouched; otherwise the parsed prices are applied before
                            // updateAdapter drops marked products.
                            if (statusCode == 200) {
                                for (int i = x; i < y; i++) {
                                    list.get(i).setAnimated(false);
                                    if (remove_zero != null) {
                                        if (remove_zero.getStatus()) {
                                            checkArrayPrices(i, object, list);
                                        }
                                    }
                                }


                                JsonArray jsonArray = (JsonArray) object;
                                if (jsonArray.size() == 0) {
                                    updateAdapter(list);
                                } else {
                                    updateAdapter(utils.parse_for_prices(jsonArray, list));
                                }
                            }

                        }

                        @Override
                        public void onCompleteAdapter(Object object, String statusCode) {

                        }

                    });
                } else {
                    // Offline, every product takes its clean price, and one whose price is then 0
                    // is marked for removal.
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

    // marks the product with "-" so that updateAdapter removes it when it has no usable price
    private void checkArrayPrices(int position, Object object, List<Product> products) {

        JsonArray jsonArray = (JsonArray) object;
        if (jsonArray.size() != 0) {
            // Entries without ItemCode are skipped. The product is kept when an entry with its code
            // has a non-zero wholesale price.
            for (JsonElement o : jsonArray) {
                if (!o.getAsJsonObject().has("ItemCode")) {
                    continue;
                }
                if (o.getAsJsonObject().get("ItemCode").getAsString().equals(products.get(position).getCode())
                        && o.getAsJsonObject().get("WholeSale_Price").getAsFloat() != 0) {
                    return;
                }
            }
            // Each marked product shrinks the window end by one, so it stays in step with the list
            // that updateAdapter shortens.
            globalPos--;
            products.get(position).setCode("-");
        } else {
            // With an empty reply, each product checked is marked, and globalPos becomes 0, which
            // makes updateAdapter restart loading from the top.
            globalPos = 0;
            products.get(position).setCode("-");
        }
    }

    @Override
    public void activityStuff(Object object, int x) {
        // Code 2 returns the given object, serialized as a Product, in the product extra with
        // RESULT_OK and closes the screen; other codes are ignored.
        if (x == 2) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("product", new Gson().toJson(object, Product.class)));
            finish();
        }
    }
}
