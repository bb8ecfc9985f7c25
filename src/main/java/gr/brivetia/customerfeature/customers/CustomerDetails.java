/*
 * Shows one record in two tabs: tab 0 lists its details and tab 1 its past orders.
 * utils.checkUserType("admin") picks the mode in onCreate. Admins get a User decoded with Gson
 * from the "user" extra, and other users get a Customer from the "customer" extra. Customer
 * details are built locally. The admin path first asks CustomerDetailsPresenter for tags and types
 * and continues in tagsAndTypesReturn, which shows editable rows and the contButton. Orders come
 * back through the presenter in loadListReturn, and edits from the admin rows reach the presenter
 * through activityStuff.
 */
package gr.brivetia.customerfeature.customers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.adapters.OrderListLayout1Recy;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Tag;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetails extends AppCompatActivity implements ProductInterface, CustomerDetailsPresenter.View, ActivityInterface {

    Button contButton;
    CustomerDetailsPresenter customerDetailsPresenter;
    private TextView emptyView;
    RecyclerView mRecyclerView;
    /**
     * Both start empty and are replaced by the decoded extra in onCreate; only the one matching
     * the mode is used.
     */
    Customer customer = new Customer();
    User user = new User();
    Context context = this;
    private final Utils utils = new Utils();
    ArrayList<ItemViewFields> itemViewFields = new ArrayList<>();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * True from sending the admin tags-and-types request until its result has been shown, so
     * onCreate followed by onResume sends only one request.
     */
    boolean callInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        customerDetailsPresenter = new CustomerDetailsPresenter(this, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // May be null; the themed colours for the button, action bar and status bar are then
        // skipped and the layout's defaults stay. Color.parseColor throws on a string it cannot
        // read.
        SettingsO setting = dbUtils.getSetting("layout");

        contButton = findViewById(R.id.contbutton);
        Utils utls = new Utils();
        if (setting != null) {
            utls.changeDrawbleColor(contButton, setting.getColors().get(Utils.GENERAL_BUTTON));
            contButton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
        // Stays hidden until the admin details are shown; loadOldOrdersList hides it again.
        contButton.setVisibility(android.view.View.GONE);

        if (setting != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR))));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
        }

        // The branch taken decides which initialize method attaches the tab listener. onResume
        // repeats the same check to pick the matching loader.
        if (utils.checkUserType("admin")) {
            String userGson = getIntent().getStringExtra("user");
            Type objectType = new TypeToken<User>() {
            }.getType();
            user = new Gson().fromJson(userGson, objectType);
            getSupportActionBar().setTitle(user.getName());
            initializeAdmin();
        } else {
            String customerGson = getIntent().getStringExtra("customer");
            Type objectType = new TypeToken<Customer>() {
            }.getType();
            customer = new Gson().fromJson(customerGson, objectType);
            getSupportActionBar().setTitle(customer.getName());
            initialize();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces tab 0 on every return to the screen. If tab 1 was showing, select() also fires
        // the tab listener's tab-0 branch, so the first tab can load twice. For admins,
        // callInProgress makes the second call do nothing while the request is pending.
        TabLayout tabLayout = findViewById(R.id.customer_tabs);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
        if (utils.checkUserType("admin")) {
            loadFirstTabAdmin();
        } else {
            loadFirstTab();
        }
    }

    private void initialize() {
        emptyView = findViewById(R.id.empty);
        loadFirstTab();
        TabLayout tabLayout = findViewById(R.id.customer_tabs);

        // Tab 0 rebuilds the details locally; tab 1 asks the presenter for the customer's orders,
        // which arrive in loadListReturn.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    loadFirstTab();
                    return;
                }
                if (tab.getPosition() == 1) {
                    customerDetailsPresenter.loadList(customer);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initializeAdmin() {
        emptyView = findViewById(R.id.empty);
        loadFirstTabAdmin();
        TabLayout tabLayout = findViewById(R.id.customer_tabs);

        // Same tab handling as initialize, but both tabs go through the presenter with the User:
        // details via loadFirstTabAdmin, orders via loadListAdmin.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    loadFirstTabAdmin();
                    return;
                }
                if (tab.getPosition() == 1) {
                    customerDetailsPresenter.loadListAdmin(user);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

    }

    private void loadFirstTab() {
        fillGeneralData();
        loadGeneralDataList();
    }

    /**
     * Shows a progress dialog and sets callInProgress before the request. tagsAndTypesReturn hides
     * the dialog and loadGeneralDataListAdmin clears the flag; while the flag is set, further
     * calls do nothing.
     */
    private void loadFirstTabAdmin() {
        if (!callInProgress) {
            utils.show_progressBar(context, getString(R.string.please_wait));
            callInProgress = true;
            customerDetailsPresenter.getTagsAndTypes(context);
        }
    }

    /**
     * Adds a row only for non-empty fields, in a fixed order; a customer with just a code and an
     * email gives two rows. Each getter must return a non-null string, since isEmpty is called on
     * it.
     */
    private void fillGeneralData() {
        emptyView.setVisibility(android.view.View.GONE);
        itemViewFields = new ArrayList<>();

        if (!customer.getCode().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.codeT), customer.getCode(), "customerFields"));
        }
        if (!customer.getAfm().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.afm), customer.getAfm(), "customerFields"));
        }
        if (!customer.getDoy().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.doy), customer.getDoy(), "customerFields"));
        }
        if (!customer.getPhone().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.landline_phone), customer.getPhone(), "customerFields"));
        }
        if (!customer.getMobile().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.mobile_phone), customer.getMobile(), "customerFields"));
        }
        if (!customer.getEmail().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.email), customer.getEmail(), "customerFields"));
        }
        if (!customer.getAddress().isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.adress), customer.getAddress(), "customerFields"));
        }
    }

    /**
     * Hands the current itemViewFields to the adapter's shorter constructor, so fillGeneralData
     * must run first, as loadFirstTab does.
     */
    private void loadGeneralDataList() {
        mRecyclerView = findViewById(R.id.customer_data);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        ItemViewRecy adp = new ItemViewRecy(itemViewFields, this, this);
        mRecyclerView.setAdapter(adp);
        showList();
    }

    /**
     * Always adds all seven rows, even empty ones. The active flag is turned into text with
     * String.valueOf, for example "true".
     */
    private void fillGeneralDataAdmin() {
        emptyView.setVisibility(android.view.View.GONE);
        itemViewFields = new ArrayList<>();

        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.name), user.getName(), "edittext"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.surname), user.getSurname(), "edittext"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.codeT), user.getCode(), "edittext"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.email), user.getEmail(), "edittext"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.active), String.valueOf(user.getActive()), "checkbox"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.tags), user.getTags(), "tags"));
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.type), user.getType(), "dropdown"));
    }

    //Admin
    private void loadGeneralDataListAdmin(List<Tag> tags, List<gr.brivetia.core.objects.Type> types) {
        // Shows contButton, which is handed to the adapter together with the user, tags and types.
        // callInProgress is cleared last, only after the new adapter is in place.
        contButton.setVisibility(android.view.View.VISIBLE);
        mRecyclerView = findViewById(R.id.customer_data);
        if (mRecyclerView.getItemDecorationCount() > 0) {
            for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
                mRecyclerView.removeItemDecorationAt(i);
            }
        }
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        ItemViewRecy adp = new ItemViewRecy(itemViewFields, this, user, tags, types, contButton, this, this);
        mRecyclerView.setAdapter(adp);
        showList();
        callInProgress = false;
    }

    /**
     * Called through loadListReturn with the presenter's result. An empty list hides the
     * RecyclerView and shows emptyView instead.
     */
    public void loadOldOrdersList(ArrayList<Order> orders) {
        contButton.setVisibility(android.view.View.GONE);

        mRecyclerView = findViewById(R.id.customer_data);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        OrderListLayout1Recy mAdapter = new OrderListLayout1Recy(context, orders, 1);
        mRecyclerView.setAdapter(mAdapter);
        if (orders.size() == 0) {
            mRecyclerView.setVisibility(android.view.View.GONE);
            emptyView.setVisibility(android.view.View.VISIBLE);
        } else {
            showList();
        }
    }

    void showList() {
        mRecyclerView.setVisibility(android.view.View.VISIBLE);
        emptyView.setVisibility(android.view.View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; pressing it closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveProductFromAdapter(Product product) {
        // Passes the product from the adapter straight to the presenter for storing.
        customerDetailsPresenter.saveInDatabase(product);
    }

    @Override
    public void onDeleteProductFromAdapter(Product product) {

    }

    @Override
    public void loadListReturn(ArrayList<Order> orders) {
        loadOldOrdersList(orders);
    }

    @Override
    public void tagsAndTypesReturn(List<Tag> tagList, List<gr.brivetia.core.objects.Type> typeList) {
        // Rows are built before the adapter because loadGeneralDataListAdmin hands the current
        // itemViewFields to it.
        utils.hide_progressBar();
        fillGeneralDataAdmin();
        loadGeneralDataListAdmin(tagList, typeList);
    }

    @Override
    public void activityStuff(Object object, int index) {
        // Casts object to User, so callers must pass one; index is not used here.
        customerDetailsPresenter.updateUser(context, (User) object);
    }
}
