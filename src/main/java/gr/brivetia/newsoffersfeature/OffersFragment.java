/*
 * Shows the offers screen as a RecyclerView that holds either plain offer cards (OffersRecy) or
 * product rows (ProductListRecy), depending on the stored "offers_products" setting. onCreateView
 * inflates the layout, calls getSettings to load settings and style the toolbar, then calls
 * getData, and pull-to-refresh calls getData again. When a network is available,
 * manager.get_offers calls back with a JsonArray, which is parsed into offers or products to match
 * the setting. Offline, plain offers come from the local database through the getOffers
 * ThreadInterface. The view, context and offers_products fields are shared by all these paths, so
 * getSettings must run before any fetch.
 */
package gr.brivetia.newsoffersfeature;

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

import com.google.gson.JsonArray;

import gr.brivetia.core.adapters.ProductListRecy;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OffersFragment extends Fragment implements ProductInterface, ActivityInterface {


    private final NewsOffersManager manager = new NewsOffersManager();
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private NewsFragment.OnFragmentInteractionListener mListener;
    /**
     * Stored in onAttach, which runs before onCreateView, so it is set by the time getData and the
     * adapters use it.
     */
    private Context context;
    /**
     * Root layout kept in a field so that async callbacks can still find the list, the empty text
     * and the toolbar.
     */
    private View view;

    private SettingsO setting;
    /**
     * A status of true means offers are shown as products. getSettings makes it default to false
     * when no row exists, so it is never null after that call.
     */
    private SettingsO offers_products;

    ArrayList<Offers> list;

    /**
     * The arguments Bundle is empty; the fragment needs no parameters.
     */
    public static OffersFragment newInstance() {
        OffersFragment fragment = new OffersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_offers, container, false);

        // Must come first, because getData reads offers_products and would throw a
        // NullPointerException if it were still null.
        getSettings();
        getData();

        final SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is cleared as soon as getData returns, without waiting for the
                // get_offers callback.
                pullToRefresh.setRefreshing(false);
            }
        });

        return view;
    }

    /**
     * Picks the data source: online, the server response is parsed according to offers_products;
     * offline, only plain offers are loaded from the database. In products mode while offline
     * nothing is reloaded, so the list keeps whatever adapter it already had.
     */
    private void getData() {
        if (utils.isNetworkAvailable(context)) {
            manager.get_offers(context, (result, code) -> {
                // The setting is read when the callback runs, not when the request starts.
                if (offers_products.getStatus()) {
                    if (code == 200) {
                        // For example, status true with code 200 gives parsed products and a null
                        // offers list; any other code only shows the server error dialog.
                        fill_list_offers(null, utils.parse_products_offers((JsonArray) result), view, context);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                } else {
                    if (code == 200) {
                        fill_list_offers(utils.parse_offers(context, (JsonArray) result), null, view, context);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                }
            });
        } else {
            // Offline: only plain offers can be shown from the local database
            if (!offers_products.getStatus()) {
                getOffers.run();
            }
        }
    }

    private void getSettings() {
        // Can be null. The toolbar styling below is then skipped, but OffersRecy still reads the
        // same "layout" row on its own.
        setting = dbUtils.getSetting("layout");

        offers_products = dbUtils.getSetting("offers_products");
        if (offers_products == null) {
            offers_products = new SettingsO();
            offers_products.setStatus(false);
            offers_products.setName("offers_products");
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView menu = view.findViewById(R.id.menu);
        TextView title = view.findViewById(R.id.title);

        // Without a layout setting the toolbar keeps its default look and the title is left as it
        // is.
        if (setting != null) {
            title.setText(R.string.offers);

            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            // When checkForWhite accepts the action bar colour, the menu icon switches to the
            // black drawable, tinted with ICONS_COLOR.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Only one of list or products is used, chosen by offers_products, and the other may be null.
     * The one that matches the setting must be non-null, or size() throws.
     */
    public void fill_list_offers(ArrayList<Offers> list, ArrayList<Product> products,View view, final Context context) {
        RecyclerView list_offers = view.findViewById(R.id.list_offers);
        list_offers.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        list_offers.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(list_offers, false);

        TextView empty = view.findViewById(R.id.empty);
        empty.setText(R.string.empty_product);

        if (offers_products.getStatus()) {
            // Sorts in ascending order by getOrder. For example, orders 3 and 1 compare as 3 - 1 =
            // 2, so the product with order 1 comes first.
            Collections.sort(products, (o1, o2) -> o1.getOrder() - o2.getOrder());

            // The fragment is handed over twice, once as each of the two callback interfaces it
            // implements.
            ProductListRecy recy = new ProductListRecy(context, products,
                    false, false, false, false, false, this, this);
            list_offers.setAdapter(recy);
            // An empty result hides the list and shows the empty_product text instead. The same
            // toggle is repeated for plain offers below.
            if (products.size() == 0) {
                list_offers.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                list_offers.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        } else {
            OffersRecy recy = new OffersRecy(context, list);
            list_offers.setAdapter(recy);
            if (list.size() == 0) {
                list_offers.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                list_offers.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards the event only when a listener is set; onDetach sets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * task1 loads offers from the database into the shared list, and task2 passes that list to
     * fill_list_offers, so task2 relies on task1 having run first. run() drives both.
     */
    ThreadInterface getOffers = new ThreadInterface() {
        List<Offers> list = new ArrayList<>();

        @Override
        public Runnable task1() {
            return () -> list = dbUtils.getOffers();
        }

        @Override
        public Runnable task2() {
            // The cast assumes dbUtils.getOffers returns an ArrayList; any other List type throws
            // a ClassCastException here.
            return () -> fill_list_offers((ArrayList<Offers>) list,null, view, context);
        }
    };

    @Override
    public void onSaveProductFromAdapter(Product product) {
        new ThreadInterface(product) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    ProductOrder productOrder = new Utils().give_product_order(this.paramsProduct[0]);

                    dbUtils.insertProductOrder(productOrder);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        }.run();
    }

    @Override
    public void onDeleteProductFromAdapter(Product product) {
        new ThreadInterface(product) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> dbUtils.deleteProductOrder(new Utils().give_product_order(this.paramsProduct[0]));
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        }.run();
    }

    @Override
    public void activityStuff(Object paramsObject, int position) {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Does the same database load as getOffers through AsyncTask: the read runs in doInBackground
     * and the list is filled in onPostExecute on the UI thread.
     */
    private class GetOffers extends AsyncTask<String, Void, String> {
        List<Offers>list = new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            list = dbUtils.getOffers();
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            fill_list_offers((ArrayList<Offers>) list,null, view, context);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Deletes the product's ProductOrder off the UI thread and returns an empty string that
     * nothing reads.
     */
    private class DeleteInDatabase extends AsyncTask<Product, Void, String> {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Product... arg0) {

            dbUtils.deleteProductOrder(new Utils().give_product_order(arg0[0]));

            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts the product's ProductOrder off the UI thread, the AsyncTask counterpart of
     * onSaveProductFromAdapter.
     */
    class SaveInDatabase extends AsyncTask<Product, Void, String> {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Product... arg0) {
            ProductOrder productOrder = new Utils().give_product_order(arg0[0]);

            dbUtils.insertProductOrder(productOrder);
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
