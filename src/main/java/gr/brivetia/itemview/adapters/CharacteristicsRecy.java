/*
 * Lists product characteristics as name/value rows, with both passed through utils.translateName.
 * A row can also carry an image.
 */
package gr.brivetia.itemview.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Characteristics;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;

import java.util.List;

public class CharacteristicsRecy extends RecyclerView.Adapter<CharacteristicsRecy.MyViewHolder>  {

    /**
     * The caller's list is kept as given, and getItemCount reads its current size.
     */
    List<Characteristics> list;
    private final Context context;
    Utils utils = new Utils();

    public CharacteristicsRecy(List<Characteristics> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_characteristics, parent, false);
        return new CharacteristicsRecy.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.name.setText(utils.translateName(list.get(position).getName(), context));
        holder.value.setText(utils.translateName(list.get(position).getValue(), context));

        // The image is shown only for a non-null URL that passes utils.checkForUrl. The else
        // branch is needed because a recycled holder could otherwise keep the previous row's
        // visible image.
        if(list.get(position).getUrl()!=null && utils.checkForUrl(list.get(position).getUrl())) {
        holder.url.setVisibility(View.VISIBLE);
        utils.loadImageButton(context, holder.url, list.get(position).getUrl());
        }
        else holder.url.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the name, value and image views found in list_layout_characteristics.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;
        final ImageView url;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
            url = itemView.findViewById(R.id.url);

        }
    }
}
