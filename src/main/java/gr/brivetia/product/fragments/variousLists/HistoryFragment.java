/*
 * Shows the order history as pages of ListviewFragment inside a ViewPager2, one page for each
 * order category in the database. onCreateView themes the toolbar from the "layout" setting.
 * setOrderCategories then loads the categories in its first task; its second task filters them by
 * user type, collects translated tab titles into category and calls setupViewPager. Admin users
 * get an extra page with open set to 1 and no tab strip, while other users get tabs titled from
 * category. A non-empty "saved" preference opens the view on the third tab once, because the
 * preference is removed.
 */
package gr.brivetia.product.fragments.variousLists;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import gr.brivetia.core.ViewPagerAdapter2;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {

    private View view;
    private Context context;
    private SettingsO setting;
    /**
     * Holds the same list object that task1 loaded; task2 may drop its first entry before the
     * pager is built from it.
     */
    private List<Category> orderList;
    /**
     * Translated tab titles, indexed like the pages shown to non-admin users. The tab mediator
     * reads category.get(position), and each run of task2 appends to this list.
     */
    private final ArrayList<String> category = new ArrayList<>();

    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();

    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_history, container, false);
        getSettings();
        setCategories();
        return view;
    }

    private void getSettings() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView image = view.findViewById(R.id.logo);
        image.setVisibility(View.GONE);
        ImageView menu = view.findViewById(R.id.menu);
        TextView title = view.findViewById(R.id.title);

        // The title and colors are applied only when a "layout" setting exists. A white action bar
        // gets the black menu icon, tinted with ICONS_COLOR.
        setting = this.dbUtils.getSetting("layout");
        if (setting != null) {
            title.setText(R.string.title_dashboard);
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    private void setCategories() {
        setOrderCategories.run();
    }

    ThreadInterface setOrderCategories = new ThreadInterface() {
        List<Category> list;
        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getOrderCategory("order");
        }
        @Override
        public Runnable task2() {
            return () -> {
                orderList = list;
                // Admins skip both the removal and the translations, so category stays empty for
                // them; setupViewPager hides the tab strip that would read it. For example, three
                // categories for a user who is neither admin nor order drop to two pages, titled
                // from the last two names.
                if(!utils.checkUserType("admin")){
                    if(!utils.checkUserType("order")){
                        // The size check keeps remove(0) from throwing when the query returned no
                        // categories.
                        if(orderList.size() > 0)
                            orderList.remove(0);
                    }
                    for (int j = 0; j < orderList.size(); j++)
                        category.add(utils.getTranlation(context, orderList.get(j).getName(), false));
                }
                setupViewPager();
            };
        }
    };

    private void setupViewPager() {
        ViewPager2 viewPager = view.findViewById(R.id.viewpagerorder);
        ViewPagerAdapter2 adapter = new ViewPagerAdapter2(getActivity());
        // Swiping is disabled, so the page changes only when a tab is selected.
        viewPager.setUserInputEnabled(false);
        for (int i = 0; i < orderList.size(); i++) {
            ListviewFragment frag = new ListviewFragment();
            Bundle bundel = new Bundle();
            // Each page gets its category's open value as its only argument.
            bundel.putInt("open", orderList.get(i).getOpen());
            frag.setArguments(bundel);
            adapter.addFragment(frag, orderList.get(i).getName());
        }
        // The extra admin page is appended after the category pages, with open fixed at 1 and a
        // title from resources.
        if (utils.checkUserType("admin")) {
            ListviewFragment frag = new ListviewFragment();
            Bundle bundel = new Bundle();
            bundel.putInt("open", 1);
            frag.setArguments(bundel);
            adapter.addFragment(frag, getString(R.string.order_title));
        }

        viewPager.setAdapter(adapter);
        TabLayout orderTabs = view.findViewById(R.id.tabsOrder);
        if (setting != null) {
            orderTabs.setSelectedTabIndicatorColor(Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)));
            // Passing the same color for normal and selected text makes all tab titles look alike,
            // so only the indicator marks the selected tab.
            orderTabs.setTabTextColors(Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)), Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)));
            orderTabs.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.TABS)));
        }
        if(utils.checkUserType("admin")) orderTabs.setVisibility(View.GONE);
        else {
            // Tab titles are taken from category by position, so category must hold at least one
            // entry for every page.
            new TabLayoutMediator(orderTabs, viewPager,
                    (tab, position) -> tab.setText(category.get(position))
            ).attach();
            String temp  = utils.getFromSharedPreferences(context, "saved");
            if (!temp.isEmpty()) {
                try {
                    // The preference is removed before the tab is selected, so the jump to the
                    // third tab happens only once for each stored value.
                    utils.removeFromSharedPreferences("saved", context);
                    // getTabAt returns null when fewer than three tabs exist. The resulting
                    // exception is caught and logged, and because the preference is already gone,
                    // the jump is not retried.
                    orderTabs.getTabAt(2).select();
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for translating tab titles and reading and removing the "saved" preference.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private class SetOrderCategories extends AsyncTask<String, Void, String> {
        List<Category> list;

        protected void onPreExecute() {

        }

        protected String doInBackground(String... urls) {
            list = dbUtils.getOrderCategory("order");
            return "";
        }

        protected void onProgressUpdate(Void... progress) {

        }

        protected void onPostExecute(String result) {
            orderList = list;
            for (int i = 0; i < list.size(); i++) {
                category.add(utils.getTranlation(context, list.get(i).getName(), false));
            }
            setupViewPager();
        }
    }

    private interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
