/*
 * Lists the user's audits. When the view is created, and again on each pull-to-refresh, it asks
 * AuditsManager for audits and shows them in a RecyclerView through ListAuditsAdapter. The
 * callback always stops the refresh spinner, then either installs a new adapter or shows an error
 * toast.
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
import gr.brivetia.sidemenufeature.audits.adapters.ListAuditsAdapter;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;

import java.util.ArrayList;
import java.util.List;

public class ListAuditsFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private ArrayList<Audit> list;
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
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(() -> {

            retrieveAll(getContext());
        });


        retrieveAll(getContext());
    }
    /**
     * The field is reset before the request, then replaced only when the code is 200 and data is
     * non-null. Any other code, or null data, shows a toast.
     */
    private void retrieveAll(Context context) {
        list = new ArrayList<Audit>();
        AuditsManager man = new AuditsManager();
        man.getAudits(context, ((data, code) -> {
            swipeRefreshLayout.setRefreshing(false);

            if (data != null && code == 200) {
                // The cast assumes data holds Audit objects; the copy gives the adapter its own
                // list.
                list = new ArrayList<Audit>((List<Audit>)data);
                Log.e("heyyyy ",String.valueOf(list.size()));
                // With zero audits no adapter is set, so the rows from the previous successful
                // load stay on screen.
                if(list.size()!=0){
                    ListAuditsAdapter adapter = new ListAuditsAdapter(list,getContext());
                    mRecyclerView.setAdapter(adapter);
                }
            } else {
                Toast.makeText(context,"Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
