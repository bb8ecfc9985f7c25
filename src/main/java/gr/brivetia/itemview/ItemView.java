/*
 * Product detail activity: it decodes a Product from the JSON "item" extra, shows its image pager
 * and offer badges, styles the screen from the stored "layout" setting, and builds detail tabs
 * whose fragments each get the product JSON as an argument. When the network is up and the
 * "findPrice" extra is set, tab building waits for a price request and may first replace the
 * product with its priced copy, so itemsString must be current before setupViewPager runs. The
 * continue button's visibility comes from the user type, and its action from the stored order
 * type. Its order check is split into a database count task and a result task handed to a
 * ThreadInterface.
 */
package gr.brivetia.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.ViewPagerAdapter;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.HeightWrappingViewPager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.fragments.AttributesItemviewFragment;
import gr.brivetia.itemview.fragments.GeneralItemviewFragment;
import gr.brivetia.itemview.fragments.PlacementItemviewFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ItemView extends AppCompatActivity {

    private final Context context = this;
    /**
     * Product on screen; decoded in onCreate and possibly replaced by the priced copy in the price
     * callback.
     */
    private Product item;


    private final ArrayList<String> imageArray = new ArrayList<>();
    /**
     * JSON form of item handed to every tab fragment; re-serialised after a successful price fetch
     * so the tabs see the priced product.
     */
    String itemsString;
    /**
     * Tab definitions from the database; their count decides which tabs are built and whether the
     * tab bar is shown.
     */
    private List<Category> category = new ArrayList<>();

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    ImageView discount_image,new_product;
    TabLayout tabLayout;
    HeightWrappingViewPager viewPager;
    Button contbutton;

    TextView discount;

    Gson gson = new Gson();
    /**
     * Text colour taken from the layout setting; stays empty when no setting is stored.
     */
    String textColor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The views must be looked up before the user-type check, showImages and loadLayout, all
        // of which use them.
        intiateFields();
        if (utils.checkUserType("cart"))
            contbutton.setVisibility(View.VISIBLE);
        else
            contbutton.setVisibility(View.GONE);

        itemsString = getIntent().getStringExtra("item");
        Type type = new TypeToken<Product>() {}.getType();
        // item must be decoded before showImages and loadLayout, which read its url, flags,
        // discount and description.
        item  = gson.fromJson(itemsString, type);
        showImages();
        OnClickFortheButtons();
        loadLayout();

        // A single-element list, passed both to the price request and to parse_for_prices with the
        // response.
        final List<Product> tempList = new ArrayList<>();
        tempList.add(item);

        // With a price fetch, tabs are built inside the callback, from the priced product for
        // status 200 and from the extra otherwise; without one they are built straight away.
        if (utils.isNetworkAvailable(context) && getIntent().getBooleanExtra("findPrice",false)){
            utils.show_progressBar(context, getString(R.string.please_wait));
            PriceManager priceManager = new PriceManager();
            priceManager.getPrices(context, item.getCode(), tempList, new FragmentListener() {
                @Override
                public void onComplete(Object o, int statusCode) {
                    utils.hide_progressBar();
                    if (statusCode == 200) {
                        // When parsing yields no product the decoded item is kept, and itemsString
                        // is re-serialised from it either way.
                        List<Product> products = utils.parse_for_prices((JsonArray) o, tempList);
                        if (products.size() > 0)
                            item = products.get(0);
                        itemsString = gson.toJson(item);
                        setupViewPager();
                    } else {
                        setupViewPager();
                    }
                }

                @Override
                public void onCompleteAdapter(Object o, String error) {

                }
            });
        }else{
            setupViewPager();
        }

    }

    private void setupViewPager() {

        // tabLayout is linked before the adapter is set; the tab titles come from the adapter's
        // page titles once setAdapter runs at the end.
        viewPager = findViewById(R.id.viewpagerItemView);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Utils utils = new Utils();
        tabLayout.setupWithViewPager(viewPager);

        category = dbUtils.getAllCategories("item");



        // With no categories a single general tab with an empty title is added.
        if (category.size() == 0) {
            loadFirstTab(adapter, "");
        }
        // A category's position fixes its fragment: 0 general, 1 attributes, 2 placement;
        // categories past the third add no tab, so four categories still give three tabs.
        for (int i=0; i<category.size(); i++ ){
            if (i==0) {
                loadFirstTab(adapter, category.get(i).getName());
            }else if (i==1){
                final AttributesItemviewFragment fragment = new AttributesItemviewFragment();
                Bundle args = new Bundle();
                args.putString("item",itemsString);
                fragment.setArguments(args);
                adapter.addFragment(fragment, utils.getTranlation(context,category.get(i).getName(),true));
            }else if (i==2){
                final PlacementItemviewFragment fragment = new PlacementItemviewFragment();
                Bundle args = new Bundle();
                args.putString("item",itemsString);
                fragment.setArguments(args);
                adapter.addFragment(fragment, utils.getTranlation(context,category.get(i).getName(),true));
            }
        }

        viewPager.setAdapter(adapter);
    }

    private void loadFirstTab(ViewPagerAdapter adapter, String tabname){
        final GeneralItemviewFragment fragment = new GeneralItemviewFragment();
        Bundle args = new Bundle();
        args.putString("item",itemsString);
        fragment.setArguments(args);
        adapter.addFragment(fragment, utils.getTranlation(context,tabname,true));
        // The tab bar is hidden for zero or one category, so a lone general tab shows without a
        // header.
        if (category.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void loadLayout() {
        // Without a stored layout setting the button, action bar and tab bar keep their XML
        // styling and textColor stays empty.
        SettingsO setting = dbUtils.getSetting("layout");
        if (setting!=null) {
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            // Color.parseColor throws IllegalArgumentException when the stored value is not a
            // colour string such as "#FF0000".
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            utils.colorActionBar(setting, this, getSupportActionBar(), utils.getTranlation(context, item.getDescription(), true));
            utils.changeBackgroundColor(tabLayout, setting.getColors().get(Utils.MAINCOLOR));
            textColor = setting.getColors().get(Utils.TEXTCOLOR);
        }
    }


    /**
     * task1 stores in pass whether any order rows exist; task2 reads pass to either close the
     * screen or show the "please add a product" prompt, so pass is only meaningful once task1 has
     * run.
     */
    ThreadInterface checkOrderPortion = new ThreadInterface(){
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> pass = dbUtils.getRowCountProductOrder() > 0;
        }

        @Override
        public Runnable task2() {
            return () -> {
                if (pass)
                    finish();
                else
                    utils.AlertDialog(context,getResources().getString(R.string.please_product));
            };
        }
    };


    private void OnClickFortheButtons() {

        // The order type picks the button's action; any exception here, including a null type
        // reaching isOrder, falls back to the order check.
        gr.brivetia.core.objects.Type type = dbUtils.getType();

        try {
            if (type.isOrder()) {
                contbutton.setOnClickListener(v -> checkOrderPortion.run());
            } else {
                contbutton.setOnClickListener(v -> utils.AlertDialog(context, getResources().getString(R.string.order_error)));
            }
        }catch (Exception e){
            e.printStackTrace();
            contbutton.setOnClickListener(v -> checkOrderPortion.run());
        }
    }


    private void showImages() {

        // Same split as in ImageViewer: "a.jpg,b.jpg" gives two pages, a url without commas one
        // page.
        if (item.getUrl()!=null)
            if (item.getUrl().contains(",")) {
                imageArray.addAll(Arrays.asList(item.getUrl().split(",")));
            }else {
                imageArray.add(item.getUrl());
            }
        else
            imageArray.add(item.getUrl());


        ViewPager viewPager = findViewById(R.id.pager);

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setAdapter(new ImagePagerAdapter());

        // The dot indicator is bound only when there is more than one image.
        if (imageArray.size() > 1) {
            CircleIndicator indicator = findViewById(R.id.indicator);
            indicator.setViewPager(viewPager);
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
        }

        if (item.isSpecialOffer()) {
            discount_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getDrawable(R.drawable.discount_greek)).into(discount_image);
        }
        else
            discount_image.setVisibility(View.GONE);

        if (item.isNew()){
            new_product.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getDrawable(R.drawable.new_product)).into(new_product);
        }else
            new_product.setVisibility(View.GONE);

        // A non-zero discount is shown as a whole negative percentage, with any fraction
        // truncated, e.g. 12.7 shows as -12%; zero hides the label.
        if (item.getDiscount() != 0) {
            discount.setVisibility(View.VISIBLE);
            discount.setText("-"+(int) item.getDiscount()+"%");
        }
        else
            discount.setVisibility(View.GONE);

    }

    private void intiateFields() {
        contbutton = findViewById(R.id.contbutton);
        tabLayout = findViewById(R.id.tabsItemview);
        discount_image = findViewById(R.id.discount_image);
        new_product = findViewById(R.id.new_product);
        discount = findViewById(R.id.discount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageArray.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setId(position);
            // Tapping any page opens the full-screen viewer.
            imageView.setOnClickListener(openImage);
            utils.loadImageButtonPlaceHolder(context,imageView,imageArray.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    final View.OnClickListener openImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The viewer gets the whole comma-separated url and splits it again itself, so it
            // opens on its first page whichever page was tapped.
            Intent intent = new Intent(getApplicationContext(), ImageViewer.class);
            v.getId();
            intent.putExtra("name", item.getUrl());
            // The title passed is the translated description, the same text the action bar shows
            // when a layout setting exists.
            intent.putExtra("title", utils.getTranlation(context,item.getDescription(),true));
            startActivity(intent);
        }
    };
}
