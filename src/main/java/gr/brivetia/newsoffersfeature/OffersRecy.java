/*
 * Binds each Offers item to a news-style card with a coloured date badge, a translated HTML title
 * and description, an "until" validity line and an optional image. Colours come from the "layout"
 * setting, read once in the constructor. A tap stores the offer as JSON in shared preferences
 * under "details" and opens NewsDetailsActivity with the "offer" extra set to true.
 */
package gr.brivetia.newsoffersfeature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class OffersRecy extends RecyclerView.Adapter<OffersRecy.MyViewHolder> {
    Utils utils = new Utils();
    private final Gson gson = new Gson();

    private final ArrayList<Offers> list;
    private final Context context;
    private final DBUtils dbUtils = new DBUtils();

    private final SettingsO settings;

    public OffersRecy(Context context, ArrayList<Offers> list) {
        this.list = list;
        this.context = context;
        // Loaded once per adapter. onBindViewHolder dereferences it with no null check, so a
        // "layout" setting row must exist.
        settings = dbUtils.getSetting("layout");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_news, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Clears any tint left on a recycled holder's image background.
        holder.image.setBackgroundTintList(null);
        if (settings.getColors().get(Utils.NEWSDATETEXTCOLOR) != null)
            holder.date.setTextColor(Color.parseColor(settings.getColors().get(Utils.DATE_TEXT_COLOR)));
        // Tints the date view's drawable with DATE_COLOR.
        utils.changeDrawbleColor(holder.date, settings.getColors().get(Utils.DATE_COLOR));
        holder.date.setTextColor(Color.parseColor(settings.getColors().get(Utils.DATE_TEXT_COLOR)));
        holder.date.setText(list.get(position).getTime_inserted());
        // The translated text is parsed as HTML, so markup in titles and descriptions is rendered
        // rather than shown as raw tags.
        holder.title.setText(Html.fromHtml(utils.getTranlation(context, list.get(position).getTitle(), true)));
        holder.desc.setText(Html.fromHtml(utils.getTranlation(context, list.get(position).getDesciption(), true)));
        holder.until.setVisibility(View.VISIBLE);
        // For example, a valid value of V shows the until_date string, a space, then V.
        holder.until.setText(context.getResources().getString(R.string.until_date) + " " + list.get(position).getValid());

        String path = list.get(position).getImage();
        // The date is hidden together with the image, so an offer without an image shows no date.
        // getImage must not return null, or isEmpty throws.
        if (!path.isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            utils.loadImageButton(context, holder.image, path);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
        }
        // The offer is passed to the details screen through shared preferences rather than intent
        // extras; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewsDetailsActivity.class);
            utils.saveInSharedPreferences(gson.toJson(list.get(position)), "details", context);
            intent.putExtra("offer", true);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView title;
        final TextView desc;
        public ImageView image;
        final TextView until;

        MyViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title_news);
            desc = v.findViewById(R.id.desc_news);
            date = v.findViewById(R.id.date_news);
            image = v.findViewById(R.id.image_news);
            until = v.findViewById(R.id.until_news);
        }
    }

}
