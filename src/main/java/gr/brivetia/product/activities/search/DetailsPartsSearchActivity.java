/*
 * Shows a searchable list whose contents depend on the "filter" intent extra. On create, the
 * activity asks the presenter to load groups, categories, mother categories or parts. The
 * presenter answers through the View callbacks, which convert each domain list into PartsObject
 * rows with convertList and bind them to a RecyclerView through SearchPartAdapter. Text typed in
 * the SearchView goes through searchWithQuery: an empty query reloads the full list, and a longer
 * one asks the presenter to search, with results arriving in searchInGroupsReturn. The filter
 * field is shared state read by every load, search and conversion branch.
 */
package gr.brivetia.product.activities.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Groups;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.objects.PartsObject;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.adapters.variousLists.SearchPartAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailsPartsSearchActivity extends AppCompatActivity implements DetailsPartsSearchActivityPresenter.View {

    /**
     * Kept as a field so the listener lambdas and the adapters can use the activity as a Context.
     */
    Context context=this;
    DetailsPartsSearchActivityPresenter detailsPartsSearchActivityPresenter;
    Utils utils =new Utils();
    private SearchView simpleSearchView;
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Set once in onCreate and never changed, so the initial load, every reload and every search
     * use the same mode. A switch on a null String throws, so the intent must carry this extra.
     */
    String filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_parts_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be created before the switch below, which calls it, since the presenter reports
        // back to this activity through the View interface.
        detailsPartsSearchActivityPresenter=new DetailsPartsSearchActivityPresenter(this);
        ActionBar actionBar = getSupportActionBar();
        // Not null here because the toolbar was installed as the support action bar just above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        filter  =getIntent().getStringExtra("filter");
        // For example, "B" goes to loadCategories("B"), and a value such as "factory" falls to the
        // default and loads parts.
        switch (filter) {
            case "groups":
                detailsPartsSearchActivityPresenter.loadGroups(filter);
                break;
            case "categories":
            case "B":
            case "C":
            case "D":
                detailsPartsSearchActivityPresenter.loadCategories(filter);
                break;
            case "mCategories":
                detailsPartsSearchActivityPresenter.loadSuperMotherCategories(filter);
                break;
            default:
                detailsPartsSearchActivityPresenter.loadParts(filter);
                break;
        }
        load_layout();
        initialize_search();
    }
    private void initialize_search() {
        simpleSearchView = findViewById(R.id.search);
        // Shows the soft keyboard when the field gains focus and hides it when focus leaves.
        simpleSearchView.setOnFocusChangeListener((v, hasFocus) -> {
            utils.registerEventinCrashlytics(context, "searchText in OrderAndSearchFragment");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if(hasFocus) {
                imm.showSoftInput(simpleSearchView, 0);
            } else {
                imm.hideSoftInputFromWindow(simpleSearchView.getWindowToken(), 0);
            }
        });

        // Keeps the search field expanded instead of collapsing it to an icon.
        simpleSearchView.setIconifiedByDefault(false);

        simpleSearchView.setOnClickListener(v -> simpleSearchView.setIconified(false));

        simpleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                // Texts of length 0, 1 or more than 2 are forwarded. For example "ab" is dropped,
                // "abc" is searched and "" reloads. A one-character text reaches searchWithQuery,
                // but neither branch there acts on it.
                if (query.length() > 2) {
                    searchWithQuery(query);
                } else if (query.length() <= 1) {
                    searchWithQuery(query);
                }

                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText", newText);

                if (newText.length() > 2) {
                    searchWithQuery(newText);
                } else if (newText.length() <= 1) {
                    searchWithQuery(newText);
                }
                return false;
            }
        });
    }

    /**
     * Clearing the box restores the same list that onCreate loaded, using the same switch on
     * filter.
     */
    void searchWithQuery(String newText) {
        // An empty query reloads the full list for the current filter
        if (newText.isEmpty()) {
            utils.closeKeyboard(context);
            switch (filter) {
                case "groups":
                    detailsPartsSearchActivityPresenter.loadGroups(filter);
                    break;
                case "categories":
                case "B":
                case "C":
                case "D":
                    detailsPartsSearchActivityPresenter.loadCategories(filter);
                    break;
                case "mCategories":
                    detailsPartsSearchActivityPresenter.loadSuperMotherCategories(filter);
                    break;
                default:
                    detailsPartsSearchActivityPresenter.loadParts(filter);
                    break;
            }
        } else {
            // The filter is passed along so the presenter can search the set matching the current
            // mode.
            if (newText.length() > 2) {
                detailsPartsSearchActivityPresenter.searchInGroups(filter, newText);
            }
        }
    }

    /**
     * Used for both categories and mother categories, since both arrive already converted to
     * PartsObject rows.
     */
    private void loadMotherCategories(List<PartsObject> superMotherCategories) {
        RecyclerView searchList = findViewById(R.id.Searchlist);

        // Each call builds a new layout manager and adapter, so the previous rows are fully
        // replaced, not appended to.
        searchList.setHasFixedSize(true);
        searchList.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(searchList, false);
        SearchPartAdapter searchPartAdapter=new SearchPartAdapter(context,superMotherCategories,filter);
        searchList.setAdapter(searchPartAdapter);

    }

    /**
     * Callers in this class always pass exactly one non-null list. If both were null, the adapter
     * would get an empty list.
     */
    private void load_list(List<Groups> groups,List<Part> parts) {
        List<PartsObject> result = new ArrayList<>();
        if (groups != null) {
            result = convertList(groups, null, null, null, null);
        }
        if (parts != null) {
            result= convertList(null, parts, null, null, null);
        }

        RecyclerView searchList = findViewById(R.id.Searchlist);

        searchList.setHasFixedSize(true);
        searchList.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(searchList, false);
        SearchPartAdapter searchPartAdapter=new SearchPartAdapter(context,result,filter);
        searchList.setAdapter(searchPartAdapter);

    }

    /**
     * Appends the rows of each non-null list in a fixed order. Every call in this class passes a
     * single non-null list, so the result holds just that list's rows.
     */
    private List<PartsObject> convertList(List<Groups> groups, List<Part> parts, List<MotherCategory> motherCategories,List<Category> categories,List<Category> categoriesModels) {
        List<PartsObject> result=new ArrayList<>();

        if (categoriesModels!=null)
            for (int k = 0; k < categoriesModels.size(); k++)
                result.add(new PartsObject(categoriesModels.get(k).getName(), categories.get(k).get_id()));

        if (motherCategories!=null)
        for (int k = 0; k < motherCategories.size(); k++)
            result.add(new PartsObject(motherCategories.get(k).getName(), motherCategories.get(k).get_id()));

        if (categories != null)
        for (int k = 0; k < categories.size(); k++)
            result.add(new PartsObject(categories.get(k).getName(), categories.get(k).get_id()));

        // Groups carry no id here, so their rows get an empty second value.
        if (groups != null)
        for (int k = 0; k < groups.size(); k++)
            result.add(new PartsObject(groups.get(k).getName(), ""));

        if (parts != null)

        for (int k = 0; k < parts.size(); k++){
            // The filter picks which part field becomes the row text. For example, with "cc" each
            // part adds its getCc() value. Any other filter adds no row for that part, so the list
            // can come back empty.
            switch (filter) {
                case "factory":
                    result.add(new PartsObject(parts.get(k).getFactory(), ""));
                    break;
                case "cc":
                    result.add(new PartsObject(parts.get(k).getCc(), ""));
                    break;
                case "year":
                    result.add(new PartsObject(parts.get(k).getYear(), ""));
                    break;
               case "model":
                    result.add(new PartsObject(parts.get(k).getModel(), ""));
                    break;
            }

        }
        return result;
    }

    private void load_layout() {

        // If no "layout" setting is stored, the action bar keeps its default look and the intent's
        // "title" extra is not applied.
        SettingsO settingsO = dbUtils.getSetting("layout");

        if (settingsO != null) {
            Utils utils = new Utils();
            utils.colorActionBar(settingsO, this, getSupportActionBar(),getIntent().getStringExtra("title"));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadCategoriesReturn(List<Category> categories) {
        loadMotherCategories(convertList(null, null, null, categories, null));
    }

    @Override
    public void loadGroupsReturn(List<Groups> groups) {
        load_list(groups, null);
    }

    @Override
    public void loadSuperMotherCategoriesReturn(List<MotherCategory> superMotherCategories) {
        loadMotherCategories(convertList(null, null, superMotherCategories, null, null));
    }

    @Override
    public void loadPartsReturn(List<Part> parts) {
        load_list(null,parts);
    }

    @Override
    public void searchInGroupsReturn(List<Category> categories,List<Part> parts,List<Groups> groups, List<MotherCategory> motherCategories) {
        // "B", "C" and "D" are handled like "categories" and display the categories list. The
        // other modes show groups when the search returned any, and otherwise show parts. In that
        // branch groups must be non-null, because its size is read.
        if (filter.equals("mCategories")) {
            loadMotherCategories(convertList(null, null, motherCategories, null, null));
        } else if (filter.equals("categories")) {
            loadMotherCategories(convertList(null, null, null, categories, null));
        } else if (filter.equals("B") || filter.equals("C") || filter.equals("D")) {
            loadMotherCategories(convertList(null, null, null, categories, null));
        } else {
       if (groups.size()>0)
            load_list(groups, null);
       else
           load_list(null,parts);

        }
    }

}
