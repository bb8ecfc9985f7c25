/*
 * Lists customers as rows of name and address. The name is coloured by whether a record with the
 * customer's id is found through DBUtils. Tapping a row opens MeetingView with the customer passed
 * as JSON and the type "add".
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;

import java.util.ArrayList;

public class CustomersListRecy extends RecyclerView.Adapter<CustomersListRecy.MyViewHolder> {

    Context context;
    DBUtils dbUtils = new DBUtils();
    SettingsO settings;


    public CustomersListRecy(ArrayList<Customer> list, Context context) {
        this.list = list;
        this.context = context;
        // The "layout" setting is read once, when the adapter is built.
        this.settings = dbUtils.getSetting("layout");
    }

    private ArrayList<Customer> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView  customer,address;
        ImageView add_customer;
        LinearLayout layout;
        TextView status;


        MyViewHolder(View view) {
            super(view);
            customer = view.findViewById(R.id.customer);
            address = view.findViewById(R.id.address);
            add_customer = view.findViewById(R.id.add_customer);
            layout = view.findViewById(R.id.layout);


        }
    }



    @NonNull
    @Override
    public CustomersListRecy.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_customers, parent, false);

        return new CustomersListRecy.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomersListRecy.MyViewHolder holder, final int position) {
        holder.customer.setText(list.get(position).getName());
        // The lookup runs on every bind: greenAvail when findCustomerWIthID returns a record for
        // the id, red2 when it returns null.
        if(dbUtils.findCustomerWIthID(list.get(position).getId())!=null){
            holder.customer.setTextColor(context.getColor(R.color.greenAvail));
        }
        else{
            holder.customer.setTextColor(context.getColor(R.color.red2));
        }
        holder.address.setText(list.get(position).getAddress());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // Gson turns the customer into a JSON string, so MeetingView receives serialised data
             // under "customer" rather than the object from this list.
             String customer=new Gson().toJson(list.get(position));
             Intent i=new Intent(context, MeetingView.class);
             i.putExtra("customer",customer);
             i.putExtra("type","add");
             context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
