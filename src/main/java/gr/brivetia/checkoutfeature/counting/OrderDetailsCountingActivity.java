/*
 * Shows a stock-counting list in which the user changes portions, swipes rows away, picks a date,
 * an address and comments, and then saves the counting on the device or sends it to the server.
 * The activity is the View of OrderDetailsCountingPresenter: the presenter loads rows, sums,
 * prices, balances and addresses and answers through the View callbacks, mainly load_listview,
 * updateAdapterPortion and updateSpinnerAndAddress. onCreate reads the intent extras and binds the
 * views. Each onResume registers a connectivity receiver, reloads the data, restyles the screen
 * and re-runs the module checks that decide which sections are shown. The list field holds the
 * current rows, header rows included, and the adapter, the swipe handler, the dialogs and the
 * stats builder all read it. Comment text is kept in shared preferences as it is typed.
 */
package gr.brivetia.checkoutfeature.counting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.DatePicker;
import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.FabSize;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.checkoutfeature.adapters.OrderStatsItem;
import gr.brivetia.checkoutfeature.adapters.OrderStatsRecy;
import gr.brivetia.checkoutfeature.adapters.ProductCountingLayoutRecy;
import gr.brivetia.checkoutfeature.databinding.ActivityOrderDetailsCountingBinding;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductCountingInterface;
import gr.brivetia.core.managers.OrderManager;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Supplier;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.qrscan.activities.ScanBarcodeMultipleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailsCountingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, OrderDetailsPresenterAdapterInterface, ProductCountingInterface, OrderDetailsCountingPresenter.View {

    /**
     * Built in onCreate together with the view binding. Every data operation goes through it, and
     * its results come back through the View methods at the end of this class.
     */
    OrderDetailsCountingPresenter orderDetailsCountingPresenter;
    /**
     * Comes from the layout value of the "order" setting and stays 0 when that setting is missing.
     * load_lisview uses it only to choose the divider drawable.
     */
    private int type_layout;
    /**
     * Starts as this activity. fill_date assigns it again from the context it is given, which is
     * this same field.
     */
    private Context context = this;
    private ImageView x_button;
    private final Utils utils = new Utils();
    private final SyncManager manager = new SyncManager();
    private final OrderManager orderManager = new OrderManager();
    private Order oldOrder;
    /**
     * The current rows, which can include ProductCountingLayoutRecy.Header rows. load_lisview,
     * updateAdapterPortion and setAdapterPortion replace it. The save and send dialogs filter out
     * the headers before checking whether there are any products.
     */
    private List<ProductCounting> list;
    private SettingsO setting,settingLayout;
    private SimpleDateFormat sdf;
    private Button orderNow, order_cancel, order_save;
    private ExpandableFabLayout fabLayout;
    private ExpandableFab more_products;
    private FabOption addMore;
    private FabOption barcodeScan;
    private Calendar myCalendar;
    private TextView date,city,address_name,tk,place,phone;
    Calendar selected_day;
    private CircularImageView date_calendar,address_spinner;
    private boolean balance_flag = false;
    private DatePicker datePicker;
    private String shippingMethodPicked = "",paymentMethodPicked = "", paymentMeansPicked = "";
    private String msg_offline = "";
    /**
     * Empty until one of the two switches is turned on. onCheckedChanged then sets it to the
     * accept_address or accept_store string, and it is passed to createCountOrder.
     */
    private String from_value = "";
    private String query = "";
    Customer customer;
    private String type = "";
    private final DBUtils dbUtils = new DBUtils();
    private boolean specialOffersMode = false,orderDetailsMode = false;
    /**
     * Starts as an empty Address, so createCountOrder gets a non-null address even before any
     * addresses load. It is later replaced by the first loaded address, by the user's choice, or
     * by the address of the old order.
     */
    Address pickedAddress = new Address();
    /**
     * load_lisview runs on every reload. Without this flag, each call would add another divider
     * decoration, and the dividers would be drawn several times over.
     */
    private boolean flagDecoration = false;
    double sum = 0;
    /**
     * Set by checkForModules from the "price" setting and passed to createCountOrder, so the order
     * records whether prices were enabled.
     */
    boolean priceModule;



    /**
     * True after a send attempt that returned any status other than 200.
     */
    boolean orderError = false;
    private SettingsO remove_zero;
    private EditText comments;
    double clean_sum = 0;
    private TextView sumV,vat,clean;
    boolean history = false;
    double vat_sum = 0;
    private RecyclerView mRecyclerView;
    private ActivityOrderDetailsCountingBinding binding;
    private TextView customer_name;
    private Switch from_storage,from_address;
    NestedScrollView nestedScrollView;
    /**
     * Set from the "groupStats" setting. When it is false, portion updates never schedule the
     * stats recompute.
     */
    private boolean statsModule;
    private final int deliveryType = 1;
    private final ArrayList<Supplier> array_suppliers = new ArrayList<>();
    /**
     * Created on the main thread when the field is initialised. It is used only to delay and merge
     * stats recomputes after portion changes.
     */
    private final Handler statsHandler = new Handler();
    /**
     * Kept so the previous helper can be detached before a new one is attached. Otherwise each
     * reload would leave another swipe handler bound to the recycler view.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Each watcher is kept so it can be removed before a replacement is added. Both setup paths
     * run again on every resume, and without removal each pass would stack another listener that
     * writes to preferences on every keystroke.
     */
    private TextWatcher commentsWatcher, listCommentsWatcher;

    // when the connection comes back, re-check the modules and reload prices and balances
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast also arrives when the connection drops. This check ignores those
            // cases, so modules and prices reload only while a network is available.
            if (utils.isNetworkAvailable(context)) {
                checkForModules();
                orderDetailsCountingPresenter.findPricesAndBalances();
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailsCountingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The presenter must exist before the extras are read, because orderDetailsMode
        // immediately calls cleanPortions on it.
        orderDetailsCountingPresenter = new OrderDetailsCountingPresenter(this, binding);
        if(getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so query and type can become
            // null here and replace their empty-string defaults.
            query = getIntent().getStringExtra("query");
            type = getIntent().getStringExtra("type");
            history = getIntent().getBooleanExtra("history", false);
            specialOffersMode = getIntent().getBooleanExtra("specialOffers", false);
            orderDetailsMode = getIntent().getBooleanExtra("orderDetails", false);
            // In order-details mode, stored portions are cleared here, before onResume loads the
            // old order through load_data.
            if(orderDetailsMode) orderDetailsCountingPresenter.cleanPortions();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // initialize the layout objects
        initLayout();
        // in this part checks for latest layout type
        findLayoutType();
        // Writes into customer_name, so it must run after initLayout has bound that view.
        findCustomer();
    }

    /**
     * Only forwards to the presenter, which decides how the extra products affect the displayed
     * prices.
     */
    public void updateAdapterPrices(List<Product> additionalProductList) {
        orderDetailsCountingPresenter.updateAdapterPricesBackground(additionalProductList);
    }

    /**
     * Redraws every row so new balances appear, then asks the presenter for prices of the rows
     * from firstIndex to lastIndex. Precondition: load_lisview has already bound mRecyclerView.
     */
    public void updateAdapterBalance(int firstIndex, int lastIndex) {
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        orderDetailsCountingPresenter.getPriceForItems(firstIndex, lastIndex);
    }

    // check all modules if they are available in settings to activate them
    void checkForModules() {
        CardView statsLayout = findViewById(R.id.statsLayout);
        // The CardView overload hides the stats card when the setting exists but is off. The
        // returned flag gates the delayed stats recompute.
        statsModule = checkForModulesInSettings("groupStats", statsLayout);
        CardView dateLayout = findViewById(R.id.datelayout);
        LinearLayout commentsLayout = findViewById(R.id.commentsLayout);
        CardView addressLayout = findViewById(R.id.addressLayout);
        LinearLayout deliveryOptionsLayout = findViewById(R.id.deliveryOptionsLayout);
        LinearLayout priceLayout = findViewById(R.id.pricelayout);
        CardView customerLayout = findViewById(R.id.customerlayout);

        // These three sections are hidden at the start of every pass. The module checks below then
        // decide what else is hidden.
        customerLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        LinearLayout suppliersLayout = findViewById(R.id.suppliersLayout);

        myCalendar = Calendar.getInstance();
        // When the "date" module is on, getSettings loads the order setting and fill_date sets up
        // the picker. Otherwise tomorrow's date is shown and the date card is hidden. Adding one
        // DAY_OF_YEAR rolls over month and year ends, so 28.02 in a non-leap year gives 01.03.
        if (checkForModulesInSettings("date",dateLayout)){
            getSettings.run();
        }else{
            sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            // The label is filled only while it is empty, so a date already chosen survives the
            // repeated passes after a resume or a connectivity change.
            if(date.getText() == null || date.getText().equals("")){
                date.setText(sdf.format(cal.getTime()));
            }
            dateLayout.setVisibility(View.GONE);
        }
        if (checkForModulesInSettings("comments",commentsLayout)){
            commentsLayout.setVisibility(View.VISIBLE);
            // Restores the comment typed before under "commentsCounting". The watcher below writes
            // every change back to that key on each keystroke.
            if( utils.getFromSharedPreferences(context,"commentsCounting") != null && !utils.getFromSharedPreferences(context,"commentsCounting").isEmpty()){
                comments.setText(utils.getFromSharedPreferences(context,"commentsCounting"));
            }
            // This method runs on every resume and on every connectivity change. The old watcher
            // must go before a new one is added, or each pass would add another listener.
            if (commentsWatcher != null) {
                comments.removeTextChangedListener(commentsWatcher);
            }
            // When the list watcher from load_lisview is attached as well, each edit is stored
            // under both "commentsCounting" and "orderCountingComment".
            comments.addTextChangedListener(commentsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    utils.saveInSharedPreferences(charSequence.toString(),"commentsCounting",context);

                }
                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }else{
            commentsLayout.setVisibility(View.GONE);
        }
        if (checkForModulesInSettings("address",addressLayout)){
            // Resume and connectivity changes can both reach this point. The flag lets only one
            // address load run at a time; loadSpinnerAndAddress clears it when the presenter
            // delivers the result.
            if(!isAddressCallRunning){
                isAddressCallRunning = true;
                orderDetailsCountingPresenter.loadAddresses();
            }
        }else{
            addressLayout.setVisibility(View.GONE);
        }
        priceModule = checkForModulesInSettings("price",priceLayout);
        if (!priceModule){
            priceLayout.setVisibility(View.GONE);
        }
        // Reads the "orderButton" setting. A missing setting counts as off, and the send button is
        // then disabled and dimmed.
        if (!checkForModules("orderButton")) {
            orderNow.setEnabled(false);
            orderNow.setAlpha(0.4f);
        }
    }
    void initLayout(){
        orderNow = findViewById(R.id.order_button);
        comments = findViewById(R.id.comments);
        date = findViewById(R.id.date);
        date_calendar = findViewById(R.id.date_calendar);
        from_storage = findViewById(R.id.from_storage);
        from_address = findViewById(R.id.from_address);
        sumV = findViewById(R.id.sumV);
        clean = findViewById(R.id.cleanSum);
        vat = findViewById(R.id.vat);
        city = findViewById(R.id.city);
        place = findViewById(R.id.place);
        address_name = findViewById(R.id.address_name);
        tk = findViewById(R.id.tk);
        phone = findViewById(R.id.phone);
        address_spinner = findViewById(R.id.address_spinner);
        from_address = findViewById(R.id.from_address);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        customer_name = findViewById(R.id.customerName);
        // Listeners are attached only when the layout contains the storage switch. The address
        // switch is expected to be present alongside it.
        if(from_storage != null){
            from_storage.setOnCheckedChangeListener(this);
            from_address.setOnCheckedChangeListener(this);
        }

    }
    @Override
    protected void onPause(){
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so both calls must stay in these two lifecycle methods.
        unregisterReceiver(networkChangeReceiver);


    }
    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        // The connectivity broadcast action, given as its literal string.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, filter);
        if(getIntent() != null){
            // Order-details mode rebuilds the screen from the old order's JSON kept in
            // Utils.OLD_ORDER_JSON_STRING. Otherwise the "updateOrder" flag is cleared and the
            // current counting reloads. Both run on every resume, so the list is fresh after
            // returning from the barcode scanner.
            if(orderDetailsMode){
                orderDetailsCountingPresenter.load_data(Utils.OLD_ORDER_JSON_STRING);
            }else{
                utils.saveInSharedPreferencesBoolean(false,"updateOrder",context);
                orderDetailsCountingPresenter.loadProducts.run();
            }
        }else{
            utils.saveInSharedPreferencesBoolean(false,"updateOrder",context);
            orderDetailsCountingPresenter.loadProducts.run();

        }
        // order_button inside getSettingsLayout binds x_button, more_products, addMore and
        // barcodeScan, and SetCheckoutColors styles them. Both must run before anything touches
        // those views. checkForModules relies only on views bound in initLayout.
        getSettingsLayout.run();
        checkForModules();


    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    private void findCustomer(){
        // Without an old order, the user picked in the database becomes the customer. With one,
        // the customer is looked up by the order's customer id. When none is found, the name label
        // keeps its layout text.
        if(orderDetailsCountingPresenter.getOldOrder() == null){
            customer = dbUtils.findIfHavePickUser(true);
        }else{
            customer = dbUtils.findCustomerWIthID(orderDetailsCountingPresenter.getOldOrder().getCustomer());
        }
        if(customer != null){
            customer_name.setText(customer.getName());
        }

    }
    private void findLayoutType(){
        // Missing settings leave type_layout at 0 and balance_flag false.
        SettingsO settingsO = dbUtils.getSetting("order");
        if (settingsO != null)
            type_layout = settingsO.getLayout();
        SettingsO balanceDb = dbUtils.getSetting("balance");
        if (balanceDb != null)
            balance_flag = balanceDb.getStatus();
    }
    private void setOrderStats(List<OrderStatsItem> orderStatsItems) {
        OrderStatsRecy adapter;
        // A new adapter and layout manager are created on every call, so each stats result fully
        // replaces the previous horizontal list.
        adapter = new OrderStatsRecy(context, orderStatsItems);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_orderStats);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    private void SetCheckoutColors(SettingsO settingLayout) {
        LinearLayout linearLayout = findViewById(R.id.linear);
        // Requires order_button to have bound x_button, more_products, addMore and barcodeScan.
        // Color.parseColor throws on a malformed colour string, so each colour key read here must
        // hold a valid colour.
        if (settingLayout != null) {
            utils.colorActionBar(settingLayout, this, getSupportActionBar(), context.getString(R.string.cart_title2));
            x_button.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
            utils.changeDrawbleColor(orderNow,settingLayout.getColors().get(Utils.ORDER_BUTTON));
            orderNow.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            orderNow.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.GENERAL_BUTTON_TEXT))));

            utils.changeDrawbleStrokeColor(binding.heartbtn,settingLayout.getColors().get(Utils.ORDER_BUTTON),Color.WHITE);
            binding.heartbtn.setColorFilter(Color.parseColor(settingLayout.getColors().get(Utils.ORDER_BUTTON)), android.graphics.PorterDuff.Mode.SRC_IN);
            // When utils.checkForWhite accepts the order-button colour, the text colour is
            // replaced by TEXTCOLOR so the label stays readable.
            if(utils.checkForWhite(settingLayout.getColors().get(Utils.ORDER_BUTTON))){
                orderNow.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            }
            // The expand button first gets a fixed dark tint. It takes the MORE_BUTTON colour only
            // when checkForWhite accepts that colour.
            more_products.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D2000000")));
            more_products.setColorFilter(Color.parseColor(settingLayout.getColors().get(Utils.GENERAL_BUTTON_TEXT)), android.graphics.PorterDuff.Mode.SRC_ATOP);
            more_products.setShadowPaddingEnabled(true);
            if(utils.checkForWhite(settingLayout.getColors().get(Utils.MORE_BUTTON))){
                more_products.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MORE_BUTTON))));
            }
            addMore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MORE_BUTTON))));
            barcodeScan.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MORE_BUTTON))));
            barcodeScan.getDrawable().setTintList(ColorStateList.valueOf(Color.WHITE));
            linearLayout.setBackgroundColor(Color.parseColor(settingLayout.getColors().get(Utils.BACKGROUNDCOLOR)));
            // When the background colour fails checkForWhite, the comments box is recoloured
            // white.
            if(!utils.checkForWhite(settingLayout.getColors().get(Utils.BACKGROUNDCOLOR))){
                utils.changeDrawbleColor(comments,"#ffffff");
            }

            View line = findViewById(R.id.line);
            View line1 = findViewById(R.id.line1);
            line.setBackgroundColor(Color.parseColor(settingLayout.getColors().get(Utils.INDICATORCOLOR)));
            line1.setBackgroundColor(Color.parseColor(settingLayout.getColors().get(Utils.INDICATORCOLOR)));
            TextView products_title = findViewById(R.id.products_title);
            TextView stats_title = findViewById(R.id.stats_title);
            TextView comments_title = findViewById(R.id.comments_title);

            comments_title.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));

            products_title.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            stats_title.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));

            TextView address_label = findViewById(R.id.address_label);
            TextView city_label = findViewById(R.id.city_label);
            TextView tk_label = findViewById(R.id.tk_label);
            TextView place_label = findViewById(R.id.place_label);
            TextView telephone_label = findViewById(R.id.telephone_label);

            address_label.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            city_label.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            tk_label.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            place_label.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            telephone_label.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));


            city.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            address_name.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            tk.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            place.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));
            phone.setTextColor(Color.parseColor(settingLayout.getColors().get(Utils.TEXTCOLOR)));


        }
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Set by checkForModules before an address load and cleared when loadSpinnerAndAddress
     * receives the result.
     */
    private boolean isAddressCallRunning = false;

    public void loadSpinnerAndAddress(List<Address> addresses){
        // Cleared first, so the next module check may start another address load even if the list
        // below turns out empty.
        isAddressCallRunning = false;
        Address selectedAddress = null;
        if(orderDetailsCountingPresenter.getOldOrder() != null){
            selectedAddress = orderDetailsCountingPresenter.getOldOrder().getAddress();
        }

        List<String> spinnerArray =  new ArrayList<>();
        // A null name becomes an empty label instead of being skipped. This keeps label index i
        // matched to addresses.get(i), which the dialog's which argument depends on. Underscores
        // are shown as spaces, so "Main_Store" appears as "Main Store".
        for(int i = 0; i < addresses.size(); i++){
            if(addresses.get(i).getName() != null){
                spinnerArray.add(addresses.get(i).getName().replaceAll("_"," "));
            }else{
                spinnerArray.add("");
            }
        }
        // With an empty list, pickedAddress and the address fields keep whatever they held before.
        if(spinnerArray.size() != 0){
            pickedAddress = addresses.get(0);
            fillAddressValues(addresses.get(0));
        }
        // With one address or none there is nothing to choose from, so the picker icon is hidden.
        if(spinnerArray.size() <= 1){
            address_spinner.setVisibility(View.GONE);
        }


        // Admin users cannot change the address or the comments.
        if(utils.checkUserType("admin")){
            address_spinner.setVisibility(View.GONE);
            comments.setEnabled(false);

        }else{
            // setOnClickListener replaces any earlier listener. Each delivery therefore leaves a
            // dialog bound to the newest addresses and labels.
            address_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsCountingActivity.this.context);
                    builder.setTitle(getResources().getString(R.string.choose_address));

                    if(spinnerArray.size() != 0){
                        builder.setItems(spinnerArray.toArray(new String[spinnerArray.size()]), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                pickedAddress = addresses.get(which);
                                fillAddressValues(addresses.get(which));
                            }
                        });
                        builder.create().show();
                    }
                }
            });
        }
        // The old order's address is applied last, so it overrides the default first address.
        if(selectedAddress != null){
            pickedAddress = selectedAddress;
            fillAddressValues(selectedAddress);
        }
    }
    private void fillAddressValues(Address currentAddress){
        address_name.setText(currentAddress.getName());
        city.setText(currentAddress.getCity());
        place.setText(currentAddress.getPlace());
        tk.setText(currentAddress.getTk());
        phone.setText(currentAddress.getPhone());
    }

    /**
     * Returns true only when the setting exists and its status is on. A disabled setting hides the
     * layout; a missing one returns false but leaves the layout as it is.
     */
    private boolean checkForModulesInSettings(String setting, LinearLayout linearLayout) {
       SettingsO settingDb = dbUtils.getSetting(setting);
        if (settingDb != null) {
            if (!settingDb.getStatus()) {
                if(linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                return false;
            } else
                return true;
        } else {
            return false;
        }
    }
    /**
     * The same rule as the LinearLayout overload. The overload is chosen by the declared type of
     * the view passed in.
     */
    private boolean checkForModulesInSettings(String setting, CardView cardView) {
        SettingsO settingDb = dbUtils.getSetting(setting);
        if (settingDb != null) {
            if (!settingDb.getStatus()) {
                if(cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
                return false;
            } else
                return true;
        } else {
            return false;
        }
    }
    /**
     * Uses the module alias table and its visible flag instead of settings. The layout must be
     * non-null whenever the module exists but is hidden.
     */
    private boolean checkForModules(String setting, LinearLayout linearLayout) {
        Modules modulesdb = dbUtils.getModuleAlias(setting);
        if (modulesdb != null) {
            if (!modulesdb.getVisible()) {
                linearLayout.setVisibility(View.GONE);
                return false;
            } else
                return true;
        } else {
            return false;
        }
    }
    /**
     * Reports the setting's status, and treats a missing setting as off.
     */
    private boolean checkForModules(String setting) {
        SettingsO settingDb = dbUtils.getSetting(setting);
        if (settingDb != null) {
            return settingDb.getStatus();
        } else {
            return false;
        }
    }
    private void load_lisview(int type_layout, List<ProductCounting> list) {
        this.list = list;
        // The sum is requested before the adapter is set up, so the totals reflect the new list.
        orderDetailsCountingPresenter.findSum();
        mRecyclerView = findViewById(R.id.order_products);
        // Initialize recycler view with divider
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        // Layout types 1 and 3 use the spaced divider, and every other value uses the thin line.
        // Because of flagDecoration, only the drawable chosen on the first call is ever drawn.
        if (type_layout == 1 || type_layout == 3) {
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider));
        } else {
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
        }
        if(!flagDecoration){
            mRecyclerView.addItemDecoration(mDividerItemDecoration);
            flagDecoration = true;
        }
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The recycler view is inside a NestedScrollView. With its own scrolling off, the whole
        // page scrolls as one, which the scroll listener in order_button depends on.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

         // A new adapter is built on every load over the same list object given to the swipe
         // callback. Swipe positions therefore index directly into that list.
         ProductCountingLayoutRecy adapter = new ProductCountingLayoutRecy(context, this, list, true, this,this);
        mRecyclerView.setAdapter(adapter);






        // Detaches the helper bound to the previous adapter before a new one is attached to the
        // new adapter.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(adapter,list));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        if(comments != null){
            // Each row's own comment is appended as code, colon, comment and a newline; code A12
            // with "no stock" adds "A12: no stock". Outside order-details mode, the setText below
            // replaces these lines with the stored comment.
            for(ProductCounting lines: list){
                if(lines.getComments() != null && !lines.getComments().isEmpty()){
                    comments.append(lines.getCode() + ": " + lines.getComments() + "\n");
                }
            }

            if(!orderDetailsMode){
                String firstComment = utils.getFromSharedPreferences(context,"orderCountingComment");
                // setText fires any watchers already attached. The stored text is therefore
                // written back to "orderCountingComment" and, when the comments watcher is
                // attached, to "commentsCounting" as well. A null preference value shows as empty
                // text.
                comments.setText(firstComment);
                if (listCommentsWatcher != null) {
                    comments.removeTextChangedListener(listCommentsWatcher);
                }
                comments.addTextChangedListener(listCommentsWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        utils.saveInSharedPreferences(charSequence.toString(),"orderCountingComment",context);

                    }
                    @Override
                    public void afterTextChanged(Editable editable) {}
                });

            }
        }


        // Runs after the adapter is attached, so the price and balance callbacks that refresh the
        // adapter find one in place.
        orderDetailsCountingPresenter.findPricesAndBalances();

        // An empty counting is handed to utils.emptyCart.
        if(list.size() == 0){
            utils.emptyCart(context);
        }
    }
    /**
     * Supports left swipes only; a drag direction of 0 turns row moving off. As an inner class it
     * uses the activity's context, dbUtils and presenter.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        private final RecyclerView.Adapter mAdapter;
        private final Drawable deleteIcon;
        private final List<ProductCounting> orders;
        private final ColorDrawable swipeBackground = new ColorDrawable(Color.RED);

        public SwipeToDeleteCallback(RecyclerView.Adapter adapter, List<ProductCounting> orders) {
            super(0, ItemTouchHelper.LEFT);
            mAdapter = adapter;
            deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_24);
            this.orders = orders;
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // header rows cannot be swiped
            if (viewHolder.getItemViewType() == ProductCountingLayoutRecy.VIEW_TYPE_HEADER) {
                return 0;
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            if (dX < 0) {
                swipeBackground.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                swipeBackground.setBounds(0, 0, 0, 0);
            }
            swipeBackground.draw(c);
            int itemHeight = itemView.getBottom() - itemView.getTop();
            // The icon is centred vertically and inset from the right by the same margin. A 120 px
            // row with a 48 px icon gives a margin of 36, so the icon spans 996 to 1044 when the
            // right edge is 1080.
            int iconMarginVertical = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemHeight - deleteIcon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

            if (dX < 0) { // Swiping to the left
                int iconLeft = itemView.getRight() - iconMarginVertical - deleteIcon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMarginVertical;
                deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                swipeBackground.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                swipeBackground.setBounds(0, 0, 0, 0);
            }

            swipeBackground.draw(c);
            deleteIcon.draw(c);
        }

        /**
         * The swiped row is looked up once, when the swipe finishes. Both runnables below use
         * that row, so later list changes cannot shift it.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // The adapter position is used as an index into orders. This holds because the adapter
            // and this callback were built over the same list, headers included.
            ProductCounting swiped = orders.get(position);
            final Runnable uiTask = () -> {
                orders.remove(swiped);
                // After the removal the presenter reloads the counting, and updateAdapterPortion
                // refreshes the rows, the totals and the delayed stats with the shortened list.
                orderDetailsCountingPresenter.loadProducts.run();
                updateAdapterPortion(orders);
            };
            // The database delete runs off the UI thread. The in-memory removal in uiTask is posted
            // afterwards.
            final Runnable backgroundTask = () -> {
                dbUtils.deleteProductCounting(swiped);
                ((Activity) context).runOnUiThread(uiTask);
            };
            // Each swipe starts its own plain thread for the database delete.
            Thread thread = new Thread(backgroundTask);
            thread.start();
        }

    }
    private void change_date_time(){
        // A saved or favourite old order shows its own date. With no old order, the server
        // proposes a default date. Any other old order keeps the label unchanged.
        if(orderDetailsCountingPresenter.getOldOrder() != null && (orderDetailsCountingPresenter.getOldOrder().isFavorite() || orderDetailsCountingPresenter.getOldOrder().isSaved())){
            updateLabelFuture(true);
        } else if(orderDetailsCountingPresenter.getOldOrder() == null){
            updateLabel();
        }
        // Admin users get no picker: the calendar icon is hidden and no click listeners are
        // attached.
        if(utils.checkUserType("admin")){
            date_calendar.setVisibility(View.GONE);
        }else{
            date.setOnClickListener(view -> init_calendar());
            date_calendar.setOnClickListener(view -> init_calendar());
        }
    }
    private void init_calendar(){
        DatePickerBuilder builder = new DatePickerBuilder(OrderDetailsCountingActivity.this, list -> {
            if(utils.isNetworkAvailable(OrderDetailsCountingActivity.this)) {
                //send request
                manager.validDate(OrderDetailsCountingActivity.this, list.get(0).get(Calendar.YEAR) + "/" + (list.get(0).get(Calendar.MONTH) + 1) + "/" + list.get(0).get(Calendar.DAY_OF_MONTH), (object, status) -> {
                    if (status == 200) {
                        JsonObject jsonObject = (JsonObject) object;
                        if (jsonObject.get("date") != null) {
                            selected_day = list.get(0);
                            date.setText(jsonObject.get("date").getAsString());
                            if(!jsonObject.get("message_el").getAsString().isEmpty()){
                                utils.AlertDialog(context,utils.getTranslationMessage(OrderDetailsCountingActivity.this,jsonObject));
                            }
                        }
                    }else {
                        JsonObject jsonObject = (JsonObject) object;
                        if (jsonObject.get("message") != null) {
                            utils.AlertDialog(context, jsonObject.get("message").getAsString());
                        }
                    }
                });
            }else{
                utils.SnackbarDialog((Activity) context,context.getResources().getString(R.string.no_internet_connection));
            }
        }).setPickerType(CalendarView.ONE_DAY_PICKER);


        // Only forward page changes fetch holidays, each time for the first day of the new month.
        // Offline, the open picker is dismissed and a snackbar is shown.
        builder.setForwardPageChangeListener(calendarMonth -> {
            if(utils.isNetworkAvailable(OrderDetailsCountingActivity.this)) {
                manager.checkHolidaysForMonth(OrderDetailsCountingActivity.this, calendarMonth.get(Calendar.YEAR) + "/" + (calendarMonth.get(Calendar.MONTH) + 1) + "/01", (object, status) -> {
                    if (status == 200) {
                        JsonObject jsonObject = (JsonObject) object;
                        if (jsonObject.get("no_working_days") != null) {
                            JsonArray array = jsonObject.get("no_working_days").getAsJsonArray();
                            int len = array.size();
                            try {
                                if (len > 0) {
                                    String[] dayArray = new String[len];
                                    for (int i = 0; i < len; i++) {
                                        dayArray[i] = array.get(i).getAsString();
                                    }
                                    ArrayList<Calendar> calendars = new ArrayList<>();
                                    // Non-working days arrive as dd-MM-yyyy strings. An entry that
                                    // does not parse is logged and skipped, so the other days are
                                    // still disabled.
                                    for (String dateString : dayArray) {
                                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMAN);
                                        try {
                                            Date date = formatter.parse(dateString);
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(date);
                                            calendars.add(calendar);
                                        } catch (ParseException e) {
                                            Log.e("error", "");
                                        }
                                    }
                                    datePicker.reloadTable(calendars);
                                } else {
                                    if (!jsonObject.get("message_el").getAsString().isEmpty()) {
                                        utils.AlertDialog(context, utils.getTranslationMessage(OrderDetailsCountingActivity.this, (JsonObject) object));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        JsonObject jsonObject = (JsonObject) object;
                        if (jsonObject.get("message") != null) {
                            utils.AlertDialog(context, jsonObject.get("message").getAsString());
                        }
                    }
                });


            }else{
                if(datePicker != null){
                    datePicker.dismiss();
                }
                utils.SnackbarDialog((Activity) context,context.getResources().getString(R.string.no_internet_connection));
            }
        });
        // The selectable range runs from today to two years ahead, and today is the date shown
        // first.
        Calendar firstCal = Calendar.getInstance();
        Calendar secondCal = Calendar.getInstance();
        builder.setDate(firstCal);
        builder.setMinimumDate(firstCal);
        secondCal.add(Calendar.YEAR,2);
        builder.setMaximumDate(secondCal);
        if (settingLayout != null) {
            builder.setHeaderColor(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR)));
        }

        // The picker is built and shown only inside this success path. Offline, a non-200 reply,
        // or a reply without no_working_days means the picker does not open.
        if(utils.isNetworkAvailable(OrderDetailsCountingActivity.this)) {
            manager.checkHolidaysForMonth(OrderDetailsCountingActivity.this, firstCal.get(Calendar.YEAR) + "/" + (firstCal.get(Calendar.MONTH) + 1) + "/01", (object, status) -> {
                if (status == 200) {
                    JsonObject jsonObject = (JsonObject) object;
                    if (jsonObject.get("no_working_days") != null) {
                        JsonArray array = jsonObject.get("no_working_days").getAsJsonArray();
                        Log.e("heee", new Gson().toJson(array));
                        int len = array.size();

                        if (len > 0) {
                            String[] dayArray = new String[len];
                            for (int i = 0; i < len; i++) {
                                dayArray[i] = array.get(i).getAsString();
                            }
                            ArrayList<Calendar> calendars = new ArrayList<>();
                            for (String dateString : dayArray) {
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMAN);
                                try {
                                    Date date = formatter.parse(dateString);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    calendars.add(calendar);
                                } catch (ParseException e) {
                                    Log.e("error", "");
                                }
                            }
                            // Disabled days are set only when at least one entry parsed.
                            if (calendars.size() != 0) {
                                builder.setDisabledDays(calendars);
                            }
                        }
                        datePicker = builder.build();
                        datePicker.show();

                    }
                }else{
                    JsonObject jsonObject = (JsonObject) object;
                    if (jsonObject.get("message") != null) {
                        utils.AlertDialog(context, jsonObject.get("message").getAsString());
                    }
                }
            });

    }else{
        utils.SnackbarDialog((Activity) context,context.getResources().getString(R.string.no_internet_connection));
    }
    }
    private void order_button(){

        orderNow = findViewById(R.id.order_button);
        // Only users of type "order" see the send button.
        if(utils.checkUserType("order"))
            orderNow.setVisibility(View.VISIBLE);
        else
            orderNow.setVisibility(View.GONE);

        more_products = findViewById(R.id.fab_more_products);
        addMore = findViewById(R.id.add_more);
        x_button = findViewById(R.id.x_button);
        barcodeScan = findViewById(R.id.barcode_scan);
        fabLayout = findViewById(R.id.fab_layout);
        // For an existing order the button reads "send offline" when that order is offline, saved
        // or favourite, and "order again" otherwise. The save (heart) button is hidden in both
        // cases.
        if(orderDetailsCountingPresenter.getOldOrder() != null ){
            if(orderDetailsCountingPresenter.getOldOrder().isOffline() || orderDetailsCountingPresenter.getOldOrder().isSaved() || orderDetailsCountingPresenter.getOldOrder().isFavorite() ){
                orderNow.setText(context.getResources().getString(R.string.sendoffline));
            }
            else{
                orderNow.setText(context.getResources().getString(R.string.orderagain));
            }
            binding.heartbtn.setVisibility(View.GONE);
        }
        if(history){
            x_button.setVisibility(View.GONE);
        }
        // In order-details mode, closing clears the update flags, the stored portions and the
        // saved comment, then finishes without asking. In the other modes it asks for confirmation
        // first.
        x_button.setOnClickListener(view -> {
            if(getIntent() != null){
                if(orderDetailsMode == true){
                    utils.saveInSharedPreferencesBoolean(false,"updateOrder",context);
                    orderDetailsCountingPresenter.cleanPortions();
                    utils.saveInSharedPreferencesBoolean(false,"updateOrderDetails",context);
                    utils.removeFromSharedPreferences("commentsCounting",context);
                    finish();
                }else{
                    utils.AlertDialogCountingCancel(context,getResources().getString(R.string.delete_counting_message));
                }
            }else{
                utils.AlertDialogCountingCancel(context,getResources().getString(R.string.cancel_que));

            }
        });
        if(specialOffersMode){
            more_products.setVisibility(View.GONE);
        }else{
            if(more_products != null){
                //add_more listeners
                addMore.setOnClickListener(view -> {
                    // Finishing returns to the previous screen, where more products can be added.
                    finish();
                });
                barcodeScan.setOnClickListener(view -> {
                    utils.registerEventinCrashlytics(context,"barcode_scanner side menu");
                    utils.registerEventinAnalytics(context,"side_menu","menu" ,"barcode_scanner");
                    Intent intent = new Intent(context, ScanBarcodeMultipleActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.barcode_scanner));
                    intent.putExtra("type", "barcode_scanner");
                    context.startActivity(intent);
                });
                more_products.setFabOptionSize(FabSize.MINI);
                more_products.setOnClickListener(view -> {
                    // With the barcode module visible, the expandable layout is enlarged to 500 by
                    // 500 px while closed, so the options have room. While open, it shrinks back
                    // to wrap_content after the closing animation. Without the module, the options
                    // are hidden, the button is disabled and the screen finishes.
                    if(dbUtils.getModuleAlias("barcode_scanner") != null && dbUtils.getModuleAlias("barcode_scanner").getVisible()){
                        addMore.setVisibility(View.VISIBLE);
                        barcodeScan.setVisibility(View.VISIBLE);

                        if(fabLayout.isOpen()){
                            more_products.postOnAnimationDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                                    fabLayout.setLayoutParams(params);
                                }
                            }, more_products.getClosingAnimationDurationMs());
                        }else{
                            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(500,500);
                            fabLayout.setLayoutParams(params);

                        }
                    }else{
                        addMore.setVisibility(View.GONE);
                        barcodeScan.setVisibility(View.GONE);
                        fabLayout.close();
                        fabLayout.setEnabled(false);
                        more_products.setEnabled(false);
                        finish();
                    }

                });
            }
        }

        binding.heartbtn.setOnClickListener(view -> {
            AlertDialogSave(context, getResources().getString(R.string.save_que));
        });

        orderNow.setOnClickListener(view -> {
            AlertDialogOrder(context, getResources().getString(R.string.send_counting));
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The buttons hide once the page is scrolled down to its end. A 2000 px child in
                // an 800 px view hides them from scrollY 1200 upward while moving down; any other
                // scroll shows them again.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                            && scrollY > oldScrollY)){
                        fabLayout.setVisibility(View.GONE);
                    }else{
                        fabLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }
    private void AlertDialogSave(Context context, String message) {
        utils.registerEventinCrashlytics(context,"AlertDialogSave in OrderDetailsFragment");
        // The header-free list is taken when the dialog is built, so later list changes do not
        // affect its emptiness check.
        List<ProductCounting> listWithoutHeaders = removeHeaderCategories(list);
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getResources().getString(R.string.save))
                .setContentText(message)
                .setConfirmText(context.getResources().getString(R.string.save_option_2))
                .setNeutralText(context.getResources().getString(R.string.save_option_1))
                .showCancelButton(true)
                .setNeutralClickListener(saveSweetAlert -> {
                    Order order = orderDetailsCountingPresenter.createCountOrder(address_spinner,comments,date,customer,from_value,priceModule,pickedAddress,shippingMethodPicked,paymentMethodPicked);
                    order.setFavorite(true);
                    msg_offline = context.getResources().getString(R.string.favorite_order);
                    Log.e("eee",utils.getFromSharedPreferencesBoolean(context,"updateOrderDetails") + "");

                    if (utils.getFromSharedPreferencesBoolean(context,"updateOrderDetails") == true) {
                        orderDetailsCountingPresenter.removeSavedOrder(utils.getFromSharedPreferencesInt(context,"order_id"));
                    }

                    // save favorite Order for counting
                    orderDetailsCountingPresenter.saveOrderOffline(order);
                    utils.AlertDialogOrderID(context, msg_offline);
                })
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    // A saved order is created only when at least one non-header row exists.
                    // Otherwise a "no product" alert is shown.
                    if (listWithoutHeaders.size() > 0) {
                        Order order = orderDetailsCountingPresenter.createCountOrder(address_spinner,comments,date,customer,from_value,priceModule, pickedAddress,shippingMethodPicked,paymentMethodPicked);
                       order.setSaved(true);
                        msg_offline  = context.getResources().getString(R.string.saved_order) ;
                        Log.e("eee",utils.getFromSharedPreferencesBoolean(context,"updateOrderDetails") + "");


                        if (utils.getFromSharedPreferencesBoolean(context,"updateOrderDetails") == true) {
                            Log.e("eee",utils.getFromSharedPreferencesInt(context,"order_id") + "");
                            orderDetailsCountingPresenter.removeSavedOrder(utils.getFromSharedPreferencesInt(context,"order_id"));
                        }

                        // save saved Order for counting
                        orderDetailsCountingPresenter.saveOrderOffline(order);
                        utils.AlertDialogOrderID(context, msg_offline);
                    } else {
                        utils.AlertDialog(context, getString(R.string.no_product));
                    }
                });
        SweetAlertDialog coloredDialog = utils.setColorInSweetAlert(context, sDialog);
        coloredDialog.setCanceledOnTouchOutside(true);
        coloredDialog.show();
    }
    private void AlertDialogDelete(Context context, String message){
        // Confirming deletes the old order and opens a clean main screen. The dialog cannot be
        // dismissed by a touch outside it.
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.deleteOffline))
                .setContentText(message)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    delete_offline_order(true);
                });

        SweetAlertDialog coloredDialog = utils.setColorInSweetAlert(context,sDialog);
        coloredDialog.setCancelable(false);
        coloredDialog.show();
    }
    private void delete_offline_order(boolean open_main){
        // Clears the stored portions, then removes the presenter's old order. With open_main false
        // the user stays on this screen, as in the empty-list path of
        // updateAdapterPricesBackground.
        orderDetailsCountingPresenter.cleanPortions();
        orderDetailsCountingPresenter.removeOrder(orderDetailsCountingPresenter.getOldOrder());
        if(open_main){
            utils.openCleanMain(context);
        }

    }
    private void dialogFinishOrder(Order order) {
        Intent intent = new Intent(OrderDetailsCountingActivity.this, OrderSendCountingActivity.class);
        intent.putExtra("msg", context.getResources().getString(R.string.counting_id));
        // The title joins the counting title and the id that the server returned, separated by a
        // space.
        intent.putExtra("title", context.getResources().getString(R.string.counting_title) + " " + order.getOrder_id());
        startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen without saving.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void AlertDialogOrder(Context context, String message) {
        utils.registerEventinCrashlytics(context,"AlertDialogOrder in OrderDetailsFragment");

        List<ProductCounting> listWithoutHeaders = removeHeaderCategories(list);
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getResources().getString(R.string.ordernow_counting))
                .setContentText(message)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    // The send needs at least one product row and a network connection. On a 200
                    // reply the returned order is parsed, the presenter finishes the local state
                    // and the result screen opens. A 404 shows a server error; any other status
                    // only sets orderError.
                    if (listWithoutHeaders.size() > 0) {
                        Order order = orderDetailsCountingPresenter.createCountOrder(address_spinner,comments,date,customer,from_value,priceModule, pickedAddress,shippingMethodPicked,paymentMethodPicked);
                        if(utils.isNetworkAvailable(context)) {
                            new OrderManager().sendCountOrder(context, order, new ManagerCompleteListener() {
                                @Override
                                public void onComplete(Object o, int status) {
                                    orderError = (status != 200);
                                    if (status == 200) {
                                        JsonObject resjson = (JsonObject) o;
                                        Order orderFinish = utils.parseSingleOrder(resjson);
                                        orderDetailsCountingPresenter.sendOrder();
                                        dialogFinishOrder(orderFinish);
                                    } else {
                                        if (status == 404) {
                                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                                        }
                                    }
                                }
                            });
                        }else{
                            utils.AlertDialog(context, getString(R.string.no_internet_connection));
                        }
                    } else {
                        utils.AlertDialog(context, getString(R.string.no_product));
                    }
                });

        SweetAlertDialog coloredDialog = utils.setColorInSweetAlert(context, sDialog);
        coloredDialog.setCancelable(false);
        coloredDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateLabelFuture(boolean loadFromObject) {
        try {
            String myFormat = "dd.MM.yyyy";
            sdf = new SimpleDateFormat(myFormat);
            if(loadFromObject){
                // The old order's date is split on dots. For a value that begins "07.04.", day is
                // 7 and the month index is 3. With fewer than three parts the calendar keeps the
                // current time, so today is shown. Any parse failure or null date is logged and
                // the label is left unchanged.
                String[] strings = orderDetailsCountingPresenter.getOldOrder().getDate().split("\\.");
                if(strings.length >= 3){
                    int day = Integer.parseInt(strings[0]);
                    int month = Integer.parseInt(strings[1]) - 1;
                    int year = Integer.parseInt(strings[2]);
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, month);
                    myCalendar.set(Calendar.DAY_OF_MONTH, day);
                }
            }
            date.setText(sdf.format(myCalendar.getTime()));
        }catch (Exception e){
            Log.e("e",e.toString());
        }

    }
    /**
     * Set the first time the server attaches a message, and never cleared. At most one date
     * message dialog appears for each instance of this screen.
     */
    private SweetAlertDialog dateDialog = null;
    private void updateLabel() {
        Date currentDate = Calendar.getInstance().getTime();
        // Today is sent zero-padded as yyyy/MM/dd, unlike the unpadded format the picker sends.
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        String today = f.format(currentDate);


        Log.e("jee",today);
        manager.validDate(OrderDetailsCountingActivity.this, today, (object, status) -> {
            if (status == 200) {
                JsonObject jsonObject = (JsonObject) object;
                if (jsonObject.get("date") != null) {
                    // The server's date fills the label only while it is empty, so a date restored
                    // from an old order or picked by the user is kept.
                    if(date.getText() == null || date.getText().equals("")){
                        date.setText(jsonObject.get("date").getAsString());
                    }
                    if(!jsonObject.get("message_el").getAsString().isEmpty() && dateDialog == null){
                        dateDialog = utils.AlertDialogDate(context,utils.getTranslationMessage(OrderDetailsCountingActivity.this,jsonObject));
                        dateDialog.show();
                    }
                }
            } else {
                if (object != null) {
                    JsonObject jsonObject = (JsonObject) object;
                    if (jsonObject.get("message") != null) {
                        utils.AlertDialog(context, jsonObject.get("message").getAsString());
                    }
                }
            }
        });

    }
    private void fill_date(SettingsO orderSetting, Context context) {
        date = findViewById(R.id.date);
        // Views are bound again here. The picker is set up only when the "order" setting exists.
        if (date != null) {
            date_calendar = findViewById(R.id.date_calendar);
            myCalendar = Calendar.getInstance();
            if (orderSetting != null) {
                this.context = context;
                setting = orderSetting;
                change_date_time();
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two switches stay mutually exclusive: checking one unchecks the other, and
        // unchecking one checks the other. Checking the address switch unchecks storage, and that
        // callback sets the address switch, which is already checked. setChecked fires nothing
        // when the state does not change, so the chain stops there.
        if (buttonView == from_address) {
            if (isChecked) {
                from_storage.setChecked(false);
                from_value = context.getResources().getString(R.string.accept_address);

            }else{
                from_storage.setChecked(true);
            }
        } else if (buttonView == from_storage) {
            if (isChecked) {
                from_address.setChecked(false);
                from_value = context.getResources().getString(R.string.accept_store);

            }else{
                from_address.setChecked(true);
            }
        }
    }
    @Override
    public void onSaveProductCountingFromAdapter(ProductCounting productCounting) {
        // Adapter edits are stored through the presenter.
        orderDetailsCountingPresenter.saveInDatabase(productCounting);
    }

    @Override
    public void onDeleteProductCountingFromAdapter(ProductCounting productCounting) {
        // Adapter deletions are removed through the presenter.
        orderDetailsCountingPresenter.deleteInDatabase(productCounting);
    }
    private List<ProductCounting> removeHeaderCategories(List<ProductCounting> list){
        // Returns a new list and leaves the original, headers and all, untouched.
        List<ProductCounting> updatedList = new ArrayList<>();
        for (ProductCounting object : list) {
            // Check if the object is of class Header
            if (!(object instanceof ProductCountingLayoutRecy.Header)) {
                // Add the object to the updated list
                updatedList.add(object);
            }
        }
        return updatedList;
    }
    /**
     * task1 reads the "order" and "remove-zero" settings into fields, and task2 hands the loaded
     * setting to fill_date. task2 depends on those writes. A failure is logged and the previous
     * values remain.
     */
    ThreadInterface getSettings = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try{
                    setting = dbUtils.getSetting("order");
                    remove_zero = dbUtils.getSetting("remove-zero");
                }catch (Exception e){
                    Log.e("log",e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> fill_date(setting,context);
        }
    };
    /**
     * task1 reads the "layout" setting. task2 binds the buttons in order_button before
     * SetCheckoutColors styles them with that setting.
     */
    ThreadInterface getSettingsLayout = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try{
                    settingLayout = dbUtils.getSetting("layout");
                }catch (Exception e){
                    Log.e("log",e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                order_button();
                SetCheckoutColors(settingLayout);
            };
        }
    };
    ThreadInterface getOrderStats = new ThreadInterface() {
        List<OrderStatsItem> list;
        @Override
        public Runnable task1() {
            return () -> {
                list = new ArrayList<>();
                // Order-details mode counts the presenter's rows; otherwise the rows stored in the
                // database are counted.
                List<ProductCounting> countingItems = orderDetailsMode ? orderDetailsCountingPresenter.getList() : dbUtils.getProductCounting();
                String fallbackCategoryName = getString(R.string.group_other);
                Map<String, Float> mainCategoryTotals = new HashMap<>();
                Map<String, Map<String, Float>> subCategoryTotalsByMain = new HashMap<>();
                for (ProductCounting countingItem : countingItems) {
                    try {
                        // A null or blank category name falls into the translated "other" group.
                        // Items Drinks/Water 2, Drinks/none 1.5 and none/none 3 give Drinks 3.5
                        // (Water 2, other 1.5) and other 3 (other 3).
                        String mainCategoryName = countingItem.getStatsMainCategory() != null && !countingItem.getStatsMainCategory().trim().isEmpty()
                                ? countingItem.getStatsMainCategory() : fallbackCategoryName;
                        Float mainTotal = mainCategoryTotals.get(mainCategoryName);
                        if (mainTotal == null) mainTotal = 0f;
                        mainCategoryTotals.put(mainCategoryName, mainTotal + countingItem.getPortion());

                        String subCategoryName = countingItem.getStatsSubCategory() != null && !countingItem.getStatsSubCategory().trim().isEmpty()
                                ? countingItem.getStatsSubCategory() : fallbackCategoryName;
                        Map<String, Float> subCategoryTotals = subCategoryTotalsByMain.get(mainCategoryName);
                        if (subCategoryTotals == null) {
                            subCategoryTotals = new HashMap<>();
                            subCategoryTotalsByMain.put(mainCategoryName, subCategoryTotals);
                        }
                        Float subTotal = subCategoryTotals.get(subCategoryName);
                        if (subTotal == null) subTotal = 0f;
                        subCategoryTotals.put(subCategoryName, subTotal + countingItem.getPortion());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                List<String> mainCategoryNames = new ArrayList<>(mainCategoryTotals.keySet());
                // Main categories are sorted by name, and the fallback group sorts among them like
                // any other name.
                Collections.sort(mainCategoryNames);
                for (String mainCategoryName : mainCategoryNames) {
                    Float mainTotal = mainCategoryTotals.get(mainCategoryName);
                    if (mainTotal == null) mainTotal = 0f;
                    OrderStatsItem.StatsLine mainLine = new OrderStatsItem.StatsLine(
                            mainCategoryName,
                            utils.getPortionText(mainTotal, mainTotal % 1 != 0), true
                    );
                    Map<String, Float> subCategoryTotals = subCategoryTotalsByMain.get(mainCategoryName);
                    List<OrderStatsItem.StatsLine> subCategoryLines = new ArrayList<>();
                    if (subCategoryTotals != null) {
                        List<String> subCategoryNames = new ArrayList<>(subCategoryTotals.keySet());
                        // the fallback group is always listed last
                        boolean hasFallbackSub = subCategoryNames.remove(fallbackCategoryName);
                        Collections.sort(subCategoryNames);
                        if (hasFallbackSub) subCategoryNames.add(fallbackCategoryName);
                        for (String subCategoryName : subCategoryNames) {
                            Float subTotal = subCategoryTotals.get(subCategoryName);
                            if (subTotal == null) subTotal = 0f;
                            subCategoryLines.add(new OrderStatsItem.StatsLine(
                                    subCategoryName,
                                    utils.getPortionText(subTotal, subTotal % 1 != 0), false
                            ));
                        }
                    }
                    list.add(new OrderStatsItem(mainLine, subCategoryLines));
                }
            };
        }

        @Override
        public Runnable task2() {
            // Shows the list built by task1, which task1 replaces on every run.
            return () -> setOrderStats(list);
        }
    };


    @Override
    public void updateDateTextView(String value) {
        date.setText(value);
    }

    @Override
    public void updateSumTextView(String value) {
        sumV.setText(value);
    }

    @Override
    public void updateVatTextView(String value) {
        vat.setText(value);
    }

    @Override
    public void updateVatSum(double vat_sum_param, double sum_param) {
        sum = sum_param;
        vat_sum = vat_sum_param;
        // The VAT and net-total rows appear once a non-zero VAT arrives. Nothing here hides them
        // again.
        if (vat_sum != 0) {
            findViewById(R.id.total_without_sum_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.vat_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateCleanTextView(String value) {
        clean.setText(value);
    }

    @Override
    public void updateCommentsTextView(String value) {
        comments.setText(value);
    }

    @Override
    public void updateSpinnerAndAddress(List<Address> addressList) {
        loadSpinnerAndAddress(addressList);
    }

    @Override
    public void load_listview(List<ProductCounting> list) {
        // Builds the list with the layout type read in findLayoutType.
        load_lisview(type_layout,list);
    }

    @Override
    public void updateBalance(List<Product> list, int from, int last) {
        // Only the index range is used; the product list given is not read here.
        updateAdapterBalance(from,last);
    }

    @Override
    public void updatePrices(List<Product> additionalProductList) {
        updateAdapterPrices(additionalProductList);
    }

    @Override
    public void updateAdapterPortion(List<ProductCounting> list) {
        this.list = list;
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsCountingPresenter.findSum();
        }
        // Stats are debounced. Each update cancels the pending run and posts a new one 500 ms
        // later, so taps at 0, 200 and 400 ms produce one stats run at about 900 ms.
        if(statsModule){
            statsHandler.removeCallbacksAndMessages(null);
            statsHandler.postDelayed(() -> getOrderStats.run(), 500);
        }
        // An empty list is handed to utils.emptyCart after the refresh.
        if(list.size() == 0){
            utils.emptyCart(context);
        }
    }

    @Override
    public void setAdapterPortion(List<ProductCounting> list) {
        // Behaves like updateAdapterPortion, as the presenter's callback for portions set
        // directly.
        this.list = list;
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsCountingPresenter.findSum();
        }
        if(statsModule){
            statsHandler.removeCallbacksAndMessages(null);
            statsHandler.postDelayed(() -> getOrderStats.run(), 500);
        }

        if(list.size() == 0){
            utils.emptyCart(context);
        }
    }

    @Override
    public void updateAdapterPricesBackground(List<Product> additionalProductList) {
        // Products whose code is "-" are removed from the caller's list through its iterator, so
        // that list must support removal.
        for (Iterator<Product> iterator = additionalProductList.iterator(); iterator.hasNext(); ) {
            Product next = iterator.next();
            if (next.getCode() != null && next.getCode().equals("-")) {
                iterator.remove();
            }
        }
        // When nothing is left to count, the old order is deleted without opening the main screen,
        // and the cart is reported empty.
        if(list.size() == 0){
            delete_offline_order(false);
            utils.emptyCart(OrderDetailsCountingActivity.this);
        }
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsCountingPresenter.findSum();
        }
    }

    @Override
    public void updatePortion(int pos, boolean value, boolean fromOrderDetails) {
        // Forwards the row position and change direction; the presenter applies the change and
        // reports back through the portion callbacks.
        orderDetailsCountingPresenter.updatePortionAdapter(pos,value,fromOrderDetails);
    }

    @Override
    public void setPortion(int pos, float portion) {
        // Forwards a portion typed directly for the row at pos.
        orderDetailsCountingPresenter.setPortionAdapter(pos,portion);
    }

    @Override
    public void updateType() {
        // Redraws the rows and recomputes the sum after the presenter changes a row's type.
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsCountingPresenter.findSum();
        }
    }
    @Override
    public void updateLayout() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
