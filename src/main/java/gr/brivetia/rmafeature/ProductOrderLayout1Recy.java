/*
 * Lists the lines of a return request, one row per ProductOrder, each with portion controls and a
 * photo section that the user can expand. Portion changes go to
 * OrderDetailsPresenterAdapterInterface, which changes the list; the adapter then reads the list
 * again and redraws. Tapping a row header flips that product's expanded flag and asks the
 * presenter to update the layout. Adding a photo takes two calls across activities. startDialog
 * saves the row position in shared preferences and launches the image picker. The host then passes
 * the result to setImageUri, which reads that position back and appends the path to that product's
 * images.
 */
package gr.brivetia.rmafeature;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.mikhaellopez.circularimageview.CircularImageView;

import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ProductOrderLayout1Recy extends RecyclerView.Adapter<ProductOrderLayout1Recy.MyViewHolder> {
    private final List<ProductOrder> list;
    private final Context context;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Fallback tint for the photo delete icons. The constructor replaces it with the MAINCOLOR
     * entry of the "layout" setting when that setting exists.
     */
    private String mainColor = "#2A52F2";
    /**
     * Row that receives the next picked photo; -1 means no row. setImageUri overwrites it with the
     * copy saved in shared preferences.
     */
    private int imagePosition = -1;
    /**
     * Screen mode passed in by the host. The value 4 hides the photo prompt and the photo section
     * in the rows.
     */
    private int open = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final ImageView img;
        final TextView reduceportion;
        final TextView addportion;
        final TextView portion;
        final CircularImageView add_picker;
        final TextView code;
        final RecyclerView photos;
        final TextView lowstock;
        final ShimmerFrameLayout loader_layout;
        final LinearLayout subItem;
        final TextView addPhotosText;
        final LinearLayout photosLayout;

        LinearLayout searchProductLayout;
        LinearLayout portion_layout;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            type = view.findViewById(R.id.type);
            img = view.findViewById(R.id.img);
            searchProductLayout = view.findViewById(R.id.searchProductLayout);
            reduceportion = view.findViewById(R.id.reduceportion);
            addportion = view.findViewById(R.id.addportion);
            portion = view.findViewById(R.id.portion);
            add_picker = view.findViewById(R.id.add_picker);
            code = view.findViewById(R.id.region);
            photos=view.findViewById(R.id.photos);
            lowstock = view.findViewById(R.id.lowstock);
            portion_layout = view.findViewById(R.id.portion_layout);
            loader_layout = view.findViewById(R.id.shimmer_view_container);
            subItem = view.findViewById(R.id.subItem);
            addPhotosText = view.findViewById(R.id.add_photos_text);
            photosLayout = view.findViewById(R.id.photos_layout);
        }
    }

    /**
     * Receives every portion change; the adapter reads the resulting portion back from the list
     * afterwards.
     */
    OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface;

    public ProductOrderLayout1Recy(Context context, List<ProductOrder> list, int open, OrderDetailsPresenterAdapterInterface orderDetailsPresenterAdapterInterface) {
        this.list = list;
        this.context = context;
        // The setting is read once, so a later color change does not reach an adapter that already
        // exists.
        SettingsO setting = dbUtils.getSetting("layout");
        if (setting != null) {
            mainColor = setting.getColors().get(Utils.MAINCOLOR);
        }
        this.orderDetailsPresenterAdapterInterface = orderDetailsPresenterAdapterInterface;
        this.open = open;
    }

    /**
     * Only the URI's encoded path is stored, not the full URI string. ImageAdapter later turns
     * that path back into a Uri with Uri.parse.
     */
    public void setImageUri(Uri imageUri) {
        // the position was stored by startDialog before the picker was opened
        imagePosition = utils.getFromSharedPreferencesInt(context, "imagePosition");
        // If the list is null or empty, or the saved position reads as -1, the picked image is
        // dropped and nothing is reported.
        if (list != null && list.size() != 0 && imagePosition != -1) {
            list.get(imagePosition).addImage(imageUri.getEncodedPath());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_order_rma_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.name.setText(utils.getTranlation(context, list.get(position).getDescription(), true));

        utils.loadImageButtonCircle(context, holder.img, list.get(position).getUrl());


        // Text comes from the product's portion and its decimal flag, so the same helper formats
        // whole and decimal portions.
        String portionTemp = utils.getPortionText(list.get(position).getPortion(), list.get(position).isDecimalPortion());

        holder.portion.setText(portionTemp);

        utils.setPortionColors(context, holder.reduceportion, holder.addportion, holder.portion);

        // A max portion of 0 means there is no limit. With max 5 and portion 5, the add button is
        // greyed to 50% and disabled. With max 5 and portion 4.5 it stays enabled, because the
        // test is exact equality.
        boolean atMax = list.get(position).getMaxPortion() != 0 && list.get(position).getPortion() == list.get(position).getMaxPortion();
        holder.addportion.setAlpha(atMax ? (float) 0.5 : (float) 1);
        holder.addportion.setEnabled(!atMax);

        utils.setTitleColor(context, holder.code);

        utils.setTitleColor(context, holder.name);

        // In mode 4, rows are shown without the photo prompt and the photo section.
        if (open == 4) {
            holder.addPhotosText.setVisibility(View.GONE);
            holder.photosLayout.setVisibility(View.GONE);
        }
        // Produces the prodcode label, a space and the product code, e.g. "<label> 1234".
        holder.code.setText(String.format("%s %s", context.getString(gr.brivetia.core.R.string.prodcode), list.get(position).getCode()));

        // Tapping the portion opens a dialog for typing a value. Empty or unparsable input returns
        // at once and changes nothing.
        holder.portion.setOnClickListener((view) -> {

            EditText prompt = utils.portionEditText(context, list.get(position).isDecimalPortion());


            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.prodsum))
                    .setView(prompt)
                    .setPositiveButton("ΟΚ", (dialog1, which) -> {
                        if (prompt.getText().toString().isEmpty()) {
                            return;
                        }
                        float portiontemp;
                        try {
                            portiontemp = Float.parseFloat(prompt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }

                        // Before the presenter stores the typed value,
                        // Utils.checkForVariousPortionFields adjusts it using the product's
                        // multiple, minimum and decimal flag.
                        float checkedPortion = utils.checkForVariousPortionFields(portiontemp, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());

                        orderDetailsPresenterAdapterInterface.setPortion(position, checkedPortion);
                        notifyDataSetChanged();

                        // The text is read back from the list instead of from checkedPortion, so
                        // it shows the value the presenter actually kept.
                        String finalPortion = utils.getPortionText(list.get(position).getPortion(), list.get(position).isDecimalPortion());

                        holder.portion.setText(finalPortion);

                    })
                    .setNegativeButton(context.getString(gr.brivetia.core.R.string.cancel), (dialog12, which) -> {
                        utils.closeKeyboard(context);
                    }).create();

            dialog.show();

            // The dialog size comes from the screen: width minus 400 px and a quarter of the
            // height. For example, 1080x2400 gives 680x600. The cast needs context to be an
            // Activity.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            dialog.getWindow().setLayout(width - 400, height / 4);

        });

        // Both buttons go through updatePortion, which differs only in the add flag.
        holder.reduceportion.setOnClickListener(view -> updatePortion(position, false, holder));

        holder.addportion.setOnClickListener(view -> updatePortion(position, true, holder));

        // The lowstock label shows the max portion and appears only when a max is set. The German
        // locale prints 12.5 as "12,50".
        if (list.get(position).getMaxPortion() == 0) {
            holder.lowstock.setVisibility(View.GONE);
        } else {
            holder.lowstock.setVisibility(View.VISIBLE);
            holder.lowstock.setText(String.format(Locale.GERMAN, "%s: %.2f", context.getString(R.string.maxportion), list.get(position).getMaxPortion()));
        }

        // Only this row is rebound, so the subItem visibility below follows the new flag. The
        // presenter then adjusts the list's height.
        holder.searchProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean prevState = list.get(position).isExpanded();
                list.get(position).setExpanded(!prevState);
                notifyItemChanged(position);
                orderDetailsPresenterAdapterInterface.updateLayout();
            }
        });
        holder.subItem.setVisibility(list.get(position).isExpanded() ? View.VISIBLE : View.GONE);
        // The photo row and the picker are wired only for expanded rows. Each bind builds a new
        // ImageAdapter over the product's image list, so a photo added by setImageUri appears on
        // the next bind.
        if(list.get(position).isExpanded())
        {
            ImageAdapter imageAdapter = new ImageAdapter(context,list.get(position).getImages(),mainColor);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.photos.setLayoutManager(layoutManager);
            holder.photos.setAdapter(imageAdapter);
            holder.add_picker.setOnClickListener(view -> {
                startDialog(position);
            });
        }

    }

    /**
     * @param position list position of the product the picked image belongs to
     */
    private void startDialog(int position) {
        // The position is kept both in the field and in shared preferences; setImageUri uses only
        // the saved copy.
        imagePosition = position;
        utils.saveInSharedPreferences(position,"imagePosition",context);
        // The result arrives in the hosting Activity's onActivityResult, not in this adapter, so
        // the host must forward it to setImageUri.
        ImagePicker.with((Activity) context)
                .crop()                    //Crop image
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                .start();
    }

    /**
     * After the presenter changes the portion, the holder is patched directly so the tapped row
     * shows the new value and add-button state right away. The add button is disabled only when
     * the portion exactly equals the max.
     */
    private void updatePortion(int position, boolean add, MyViewHolder holder) {

        orderDetailsPresenterAdapterInterface.updatePortion(position, add, false);

        notifyDataSetChanged();

        // Any exception while refreshing the holder is logged and swallowed. The row is then left
        // to the notifyDataSetChanged redraw.
        try {

            float portion = list.get(position).getPortion();

            if (portion == list.get(position).getMaxPortion()) {
                holder.addportion.setAlpha((float) 0.5);
                holder.addportion.setEnabled(false);
            } else {
                holder.addportion.setAlpha((float) 1);
                holder.addportion.setEnabled(true);
            }

            String finalPortion = utils.getPortionText(portion, list.get(position).isDecimalPortion());

            holder.portion.setText(finalPortion);

            holder.itemView.requestLayout();
            holder.itemView.invalidate();

        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; ImageAdapter, by contrast, tolerates null.
        return list.size();
    }
}
