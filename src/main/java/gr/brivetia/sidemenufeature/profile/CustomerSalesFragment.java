package gr.brivetia.sidemenufeature.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the volume table as a grid with a fixed header row and a fixed first column. Column
 * definitions come from the local volume_table module: entry 0 describes the left column, and each
 * later entry a scrolling column with an alias and a price flag. The same data is also parsed as
 * Translation objects for the titles. onCreateView loads the definitions and calls init, which
 * fetches the rows from PriceManager asynchronously and passes them to loadTable on HTTP 200.
 * loadTable fills three TableLayouts (header, left names, body), keeps their scroll views in step,
 * and after layout resizes cells so columns line up.
 */
public class CustomerSalesFragment extends Fragment {
    private Context context;
    Modules financial_table;
    /**
     * The module data parsed as a raw array, read by index and alias for every row.
     */
    JsonArray financial_table_list;
    private SettingsO setting;
    private final DBUtils dbUtils =new DBUtils();

    private View view;
    /**
     * Width in pixels of the gray divider placed after each cell.
     */
    private static final int DIVIDER_SIZE = 3;
    String fromDate = "",toDate="";
    Utils utils = new Utils();
    public static CustomerSalesFragment newInstance() {
        CustomerSalesFragment fragment = new CustomerSalesFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Kept in a field because loadTable finds its tables in this view later, when the data
        // arrives.
        view = inflater.inflate(R.layout.fragment_kartelapelati2, container, false);
        financial_table =  dbUtils.getModuleAlias("volume_table");
        // volume_table must exist in the DB; a null module throws here.
        financial_table_list = new Gson().fromJson(financial_table.getData(), JsonArray.class);


        context = getContext();

        getArguments();


        setting = dbUtils.getSetting("layout");
        init();

        return view;
    }

