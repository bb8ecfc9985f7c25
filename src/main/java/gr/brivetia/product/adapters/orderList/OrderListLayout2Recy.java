/*
 * Lists past orders, one row per Order, showing its order id, quantity, created and delivery dates
 * and product name. Tapping the status field opens a status info alert through
 * Utils.showStatusAlert. Tapping a row, unless open is 0, serialises that Order with Gson into the
 * static Utils.OLD_ORDER_JSON_STRING and then starts the order details activity; the field is
 * written just before startActivity.
 */
package gr.brivetia.product.adapters.orderList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Order;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.List;

public class OrderListLayout2Recy extends RecyclerView.Adapter<OrderListLayout2Recy.MyViewHolder> {


    Utils utils = new Utils();
    private final Context context;
    private final List<Order> list;
    /**
     * 0 turns row taps off; any other value, including -1, lets a row tap open order details.
     */
    private int open = -1;
    private final Gson gson = new Gson();

    public OrderListLayout2Recy(Context context, List<Order> list, int open) {
        this.list = list;
        this.context = context;
        this.open = open;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_2, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.order_id.setText(list.get(position).getOrder_id());
        // Quantity is turned into a String first because TextView.setText(int) would read an int
        // as a string resource id.
        holder.portion.setText(String.valueOf(list.get(position).getQty()));
        holder.date.setText(list.get(position).getCreated_date());
        holder.delivery_time.setText(list.get(position).getDelivery_date());

        holder.description.setText(list.get(position).getProduct_name());

        // Tapping the status field shows the same info layout for every row.
        holder.status.setOnClickListener(view -> utils.showStatusAlert(context, R.layout.order_status_info));
        holder.itemView.setOnClickListener(view -> {

            if (open != 0) {//if 0 then do nothing

                Intent intent = new Intent();


                // The activity is named by a string, so this module needs no compile-time link to
                // it, and a wrong or renamed class name only fails when a row is tapped.
                intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                // The whole Order goes over as JSON in Utils.OLD_ORDER_JSON_STRING, with the
                // "orderDetails" flag, as Utils.AlertDialogHistory hands it over.
                Utils.OLD_ORDER_JSON_STRING = gson.toJson(list.get(position));
                intent.putExtra("orderDetails", true);
                context.startActivity(intent);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView order_id;
        final TextView portion;
        final TextView date;
        final TextView status;
        final TextView delivery_time;
        final TextView description;

        MyViewHolder(View view) {
            super(view);
            order_id = view.findViewById(R.id.order_id);
            portion = view.findViewById(R.id.portion);
            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            delivery_time = view.findViewById(R.id.delivery_time);
            description = view.findViewById(R.id.description);
        }
    }
}
