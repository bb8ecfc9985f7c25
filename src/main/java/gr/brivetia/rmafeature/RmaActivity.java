/*
 * Screen for building and sending a return request from an earlier order. onCreate reads the
 * history flag and open mode from the intent and has RmaPresenter load the old order.
 * findLayoutType then reads the order layout type, applies colors from the layout setting, sets up
 * the send button and hides sections whose module or setting is off. The RmaPresenter.View methods
 * install the presenter's adapter, refresh it and resize the list. Sending asks for confirmation,
 * builds an Order from the comments and customer, and posts it with OrderManager. On a 200 reply
 * the returned order is stored and each line's photos are uploaded. Picked images come back in
 * onActivityResult and are passed to the adapter.
 */
package gr.brivetia.rmafeature;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.managers.OrderManager;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.rmafeature.databinding.ActivityRmaBinding;

import java.util.List;

public class RmaActivity extends AppCompatActivity implements RmaPresenter.View{
    private ActivityRmaBinding binding;
    private Context context = this;
    private final Utils utils = new Utils();
    private final OrderManager orderManager = new OrderManager();
    private final DBUtils dbUtils = new DBUtils();
    private String msg_offline = "";
    private EditText comments;
    /**
     * Latest line list from the presenter. The send flow checks that it is not empty, and photos
     * are uploaded from it after a successful send.
     */
    private List<ProductOrder> list;
    private List<Product> products_list;
    private TextView customer_name;
    private Order oldOrder;
    private Button orderNow;
    private SettingsO setting;
    private RecyclerView mRecyclerView;
    /**
     * Mode from the intent extra "open". The value 4 hides the send button, and the mode is also
     * passed to RmaPresenter.
     */
    private int open = 0;
    /**
     * Layout number from the "order" setting. Values 1 and 3 choose the devider drawable; any
     * other value chooses devider_line.
     */
    private int type_layout;
    /**
     * Stops load_lisview from adding another divider decoration each time the presenter sends a
     * list.
     */
    private boolean flagDecoration = false;
    /**
     * Set to true after any reply code other than 200.
     */
    boolean orderError = false;
    boolean priceModule;
    boolean history = false;

    RmaPresenter rmaPresenter;
    Customer customer;
    private SettingsO settingLayout;
    /**
     * task2 colors the screen from the settingLayout field that task1 fills, so it only works if
     * it runs after task1.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRmaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // Missing extras fall back to history false and open 0.
        if (getIntent() != null) {
            history = getIntent().getBooleanExtra("history", false);
            open = getIntent().getIntExtra("open", 0);
        }

        // The activity is passed as both the Context and the View that receives the presenter's
        // callbacks.
        rmaPresenter = new RmaPresenter(this,this,open);
        rmaPresenter.load_data(Utils.OLD_ORDER_JSON_STRING);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // initLayout must come before findLayoutType, because SetCheckoutColors tints the comments
        // view found there.
        initLayout();
        findLayoutType();
    }
    /**
     * A missing setting or module counts as off. Comments follow the "comments" setting. The
     * customer section needs both the "customer" module and the "seller" preference. The send
     * button follows the "orderButton" setting.
     */
    void checkForModules() {
        LinearLayout commentsLayout = findViewById(R.id.commentsLayout);
        LinearLayout customer_layout = findViewById(R.id.customerlayout);
        if (!checkForModulesInSettings("comments", commentsLayout)) {
            commentsLayout.setVisibility(View.GONE);
        } else
            commentsLayout.setVisibility(View.VISIBLE);

        boolean customer_module = checkForModules("customer", customer_layout);

        boolean seller = utils.getFromSharedPreferencesBoolean(context, "seller");

        if (customer_module && seller) {
            customer_layout.setVisibility(View.VISIBLE);
            findCustomer();
        } else {
            customer_layout.setVisibility(View.GONE);
        }

        // Relies on order_button having already assigned orderNow, which findLayoutType does
        // first.
        if (!checkForModules("orderButton")) {
            orderNow.setEnabled(false);
            orderNow.setAlpha((float) 0.40);
        }
    }


