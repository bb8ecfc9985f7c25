/*
 * Shows a toolbar activity with a tabbed pager of financial pages built from PistoseisFragment,
 * KartelaPelatiFragment (the ledger), CustomerSalesFragment and EPaymentFragment, plus a
 * date-range button that filters the ledger. onCreate reads the financial_data and financial_table
 * modules from the local DB. Only when financial_data exists does it build the tab titles, then
 * the pager, then the picker, in that order, because setupViewPager reads category and the picker
 * callbacks read the adapter. A chosen range reaches the ledger through setfilterDates as
 * yyyy-MM-dd strings. Which pages appear depends on the user type and on whether financial_table
 * is visible.
 */
package gr.brivetia.sidemenufeature.financial_data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;

import gr.brivetia.core.ViewPagerAdapter;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.databinding.ActivityFinancialDataBinding;
import gr.brivetia.sidemenufeature.profile.CustomerSalesFragment;
import gr.brivetia.sidemenufeature.profile.EPaymentFragment;
import gr.brivetia.sidemenufeature.profile.KartelaPelatiFragment;
import gr.brivetia.sidemenufeature.profile.PistoseisFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class FinancialDataActivity extends AppCompatActivity {
    private ActivityFinancialDataBinding binding;
    private Modules module;
    /**
     * May be null. When present and visible, it decides both whether the ledger page is added and
     * whether tab changes toggle the date button.
     */
    private Modules financial_table;
    /**
     * Set to 5 before setCategories, which loads one title string per tab.
     */
    private int numberOfTabs;
    private final Context context = this;
    private final ArrayList<String> category = new ArrayList<>();
    Utils utils = new Utils();
    private ViewPagerAdapter adapter;
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Holds the picked range as epoch milliseconds. Both are null until a range is confirmed, and
     * they are set back to null after Cancel.
     */
    Long dateStart,dateEnd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinancialDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        financial_table = dbUtils.getModuleAlias("financial_table");
        module = dbUtils.getModuleAlias("financial_data");

        // Without the financial_data module, no titles, pages or picker are set up, so the pager
        // stays empty; only the colouring below still runs.
        if (module!=null) {
            numberOfTabs = 5;
            setCategories();
            setupViewPager(false);
            dateFilter();

        }
        SettingsO settingsO = dbUtils.getSetting("layout");
        if (settingsO != null) {
            // The tab strip and the pager both take the layout setting's main colour.
            // Color.parseColor throws on a string it cannot parse.
            binding.tabsFinancial.setBackgroundColor(Color.parseColor((settingsO.getColors().get(Utils.MAINCOLOR))));
            binding.viewpagerprofile.setBackgroundColor(Color.parseColor((settingsO.getColors().get(Utils.MAINCOLOR))));
            new Utils().colorActionBar(settingsO,this, getSupportActionBar(),getIntent().getStringExtra("title"));

        }
    }

    private void setCategories() {
        for (int i = 1; i <= numberOfTabs; i++) {
            // Looks up profile_1 through profile_5 by name. A missing one yields ID 0, and
            // getString then throws.
            int id = getResources().getIdentifier("profile_" + i, "string", getPackageName());
            category.add(getResources().getString(id));
        }
        //ONLY FOR CUSTOMERS
        if (!utils.checkUserType("seller"))
            category.remove(3);
    }

    public void dateFilter(){
        binding.date.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        context.setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        CalendarConstraints.Builder constraintBuilder = new
                CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now());
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker()
                .setCalendarConstraints(constraintBuilder.build());
        // One picker instance is built here and reused on every click.
        MaterialDatePicker materialDatePicker = builder.build();
        binding.date.setOnClickListener(v -> {

            // Listeners are cleared before being added again, so repeated opens do not stack
            // handlers that would all fire on a single confirm.
            materialDatePicker.clearOnPositiveButtonClickListeners();
            materialDatePicker.clearOnNegativeButtonClickListeners();
            materialDatePicker.show(getSupportFragmentManager(), "Tag_picker");

            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                @Override
                public void onPositiveButtonClick(Object selection) {
                    // For a range picker, the selection is a Pair of UTC epoch milliseconds, start
                    // first and end second.
                    Pair<Long, Long> selectedDates = (Pair<Long, Long>) selection;
                    dateStart = selectedDates.first;
                    dateEnd = selectedDates.second;
                    String fromDate = convertLongToTime(dateStart);
                    String toDate = convertLongToTime(dateEnd);
                    // The range reaches the ledger only when it sits at adapter index 1. That
                    // holds when financial_table is visible, because i == 0 adds no page.
                    if (adapter.getCount() > 1 && adapter.getItem(1) instanceof KartelaPelatiFragment)
                        ((KartelaPelatiFragment)adapter.getItem(1)).setfilterDates(fromDate,toDate);

                }
            });
            materialDatePicker.addOnNegativeButtonClickListener(v1 -> {
                // Cancel clears the stored range and sends empty strings to the ledger, which
                // resets its filter.
                dateStart=null;
                dateEnd=null;
                try{
                    //resets dates
                    if (adapter.getCount() > 1 && adapter.getItem(1) instanceof KartelaPelatiFragment)
                        ((KartelaPelatiFragment)adapter.getItem(1)).setfilterDates("","");
                }catch (NullPointerException e){

                }

            });
        });
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in UTC. For example,
     * 86400000 gives 1970-01-02. A null argument throws when it is unboxed.
     */
    public String convertLongToTime(Long time) {
        Date date = new Date(time);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * When withDates is true, the stored range is copied into the ledger page's arguments, so
     * dateStart and dateEnd must both be set.
     */
    private void setupViewPager(boolean withDates) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        binding.tabsFinancial.setupWithViewPager(binding.viewpagerprofile);
        // Module data equal to the empty JSON array "[]" gives a single EPaymentFragment page. Its
        // title is category index 3: the fourth title for sellers, the fifth for other users.
        if (module.getData()
                .equals("[]")) {
            EPaymentFragment tableListFragment = new EPaymentFragment();
            Bundle bundle = new Bundle();
            tableListFragment.setArguments(bundle);
            adapter.addFragment(tableListFragment, utils.removeAccent(category.get(3)));
        } else {
            // Index 0 has no branch and adds no page, so the pager begins with the Pistoseis page.
            // For a seller with a visible financial_table, the order is Pistoseis, ledger,
            // customer sales, e-payment.
            for (int i = 0; i < category.size(); i++) {
                if(i == 1){

                    PistoseisFragment tableListFragment = new PistoseisFragment();
                    Bundle bundle = new Bundle();
                    tableListFragment.setArguments(bundle);
                    adapter.addFragment(tableListFragment, utils.removeAccent(category.get(i)));
                }else  if (i == 2) {
                    // When financial_table is missing or hidden, the ledger is skipped and every
                    // later page moves down one adapter index.
                    if (financial_table != null && financial_table.getVisible()) {
                    KartelaPelatiFragment tableListFragment = new KartelaPelatiFragment();
                    Bundle bundle = new Bundle();
                    if (withDates) {
                        String fromDate = convertLongToTime(dateStart);
                        String toDate = convertLongToTime(dateEnd);
                        bundle.putString("dateStart", fromDate);
                        bundle.putString("dateEnd", toDate);

                    }
                    tableListFragment.setArguments(bundle);
                    adapter.addFragment(tableListFragment, utils.removeAccent(category.get(i)));
                }
                } else if (i == 3) {
                    // Sellers keep all five titles, so i == 3 is customer sales and i == 4 is
                    // e-payment. Non-sellers have four titles, so their loop ends at i == 3 with
                    // e-payment and never reaches i == 4.
                    if (utils.checkUserType("seller")) {
                        CustomerSalesFragment tableListFragment = new CustomerSalesFragment();
                        Bundle bundle = new Bundle();

                        tableListFragment.setArguments(bundle);
                        adapter.addFragment(tableListFragment, utils.removeAccent(category.get(i)));

                    } else {//CUSTOMER
                        EPaymentFragment tableListFragment = new EPaymentFragment();
                        Bundle bundle = new Bundle();
                        tableListFragment.setArguments(bundle);
                        adapter.addFragment(tableListFragment, utils.removeAccent(category.get(i)));
                    }


                } else if (i == 4) {
                    EPaymentFragment tableListFragment = new EPaymentFragment();
                    Bundle bundle = new Bundle();
                    tableListFragment.setArguments(bundle);
                    adapter.addFragment(tableListFragment, utils.removeAccent(category.get(i)));
                }
            }
        }

        binding.tabsFinancial.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            private void selectTab(TabLayout.Tab tab) {
                if(financial_table != null && financial_table.getVisible()){
                    // The date filter is the ledger's, the second page.
                    binding.date.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                    // Every tab change sends empty strings to the ledger, clearing any date filter
                    // it holds.
                    try {
                    ((KartelaPelatiFragment)adapter.getItem(1)).setfilterDates("","");  }
                    catch (NullPointerException e){

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the first tab applies selectTab again, then installs a listener
                // whose reselect handler is empty, so later reselections do nothing.
                if (tab.getPosition() == 0) {
                    selectTab(tab);
                    binding.tabsFinancial.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            selectTab(tab);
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
        });
        // The TabLayout was tied to this pager above, so it builds its tabs from the adapter's
        // titles once the adapter is set here, after every page has been added.
        binding.viewpagerprofile.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
