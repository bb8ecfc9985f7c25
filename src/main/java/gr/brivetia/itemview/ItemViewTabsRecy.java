/*
 * Draws a row of category tabs, each showing a translated name and a drawable whose resource name
 * equals the category alias. The selected row is bold, black, fully opaque and outlined in the
 * indicator colour. Every other row is grey, half transparent and outlined in the LEVEL1_TEXT
 * colour. A tap stores the new position, reports it through tabsInterface.onComplete and rebinds
 * every row so the highlight moves.
 */
package gr.brivetia.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class ItemViewTabsRecy extends RecyclerView.Adapter<ItemViewTabsRecy.MyViewHolder> {

    ArrayList<Category> list;
    private final Context context;
    Utils u = new Utils();
    /**
     * Index of the highlighted tab. It starts at 0, so the first category is selected before any
     * tap.
     */
    int position_selected = 0;
    TabsInterface tabsInterface;


    private final DBUtils dbUtils = new DBUtils();

    public ItemViewTabsRecy(ArrayList<Category> list, Context context, TabsInterface tabsInterface) {
        this.list = list;
        this.context = context;
        this.tabsInterface = tabsInterface;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tabs_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String tranlation = u.getTranlation(context, list.get(position).getName(), false);
        // The "layout" setting is read from dbUtils again on every bind to get the outline
        // colours.
        SettingsO setting = dbUtils.getSetting("layout");
        // Each branch sets alpha, typeface, text colour and outline, so a recycled holder never
        // keeps the look of its previous row.
        if (position_selected != position) {
            holder.itemView.setAlpha(.5f);
            holder.title.setTypeface(Typeface.DEFAULT);
            holder.title.setTextColor(Color.GRAY);
            u.changeDrawbleStrokeColor(holder.layout, setting.getColors().get(Utils.LEVEL1_TEXT), -1);
        } else {

            u.changeDrawbleStrokeColor(holder.layout, setting.getColors().get(Utils.INDICATORCOLOR), -1);

            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.title.setTextColor(Color.BLACK);
            holder.itemView.setAlpha(1f);
        }

        holder.title.setText(tranlation);
        Log.e("jeeee", list.get(position).getAlias());
        // getIdentifier looks up a drawable in this app's package by the alias string.
        holder.icon.setImageResource(context.getResources().getIdentifier(list.get(position).getAlias(), "drawable", context.getPackageName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. notifyDataSetChanged then
                // rebinds all rows, so the previously selected tab falls back to the dimmed style.
                position_selected = position;
                tabsInterface.onComplete(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        ImageView icon;
        ConstraintLayout layout;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
