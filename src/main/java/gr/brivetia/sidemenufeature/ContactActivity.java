/*
 * Shows a contact page built from the "contact" module's JSON, which Gson parses into a list of
 * ContactData entries. The whole list goes to ContactFieldsAdapter for the scrolling section. A
 * loop also picks the map, phone, email, site and fax entries into fixed fields and gives them tap
 * actions: map directions, an in-app web view, an email chooser and the dialer. Colors from the
 * "layout" setting tint the icons and titles. onCreate binds the views first, because loadSettings
 * writes to them.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.ContactData;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.webview.WebviewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class ContactActivity extends AppCompatActivity {

    /**
     * The activity itself, used wherever a Context is needed, including the adapter and the
     * title-color helper.
     */
    private final Context context = this;
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    TextView map;
    TextView page;
    TextView email;
    TextView phone;
    TextView fax;
    /**
     * Replaced in loadSettings by the parsed JSON list.
     */
    private ArrayList<ContactData> data = new ArrayList<>();
    private RecyclerView contactRecyclerView;
    private Button complainsFormButton;
    private LinearLayout layout_1;
    private LinearLayout layout_2;

    private LinearLayout multi_address;
    private ImageView tel_icon;
    private ImageView email_icon;
    private ImageView map_icon;
    private ImageView web_icon;
    private ImageView faxImage;
    private String facebook_;
    private String youtube_;
    private String instagram_;
    private String linkedin_;
    private String site;
    private String email_;
    private String phoneNumber;
    SettingsO settingLayout;

    /**
     * Set by onClickForMap and read only when the map field is tapped.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title comes from the launching intent's "title" extra and is also passed to
        // colorActionBar.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SettingsO setting = dbUtils.getSetting("layout");
        Utils utils = new Utils();
        utils.colorActionBar(setting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        map = (TextView) findViewById(R.id.map);
        page = (TextView) findViewById(R.id.page);
        email = (TextView) findViewById(R.id.region);
        phone = (TextView) findViewById(R.id.phone);
        fax = (TextView) findViewById(R.id.fax);
        contactRecyclerView = (RecyclerView) findViewById(R.id.contactRecyclerView);
        map_icon = (ImageView) findViewById(R.id.map_icon);
        web_icon = (ImageView) findViewById(R.id.web_icon);
        email_icon = (ImageView) findViewById(R.id.email_icon);
        tel_icon = (ImageView) findViewById(R.id.tel_icon);
        faxImage = (ImageView) findViewById(R.id.faxImage);
        // Must follow the findViewById calls above, since loadSettings sets text, visibility and
        // tints on those views.
        loadSettings();
    }

    private void loadSettings() {
        settingLayout = dbUtils.getSetting("layout");
        String textColor = settingLayout.getColors().get(Utils.TEXTCOLOR);
        String mainColor = settingLayout.getColors().get(Utils.MAINCOLOR);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds ContactData
        // objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ContactData>>() {
        }.getType();
        // The module data must be a JSON array of contact entries. Its order is the order of the
        // list rows and of the loop below.
        data = new Gson().fromJson(dbUtils.getModuleAlias("contact").getData(), type);
        ContactFieldsAdapter adapter = new ContactFieldsAdapter(context, data, textColor, mainColor);
        contactRecyclerView.setHasFixedSize(true);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        contactRecyclerView.setAdapter(adapter);
        complainsFormButton = (Button) findViewById(R.id.complainsFormButton);
        layout_1 = (LinearLayout) findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) findViewById(R.id.layout_2);
        multi_address = (LinearLayout) findViewById(R.id.multi_address);
        // Fax starts hidden, and only a "fax" entry in the loop turns both of its views back on.
        faxImage.setVisibility(View.GONE);
        fax.setVisibility(View.GONE);

        ImageView facebook = (ImageView) findViewById(R.id.facebook);
        ImageView youtube = (ImageView) findViewById(R.id.youtube);
        ImageView instagram = (ImageView) findViewById(R.id.instagram);
        ImageView linkedin = (ImageView) findViewById(R.id.linkedin);
        ImageView website = (ImageView) findViewById(R.id.website);
        website.setVisibility(View.GONE);

        // All five social and website icons start hidden here.
        facebook.setVisibility(View.GONE);
        youtube.setVisibility(View.GONE);
        instagram.setVisibility(View.GONE);
        linkedin.setVisibility(View.GONE);
        website.setVisibility(View.GONE);

        String coordinates = "";
        String mapTitle = "";

        facebook_ = "";
        youtube_ = "";
        instagram_ = "";
        linkedin_ = "";
        coordinates = "";

        // Each known type fills one field, and an unknown type is skipped. A later entry of the
        // same type overwrites an earlier one, so with two "phone" entries the second number is
        // the one shown and dialled. Only the map entry's title goes through translateName; the
        // other entries use getName_el as is.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType().equals("map")) {
                coordinates = data.get(i).getCords();
                mapTitle = utils.translateName(data.get(i).getName(), context);
            } else if (data.get(i).getType().equals("phone")) {
                phoneNumber = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("email")) {
                email_ = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("site")) {
                site = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("fax")) {
                fax.setText(data.get(i).getName_el());
                fax.setVisibility(View.VISIBLE);
                faxImage.setVisibility(View.VISIBLE);
            } else if (data.get(i).getType().equals("facebook")) {
                facebook_ = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("youtube")) {
                youtube_ = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("instagram")) {
                instagram_ = data.get(i).getName_el();
            } else if (data.get(i).getType().equals("linkedin")) {
                linkedin_ = data.get(i).getName_el();
            }
        }

        // With no map entry, mapTitle stays "" and that empty string is what goes to
        // getTranlation.
        map.setText(utils.getTranlation(context, mapTitle, true));
        page.setText(site);
        email.setText(email_);
        phone.setText(phoneNumber);
        // Needs a "map" entry holding "lat,lng". Without one, coordinates stays "" and
        // the map field gets no click action.
        onClickForMap(coordinates, map);

        page.setOnClickListener(v -> {
            if (site == null) {
                return;
            }
            Intent i = new Intent(ContactActivity.this, WebviewActivity.class);
            i.putExtra("site_url", "https://" + site);
            startActivity(i);
        });

        // These capture the values found by the loop, so a missing entry means a null address or
        // number in the intent.
        onClickForEmail(email_, email);
        onClickForPhone(phoneNumber, phone);

        if (settingLayout != null) {
            utils.setTitleColor(context, map);
            utils.setTitleColor(context, page);
            utils.setTitleColor(context, email);
            utils.setTitleColor(context, phone);
            utils.setTitleColor(context, fax);
            // Each tint parses the main color string, so it must be a color that Color.parseColor
            // accepts.
            ImageViewCompat.setImageTintList(map_icon, ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR))));
            ImageViewCompat.setImageTintList(web_icon, ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR))));
            ImageViewCompat.setImageTintList(email_icon, ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR))));
            ImageViewCompat.setImageTintList(tel_icon, ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR))));
            ImageViewCompat.setImageTintList(faxImage, ColorStateList.valueOf(Color.parseColor(settingLayout.getColors().get(Utils.MAINCOLOR))));
        }

    }

    /**
     * Splits "lat,lng" at the commas. The first replace drops everything from the first comma
     * onward, and the greedy second one drops everything up to the last comma. For "10.5,20.25"
     * that gives 10.5 and 20.25. An empty or non-numeric part makes parseDouble throw, so the
     * method returns before any click listener is set.
     */
    private void onClickForMap(String coordinates, TextView map){

        String segment1 = coordinates.replaceAll(",.*", "");
        String segment2 = coordinates.replaceAll(".*,", "");

        try {
            latitude = Double.parseDouble(segment1);
            longitude = Double.parseDouble(segment2);
        } catch (NumberFormatException e) {
            return;
        }

        map.setOnClickListener(v -> {

            String format = "http://maps.google.com/maps?daddr=%f,%f";
            // Locale.ENGLISH keeps a dot as the decimal mark, and %f writes six decimals, so 10.5
            // and 20.25 become 10.500000,20.250000 in the directions URI.
            String uri = String.format(Locale.ENGLISH, format,
                    latitude, longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(uri));
            // Names the Maps app's activity directly, so the intent goes straight there instead of
            // to a chooser.
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        });
    }


    /**
     * Opens the link exactly as given in WebviewActivity, without the https prefix that the site
     * field adds.
     */
    private void openSocialMediaLinks(String social_link, ImageView imageView) {
        imageView.setOnClickListener(v -> {
            Intent i = new Intent(ContactActivity.this, WebviewActivity.class);
            i.putExtra("site_url", social_link);
            startActivity(i);
        });

    }

    private void onClickForEmail(String email, TextView textView){

        textView.setOnClickListener(v -> {

            // ACTION_SEND with the address in EXTRA_EMAIL fills in the recipient, and the chooser,
            // which has an empty title, lets the user pick a mail app.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
            startActivity(Intent.createChooser(emailIntent, ""));


        });

    }



    private void onClickForPhone(String telNumber, TextView textView){

        textView.setOnClickListener(v -> {

            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + telNumber));
            Intent chooser = Intent.createChooser(intent, "Select Application");
            startActivity(intent);


        });

    }

    /**
     * Hides the icon when its tag is "-" or empty. In that case it also reapplies the action bar
     * and title colors and tints the icon's drawable with the main color. Any other non-null tag
     * leaves everything unchanged.
     */
    private void checkToHideSocial(ImageView imageView, String tag) {
        if (tag.equals("-") || tag.isEmpty()) {
            imageView.setVisibility(View.GONE);

            SettingsO setting = dbUtils.getSetting("layout");

            if (setting != null) {
                new Utils().colorActionBar(setting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
                utils.setTitleColor(context, map);
                utils.setTitleColor(context, page);
                utils.setTitleColor(context, email);
                utils.setTitleColor(context, phone);
                imageView.getDrawable().setColorFilter(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    //Implementation of back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes the activity, which returns to the screen below it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
