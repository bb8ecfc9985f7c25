/*
 * Builds a complaint form in a RecyclerView from ItemViewFields rows, choosing one of four layouts
 * by each row's type string: a multi-line text box, a single-line text box, a product search
 * button and a photos panel. Binding stores the two text boxes and the photos row in fields, so
 * getComment, getSingleLine and updateInnerRecycler can read them later. The product button and
 * the photo picker hand off to the host, which must be a ComplaintsFormActivity. setProduct then
 * rebinds every row so the button shows the chosen product.
 */
package gr.brivetia.sidemenufeature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class ComplaintsFormRecy extends RecyclerView.Adapter<ComplaintsFormRecy.MyViewHolder> {

    /**
     * Each row's getType string selects both its layout in getItemViewType and its binding branch
     * in onBindViewHolder.
     */
    ArrayList<ItemViewFields> list;
    private Context context;
    MyViewHolder globalHolder;
    MyViewHolder photosHolder;
    Utils utils = new Utils();
    private Bitmap persistantBitmap;
    private Bitmap bitmap;
    private Uri capturedImage;
    private static final int SEARCH_REQUEST = 2;
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO settings;
    private ComplaintsFormImagesAdapter imagesAdapter;

    /**
     * Starts at 1, but the constructor replaces it with the "main" setting's getMainScreen value.
     */
    private int typeOfLayout = 1;
    TextInputEditText comment;
    TextInputEditText singleLine;

    boolean calculatorAvailable = false;
    /**
     * Starts as an empty Product, so the product button keeps its layout text until setProduct
     * supplies one with a non-empty code.
     */
    Product product = new Product();
    ProductInterface productInterface;


    /**
     * Reads the "main" and "layout" settings from DBUtils once, at construction time.
     */
    public ComplaintsFormRecy(ArrayList<ItemViewFields> list, Context context) {
        this.list = list;
        this.context = context;
        this.typeOfLayout = dbUtils.getSetting("main").getMainScreen();
        this.settings = dbUtils.getSetting("layout");
    }

    /**
     * Maps "text" to 1, "product" to 2, "photos" to 3 and "textLine" to 4. Any other type gives
     * -1, which onCreateViewHolder has no layout for, so it returns null there. Each comparison
     * calls equals on getType, so the type must be non-null.
     */
    @Override
    public int getItemViewType(int position) {


        if (list.get(position).getType().equals("text")) {
            return 1; //TEXT EDITTEXT
        } else if (list.get(position).getType().equals("photos")) {
            return 3; //IMAGE OPTION
        } else if (list.get(position).getType().equals("product")) {
            return 2; //PRODUCT CARD
        }
        else if (list.get(position).getType().equals("textLine")) {
            return 4; //TEXTLINE
        }

        return -1;

    }


    /**
     * Inflates the layout that matches the view type produced by getItemViewType, always without
     * attaching it to the parent.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == 1) { //TEXT INPUT




            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.editext_complaints, parent, false);


            return new MyViewHolder(itemView);

        } else if (viewType == 3) {


            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.photos_complaints, parent, false);
            return new MyViewHolder(itemView);
        } else if (viewType == 2) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_complaints, parent, false);


            return new MyViewHolder(itemView);

        }else if (viewType == 4) { //TEXTLINE



            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.linetext_complaints, parent, false);


            return new MyViewHolder(itemView);

        }


        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // globalHolder always points at whichever row was bound most recently, whatever its type.
        // updateInnerRecycler reads the photos row through photosHolder instead.
        globalHolder = holder;
        String title = list.get(position).getTitle();
        String annotationDefault = context.getResources().getString(R.string.annotation);
        // Keeping the holder's text box in comment lets getComment read the live text later,
        // outside of binding.
        if (list.get(position).getType().equals("text")) {

            holder.complainDetails.setBackgroundTintList(null);
            comment = holder.complainDetails;
            // While a finger is down on the box, the parent is told not to intercept touches, so
            // the multi-line box can scroll its own text inside the list. ACTION_UP hands touches
            // back to the parent. Returning false lets the EditText still handle the event for
            // cursor placement and focus.
            holder.complainDetails.setOnTouchListener((v, event) -> {
                if (v.getId() == R.id.complain_input_text) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            });

            // Losing focus hides the soft keyboard for this view's window; gaining focus leaves
            // the keyboard alone.
            holder.complainDetails.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus==false){
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });



        } else if (list.get(position).getType().equals("textLine")){

            // Same pattern as the text row: the field is kept for getSingleLine, and the touch and
            // focus listeners below behave as the multi-line ones do.
            singleLine = holder.single_line;


            holder.single_line.setBackgroundTintList(null);

            holder.single_line.setOnTouchListener((v, event) -> {
                if (v.getId() == R.id.single_line) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            });

            holder.single_line.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus==false){
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

        } else if (list.get(position).getType().equals("product")) {

            holder.productSearchButton.setBackgroundTintList(null);
            // Clears the button's theme tint and makes its compound icon black.
            holder.productSearchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));

            holder.productSearchButton.setOnClickListener(v -> {

                try {

                    // The search screen is looked up by class name at tap time. If the class is
                    // absent, the exception is printed and nothing opens. The
                    // cameFromComplaintsForm extra and the activity's result launcher carry the
                    // outcome back to the host activity.
                    Intent intent=new Intent(context, Class.forName("gr.brivetia.product.activities.search.SearchActivity"));
                    intent.putExtra("cameFromComplaintsForm",true);
                    intent.putExtra("title",context.getString(R.string.search));
                    ((ComplaintsFormActivity)context).launchSomeActivityForResult.launch(intent);

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            });
            // Only a product with a non-empty code replaces the button text, using its description
            // passed through utils.getTranlation.
            if (product.getCode() != null && !product.getCode().isEmpty()){
                holder.productSearchButton.setText(utils.getTranlation(context,product.getDescription(),false));
            }

        } else if (list.get(position).getType().equals("photos")) {



            // Remembered for updateInnerRecycler; the add button opens the host's picker dialog.
            photosHolder = holder;
            holder.add_picker.setOnClickListener(v -> {
                ((ComplaintsFormActivity)context).startDialog();
            });
        }


    }

    /**
     * Needs the photos row to be bound, because photosHolder is dereferenced without a null check. A
     * new inner adapter and layout manager are created on every call.
     */
    public void updateInnerRecycler(ArrayList<Uri> images, String deleteButtonColor, Context context){

        // A null or empty image list shows the empty-list text; a non-empty one hides it.
        if(images==null || images.size()==0) {
            this.photosHolder.emptyListText.setVisibility(View.VISIBLE);
        }else{
            this.photosHolder.emptyListText.setVisibility(View.GONE);
        }

        imagesAdapter = new ComplaintsFormImagesAdapter( context,images,deleteButtonColor);
        photosHolder.complaintImagesRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        photosHolder.complaintImagesRecyclerView.setAdapter(imagesAdapter);
    }

    /**
     * Returns "" when no text row has been bound yet.
     */
    public String getComment() {
        if (comment!=null) return comment.getText().toString();
        return "";
    }
    /**
     * Same rule as getComment, applied to the single-line row.
     */
    public String getSingleLine(){
        if (singleLine!=null) return singleLine.getText().toString();
        return "";}
    public String getImagesArray() {
        // Reads complainDetails from the text row. Returns "" if no text row has been bound.
        if (comment!=null) return comment.getText().toString();
        return "";
    }


    public Product getProduct() {
        return product;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the product row picks up the new description. The
     * text and photos rows are bound again too, which refreshes the stored comment, singleLine and
     * photosHolder fields.
     */
    public void setProduct(Product product) {
        this.product = product;
        notifyDataSetChanged();
    }

    /**
     * Reads the full image for the URI and copies it through an identity Matrix. If either side
     * exceeds 600 px, it scales the image so the longer side becomes 600 while keeping the aspect
     * ratio. Returns null if the read throws IOException.
     */
    private Bitmap getImageThumbnail(Uri capturedImage) {

        Bitmap bitmap = null;

        try {
            //Getting the image uri from my device and making a bitmap from it.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), capturedImage);
            Matrix matrix = new Matrix();
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);


            if (bitmap.getWidth() > 600 || bitmap.getHeight() > 600) {

                int height = 0;
                int width = 600;


                // Worked cases: 1200x800 gives a scale of 2.0 and a result of 600x400; 800x1200
                // gives 400x600; 1000x1000 falls to the else branch and gives 600x600. A 500x400
                // image skips scaling entirely.
                if (bitmap.getWidth() > bitmap.getHeight()) {

                    float scale =    ((float) bitmap.getWidth()) / 600;
                    height = (int) (((float) bitmap.getHeight()) / scale);


                } else if (bitmap.getHeight() > bitmap.getWidth()) {

                    float scale =    ((float) bitmap.getHeight()) / 600;
                    width = (int) (((float) bitmap.getWidth()) / scale);
                    height = 600;

                } else {

                    height = 600;


                }

                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * The picked images are the activity's, as picking is left to its dialog, so the activity
     * removes the one at position and hands the shown list back through updateInnerRecycler.
     */
    public void deleteFileFromList(int position){

        ((ComplaintsFormActivity)context).deleteFileFromList(position);

    }

    /**
     * Returns true only when both the storage-read and camera permissions are granted. Otherwise
     * it asks the host activity to request both with request code 1 and returns false, so the
     * caller has to wait for the permission result before trying again.
     */
    private boolean askPermission(){

        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ((ComplaintsFormActivity)context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},1);
            return false;
        }

        return true;

    }

    @Override
    public int getItemCount() {
        // The row list must be non-null, because its size is read directly.
        return list.size();
    }

    /**
     * One holder type serves all four layouts. Its constructor looks up every view id, so each
     * field is null in the layouts that lack that view, and only the bind branch for that type
     * touches its own fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        //INPUT FIELDS

        final TextInputEditText complainDetails;
        final TextInputEditText single_line;
        final RecyclerView complaintImagesRecyclerView;
        final TextView emptyListText;
        final ImageView add_picker;


        //PRODUCT FIELDS
        final Button productSearchButton;

        MyViewHolder(View view) {
            super(view);


            this.emptyListText = view.findViewById(R.id.textViewEmptyList);
            this.add_picker = view.findViewById(R.id.add_picker);
            this.complainDetails = view.findViewById(R.id.complain_input_text);
            this.single_line = view.findViewById(R.id.single_line);
            this.productSearchButton = view.findViewById(R.id.productSearchButton);
            this.complaintImagesRecyclerView = view.findViewById(R.id.complaintImagesRecyclerView);

        }




    }

}
