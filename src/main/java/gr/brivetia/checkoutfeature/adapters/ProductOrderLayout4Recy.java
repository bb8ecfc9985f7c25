/*
 * Fills a RecyclerView from one mixed list of ProductOrder entries: entries that are Header
 * instances become group headers with a total, and all others become product rows. getItemViewType
 * picks the row kind with an instanceof check, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it. Prices appear only when three checks pass together: the "price"
 * setting, the priceVisible flag and the "prices" user type. Portion edits and price-type changes
 * are not applied here but sent to the presenter through OrderDetailsPresenterAdapterInterface,
 * and type changes are also saved with dbUtils.updateProductOrder. One userSelect flag is shared
 * by every row's spinner, so it separates user picks from the spinner's own selection events.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.checkoutfeature.OrderDetailsActivity;
import gr.brivetia.checkoutfeature.R;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductOrderInterface;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Sortiment;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter responsible for populating a RecyclerView with either product items or
 * group headers inside the order details screen. The class also contains
 * respective view-holder implementations and handles portion calculations.
 */
public class ProductOrderLayout4Recy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types
    public static final int VIEW_TYPE_PRODUCT = 0;
    /**
     * Returned by getItemViewType for Header entries; onCreateViewHolder throws
     * IllegalArgumentException for any value other than these two.
     */
    public static final int VIEW_TYPE_HEADER = 1;

    /**
     * Helper instances owned by this adapter and used in every bind, for settings, user-type
     * checks, formatting and saving.
     */
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Flag that checks if a user can see the prices
     */
    private boolean priceAvailable = false;
    /**
     * Flag that checks if a user can see the pallet
     */
    private boolean palletAvailable = false;
    /**
     * Flag that checks if a user can see the stock status
     */
    private boolean stockAvailable = false;
    /**
     * Flag that checks if the user clicked on the price Spinner
     */
    private boolean userSelect = false;

    /**
     * List of product orders and headers
     */
    private final List<ProductOrder> list;
    /**
     * Activity Context
     */
    private final Context context;
    /**
     * Flag passed on when the portions of a product are updated
     */
    private final boolean order;
    /**
     * OrderDetailsActivity Instance
     */
    OrderDetailsActivity activity2;
    /**
     * Product Order Interface
     */
    ProductOrderInterface productOrderInterface;
    /**
     * Interface responsible  for the communication between OrderDetails Presenter , Adapter and View (View-Presenter-Views)
     */
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;
    /**
     * Constructor Function
     *
     * @param context                           Activity Context
     * @param activity2                         OrderDetailsActivity Instance
     * @param list                              List of product orders and headers
     * @param order                             Flag passed on when the portions of a product are updated
     * @param orderDetailsPresenterAdapterInterface Interface responsible  for the communication between OrderDetails Presenter , Adapter and View (View-Presenter-Views)
     */
    public ProductOrderLayout4Recy(Context context, OrderDetailsActivity activity2, List<ProductOrder> list, boolean order, ProductOrderInterface productOrder, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        // The list reference is stored, not copied, so changes the presenter makes to it show up
        // on the next bind or notify.
        this.list = list;
        this.context = context;
        this.order = order;
        // The three availability flags are read once here, so a settings change while this adapter
        // exists is not seen until a new adapter is built.
        priceAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("price"));
        palletAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("pallet"));
        stockAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("balance"));
        this.activity2 = activity2;
        this.productOrderInterface = productOrder;
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;
        // True when the "showPrices" preference is on, or when the "show_price" setting check
        // returns false; for example, preference off and setting check true gives false, which
        // hides all prices even if priceAvailable is true.
        priceVisible = utils.getFromSharedPreferencesBoolean(context, "showPrices") || !utils.checkSettingStatus("show_price");
    }

    /**
     * Flag that is true when we always want to show product prices.
     * That decision is made based on the setting "show_price" or by
     * a user preference in the app that has priority over the setting.
     */
    private final boolean priceVisible;

    /**
     * Only the two VIEW_TYPE_ values are accepted. Layouts are inflated with attachToRoot false
     * because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemView;

        if (viewType == VIEW_TYPE_HEADER) {
            listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_with_price, parent, false);
            return new HeaderViewHolder(listItemView);
        } else if (viewType == VIEW_TYPE_PRODUCT) {
            listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_details, parent, false);
            return new ProductViewHolder(listItemView);
        }

        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The kind is taken from the list entry rather than the holder, so the cast below matches
        // the holder created for this same view type.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_HEADER) {
            // This cast holds because getItemViewType returns VIEW_TYPE_HEADER only for Header
            // instances.
            Header header = (Header) list.get(position);
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // Set the header name
            headerHolder.name.setText(utils.getTranlation(context, header.name, true));

            // Set the total price for the header
            if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
                headerHolder.price.setVisibility(View.VISIBLE);
                // Locale.GERMAN gives a comma decimal separator with two digits, so a total of
                // 12.5 shows as "12,50" followed by the utils.euroSing() suffix.
                headerHolder.price.setText(String.format(Locale.GERMAN, "%.2f", header.total) + utils.euroSing());
            } else {
                headerHolder.price.setVisibility(View.GONE);
            }
            // Header binding stops here, so none of the product logic below runs for headers.
            return;
        } else if (viewType != VIEW_TYPE_PRODUCT) {
            throw new IllegalArgumentException("Invalid view type");
        }

        ProductViewHolder productHolder;
        productHolder = (ProductViewHolder) holder;
        // Read on each bind; the spinner adapter below uses its TEXTCOLOR entry to colour both the
        // closed spinner text and its dropdown rows.
        SettingsO setting = dbUtils.getSetting("layout");

        productHolder.name.setText(utils.getTranlation(context, list.get(position).getDescription(), true));
        if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
            // The title joins the price label with the product's type, for example
            // "<price>/<type>:".
            productHolder.priceTitle.setText(context.getString(gr.brivetia.core.R.string.priceS) + "/" + list.get(position).getType() + ":");

            if (list.get(position).getDiscountPrice1() > 0) {
                // A discount is shown crossed-out style only when it is lower than the list price.
                // For price 10 and discount 8, the text is " 10,00" plus suffix, a space, then
                // "8,00" plus suffix, and the span covers the first part from index 0.
                if (list.get(position).getDiscountPrice1() < list.get(position).getPrice()) {
                    String str = " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing();
                    int semicolonIndex = str.indexOf(':');
                    // The struck-through part starts after the first ':' (or at 0 if there is none) and ends with the original price
                    int startFrom = semicolonIndex + 1;
                    int endFrom = str.length();
                    productHolder.price.setText(str + " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getDiscountPrice1()) + utils.euroSing(), TextView.BufferType.SPANNABLE);
                    // Strike through the original price
                    ((Spannable) productHolder.price.getText()).setSpan(new StrikethroughSpan(), startFrom, endFrom, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    // A discount that is set but not lower than the list price is shown on its
                    // own, with no strike-through.
                    productHolder.price.setText(String.format(Locale.GERMAN, "%.2f", list.get(position).getDiscountPrice1()) + utils.euroSing() + (list.get(position).getPricePerType()));
                }
            } else {
                // No discount: the list price is shown with the getPricePerType() suffix.
                productHolder.price.setText(String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + (list.get(position).getPricePerType()));
            }

        } else {
            // Both views are hidden when prices may not be shown to this user.
            productHolder.price.setVisibility(View.GONE);
            productHolder.priceTitle.setVisibility(View.GONE);
        }

        if (list.get(position).isLowstock())
            productHolder.lowstock.setVisibility(View.VISIBLE);
        else
            productHolder.lowstock.setVisibility(View.GONE);


        // Only sortiments with a portion above zero go to the nested SortimentsCheckoutRecy. A new
        // nested adapter is built on each bind, so it always reflects the current portions.
        if ((list.get(position).hasSortiments())) {
            productHolder.sortiments.setVisibility(View.VISIBLE);
            List<Sortiment> allowedSortiments = new ArrayList<>();
            for (int i = 0; i < list.get(position).getSortiments().size(); i++) {
                if (list.get(position).getSortiments().get(i).getPortion() > 0) {
                    allowedSortiments.add((list.get(position).getSortiments().get(i)));
                }
            }
            SortimentsCheckoutRecy recyAdapter = new SortimentsCheckoutRecy(context, allowedSortiments);

            productHolder.sortiments.setHasFixedSize(true);
            productHolder.sortiments.setLayoutManager(new LinearLayoutManager(context));
            productHolder.sortiments.setAdapter(recyAdapter);
        } else {
            productHolder.sortiments.setVisibility(View.GONE);
        }
        // getUrl() may hold several comma-separated URLs and only the first is loaded; a value
        // with no comma is used whole.
        utils.loadImageButton3(context, productHolder.img, list.get(position).getUrl().split(",")[0]);

        // Must run on every bind because it writes the portion text and shows or hides the pallet
        // line, and a recycled holder still has the previous product's values.
        setPortionAndPallet(productHolder, list.get(position));
        utils.setPortionColors(context, productHolder.reduceportion, productHolder.addportion, productHolder.portion);
        utils.setTitleColor(context, productHolder.code);
        utils.setTitleColor(context, productHolder.name);
        utils.setTitleColor(context, productHolder.type);
        utils.setTitleColor(context, productHolder.paketo);
        utils.setTitleColor(context, productHolder.pricePerTmx);

        // The per-unit price line follows the same rules as the main price: it is shown only when
        // getPrice_clean() is above zero, and the original is struck through only when
        // getDiscountPrice2() is lower than it.
        if (list.get(position).getPrice_clean() > 0) {
            productHolder.pricePerTmx.setVisibility(View.VISIBLE);

            if (list.get(position).getDiscountPrice2() > 0) {
                if (list.get(position).getDiscountPrice2() < list.get(position).getPrice_clean()) {
                    String str = String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice_clean()) + utils.euroSing() + "/" + context.getString(gr.brivetia.core.R.string.tmx);
                    int semicolonIndex = str.indexOf(':');
                    // The struck-through part starts after the first ':' (or at 0 if there is none) and ends with the original price
                    int startFrom = semicolonIndex + 1;
                    int endFrom = str.length();
                    productHolder.pricePerTmx.setText(str + " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getDiscountPrice2()) + utils.euroSing() + "/" + context.getString(gr.brivetia.core.R.string.tmx), TextView.BufferType.SPANNABLE);
                    // Strike through the original price
                    ((Spannable) productHolder.pricePerTmx.getText()).setSpan(new StrikethroughSpan(), startFrom, endFrom, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    productHolder.pricePerTmx.setText(String.format(Locale.GERMAN, "%.2f", list.get(position).getDiscountPrice2()) + utils.euroSing() + "/" + context.getString(gr.brivetia.core.R.string.tmx));
                }
            } else {
                productHolder.pricePerTmx.setText(String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice_clean()) + utils.euroSing() + "/" + context.getString(gr.brivetia.core.R.string.tmx));
            }
        } else
            productHolder.pricePerTmx.setVisibility(View.GONE);

        productHolder.paketo.setText(list.get(position).getPack());
        // The type dropdown appears only when the "dropdownTypes" module is visible and the
        // product has at least one entry in getPrices().
        if (dbUtils.getModuleAlias("dropdownTypes").getVisible() && list.get(position).getPrices().size() != 0) {
            productHolder.spinner_layout.setVisibility(View.VISIBLE);

            ArrayList<String> arrayTitle = new ArrayList<>();
            ArrayList<String> arrayType = new ArrayList<>();
            ArrayList<Float> arrayPrice = new ArrayList<>();
            ArrayList<Float> arrayPrice_clean = new ArrayList<>();
            JsonArray arr = list.get(position).getPrices();
            // arrayTitle and arrayType get one entry per element of prices. arrayPrice is filled
            // only when prices may be shown. arrayPrice_clean is filled under the same condition,
            // with null for elements that lack price_cleanT, so its indexes line up with
            // arrayTitle.
            for (int i = 0; i < arr.size(); i++) {
                JsonObject tempobj = arr.get(i).getAsJsonObject();
                arrayTitle.add(utils.getTranslationName(context, tempobj));
                arrayType.add(tempobj.get("type").getAsString());
                if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
                    arrayPrice.add(utils.nullCheckFloat(tempobj.get("priceT")));
                    if (tempobj.get("price_cleanT")!=null)
                        arrayPrice_clean.add(tempobj.get("price_cleanT").getAsFloat());
                    else
                        arrayPrice_clean.add(null);
                }
            }


            // The overrides only recolour the text. Color.parseColor throws
            // IllegalArgumentException if the stored colour string cannot be parsed.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, gr.brivetia.core.R.layout.spinner_item, arrayTitle) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);

                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                    return view;
                }


                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);

                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                    return view;
                }
            };
            adapter.setDropDownViewResource(gr.brivetia.core.R.layout.spinner_dropdown);
            // Reset before setAdapter and setSelection, so the selection events the spinner fires
            // on its own are ignored by the listener below. Only a touch sets the flag back to
            // true.
            userSelect = false;
            productHolder.price_spinner.setAdapter(adapter);
            //set the spinner state from stored product order
            final ProductOrder e = list.get(position);
            // A stored type is matched against the "type" values, not the shown titles. On a
            // match, the spinner index and price follow that entry. When nothing matches, the
            // spinner keeps its default first item and the price is left unchanged.
            String currentP = e.getCurrentPrice();
            if (currentP != null && !currentP.isEmpty()) {
                for (int i = 0; i < arrayTitle.size(); i++) {
                    if (currentP.equals(arrayType.get(i))) {
                        productHolder.price_spinner.setSelection(i);
                        // prices are only collected when they may be shown
                        if (!arrayPrice.isEmpty()) {
                            list.get(position).setPrice(arrayPrice.get(i));
                            e.setPrice(arrayPrice.get(i));
                        }
                        // Replaces the price text set above with the plain price of the matched
                        // type, so a struck-through discount display is dropped for these rows. If
                        // the price view was hidden above, it stays hidden.
                        productHolder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
                    }
                }
            } else {
                //set the first option as selected for those that have not selected one type yet
                productHolder.price_spinner.setSelection(0);
                // With no stored type, the first entry's price is applied to the order.
                // currentPrice is left empty until the user actually picks a type.
                if (!arrayPrice.isEmpty())
                    e.setPrice(arrayPrice.get(0));
                productHolder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
            }
            // Returning false lets the spinner still handle the touch and open its dropdown. The
            // only effect here is to mark the next selection as the user's.
            productHolder.price_spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    userSelect = true;
                    return false;
                }
            });
            //update the UI and price of the product on item select
            productHolder.price_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the spinner index, which shadows the bind position. The new
                    // price and type go to the order, which is saved. The layout is refreshed only
                    // when the portion is above zero, updateType is always called, and then the
                    // flag is cleared.
                    if (userSelect) {
                        if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
                            //set price to the product
                            e.setPrice(arrayPrice.get(position));
                            // arrayPrice_clean can hold null for entries without price_cleanT, so
                            // price_clean keeps its old value for those types.
                            if (!arrayPrice_clean.isEmpty() && arrayPrice_clean.get(position) != null)
                                e.setPrice_clean(arrayPrice_clean.get(position));
                        }
                        //set product currentPrice
                        e.setCurrentPrice(arrayType.get(position));
                        //update the product order
                        dbUtils.updateProductOrder(e);
                        if (e.getPortion() > 0) {
                            //refresh the layout
                            orderDetailsPresenterAdapterInterface.updateLayout();
                        }
                        //notify that the type changed
                        orderDetailsPresenterAdapterInterface.updateType();
                        userSelect = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            // Listeners are cleared so that a recycled holder cannot keep acting on the product it
            // was bound to before.
            productHolder.spinner_layout.setVisibility(View.GONE);
            productHolder.price_spinner.setOnItemSelectedListener(null);
            productHolder.price_spinner.setOnTouchListener(null);
        }
        productHolder.code.setText(String.format("%s %s", context.getString(gr.brivetia.core.R.string.prodcode), list.get(position).getCode()));
        //set on each view on click listener
        productHolder.img.setOnClickListener(view -> open_itemView(position));
        productHolder.type.setText(list.get(position).getType());
        // The type view is made visible only for a non-null type; the admin branch below hides it
        // again.
        if (list.get(position).getType() != null)
            productHolder.type.setVisibility(View.VISIBLE);
        productHolder.name.setOnClickListener(view -> open_itemView(position));

        productHolder.searchProductLayout.setOnClickListener(view -> open_itemView(position));
        // Admins see portions but cannot change them: the buttons are disabled and dimmed, and
        // type and pallet are hidden. Users without the "portion" type get INVISIBLE rather than
        // GONE, so the row keeps its height.
        if (utils.checkUserType("admin")) {
            productHolder.reduceportion.setEnabled(false);
            productHolder.addportion.setEnabled(false);
            productHolder.reduceportion.setAlpha(0.5f);
            productHolder.addportion.setAlpha(0.5f);
            productHolder.type.setVisibility(View.GONE);
            productHolder.pallet.setVisibility(View.GONE);
        } else if (!utils.checkUserType("portion")) {
            productHolder.portion_layout.setVisibility(View.INVISIBLE);
        }

        // The stock status is shown only when the "balance" setting allows it and the product has
        // no sortiments.
        if (stockAvailable && !list.get(position).hasSortiments()) {
            stockCheck(productHolder, position);
        } else {
            productHolder.stock_status.setVisibility(View.GONE);
            productHolder.stock_status1.setVisibility(View.GONE);
        }


        // Products with sortiments are edited in the item view, so the plus and minus buttons are
        // hidden and a tap on the portion opens that screen instead.
        if (list.get(position).hasSortiments()) {
            productHolder.addportion.setVisibility(View.GONE);
            productHolder.reduceportion.setVisibility(View.GONE);
            productHolder.addportion.setOnClickListener(null);
            productHolder.reduceportion.setOnClickListener(null);
            productHolder.portion.setOnClickListener(view -> open_itemView(position));
        } else {
            productHolder.addportion.setVisibility(View.VISIBLE);
            productHolder.reduceportion.setVisibility(View.VISIBLE);
            // Each button sends one step up or down to the presenter through updatePortion.
            productHolder.addportion.setOnClickListener(view -> updatePortion(position, true, productHolder));
            productHolder.reduceportion.setOnClickListener(view -> updatePortion(position, false, productHolder));

            productHolder.portion.setOnClickListener(view -> {
                // The input field is set up by utils according to whether the product allows
                // decimal portions.
                EditText edittext = utils.portionEditText(context, list.get(position).isDecimalPortion());
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(context.getResources().getString(R.string.prodsum))
                        .setView(edittext)
                        .setPositiveButton("\u039f\u039a", (dialogInterface, i) -> {
                            // Empty or unparsable input closes the dialog and leaves the portion
                            // unchanged.
                            if (edittext.getText().toString().isEmpty())
                                return;
                            float portions;
                            try {
                                portions = Float.parseFloat(edittext.getText().toString());
                            } catch (NumberFormatException ex) {
                                return;
                            }
                            // The typed number is adjusted against the product's multiple, minimum
                            // and decimal rules, and only that adjusted value reaches the
                            // presenter's setPortion.
                            float checkPortion = utils.checkForVariousPortionFields(portions, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
                            setPortionAndPallet(productHolder, list.get(position));
                            orderDetailsPresenterAdapterInterface.setPortion(position, checkPortion);
                        })
                        .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (dialogInterface, i) -> utils.closeKeyboard(context))
                        .create();
                // The window size below is set after show(). The context cast requires the adapter
                // to be built with an Activity context, otherwise it throws ClassCastException.
                dialog.show();

                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                // The dialog is as wide as the screen minus 400 pixels and a quarter of the screen
                // height; for a 1080x2400 display that is 680x600.
                dialog.getWindow().setLayout(width - 400, height / 4);
            });
        }

    }

    /**
     * Maps getAvail1() to a colour, label and icon: 0 and 3 are green "available", 1 is red "not
     * available", and 2 is yellow "low stock". Sellers see "available: " followed by getAvail2()
     * in every case. For any other value, the label keeps its earlier text.
     */
    private void stockCheck(ProductViewHolder productHolder, int i) {
        // The icon view stays GONE even though an image and a click listener are set on it below.
        productHolder.stock_status.setVisibility(View.GONE);

        productHolder.stock_status1.setVisibility(View.VISIBLE);

        if (list.get(i).getAvail1() == 0) {
            productHolder.stock_status1.setTextColor(Color.parseColor("#009245"));
            if (utils.checkUserType("seller"))
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + list.get(i).getAvail2());
            else
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available));
            Glide.with(context).load(context.getDrawable(R.drawable.status_green)).into(productHolder.stock_status);
        } else if (list.get(i).getAvail1() == 1) {
            productHolder.stock_status1.setTextColor(Color.RED);
            if (utils.checkUserType("seller"))
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + list.get(i).getAvail2());
            else
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.not_available));
            Glide.with(context).load(context.getDrawable(R.drawable.status_red)).into(productHolder.stock_status);
        } else if (list.get(i).getAvail1() == 2) {
            productHolder.stock_status1.setTextColor(Color.YELLOW);
            if (utils.checkUserType("seller"))
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + list.get(i).getAvail2());
            else
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.lowstock));
            Glide.with(context).load(context.getDrawable(R.drawable.status_yellow)).into(productHolder.stock_status);
        } else if (list.get(i).getAvail1() == 3) {
            productHolder.stock_status1.setTextColor(Color.parseColor("#009245"));
            if (utils.checkUserType("seller"))
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + list.get(i).getAvail2());
            else
                productHolder.stock_status1.setText(context.getString(gr.brivetia.core.R.string.available));
            Glide.with(context).load(context.getDrawable(R.drawable.status_green)).into(productHolder.stock_status);
        }
        productHolder.stock_status.setOnClickListener(view -> utils.showStatusAlert(context, R.layout.order_stock_info));
    }

    /**
     * The product is passed as Gson JSON under "item", with "pos" set to "order". ItemView3 is the
     * default and ItemView2 is used when the "item" setting has layout 2. Classes named by string
     * are resolved only at start, so a wrong name fails then with ActivityNotFoundException.
     */
    private void open_itemView(int position) {
        String productsJson = new Gson().toJson(list.get(position));
        SettingsO setting = dbUtils.getSetting("item");
        Intent intent = new Intent();
        intent.setClassName(context, "gr.brivetia.itemview.ItemView3");
        if (setting != null) {
            if (setting.getLayout() == 2) {
                intent = new Intent();
                intent.setClassName(context, "gr.brivetia.itemview.ItemView2");
            }
        }
        intent.putExtra("item", productsJson);
        intent.putExtra("pos", "order");
        // The presenter is asked to refresh the layout before the item screen opens.
        orderDetailsPresenterAdapterInterface.updateLayout();
        context.startActivity(intent);
    }

    /**
     * The presenter changes the portion, with the order flag passed through, and
     * notifyDataSetChanged rebinds every row. The portion text is then also set directly on this
     * holder. Any exception from reading the entry or its text is only logged.
     */
    private void updatePortion(int position, boolean plus, ProductViewHolder productHolder) {
        orderDetailsPresenterAdapterInterface.updatePortion(position, plus, order);
        notifyDataSetChanged();
        try {
            float portionNumber = list.get(position).getPortion();
            String portion = utils.getPortionText(portionNumber, list.get(position).isDecimalPortion());
            productHolder.portion.setText(portion);

            productHolder.itemView.requestLayout();
            productHolder.itemView.invalidate();
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * The pallet line is shown only when pallet size, portion and the "pallet" setting are all
     * non-zero or true. For "box" items, portion 3, box 12 and pallet 72 give 36 boxes and 0.5
     * pallets. For other items, portion 36 and pallet 72 also give 0.5. The value is formatted
     * with one decimal in the default locale.
     */
    private void setPortionAndPallet(ProductViewHolder productHolder, ProductOrder item) {
        String portion = utils.getPortionText(item.getPortion(), item.isDecimalPortion());
        productHolder.portion.setText(portion);

        if (item.getPallet() != 0 && item.getPortion() != 0 && palletAvailable) {
            productHolder.pallet.setVisibility(View.VISIBLE);
            String text;
            if (item.getTypeAlias().equals("box")) {
                float boxes = (item.getPortion() * item.getBox());//number of all boxes that need
                float curPallets = boxes / item.getPallet();
                text = item.getPortion() + "x" + item.getBox() + "=" + boxes + context.getResources().getString(R.string.tmx) + ", " + String.format(Locale.getDefault(), "%.01f", curPallets) + " " + context.getResources().getString(R.string.pallet);
            } else {
                float curPallets = item.getPortion() / item.getPallet();
                text = String.format(Locale.getDefault(), "%.01f", curPallets) + " " + context.getResources().getString(R.string.pallet);
            }
            productHolder.pallet.setText(text);

        } else {
            productHolder.pallet.setVisibility(View.GONE);
        }
    }

    /**
     * Any entry that is not a Header, including every plain ProductOrder, is treated as a product
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof Header) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_PRODUCT;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the header's name and total views. The price view is shown or hidden on each bind.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }
    }

    /**
     * Extends ProductOrder so headers can sit in the same list as products; bind reads only name,
     * which is translated, and total.
     */
    public static class Header extends ProductOrder {
        public String name;
        public float total;

        /**
         * total is shown as given with two decimals and is not recomputed from the products under
         * the header.
         */
        public Header(String name, float total) {
            this.name = name;
            this.total = total;
        }
    }

    /**
     * Viewholder class
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        // We need the var to set the color to it
        final TextView name;
        final TextView type;
        final TextView lowstock;
        final ImageView img;
        final TextView reduceportion;
        final TextView addportion;
        final TextView portion;
        final TextView code;
        final TextView price;
        final TextView pallet;
        final ImageView stock_status;

        LinearLayout full_layout;
        ImageView full_img;
        final TextView full_txt;

        LinearLayout portion_layout;

        /**
         * These views are looked up once per holder, so each bind only sets text, visibility and
         * listeners.
         */
        final ShimmerFrameLayout loader_layout; //loading shimmer
        LinearLayout spinner_layout;
        final Spinner price_spinner;
        LinearLayout searchProductLayout;
        final TextView priceTitle;
        final TextView paketo;
        final TextView stock_status1;
        final RecyclerView sortiments;
        final TextView pricePerTmx;

        /**
         * Constructor Function
         *
         * @param view The view that will show an item
         */
        ProductViewHolder(View view) {
            super(view);
            //initialize the fields
            name = view.findViewById(R.id.name);
            type = view.findViewById(R.id.type);

            lowstock = view.findViewById(R.id.lowstock);
            img = view.findViewById(R.id.img);
            reduceportion = view.findViewById(R.id.reduceportion);
            addportion = view.findViewById(R.id.addportion);
            portion = view.findViewById(R.id.portion);
            // The product-code view is found by the id region in list_layout_order_details.
            code = view.findViewById(R.id.region);
            price = view.findViewById(R.id.price);
            pallet = view.findViewById(R.id.pallet);
            stock_status = view.findViewById(R.id.stock_status);

            full_layout = view.findViewById(R.id.full_layout);
            full_img = view.findViewById(R.id.full_img);
            full_txt = view.findViewById(R.id.full_txt);

            portion_layout = view.findViewById(R.id.portion_layout);

            loader_layout = view.findViewById(R.id.shimmer_view_container);

            spinner_layout = view.findViewById(R.id.spinner_layout);
            price_spinner = view.findViewById(R.id.price_spinner);
            searchProductLayout = view.findViewById(R.id.searchProductLayout);

            priceTitle = view.findViewById(R.id.priceTitle);
            paketo = view.findViewById(R.id.paketo);
            stock_status1 = view.findViewById(R.id.stock_status1);
            sortiments = view.findViewById(R.id.sortiments);
            pricePerTmx = view.findViewById(R.id.pricePerTmx);

        }
    }
}
