/*
 * Binds ProductOrder items to rows of list_layout_order_details, adding a product code, type,
 * low-stock mark, stock status icon and pallet summary to the portion controls. The price, pallet
 * and stock switches are read from stored settings once, in the constructor. Per-user checks then
 * hide or disable controls on each bind. Plus, minus and typed portion changes go to
 * OrderDetailsPresenterAdapterInterface by position, followed by notifyDataSetChanged and a redraw
 * of the portion and pallet text. Items with sortiments get no portion controls. A "full" toggle
 * animates a truck icon and then zeroes and saves the item's portion.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import gr.brivetia.checkoutfeature.OrderDetailsActivity;
import gr.brivetia.checkoutfeature.R;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductOrderInterface;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.CustomAnimationDrawableNew;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ProductOrderLayout2Recy extends RecyclerView.Adapter<ProductOrderLayout2Recy.MyViewHolder> {


    private final List<ProductOrder> list;
    private final Context context;

    private final boolean order;
    /**
     * The settings below are read through dbUtils during construction, so it must be ready before
     * the constructor body runs.
     */
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Set from stored settings in the constructor and not changed afterwards, so a setting changed
     * later only applies to a new adapter.
     */
    private boolean priceAvailable = false;
    private boolean palletAvailable = false;
    private boolean stockAvailable = false;


    ProductOrderInterface productOrderInterface;
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;
    /**
     * The activity the adapter was created from; it is only stored here.
     */
    OrderDetailsActivity activity2;



    public ProductOrderLayout2Recy(Context context, OrderDetailsActivity activity, List<ProductOrder> list, boolean order, ProductOrderInterface productOrderInterface, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        this.list = list;
        this.context = context;
        this.order = order;

        this.priceAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("price"));
        this.palletAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("pallet"));
        this.stockAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("stock"));
        this.activity2 = activity;
        this.productOrderInterface = productOrderInterface;
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_details, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder1, @SuppressLint("RecyclerView") final int position) {
        holder1.name.setText(utils.getTranlation(context, list.get(position).getDescription(), true));
        if (priceAvailable && utils.checkUserType("prices")) {
            // The German locale gives a comma decimal, so 12.5 prints "12,50", followed by the
            // euro sign and the item's per-type suffix.
            holder1.price.setText(context.getString(R.string.price) + " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
        } else
            holder1.price.setVisibility(View.GONE);


        // Both visibility states are set because holders are reused, and a row must not inherit
        // the mark from a previous item.
        if (list.get(position).isLowstock()) {
            holder1.lowstock.setVisibility(View.VISIBLE);
        } else {
            holder1.lowstock.setVisibility(View.GONE);

        }


        // Only the first entry of the comma-separated URL list is loaded, so "a.jpg,b.jpg" shows
        // a.jpg.
        utils.loadImageButtonCircle(context, holder1.img, list.get(position).getUrl().split(",")[0]);
        setPortionAndPallet(holder1, list.get(position));

        utils.setPortionColors(context, holder1.reduceportion, holder1.addportion, holder1.portion);
        utils.setTitleColor(context, holder1.code);
        utils.setTitleColor(context, holder1.name);


        // The code view is the one found under id region in the holder.
        holder1.code.setText(String.format("%s %s", context.getString(gr.brivetia.core.R.string.prodcode), list.get(position).getCode()));

        holder1.img.setOnClickListener(view -> {


            open_itemView(position);

        });


        // The text is built before the null check, and a null type is hidden rather than shown.
        holder1.type.setText(String.format("%s: %s", context.getString(gr.brivetia.core.R.string.tmx_mm), list.get(position).getType()));
        if (list.get(position).getType() != null) {
            holder1.type.setVisibility(View.VISIBLE);
        } else {
            holder1.type.setVisibility(View.GONE);
        }
        holder1.name.setOnClickListener(view -> {
            open_itemView(position);;
        });
        // Admin users see the step buttons disabled and at half opacity, with type and pallet
        // hidden. Other users without the "portion" type have the portion block made INVISIBLE, so
        // it still takes its space.
        if (utils.checkUserType("admin")) {
            holder1.reduceportion.setEnabled(false);
            holder1.addportion.setEnabled(false);
            holder1.reduceportion.setAlpha(0.50f);
            holder1.addportion.setAlpha(0.50f);
            holder1.type.setVisibility(View.GONE);
            holder1.pallet.setVisibility(View.GONE);
        } else {
            if (!utils.checkUserType("portion")) {
                holder1.portion_layout.setVisibility(View.INVISIBLE);

            }
        }
        // The stock icon needs three things: the stock setting, the "balance" user type, and an
        // item without sortiments. With sortiments the icon is hidden but keeps its space.
        if (stockAvailable) {
            if (utils.checkUserType("balance")) {
                if (!list.get(position).hasSortiments()) {
                    stockCheck(holder1, position);
                } else {
                    holder1.stock_status.setVisibility(View.INVISIBLE);
                }
            }
        }


        // Listeners are cleared as well as hidden because a reused holder would otherwise keep the
        // click handlers bound for a previous item.
        if (list.get(position).hasSortiments()) {
            holder1.addportion.setVisibility(View.GONE);
            holder1.reduceportion.setVisibility(View.GONE);
            holder1.addportion.setOnClickListener(null);
            holder1.reduceportion.setOnClickListener(null);
            holder1.portion.setOnClickListener(null);
        } else {
            holder1.addportion.setVisibility(View.VISIBLE);
            holder1.reduceportion.setVisibility(View.VISIBLE);
            holder1.addportion.setOnClickListener(view -> {
                updatePortion(position, true, holder1);

            });
            holder1.reduceportion.setOnClickListener(view -> {
                updatePortion(position, false, holder1);

            });


            holder1.portion.setOnClickListener(v -> {
                final EditText input = utils.portionEditText(context, list.get(position).isDecimalPortion());
                AlertDialog portionDialog = new AlertDialog.Builder(context)
                        .setMessage((context.getResources().getString(R.string.prodsum)))
                        .setView(input)

                        .setPositiveButton("\u039f\u039a", (arg0, arg1) -> {
                            // Input that is empty or not a number closes the dialog with no
                            // change; "2.5" parses to 2.5f.
                            if (!input.getText().toString().isEmpty()) {
                                float portion;
                                try {
                                    portion = Float.parseFloat(input.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }

                                // The typed value is adjusted against the item's multiple, minimum
                                // and decimal rules, then stored through the presenter.
                                portion = utils.checkForVariousPortionFields(portion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
                                orderDetailsPresenterAdapterInterface.setPortion(position, portion);
                                notifyDataSetChanged();

                                // The adjusted value, not the raw text, is shown, and the pallet
                                // line is recomputed from the updated item.
                                String portionValue = utils.getPortionText(portion, list.get(position).isDecimalPortion());

                                holder1.portion.setText(portionValue);
                                 setPortionAndPallet(holder1, list.get(position));


                            }


                        })

                        .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (arg0, arg1) -> {

                            utils.closeKeyboard(context);

                        })
                        .create();
                portionDialog.show();
                DisplayMetrics displayMetrics = new DisplayMetrics();

                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                // Dialog size comes from the screen: 1080x1920 gives 680 wide and 480 high.
                portionDialog.getWindow().setLayout(width - 400, height / 4);
            });
        }
    }


    // Toggles the "full" state of an item, animating the truck icon
    private void onFullClick(int position, MyViewHolder holder1, View view) {
        // When the item is not yet full, the truck animation runs first. Only when it finishes is
        // the item marked full, its portion set to 0 and the item saved, so cancelling the
        // animation leaves the item unchanged.
        if (!list.get(position).getFull()) {
            holder1.full_img.setAlpha(1f);
            CustomAnimationDrawableNew animation = new CustomAnimationDrawableNew((AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_truck)) {
                @Override
                public void onAnimationFinish() {
                    ImageViewCompat.setImageTintList(holder1.full_img, ColorStateList.valueOf(Color.WHITE));
                    holder1.portion_layout.setEnabled(false);
                    holder1.portion_layout.setVisibility(View.INVISIBLE);
                    holder1.full_txt.setAlpha(1);
                    holder1.full_txt.setTextColor(Color.WHITE);
                    holder1.full_layout.setBackgroundResource(R.drawable.nice_ice_full_corners);
                    list.get(position).setFull(true);
                    list.get(position).setPortion(0);
                    holder1.portion.setText("0");
                    productOrderInterface.onSaveProductOrderFromAdapter(list.get(position));

                }

                @Override
                public void onAnimationStart() {

                }
            };
            // Set the animation to the imageView
            holder1.full_img.setImageDrawable(animation);

            // Start the animation
            animation.start();
        } else {
            // When the item is full, the row returns to its normal look. An item with portion 0 is
            // stepped up once through updatePortion. Any other portion is reset to 0 and saved.
            holder1.full_img.setBackground(null);
            holder1.full_img.setAlpha(.5f);
            holder1.full_txt.setAlpha(.5f);
            holder1.portion_layout.setEnabled(true);
            holder1.portion_layout.setVisibility(View.VISIBLE);
            holder1.full_txt.setTextColor(Color.BLACK);
            holder1.full_layout.setBackgroundResource(0);

            list.get(position).setFull(false);
            if (list.get(position).getPortion() == 0)
                updatePortion(position, true, holder1);
            else {
                list.get(position).setPortion(0);
                productOrderInterface.onSaveProductOrderFromAdapter(list.get(position));
            }
            ImageViewCompat.setImageTintList(holder1.full_img, null);
            holder1.full_img.setImageDrawable(context.getDrawable(R.drawable.load_truck));
        }
    }


    /**
     * avail1 sets the icon: 0 hides it, 1 red, 2 yellow, 3 green. Any other value leaves it
     * visible without loading a new image.
     */
    private void stockCheck(MyViewHolder holder1, int position) {
        holder1.stock_status.setVisibility(View.VISIBLE);
        if (list.get(position).getAvail1() == 0) {
            holder1.stock_status.setVisibility(View.INVISIBLE);

        } else if (list.get(position).getAvail1() == 1) {
            Glide.with(context)
                    .load(context.getDrawable(R.drawable.status_red))
                    .into(holder1.stock_status);

        } else if (list.get(position).getAvail1() == 2) {
            Glide.with(context)
                    .load(context.getDrawable(R.drawable.status_yellow))
                    .into(holder1.stock_status);

        } else if (list.get(position).getAvail1() == 3) {
            Glide.with(context)
                    .load(context.getDrawable(R.drawable.status_green))
                    .into(holder1.stock_status);

        }
        // Tapping the icon shows the order_stock_info layout in an alert.
        holder1.stock_status.setOnClickListener(view -> {
            utils.showStatusAlert(context, R.layout.order_stock_info);
        });
    }

    /**
     * The default target is ItemView3, and layout 2 of the stored "item" setting switches to
     * ItemView2. The intent carries the item as JSON and the order flag under "oldOrder".
     */
    private void open_itemView(int position) {
        Gson gson = new Gson();
        String value = gson.toJson(list.get(position));
        SettingsO settingsO = dbUtils.getSetting("item");
        Intent intent = new Intent();

        intent.setClassName(context, "gr.brivetia.itemview.ItemView3");
        if (settingsO != null) {
            int layout = settingsO.getLayout();
            // layout 2 opens the alternative item screen
            if (layout == 2) {
                intent = new Intent();
                intent.setClassName(context, "gr.brivetia.itemview.ItemView2");
            }
        }
        intent.putExtra("oldOrder", order);
        intent.putExtra("item", value);
        context.startActivity(intent);
    }


    /**
     * The presenter applies a one-step change in the given direction, passing the order flag. The
     * new portion is then read back from the list and shown at once. Any exception is logged and
     * not rethrown.
     */
    private void updatePortion(int position, boolean direction, MyViewHolder holder) {
        orderDetailsPresenterAdapterInterface.updatePortion(position, direction, order);
        notifyDataSetChanged();
        float portion;
        try {
            portion = list.get(position).getPortion();
            String portionValue = utils.getPortionText(portion, list.get(position).isDecimalPortion());
            holder.portion.setText(portionValue);
            holder.itemView.requestLayout();
            holder.itemView.invalidate();

        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * The pallet line shows only when pallet and portion are both non-zero and the pallet setting
     * is on, which also keeps the division below from using a zero pallet. For "box" items,
     * portion 3 with box 12 and pallet 48 gives 36 units and 0.75 pallets, printed to one decimal.
     * For other items, portion 30 with pallet 60 prints "0.5".
     */
    private void setPortionAndPallet(MyViewHolder holder, ProductOrder order) {
        String portionValue = utils.getPortionText(order.getPortion(), order.isDecimalPortion());
        holder.portion.setText(portionValue);
        if (order.getPallet() != 0 && order.getPortion() != 0 && palletAvailable) {

            holder.pallet.setVisibility(View.VISIBLE);

            String textResult = "";
            if (order.getTypeAlias().equals("box")) {
                float boxPortion = order.getPortion() * order.getBox();

                float portion = boxPortion / order.getPallet();
                textResult = order.getPortion() + "x" + order.getBox() + "=" + boxPortion + context.getResources().getString(R.string.tmx) +
                        ", " + String.format(Locale.getDefault(), "%.01f", portion) + " " + context.getResources().getString(R.string.pallet);
            } else {
                float portion = order.getPortion() / order.getPallet();
                textResult = String.format(Locale.getDefault(), "%.01f", portion) + " " + context.getResources().getString(R.string.pallet);
            }
            holder.pallet.setText(textResult);
        } else {
            holder.pallet.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        // The row count tracks the live list, so the list must not shrink without the adapter
        // being notified.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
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
        final ShimmerFrameLayout loader_layout;


        /**
         * Views are looked up once per row and reused on every bind. full_layout, full_img and
         * portion_layout are not final and can be reassigned.
         */
        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.type);
            lowstock = (TextView) view.findViewById(R.id.lowstock);
            img = (ImageView) view.findViewById(R.id.img);
            reduceportion = (TextView) view.findViewById(R.id.reduceportion);
            addportion = (TextView) view.findViewById(R.id.addportion);
            portion = (TextView) view.findViewById(R.id.portion);
            code = (TextView) view.findViewById(R.id.region);
            price = (TextView) view.findViewById(R.id.price);
            pallet = (TextView) view.findViewById(R.id.pallet);
            stock_status = (ImageView) view.findViewById(R.id.stock_status);
            full_layout = (LinearLayout) view.findViewById(R.id.full_layout);
            full_img = (ImageView) view.findViewById(R.id.full_img);
            full_txt = (TextView) view.findViewById(R.id.full_txt);
            portion_layout = (LinearLayout) view.findViewById(R.id.portion_layout);
            loader_layout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);


        }
    }


}
