/*
 * Draws a row of category cells and keeps one of them, row_index, highlighted. Selections are
 * reported to a FragmentListener through onCompleteAdapter, with the category and a type string,
 * and through onComplete, with the index. The constructor reports the starting position at once,
 * and every tap reports the new one and rebinds all cells. The type field chooses the styling: 1
 * and 2 mark selection by alpha only, 3 uses the LEVEL1 colours with no padding, and other values
 * use the category and tab colours. Colours come from the SettingsO map and fall back to app
 * resources when it is null.
 */
package gr.brivetia.product.adapters.filters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.List;

public class GridViewCategoryAdapter extends RecyclerView.Adapter<GridViewCategoryAdapter.ViewHolder> {

    private final Utils utils = new Utils();
    private final Context context;
    DisplayMetrics displayMetrics;
    int type;
    private boolean categoriesSettingImages = false;
    /**
     * Index of the highlighted cell. It starts at MainCategoryPosition, which must be a valid
     * index when data is non-empty.
     */
    private int row_index = 0;
    private final LayoutInflater mInflater;
    private final List<MotherCategory> mData;
    private final FragmentListener callback;
    private final SettingsO settingsO;

    // data is passed into the constructor
    public GridViewCategoryAdapter(Context context, List<MotherCategory> data, SettingsO settingsO
            , int MainCategoryPosition, int type, boolean categoriesSettingImages, FragmentListener callback) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
        this.settingsO = settingsO;
        this.categoriesSettingImages = categoriesSettingImages;
        this.displayMetrics = new DisplayMetrics();
        this.type = type;
        this.callback = callback;
        this.row_index = MainCategoryPosition;
        // Reports the starting selection before any binding happens. The type of the first item,
        // not the selected one, decides which branch runs.
        if (this.mData.size() > 0) {
            var type1 = data.get(0).getType();
            // With type 1, a blank or "product" category type is reported as "" and onComplete is
            // skipped. Any other case reports onComplete first and then the real type.
            if (type == 1 && (type1.isEmpty() || type1.equals("product"))) {
                callback.onCompleteAdapter(data.get(MainCategoryPosition), "");
            } else {
                callback.onComplete(null, row_index);
                callback.onCompleteAdapter(data.get(MainCategoryPosition), type1);
            }
            this.notifyItemChanged(MainCategoryPosition);
        }
    }

    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.recyclerview_gridview_cat_3, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(utils.getTranlation(context, mData.get(position).getName(), true));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Up to three cells share the screen width equally: 3 cells on a 1080 px screen get 360 px
        // each. Beyond three, cells wrap their content. An empty list never binds, so there is no
        // division by zero.
        var width = (mData.size() <= 3) ?
                (displayMetrics.widthPixels / mData.size()) : LinearLayout.LayoutParams.WRAP_CONTENT;
        holder.layout.getLayoutParams().width = width;

        if (settingsO != null) {
            // Type 3 takes its base colours from the LEVEL1 entries. All other types use the
            // MCATEGORIES entries.
            if (type != 3) {
                holder.title.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MCATEGORIES_TEXT)));
                holder.layout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.MCATEGORIES_BACKGROUND)));
            } else {
                holder.title.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_TEXT)));
                holder.layout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_BACKGROUND)));
            }
        }

        // highlight the selected category
        if (row_index == position) {
            pickButton(holder.layout, holder.title, holder.image);
        } else {
            unpickButton(holder.layout, holder.title, holder.image);
        }

        // check if category has an image
        if (!mData.get(position).getImage().isEmpty()) {
            if (categoriesSettingImages && type != 3) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                imageInsert(holder.image, position);
            }
        } else {
            holder.image.setVisibility(View.GONE);
        }
        if (type == 3) {
            holder.layout.setPadding(0, 0, 0, 0);
            holder.layout.requestLayout();
        }

        // This local type is the category's type string and shadows the int field, so the listener
        // uses this.type for the adapter mode.
        var type = mData.get(position).getType();

        // On a tap, the callback order is the reverse of the constructor's: onCompleteAdapter is
        // called before onComplete, and onComplete is called for every type.
        holder.layout.setOnClickListener(v -> {
            row_index = position;

            if (this.type == 1 && (type.isEmpty() || "product".equals(type))) {
                callback.onCompleteAdapter(mData.get(position), "");
            } else {
                callback.onCompleteAdapter(mData.get(position), type);
            }

            callback.onComplete(null, row_index);
            // A full rebind is needed so the previously selected cell is unpicked as well as the
            // new one picked.
            notifyDataSetChanged();
        });
    }

    /**
     * Loads the image URL as a bitmap. If the load fails the view is hidden, so a broken image
     * leaves no empty slot.
     */
    private void imageInsert(ImageView imageView, int position) {
        Glide.with(context)
                .asBitmap()
                .load(mData.get(position).getImage())
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal handling instead of
                        // treating the event as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Types 1 and 2 show selection by full opacity alone. Other types also get selected colours.
     */
    private void pickButton(LinearLayout linearLayout, TextView textView, ImageView imageView) {
        if (type == 1 || type == 2) {
            linearLayout.setAlpha(1f);
        } else {
            linearLayout.setAlpha(1f);
            // Clears the background tint that unpickButton sets, so the selected background colour
            // shows untinted.
            linearLayout.setBackgroundTintList(null);
            if (settingsO != null) {
                if (type == 3) {
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_BACKGROUND))));
                    textView.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_TEXT)));
                    // Only type 3 changes the background of the selected cell, to MAINCOLOR. Other
                    // types keep the background set during binding.
                    linearLayout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
                } else {
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.MCATEGORIES_BACKGROUND))));
                    textView.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MCATEGORIES_TEXT)));
                }
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        }
    }

    /**
     * Unselected cells are drawn at half opacity. Types other than 1 and 2 are also recoloured.
     */
    private void unpickButton(LinearLayout linearLayout, TextView textView, ImageView imageView) {
        if (type == 1 || type == 2) {
            linearLayout.setAlpha(0.5f);
        } else {
            linearLayout.setAlpha(0.5f);
            if (settingsO != null) {
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_BACKGROUND))));
            }
            // White is the default for the icon and text, and it is overwritten below when
            // settings are present.
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            if (settingsO != null) {
                if (type == 3) {
                    linearLayout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.TABS_TEXT)));
                    textView.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.LEVEL1_TEXT)));
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.TABS_TEXT))));
                } else {
                    linearLayout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.TABS_TEXT)));
                }
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            }
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        final Button category;
        final TextView title;
        final ImageView image;
        final LinearLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
