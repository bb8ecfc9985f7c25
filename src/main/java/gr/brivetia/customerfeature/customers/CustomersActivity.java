/*
 * Lists locally stored customers, ordered by distance from the device's last known location, and
 * lets the user pick one and continue. Location permission is checked on create; a successful
 * last-location lookup stores the coordinates and reloads the list so the distance sort can use
 * them. The search box queries the presenter on every change. The continue button asks the
 * presenter for the picked customer. The code is saved, gama flags on categories and products are
 * reset, the customer's gama is fetched, and SaveAll parses the response and then opens the main
 * screen as a new task. Back is refused until a customer is picked.
 */
package gr.brivetia.customerfeature.customers;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.adapterInterfaces.CustomerInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.CustomerManager;
import gr.brivetia.customerfeature.CustomerRecy;
import gr.brivetia.customerfeature.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomersActivity extends AppCompatActivity implements CustomerInterface, CustomersActivityPresenter.View {

    Context context = this;
    ProgressDialog progress;
    Button contbutton;
    SearchView searchCustomerView;
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Set only by findLocation's success callback; until then the distance comparator receives
     * these as null.
     */
    Double longitude, latitude;
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    CustomersActivityPresenter customersActivityPresenter;
    /**
     * Code of the picked customer, kept so ResetGamaProducts can request that customer's gama
     * after its background step.
     */
    String customerCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
         // The presenter must exist before checkLocationPermission, because findLocation's
         // callback calls loadCustomers on it.
         customersActivityPresenter = new CustomersActivityPresenter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initializeButton();
        checkLocationPermission();
        // Button and action bar colors are applied only when a "layout" setting exists; otherwise
        // the layout's defaults stay.
        SettingsO settingsO  = dbUtils.getSetting("layout");
        if (settingsO != null) {
            utils.changeDrawbleColor(contbutton, settingsO.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            utils.colorActionBar(settingsO, this, getSupportActionBar(), getResources().getString(R.string.customer));
        }
    }

    private void initializeButton(){
        contbutton= findViewById(R.id.contbutton);
        contbutton.setOnClickListener(view -> customersActivityPresenter.findIfHavePickUser());
        // The button starts hidden and nothing in this class shows it again.
        contbutton.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Customers are reloaded on every resume, so changes made in another screen appear on
        // return.
        customersActivityPresenter.loadCustomers();
        // The search view is looked up here, before load_search; onPause relies on it being set
        // because it always follows onResume.
        searchCustomerView = findViewById(R.id.searchCustomerView);
        load_search();
    }

    @Override
    protected void onPause() {
        super.onPause();
        searchCustomerView.clearFocus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // findLocation is called whatever the grant result was; it checks the fine-location
        // permission itself and does nothing without it.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            findLocation();
        }
    }

    private void load_search(){
        searchCustomerView.setIconifiedByDefault(false);
        searchCustomerView.setOnClickListener(v -> searchCustomerView.setIconified(false));
        // Both submit and every text change run a search, so the list follows what is typed.
        // Returning false leaves the SearchView's default handling in place.
        searchCustomerView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                customersActivityPresenter.searchCustomer(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText", newText);
                customersActivityPresenter.searchCustomer(newText);
                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_new, menu);
        // Both items are hidden, so the menu shows neither the filter nor the new-customer action.
        menu.findItem(R.id.filter).setVisible(false);
        menu.findItem(R.id.newCustomer).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes through onBackPressed, so the same check for a picked customer applies.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        if(id == R.id.newCustomer){
            openNewFormCustomer();
            return true;
        }
        if(id == R.id.filter){
            openFilters();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openFilters(){

    }

    private void openNewFormCustomer(){
        Intent intent = new Intent(context, NewCustomerActivity.class);
        startActivity(intent);
    }

    private void checkLocationPermission() {
        // Only when both fine and coarse location are granted does the location lookup run at
        // once; otherwise both permissions are requested.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            // The rationale is shown when the user has already denied fine location once; the
            // dialog's OK button then makes the same request as the else branch.
            if (ActivityCompat.shouldShowRequestPermissionRationale((CustomersActivity) context,
                   Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(context)
                        .setTitle("MyLocation Permission Needed")
                        .setMessage("This app needs the MyLocation permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();


            } else {

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

            }
        }
    }


    private FusedLocationProviderClient mFusedLocationClient;


    void findLocation(){
        Log.e("findLocation", "findLocation");
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            // getLastLocation may deliver null, for example when no fix is cached; then the
            // coordinates and the list stay as they were.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener((Activity) context, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                latitude=location.getLatitude();
                                longitude = location.getLongitude();
                                // The list is reloaded because it may already have been sorted
                                // before the coordinates arrived.
                                customersActivityPresenter.loadCustomers();

                            }
                        }
                    });
        }
    }

    private void fill_list(List<Customer> customers){
        // Checked customers are moved to the front first.
        placeCheckOnTop(customers);
        // Customers are ordered by ascending distance from the stored coordinates.
        // Collections.sort is stable, so the checked-first order is kept only among customers at
        // equal distance.
        Collections.sort(customers, new Comparator<Customer>() {
            @Override
            public int compare(Customer o1, Customer o2) {

                Double distance_from_me1 = utils.distanceFromMeWithCord(o1.getCord(), latitude, longitude);
                Double distance_from_me2 = utils.distanceFromMeWithCord(o2.getCord(), latitude, longitude);
                return distance_from_me1.compareTo(distance_from_me2);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.customerRecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // A new adapter is built on each load or search, with this activity as the
        // CustomerInterface that receives save and delete calls.
        CustomerRecy customerRecy = new CustomerRecy(customers, this, this);
        recyclerView.setAdapter(customerRecy);
    }

    private void placeCheckOnTop(List<Customer> customers){
        // Each checked customer found while scanning is removed and reinserted at index 0.
        for(int i=0; i<customers.size(); i++){
            if(customers.get(i).isChecked()){
                Customer customer = customers.remove(i);
                customers.add(0,customer);
            }
        }
    }

    @Override
    public void onSaveCustomerFromAdapter(Customer customer){
        // Saving from the adapter marks this customer as the picked one. The presenter then calls
        // findIfHavePickUserReturn, which starts the gama reset and sync.
        customersActivityPresenter.saveInDatabase(customer);
    }

    @Override
    public void onDeleteCustomerFromAdapter(Customer customer) {

    }


    @Override
    public void searchCustomerReturn(List<Customer> customers) {
        fill_list(customers);
    }

    @Override
    public void loadCustomersReturn(List<Customer> customers, Customer customer) {
        // The list is filled in either case. If a customer is already picked, the home-as-up arrow
        // is enabled again.
        fill_list(customers);
                if (customer != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
    }

    @Override
    public void findIfHavePickUserReturn(Customer customer) {
        if(customer != null) {
            // The code is written to shared preferences under "client_code" before the sync
            // starts, and RESULT_OK is set for any caller waiting on this activity.
            utils.saveInSharedPreferences(customer.getCode(),"client_code",context);
            setResult(RESULT_OK);
            utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
            customerCode = customer.getCode();
            // The progress bar shown above is hidden by ResetGamaProducts on each failure path, or
            // by SaveAll when it finishes.
            new ResetGamaProducts().execute();
        }else {
            utils.AlertDialog(context, getResources().getString(R.string.please_customer));
        }
    }


    @Override
    public void onBackPressed() {
        utils.hide_progressBar();
        // Leaving is allowed only once a customer is picked; otherwise a dialog asks the user to
        // choose one and the activity stays open.
        if(dbUtils.findIfHavePickUser(true) == null){
            utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.choose_client));
        }else {
            finish();
        }
    }

    /**
     * Parses the sections present in a sync response into local storage off the UI thread,
     * reporting progress through the given ProgressDialog if it is not null.
     */
    class SaveAll extends AsyncTask<Void, Integer, String> {

        JsonObject result;
        ProgressDialog progress;
        String TAG = getClass().getSimpleName();
        Context context;
        boolean notification_sync;
        String[] sync_messagesArray;

        public SaveAll(JsonObject result, ProgressDialog progress, Context context, boolean notification_sync) {
            this.progress = progress;
            this.result = result;
            this.context = context;
            this.notification_sync = notification_sync;
            // Progress values index this array up to 9, so it needs at least ten entries.
            sync_messagesArray = context.getResources().getStringArray(R.array.sync_messages);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            // progress values are {message index, percent}
            publishProgress(0, 10);
            // Each section is parsed only if its key is present, and its progress step is
            // published only then; a missing section skips its message.
            if(result.has("categories")) {
                utils.parse_categories(context, result.getAsJsonArray("categories"), false);
                publishProgress(1, 20);
            }
            if(result.has("mcategories")) {
                utils.parse_mcategories(result.getAsJsonArray("mcategories"), false);
                publishProgress(2, 30);
            }
            if(result.has("news")) {
                utils.parse_news(context, result.getAsJsonArray("news"));
                publishProgress(3, 40);
            }
            if(result.has("offers")) {
                utils.parse_offers(context, result.getAsJsonArray("offers"));
                publishProgress(4, 50);
            }
            if(result.has("products")) {
                utils.parse_products(context, result.getAsJsonArray("products"), false);
                publishProgress(5, 60);
            }
            if(result.has("customers")) {
                utils.parse_customers(result.getAsJsonArray("customers"));
                publishProgress(6, 70);
            }
            if(result.has("orders")) {
                utils.parse_orders(context, result.getAsJsonArray("orders"));
                publishProgress(7, 80);
            }
            if(result.has("groups")) {
                utils.parse_groups(context, result.getAsJsonArray("groups"));
                publishProgress(8, 90);
            }
            if(result.has("parts")) {
                utils.parse_parts(context, result.getAsJsonArray("parts"));
            }
            // "gama" is parsed only when it is present and is a non-null JSON object.
            if(result.has("gama") && result.getAsJsonObject("gama") != null) {
                utils.parse_gama(context, result.getAsJsonObject("gama"));
            }
            // Progress reaches 100% even when no section was present.
            publishProgress(9, 100);

            return "You are at PostExecute";
        }


        //this method will be running on UI thread
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (progress != null){
                progress.setMessage(sync_messagesArray[values[0]] + " - " + values[1] + "%");
            }


            Log.d(TAG + " onProgressUpdate", "You are in progress update ... " + values[0]);


        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utils.hide_progressBar();
            if (progress != null){
                progress.dismiss();
            }
            // Unless this is a notification sync, the main screen is opened. NEW_TASK with
            // CLEAR_TASK clears the existing task, so back does not return to the customer list.
            if(!notification_sync) {
                Intent intent = new Intent();
                intent.setClassName(CustomersActivity.this, Activities.MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            Log.d(TAG + " onPostExecute", "" + result);
        }
    }

    /**
     * Clears the gama flag on all categories and products off the UI thread, then fetches the
     * picked customer's gama and hands it to SaveAll.
     */
    private class ResetGamaProducts extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            AppDatabase db = AppDatabase.getAppDatabase(context);

           db.categoryDao().setCategoryGamaFalse();
            db.productDao().setProductsGamaFalse();

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // SaveAll runs only for a non-null result with code 200 that contains "gama"; every
            // other outcome just hides the progress bar.
            new CustomerManager().get_customer_gama(CustomersActivity.this.context, customerCode, (result1, responesCode) -> {
                if(result1 != null) {
                    if (responesCode == 200) {
                        JsonObject response = (JsonObject) result1;
                        if (response.get("gama") != null) {
                                new SaveAll(response, progress, context, false).execute();
                        } else {
                            utils.hide_progressBar();
                        }
                    } else {
                        utils.hide_progressBar();
                    }
                }else{
                    utils.hide_progressBar();
                }
            });
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
