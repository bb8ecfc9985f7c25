/*
 * Runs the cart checkout screen. It lists the cart lines, builds the optional sections (suppliers,
 * stats, date, comments, address, delivery, shipping, payment) from stored settings and modules,
 * and prices, sends or saves the order. OrderDetailsPresenter does the data work and calls back
 * through the View and adapter interfaces, which redraw the list and the text fields. The field
 * list holds the current cart lines and is shared by the adapter, the swipe callback, the stats
 * task and the order dialogs. Ordering takes two presses: the first asks the server for prices,
 * and only after that succeeds does the next press confirm and send.
 */
package gr.brivetia.checkoutfeature;

import static gr.brivetia.core.utils.Utils.BACKGROUNDCOLOR;
import static gr.brivetia.core.utils.Utils.GENERAL_BUTTON_TEXT;
import static gr.brivetia.core.utils.Utils.ICONS_COLOR;
import static gr.brivetia.core.utils.Utils.INDICATORCOLOR;
import static gr.brivetia.core.utils.Utils.MAINCOLOR;
import static gr.brivetia.core.utils.Utils.MORE_BUTTON;
import static gr.brivetia.core.utils.Utils.ORDER_BUTTON;
import static gr.brivetia.core.utils.Utils.TEXTCOLOR;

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
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.FabSize;

import gr.brivetia.checkoutfeature.adapters.OrderStatsItem;
import gr.brivetia.checkoutfeature.adapters.OrderStatsRecy;
import gr.brivetia.checkoutfeature.adapters.ProductOrderLayout4Recy;
import gr.brivetia.checkoutfeature.databinding.ActivityOrderDetailsBinding;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductOrderInterface;
import gr.brivetia.core.managers.OrderManager;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Supplier;
import gr.brivetia.core.utils.Activities;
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

/**
 * Acts as the delivery-switch listener, as the row callback target for the cart adapter, and as
 * the presenter's view, so most presenter results come back through the overrides near the end of
 * the class.
 */
public class OrderDetailsActivity extends AppCompatActivity implements Switch.OnCheckedChangeListener, OrderDetailsPresenterAdapterInterface, ProductOrderInterface, OrderDetailsPresenter.View {


    TextView sumV;
    NestedScrollView nestedScrollView;
    TextView vat;
    /**
     * Starts as the activity itself; fill_date reassigns it with the value getSettings passes,
     * which is this same field, so it keeps pointing at the activity.
     */
    private Context context = this;
    private final Utils utils = new Utils();
    private final SyncManager manager = new SyncManager();
    private final OrderManager orderManager = new OrderManager();
    private final DBUtils dbUtils = new DBUtils();
    Customer customer;
    /**
     * Created in onCreate with the view binding, before any intent flag is read, because
     * cleanPortions may be called on it right away.
     */
    OrderDetailsPresenter orderDetailsPresenter;
    private Order oldOrder;
    /**
     * Set from the "balance" setting's status in findLayoutType; stays false when that setting is
     * missing.
     */
    private boolean balance_flag = false;
    /**
     * Alias of the checked shipping radio button; empty means nothing is picked, and the order
     * button refuses to continue while the shipping module is visible and this is blank.
     */
    private String shippingMethodPicked = "";
    /**
     * Alias of the checked payment radio button; blank blocks ordering while the payment module is
     * visible, the same way as shipping.
     */
    private String paymentMethodPicked = "";
    /**
     * False means the next order press asks the server for prices through temp_order; true means
     * those prices are shown and the next press opens the send confirmation. The observer in
     * order_button switches the button label between calculate and order-now to match.
     */
    private MutableLiveData<Boolean> calculated = new MutableLiveData<Boolean>(false);
    /**
     * Payment-means alias; the value "card" makes a successful order open the payment screen
     * instead of the order-sent screen.
     */
    private String paymentMeansPicked = "";
    private Button orderNow, order_save, order_cancel;
    private String msg_offline = "";
    /**
     * Delivery choice text put into the order; the two switches set it to the accept_address or
     * accept_store string, and it stays empty when the delivery options setting is off.
     */
    private String from_value = "";
    private ExpandableFab more_products;
    private FabOption addMore, barcodeScan;
    private ExpandableFabLayout fabLayout;
    private SettingsO setting, settingLayout;
    private ImageView x_button;
    private DatePicker datePicker;
    private String query = "";
    private String type = "";
    /**
     * orderDetailsMode means an existing order is being edited from Utils.OLD_ORDER_JSON_STRING;
     * the first portion edit or updateLayout sets it back to false, after which the cart behaves
     * like a new one.
     */
    private boolean specialOffersMode = false, orderDetailsMode = false;
    /**
     * Address sent with the order; replaced by the first loaded address, by the user's dialog
     * choice, or by the old order's address.
     */
    Address pickedAddress = new Address();
    /**
     * load_lisview runs after every cart change, so this flag makes the divider decoration get
     * added only once; without it each reload would stack another divider.
     */
    private boolean flagDecoration = false;
    /**
     * Status of the "price" setting, stored by checkForModules and passed into every createOrder
     * call.
     */
    boolean priceModule;
    /**
     * Order total from updateVatSum, compared with the presenter's minimum order when the order
     * button is pressed.
     */
    double sum = 0;
    boolean orderError = false;

    double clean_sum = 0.0;
    boolean history = false;
    double vat_sum = 0.0;
    Calendar selected_day;
    private TextView clean, customer_name;
    private final int deliveryType = 1;
    private SettingsO remove_zero;
    private Switch from_storage, from_address;
    private TextView date, recycling_charge, city, place, address_name, tk, phone;
    /**
     * Layout number from the "order" setting; value 2 makes an empty cart or "add more" open the
     * main activity instead of finishing this screen, and it also picks the divider drawable.
     */
    private int type_layout;
    private CircularImageView date_calendar, address_spinner;
    private RecyclerView mRecyclerView;
    private EditText comments;
    private Calendar myCalendar;
    private SimpleDateFormat sdf;
    /**
     * Keeps the date message dialog so updateLabel shows it at most once per activity instance,
     * even though checkForModules runs on every resume.
     */
    private SweetAlertDialog dateDialog = null;
    /**
     * Backing list of the suppliers spinner adapter; refilled in place when suppliers arrive.
     */
    private final ArrayList<Supplier> array_suppliers = new ArrayList<Supplier>();
    /**
     * Current cart lines, possibly including ProductOrderLayout4Recy.Header rows;
     * removeHeaderCategories filters those out before counting lines for saving or sending.
     */
    private List<ProductOrder> list;
    /**
     * Stops a second loadAddresses call while one is pending; loadSpinnerAndAddress clears it when
     * the presenter delivers the addresses.
     */
    private boolean isAddressCallRunning = false;
    /**
     * Used to debounce the stats rebuild: each cart change cancels the pending run and schedules a
     * new one 500 ms later.
     */
    private final Handler statsHandler = new Handler();
    /**
     * Kept so the previous swipe helper can be detached before load_lisview attaches a new one;
     * otherwise two helpers would react to the same swipe.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * The one comments watcher currently attached; it is removed before a new one is added so each
     * keystroke is saved once.
     */
    private TextWatcher commentsWatcher;



    private ActivityOrderDetailsBinding binding;

    /**
     * Binds the layout and reads the intent flags only; products, settings and module sections are
     * loaded in onResume so they refresh every time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
       orderDetailsPresenter = new OrderDetailsPresenter(this, binding);


        // getStringExtra gives null for an absent key, so query and type can end up null here
        // instead of their empty defaults.
        if (getIntent() != null) {
            query = getIntent().getStringExtra("query");
            type = getIntent().getStringExtra("type");
            history = getIntent().getBooleanExtra("history", false);
            specialOffersMode = getIntent().getBooleanExtra("specialOffers", false);
            orderDetailsMode = getIntent().getBooleanExtra("orderDetails", false);
            // Editing an existing order starts by clearing portions through the presenter before
            // the old order is loaded in onResume.
            if(orderDetailsMode){
                orderDetailsPresenter.cleanPortions();
            }

        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // initLayout must run before anything that uses the date, address and sum views, since it
        // is the only place most of them are looked up.
        initLayout();



        // Reads type_layout and balance_flag before onResume's first list load needs them.
        findLayoutType();


    }

    /**
     * Hands the new product prices to the presenter, which does the background price update.
     */
    public void updateAdapterPrices(List<Product> productList) {
        orderDetailsPresenter.updateAdapterPricesBackground(productList);

    }

    /**
     * Redraws the whole list, then asks the presenter for the price of the item at position with
     * the given portion.
     */
    public void updateAdapterBalance(int position, int portion) {

        if (mRecyclerView.getAdapter() != null) {

            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        orderDetailsPresenter.getPriceForItems(position, portion);

    }

    /**
     * Builds every optional section from stored settings and modules. It runs on each resume and
     * each time the network comes back, so it clears radio groups before refilling them and
     * replaces the comments watcher rather than adding more. The local date and from_address
     * variables here are the layout containers and shadow the TextView and Switch fields of the
     * same names, which are reached through this.
     */
    void checkForModules() {

        CardView stats = findViewById(R.id.statsLayout);
        CardView date = findViewById(R.id.datelayout);
        LinearLayout custom_order = findViewById(R.id.commentsLayout);

        CardView address = findViewById(R.id.addressLayout);
        LinearLayout from_address = findViewById(R.id.deliveryOptionsLayout);
        LinearLayout price = findViewById(R.id.pricelayout);
        CardView customerLayout = findViewById(R.id.customerlayout);
        LinearLayout suppliersLayout = findViewById(R.id.suppliersLayout);

        // Reset to the current time on every pass; updateLabelFuture later overwrites its day when
        // an old order's date is shown.
        myCalendar = Calendar.getInstance();

// checkForModulesInSettings already hides the layout when the setting exists and is off; when it
// is on, the layout is shown at once and the suppliers reply hides it again if the list comes back
// null or empty.
if(checkForModulesInSettings("suppliers", suppliersLayout)) {
    orderManager.getSuppliers(context, new ManagerCompleteListener() {
        @Override
        public void onComplete(Object result, int status) {
            if (result != null) {

                ArrayList<Supplier> arraySuppliers = (ArrayList<Supplier>) result;
                if (arraySuppliers.size() != 0) {
                    // Clearing and refilling the same list lets a repeated call replace the
                    // suppliers instead of appending duplicates.
                    array_suppliers.clear();
                    array_suppliers.addAll(arraySuppliers);
                    ArrayAdapter<Supplier> adapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_spinner_dropdown_item, array_suppliers);
                    binding.suppliersSpinner.setAdapter(adapter);

                    suppliersLayout.setVisibility(View.VISIBLE);
                } else {
                    suppliersLayout.setVisibility(View.GONE);
                }
            } else {
                suppliersLayout.setVisibility(View.GONE);
            }
        }
    });
    // Runs before the suppliers reply arrives, so the section is visible while loading and the
    // callback decides its final state.
    suppliersLayout.setVisibility(View.VISIBLE);

}else{
    suppliersLayout.setVisibility(View.GONE);
}
        // Kept in a field so later cart changes know whether to rebuild the stats.
        statsModule = checkForModulesInSettings("groupStats", stats);
        if (statsModule) {
getOrderStats.run();
        }






        // With the date setting on, getSettings loads the order setting and fills the date through
        // fill_date. Otherwise the section is hidden and, if the field is empty, it gets the day
        // after today in dd.MM.yyyy form.
        if (checkForModulesInSettings("date", date)) {
            getSettings.run();


        } else {
            sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);


            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);


