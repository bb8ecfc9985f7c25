package gr.brivetia.product.fragments.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.activities.search.DetailsPartsSearchActivity;
import gr.brivetia.product.databinding.FragmentOrderAndSearchDropdownBinding;

/**
 * Advanced search with dropdowns: the four category levels ("mCategories", "B", "C", "D") are
 * picked in DetailsPartsSearchActivity and kept in shared preferences, where
 * SearchResultsThreeFragment reads them together with the typed query.
 */
public class OrderAndSearchDropdownFragment extends Fragment {

    private FragmentOrderAndSearchDropdownBinding binding;
    private Context context;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();

    public OrderAndSearchDropdownFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderAndSearchDropdownBinding.inflate(inflater, container, false);
        binding.logo.setVisibility(View.GONE);
        binding.speakButton.setVisibility(View.GONE);
        binding.superMotherCategoryButton.setOnClickListener(v -> openDetails("mCategories", binding.superMotherCategoryText));
        binding.motherCategoryButton.setOnClickListener(v -> openDetails("B", binding.motherCategoryText));
        binding.categoryButton.setOnClickListener(v -> openDetails("C", binding.categoryText));
        binding.subCategoryButton.setOnClickListener(v -> openDetails("D", binding.subCategoryText));
        binding.deleteQueryImg.setOnClickListener(v -> binding.searchEditText.setText(""));
        binding.clearFiltersButton.setOnClickListener(v -> {
            for (String key : new String[]{"mCategories", "B", "C", "D"}) {
                utils.removeFromSharedPreferences(key, context);
            }
            utils.cancelFilters(context);
            showChoices();
        });
        binding.searchButton.setOnClickListener(v -> search(utils.removeAccent(binding.searchEditText.getText().toString()), ""));
        binding.newProductsButton.setOnClickListener(v -> search("", "2"));
        binding.offerProductsButton.setOnClickListener(v -> search("", "3"));

        SettingsO barcodeSearch = dbUtils.getSetting("barcodeSearch");
        if (barcodeSearch != null && barcodeSearch.getStatus()) {
            binding.barcode.setOnClickListener(v -> startActivityForResult(new Intent(context, ScanQrActivity.class), 1));
        } else {
            binding.barcode.setVisibility(View.GONE);
        }
        Modules simpleSearch = dbUtils.getModuleAlias("simple_search");
        if (simpleSearch != null && simpleSearch.getVisible()) {
            binding.simpleView.setOnClickListener(v -> utilsApp.loadFragment(new OrderFragment(), context));
        } else {
            binding.simpleView.setVisibility(View.GONE);
        }
        Modules customers = dbUtils.getModuleAlias("customer");
        if (customers != null && customers.getVisible()) {
            binding.customerView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClassName(context, "gr.brivetia.customerfeature.customers.CustomersActivity");
                startActivity(intent);
            });
        } else {
            binding.customerView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The choices made in DetailsPartsSearchActivity show when the screen comes back.
        showChoices();
    }

    private void showChoices() {
        binding.superMotherCategoryText.setText(utils.getFromSharedPreferences(context, "mCategories"));
        binding.motherCategoryText.setText(utils.getFromSharedPreferences(context, "B"));
        binding.categoryText.setText(utils.getFromSharedPreferences(context, "C"));
        binding.subCategoryText.setText(utils.getFromSharedPreferences(context, "D"));
    }

    private void openDetails(String filter, android.widget.TextView title) {
        Intent intent = new Intent(context, DetailsPartsSearchActivity.class);
        intent.putExtra("title", title.getHint() == null ? "" : title.getHint().toString());
        intent.putExtra("filter", filter);
        startActivity(intent);
    }

    private void search(String query, String type) {
        // A stored "search" false would make the results screen show the filtered list instead.
        utils.removeFromSharedPreferences("search", context);
        Fragment fragment = new SearchResultsThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("type", type);
        bundle.putBoolean("parts", false);
        fragment.setArguments(bundle);
        utilsApp.loadFragmentAdd(fragment, context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            binding.searchEditText.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
