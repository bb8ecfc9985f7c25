/*
 * Adapts a list of News to rows showing date, title, description and image, styled with colors
 * from the stored "layout" setting. The settings are read from the database whenever a holder is
 * created, and every bind reads them, so a "layout" setting must exist before the list is shown.
 * Tapping a row stores that item as JSON in shared preferences under "details" and opens
 * NewsDetailsActivity.
 */
package gr.brivetia.newsoffersfeature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class NewsRecy extends RecyclerView.Adapter<NewsRecy.MyViewHolder> {
    /**
     * The same list object that fill_list_news sorted; the constructor keeps the reference, so
     * later changes to it need a notify call to show.
     */
    private final ArrayList<News> list;
    private final Context context;
    private final Utils utils = new Utils();
    private final Gson gson = new Gson();
    private final DBUtils dbUtils = new DBUtils();

    private SettingsO settings;

    public NewsRecy(Context context, ArrayList<News> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewsRecy.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View mView = mInflater.inflate(R.layout.list_layout_news, viewGroup, false);

        // Re-read on every holder creation; onBindViewHolder reads it without a null check, so
        // binding requires a stored "layout" setting.
        settings = dbUtils.getSetting("layout");

        return new NewsRecy.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsRecy.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Clears any tint on the image background before the new image is loaded into the recycled
        // view.
        holder.image.setBackgroundTintList(null);

        // NEWSDATETEXTCOLOR is applied only if present. DATE_TEXT_COLOR, set two lines later,
        // replaces it, so that key decides the final date color.
        if (settings.getColors().get(Utils.NEWSDATETEXTCOLOR) != null) {
            holder.date.setTextColor(Color.parseColor(settings.getColors().get(Utils.NEWSDATETEXTCOLOR)));
        }

        utils.changeDrawbleColor(holder.date, settings.getColors().get(Utils.DATE_COLOR));
        holder.date.setTextColor(Color.parseColor(settings.getColors().get(Utils.DATE_TEXT_COLOR)));

        holder.date.setText(list.get(position).getTime_inserted());
        // Title and description go through getTranlation and are then rendered as HTML, so markup
        // in the stored text shows as formatting.
        holder.title.setText(Html.fromHtml(utils.getTranlation(context,list.get(position).getTitle(),true)));
        holder.desc.setText(Html.fromHtml(utils.getTranlation(context,list.get(position).getDesciption(),true)));

        utils.loadImageButton(context, holder.image, list.get(position).getImage());

        holder.itemView.setOnClickListener(view -> {
            Intent sentToDetails = new Intent(context, NewsDetailsActivity.class);
            // The item is written to shared preferences before startActivity, so the "details"
            // value is in place when the details screen opens. Each tap overwrites the previous
            // value.
            utils.saveInSharedPreferences(gson.toJson(list.get(position)), "details", context);
            context.startActivity(sentToDetails);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView date;
        final TextView desc;
        final TextView title;
        final ImageView image;


        MyViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.date_news);
            title = view.findViewById(R.id.title_news);
            image = view.findViewById(R.id.image_news);
            desc = view.findViewById(R.id.desc_news);

        }
    }


}
