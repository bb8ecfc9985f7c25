/*
 * Shows the lists a new audit can be based on. Once the view exists, it asks AuditsManager for
 * list names and puts them in a RecyclerView through AddAuditAdapter. The same fetch runs on first
 * display and on each pull-to-refresh, and its callback stops the refresh spinner whatever the
 * outcome.
 */
package gr.brivetia.sidemenufeature.audits.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.adapters.AddAuditAdapter;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;

import java.util.ArrayList;
import java.util.List;

public class AddAuditFragment extends Fragment {
    RecyclerView mRecyclerView;
    private ArrayList<String> list;
    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audits, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mRecyclerView=view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        this.list = new ArrayList<String>();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                retrieveList(getContext());
            }
        });

        // Initial load; the refresh listener above reuses the same method.
        retrieveList(getContext());
    }
    /**
     * Resets the field before the request, then replaces it with a copy of the returned data only
     * when the code is 200 and data is non-null. Any other result shows a toast and leaves the
     * current adapter on screen.
     */
    private void retrieveList(final Context context){
        list = new ArrayList<String>();
        AuditsManager manager = new AuditsManager();
        manager.getLists(context,(data,code) -> {
            // Cleared first, so a failed request does not leave the spinner turning.
            swipeRefreshLayout.setRefreshing(false);

            if (data != null && code == 200) {
                // The cast assumes the manager delivers a list of strings; copying it gives the
                // adapter a list this fragment owns.
                list = new ArrayList<String>((List<String>)data);
                Log.e("heyyyy ",String.valueOf(list.size()));
                // An empty result keeps the adapter from the last successful load, so old rows
                // stay visible.
                if(list.size()!=0){
                    AddAuditAdapter adapter = new AddAuditAdapter(list,getContext());
                    mRecyclerView.setAdapter(adapter);
                }
            } else {
                Toast.makeText(context,"Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
