/*
 * Adapter that shows a product list in a RecyclerView with two row kinds: a header row for entries
 * whose team is null, and an item row for every other product. Settings are read once in the
 * constructor, so later changes to them appear only in a new adapter. Each item row can show a
 * price-type spinner, portion controls, badges and a stock line. Portion changes from the plus and
 * minus buttons or the quantity dialog are written into the Product and passed on through
 * ProductInterface to be saved or deleted. Taps open a separate item screen with the product
 * serialized as JSON.
 */
package gr.brivetia.core.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.CustomAnimationDrawableNew;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Binds a mixed list where header and item rows are the same Product type. getItemViewType decides
 * the row kind, onCreateViewHolder inflates the layout and onBindViewHolder fills it.
 */
public class ProductListRecy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder turns them into headeritem and
     * list_layout_order layouts.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    ProductInterface productInterface;
    ActivityInterface activityInterface;
    String imageUrl;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final boolean order;
    /**
     * Backing list shared with the caller. Binding code writes back into these Product objects
     * (price, portion, current price type), so the caller sees those changes.
     */
    private final List<Product> list;
    private final boolean cameFromComplaintsForm;
    /**
     * Fixed at construction: true when the "showPrices" preference is on, or when the "show_price"
     * setting check returns false.
     */
    private final boolean priceVisible;

    private final Context context;
    private boolean priceAvailable=false;
    private boolean palletAvailable=false;
    /**
     * Counting mode. Portions are read from the counting table instead of the order table, prices
     * and stock are hidden, and the flag is passed on to the item screen.
     */
    private boolean counting=false;
    private boolean stockAvailable=false;
    private boolean enableText=false;
    private boolean typeOfPricingAvailable=false;
    /**
     * One flag for the whole adapter, not per row. A touch on any spinner sets it, and the next
     * onItemSelected clears it after handling, so selections made in code are ignored.
     */
    private boolean userSelect=false;
    private final boolean history;
    private final SettingsO setting;

    /**
     * Rebuilt on every item bind and reused across rows. Only element 0 is read, for the row
     * thumbnail.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();


    /**
     * Every setting lookup runs here once. The row binding below only reads the cached flags,
     * except for the per-row module and user-type checks.
     */
    public ProductListRecy(Context context, List<Product> p, boolean order,boolean history, boolean cameFromComplaintsForm, boolean all_gama,boolean counting, ProductInterface productInterface, ActivityInterface activityInterface) {
        this.list = p;
        this.activityInterface = activityInterface;
        this.productInterface = productInterface;
        this.context = context;
        this.order = order;
        this.counting = counting;
        this.history = history;
        // May be null. The header colour is applied only when it is present.
        setting= dbUtils.getSetting("layout");
        priceAvailable= utils.checkFoNotFoundSetting(dbUtils.getSetting("price"));
        palletAvailable= utils.checkFoNotFoundSetting(dbUtils.getSetting("pallet"));
        stockAvailable=utils.checkFoNotFoundSetting(dbUtils.getSetting("balance"));

        // Enable_text and logo come from the same "balance" setting that drives stockAvailable
        // above. enableText stays false when that setting is missing.
        SettingsO settingsO =  dbUtils.getSetting("balance");

        if(settingsO!=null) {
            enableText = settingsO.getEnable_text();
            imageUrl = dbUtils.getSetting("balance").getLogo();
        }

        typeOfPricingAvailable=utils.checkFoNotFoundSetting(dbUtils.getSetting("type-of-pricing"));

        this.cameFromComplaintsForm = cameFromComplaintsForm;

        // With the preference off and the setting check true, prices stay hidden even when the
        // price setting is available.
        this.priceVisible = utils.getFromSharedPreferencesBoolean(context,"showPrices") || !utils.checkSettingStatus("show_price");
    }


    /**
     * Looks up every child view once per inflated item layout. Views missing from a layout would
     * be null here, and binding assumes list_layout_order has them all. The product code text goes
     * into the view with id region.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, type, lowstock, reduceportion,paketo,suggestedCounting,
                addportion, portion, code, price, typeOfPricing, discount, pallet, previousCounting,
                full_txt,avType,availability,priceTitle,stock_status1,pricePerTmx;
        ImageView img ,stock_status,discount_image, new_product,bestSeller,full_img;
        LinearLayout searchProductLayout,loading_layout,full_layout,katametrisi_1,katametrisi_2,portion_layout,spinner_layout;
        ShimmerFrameLayout loader_layout,balance_layout;
        ConstraintLayout availabilityLayout;
        RelativeLayout loadingPanel;

        Spinner price_spinner;
        MyViewHolder(View view) {
            super(view);
            name =  view.findViewById(R.id.name);
            type =  view.findViewById(R.id.type);
            lowstock =  view.findViewById(R.id.lowstock);
            stock_status = view.findViewById(R.id.stock_status);
            img =  view.findViewById(R.id.img);
            reduceportion =  view.findViewById(R.id.reduceportion);
            addportion =  view.findViewById(R.id.addportion);
            portion = view.findViewById(R.id.portion);
            code = view.findViewById(R.id.region);
            price = view.findViewById(R.id.price);
            typeOfPricing = view.findViewById(R.id.typeOfPricing);
            discount = view.findViewById(R.id.discount);
            pallet = view.findViewById(R.id.pallet);
            searchProductLayout = view.findViewById(R.id.searchProductLayout);
            loader_layout = view.findViewById(R.id.price_shimmer_layout);
            discount_image = view.findViewById(R.id.discount_image);
            new_product = view.findViewById(R.id.new_product);
            full_layout = view.findViewById(R.id.full_layout);
            full_img = view.findViewById(R.id.full_img);
            full_txt = view.findViewById(R.id.full_txt);
            portion_layout = view.findViewById(R.id.portion_layout);
            loading_layout = view.findViewById(R.id.loading_layout);
            avType = view.findViewById(R.id.avType);
            availability = view.findViewById(R.id.availability);
            availabilityLayout = view.findViewById(R.id.availabilityLayout);
            spinner_layout = view.findViewById(R.id.spinner_layout);
            price_spinner = view.findViewById(R.id.price_spinner);
            balance_layout = view.findViewById(R.id.balance_shimmer_layout);
            loadingPanel = view.findViewById(R.id.loadingPanel);
            priceTitle = view.findViewById(R.id.priceTitle);
            stock_status1 = view.findViewById(R.id.stock_status1);
            katametrisi_1 = view.findViewById(R.id.katametrisi_layout_1);
            katametrisi_2 = view.findViewById(R.id.katametrisi_layout_2);
            previousCounting = view.findViewById(R.id.previous_counting_value);
            paketo = view.findViewById(R.id.paketo);
            suggestedCounting = view.findViewById(R.id.suggested_counting_value);
            pricePerTmx = view.findViewById(R.id.pricePerTmx);
            bestSeller = view.findViewById(R.id.bestSeller);

        }
    }


    /**
     * viewType comes from getItemViewType. Any value other than the two constants makes this
     * return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_ITEM) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            itemView = layoutInflater.inflate(R.layout.list_layout_order, parent, false);
            return new MyViewHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            itemView = layoutInflater.inflate(R.layout.headeritem, parent, false);
            return new HeaderViewHolder(itemView);
        }
        return null;
    }

    /**
     * Binds either a header (translated code in the main colour) or a full product row. Many
     * listeners below capture the bind-time position, so they act on whatever product sits at that
     * index when they fire.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder_general, final int position) {
        if (holder_general instanceof HeaderViewHolder) {
            HeaderViewHolder holder = ((HeaderViewHolder) holder_general);
            holder.name.setText(utils.getTranlation(context,list.get(position).getCode(),true));
            if (setting != null) {
                // The colour key is looked up in the layout setting's colour map and parsed as a
                // colour string.
                holder.name.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            }

        } else if (holder_general instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) holder_general;
            // Cleared first because the list is shared by all rows. Otherwise images from an
            // earlier bind would stay ahead of this row's.
            imageArray.clear();
            String url = list.get(position).getUrl();
            if(url!=null){
                // A comma-separated url becomes several entries: "a.jpg,b.jpg" gives
                // ["a.jpg","b.jpg"], and only "a.jpg" is loaded below.
                if(url.contains(",")){
                    imageArray.addAll(Arrays.asList(url.split(",")));
                }else{
                    imageArray.add(url);
                }
            }else{
                // A null url is still added as one entry, so the loader receives null as element
                // 0.
                imageArray.add(url);
            }
            // The price-type spinner appears only when the dropdownTypes module is visible and the
            // product has at least one entry in its prices array.
            if(dbUtils.getModuleAlias("dropdownTypes").getVisible() && list.get(position).getPrices().size()!=0) {
                holder.spinner_layout.setVisibility(View.VISIBLE);
                ArrayList<String> spinnerArray = new ArrayList<>();
                ArrayList<String> typeArray = new ArrayList<>();
                ArrayList<Float> priceFArray = new ArrayList<>();
                ArrayList<Float> cleanPriceArray = new ArrayList<>();

                JsonArray priceA = list.get(position).getPrices();
                // Builds parallel arrays indexed like the spinner: label, type key, and, when
                // prices may be shown, priceT and price_cleanT.
                for(int i=0;i<priceA.size();i++){
                    JsonObject priceObj = priceA.get(i).getAsJsonObject();
                    spinnerArray.add(utils.getTranslationName(context,priceObj));
                    typeArray.add(priceObj.get("type").getAsString());
                    if(priceAvailable && priceVisible && utils.checkUserType("prices")) {
                        // priceFArray is filled only when prices may be shown to this user.
                        // cleanPriceArray holds null for entries without price_cleanT, so its
                        // indices match the spinner.
                        priceFArray.add(priceObj.get("priceT").getAsFloat());
                        if (priceObj.get("price_cleanT") != null) {
                            cleanPriceArray.add(priceObj.get("price_cleanT").getAsFloat());
                        } else {
                            cleanPriceArray.add(null);
                        }
                    }
                }



                // Both the closed spinner and its dropdown use the layout setting's text colour.
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, R.layout.spinner_item, spinnerArray) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        ((TextView) v).setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);

                        ((TextView) v).setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                        return v;
                    }
                };
                adapter1.setDropDownViewResource(R.layout.spinner_dropdown);
                holder.price_spinner.setAdapter(adapter1);
                Product product = list.get(position);
                // A saved order line for this product wins when its current price type differs
                // from the product's. This keeps the spinner on the type the order was placed
                // with.
                ProductOrder productOrder = dbUtils.getProductOrderByCode(product.getCode());
                String productCPrice =  product.getCurrentPrice();
                if(productOrder!=null && productOrder.getCurrentPrice() != null && !productOrder.getCurrentPrice().equals(product.getCurrentPrice())){
                    productCPrice = productOrder.getCurrentPrice();
                    Log.e("currentPrice", productCPrice);
                }
                // Cleared before setSelection so the selection event that follows is treated as
                // programmatic and not saved.
                userSelect = false;
                if(productCPrice!=null && !productCPrice.isEmpty()) {
                    // Finds the spinner index whose type key equals the current type. For example,
                    // type "box" with typeArray ["piece","box"] selects index 1 and takes
                    // priceFArray[1] as the price. When nothing matches, the selection and price
                    // text stay as they were.
                    for (int i=0; i<spinnerArray.size(); i++) {
                        if (productCPrice.equals(typeArray.get(i))) {

                            holder.price_spinner.setSelection(i);
                            // priceFArray is empty when prices are hidden for this user, so the
                            // product keeps its existing price.
                            if (!priceFArray.isEmpty()) {
                                list.get(position).setPrice(priceFArray.get(i));
                                product.setPrice(priceFArray.get(i));
                            }
                            // Locale.GERMAN uses a comma decimal separator: 12.5 is shown as
                            // "12,50" followed by the euro sign and the per-type suffix.
                            holder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
                        }
                    }
                }else{
                    // With no current type, the first price entry is selected and its price
                    // becomes the product price.
                    holder.price_spinner.setSelection(0);
                    if (!priceFArray.isEmpty())
                        product.setPrice(priceFArray.get(0));
                    holder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());

                }
                // only selections made by touch are handled by the listener below
                holder.price_spinner.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                            userSelect = true;
                        return false;
                    }
                });
                holder.price_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Runs only after a touch, so setSelection calls during binding do not
                        // write to the database.
                        if (userSelect) {
                            // Same condition that filled priceFArray and cleanPriceArray, so index
                            // i exists in both here. A null clean price leaves the old price_clean
                            // unchanged.
                            if (priceAvailable && priceVisible && utils.checkUserType("prices")) {
                                product.setPrice(priceFArray.get(i));
                                if (!cleanPriceArray.isEmpty() && cleanPriceArray.get(i) != null)
                                    product.setPrice_clean(cleanPriceArray.get(i));
                            }
                                // The chosen type key is stored on the product and persisted even
                                // when prices are hidden.
                                product.setCurrentPrice(typeArray.get(i));
                                dbUtils.updateProduct(product);

                                holder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
                            // A product already carrying a portion is saved again through the
                            // interface, so its order line picks up the new price.
                            if(product.getPortion()>0){
                                productInterface.onSaveProductFromAdapter(list.get(position));
                            }
                            // Any existing order line gets the new type, and the new price when
                            // prices are visible, so the override at the top of the spinner block
                            // matches after a rebind.
                            ProductOrder productOrder = dbUtils.getProductOrderByCode(product.getCode());
                            if (productOrder != null) {
                                if (!priceFArray.isEmpty())
                                    productOrder.setPrice(priceFArray.get(i));
                                productOrder.setCurrentPrice(typeArray.get(i));
                                dbUtils.updateProductOrder(productOrder);

                            }
                            userSelect = false;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                // Hides the spinner and drops both listeners so a recycled holder does not keep
                // acting for the product it showed before.
                holder.spinner_layout.setVisibility(View.GONE);
                holder.price_spinner.setOnItemSelectedListener(null);
                holder.price_spinner.setOnTouchListener(null);
            }
            utils.setTitleColor(context,holder.code);
            utils.setTitleColor(context,holder.name);
            utils.setTitleColor(context,holder.type);
            utils.setTitleColor(context,holder.paketo);
            utils.setTitleColor(context,holder.pricePerTmx);
            utils.setPortionColors(context,holder.reduceportion,holder.addportion,holder.portion);

            holder.name.setText(utils.getTranlation(context,list.get(position).getDescription(),true));
            // Raw pallet value for now. setPortionAndPallet replaces it with the computed pallet
            // text once the portion has been loaded.
            holder.pallet.setText(""+list.get(position).getPallet());

            // A clean price above zero is shown per tmx unit, for example 3.5 is shown as "3,50"
            // plus euro sign plus "/tmx".
            if(list.get(position).getPrice_clean()>0){
                holder.pricePerTmx.setVisibility(View.VISIBLE);

                holder.pricePerTmx.setText(String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice_clean())+ utils.euroSing() +"/"+ context.getString(R.string.tmx));
            }else{
                holder.pricePerTmx.setVisibility(View.GONE);
            }
            if(list.get(position).getType()!=null && !list.get(position).getType().isEmpty()) {
                holder.type.setText(list.get(position).getType());
                holder.type.setVisibility(View.VISIBLE);
            } else {
                holder.type.setVisibility(View.GONE);
            }
            if(priceAvailable && priceVisible && utils.checkUserType("prices")) {
                holder.priceTitle.setText(context.getString(R.string.priceS) + "/" + list.get(position).getType() + ":");
                holder.price.setText(" " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
            }else{
                holder.price.setVisibility(View.GONE);
                holder.priceTitle.setVisibility(View.GONE);
            }
            // Counting mode hides the price and shows both counting panels with fixed suggested
            // and previous values.
            if(counting){
                holder.price.setVisibility(View.GONE);
                holder.priceTitle.setVisibility(View.GONE);
                holder.katametrisi_1.setVisibility(View.VISIBLE);
                holder.katametrisi_2.setVisibility(View.VISIBLE);
                holder.suggestedCounting.setText(" "+"12");
                holder.previousCounting.setText(" "+"5");



            }
            if(list.get(position).isLowstock()){
                holder.lowstock.setVisibility(View.VISIBLE);
            }else{
                holder.lowstock.setVisibility(View.GONE);
            }
            if(typeOfPricingAvailable){
                holder.typeOfPricing.setVisibility(View.VISIBLE);
                holder.typeOfPricing.setText(context.getString(R.string.type_of_pricing) + " " + list.get(position).getTypeAlias());
            }else{
                holder.typeOfPricing.setVisibility(View.GONE);
            }
            // The discount is cut to an int for display, so 12.7 is shown as "-12%".
            if(list.get(position).getDiscount()!=0){
                holder.discount.setVisibility(View.VISIBLE);
                holder.discount.setText("-" + (int) list.get(position).getDiscount() + "%");
            }else{
                holder.discount.setVisibility(View.GONE);
            }
            if(list.get(position).isBestSeller()){
                holder.bestSeller.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.bestseller)).into(holder.bestSeller);
            }else{
                holder.bestSeller.setVisibility(View.GONE);
            }
            if(list.get(position).isSpecialOffer()){
                holder.discount_image.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.discount_greek)).into(holder.discount_image);
            }else{
                holder.discount_image.setVisibility(View.GONE);
            }
            if(list.get(position).isNew()){
                holder.new_product.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.new_product)).into(holder.new_product);
            }else{
                holder.new_product.setVisibility(View.GONE);
            }

            // Loads only the first image entry.
            utils.loadImageButton3(context,holder.img, imageArray.get(0));
            holder.setIsRecyclable(true);

            holder.code.setText(context.getString(R.string.prodcode)+" "+list.get(position).getCode());
            holder.paketo.setText(list.get(position).getPack());
            // An animated product locks the row: price and balance are dimmed to 20%, shimmers are
            // stopped, and every portion control is disabled and hidden. The else branch restores
            // all of these, so a recycled holder does not stay locked.
            if (list.get(position).getAnimated()) {
                holder.loadingPanel.setVisibility(View.VISIBLE);

                holder.loader_layout.stopShimmer();
                holder.loader_layout.hideShimmer();

                holder.balance_layout.stopShimmer();
                holder.balance_layout.hideShimmer();

                holder.price.setAlpha((float) 0.2);

                holder.balance_layout.setAlpha((float) 0.2);

                holder.portion.setEnabled(false);
                holder.reduceportion.setEnabled(false);
                holder.addportion.setEnabled(false);
                holder.reduceportion.setVisibility(View.INVISIBLE);
                holder.addportion.setVisibility(View.INVISIBLE);
                // Disables the whole portion layout tree, not just the three controls named above.
                setViewAndChildrenEnabled(holder.portion_layout, false);
            }else{
                holder.loadingPanel.setVisibility(View.GONE);

                holder.price.setAlpha((float) 1);

                holder.balance_layout.setAlpha((float) 1);

                holder.portion.setEnabled(true);
                holder.reduceportion.setEnabled(true);
                holder.addportion.setEnabled(true);
                holder.loader_layout.stopShimmer();
                holder.loader_layout.hideShimmer();
                holder.balance_layout.stopShimmer();
                holder.balance_layout.hideShimmer();
                holder.addportion.setVisibility(View.VISIBLE);
                holder.reduceportion.setVisibility(View.VISIBLE);
                setViewAndChildrenEnabled(holder.portion_layout, true);

            }
            // The complaints form shows a read-only row. Only the normal path loads portions and
            // wires up editing.
            if (!cameFromComplaintsForm) {

                if (!history) {
                    // The portion is read from the database off the UI thread: from the counting
                    // table in counting mode, otherwise from the order table. It is written into
                    // the product, and the row is updated on the UI thread.
                    Executor executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        float portionProd=0;
                        if(counting){
                            portionProd = dbUtils.getProductCountingPortion(list.get(position).getCode());
                        }else{
                            portionProd = dbUtils.getProductOrderPortion(list.get(position).getCode());
                        }
                        list.get(position).setPortion(portionProd);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The holder may have been rebound to another row, or the list
                                // shrunk, while the read ran. Updating only when the holder still
                                // shows this position keeps one product's portion out of another
                                // row.
                                if(list.size()>0 && position<list.size() && holder.getAdapterPosition() == position)
                                    setPortionAndPallet(holder, list.get(position));
                            }
                        });
                    });

                }

                utils.setPortionColors(context,holder.reduceportion,holder.addportion,holder.portion);

                // Users without the "portion" permission keep the layout's space but cannot see or
                // use it.
                if(!utils.checkUserType("portion")){
                    holder.portion_layout.setVisibility(View.INVISIBLE);
                }
                if(priceAvailable && utils.checkUserType("prices")){
                        holder.price.setText(" "+String.format(Locale.GERMAN, "%.2f",list.get(position).getPrice())+ utils.euroSing() +list.get(position).getPricePerType());

                }else{
                    holder.price.setVisibility(View.GONE);
                    holder.priceTitle.setVisibility(View.GONE);
                }
                if(list.get(position).isLowstock()){
                    holder.lowstock.setVisibility(View.VISIBLE);
                }else{
                    holder.lowstock.setVisibility(View.GONE);
                }
                // The image, name and row area all open the item screen for the product at the
                // bind-time position.
                holder.img.setOnClickListener((view) -> {
                    open_itemView(position);
                });
                holder.name.setOnClickListener((view) -> {

                    open_itemView(position);
                });
                holder.searchProductLayout.setOnClickListener((view) -> {
                    open_itemView(position);
                });


                // Products with sortiments cannot be changed by plus and minus. Tapping the
                // portion opens the item screen instead, and the old listeners are cleared for
                // recycled holders.
                if(list.get(position).hasSortiments()) {
                    holder.addportion.setVisibility(View.GONE);
                    holder.reduceportion.setVisibility(View.GONE);
                    holder.addportion.setOnClickListener(null);
                    holder.reduceportion.setOnClickListener(null);
                    holder.portion.setOnClickListener((view) -> {
                        open_itemView(position);
                    });

                }else{
                    holder.addportion.setVisibility(View.VISIBLE);
                    holder.reduceportion.setVisibility(View.VISIBLE);
                    // Plus and minus go through updatePortion, which applies the product's
                    // multiple, minimum and decimal rules.
                    holder.addportion.setOnClickListener((v) -> {
                        updatePortion(position, true, holder);

                    });
                    holder.reduceportion.setOnClickListener((v) -> {
                        updatePortion(position, false, holder);
                    });
                    holder.portion.setOnClickListener((v) -> {
                        // The edit text is configured for decimal input only when the product
                        // allows decimal portions.
                        final EditText taskEditText = utils.portionEditText(context,list.get(position).isDecimalPortion());

                        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.prodsum)).setView(taskEditText).setPositiveButton("\u039f\u039a", (dialogInterface, i1) -> {
                            utils.closeKeyboard(context);
                            if (!taskEditText.getText().toString().isEmpty()) {
                                float value;
                                try {
                                    // Non-numeric input closes the dialog with nothing changed.
                                    value = Float.parseFloat(taskEditText.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // The typed value is adjusted to the product's multiple, minimum
                                // and decimal rules before it is stored, so the shown portion can
                                // differ from what was typed.
                                float currentProductQnty = utils.checkForVariousPortionFields(value, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(),list.get(position).isDecimalPortion());
                                list.get(position).setPortion(currentProductQnty);
                                String portionText = utils.getPortionText(currentProductQnty,list.get(position).isDecimalPortion());

                                holder.portion.setText(portionText);

                                if (currentProductQnty <= 0) {//if the resulting value is zero or less then remove the product
                                    productInterface.onDeleteProductFromAdapter(list.get(position));
                                    return;
                                }
                                // Only a positive result is saved. Zero or less deletes the
                                // product before reaching this line.
                                productInterface.onSaveProductFromAdapter(list.get(position));
                            }

                        }).setNegativeButton(context.getString(R.string.cancel), (dialogInterface, i1) -> {
                            utils.closeKeyboard(context);
                        }).create();
                        dialog.show();

                        // Hands the shown dialog to the activity with code 1. The complaints path
                        // uses code 2 with a product.
                        activityInterface.activityStuff(dialog,1);
                    });
                }
            }  else {
                // Complaints form row: ordering controls, price and low-stock marks are hidden,
                // and tapping the row passes the product to the activity with code 2.
                holder.reduceportion.setVisibility(View.GONE);
                holder.addportion.setVisibility(View.GONE);
                holder.portion.setVisibility(View.GONE);
                holder.price.setVisibility(View.GONE);
                holder.lowstock.setVisibility(View.GONE);
                holder.searchProductLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityInterface.activityStuff(list.get(position),2);
                    }

                });
            }

            RequestOptions requestOptions = new RequestOptions();


            // The stock line is hidden when the balance setting is off, the user lacks the
            // "balance" permission, the product has sortiments, or counting mode is on.
            if (!stockAvailable || !utils.checkUserType("balance") || list.get(position).hasSortiments() || counting) {
                holder.availabilityLayout.setVisibility(View.GONE);
                holder.stock_status.setVisibility(View.GONE);
                holder.stock_status1.setVisibility(View.GONE);

            } else{

                // Text mode shows the product type next to the raw avail1 value in the
                // availability layout.
                if(enableText){

                    holder.stock_status.setVisibility(View.GONE);
                    holder.availabilityLayout.setVisibility(View.VISIBLE);

                    holder.avType.setText(list.get(position).getType());

                    holder.availability.setText(String.valueOf(list.get(position).getAvail1()));

                }  else{

                    holder.availabilityLayout.setVisibility(View.GONE);

                    holder.stock_status.setVisibility(View.GONE);

                    // Status mode maps avail1 to a coloured label: 0 and 3 green available, 1 red
                    // not available, 2 yellow low stock. Sellers see avail2 with the available
                    // label instead. Other values leave stock_status1 as it was.
                    if(list.get(position).getAvail1() == 0){
                        holder.stock_status1.setVisibility(View.VISIBLE);
                        holder.stock_status1.setTextColor(Color.parseColor("#009245"));
                        if(utils.checkUserType("seller"))
                            holder.stock_status1.setText(context.getString(R.string.available) + ": "+list.get(position).getAvail2());
                        else
                            holder.stock_status1.setText(context.getString(R.string.available));
                    }else if(list.get(position).getAvail1() == 1){
                        holder.stock_status1.setVisibility(View.VISIBLE);
                        holder.stock_status1.setTextColor(Color.RED);
                        if(utils.checkUserType("seller"))
                            holder.stock_status1.setText(context.getString(R.string.available) + ": "+list.get(position).getAvail2());
                        else
                            holder.stock_status1.setText(context.getString(R.string.not_available));
                        // Status 1 also disables and hides the portion controls, overriding what
                        // the animated and sortiment branches set above.
                        holder.addportion.setEnabled(false);
                        holder.addportion.setVisibility(View.INVISIBLE);
                        holder.reduceportion.setEnabled(false);
                        holder.reduceportion.setVisibility(View.INVISIBLE);
                        holder.portion.setEnabled(false);

                    }else if(list.get(position).getAvail1() == 2){
                        holder.stock_status1.setVisibility(View.VISIBLE);
                        holder.stock_status1.setTextColor(Color.YELLOW);
                        if(utils.checkUserType("seller"))
                            holder.stock_status1.setText(context.getString(R.string.available) + ": "+list.get(position).getAvail2());
                        else
                            holder.stock_status1.setText(context.getString(R.string.lowstock));
                    }else if(list.get(position).getAvail1() == 3){
                        holder.stock_status1.setVisibility(View.VISIBLE);
                        holder.stock_status1.setTextColor(Color.parseColor("#009245"));
                        if(utils.checkUserType("seller"))
                            holder.stock_status1.setText(context.getString(R.string.available) + ": "+list.get(position).getAvail2());
                        else
                            holder.stock_status1.setText(context.getString(R.string.available));
                    }

                    holder.stock_status.setOnClickListener((o) -> {
                            utils.showStatusAlert(context,R.layout.order_stock_info);});
                }


            }


        }

    }
    /**
     * Toggles the product's full state. When it is not full, a truck animation plays and, once it
     * ends, the product is marked full, its portion set to 0 and saved. When it is full, the row
     * is restored, the portion set to 0 and the product deleted through the interface.
     */
    private void onFullButtonClick(int position, MyViewHolder holder, View view) {

        if (!list.get(position).getFull()) {
            holder.full_img.setAlpha(1);

            // The truck animation drawable is wrapped so the full state is written only when the
            // animation finishes, not when the tap happens.
            CustomAnimationDrawableNew customAnimDraw = new CustomAnimationDrawableNew((AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_truck)) {
                @Override
                public void onAnimationFinish() {
                    ImageViewCompat.setImageTintList(holder.full_img, ColorStateList.valueOf(Color.WHITE));
                    holder.portion_layout.setEnabled(false);
                    holder.portion_layout.setAlpha(0.5f);
                    holder.portion_layout.setVisibility(View.INVISIBLE);
                    holder.full_txt.setAlpha(1);

                    holder.full_txt.setTextColor(Color.WHITE);
                    holder.full_layout.setBackgroundResource(R.drawable.nice_ice_full_corners);

                    list.get(position).setFull(true);
                    list.get(position).setPortion(0);
                    holder.portion.setText("0");
                    productInterface.onSaveProductFromAdapter(list.get(position));


                }

                @Override
                public void onAnimationStart() {


                }



            };
            holder.full_img.setImageDrawable(customAnimDraw);
            customAnimDraw.start();


        } else {
            holder.full_img.setBackground(null);
            holder.full_img.setAlpha(0.5f);
            holder.full_txt.setAlpha(0.5f);
            holder.portion_layout.setClickable(true);
            holder.portion_layout.setEnabled(true);
            holder.portion_layout.setVisibility(View.VISIBLE);
            holder.portion_layout.setAlpha(1);


            holder.full_txt.setTextColor(Color.BLACK);
            holder.full_layout.setBackgroundResource(0);

            list.get(position).setFull(false);
            list.get(position).setPortion(0);

            productInterface.onDeleteProductFromAdapter(list.get(position));
            ImageViewCompat.setImageTintList(holder.full_img, null);
            holder.full_img.setImageDrawable(context.getDrawable(R.drawable.load_truck));

        }
    }

    /**
     * Sets enabled on the view and, depth-first, on every descendant, since disabling a ViewGroup
     * alone leaves its children enabled.
     */
    private static void setViewAndChildrenEnabled(View view,boolean enabled)
    {
        view.setEnabled(enabled);
        if(view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)view;
            for(int idx=0; idx<group.getChildCount(); idx++)
            {
                setViewAndChildrenEnabled(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Serializes the whole product with Gson and starts the item screen by class name, passing the
     * counting flag so it opens in the same mode.
     */
    private void open_itemView(int position) {
        String productString = new Gson().toJson(list.get(position));
        Intent intent = new Intent();
        intent.setClassName(context, "gr.brivetia.itemview.ItemView3");
        intent.putExtra("item",productString);
        intent.putExtra("counting",counting);
        context.startActivity(intent);
    }

    /**
     * Header rows need only a name view. The header text is the product code.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        HeaderViewHolder(View view) {
            super(view);
            name =  view.findViewById(R.id.name);
        }
    }

    /**
     * A product with no team is treated as a section header. Every other entry is a normal item
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getTeam() == null) return TYPE_HEADER;
        else return TYPE_ITEM;
    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Steps the portion up or down through the product's multiple, minimum and decimal rules. For
     * example, portion 2 with multiple 2 and increment true would become 4 if those rules step by
     * the multiple. Zero deletes the product through the interface, a positive result saves it,
     * and a negative result does neither.
     */
    private void updatePortion(int position, boolean incrementValue, MyViewHolder holder) {
        float currentProductQnty = list.get(position).getPortion();

         currentProductQnty = utils.checkForVariousPortionFields(incrementValue,currentProductQnty, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
        list.get(position).setPortion(currentProductQnty);
        String portionText = utils.getPortionText(currentProductQnty,list.get(position).isDecimalPortion());

        holder.portion.setText(portionText);
        // The portion text may change length, for example "9" to "10", so the row is measured and
        // redrawn.
        holder.itemView.requestLayout();
        holder.itemView.invalidate();
        if (currentProductQnty == 0) {
            productInterface.onDeleteProductFromAdapter(list.get(position));
            return;
        }
        if(currentProductQnty>0)
            productInterface.onSaveProductFromAdapter(list.get(position));
    }
    /**
     * Shows the portion text and, when the pallet setting is on and both pallet and portion are
     * non-zero, how many pallets the portion fills.
     */
    private void setPortionAndPallet(MyViewHolder holder, Product p) {
        String portionText;
        portionText = utils.getPortionText(p.getPortion(),p.isDecimalPortion());

        holder.portion.setText(portionText);
        float totalBox = 0;
        String palletText = "";
        if(p.getPallet() == 0 || p.getPortion() == 0 || !palletAvailable){
            holder.pallet.setVisibility(View.GONE);
            palletText = "";
        }else{
            holder.pallet.setVisibility(View.VISIBLE);
            // Box products count units first: portion 3 times box 12 is 36 units, and 36 divided
            // by pallet 72 gives 0.5 pallets, shown with one decimal in the device locale.
            if(p.getTypeAlias().equals("box")) { // calculate from boxes...
                totalBox = p.getPortion() * p.getBox();
                float qnty = totalBox / p.getPallet();
                palletText = p.getPortion() + "x" + p.getBox() + "=" + totalBox + context.getResources().getString(R.string.tmx) + ", " +
                        String.format(Locale.getDefault(), "%.01f", qnty) +" "+ context.getResources().getString(R.string.pallet);
            }else{

                // Other types divide the portion directly by the pallet size: 20 divided by 40
                // shows 0.5 pallets. A negative pallet gives empty text.
                if(p.getPallet() > 0){
                    float qnty = p.getPortion() / p.getPallet();
                    palletText = String.format(Locale.getDefault(), "%.01f", qnty) + " " + context.getResources().getString(R.string.pallet);
                }else{
                    palletText = "";
                    }
            }
                holder.pallet.setText(palletText);
        }



    }
    /**
     * Removes the row and rebinds the rows after it. Listeners capture the bind-time position, so
     * later rows need new listeners with their shifted indices.
     */
    private void deleteItem(int position) {

        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());

    }
}
