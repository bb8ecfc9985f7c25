/*
 * Builds the product detail screen from three parts: a list of field rows, a horizontal list of
 * related products, and optional sortiment tabs with a sortiment list. onCreate creates the
 * presenter, reads the layout colour setting and unpacks the arguments. onCreateView reads the
 * feature flags, then loadValues builds the rows, shows them through loadList and, when the
 * product has sortiments, calls loadSortiments. The presenter reports back through
 * getCommentsReturn and loadRelativeProductsReturn, and sortiment adapters report back through
 * onSortimentPortionUpdated. item is shared by all of these and may be replaced by a stored order
 * in loadSortiments, after which the row adapter is rebuilt.
 */
package gr.brivetia.itemview.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Sortiment;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;
import gr.brivetia.itemview.adapters.ItemViewRecy;
import gr.brivetia.itemview.adapters.RelativeProductsRecy;
import gr.brivetia.itemview.adapters.SortimentsRecy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Use the {@link GeneralItemviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GeneralItemviewFragment extends Fragment implements ProductInterface, GeneralItemviewFragmentPresenter.View, SortimentsRecy.SortimentsCallback {
    private OnFragmentInteractionListener mListener;
    Context context;
    /**
     * When set by checkForModules, loadValues asks the presenter for the product's comments.
     */
    boolean comments = false;

    View view;
    /**
     * Rebuilt by each loadValues call. getCommentsReturn appends a comments row to it later.
     */
    ArrayList<ItemViewFields> itemViewFields = new ArrayList<>();
    Utils utils = new Utils();
    /**
     * The value "order" makes the dropdown row carry a "productOrder" argument; it defaults to ""
     * when absent.
     */
    String pos;
    boolean priceModule = false;
    boolean characteristicsModule = false;
    boolean priceSingle = false;
    private GeneralItemviewFragmentPresenter generalItemviewFragmentPresenter;
    /**
     * A JSON list of strings used to load related products. The empty default skips that load.
     */
    private String relativeString;
    DBUtils dbUtils = new DBUtils();
    /**
     * Its colour map supplies the TEXTCOLOR string, which Color.parseColor turns into the title
     * and tab indicator colour and which throws if malformed.
     */
    private SettingsO setting;
    Gson gson = new Gson();
    private Product item;
    /**
     * When true, loadSortiments uses the passed item's sortiments and skips the stored-order
     * lookup.
     */
    private boolean oldOrder;
    /**
     * tabsView and sortimentsView stay null until loadSortiments runs; updateSortiments and
     * updateCurrentTabPortion check for that.
     */
    private TabLayout tabsView;
    private RecyclerView sortimentsView;

    public GeneralItemviewFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is stored as a String under "item", so getParcelable in onCreate finds no Parcelable
     * and the JSON fallback parses it. param2 is not used.
     */
    public static GeneralItemviewFragment newInstance(String param1, String param2) {
        GeneralItemviewFragment fragment = new GeneralItemviewFragment();
        Bundle args = new Bundle();
        args.putString("item", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter keeps this fragment as its View and delivers results through the Return
        // callbacks.
        generalItemviewFragmentPresenter = new GeneralItemviewFragmentPresenter(this);

        //get layout settings (used for colors)
        setting = dbUtils.getSetting("layout");


        // Arguments are needed in practice. Without them item, relativeString and pos stay null,
        // and onCreateView and loadValues dereference all three.
        if (getArguments() != null) {
            item = getArguments().getParcelable("item");

            // fall back to the item passed as JSON
            if (item == null) {
                Type productType = new TypeToken<Product>() {
                }.getType();
                item = gson.fromJson(getArguments().getString("item"), productType);
            }

            oldOrder = getArguments().getBoolean("oldOrder", false);
            // The empty default lets onCreateView test with isEmpty instead of checking for null.
            relativeString = getArguments().getString("relative", "");
            pos = getArguments().getString("pos", "");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_general_itemview, container, false);
        // The flags must be read before loadValues, which decides from them which rows to add.
        checkForModules();

        loadValues(item.getPortion(), context);

        if (!relativeString.isEmpty()) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> relatives = gson.fromJson(relativeString, listType);
            generalItemviewFragmentPresenter.loadRelativeProducts(relatives);
        }
        return view;
    }

    private void checkForModules(){
        priceModule = utils.checkSettingStatus("price");
        priceSingle = utils.checkSettingStatus("item-price");
        characteristicsModule = utils.checkSettingStatus("extra-characteristics");
        comments = utils.checkSettingStatus("comments_itemview");
    }

    /**
     * Builds the field rows in display order: title, code, type, then prices and extra details
     * when enabled, then description and availability. It then shows the rows and, when needed,
     * the sortiments.
     */
    public void loadValues(float portion,Context context) {
        // A new list on each call keeps repeated calls from duplicating rows.
        itemViewFields = new ArrayList<>();

        String descr = (utils.getTranlation(context,item.getDescription(), false));
        itemViewFields.add(new ItemViewFields("", descr, "title"));

        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.codeT), item.getCode(), "text"));

       // With dropdown types visible and at least one price, one dropdown row carries the whole
       // item as JSON. Otherwise the type and the pack are shown as two plain text rows.
       if(dbUtils.getModuleAlias("dropdownTypes").getVisible() && item.getPrices().size() != 0){
                String itemJson =new Gson().toJson(item);
                ArrayList<String> args = new ArrayList<>();
                if (pos.equals("order")) {
                    args.add("productOrder");
                } else {
                    args.add("");
                }
           itemViewFields.add(new ItemViewFields(getResources().getString(R.string.tmx_mm), itemJson, "dropdown", args));
        }else {
           itemViewFields.add(new ItemViewFields(getResources().getString(R.string.tmx_mm), item.getType(), "text"));
           itemViewFields.add(new ItemViewFields(item.getPack(), "", "text"));
        }

        // Prices are hidden only when the show_price setting is on and the showPrices preference
        // is false. If show_price is off, prices show whatever the preference says.
        boolean show=true;
        if (!utils.getFromSharedPreferencesBoolean(context,"showPrices") && utils.checkSettingStatus("show_price") ){
            show=false;
        }

        if (priceSingle && show ) {
            // Locale.GERMAN formats with a decimal comma, so a price of 12.5 appears as "12,50"
            // followed by the euro sign and the price per type.
            itemViewFields.add(new ItemViewFields(getResources().getString(gr.brivetia.core.R.string.priceS) + "/" + item.getType(), String.format(Locale.GERMAN, "%.2f", item.getPrice()) + utils.euroSing() + item.getPricePerType(), "text-price"));
        }

        if(characteristicsModule){
            if(show){
                itemViewFields.add(new ItemViewFields(getResources().getString(R.string.bulk_price), String.format(Locale.GERMAN, "%.2f", item.getPrice()) + utils.euroSing() , "text"));
                itemViewFields.add(new ItemViewFields(getResources().getString(R.string.recycle_offer), item.getExtraCharges() + utils.euroSing(), "text"));
            }
           itemViewFields.add(new ItemViewFields(getResources().getString(R.string.accepted_date), item.getDeliveryDate(), "text"));

        }

        // A clean-price row is added only for a positive value, so zero or negative values add
        // nothing.
        if (item.getPrice_clean() > 0) {
           itemViewFields.add(new ItemViewFields("", String.format(Locale.GERMAN, "%.2f",item.getPrice_clean()) + utils.euroSing() + "/" + context.getString(gr.brivetia.core.R.string.tmx), "text"));
        }

        if (!utils.getTranlation(context,item.getDetailDescription(), false).isEmpty()) {
            itemViewFields.add(new ItemViewFields(getResources().getString(R.string.desc), utils.getTranlation(context,item.getDetailDescription(), false), "description"));
        }
        // The availability row carries an empty label and value.
        itemViewFields.add(new ItemViewFields("", "", "availability"));

        // The comments row is not added here. It arrives through getCommentsReturn, which appends
        // it and rebuilds the list.
        if (comments) {
            generalItemviewFragmentPresenter.getCommentsProduct(item.getCode());
        }

        // The rows are shown before the sortiments because loadSortiments may replace item and
        // call loadList again.
        loadList();

        if (item.hasSortiments() || item.getSortiments().size()>0) {
            loadSortiments();
        }
    }

    /**
     * Creates a new ItemViewRecy over the current itemViewFields and item on every call. The
     * fragment itself is passed twice as a callback, so rows can reach onSaveProductFromAdapter.
     */
    private void loadList() {
        RecyclerView recyclerView = view.findViewById(R.id.itemfields);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The field list does not scroll on its own; the enclosing scrolling layout moves it.
        recyclerView.setNestedScrollingEnabled(false);

        ItemViewRecy adapter = new ItemViewRecy(itemViewFields, context, item, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reveals the related-products title, coloured from the layout setting, and a horizontal list
     * of the products the presenter returned.
     */
    private void loadRelativeProductsList(List<Product> relatives) {
        TextView titleTV = view.findViewById(R.id.relative_title);
        titleTV.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
        titleTV.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = view.findViewById(R.id.relative_products_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        RelativeProductsRecy adapter = new RelativeProductsRecy(relatives, context);
        recyclerView.setAdapter(adapter);
    }


    /**
     * For a new order, a stored order for the same code replaces item, in the field rows too, and
     * supplies the sortiments. For an old order, item is used as passed in.
     */
    private void loadSortiments() {
        List<Sortiment> sortiments;
        if (oldOrder) {
            sortiments = item.getSortiments();
        } else {
            // The stored order is looked up by product code. A match replaces item before any
            // sortiment adapter is built, so those adapters also work on the replacement.
            ProductOrder productOrder = dbUtils.getProductOrderByCode(item.getCode());
            if (productOrder != null){
                item = utils.give_product(productOrder);
                // The field rows get the replacement too, so their portion changes go to it.
                loadList();
                sortiments = productOrder.getSortiments();
            } else {
                sortiments = item.getSortiments();
            }
        }

        tabsView = view.findViewById(R.id.sortiment_tabs);
        tabsView.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));

        sortimentsView = view.findViewById(R.id.sortiment_list);
        sortimentsView.setHasFixedSize(true);
        sortimentsView.setNestedScrollingEnabled(false);
        sortimentsView.setVisibility(View.VISIBLE);
        sortimentsView.setLayoutManager(new LinearLayoutManager(context));

        // Collects each distinct sub-sortiment name once, in first-seen order. That order becomes
        // the tab order.
        List<String> subSortiments = new ArrayList<>();
        boolean hasSubSortiment = false;
        for (Sortiment sortiment: sortiments){
            if (sortiment.hasSubSortiment()){
                hasSubSortiment = true;
                if (!subSortiments.contains(sortiment.getSubSortiment())) {
                    subSortiments.add(sortiment.getSubSortiment());
                }
            }
        }
        // Tabs appear only if at least one sortiment has a sub-sortiment. Otherwise every
        // sortiment goes into one list with the tabs hidden.
        if(hasSubSortiment) {
            tabsView.setVisibility(View.VISIBLE);
            Map<String, List<Sortiment>> sortimentsMap = new HashMap<>();
            for (String ss : subSortiments){
                List<Sortiment> subSortimentsList = new ArrayList<>();
                int totalPortion = 0;
                for (Sortiment sortiment : sortiments){
                    if (sortiment.getSubSortiment().equals(ss)) {
                        subSortimentsList.add(sortiment);
                        totalPortion += sortiment.getPortion();
                    }
                }
                // For example, sub-sortiment "A" with portions 2 and 3 gets the title "A (5)". A
                // zero total leaves the title as just "A".
                String title = totalPortion > 0 ? ss + " (" + totalPortion + ")" : ss;
                TabLayout.Tab tab = tabsView.newTab();
                tab.setText(title);
                // The raw name goes in the tag so the map lookup still works after the title gains
                // a count.
                tab.setTag(ss);
                tabsView.addTab(tab);
                sortimentsMap.put(ss, subSortimentsList);
            }
            // The listener is added after the tabs, so it does not fire when TabLayout
            // auto-selects the first tab added. That first list is shown explicitly below.
            tabsView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab's tag is the map key.
                    String ss = getSubSortimentFromTab(tab);
                    List<Sortiment> subSortimentsList = sortimentsMap.get(ss);
                    updateSortiments(subSortimentsList);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Fills the list for the first tab, which TabLayout selected when it was added.
            updateSortiments(sortimentsMap.get(subSortiments.get(0)));
        } else {
            tabsView.setVisibility(View.GONE);
            updateSortiments(sortiments);
        }

    }

    /**
     * Builds a new adapter over the current item and the given sortiments. It does nothing before
     * loadSortiments has set sortimentsView, or when the list is null, as happens when a tab's key
     * is missing from the map.
     */
    private void updateSortiments(List<Sortiment> sortiments){
        if (sortimentsView != null && sortiments != null) {
            SortimentsRecy sortimentsRecy = new SortimentsRecy(context, item, sortiments, this);
            sortimentsView.setAdapter(sortimentsRecy);
        }
    }

    /**
     * Rewrites only the selected tab's title with its own scoped total. For example, a portion of
     * 4 gives "A (4)", formatted by getPortionText according to the item's decimal flag.
     */
    private void updateCurrentTabPortion(float portion){
        if (tabsView != null && tabsView.getVisibility() == View.VISIBLE) { // if has tabs, update total portion on current subSortiment
            TabLayout.Tab tab = tabsView.getTabAt(tabsView.getSelectedTabPosition());
            String subSortimentTitle = getSubSortimentFromTab(tab);
            tab.setText(portion > 0 ? subSortimentTitle + " (" + utils.getPortionText(portion, this.item.isDecimalPortion()) + ")" : subSortimentTitle);
        }
    }

    /**
     * The sub-sortiment name that loadSortiments keeps in the tab's tag, whatever brackets the
     * name or the count suffix of the title hold.
     */
    private String getSubSortimentFromTab(TabLayout.Tab tab){
        return String.valueOf(tab.getTag());
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Rows report a changed product here, and the presenter saves it.
     */
    @Override
    public void onSaveProductFromAdapter(Product item) {
        generalItemviewFragmentPresenter.saveInDatabase(item);
    }

    @Override
    public void onDeleteProductFromAdapter(Product item){

    }

    /**
     * The comments row goes after the availability row, and the adapter is rebuilt so the row
     * appears.
     */
    @Override
    public void getCommentsReturn(String comment) {
        item.setComments(comment);
        itemViewFields.add(new ItemViewFields(getResources().getString(R.string.commentstext), item.getComments(), "comments"));
        loadList();
    }

    @Override
    public void loadRelativeProductsReturn(List<Product> relatives) {
        loadRelativeProductsList(relatives);
    }

    /**
     * globalPortion is the item's overall portion and is stored on item. scopedPortion is the
     * selected sub-sortiment's total and only changes that tab's title.
     */
    @Override
    public void onSortimentPortionUpdated(float globalPortion, float scopedPortion) {
        item.setPortion(globalPortion);
        updateCurrentTabPortion(scopedPortion);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
