/*
 * Builds the same header-and-cell grid as the product adapter, but for documents. A Product with a
 * null team is a full-width header showing its code. Any other entry is a one-column cell that
 * shows only its code, because the description view is hidden. Tapping a cell sends the entry's
 * URL to whatever app handles an ACTION_VIEW intent. The constructor sets the span rule on the
 * given GridLayoutManager, and addItem and removeItem change the caller's list and refresh.
 */
package gr.brivetia.itemview.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;

import java.util.List;

public class GridListAdapterDocuments extends RecyclerView.Adapter<GridListAdapterDocuments.Holder> {

    /**
     * The caller's list, used as is; addItem and removeItem modify it directly.
     */
    private List<Product> mItemList;
    private final int mDefaultSpanCount;


    Context context;
    Utils u = new Utils();


    public GridListAdapterDocuments(final List<Product> itemList, GridLayoutManager layoutManager, final int defSpanCount, Context context) {
        mItemList = itemList;
        this.context = context;

        // span size used for header items
        mDefaultSpanCount = defSpanCount;

        // handle the grid representation based on the type
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with defSpanCount 2 a header fills a row while cells sit two to a
                // row.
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
        // The description is still filled and auto-sized below, but stays hidden in document
        // cells.
        desc.setVisibility(View.GONE);
        Product document = mItemList.get(position);
        title.setText(document.getCode());
        desc.setText(u.getTranlation(context, document.getDescription(), true));


        // The code text shrinks between 1 and 14 dip in 1 dip steps, using TextViewCompat before
        // Android O.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            title.setAutoSizeTextTypeUniformWithConfiguration(1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }else{
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            desc.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }else{
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(desc, 10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; notifyDataSetChanged in addItem and
                // removeItem rebinds to refresh it.
                openItemView(position);
            }
        });

    }

    private void openItemView(int position) {

        // An entry with no URL ignores the tap.
        String url = mItemList.get(position).getUrl();
        if (url == null) {
            return;
        }
        // Uri.parse does no validation, so the choice of handler rests with the system. When no
        // app can handle the intent, the ActivityNotFoundException is caught and logged instead of
        // crashing.
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("url", "No app can open " + url, e);
            return;
        }
        Log.e("url", url);
    }

    private void bindHeaderItem(Holder holder, int position) {
        TextView title = (TextView) holder.itemView.findViewById(R.id.name);
            title.setText(mItemList.get(position).getCode());
    }

    @Override
    public int getItemViewType(int position) {

        // Must match isHeaderType so that the inflated layout and the binder agree.
        if (mItemList.get(position).getTeam() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {

        return mItemList.size();
    }

    public void addItem(Product document) {
        mItemList.add(document);
        notifyDataSetChanged();
    }

    public void removeItem(Product document) {
        // Removes only the first equal entry. If there is no match the list is unchanged, but the
        // grid is still refreshed.
        mItemList.remove(document);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
