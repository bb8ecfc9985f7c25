/*
 * Shows category tiles with an image and an optional translated name, and opens the next ordering
 * screen when a tile is tapped. It works in one of two modes fixed at construction: a non-null
 * categories list is shown as sub-categories, otherwise motherCategories is shown as main
 * categories, and getItemCount follows the same choice. A tap clears the global selected ids and
 * names preferences, fills a Bundle with the category id, title, counting flag and index + 1, and
 * adds the new fragment through UtilsApp.loadFragmentAdd. For main categories the fragment type
 * comes from database contents and the configured levels list; sub-categories always open
 * OrderFragment.
 */
package gr.brivetia.product.adapters.product;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.fragments.order.OrderFragment;
import gr.brivetia.product.fragments.order.OrderWithImagesFragment;
import gr.brivetia.product.fragments.order.OrderWithTitlesFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesImagesAdapter extends RecyclerView.Adapter<ProductCategoriesImagesAdapter.ViewHolder> {

    private final List<Category> categories;
    private final List<MotherCategory> motherCategories;

    private final Context context;
    /**
     * Screen kinds read from the "main" setting; the entry at index + 1 decides which fragment a
     * main category opens.
     */
    private List<String> levels = new ArrayList<>();
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();
    /**
     * Depth of the screen that holds this list; each tap passes index + 1 on to the next screen.
     */
    private final int index;
    private final boolean counting;
    private final SettingsO setting;
    /**
     * Time of the last accepted tap, shared by all tiles, so a tap on one tile also blocks taps on
     * every other tile for one second.
     */
    private long mLastClickTime = 0;
    private final boolean grid;
    /**
     * Padding in pixels, since View.setPadding takes pixels, applied on all four sides of the
     * image in grid mode.
     */
    public static final int ITEM_GRID_PADDING = 32;

    public ProductCategoriesImagesAdapter(Context context, List<Category> categories, List<MotherCategory> motherCategories, int index, boolean grid, boolean counting) {
        this.context = context;
        this.categories = categories;
        this.motherCategories = motherCategories;
        this.index = index;
        this.grid = grid;
        this.counting = counting;
        levels = dbUtils.getSetting("main").getLevels();
        setting = dbUtils.getSetting("categories_images");

    }


    @NonNull
    @Override
    public ProductCategoriesImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_product_category_image, parent, false);

        return new ProductCategoriesImagesAdapter.ViewHolder(view);
    }


   @Override
    public void onBindViewHolder(@NonNull ProductCategoriesImagesAdapter.ViewHolder holder, int position) {

        if (categories != null) {
            // mCategory
            if (grid) {

                // grid is fixed per adapter, so every holder gets the same padding and none needs
                // resetting when holders are recycled.
                holder.productCategoryImage.setPadding(ITEM_GRID_PADDING, ITEM_GRID_PADDING, ITEM_GRID_PADDING, ITEM_GRID_PADDING);

            }
            utils.loadImageButton2(context, holder.productCategoryImage, categories.get(position).getImage());

            String tranlation = utils.getTranlation(context, categories.get(position).getName(), false);//TODO false or true
            holder.productCategoryName.setText(tranlation);
            // Name visibility follows the "enableTextMCategories" setting, checked again on every
            // bind.
            if (utils.checkSettingStatus("enableTextMCategories")) {
                holder.productCategoryName.setVisibility(View.VISIBLE);
            } else
                holder.productCategoryName.setVisibility(View.GONE);
            // A null or empty image path gets a red image background and no name background;
            // otherwise the defaults saved in ViewHolder are put back, since a recycled holder may
            // still carry the red style.
            if (categories.get(position).getImage() == null || categories.get(position).getImage().isEmpty()) {
                holder.productCategoryImage.setBackgroundColor(Color.RED);
                holder.productCategoryName.setBackground(null);
            } else {
                holder.productCategoryImage.setBackground(holder.defaultImageBackground);
                holder.productCategoryName.setBackground(holder.defaultNameBackground);
            }
            holder.categoryLayout.setOnClickListener(view -> {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                // Selections stored earlier under these keys are cleared before moving to a new
                // category.
                utils.saveInSharedPreferences("", "selectedIdsGlobal", context);
                utils.saveInSharedPreferences("", "selectedNamesGlobal", context);
                // For a sub-category the same id is sent as both "category" and "mother".
                bundle.putString("category", categories.get(position).get_id());
                bundle.putBoolean("counting", counting);
                bundle.putString("mother", categories.get(position).get_id());
                bundle.putString("categoryTitle", tranlation);
                bundle.putInt("index", index + 1);

                Fragment fragment = new OrderFragment();

                fragment.setArguments(bundle);
                utilsApp.loadFragmentAdd(fragment, context);
            });
        } else {
            //mMainCategory
            if (grid) {

                holder.productCategoryImage.setPadding(ITEM_GRID_PADDING, ITEM_GRID_PADDING, ITEM_GRID_PADDING, ITEM_GRID_PADDING);

            }
            utils.loadImageButton2(context, holder.productCategoryImage, motherCategories.get(position).getImage());

            String tranlation = utils.getTranlation(context, motherCategories.get(position).getName(), false);//TODO false or true
            holder.productCategoryName.setText(tranlation);

            if (utils.checkSettingStatus("enableTextMCategories")) {
                holder.productCategoryName.setVisibility(View.VISIBLE);
            } else {
                holder.productCategoryName.setVisibility(View.GONE);
            }
            if (motherCategories.get(position).getImage() == null || motherCategories.get(position).getImage().isEmpty()) {
                holder.productCategoryImage.setBackgroundColor(Color.RED);
                // Main categories without an image also get 10 px of top padding on the whole
                // tile, undone in the else branch from the saved padding.
                holder.categoryLayout.setPadding(0, 10, 0, 0);
                holder.productCategoryName.setBackground(null);
            } else {
                holder.productCategoryImage.setBackground(holder.defaultImageBackground);
                holder.categoryLayout.setPadding(holder.defaultLayoutPaddingLeft, holder.defaultLayoutPaddingTop,
                        holder.defaultLayoutPaddingRight, holder.defaultLayoutPaddingBottom);
                holder.productCategoryName.setBackground(holder.defaultNameBackground);
            }
            holder.categoryLayout.setOnClickListener(view -> {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Bundle bundle = new Bundle();
                bundle.putString("category", "");
                bundle.putString("categoryTitle", tranlation);
                bundle.putInt("index", index + 1);
                bundle.putBoolean("counting", counting);
                // A main category sends an empty "category" and its own id as both "mainCategory"
                // and "mother".
                bundle.putString("mainCategory", motherCategories.get(position).get_id());
                bundle.putString("mother", motherCategories.get(position).get_id());
                utils.saveInSharedPreferences("", "selectedIdsGlobal", context);
                utils.saveInSharedPreferences("", "selectedNamesGlobal", context);

                Fragment fragment;
                // OrderFragment opens directly only when the main category has products, no child
                // main categories and no results from getCategoryOrderByName; all other cases go
                // by the levels setting.
                if ((dbUtils.getProductByMCategory(motherCategories.get(position).get_id()).size() > 0) &&
                        (dbUtils.getMotherCategoriesByMother(motherCategories.get(position).get_id()).size() == 0) &&
                        (dbUtils.getCategoryOrderByName(motherCategories.get(position).get_id()).size() == 0)) {
                    fragment = new OrderFragment();
                } else {
                    // levels must have an entry at index + 1, otherwise List.get throws.
                    String str = levels.get(index + 1);
                    switch (str) {
                        case "top_level":
                            fragment = new OrderWithTitlesFragment();
                            break;
                        case "top_level_grid":
                            // The grid flag is sent only for "top_level_grid"; "top_level_img"
                            // opens the same fragment without it.
                            bundle.putBoolean("grid", true);
                            fragment = new OrderWithImagesFragment();
                            break;
                        case "top_level_img":
                            fragment = new OrderWithImagesFragment();
                            break;
                        // Product levels and any unknown value open OrderFragment.
                        case "mproduct":
                        case "product":
                        default:
                            fragment = new OrderFragment();
                            break;

                    }
                }
                fragment.setArguments(bundle);
                utilsApp.loadFragmentAdd(fragment, context);
            });

        }

    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads: categories when non-null, else
        // motherCategories, else 0 when both are null.
        if (categories != null)
            return categories.size();
        else if (motherCategories != null)
            return motherCategories.size();
        else return 0;
    }

    /**
     * Saves the backgrounds and padding the layout had at inflation so onBindViewHolder can
     * restore them after styling a tile for a missing image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productCategoryImage;
        TextView productCategoryName;
        ConstraintLayout categoryLayout;
        private final Drawable defaultImageBackground;
        private final Drawable defaultNameBackground;
        private final int defaultLayoutPaddingLeft;
        private final int defaultLayoutPaddingTop;
        private final int defaultLayoutPaddingRight;
        private final int defaultLayoutPaddingBottom;


        public ViewHolder(View itemView) {
            super(itemView);
            productCategoryImage = itemView.findViewById(R.id.productCategoryImage);
            productCategoryName = itemView.findViewById(R.id.productCategoryName);
            categoryLayout = itemView.findViewById(R.id.categoryLayout);
            defaultImageBackground = productCategoryImage.getBackground();
            defaultNameBackground = productCategoryName.getBackground();
            defaultLayoutPaddingLeft = categoryLayout.getPaddingLeft();
            defaultLayoutPaddingTop = categoryLayout.getPaddingTop();
            defaultLayoutPaddingRight = categoryLayout.getPaddingRight();
            defaultLayoutPaddingBottom = categoryLayout.getPaddingBottom();

        }
    }

}
