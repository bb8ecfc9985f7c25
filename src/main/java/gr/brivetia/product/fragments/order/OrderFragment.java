/*
 * Builds the order screen from database settings and modules, then fills it with one of three
 * things: mother categories, a row of category tabs, or a single category's products. onCreate
 * reads the arguments and creates the presenter. onCreateView colours the toolbar, wires the
 * module-controlled buttons and starts loading, running a SyncWorker job first when the database
 * check asks for it. The presenter answers through the View callbacks, and each of them returns
 * early once the binding has been cleared. Product lists appear by swapping a ListviewFragment
 * into order_fragment_holder through the child fragment manager.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.SyncWorker;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.inboxfeature.NotificationsManager;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.search.SearchActivity;
import gr.brivetia.product.adapters.filters.GridViewCategoryAdapter;
import gr.brivetia.product.adapters.product.ProductCategoriesImagesAdapter;
import gr.brivetia.product.databinding.FragmentOrderBinding;
import gr.brivetia.product.fragments.variousLists.ListviewFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The plain order screen: the mother categories of a level (as images, the way
 * ProductCategoriesImagesAdapter opens the next level), or the categories of a mother category as
 * tabs whose product lists (ListviewFragment) load into order_fragment_holder. A category passed
 * in "category" shows its products at once. The presenter answers through the View callbacks.
 */
public class OrderFragment extends Fragment implements OrderFragmentPresenter.View {

    private final Utils utils = new Utils();
    private final UtilsApp utilsApp = new UtilsApp();
    private final DBUtils dbUtils = new DBUtils();
    private final SyncManager manager = new SyncManager();
    private FragmentOrderBinding binding;
    private OrderFragmentPresenter presenter;
    private OnFragmentInteractionListener mListener;
    private Context context;
    private SettingsO setting;
    /**
     * Tabs are built from this list in the same order, so tab position pos maps to
     * categoryList.get(pos) in load_page.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Screen depth. Only 0 gets the resume-time sync check and the level-1 strip. Any other value
     * gets a back arrow.
     */
    private int index = 0;
    /**
     * Id of the mother category whose categories are listed; empty on the home screen. It is
     * passed to every ListviewFragment as mcategory.
     */
    private String mother = "";
    /**
     * When non-empty, the presenter is skipped and this category's products are listed directly.
     */
    private String category = "";
    private String categoryTitle = "";
    /**
     * Counting mode hides the customer, advanced-search and inbox buttons and opens the counting
     * order details. It is also forwarded to every child list and to the search.
     */
    private boolean counting = false;

