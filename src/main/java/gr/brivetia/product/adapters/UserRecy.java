/*
 * RecyclerView adapter that shows one row per User, with the phone, the full name and the code.
 * Blank values are replaced by Utils.noValue(). Tapping a row's "more" icon opens CustomerDetails,
 * passing the user serialized to JSON with Gson under the "user" extra.
 */
package gr.brivetia.product.adapters;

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
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.customers.CustomerDetails;
import gr.brivetia.product.R;

import java.util.List;

public class UserRecy extends RecyclerView.Adapter<UserRecy.MyViewHolder> {

    List<User> list;
    Context context;
    Utils utils = new Utils();
    int lastSelection = 0;
    CustomerInterface customerInterface;
    Product product;

    public UserRecy(List<User> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_customer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The view with id region receives the phone number, and its label nameTitle is set to the
        // phone caption below.
        holder.region.setText(checkForEmptyField(list.get(position).getPhone()));
        // Name and surname are checked separately, so a user with both empty shows the no-value
        // text twice with a space between.
        String name = checkForEmptyField(list.get(position).getName()) + " " + checkForEmptyField(list.get(position).getSurname());
        holder.name.setText(name);
        holder.afm.setText(checkForEmptyField(list.get(position).getCode()));
        // The label before the afm view reads "code: " because that view holds getCode().
        holder.afmTitle.setText(context.getString(R.string.code) +": " );
        holder.nameTitle.setText(context.getString(R.string.phone_login) +": " );

        // The listener captures the bind-time position, so the user sent is the one at that index
        // when the icon is tapped.
        holder.more.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomerDetails.class);
            intent.putExtra("user", new Gson().toJson(list.get(position)));
            context.startActivity(intent);
        });

        holder.itemView.setOnClickListener(view -> {
        });
    }

    /**
     * Calls isEmpty directly, so text must not be null. An empty string becomes the no-value
     * placeholder.
     */
    private String checkForEmptyField(String text) {
        return text.isEmpty() ? utils.noValue() : text;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once so binding only sets text and listeners. image_profile is found
     * here but not set during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView afm;
        final TextView region;
        final ImageView more;
        final ImageView image_profile;
        final TextView afmTitle;
        final TextView nameTitle;


        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            afm = itemView.findViewById(R.id.afm);
            region = itemView.findViewById(R.id.region);
            more = itemView.findViewById(R.id.more);
            image_profile = itemView.findViewById(R.id.image_profile);
            afmTitle = itemView.findViewById(R.id.afmTitle);
            nameTitle = itemView.findViewById(R.id.nameTitle);
        }
    }
}
