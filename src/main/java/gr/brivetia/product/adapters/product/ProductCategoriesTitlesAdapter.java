/*
 * Shows main categories as a text list of translated names and opens the next ordering screen when
 * one is tapped. The fragment type comes only from the levels setting entry at index + 1. The
 * Bundle carries an empty "category", the title, index + 1, and the category id as both
 * "mainCategory" and "mother". Unlike ProductCategoriesImagesAdapter, taps are not debounced, no
 * preferences are cleared, and no database check can send the user straight to OrderFragment.
 */
package gr.brivetia.product.adapters.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.fragments.order.OrderFragment;
import gr.brivetia.product.fragments.order.OrderWithImagesFragment;
import gr.brivetia.product.fragments.order.OrderWithTitlesFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesTitlesAdapter extends RecyclerView.Adapter<ProductCategoriesTitlesAdapter.ViewHolder> {

    private final List<MotherCategory> motherCategories;

    private final Context context;
    /**
     * Screen kinds from the "main" setting, read once in the constructor.
     */
    private List<String> levels = new ArrayList<>();
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();
    /**
     * Depth of this list; the next screen gets index + 1, and its kind comes from levels at that
     * same slot.
     */
    private int index;

    public ProductCategoriesTitlesAdapter(Context context, List<MotherCategory> motherCategories, int index) {
        this.context = context;
        this.motherCategories = motherCategories;
        this.index = index;
        levels = dbUtils.getSetting("main").getLevels();

    }


    @NonNull
    @Override
    public ProductCategoriesTitlesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_order_product_category_title, parent, false);

        return new ProductCategoriesTitlesAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ProductCategoriesTitlesAdapter.ViewHolder holder, int position) {

        // The click listener captures the translated name and reuses it as the next screen's
        // title.
        String tranlation = utils.getTranlation(context, motherCategories.get(position).getName(), false);//TODO false or true
        holder.productCategoryName.setText(tranlation);

        holder.categoryLayout.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString("category", "");
            bundle.putString("categoryTitle", tranlation);
            bundle.putInt("index", index + 1);
            bundle.putString("mainCategory", motherCategories.get(position).get_id());
            bundle.putString("mother", motherCategories.get(position).get_id());

            Fragment fragment;

            // levels must contain an entry at index + 1, or List.get throws; for index 0, the
            // entry at 1 is read.
            String str = levels.get(index + 1);
            switch (str) {
                case "top_level":
                    fragment = new OrderWithTitlesFragment();
                    break;
                case "top_level_grid":
                    // Only "top_level_grid" adds the grid flag; "top_level_img" opens the same
                    // fragment without it.
                    bundle.putBoolean("grid", true);
                    fragment = new OrderWithImagesFragment();
                    break;
                case "top_level_img":
                    fragment = new OrderWithImagesFragment();
                    break;
                // Product levels and any unrecognised value fall through to OrderFragment.
                case "mproduct":
                case "product":
                default:
                    fragment = new OrderFragment();
                    break;

            }

            fragment.setArguments(bundle);
            utilsApp.loadFragmentAdd(fragment, context);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        if (motherCategories != null)
            return motherCategories.size();
        else return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView productCategoryName;
        ConstraintLayout categoryLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            productCategoryName = itemView.findViewById(R.id.productCategoryName);
            categoryLayout = itemView.findViewById(R.id.categoryLayout);

        }
    }
}
