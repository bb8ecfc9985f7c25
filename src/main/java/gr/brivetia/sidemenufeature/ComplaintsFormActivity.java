/*
 * Collects a complaint and hands it to ComplaintManager.sendComplaintForm. The complaint is made
 * of a kind, a comment, a lot or batch text, an optional product and photos. onCreate picks one of
 * two modes. If DBUtils has a "complaint_form" module, its JSON array drives a kind spinner and a
 * RecyclerView of fields built by ComplaintsFormRecy, and the fixed ScrollView layout is hidden.
 * Otherwise setUpListeners wires the fixed layout: a kind spinner, a lot number with a time
 * picker, a product search button and a send button. Photos from the camera or gallery come back
 * through onActivityResult, are compressed, and are appended to imagesUris and imgPath at the same
 * index; the chosen product comes back from a search screen as Gson JSON.
 */
package gr.brivetia.sidemenufeature;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gr.brivetia.core.managers.ComplaintManager;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.TimePickerFragment;
import gr.brivetia.core.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ComplaintsFormActivity extends AppCompatActivity implements TimePickerFragment.OnFragmentInteractionListener {
    /**
     * Alias for the activity, so lambdas and anonymous listeners can pass a Context without
     * qualifying this.
     */
    private final Context context = this;
    private final ComplaintManager manager = new ComplaintManager();
    Utils utils = new Utils();
    private ConstraintLayout layoutContainer;
    private TextInputEditText complainDetails;
    private TextView lotNumberDateTime;
    private EditText lotNumberEditText;
    private Button sendEmailButton, contbutton, productSearchButton;
    private ImageView add_picker;
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    private final DBUtils dbUtils = new DBUtils();
    /**
     * URIs of the compressed photos; each index matches the same index in imgPath, and
     * deleteFileFromList removes both together.
     */
    private ArrayList<Uri> imagesUris = new ArrayList<>();
    private ComplaintsFormImagesAdapter imagesAdapter;
    private TextView addPhotosText, addPickerLabel;
    private Bitmap bitmap;
    private RecyclerView complaintImagesRecyclerView,formRecycler;
    private String imgAbsolutePath, capturedImageUriString;
    /**
     * Default accent color, replaced by the main color from the "layout" setting in onCreate and
     * setColorToLayoutComponents.
     */
    private String mainColor = "#2A52F2";
    Spinner complainKindSpinner,complainKindSpinner2;
    /**
     * Starts as an empty Product, so product.getCode() can be read before any search result
     * arrives; the code may then be null.
     */
    Product product= new Product();
    private ScrollView scrollView;
    ComplaintsFormRecy adapterComp;
    /**
     * Request code that onActivityResult treats as a product search result.
     */
    private static final int SEARCH_REQUEST=72;
    /**
     * File paths of the compressed photos, passed to sendComplaintForm; kept index-aligned with
     * imagesUris.
     */
    ArrayList<String> imgPath = new ArrayList<>();
    /**
     * Gates the lot number check on the send button; kind spinner position 2 clears it and any
     * other position sets it again.
     */
    private boolean lotNumberRequired=true;
    private final boolean doNotEdit = false;
    private final int keyDel = 00;
    private Bitmap persistantBitmap ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complains_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        // The "layout" setting supplies the main color and colors the action bar, whose title
        // comes from the "title" intent extra.
        SettingsO settingsO = dbUtils.getSetting("layout");
        mainColor = settingsO.getColors().get(Utils.MAINCOLOR);
        utils.colorActionBar(settingsO, this, getSupportActionBar(),getIntent().getStringExtra("title"));

        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be bound before coloring and listener setup, since both read these fields.
        bindviews();
        Modules modules = dbUtils.getModuleAlias("complaint_form");
        setColorToLayoutComponents();
        // The presence of the "complaint_form" module selects the configurable form mode; without
        // it the fixed layout is used.
        if(modules!=null){
            complainKindSpinner2.setVisibility(View.VISIBLE);
            formRecycler = findViewById(R.id.formRecycler);
            scrollView = findViewById(R.id.scrollView);
            scrollView.setVisibility(View.GONE);
            formRecycler.setVisibility(View.VISIBLE);
            List<String > strings = new ArrayList<>();
            // Module data is a JSON array with one object per complaint kind. Each object's JSON
            // text is passed to getTranlation to produce the spinner label, and each object
            // carries a "fields" array.
            JsonArray formObject = new JsonParser().parse(modules.getData()).getAsJsonArray();
            for (JsonElement e:formObject
                 ) {
                strings.add(utils.getTranlation(context,e.getAsJsonObject().toString(),false));
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                    gr.brivetia.core.R.layout.spinner_item, strings);
             arrayAdapter.setDropDownViewResource(gr.brivetia.core.R.layout.spinner_dropdown);
            complainKindSpinner2.setAdapter(arrayAdapter);
            // The first kind's fields are shown before any selection, so the array must hold at
            // least one element.
            JsonObject object2 = formObject.get(0).getAsJsonObject();
            ArrayList<ItemViewFields> fieldsList = new ArrayList<>();
            for (JsonElement e:object2.get("fields").getAsJsonArray()
                 ) {
                String placeholder = utils.getTranlation(context,e.getAsJsonObject().toString(),false);
                String type = e.getAsJsonObject().get("type").getAsString();
                // Each field becomes an ItemViewFields with its translated placeholder, an empty
                // value and the field's "type" string.
                fieldsList.add(new ItemViewFields(placeholder,"",type));
            }
            adapterComp = new ComplaintsFormRecy(fieldsList,context);
            formRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            formRecycler.setAdapter(adapterComp);
            // Every selection builds a new ComplaintsFormRecy from that kind's fields and replaces
            // adapterComp, so values typed under the previous kind are not carried over.
            complainKindSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    JsonObject object2 = formObject.get(position).getAsJsonObject();
                    ArrayList<ItemViewFields> fieldsList2 = new ArrayList<>();
                    for (JsonElement e: object2.get("fields").getAsJsonArray()
                    ) {
                        String placeholder = utils.getTranlation(context,e.getAsJsonObject().toString(),false);
                        String type = e.getAsJsonObject().get("type").getAsString();
                        fieldsList2.add(new ItemViewFields(placeholder,"",type));
                    }
                    adapterComp = new ComplaintsFormRecy(fieldsList2,context);
                    formRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                    formRecycler.setAdapter(adapterComp);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With nothing selected, the form falls back to the first kind's fields, as on
                    // startup.
                    JsonObject object2 = formObject.get(0).getAsJsonObject();
                    ArrayList<ItemViewFields> fieldsList2 = new ArrayList<>();
                    for (JsonElement e: object2.get("fields").getAsJsonArray()
                    ) {
                        String placeholder = utils.getTranlation(context,e.getAsJsonObject().toString(),false);
                        String type = e.getAsJsonObject().get("type").getAsString();
                        fieldsList2.add(new ItemViewFields(placeholder,"",type));
                    }
                    adapterComp = new ComplaintsFormRecy(fieldsList2,context);
                    formRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                    formRecycler.setAdapter(adapterComp);
                }
            });
            // The continue button reads the comment, the single-line batch text and the chosen
            // product from whichever adapterComp is current.
            contbutton.setOnClickListener(v -> {
                String info=adapterComp.getComment();
                String batches = adapterComp.getSingleLine();
                Product p = adapterComp.getProduct();
                int spinnerPosition=complainKindSpinner2.getSelectedItemPosition();
                // the first two complaint kinds also require a product
                if (spinnerPosition<=1){
                    // For example, at position 1 with a comment but no product code the alert is
                    // shown; at position 3 only the comment is checked.
                    if(info.isEmpty() || p.getCode()==null){
                        utils.AlertDialog(context,getResources().getString(R.string.not_fill));
                    }else {
                        // Sends the selected spinner label, the comment, the batches and the
                        // product code, together with the collected image paths.
                        manager.sendComplaintForm(context,complainKindSpinner2.getSelectedItem().toString(), info,batches,p.getCode(),0,imgPath);
                    }
                }else {
                    if(info.isEmpty()){
                        utils.AlertDialog(context,getResources().getString(R.string.not_fill));
                    }else {
                        // For kinds past the first two the product is optional, so p.getCode() may
                        // be null here.
                        manager.sendComplaintForm(context,complainKindSpinner2.getSelectedItem().toString(), info,batches,p.getCode(),0,imgPath);
                    }
                }
            });
        }else {
            // Fixed-layout mode: the second spinner is hidden, and the first spinner plus the lot
            // and product controls are wired instead.
            complainKindSpinner2.setVisibility(View.GONE);
            setUpListeners();
            setColorToLayoutComponents();
        }
        // Runs in both modes, so imagesAdapter exists for the notifyDataSetChanged calls made when
        // adapterComp is null.
        initRecyclerView();
    }

    private void initRecyclerView(){
        // Resets imagesUris to a new empty list before the images adapter is built over it.
        imagesUris = new ArrayList<>();
        imagesAdapter = new ComplaintsFormImagesAdapter(this, imagesUris, mainColor);
        complaintImagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        complaintImagesRecyclerView.setAdapter(imagesAdapter);
    }

    private void bindviews() {
        complainDetails = findViewById(R.id.complain_input_text);
        add_picker = findViewById(R.id.add_picker);
        sendEmailButton = findViewById(R.id.send_email_button);
        contbutton = findViewById(R.id.contbutton);
        layoutContainer = findViewById(R.id.layout_container);
        complainKindSpinner = findViewById(R.id.complain_kind_spinner);
        productSearchButton = findViewById(R.id.productSearchButton);
        complaintImagesRecyclerView = findViewById(R.id.complaintImagesRecyclerView);
        complainKindSpinner2 = findViewById(R.id.complain_kind_spinner2);
        addPhotosText = findViewById(R.id.textViewEmptyList);
        lotNumberEditText = findViewById(R.id.lot_number);
        lotNumberDateTime = findViewById(R.id.lot_number_time);

        // Clearing the tint lets these views' background drawables show without the theme's tint.
        complainDetails.setBackgroundTintList(null);
        complainKindSpinner2.setBackgroundTintList(null);
    }

    /**
     * Hides the soft keyboard for the window of the currently focused view; it needs a focused
     * view to read the window token from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    private void spawnTimeSelectionDialog() {
        // The chosen time comes back through onFragmentInteraction, because this activity
        // implements the fragment's listener.
        TimePickerFragment mTimePickerFragment = TimePickerFragment.newInstance();

        mTimePickerFragment.show(getSupportFragmentManager(), "timePicker");
    }

    private void setUpListeners() {
        complainKindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 makes the lot number optional and hides product search; every other
                // position requires the lot and shows the search button.
                if(position == 2){
                    lotNumberRequired=false;
                    productSearchButton.setVisibility(View.GONE);
                } else {
                    lotNumberRequired=true;
                    productSearchButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        productSearchButton.setOnClickListener(v -> {
            try {
                // The search screen is looked up by class name at run time; if that class is
                // absent, the exception is only printed and nothing opens.
                Class<?> searchActivityClass = Class.forName("gr.brivetia.product.activities.search.SearchActivity");
                Intent i = new Intent(this, searchActivityClass);
                // The flag tells the search screen it was opened from here; its result arrives in
                // launchSomeActivityForResult as a "product" JSON extra.
                i.putExtra("cameFromComplaintsForm", true);
                i.putExtra("title", getString(R.string.search));
                launchSomeActivityForResult.launch(i);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });

        complainDetails.setOnTouchListener((v, event) -> {
            // Handle ScrollView scrolling
            if (v.getId() == R.id.complain_input_text) {
                // While a finger is down, the parent is told not to intercept touches, so the
                // multi-line input scrolls its own text instead of the ScrollView. ACTION_UP
                // releases this, and returning false lets the field handle the event normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });

        complainDetails.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus hides the keyboard, using the input view's own window token.
            if(!hasFocus){
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        add_picker.setOnClickListener(v -> {
            // Tapping the add icon starts the camera/gallery chooser, which is gated by
            // askPermission.
            startDialog();
        });

        lotNumberDateTime.setOnClickListener(v -> spawnTimeSelectionDialog());

        // An empty listener still makes the container clickable, so taps on it are consumed by the
        // container.
        layoutContainer.setOnClickListener(v -> {
        });

        sendEmailButton.setOnClickListener(v -> {
            // The comment is checked first; an empty comment stops the send before the lot number
            // is looked at.
            if (complainDetails.getText().toString().isEmpty()) {
                utils.AlertDialog(context,getResources().getString(R.string.not_fill_comment));
                return;
            }

            int lotNumberLength = lotNumberEditText.getText().toString().length();
            // Fails when the lot text is not exactly 5 characters or the time label still shows
            // the tap prompt. For example, "1234" fails, and so does "12345" with no time picked.
            // The failure is ignored when lotNumberRequired is false.
            if(lotNumberEditText.getText().toString().isEmpty() || lotNumberLength != 5 || lotNumberDateTime.getText().toString().equals(getString(R.string.tap_to_select_lot_time))){
               if(lotNumberRequired){
                   utils.AlertDialog(context,getString(R.string.lot_number_string));
                   return;
               }
            }

            // onFragmentInteraction writes the label as lot_time plus a space plus the time, and
            // removing the lot_time prefix leaves the space. So lot "12345" picked at 09:05 gives
            // "12345 -  09:05".
            String lotNumberAndTime = lotNumberEditText.getText().toString() + " - " + lotNumberDateTime.getText().toString().replace(getString(R.string.lot_time), "");
            // product.getCode() is null when no product was chosen, as at kind position 2 where
            // the search button is hidden.
            manager.sendComplaintForm(context,complainKindSpinner.getSelectedItem().toString(), complainDetails.getText().toString(), lotNumberAndTime, product.getCode(),imagesUris.size(),imgPath);

        });


    }

    @Override
    public void onFragmentInteraction(int hourOfDay, int minute) {
        // Pads both parts to two digits with an English locale, so hour 9 and minute 5 display as
        // "09:05".
        String timeValueToDisplay = String.format(Locale.ENGLISH, "%02d", hourOfDay) + ":" + String.format(Locale.ENGLISH, "%02d", minute);
        lotNumberDateTime.setText(getString(R.string.lot_time) + " " + timeValueToDisplay);
    }


    private void setColorToLayoutComponents() {
        // Nothing is recolored when the "layout" setting is missing. The color strings must be
        // ones Color.parseColor accepts, or it throws IllegalArgumentException.
        SettingsO settingsO = dbUtils.getSetting("layout");
        if (settingsO != null) {
            mainColor = settingsO.getColors().get(Utils.MAINCOLOR);
            utils.colorActionBar(settingsO,this,getSupportActionBar(),getIntent().getStringExtra("title"));
            utils.changeDrawbleColor(sendEmailButton, settingsO.getColors().get(Utils.GENERAL_BUTTON));
            sendEmailButton.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            sendEmailButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT))));

            utils.changeDrawbleColor(contbutton, settingsO.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            contbutton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT))));

            // SRC_ATOP paints the main color over the icon's opaque pixels only, keeping its
            // shape.
            add_picker.setColorFilter(Color.parseColor(mainColor), PorterDuff.Mode.SRC_ATOP);

            utils.changeDrawbleColor(productSearchButton, settingsO.getColors().get(Utils.GENERAL_BUTTON));
            productSearchButton.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            productSearchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON_TEXT))));

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 4 (gallery) and 3 (camera) come from requestPermission in startDialog's buttons.
        // Only grantResults[0] is read, which is the result for the first permission in the
        // requested array.
        if (requestCode == 4) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Start gallery intent
                openGallery();
            } else {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Start camera intent
                dispatchTakePictureIntent();
            } else {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void dispatchTakePictureIntent() {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        String authorities = this.getApplicationContext().getPackageName() + ".provider";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            photoFile = createImageFile();

            // FileUtils returns the file together with a URI string, kept in
            // capturedImageUriString for the camera branch of onActivityResult.
            Pair<File, String> info = FileUtils.createImageFile(this);

            photoFile = info.first;
            capturedImageUriString = info.second;

        } catch (IOException ex) {
        }
        // If creating the first image file throws, photoFile stays null and the camera is not
        // started.
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this, authorities, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Request code 2 is the camera branch in onActivityResult; it is a separate code space
            // from the permission request codes.
            startActivityForResult(takePictureIntent, 2);
        }
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 is the gallery branch in onActivityResult, where data.getData() holds the
        // picked image.
        startActivityForResult(galleryIntent, 3);
    }

    private File createImageFile() throws IOException {
        // Builds a file named "JPEG_<timestamp>_" plus a random suffix and ".jpg" in the app's
        // external Pictures directory, and records its absolute path in imgAbsolutePath.
        String timeStamp = new SimpleDateFormat("yyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        imgAbsolutePath = image.getAbsolutePath();
        return image;
    }

    public boolean askPermission() {
        // From API 33 it needs both READ_MEDIA_IMAGES and CAMERA. If either is missing it requests
        // them with code 1 and returns false, so no chooser is shown. Below 33 it returns true and
        // each button checks its own permission.
        if (Build.VERSION.SDK_INT >= 33) {
            if (context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, 1);
            return false;
        } else {
            return true;
        }
    }


    public void startDialog() {

        if (askPermission()) {
            // The chooser cannot be dismissed by tapping outside it; the negative button opens the
            // library and the positive button opens the camera.
            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setTitle(context.getString(R.string.choose_image));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.library), (dialog, which) -> {
                // The gallery opens when this Android version's image read permission is granted:
                // READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE below it.
                if (ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Start gallery intent
                    openGallery();
                } else {
                    // Request permission
                    final int PERMISSION_REQUEST_CODE = 4;
                    requestPermission(PERMISSION_REQUEST_CODE);
                }
            });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Camera", (dialog, which) -> {

                // Check for camera permission
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request permission
                    final int PERMISSION_REQUEST_CODE = 3;
                    requestPermission(PERMISSION_REQUEST_CODE);
                } else {
                    // Start camera intent
                    dispatchTakePictureIntent();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * The full permission set is requested only if at least one is missing; when all are granted
     * no request is made and onRequestPermissionsResult is not called.
     */
    private void requestPermission(int requestCode) {

        // Request permission based on the permission needed
        if(Build.VERSION.SDK_INT>=33) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
            }
        } else if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
        }
    }

    public void deleteFileFromList(int position) {
        // position must be valid in both lists; removing at the same index in each keeps them
        // aligned.
        imagesUris.remove(position);
        imgPath.remove(position);
        // In form mode the photos live inside the form adapter's inner list; otherwise the
        // fixed-layout imagesAdapter is refreshed.
        if (adapterComp != null) {
            adapterComp.updateInnerRecycler(imagesUris,mainColor,context);
        } else {
            imagesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    ActivityResultLauncher<Intent> launchSomeActivityForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Expects a "product" JSON extra on RESULT_OK; the parsed Product replaces the
                    // current one and goes to the form adapter or to the search button label.
                    Product p = new Gson().fromJson(result.getData().getExtras().getString("product", ""), Product.class);
                    product = p;
                    if(adapterComp!=null){
                        adapterComp.setProduct(p);
                    } else {
                        productSearchButton.setText(utils.getTranlation(context,p.getDescription(),false));
                    }
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than canceled is processed, and the branch is chosen by request code.
        if (resultCode != Activity.RESULT_CANCELED) {
            // Photo taken with the camera
            if (requestCode == 2) {
                // Reads back the file created in dispatchTakePictureIntent, compresses it, and
                // appends the compressed URI and its path to both lists at the same index.
                File file = FileUtils.getFile(context, Uri.parse(capturedImageUriString));
                Uri compressedUri = CompressUtils.compressImageFile(file, context);
                imagesUris.add(compressedUri);
                imgPath.add(FileUtils.getPath(context,compressedUri));
                // The fixed layout has no form adapter; its own images adapter shows imagesUris.
                if (adapterComp != null) {
                    adapterComp.updateInnerRecycler(imagesUris,mainColor,context);
                } else {
                    imagesAdapter.notifyDataSetChanged();
                }
            }
            // Get the selected image
            else if (requestCode == 3) {
                if (data != null) {
                    // The picked image's content URI is resolved to a file, compressed, and
                    // appended to both lists just like a camera photo.
                    File file = FileUtils.getFile(context, data.getData());
                    Uri compressedUri = CompressUtils.compressImageFile(file, context);

                    imagesUris.add(compressedUri);
                    imgPath.add(FileUtils.getPath(context,compressedUri));

                    if (adapterComp != null) {
                        adapterComp.updateInnerRecycler(imagesUris,mainColor,context);
                    } else {
                        imagesAdapter.notifyDataSetChanged();
                    }
                }
            }
            else if(requestCode==SEARCH_REQUEST){
                // Handles a product result delivered with SEARCH_REQUEST the same way the launcher
                // callback does.
                Product p = new Gson().fromJson(data.getExtras().getString("product", ""), Product.class);
                product = p;
                if(adapterComp!=null){
                    adapterComp.setProduct(p);
                } else {
                    productSearchButton.setText(utils.getTranlation(context,p.getDescription(),false));
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
