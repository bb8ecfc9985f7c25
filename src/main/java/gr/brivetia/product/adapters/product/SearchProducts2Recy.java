/*
 * RecyclerView adapter that fills one search-result row per Product with its translated
 * description, code, unit, image, price, offer and new badges and a stock icon, using settings
 * flags read once in the constructor. Each bind first shows the product's in-memory portion, then
 * reads the stored order portion on a background executor and posts it back to the UI thread.
 * Portion edits from the dialog or the plus and minus buttons are normalised by Utils, written
 * into the list's Product and handed to productInterface.onSaveProductFromAdapter. The context is
 * cast to Activity and to MainActivity, so it must be a MainActivity.
 */
package gr.brivetia.product.adapters.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ItemView2;
import gr.brivetia.itemview.ItemView3;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.fragments.variousLists.SpecialOffersFragment;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SearchProducts2Recy extends RecyclerView.Adapter<SearchProducts2Recy.MyViewHolder> {
    private final List<Product> list;
    private final Context context;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();
    /**
     * Static, so every instance of this adapter shares one worker thread and all their portion
     * lookups run one at a time, in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    ProductInterface productInterface;

    /**
     * May be null when no "layout" setting is stored; binding checks it before reading any colour
     * from it.
     */
    private final SettingsO layoutSettings;

    /**
     * Both flags are read only in the constructor, so a setting that changes afterwards only takes
     * effect in a new adapter.
     */
    private boolean priceAvailable = false;
    private boolean calculatorAvailable = false;

    public SearchProducts2Recy(Context context, List<Product> itemList, ProductInterface productInterface) {
        this.list = itemList;
        this.context = context;
        layoutSettings = dbUtils.getSetting("layout");
        priceAvailable = utils.checkSettingStatus("list-price");
        calculatorAvailable = utils.checkSettingStatus("list-calculator");
        this.productInterface = productInterface;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout_search2, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Visibility is set on both branches because a recycled holder keeps whatever state the
        // previous row left on it.
        if (calculatorAvailable) {
            holder.calculator.setVisibility(View.VISIBLE);
        } else {
            holder.calculator.setVisibility(View.GONE);
        }

        // The Product object and its code are captured here so the background task reads and
        // writes this item, even after the holder has been rebound to another row.
        final Product boundProduct = list.get(position);
        final String boundCode = boundProduct.getCode();
        // The in-memory portion is shown at once; the stored order portion replaces it when the
        // database read finishes.
        holder.portion.setText(utils.getPortionText(boundProduct.getPortion(), boundProduct.isDecimalPortion()));
        executor.execute(() -> {
            int productPortion = dbUtils.getProductOrderPortion(boundCode);
            ((Activity) context).runOnUiThread(() -> {
                boundProduct.setPortion(productPortion);
                // The holder may have been rebound while the read ran. The product still gets the
                // stored portion, but the text is only updated if the holder still shows the same
                // position.
                if (holder.getAdapterPosition() == position) {
                    holder.portion.setText(utils.getPortionText(boundProduct.getPortion(), boundProduct.isDecimalPortion()));
                }
            });
        });

        String name = utils.getTranlation(context, list.get(position).getDescription(), false);

        holder.name.setText(name);


        String code = list.get(position).getCode();
        holder.code.setText(code);

        String type = list.get(position).getType();
        holder.unit.setText(type);

        if (layoutSettings != null) {
            // The colour string stored under Utils.MAINCOLOR must be in a form Color.parseColor
            // accepts, otherwise it throws IllegalArgumentException.
            holder.portion.setTextColor(Color.parseColor(layoutSettings.getColors().get(Utils.MAINCOLOR)));
        }

        // The price row needs both the "list-price" setting and the "prices" user-type check; the
        // user check is made again on every bind.
        if (priceAvailable && utils.checkUserType("prices")) {
            holder.priceLinear.setVisibility(View.VISIBLE);
        } else {
            holder.priceLinear.setVisibility(View.GONE);
        }

        // ----------------- SPECIAL OFFER -----------------
        if (list.get(position).isSpecialOffer()) {
            if (layoutSettings != null) {
                utils.loadImageButton(context, holder.discount, layoutSettings.getColors().get(Utils.TABS));
            }
            holder.discountP.setText(list.get(position).getSpecialOfferPercentage());
            holder.discountLinear.setVisibility(View.VISIBLE);
        } else {
            holder.discountLinear.setVisibility(View.GONE);
        }
        // ----------------- SPECIAL OFFER -----------------

        // ----------------- NEW -----------------
        if (list.get(position).isNew()) {
            holder.new_pro.setVisibility(View.VISIBLE);
        } else {
            holder.new_pro.setVisibility(View.GONE);
        }
        // ----------------- NEW -----------------


        // ----------------- AVAIL STATUS -----------------
        if (utils.checkUserType("balance")) {
            // Each avail1 value from 0 to 3 selects its own icon (truck, red, yellow, green); any
            // other value sets no drawable in this bind.
            if (list.get(position).getAvail1() == 0) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.truck));
            } else if (list.get(position).getAvail1() == 1) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_red));
            } else if (list.get(position).getAvail1() == 2) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_yellow));
            } else if (list.get(position).getAvail1() == 3) {
                holder.stock_status.setImageDrawable(context.getDrawable(R.drawable.status_green));
            }
        } else {
            holder.stock_status.setVisibility(View.GONE);
        }

        holder.stock_status.setOnClickListener(v -> utils.showStatusAlert(context, R.layout.order_stock_info));

        // ----------------- AVAIL STATUS -----------------


        String prc = list.get(position).getPrice() + utils.euroSing();

        // Neto is compared as text, so the row is hidden only when the value is exactly "0".
        if (list.get(position).getNeto().equals("0")) {
            holder.netoPrice.setVisibility(View.GONE);
        } else {
            holder.netoPrice.setVisibility(View.VISIBLE);
        }

        // A zero price shows the noValue placeholder; any other price shows the number followed by
        // the currency text from euroSing.
        if (list.get(position).getPrice() == 0) {
            holder.price.setText(utils.noValue());
        } else {
            holder.price.setText(prc);
        }

        String image = list.get(position).getUrl();
        utils.loadImageButton(context, holder.img, image);

        holder.setIsRecyclable(true);

        // ----------------- Open Variables -----------------

        holder.calculator.setOnClickListener(view -> {
            PriceManager priceManager = new PriceManager();
            priceManager.getSinglePrice(context, list.get(position).getCode(), list.get(position).getPortion());
        });

        // This listener and the ones below use the position captured at bind time, not the
        // holder's current adapter position.
        holder.img.setOnClickListener(v -> open_itemView(position));

        holder.name.setOnClickListener(v -> open_itemView(position));

        // The dialog's EditText accepts decimals only when the product allows decimal portions. On
        // OK the text is parsed, then checkForVariousPortionFields adjusts it using the product's
        // multiple, minimum and decimal flag before it is stored, shown and saved.
        holder.portion.setOnClickListener(arg0 -> {
            final EditText edittext = utils.portionEditText(context, list.get(position).isDecimalPortion());

            AlertDialog alert = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.prodsum))
                    .setView(edittext)
                    .setPositiveButton("\u039f\u039a", (dialog, whichButton) -> {
                                utils.closeKeyboard(context);
                                float portion;
                                try {
                                    portion = Float.parseFloat(edittext.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Text that does not parse leaves the portion, the display and
                                    // the saved data unchanged.
                                    return;
                                }
                                portion = utils.checkForVariousPortionFields(portion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
                                list.get(position).setPortion(portion);
                                String p = utils.getPortionText(portion, list.get(position).isDecimalPortion());
                                holder.portion.setText(p);
                                productInterface.onSaveProductFromAdapter(list.get(position));
                            }
                    )
                    .setNegativeButton(context.getString(R.string.cancel), (dialog, whichButton) -> utils.closeKeyboard(context)).create();

            alert.show();

            // The window is sized after show() so the size applies to the displayed dialog: screen
            // width minus 400 px by a quarter of the height, e.g. 1080×1920 gives 680×480.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((MainActivity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            alert.getWindow().setLayout((width - 400), (height / 4));
        });

        holder.reduceportion.setOnClickListener(v -> updatePortion(position, false, holder));

        holder.addportion.setOnClickListener(v -> updatePortion(position, true, holder));
        // ----------------- Open Variables -----------------

    }

    /**
     * Serialises the whole Product to JSON with Gson and passes it as the "item" extra. ItemView3
     * opens unless the stored "item" setting has layout 2, in which case ItemView2 opens instead.
     */
    private void open_itemView(int position) {
        String targetModel = new Gson().toJson(list.get(position));
        SettingsO dbSetting = dbUtils.getSetting("item");
        Intent i = new Intent(context, ItemView3.class);
        if(dbSetting != null){
            int layout = dbSetting.getLayout();
            if(layout == 2) {
                i = new Intent(context, ItemView2.class);
            }
        }
        i.putExtra("item", targetModel);
        context.startActivity(i);

    }

    /**
     * Sends the product as JSON under the "item" argument to a new SpecialOffersFragment, which
     * UtilsApp then loads through the context.
     */
    private void openSpecialOffer(int position) {
        String targetModel = new Gson().toJson(list.get(position));
        Fragment fragment = new SpecialOffersFragment();
        Bundle args = new Bundle();
        args.putString("item", targetModel);
        fragment.setArguments(args);
        utilsApp.loadFragment(fragment, context);
    }

    /**
     * status true steps the portion up and false steps it down. The step size and limits come from
     * the direction-aware overload of checkForVariousPortionFields, fed the product's multiple,
     * minimum and decimal flag.
     */
    private void updatePortion(int position, boolean status, MyViewHolder holder) {
        try {
            float productPortion = list.get(position).getPortion();
            productPortion = utils.checkForVariousPortionFields(status, productPortion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
            list.get(position).setPortion(productPortion);
            String portion = utils.getPortionText(productPortion, list.get(position).isDecimalPortion());
            holder.portion.setText(portion);
            // The portion text can change width, so the row is re-measured and redrawn.
            holder.itemView.requestLayout();
            holder.itemView.invalidate();
            productInterface.onSaveProductFromAdapter(list.get(position));

        } catch (Exception e) {
            // Any exception is only logged, so the click then has no effect beyond what ran before
            // the throw.
            Log.e("exception ", e.toString());
        }
    }

    /**
     * Beyond notifying the removal, every row from index to the end is rebound, because click
     * listeners hold positions captured at bind time and those positions shift after a removal.
     */
    private void deleteItem(int index) {
        list.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, list.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each view is looked up once when a row is inflated and reused on every rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final ImageView img;
        final ImageView reduceportion;
        final ImageView addportion;
        final TextView portion;
        final TextView code;
        final TextView price;
        final TextView unit;
        final ImageView stock_status;

        final TextView discountP;
        final ImageView new_pro;

        final ImageView calculator;

        final LinearLayout priceLinear;
        final TextView netoPrice;
        final LinearLayout discountLinear;
        final ImageView discount;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.type);
            img = (ImageView) view.findViewById(R.id.img);
            reduceportion = (ImageView) view.findViewById(R.id.reduceportion);
            addportion = (ImageView) view.findViewById(R.id.addportion);
            portion = (TextView) view.findViewById(R.id.portion);
            // The product code is shown in the view with id region.
            code = (TextView) view.findViewById(R.id.region);
            price = (TextView) view.findViewById(R.id.price);
            unit = (TextView) view.findViewById(R.id.unit);
            stock_status = (ImageView) view.findViewById(R.id.stock_status);

            discountP = (TextView) view.findViewById(R.id.discountP);
            new_pro = (ImageView) view.findViewById(R.id.new_pro);

            calculator = (ImageView) view.findViewById(R.id.calculator);

            priceLinear = (LinearLayout) view.findViewById(R.id.priceLinear);
            netoPrice = (TextView) view.findViewById(R.id.netoPrice);

            discountLinear = (LinearLayout) view.findViewById(R.id.discountLinear);
            discount = (ImageView) view.findViewById(R.id.discount);
        }
    }

}
