/*
 * Binds a list of Customer objects to rows of list_layout_customer. onCreateViewHolder inflates a
 * row, and MyViewHolder finds the row's views once. onBindViewHolder fills those views for a
 * position and sets both click listeners, and getItemCount takes the size of the list given to the
 * constructor.
 */
package gr.brivetia.customerfeature;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.interfaces.adapterInterfaces.CustomerInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.customers.CustomerDetails;

import java.util.List;

/**
 * Customer list for picking the working customer: each row shows name, tax number and address.
 * Tapping a row marks that customer checked and hands it to the screen; the "more" icon opens
 * CustomerDetails with the customer as Gson JSON under "customer".
 */
public class CustomerRecy extends RecyclerView.Adapter<CustomerRecy.MyViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changing it needs a notify call on this
     * adapter before the rows show the change.
     */
    List<Customer> list;
    Context context;
    Utils utils = new Utils();
    CustomerInterface customerInterface;

    public CustomerRecy(List<Customer> list, Context context, CustomerInterface customerInterface) {
        this.list = list;
        this.context = context;
        this.customerInterface = customerInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_customer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Customer customer = list.get(position);
        holder.name.setText(utils.checkForEmpty(customer.getName()));
        holder.afm.setText(utils.checkForEmpty(customer.getAfm()));
        holder.region.setText(utils.checkForEmpty(customer.getAddress()));
        // afmTitle gets the tax-number label and nameTitle gets the address label, so nameTitle is
        // the caption of the region text.
        holder.afmTitle.setText(context.getString(R.string.afm) + ": ");
        holder.nameTitle.setText(context.getString(R.string.adress) + ": ");

        // Listeners are set on every bind because holders are recycled. Each lambda captures the
        // customer of this position, replacing the listener left from the holder's earlier
        // position.
        holder.more.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomerDetails.class);
            intent.putExtra("customer", new Gson().toJson(customer));
            context.startActivity(intent);
        });

        holder.itemView.setOnClickListener(view -> {
            // Only sets this customer's flag; the adapter does not clear the flag on other
            // customers or redraw any rows.
            customer.setChecked(true);
            customerInterface.onSaveCustomerFromAdapter(customer);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView afm;
        final TextView region;
        final ImageView more;
        final TextView afmTitle;
        final TextView nameTitle;

        /**
         * Looks each view up once per holder, so binding a recycled row reuses these views without
         * new findViewById calls.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            afm = itemView.findViewById(R.id.afm);
            region = itemView.findViewById(R.id.region);
            more = itemView.findViewById(R.id.more);
            afmTitle = itemView.findViewById(R.id.afmTitle);
            nameTitle = itemView.findViewById(R.id.nameTitle);
        }
    }
}
