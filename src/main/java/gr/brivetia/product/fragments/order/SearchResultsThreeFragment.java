/*
 * Shows products from the local Room database, chosen by one of several search modes in onResume.
 * For the rows in view, it then fills in prices or stock balances from a remote service, a window
 * of rows at a time as the user scrolls down. Each AsyncTask loader fills the shared list field
 * and ends in load_listview, which rebuilds the adapter, the first-layout hook and the scroll
 * listener. Price and balance callbacks return through updateAdapter, which drops products whose
 * code was set to "-". The optional search box, barcode scan and voice input all feed a query back
 * into ProductByCategory. The continue button opens checkout only when the order table has rows.
 */
package gr.brivetia.product.fragments.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.activities.search.FiltersActivity;
import gr.brivetia.product.adapters.product.SearchProducts2Recy;
import gr.brivetia.product.fragments.search.SearchResultsFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ProductInterface so the adapter can report rows to save to or delete from the order,
 * and ActivityInterface so it can ask for a dialog to be resized.
 */
public class SearchResultsThreeFragment extends Fragment implements ProductInterface, ActivityInterface {

    private SearchResultsFragment.OnFragmentInteractionListener mListener;
    private SearchProducts2Recy mAdapter;
    private final Utils utils = new Utils();
    /**
     * Holds the "balance" setting read in load_listview; balance_flag copies its status and
     * decides whether rows ask for balances before prices.
     */
    private SettingsO balances;
    private boolean balance_flag = false;
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Working product list shared by every loader task, the adapter and the price callbacks; each
     * loader replaces the reference rather than editing it.
     */
    private List<Product> list = new ArrayList<>();
    /**
     * Current search text; buildCustomQuery reads it directly, and it is passed on to
     * FiltersActivity and to the checkout screen.
     */
    private String query = "";
    /**
     * Taken from the "type" argument; "2" lists new products and "3" lists special offers, and the
     * value is also forwarded to checkout.
     */
    private String type = "";
    private View view;
    private ImageView barcode;
    private ImageView speak;
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    /**
     * Hold-to-speak dialog created in enableVoiceRecognitionButton; the recognition listener
     * dismisses it when results arrive.
     */
    private AlertDialog deleteDialog;
    private final Gson gson = new Gson();
    /**
     * globalPos is the exclusive end of the row window whose prices have been requested;
     * loadItemAtScroll is that window's start. Both reset to 10 on resume.
     */
    private int globalPos = 10;
    private int loadItemAtScroll = 10;
    /**
     * Reference to this fragment, cast to ProductInterface when handed to the adapter.
     */
    private final Fragment me = this;
    /**
     * load_listview runs on every reload, so this flag keeps the divider decoration from being
     * added to the RecyclerView more than once.
     */
    private boolean flagDecoration = false;
    /**
     * Category code and its display title from the arguments; a non-empty category sends
     * ProductByCategory to the category DAO queries instead of the custom SQL.
     */
    private String category = "";
    private String categoryTitle = "";
    private Context context;
    private SearchView simpleSearchView;
    private AppDatabase db;
    private Button contbutton;
    /**
     * Kept so load_listview can remove the previous listener before attaching a new one; otherwise
     * each reload would stack another listener on the same RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public SearchResultsThreeFragment() {
        // Required empty public constructor
    }


    /**
     * Always attaches a Bundle, even an empty one, because onResume calls getArguments() without a
     * null check. With an empty bundle "parts" reads as false and "query" and "type" read as null.
     */
    public static SearchResultsThreeFragment newInstance() {
        SearchResultsThreeFragment fragment = new SearchResultsThreeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * category and categoryTitle keep their empty-string defaults unless arguments exist. When
     * they do, each value passes through utils.argumentNullCheker before it is stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           category = utils.argumentNullCheker(getArguments().getString("category"));
           categoryTitle = utils.argumentNullCheker(getArguments().getString("categoryTitle"));
        }
    }

    /**
     * Relies on context already being set by onAttach. The search box, barcode and microphone
     * icons start hidden; only the category branch of onResume shows them. The progress bar shown
     * here is hidden again by load_listview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_search_threeresults, container, false);
        contbutton = view.findViewById(R.id.contbutton);
        simpleSearchView = view.findViewById(R.id.search);
        barcode = view.findViewById(R.id.barcode);
        speak = view.findViewById(R.id.speak_button);
        simpleSearchView.setVisibility(View.GONE);
        barcode.setVisibility(View.GONE);
        speak.setVisibility(View.GONE);
        setUpToolbar();
        // Each tap starts a new CheckOrderPortion task, which counts order rows off the UI thread
        // before deciding where to go.
        contbutton.setOnClickListener(view -> new CheckOrderPortion().execute());
        utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
        return view;
    }

    /**
     * Called only from the category branch of onResume. Every text change, clearing included,
     * starts a fresh ProductByCategory task, so the list is reloaded as the user types.
     */
    private void load_search(){
        simpleSearchView.setVisibility(SearchView.VISIBLE);
        simpleSearchView.setIconifiedByDefault(false);
        simpleSearchView.setOnClickListener(view -> simpleSearchView.setIconified(false));
        simpleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query",query);
                // The field must be set before the task runs: when no category argument is
                // present, ProductByCategory ignores its parameter and buildCustomQuery reads
                // this.query instead.
                SearchResultsThreeFragment.this.query = query;
                new ProductByCategory().execute(query);
                // Returning false leaves the SearchView free to carry out its default submit
                // handling after the listener runs.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText",newText);
                query = newText;
                new ProductByCategory().execute(newText);
                return false;
            }
        });
    }



    /**
     * A setting row that is missing leaves its icon in the hidden state set in onCreateView. Only
     * a row whose status is true turns the feature on.
     */
    private void checkForBarcodeAndVoice() {
        db = AppDatabase.getAppDatabase(context);
        SettingsO barcodeS =db.settingDao().getSetting("barcodeSearch");
        if(barcodeS != null){
            if (barcodeS.getStatus()){
                addBarcodeRecognition();
            }else{
                barcode.setVisibility(View.GONE);
            }
        }
        SettingsO voice =db.settingDao().getSetting("voiceSearch");
        if(voice != null){
            if (voice.getStatus()){
                addVoiceRecognition();
            }else{
                speak.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Request code 1 ties the scanner's reply to the first branch of onActivityResult, which reads
     * the "result" extra into the search box.
     */
    private void addBarcodeRecognition() {
        barcode.setVisibility(View.VISIBLE);
        barcode.setOnClickListener(view -> {
            utils.registerEventinCrashlytics(context, "barcode in OrderAndSearchFragment");
            Intent barcode = new Intent(context, ScanQrActivity.class);
            startActivityForResult(barcode, 1);
        });
    }


    /**
     * onResume can reach this more than once, so any earlier recognizer is destroyed before a new
     * one is created. The intent asks for free-form speech with the "el_GR" language tag.
     */
    private void addVoiceRecognition(){
        speak.setVisibility(View.VISIBLE);
        // Shows the soft keyboard when the search box gains focus and hides it when focus leaves.
        simpleSearchView.setOnFocusChangeListener((view, hasFocus) -> {
            utils.registerEventinCrashlytics(context, "searchText in OrderAndSearchFragment");
            InputMethodManager imm =(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(simpleSearchView, 0);
            } else {
                imm.hideSoftInputFromWindow(simpleSearchView.getWindowToken(), 0);
            }
        });

        speak.setOnClickListener(view -> checkPermissions());
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");

        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) { }
            @Override
            public void onBeginningOfSpeech() { }
            @Override
            public void onRmsChanged(float rmsdB) { }
            @Override
            public void onBufferReceived(byte[] buffer) { }

            @Override
            public void onEndOfSpeech() {
                Log.e("error", "");
            }

            @Override
            public void onError(int error) {
                Log.e("error", String.valueOf(error));
            }

            @Override
            public void onResults(Bundle results) {
                // Only the first match is used. It is uppercased and stripped of accents by
                // utils.removeAccent, then submitted, which runs onQueryTextSubmit and a new
                // search.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {
                    simpleSearchView.setQuery(utils.removeAccent(matches.get(0).toUpperCase()), true);
                }
                // deleteDialog is always set by this point: listening only starts from the touch
                // listener inside that dialog.
                deleteDialog.dismiss();
            }

            @Override
            public void onPartialResults(Bundle partialResults) { }
            @Override
            public void onEvent(int eventType, Bundle params) { }
        });
    }

    /**
     * Request code 101 links the runtime permission prompt to onRequestPermissionsResult; the
     * toast explains the prompt before it appears.
     */
    private void checkPermissions(){
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            enableVoiceRecognitionButton();
        } else {
            Toast.makeText(context, "This app needs to record audio through the microphone....", Toast.LENGTH_SHORT).show();
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        }
    }

    /**
     * The dialog opens only if the first result is a grant. A denial, or an empty result array
     * from a cancelled prompt, leaves the screen unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableVoiceRecognitionButton();
                }
            }
        }
    }

    /**
     * Builds the hold-to-speak dialog. If no recognition service is available, it falls back to
     * the system speech activity (request code 2). If that activity cannot be found, it opens the
     * store page of the search app, first through the market scheme and then through the web
     * address.
     */
    private void enableVoiceRecognitionButton(){
        LayoutInflater inflater = LayoutInflater.from(context);
        final @SuppressLint("InflateParams") View alertCustomdialog = inflater.inflate(R.layout.speak_custom, null);
        deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(alertCustomdialog);
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            SpeechRecognizer.createSpeechRecognizer(context);
        }else{
            try {
                Intent i = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                i.putExtra("android.speech.extra.LANGUAGE_MODEL", RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el_GR");
                startActivityForResult(i, 2);
            } catch (ActivityNotFoundException a) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }
            }
        }

        ImageView listen = alertCustomdialog.findViewById(R.id.speak);
        // Press and hold: ACTION_DOWN clears the box and starts listening; ACTION_UP stops it.
        // Returning true on ACTION_DOWN is needed for the view to receive the later ACTION_UP.
        listen.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Clearing the text fires onQueryTextChange, which reloads the list with no
                    // filter text, unless the box was already empty.
                    simpleSearchView.setQuery("",true);
                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    return true;
                case MotionEvent.ACTION_UP:
                    mSpeechRecognizer.stopListening();
                    return false;
            }
            return false;
        });

        Button dimiss = alertCustomdialog.findViewById(R.id.dimiss);
        dimiss.setOnClickListener(view -> deleteDialog.dismiss());
        deleteDialog.show();

    }

    /**
     * Request code 1 is the barcode scanner, whose reply is expected to carry data when RESULT_OK.
     * Request code 2 is the system speech fallback and is checked for null data. Both submit the
     * text, so onQueryTextSubmit runs the search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                simpleSearchView.setQuery(result,true);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && !matches.isEmpty()) {
                simpleSearchView.setQuery(utils.removeAccent(matches.get(0).toUpperCase()), true);
            }
        }
    }


    /**
     * Styles the toolbar from the "layout" setting, whose color map is keyed by Utils constants.
     * Color.parseColor throws IllegalArgumentException on a malformed color string. The toolbar
     * layout must define a navigation icon, because getNavigationIcon() returns null otherwise.
     */
    private void setUpToolbar() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView filters = toolbar.findViewById(R.id.filter);
        LinearLayout linear = view.findViewById(R.id.linear);
        AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
        SettingsO settingsO = appDatabase.settingDao().getSetting("layout");
        SettingsO settingFilters = appDatabase.settingDao().getSetting("search-filter");
        // The filter icon becomes visible only when the "search-filter" setting exists with status
        // true; its click handler is still attached in every case.
        if (settingFilters != null) {
            if (settingFilters.getStatus()){
                filters.setVisibility(View.VISIBLE);
            }
        }
        filters.setOnClickListener(view1 -> {
            Intent intent = new Intent(context, FiltersActivity.class);
            // FiltersActivity receives the "sub_cat" preference and the current query. Filters
            // picked there are read back by SearcWithFilters through shared preferences.
            intent.putExtra("category",utils.getFromSharedPreferences(context,"sub_cat"));
            intent.putExtra("query",query);
            context.startActivity(intent);
        });

        if(settingsO != null){
            // The title falls back to the generic search-result string when no category title was
            // passed in.
            if (categoryTitle != null && !categoryTitle.equals("")){
                toolbar.setTitle(categoryTitle);
            }else{
                toolbar.setTitle(context.getResources().getString(R.string.search_result));
            }
            toolbar.setTitleTextColor(Color.parseColor(settingsO.getColors().get(Utils.TABS_TEXT)));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(settingsO.getColors().get(Utils.TABS_TEXT)), PorterDuff.Mode.SRC_IN);
            toolbar.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.TABS)));
            utils.changeDrawbleColor(contbutton,settingsO.getColors().get(Utils.ORDER_BUTTON));
            linear.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.BACKGROUNDCOLOR)));
            // When utils.checkForWhite reports the tab color as white, the filter icon is swapped
            // for R.drawable.filter.
            if (utils.checkForWhite(settingsO.getColors().get(Utils.TABS))){
                filters.setImageDrawable(getResources().getDrawable(R.drawable.filter,null));
            }
        }
        toolbar.setNavigationOnClickListener(view12 -> getActivity().onBackPressed());

    }

    /**
     * Rebuilds the adapter on the current list each time a loader finishes. It sets the first
     * price window: a list of 7 gives globalPos 7, and a list of 40 gives 10. After the first
     * layout pass, a one-shot listener requests rows 0 to globalPos. The whole body is wrapped so
     * that a failure is logged rather than thrown.
     */
    public void load_listview(){
        try{
            final RecyclerView mRecyclerView = view.findViewById(R.id.search_products);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider));

            if (!flagDecoration){
                mRecyclerView.addItemDecoration(itemDecoration);
                flagDecoration = true;
            }
            // The balance setting is re-read on every reload, so a change to it takes effect the
            // next time the list loads.
            balances = dbUtils.getSetting("balance");


            if (balances != null){
                balance_flag = balances.getStatus();
            }

            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
            AppDatabase.getAppDatabase(context).settingDao().getSetting("order");
            mAdapter = new SearchProducts2Recy(context,list,(ProductInterface) me);
            mRecyclerView.setBackgroundColor(context.getColor(R.color.lighter_grey));
            mRecyclerView.setAdapter(mAdapter);
            utils.hide_progressBar();
            // Lists shorter than 10 narrow the first window to their own size; an empty list gives
            // globalPos 0, and updateAdapter treats 0 as a sign to restart at 0..10.
            if (list.size() < 10){
                globalPos = list.size();
                loadItemAtScroll = list.size();
            }else{
                globalPos = 10;
                loadItemAtScroll = 10;
            }

            // Waiting for the first global layout means the RecyclerView has measured its rows
            // before the first request goes out. The listener removes itself so it fires only once
            // per reload.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    utils.hide_progressBar();
                    if (balance_flag){
                        Log.e("size2",loadItemAtScroll +" " + globalPos);
                        getBalanceForItems(context,0,globalPos,list);
                    }else{
                        getPriceForItems(context,0,globalPos,list);
                    }
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            if (scrollListener != null) {
                mRecyclerView.removeOnScrollListener(scrollListener);
            }
            // Only downward scrolls are handled. When the last fully visible row reaches
            // globalPos, the next window runs from the old globalPos to that row plus 5, capped at
            // the list size.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        if (dy > 0) {
                            int scrollPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                            int middle = globalPos;
                            if(list.size() > scrollPosition){

                                middle = globalPos;
                            }else{
                                middle = list.size();
                            }
                            Log.e("scrollPosition", String.valueOf(scrollPosition));
                            Log.e("middle", String.valueOf(middle));
                            // Example: globalPos 10 on a 40-item list, last visible row 10 →
                            // loadItemAtScroll 10, globalPos 15, and rows 10 to 14 are requested.
                            // A last visible row of 37 gives 42, which is capped to 40.
                            if (scrollPosition >= middle) {
                                loadItemAtScroll = globalPos;
                                globalPos = scrollPosition + 5;
                                if(list.size() < globalPos){
                                    globalPos = list.size();
                                }
                                Log.e("loadItemAtScroll", String.valueOf(loadItemAtScroll));
                                Log.e("globalPos", String.valueOf(globalPos));
                                Log.e("globalPos", String.valueOf(list.size()));
                                if (balance_flag){
                                    Log.e("size",loadItemAtScroll +" " + globalPos);
                                    getBalanceForItems(context,loadItemAtScroll,globalPos,list);
                                }else{
                                    getPriceForItems(context,loadItemAtScroll,globalPos,list);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };
            mRecyclerView.addOnScrollListener(scrollListener);
            // An empty result hides the RecyclerView and shows the empty_product message in its
            // place.
            TextView textView = view.findViewById(R.id.empty_search);
            textView.setText(R.string.empty_product);
            if (list.size() == 0){
                mRecyclerView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }else{
                mRecyclerView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.e("exception",e.toString());
        }
    }


    /**
     * Replaces the list and removes, in place, every product whose code is "-"; the offline price
     * paths mark unpriced rows that way. When globalPos is 0, which means the list was empty at
     * load time, the window is reset to 0..10 and requested again if the network is up.
     */
    public void updateAdapter(List<Product> updatedList){
        list = updatedList;
        Iterator<Product> iterator = updatedList.iterator();
        while(iterator.hasNext()) {
            Product product = iterator.next();
            if (product.getCode().equals("-")) {
                iterator.remove();
            }
        }
        // The adapter was built with the list reference passed in load_listview; this call makes
        // it redraw from its data.
        mAdapter.notifyDataSetChanged();
        if (globalPos == 0){
            loadItemAtScroll = 0;
            globalPos = 10;
            if (balance_flag){
                Log.e("size",loadItemAtScroll +" " + globalPos);
                if (utils.isNetworkAvailable(context)) {
                    getBalanceForItems(context,loadItemAtScroll,globalPos,list);
                }
            }else{
                if (utils.isNetworkAvailable(context)) {
                    getPriceForItems(context,loadItemAtScroll,globalPos,list);
                }
            }
        }
    }


    /**
     * Second step of the balance path: after balances are merged, the same start..end window goes
     * on to fetch prices.
     */
    public void updateAdapterBalance(List<Product> updatedList, int start, int end){
        list = updatedList;
        getPriceForItems(context,start,end,list);
    }



    /**
     * Collects the codes of rows start to end-1 that have a non-null team, joined by a backslash
     * and comma, e.g. "A1\,B2". With the network up, a 200 reply is merged by parse_for_balance
     * and passed on to updateAdapterBalance; any other status changes nothing. Offline, every row
     * in the list, not just the window, falls back to price_clean when it is non-zero. Rows left
     * at price 0 get code "-" and are removed by updateAdapter.
     */
    private void getBalanceForItems(Context context, int start, int end, List<Product> list){
        if (list.size() > 0){
            String codes ="";
            for (int i=start;i<end;i++){
                if (list.get(i).getTeam() != null && list.size() >= end){
                    if (codes.isEmpty()){
                        codes =  list.get(i).getCode();
                    }else{
                        codes = codes + "\\,"+list.get(i).getCode();
                    }
                }

            }
            if (!codes.isEmpty()){

                if (utils.isNetworkAvailable(context)){
                    new PriceManager().getBalances(context,codes,list,(object, statusCode)  -> {
                        if (statusCode == 200){
                            JsonArray jsonArray = (JsonArray) object;
                            List<Product> updatedList = utils.parse_for_balance(jsonArray,list);
                            updateAdapterBalance(updatedList,start,end);
                        }
                    });
                }else{
                    for (int i=0;i<list.size();i++){
                        list.get(i).setAnimated(false);
                        if (list.get(i).getPrice_clean() != 0){
                            list.get(i).setPrice(list.get(i).getPrice_clean());
                        }else if (list.get(i).getPrice() != 0){
                            list.get(i).setPrice(list.get(i).getPrice());
                        }
                        if (list.get(i).getPrice() ==0){
                            list.get(i).setCode("-");
                        }
                    }
                    updateAdapter(list);
                }
            }
        }
    }

    /**
     * Same window and code joining as getBalanceForItems, but no codes are collected unless the
     * list holds at least end items. A 200 reply with an empty array still runs updateAdapter on
     * the unchanged list. Offline, each row's price is overwritten with price_clean, even when
     * that is 0, and zero-priced rows are marked "-" so that updateAdapter drops them.
     */
    private void getPriceForItems(Context context, int start, int end, List<Product> list){
        if (list.size() > 0){
            String codes ="";
            for (int i=start;i<end;i++){
                // The size test comes first, so a list shorter than end is never indexed past its
                // end; codes stays empty and no request is made.
                if (list.size() >= end && list.get(i).getTeam() != null){
                    if (codes.isEmpty()){
                        codes =  list.get(i).getCode();
                    }else{
                        codes = codes + "\\,"+list.get(i).getCode();
                    }
                }
            }
            if (!codes.isEmpty()){
                if (utils.isNetworkAvailable(context)){
                    new PriceManager().getPrices(context,codes,list,new FragmentListener() {
                        @Override
                        public void onComplete(Object object, int statusCode) {
                            if (statusCode == 200){
                                JsonArray jsonArray = (JsonArray) object;
                                if( jsonArray.size() == 0){
                                    updateAdapter(list);
                                }else{
                                    List<Product> updatedList = utils.parse_for_prices(jsonArray,list);

                                    updateAdapter(updatedList);
                                }
                            }
                        }

                        @Override
                        public void onCompleteAdapter(Object object, String string) {

                        }
                    });
                }else{
                    for (int i=0;i<list.size();i++){
                        list.get(i).setAnimated(false);
                        list.get(i).setPrice(list.get(i).getPrice_clean());
                        if (list.get(i).getPrice() ==0){
                            list.get(i).setCode("-");
                        }
                    }
                    updateAdapter(list);
                }
            }
        }
    }

    /**
     * Forwards the Uri only while a listener is present; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Every context-dependent call in this class, the background tasks included, uses the context
     * stored here.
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
     * Releases the recognizer created in addVoiceRecognition so its service connection does not
     * outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        super.onDestroy();
    }

    /**
     * Chooses the data source on every resume. When the "search" preference is false, saved
     * filters are applied. Otherwise the choice goes, in order: parts search when "parts" is set;
     * new products for type "2"; special offers for type "3"; then a text or category search.
     * Resetting the window to 10 here matches the default that load_listview narrows for short
     * lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        globalPos = 10;
        loadItemAtScroll = 10;
        // The progress bar is shown here only for filter mode; the other modes rely on the one
        // shown in onCreateView.
        if (!utils.getFromSharedPreferencesBoolean(context,"search")){
            utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
            new SearcWithFilters().execute();
        }else{
            if (getArguments().getBoolean("parts")){
                new SearchProductByParts().execute("");
            }else{
                if (getArguments().getString("query") != null){
                    query = getArguments().getString("query");
                }
                if (getArguments().getString("type") != null){
                    type = getArguments().getString("type");
                    if(type.equals("2")) {
                        new GetNewProducts().execute();
                        return;
                    }else if (type.equals("3")){
                        new GetSpecialOfferedProducts().execute();
                        return;
                    }
                }
                // Reached only when none of the category preferences nor the category argument are
                // set. With no query and no "main_cat" or "categories" preference either, every
                // product is loaded directly here rather than in a task.
                if (utils.getFromSharedPreferences(context,"mCategories").equals("")
                        && utils.getFromSharedPreferences(context,"B").equals("")
                        && utils.getFromSharedPreferences(context,"C").equals("")
                        && utils.getFromSharedPreferences(context,"D").equals("")
                        && category.equals("")){
                    type = getArguments().getString("type");
                    if (query.equals("") && utils.getFromSharedPreferences(context,"main_cat").equals("")
                            && utils.getFromSharedPreferences(context,"categories").equals("")) {
                        list = AppDatabase.getAppDatabase(context).productDao().getAllProducts();
                        load_listview();
                    }else{
                        new SearchProduct().execute(query,type);
                    }
                }else{
                    // Only this category-driven mode shows the search box and, depending on
                    // settings, the barcode and voice controls.
                    new ProductByCategory().execute("");

                    checkForBarcodeAndVoice();
                    load_search();


                }
            }
        }
    }

    /**
     * Stores the current list as JSON under "savedList" so filter mode can rebuild from it later.
     * This is called after a parts search and after SearchProduct, but not after the category,
     * new-product or special-offer loads.
     */
    private void saveOriginalList(){
        String json = gson.toJson(list);
        utils.saveInSharedPreferences(json,"savedList",context);
    }

    /**
     * Replaces the list field with the products saved by saveOriginalList, using a TypeToken so
     * Gson builds Product objects rather than maps.
     */
    private void getOriginalList(){
        Type type = new TypeToken<ArrayList<Product>>(){}.getType();
        String json = utils.getFromSharedPreferences(context,"savedList");
        list = gson.fromJson(json, type);
    }

    /**
     * Reloads the saved list on each call, so the list field is overwritten as a side effect, and
     * returns the products that match one value for one filter key. For "price", the value "10-50"
     * keeps prices strictly between 10 and 50, so a price of exactly 10 is left out.
     * "special_offer" matches through Boolean.valueOf, so any text other than "true" counts as
     * false. "filter10" is a substring match. An unknown key returns an empty list.
     */
    private List<Product> filterList(String value, String key){
        List<Product> newList = new ArrayList<>();
        getOriginalList();
        for (int i=0;i< list.size();i++){
            switch (key) {
                case "speed_index": {
                    if (this.list.get(i).getSpeedIndexCode().equals(value)) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
                case "d_category": {
                    if (this.list.get(i).getSubcategoryCode().equals(value)) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
                case "category": {
                    if (this.list.get(i).getCategoryCode().equals(value)) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
                case "price": {
                    String[] array = value.split("-");
                    float min = Float.valueOf(array[0]);
                    float max = Float.valueOf(array[1]);
                    if (this.list.get(i).getPrice() > min && this.list.get(i).getPrice() < max) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
                case "special_offer": {
                    if (this.list.get(i).isSpecialOffer() == Boolean.valueOf(value)) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
                case "filter10": {
                    if (this.list.get(i).getSpecialCategoryCode().contains(value)) {
                        newList.add(this.list.get(i));
                    }
                    break;
                }
            }
        }

        return newList;

    }

    /**
     * Type 1 sizes the given dialog to the screen width minus 400 px and a quarter of the height
     * plus 20 px; on a 1080x1920 screen that gives 680 by 500. The cast requires the context to be
     * a MainActivity.
     */
    @Override
    public void activityStuff(Object object, int type) {
        if(type == 1){
            int width;
            int height;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((MainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            height = displayMetrics.heightPixels;
            width =  displayMetrics.widthPixels;


            ((Dialog) object).getWindow().setLayout(width- 400, height/4+20);
        }
    }

    /**
     * Wraps the tapped product in a ThreadInterface. task1 converts it with give_product_order and
     * inserts the order row; task2 has nothing to do.
     */
    @Override
    public void onSaveProductFromAdapter(Product thisProduct){

        ThreadInterface run = new ThreadInterface(thisProduct) {
            final List<Filters> items = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    Utils utils = new Utils();
                    ProductOrder productOrder = utils.give_product_order(this.paramsProduct[0]);
                    dbUtils.insertProductOrder(productOrder);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        };
        run.run();
    }

    /**
     * Mirror of the save path: the product is converted the same way and its order row is deleted.
     */
    @Override
    public void onDeleteProductFromAdapter(Product thisProduct) {

        ThreadInterface run = new ThreadInterface(thisProduct) {
            final List<Filters> items = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    Utils utils = new Utils();
                    ProductOrder productOrder = utils.give_product_order(this.paramsProduct[0]);
                    dbUtils.deleteProductOrder(productOrder);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        };
        run.run();
    }

    /**
     * Builds the list from the vehicle-part preferences. groupDao maps the "groups" preference to
     * a catalog code, and the part DAO takes cc before year. Each part's item code is then looked
     * up as a product, and parts with no matching product are skipped.
     */
    private class SearchProductByParts extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... strings) {
            AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
            list = new ArrayList();
            String catalog = appDatabase.groupDao().searchCode(utils.getFromSharedPreferences(context,"groups"));
            String factory = utils.getFromSharedPreferences(context,"factory");
            String model = utils.getFromSharedPreferences(context,"model");
            String year = utils.getFromSharedPreferences(context,"year");
            String cc = utils.getFromSharedPreferences(context,"cc");
            List<Part> productsSql = appDatabase.partDao().getProducts(catalog,factory,model,cc,year);
            for (int i=0;i<productsSql.size();i++){
                Product product = appDatabase.productDao().getProductByCode(productsSql.get(i).getItemCode());
                if (product != null){
                    list.add(product);
                }
            }
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            // The list is saved after loading so that filter mode has a base list to filter.
            load_listview();
            saveOriginalList();
        }
    }


    /**
     * Rebuilds the list from the filters chosen in FiltersActivity. It gathers filter definitions
     * from four DAO queries and reads each alias's stored value. Each comma-separated value is
     * filtered separately and the results are appended, so values join with OR logic and a product
     * that matches two of them appears twice. Example: alias "category" with "A,B" adds
     * filterList("A") then filterList("B").
     */
    private class SearcWithFilters extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... strings) {
            globalPos = 10;
            loadItemAtScroll = 10;
            List<Filters> filterConditions = new ArrayList<>();
            List<Product> products = new ArrayList<>();

            AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
            filterConditions.addAll(appDatabase.filtersDao().getFilters("filter"));
            filterConditions.addAll(appDatabase.filtersDao().getFiltersDistinct(utils.getFromSharedPreferences(context,"sub_cat"),"text"));
            filterConditions.addAll(appDatabase.filtersDao().getFilters(utils.getFromSharedPreferences(context,"search-type")));
            filterConditions.addAll(appDatabase.filtersDao().getFilters("filter-category"));
            String oldV = "";
            for(int i=0;i<filterConditions.size();i++){
                String alias = filterConditions.get(i).getAlias();
                String value = utils.getFromSharedPreferences(context,alias);
                // A value identical to the one applied just before is skipped, so consecutive
                // filters holding the same stored text are applied only once.
                if (!value.equals("") && !oldV.equals(value)){
                    Log.e("filterKey",alias);
                    Log.e("filterValue",value);
                    String[] array = value.split(",");
                    for (int j=0;j<array.length;j++){
                        products.addAll(filterList(array[j], alias));
                    }
                    oldV = value;
                }
            }

            // The accumulated matches replace the list, which filterList had overwritten with the
            // saved copy while the loop ran.
            list = new ArrayList<>();
            list = products;
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            load_listview();
            utils.hide_progressBar();
        }
    }

    /**
     * The query result stays in the task's own field until onPostExecute assigns it to the list on
     * the UI thread.
     */
    private class GetNewProducts extends AsyncTask<String,Void,String> {
        List<Product> products = new ArrayList<>();
        @Override
        protected String doInBackground(String... strings) {
            products = AppDatabase.getAppDatabase(context).productDao().getNewProducts(true);
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            list = products;
            load_listview();
        }
    }

    /**
     * Same pattern as GetNewProducts, using the special-offer DAO query with flag true.
     */
    private class GetSpecialOfferedProducts extends AsyncTask<String,Void,String> {
        List<Product> products = new ArrayList<>();
        @Override
        protected String doInBackground(String... strings) {
            products = AppDatabase.getAppDatabase(context).productDao().getProductsInSpecialOffer(true);
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            list = products;
            load_listview();
        }
    }

    /**
     * With empty search text, the DAO call depends on the category preferences. No "main_cat" uses
     * sub_cat with brand and type. A "main_cat" without "sub_cat" uses searchWithIxodes. Both set
     * uses the combined query. Any non-empty text searches on the text alone and ignores the
     * categories.
     */
    private class SearchProduct extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... strings) {
            AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
            String searchBrand = utils.getFromSharedPreferences(context,"search-brand");
            String searchType = utils.getFromSharedPreferences(context,"search-type");
            String main_cat = utils.getFromSharedPreferences(context,"main_cat");
            String sub_cat = utils.getFromSharedPreferences(context,"sub_cat");
            if (strings[0].equals("")) {
                if (main_cat.equals("")) {
                    list = appDatabase.productDao().searchWithCategories(strings[0], sub_cat, searchBrand, searchType);
                } else {
                    if (sub_cat.equals("")) {
                        list = appDatabase.productDao().searchWithIxodes(strings[0], main_cat, searchBrand);
                    }else{
                        list = appDatabase.productDao().searchWithCategoriesMCategories(strings[0], main_cat,sub_cat, searchBrand, searchType);
                    }
                }
            }else{
                list = appDatabase.productDao().searchWithQuery(strings[0]);
            }
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            load_listview();
            saveOriginalList();
        }
    }



    /**
     * With a category argument, empty text lists that category, and other text is wrapped for
     * LIKE, so "ab" becomes "%ab%". Without a category, the SQL comes from buildCustomQuery, which
     * reads this.query and ignores the task argument.
     */
    private class ProductByCategory extends AsyncTask<String,Void,String> {
        List<Product> products =  new ArrayList<>();
        @Override
        protected String doInBackground(String... strings) {
            AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
            if (!category.equals("")){
                String query = strings[0];
                if (query.equals("")) {
                    products = appDatabase.productDao().getProductByCategory(category);
                } else {
                    query = "%" + query + "%";
                    products = appDatabase.productDao().searchWithCategories(query, category);
                }
            }else{
                SimpleSQLiteQuery sql = buildCustomQuery();
                products = appDatabase.productDao().getProductsCustomQuery(sql);
            }
            return "";
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String s) {
            // Both branches end here, so the list is replaced only on the UI thread, after the
            // query has finished.
            list = products;
            load_listview();
        }
    }


    /**
     * Builds a parameterised product query from the "mCategories", "B", "C" and "D" preferences
     * and the search text. Each clause is prefixed with AND unless the text still equals the bare
     * WHERE prefix, and the bind arguments are added in the same order as the placeholders.
     * Example: mCategories "F1", C "C3", text "ab" → familyCode= ? AND categoryCode= ? AND (five
     * LIKE tests) ORDER BY code, with arguments [F1, C3, ab ×5].
     */
    private SimpleSQLiteQuery buildCustomQuery(){
        String query = "";
        ArrayList<String> beindArgs = new ArrayList<>();
        if (!utils.getFromSharedPreferences(context,"mCategories").equals("")) {
            query = "SELECT * FROM product WHERE familyCode= ? ";
            beindArgs.add(utils.getFromSharedPreferences(context,"mCategories"));
        } else {
            query = "SELECT * FROM product WHERE";
        }

        if (!utils.getFromSharedPreferences(context,"B").equals("")) {
            if (!query.equals("SELECT * FROM product WHERE")) {
                query = query + " AND groupCode= ? ";
            } else {
                query = query + " groupCode= ? ";
            }
            beindArgs.add(utils.getFromSharedPreferences(context,"B"));
        }
        if (!utils.getFromSharedPreferences(context,"C").equals("")) {
            if (!query.equals("SELECT * FROM product WHERE")) {
                query = query + " AND categoryCode= ? ";
            } else {
                query = query + " categoryCode= ? ";
            }
            beindArgs.add(utils.getFromSharedPreferences(context,"C"));

        }
        if (!utils.getFromSharedPreferences(context,"D").equals("")) {
            if (!query.equals("SELECT * FROM product WHERE")) {
                query = query + " AND subcategoryCode= ? ";
            } else {
                query = query + " subcategoryCode= ? ";
            }
            beindArgs.add(utils.getFromSharedPreferences(context,"D"));
        }
        // The text search spans description, both dimensions, code and barcode. The % wildcards
        // are joined on in SQL, so the user's text stays a bound argument and is never spliced
        // into the statement.
        if (!this.query.equals("")) {
            if (!query.equals("SELECT * FROM product WHERE")) {
                query = query + " AND (description Like '%' || ? || '%' OR dimension Like '%' || ? || '%' OR dimension2 Like '%' || ? || '%' OR code like '%' || ? || '%' OR barcode Like '%' || ? || '%' ) ";
            } else {
                query = query + " (description Like '%' || ? || '%' OR dimension Like '%' || ? || '%' OR dimension2 Like '%' || ? || '%' OR code like '%' || ? || '%' OR barcode Like '%' || ? || '%' ) ";
            }
            // one argument for each of the five LIKE placeholders
            for (int i = 0; i < 5; i++) {
                beindArgs.add(this.query);
            }
        }
        if (query.equals("SELECT * FROM product WHERE")) {
            query = query.replace(" WHERE ","");
        }
        // Results are always sorted by product code, whichever clauses were added.
        query = query+ " ORDER BY code";

        Object[] beindArgsA = beindArgs.toArray();

        return new SimpleSQLiteQuery(query,beindArgsA);
    }




    /**
     * Counts order rows off the UI thread. Checkout opens only when at least one row exists. It is
     * started by class name, so it can live in another module, and it receives the current query
     * and type. With no rows, an alert asks the user to add a product first.
     */
    private class CheckOrderPortion extends AsyncTask<String, Void, String> {
        boolean pass;

        @Override
        protected String doInBackground(String... params) {
            AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
            pass = appDatabase.productOrderDao().getRowCount() > 0;
            return "";
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String s) {
            if (pass){
                utils.registerEventinCrashlytics(context, "CheckOrderPortion AsyncTask in OrderAndSearchFragment");
                Intent intent = new Intent();
                intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                intent.putExtra("query", query);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }else{
                utils.AlertDialog(context,getResources().getString(R.string.please_product));
            }
        }
    }

    /**
     * Callback through which a hosting component can receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
