/*
 * Lists meetings for a date range, a set of map-drawn locations and a company-name prefix, and
 * shows them through MeetingsListRecy. onCreate binds the views, applies colours from the "layout"
 * setting, wires the buttons and registers the result launcher for MapDrawing. load_search wires
 * the date-range picker, the debounced search box and the clear button. The picker, search box,
 * clear button, map result and onResume all call SearchByDate, which asks a Manager for meetings;
 * its callback turns the JSON array into Meetings, filters them by query and hands the list to
 * setupRecycler. setupRecycler also hides the progress bar that SearchByDate shows.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.objects.Meetings;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MeetingsActivity extends AppCompatActivity {
    DBUtils dbUtils = new DBUtils();
    Utils utils = new Utils();
    RecyclerView results;
    LinearLayout emptyList;
    TextView fromDate, toDate;
    ImageView clear;
    /**
     * Epoch milliseconds of the picked range's start and end, as UTC midnights from the date
     * picker; null until a range is chosen and set back to null by the clear button.
     */
    private Long dateStart = null;
    private Long dateEnd = null;
    ImageView dateFilter;
    ImageView add;
    SearchView searchOrders;
    final Handler handler = new Handler();
    Context context = this;
    /**
     * Current search text, replaced on every keystroke or submit; SearchByDate's callback reads it
     * only when the fetch returns, so a change made while a fetch is running applies to that
     * fetch's results.
     */
    String query = "";
    Button mapFinder;
    /**
     * Reused buffer for parsed meetings; the callback clears it before refilling, and with no
     * query the adapter receives this same list.
     */
    ArrayList<Meetings> meetingsArrayList = new ArrayList<>();
    private final Locale locale = new Locale("el");
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", locale);
    private final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", locale);
    /**
     * Value returned by MapDrawing under the LOCATIONS extra; starts empty and is passed unchanged
     * as the coords argument of every search.
     */
    String locations = "";
    /**
     * Read once when the activity object is built; its colour map supplies the text, button and
     * icon colours used in onCreate and load_search.
     */
    SettingsO setting = dbUtils.getSetting("layout");
    ActivityResultLauncher<Intent> startForResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        results = findViewById(R.id.results);
        emptyList = findViewById(R.id.emptyList);
        fromDate = findViewById(R.id.fromDate);
        toDate = findViewById(R.id.toDate);
        clear = findViewById(R.id.clear);
        emptyList = findViewById(R.id.emptyList);
        add = findViewById(R.id.add);
        mapFinder = findViewById(R.id.mapFinder);
        fromDate.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
        toDate.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
        fromDate.setText("17/06/2023");
        toDate.setText("17/06/2024");
        utils.changeDrawbleColor(mapFinder,setting.getColors().get(Utils.GENERAL_BUTTON));
        mapFinder.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        // load_search needs clear, fromDate and toDate already bound, because its listeners read
        // them.
        load_search();
        add.setOnClickListener(view -> {
            startActivity(new Intent(MeetingsActivity.this, SearchCustomerActivity.class));
        });
        mapFinder.setOnClickListener(view -> {
            Intent intent = new Intent(MeetingsActivity.this, MapDrawing.class);
            // startForResult is assigned later in onCreate, but this handler only reads it on a
            // tap, which comes after onCreate has returned.
            startForResult.launch(intent);
        });
        if (setting != null){
            new Utils().colorActionBar(setting,MeetingsActivity.this,getSupportActionBar(),getIntent().getStringExtra("title"));
        }
        // registerForActivityResult has to be called before the activity is started, which is why
        // it runs here in onCreate.
        startForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled map drawing, or one with no data, leaves locations and the shown
                    // list as they were.
                    if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
                        locations = result.getData().getStringExtra("LOCATIONS");
                        SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after coming back from screens such as SearchCustomerActivity or MeetingView.
        // fromDate starts with text, so the search also runs on the first resume; it is skipped
        // only after clear, when locations and query are also empty.
        if (!fromDate.getText().toString().isEmpty() || !locations.isEmpty() || !query.isEmpty())
            SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
    }

    /**
     * Formats in UTC, using the device's default locale.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // The date picker reports each chosen day as its UTC midnight, so formatting in UTC shows
        // that same day; in the zone of a UTC-3 device, that midnight would print as 21:00 on the
        // previous day.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Wires the search toolbar: the date-range picker, the search box and the clear button. The
     * picker is built once, with the first day of this month to today preselected, and shown again
     * on each dateFilter tap.
     */
    private void load_search() {
        searchOrders = findViewById(R.id.search);
        searchOrders.setVisibility(View.VISIBLE);
        searchOrders.setBackgroundTintList(null);
        dateFilter = findViewById(R.id.dateFilter);
        dateFilter.setVisibility(View.VISIBLE);
        dateFilter.setColorFilter(Color.parseColor(setting.getColors().get(Utils.DATE_COLOR)), PorterDuff.Mode.SRC_ATOP);
        setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        MaterialDatePicker picker = MaterialDatePicker.Builder.dateRangePicker().
                setSelection(Pair.create(MaterialDatePicker.thisMonthInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds())).build();
        dateFilter.setOnClickListener(view -> {
            picker.show(getSupportFragmentManager(), "Tag_picker");
            // Clearing before adding stops each tap from stacking one more positive listener,
            // which would otherwise run SearchByDate once for every earlier tap.
            picker.clearOnPositiveButtonClickListeners();
            picker.addOnPositiveButtonClickListener(
                    new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
                        @Override
                        public void onPositiveButtonClick(Pair<Long, Long> selection) {
                            dateStart = selection.first;

                            dateEnd = selection.second;
                            // The picked dates are written into the fields with a leading space,
                            // and SearchByDate receives these texts with the space included.
                            fromDate.setText(" "+getDate(dateStart, "dd/MM/yyyy"));
                            toDate.setText(" "+getDate(dateEnd, "dd/MM/yyyy"));

                            SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
                        }
                    });

            picker.addOnNegativeButtonClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        });
        // Keeps the search box expanded, so the text field shows without a tap on the icon.
        searchOrders.setIconifiedByDefault(false);
        searchOrders.setOnClickListener(view -> {

            searchOrders.setIconified(false);
        });

        searchOrders.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                Log.e("query", query);
                // Debounce: removing every pending callback and posting a new one 1500 ms later
                // means only the last submit or keystroke of a burst starts a search. Typing 'a'
                // and then 'b' 300 ms apart gives one search about 1800 ms after the first key.
                handler.removeCallbacksAndMessages(null);
                query = queryText;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With both date fields filled, the search uses those dates. With either
                        // field empty, a non-empty query searches with empty dates, and an empty
                        // query starts nothing.
                        if (!fromDate.getText().toString().isEmpty() && !toDate.getText().toString().isEmpty()){
                            SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
                        }
                        else if (!queryText.isEmpty()){
                            SearchByDate("", "", locations);
                        }
                    }
                }, 1500);
                // Returning false lets SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText", newText);
                handler.removeCallbacksAndMessages(null);
                query = newText;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!fromDate.getText().toString().isEmpty() && !toDate.getText().toString().isEmpty()){
                            SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
                        }
                        else if (!newText.isEmpty()){
                            SearchByDate("", "", locations);
                        }
                    }
                }, 1500);
                return false;
            }
        });

        // Clearing resets the range and searches with empty date strings, keeping the current
        // locations and query.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateStart = null;
                dateEnd = null;
                fromDate.setText("");
                toDate.setText("");
                meetingsArrayList.clear();
                SearchByDate(fromDate.getText().toString(), toDate.getText().toString(), locations);
            }
        });
    }

    /**
     * Shows the progress bar, fetches meetings for the given date texts and coords, and rebuilds
     * the list in the callback. The date texts arrive as displayed, so they may carry the picker's
     * leading space or be empty after clear.
     */
    private void SearchByDate(String startDate, String endDate, String coords) {
        utils.show_progressBar(MeetingsActivity.this, getResources().getString(R.string.please_wait));
        Manager manager = new Manager();
        manager.get_meetings(MeetingsActivity.this, startDate, endDate, coords, new ManagerCompleteListener() {
            @Override
            public void onComplete(Object result, int responseCode) {
                Log.e("safdas", result.toString());
                meetingsArrayList.clear();
                Gson gson = new Gson();
                // The string form of the result must be a JSON array whose elements are objects
                // with _id, dateTime, customerID, coordinates, comments and status.
                JsonArray jsonArray = gson.fromJson(result.toString(), JsonArray.class);
                if (jsonArray.size() > 0){
                    for (int x = 0; x < jsonArray.size(); x++){
                        JsonObject object = jsonArray.get(x).getAsJsonObject();
                        Meetings meetings = new Meetings();
                        // dateTime is read as UTC. dateFormatter and timeFormatter have no zone
                        // set, so they print local time: 08:30:00.000Z shows as 10:30 on a UTC+2
                        // device.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // If dateTime fails to parse, sdate keeps this current-time default, so
                        // the meeting shows today's date and the present time instead of being
                        // skipped.
                        Date sdate = new Date();
                        try {
                            sdate = sdf.parse(object.get("dateTime").getAsString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        meetings.setId(object.get("_id").getAsString());
                        meetings.setTime(timeFormatter.format(sdate));
                        // Company, address, phone, area and postcode come from the local customer
                        // record matching customerID, which is looked up again for each field.
                        meetings.setCompany(dbUtils.findCustomerWIthID(object.get("customerID").getAsString()).getName());
                        meetings.setAddress(dbUtils.findCustomerWIthID(object.get("customerID").getAsString()).getAddress());
                        meetings.setPhone(dbUtils.findCustomerWIthID(object.get("customerID").getAsString()).getPhone());
                        meetings.setPlace(dbUtils.findCustomerWIthID(object.get("customerID").getAsString()).getPerioxi());
                        meetings.setTk(dbUtils.findCustomerWIthID(object.get("customerID").getAsString()).getPostcode());
                        meetings.setCords(object.get("coordinates").getAsString());
                        meetings.setDate(dateFormatter.format(sdate));
                        // comments goes through nullCheckString, while the other fields are read
                        // directly.
                        meetings.setComments(utils.nullCheckString(object.get("comments")));
                        meetings.setStatus(object.get("status").getAsInt());

                        meetingsArrayList.add(meetings);
                    }
                }
                // Keeps meetings whose company name, lowercased and with accents removed, starts
                // with the query lowercased: query "ab" keeps "Abc" but not "Xab". Accents are not
                // removed from the query itself.
                if (!query.isEmpty()){
                    ArrayList<Meetings> filteredMeetings = new ArrayList<>();
                    for (int y = 0; y < meetingsArrayList.size(); y++){
                        if (utils.removeAccent(meetingsArrayList.get(y).getCompany().toLowerCase()).startsWith(query.toLowerCase())){
                            filteredMeetings.add(meetingsArrayList.get(y));
                        }
                    }
                    setupRecycler(filteredMeetings);
                }
                else
                    setupRecycler(meetingsArrayList);
            }
        });
    }

    /**
     * Shows the list or the empty view and, in both cases, hides the progress bar that
     * SearchByDate showed. Each call builds a new layout manager and adapter and then scrolls to
     * the last item; for five meetings that is index 4.
     */
    public void setupRecycler(ArrayList<Meetings> meetList){
        if (!meetList.isEmpty()){
            emptyList.setVisibility(View.GONE);
            results.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MeetingsActivity.this);
            results.setLayoutManager(mLayoutManager);
            results.scrollToPosition(meetList.size() - 1);
            MeetingsListRecy recy = new MeetingsListRecy(meetList, MeetingsActivity.this);
            results.setAdapter(recy);

        }
        else{
            results.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        }
        utils.hide_progressBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
