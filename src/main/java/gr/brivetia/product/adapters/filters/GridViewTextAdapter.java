/*
 * Shows a selectable grid of Translation items and turns the one picked item into a saved search
 * filter for OrderAndSearchFragment. onBindViewHolder draws each cell as text or, when type is
 * "images" and the translated value is a URL, as a loaded image. It then paints the cell blue and
 * tags it "on" if its position equals pickPosition, otherwise grey and "off". A tap reads that tag
 * to toggle the cell: it updates pickPosition, writes or removes the "search-brand" or
 * "search-type" shared preference, may call checkCategories on the fragment, and calls
 * notifyDataSetChanged so every cell is redrawn from pickPosition. At most one cell is picked at a
 * time because the selection lives in that single field.
 */
package gr.brivetia.product.adapters.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.fragments.order.OrderAndSearchFragment;

import java.util.ArrayList;

public class GridViewTextAdapter extends RecyclerView.Adapter<GridViewTextAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final ArrayList<Translation> mData;
    private final Context context;
    /**
     * Only the exact value "images" turns on image cells and brand filtering; any other value
     * gives text cells that save to "search-type".
     */
    private final String type;
    private final Utils utils = new Utils();
    /**
     * Prefix that cleanID strips from an image alias before the alias is stored as the brand key.
     */
    private final String urlToRemove;
    OrderAndSearchFragment orderAndSearchFragment;
    SettingsO settings;

    /**
     * Adapter position of the picked cell, or -1 when nothing is picked; onBindViewHolder compares
     * each position against it.
     */
    int pickPosition = -1;

    // data is passed into the constructor
    public GridViewTextAdapter(Context context, ArrayList<Translation> data, String type, SettingsO settings, String urlToRemove, OrderAndSearchFragment orderAndSearchFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.type = type;
        this.context = context;
        this.settings = settings;
        this.urlToRemove = urlToRemove;
        this.orderAndSearchFragment = orderAndSearchFragment;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_gridview, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The translated value decides the cell form: a URL is loaded into the ImageView and the
        // text is hidden, and anything else is shown as text.
        if (type.equals("images")) {
            String image = utils.getTranslationObject(context, mData.get(position));
            if (utils.checkForUrl(image)) {
                utils.loadImageButton(context, holder.img, image);
                holder.myTextView.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
            } else {
                holder.myTextView.setText(utils.getTranslationObject(context, mData.get(position)));
                holder.img.setVisibility(View.GONE);
            }
        } else {
            holder.myTextView.setText(utils.getTranslationObject(context, mData.get(position)));
            holder.img.setVisibility(View.GONE);
        }

        // backColor marks the picked cell and backColor2 every other cell; the click listener
        // below reuses both.
        Drawable backColor = context.getResources().getDrawable(R.drawable.rounded_corner_blue);
        Drawable backColor2 = context.getResources().getDrawable(R.drawable.rounded_corner_grey);


        // Styles and tags only the view that carries the content, so the click handler later reads
        // the tag from that view.
        if (type.equals("images")) {
            String image = utils.getTranslationObject(context, mData.get(position));
            if (position == this.pickPosition) {
                if (utils.checkForUrl(image)) {
                    holder.img.setBackground(backColor);
                    holder.img.setTag("on");
                } else {
                    holder.myTextView.setTag("on");
                    holder.myTextView.setBackground(backColor);
                    holder.myTextView.setTextColor(Color.WHITE);
                }
            } else {
                if (utils.checkForUrl(image)) {
                    holder.img.setBackground(backColor2);
                    holder.img.setTag("off");
                } else {
                    holder.myTextView.setBackground(backColor2);
                    holder.myTextView.setTextColor(context.getResources().getColor(R.color.text_grey));
                    holder.myTextView.setTag("off");
                }

            }
        } else {
            if (position == this.pickPosition) {
                holder.myTextView.setBackground(backColor);
                holder.myTextView.setTextColor(Color.WHITE);
                holder.myTextView.setTag("on");
            } else {
                holder.myTextView.setBackground(backColor2);
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.text_grey));
                holder.myTextView.setTag("off");
            }
        }

        // The listener captures the position and holder of this bind; each new bind replaces it.
        holder.itemView.setOnClickListener(view -> {

            String translationAlias = mData.get(position).getAlias();

            // This branch depends on whether the raw alias is a URL, a separate check from the
            // translated value used while binding.
            if (utils.checkForUrl(translationAlias)) {
                if (holder.img.getTag().equals("on")) {
                    holder.img.setBackground(backColor2);
                    holder.img.setTag("off");
                    // Clearing pickPosition and then redrawing all cells leaves no cell
                    // highlighted.
                    this.pickPosition = -1;
                    notifyDataSetChanged();

                    // Deselecting a brand removes its saved filter and calls checkCategories with
                    // an empty string.
                    utils.removeFromSharedPreferences("search-brand", context);
                    orderAndSearchFragment.checkCategories("");
                } else {
                    holder.img.setBackground(backColor);
                    utils.changeDrawbleColor(holder.myTextView, settings.getMainColor());

                    holder.img.setTag("on");

                    // The key saved is the alias cleaned by cleanID, while checkCategories still
                    // gets the full alias.
                    utils.saveInSharedPreferences(cleanID(translationAlias), "search-brand", context);


                    orderAndSearchFragment.checkCategories(translationAlias);
                    // Setting pickPosition before notifyDataSetChanged lets the rebind grey out
                    // the previously picked cell and highlight this one.
                    this.pickPosition = position;
                    notifyDataSetChanged();
                }
            } else {
                Log.e("tag", holder.myTextView.getTag().toString());
                if (holder.myTextView.getTag().equals("on")) {

                    holder.myTextView.setBackground(backColor2);
                    holder.myTextView.setTextColor(context.getResources().getColor(R.color.text_grey));
                    holder.myTextView.setTag("off");
                    this.pickPosition = -1;
                    notifyDataSetChanged();

                    // Image mode clears the brand filter and notifies the fragment; text mode only
                    // clears "search-type" and makes no fragment call.
                    if (type.equals("images")) {
                        utils.removeFromSharedPreferences("search-brand", context);
                        orderAndSearchFragment.checkCategories("");
                    } else {
                        utils.removeFromSharedPreferences("search-type", context);
                    }
                } else {
                    holder.myTextView.setBackground(backColor);

                    utils.changeDrawbleColor(holder.myTextView, settings.getColors().get(Utils.MAINCOLOR));
                    holder.myTextView.setTextColor(Color.WHITE);
                    holder.myTextView.setTag("on");
                    this.pickPosition = position;
                    notifyDataSetChanged();

                    // Here the alias is saved unchanged, without cleanID, under the key that
                    // matches the mode.
                    if (type.equals("images")) {
                        utils.saveInSharedPreferences(translationAlias, "search-brand", context);
                        orderAndSearchFragment.checkCategories(translationAlias);
                    } else {
                        utils.saveInSharedPreferences(translationAlias, "search-type", context);
                    }
                }
            }
        });
    }

    /**
     * Removes every occurrence of urlToRemove and of ".png" from the alias, then applies
     * utils.cleanText; for example urlToRemove followed by "logo.png" becomes cleanText("logo").
     */
    private String cleanID(String translationAlias) {
        String search = translationAlias.replace(urlToRemove, "");
        String result = search.replace(".png", "");
        return utils.cleanText(result);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView myTextView;
        final ImageView img;


        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.info_text);
            img = itemView.findViewById(R.id.info_image);
        }
    }

}
