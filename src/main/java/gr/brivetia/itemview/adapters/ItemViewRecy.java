/*
 * Shows one product's detail fields as a RecyclerView list, where each ItemViewFields row's type
 * string picks a view type, a layout and a branch of onBindViewHolder. Most rows read or change
 * the single shared product: the dropdown picks a price type, the portion row changes quantity
 * through updatePortion or a dialog, the full row toggles a flag, and the comments row saves text
 * on a background thread. Changes are written through DBUtils and passed back through
 * ProductInterface.onSaveProductFromAdapter. Some handlers rewrite another row's value in list and
 * call notifyItemChanged so that only that row is bound again. The layout setting read by the
 * second constructor decides both the portion layout that is inflated and the view types
 * MyViewHolder looks up.
 */
package gr.brivetia.itemview.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.CustomAnimationDrawableNew;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ItemView;
import gr.brivetia.itemview.R;
import gr.brivetia.itemview.RowType;
import gr.brivetia.itemview.fragments.GeneralItemviewFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every row handler changes the same product object in place, so an edit made in one row shows up
 * when other rows are bound again.
 */
public class ItemViewRecy extends RecyclerView.Adapter<ItemViewRecy.MyViewHolder>{

    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Static, so every instance of this adapter shares one worker thread, and comment writes run
     * one at a time in the order they were submitted.
     */
    private static final ExecutorService commentsExecutor = Executors.newSingleThreadExecutor();
    /**
     * Both values are worked out again each time a dropdown row is bound, and the selection
     * listener reads whatever they hold when a choice is made.
     */
    private boolean priceAvailable = false, priceVisible;
    private GeneralItemviewFragment contextItemView;
    private final Context context;
    private SettingsO settings;
    /**
     * Stays 1 with the first constructor, which means the photo-catalog portion layout and the
     * TextView add/reduce buttons are used.
     */
    private int typeOfLayout=1;
    /**
     * product is the item being edited. product1 is parsed from a dropdown row's JSON value when
     * that row's first option is not "productOrder".
     */
    Product product, product1;
    /**
     * Only the second constructor sets this, from the "list-calculator" setting status.
     */
    boolean calculatorAvailable = false;
    ArrayList<ItemViewFields> list;
    /**
     * Parsed from a dropdown row's JSON value when its first option is "productOrder".
     */
    ProductOrder productOrder;
    ProductInterface productInterface;

    /**
     * This constructor leaves product and settings null and calculatorAvailable false. Rows that
     * read product or settings (dropdown, availability, portion, full, comments) therefore need
     * the second constructor.
     */
    public ItemViewRecy(ArrayList<ItemViewFields> lst_data, Context ctx, ProductInterface productInterface) {
        this.list = lst_data;
        this.context = ctx;
        this.productInterface = productInterface;
    }


    public ItemViewRecy(ArrayList<ItemViewFields> lst_data, Context ctx, Product product, GeneralItemviewFragment contextItemView, ProductInterface productInterface) {
        this.list = lst_data;
        this.context = ctx;
        this.contextItemView = contextItemView;
        this.product = product;
        // The "main" setting's main-screen value picks the portion layout, and MyViewHolder also
        // reads it to cast the add/reduce buttons.
        typeOfLayout = dbUtils.getSetting("main").getMainScreen();
        // The layout settings supply the text and main colors used by the dropdown and the
        // photo-catalog portion row.
        settings = dbUtils.getSetting("layout");
        calculatorAvailable = utils.checkSettingStatus("list-calculator");
        this.productInterface = productInterface;
    }

