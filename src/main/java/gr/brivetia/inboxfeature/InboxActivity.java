/*
 * Shows the inbox screen: onCreate sets up the toolbar, a divided list and a pull-to-refresh
 * control, then loads the inbox once. Each load, at start or on pull, asks NotificationsManager to
 * sync with the server when the network is up. It then rereads the notifications from local
 * storage through getNotifications, whose second task fills the list and stops the refresh
 * spinner. With no network it skips the server and shows only the stored rows.
 */
package gr.brivetia.inboxfeature;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.inboxfeature.databinding.ActivityInboxBinding;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private InboxAdapter mAdapter;
    /**
     * Never filled in this class; it only gives the first adapter an empty list until
     * fill_list_notifications swaps in a new adapter.
     */
    private final ArrayList<Notifications> messages = new ArrayList<>();
    private final DBUtils dbUtils = new DBUtils();
    SwipeRefreshLayout pullToRefresh;
    ActivityInboxBinding binding;
    private final NotificationsManager manager = new NotificationsManager();

    private final Utils utils=new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadLayout();


        recyclerView = binding.recyclerview;
        mAdapter = new InboxAdapter(this,messages);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        pullToRefresh = binding.pullToRefresh;
        pullToRefresh.setOnRefreshListener(this::getInbox);

        getInbox();
    }

    private void getInbox(){
        pullToRefresh.setRefreshing(true);
        if(utils.isNetworkAvailable(this)){
            // The list passed back is not used, because the manager reports an empty one. The
            // callback runs for every response and for a failure with -1, so the local reload
            // always starts and the spinner is cleared.
            manager.getInbox(dbUtils.getLastInbox(), this, (list, code) -> {
                getNotifications.run();
                pullToRefresh.setRefreshing(false);
            });
        } else {
            getNotifications.run();
        }
    }

    private void loadLayout() {
        SettingsO settingsLayout = dbUtils.getSetting("layout");
        if (settingsLayout != null) {

            // The title and action bar colours are applied only when a stored layout setting
            // exists; otherwise the default bar stays.
            getSupportActionBar().setTitle(R.string.inbox);
            utils.colorActionBar(settingsLayout, this,getSupportActionBar(),"");

        }

    }

    /**
     * task1 reads the stored notifications into the list field, and task2 shows them. The cast in
     * task2 requires dbUtils.getNotifications to return an ArrayList, or it throws
     * ClassCastException.
     */
    ThreadInterface getNotifications=new ThreadInterface() {
        List<Notifications> list = new ArrayList<>();
        @Override
        public Runnable task1() {
            return () -> {
                list = dbUtils.getNotifications();
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                ArrayList<Notifications> list2 = (ArrayList<Notifications>) list;
                fill_list_notifications(list2);
                pullToRefresh.setRefreshing(false);
            };
        }
    };


    /**
     * Builds a new adapter on each call, replacing the one set in onCreate, and switches between
     * the list and the empty-state text: for example 0 notifications hide the list and show the
     * empty message, while 3 show the list and hide the message.
     */
    private void fill_list_notifications(ArrayList<Notifications> notifications) {
        binding.recyclerview.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(binding.recyclerview, false);
        InboxAdapter mAdapter = new InboxAdapter(this, notifications);
        binding.recyclerview.setAdapter(mAdapter);
        binding.empty.setText(R.string.empty_notifications);

        if (notifications.size() == 0) {
            binding.recyclerview.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
