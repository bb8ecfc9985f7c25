/*
 * Shows a list of news items in a RecyclerView, fetched from the server through NewsOffersManager
 * when a network is available and read from the local database otherwise. onAttach stores the
 * Context before onCreateView inflates the layout, reads the optional "login" and "tab" arguments,
 * loads the data and styles the toolbar and list from the stored "layout" setting. Both load paths
 * end in fill_list_news, which sorts the items newest first, binds them to a NewsRecy adapter and
 * shows an empty-state text when there are none. Pull-to-refresh repeats the same load.
 */
package gr.brivetia.newsoffersfeature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NewsFragment extends Fragment {

    private final DBUtils dbUtils = new DBUtils();
    private final NewsOffersManager manager = new NewsOffersManager();
    private final Utils utils = new Utils();

    private View view;

    private Context context;

    private SettingsO setting;

    private OnFragmentInteractionListener mListener;

    /**
     * Sent to the server as the "tab" filter. It stays empty unless the fragment is opened with
     * login set to 1. In that case it takes the "tab" argument, or null if that key was not put.
     */
    private String tab = "";

    public NewsFragment() {
        // Required empty public constructor
    }

    /**
     * Sets an empty argument bundle, so getArguments() is non-null but "login" reads as 0 and the
     * app bar stays visible.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_news, container, false);

        // Only login == 1 hides the app bar and reads the tab; NewsListActivity always sets this
        // flag.
        if (this.getArguments() != null )
            if (this.getArguments().getInt("login", 0) == 1){
                AppBarLayout appBarLayout = view.findViewById(R.id.appbarLayout);
                appBarLayout.setVisibility(View.GONE);
                tab = this.getArguments().getString("tab");
            }

        // Runs after the arguments are read so the request carries the right tab; context is
        // already set because onAttach runs before onCreateView.
        getData();

        getSettings();

        SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner stops at once while the asynchronous request is still running; when
                // online, NewsOffersManager shows its own progress bar until the response arrives.
                pullToRefresh.setRefreshing(false);
            }
        });

        return view;
    }

    private void getData(){

        // Uses the context stored by onAttach. When offline, no request is made and the list
        // cached by DBUtils is shown instead.
        if (utils.isNetworkAvailable(context)) {
            manager.get_news(context,view, tab, new ActivityInterface() {
                @Override
                public void activityStuff(Object object, int code) {
                    fill_list_news((ArrayList<News>)object,view,context);

                }
            });
        }else {
            getNews.run();
        }
    }

    // Offline fallback: loads the stored news from the local database
    ThreadInterface getNews = new ThreadInterface() {
        // Holds the rows read by task1 so task2 can pass them to fill_list_news. task2 depends on
        // task1 having run first, or it shows the initial empty list.
        List<News> list = new ArrayList<>();
        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getNews();
        }
        @Override
        public Runnable task2() {
            return () -> {
                fill_list_news((ArrayList<News>) list, view,context);
            };
        }
    };

    /**
     * Applies the stored "layout" colors. With no setting it returns before even setting the
     * title, leaving the layout's defaults. Color.parseColor throws IllegalArgumentException if a
     * stored color string is malformed.
     */
    private void getSettings() {

        Toolbar toolbar = this.view.findViewById(R.id.toolbar);
        ImageView view = this.view.findViewById(R.id.menu);
        TextView textView = this.view.findViewById(R.id.title);


        setting = dbUtils.getSetting("layout");

        if (setting == null)
            return;

        textView.setText(R.string.title_notifications);

        toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));

        // When checkForWhite accepts the bar color, the menu icon is swapped for the black variant
        // and tinted with ICONS_COLOR; otherwise the layout's icon is kept.
        if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))){
            view.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));

            view.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), PorterDuff.Mode.SRC_ATOP);
        }

        RecyclerView recyclerView = this.view.findViewById(R.id.list_news);
        recyclerView.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
        // Alpha 6 out of 255 leaves only a faint wash of MAINCOLOR behind the items.
        recyclerView.getBackground().setAlpha(6);

    }

    private class GetNews extends AsyncTask<String, Void, String> {
        List<News> list = new ArrayList<>();
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            list = dbUtils.getNews();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            fill_list_news((ArrayList<News>) list, view,context);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Sorts the given list in place, and the adapter receives that same list object.
     */
    public void fill_list_news(ArrayList<News> list, View pview,Context context){

        // Newest first; unparsable dates compare as equal
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        // Compares b to a, reversing the natural order so later dates come first. Collections.sort
        // is stable, so pairs that compare as equal keep their incoming order.
        Collections.sort(list, (a, b) -> {
            try {
                Date dateA = sdf.parse(a.getTime_inserted());
                return sdf.parse(b.getTime_inserted()).compareTo(dateA);
            } catch (Exception e) {
                return 0;
            }
        });

        RecyclerView myrv = pview.findViewById(R.id.list_news);
        // Each call builds a new layout manager and adapter rather than updating the old ones, so
        // a refresh replaces the whole list.
        myrv.setHasFixedSize(true);
        myrv.setLayoutManager(new LinearLayoutManager(context));
        ViewCompat.setNestedScrollingEnabled(myrv, false);
        NewsRecy myAdapter = new NewsRecy(context, list);
        myrv.setAdapter(myAdapter);

        TextView empty = pview.findViewById(R.id.empty);

        // An empty list hides the RecyclerView and shows the empty text; any items reverse that.
        if (list.size() == 0){
            empty.setVisibility(View.VISIBLE);
            myrv.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.GONE);
            myrv.setVisibility(View.VISIBLE);
        }

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network check, the requests and the adapter, all of which run from
        // onCreateView onward.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
