/*
 * Shows a customer's financial table for a date range. The column definition is the
 * "financial_table" module from the database. Its JSON data is read both as column mappings, each
 * with an "alias" key into a result row and a "price" flag, and as translated titles, so the
 * header and body have the same number of columns. init asks PriceManager for rows between
 * fromDate and toDate. On a 200 response, loadTable rebuilds a header TableLayout and a body
 * TableLayout, then equalises cell sizes after layout; setfilterDates changes the range and
 * reloads.
 */
package gr.brivetia.sidemenufeature.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KartelaPelatiFragment extends Fragment {

    private final DBUtils dbUtils = new DBUtils();
    /**
     * Date range sent to PriceManager; these are empty strings until set from the arguments or by
     * setfilterDates.
     */
    String fromDate="";
    String toDate="";
    Utils utils=new Utils();
    Modules financial_table;
    /**
     * The module data parsed as a JSON array of column mappings; loadTable reads it by column
     * index.
     */
    JsonArray financial_table_list;

    private SettingsO setting;
    private Context context;
    private View view;
    /**
     * Width in pixels of the grey divider added after every header and body cell.
     */
    private static final int DIVIDER_SIZE=3;

    public static KartelaPelatiFragment newInstance() {

        KartelaPelatiFragment fragment = new KartelaPelatiFragment();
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
        view = inflater.inflate(R.layout.fragment_kartelapelati, container, false);
        // The module must exist in the database, and its data must be a JSON array.
        financial_table=dbUtils.getModuleAlias("financial_table");
        Gson gson=new Gson();

        financial_table_list = gson.fromJson(financial_table.getData(),JsonArray.class);



        context=getContext();
        // For instances from newInstance the bundle is non-null, and absent keys give empty dates.
        Bundle bundle=getArguments();

        fromDate=bundle.getString("dateStart","");
        toDate=bundle.getString("dateEnd","");

        Log.e("dateStart",fromDate);
        Log.e("dateEnd",toDate);
        setting=dbUtils.getSetting("layout");

            init();


        return view;
    }


    /**
     * Shows the progress indicator and then requests rows. The callback always hides the indicator
     * first and stops if the fragment is no longer attached. It builds the table only for code
     * 200, so other codes leave the previous table in place.
     */
    void init(){
        utils.show_progressBar(getContext(),getContext().getResources().getString(R.string.please_wait));
        PriceManager priceManager=new PriceManager();
        priceManager.getFinancialTable(getContext(),fromDate,toDate,new ManagerCompleteListener() {
            @Override
            public void onComplete(Object responseData, int responseCode) {

                utils.hide_progressBar();
                if (getContext() == null) {
                    return;
                }
                if(responseCode==200) {

                    List<News> list=new ArrayList<>();

                    // The string form of the response is parsed as a JSON array of row objects.
                    JsonArray jsonArray=new Gson().fromJson(responseData.toString(),JsonArray.class);
                    Log.e("asdasd",jsonArray.toString());
                    loadTable(jsonArray);
                }
            }
        });
    }
    /**
     * Builds the header row from the module's column titles and one row per entry of the given array.
     */
    public void loadTable(JsonArray jsonArray) {

        TableLayout table_main=view.findViewById(R.id.table_main);
        TableLayout titles_table=view.findViewById(R.id.titles);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;


        // Both tables are cleared first, so a reload from setfilterDates replaces the rows instead
        // of appending to them.
        table_main.removeAllViews();
        titles_table.removeAllViews();

        TableRow tbtitles = new TableRow(context);
        tbtitles.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));


        List<Translation> titles;
        Type translationType=new TypeToken<ArrayList<Translation>>(){}.getType();
        titles=new Gson().fromJson(financial_table.getData(),translationType);

        // Each column adds two children, a title and a divider, so column j's title is child 2j.
        // Body rows are built the same way, which keeps child indexes aligned for the width pass
        // below.
        for (int i = 0 ; i < titles.size(); i++){

            TextView title = new TextView(context);

            title.setPadding(30, 50,50, 50);
            title.setTextColor(Color.BLACK);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextSize(14);

            // findLan picks the text for the current language from the Translation entry.
            title.setText(utils.findLan(context,titles.get(i)));

            LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParam.setMargins(30, 30, 30, 0);


            View divider = new View(context);
            divider.setLayoutParams(new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(Color.GRAY);

            tbtitles.addView(title, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tbtitles.addView(divider, new TableRow.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
        }


        titles_table.addView(tbtitles);

        for (int i = 0 ; i < jsonArray.size(); i++){

            final TableRow tbrow = new TableRow(context);


            for (int j = 0 ; j < financial_table_list.size(); j++){

                // Every row object must hold a non-null value under every column alias: a missing
                // key makes get() return null, and a JSON null makes getAsString() throw.
                JsonObject item=jsonArray.get(i).getAsJsonObject();

                JsonObject tableMapping=financial_table_list.get(j).getAsJsonObject();

                TextView text = new TextView(context);

                // Price columns are right-aligned with Gravity.END; other columns keep the default
                // gravity.
                if (tableMapping.get("price").getAsBoolean()){

                    text.setText(item.get(tableMapping.get("alias").getAsString()).getAsString());

                    text.setGravity(Gravity.END);

                }else {

                    text.setText(item.get(tableMapping.get("alias").getAsString()).getAsString());
                }

                text.setTextColor(Color.BLACK);
                text.setPadding(30, 50,50, 50);
                text.setTextColor(Color.BLACK);
                text.setTextSize(14);


                View divider = new View(context);
                divider.setLayoutParams(new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));
                divider.setBackgroundColor(Color.GRAY);


                tbrow.addView(text, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                tbrow.addView(divider, new TableRow.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT));



            }

            // Zebra striping: rows 1, 3 and 5 get a light grey background, while rows 0, 2 and 4
            // keep the default.
            if((i % 2) != 0)
                tbrow.setBackgroundColor(Color.LTGRAY);

            table_main.addView(tbrow);



            // After layout, align header and row cell sizes to the wider of the two
            table_main.post(new Runnable() {
                @Override
                public void run() {

                    // Runs once per body row after it has been measured, each time against the
                    // header row. At each child index, the narrower cell takes the wider cell's
                    // measured width and height; for example, a 120 px title above a 200 px value
                    // makes the title 200 px wide.
                    TableRow tableRow=(TableRow)titles_table.getChildAt(0);

                    for(int j=0;j<tableRow.getChildCount();j++ ) {
                        if (tableRow.getChildAt(j).getMeasuredWidth() < tbrow.getChildAt(j).getMeasuredWidth()) {
                            tableRow.getChildAt(j).setLayoutParams(new TableRow.LayoutParams(tbrow.getChildAt(j).getMeasuredWidth(), tbrow.getChildAt(j).getMeasuredHeight()));
                        } else {
                            tbrow.getChildAt(j).setLayoutParams(new TableRow.LayoutParams(tableRow.getChildAt(j).getMeasuredWidth(), tableRow.getChildAt(j).getMeasuredHeight()));

                        }
                    }

                }
            });

        }

    }

    /**
     * Stores the new range and reloads at once; the fragment must be attached and its view
     * created, because init uses getContext() and loadTable uses the view.
     */
    public void setfilterDates(String fromDate, String toDate) {
        this.fromDate=fromDate;
        this.toDate=toDate;
        init();
    }
}
