/*
 * Shows the names of RecentSearch entries and hands a tapped name to SearchActivity.loadRecent,
 * passing the activity itself as the first argument.
 */
package gr.brivetia.product.adapters.variousLists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.RecentSearch;
import gr.brivetia.product.R;
import gr.brivetia.product.activities.search.SearchActivity;

import java.util.ArrayList;

/**
 * The recent searches of SearchActivity. A tap searches the row's text again.
 */
public class RecentListRecy extends RecyclerView.Adapter<RecentListRecy.MyViewHolder> {
    private final SearchActivity activity;
    private final ArrayList<RecentSearch> list;

    public RecentListRecy(SearchActivity activity, ArrayList<RecentSearch> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as SearchPartAdapter; only its name view is looked up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_recent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The name is captured once per bind, so a tap sends the text that was shown when the row
        // was bound.
        String text = list.get(position).getName();
        holder.name.setText(text);
        holder.itemView.setOnClickListener(view -> activity.loadRecent(activity, text));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
