/*
 * Shows one product that arrives as JSON in the launching intent's "item" extra. onCreate first
 * runs load_data, which parses the product with Gson, fills the text fields and gives its image
 * URL to a ViewPager. It then runs setSettings, which reads stored settings to colour the
 * background and hide disabled sections. load_data must run first because the title, the fields
 * and the pager's click handler all read the parsed item. The inner ImagePagerAdapter shares
 * imageArray and item with the activity. Tapping a page opens ImageViewer with that page's URL and
 * the product description.
 */
package gr.brivetia.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ItemView2 extends AppCompatActivity {

    /**
     * The activity itself; the inner adapter uses it to build and load its ImageViews.
     */
    private final Context context = this;
    /**
     * Image URLs shown by the pager. load_data fills it; the adapter's count, page creation and
     * click handler all index into it.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();

    /**
     * setting holds the "layout" setting. settingviews is overwritten by each
     * setVisibilityInItemview call, so afterwards it holds the last key read, "item-description".
     */
    private SettingsO setting, settingviews;
    private Product item;
    private final Utils u = new Utils();

    private final DBUtils dbUtils = new DBUtils();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemview2);
        ActionBar ab = getSupportActionBar();
        // The up arrow sends android.R.id.home, which onOptionsItemSelected turns into finish().
        ab.setDisplayHomeAsUpEnabled(true);

        load_data();
        setSettings();
    }

    private void setSettings() {

        ScrollView linear = findViewById(R.id.linear);

        //Background
         setting = dbUtils.getSetting("layout");
        if (setting != null) {
            // The colour string is taken from the layout setting's colour map under
            // Utils.BACKGROUNDCOLOR and parsed by Color.parseColor, which throws
            // IllegalArgumentException on text it cannot read. When there is no layout setting,
            // the layout's own background stays.
            linear.setBackgroundColor(Color.parseColor(this.setting.getColors().get(Utils.BACKGROUNDCOLOR)));
        }

        checkForViews();
    }

    private void checkForViews() {

        //Hide the sections that are disabled in the settings
        LinearLayout linear_dimensions = findViewById(R.id.dimensions);
        LinearLayout linear_energy = findViewById(R.id.energy);
        LinearLayout linear_description = findViewById(R.id.description);

        setVisibilityInItemview("item-dimensions", linear_dimensions);
        setVisibilityInItemview("item-energy", linear_energy);
        setVisibilityInItemview("item-description", linear_description);

    }

    /**
     * A section is only ever hidden here, never made visible, so a section with a true status
     * keeps the visibility the layout gives it.
     */
    private void setVisibilityInItemview(String item, LinearLayout linear) {
        settingviews = dbUtils.getSetting(item);
        if (!settingviews.getStatus()) {
            linear.setVisibility(View.GONE);
        }
    }

    private void load_data() {

        TextView desc = findViewById(R.id.desc);
        TextView dimension = findViewById(R.id.dimension);
        TextView gas = findViewById(R.id.gas);
        TextView weather = findViewById(R.id.weather);
        TextView sound = findViewById(R.id.sound);

        Gson gson = new Gson();
        Type type = new TypeToken<Product>() {
        }.getType();
        // Gson rebuilds the Product from the JSON that the launching screen put in the "item"
        // extra.
        item = gson.fromJson(getIntent().getStringExtra("item"), type);
        setTitle(item.getDescription());
        desc.setText(item.getDescription());
        dimension.setText(u.cleanText(item.getDimension()));
        gas.setText(item.getConsumption());
        weather.setText(item.getWetGrip());
        // Noise is rounded to a whole number before display; for example, 71.6 becomes "72".
        sound.setText(String.valueOf(Math.round(item.getNoise())));
        // Only this one URL is added, so the pager holds a single page.
        imageArray.add(item.getUrl());

        ViewPager viewPager = findViewById(R.id.pager);
        ImagePagerAdapter myAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(myAdapter);
        viewPager.setAdapter(new ImagePagerAdapter());
        if (imageArray.size() > 1) {

            CircleIndicator indicator = findViewById(R.id.indicator);
            indicator.setViewPager(viewPager);
            myAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        }

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item2) {
        switch (item2.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item2);
        }
    }

    /**
     * Creates one full-size ImageView per URL on demand. Each view is also its own page key.
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * The page index comes back from the view id, which instantiateItem sets to the position.
         * For example, tapping page 0 reads id 0 and passes imageArray.get(0) as "name".
         */
        final View.OnClickListener open_image = view -> {
            Intent intent = new Intent(getApplicationContext(), ImageViewer.class);
            int id = view.getId();
            intent.putExtra("name", imageArray.get(id));
            intent.putExtra("title", item.getDescription());
            startActivity(intent);
        };

        @Override
        public int getCount() {
            return imageArray.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ImageView that instantiateItem added to the container.
            container.removeView((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The id carries the position so the shared open_image listener knows which URL to
            // open.
            image.setId(position);
            image.setOnClickListener(open_image);

            u.loadImageButton(context, image, imageArray.get(position));

            container.addView(image);
            return image;
        }
    }

}
