/*
 * Lists customers found inside an area drawn on a map and narrows them by name as the user types.
 * The map button launches MapDrawing, and its OK result supplies a "LOCATIONS" string that is kept
 * in locations and sent to Manager.getCustomersByCord. Each search view edit or submit cancels any
 * pending request on the shared handler and schedules a new fetch 1.5 seconds later, so only the
 * last edit in a burst reaches the server. Each response is parsed into the shared customers list,
 * filtered by the current query and shown through setupRecycler, which also hides the progress
 * bar.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class SearchCustomerActivity extends AppCompatActivity {
    RecyclerView results;
    Button mapFinder;
    DBUtils dbUtils = new DBUtils();
    Utils utils = new Utils();
    Context context = this;
    /**
     * Shared by both query callbacks; removeCallbacksAndMessages(null) on it drops any fetch still
     * waiting, which gives the 1500 ms debounce.
     */
    final Handler handler = new Handler();
    /**
     * The area from the last map result; it starts empty, so a search before any map drawing sends
     * an empty string to getCustomersByCord.
     */
    String locations = "";
    /**
     * The latest search text; the fetch callback reads it when the response arrives, not when the
     * fetch was scheduled.
     */
    String query = "";
    SearchView searchOrders;
    /**
     * Refilled from every response and cleared first, so repeated fetches do not pile up
     * duplicates.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    LinearLayout emptyList;
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state; the map button can then launch it at any
     * later time.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result != null) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData() != null) {
                                // Stored so later text searches reuse the same area.
                                locations = result.getData().getStringExtra("LOCATIONS");
                                utils.show_progressBar(context,getString(R.string.please_wait));
                                Manager manager = new Manager();
                                manager.getCustomersByCord(SearchCustomerActivity.this, result.getData().getStringExtra("LOCATIONS"), new ManagerCompleteListener() {
                                    @Override
                                    public void onComplete(Object response, int status) {
                                        // Each array element must be an object carrying _id, code,
                                        // name, address, perioxi, postcode, coordinates, phone and
                                        // afm as strings; Gson's get returns null for a missing
                                        // key, and the getAsString call on it then throws.
                                        customers.clear();
                                        Log.e("sadfas", response.toString());
                                        Gson gson  = new Gson();
                                        JsonArray jsonArray = gson.fromJson(response.toString(), JsonArray.class);
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject object = jsonArray.get(i).getAsJsonObject();
                                            Customer customer = new Customer();
                                            customer.setId(object.get("_id").getAsString());
                                            customer.setCode(object.get("code").getAsString());
                                            customer.setName(object.get("name").getAsString());
                                            customer.setAddress(object.get("address").getAsString());
                                            customer.setPerioxi(object.get("perioxi").getAsString());
                                            customer.setPostcode(object.get("postcode").getAsString());
                                            customer.setCord(object.get("coordinates").getAsString());
                                            customer.setPhone(object.get("phone").getAsString());
                                            customer.setAfm(object.get("afm").getAsString());
                                            customers.add(customer);
                                        }
                                        // Shows the whole area's customers, without applying any
                                        // query typed earlier.
                                        setupRecycler(customers);
                                    }
                                });

                            }
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SettingsO settings = dbUtils.getSetting("layout");
        results = findViewById(R.id.results);
        emptyList = findViewById(R.id.emptyList);
        mapFinder = findViewById(R.id.mapFinder);
        // Button colours come from the stored "layout" setting; without it the button keeps its
        // default look.
        if (settings != null) {
            utils.changeDrawbleColor(mapFinder, settings.getColors().get(Utils.GENERAL_BUTTON));
            mapFinder.setTextColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
        // Only wires listeners; nothing is fetched until the user types, submits or draws an area.
        load_search();
        mapFinder.setOnClickListener(view -> {
            Intent intent = new Intent(SearchCustomerActivity.this,MapDrawing.class);
            startForResult.launch(intent);
        });
        if (settings != null){
            new Utils().colorActionBar(settings,SearchCustomerActivity.this,getSupportActionBar(), getString(R.string.customer_result));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        // The toolbar's up arrow closes this screen.
        if(id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Called once from onCreate; both query listeners read and write the activity's query,
     * locations and customers fields.
     */
    private void load_search() {
        searchOrders = findViewById(R.id.search);
        searchOrders.setVisibility(View.VISIBLE);
        searchOrders.setBackgroundTintList(null);
        setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        MaterialDatePicker picker =
                MaterialDatePicker.Builder.dateRangePicker()
                        .setSelection(
                                Pair.create(
                                        MaterialDatePicker.thisMonthInUtcMilliseconds(),
                                        MaterialDatePicker.todayInUtcMilliseconds()))
                        .build();
        // Keeps the search field expanded, and the click listener reopens it if it was collapsed.
        searchOrders.setIconifiedByDefault(false);
        searchOrders.setOnClickListener(v -> searchOrders.setIconified(false));
        searchOrders.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The parameter shadows the field of the same name, so the activity's query is reached
            // through SearchCustomerActivity.this; the log therefore prints the text from before
            // this submit.
            public boolean onQueryTextSubmit(String query) {
                Log.e("query",SearchCustomerActivity.this.query);
                // Cancelling before scheduling means a submit right after typing replaces the
                // typing's pending fetch instead of running beside it.
                handler.removeCallbacksAndMessages(null);
                SearchCustomerActivity.this.query = query;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        utils.show_progressBar(context,getString(R.string.please_wait));
                        Manager manager = new Manager();
                        manager.getCustomersByCord(context, locations, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object response, int status) {
                                // A non-200 status only hides the progress bar and leaves the
                                // previous list on screen.
                                if (status != 200){
                                    utils.hide_progressBar();
                                }else{
                                    customers.clear();
                                    Log.e("sadfas", response.toString());
                                    Gson gson = new Gson();
                                    JsonArray jsonArray = gson.fromJson(response.toString(), JsonArray.class);
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                                        Customer customer = new Customer();
                                        customer.setId(object.get("_id").getAsString());
                                        customer.setCode(object.get("code").getAsString());
                                        customer.setName(object.get("name").getAsString());
                                        customer.setAddress(object.get("address").getAsString());
                                        customer.setPerioxi(object.get("perioxi").getAsString());
                                        customer.setPostcode(object.get("postcode").getAsString());
                                        customer.setPhone(object.get("phone").getAsString());
                                        customer.setCord(object.get("coordinates").getAsString());
                                        customer.setAfm(object.get("afm").getAsString());
                                        customers.add(customer);
                                    }
                                    // An empty query shows every customer. Otherwise the match is
                                    // a prefix test: the name and the query are both lowercased
                                    // and passed through removeAccent.
                                    if (!SearchCustomerActivity.this.query.isEmpty()) {
                                        ArrayList<Customer> searchedCustomers = new ArrayList<>();
                                        for (int i = 0; i < customers.size(); i++) {
                                            if (utils.removeAccent(customers.get(i).getName().toLowerCase()).startsWith(utils.removeAccent(SearchCustomerActivity.this.query.toLowerCase()))) {
                                                searchedCustomers.add(customers.get(i));
                                            }
                                        }
                                        setupRecycler(searchedCustomers);
                                    } else setupRecycler(customers);
                                }
                            }
                        });
                    }
                }, 1500);
                // Returning false lets the SearchView carry out its default submit handling as
                // well.
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                Log.e("query newText",newText);
                handler.removeCallbacksAndMessages(null);
                // No parameter named query exists in this method, so this assignment writes the
                // activity's field, which the delayed callback reads later.
                query = newText;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        utils.show_progressBar(context,getString(R.string.please_wait));
                        Manager manager = new Manager();
                        manager.getCustomersByCord(context, locations, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object response, int status) {
                                if (status != 200){
                                    utils.hide_progressBar();
                                }else{
                                    customers.clear();
                                    Log.e("sadfas", response.toString());
                                    Gson gson = new Gson();
                                    JsonArray jsonArray = gson.fromJson(response.toString(), JsonArray.class);
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                                        Customer customer = new Customer();
                                        customer.setId(object.get("_id").getAsString());
                                        customer.setCode(object.get("code").getAsString());
                                        customer.setName(object.get("name").getAsString());
                                        customer.setAddress(object.get("address").getAsString());
                                        customer.setPerioxi(object.get("perioxi").getAsString());
                                        customer.setPostcode(object.get("postcode").getAsString());
                                        customer.setPhone(object.get("phone").getAsString());
                                        customer.setCord(object.get("coordinates").getAsString());
                                        customer.setAfm(object.get("afm").getAsString());
                                        customers.add(customer);
                                    }
                                    // Same prefix filter as on submit: with the query "Pap", a
                                    // customer named "Papadopoulos" matches because both lowercase
                                    // to text starting "pap", while "Kapapa" does not.
                                    if (!query.isEmpty()) {
                                        ArrayList<Customer> searchedCustomers = new ArrayList<>();
                                        for (int i = 0; i < customers.size(); i++) {
                                            if (utils.removeAccent(customers.get(i).getName().toLowerCase()).startsWith(utils.removeAccent(query.toLowerCase()))) {
                                                searchedCustomers.add(customers.get(i));
                                            }
                                        }
                                        setupRecycler(searchedCustomers);
                                    } else setupRecycler(customers);
                                }
                            }
                        });
                    }
                }, 1500);

                return false;
            }
        });
    }

    private void Search(String query) {
        utils.show_progressBar(this,getResources().getString(R.string.please_wait));
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so the list shows exactly the
     * customers passed in; an empty list swaps the recycler for the empty-state layout.
     */
    public void setupRecycler(ArrayList<Customer> customers){
        if (!customers.isEmpty()) {
            emptyList.setVisibility(View.GONE);
            results.setVisibility(View.VISIBLE);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            results.setLayoutManager(llm);
            // Asks for the last item at index size-1, for example position 4 for five customers.
            results.scrollToPosition(customers.size() - 1);
            CustomersListRecy adapter = new CustomersListRecy(customers, this);
            results.setAdapter(adapter);
        } else {
            results.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        }
        // Runs in both branches and closes the indicator that each fetch opened.
        utils.hide_progressBar();
    }
}