    void init(){
        // The progress dialog stays until a response arrives. It is hidden for every response
        // code, but only HTTP 200 draws the table.
        utils.show_progressBar(getContext(), getContext().getResources().getString(R.string.please_wait));

        new PriceManager().getVolumeTable(getContext(), new ManagerCompleteListener() {
            @Override
            public void onComplete(Object data, int responseCode) {
                utils.hide_progressBar();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    ArrayList<Object> returns = new ArrayList<>();
                    // The response must be a JSON array of row objects keyed by the column
                    // aliases.
                    JsonArray jsonArray = new Gson().fromJson(data.toString(), JsonArray.class);
                    Log.e("asdasd",jsonArray.toString());
                    loadTable(jsonArray);

                }
        } });
    }






    public void loadTable(JsonArray data){
        TableLayout mainTable = view.findViewById(R.id.table_main);
        TableLayout titleTable = view.findViewById(R.id.titles);
        TableLayout namesTable = view.findViewById(R.id.left_column);
        TextView leftHeader= view.findViewById(R.id.header_left);
        ScrollView verticalScrollView= view.findViewById(R.id.main_scroll);
        ScrollView verticalScrollView2= view.findViewById(R.id.left_scroll);
        HorizontalScrollView horizontalScrollView= view.findViewById(R.id.header_scroll);

        HorizontalScrollView horizontalScrollView0=view.findViewById(R.id.horizontal_scroll);
        // These flags break an echo loop. scrollTo on the other view fires that view's listener,
        // which would scroll the first view back; the echo finds the flag set and returns.
        AtomicBoolean isVerticalSyncing = new AtomicBoolean(false);
        AtomicBoolean isHorizontalSyncing = new AtomicBoolean(false);

        // The body and the left column scroll vertically together, so each name stays beside its
        // row.
        verticalScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isVerticalSyncing.get()) return;
            isVerticalSyncing.set(true);
            verticalScrollView2.scrollTo(0, scrollY);
            isVerticalSyncing.set(false);
        });

        verticalScrollView2.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isVerticalSyncing.get()) return;
            isVerticalSyncing.set(true);
            verticalScrollView.scrollTo(0, scrollY);
            isVerticalSyncing.set(false);
        });
        // The header and the body scroll horizontally together, so each title stays above its
        // column.
        horizontalScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isHorizontalSyncing.get()) return;
            isHorizontalSyncing.set(true);
            horizontalScrollView0.scrollTo(scrollX, 0);
            isHorizontalSyncing.set(false);
        });

        horizontalScrollView0.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isHorizontalSyncing.get()) return;
            isHorizontalSyncing.set(true);
            horizontalScrollView.scrollTo(scrollX, 0);
            isHorizontalSyncing.set(false);
        });
        // Clearing first keeps a reload from adding a second copy of every row.
        mainTable.removeAllViews();
        titleTable.removeAllViews();
        namesTable.removeAllViews();

        // create the title row
        ArrayList<Translation> translations = new Gson().fromJson(financial_table.getData(), new TypeToken<ArrayList<Translation>>() {
        }.getType());
        // Title 0 labels the fixed left column; titles from index 1 onward become the scrolling
        // header cells.
        leftHeader.setText(utils.findLan(context, translations.get(0)));
        leftHeader.setTypeface(null, Typeface.BOLD);
        leftHeader.setTextSize((float) 14);

        leftHeader.setTextColor(Color.BLACK);

        leftHeader.setPadding(30, 50, 50, 50);


        TableRow titleRow = new TableRow(context);

        // Each header cell is followed by a divider. So column k (from 1) sits at child 2(k−1) and
        // its divider at 2(k−1)+1, and body rows are built with the same layout.
        for (int k = 1; k < translations.size(); k++) {
                    TextView title = new TextView(context);
                    title.setText(utils.findLan(context, translations.get(k)));
                    title.setTypeface(null, Typeface.BOLD);
                    title.setTextSize((float) 14);
                    title.setBackgroundColor(Color.WHITE);
                    title.setTextColor(Color.BLACK);
                    title.setPadding(30, 50, 50, 50);

                    View verticalDivider1 = new View(context);
                    // These TableLayout params are replaced by the TableRow params passed to
                    // addView below.
                    TableLayout.LayoutParams dividerParams1 = new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT);
                    verticalDivider1.setLayoutParams(dividerParams1);
                    verticalDivider1.setBackgroundColor(Color.GRAY);


                    titleRow.addView(title,new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    titleRow.addView(verticalDivider1,new TableRow.LayoutParams(DIVIDER_SIZE, TableRow.LayoutParams.MATCH_PARENT));

                }



        titleTable.addView(titleRow);


        for (int i = 0; i < data.size(); i++) {
            JsonObject object = data.get(i).getAsJsonObject();
            String dataRow;
            String name;


            TableRow row1 = new TableRow(context);
            // The name comes from the value under column 0's alias. If a row lacks any column
            // alias, get returns null and getAsString throws.
            name  = object.get(financial_table_list.get(0).getAsJsonObject().get("alias").getAsString()).getAsString();
            TextView title1 = new TextView(context);
            title1.setText(name);
            title1.setPadding(30, 50, 50, 50);
            title1.setTextSize((float) 14);
            title1.setTextColor(Color.BLACK);
            View verticalDivider1 = new View(context);
            TableLayout.LayoutParams dividerParams1 = new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT);
            verticalDivider1.setLayoutParams(dividerParams1);
            verticalDivider1.setBackgroundColor(Color.GRAY);


            row1.addView(title1,new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            row1.addView(verticalDivider1,new TableRow.LayoutParams(DIVIDER_SIZE, TableRow.LayoutParams.MATCH_PARENT ));

            // Rows alternate by index: row 0 white, row 1 light gray, row 2 white. The body row
            // below uses the same test, so both halves match.
            if(i%2==0) {
                row1.setBackgroundColor(Color.WHITE);

            }
            else row1.setBackgroundColor(Color.LTGRAY);
            namesTable.addView(row1);

            // Posted so it runs after layout, when measured sizes are known. The narrower of the
            // left header and this row's name cell takes the wider one's width and height; for
            // example, a 180 px header and a 240 px cell make the header 240 px wide.
            namesTable.post(new Runnable() {
                @Override
                public void run() {
                    if(leftHeader.getMeasuredWidth()<row1.getChildAt(0).getMeasuredWidth()){
                        leftHeader.setLayoutParams(new TableRow.LayoutParams(row1.getChildAt(0).getMeasuredWidth(), row1.getChildAt(0).getMeasuredHeight()));
                    }
                    else{
                        row1.getChildAt(0).setLayoutParams(new TableRow.LayoutParams(leftHeader.getMeasuredWidth(), leftHeader.getMeasuredHeight()));
                    }

                }
            });
            TableRow row = new TableRow(context);


            for (int k = 1; k < financial_table_list.size(); k++) {

                JsonObject rowObject = financial_table_list.get(k).getAsJsonObject();
                String alias = rowObject.get("alias").getAsString();
                dataRow  = object.get(alias).getAsString();
                TextView title = new TextView(context);
                title.setText(dataRow);
                title.setTextSize((float) 14);

                title.setTextColor(Color.BLACK);
                title.setPadding(30, 50, 50, 50);
                // Columns flagged as price are right-aligned, so every column definition must
                // carry a price entry.
                if (rowObject.get("price").getAsBoolean()){
                    title.setGravity(Gravity.END);
                }

                View verticalDivider = new View(context);
                TableLayout.LayoutParams dividerParams = new TableLayout.LayoutParams(DIVIDER_SIZE, TableLayout.LayoutParams.MATCH_PARENT);
                verticalDivider.setLayoutParams(dividerParams);
                verticalDivider.setBackgroundColor(Color.GRAY);


                row.addView(title,new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                row.addView(verticalDivider,new TableRow.LayoutParams(DIVIDER_SIZE, TableRow.LayoutParams.MATCH_PARENT));

            }
            if(i%2==0) {
                row.setBackgroundColor(Color.WHITE);
            }
            else row.setBackgroundColor(Color.LTGRAY);
            mainTable.addView(row);



            // Posted so the comparison runs after the pass that measures the new row. For example,
            // a header child 200 px wide above a 150 px cell sets the cell to 200 px with the
            // header's height.
            mainTable.post(new Runnable() {
                @Override
                public void run() {
                    // The header row and each body row have the same child count, because both
                    // come from the same module data: one cell and one divider per entry after the
                    // first.
                    TableRow firstRow = (TableRow) titleTable.getChildAt(0);

                    // Give each title cell and its content cell the wider of the two sizes
                    for (int i = 0; i < firstRow.getChildCount(); i++) {
                        if(firstRow.getChildAt(i).getMeasuredWidth()<row.getChildAt(i).getMeasuredWidth()) {
                            firstRow.getChildAt(i).setLayoutParams(new TableRow.LayoutParams(row.getChildAt(i).getMeasuredWidth(), row.getChildAt(i).getMeasuredHeight()));
                        } else{
                            row.getChildAt(i).setLayoutParams(new TableRow.LayoutParams(firstRow.getChildAt(i).getMeasuredWidth(), firstRow.getChildAt(i).getMeasuredHeight()));
                        }
                    }


                }
            });

        }

    }
}
