/*
 * Builds the parts search screen: a themed toolbar, a continue button and a column of part
 * categories loaded from the database. onCreateView inflates the layout and themes the toolbar.
 * onResume reloads the categories through loadCategoriesOfParts, whose second task rebuilds
 * partslinear from the loaded Filters. Tapping a category row opens DetailsPartsSearchActivity for
 * that filter. The button opens SearchResultsFragment with the parts flag set and an empty query.
 */
package gr.brivetia.product.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.search.DetailsPartsSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class PartSearchFragment extends Fragment {

    private Button contbutton;
    LinearLayout partslinear, background;
    Context context;
    View view;
    SettingsO setting;
    private OnFragmentInteractionListener mListener;

    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();
    private final UtilsApp utilsApp = new UtilsApp();

    public PartSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored; the fragment gets an empty arguments bundle.
     */
    public static PartSearchFragment newInstance(String param1, String param2) {
        PartSearchFragment fragment = new PartSearchFragment();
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
        view = inflater.inflate(R.layout.fragment_part_search, container, false);

        contbutton = (Button) view.findViewById(R.id.contbutton);

        partslinear = view.findViewById(R.id.partslinear);
        // This call must follow the lookup of contbutton, because the theming step recolors that
        // button. It also uses context, which onAttach sets before the view is created.
        setUpToolbar();

        contbutton.setOnClickListener(view -> {
            search();
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the category rows are rebuilt each time the fragment returns to
        // the foreground, not only when the view is first created.
        loadCategoriesOfParts.run();
    }

    private void setUpToolbar() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        background = view.findViewById(R.id.linear);
        // Theming applies only when a "layout" setting exists; without one, the toolbar keeps its
        // layout colors but still gets its title and back action. Each color string goes through
        // Color.parseColor, which throws IllegalArgumentException for a value it cannot parse.
        setting = this.dbUtils.getSetting("layout");
        if (setting != null) {
            toolbar.setTitleTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), PorterDuff.Mode.SRC_IN);
            background.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
        toolbar.setTitle(this.context.getResources().getString(R.string.search));
        // The navigation icon acts as back by delegating to the host activity's onBackPressed.
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }


    /**
     * Opens the results screen with an empty query and an empty type, and with the parts flag set
     * in its bundle. utilsApp swaps the screen in using the stored context.
     */
    private void search(){
        utils.registerEventinCrashlytics(this.context, "search in OrderAndSearchFragment");
        Fragment fragment = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", "");
        bundle.putString("type", "");
        bundle.putBoolean("parts", true);
        fragment.setArguments(bundle);
        utilsApp.loadFragment(fragment, this.context);
    }


    ////////////////////////////////////////// PARTS SEARCH ///////////////////////////////////////////////////////////////////

    private class LoadCategoriesOfParts extends AsyncTask<String, Void, String> {
        final List<Filters> list = new ArrayList<>();

        protected void onPreExecute() {

        }

        protected String doInBackground(String... urls) {
            list.addAll(dbUtils.getFiltersByType("parts"));
            return "";
        }

        protected void onProgressUpdate(Void... progress) {

        }

        protected void onPostExecute(String result) {
            createCategories(list);
        }
    }

    ThreadInterface loadCategoriesOfParts = new ThreadInterface() {
        // A single list instance is shared by both tasks and by the click handlers created in
        // createCategories, and it lives as long as the fragment.
        final List<Filters> list = new ArrayList<>();
        @Override
        public Runnable task1() {
            return () -> {
                // The list is cleared before refilling because the same instance is reused on
                // every onResume; without the clear, each resume would append the filters again.
                list.clear();
                list.addAll(dbUtils.getFiltersByType("parts"));
            };
        }
        @Override
        public Runnable task2() {
            return () -> createCategories(list);
        }
    };

    /**
     * Rebuilds the category rows from scratch. Row i is tagged with i so that its click handler
     * can find the matching Filters entry in list.
     */
    private void createCategories(List<Filters> list){
        // Removing the old rows first keeps repeated loads from stacking duplicate rows under the
        // earlier ones.
        partslinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            Filters filters = list.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the spacing of 30 on each side is not scaled for screen
            // density.
            layoutParams.setMargins(30,30,30,30);
            View row = LayoutInflater.from(context).inflate(R.layout.part_main_categories, null);
            TextView title = row.findViewById(R.id.title);
            // A label stored in shared preferences under the filter's category overrides the
            // filter name. When the stored value is empty, the row falls back to getName().
            String temp = utils.getFromSharedPreferences(context, filters.getCategory());
            if(temp.isEmpty())
                title.setText(filters.getName());
            else
                title.setText(utils.checkForNull(temp));
            LinearLayout category = row.findViewById(R.id.category);
            category.setTag(i);
            category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read from the tag when the row is tapped and looked up in the
                    // shared list. That list is cleared and refilled on each resume, so the lookup
                    // uses the latest load.
                    int itemPosition = (int) view.getTag();
                    Filters filters = list.get(itemPosition);
                    Gson gson = new Gson();
                    String json = gson.toJson(filters);
                    Intent intent = new Intent(context, DetailsPartsSearchActivity.class);
                    // The activity receives the filter only as these two strings: its name as the
                    // title and its category as the filter key.
                    intent.putExtra("title", filters.getName());
                    intent.putExtra("filter", filters.getCategory());
                    context.startActivity(intent);
                }
            });
            partslinear.addView(row, layoutParams);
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
        // Kept for inflating rows, reading shared preferences, starting the details activity and
        // loading fragments.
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
