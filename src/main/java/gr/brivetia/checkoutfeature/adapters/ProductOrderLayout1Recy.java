/*
 * Binds a list of ProductOrder items to rows of the list_layout_search layout, showing the
 * description, brand image, optional price, portion and three rating fields. Portions change
 * through a typed value in a dialog or the plus and minus icons. Each change goes to
 * OrderDetailsPresenterAdapterInterface by row position, then notifyDataSetChanged rebinds the
 * rows from the adapter's list. Tapping the image or name serializes the item to JSON and opens an
 * item screen chosen by the stored "item" setting.
 */
package gr.brivetia.checkoutfeature.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductOrderInterface;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ProductOrderLayout1Recy extends RecyclerView.Adapter<ProductOrderLayout1Recy.MyViewHolder> {


    /**
     * Kept by reference, not copied, so every bind and handler reads the caller's current elements
     * by position.
     */
    private final List<ProductOrder> list;
    private final Context context;

    /**
     * Caller-supplied switch: a price shows only when this is true and the "prices" user type
     * check passes; otherwise the price view is set to GONE.
     */
    private final boolean priceAvailable;
    /**
     * Passed unchanged to the presenter's updatePortion on every plus or minus tap.
     */
    private final boolean order;
    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();
    /**
     * Receives the item after a typed portion is accepted, so it can be saved.
     */
    ProductOrderInterface productOrderInterface;
    /**
     * Applies portion changes by row position: setPortion for typed values, updatePortion for plus
     * and minus steps.
     */
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;



    public ProductOrderLayout1Recy(Context context, List<ProductOrder> list, boolean order, boolean priceAvailable, ProductOrderInterface productOrderInterface, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        this.list = list;

        this.context = context;
        this.order = order;

        this.priceAvailable = priceAvailable;
        this.productOrderInterface = productOrderInterface;
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_search, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.name.setText((list.get(position).getDescription()));
        utils.loadImageButton(context, holder.img, list.get(position).getBrandUrl());

        if (priceAvailable && utils.checkUserType("prices")) {
            // Locale.GERMAN uses a comma as the decimal mark, so a price of 12.5 prints as
            // "12,50", followed by the euro sign from utils.
            holder.price.setText(context.getString(R.string.price) + " " + String.format(Locale.GERMAN, "%.2f", list.get(position).getPrice()) + utils.euroSing());
        } else
            holder.price.setVisibility(View.GONE);
        String portionValue = utils.getPortionText(list.get(position).getPortion(), list.get(position).isDecimalPortion());
        holder.portion.setText(portionValue);
        holder.gas.setText((list.get(position).getConsumption()));
        holder.weather.setText((list.get(position).getWetGrip()));
        // Noise is rounded to a whole number, so 71.6 shows as "72".
        holder.sound.setText(String.valueOf(Math.round(list.get(position).getNoise())));


        // Each click listener keeps the position captured at bind time, and every bind replaces
        // the listeners.
        holder.img.setOnClickListener(view -> {
            open_itemView(position);
        });
        holder.name.setOnClickListener(view -> {
            open_itemView(position);
        });

        holder.portion.setOnClickListener(v -> {
            final EditText input = utils.portionEditText(context, list.get(position).isDecimalPortion());
            AlertDialog portionDialog = new AlertDialog.Builder(context)
                    .setMessage((context.getResources().getString(R.string.prodsum)))
                    .setView(input)

                    .setPositiveButton("\u039f\u039a", (arg0, arg1) -> {
                        // Closing the keyboard comes first so it also happens when the checks
                        // below return early.
                        utils.closeKeyboard(context);

                        // An empty entry leaves the stored portion unchanged.
                        if (input.getText().toString().isEmpty()) {
                            return;
                        }
                        float portion;
                        try {
                            // "2.5" parses to 2.5f; text that is not a number throws, and the
                            // dialog closes without any change.
                            portion = Float.parseFloat(input.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The typed value is adjusted against the item's multiple, minimum and
                        // decimal rules before the presenter stores it.
                        portion = utils.checkForVariousPortionFields(portion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
                        orderDetailsPresenterAdapterInterface.setPortion(position, portion);
                        notifyDataSetChanged();
                        // The label briefly shows the raw typed text. The rebind triggered above
                        // later writes the stored value, formatted by getPortionText.
                        holder.portion.setText(input.getText().toString());
                        productOrderInterface.onSaveProductOrderFromAdapter(list.get(position));
                    })

                    .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (arg0, arg1) -> {

                        utils.closeKeyboard(context);

                    })
                    .create();
            portionDialog.show();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // The size is set after show() and comes from the screen: 1080x1920 pixels gives a
            // dialog 680 wide and 480 high.
            portionDialog.getWindow().setLayout(width - 400, height / 4);
        });

        holder.reduceportion.setOnClickListener(view -> {
            updatePortion(position, false, holder);
        });
        holder.addportion.setOnClickListener(view -> {
            updatePortion(position, true, holder);
        });

    }

    /**
     * Both the image and the name lead here. Without an "item" setting, or with a layout other
     * than 2, the screen named by Activities.ITEM opens.
     */
    private void open_itemView(int position) {
        Gson gson = new Gson();
        String value = gson.toJson(list.get(position));

        SettingsO settingsO = dbUtils.getSetting("item");
        Intent intent = new Intent();
        intent.setClassName(context, Activities.ITEM);
        if (settingsO != null) {
            int layout = settingsO.getLayout();
            // layout 2 opens the alternative item screen
            if (layout == 2) {
                intent = new Intent();
                intent.setClassName(context, "gr.brivetia.itemview.ItemView2");
            }
        }
        intent.putExtra("item", value);
        context.startActivity(intent);
    }


    /**
     * The presenter applies a one-step change, after which the new portion is read back from the
     * list and shown at once instead of waiting for the rebind. Any exception while reading or
     * formatting is logged, not rethrown.
     */
    private void updatePortion(int position, boolean direction, MyViewHolder holder) {
        orderDetailsPresenterAdapterInterface.updatePortion(position, direction, order);
        notifyDataSetChanged();
        float portion;
        try {
            portion = list.get(position).getPortion();
            String portionValue = utils.getPortionText(portion, list.get(position).isDecimalPortion());
            holder.portion.setText(portionValue);
            holder.itemView.requestLayout();
            holder.itemView.invalidate();
        } catch (Exception e) {
            // Logged only, so a failed read leaves the label with its old text.
            Log.e("exception ", e.toString());
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the live list size, so the list must not shrink without the
        // adapter being notified.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final ImageView img;
        final ImageView reduceportion;
        final ImageView addportion;
        final TextView portion;
        final TextView price;
        final TextView finalPrice;
        final TextView gas;
        final TextView weather;
        final TextView sound;


        /**
         * Each view is looked up once per row; binds reuse these references.
         */
        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.type);
            img = (ImageView) view.findViewById(R.id.img);
            reduceportion = (ImageView) view.findViewById(R.id.reduceportion);
            addportion = (ImageView) view.findViewById(R.id.addportion);
            portion = (TextView) view.findViewById(R.id.portion);
            price = (TextView) view.findViewById(R.id.price);
            finalPrice = (TextView) view.findViewById(R.id.final_price);
            gas = (TextView) view.findViewById(R.id.gas);
            weather = (TextView) view.findViewById(R.id.weather);
            sound = (TextView) view.findViewById(R.id.sound);


        }
    }


}
