/*
 * Shows a server report as a table with a frozen left column and a frozen header row, filterable
 * by a date range. The column layout comes from the stored "district_table" module: its JSON array
 * gives each column's alias and price flag, and the same data, read as translations, gives the
 * header texts. init fetches the rows through PriceManager using the current fromDate and toDate,
 * and loadTable rebuilds the three table parts and links their scroll views. The picker's confirm
 * and cancel buttons update those strings and call init again.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReportActivity extends AppCompatActivity {


    Context context;
    SettingsO setting;
    DBUtils dbUtils = new DBUtils();
    /**
     * Column definitions parsed from the module data. Entry 0 is the frozen left column, and later
     * entries are the scrolling columns. Each entry needs an "alias" key naming the row field, and
     * the scrolling entries also need a boolean "price".
     */
    JsonArray report_table_list;
    private Modules report;
    /**
     * Sent to the server as the date range. They are empty strings on first load and after the
     * picker is cancelled.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Raw picker selection in UTC milliseconds, kept alongside the formatted strings and null when
     * no range is chosen.
     */
    Long dateStart;
    Long dateEnd;
    Utils utils = new Utils();
    private static final int DIVIDER_SIZE = 3; // Width of the column dividers in pixels

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // The module must exist, since its data is read at once. The same data is parsed again in
        // loadTable as header translations.
        report = dbUtils.getModuleAlias("district_table");
        report_table_list = new Gson().fromJson(report.getData(), JsonArray.class);

        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            new Utils().colorActionBar(setting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        }
        // init sends the first request with empty dates. dateFilter only wires up the picker,
        // which triggers later reloads.
        init();
        dateFilter();
    }

    public void dateFilter() {
        ImageView dateIcon = findViewById(R.id.date);
        dateIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Switches to a Material Components theme before the picker is built, because
        // MaterialDatePicker needs such a theme.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();
        // The range is preselected from the start of the current month to today, both as UTC
        // millisecond values.
        final MaterialDatePicker picker = builder.setSelection(
                    androidx.core.util.Pair.create(MaterialDatePicker.thisMonthInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds())).build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object o) {
                @SuppressWarnings("unchecked")
                Pair<Long, Long> selectedDates = (Pair<Long, Long>) o;
                dateStart = selectedDates.first;
                dateEnd = selectedDates.second;
                fromDate = convertLongToTime(dateStart);
                toDate = convertLongToTime(dateEnd);
                init();
            }
        });
        // Cancelling clears the range and reloads with the same empty-date request made on first
        // load.
        picker.addOnNegativeButtonClickListener(negative -> {
            dateStart = null;
            dateEnd = null;
            fromDate = "";
            toDate = "";
            init();
        });
        dateIcon.setOnClickListener(v -> {
            picker.show(getSupportFragmentManager(), "Tag_picker");
        });
    }

    /**
     * Formats in UTC, matching the picker's UTC millisecond values.
     */
    public String convertLongToTime(Long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    void init() {
        // The progress bar is hidden on every completion, but the table is rebuilt only for a 200
        // response. Any other code leaves the previous table on screen.
        utils.show_progressBar(this, getResources().getString(R.string.please_wait));

        new PriceManager().getDistrictTable(this, fromDate, toDate, new ManagerCompleteListener() {
            @Override
            public void onComplete(Object result, int responseCode) {
                utils.hide_progressBar();
                if (responseCode == 200) {
                    ArrayList<JsonObject> list = new ArrayList<>();
                    // The result is turned back into text and parsed, so it must print as JSON
                    // array text.
                    JsonArray rows = new Gson().fromJson(result.toString(), JsonArray.class);
                    Log.e("asdasd", rows.toString());
                    loadTable(rows);
                }
            }

        });
    }

    /**
     * Rebuilds the header row, left column and data table from rows, where each row is a JSON
     * object keyed by the column aliases. Every row must hold each alias with a value readable as
     * a string, or the lookup fails.
     */
    public void loadTable(JsonArray rows) {
        TableLayout table_main = findViewById(R.id.table_main);
        TableLayout titles = findViewById(R.id.titles);
        TableLayout leftColumn = findViewById(R.id.left_column);
        TextView headerLeft = findViewById(R.id.header_left);

        ScrollView scrollViewMain = findViewById(R.id.main_scroll);
        ScrollView scrollViewLeft = findViewById(R.id.left_scroll);
        HorizontalScrollView scrollViewHeader = findViewById(R.id.header_scroll);
        HorizontalScrollView scrollViewMainHorizontal = findViewById(R.id.horizontal_scroll);

        // These flags break a feedback loop. Calling scrollTo on the partner view fires that
        // view's own listener, which would otherwise scroll the first view back. With the flag
        // set, that nested call returns at once.
        AtomicBoolean isSyncingVertical = new AtomicBoolean(false);
        AtomicBoolean isSyncingHorizontal = new AtomicBoolean(false);

        // The main body and left column move together vertically, and the header and body move
        // together horizontally. Setting these listeners again on each reload replaces the
        // previous ones.
        scrollViewMain.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isSyncingVertical.get()) return;
            isSyncingVertical.set(true);
            scrollViewLeft.scrollTo(0, scrollY);
            isSyncingVertical.set(false);
        });

        scrollViewLeft.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isSyncingVertical.get()) return;
            isSyncingVertical.set(true);
            scrollViewMain.scrollTo(0, scrollY);
            isSyncingVertical.set(false);
        });

        scrollViewHeader.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isSyncingHorizontal.get()) return;
            isSyncingHorizontal.set(true);
            scrollViewMainHorizontal.scrollTo(scrollX, 0);
            isSyncingHorizontal.set(false);
        });

        scrollViewMainHorizontal.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isSyncingHorizontal.get()) return;
            isSyncingHorizontal.set(true);
            scrollViewHeader.scrollTo(scrollX, 0);
            isSyncingHorizontal.set(false);
        });


        // Clearing all three parts first stops a reload from appending a second copy of every row.
        table_main.removeAllViews();
        titles.removeAllViews();
        leftColumn.removeAllViews();

        ArrayList<Translation> translations = new Gson().fromJson(report.getData(), new TypeToken<ArrayList<Translation>>() {
        }.getType());

        // Translation 0 titles the frozen left column, and translations 1 onward title the
        // scrolling columns in the same order as report_table_list.
        headerLeft.setText(utils.findLan(context, translations.get(0)));
        headerLeft.setTypeface(null, Typeface.BOLD);
        headerLeft.setTextSize(14f);
        headerLeft.setTextColor(Color.BLACK);
        headerLeft.setPadding(30, 50, 50, 50);

        TableRow titleRow = new TableRow(context);
        // Each title cell is followed by a divider, so header children alternate cell, divider.
        // Data rows use the same pattern, which lets the alignment pass compare children index by
        // index.
        for (int i = 1; i < translations.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(utils.findLan(context, translations.get(i)));
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextSize(14f);
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(30, 50, 50, 50);


            View divider = new View(context);
            divider.setLayoutParams(new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(Color.GRAY);

            titleRow.addView(tv, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            titleRow.addView(divider, new TableRow.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));

        }
        titles.addView(titleRow);

        for (int i = 0; i < rows.size(); i++) {
            JsonObject obj = rows.get(i).getAsJsonObject();
            TableRow firstColumnRow = new TableRow(context);
            // The left cell shows this row's value for column 0's alias.
            String firstColumnText = obj.get(report_table_list.get(0).getAsJsonObject().get("alias").getAsString()).getAsString();

            TextView leftCell = new TextView(context);
            leftCell.setText(firstColumnText);
            leftCell.setGravity(Gravity.CENTER_VERTICAL);
            leftCell.setPadding(30, 50, 50, 50);
            leftCell.setTextSize(14f);
            // Caps the left column at 140 dp, so long texts wrap instead of widening the frozen
            // column.
            leftCell.setMaxWidth(dp(140));
            leftCell.setTextColor(Color.BLACK);
            leftCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            View leftDivider = new View(context);
            leftDivider.setLayoutParams(new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
            leftDivider.setBackgroundColor(Color.GRAY);

            firstColumnRow.addView(leftCell, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            firstColumnRow.addView(leftDivider, new TableRow.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));

            // Odd rows are light gray and even rows white, in both the left column and the data
            // row, so each stripe spans the whole visual row.
            if (i % 2 != 0)
                firstColumnRow.setBackgroundColor(Color.LTGRAY);
            else {
                firstColumnRow.setBackgroundColor(Color.WHITE);
            }
            leftColumn.addView(firstColumnRow);

            TableRow dataRow = new TableRow(context);

            // Starts at 1 because column 0 is already drawn in the frozen left column.
            for (int j = 1; j < report_table_list.size(); j++) {
                JsonObject column = report_table_list.get(j).getAsJsonObject();
                String value = obj.get(column.get("alias").getAsString()).getAsString();


                TextView tv = new TextView(context);
                tv.setText(value);
                tv.setTextSize(14f);
                tv.setTextColor(Color.BLACK);
                tv.setPadding(30, 50, 50, 50);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                // Cells of columns flagged as price are aligned to the end edge.
                if (column.get("price").getAsBoolean()) {
                    tv.setGravity(GravityCompat.END);
                }

                View divider = new View(context);
                divider.setLayoutParams(new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
                divider.setBackgroundColor(Color.GRAY); // Set divider color

                dataRow.addView(tv, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                dataRow.addView(divider, new TableRow.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));

            }
            if (i % 2 != 0)
                dataRow.setBackgroundColor(Color.LTGRAY);
            else {
                dataRow.setBackgroundColor(Color.WHITE);
            }
            table_main.addView(dataRow);

            // After layout, align the header cell widths with the data cells and the row height with the left column
            table_main.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the single header row added to titles above. Dividers, at odd indexes,
                    // take part in the comparison as well.
                    TableRow titleRow = (TableRow) titles.getChildAt(0);
                    for (int j = 0; j < titleRow.getChildCount(); j++) {


                        // Whichever of the header cell and the data cell is narrower gets the
                        // other's measured width. For example, a 200 px title over a 260 px value
                        // becomes 260 px, so the separate header and body tables line up column by
                        // column.
                        if (titleRow.getChildAt(j).getMeasuredWidth() < dataRow.getChildAt(j).getMeasuredWidth()) {
                            titleRow.getChildAt(j).setLayoutParams(new TableRow.LayoutParams(dataRow.getChildAt(j).getMeasuredWidth(), dataRow.getChildAt(j).getMeasuredHeight()));

                        } else {
                            dataRow.getChildAt(j).setLayoutParams(new TableRow.LayoutParams(titleRow.getChildAt(j).getMeasuredWidth(), titleRow.getChildAt(j).getMeasuredHeight()));
                        }

                        // A data cell shorter than this row's left cell is stretched to that
                        // height, so both halves of the row match.
                        if (dataRow.getChildAt(j).getMeasuredHeight() < firstColumnRow.getChildAt(0).getMeasuredHeight()) {
                            dataRow.getChildAt(j).setLayoutParams(new TableRow.LayoutParams(dataRow.getChildAt(j).getMeasuredWidth(), firstColumnRow.getChildAt(0).getMeasuredHeight()));
                        }


                    }
                }
            });

        }
    }

    /**
     * Converts dp to pixels using the display density. At density 2.0, 140 dp becomes 280 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
