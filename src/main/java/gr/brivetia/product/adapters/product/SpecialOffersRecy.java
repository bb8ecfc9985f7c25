/*
 * Binds a list of Product objects into rows that show the translated description, the code, the
 * price and the portion, and lets the user step the portion up or down. Each step goes through
 * Utils.checkForVariousPortionFields. The result is written onto the same Product instance held in
 * the list and shown in the row. The product is then either saved or deleted through the
 * ProductInterface callback, depending on whether the new portion is above zero.
 */
package gr.brivetia.product.adapters.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.ArrayList;

/**
 * The products of a special offer, inflated from list_layout_search2. With order on, the portion
 * buttons store the product through productInterface, and a portion of 0 deletes it.
 */
public class SpecialOffersRecy extends RecyclerView.Adapter<SpecialOffersRecy.MyViewHolder> {
    private final Context context;
    private final ArrayList<Product> list;
    /**
     * When false, the portion text and both buttons are hidden (GONE), so no portion change can
     * start from this list.
     */
    private final boolean order;
    private final ProductInterface productInterface;
    private final Utils utils = new Utils();

    public SpecialOffersRecy(Context context, ArrayList<Product> list, boolean order, ProductInterface productInterface) {
        this.context = context;
        this.list = list;
        this.order = order;
        this.productInterface = productInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_search2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Product product = list.get(position);
        holder.name.setText(utils.getTranlation(context, product.getDescription(), false));
        holder.code.setText(product.getCode());
        // A price of exactly 0 shows the noValue placeholder. Any other price is the raw float
        // followed by the string from euroSing, so 12.5 becomes "12.5" plus that sign.
        holder.price.setText(product.getPrice() == 0 ? utils.noValue() : product.getPrice() + utils.euroSing());
        holder.portion.setText(utils.getPortionText(product.getPortion(), product.isDecimalPortion()));
        int visibility = order ? View.VISIBLE : View.GONE;
        holder.addportion.setVisibility(visibility);
        holder.reduceportion.setVisibility(visibility);
        holder.portion.setVisibility(visibility);
        // The listeners are set again on every bind, so a recycled holder always acts on the
        // product at its current position, not the one it was first bound to.
        holder.addportion.setOnClickListener(v -> updatePortion(product, true, holder));
        holder.reduceportion.setOnClickListener(v -> updatePortion(product, false, holder));
    }

    /**
     * The next portion is derived from the current value, the multiple-portion step, the minimum
     * and the decimal flag. The product is changed in place, so the list entry and any later bind
     * show the new value.
     */
    private void updatePortion(Product product, boolean add, MyViewHolder holder) {
        float portion = utils.checkForVariousPortionFields(add, product.getPortion(), product.getMultiplePortion(), product.getMinPortion(), product.isDecimalPortion());
        product.setPortion(portion);
        holder.portion.setText(utils.getPortionText(portion, product.isDecimalPortion()));
        // A portion of zero or below counts as removed, so the product goes to
        // onDeleteProductFromAdapter instead of being saved.
        if (portion > 0) {
            productInterface.onSaveProductFromAdapter(product);
        } else {
            productInterface.onDeleteProductFromAdapter(product);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final TextView price;
        final TextView portion;
        final ImageView addportion;
        final ImageView reduceportion;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            // The product code is shown in the view whose id is region.
            code = view.findViewById(R.id.region);
            price = view.findViewById(R.id.price);
            portion = view.findViewById(R.id.portion);
            addportion = view.findViewById(R.id.addportion);
            reduceportion = view.findViewById(R.id.reduceportion);
        }
    }
}
