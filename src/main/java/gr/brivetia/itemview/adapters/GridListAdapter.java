/*
 * Shows products in a grid that mixes full-width headers with cells. A Product whose team is null
 * is a header: it spans mDefaultSpanCount columns and shows only its code. Any other product takes
 * one column and shows its code and translated description. The constructor installs the span rule
 * on the given GridLayoutManager, so this adapter must be used with that same manager. Tapping a
 * cell serializes the product to JSON and opens ItemView with it in the "item" extra.
 */
package gr.brivetia.itemview.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ItemView;
import gr.brivetia.itemview.R;

import java.util.List;

public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.Holder> {

    private List<Product> mItemList;
    private final int mDefaultSpanCount;


    Context context;
    Utils u = new Utils();


    /**
     * Stores the caller's list as is; addItem and removeItem change that same list.
     */
    public GridListAdapter(final List<Product> itemList, GridLayoutManager layoutManager, final int defSpanCount, Context context) {
        mItemList = itemList;
        this.context = context;

        // span size used for header items
        mDefaultSpanCount = defSpanCount;

        // handle the grid representation based on the type
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with defSpanCount 3 a header fills a whole row alone, while cells
                // take one span each, three to a row.
                return isHeaderType(position) ? mDefaultSpanCount : 1; // 1 represents the one child span size
            }
        });
    }

    private boolean isHeaderType(int position) {
        return mItemList.get(position).getTeam() == null;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes from getItemViewType for team-less products and selects the header
        // layout.
        View v;

        // viewtype as header, inflate with header
        if (viewType == 0)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.headeritem, parent, false);
            // else return as the rows as child
        else
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_type_layout, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // Uses the same null-team test as getItemViewType, so the binder always matches the layout
        // that was inflated.
        if (isHeaderType(position)) {
            bindHeaderItem(holder, position);
        } else {
            bindGridItem(holder, position);
        }

    }

    private void bindGridItem(Holder holder, int position) {
        View view = holder.itemView;

        TextView title = view.findViewById(R.id.gridTitle);
        TextView desc = view.findViewById(R.id.gridDesc);
        Product product = mItemList.get(position);
        title.setText(product.getCode());
        desc.setText(u.getTranlation(context, product.getDescription(), true));


        // Auto-sizes the code between 1 and 14 dip in 1 dip steps. Android O and later use the
        // platform call; older versions use TextViewCompat.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            title.setAutoSizeTextTypeUniformWithConfiguration(1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }else{
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
        // The description shrinks no smaller than 10 dip.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            desc.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }else{
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(desc, 10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. Any change made through addItem or
                // removeItem calls notifyDataSetChanged, which rebinds the rows with new
                // positions.
                openItemView(position);
            }
        });

    }

    private void openItemView(int position) {

        Gson gson = new Gson();
        // A null entry opens nothing. Otherwise ItemView gets the whole product as JSON.
        if (mItemList.get(position)!=null){
            String jsonData = gson.toJson(mItemList.get(position));
            Intent intent = new Intent(context, ItemView.class);
            intent.putExtra("item", jsonData);
            context.startActivity(intent);
        }

    }

    private void bindHeaderItem(Holder holder, int position) {
        TextView title = (TextView) holder.itemView.findViewById(R.id.name);
        title.setText(mItemList.get(position).getCode());
    }

    @Override
    public int getItemViewType(int position) {

        // Must agree with isHeaderType, because the span lookup and the binder decide the same
        // thing from team == null.
        if (mItemList.get(position).getTeam() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {

        return mItemList.size();
    }

    public void addItem(Product product) {
        mItemList.add(product);
        notifyDataSetChanged();
    }

    public void removeItem(Product product) {
        // List.remove drops only the first entry equal to the product. When there is no such entry
        // the list is unchanged, but the grid still refreshes.
        mItemList.remove(product);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
