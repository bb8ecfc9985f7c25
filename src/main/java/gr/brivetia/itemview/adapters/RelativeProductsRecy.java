/*
 * Lists related products as rows showing the first image from a comma-separated URL field, the
 * product code and the translated description. Tapping the image, code or name serializes the
 * product to JSON and opens the ItemView3 activity by class name. The product goes in the "item"
 * extra, and "findPrice" is set to true.
 */
package gr.brivetia.itemview.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelativeProductsRecy extends RecyclerView.Adapter<RelativeProductsRecy.MyViewHolder>  {

    List<Product> list;
    private Context context;
    Utils utils = new Utils();
    /**
     * Scratch list reused by every bind. It is cleared first each time, and only its first element
     * is read.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();


    public RelativeProductsRecy(List<Product> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_relative_products2, parent, false);
        return new RelativeProductsRecy.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Clearing here stops URLs from a previously bound row from leaking into this one.
        imageArray.clear();
        String url = list.get(position).getUrl();
        // For example, "a.jpg,b.jpg" splits into two entries and a.jpg is shown. A null URL is
        // still added so that get(0) has an element, which passes null on to loadImageButton.
        if(url!=null) {
            if (url.contains(",")) {

                imageArray.addAll(Arrays.asList(url.split(",")));
            } else {
                imageArray.add(url);
            }
        }else imageArray.add(url);
        utils.loadImageButton(context, holder.image, imageArray.get(0));
        holder.code.setText(list.get(position).getCode());

        // All three views open the same product for the position captured at bind time.
        holder.image.setOnClickListener(view -> open_itemView(position));
        holder.code.setOnClickListener(view -> open_itemView(position));
        holder.name.setOnClickListener(view -> open_itemView(position));


        holder.name.setText(utils.getTranlation(context, list.get(position).getDescription(),false));


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("SetTextI18n")
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView name;
        final AppCompatTextView code;
        final ImageView image;


        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            code = itemView.findViewById(R.id.code);
            image = itemView.findViewById(R.id.image);

        }
    }

    /**
     * Opens the product in ItemView3 with its JSON and a true "findPrice" flag.
     */
    private void open_itemView(int position) {
        Gson gson = new Gson();
        String jsonData = gson.toJson(list.get(position));
        Intent intent = new Intent();
        // The activity is named by string in this app's package. If no such activity is declared,
        // startActivity throws ActivityNotFoundException.
        intent.setClassName(context, "gr.brivetia.itemview.ItemView3");
        intent.putExtra("item", jsonData);
        intent.putExtra("findPrice", true);
        context.startActivity(intent);
    }
}
