/*
 * Shows the products of an order as list rows and lets the user change each row's quantity through
 * plus/minus buttons or a typed value in a dialog. Each row binds the product's name, code, first
 * image, unit, portion text, offer and new badges, a stock icon and a price. Quantity changes go
 * to the presenter interface, then the adapter redraws and passes the changed item to the
 * product-order interface to be saved. Tapping the image or name opens an item screen with the
 * product serialized as JSON. Two settings are read once in the constructor and reused for every
 * row.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.checkoutfeature.OrderDetailsActivity;
import gr.brivetia.checkoutfeature.R;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductOrderInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.List;

/**
 * Adapter for the order-details list. Rows use the list_layout_search2 layout.
 */
public class ProductOrderLayout3Recy extends RecyclerView.Adapter<ProductOrderLayout3Recy.MyViewHolder> {

    ProductOrderInterface productOrderInterface;
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;
    private final List<ProductOrder> list;
    private final Context context;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Passed unchanged to the presenter on each plus/minus tap, so it can tell which kind of list
     * the change belongs to.
     */
    private final boolean order;
    private final SettingsO settings;
    private final boolean priceAvailable;

    public ProductOrderLayout3Recy(Context context, List<ProductOrder> list, boolean order, ProductOrderInterface productOrderInterface, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        this.list = list;
        this.context = context;
        this.order = order;
        // Both settings are read only here, so a setting changed after the adapter is built is not
        // seen until a new adapter is made.
        settings = dbUtils.getSetting("layout");
        priceAvailable = dbUtils.getSetting("list-price").getStatus();
        this.productOrderInterface = productOrderInterface;
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_search2, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every field is read again from the list at the current position, so a rebinding after
        // the list changes shows the new values.
        holder.name.setText(utils.getTranlation(context, list.get(position).getDescription(), false));
        holder.code.setText(list.get(position).getCode());
        // The URL field may hold several comma-separated URLs; only the first is loaded, and a
        // value with no comma is used whole.
        utils.loadImageButton(context, holder.img, list.get(position).getUrl().split(",")[0]);

        String portion = utils.getPortionText(list.get(position).getPortion(), list.get(position).isDecimalPortion());
        holder.portion.setText(portion);


        // The price block shows only when the list-price setting is on and the user type also
        // allows prices.
        if (priceAvailable && utils.checkUserType("prices")) {
            holder.priceLinear.setVisibility(View.VISIBLE);
        } else {
            holder.priceLinear.setVisibility(View.GONE);
        }

        holder.unit.setText(list.get(position).getType());

        holder.stock_status.setOnClickListener(view -> utils.showStatusAlert(context, R.layout.order_stock_info));
        if (list.get(position).isSpecialOffer()) {
            holder.discountP.setText(list.get(position).getSpecialOfferPercentage());
            holder.discountLinear.setVisibility(View.VISIBLE);
        } else {

            holder.discountLinear.setVisibility(View.GONE);
        }

        if (list.get(position).isNew()) {
            holder.new_pro.setVisibility(View.VISIBLE);
        } else {
            holder.new_pro.setVisibility(View.GONE);
        }
        // Stock levels 0 to 3 map to the truck, red, yellow and green icons; any other value sets
        // no new image. Users whose type does not allow balance get no stock icon at all.
        if (utils.checkUserType("balance")) {
            if (list.get(position).getAvail1() == 0) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.truck));
            } else if (list.get(position).getAvail1() == 1) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_red));
            } else if (list.get(position).getAvail1() == 2) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_yellow));
            } else if (list.get(position).getAvail1() == 3) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_green));
            }
        } else {
            holder.stock_status.setVisibility(View.GONE);
        }
        String price = list.get(position).getPrice() + utils.euroSing();
        String neto = list.get(position).getNeto();
        // A net price is shown only when it is neither "0" nor empty. Otherwise the gross price is
        // used, and a price of 0 shows the no-value text instead of "0€".
        if (!neto.equals("0") && !neto.isEmpty()) {
            holder.netoPrice.setVisibility(View.VISIBLE);
            holder.price.setText(neto + utils.euroSing());
        } else {
            holder.netoPrice.setVisibility(View.GONE);
            if (list.get(position).getPrice() == 0) {
                holder.price.setText(utils.noValue());
            } else {
                holder.price.setText(price);
            }
        }

        holder.img.setOnClickListener(view -> open_itemView(position));
        holder.name.setOnClickListener(view -> open_itemView(position));
        holder.calculator.setOnClickListener(v -> new PriceManager().getSinglePrice(context, list.get(position).getCode(), list.get(position).getPortion()));
        // The portion text takes its colour from the layout setting's order-button colour string;
        // Color.parseColor throws if that string is not a valid colour.
        holder.portion.setTextColor(Color.parseColor(settings.getOrderButton()));
        holder.portion.setOnClickListener(v -> {
            EditText input = utils.portionEditText(context, list.get(position).isDecimalPortion());

            AlertDialog a = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.prodsum))
                    .setView(input)
                    //ΟΚ
                    .setPositiveButton("ΟΚ", (dialog, whichButton) -> {
                        utils.closeKeyboard(context);

                        float initialValue;
                        try {
                            // Empty or non-numeric input returns here, so the dialog closes and
                            // the portion stays as it was.
                            initialValue = Float.parseFloat(input.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The typed number is adjusted using the product's multiple, minimum and
                        // decimal-portion settings. The adjusted value, not the raw input, is what
                        // gets stored and shown.
                        float finalQty = utils.checkForVariousPortionFields(initialValue, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());

                        orderDetailsPresenterAdapterInterface.setPortion(position, finalQty);

                        // All rows are rebound. This holder's text is also set directly so the new
                        // quantity shows at once.
                        notifyDataSetChanged();
                        String p = utils.getPortionText(finalQty, list.get(position).isDecimalPortion());
                        holder.portion.setText(p);

                        // The product is saved only after the presenter has been given the new
                        // portion.
                        productOrderInterface.onSaveProductOrderFromAdapter(list.get(position));


                    })
                    .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (whichButton, which) -> utils.closeKeyboard(context))
                    .create();
            a.show();

            DisplayMetrics displaymetrics = new DisplayMetrics();
            (((OrderDetailsActivity) context).getWindowManager()).getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            // The dialog is 400 px narrower than the screen and a quarter of its height; on a
            // 1080×2340 screen that gives 680×585.
            a.getWindow().setLayout(width - 400, height / 4);

        });

        holder.reduceportion.setOnClickListener(view -> updatePortion(position, false, holder));
        holder.addportion.setOnClickListener(view -> updatePortion(position, true, holder));

    }

    /**
     * Opens the item screen with the product as the "item" JSON extra. The Activities.ITEM screen
     * is the default; ItemView2 is used only when the item setting exists and its layout is 2.
     */
    private void open_itemView(int position) {
        Gson gson = new Gson();

        String json = gson.toJson(list.get(position));
        SettingsO settings2 = dbUtils.getSetting("item");

        Intent intent = new Intent();
        intent.setClassName(context, Activities.ITEM);
        if (settings2 != null) {
            if (settings2.getLayout() == 2) {

                intent = new Intent();
                intent.setClassName(context, "gr.brivetia.itemview.ItemView2");
            }
        }

        intent.putExtra("item", json);
        context.startActivity(intent);
    }

    /**
     * Lets the presenter step the quantity up or down, then reads the portion back from this
     * adapter's list to refresh the row. Any error while doing so is only logged, so the tap never
     * crashes the list.
     */
    private void updatePortion(int position, boolean increase, MyViewHolder holder) {
        orderDetailsPresenterAdapterInterface.updatePortion(position, increase, order);
        notifyDataSetChanged();
        try {
            float qty = list.get(position).getPortion();
            String p = utils.getPortionText(qty, list.get(position).isDecimalPortion());
            holder.portion.setText(p);
            holder.itemView.requestLayout();
            holder.itemView.invalidate();
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * The row count follows the list passed in, so outside changes to that list appear after the
     * next notify call.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up every row view once when the row is created. The code text comes from the view with
     * id region.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final ImageView img;
        final ImageView reduceportion;
        final ImageView addportion;
        final TextView portion;
        final TextView code;
        final TextView price;
        final TextView discountP;
        final ImageView new_pro;

        final ImageView stock_status;
        final TextView unit;
        final ImageView calculator;
        final LinearLayout priceLinear;
        final TextView netoPrice;
        final LinearLayout discountLinear;

        MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            type = view.findViewById(R.id.type);
            img = view.findViewById(R.id.img);
            reduceportion = view.findViewById(R.id.reduceportion);
            addportion = view.findViewById(R.id.addportion);
            portion = view.findViewById(R.id.portion);
            code = view.findViewById(R.id.region);
            price = view.findViewById(R.id.price);
            discountP = view.findViewById(R.id.discountP);
            new_pro = view.findViewById(R.id.new_pro);

            stock_status = view.findViewById(R.id.stock_status);
            unit = view.findViewById(R.id.unit);
            calculator = view.findViewById(R.id.calculator);
            priceLinear = view.findViewById(R.id.priceLinear);
            netoPrice = view.findViewById(R.id.netoPrice);
            discountLinear = view.findViewById(R.id.discountLinear);


        }

    }


}