            if (this.date.getText() == null || this.date.getText().equals("")) {
                this.date.setText(sdf.format(calendar.getTime()));
            }
            date.setVisibility(View.GONE);

        }


        // When comments are on, the text saved under "orderComment" is restored and each keystroke
        // writes the whole text back, so a comment survives leaving and reopening the cart.
        if (!checkForModulesInSettings("comments", custom_order)) {
            custom_order.setVisibility(View.GONE);
        } else {
            custom_order.setVisibility(View.VISIBLE);

            if (utils.getFromSharedPreferences(context, "orderComment") != null && !utils.getFromSharedPreferences(context, "orderComment").isEmpty()) {
                comments.setText(utils.getFromSharedPreferences(context, "orderComment"));
            }

            if (commentsWatcher != null) {
                comments.removeTextChangedListener(commentsWatcher);
            }
            comments.addTextChangedListener(commentsWatcher = new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

utils.saveInSharedPreferences(charSequence.toString() , "orderComment", context);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });

        }


        // Address loading is asynchronous: the presenter replies through updateSpinnerAndAddress,
        // which reaches loadSpinnerAndAddress and clears the running flag.
        if (checkForModulesInSettings("address", address)) {

            if(!isAddressCallRunning) {
                isAddressCallRunning = true;
                orderDetailsPresenter.loadAddresses();
            }

        } else {
            address.setVisibility(View.GONE);
        }


        if (!checkForModulesInSettings("deliveryOptions", from_address)) {
            from_address.setVisibility(View.GONE);
        } else {

            // Turning the delivery options on makes delivery to the address the starting choice;
            // the switches change it later.
            from_value = context.getResources().getString(R.string.accept_address);


        }


        // The assignment inside the condition stores the price setting's status in priceModule on
        // every pass.
        if (!(priceModule=checkForModulesInSettings("price", price))) {
            price.setVisibility(View.GONE);
        }


        Modules customerModule = dbUtils.getModuleAlias("customer");
        boolean seller = new Utils().getFromSharedPreferencesBoolean(context, "seller");


        // The customer section needs both the customer module to be visible and the user to be a
        // seller.
        if (customerModule != null && customerModule.getVisible() && seller) {

            customerLayout.setVisibility(View.VISIBLE);
            findCustomer();

        } else {

            customerLayout.setVisibility(View.GONE);


        }


        // This one-argument checkForModules reads the setting's status, not the module's
        // visibility; a missing or off setting disables the order button and dims it to 40%
        // opacity.
        if (!checkForModules("orderButton")) {
            orderNow.setEnabled(false);
            orderNow.setAlpha(0.4f);
        }


        //shipping module
        Modules shippingModule = dbUtils.getModuleAlias("shipping");
        // The shipping module's stored data is a JSON array of objects, each with an "alias" and
        // translated names. Each becomes a radio button whose id is its index and whose tag is the
        // alias; the group is emptied first so repeated passes do not duplicate buttons.
        if(shippingModule != null && shippingModule.getVisible()) {
            binding.shippingLayout.setVisibility(View.VISIBLE);
            binding.shippingRadioGroup.removeAllViews();
            String dataJson = shippingModule.getData();
            Gson gson = new Gson();
            JsonArray shippingDataArray = gson.fromJson(dataJson, JsonArray.class);
            if(shippingDataArray!=null){
                for (int i = 0; i < shippingDataArray.size(); i++) {
                    JsonObject jsonObjectInArray = shippingDataArray.get(i).getAsJsonObject();
                    RadioButton radioBtn = new RadioButton(context);
                    radioBtn.setId(i);
                    String tag = shippingDataArray.get(i).getAsJsonObject().get("alias").getAsString();
                    radioBtn.setTag(tag);
                    radioBtn.setText(utils.getTranslationName(context, jsonObjectInArray));
                    radioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if(isChecked){
                            String tag_shipping = (String) buttonView.getTag();
                            this.shippingMethodPicked = tag_shipping;
                        }
                    });
                    // Re-checks the button matching the stored alias, so rebuilding the group
                    // keeps the earlier choice.
                    if(tag.equals(shippingMethodPicked)) radioBtn.setChecked(true);
                    binding.shippingRadioGroup.addView(radioBtn);
                }
            }
        }
        //shipping module end

        //payment module
        Modules paymentModuleRadio = dbUtils.getModuleAlias("payment");
        // Payment methods come from the server, not from stored module data; a progress bar shows
        // until the reply, and the group is emptied only when usable data arrives.
        if(paymentModuleRadio != null && paymentModuleRadio.getVisible()) {
            binding.paymentLayout.setVisibility(View.VISIBLE);
            utils.show_progressBar(context, context.getString(R.string.please_wait));
            manager.get_payment_methods(context, new ManagerCompleteListener() {
                @Override
                public void onComplete(Object result, int status) {
                    utils.hide_progressBar();
                    if(result!=null){
                        String dataJson = result.toString();
                        Gson gson = new Gson();
                        JsonArray paymentDataArray = gson.fromJson(dataJson, JsonArray.class);
                        if(paymentDataArray!=null) {
                            binding.paymentRadioGroup.removeAllViews();
                            for (int i = 0; i < paymentDataArray.size(); i++) {
                                JsonObject jsonObjectInArray = paymentDataArray.get(i).getAsJsonObject();
                                RadioButton radioBtn = new RadioButton(context);
                                radioBtn.setId(i);
                                String tag = paymentDataArray.get(i).getAsJsonObject().get("alias").getAsString();
                                radioBtn.setTag(tag);
                                radioBtn.setText(utils.getTranslationName(context, jsonObjectInArray));
                                radioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                    // Changing the payment method can change server prices. Cached
                                    // discount prices on every cart line are zeroed, the list and
                                    // sum are refreshed, and the two-step flow returns to
                                    // "calculate". Before the first product load there is no
                                    // list yet, and that load shows it.
                                    if (isChecked) {
                                        String tag_payment = (String) buttonView.getTag();
                                        paymentMethodPicked = tag_payment;
                                        if (list != null) {
                                            for (int x = 0; x < list.size(); x++) {
                                                list.get(x).setDiscountPrice1(0.0f);
                                                list.get(x).setDiscountPrice2(0.0f);
                                            }
                                            load_lisview(type_layout, list, false);
                                        }


                                        orderDetailsPresenter.findSum2();
                                        calculated.setValue(false);

                                    }
                                });
                                // The listener is set before this call, so restoring a stored
                                // payment choice during a rebuild also runs it: discount prices
                                // are zeroed and calculated goes back to false.
                                if (tag.equals(paymentMethodPicked)) radioBtn.setChecked(true);
                                binding.paymentRadioGroup.addView(radioBtn);
                            }
                        }
                    }
                }
            });
        }

        //payment means module
        if (checkForModules("credit_card")) {
            // Payment means reuse the stored data of the "payment" module, not the server reply,
            // and label each option with getTranslationMessage3; the chosen alias goes into
            // paymentMeansPicked.
            binding.creditLayout.setVisibility(View.VISIBLE);
            String dataJson = "";
            RadioGroup rg = findViewById(R.id.payment_means_radiobutton_group);
            rg.removeAllViews();

            Modules paymentModuleRadio2 = dbUtils.getModuleAlias("payment");
            dataJson = paymentModuleRadio2.getData();
            Gson gson2 = new Gson();
            JsonArray paymentDataArray2 = gson2.fromJson(dataJson, JsonArray.class);
            if(paymentDataArray2!=null) {
                for (int i = 0; i < paymentDataArray2.size(); i++) {
                    JsonObject jsonObjectInArray = paymentDataArray2.get(i).getAsJsonObject();
                    RadioButton radioBtn = new RadioButton(context);
                    radioBtn.setId(i);
                    String tag = paymentDataArray2.get(i).getAsJsonObject().get("alias").getAsString();
                    radioBtn.setTag(tag);
                    radioBtn.setText(utils.getTranslationMessage3(context, jsonObjectInArray));
                    radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                String tag = (String) buttonView.getTag();
                                paymentMeansPicked = tag;
                            }
                        }
                    });
                    if (tag.equals(paymentMeansPicked)) radioBtn.setChecked(true);
                    rg.addView(radioBtn);
                }
            }
        }
    }

    @Override
    public void updateShippingMethod(String alias) {
        this.shippingMethodPicked = alias;
        RadioButton radioButton = binding.shippingRadioGroup.findViewWithTag(alias);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Same as the shipping case; checking the button also runs its listener, which zeroes discount
     * prices and resets calculated.
     */
    @Override
    public void updatePaymentMethod(String alias) {
        this.paymentMethodPicked = alias;
        RadioButton radioButton = binding.paymentRadioGroup.findViewWithTag(alias);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Looks up the plain views used throughout the class. The delivery switches get this activity
     * as listener only when from_storage exists in the layout.
     */
    void initLayout() {

        comments = findViewById(R.id.comments);
        date = findViewById(R.id.date);
        date_calendar = findViewById(R.id.date_calendar);
        from_storage = findViewById(R.id.from_storage);
        from_address = findViewById(R.id.from_address);
        sumV = findViewById(R.id.sumV);
        recycling_charge = findViewById(R.id.recycling_charge);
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

        if (from_storage != null) {
            from_storage.setOnCheckedChangeListener(this);

            from_address.setOnCheckedChangeListener(this);

        }


    }

    /**
     * Paired with the registration in onResume, so the network receiver is only active while the
     * screen is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Each resume reloads the cart: in order details mode from Utils.OLD_ORDER_JSON_STRING,
     * otherwise from stored products after clearing the updateOrder flag. Then colors, the order
     * button and the module sections are rebuilt, and calculated is reset so prices must be
     * fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
        if (getIntent() != null) {

            if (orderDetailsMode) {


                orderDetailsPresenter.load_data(Utils.OLD_ORDER_JSON_STRING);


            } else {


                utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);




                orderDetailsPresenter.loadProducts.run();


            }


        } else {
            utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);



            orderDetailsPresenter.loadProducts.run();

        }


        getSettingsLayout.run();

        calculated.setValue(false);
        // order_button runs before checkForModules because it looks up orderNow, which
        // checkForModules may disable.
        order_button();

        checkForModules();



    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * For a new order the picked customer is used. For an old order the picked customer still
     * wins, but a warning is shown when its code differs from the old order's customer and
     * this.customer is still null, which is the case on the first pass. A NullPointerException
     * from a missing customer or code is caught, so the comparison is simply skipped.
     */
    private void findCustomer() {

        Customer customer = dbUtils.findIfHavePickUser(true);
        if (orderDetailsPresenter.getOldOrder() == null) {
            this.customer = dbUtils.findIfHavePickUser(true);
        } else {

            try {
                Customer oldCustomer = dbUtils.findCustomerWIthID(orderDetailsPresenter.getOldOrder().getCustomer());
                if (!customer.getCode().equals(oldCustomer.getCode())) {
                    if (this.customer == null) {
                        utils.AlertDialog(context, getString(R.string.order_customer_not_equal));

                    }
                }
            } catch (NullPointerException e) {

            }

            this.customer = customer;
        }


        if (this.customer != null) {
            customer_name.setText(this.customer.getName());
        }
    }

    /**
     * Missing settings leave type_layout at 0 and balance_flag false.
     */
    private void findLayoutType() {

        SettingsO orderSetting = dbUtils.getSetting("order");
        if (orderSetting != null)
            type_layout = orderSetting.getLayout();
        SettingsO balance_setting = dbUtils.getSetting("balance");

        if ((balance_setting != null)) {

            balance_flag = balance_setting.getStatus();

        }


    }

    /**
     * A new adapter and horizontal layout manager are set on every call, replacing the previous
     * stats list.
     */
    private void setOrderStats(List<OrderStatsItem> orderStatsPages) {
        RecyclerView.Adapter mAdapter = new OrderStatsRecy(context, orderStatsPages);
        androidx.recyclerview.widget.RecyclerView recyclerView = findViewById(R.id.recyclerView_orderStats);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }


    /**
     * Applies the colors from the "layout" setting, a map keyed by the Utils color constants and
     * parsed with Color.parseColor. A null setting leaves the default look.
     */
    private void SetCheckoutColors(SettingsO setting) {

        LinearLayout linearLayout = findViewById(R.id.linear);

        if (setting != null) {

            utils.colorActionBar(setting, this, getSupportActionBar(), context.getString(R.string.my_cart));


            x_button.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

           utils.changeDrawbleColor(orderNow, setting.getColors().get(ORDER_BUTTON));

           orderNow.setTextColor(Color.parseColor(setting.getColors().get(GENERAL_BUTTON_TEXT)));
            orderNow.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(GENERAL_BUTTON_TEXT))));

            utils.changeDrawbleStrokeColor(binding.heartbtn, setting.getColors().get(ORDER_BUTTON), Color.WHITE);
            binding.heartbtn.setColorFilter(Color.parseColor(setting.getColors().get(ORDER_BUTTON)), PorterDuff.Mode.SRC_IN);

            // When checkForWhite accepts the order button color, the button text switches to the
            // general text color so it stays readable.
            if (utils.checkForWhite(setting.getColors().get(Utils.ORDER_BUTTON))) {
                orderNow.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            }


            // A dark translucent tint is set first; the following lines tint the background with
            // the more-button color, and a more-button color accepted by checkForWhite replaces
            // the tint list outright.
            more_products.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D2000000")));

            more_products.setColorFilter(Color.parseColor(setting.getColors().get(GENERAL_BUTTON_TEXT)), PorterDuff.Mode.SRC_ATOP);
            DrawableCompat.setTintList(DrawableCompat.wrap(more_products.getBackground()),ColorStateList.valueOf(Color.parseColor(setting.getColors().get(MORE_BUTTON))));
            more_products.setShadowPaddingEnabled(true);
            if (utils.checkForWhite(setting.getColors().get(Utils.MORE_BUTTON))) {
                more_products.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(MORE_BUTTON))));

            }

            addMore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(MORE_BUTTON))));

            barcodeScan.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(MORE_BUTTON))));

            barcodeScan.getDrawable().setTintList(ColorStateList.valueOf(Color.WHITE));



            linearLayout.setBackgroundColor(Color.parseColor(setting.getColors().get(BACKGROUNDCOLOR)));

            // The comments field gets a white drawable whenever the background color is not
            // accepted by checkForWhite.
            if (!utils.checkForWhite(setting.getColors().get(Utils.BACKGROUNDCOLOR))) {

                utils.changeDrawbleColor(comments, "#ffffff");

            }


            View view1 = findViewById(R.id.line);
            View view2 = findViewById(R.id.line1);

            view1.setBackgroundColor(Color.parseColor(setting.getColors().get(INDICATORCOLOR)));
            view2.setBackgroundColor(Color.parseColor(setting.getColors().get(INDICATORCOLOR)));

            TextView products_title = findViewById(R.id.products_title);
            TextView customer_title = findViewById(R.id.customer_title);
            TextView groupstats_title = findViewById(R.id.stats_title);
            TextView addressdetails_title = findViewById(R.id.delivery_title);

            TextView addressLabel_title = findViewById(R.id.address_label);
            TextView cityLabel_title = findViewById(R.id.city_label);
            TextView tkLabel_title = findViewById(R.id.tk_label);
            TextView placeLabel_title = findViewById(R.id.place_label);
            TextView telephoneLabel_title = findViewById(R.id.telephone_label);

            TextView shippingLabel_title = findViewById(R.id.shipping_title);

            TextView shippingMethodLabel_title = findViewById(R.id.shipping_method_title);
            TextView paymentMethodLabel_title = findViewById(R.id.payment_method_title);


            TextView comments_title = findViewById(R.id.comments_title);
            TextView send_title = findViewById(R.id.send_title);


            send_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            comments_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            addressdetails_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            shippingLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            customer_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            products_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            groupstats_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            shippingMethodLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            paymentMethodLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            binding.suppliersTitle.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            addressLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            cityLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            tkLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            placeLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            telephoneLabel_title.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));

            city.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            address_name.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            tk.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            place.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));
            phone.setTextColor(Color.parseColor(setting.getColors().get(TEXTCOLOR)));


            ImageViewCompat.setImageTintList(binding.dateCalendar, ColorStateList.valueOf(Color.parseColor(setting.getColors().get(ICONS_COLOR))));

            binding.truckImageButton.setColorFilter(Color.parseColor(setting.getColors().get(MAINCOLOR)));
            binding.warehouseImageButton.setColorFilter(Color.parseColor(setting.getColors().get(MAINCOLOR)));





        }


    }

    /**
     * In order details mode, back clears the saved comment, both update flags, the stored
     * old-order JSON and the portions, then leaves. Otherwise it only shows the cancel question
     * and does not leave by itself.
     */
    @Override
    public void onBackPressed() {

        if (orderDetailsMode) {
            utils.removeFromSharedPreferences("orderComment", context);

            utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);
            utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
            Utils.OLD_ORDER_JSON_STRING = "";
            orderDetailsPresenter.cleanPortions();

            super.onBackPressed();




        } else {
            utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));

        }


    }

    /**
     * Builds the address picker. Null names become empty entries so picker indexes stay aligned
     * with addressesList, which the click handler indexes directly; underscores are shown as
     * spaces, so "Home_2" appears as "Home 2".
     */
    public void loadSpinnerAndAddress(List<Address> addressesList) {
        isAddressCallRunning = false;
                            Address addressOld = null;
                            if (orderDetailsPresenter.getOldOrder() != null) {
                                addressOld = orderDetailsPresenter.getOldOrder().getAddress();
                            }

                            List<String> spinnerArray = new ArrayList<String>();
                            for (int i = 0; i < addressesList.size(); i++) {
                                if (addressesList.get(i).getName() != null) {
                                    spinnerArray.add(addressesList.get(i).getName().replaceAll("_", " "));
                                } else {
                                    spinnerArray.add("");
                                }
                            }
                            // Preselects the first address; an old order's address, applied at the
                            // end, overrides it.
                            if (spinnerArray.size() != 0) {
                                pickedAddress = addressesList.get(0);
                                fillAddressValues(addressesList.get(0));
                            }

                            // The picker button is hidden when there are zero or one addresses,
                            // since there is nothing to choose.
                            if (spinnerArray.size() <= 1) {
                                address_spinner.setVisibility(View.GONE);
                            }
                            // Admin users cannot change the address, and the comments field is
                            // disabled for them too.
                            if(utils.checkUserType("admin")){
                                address_spinner.setVisibility(View.GONE);
                                comments.setEnabled(false);
                            } else {
                                address_spinner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle(getResources().getString(R.string.choose_address));
                                        if (spinnerArray.size() != 0) {
                                            builder.setItems(spinnerArray.toArray(new String[spinnerArray.size()]), new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    pickedAddress = addressesList.get(which);
                                                    fillAddressValues(addressesList.get(which));
                                                }
                                            });
                                            AlertDialog dialog = builder.create();

                                            dialog.show();

                                        }
                                    }
                                });
                            }

                            // Runs after the default choice, so an order being edited keeps its
                            // own address.
                            if (addressOld != null) {
                                pickedAddress = addressOld;
                                fillAddressValues(addressOld);
                            }

    }

    /**
     * Writes the five address fields into their TextViews; a null address would throw here.
     */
    private void fillAddressValues(Address address) {

        address_name.setText(address.getName());
        city.setText(address.getCity());
        place.setText(address.getPlace());
        tk.setText(address.getTk());
        phone.setText(address.getPhone());
    }


    /**
     * Returns the setting's status and hides the given view only when the setting exists and is
     * off. A missing setting returns false but leaves the view as it is, so callers hide it
     * themselves where needed.
     */
    private boolean checkForModulesInSettings(String alias, LinearLayout linearLayout) {


        boolean check = false;
        SettingsO settingsO;


        settingsO = dbUtils.getSetting(alias);




        if (settingsO != null) {

            check = settingsO.getStatus();


            if (!settingsO.getStatus()) {

                if (linearLayout != null) {


                    linearLayout.setVisibility(View.GONE);

                }



            }

        }


        return check;
    }


    /**
     * Same logic as the LinearLayout overload, for card containers.
     */
    private boolean checkForModulesInSettings(String alias, CardView cardView) {


        boolean check = false;
        SettingsO settingsO;


        settingsO = dbUtils.getSetting(alias);


        if (settingsO != null) {

            check = settingsO.getStatus();


            if (!settingsO.getStatus()) {

                if (cardView != null) {

                    cardView.setVisibility(View.GONE);



                }


            }

        }


        return check;
    }

    /**
     * Uses the module's visibility instead of a setting: a hidden module hides the layout and
     * returns false, a visible one returns true, and a missing module returns false without
     * touching the layout.
     */
    private boolean checkForModules(String alias, LinearLayout linearLayout) {


        boolean check = false;
        Modules modules;


        modules = dbUtils.getModuleAlias(alias);


        if (modules != null) {


            if (!modules.getVisible()) {

                linearLayout.setVisibility(View.GONE);


            } else {

                check = true;

            }

        }


        return check;
    }

    /**
     * Despite the name, reads a setting's status; false when the setting does not exist.
     */
    private boolean checkForModules(String alias) {


        boolean check = false;
        SettingsO settingsO;


        settingsO = dbUtils.getSetting(alias);


        if (settingsO != null) {


            check = settingsO.getStatus();


        }


        return check;
    }

    /**
     * Main redraw of the cart. It stores the lines in list, leaves the screen or asks to cancel
     * when the cart is empty, recomputes the sum, rebuilds the adapter and swipe helper, merges
     * line comments into the comments field, and asks the presenter for prices and balances.
     */
    private void load_lisview(int layout, List<ProductOrder> productOrders, boolean updated) {

        list = productOrders;
        // Empty cart outside history: layout 2 opens the main activity, an old order opens a clean
        // main screen, and otherwise the activity finishes. In history, order details mode clears
        // the update flags and portions and finishes, while other cases ask the cancel question.
        if (productOrders.isEmpty()) {

            if (!history) {
                if (type_layout == 2) {

                    Intent intent = new Intent();
                    intent.setClassName(context, Activities.MAIN);
                    startActivity(intent);



                }else{
                    if (orderDetailsPresenter.getOldOrder() != null) {

                        utils.openCleanMain(context);

                    } else {

                        finish();
                    }
                }

            } else {

                if (getIntent() != null) {
                    if (orderDetailsMode) {



                        utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);
                        orderDetailsPresenter.cleanPortions();


                       utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);


                        finish();

                    } else {

                        utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                    }
                } else {

                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                }


            }

        }
        // findSum2 runs on every call, and one extra time when updated is true.
        if (updated) {
            orderDetailsPresenter.findSum2();
        }
        orderDetailsPresenter.findSum2();
        mRecyclerView = findViewById(R.id.order_products);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);


        // Layouts 1 and 3 use the spaced divider drawable; layout 2 and any other value use the
        // thin line.
        switch (layout) {


            case 1:
            case 3:
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider));
                break;
            case 2:
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
                break;
            default:
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
                break;
        }
        if (!flagDecoration) {
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            flagDecoration = true;
        }


        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);

        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);


        // A new adapter is built on every load, bound to this productOrders list, with this
        // activity passed as context and as both row callback listeners.
        ProductOrderLayout4Recy mAdapter = new ProductOrderLayout4Recy(context,this, productOrders,  true, this, this);


        mRecyclerView.setAdapter(mAdapter);
        // Detaching the old helper first stops its callback, which holds the previous adapter and
        // list, from handling swipes on the new adapter.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(mAdapter, productOrders));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Each product's own comment is appended as "code: comment" on its own line, unless the
        // field holds that line already from an earlier load. Outside order-details mode, the
        // stored orderComment then replaces the whole field.
        if (comments != null) {
            for (ProductOrder productOrder : productOrders) {


                if (productOrder.getComments() != null && !productOrder.getComments().isEmpty()
                        && !comments.getText().toString().contains(productOrder.getCode() + ": " + productOrder.getComments() + "\n")) {

                    comments.append(productOrder.getCode() + ": " + productOrder.getComments() + "\n");

                }

            }

            if(!orderDetailsMode){
                comments.setText(utils.getFromSharedPreferences(context, "orderComment"));
                // setText above runs while the previous watcher is still attached, so that watcher
                // writes the same text back before it is removed.
                if (commentsWatcher != null) {
                    comments.removeTextChangedListener(commentsWatcher);
                }
                comments.addTextChangedListener(commentsWatcher = new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        utils.saveInSharedPreferences(charSequence.toString() , "orderComment", context);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }


                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            }



        }





        // Prices and balances are requested on every reload, so each cart change triggers a fresh
        // lookup.
        orderDetailsPresenter.findPricesAndBalances();

        // A second empty-cart step that runs after the navigation above, emptying the cart through
        // utils.
        if (productOrders.size() == 0) {


            utils.emptyCart(context);


        }


    }

    /**
     * A favorite or saved old order shows its own stored date; a new order gets a server-checked
     * date from updateLabel; other old orders keep whatever date is already in the field. Admins
     * get no calendar icon and no click listener on the date.
     */
    private void change_date_time() {

        if (orderDetailsPresenter.getOldOrder() != null && (orderDetailsPresenter.getOldOrder().isFavorite() || orderDetailsPresenter.getOldOrder().isSaved() )) {

            updateLabelFuture(true);
        } else if (orderDetailsPresenter.getOldOrder() == null) {

            updateLabel();
        }

        if(utils.checkUserType("admin")){
            date_calendar.setVisibility(View.GONE);
        } else {
            date.setOnClickListener(view -> init_calendar());

            date_calendar.setOnClickListener(view -> init_calendar());
        }

    }

    /**
     * Shows a progress bar, then builds a one-day picker limited to today through two years ahead.
     * The first month's non-working days are fetched before the picker is built, and each forward
     * page change fetches the next month's days.
     */
    private void init_calendar() {

        utils.show_progressBar(context, context.getString(R.string.please_wait));

        DatePickerBuilder builder = new DatePickerBuilder(OrderDetailsActivity.this, selectedDays -> {

            if (utils.isNetworkAvailable(OrderDetailsActivity.this)) {
                // The server gets year/month/day without zero padding; Calendar months start at 0,
                // so MONTH 0 with day 5 becomes ".../1/5".
                manager.validDate(OrderDetailsActivity.this, selectedDays.get(0).get(Calendar.YEAR) + "/" + (selectedDays.get(0).get(Calendar.MONTH) + 1) + "/" + selectedDays.get(0).get(Calendar.DAY_OF_MONTH), (response, status) -> {
                    if (status == 200) {
                        JsonObject jsonObject = (JsonObject) response;
                        if (jsonObject.get("date") != null) {
                            selected_day = selectedDays.get(0);
                            // The field shows the date the server returns, which may differ from
                            // the day that was tapped.
                            date.setText(jsonObject.get("date").getAsString());
                            // A non-empty "message_el" means the server has something to say about
                            // the date, shown translated in a dialog.
                            if (!jsonObject.get("message_el").getAsString().isEmpty()) {
                                utils.AlertDialog(context, utils.getTranslationMessage(OrderDetailsActivity.this, jsonObject) );
                            }

                        }

                    } else {
                        // Non-200 replies are cast to JsonObject, and their "message" is shown
                        // when present.
                        JsonObject jsonObject = (JsonObject) response;

                        if (jsonObject.get("message") != null) {
                            utils.AlertDialog(context, jsonObject.get("message").getAsString());
                        }
                    }
                });

            } else {
                utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
            }


        }).setPickerType(CalendarView.ONE_DAY_PICKER);
        builder.setForwardPageChangeListener(calendar -> {
            if (utils.isNetworkAvailable(OrderDetailsActivity.this)) {
                // Asks for the non-working days of the newly shown month, starting from its first
                // day.
                manager.checkHolidaysForMonth(OrderDetailsActivity.this, calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/01", (response, status) -> {
                    if (status == 200) {
                        JsonObject jsonObject = (JsonObject) response;


                        if (jsonObject.get("no_working_days") != null) {


                            JsonArray jsonArray = jsonObject.get("no_working_days").getAsJsonArray();
                            int size = jsonArray.size();


                            try {
                                if (size > 0) {
                                    String[] noWorkingDays = new String[size];
                                    for (int i = 0; i < noWorkingDays.length; i++) {
                                        noWorkingDays[i] = jsonArray.get(i).getAsString();
                                    }

                                    ArrayList<Calendar> calendars = new ArrayList<Calendar>();
                                    for (int i = 0; i < noWorkingDays.length; i++) {
                                        String dateInString = noWorkingDays[i];
                                        // Entries use dd-MM-yyyy; an entry that fails to parse is
                                        // logged and skipped, and the rest are still disabled.
                                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMAN);
                                        try {

                                            Date date = formatter.parse(dateInString);
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.setTime(date);
                                            calendars.add(calendar1);
                                        } catch (ParseException e) {
                                            Log.e("error", "");
                                        }

                                    }


                                    // Refreshes the already-built picker with the new month's
                                    // disabled days.
                                    datePicker.reloadTable(calendars);
                                } else {
                                    // An empty list can carry a server message, shown translated
                                    // when "message_el" is not empty.
                                    if(!((JsonObject) response).get("message_el").getAsString().isEmpty()) {
                                        utils.AlertDialog(context, utils.getTranslationMessage(OrderDetailsActivity.this, ((JsonObject) response)));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                    } else {
                        JsonObject jsonObject = (JsonObject) response;

                        if (jsonObject.get("message") != null) {
                            utils.AlertDialog(context, jsonObject.get("message").getAsString());
                        }
                    }
                });

            } else {
                // Without a network the open picker is closed, since holidays cannot be checked.
                if (datePicker != null) {
                    datePicker.dismiss();
                }


                utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
            }


        });

        Calendar currentDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        builder.setDate(currentDate);
        // The minimum date is now, so past days cannot be picked.
        builder.setMinimumDate(currentDate);


        maxDate.add(Calendar.YEAR, 2);


        builder.setMaximumDate(maxDate);

        // The header uses the layout setting's main color once getSettingsLayout has loaded it.
        if (settingLayout != null) {
            builder.setHeaderColor(Color.parseColor(settingLayout.getColors().get(MAINCOLOR)));
        }

        // The picker is built and shown only inside the 200 branch where the reply contains
        // "no_working_days"; the progress bar is hidden either way.
        if (utils.isNetworkAvailable(OrderDetailsActivity.this)) {
            manager.checkHolidaysForMonth(OrderDetailsActivity.this, currentDate.get(Calendar.YEAR) + "/" + (currentDate.get(Calendar.MONTH) + 1) + "/01", (response, status) -> {

                if (status == 200) {
                    JsonObject jsonObject = (JsonObject) response;


                    if (jsonObject.get("no_working_days") != null) {


                        JsonArray jsonArray = jsonObject.get("no_working_days").getAsJsonArray();
                        Log.e("heee", new Gson().toJson(jsonArray));
                        int size = jsonArray.size();

                        if (size > 0) {


                            String[] noWorkingDays = new String[size];
                            for (int i = 0; i < noWorkingDays.length; i++) {
                                noWorkingDays[i] = jsonArray.get(i).getAsString();

                            }

                            ArrayList<Calendar> calendars = new ArrayList<Calendar>();
                            for (int i = 0; i < noWorkingDays.length; i++) {
                                String dateInString = noWorkingDays[i];
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMAN);
                                try {

                                    Date date = formatter.parse(dateInString);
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

                        datePicker= builder.build();
                        datePicker.show();


                    }
                    // The progress bar is hidden on every reply.
                    utils.hide_progressBar();
                } else {
                    utils.hide_progressBar();
                    JsonObject jsonObject = (JsonObject) response;

                    if (jsonObject.get("message") != null) {
                        utils.AlertDialog(context, jsonObject.get("message").getAsString());
                    }
                }
            });
        } else {
            utils.hide_progressBar();
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }


    }


    /**
     * Looks up the order button and the floating action views, then wires labels and listeners. It
     * runs on each resume, so every listener here is set again.
     */
    private void order_button() {


        orderNow = findViewById(R.id.order_button);

        // Only users of type "order" see the order button.
        if (utils.checkUserType("order")) {

            orderNow.setVisibility(View.VISIBLE);
        } else {

            orderNow.setVisibility(View.GONE);
        }


        more_products = findViewById(R.id.fab_more_products);
        addMore = findViewById(R.id.add_more);

        x_button = findViewById(R.id.x_button);
        barcodeScan = findViewById(R.id.barcode_scan);

        fabLayout = findViewById(R.id.fab_layout);

        // A plain sent old order shows "order again"; an offline, saved or favorite one shows
        // "send offline". The save heart is hidden for any old order.
        if (orderDetailsPresenter.getOldOrder() != null) {

            if (!orderDetailsPresenter.getOldOrder().isOffline() && !orderDetailsPresenter.getOldOrder().isSaved() && !orderDetailsPresenter.getOldOrder().isFavorite()) {
                orderNow.setText(context.getResources().getString(R.string.orderagain));
            } else {
                orderNow.setText(context.getResources().getString(R.string.sendoffline));
            }
            binding.heartbtn.setVisibility(View.GONE);
        }

        // History carts hide the close button.
        if (history) {

            x_button.setVisibility(View.GONE);
        }

        calculated.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                if (aBoolean) {
                    orderNow.setText(context.getString(R.string.ordernow));
                } else {
                    orderNow.setText(context.getString(R.string.calculate));

                }


            }
        });

        // Does the same as back: order details mode cleans up and finishes, otherwise the cancel
        // question is shown.
        x_button.setOnClickListener((View v) -> {

            if (getIntent() != null) {

                if(orderDetailsMode){

                    utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);

                    orderDetailsPresenter.cleanPortions();

                    utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
                    utils.removeFromSharedPreferences("orderComment", context);
                    finish();
                } else {


                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                }


            } else {

                utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));

            }
        });


        // Special-offers carts cannot add more products, so the floating button is hidden.
        if (specialOffersMode) {


            more_products.setVisibility(View.GONE);

        } else {

            if (more_products != null) {

                // "Add more" leaves the cart by the same rules as an empty cart: main activity for
                // layout 2, a clean main screen for an old order, otherwise finish.
                addMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (type_layout == 2) {


                            Intent intent = new Intent();
                            intent.setClassName(context, Activities.MAIN);
                            startActivity(intent);



                        } else {
                            if (orderDetailsPresenter.getOldOrder() != null) {

                                utils.openCleanMain(context);
                            } else {

                                finish();

                            }
                        }

                    }
                });

                // Logs the event, then opens the multi-barcode scanner with title and type extras.
                barcodeScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        utils.registerEventinCrashlytics(context, "barcode_scanner side menu");
                        utils.registerEventinAnalytics(context, "side_menu", "menu", "barcode_scanner");

                        Intent intent = new Intent(context, ScanBarcodeMultipleActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.barcode_scanner));
                        intent.putExtra("type", "barcode_scanner");


                        context.startActivity(intent);


                    }
                });


                more_products.setFabOptionSize(FabSize.MINI);

                more_products.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // With the barcode module visible, the floating button expands into "add
                        // more" and "scan". When it is closing, the container goes back to
                        // wrap-content after the closing animation; when opening, it is enlarged
                        // to 500 by 500 so the options have room.
                        if (dbUtils.getModuleAlias("barcode_scanner") != null && dbUtils.getModuleAlias("barcode_scanner").getVisible()) {
                            addMore.setVisibility(View.VISIBLE);
                            barcodeScan.setVisibility(View.VISIBLE);
                            if (fabLayout.isOpen()) {
                                more_products.postOnAnimationDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                                                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                                        fabLayout.setLayoutParams(layoutParams);
                                    }
                                }, more_products.getClosingAnimationDurationMs());

                            } else {
                                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(500, 500);
                                fabLayout.setLayoutParams(layoutParams);
                            }
                        } else {
                            // Without barcode scanning there is nothing to expand, so the button
                            // disables itself and leaves the cart like "add more".
                            addMore.setVisibility(View.GONE);
                            barcodeScan.setVisibility(View.GONE);
                            fabLayout.close();
                            fabLayout.setEnabled(false);
                            more_products.setEnabled(false);

                            if (type_layout == 2) {


                                Intent intent = new Intent();
                                intent.setClassName(context, Activities.MAIN);
                                startActivity(intent);


                            } else {

                                if (orderDetailsPresenter.getOldOrder() != null) {

                                    utils.openCleanMain(context);
                                } else {

                                    finish();

                                }
                            }

                        }


                    }

                });


            }


        }


        binding.heartbtn.setOnClickListener((View v) -> {


            AlertDialogSave(context, getResources().getString(R.string.save_que));


        });


        // Checks shipping first, then payment, then the minimum. Above the minimum, the first
        // press prices the order and the second confirms. Below it, pricing is still allowed, but
        // the second press only shows the limit: with a minimum of 50 and sum 42, the message
        // names 50.
        orderNow.setOnClickListener((View v) -> {


            Boolean withShipping = false;
            Boolean withPayment = false;

            // Shipping is required only when its module is visible; a blank or whitespace alias
            // counts as missing.
            if (utils.checkModuleVisible("shipping")) {
                if(shippingMethodPicked == null || shippingMethodPicked.trim().isEmpty()) {
                    withShipping = true;
                }
            }

            if (utils.checkModuleVisible("payment")) {
                if(paymentMethodPicked == null || paymentMethodPicked.trim().isEmpty()) {
                    withPayment = true;
                }
            }

            if (withShipping) {
                utils.AlertDialog(context, getString(R.string.shipping_not_selected));
            } else if (withPayment) {
                utils.AlertDialog(context, getString(R.string.payment_not_selected));
            } else {
                // Compares the double sum with the int minimum; a sum equal to the minimum passes.
                if (sum >= orderDetailsPresenter.getMinimumOrder()) {


                    if (Boolean.FALSE.equals(calculated.getValue())) {
                        Order order = orderDetailsPresenter.createOrder(address_spinner,  comments, date, customer, from_value, priceModule, pickedAddress, shippingMethodPicked,paymentMethodPicked);
                        orderManager.temp_order(context, order, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object result, int status) {
                                // On 200 the server's price and price_clean are stored as the
                                // discount prices of every line with the same code, the list is
                                // redrawn, and the totals are set. Other statuses leave calculated
                                // false, so the next press asks again.
                                if (status == 200) {
                                    Log.e("asfdasfd", result.toString());

                                    JsonObject jsonObject = (JsonObject) result;
                                    // Each returned product is matched by code against every cart
                                    // line, so duplicate codes all get the same prices.
                                    JsonArray jsonArray = jsonObject.get("products").getAsJsonArray();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                                        for (int x = 0; x < list.size(); x++) {
                                            if (object.get("code").getAsString().equals(list.get(x).getCode())) {
                                                list.get(x).setDiscountPrice1(object.get("price").getAsFloat());
                                                list.get(x).setDiscountPrice2(object.get("price_clean").getAsFloat());
                                            }
                                        }


                                    }

                                    // Passing updated false makes load_lisview run findSum2 once
                                    // before the server totals are stored.
                                    load_lisview(type_layout, list,false);
                                    float total = jsonObject.get("total").getAsFloat();
                                    float vatValue = jsonObject.get("vatValue").getAsFloat();
                                    float totalNoVat = jsonObject.get("totalNoVat").getAsFloat();
                                    orderDetailsPresenter.setCalculateValues(total, totalNoVat, vatValue);
                                    calculated.setValue(true);


                                }
                            }
                        });

                    } else {

                        // Prices are current, so this press asks whether to send.
                        AlertDialogOrder(context, getResources().getString(R.string.send_que));

                    }


                } else {
                    // Below the minimum, pricing still runs on the first press so the user can see
                    // totals.
                    if (Boolean.FALSE.equals(calculated.getValue())) {
                        Order order = orderDetailsPresenter.createOrder(address_spinner, comments, date, customer, from_value, priceModule, pickedAddress, shippingMethodPicked, paymentMethodPicked);

                        orderManager.temp_order(context, order, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object result, int status) {
                                if (status == 200) {
                                    Log.e("asfdasfd", result.toString());

                                    JsonObject jsonObject = (JsonObject) result;
                                    JsonArray jsonArray = jsonObject.get("products").getAsJsonArray();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                                        for (int x = 0; x < list.size(); x++) {
                                            if (object.get("code").getAsString().equals(list.get(x).getCode())) {
                                                list.get(x).setDiscountPrice1(object.get("price").getAsFloat());
                                                list.get(x).setDiscountPrice2(object.get("price_clean").getAsFloat());
                                            }
                                        }


                                    }

                                    load_lisview(type_layout, list,false);
                                    float total = jsonObject.get("total").getAsFloat();
                                    float vatValue = jsonObject.get("vatValue").getAsFloat();
                                    float totalNoVat = jsonObject.get("totalNoVat").getAsFloat();
                                    orderDetailsPresenter.setCalculateValues(total, totalNoVat, vatValue);
                                    calculated.setValue(true);
                                }
                            }
                        });


                    } else {

                        // The minimum is shown as a whole number, formatted into the order_limit
                        // text.
                        utils.AlertDialog(context, getString(R.string.order_limit, Integer.toString(orderDetailsPresenter.getMinimumOrder())));

                    }


                }
            }


        });


        // i1 is the new scroll offset and i3 the old one. The floating button hides only when the
        // view reaches the bottom while moving down: with content 2000 high in an 800 view, any
        // offset of 1200 or more while scrolling down hides it, and scrolling up shows it again.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                    if ((i1 >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) &&
                            (i1 > i3)) {
                        //scroll view is at bottom


                        fabLayout.setVisibility(View.GONE);

                    } else {
                        //scroll view is not at bottom

                        fabLayout.setVisibility(View.VISIBLE);

                    }


                }

            }
        });

    }

    /**
     * Offers two save kinds: the neutral button stores a favorite, the confirm button stores a
     * saved order. When editing a stored order (updateOrderDetails flag), both first remove the
     * entry with the stored order_id so it is replaced, not duplicated.
     */
    private void AlertDialogSave(Context context, String msg) {

        utils.registerEventinCrashlytics(context, "AlertDialogSave in OrderDetailsFragment");

        // Taken when the dialog opens; only the confirm path checks that it has product lines.
        List<ProductOrder>  productOrderNoHeader = removeHeaderCategories(list);

        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getResources().getString(R.string.save))
                .setContentText(msg)
                .setConfirmText(context.getResources().getString(R.string.save_option_2))
                .setNeutralText(context.getResources().getString(R.string.save_option_1))
                .showCancelButton(true)
                .setNeutralClickListener((SweetAlertDialog sDialog) -> {
                    Order order = orderDetailsPresenter.createOrder( address_spinner, comments, date, customer, from_value, priceModule, pickedAddress, shippingMethodPicked, paymentMethodPicked);
                    order.setFavorite(true);
                    msg_offline = context.getResources().getString(R.string.favorite_order);



                    Log.e("eee", String.valueOf(utils.getFromSharedPreferencesBoolean(context, "updateOrderDetails")));
                    if (utils.getFromSharedPreferencesBoolean(context, "updateOrderDetails")) {


                        orderDetailsPresenter.removeSavedOrder(utils.getFromSharedPreferencesInt(context, "order_id"));

                    }

                    orderDetailsPresenter.saveOrderOffline(order);
                    utils.AlertDialogOrderID(context, msg_offline);

                })
                .setConfirmClickListener((SweetAlertDialog sDialog) -> {
                    sDialog.dismissWithAnimation();
                    if(productOrderNoHeader.size() > 0){
                    Order order = orderDetailsPresenter.createOrder(address_spinner, comments, date, customer, from_value, priceModule, pickedAddress,shippingMethodPicked, paymentMethodPicked);
                    order.setSaved(true);
                    msg_offline = context.getResources().getString(R.string.saved_order);
                    Log.e("eee", String.valueOf(utils.getFromSharedPreferencesBoolean(context, "updateOrderDetails")));
                    if (utils.getFromSharedPreferencesBoolean(context, "updateOrderDetails")) {

                        Log.e("eee", String.valueOf(utils.getFromSharedPreferencesInt(context, "order_id")));
                        orderDetailsPresenter.removeSavedOrder(utils.getFromSharedPreferencesInt(context, "order_id"));

                    }

                    orderDetailsPresenter.saveOrderOffline(order);
                    utils.AlertDialogOrderID(context, msg_offline);
                }else{
                        utils.AlertDialog(context, getString(R.string.no_product));
                    }

                });

        SweetAlertDialog alertDialog1 = utils.setColorInSweetAlert(context, alertDialog);

        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();


    }

    /**
     * Asks before deleting an offline order; yes removes it and opens a clean main screen.
     */
    private void AlertDialogDelete(Context context, String msg) {


        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.deleteOffline))
                .setContentText(msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener((SweetAlertDialog sDialog) -> {


                    sDialog.dismissWithAnimation();

                    delete_offline_order(true);


                });
        SweetAlertDialog alertDialog1 = utils.setColorInSweetAlert(context, alertDialog);

        alertDialog1.setCancelable(false);
        alertDialog1.show();


    }


    /**
     * Clears portions and removes the old order through the presenter; b chooses whether to open a
     * clean main screen afterwards.
     */
    private void delete_offline_order(boolean b) {
        orderDetailsPresenter.cleanPortions();
        orderDetailsPresenter.removeOrder(orderDetailsPresenter.getOldOrder());


        if (b) {

            utils.openCleanMain(context);
        }


    }

    /**
     * Both branches of the date-setting check start the order-sent screen with the same extras;
     * the title is the order_title text, a space and the order id.
     */
    private void dialogFinishOrder(Order order) {


        if (utils.checkFoNotFoundSetting(dbUtils.getSetting("date"))) {
            Intent intent = new Intent(this , OrderSendActivity.class);
            intent.putExtra("msg",context.getResources().getString(gr.brivetia.core.R.string.order_id));
            intent.putExtra("title",context.getResources().getString(gr.brivetia.core.R.string.order_title)+" "+order.getOrder_id());
            startActivity(intent);

        } else {
            Intent intent = new Intent(this ,OrderSendActivity.class);
            intent.putExtra("msg",context.getResources().getString(gr.brivetia.core.R.string.order_id));
            intent.putExtra("title",context.getResources().getString(gr.brivetia.core.R.string.order_title)+" "+order.getOrder_id());
            startActivity(intent);

        }


    }

    /**
     * Toolbar up: outside history, layout 2 simply finishes, unlike an empty cart, which opens the
     * main activity. In history the rules match the close button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            if (!history) {
                if (type_layout == 2) {
                 finish();

                } else {
                    if (orderDetailsPresenter.getOldOrder() != null) {

                        utils.openCleanMain(context);
                    } else {
                        finish();
                    }
                }

            } else {

                if (getIntent() != null) {
                    if(orderDetailsMode){
                        utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);

                        orderDetailsPresenter.cleanPortions();


                        utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
                        finish();

                    } else{

                        utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                    }
                } else {

                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));

                }


            }


            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Send confirmation. Yes needs product lines besides headers, builds the order with the shown
     * net and VAT texts, and, when online, checks the date and then product activity before
     * ordering; offline, the order is stored locally as saved.
     */
    private void AlertDialogOrder(Context context, String msg) {
        utils.registerEventinCrashlytics(context, "AlertDialogOrder in OrderDetailsFragment");

        List<ProductOrder>  productOrderNoHeader = removeHeaderCategories(list);
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getResources().getString(R.string.ordernow))
                .setContentText(msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener((SweetAlertDialog sDialog) -> {

                    sDialog.dismissWithAnimation();
                    if(productOrderNoHeader.size() >0) {
                    Order order = orderDetailsPresenter.createOrder(address_spinner, comments, date, customer, from_value, priceModule, pickedAddress, shippingMethodPicked, paymentMethodPicked, clean.getText().toString(), vat.getText().toString());


                    if (utils.isNetworkAvailable(context)) {

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
                        SimpleDateFormat onlyDateOnly = new SimpleDateFormat("yyyy/MM/dd", Locale.GERMAN);

                        try {
                            // The displayed dd.MM.yyyy date becomes the zero-padded yyyy/MM/dd
                            // form the date check takes; text that fails to parse reaches the
                            // catch below.
                            String text = onlyDateOnly.format(simpleDateFormat.parse(date.getText().toString()));
                        manager.validDate(OrderDetailsActivity.this, text, (response, status) -> {


                            if(status == 200){
                              JsonObject jsonObject = (JsonObject) response;
                                if (jsonObject.get("date") != null) {

                                    // A server date with a message moves the field to the server's
                                    // date and shows the message without ordering, so the user
                                    // must confirm again.
                                    if (!jsonObject.get("message_el").getAsString().isEmpty()) {



                                        date.setText(jsonObject.get("date").getAsString());

                                        utils.AlertDialog(context, utils.getTranslationMessage(OrderDetailsActivity.this, jsonObject));

                                    } else {


                                        // Lines are checked against the server before ordering;
                                        // codes returned here are inactive.
                                        new OrderManager().activeProducts(context, productOrderNoHeader, new ManagerCompleteListener() {
                                            @Override
                                            public void onComplete(Object result, int status) {
                                                if (status == 200) {
                                                    JsonArray jsonArray = (JsonArray) result;
                                                    // A JSON null reply is treated as a server error and
                                                    // stops the send.
                                                    if(jsonArray.isJsonNull()){
                                                        utils.hide_progressBar();
                                                        utils.AlertDialog(context, context.getString(R.string.server_error));
                                                        return;
                                                    }
                                                        if (jsonArray.size() > 0) {

                                                            List<String> inactive = new ArrayList<>();


                                                            for(JsonElement obj : jsonArray){
                                                               inactive.add(obj.getAsJsonObject().get("code").getAsString());

                                                            }
                                                            // Inactive lines are removed first, and the warning
                                                            // dialog there sends the order on confirm.
                                                            removeInactiveProducts( inactive, context, order);





                                                        } else {

                                                            new OrderManager().order_now(context, order,  new ManagerCompleteListener() {
                                                                @Override
                                                                public void onComplete(Object result, int status) {
                                                                    // orderError records whether the last send failed;
                                                                    // only 404 shows a message here.
                                                                    orderError = status != 200;


                                                                    if (status == 200) {

                                                                        JsonObject jsonObject = (JsonObject) result;
                                                                        Order order = utils.parseSingleOrder(jsonObject);

                                                                        orderDetailsPresenter.insertOrder(order);

                                                                        // "card" opens the payment screen with request code
                                                                        // 3003; any other means goes to the order-sent
                                                                        // screen.
                                                                        if (paymentMeansPicked != null && paymentMeansPicked.equals("card")) {
                                                                            Intent intent = new Intent();
                                                                            intent.setClassName(context, "gr.brivetia.paymentfeature.PaymentActivity");
                                                                            intent.putExtra("orderID", order.getOrder_id());
                                                                           startActivityForResult(intent, 3003);


                                                                        } else {

                                                                            dialogFinishOrder(order);

                                                                        }


                                                                        // Offline orders and saved non-favorite orders are
                                                                        // removed once sent; favorites are kept.
                                                                        if (orderDetailsPresenter.getOldOrder() != null && (orderDetailsPresenter.getOldOrder().isOffline() || ((orderDetailsPresenter.getOldOrder().isSaved() && !orderDetailsPresenter.getOldOrder().isFavorite())))) {

                                                                            orderDetailsPresenter.removeOrder(orderDetailsPresenter.getOldOrder());


                                                                        }


                                                                    } else if (status == 404) {

                                                                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                                                                    }


                                                                }

                                                            });


                                                            // These run right after order_now is started, not in
                                                            // its callback, so the comment is cleared and
                                                            // sendOrder runs whatever the reply turns out to be.
                                                            utils.removeFromSharedPreferences("orderComment", context);



                                                            orderDetailsPresenter.sendOrder();
                                                        }
                                                } else {
                                                    utils.AlertDialog(context, context.getString(R.string.server_error));
                                                    utils.hide_progressBar();
                                                }
                                            }
                                        });

                                    }
                                        }
                                   } else {
                                JsonObject jsonObject = (JsonObject) response;

                                   if (jsonObject.get("message") != null) {
                                    utils.AlertDialog(context, jsonObject.get("message").getAsString());
                                   }
                            }
                        });
                        } catch (ParseException e) {
                            utils.AlertDialog(context, context.getString(R.string.server_error));
                        }

                    } else {
                        // Offline, the order is marked saved and stored locally; the message tells
                        // the user it is an offline order.
                        order.setSaved(true);

                        orderDetailsPresenter.sendOrder();
                        msg_offline = context.getResources().getString(R.string.offline_order);
                        orderDetailsPresenter.saveOrderOffline(order);
                        utils.AlertDialogOrderID(context, msg_offline);
                    }

                    }else{
                            utils.AlertDialog(context, getString(R.string.no_product));
                    }
                });

        SweetAlertDialog alertDialog1 = utils.setColorInSweetAlert(context, alertDialog);

        alertDialog1.setCancelable(false);
        alertDialog1.show();


    }

    /**
     * Iterates over a copy so removing from list does not break the loop. Each inactive code is
     * deleted from both stored tables, the presenter gets the shorter list, and the sum is
     * recomputed before the warning lists the codes joined with ", ", such as "A1, B2".
     */
    private void removeInactiveProducts( List<String> inactive, Context context, Order order) {
        List<ProductOrder> productOrdersTemp = new ArrayList<>(list);
        for (ProductOrder productOrder : productOrdersTemp) {
            if (inactive.contains(productOrder.getCode())) {
                dbUtils.deleteByCodeProduct(productOrder.getCode());
                dbUtils.deleteItemProductOrder(productOrder.getCode());
                list.remove(productOrder);


            }

        }

        orderDetailsPresenter.setList(list);


        orderDetailsPresenter.findSum2();


        if(mRecyclerView != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

        String inactiveMessage =  context.getString(R.string.active_products_dialog) + TextUtils.join(", ",inactive) + context.getString(R.string.active_products_dialog2);
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(inactiveMessage)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener((sDialog) -> {

                    sDialog.dismissWithAnimation();

                });
        SweetAlertDialog alertDialog1 = utils.setColorInSweetAlert(context, alertDialog);

        alertDialog1.setCancelable(false);

        // Confirming sends the order and closes the dialog; cancelling only closes it, leaving the
        // inactive lines already removed and the order unsent.
        alertDialog1.setConfirmClickListener((SweetAlertDialog sDialog) -> {

            new OrderManager().order_now(context, order,  new ManagerCompleteListener() {
                @Override
                public void onComplete(Object result, int status) {
                    orderError = status != 200;


                    if (status == 200) {

                        JsonObject jsonObject = (JsonObject) result;
                        Order order = utils.parseSingleOrder(jsonObject);
                        orderDetailsPresenter.insertOrder(order);

                        if(paymentMeansPicked != null && paymentMeansPicked.equals("card")) {
                            Intent intent = new Intent();
                            intent.setClassName(context, "gr.brivetia.paymentfeature.PaymentActivity");
                            intent.putExtra("orderID", order.getOrder_id());
                            startActivityForResult(intent, 3003);
                        } else {
                            dialogFinishOrder(order);
                        }

                        if (orderDetailsPresenter.getOldOrder() != null && (orderDetailsPresenter.getOldOrder().isOffline() || ((orderDetailsPresenter.getOldOrder().isSaved() && !orderDetailsPresenter.getOldOrder().isFavorite())))) {
                            orderDetailsPresenter.removeOrder(orderDetailsPresenter.getOldOrder());
                        }


                    } else if (status == 404) {

                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }


                }

            });
            // Runs right after the send starts, without waiting for its reply.
            orderDetailsPresenter.sendOrder();
            sDialog.dismiss();



        }).setCancelClickListener(sDialog -> sDialog.dismiss()).show();



    }

    /**
     * Results, including the payment screen's request 3003, are only passed on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the old order's date. Text split on dots into day, month and year sets myCalendar;
     * fewer than three parts shows myCalendar as it is. A non-number part throws, is logged, and
     * leaves the field unchanged.
     */
    private void updateLabelFuture(boolean check) {
        try {
            sdf = new SimpleDateFormat("dd.MM.yyyy");


            if (check) {

                String[] parts = orderDetailsPresenter.getOldOrder().getDate().split("\\.");
                if (parts.length >= 3) {

                    int day = Integer.parseInt(parts[0]);
                    // Calendar months start at 0, so a stored month of 3 is set as 2.
                    int month = Integer.parseInt(parts[1]) - 1;
                    int year = Integer.parseInt(parts[2]);


                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, month);
                    myCalendar.set(Calendar.DAY_OF_MONTH, day);
                }



            }
            date.setText(sdf.format(myCalendar.getTime()));

        } catch (Exception e) {
            Log.e("e", e.toString());
        }


    }

    /**
     * Sends today's date in yyyy/MM/dd form to the server's date check. The returned date fills
     * the field only when it is empty, and a returned message is shown at most once through
     * dateDialog.
     */
    private void updateLabel() {
        Date now = Calendar.getInstance().getTime();

        SimpleDateFormat onlyDateOnly = new SimpleDateFormat("yyyy/MM/dd");
        String text = onlyDateOnly.format(now);
        Log.e("jee", text);
        manager.validDate(OrderDetailsActivity.this, text, (response, status) -> {
            if (status == 200) {
                JsonObject jsonObject = (JsonObject) response;


                if (jsonObject.get("date") != null) {
                    if (date.getText() == null || date.getText().equals("")) {

                        date.setText(jsonObject.get("date").getAsString());
                    }

                    if (!jsonObject.get("message_el").getAsString().isEmpty()) {

                        if (dateDialog == null) {


                            dateDialog = utils.AlertDialogDate(context, utils.getTranslationMessage(OrderDetailsActivity.this, jsonObject));
                            dateDialog.show();
                        }
                    }


                }
            } else {

                if (response != null) {

                    JsonObject jsonObject = (JsonObject) response;

                    if (jsonObject.get("message") != null) {
                        utils.AlertDialog(context, jsonObject.get("message").getAsString());
                    }
                }

            }
        });


    }


    /**
     * Rebinds the date views and resets the calendar; without an order setting the date is left
     * unset.
     */
    private void fill_date(SettingsO setting, Context context) {

        date = findViewById(R.id.date);
        date_calendar = findViewById(R.id.date_calendar);

        myCalendar = Calendar.getInstance();
        if (setting != null) {

            this.context = context;
            this.setting = setting;
            change_date_time();
        }
    }


    /**
     * Keeps exactly one delivery switch on. Unchecking from_address checks from_storage; that
     * fires this method again, which unchecks from_address (already off, so no further event) and
     * sets from_value to the store text.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == from_address) {
            if (isChecked) {

                from_storage.setChecked(false);
                from_value = context.getResources().getString(R.string.accept_address);
            } else {

                from_storage.setChecked(true);


            }
        } else if (buttonView == from_storage) {
            if (isChecked) {

                from_address.setChecked(false);
                from_value = context.getResources().getString(R.string.accept_store);
            } else {

                from_address.setChecked(true);


            }
        }

    }

    /**
     * Passes a changed cart line from the adapter to the presenter for storing.
     */
    @Override
    public void onSaveProductOrderFromAdapter(ProductOrder productOrder) {

        orderDetailsPresenter.saveInDatabase(productOrder);

    }

    /**
     * Passes a removed cart line from the adapter to the presenter for deletion.
     */
    @Override
    public void onDeleteProductOrderFromAdapter(ProductOrder productOrder) {

        orderDetailsPresenter.deleteInDatabase(productOrder);

    }



    /**
     * task1 loads the "order" and "remove-zero" settings, logging failures; task2 reads the
     * setting field task1 filled, so it relies on task1 having run first.
     */
    ThreadInterface getSettings = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    setting = dbUtils.getSetting("order");
                    remove_zero = dbUtils.getSetting("remove-zero");
                } catch (Exception e) {
                    Log.e("log", e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return () ->
                    fill_date(setting, context);
        }

    };

    /**
     * task1 loads the "layout" setting and task2 applies its colors; a failed load leaves
     * settingLayout as it was.
     */
    ThreadInterface getSettingsLayout = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    settingLayout = dbUtils.getSetting("layout");
                } catch (Exception e) {
                    Log.e("log", e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return () ->
                    SetCheckoutColors(settingLayout);
        }

    };

    /**
     * Set in checkForModules; when false, cart changes skip the stats rebuild.
     */
    private boolean statsModule;


    /**
     * Builds grouped portion totals for the stats card. task1 sums portions per main category and
     * per main-and-sub pair, and task2 shows the result. Example: lines (A, x, 2), (A, blank, 1.5)
     * and (blank, blank, 1) give A at 3.5 with x 2 and then "other" 1.5, plus an "other" group at
     * 1.
     */
    ThreadInterface getOrderStats = new ThreadInterface() {
        // Shadows the activity's list; it holds only stats rows between task1 and task2.
        List<OrderStatsItem> list;

        @Override
        public Runnable task1() {
            return () -> {
                list = new ArrayList<>();

                // In order details mode the presenter's lines are counted; otherwise the stored
                // product orders are.
                List<ProductOrder> orders = orderDetailsMode
                        ? orderDetailsPresenter.getList()
                        : dbUtils.getProductOrder();



                // Blank or null categories are grouped under this translated label.
                String otherLabel = getString(R.string.group_other);

                // Συγκέντρωση σε δομή: level1 -> (level2 -> sum)
                Map<String, Float> level1Sums = new HashMap<>();
                Map<String, Map<String, Float>> level2Sums = new HashMap<>();

                for (ProductOrder po : orders) {
                    // An exception on one line is printed and that line skipped, so the others are
                    // still counted.
                    try {
                        // Κύριο (Level 1)
                        String g1 = (po.getStatsMainCategory() == null || po.getStatsMainCategory().trim().isEmpty())
                                ? otherLabel
                                : po.getStatsMainCategory();

                        Float portion1 = level1Sums.get(g1);
                        if (portion1 == null) {
                            portion1 = 0f;
                        }
                        level1Sums.put(g1, portion1 + po.getPortion());

                        // Υποκατηγορία (Level 2)
                        String g2 = (po.getStatsSubCategory() == null || po.getStatsSubCategory().trim().isEmpty())
                                ? otherLabel
                                : po.getStatsSubCategory();

                        Map<String, Float> inner = level2Sums.get(g1);
                        if (inner == null) {
                            inner = new HashMap<>();
                        }
                        Float portion2 = inner.get(g2);
                        if (portion2 == null) {
                            portion2 = 0f;
                        }
                        inner.put(g2, portion2 + po.getPortion());

                        level2Sums.put(g1, inner);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Ταξινόμηση και δημιουργία OrderStatsItem λίστας
                List<String> level1Keys = new ArrayList<>(level1Sums.keySet());
                // Main groups are sorted by plain string order, so the "other" group is not forced
                // last here, unlike at the sub-level.
                Collections.sort(level1Keys);

                for (String level1 : level1Keys) {
                    Float total1 = level1Sums.get(level1);
                    if (total1 == null) {
                        total1 = 0f;
                    }
                    // The flag tells getPortionText whether the total has a fraction: 3.5 % 1 is
                    // 0.5, so true; 2 % 1 is 0, so false.
                    OrderStatsItem.StatsLine level1Line = new OrderStatsItem.StatsLine(
                            level1,
                            utils.getPortionText(total1, (total1 % 1) != 0),
                            true
                    );

                    Map<String, Float> level2Map = level2Sums.get(level1);
                    List<OrderStatsItem.StatsLine> level2Lines = new ArrayList<>();

                    if (level2Map != null) {
                        List<String> level2Keys = new ArrayList<>(level2Map.keySet());

                        boolean hasOther = level2Keys.remove(otherLabel); // Αφαίρεση "άλλο"
                        Collections.sort(level2Keys); // ταξινόμηση υπόλοιπων

                        // Τώρα που το ταξινομήσαμε, βάζουμε το otherLabel στο τέλος αν υπήρχε
                        if (hasOther) {
                            level2Keys.add(otherLabel);
                        }

                        for (String level2 : level2Keys) {
                            Float total2 = level2Map.get(level2);
                            if (total2 == null) {
                                total2 = 0f;
                            }
                            level2Lines.add(new OrderStatsItem.StatsLine(
                                    level2,
                                    utils.getPortionText(total2, (total2 % 1) != 0),
                                    false
                            ));
                        }
                    }

                    list.add(new OrderStatsItem(level1Line, level2Lines));
                }
            };
        }



        @Override
        public Runnable task2() {
            return () -> setOrderStats(list);
        }
    };


    /**
     * Presenter entry point for a full reload; passes updated true, so findSum2 runs twice.
     */
    @Override
    public void load_listview(List<ProductOrder> products) {
        load_lisview(type_layout, products, true);
    }

    @Override
    public void updateBalance(List<Product> products, int position, int portion) {
        updateAdapterBalance(position, portion);
    }

    @Override
    public void updatePrices(List<Product> products2) {
        updateAdapterPrices(products2);
    }

    /**
     * Called after swipes and presenter portion changes. An empty list leaves or asks by the
     * empty-cart rules; otherwise the list is redrawn, discount prices are zeroed, and calculated
     * is reset. The stats rebuild is debounced, so a burst of edits triggers one run 500 ms after
     * the last.
     */
    @Override
    public void updateAdapterPortion(List<ProductOrder> productOrders) {

        list = productOrders;
        if (productOrders.isEmpty()) {

            if (!history) {
                if (type_layout == 2) {

                    Intent intent = new Intent();
                    intent.setClassName(context, Activities.MAIN);
                    startActivity(intent);




                } else {
                    if (orderDetailsPresenter.getOldOrder() != null) {

                        utils.openCleanMain(context);
                    } else {
                        finish();


                    }
                }

            } else {

                if (getIntent() != null) {
                    if (orderDetailsMode) {
                        utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);

                        orderDetailsPresenter.cleanPortions();


                        utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
                        finish();
                    } else {


                        utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                    }
                } else {
                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                }


            }


        } else if (mRecyclerView.getAdapter() != null) {

            // Zeroing happens after the first redraw, and load_lisview then redraws again without
            // the old server prices.
            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsPresenter.findSum2();

            for (int i = 0; i < productOrders.size(); i++) {

                productOrders.get(i).setDiscountPrice1(0);
                productOrders.get(i).setDiscountPrice2(0);


            }

            load_lisview(type_layout, productOrders, true);
            calculated.setValue(false);

        }
        if(statsModule){
            // Cancelling every pending message on this handler drops the earlier scheduled stats
            // run.
            statsHandler.removeCallbacksAndMessages(null);
            statsHandler.postDelayed(() -> {

                getOrderStats.run();
            }, 500);
        }


    }

    /**
     * Like updateAdapterPortion but without the empty-cart handling; it also needs the adapter to
     * be set already.
     */
    @Override
    public void setAdapterPortion(List<ProductOrder> productOrders) {

        list = productOrders;

        if (mRecyclerView.getAdapter() != null) {

            mRecyclerView.getAdapter().notifyDataSetChanged();
            orderDetailsPresenter.findSum2();

            for (int i = 0; i < productOrders.size(); i++) {

                productOrders.get(i).setDiscountPrice1(0);
                productOrders.get(i).setDiscountPrice2(0);


            }

            load_lisview(type_layout, productOrders, true);
            calculated.setValue(false);

        }
        if(statsModule){
            statsHandler.removeCallbacksAndMessages(null);
            statsHandler.postDelayed(() -> {

                getOrderStats.run();
            }, 500);
        }


    }

    /**
     * Removes products whose code is "-" from the passed list itself. When the cart is empty, the
     * old order is removed without navigating and the cart is emptied; the adapter is then
     * redrawn.
     */
    @Override
    public void updateAdapterPricesBackground(List<Product> productList) {

        Iterator<Product> iterator = productList.iterator();

        while (iterator.hasNext()) {
            Product product = iterator.next();
            String desc = product.getCode();
            if (desc != null && desc.equals("-")) {
                iterator.remove();
            }

        }

        if (list.size() == 0) {


            delete_offline_order(false);


            utils.emptyCart(OrderDetailsActivity.this);


        }


        if (mRecyclerView.getAdapter() != null) {

            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The empty check uses the lines before the change. Otherwise editing ends order details mode,
     * so the next resume loads stored products instead of the old order JSON. The presenter
     * applies the step, and the prices go back to needing calculation.
     */
    @Override
    public void updatePortion(int position, boolean plus, boolean order) {

        if (list.isEmpty()) {

            if (!history) {

                if (type_layout == 2) {

                    Intent intent = new Intent();
                    intent.setClassName(context, Activities.MAIN);
                    startActivity(intent);

                } else {
                    if (orderDetailsPresenter.getOldOrder() != null) {

                        utils.openCleanMain(context);
                    } else {

                        finish();
                    }
                }

            } else {

                if (getIntent() != null) {
                    if (orderDetailsMode) {
                        utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);

                        orderDetailsPresenter.cleanPortions();


                        utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
                        finish();
                    } else {
                        utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                    }
                } else {

                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));

                }


            }


        } else {

            orderDetailsMode = false;
            orderDetailsPresenter.updatePortionAdapter(position, plus, order);

            for (int i = 0; i < list.size(); i++) {

                list.get(i).setDiscountPrice1(0);
                list.get(i).setDiscountPrice2(0);


            }
            load_lisview(type_layout, list, true);
            calculated.setValue(false);

        }


    }

    /**
     * Same flow as updatePortion, with the exact portion set by the presenter instead of a step.
     */
    @Override
    public void setPortion(int position, float portion) {

        if (list.isEmpty()) {

            if (!history) {

                if (type_layout == 2) {

                    Intent intent = new Intent();
                    intent.setClassName(context, Activities.MAIN);
                    startActivity(intent);


                } else {
                    if (orderDetailsPresenter.getOldOrder() != null) {

                        utils.openCleanMain(context);
                    } else {

                        finish();
                    }
                }

            } else {

                if (getIntent() != null) {
                    if (orderDetailsMode) {
                        utils.saveInSharedPreferencesBoolean(false, "updateOrder", context);

                        orderDetailsPresenter.cleanPortions();


                        utils.saveInSharedPreferencesBoolean(false, "updateOrderDetails", context);
                        finish();
                    } else {
                        utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));
                    }
                } else {

                    utils.AlertDialogCancel(context, getResources().getString(R.string.cancel_que));

                }


            }


        } else {

            orderDetailsMode = false;
            orderDetailsPresenter.setPortionAdapter(position, portion);

            for (int i = 0; i < list.size(); i++) {

                list.get(i).setDiscountPrice1(0);
                list.get(i).setDiscountPrice2(0);


            }
            load_lisview(type_layout, list, true);
            calculated.setValue(false);

        }


    }

    /**
     * Writes the presenter's formatted date into the date field.
     */
    @Override
    public void updateDateTextView(String text){
        this.date.setText(text);
    }

    @Override
    public void updateSumTextView(String text){
        this.sumV.setText(text);
    }

    @Override
    public void updateVatTextView(String text){
        this.vat.setText(text);
    }

    /**
     * Stores the totals used by the minimum-order check. The net and VAT rows become visible when
     * VAT is non-zero and are not hidden again here.
     */
    @Override
    public void updateVatSum(double vat_sum, double sum){
        this.sum = sum;
        this.vat_sum = vat_sum;
        if (vat_sum != 0) {
            findViewById(R.id.total_without_sum_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.vat_layout).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void updateCleanTextView(String text){
        this.clean.setText(text);
    }

    @Override
    public void updateCommentsTextView(String text){
        this.comments.setText(text);
    }

    @Override
    public void updateSpinnerAndAddress(List<Address> addressesList) {
        loadSpinnerAndAddress(addressesList);
    }

    /**
     * Any change of type invalidates server prices: the list is redrawn with zeroed discount
     * prices, the sum is recomputed, and calculated is reset.
     */
    @Override
    public void updateType() {

        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
            for (int i = 0; i < list.size(); i++) {

                list.get(i).setDiscountPrice1(0);
                list.get(i).setDiscountPrice2(0);


            }

            load_lisview(type_layout, list, true);
            orderDetailsPresenter.findSum2();
            calculated.setValue(false);

        }
    }

    /**
     * Leaves order details mode, so later empty-cart and resume handling treat the cart as a new
     * one.
     */
    @Override
    public void updateLayout() {

        orderDetailsMode = false;
    }

    /**
     * Returns a new list without ProductOrderLayout4Recy.Header rows; the input is not changed.
     */
    private List<ProductOrder> removeHeaderCategories(List<ProductOrder> products) {
        List<ProductOrder> filteredList = new ArrayList<>();

        for (ProductOrder product : products) {
            if (!(product instanceof ProductOrderLayout4Recy.Header)) {
                filteredList.add(product);
            }
        }

        return filteredList;
    }

    /**
     * Left swipe deletes a cart line; dragging is off and header rows cannot be swiped.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        private final RecyclerView.Adapter mAdapter;

         private final Drawable icon;
        private final ColorDrawable background;
        private final List<ProductOrder> orders;

        /**
         * 0 drag directions and LEFT swipe only.
         */
        public SwipeToDeleteCallback(RecyclerView.Adapter adapter, List<ProductOrder> orders) {
            super(0, ItemTouchHelper.LEFT);
            mAdapter = adapter;
            icon = ContextCompat.getDrawable(context,
                    R.drawable.ic_delete_24);
            this.orders = orders;

            background = new ColorDrawable(Color.RED);
        }

        /**
         * Draws the red strip and delete icon under a row moved to the left; any other offset gets
         * empty bounds so nothing shows.
         */
        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;


            //Render a red background with the delete icon at the right side
            if (dX < 0) {
                // The icon is centred vertically, and its right margin equals that vertical gap: a
                // row 120 high with a 24-high, 24-wide icon gives margin 48, top at row top plus
                // 48, and left edge 72 from the row's right.
                int iconMarginVertical = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;

                int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                int iconBottom = iconTop + icon.getIntrinsicHeight();
                int iconLeft = itemView.getRight() - iconMarginVertical - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMarginVertical;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);


                //Set the background rectangle's top and bottom bounds equal to the view's bounds.
                background.setBounds(itemView.getRight() + ((int) dX) - 20, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom());
            } else { //view is unSwiped
                // Zero bounds make the background draw nothing when the row is not swiped left.
                background.setBounds(0, 0, 0, 0);
            }
            //Draw the red delete background
            background.draw(canvas);
            //Draw the delete icon above the background. We've set the icon bounds on the if statement above.
            icon.draw(canvas);
        }


        /**
         * Header rows report no swipe directions, so they stay in place.
         */
        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() == ProductOrderLayout4Recy.VIEW_TYPE_HEADER) {
                return 0; // Απενεργοποίηση swipes για headers
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        /**
         * Returning false means no move is ever applied.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            // The swiped row is looked up once on the UI thread and used by both tasks, so later
            // list changes cannot shift it. The stored row is deleted on a background thread
            // first. Only after that does the UI thread remove the same row from list and redraw.
            int pos = viewHolder.getAdapterPosition();
            ProductOrder swiped = list.get(pos);

            Runnable uiTask = () -> {
                list.remove(swiped);
                orderDetailsPresenter.setList(list);
                // Goes through the normal portion path, so an empty cart leaves the screen, prices
                // reset and stats are rebuilt.
                updateAdapterPortion(list);
                mAdapter.notifyDataSetChanged();
            };

            Runnable backgroundTask = () -> {
                // Runs on a new thread and posts the UI task only after the stored row is deleted.
                dbUtils.deleteProductOrder(swiped);
                ((Activity) context).runOnUiThread(uiTask);
            };
            Thread bgThread = new Thread(backgroundTask);
            bgThread.start();

        }

    }

    /**
     * When connectivity changes and a network is available, the sections are rebuilt and prices
     * and balances are fetched again; a loss of network does nothing here.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Check internet connection
            if (utils.isNetworkAvailable(context)) {
                checkForModules();
                orderDetailsPresenter.findPricesAndBalances();
            }
        }
    };

        public interface OnFragmentInteractionListener {
            void onFragmentInteraction(Uri uri);
        }



}
