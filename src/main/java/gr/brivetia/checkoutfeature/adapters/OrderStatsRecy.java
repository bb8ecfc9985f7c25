/*
 * Fills a two-level stats panel. The outer adapter binds each OrderStatsItem into a card showing
 * the main line's name and portion, and gives that card's nested RecyclerView a fresh LinesRecy
 * over the item's sub lines. The outer adapter keeps the list and context passed at construction.
 * The context builds each nested LinearLayoutManager, while view inflation uses the parent's own
 * context.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.checkoutfeature.databinding.ListLayoutStatsBinding;
import gr.brivetia.checkoutfeature.databinding.ListLayoutStatsLineBinding;

import java.util.List;

/**
 * The cart stats panel: one card per main category with its total, and under it the list of its
 * subcategory lines.
 */
public class OrderStatsRecy extends RecyclerView.Adapter<OrderStatsRecy.MyViewHolder> {
    private final List<OrderStatsItem> list;
    private final Context context;

    public OrderStatsRecy(Context context, List<OrderStatsItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view to itself. The
        // binding stays with the holder, so later binds need no view lookups.
        return new MyViewHolder(ListLayoutStatsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderStatsItem item = list.get(position);
        holder.binding.textViewMainCategoryName.setText(item.getMainLine().getName());
        holder.binding.textViewMainCategoryPortion.setText(item.getMainLine().getPortion());
        // The layout manager and adapter are both replaced on every bind, so a recycled card never
        // keeps the sub lines of the card it showed before.
        holder.binding.recyclerViewSubCategories.setLayoutManager(new LinearLayoutManager(context));
        // LinesRecy calls size() on this list with no null check, so each item needs a non-null
        // sub-line list, which may be empty.
        holder.binding.recyclerViewSubCategories.setAdapter(new LinesRecy(item.getSubLines()));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty panel instead of an exception.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ListLayoutStatsBinding binding;

        MyViewHolder(ListLayoutStatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The subcategory lines of one card.
     */
    static class LinesRecy extends RecyclerView.Adapter<LinesRecy.LineHolder> {
        private final List<OrderStatsItem.StatsLine> lines;

        LinesRecy(List<OrderStatsItem.StatsLine> lines) {
            this.lines = lines;
        }

        @Override
        @NonNull
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LineHolder(ListLayoutStatsLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            holder.binding.textViewStatsName.setText(lines.get(position).getName());
            holder.binding.textViewStatsPortion.setText(lines.get(position).getPortion());
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        static class LineHolder extends RecyclerView.ViewHolder {
            final ListLayoutStatsLineBinding binding;

            LineHolder(ListLayoutStatsLineBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