    void initLayout() {
        comments = findViewById(R.id.comments);
        customer_name = findViewById(R.id.customerName);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The customer is kept for createOrder. If none is found, the name view keeps its text and
     * createOrder receives null.
     */
    private void findCustomer() {
        customer = dbUtils.findIfHavePickUser(true);
        if (customer != null) {
            customer_name.setText(customer.getName());
        }

    }

    private void findLayoutType() {
        // The "order" setting is used without a null check, so it must exist before this screen
        // opens.
        type_layout = dbUtils.getSetting("order").getLayout();


        getSettingsLayout.run();

        order_button();

        checkForModules();
    }

    /**
     * Does nothing when no layout setting exists. Every color key used must hold a string that
     * Color.parseColor accepts. Send-button text switches to TEXTCOLOR only when the button color
     * counts as white. The comments box is tinted white only when the background does not count as
     * white.
     */
    private void SetCheckoutColors(SettingsO setting) {

        LinearLayout layout = findViewById(R.id.linear);

        if (setting != null) {
            utils.colorActionBarNone(setting, this, getSupportActionBar(),"");

            utils.changeDrawbleColor(orderNow, setting.getColors().get(Utils.ORDER_BUTTON));
            if (utils.checkForWhite(setting.getColors().get(Utils.ORDER_BUTTON))) {
                orderNow.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            }


            orderNow.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM))));


            layout.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));

            if (!utils.checkForWhite(setting.getColors().get(Utils.BACKGROUNDCOLOR))) {
                utils.changeDrawbleColor(comments, "#ffffff");
            }

            TextView searchProducts_t = findViewById(R.id.products_title);
            TextView customer_t = findViewById(R.id.customer_title);
            TextView comments_t  = findViewById(R.id.comments_title);

            comments_t.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            customer_t.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            searchProducts_t.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Returns the setting's status. A disabled setting also hides the given layout; a missing
     * setting returns false and leaves the layout alone.
     */
    private boolean checkForModulesInSettings(String name, LinearLayout layout) {
        boolean flagModule = false;

        SettingsO settings = dbUtils.getSetting(name);

        if (settings != null) {
            if (settings.getStatus()) {
                flagModule = true;
            } else {
                if (layout != null)
                    layout.setVisibility(View.GONE);
            }

        }
        return flagModule;
    }

    /**
     * Same as above for a module's visible flag. The layout must not be null when the module
     * exists and is hidden.
     */
    private boolean checkForModules(String name, LinearLayout layout) {
        boolean flagModule = false;

        Modules module = dbUtils.getModuleAlias(name);

        if (module != null) {
            flagModule = module.getVisible();
            if (!flagModule)
                layout.setVisibility(View.GONE);
        }
        return flagModule;
    }
    /**
     * Variant without a layout: it only reports the setting's status, and a missing setting gives
     * false.
     */
    private boolean checkForModules(String name) {
        boolean flagModule = false;

        SettingsO settingsModule = dbUtils.getSetting(name);

        if (settingsModule != null) {
            flagModule = settingsModule.getStatus();
        }
        return flagModule;
    }


    /**
     * Called for each list the presenter sends. It replaces the layout manager and adapter, but
     * the divider is added only once.
     */
    private void load_lisview(int type, List<ProductOrder> products) {
        this.list=products;
        mRecyclerView = findViewById(R.id.order_products);
        LinearLayoutManager mLayoutManager;
        DividerItemDecoration itemDecor =
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        if (type == 1 || type == 3) {
            itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider));
        } else {
            itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.devider_line));
        }
        if (!flagDecoration) {
            mRecyclerView.addItemDecoration(itemDecor);
            flagDecoration = true;
        }
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // With nested scrolling off, the list does not scroll by itself inside its scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

        // The adapter depends on the old order: getAdapter(false) when it is already a return,
        // getAdapter(true) otherwise. onActivityResult always uses getAdapter(false).
        if(rmaPresenter.getOldOrder()!=null&&rmaPresenter.getOldOrder().isRma())
            mRecyclerView.setAdapter(rmaPresenter.getAdapter(false));
        else
            mRecyclerView.setAdapter(rmaPresenter.getAdapter(true));


    }

    /**
     * Visible only when the user type allows ordering and open is not 4. A click first checks
     * getMinimumOrder and shows the requestLimit alert if that check fails.
     */
    private void order_button() {
        orderNow = findViewById(R.id.order_button);
        if (utils.checkUserType("order") && open != 4) {
            orderNow.setVisibility(View.VISIBLE);
        } else
            orderNow.setVisibility(View.GONE);
        orderNow.setText(context.getResources().getString(R.string.sendRma));
        orderNow.setOnClickListener(v -> {
            if (rmaPresenter.getMinimumOrder()) {
                AlertDialogOrder(context, getResources().getString(R.string.WouldRequest));
            } else {
                utils.AlertDialog(context, getString(R.string.requestLimit));
            }


        });
    }

    private void AlertDialogOrder(Context context, String message) {

        utils.registerEventinCrashlytics(context, "AlertDialogOrder in OrderDetailsFragment");

        SweetAlertDialog sweet = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getResources().getString(R.string.ordernow))
                .setContentText(message)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();

                    // An empty line list stops here with the no_product alert before any order is
                    // built.
                    if (list.size() > 0) {
                        Order orderRma = rmaPresenter.createOrder(comments,customer);
                        // The order is built before the network check, so when offline it is
                        // created but never sent.
                        if (utils.isNetworkAvailable(context)) {

                            orderManager.order_now(
                                    context, orderRma, new ManagerCompleteListener() {
                                @Override
                                public void onComplete(Object value, int error) {


                                    // Only 404 shows the server error alert; any other code
                                    // besides 200 shows nothing.
                                    orderError = error != 200;


                                    if (error == 200) {
                                        Order orderUpdate
                                                = utils.parseSingleOrder((JsonObject) value);
                                        rmaPresenter.insertOrder(orderUpdate);
                                        // the order's Products carry no photos, so they are uploaded from the return's lines
                                        orderManager.uploadRmaImageStart(context, orderUpdate.getOrder_id(), list, list.size(), 0);
                                        utils.AlertDialogOrderID(context,
                                                getString(R.string.sendRequest));
                                    } else if (error == 404) {
                                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                                    }
                                }
                            });

                        } else {
                            msg_offline = context.getResources().getString(R.string.no_internet_connection);

                            utils.AlertDialogOrderID(context, msg_offline);
                        }
                    } else {
                        utils.AlertDialog(context, getString(R.string.no_product));
                    }
                });


        // Not cancelable, so the dialog closes only through its yes or no button.
        SweetAlertDialog pdialog = utils.setColorInSweetAlert(context, sweet);

        pdialog.setCancelable(false);
        pdialog.show();
    }



    @Override
    public void load_listview(List<ProductOrder> products) {
        load_lisview(type_layout,products);
    }


    @Override
    public void updateLayout() {
        // Animates the list's LayoutParams height from its measured height down to -100. The 3 ms
        // duration makes this almost immediate.
        ValueAnimator va = ValueAnimator.ofInt(mRecyclerView.getMeasuredHeight(), -100);
        int mDuration = 3;
        va.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = value;
            mRecyclerView.setLayoutParams(layoutParams);
        });
        va.setDuration(mDuration);
        va.start();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is treated as a picker result, whatever the requestCode, and data must not
        // be null. The adapter finds the target row from shared preferences. The full redraw
        // rebuilds the expanded row's photo adapter.
        if (resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            rmaPresenter.getAdapter(false).setImageUri(imageUri);
            if(mRecyclerView.getAdapter()!=null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
                mRecyclerView.requestLayout();
            }
        }
    }

    /**
     * Only replaces the kept list and redraws the installed adapter. The adapter keeps its own
     * list reference, so the redraw shows whatever that list now holds.
     */
    @Override
    public void updateAdapterPortion(List<ProductOrder> list) {
        this.list=list;
        if(mRecyclerView.getAdapter()!=null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapterPortion(List<ProductOrder> list) {
        this.list=list;
        if(mRecyclerView.getAdapter()!=null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }


}
