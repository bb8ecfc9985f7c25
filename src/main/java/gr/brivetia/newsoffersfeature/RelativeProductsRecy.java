/*
 * Adapter for a list of related products that shows each product's first image, its code and its
 * translated description. A tap on the image, the code or the name opens an item-view activity,
 * named by a class-name string, with the product serialized as JSON.
 */
package gr.brivetia.newsoffersfeature;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelativeProductsRecy extends RecyclerView.Adapter<RelativeProductsRecy.MyViewHolder> {

    Utils utils = new Utils();

    List<Product> list;
    /**
     * A scratch list shared by all binds and cleared at the start of each one, so it only ever
     * holds the current product's URLs.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();
    private Context context;
    public RelativeProductsRecy(List<Product> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_layout_relative_products, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        imageArray.clear();
        String imageUrl = list.get(position).getUrl();
        // Splits a comma-separated URL field. For example, "a.jpg,b.jpg" gives two entries and
        // only "a.jpg" is loaded. A null URL adds a null entry, so loadImageButton receives null.
        if(imageUrl!=null) {
            if (imageUrl.contains(",")) {
                imageArray.addAll(Arrays.asList(imageUrl.split(",")));
            } else {
                imageArray.add(imageUrl);
            }
        }else{
            imageArray.add(imageUrl);
        }
            // Only the first URL is shown; any others are ignored.
            utils.loadImageButton(context, holder.image, imageArray.get(0));
            holder.code.setText(list.get(position).getCode());
            holder.name.setText(utils.getTranlation(context, list.get(position).getDescription(), false));
            holder.name.setOnClickListener(view -> open_itemView(position));
            holder.image.setOnClickListener(view -> open_itemView(position));
            holder.code.setOnClickListener(view -> open_itemView(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The target activity is set by its class name, so this module has no compile-time dependency
     * on it. The product travels as JSON under "item", with "findPrice" set to true.
     */
    private void open_itemView(int position) {
        String itemViewClassName = "gr.brivetia.itemview.ItemView3";
        Gson gson = new Gson();
        String jsonProduct = gson.toJson(list.get(position));
        Intent itemViewIntent = new Intent();
        itemViewIntent.setClassName(context, itemViewClassName);
        itemViewIntent.putExtra("item", jsonProduct);
        itemViewIntent.putExtra("findPrice", true);
        context.startActivity(itemViewIntent);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView name;
        final ImageView image;

        MyViewHolder(View v) {
            super(v);
            code = v.findViewById(R.id.codeNewsRecy);
            name = v.findViewById(R.id.NameNewsRecy);
            image = v.findViewById(R.id.imageNewsRecy);
        }
    }

}
