/*
 * Shows one side-menu list chosen by the "type" intent extra. loadData asks a Manager for that
 * data, and the callbacks pass the result to fill_list for news-style items, sorted newest first,
 * or to fill_list_motives for motives with a header row. Both fill methods bind the same
 * RecyclerView and switch between it and an empty-state view. setSettings then tints the
 * background and action bar from the stored "layout" setting, and the home button closes the
 * screen.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.objects.Motives;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class NewsActivity extends AppCompatActivity {

    /**
     * Holds this activity so lambdas and anonymous callbacks can pass it to managers, parsers and
     * adapters.
     */
    private final Context context = this;
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO setting;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        String type = getIntent().getStringExtra("type");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadData(type);
        setSettings();

    }

    /**
     * type must be non-null, because a switch on a String dereferences it. A value that matches no
     * case starts no request, so the list is never filled.
     */
    private void loadData(String type) {
        switch (type) {
            case "priceList":
                // Price list and point system results arrive as a JsonArray and go through
                // Utils.parse_news before display, while offers arrive as a ready ArrayList of
                // News.
                new Manager().get_priceList(context, (result, responseCode) -> {
                    fill_list(new Utils().parse_news(context, (JsonArray) result), context);
                });
                break;
            case "motives":
                // Passes this activity itself instead of a result callback, unlike the other
                // cases.
                new Manager().getMotives(context, this);
                break;
            case "offers":
                new Manager().get_offersSideMenu(context, new ActivityInterface() {
                    @Override
                    public void activityStuff(Object result, int code) {
                        fill_list((ArrayList<News>) result, context);
                    }
                });
                break;

            case "point":
                new Manager().get_pointSystem(context, (result, responseCode) -> {
                    fill_list(new Utils().parse_news(context, (JsonArray) result), context);
                });
                break;

        }
    }


    private void setSettings() {
        LinearLayout linearLayout = findViewById(R.id.linear);
        setting = dbUtils.getSetting("layout");
        // Without a stored layout setting, the default background and title stay in place.
        if (setting != null) {
            linearLayout.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
            new Utils().colorActionBar(setting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        }
    }


    public void fill_list(ArrayList<News> items, Context context) {
        SimpleDateFormat dff = new SimpleDateFormat("dd.MM.yyyy");

        // Newest first
        Collections.sort(items, (o1, o2) -> {
            try {
                Date date1 = dff.parse(o1.getTime_inserted());
                return dff.parse(o2.getTime_inserted()).compareTo(date1);
            } catch (Exception e) {
                return 0;
            }

        });
        RecyclerView recyclerView = findViewById(R.id.list_activity_news);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(new SideMenuRecy(context, items));
        emptyView = findViewById(R.id.empty);
        // An empty result shows only the empty view, and the list is hidden.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void fill_list_motives(ArrayList<Motives> items, Context context) {
        // Inserts a header row built from string resources at index 0 of the caller's list.
        // Because of this, the list always holds at least one item, and an empty result is
        // detected by size 1 rather than 0.
        items.add(0, new Motives("", getString(R.string.target), getString(R.string.year), getString(R.string.last)));
        RecyclerView recyclerView = findViewById(R.id.list_activity_news);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(new MotivesRecy(context, items));
        emptyView = findViewById(R.id.empty);
        if (items.size() == 1) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
