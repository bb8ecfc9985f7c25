/*
 * Lists notifications in a RecyclerView with pull-to-refresh and a themed toolbar. When a network
 * is available, loadData fetches the list from the server through Manager. Otherwise it reads the
 * stored notifications from the database through getNotifications. Both paths end in fill_list,
 * which binds a fresh NotificationsRecy adapter and switches between the list and an empty
 * message. Each pull calls loadData again, so fill_list runs again on the same RecyclerView.
 */
package gr.brivetia.product.fragments.variousLists;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.adapters.variousLists.NotificationsRecy;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NotificationsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationsFragment extends Fragment {

    /**
     * Assigned in onCreateView and again in fill_list, both times from the same inflated layout.
     */
    SwipeRefreshLayout pullToRefresh;
    private Context context;
    private View view;
    private SettingsO setting;

    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();
    private OnFragmentInteractionListener mListener;

    public NotificationsFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored; the fragment gets an empty arguments bundle.
     */
    public static NotificationsFragment newInstance(String param1, String param2) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_notifications, container, false);

        // Theming and the first load run before pullToRefresh is looked up. fill_list finds its
        // own views from the root it is given, so it does not need that field to be set first.
        getSettings();
        loadData();

        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is stopped right after loadData is called, not from either
                // completion path.
                pullToRefresh.setRefreshing(false);
            }
        });
        return view;
    }

    private void loadData() {
        // With a network, the server result is shown; without one, the database copy is shown.
        // Either way the same fill_list call renders it.
        if (utils.isNetworkAvailable(context)) {
            new Manager().get_notifications(context, view, new ManagerCompleteListener() {
                @Override
                public void onComplete(Object result, int responce_code) {
                    // The result is cast without a check, so the listener must deliver an
                    // ArrayList of Notifications. The response code is not consulted before
                    // filling the list.
                    fill_list((ArrayList<Notifications>) result, view, context);
                }
            });
        } else {
            getNotifications.run();
        }
    }

    ThreadInterface getNotifications = new ThreadInterface() {
        // Each task1 run replaces this list rather than adding to it, so every offline load shows
        // only the current database rows.
        List<Notifications> list = new ArrayList<>();
        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getNotifications();
        }
        @Override
        public Runnable task2() {
            // The cast requires dbUtils.getNotifications to return an ArrayList.
            return () -> fill_list((ArrayList<Notifications>) list, view, context);
        }
    };

    private class GetNotifications extends AsyncTask<String, Void, String> {
        List<Notifications> list = new ArrayList<>();

        protected void onPreExecute() {

        }

        protected String doInBackground(String... urls) {

            list = dbUtils.getNotifications();

            return "";
        }

        protected void onProgressUpdate(Void... progress) {

        }

        protected void onPostExecute(String result) {
            fill_list((ArrayList<Notifications>) list, view, context);
        }
    }

    /**
     * Rebuilds the layout manager and adapter on every call, adds the divider only once, then
     * toggles between the list and the empty message.
     */
    public void fill_list(ArrayList<Notifications> list, View root_view, Context context) {

        // Views are looked up from root_view rather than from the view field, so the method works
        // on whatever root the caller passes.
        RecyclerView mNotificationsView = root_view.findViewById(R.id.notificationsList);
        pullToRefresh = root_view.findViewById(R.id.pullToRefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // The divider drawable is built on every call but attached only on the first. fill_list
        // runs again on each refresh, and a second decoration would draw a second line under every
        // item.
        DividerItemDecoration dividerItemDecorationr = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable mDividerr = ContextCompat.getDrawable(context, R.drawable.devider);
        dividerItemDecorationr.setDrawable(mDividerr);
        // The decoration is added only when the RecyclerView has none yet.
        if (mNotificationsView.getItemDecorationCount() == 0) {
            mNotificationsView.addItemDecoration(dividerItemDecorationr);
        }

        mNotificationsView.setLayoutManager(layoutManager);
        NotificationsRecy mAdapter = new NotificationsRecy(context, list);

        mNotificationsView.setAdapter(mAdapter);

        TextView empty = root_view.findViewById(R.id.empty);
        // The empty message text is set on every call, and which of the two views shows depends
        // only on list.size(). For example, a refresh that returns zero items hides the list and
        // shows the message; a later refresh with three items reverses that.
        empty.setText(R.string.empty_notifications);
        if (list.size() == 0) {
            mNotificationsView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            mNotificationsView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Theming applies only when a "layout" setting exists. A white action bar swaps in the black
     * menu icon tinted with ACTION_BAR_ITEM, and the page background takes BACKGROUNDCOLOR.
     */
    private void getSettings() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView image = view.findViewById(R.id.logo);
        image.setVisibility(View.GONE);
        ImageView menu = view.findViewById(R.id.menu);
        LinearLayout background = view.findViewById(R.id.linear);
        setting = this.dbUtils.getSetting("layout");
        if (setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
            }
            background.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
        }
    }

    /**
     * Forwards the uri only while a listener is set; onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for loadData and fill_list; onDetach clears only mListener, not this field.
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
