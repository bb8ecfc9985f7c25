/*
 * Adapts a list of products for a RecyclerView. An entry with no team is drawn as a section header
 * showing its translated code, and every other entry is drawn as a product row. The constructor
 * reads from the app database, once, which features are switched on. Rows work in one of two
 * modes. Normally they show the price, a low-stock flag and plus/minus buttons that change the
 * product's portion and save or remove its order row on a background task. When opened from the
 * complaints form, tapping a row hands the product back as JSON to the calling activity and closes
 * it.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ComplaintListRecy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final Context context;
    private final List<Product> list;
    String imageUrl;
    private final AppDatabase db;
    private final boolean order;
    private final SettingsO setting;
    private final Utils utils = new Utils();
    private final boolean history;
    private final boolean cameFromComplaintsForm;

    /**
     * Feature flags start false and are set from database settings in the constructor.
     */
    private boolean priceAvailable = false;
    private boolean palletAvailable = false;
    private boolean stockAvailable = false;
    private boolean typeOfPricingAvailable = false;


    public ComplaintListRecy(Context context, List<Product> list,boolean order,boolean history,boolean cameFromComplaintsForm,boolean noSort) {
        this.list = list;
        // Sorting changes the caller's own list object, which this adapter keeps as its list, so
        // the caller sees the new order too. String.compareTo is case sensitive, and every
        // description must be non-null.
        if(!noSort){
            Collections.sort(list, (x, y) -> x.getDescription().compareTo(y.getDescription()));
        }
        this.context = context;
        this.order = order;
        this.history = history;
        db = AppDatabase.getAppDatabase(context);
        setting = db.settingDao().getSetting("layout");
        // Each flag is the result of checkFoNotFoundSetting on the setting row of that name.
        priceAvailable = utils.checkFoNotFoundSetting(db.settingDao().getSetting("price"));

        palletAvailable = utils.checkFoNotFoundSetting(db.settingDao().getSetting("pallet"));
        stockAvailable = utils.checkFoNotFoundSetting(db.settingDao().getSetting("balance"));
        // The balance row is fetched again here; the null check guards the getLogo call.
        if(db.settingDao().getSetting("balance") != null){
            imageUrl = db.settingDao().getSetting("balance").getLogo();
        }
        typeOfPricingAvailable = utils.checkFoNotFoundSetting(db.settingDao().getSetting("type-of-pricing"));

        this.cameFromComplaintsForm=cameFromComplaintsForm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_complaints, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.headeritem, parent, false);
            return new HeaderViewHolder(view);
        }

        return null;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // Headers show the translated product code rather than the description.
            headerHolder.name.setText(utils.getTranlation(context, list.get(position).getCode(), true));
            if (setting != null) {
                headerHolder.name.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            }

        } else if (holder instanceof MyViewHolder) {


            MyViewHolder Itemholder = (MyViewHolder) holder;

            utils.setTitleColor(context,Itemholder.name);
            Itemholder.name.setText(utils.getTranlation(context, list.get(position).getDescription(), true));
            utils.loadImageButtonCircle(context, Itemholder.img, list.get(position).getUrl());

            Itemholder.setIsRecyclable(true);

            // The complaints-form flag picks the row mode: ordering controls, or a row that can be
            // picked.
            if(!cameFromComplaintsForm){
                utils.setPortionColors(context,Itemholder.reduceportion,Itemholder.addportion,Itemholder.portion);
                // The price shows only when the price setting is on and the user check for
                // "prices" passes. A price of 12.5 is formatted under Locale.GERMAN as "12,50",
                // then followed by the euro sign and the price-per-type text.
                if (priceAvailable && utils.checkUserType("prices")) {
                    Itemholder.price.setText(context.getString(R.string.price) + " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing() + list.get(position).getPricePerType());
                } else {
                    Itemholder.price.setVisibility(View.GONE);
                }

                if (list.get(position).isLowstock()) {
                    Itemholder.lowstock.setVisibility(View.VISIBLE);
                } else {
                    Itemholder.lowstock.setVisibility(View.GONE);
                }

                // Click listeners capture the adapter position at bind time.
                Itemholder.img.setOnClickListener(v -> {
                    open_itemView(position);
                });

                Itemholder.name.setOnClickListener(v -> {
                    open_itemView(position);
                });

                // Both buttons go through updatePortion, with the boolean giving the direction.
                Itemholder.reduceportion.setOnClickListener(v -> updatePortion(position,false,Itemholder));

                Itemholder.addportion.setOnClickListener(v->updatePortion(position,true,Itemholder));
            }else{
                // In picking mode the row gets a white background, and its whole view tree is
                // enabled so the tap can reach loader_layout.
                Itemholder.loader_layout.setBackgroundColor(Color.WHITE);
                setViewAndChildrenEnabled(Itemholder.itemView,true);
                Itemholder.loader_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("product",new Gson().toJson(list.get(position),Product.class)));
                        ((Activity) context).finish();
                    }
                });
            }



        }
    }

    /**
     * Walks the view tree depth-first and sets the same enabled state on the view and every child
     * it contains.
     */
    private static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(idx), enabled);
            }
        }
    }



    private void open_itemView(int position) {

        new Gson().toJson(list.get(position));

    }

    @Override
    public int getItemViewType(int i) {

        // A null team marks a header entry; any non-null team marks a product row.
        if (list.get(i).getTeam() == null) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * The portion is raised or lowered by the product's portion rules and shown. A non-negative
     * value upserts the order row and a negative one deletes it. Both run on a background task,
     * away from the main thread.
     */
    private void updatePortion(int position,boolean increase,MyViewHolder Itemholder){

        // The new portion comes from the current portion, the step multiple, the minimum and
        // whether decimals are allowed.
        float portion=utils.checkForVariousPortionFields(increase,list.get(position).getPortion(), list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
        // The new value is stored back on the list item, so a later rebind of this row shows it.
        list.get(position).setPortion(portion);


        String portionString = utils.getPortionText(portion,list.get(position).isDecimalPortion());
        Itemholder.portion.setText(portionString);
        Itemholder.itemView.requestLayout();
        Itemholder.itemView.invalidate();
        // Zero counts as non-negative, so a product lowered to 0 is still saved rather than
        // deleted.
        if(portion>=0){
            new SaveInDatabase().execute(list.get(position));
        }else{
            new DeleteInDatabase().execute(list.get(position));
        }


    }

    private void setPortionAndPallet(MyViewHolder Itemholder, Product product) {
        String palletText;
        // A whole-number portion such as 3.0 is shown as "3" by cutting the text at the decimal
        // point.
        if(String.valueOf(product.getPortion()).contains(".0")){
            String portionString = String.valueOf(product.getPortion());
            Itemholder.portion.setText(portionString.substring(0, portionString.indexOf(".")));
        }else{
            String portionString = utils.getPortionText(product.getPortion(),product.isDecimalPortion());
            Itemholder.portion.setText(portionString);
        }

        // The pallet line appears only when the pallet size and the portion are both non-zero and
        // the pallet setting is on.
        if (product.getPallet() != 0 && product.getPortion() != 0 && palletAvailable) {
            Itemholder.pallet.setVisibility(View.VISIBLE);

            if (product.getTypeAlias().equals("box")) {

                // For boxes, the portion is first turned into units. For example, 4 portions of 6
                // per box give 24 units, and with a pallet size of 48 that is 0.5 pallets, printed
                // with one decimal in the default locale.
                float portion = product.getPortion()*product.getBox();

                float palnum = portion/product.getPallet();
                palletText = product.getPortion() + "x" + product.getBox() + "=" + portion + context.getResources().getString(R.string.tmx) + ", " + String.format(Locale.getDefault(), "%.01f", palnum) + " " + context.getResources().getString(R.string.pallet);

            } else {
                // For other types a negative pallet size leaves the text empty. A positive one
                // divides the portion by it, so 10 over 40 shows "0.3" or "0,3" depending on
                // locale.
                if (product.getPallet() > 0) {
                    float palnum = product.getPortion() / product.getPallet();
                    palletText = String.format(Locale.getDefault(), "%.01f", palnum) + " " + context.getResources().getString(R.string.pallet);
                } else {
                    palletText = "";
                }
            }

            Itemholder.pallet.setText(palletText);
        } else {
            Itemholder.pallet.setVisibility(View.GONE);
        }
    }

    private void deleteItem(final int position) {

        list.remove(position);

        // Notifying the range after the removed index makes later rows rebind, so the positions
        // their listeners captured move down by one.
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, list.size());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only name, img, code, price, lowstock, portion, addportion, reduceportion and loader_layout
     * are looked up; the other fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, code, price, full_txt, portion, pallet, discount,addportion,reduceportion,typeOfPricing,lowstock;
        ImageView img, full_img, new_product, discount_image,stock_status;
        TextView type;
        LinearLayout full_layout, portion_layout,  loading_layout,  searchProductLayout;
        ConstraintLayout loader_layout;

        MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            img = view.findViewById( R.id.img);
            code = view.findViewById( R.id.region);
            price = view.findViewById( R.id.price);
            lowstock = view.findViewById(R.id.lowstock);
            portion = view.findViewById(R.id.portion);
            addportion = view.findViewById(R.id.addportion);
            reduceportion = view.findViewById(R.id.reduceportion);
            loader_layout = view.findViewById(R.id.shimmer_view_container);
        }


    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        HeaderViewHolder(View view) {
            super(view);
            name =  view.findViewById(R.id.name);
        }
    }



    /**
     * Turns the product into an order row with give_product_order and passes it to the DAO insert
     * on AsyncTask's background thread. The empty string it returns is ignored.
     */
    class SaveInDatabase extends AsyncTask<Product, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Product... arg) {
            ProductOrder po = new Utils().give_product_order(arg[0]);
            db.productOrderDao().insert(po);

            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String list) {

        }
    }


    /**
     * Builds the order row the same way as SaveInDatabase and passes it to the DAO delete off the
     * main thread.
     */
    private class DeleteInDatabase extends AsyncTask<Product, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Product... arg) {
            ProductOrder po = new Utils().give_product_order(arg[0]);
            db.productOrderDao().delete(po);

            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String list) {

        }
    }

}
