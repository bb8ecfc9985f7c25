/*
 * Shows one product, received as JSON in the launching intent, as a screen with an image slider
 * and badges, a portion counter, and a pager of tab fragments. onCreate parses the product and
 * filters its documents and extras JSON into arrays and flags. It then builds the slider, the
 * button handlers and the colours, and builds the pager last, because the pager reads those flags.
 * Each portion change is written through DBUtils to the order table, or to the counting table when
 * the intent sets counting, and a zero portion deletes the row. The continue button closes the
 * screen only when that table has at least one row.
 */
package gr.brivetia.itemview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.ViewPagerAdapter;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.HeightWrappingViewPager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.adapters.SliderAdapter;
import gr.brivetia.itemview.fragments.AttributesItemviewFragment;
import gr.brivetia.itemview.fragments.DocumentsItemviewFragment;
import gr.brivetia.itemview.fragments.ExtrasItemviewFragment;
import gr.brivetia.itemview.fragments.GeneralItemviewFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemView3  extends AppCompatActivity implements TabsInterface {
    HeightWrappingViewPager viewPager;
    ViewPagerAdapter adapter;
    /**
     * One "itemType:" key per extras entry, filled in loadOtherTabs and read by productExtras as
     * group headers; being a HashSet, the order of the groups is not fixed.
     */
    Set<String>  stringSet;
    ArrayList<ItemViewFields> itemViewFields=new ArrayList<>();
    private RecyclerView recyclerViewTabs;
    TextView portion, reducePortionPhotoCatalogLayout,addPortionPhotoCatalogLayout;
    Button contbutton;
    private final Context context = this;
    /**
     * Image urls for the slider, filled once by showImages from the product's url field.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();
    private List<Category> category = new ArrayList<>();
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    Gson gson = new Gson();
    String textColor = "";
    private Product item;
    ImageView discount_image,new_product,bestSeller;
    String  itemsString,pos;
    JSONArray documentsArrayFinal, extrasArrayFinal;
    /**
     * hasRelative, hasDocuments and hasExtras are set in onCreate before setupViewPager runs, and
     * they decide which bundle keys and tabs get added.
     */
    private boolean hasRelative = false, hasDocuments = false, hasExtras = false,oldOrder;
    TextView discount;
    /**
     * extrasCodes holds the relMtrl codes that productExtras looks up in the database; uniqueTypes
     * holds each DocType once, in the order first seen, and its size picks the grouping in
     * loadOtherTabs.
     */
    List<String> relativeArray, extrasCodes = new ArrayList<>(),extrasStringsArray = new ArrayList<>(),uniqueTypes = new ArrayList<>();
    /**
     * When true, portions go to the counting table instead of the order table, and the continue
     * button shows the counting text without its icon.
     */
    private boolean counting=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_view3);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The views have to be looked up first, because the button visibility below and every
        // later step touch them.
        initiateFields();
        if (utils.checkUserType("cart")) contbutton.setVisibility(View.VISIBLE);
        else contbutton.setVisibility(View.GONE);
        documentsArrayFinal = new JSONArray();
        extrasArrayFinal = new JSONArray();
        // These intent extras are all read before any tab is built, since the fragments receive
        // them through their bundles.
        oldOrder=getIntent().getBooleanExtra("oldOrder", false);
        itemsString=getIntent().getStringExtra("item");
        pos=getIntent().getStringExtra("pos");
        counting=getIntent().getBooleanExtra("counting",false);
        Type productType = new TypeToken<Product>(){}.getType();
        // item is dereferenced right below and throughout the class, so the "item" extra has to
        // hold a product JSON.
        item = gson.fromJson(itemsString, productType);
        relativeArray = new ArrayList<>();
        // A relative value of "A1,B2" yields two codes; a null or empty value leaves the list
        // empty, so hasRelative stays false and no "relative" key is put in the bundle.
        if (item.getRelative() != null &&  !item.getRelative().isEmpty()) {
            relativeArray.addAll(Arrays.asList(item.getRelative().split(",")));
        }
        // Only document entries that have a fileName are kept; an entry without DocType is still
        // kept but adds no type.
        try {
            JSONArray tempArray = new JSONArray(item.getDocuments());
            if (tempArray.length() > 0) {
                for (int j = 0; j < tempArray.length(); j++) {
                    JSONObject tempObj = (JSONObject) tempArray.get(j);
                    if (tempObj.has("fileName")) {
                        // For entries typed X, Y, X, uniqueTypes ends as [X, Y], so the check
                        // keeps each type once.
                        if (tempObj.has("DocType") && !uniqueTypes.contains(tempObj.getString("DocType"))){
                            uniqueTypes.add(tempObj.getString("DocType"));
                        }
                        documentsArrayFinal.put(tempObj);
                    }
                }
            }
        } catch (JsonSyntaxException | JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // Only extras entries with relMtrl are kept, and the code of each is collected for the
            // database lookup in productExtras.
            JSONArray tempExtrasArray = new JSONArray(item.getExtras());
            if (tempExtrasArray.length() > 0) {
                for (int j = 0; j < tempExtrasArray.length(); j++) {
                    JSONObject tempObj = (JSONObject) tempExtrasArray.get(j);
                    if (tempObj.has("relMtrl")) {
                        extrasArrayFinal.put(tempObj);
                        extrasCodes.add(tempObj.getString("relMtrl"));
                    }
                }
            }
        } catch (JsonSyntaxException | JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // The flags are derived from the filtered arrays, not the raw JSON, so a documents array
        // whose entries all lack fileName gives no documents tab.
        if (documentsArrayFinal.length() > 0) {
            hasDocuments = true;
        }
        if (extrasArrayFinal.length() > 0) {
            hasExtras = true;
        }
        if (relativeArray.size() > 0) {
            hasRelative = true;
        }
        // showImages and loadLayout both read item, and setupViewPager comes last because it uses
        // the flags and arrays built above.
        showImages();
        OnClickFortheButtons();
        loadLayout();
        setupViewPager();
    }
    private void setupViewPager() {
        viewPager = findViewById(R.id.viewpagerItemView);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Utils utils = new Utils();
        recyclerViewTabs = findViewById(R.id.tabs);
        // Item categories from the database name the tabs; with none, a single general tab with an
        // empty title is added and the tab strip is hidden.
        category = dbUtils.getAllCategories("item");
        if (category.size() == 0) {
            loadFirstTab(adapter, "");
            recyclerViewTabs.setVisibility(View.GONE);
        } else {
            loadList();
            recyclerViewTabs.setVisibility(View.VISIBLE);
        }
        // Only the first two categories get fragments: index 0 the general tab and index 1 the
        // attributes tab. Any further categories add tab labels with no page.
        for (int i = 0; i < category.size(); i++) {
            if (i == 0) {
                loadFirstTab(adapter, category.get(i).getName());
            } else if (i == 1) {
                AttributesItemviewFragment attributesFragment = new AttributesItemviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("item", itemsString);
                attributesFragment.setArguments(bundle);
                adapter.addFragment(attributesFragment,utils.getTranlation(context, category.get(i).getName(), false));
            }
        }
        // The documents and extras pages are added after the category pages, so they come last in
        // the pager.
        loadOtherTabs();
        viewPager.setAdapter(adapter);
    }

    private void loadList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTabs.setLayoutManager(layoutManager);
        // The adapter gets a copy of category, so the folder category added later in loadOtherTabs
        // needs a fresh call to show up.
        ItemViewTabsRecy tabsAdapter = new ItemViewTabsRecy(new ArrayList<>(category),ItemView3.this, this);
        recyclerViewTabs.setAdapter(tabsAdapter);
    }

    /**
     * The general fragment gets the product as a Parcelable and the relative codes as a JSON list,
     * but only when any exist.
     */
    private void loadFirstTab(ViewPagerAdapter adapter, String str) {
        GeneralItemviewFragment generalFragment = new GeneralItemviewFragment();
        Bundle bundle = new Bundle();
        if (hasRelative) {
            bundle.putString("relative", gson.toJson(relativeArray));
        }
        bundle.putBoolean("oldOrder", oldOrder);
        bundle.putParcelable("item",  item);
        bundle.putString("pos", pos);
        generalFragment.setArguments(bundle);
        adapter.addFragment(generalFragment, utils.getTranlation(context,str, false));
    }

    void loadOtherTabs() {
        if (hasDocuments) {
            // A stored "folder" category is preferred; otherwise one is built with a bilingual
            // name so the tab strip can still label the documents page.
            Category category1 = dbUtils.getCategoryByAlias("folder");
            if(category1==null){
                category1=new Category();
                category1.setName("{\"el\":\"Σχετικά Αρχεία\",\"en\":\"Relative Files\"}");
                category1.setType("item");
                category1.setAlias("folder");
            }
            // This mutates the shared category list, which is why loadList runs again at the end
            // of this method and why onComplete sees a non-empty list even when the database had
            // no categories.
            category.add(category1);
            DocumentsItemviewFragment documentsFragment = new DocumentsItemviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("item", itemsString);
            bundle.putString("array", documentsArrayFinal.toString());
            // Header entries (one per document type) followed by their files
            List<Product> tempList = new ArrayList<>();
            // With types [X, Y] and documents X1, Y1, X2, the list becomes header X, X1, X2,
            // header Y, Y1. Files are marked with team "empty", and the headers are products
            // carrying only the type.
            if(uniqueTypes.size()>1){
                for(String type: uniqueTypes){
                    tempList.add(new Product(type));
                    for(int i=0;i<documentsArrayFinal.length();i++){
                        try {
                            if(documentsArrayFinal.getJSONObject(i).get("DocType").equals(type)){
                                Product product=new Product(documentsArrayFinal.getJSONObject(i).getString("fileName")) ;
                                product.setUrl(documentsArrayFinal.getJSONObject(i).getString("fileUrl"));
                                product.setTeam("empty");
                                tempList.add(product);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else{
                // With a single type, every kept document falls under its header without any type
                // check.
                if(uniqueTypes.size()==1){
                    tempList.add(new Product(uniqueTypes.get(0)));
                    for(int i=0;i<documentsArrayFinal.length();i++){
                        try {
                            Product product=new Product(documentsArrayFinal.getJSONObject(i).getString("fileName")) ;
                            product.setUrl(documentsArrayFinal.getJSONObject(i).getString("fileUrl"));
                            product.setTeam("empty");
                            tempList.add(product);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // With no DocType at all, one "null" header is followed by every file.
                    tempList.add(new Product("null"));
                    for(int i=0;i<documentsArrayFinal.length();i++){
                        try {
                            Product product=new Product(documentsArrayFinal.getJSONObject(i).getString("fileName")) ;
                            product.setUrl(documentsArrayFinal.getJSONObject(i).getString("fileUrl"));
                            product.setTeam("empty");
                            tempList.add(product);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The grouped list goes to the fragment as JSON in arrayObjects, next to the raw
            // filtered array.
            bundle.putString("arrayObjects", new Gson().toJson(tempList));
            documentsFragment.setArguments(bundle);
            adapter.addFragment(documentsFragment, utils.getTranlation(context,"Σχετικά Αρχεία", false));
        }
        if (hasExtras) {
            stringSet = new HashSet<>();
            for (int i = 0; i < extrasArrayFinal.length(); i++) {
                try {
                    // The ":" suffix is part of each key; productExtras matches entries by
                    // checking that the key contains the entry's itemType.
                    stringSet.add(extrasArrayFinal.getJSONObject(i).getString("itemType") + ":");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The extras page is added from productExtras' second task, so it may be added after
            // the pager already holds this adapter.
            productExtras.run();
        }
        // Rebuilds the tab strip so it includes the folder category added above.
        loadList();
    }

    /**
     * task2 reads list, which task1 fills from the database, so it depends on task1 having
     * finished first.
     */
    ThreadInterface productExtras = new ThreadInterface() {
        List<Product> list;
        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getProductsByCode(extrasCodes);
        }

        @Override
        public Runnable task2() {
            return () -> {
                // An empty lookup result adds no extras page, even when extras entries exist.
                if (list.size() > 0) {
                    ExtrasItemviewFragment extrasFragment = new ExtrasItemviewFragment();
                    // Group the extra products under a header per item type
                    List<Product> tempList = new ArrayList<>();
                    // For each type key, the header goes first, followed by the products whose
                    // code matches an extras entry of that type.
                    for (String type : stringSet) {
                        tempList.add(new Product(type));
                        for (int i = 0; i < extrasArrayFinal.length(); i++) {
                            for (Product product : list) {
                                try {
                                    if (product.getItemGID().equals(extrasArrayFinal.getJSONObject(i).getString("relMtrl")) && type.contains(extrasArrayFinal.getJSONObject(i).getString("itemType"))) {
                                        tempList.add(product);
                                        // The break stops after the first matching product, so
                                        // each extras entry adds at most one product under a
                                        // header.
                                        break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("item", itemsString);
                    bundle.putString("array", new Gson().toJson(tempList));
                    extrasFragment.setArguments(bundle);
                    adapter.addFragment(extrasFragment, utils.getTranlation(context,"Παρελκόμενα/Ανταλλακτικό", false));
                    // Tells an adapter that may already be attached to the pager to pick up the
                    // page just added.
                    adapter.notifyDataSetChanged();
                }
            };
        }
    };

    private void loadLayout() {
        // All styling and all portion wiring sit under this check, so portion,
        // reducePortionPhotoCatalogLayout and addPortionPhotoCatalogLayout stay null when no
        // layout setting exists.
        SettingsO setting = dbUtils.getSetting("layout");
        if (setting != null) {
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            contbutton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT))));
            if(counting){
                contbutton.setText(gr.brivetia.core.R.string.cont_button_counting_text);
                contbutton.setCompoundDrawables(null,null,null,null);
            }
            utils.colorActionBar(setting, this, getSupportActionBar(), utils.getTranlation(context,item.getDescription(), false));
            textColor = setting.getColors().get(Utils.TEXTCOLOR);
            TextView item_title=findViewById(R.id.title_);
            item_title.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            portion= findViewById(R.id.portion);
            reducePortionPhotoCatalogLayout= findViewById(R.id.reduceportion);
            addPortionPhotoCatalogLayout= findViewById(R.id.addportion);
            String stringPortion=utils.getPortionText(item.getPortion(),item.isDecimalPortion());
            portion.setText(stringPortion);
            portion.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            // Products with sortiments hide the whole portion row; otherwise the number opens a
            // dialog and the side buttons step the value.
            if(item.hasSortiments()){
                portion_layout.setVisibility(View.GONE);
                reducePortionPhotoCatalogLayout.setVisibility(View.GONE);
                addPortionPhotoCatalogLayout.setVisibility(View.GONE);
            }else {
                portion_layout.setVisibility(View.VISIBLE);
                portion.setOnClickListener(v -> {
                    final EditText edittext = utils.portionEditText(context, item.isDecimalPortion());
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setMessage(context.getResources().getString(R.string.prodsum))
                            .setView(edittext)
                            .setPositiveButton("\u039f\u039a", (dialog1, which) -> {
                                utils.closeKeyboard(context);
                                // An empty entry closes the dialog with no change; text that does
                                // not parse as a float returns early in the same way.
                                if (edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty()) {
                                    float portionS;
                                    try {
                                        portionS = Float.parseFloat(edittext.getText().toString());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    // The typed value is passed through the product's multiple,
                                    // minimum and decimal rules before it is stored, shown and
                                    // saved.
                                    float value=utils.checkForVariousPortionFields(portionS,item.getMultiplePortion(),item.getMinPortion(),item.isDecimalPortion());
                                    item.setPortion(value);
                                    String stringPortion1=utils.getPortionText(value,item.isDecimalPortion());
                                    portion.setText(stringPortion1);
                                    // Typed values are saved through onSaveProductFromAdapter, so
                                    // a value of zero deletes the stored row.
                                    onSaveProductFromAdapter(item);
                                }
                            }).setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (dialog12, which) -> utils.closeKeyboard(context)).create();
                    dialog.show();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    Display display = ((ItemView3) context).getWindowManager().getDefaultDisplay();
                    display.getMetrics(displayMetrics);
                    int deviceHeight = displayMetrics.heightPixels;
                    int deviceWidth = displayMetrics.widthPixels;
                    // The dialog is 400 px narrower than the screen and a quarter of its height;
                    // for example, 1080x2340 gives 680x585.
                    dialog.getWindow().setLayout(deviceWidth - 400, deviceHeight / 4);
                });
                reducePortionPhotoCatalogLayout.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                addPortionPhotoCatalogLayout.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                // The minus and plus controls both go through updatePortion(boolean), with false
                // meaning a decrease.
                reducePortionPhotoCatalogLayout.setOnClickListener(v -> updatePortion(false));
                addPortionPhotoCatalogLayout.setOnClickListener(v ->updatePortion(true));
            }
            // An avail1 of 1 locks the portion controls and hides the order button. View.INVISIBLE
            // keeps the layout space.
            if (item.getAvail1()==1) {
                addPortionPhotoCatalogLayout.setEnabled(false);
                addPortionPhotoCatalogLayout.setVisibility(View.INVISIBLE);
                reducePortionPhotoCatalogLayout.setEnabled(false);
                reducePortionPhotoCatalogLayout.setVisibility(View.INVISIBLE);
                portion.setEnabled(false);
                contbutton.setVisibility(View.GONE);
            }
        }
        // This runs whether or not a layout setting exists, and hides the portion row without
        // removing its space when the user type lacks "portion".
        if(!utils.checkUserType("portion"))
            portion_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the field and the label change here and nothing is saved; the label updates only when
     * portion was set up by loadLayout.
     */
    public void updatePortion(float resultPortion) {
        // Negative results are clamped, so -2 is stored and shown as 0.
        resultPortion = resultPortion < 0 ? 0 : resultPortion;
        if (portion != null) {
            item.setPortion(resultPortion);
            String stringPortion=utils.getPortionText(resultPortion,item.isDecimalPortion());
            portion.setText(stringPortion);
        }
    }

    /**
     * A portion of 0 deletes the product's row and any other value inserts it, in the counting
     * table or the order table depending on counting.
     */
    public void onSaveProductFromAdapter(Product product) {
        new ThreadInterface(product) {
            final List<Filters> list = new ArrayList<>();
            @Override
            public Runnable task1() {
                return () -> {
                    // In counting mode the return keeps the order table untouched.
                    if(counting){
                        if (paramsProduct[0].getPortion() == 0) {
                            ProductCounting productscounting = utils.give_product_counting(paramsProduct[0]);
                            dbUtils.deleteProductCounting(productscounting);
                        } else {
                            ProductCounting productscounting = utils.give_product_counting(paramsProduct[0]);
                            dbUtils.insertProductCounting(productscounting);
                        }
                        return;
                    }
                    if (paramsProduct[0].getPortion() == 0) {
                        ProductOrder productsOrder = utils.give_product_order(paramsProduct[0]);
                        dbUtils.deleteProductOrder(productsOrder);
                    } else {
                        ProductOrder productsOrder=new Utils().give_product_order(paramsProduct[0]);
                        dbUtils.insertProductOrder(productsOrder);
                    }
                };
            }
            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        }.run();
    }

    /**
     * Steps the portion up (flag true) or down (flag false) using the product's multiple, minimum
     * and decimal rules, and catches and logs any failure.
     */
    private void updatePortion(boolean flag) {
        try {
            float currentPortion = item.getPortion();
            float resultPortion = utils.checkForVariousPortionFields(flag,currentPortion,item.getMultiplePortion(),item.getMinPortion(),item.isDecimalPortion());
            // A result of 0 deletes the row directly on this thread, instead of going through
            // onSaveProductFromAdapter.
            if (resultPortion == 0) {
                int rowCountProductOrder = dbUtils.getRowCountProductOrder();
                // The row count is taken from the same table, counting or order, that the deletes
                // use.
                if(counting) rowCountProductOrder = dbUtils.getRowCountProductCounting();
                String stringPortion=utils.getPortionText(resultPortion,item.isDecimalPortion());
                portion.setText(stringPortion);
                item.setPortion(resultPortion);
                if(counting) dbUtils.deleteProductCounting(utils.give_product_counting(item));
                else  dbUtils.deleteProductOrder(utils.give_product_order(item));
                if (rowCountProductOrder > 1) {
                    item.setPortion(resultPortion);
                    String stringPortion1=utils.getPortionText(resultPortion,item.isDecimalPortion());
                    portion.setText(stringPortion1);
                    if(counting) dbUtils.deleteProductCounting(utils.give_product_counting(item));
                    else  dbUtils.deleteProductOrder(utils.give_product_order(item));
                }
            } else {
                // A positive result is stored, shown and saved through onSaveProductFromAdapter.
                if (resultPortion > 0) {
                    item.setPortion(resultPortion);
                    String stringPortion2=utils.getPortionText(resultPortion,item.isDecimalPortion());
                    portion.setText(stringPortion2);
                    onSaveProductFromAdapter(item);
                }
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * If the type is an order type, the button checks for rows and closes; otherwise it shows an
     * order error. Any exception here, such as a missing type, falls back to the row check.
     */
    private void OnClickFortheButtons() {
        gr.brivetia.core.objects.Type type = dbUtils.getType();
        try {
            if(type.isOrder()){
                contbutton.setOnClickListener(v -> checkOrderPortion.run());
            } else {
                contbutton.setOnClickListener(v -> utils.AlertDialog(context,getResources().getString(R.string.order_error)));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            contbutton.setOnClickListener(v -> checkOrderPortion.run());
        }
    }

    /**
     * task2 reads pass, which task1 sets, so the count has to be taken before the decision.
     */
    ThreadInterface checkOrderPortion = new ThreadInterface() {
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> {
                // Counting mode checks the counting table instead of the order table.
                int rowProductOrder = counting ? dbUtils.getRowCountProductCounting() : dbUtils.getRowCountProductOrder();
                pass = rowProductOrder > 0;
            };
        }
        @Override
        public Runnable task2() {
            return () -> {
                // The screen closes only when at least one row exists; otherwise an alert asks the
                // user to add a product.
                if (pass) finish();
                else utils.AlertDialog(context, getResources().getString(R.string.please_product));
            };
        }
    };

    private void showImages() {
        // A url of "a.jpg,b.jpg" gives two slides; a null url still adds one null entry, so the
        // slider always gets at least one page.
        if (item.getUrl() != null) {
            if (item.getUrl().contains(",")) {
                imageArray.addAll(Arrays.asList(item.getUrl().split(",")));
            } else imageArray.add(item.getUrl());
        } else imageArray.add(item.getUrl());
        ViewPager2 viewPager2 = findViewById(R.id.pager);
        SliderAdapter adapter = new SliderAdapter(context, viewPager2, imageArray, item);
        viewPager2.setAdapter(adapter);
        // The carousel setting lets neighbouring pages show around the current one, with a 40 px
        // margin and up to 3 pages kept off screen.
        if (utils.checkSettingStatus("carouselSlider")) {
            viewPager2.setClipToPadding(false);
            viewPager2.setClipChildren(false);
            viewPager2.setOffscreenPageLimit(3);
            viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
            compositePageTransformer.addTransformer((view, position) -> {
                // The scale is 1.0 for the centred page (position 0) and 0.85 for a page one width
                // away (position ±1).
                float r = 1 - Math.abs(position);
                view.setScaleY(0.85f + r * 0.15f);
            });

            viewPager2.setPageTransformer(compositePageTransformer);
        }
        CircleIndicator3 indicator = findViewById(R.id.indicator);
        // The dot indicator appears only for more than one image, and the observer keeps its dots
        // in step with the adapter.
        if (imageArray.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager2);
            adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
        } else indicator.setVisibility(View.INVISIBLE);
        if (item.isSpecialOffer()) {
            discount_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getDrawable(R.drawable.discount_greek)).into(discount_image);
        } else discount_image.setVisibility(View.GONE);
        if (item.isNew()) {
            new_product.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getDrawable(R.drawable.new_product)).into(new_product);
        } else new_product.setVisibility(View.GONE);
        if (item.isBestSeller()) {
            bestSeller.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getDrawable(R.drawable.bestseller)).into(bestSeller);
        } else bestSeller.setVisibility(View.GONE);
        if (item.getDiscount() != 0.0) {
            discount.setVisibility(View.VISIBLE);
            // The discount is truncated, not rounded, so 12.7 shows as "-12%".
            String string_discount = "-" + (int) item.getDiscount() + "%";
            discount.setText(string_discount);
        } else discount.setVisibility(View.GONE);
    }

    ConstraintLayout portion_layout;
    /**
     * These lookups have to run before the user type check in onCreate and before showImages and
     * loadLayout use the views.
     */
    private void initiateFields() {
        contbutton = findViewById(R.id.contbutton);
        discount_image = findViewById(R.id.discount_image);
        new_product = findViewById(R.id.new_product);
        bestSeller = findViewById(R.id.bestSeller);
        discount = findViewById(R.id.discount);
        portion_layout=findViewById(R.id.constraintLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen the same way the continue button does after a
        // successful check.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onComplete(int position) {
        if (category.size() > 0)
            viewPager.setCurrentItem(position);
    }
}
