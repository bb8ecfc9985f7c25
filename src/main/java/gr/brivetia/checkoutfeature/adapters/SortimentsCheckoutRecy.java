/*
 * Fills a list with sortiment rows, each showing a display name and a whole-number portion. A
 * group header with the sub-sortiment name appears only on the first row of each run of equal
 * sub-sortiment values. The list must therefore be grouped by sub-sortiment, or the same header
 * shows up more than once.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.core.objects.Sortiment;
import gr.brivetia.core.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Read-only adapter: it sets no click listeners and never changes the list.
 */
public class SortimentsCheckoutRecy extends RecyclerView.Adapter<SortimentsCheckoutRecy.MyViewHolder> {
    private final List<Sortiment> list;
    private final Context context;
    Utils utils = new Utils();
    Gson gson = new Gson();

    public SortimentsCheckoutRecy(Context context, List<Sortiment> list) {
        this.list = list;
        this.context = context;

    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_sortiments, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Show the group header only on the first item of each sub-sortiment
        if (position == 0 || position > 0 && !list.get(position - 1).getSubSortiment().equals(list.get(position).getSubSortiment())) {
            // A header position whose sub-sortiment is empty shows no header. For sub-sortiments
            // A, A, B, headers appear on rows 0 and 2 only.
            if (!list.get(position).getSubSortiment().isEmpty()) {
                holder.mainCategory.setVisibility(View.VISIBLE);
                holder.mainCategory.setText(list.get(position).getSubSortiment());
            } else {
                holder.mainCategory.setVisibility(View.GONE);
            }
        } else {
            // The header is hidden on rows that continue a group. This also matters because
            // recycled rows may still have the header visible from an earlier binding.
            holder.mainCategory.setVisibility(View.GONE);
        }

        holder.subCategory.setText(list.get(position).getDisplayName());
        // The portion is printed with no decimals and rounded half up, so 2.6 shows as "3" and 2.4
        // as "2".
        holder.portion.setText(String.format(Locale.GERMAN, "%.0f", list.get(position).getPortion()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the header, name and portion views of one sortiment row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView mainCategory;
        final TextView subCategory;
        final TextView portion;

        MyViewHolder(View view) {
            super(view);

            mainCategory = view.findViewById(R.id.mainCategory);
            subCategory = view.findViewById(R.id.subCategory);
            portion = view.findViewById(R.id.portion);

        }

    }


}
