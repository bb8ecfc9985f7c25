/*
 * Binds the sortiments of one product into rows where the user can raise or lower each portion,
 * switch its portion type, open its image and see a stock status. A portion change writes the new
 * value into the matching sortiment of the product order, recomputes the order's total portion,
 * reports it to the hosting ItemView3 and the callback, and saves or deletes the order through
 * DBUtils. Each row also asks ProductManager for a stock balance when the network is available,
 * and a view tag drops replies that arrive after the row was rebound. The "layout" setting loaded
 * in the constructor supplies the text colour used at bind time.
 */
package gr.brivetia.itemview.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.managers.ProductManager;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Sortiment;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ImageViewer;
import gr.brivetia.itemview.ItemView3;
import gr.brivetia.itemview.R;

import java.util.List;

public class SortimentsRecy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Utils utils=new Utils();
    private final List<Sortiment> sortiments;
    /**
     * Holds the order built from the product; its portion and its sortiments list are what the
     * portion handlers change and store.
     */
    private final ProductOrder product;
    private final SettingsO settings;
    private final DBUtils dbUtils =new DBUtils();
    /**
     * May be null, in which case tab totals are simply not reported.
     */
    private final SortimentsCallback callback;

    public interface SortimentsCallback {
        void onSortimentPortionUpdated(float productPortion, float sortimentsPortion);
    }
    public SortimentsRecy(Context context, Product product, List<Sortiment> sortiments, SortimentsCallback callback){
        this.context=context;
        // The order comes from Utils.give_product_order, and later balance requests turn it back
        // into a Product with give_product.
        this.product =utils.give_product_order(product);
        this.sortiments=sortiments;
        this.callback = callback;

        // Loaded once, so a colour change in the settings shows only in a new adapter.
        settings=dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_sortiment, parent, false);
        return new SortimentViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortimentViewHolder h= (SortimentViewHolder) holder;

        // Get the Sortiment object at the current position and set the sortiment name to the TextView in the ViewHolder
        h.sortimentName.setText(sortiments.get(position).getDisplayName());



        // The shown text is later parsed back with Float.parseFloat, so the row's TextView is the
        // source of the current portion for both handlers.
        String portionText=utils.getPortionText(sortiments.get(position).getPortion(),sortiments.get(position).isDecimalPortion());
        h.portions.setText(portionText);

        // Color.parseColor throws on a value it cannot parse, so the stored TEXTCOLOR entry must
        // be a valid colour string.
        h.addportion.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
        h.reduceportion.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));
        h.portions.setTextColor(Color.parseColor(settings.getColors().get(Utils.TEXTCOLOR)));

        // Add a clicklistener for the addportion TextView
        h.addportion.setOnClickListener(v -> updatePortion(position,true,h));
        // Add a clicklistener for the reduceportion TextView
        h.reduceportion.setOnClickListener(v -> updatePortion(position,false,h));


        if(sortiments.get(position).hasPortionType()){
            h.portionType.setVisibility(View.VISIBLE);
            List<String> portionTypes = sortiments.get(position).getPortionTypes();
            ArrayAdapter<String> portionTypeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, portionTypes);
            h.portionType.setAdapter(portionTypeAdapter);

            // Restore the previously selected portion type for the current sortiment
            int selectedPortionTypeIndex = Math.max(0, portionTypes.indexOf(sortiments.get(position).getPortionType()));
            h.portionType.setSelection(selectedPortionTypeIndex);

            // Set an OnItemSelectedListener to handle the changes when a new portion type is selected
            h.portionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int positionSelected, long id) {
                    try {

                        // Ignore selections that keep the current portion type
                        String newPortionType = sortiments.get(position).getSortimentUnits().get(positionSelected).getType();
                        String oldPortionType = sortiments.get(position).getPortionType();
                        // setSelection during binding can fire this listener; an unchanged type
                        // returns here, so the portion is not cleared.
                        if (newPortionType.equals(oldPortionType)) {
                            return;
                        }


                        // A type change clears this sortiment to 0 and takes its old amount off
                        // the order, e.g. row showing 2 with order total 7 leaves the order at 5.
                        float oldPortion = Float.parseFloat(h.portions.getText().toString());
                        sortiments.get(position).setPortionType(newPortionType);
                        sortiments.get(position).setPortion(0);

                        h.portions.setText(utils.getPortionText(0,sortiments.get(position).isDecimalPortion()));

                        updateProductPortion(product.getPortion() - oldPortion);
                        updateTabPortion();
                    }
                    catch (Exception e){
                        // Any failure, such as an index outside the units list, is only printed,
                        // leaving the portion unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Do nothing
                }
            });
        }
        else{
            h.portionType.setVisibility(View.GONE);
        }

        String surl=sortiments.get(position).getUrl();

        // A null or blank URL hides the image; a failed Glide load hides it as well.
        if((surl== null)||(surl.trim().isEmpty())){
            h.sortimentImage.setVisibility(View.GONE);
        }
        else {
            h.sortimentImage.setVisibility(View.VISIBLE);
            utils.loadImage(context, h.sortimentImage, surl, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    h.sortimentImage.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its normal failure handling after the
                    // view is hidden.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });

            h.sortimentImage.setOnClickListener(v -> {
                Intent appInfo = new Intent(context, ImageViewer.class);
                appInfo.putExtra("name", sortiments.get(position).getUrl());
                context.startActivity(appInfo);
            });
        }

        // The balance icon's tap only shows a fixed stock info dialog and does not depend on the
        // fetched value.
        h.balanceImage.setOnClickListener(view -> utils.showStatusAlert(context,R.layout.order_stock_info));

        // The request is keyed by the sortiment's main and sub codes.
        getBalanceForSortiment(sortiments.get(position).getMainSortiment(),sortiments.get(position).getSubSortiment(),h.balanceImage);

    }


    @Override
    public int getItemCount() {
        return sortiments.size();
    }

    public static class SortimentViewHolder extends RecyclerView.ViewHolder {
        TextView portions,addportion,reduceportion,sortimentName;
        ImageView sortimentImage,balanceImage;


        AppCompatSpinner portionType;

        public SortimentViewHolder(@NonNull View itemView) {
            super(itemView);
            portions = itemView.findViewById(R.id.portions);
            addportion = itemView.findViewById(R.id.addportion);
            reduceportion = itemView.findViewById(R.id.reduceportion);
            sortimentImage = itemView.findViewById(R.id.sortimentImage);
            balanceImage = itemView.findViewById(R.id.balanceImage);
            sortimentName = itemView.findViewById(R.id.sortimentName);
            portionType = itemView.findViewById(R.id.spinner_portionType);
        }
    }

    private void getBalanceForSortiment(String main,String sub,ImageView balanceImage) {
        final Object requestToken = new Object();
        // A fresh token per bind marks which request this view is waiting for; an older reply sees
        // a different tag and is dropped.
        balanceImage.setTag(R.id.balanceImage, requestToken);
        if (utils.isNetworkAvailable(context)) {
            new ProductManager().getBalancesSortiment(context, utils.give_product(product),main,sub, (body, statusCode) -> {
                // The row may have been rebound to another sortiment before this reply arrived.
                if (balanceImage.getTag(R.id.balanceImage) != requestToken) {
                    return;
                }
                if (statusCode == 200) {
                    // The body is cast to JsonArray without a check, and an empty array makes
                    // get(0) throw.
                    JsonArray jArray = (JsonArray) body;
                    // Only the first item of the response is used
                    JsonObject jObj = jArray.get(0).getAsJsonObject();
                    Log.e("mainsortiment",main);
                    Log.e("subSortiment",sub);
                    Log.e("balance", String.valueOf(jObj.get("balance")));
                    // Balance 3 shows green, 1 shows red, and any other number shows yellow.
                    if(jObj.get("balance").getAsInt()==3){
                        balanceImage.setImageResource(R.drawable.status_green);
                        Log.e("balance","available");
                    }
                    else if(jObj.get("balance").getAsInt()==1){
                        balanceImage.setImageResource(R.drawable.status_red);
                        Log.e("balance","not available");
                    }
                    else{
                        balanceImage.setImageResource(R.drawable.status_yellow);
                        Log.e("balance",">0");
                    }


                } else {
                    // Any status other than 200 shows the truck icon, the same icon used when
                    // there is no network.
                    balanceImage.setImageResource(R.drawable.truck);
                    Log.e("statusCode",String.valueOf(statusCode));
                }
            });
        }
        else {
            balanceImage.setImageResource(R.drawable.truck);
        }
    }



    /**
     * Applies one step up or down to a row, writes it into the matching sortiment of the order,
     * and moves the order total by the difference.
     */
    private void updatePortion(int position, boolean isIncrement, SortimentViewHolder h) {

        try {
            float step=sortiments.get(position).getStep();
            float minPortion=sortiments.get(position).getMinPortion();
            boolean decimalPortion=sortiments.get(position).isDecimalPortion();
            float currentPortion=Float.parseFloat(h.portions.getText().toString());

            // Utils computes the next value from the current portion, the step, the minimum and
            // whether decimals are allowed.
            float finalPortion=utils.checkForVariousPortionFields(isIncrement,currentPortion,step,minPortion,decimalPortion);

            String portionTxt=utils.getPortionText(finalPortion, sortiments.get(position).isDecimalPortion());


            h.portions.setText(portionTxt);

            // Stays 0 when no sortiment of the order equals this row, so the new value is then
            // added on top of the total.
            float old_sortimentPortion=0;

            List<Sortiment> psortiments=product.getSortiments();

            // Only the first equal sortiment is updated, as the loop breaks on a match.
            for (int counter=0;counter<psortiments.size();counter++) {
                if(psortiments.get(counter).equals(sortiments.get(position))){
                    old_sortimentPortion=product.getSortiments().get(counter).getPortion();
                    product.getSortiments().get(counter).setPortion(finalPortion);
                    break;
                }
            }

            // The total is adjusted by the difference, e.g. total 5 with the sortiment going from
            // 2 to 3 gives 5 - 2 + 3 = 6.
            updateProductPortion(product.getPortion()- old_sortimentPortion+finalPortion);
        }
        catch (Exception e){
            Log.e("exception ",e.toString());
        }
    }

    /**
     * Updates the portion value of the product and passes it to the attached activity.
     * Also updates the portion values of the tabs if needed.
     *
     * @param newportion The new portion value for the product.
     */

    private void updateProductPortion(float newportion) {

        // A total below zero is stored as 0, which then deletes the order.
        newportion=Math.max(0, newportion);

        // The context must be an ItemView3, as it is cast to call updatePortion with the new
        // total.
        product.setPortion(newportion);
        ((ItemView3)context).updatePortion(product.getPortion());

        updateTabPortion();

        // A zero total removes the stored order; any other total inserts it again with the new
        // portion.
        if(newportion==0){
            dbUtils.deleteProductOrder(product);
        }

        else{
            dbUtils.insertProductOrder(product);
        }
    }

    /**
     * Reports the order total and the sum of all row portions to the callback, for example rows at
     * 1.5 and 2 give 3.5.
     */
    private void updateTabPortion() {
        if (callback != null) {
            float sortimentsTabPortion = 0;
            for (Sortiment sortiment : sortiments) {
                // Fractions are kept as the sum builds, e.g. 0.5 + 0.5 gives 1.
                sortimentsTabPortion = sortimentsTabPortion + sortiment.getPortion();
            }
            // The first value is the order's stored total, which may differ from the row sum after
            // a type change or a clamp at 0.
            callback.onSortimentPortionUpdated(product.getPortion(), sortimentsTabPortion);
        }
    }



}