    public OrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderFragmentPresenter(this);
        if (getArguments() != null) {
            index = getArguments().getInt("index", 0);
            mother = utils.argumentNullCheker(getArguments().getString("mother"));
            category = utils.argumentNullCheker(getArguments().getString("category"));
            categoryTitle = utils.argumentNullCheker(getArguments().getString("categoryTitle"));
            counting = getArguments().getBoolean("counting", false);
        }
        // Called even without arguments, so the presenter has the mode set before init sends its
        // first request.
        presenter.setCounting(counting);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        binding.logo.setVisibility(View.GONE);
        binding.title.setText(categoryTitle);
        binding.searchLinear.setVisibility(View.GONE);
        binding.search.setOnClickListener(v -> load_search());
        // setSettings also stores setting, which getLevel1CategoriesReturn reads later for the
        // strip's background.
        setSettings();
        loadToolbarButtons();
        init();
        return binding.getRoot();
    }

    /**
     * With an empty database a full sync runs first (SyncWorker) and the screen loads when it
     * ends; otherwise it loads at once.
     */
    private void init() {
        // When checkForEmptyDatabase returns true, the data loads straight away. When it returns
        // false, a SyncWorker job is enqueued and loading waits for it.
        if (utils.checkForEmptyDatabase(context)) {
            init_data();
        } else {
            OneTimeWorkRequest syncWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
                    .addTag("sync_worker")
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.enqueue(syncWorkRequest);
            // The observer is bound to the view lifecycle. init_data runs once the work reaches
            // any finished state, which includes failure and cancellation as well as success.
            workManager.getWorkInfoByIdLiveData(syncWorkRequest.getId()).observe(getViewLifecycleOwner(), workInfo -> {
                if (workInfo != null && workInfo.getState().isFinished()) {
                    init_data();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home screen asks for a newer catalogue on every resume, as the other order
        // screens do: 200 starts the sync worker, -1 logs out.
        if (index == 0 && !counting && utils.checkForEmptyDatabase(context)) {
            manager.auto_sync(context, (o, status) -> {
                if (status == 200) {
                    // The time is stored under syncDate in the pattern yyyy-MM-dd'T'HH:mm:ssZ,
                    // with the zone written as a numeric offset such as +0200.
                    String lastDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
                    utils.saveInSharedPreferences(lastDate, "syncDate", context);
                    WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(SyncWorker.class)
                            .addTag("sync_worker")
                            .build());
                } else if (status == -1 && context instanceof MainActivity) {
                    ((MainActivity) context).logout();
                }
            });
        }
    }

    private void init_data() {
        if (!category.isEmpty()) {
            // a single category: its products straight away
            categoryList = new ArrayList<>();
            load_page(-2);
        } else {
            // Otherwise the presenter is asked for this level's data, and its answer comes back
            // through one of the View callbacks.
            presenter.getSettings(index, mother);
        }
    }

    private void setSettings() {
        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            // Each colour is a string from the layout setting's colour map, parsed by
            // Color.parseColor, which throws IllegalArgumentException for a string it cannot
            // parse.
            binding.toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            binding.title.setTextColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
            binding.menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            binding.search.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            binding.playTabLayout.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.TABS)));
            binding.playTabLayout.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)));
            binding.playTabLayout.setTabTextColors(Color.parseColor(setting.getColors().get(Utils.TABS_TEXT)),
                    Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)));
            utils.changeDrawbleColor(binding.contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            binding.contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
        // A deeper screen (index above 0) and counting mode show a back arrow; the home screen's
        // menu icon opens the host's side menu.
        if (index != 0) {
            binding.menu.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_back));
            // Only a deeper screen wires a click here, and it goes back through the host activity.
            // The other two branches set just the icon.
            binding.menu.setOnClickListener(v -> getActivity().onBackPressed());
        } else if (counting) {
            binding.menu.setImageResource(R.drawable.arrow_back);
        } else {
            binding.menu.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.menu_black));
        }
    }

    private void loadToolbarButtons() {
        // Each toolbar button depends on a module looked up by alias, and a missing module counts
        // as hidden.
        Modules search = dbUtils.getModuleAlias("simple_search");
        binding.search.setVisibility(search != null && search.getVisible() ? View.VISIBLE : View.GONE);

        Modules customer = dbUtils.getModuleAlias("customer");
        // The customer picker appears only for a seller outside counting mode, and it is started
        // with request code 600.
        if (customer != null && customer.getVisible() && utils.getFromSharedPreferencesBoolean(context, "seller") && !counting) {
            binding.customerView.setVisibility(View.VISIBLE);
            binding.customerView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClassName(context, Activities.CUSTOMER);
                startActivityForResult(intent, 600);
            });
        } else {
            binding.customerView.setVisibility(View.GONE);
        }

        Modules orderButton = dbUtils.getModuleAlias("order_button");
        if (orderButton != null && orderButton.getVisible()) {
            binding.orderView.setVisibility(View.VISIBLE);
            // The order icon and the continue button run the same portion check, and the answer
            // arrives in checkOrderPortionReturn.
            binding.orderView.setOnClickListener(v -> presenter.checkOrderPortion());
        } else {
            binding.orderView.setVisibility(View.GONE);
        }

        Modules advance = dbUtils.getModuleAlias("advance_search");
        if (advance != null && advance.getVisible() && !counting) {
            // When enabled, the advanced search hands OrderAndSearchFragment to
            // utilsApp.loadFragment.
            binding.advanceView.setOnClickListener(v -> utilsApp.loadFragment(new OrderAndSearchFragment(), context));
        } else {
            binding.advanceView.setVisibility(View.GONE);
        }

        Modules inbox = dbUtils.getModuleAlias("inbox");
        if (inbox != null && inbox.getVisible() && !counting) {
            binding.inboxLayout.setVisibility(View.VISIBLE);
            // as OrderWithImagesFragment: the server's answer online, the stored status offline
            if (utils.isNetworkAvailable(context)) {
                new NotificationsManager().getInboxStatus(context, (result, code) -> {
                    // The network answer can arrive after the view is gone, so the binding is
                    // checked first. The result is cast to Boolean, and true shows the counter.
                    if (binding != null) {
                        binding.inboxCounter.setVisibility((Boolean) result ? View.VISIBLE : View.GONE);
                    }
                });
            } else {
                binding.inboxCounter.setVisibility(dbUtils.getInboxStatus() ? View.VISIBLE : View.GONE);
            }
            binding.inboxLayout.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClassName(context, Activities.INBOX);
                startActivity(intent);
            });
        } else {
            binding.inboxLayout.setVisibility(View.GONE);
        }

        binding.contbutton.setOnClickListener(v -> presenter.checkOrderPortion());
        // The continue button depends only on checkUserType("cart"), not on the order module.
        binding.contbutton.setVisibility(utils.checkUserType("cart") ? View.VISIBLE : View.GONE);
    }

    private void load_search() {
        Intent i = new Intent(context, SearchActivity.class);
        i.putExtra("title", getResources().getString(R.string.search));
        // Counting mode is forwarded so that the search runs in the same mode as this screen.
        i.putExtra("counting", counting);
        context.startActivity(i);
    }

    @Override
    public void getMcategoriesReturn(SettingsO settingMain, List<MotherCategory> maincategories) {
        if (binding == null) {
            return; // the view went while the presenter worked
        }
        utils.hide_progressBar();
        binding.playTabLayout.setVisibility(View.GONE);
        binding.orderFragmentHolder.setVisibility(View.GONE);
        binding.empty.setVisibility(maincategories.isEmpty() ? View.VISIBLE : View.GONE);
        // The horizontal level-1 strip is requested only on the home screen with the level_3
        // setting on, and then only after a product count above zero.
        if (checkForLevel3() && index == 0) {
            presenter.getGamaProductsCount();
        }
        binding.mcategories.setVisibility(View.VISIBLE);
        binding.mcategories.setHasFixedSize(true);
        binding.mcategories.setLayoutManager(new LinearLayoutManager(context));
        binding.mcategories.setAdapter(new ProductCategoriesImagesAdapter(context, null, maincategories, index, false, counting));
    }

    @Override
    public void categoryListReturn(SettingsO settingMain, List<Category> list) {
        if (binding == null) {
            return; // the view went while the presenter worked
        }
        utils.hide_progressBar();
        categoryList = list;
        binding.mcategories.setVisibility(View.GONE);
        setupTabs();
    }

    private void setupTabs() {
        TabLayout tabs = binding.playTabLayout;
        // Old listeners are removed before rebuilding. Otherwise a listener from an earlier build
        // would react while the new tabs are added and the first one is selected.
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        for (Category c : categoryList) {
            // Titles are translated, then stripped of accents, and added in categoryList order.
            tabs.addTab(tabs.newTab().setText(utils.removeAccent(utils.getTranlation(context, c.getName(), true))));
        }
        if (categoryList.isEmpty()) {
            tabs.setVisibility(View.GONE);
            // a mother category without categories lists its own products
            load_page(mother.isEmpty() ? -1 : -2);
            return;
        }
        tabs.setVisibility(View.VISIBLE);
        binding.empty.setVisibility(View.GONE);
        // The first tab was selected automatically while the tabs were added, before the listener
        // existed, so position 0 is loaded by hand here.
        load_page(tabs.getSelectedTabPosition());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load_page(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Loads the product list of tab pos into order_fragment_holder; -2 lists the passed category
     * (or the mother category) without a tab, -1 shows the empty text.
     */
    private void load_page(int pos) {
        // Also falls back to the empty text when checkMainActivity rejects this fragment, so no
        // child list is attached.
        if (pos == -1 || !utilsApp.checkMainActivity(this)) {
            binding.empty.setVisibility(View.VISIBLE);
            return;
        }
        binding.orderFragmentHolder.setVisibility(View.VISIBLE);
        ListviewFragment listviewFragment = new ListviewFragment();
        Bundle args = new Bundle();
        // For example, pos 2 sends the id of categoryList.get(2), while -2 sends the category
        // argument instead.
        args.putString("category", pos >= 0 ? categoryList.get(pos).get_id() : category);
        args.putString("mcategory", mother);
        args.putBoolean("counting", counting);
        listviewFragment.setArguments(args);
        // replace drops the previous list, so only one ListviewFragment occupies the holder at a
        // time.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.order_fragment_holder, listviewFragment)
                .commit();
    }

    @Override
    public void productByCategoryListReturn(List<Product> list) {
        if (binding == null) {
            return; // the view went while the presenter worked
        }
        // Only the empty text reacts here; the products themselves are shown by the child
        // ListviewFragment.
        binding.empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkOrderPortionReturn(boolean pass) {
        if (pass) {
            // A seller outside counting mode must have picked a customer first. Without one, a
            // dialog asks for it and nothing opens.
            if (!counting && utils.getFromSharedPreferencesBooleanFalse(context, "seller") && dbUtils.findIfHavePickUser(true) == null) {
                utils.AlertDialog(context, context.getResources().getString(R.string.choose_client));
                return;
            }
            Intent intent = new Intent();
            // The details screen is opened by class name, the counting variant in counting mode
            // and the normal one otherwise.
            intent.setClassName(context, counting ? Activities.ORDERDETAILSCOUNTING : Activities.ORDERDETAILS);
            context.startActivity(intent);
        } else {
            // A failed portion check tells the user to add products.
            utils.AlertDialog(context, getResources().getString(R.string.please_product));
        }
    }

    @Override
    public void getGamaProductsCountReturn(Integer count) {
        // With zero or fewer products, the level-1 strip stays hidden.
        if (count > 0) {
            presenter.getLevel1Categories();
        }
    }

    @Override
    public void getLevel1CategoriesReturn(List<MotherCategory> maincategories) {
        if (binding == null) {
            return; // the view went while the presenter worked
        }
        RecyclerView level1 = binding.firstLevelCategories;
        level1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        level1.setHasFixedSize(true);
        if (setting != null) {
            // Without a layout setting, the strip keeps its default background.
            level1.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
        }
        level1.setAdapter(new GridViewCategoryAdapter(context, maincategories, setting, 0, 3, false, new FragmentListener() {
            @Override
            public void onComplete(Object object, int position) {
                // the adapter passes a position here
                level1.scrollToPosition(position);
            }

            @Override
            public void onCompleteAdapter(Object object, String type) {
                // A tap passes the tapped mother category's id to presenter.getMcategories.
                presenter.getMcategories(((MotherCategory) object).get_id());
            }
        }));
        level1.setVisibility(View.VISIBLE);
    }

    // No level_3 setting counts as off.
    private boolean checkForLevel3() {
        SettingsO settingO = dbUtils.getSetting("level_3");
        return settingO != null && settingO.getStatus();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Everything else in the fragment uses this stored context, so view work relies on the
        // fragment being attached.
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            // A host that does not implement the listener leaves mListener null.
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that presenter callbacks arriving later see null and return early instead of
        // touching a destroyed view.
        binding = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
