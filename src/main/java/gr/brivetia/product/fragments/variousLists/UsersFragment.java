/*
 * Lists users fetched through CustomerManager and filters them locally as the search text changes.
 * onCreateView styles the toolbar, wires the add-user button and the search listeners, and then
 * starts the first load. onResume reloads unless a load is still in progress, which the isLoading
 * flag tracks. The loaded list is kept in users, and each search change rebuilds the RecyclerView
 * from either the full list or a case-insensitive match on name or surname.
 */
package gr.brivetia.product.fragments.variousLists;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.CustomerManager;
import gr.brivetia.product.R;
import gr.brivetia.product.adapters.UserRecy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UsersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UsersFragment extends Fragment {
    View view;
    Utils utils = new Utils();
    /**
     * Set true when loadFirstPage starts and false once its response arrives, whatever the
     * outcome.
     */
    boolean isLoading = false;

    private final DBUtils dbUtils = new DBUtils();
    private CustomerManager userManager = new CustomerManager();

    public static UsersFragment newInstance() {
        UsersFragment fragment = new UsersFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Declares that this fragment adds items to the options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_user_list, container, false);
        // The search view has to be assigned here, before load_search attaches listeners to it.
        searchCustomerView = view.findViewById(R.id.searchCustomerView);
        searchCustomerView.setQueryHint(getString(R.string.nameSearch));
        setSettings();
        load_search();
        // The load starts after the search listeners are in place. Until its response sets users,
        // those listeners return early.
        loadFirstPage();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the list unless a load is already running
        if (!isLoading) {
            // On first display, onCreateView has already started a load. If that response is still
            // pending, isLoading is true and this second request is skipped.
            loadFirstPage();
        }
    }

    private void setSettings() {
        SettingsO setting = dbUtils.getSetting("layout");
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView menu = view.findViewById(R.id.menu);
        ImageView addCustomer = view.findViewById(R.id.add_user);
        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClassName(getContext(),
                        "gr.brivetia.customerfeature.customers.NewCustomerActivity");
                // The new-customer activity is started with the extra user=true.
                intent.putExtra("user", true);
                startActivity(intent);
            }
        });

        if (setting != null) {
            toolbar.setBackgroundColor(
                    Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            // On a white action bar the dark menu drawable is used, tinted with the icons colour
            // rather than the action-bar colour.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    SearchView searchCustomerView;
    /**
     * Null until the first successful load. Both query callbacks return early while it is null, so
     * typing before data arrives changes nothing.
     */
    List<User> users;
    // Search customers
    private void load_search() {
        searchCustomerView.setIconifiedByDefault(false);
        searchCustomerView.setOnClickListener(view -> searchCustomerView.setIconified(false));
        searchCustomerView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                if (users == null) {
                    return false;
                }
                // A non-empty query shows only the matches, and clearing the text restores the
                // full list.
                if (query.length() != 0) {
                    fill_list(getFilteredList(users, query));
                } else {
                    fill_list(users);
                }
                // Returning false leaves the SearchView to apply its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query newText", newText);
                if (users == null) {
                    return false;
                }
                if (newText.length() != 0) {
                    fill_list(getFilteredList(users, newText));
                } else {
                    fill_list(users);
                }
                return false;
            }
        });
    }

    /**
     * Keeps each user whose name or surname contains the query, ignoring case. For example, the
     * query "PA" matches the name "Paul" and the surname "Papas". The stream branch and the plain
     * loop used below API level N return the same users in the same order.
     */
    public List<User> getFilteredList(List<User> userList, String queryText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return userList.stream()
                    .filter(p -> p.getName().toLowerCase().contains(queryText.toLowerCase())
                            || p.getSurname().toLowerCase().contains(queryText.toLowerCase()))
                    .collect(Collectors.toList());
        } else {
            List<User> seachedUsers = new ArrayList<>();
            for (User user : userList) {
                if (user.getName().toLowerCase().contains(queryText.toLowerCase())
                        || user.getSurname().toLowerCase().contains(queryText.toLowerCase())) {
                    seachedUsers.add(user);
                }
            }
            return seachedUsers;
        }
    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the existing ones,
     * and turns off nested scrolling on the list.
     */
    private void fill_list(List<User> customers) {

        RecyclerView userRV = view.findViewById(R.id.customerRecyclerView);
        userRV.setLayoutManager(new LinearLayoutManager(getContext()));

        ViewCompat.setNestedScrollingEnabled(userRV, false);
        UserRecy adapter = new UserRecy(customers, getContext());

        userRV.setAdapter(adapter);
    }

    private void loadFirstPage() {
        isLoading = true;
        userManager.getUsers(getContext(), (responseData, statusCode) -> {
            // Only a non-null response with status 200 replaces users. On any other result the
            // previous list stays, but isLoading is still cleared below so a later onResume can
            // try again.
            if (responseData != null && statusCode == 200) {
                // The response data is treated as a JsonArray and parsed into User objects by
                // parse_users.
                JsonArray data = (JsonArray) responseData;
                users = utils.parse_users(data);
                fill_list(users);
            }
            isLoading = false;
        });
    }

    private void loadNextPage() {
    }

}
