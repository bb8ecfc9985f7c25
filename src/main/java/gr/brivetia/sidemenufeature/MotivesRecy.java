/*
 * Adapts a list of Motives to table-like rows of list_layout_motives, with name, target, this-year
 * and last-year columns rendered from HTML. Row 0 is styled apart with red text and no background,
 * and even rows after it show the layout's background to stripe the table. Each view holder keeps
 * the original background and text colours, so a recycled holder can be restored after it has
 * shown row 0.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Motives;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class MotivesRecy extends RecyclerView.Adapter<MotivesRecy.MyViewHolder> {
    Utils utils = new Utils();
    Gson gson = new Gson();
    private final ArrayList<Motives> list;
    private final Context context;


    public MotivesRecy(Context context, ArrayList<Motives> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_motives, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Position 0 and odd positions get no background; positions 2, 4, 6 and on get the cached
        // one. Rows 0, 1, 2 and 3 show none, none, background, none.
        if (position % 2 != 0 || position == 0){
            holder.container.setBackground(null);
        } else {
            holder.container.setBackground(holder.background);
        }
        // Colours are set in both branches because holders are recycled: a holder that last showed
        // row 0 would otherwise keep its red text.
        if (position == 0){
            holder.vechicle.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.target.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.this_year.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.last_year.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.vechicle.setTextColor(holder.vechicleColors);
            holder.target.setTextColor(holder.targetColors);
            holder.this_year.setTextColor(holder.thisYearColors);
            holder.last_year.setTextColor(holder.lastYearColors);
        }

        // Html.fromHtml renders markup in the field strings. A failure in any setter is logged and
        // skips the fields after it, so the row may keep text from its previous binding.
        try {
            holder.vechicle.setText(Html.fromHtml(list.get(position).getName()));
            holder.target.setText(Html.fromHtml(list.get(position).getTarget()));
            holder.this_year.setText(Html.fromHtml(list.get(position).getThisYear()));
            holder.last_year.setText(Html.fromHtml(list.get(position).getLastYear()));
        }
        catch (Exception e){
            Log.e("e", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView vechicle, target, this_year, last_year;
        final LinearLayout container;
        final Drawable background;
        /**
         * Captured from the inflated layout before any binding changes it, so these are the
         * default styles that rows after row 0 go back to.
         */
        final ColorStateList vechicleColors, targetColors, thisYearColors, lastYearColors;

        MyViewHolder(View view) {
            super(view);
            vechicle = view.findViewById(R.id.vechicle);
            target = view.findViewById(R.id.target);
            this_year = view.findViewById(R.id.this_year);
            last_year = view.findViewById(R.id.last_year);
            container = view.findViewById(R.id.container);
            background = container.getBackground();
            vechicleColors = vechicle.getTextColors();
            targetColors = target.getTextColors();
            thisYearColors = this_year.getTextColors();
            lastYearColors = last_year.getTextColors();
        }
    }
}