    /**
     * "text" and "text-price" share TEXT_ROW_TYPE because they use the same layout. "availability"
     * gets its own AVAILABILITY_ROW_TYPE but inflates that same text layout. Any unlisted type maps
     * to -1.
     */
    @Override
    public int getItemViewType(int position) {
        if(list.get(position).getType().equals("text") || list.get(position).getType().equals("text-price")){
            return RowType.TEXT_ROW_TYPE;
        } else if(list.get(position).getType().equals("dropdown")) {
            return RowType.DROPDOWN_ROW_TYPE;
        }else if(list.get(position).getType().equals("portion")){
            return RowType.PORTIONS_ROW_TYPE;
        } else if(list.get(position).getType().equals("description")){
            return RowType.DESCRIPTION_ROW_TYPE;
        } else if(list.get(position).getType().equals("title")){
            return RowType.TITLE_ROW_TYPE;
        } else if(list.get(position).getType().equals("customerFields")){
            return RowType.CUSTOMER_ROW_TYPE;
        }else if(list.get(position).getType().equals("comments")){
            return RowType.COMMENTS_ROW_TYPE;
        }else if(list.get(position).getType().equals("availability")){
            return RowType.AVAILABILITY_ROW_TYPE;
        } else if(list.get(position).getType().equals("full")){
            return RowType.FULL;
        } else {
            return -1;
        }

    }

