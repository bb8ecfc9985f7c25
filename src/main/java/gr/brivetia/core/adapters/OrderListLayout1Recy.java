/*
 * Feeds a RecyclerView with order history rows built from a list of Order objects, and the open
 * mode decides which extras a row shows and where a tap leads. onCreateViewHolder loads the layout
 * setting whose colors bind uses later. onBindViewHolder first resets recycled views, then fills
 * in date, code, total, customer and a colored status badge from the order and from settings,
 * modules and customers read through DBUtils. Taps pass the chosen order to the next screen by
 * serializing it with Gson into the static OLD_ORDER_JSON_STRING, then start the order details or
 * RMA activity by class name.
 */
package gr.brivetia.core.adapters;

import static gr.brivetia.core.utils.Utils.MAINCOLOR;
import static gr.brivetia.core.utils.Utils.OLD_ORDER_JSON_STRING;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.R;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderListLayout1Recy extends RecyclerView.Adapter<OrderListLayout1Recy.MyViewHolder> {
    private final List<Order> list;
    private final Context context;
    Utils utils = new Utils();
    /**
     * Loaded in onCreateViewHolder from the "layout" setting. bind reads its MAINCOLOR entry to
     * tint the RMA label and one status value, so it relies on a holder having been created first.
     */
    private SettingsO settingsO;
    private final Gson gson = new Gson();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Mode given by the caller, which picks row extras and tap targets. Modes 1 and 4 can show the
     * RMA label, and mode 4 also hides the total. With an empty cart, modes 0 and 4 send taps to
     * the RMA screen and any other value goes to order details.
     */
    private final int open;
    public Context getContext() {
        return context;
    }

    public OrderListLayout1Recy(Context context, List<Order> list, int open) {
        this.list = list;
        this.context = context;
        this.open = open;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Re-read for every new holder, so a changed layout setting reaches rows created
        // afterwards.
        settingsO = dbUtils.getSetting("layout");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_history, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Two input formats are tried in turn, and either one is shown as day, short month name
        // and year in the default locale. If neither parses, the raw stored text is shown, which
        // is empty when it is null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy | hh:mm");
        SimpleDateFormat sdf_new = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat sdf_old = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        try {
            Date d = sdf.parse(list.get(position).getTime_inserted());
            String strDate = sdf_new.format(d);
            holder.date.setText(strDate);
        } catch (ParseException | NullPointerException e) {
            try {
                Date d = sdf_old.parse(list.get(position).getTime_inserted());
                String strDate = sdf_new.format(d);
                holder.date.setText(strDate);
            } catch (ParseException | NullPointerException ex) {
                holder.date.setText(list.get(position).getTime_inserted());
            }
        }

        SettingsO setting = dbUtils.getSetting("show_price");
        Modules modules_obj = dbUtils.getModuleAlias("rma");

        // Holders are recycled, so views that only some orders change are first reset to hidden or
        // to the indicator captured when the holder was built.
        holder.customer.setVisibility(View.GONE);
        holder.order_code_erp.setVisibility(View.GONE);
        holder.rma_textview.setVisibility(View.GONE);
        holder.order_indicator.setImageDrawable(holder.defaultIndicator);

        // Offline, saved and favorite orders show only the total and their local id, with no
        // status badge.
        if (list.get(position).isOffline() || list.get(position).isSaved() || list.get(position).isFavorite()) {
            holder.status.setVisibility(View.GONE);
            holder.total.setVisibility(View.VISIBLE);
            holder.rma_textview.setVisibility(View.GONE);
            // Locale.GERMAN gives a comma decimal separator with two places, so a total of 12.5
            // becomes "12,50" before the euro sign is appended.
            String s = String.format(Locale.GERMAN, "%.02f", list.get(position).getTotal());
            s += utils.euroSing();
            holder.total.setText(s);
            holder.order_code.setText(context.getResources().getString(R.string.order) + ": " + list.get(position).getId());
        } else {
            // Other orders are labelled with their order id instead of the local id.
            holder.order_code.setText(context.getResources().getString(R.string.order) + ": " + list.get(position).getOrder_id());
            holder.status.setVisibility(View.VISIBLE);
            holder.total.setVisibility(View.VISIBLE);

            if (modules_obj != null) {
                // Grouped as (visible and mode 1) or mode 4, so mode 4 shows the extra controls
                // even when the rma module is marked not visible, as long as its record exists.
                if ((modules_obj.getVisible() && open == 1) || open == 4) {
                    //Εμφανισέ το πρόσθετο στοιχείο
                    if (open == 1) {
                        holder.order_indicator.setImageResource(R.drawable.rma_icon);
                        // 32 dp converted to pixels for the current screen, for example 64 px at a
                        // density of 2.0, is used as the indicator's bottom margin once the RMA
                        // icon is set.
                        int bottom = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                32,
                                context.getResources().getDisplayMetrics()
                        );

                        ((ViewGroup.MarginLayoutParams) holder.order_indicator.getLayoutParams()).bottomMargin = bottom;
                        holder.order_indicator.requestLayout();

                        holder.rma_textview.setVisibility(View.VISIBLE);
                        Drawable unwrappedDrawable2 = holder.rma_textview.getBackground();
                        Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                        DrawableCompat.setTint(wrappedDrawable2, Color.parseColor(settingsO.getColors().get(MAINCOLOR)));
                    }
                    if (open == 4) {
                        holder.total.setVisibility(View.GONE);
                    }

                    // A seller with a picked user, or any non-seller, opens the RMA screen, and a
                    // non-seller also gets rma_click. A seller without a picked user gets only the
                    // choose-client alert.
                    holder.rma_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dbUtils.findIfHavePickUser(true) != null && utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {
                                Intent i = new Intent();
                                i.setClassName(context, gr.brivetia.core.utils.Activities.RmaActivity);

                                // The order is carried as JSON in this static field rather than in
                                // the intent, so it must be assigned before startActivity.
                                OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                                i.putExtra("orderDetails", true);
                                i.putExtra("history", true);
                                i.putExtra("open", open);
                                context.startActivity(i);

                            } else if (!utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {
                                Intent i = new Intent();
                                i.setClassName(context, gr.brivetia.core.utils.Activities.RmaActivity);
                                OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                                i.putExtra("orderDetails", true);
                                i.putExtra("history", true);
                                i.putExtra("open", open);
                                i.putExtra("rma_click", true);
                                context.startActivity(i);
                            } else {
                                utils.AlertDialog(context, context.getResources().getString(R.string.choose_client));
                            }

                        }
                    });

                    // The show_price status toggles the total and separator here. The same check
                    // runs again at the end of bind for every row.
                    if (setting.getStatus()) {
                        holder.separatorView.setVisibility(View.VISIBLE);
                        holder.total.setVisibility(View.VISIBLE);
                    } else {
                        holder.separatorView.setVisibility(View.GONE);
                        holder.total.setVisibility(View.GONE);
                    }
                }
            }

            String s = String.format(Locale.GERMAN, "%.02f", list.get(position).getTotal());
            s += utils.euroSing();
            holder.total.setText(s);

            if (list.get(position).getCustomer() != null) {
                holder.customer.setVisibility(View.VISIBLE);
                // The order holds only a customer reference; the name comes from DBUtils, and the
                // field stays hidden when no match is found.
                Customer customerLocal = dbUtils.findCustomerWIthID(list.get(position).getCustomer());
                if (customerLocal != null) {
                    holder.customer.setText(customerLocal.getName());
                    holder.customer.setVisibility(View.VISIBLE);
                } else {
                    holder.customer.setVisibility(View.GONE);
                }

            }

            // Without an ERP id the badge is tinted red with status_4. With one it is tinted green
            // with status_3, and the ERP code line appears. Tinting goes through
            // DrawableCompat.wrap so the shared background drawable accepts a tint.
            if (list.get(position).getErp_id() == null || list.get(position).getErp_id().isEmpty()) {
                Drawable unwrappedDrawable = holder.status.getBackground();
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.red));
                holder.status.setTextColor(context.getResources().getColor(R.color.white));
                holder.status.setText(context.getResources().getString(R.string.status_4));
            } else {
                Drawable unwrappedDrawable = holder.status.getBackground();
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.green));
                holder.status.setTextColor(context.getResources().getColor(R.color.white));
                holder.order_code_erp.setVisibility(View.VISIBLE);
                holder.order_code_erp.setText(context.getResources().getString(R.string.erp_code) + " " + list.get(position).getErp_id());
                holder.status.setText(context.getResources().getString(R.string.status_3));
            }

            // A non-empty status text from the order replaces the badge text and turns it orange,
            // while an empty one keeps the ERP-based badge. Of the two literal values checked
            // next, the first stays orange and the second switches to the main color from
            // settingsO.
            if (list.get(position).getOrderStatus() != null) {
                if (!(list.get(position).getOrderStatus().isEmpty())) {
                    holder.status.setText(list.get(position).getOrderStatus());
                    Drawable unwrappedDrawable = holder.status.getBackground();
                    Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                    DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.orange));
                    holder.status.setTextColor(context.getResources().getColor(R.color.white));
                }
                if (list.get(position).getOrderStatus().equals("Φορτώθηκε")) {
                    Drawable unwrappedDrawable = holder.status.getBackground();
                    Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                    DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.orange));
                    holder.status.setTextColor(context.getResources().getColor(R.color.white));
                } else if (list.get(position).getOrderStatus().equals("Τιμολογημένη")) {
                    Drawable unwrappedDrawable = holder.status.getBackground();
                    Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(settingsO.getColors().get(MAINCOLOR)));
                    holder.status.setTextColor(context.getResources().getColor(R.color.white));
                }

            }
        }
        // Favorites override what was set above: favorite icon, blank status, local id and no RMA
        // label.
        if (list.get(position).isFavorite()) {
            holder.order_indicator.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite));
            holder.status.setText("");
            holder.order_code.setText(context.getResources().getString(R.string.order) + ": " + list.get(position).getId());
            holder.rma_textview.setVisibility(View.GONE);
        }

        // A tap first checks the current cart. If it holds products, the choice is left to a
        // warning dialog instead of navigating.
        holder.itemView.setOnClickListener((View v) -> {
            if (!dbUtils.getProductOrder().isEmpty()) {
                utils.AlertDialogHistory(context, context.getString(R.string.history_warning), open, gson, list.get(position), modules_obj);
            } else {
                // Modes other than 0 and 4 open order details. Mode 1 marks it as history, while
                // other modes save the updateOrderDetails flag and the local order id in shared
                // preferences.
                if (open != 0 && open != 4) {
                    // Same seller rule as the RMA label: a seller needs a picked user, a
                    // non-seller goes ahead, and otherwise the choose-client alert shows.
                    if (dbUtils.findIfHavePickUser(true) != null && utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {
                        Intent i = new Intent();
                        i.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                        OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                        i.putExtra("orderDetails", true);
                        if (open == 1)
                            i.putExtra("history", true);
                        if (open != 1) {
                            utils.saveInSharedPreferencesBoolean(true, "updateOrderDetails", context);
                            utils.saveInSharedPreferences(list.get(position).getId(), "order_id", context);
                        }
                        context.startActivity(i);

                    } else if (!utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {
                        Intent i = new Intent();
                        i.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                        OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                        i.putExtra("orderDetails", true);
                        if (open == 1)
                            i.putExtra("history", true);
                        if (open != 1) {
                            utils.saveInSharedPreferencesBoolean(true, "updateOrderDetails", context);
                            utils.saveInSharedPreferences(list.get(position).getId(), "order_id", context);
                        }
                        context.startActivity(i);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.choose_client));
                    }
                } else {
                    // Modes 0 and 4 open the RMA screen only when the rma module exists and is
                    // visible; otherwise the tap does nothing.
                    if (modules_obj != null) {
                        if (modules_obj.getVisible()) {
                            if (dbUtils.findIfHavePickUser(true) != null && utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {

                                Intent i = new Intent();
                                i.setClassName(context, Activities.RmaActivity);
                                OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                                i.putExtra("orderDetails", true);
                                i.putExtra("history", true);
                                i.putExtra("open", open);
                                context.startActivity(i);

                            } else if (!utils.getFromSharedPreferencesBooleanFalse(context, "seller")) {

                                Intent i = new Intent();
                                i.setClassName(context, Activities.RmaActivity);
                                OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                                i.putExtra("orderDetails", true);
                                i.putExtra("history", true);
                                i.putExtra("open", open);
                                i.putExtra("rma_click", true);
                                context.startActivity(i);

                            } else {
                                utils.AlertDialog(context, context.getResources().getString(R.string.choose_client));
                            }
                        }
                    }
                }
            }


        });

        // This runs last, so the show_price status decides total and separator visibility for
        // every row, overriding earlier choices. For example, with status true, a mode-4 total
        // hidden above is shown again.
        if (setting.getStatus()) {
            holder.separatorView.setVisibility(View.VISIBLE);
            holder.total.setVisibility(View.VISIBLE);
        } else {
            holder.separatorView.setVisibility(View.GONE);
            holder.total.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView date,  order_code, status, rma_textview, order_code_erp, customer, total;
        final ImageView order_indicator;
        final Drawable defaultIndicator;
        final View separatorView;

        MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            order_code = view.findViewById(R.id.order_code);
            status = view.findViewById(R.id.status);
            rma_textview = view.findViewById(R.id.rma_textview);
            order_code_erp = view.findViewById(R.id.order_code_erp);
            customer = view.findViewById(R.id.customer);
            total = view.findViewById(R.id.total);
            separatorView = view.findViewById(R.id.view);
            order_indicator = view.findViewById(R.id.order_indicator);
            // Kept so bind can restore the layout's own indicator after the row previously showed
            // the RMA or favorite icon.
            defaultIndicator = order_indicator.getDrawable();
        }
    }

}
