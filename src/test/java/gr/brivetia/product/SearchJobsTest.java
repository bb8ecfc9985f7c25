/*
 * Robolectric tests of product search: text, voice and barcode input, the price filter, part
 * search and advanced search. Before each test the stub server starts with the tutorial hidden and
 * a customer logs in. MainActivity is then built from login's intent, and AppRun.syncCatalogue
 * fills the local catalogue so searches have data. Helpers open SearchActivity from the home
 * toolbar, count a list's adapter items and tell whether product results are showing. Tests check
 * list row counts, the shared preferences the screens write, the recent-search table and the
 * requests the server received.
 */
package gr.brivetia.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import gr.brivetia.AppRun;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.activities.search.DetailsPartsSearchActivity;
import gr.brivetia.product.activities.search.FiltersActivity;
import gr.brivetia.product.activities.search.SearchActivity;
import gr.brivetia.product.fragments.search.SearchResultsFragment;
import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;
import stubserver.SupplierServer;

import java.util.ArrayList;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, voice and barcode, filters, advanced and part search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private SupplierServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();
    /**
     * The activity and its controller are both kept so that part search can pause and resume the
     * main screen around another activity.
     */
    private MainActivity main;
    private ActivityController<MainActivity> mainController;

    @Before
    public void logInAndSync() throws Exception {
        server = AppRun.server();
        server.setModuleVisible("tutorial", false);
        Activity login = AppRun.launchLoaded();
        AppRun.logIn(login, "C1001", "demo1001");
        // peekNextStartedActivity looks at the intent without removing it, so
        // getNextStartedActivity on the next line still finds it.
        AppRun.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = mainController.get();
        // The catalogue sync gives every test local products to search.
        AppRun.syncCatalogue(main);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** SearchActivity as the home toolbar's search icon opens it, with a query typed in. */
    private SearchActivity search(String query) throws Exception {
        // The search icon belongs to the home screen shown after login.
        main.findViewById(R.id.search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // A null query leaves the field empty for tests that search by barcode or voice; setQuery
        // with submit set to true runs the search at once.
        if (query != null) {
            ((SearchView) activity.findViewById(R.id.search)).setQuery(query, true);
        }
        return activity;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The method returns -1 while no adapter is set, so a wait on a count such as 1 keeps
        // polling instead of failing on null.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean showsProducts(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.Searchlist);
        // The check passes only once the list's adapter is a ProductListRecy, so waits on it end
        // only after product results are set.
        return list.getAdapter() instanceof gr.brivetia.core.adapters.ProductListRecy;
    }

    @Test
    public void textSearchListsTheProductFetchesPriceAndStockAndKeepsTheText() throws Exception {
        SearchActivity activity = search("Granito");
        AppRun.waitUntil(() -> showsProducts(activity));
        // One product matches, and its price and stock are then requested, with the stock request
        // carrying its code.
        assertEquals(1, rows(activity, R.id.Searchlist));
        AppRun.waitUntil(() -> !server.received("api/findPrices").isEmpty());
        assertEquals("P1001", server.received("api/findBalanceForProducts").get(0).get("codes").getAsString());
        AppRun.waitUntil(() -> !AppDatabase.getAppDatabase(context).recentSearchDao().getRecentSearches().isEmpty());
        // The query is stored in recent searches in lower case: "Granito" is stored as "granito".
        assertEquals("granito", AppDatabase.getAppDatabase(context).recentSearchDao().getRecentSearches().get(0).getName());
    }

    @Test
    public void searchThatFindsNothingShowsTheEmptyText() throws Exception {
        SearchActivity activity = search("zzzz");
        AppRun.waitUntil(() -> showsProducts(activity));
        TextView empty = activity.findViewById(R.id.empty);
        // With no matches the adapter is still set, and the empty view shows the empty_product
        // text.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(context.getString(R.string.empty_product), empty.getText().toString());
    }

    @Test
    public void pickerModeReturnsTheTappedProductToTheForm() throws Exception {
        // as a complaints or returns form row starts it
        Intent intent = new Intent(main, SearchActivity.class).putExtra("cameFromComplaintsForm", true);
        // The extra starts search in picker mode, where tapping a row returns the product to the
        // caller instead of opening it.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((SearchView) activity.findViewById(R.id.search)).setQuery("Granito", true);
        AppRun.waitUntil(() -> rows(activity, R.id.Searchlist) == 1);
        RecyclerView list = activity.findViewById(R.id.Searchlist);
        // Measuring and laying out the list makes Robolectric create the row views, so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.shimmer_view_container).performClick();
        assertTrue(activity.isFinishing());
        // The result carries the tapped product as JSON, checked here by its quoted code.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("product").contains("\"P1001\""));
    }

    @Test
    public void scannedCodeBecomesTheSearchAndFindsTheProduct() throws Exception {
        SearchActivity activity = search(null);
        activity.findViewById(R.id.barcode).performClick();
        // The barcode button starts ScanQrActivity for a result, and that recorded intent is
        // answered on the next line.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanQrActivity.class.getName(), scan.getComponent().getClassName());
        // no description holds the code, so only the full-text fallback finds it
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "P1001"));
        AppRun.waitUntil(() -> showsProducts(activity));
        assertEquals(1, rows(activity, R.id.Searchlist));
        AppRun.waitUntil(() -> !server.received("api/findBalanceForProducts").isEmpty());
        assertEquals("P1001", server.received("api/findBalanceForProducts").get(0).get("codes").getAsString());
    }

    @Test
    public void spokenWordsBecomeTheSearch() throws Exception {
        // The recording permission is granted first so that the voice dialog can start listening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SearchActivity activity = search(null);
        activity.findViewById(R.id.speak_button).performClick();
        View talk = ShadowDialog.getLatestDialog().findViewById(R.id.speak);
        // A touch-down on the talk button creates the recognizer, and the test waits until
        // Robolectric records it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppRun.waitUntil(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
        Bundle results = new Bundle();
        ArrayList<String> words = new ArrayList<>();
        words.add("marmo");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, words);
        // Delivering the word "marmo" as recognition results puts "MARMO" in upper case in the
        // search field and finds one product.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        AppRun.waitUntil(() -> showsProducts(activity) && rows(activity, R.id.Searchlist) == 1);
        assertEquals("MARMO", ((SearchView) activity.findViewById(R.id.search)).getQuery().toString());
    }

    @Test
    public void priceRangeFilterNarrowsTheSearch() throws Exception {
        // An empty category and an empty query leave the price range as the only restriction.
        Intent intent = new Intent(main, FiltersActivity.class).putExtra("category", "").putExtra("query", "");
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        RangeSeekBar range = filters.findViewById(R.id.rangeSeekBar);
        // The range bar becomes visible only after its limits load.
        AppRun.waitUntil(() -> range.getVisibility() == View.VISIBLE);
        range.setProgress(20, 30);
        filters.findViewById(R.id.search_button).performClick();
        assertTrue(filters.isFinishing());
        // Applying the filter stores the range as "min-max", so 20 and 30 give "20-30", and
        // finishes the filters screen.
        assertEquals("20-30", utils.getFromSharedPreferences(context, "price_range"));

        SearchActivity activity = search("60");
        AppRun.waitUntil(() -> showsProducts(activity));
        // "60" finds Granito 25.92, Marmo 21.60 and the 600mm cutter 89.00; the range keeps two.
        assertEquals(2, rows(activity, R.id.Searchlist));
    }

    /** Taps the first row of a DetailsPartsSearchActivity's list. */
    private static void tapFirstRow(Activity details) {
        RecyclerView list = details.findViewById(R.id.Searchlist);
        // The list is measured and laid out so that its first row view exists before it is
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void partSearchFindsTheProductsOfTheChosenGroupAndMaker() throws Exception {
        // Opening the advanced view and then part search adds the part rows to the main screen;
        // each wait covers views that appear later.
        main.findViewById(R.id.advance_view).performClick();
        AppRun.waitUntil(() -> main.findViewById(R.id.parts_search) != null);
        main.findViewById(R.id.parts_search).performClick();
        AppRun.waitUntil(() -> main.findViewById(R.id.category) != null);
        main.findViewById(R.id.category).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("groups", intent.getStringExtra("filter"));
        // The main screen is paused while the details screen is in front, then resumed below so
        // that it picks up the chosen group.
        mainController.pause();
        DetailsPartsSearchActivity details = Robolectric.buildActivity(DetailsPartsSearchActivity.class, intent).setup().get();
        // Two groups are listed at first, and typing "Λιαν" narrows the list to one.
        AppRun.waitUntil(() -> rows(details, R.id.Searchlist) == 2);
        ((SearchView) details.findViewById(R.id.search)).setQuery("Λιαν", false);
        AppRun.waitUntil(() -> rows(details, R.id.Searchlist) == 1);
        // clearing the text lists the groups again, once, and the next search replaces them
        ((SearchView) details.findViewById(R.id.search)).setQuery("", false);
        AppRun.waitUntil(() -> rows(details, R.id.Searchlist) == 2);
        ((SearchView) details.findViewById(R.id.search)).setQuery("Λιαν", false);
        AppRun.waitUntil(() -> rows(details, R.id.Searchlist) == 1);
        tapFirstRow(details);
        // Tapping a group saves its name under "groups" and closes the list.
        assertEquals("Λιανική", utils.getFromSharedPreferences(context, "groups"));
        assertTrue(details.isFinishing());
        ViewGroup rows = main.findViewById(R.id.partslinear);
        // Row 0 is kept so the wait below can tell when the resume has rebuilt the rows, of which
        // there are then three.
        View before = rows.getChildAt(0);
        mainController.resume();
        AppRun.waitUntil(() -> rows.getChildAt(0) != before);
        assertEquals(3, rows.getChildCount());

        // the maker of that group's parts, then the search finds their product
        rows.getChildAt(1).findViewById(R.id.category).performClick();
        // The second row's button opens the list of makers for the chosen group, which holds one
        // maker.
        DetailsPartsSearchActivity makers = Robolectric.buildActivity(DetailsPartsSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> rows(makers, R.id.Searchlist) == 1);
        tapFirstRow(makers);
        assertEquals("FixPro", utils.getFromSharedPreferences(context, "factory"));
        // Continue runs the search and stores its results in "savedList": P2001 matches the chosen
        // group and maker, and P3001 does not.
        main.findViewById(R.id.contbutton).performClick();
        AppRun.waitUntil(() -> utils.getFromSharedPreferences(context, "savedList").contains("P2001"));
        assertTrue(!utils.getFromSharedPreferences(context, "savedList").contains("P3001"));
    }

    @Test
    public void advancedSearchKeepsTheTypedTextsProductsAndListsACategoryPerTab() throws Exception {
        main.findViewById(R.id.advance_view).performClick();
        AppRun.waitUntil(() -> main.findViewById(R.id.order_button) != null
                && ((RecyclerView) main.findViewById(R.id.mcategories)).getAdapter() != null);
        ((TextView) main.findViewById(R.id.searchText)).setText("fixpro");
        // The typed "fixpro" is searched when order_button is clicked, and the matches are saved
        // in "savedList": P2001 and P2002 but not P1001.
        main.findViewById(R.id.order_button).performClick();
        AppRun.waitUntil(() -> utils.getFromSharedPreferences(context, "savedList").contains("P2002"));
        String saved = utils.getFromSharedPreferences(context, "savedList");
        assertTrue(saved.contains("P2001") && !saved.contains("P1001"));

        // The results fragment is found among all of the activity's fragments, not by a container
        // id.
        View results = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultsFragment).findFirst().get().getView();
        TabLayout tabs = results.findViewById(R.id.playTabLayout);
        // There are five tabs, and the second one lists only its category's products, so Granito
        // is absent from it.
        AppRun.waitUntil(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        AppRun.waitUntil(() -> AppRun.texts(results.findViewById(R.id.frame1)).contains("Tile adhesive FixPro C1 25kg"));
        assertTrue(!AppRun.texts(results.findViewById(R.id.frame1)).contains("Granito"));
    }
}
