/*
 * Hosts news lists in R.id.fragment_container, either one per category tab or a single list. It
 * colors the action bar from the stored "layout" setting, then asks NewsOffersManager for the news
 * module. If the module is visible, its data array supplies one tab per entry, and each selected
 * tab loads a NewsFragment filtered by that entry's "alias". A hidden or null module shows one
 * NewsFragment with no tab filter.
 */
package gr.brivetia.newsoffersfeature;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

public class NewsListActivity extends AppCompatActivity {

    private TabLayout tabLayoutT;
    Utils utils = new Utils();

    /**
     * Module entries, set in the module callback before any load_page call. Tabs are added in
     * array order, so a tab position indexes straight into this array.
     */
    private JsonArray jsonArray;
    DBUtils dbUtils = new DBUtils();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SettingsO setting = dbUtils.getSetting("layout");

        if (setting != null)
            utils.colorActionBar(setting,this,getSupportActionBar(),"");

        NewsOffersManager manager  = new NewsOffersManager();
        // The callback runs only on a 200 response with a body. On failure, or when offline, only
        // a dialog or snackbar appears and the container stays empty.
        manager.get_NewsModule(this, (object, code) -> {
            Modules module = ((Modules) object);

            if (module != null && module.getVisible()) {

                tabLayoutT = findViewById(R.id.newsTabLayout);
                if (setting != null) {
                    tabLayoutT.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));

                    // Selected and unselected tab text use the same CATEGORIES_TEXT color, so only
                    // the indicator marks the selection.
                    tabLayoutT.setTabTextColors(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)),Color.parseColor(setting.getColors().get(Utils.CATEGORIES_TEXT)));
                    tabLayoutT.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.CATEGORIES_BACKGROUND)));
                }

                jsonArray = new Gson().fromJson(module.getData(), JsonArray.class);

                for (int counter=0; counter<jsonArray.size(); counter++) {
                    // Each tab label is the entry's translated name with accents removed.
                    String translation = utils.getTranslationMessage3(this, jsonArray.get(counter).getAsJsonObject());
                    String name = utils.removeAccent(translation);

                    tabLayoutT.addTab(tabLayoutT.newTab().setText(name));
                }

                // TabLayout selects the first tab added, so this is 0 with at least one entry. It
                // is -1 for an empty array, in which case nothing is loaded.
                if (tabLayoutT.getSelectedTabPosition() >= 0)
                    load_page(tabLayoutT.getSelectedTabPosition());

                // Registered after the first load, so the automatic selection of the first tab
                // does not trigger a second load_page.
                tabLayoutT.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        load_page(tabLayoutT.getSelectedTabPosition());

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {}

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {}

                });


            }else {

                // No "tab" key is put, so the fragment reads its tab as null and requests news
                // without a category.
                Fragment fragment = new NewsFragment();

                Bundle b = new Bundle();
                b.putInt("login", 1);
                fragment.setArguments(b);

                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

            }
        });


    }

    /**
     * Replaces the container with a fresh NewsFragment for the entry at position, passing its
     * "alias" as the tab; position must be a valid jsonArray index. commitAllowingStateLoss lets
     * the swap go through even if it runs after the activity state was saved, but such a swap is
     * not restored.
     */
    private void load_page(int position) {

        Fragment fragment = new NewsFragment();

        Bundle b = new Bundle();
        b.putInt("login", 1);
        b.putString("tab",jsonArray.get(position).getAsJsonObject().get("alias").getAsString());

        fragment.setArguments(b);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commitAllowingStateLoss();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to
        // a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
