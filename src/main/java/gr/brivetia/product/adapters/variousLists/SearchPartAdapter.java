/*
 * Lists PartsObject entries by their translated name. A tap writes one value into shared
 * preferences under the key held in filter, then finishes the hosting activity.
 */
package gr.brivetia.product.adapters.variousLists;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.PartsObject;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.List;

/**
 * Rows of DetailsPartsSearchActivity. A tap stores the choice under the filter key (the id for
 * categories, the name for groups and part values) and closes the screen.
 */
public class SearchPartAdapter extends RecyclerView.Adapter<SearchPartAdapter.MyViewHolder> {
    /**
     * This must be an Activity, because the click handler casts it in order to finish it; any
     * other Context would throw ClassCastException on tap.
     */
    private final Context context;
    private final List<PartsObject> list;
    /**
     * The shared-preferences key that the chosen value is stored under; the caller decides which
     * filter this screen sets.
     */
    private final String filter;
    private final Utils utils = new Utils();

    public SearchPartAdapter(Context context, List<PartsObject> list, String filter) {
        this.context = context;
        this.list = list;
        this.filter = filter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_recent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PartsObject item = list.get(position);
        holder.name.setText(utils.getTranlation(context, item.getName(), false));
        holder.itemView.setOnClickListener(view -> {
            // A null or empty id falls back to the name, so entries without an id still store
            // something: an id of "" and a name of "Red" stores "Red".
            String value = item.getId() == null || item.getId().isEmpty() ? item.getName() : item.getId();
            // saveInSharedPreferences takes the value first and the key second, so filter is the
            // key here.
            utils.saveInSharedPreferences(value, filter, context);
            ((Activity) context).finish();
        });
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
