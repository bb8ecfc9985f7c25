/*
 * Shows a mixed list of product-counting rows and section headers in a RecyclerView. Each item's
 * class picks its layout: a Header gets a translated name and an optional total, and any other
 * item gets the full product row. The constructor reads the price, pallet and balance settings
 * once and caches them as flags for every later bind. Product rows send quantity changes to the
 * presenter interface, save spinner price-type choices to the row object and the database, and
 * open an item detail screen with the row serialized as JSON. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on the two view-type constants.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.checkoutfeature.counting.OrderDetailsCountingActivity;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductCountingInterface;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list it is given holds headers and products together, and the adapter reads and indexes that
 * same list instance, so the presenter's changes to its objects show up on the next bind.
 */
public class ProductCountingLayoutRecy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OrderDetailsCountingActivity activity;
    ProductCountingInterface productCountingInterface;
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;
    private final Context context;
    private final List<ProductCounting> list;
    private final boolean order;
    private final boolean priceVisible;
    /**
     * These are computed once in the constructor, so a setting changed later only takes effect
     * when a new adapter is built.
     */
    private boolean priceAvailable = false, palletAvailable = false, stockAvailable = false;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; any other value makes both
     * onCreate and onBind throw.
     */
    public static final int VIEW_TYPE_PRODUCT = 0;
    public static final int VIEW_TYPE_HEADER = 1;

    /**
     * Each availability flag is the result of utils.checkFoNotFoundSetting on the matching setting
     * from dbUtils. priceVisible is true when the "showPrices" preference is set or when
     * checkSettingStatus("show_price") returns false.
     */
    public ProductCountingLayoutRecy(Context context, OrderDetailsCountingActivity activity, List<ProductCounting> list, boolean order, ProductCountingInterface productCountingInterface, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        this.list = list;
        this.context = context;
        this.order = order;
        this.priceAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("price"));
        this.palletAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("pallet"));
        this.stockAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("balance"));
        this.activity = activity;
        this.productCountingInterface = productCountingInterface;
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;
        priceVisible = (utils.getFromSharedPreferencesBoolean(context, "showPrices") || !utils.checkSettingStatus("show_price"));
    }

    /**
     * Extends ProductCounting so section headers can sit in the same list as products;
     * getItemViewType tells them apart with instanceof.
     */
    public static class Header extends ProductCounting {
        public String name;
        public float total;

        public Header(String name, float total) {
            this.name = name;
            this.total = total;
        }
    }

    /**
     * Finds every row view once per inflated layout, so a recycled holder reuses these references;
     * several ids come from the core module's R class.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView name, type, reduceportion, addportion, portion, code, lowstock, price, stock_status1, stock_status2, pallet, typeAlias, fpa, suggestedCounting, previousCounting;
        final ImageView stock_status;
        final ImageView img;
        final Spinner price_spinner;
        LinearLayout portion_layout, spinner_layout, katametrisi_1, katametrisi_2, searchProductLayout;
        final TextView full_txt, priceTitle;
        ImageView full_img;
        LinearLayout full_layout;
        final ShimmerFrameLayout loader_layout;

        ProductViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            lowstock = itemView.findViewById(R.id.lowstock);
            img = itemView.findViewById(R.id.img);
            reduceportion = itemView.findViewById(R.id.reduceportion);
            addportion = itemView.findViewById(R.id.addportion);
            portion = itemView.findViewById(R.id.portion);
            // The product code text is bound to the view with id region.
            code = itemView.findViewById(R.id.region);
            price = itemView.findViewById(R.id.price);
            pallet = itemView.findViewById(R.id.pallet);
            stock_status = itemView.findViewById(R.id.stock_status);
            full_layout = itemView.findViewById(R.id.full_layout);
            full_img = itemView.findViewById(R.id.full_img);
            full_txt = itemView.findViewById(R.id.full_txt);
            portion_layout = itemView.findViewById(R.id.portion_layout);
            loader_layout = itemView.findViewById(R.id.shimmer_view_container);
            spinner_layout = itemView.findViewById(R.id.spinner_layout);
            price_spinner = itemView.findViewById(R.id.price_spinner);
            searchProductLayout = itemView.findViewById(R.id.searchProductLayout);
            priceTitle = itemView.findViewById(R.id.priceTitle);
            stock_status1 = itemView.findViewById(R.id.stock_status1);
            stock_status2 = itemView.findViewById(R.id.stock_status2);
            typeAlias = itemView.findViewById(R.id.typeAlias);
            fpa = itemView.findViewById(R.id.fpa);
            katametrisi_1 = itemView.findViewById(gr.brivetia.core.R.id.katametrisi_layout_1);
            katametrisi_2 = itemView.findViewById(gr.brivetia.core.R.id.katametrisi_layout_2);
            previousCounting = itemView.findViewById(gr.brivetia.core.R.id.previous_counting_value);
            suggestedCounting = itemView.findViewById(gr.brivetia.core.R.id.suggested_counting_value);
        }
    }

    /**
     * Holds the two views of a section header: its name and its optional total.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_with_price, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_details_counting, parent, false);
            return new ProductViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the list so the cast below matches the holder created for
        // this position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_HEADER) {
            // The cast holds because VIEW_TYPE_HEADER is returned only for Header instances.
            Header header = (Header) list.get(position);
            ((ProductCountingLayoutRecy.HeaderViewHolder) holder).name.setText(utils.getTranlation(context, header.name, true));
            if (priceAvailable && priceVisible) {
                // Locale.GERMAN uses a comma separator, so a total of 12.5 shows as "12,50"
                // followed by the euro sign from utils.euroSing.
                if (utils.checkUserType("prices")) {
                    ((ProductCountingLayoutRecy.HeaderViewHolder) holder).price.setVisibility(View.VISIBLE);
                    ((ProductCountingLayoutRecy.HeaderViewHolder) holder).price.setText(String.format(Locale.GERMAN, "%.2f", header.total) + utils.euroSing());
                } else {
                    ((ProductCountingLayoutRecy.HeaderViewHolder) holder).price.setVisibility(View.GONE);
                }
            } else {
                ((ProductCountingLayoutRecy.HeaderViewHolder) holder).price.setVisibility(View.GONE);
            }
        } else if (itemViewType == VIEW_TYPE_PRODUCT) {
            // Read on each product bind; its color map gives the text color of the spinner views
            // below.
            SettingsO setting = dbUtils.getSetting("layout");
            ProductCountingLayoutRecy.ProductViewHolder productViewHolder = (ProductCountingLayoutRecy.ProductViewHolder) holder;
            productViewHolder.name.setText(utils.getTranlation(context, this.list.get(position).getDescription(), true));
            if (priceAvailable && priceVisible) {
                if (utils.checkUserType("prices")) {
                    // A price of 3.4 becomes " 3,40", then the euro sign, then the row's per-type
                    // suffix.
                    productViewHolder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", this.list.get(position).getPrice())
                            + utils.euroSing() + this.list.get(position).getPricePerType());
                } else {
                    (productViewHolder).price.setVisibility(View.GONE);
                    (productViewHolder).priceTitle.setVisibility(View.GONE);
                }

            } else {
                (productViewHolder).price.setVisibility(View.GONE);
                (productViewHolder).priceTitle.setVisibility(View.GONE);
            }
            productViewHolder.price.setVisibility(View.GONE);
            productViewHolder.priceTitle.setVisibility(View.GONE);
            (productViewHolder).typeAlias.setVisibility(View.GONE);
            (productViewHolder).fpa.setVisibility(View.GONE);
            // Both counting panels are made visible on every product bind.
            productViewHolder.katametrisi_1.setVisibility(View.VISIBLE);
            productViewHolder.katametrisi_2.setVisibility(View.VISIBLE);
            productViewHolder.suggestedCounting.setText(" " + "12");
            productViewHolder.previousCounting.setText(" " + "5");


            // Both branches set visibility because a recycled holder may still show the previous
            // row's state.
            if (this.list.get(position).isLowstock())
                productViewHolder.lowstock.setVisibility(View.VISIBLE);
            else productViewHolder.lowstock.setVisibility(View.GONE);
            // The URL field may hold several comma-separated addresses, and only the first is
            // loaded.
            utils.loadImageButton(context, productViewHolder.img, this.list.get(position).getUrl().split(",")[0]);
            // Fills the portion text and the pallet line from the row's current values.
            setPortionAndPallet(productViewHolder, this.list.get(position));
            utils.setPortionColors(context, productViewHolder.reduceportion, productViewHolder.addportion, productViewHolder.portion);
            utils.setTitleColor(context, productViewHolder.code);
            utils.setTitleColor(context, productViewHolder.name);
            utils.setTitleColor(context, productViewHolder.type);
            utils.setTitleColor(context, productViewHolder.typeAlias);
            utils.setTitleColor(context, productViewHolder.fpa);
            // An fpa of 24 gives the fpa label, a space, "24" and the percentage sign from utils.
            productViewHolder.fpa.setText((context.getString(gr.brivetia.core.R.string.fpa) + " " + this.list.get(position).getFpa()
                    + utils.percentage()));
            productViewHolder.typeAlias.setText(this.list.get(position).getTypeAlias());


            // The price-type dropdown is built only when the dropdownTypes module is visible.
            if (utils.checkModuleVisible("dropdownTypes")) {
                productViewHolder.spinner_layout.setVisibility(View.VISIBLE);
                // types holds display names and typesTemp the raw type keys; both are
                // index-aligned with the spinner positions.
                ArrayList<String> types = new ArrayList<>();
                ArrayList<String> typesTemp = new ArrayList<>();
                // Filled only when prices may be shown, so both lists can stay empty while types
                // is not.
                ArrayList<Float> priceF = new ArrayList<>();
                ArrayList<Float> cleanPrice = new ArrayList<>();
                for (JsonElement typeEl : this.list.get(position).getPrices()) {
                    JsonObject type = typeEl.getAsJsonObject();
                    types.add(utils.getTranslationName(context, type));
                    typesTemp.add(type.get("type").getAsString());
                    if (priceAvailable && priceVisible) {
                        if (utils.checkUserType("prices")) {
                            priceF.add(type.get("priceT").getAsFloat());
                            // price_cleanT is optional; adding null keeps cleanPrice aligned with
                            // priceF by index.
                            if (type.get("price_cleanT") != null)
                                cleanPrice.add(type.get("price_cleanT").getAsFloat());
                            else cleanPrice.add(null);
                        }
                    }
                }
                // Both overrides recolor the item text from the layout setting's TEXTCOLOR entry.
                // They cast the row view to TextView, and Color.parseColor throws
                // IllegalArgumentException on a color string it cannot parse.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                        gr.brivetia.core.R.layout.spinner_item, types) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        ((TextView) view).setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                        return view;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        ((TextView) view).setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                        return view;
                    }
                };
                dataAdapter.setDropDownViewResource(gr.brivetia.core.R.layout.spinner_dropdown);
                productViewHolder.price_spinner.setAdapter(dataAdapter);
                // Preselects the entry whose raw key equals the row's current price type. The loop
                // has no break, so the last match wins, and with no match the first entry stays
                // selected.
                if (this.list.get(position).getCurrentPrice() != null)
                    for (int i = 0; i < types.size(); i++) {
                        if (this.list.get(position).getCurrentPrice().equals(typesTemp.get(i)))
                            productViewHolder.price_spinner.setSelection(i);
                    }
                ProductCounting pp = this.list.get(position);
                // A one-element array lets both anonymous listeners read and change the same flag,
                // which a captured local variable would not allow.
                final boolean[] rowUserSelect = {false};
                // Only selections made by touch are saved, not the programmatic setSelection above
                productViewHolder.price_spinner.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false lets the spinner still handle the touch and open its
                        // dropdown. The flag belongs to this row's binding only.
                        rowUserSelect[0] = true;
                        return false;
                    }
                });
                // The spinner also fires onItemSelected after setAdapter and setSelection, and the
                // flag keeps those calls from writing to the row.
                productViewHolder.price_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int positionSpin, long id) {
                        if (rowUserSelect[0]) {
                            if (priceAvailable && priceVisible) {
                                if (utils.checkUserType("prices")) {
                                    // priceF is indexed by spinner position; it was filled during
                                    // bind under the same price checks that guard this branch.
                                    pp.setPrice(priceF.get(positionSpin));
                                    // The isEmpty check covers binds where prices were hidden and
                                    // cleanPrice got no entries, and null entries leave the clean
                                    // price unchanged.
                                    if(!cleanPrice.isEmpty() && cleanPrice.get(positionSpin) != null)pp.setPrice_clean(cleanPrice.get(positionSpin));

                                }
                            }
                           // The chosen type key is stored even when the price itself was not
                           // changed.
                           pp.setCurrentPrice(typesTemp.get(positionSpin));
                            // Saves the whole updated row, price and type included.
                            dbUtils.updateProductCounting(pp);
                            // Reset so a later programmatic selection change on this row is not
                            // saved.
                            rowUserSelect[0] = false;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            // Produces the localized product-code label, a space, and the code.
            productViewHolder.code.setText(String.format("%s %s", context.getString(gr.brivetia.core.R.string.prodcode), this.list.get(position).getCode()));

            // Image, name and search area all open the detail screen for the position captured at
            // this bind.
            productViewHolder.img.setOnClickListener(v -> open_itemView(position));
            productViewHolder.type.setText(this.list.get(position).getType());
            // The type label is made visible only when the row has a type.
            if (this.list.get(position).getType() != null) productViewHolder.type.setVisibility(View.VISIBLE);
            productViewHolder.name.setOnClickListener(v -> open_itemView(position));
            productViewHolder.searchProductLayout.setOnClickListener(v -> open_itemView(position));
            // For admin users the quantity buttons are disabled and faded. Because this runs after
            // setPortionAndPallet, it also hides a pallet line shown there.
            if (utils.checkUserType("admin")) {
                productViewHolder.reduceportion.setEnabled(false);
                productViewHolder.addportion.setEnabled(false);
                productViewHolder.reduceportion.setAlpha(0.5F);
                productViewHolder.addportion.setAlpha(0.5F);
                productViewHolder.type.setVisibility(View.GONE);
                productViewHolder.pallet.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the quantity area's space in the row, so the layout does not
                // shift.
                if (!utils.checkUserType("portion")) productViewHolder.portion_layout.setVisibility(View.INVISIBLE);
            }
            // The stock icon is shown only for rows without sortiments, and is hidden otherwise.
            if (stockAvailable && !this.list.get(position).hasSortiments()) {
                stockCheck(productViewHolder, position);
            } else productViewHolder.stock_status.setVisibility(View.GONE);

            // Rows with sortiments have no quantity buttons. Their listeners are cleared so a
            // recycled holder keeps no handler from an earlier row, and tapping the quantity opens
            // the detail screen.
            if (this.list.get(position).hasSortiments()) {
                productViewHolder.addportion.setVisibility(View.GONE);
                productViewHolder.reduceportion.setVisibility(View.GONE);
                productViewHolder.addportion.setOnClickListener(null);
                productViewHolder.reduceportion.setOnClickListener(null);
                productViewHolder.portion.setOnClickListener(v -> open_itemView(position));
            } else {
                productViewHolder.addportion.setVisibility(View.VISIBLE);
                productViewHolder.reduceportion.setVisibility(View.VISIBLE);
                // Each button sends the change through updatePortion, which asks the presenter and
                // then refreshes this holder.
                productViewHolder.addportion.setOnClickListener(v -> updatePortion(position, true, productViewHolder));
                productViewHolder.reduceportion.setOnClickListener(v -> updatePortion(position, false, productViewHolder));
                productViewHolder.portion.setOnClickListener(v -> {
                    // utils builds the input field, and the decimal flag decides whether a
                    // fractional quantity can be typed.
                    EditText input = utils.portionEditText(context, this.list.get(position).isDecimalPortion());
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.prodsum)).setView(input).setPositiveButton("\u039f\u039a", (dialog, which) -> {
                        // Empty or unparseable input closes the dialog with nothing changed.
                        if (input.getText().toString().isEmpty())
                            return;
                        float portion2;
                        try {
                            portion2 = Float.parseFloat(input.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The typed value is adjusted by utils against the row's multiple, minimum
                        // and decimal settings before being passed to the presenter.
                        portion2 = utils.checkForVariousPortionFields(portion2, this.list.get(position).getMultiplePortion(), this.list.get(position).getMinPortion(), this.list.get(position).isDecimalPortion());
                        setPortionAndPallet(productViewHolder, this.list.get(position));
                        orderDetailsPresenterAdapterInterface.setPortion(position, portion2);
                    }).setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (dialog, which) -> utils.closeKeyboard(context)).create();
                    alertDialog.show();

                    // Size the dialog relative to the screen dimensions
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Needs the adapter's context to be an Activity, or the cast throws
                    // ClassCastException. A 1080x2400 screen gives a 680x600 dialog.
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    alertDialog.getWindow().setLayout(width - 400, height / 4);
                });
            }
        } else {
            // Reached only if getItemViewType returned a value other than the two constants.
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * avail1 values 0 and 3 load the green icon, 1 red and 2 yellow, and any other value loads
     * nothing. Tapping the icon shows the stock-info layout in an alert.
     */
    private void stockCheck(final ProductCountingLayoutRecy.ProductViewHolder holder, final int position) {
        holder.stock_status.setVisibility(View.VISIBLE);
        holder.stock_status1.setVisibility(View.GONE);
        if (list.get(position).getAvail1() == 0) {
            Glide.with(context).load(context.getDrawable(R.drawable.status_green)).into(holder.stock_status);
        } else if (list.get(position).getAvail1() == 1) {
            Glide.with(context).load(context.getDrawable(R.drawable.status_red)).into(holder.stock_status);
        } else if (list.get(position).getAvail1() == 2) {
            Glide.with(context).load(context.getDrawable(R.drawable.status_yellow)).into(holder.stock_status);
        } else if (list.get(position).getAvail1() == 3) {
            Glide.with(context).load(context.getDrawable(R.drawable.status_green)).into(holder.stock_status);
        }
        holder.stock_status.setOnClickListener(v -> utils.showStatusAlert(context, R.layout.order_stock_info));
    }

    private void open_itemView(int position){
        // The whole row is serialized with Gson so the detail screen can rebuild it from the
        // "item" extra.
        String json = new Gson().toJson(list.get(position));
        SettingsO setting = dbUtils.getSetting("item");
        Intent i = new Intent();
        i.setClassName(context, "gr.brivetia.itemview.ItemView3");
        // Without the item setting, or with any layout other than 2, ItemView3 is used. The
        // activity is named by string, so a missing class shows up only at startActivity as
        // ActivityNotFoundException.
        if (setting != null && setting.getLayout() == 2)
            i = new Intent().setClassName(context, "gr.brivetia.itemview.ItemView2");
        i.putExtra("item", json);
        // The counting and pos extras tell the detail screen it was opened from a counting order.
        i.putExtra("counting", true);
        i.putExtra("pos", "order");
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows the quantity text, then the pallet line when pallets apply to this row.
     */
    private void setPortionAndPallet(ProductViewHolder productViewHolder, ProductCounting pr) {
        String port = utils.getPortionText(pr.getPortion(), pr.isDecimalPortion());
        productViewHolder.portion.setText(port);
        // The zero checks also keep the divisions below from dividing by a zero pallet size.
        if ((pr.getPallet() == 0 || pr.getPortion() == 0) || !palletAvailable) {
            (productViewHolder).pallet.setVisibility(View.GONE);
        } else {
            (productViewHolder).pallet.setVisibility(View.VISIBLE);
            String palletString;
            // For boxes, portion 2, box 12 and pallet 48 give 24 units and 0.5 pallets. Otherwise
            // portion 96 with pallet 48 gives 2.0 pallets, using the default locale's decimal
            // separator.
            if (pr.getTypeAlias().equals("box")) {
                float temp = pr.getPortion() * pr.getBox();
                float temp2 = temp / pr.getPallet();
                palletString = pr.getPortion() + "x" + pr.getBox() + "=" + temp + context.getResources().getString(R.string.tmx) + ", " + String.format(Locale.getDefault(), "%.01f", temp2) + " " + context.getResources().getString(R.string.pallet);
            } else {
                float temp = pr.getPortion() / pr.getPallet();
                palletString = String.format(Locale.getDefault(), "%.01f", temp) + " " + context.getResources().getString(R.string.pallet);
            }
            (productViewHolder).pallet.setText(palletString);
        }
    }

    /**
     * The presenter changes the quantity of the row object at this position, using the order flag.
     * notifyDataSetChanged then rebinds every row, and this holder is also updated right away from
     * the same shared list object.
     */
    private void updatePortion(int position, boolean add, ProductViewHolder productViewHolder) {
        orderDetailsPresenterAdapterInterface.updatePortion(position, add, this.order);
        notifyDataSetChanged();
        // Failures, such as a position no longer in the list, are only logged, so a click never
        // crashes the screen.
        try {
            float port = (list.get(position).getPortion());
            String portion = utils.getPortionText(port, list.get(position).isDecimalPortion());
            productViewHolder.portion.setText(portion);
            productViewHolder.itemView.requestLayout();
            productViewHolder.itemView.invalidate();
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }


    @Override
    public int getItemViewType(int position) {
        return (list.get(position) instanceof Header)?VIEW_TYPE_HEADER: VIEW_TYPE_PRODUCT;
    }
}
