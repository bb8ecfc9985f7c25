/*
 * RecyclerView adapter that binds one search-result row per Product: description, price, brand
 * image, consumption, wet-grip and noise values, two availability counts, a rounded discount and a
 * special-offer label that opens SpecialOffersFragment. On each bind, a per-adapter single-thread
 * executor reads the stored order portion, writes it into the Product and posts only the text
 * update to the UI thread. Portion edits from the dialog set the typed number directly, and the
 * plus and minus buttons step it by one. Each change is handed to
 * productInterface.onSaveProductFromAdapter. The context is cast to Activity and MainActivity, so
 * it must be a MainActivity.
 */
package gr.brivetia.product.adapters.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ItemView;
import gr.brivetia.itemview.ItemView2;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.fragments.variousLists.SpecialOffersFragment;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SearchProductsRecy extends RecyclerView.Adapter<SearchProductsRecy.MyViewHolder> {
    private final List<Product> list;
    private final Context context;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();
    /**
     * Adapter-wide flag rather than a per-row one. Binding sets it to true when a row has
     * consumption, wet-grip or noise data, and the extraChar visibility is read from it.
     */
    boolean weatherData = false;
    /**
     * Each adapter instance has its own worker thread, so only this adapter's lookups are
     * serialised with one another.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    ProductInterface productInterface;

    public SearchProductsRecy(Context context, List<Product> itemList, ProductInterface productInterface) {
        this.list = itemList;
        this.context = context;
        this.productInterface = productInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout_search, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Here the Product is fetched, updated and formatted on the worker thread; only setText is
        // posted to the UI thread.
        executor.execute(() -> {
            int productPortion = dbUtils.getProductOrderPortion(list.get(position).getCode());
            list.get(position).setPortion(productPortion);
            String portion = utils.getPortionText(list.get(position).getPortion(), list.get(position).isDecimalPortion());
            ((Activity) context).runOnUiThread(() -> {
                // The holder may have been rebound during the read, so the text is only set if it
                // still shows the same position.
                if (holder.getAdapterPosition() == position) {
                    holder.portion.setText(portion);
                }
            });
        });

        holder.name.setText(list.get(position).getDescription());

        if(list.get(position).getPrice() == 0){
            holder.price.setText(utils.noValue());
        } else {
            String prc = list.get(position).getPrice() + utils.euroSing();
            holder.price.setText(prc);
        }


        String brand_url = list.get(position).getBrandUrl();
        // The row image comes from the brand URL, not from a per-product image.
        utils.loadImageButton(context, holder.img, brand_url);

        // Any of these is enough: non-empty consumption, non-empty wet grip, or noise above zero.
        if (!list.get(position).getConsumption().isEmpty() || !list.get(position).getWetGrip().isEmpty() || list.get(position).getNoise() > 0) {
            weatherData = true;
        }

        if (!weatherData) {
            holder.extraChar.setVisibility(View.GONE);
        } else {
            holder.extraChar.setVisibility(View.VISIBLE);
        }

        holder.gas.setText(list.get(position).getConsumption());
        holder.weather.setText(list.get(position).getWetGrip());
        // Noise is rounded to the nearest whole number before display, e.g. 71.5 shows as 72.
        holder.sound.setText(String.valueOf(Math.round(list.get(position).getNoise())));

        // The two availability values are shown as raw numbers, not as status icons.
        holder.ath_avail.setText(String.valueOf(list.get(position).getAvail1()));
        holder.thes_avail.setText(String.valueOf(list.get(position).getAvail2()));

        // The discount is rounded to the nearest whole number in the same way as noise.
        holder.discount.setText(String.valueOf(Math.round(list.get(position).getDiscount())));

        // ----------------- SPECIAL OFFER -----------------
        if (list.get(position).isSpecialOffer()) {
            holder.specialOffer.setVisibility(View.VISIBLE);
        } else {
            holder.specialOffer.setVisibility(View.GONE);
        }
        // ----------------- SPECIAL OFFER -----------------


        holder.setIsRecyclable(true);

        // ----------------- Open Variables -----------------
        holder.specialOffer.setOnClickListener(v -> openSpecialOffer(position));
        holder.img.setOnClickListener(v -> open_itemView(position));

        holder.name.setOnClickListener(v -> open_itemView(position));

        // The dialog's EditText follows the product's decimal-portion flag, and its window is
        // sized below like the search row dialog.
        holder.portion.setOnClickListener(arg0 -> {
            final EditText edittext = utils.portionEditText(context, list.get(position).isDecimalPortion());

            AlertDialog alert = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.prodsum))
                    .setView(edittext)
                    .setPositiveButton("\u039f\u039a", (dialog, whichButton) -> {
                                utils.closeKeyboard(context);
                                // The entry is parsed as a number with no adjustment to multiple
                                // or minimum. The raw text is displayed, so "007" shows as typed
                                // while 7 is stored.
                                float portion;
                                try {
                                    portion = Float.parseFloat(edittext.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                list.get(position).setPortion(portion);
                                holder.portion.setText(edittext.getText().toString());
                                productInterface.onSaveProductFromAdapter(list.get(position));
                            }
                    )
                    .setNegativeButton(context.getString(R.string.cancel), (dialog, whichButton) -> utils.closeKeyboard(context)).create();

            alert.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((MainActivity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            // Width is the screen width minus 400 px and height is a quarter of the screen height,
            // applied after show() so the displayed window takes it.
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            alert.getWindow().setLayout((width - 400), (height / 4));
        });

        holder.reduceportion.setOnClickListener(v -> updatePortion(position, false, holder));

        holder.addportion.setOnClickListener(v -> updatePortion(position, true, holder));
        // ----------------- Open Variables -----------------

    }

    /**
     * Serialises the Product to JSON under the "item" extra. ItemView opens unless the stored
     * "item" setting has layout 2, which selects ItemView2.
     */
    private void open_itemView(int position) {
        String targetModel = new Gson().toJson(list.get(position));
        SettingsO dbSetting = dbUtils.getSetting("item");
        Intent i = new Intent(context, ItemView.class);
        if(dbSetting != null){
            int layout = dbSetting.getLayout();
            if(layout == 2) {
                i = new Intent(context, ItemView2.class);
            }
        }
        i.putExtra("item", targetModel);
        context.startActivity(i);
    }

    private void openSpecialOffer(int position) {
        String targetModel = new Gson().toJson(list.get(position));
        Fragment fragment = new SpecialOffersFragment();
        Bundle args = new Bundle();
        args.putString("item", targetModel);
        fragment.setArguments(args);
        utilsApp.loadFragment(fragment, context);
    }

    /**
     * Steps by exactly one in either direction and ignores the product's multiple and minimum,
     * e.g. 3 becomes 4 after plus and 2 after minus. Any exception is logged and the click is
     * otherwise dropped.
     */
    private void updatePortion(int position, boolean status, MyViewHolder holder) {
        try {
            float portion = list.get(position).getPortion();
            if (status) {
                portion++;
            } else { // never reduce below zero
                if (portion > 0) {
                    portion--;
                }
            }
            list.get(position).setPortion(portion);
            String p = utils.getPortionText(portion, list.get(position).isDecimalPortion());
            holder.portion.setText(p);
            holder.itemView.requestLayout(); //holder is the view holder
            holder.itemView.invalidate();
            productInterface.onSaveProductFromAdapter(list.get(position));

        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * Every row after the removed one is rebound, because the click listeners hold positions
     * captured at bind time and those positions shift after a removal.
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
     * Each view is looked up once per inflated row; the product code goes to the view with id
     * region.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView specialOffer;

        final TextView type;
        final ImageView img;
        final ImageView reduceportion;
        final ImageView addportion;
        final TextView portion;
        final TextView code;
        final TextView price;
        final TextView finalPrice;
        final TextView gas;
        final TextView weather;
        final TextView sound;
        final TextView discount;
        final TextView ath_avail;
        final TextView thes_avail;

        final LinearLayout extraChar;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            specialOffer = (TextView) view.findViewById(R.id.special_offer);
            type = (TextView) view.findViewById(R.id.type);
            img = (ImageView) view.findViewById(R.id.img);
            reduceportion = (ImageView) view.findViewById(R.id.reduceportion);
            addportion = (ImageView) view.findViewById(R.id.addportion);
            portion = (TextView) view.findViewById(R.id.portion);
            code = (TextView) view.findViewById(R.id.region);
            price = (TextView) view.findViewById(R.id.price);
            finalPrice = (TextView) view.findViewById(R.id.final_price);
            gas = (TextView) view.findViewById(R.id.gas);
            weather = (TextView) view.findViewById(R.id.weather);
            sound = (TextView) view.findViewById(R.id.sound);
            discount = (TextView) view.findViewById(R.id.discount);
            ath_avail = (TextView) view.findViewById(R.id.ath_avail);
            thes_avail = (TextView) view.findViewById(R.id.thes_avail);

            extraChar = (LinearLayout) view.findViewById(R.id.extraChar);
        }
    }


}