    /**
     * Each id must match an id returned by getItemViewType. PORTIONS_ROW_TYPE also depends on
     * typeOfLayout, so the inflated layout matches the button types MyViewHolder expects.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == RowType.TEXT_ROW_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_text, parent, false);
        }else if(viewType == RowType.DROPDOWN_ROW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_dropdown, parent, false);
        }else if(viewType == RowType.PORTIONS_ROW_TYPE) {
            if (typeOfLayout == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_portions_photocatalog, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_portions_categories, parent, false);
            }
        }else if(viewType == RowType.DESCRIPTION_ROW_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_description, parent, false);
        }else if(viewType == RowType.TITLE_ROW_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_title, parent, false);
        }else if(viewType == RowType.CUSTOMER_ROW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_text_customer, parent, false);
        }else if(viewType == RowType.COMMENTS_ROW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_editext, parent, false);
        }else if(viewType == RowType.FULL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_full, parent, false);
        }else if(viewType == RowType.AVAILABILITY_ROW_TYPE) {
            // It inflates the text layout, so holder.title and holder.value exist for the
            // availability branch.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_itemview_text, parent, false);
        }else{
            return null;
        }

        return new ItemViewRecy.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The annotation string is added to the title only when the row has a non-empty value. An
        // empty value shows the bare title.
        String title;
        if(!list.get(position).getValue().equals("")){
            title = list.get(position).getTitle() + context.getResources().getString(R.string.annotation);
        }else {
            title = list.get(position).getTitle();
        }
        if (list.get(position).getType().equals("text")) {
            holder.title.setText(title);
            utils.setTitleColor(context, holder.value);
            // Holders are reused across rows. A row with an empty title hides the title and gives
            // the value wrap-content params with zero margins, and a titled row puts back the
            // params saved in the holder so an earlier bind's change does not carry over.
            if(list.get(position).getTitle().isEmpty()){
                holder.title.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0,0);
                holder.value.setLayoutParams(params);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.value.setLayoutParams(holder.valueLayoutParams);
            }

            holder.value.setText(utils.checkForEmpty(list.get(position).getValue()));
        }else if (list.get(position).getType().equals("customerFields")){
            holder.title.setText(title);
            holder.value.setText(utils.checkForEmpty(list.get(position).getValue()));
        }else if (list.get(position).getType().equals("text-price")) {
            holder.title.setText(title);
            utils.setTitleColor(context, holder.value);
            holder.value.setText(utils.checkForEmpty(list.get(position).getValue()));
            // The calculator button asks PriceManager for a single price using the product's code
            // and its current portion.
            if(calculatorAvailable){
                holder.calculator.setVisibility(View.VISIBLE);
                holder.calculator.setOnClickListener(view -> {
                    PriceManager priceManager = new PriceManager();
                    priceManager.getSinglePrice(context, product.getCode(), product.getPortion());
                });

            }else{
                holder.calculator.setVisibility(View.GONE);
            }

        }else if(list.get(position).getType().equals("dropdown")){
            // priceAvailable comes from the "price" setting through checkFoNotFoundSetting.
            priceAvailable = utils.checkFoNotFoundSetting(dbUtils.getSetting("price"));
            // Because && binds tighter than ?:, this is false only when the "showPrices"
            // preference is false and the "show_price" setting status is true. For example,
            // preference false with status true gives false, and preference true gives true.
            priceVisible = !utils.getFromSharedPreferencesBoolean(context, "showPrices") && utils.checkSettingStatus("show_price") ? false : true;
            holder.title.setText(title);
            JsonArray prices;
            Gson gson = new Gson();
            // The row's value must be JSON of a ProductOrder or a Product, and the first option
            // says which one it is.
            final ArrayList optionsList = list.get(position).getOptions();

            // The first option tells whether the value holds a ProductOrder or a Product
            if(optionsList.get(0).equals("productOrder")){
                productOrder = gson.fromJson(list.get(position).getValue(), ProductOrder.class);
                prices = productOrder.getPrices();
            }else {
                product1 = gson.fromJson(list.get(position).getValue(), Product.class);
                prices = product1.getPrices();
            }
            ArrayList<String> options_txt = new ArrayList<>();
            ArrayList<String> options = new ArrayList<>();
            ArrayList<Float> priceF = new ArrayList<>();
            ArrayList<Float> price_clean = new ArrayList<>();

            // Each price entry gives a label, a type key and, when prices may be shown, its
            // prices. The index i is shared by options_txt, options, priceF and price_clean.
            // price_clean holds null where "price_cleanT" is missing, so it lines up with the
            // others.
            for (int i = 0; i < prices.size(); i++) {
                JsonObject price = prices.get(i).getAsJsonObject();
                options_txt.add(utils.getTranslationName(context, price));
                options.add(price.get("type").getAsString());
                // Prices are collected only when all three checks pass. Otherwise priceF and
                // price_clean stay empty while the labels and type keys still fill.
                if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
                    priceF.add(price.get("priceT").getAsFloat());
                    price_clean.add(price.get("price_cleanT") != null ? price.get("price_cleanT").getAsFloat() : null);
                }
            }

            // Both the closed spinner and its drop-down entries are colored with the text color
            // from the layout settings.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, gr.brivetia.core.R.layout.spinner_item, options_txt) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View selectedView = super.getView(position, convertView, parent);
                    TextView textView = (TextView) selectedView;
                    textView.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
                    return selectedView;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View dropdownView = super.getDropDownView(position, convertView, parent);
                    TextView textView = (TextView) dropdownView;
                    textView.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
                    return dropdownView;
                }
            };
            adapter.setDropDownViewResource(gr.brivetia.core.R.layout.spinner_dropdown);
            holder.options.setAdapter(adapter);
            // The spinner is set to the entry whose type key equals the stored current price type.
            // With no stored type or no match it keeps its default selection.
            if(optionsList.get(0).equals("productOrder")) {
                if (productOrder.getCurrentPrice() != null) {

                    for (int i = 0; i < options_txt.size(); i++) {
                        if (productOrder.getCurrentPrice().equals(options.get(i))) {
                            holder.options.setSelection(i);
                        }
                    }
                }
            }else{
                if (product1.getCurrentPrice() != null) {

                    for (int i = 0; i < options_txt.size(); i++) {
                        if (product1.getCurrentPrice().equals(options.get(i))) {
                            holder.options.setSelection(i);
                        }
                    }
                }
            }
            // Inside this listener, position is the spinner index, not the adapter position. It
            // indexes options, priceF and price_clean, which share one index.
            holder.options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(Objects.equals(optionsList.get(0), "productOrder")) {

                        if (priceAvailable && priceVisible && utils.checkUserType("prices")) {

                            // This runs only under the same three price checks that filled priceF.
                            // price_clean is read only when it has entries and holds a value at
                            // this index.
                            productOrder.setPrice(priceF.get(position));
                            if (!price_clean.isEmpty() && price_clean.get(position) != null) {
                                productOrder.setPrice_clean(price_clean.get(position));
                            }
                        }


                        // The first "text-price" row gets the chosen price with two decimals in
                        // the German locale plus the euro sign text, so 12.5 shows as "12,50"
                        // followed by utils.euroSing(). Only that row is notified, and break stops
                        // after the first match.
                        for(int i = 0; i<list.size(); i++){
                            if (list.get(i).getType().equals("text-price") && !priceF.isEmpty()) {
                                ItemViewFields newItem = list.get(i);
                                newItem.setValue(String.format(Locale.GERMAN,"%.2f", priceF.get(position))+utils.euroSing());
                                list.set(i, newItem);
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    } else {
                        if (priceAvailable && priceVisible && utils.checkUserType("prices")) {

                                product1.setPrice(priceF.get(position));
                                if (!price_clean.isEmpty() && price_clean.get(position) != null) {
                                    product1.setPrice_clean(price_clean.get(position));
                                }
                            }

                            // Same update as the productOrder branch: the first "text-price" row
                            // shows the chosen price and only that row is rebound.
                            for(int i = 0; i<list.size(); i++){
                                if (list.get(i).getType().equals("text-price") && !priceF.isEmpty()) {
                                    ItemViewFields newItem = list.get(i);
                                    newItem.setValue(String.format(Locale.GERMAN,"%.2f", priceF.get(position))+utils.euroSing());
                                    list.set(i, newItem);
                                    notifyItemChanged(i);
                                    break;
                                }
                            }
                        }

                    // When both products exist, both get the chosen type key and product1 is saved
                    // to the database. It is passed to the interface only when the edited product
                    // has a positive portion.
                    if(product1!= null && product != null){
                        product1.setCurrentPrice(options.get(position));
                        product.setCurrentPrice(options.get(position));
                        dbUtils.updateProduct(product1);
                        if(product.getPortion() > 0){
                            productInterface.onSaveProductFromAdapter(product1);
                        }
                    }
                    // Sets the "refreshList" flag to true in shared preferences after every
                    // selection.
                    utils.saveInSharedPreferences(true, "refreshList", context);
                    // Any stored order row with this product's code also gets the chosen type key,
                    // and the chosen price when prices are listed.
                    ProductOrder productOrder = dbUtils.getProductOrderByCode(product.getCode());
                    if (productOrder != null){
                        // The price is copied only when prices were collected, but the type key is
                        // always stored on the found order row.
                        if (!priceF.isEmpty()) {
                            productOrder.setPrice(priceF.get(position));
                        }
                        productOrder.setCurrentPrice(options.get(position));
                        dbUtils.updateProductOrder(productOrder);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else if(list.get(position).getType().equals("availability")){
            // The title is always hidden here. Only an empty title also replaces the value's
            // layout params with zero-margin wrap-content ones.
            holder.title.setVisibility(View.GONE);
            if(list.get(position).getTitle().isEmpty()){
                holder.title.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0,0);
                holder.value.setLayoutParams(params);
            }

            // avail1 picks the color and the text. 0 and 3 are green "available", 1 is red "not
            // available" and 2 is yellow "low stock". Sellers instead see "available: " followed
            // by avail2 in all four cases. Other values set neither color nor text.
            if(product.getAvail1() == 0){
                holder.value.setTextColor(Color.parseColor("#009245"));
                if(utils.checkUserType("seller")){
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + product.getAvail2());
                } else {
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available));
                }
            }else if(product.getAvail1() == 1){
                holder.value.setTextColor(Color.RED);
                if(utils.checkUserType("seller")){
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + product.getAvail2());
                } else {
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.not_available));
                }
            }else if(product.getAvail1() == 2){
                holder.value.setTextColor(Color.YELLOW);
                if(utils.checkUserType("seller")){
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + product.getAvail2());
                } else {
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.lowstock));
                }

            }else if(product.getAvail1() == 3){
                holder.value.setTextColor(Color.parseColor("#009245"));
                if(utils.checkUserType("seller")){
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available) + ": " + product.getAvail2());
                } else {
                    holder.value.setText(context.getString(gr.brivetia.core.R.string.available));
                }
            }
            // Tapping the availability text shows a status alert built from the order_stock_info
            // layout.
            holder.value.setOnClickListener(view -> {
                utils.showStatusAlert(context, gr.brivetia.core.R.layout.order_stock_info);
            });
        }else if(list.get(position).getType().equals("portion")){
            holder.title.setText(title);
            // The portion text is built from the product's current portion and its decimal flag.
            String portion_txt = utils.getPortionText(product.getPortion(), product.isDecimalPortion());
            holder.portion.setText(portion_txt);

            // Only the photo-catalog layout hides, disables and dims the portion controls for a
            // full product and colors the buttons. The categories layout only wires the click
            // handlers.
            if(typeOfLayout == 1){

                if(product.getFull()){
                    holder.portion_layout.setVisibility(View.INVISIBLE);
                    holder.portion_layout.setEnabled(false);
                    holder.portion_layout.setAlpha(0.5f);
                }else{
                    holder.portion_layout.setVisibility(View.VISIBLE);
                    holder.portion_layout.setEnabled(true);
                    holder.portion_layout.setAlpha(1f);
                }
                holder.portion.setTextColor(Color.parseColor(settings.getColors().get(Utils.MAINCOLOR)));
                holder.reducePortionPhotoCatalogLayout.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
                holder.addPortionPhotoCatalogLayout.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
                holder.reducePortionPhotoCatalogLayout.setOnClickListener(view -> updatePortion(false, holder));
                holder.addPortionPhotoCatalogLayout.setOnClickListener(view -> updatePortion(true, holder));
            }else{

                holder.reducePortionCategoriesLayout.setOnClickListener(view -> updatePortion(false, holder));

                holder.addPortionCategoriesLayout.setOnClickListener(view -> updatePortion(true, holder));
            }
            // Users without the "portion" user type always get the portion controls hidden, which
            // overrides the visibility set above.
            if(!utils.checkUserType("portion")){
                holder.portion_layout.setVisibility(View.INVISIBLE);
            }

            // Tapping the portion number opens a dialog where a quantity can be typed in.
            holder.portion.setOnClickListener(v -> {
                EditText editText = utils.portionEditText(context, product.isDecimalPortion());
                AlertDialog order_quantity = new AlertDialog.Builder(context)
                        .setMessage(context.getResources().getString(R.string.prodsum))
                        .setView(editText)
                        .setPositiveButton("ΟΚ", (dialogInterface, which) -> {
                            utils.closeKeyboard(context);
                            float portion;
                            // Input that does not parse as a float closes the dialog and changes
                            // nothing.
                            try {
                                portion = Float.parseFloat(editText.getText().toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The typed value is adjusted by checkForVariousPortionFields using
                            // the product's multiple, minimum and decimal flag before it is stored
                            // and saved.
                            portion = utils.checkForVariousPortionFields(portion, product.getMultiplePortion(), product.getMinPortion(), product.isDecimalPortion());
                            product.setPortion(portion);

                            String portion_txt1 = utils.getPortionText(portion, product.isDecimalPortion());
                            holder.portion.setText(portion_txt1);
                            productInterface.onSaveProductFromAdapter(product);

                        })
                        .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (dialog, which) -> utils.closeKeyboard(context))

                        .create();
                order_quantity.show();
                // The dialog is sized after show(), to screen width minus 400 px and a quarter of
                // the height. For example, 1080×2400 gives 680×600. This requires the context to
                // be an activity.
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                int width = dm.widthPixels;
                order_quantity.getWindow().setLayout(width - 400, height / 4);
            });
        }else if(list.get(position).getType().equals("description")) {
            // The description value is shown as HTML through Html.fromHtml.
            holder.title.setText(title);
            utils.setTitleColor(context, holder.title);
            holder.value.setText(Html.fromHtml(utils.checkForEmpty(list.get(position).getValue())));
        }else if(list.get(position).getType().equals("title")){
             // Title rows show only their value, styled with the title color. holder.title is not
             // set here.
             utils.setTitleColor(context, holder.value);
            holder.value.setText(utils.checkForEmpty(list.get(position).getValue()));
        }else if(list.get(position).getType().equals("full")) {
            // Sets the image, text and background to match the product's full flag when the row is
            // bound.
            if(product.getFull()){
                holder.full_img.setAlpha(1f);
                holder.full_txt.setAlpha(1f);
                holder.full_txt.setTextColor(Color.WHITE);
                holder.full_layout.setBackgroundResource(R.drawable.nice_ice_full_corners);
                holder.full_img.setImageResource(R.drawable.load_truck4);
                ImageViewCompat.setImageTintList(holder.full_img, ColorStateList.valueOf(Color.WHITE));
            } else {
                holder.full_img.setAlpha(0.5f);
                holder.full_txt.setAlpha(0.5f);
                ImageViewCompat.setImageTintList(holder.full_img, null);
                holder.full_img.setImageResource(R.drawable.load_truck);
            }

            // Tapping toggles the full flag. Marking full plays the truck animation first, and the
            // product changes only when the animation finishes.
            holder.full_layout.setOnClickListener(v -> {
                if(!product.getFull()){

                    holder.full_img.setAlpha(1f);
                    CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew((AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_truck)) {
                        @Override
                        public void onAnimationFinish() {
                            ImageViewCompat.setImageTintList(holder.full_img, ColorStateList.valueOf(Color.WHITE));
                            holder.full_txt.setAlpha(1f);
                            holder.full_txt.setTextColor(Color.WHITE);
                            holder.full_layout.setBackgroundResource(R.drawable.nice_ice_full_corners);
                            // Marking full also sets the portion to 0. The row just above this
                            // row's bind-time position is then rebound and the product is saved.
                            product.setFull(true);
                            product.setPortion(0f);
                            notifyItemChanged(position-1);
                            productInterface.onSaveProductFromAdapter(product);


                        }

                        @Override
                        public void onAnimationStart() {

                        }
                    };

                    holder.full_img.setImageDrawable(cadn);
                    cadn.start();

                }else {
                    // Clearing full takes effect at once without animation, and then rebinds the
                    // row above and saves the product.
                    holder.full_img.setBackground(null);
                    holder.full_img.setAlpha(0.5f);
                    holder.full_txt.setAlpha(0.5f);
                    holder.full_txt.setTextColor(Color.BLACK);
                    holder.full_layout.setBackgroundResource(0);
                    product.setFull(false);
                    notifyItemChanged(position-1);
                    productInterface.onSaveProductFromAdapter(product);
                    ImageViewCompat.setImageTintList(holder.full_img, null);
                    holder.full_img.setImageDrawable(context.getDrawable(R.drawable.load_truck));

                }
            });

        }else if (list.get(position).getType().equals("comments")){
            holder.title.setText(title);
            holder.title.setTextColor(Color.parseColor(dbUtils.getSetting("layout").getTextColor()));
            // The watcher from an earlier bind is removed before setText, so loading this row's
            // text does not trigger a save and watchers do not pile up on a reused holder.
            if (holder.commentsWatcher != null) {
                holder.comments.removeTextChangedListener(holder.commentsWatcher);
            }
            holder.comments.setText(list.get(position).getValue());
            // Every edit writes the whole text as the comment for both the product and its order
            // row, keyed by product code, on a shared background thread in edit order.
            holder.commentsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The text is copied on the UI thread before it is handed to the executor,
                    // because the Editable keeps changing while the user types.
                    String text = editable.toString();
                    commentsExecutor.execute(() -> {
                        dbUtils.insertCommentsProduct(product.getCode(), text);
                        dbUtils.insertCommentsProductOrder(product.getCode(), text);
                    });
                }
            };
            holder.comments.addTextChangedListener(holder.commentsWatcher);

        }

    }

    /**
     * Works out the next portion with checkForVariousPortionFields from the add flag, the old
     * portion, the multiple, the minimum and the decimal flag. A positive result is stored, shown
     * and saved. A result of zero is shown and saved, and the product's order row is deleted only
     * when more than one order row exists. A negative result changes nothing. Any exception is
     * logged and swallowed.
     */
    private void updatePortion(boolean addPortion, MyViewHolder holder) {
        try {
            float new_portion;
            float old_portion = product.getPortion();

            new_portion = utils.checkForVariousPortionFields(addPortion, old_portion, product.getMultiplePortion(), product.getMinPortion(), product.isDecimalPortion());

            if (new_portion > 0) {
                product.setPortion(new_portion);
                String portion_txt = utils.getPortionText(new_portion, product.isDecimalPortion());
                holder.portion.setText(portion_txt);
                productInterface.onSaveProductFromAdapter(product);

            } else if (new_portion == 0) {
                // The order-row count is read before the product is saved with a zero portion.
                int howManyProducts = dbUtils.getRowCountProductOrder();
                String portion_txt = utils.getPortionText(new_portion, product.isDecimalPortion());
                holder.portion.setText(portion_txt);
                product.setPortion(new_portion);
                productInterface.onSaveProductFromAdapter(product);

                // With one order row or none, the zero-portion product is only saved and no order
                // row is deleted.
                if (howManyProducts > 1) {
                    product.setPortion(new_portion);
                    String portion_txt1 = utils.getPortionText(new_portion, product.isDecimalPortion());
                    holder.portion.setText(portion_txt1);

                    // The order row to delete is built from the product by give_product_order.
                    dbUtils.deleteProductOrder(utils.give_product_order(product));

                }

            }

        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Every row layout goes through the same lookups. An id that is missing from the inflated
     * layout leaves that field null, so each field can be used only by row types whose layout has
     * that id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView value;
        final Spinner options;
        TextView full_txt, portion;
        TextView reducePortionPhotoCatalogLayout, addPortionPhotoCatalogLayout;
        ImageView reducePortionCategoriesLayout, addPortionCategoriesLayout;
        final ImageView calculator;
        final ImageView full_img;
        EditText comments;
        TextWatcher commentsWatcher;
        ViewGroup.LayoutParams valueLayoutParams;
        LinearLayout full_layout, portion_layout;

        MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            value = (TextView) itemView.findViewById(R.id.value);
            // Saves the value's layout params from the inflated layout so that the text branch can
            // put them back after a bind that replaced them.
            valueLayoutParams = value != null ? value.getLayoutParams() : null;
            options = (Spinner) itemView.findViewById(R.id.options);
            // Both layouts use the same add/reduce ids but with different view classes, so the
            // adapter's typeOfLayout decides the cast and which pair of fields is filled.
            if(typeOfLayout == 1){
                reducePortionPhotoCatalogLayout = (TextView) itemView.findViewById(R.id.reduceportion);
                addPortionPhotoCatalogLayout = (TextView) itemView.findViewById(R.id.addportion);
            } else {
                reducePortionCategoriesLayout = (ImageView) itemView.findViewById(R.id.reduceportion);
                addPortionCategoriesLayout = (ImageView) itemView.findViewById(R.id.addportion);
            }
            portion = (TextView) itemView.findViewById(R.id.portion);
            calculator = (ImageView) itemView.findViewById(R.id.calculator);
            // Only the comments layout has this EditText. The holder's commentsWatcher field
            // tracks the listener attached to it.
            comments = itemView.findViewById(R.id.editTextTextMultiLine);
            full_layout = (LinearLayout) itemView.findViewById(R.id.full_layout);
            full_img = (ImageView) itemView.findViewById(R.id.full_img);
            full_txt = (TextView) itemView.findViewById(R.id.full_txt);
            portion_layout = (LinearLayout) itemView.findViewById(R.id.portion_layout);
        }
    }

}
