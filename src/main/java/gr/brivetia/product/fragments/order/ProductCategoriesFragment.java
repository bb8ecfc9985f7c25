/*
 * Shows one level of product categories as a list of image rows. onCreate reads the level and
 * display flags from the arguments and starts getCategoriesByMotherCategory. That object's first
 * task queries the database, and its second hands the result to a ProductCategoriesImagesAdapter
 * on the RecyclerView found in onCreateView. Each load assigns exactly one of categories or
 * mcategories, and the adapter receives both fields.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.adapters.product.ProductCategoriesImagesAdapter;

import java.util.List;

public class ProductCategoriesFragment extends Fragment {

    private Context context;

    /**
     * Assigned only inside the arguments check in onCreate, which is also the only place the load
     * starts, so task1 never unboxes a null Boolean here.
     */
    private Boolean level_1;
    private String mcategory;
    private RecyclerView productCategoriesRecyclerView;

    private final DBUtils dbUtils = new DBUtils();

    private View view;
    private List<Category> categories;
    private List<MotherCategory> mcategories;

    private Utils utils;
    private boolean grid = false;
    private boolean counting = false;


    public ProductCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored, and the bundle stays empty. Because getArguments() is then
     * non-null, onCreate still starts the load, with every flag read at its default of false.
     */
    public static ProductCategoriesFragment newInstance(String param1, String param2) {
        ProductCategoriesFragment fragment = new ProductCategoriesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new Utils();
        if (getArguments() != null) {
            mcategory = utils.argumentNullCheker(getArguments().getString("mcategory"));
            level_1 = getArguments().getBoolean("level_1");
            grid = getArguments().getBoolean("grid");
            counting = getArguments().getBoolean("counting",false);
            // Starting the load in onCreate ties it to the creation of the fragment instance
            // rather than to each rebuild of its view.
            getCategoriesByMotherCategory.run();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_product_categories, container, false);
        productCategoriesRecyclerView = view.findViewById(R.id.productCategoriesRecyclerView);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    ThreadInterface getCategoriesByMotherCategory = new ThreadInterface() {

        @Override
        public Runnable task1() {
            return () -> {
                // There are three cases. When level_1 is set, the mother categories of type
                // "product" are loaded. Otherwise an empty mcategory loads the
                // "top_level_image_category" mother categories, and a non-empty one loads the
                // child categories of mcategory into categories instead.
                if(level_1)
                    mcategories = dbUtils.getMotherCategories("product");
                else{
                    if(mcategory.isEmpty()){//load top_level_images categories
                        mcategories = dbUtils.getMotherCategories("top_level_image_category");
                    }else {
                        categories = dbUtils.getCategory(mcategory);
                    }
                }
            };
        }
        @Override
        public Runnable task2() {
            return () -> {
                // task2 depends on the list fields that task1 set; it hides the progress bar
                // through Utils before the list is shown.
                utils.hide_progressBar();
                // Both lists are passed even though a load fills only one of them; grid and
                // counting come straight from the arguments.
                ProductCategoriesImagesAdapter adapter =
                        new ProductCategoriesImagesAdapter(context, categories, mcategories, 0, grid, counting);
                productCategoriesRecyclerView.setHasFixedSize(true);
                // A vertical LinearLayoutManager is used whatever grid holds, because that flag
                // reaches only the adapter.
                productCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                productCategoriesRecyclerView.setAdapter(adapter);
            };
        }
    };

}
