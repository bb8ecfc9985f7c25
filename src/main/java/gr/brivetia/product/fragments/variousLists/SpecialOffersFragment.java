/*
 * Displays one product together with a list of special offers for it. onCreateView reads the
 * product from the "item" argument with Gson and asks Manager.specialOffers for the offers, and
 * the completion callback fills the RecyclerView. It then sets up the continue button, applies
 * colour settings and fills in the product text fields. The adapter calls back into
 * onSaveProductFromAdapter and onDeleteProductFromAdapter, which add or remove a ProductOrder row
 * in the local database. The continue button checks whether any ProductOrder row exists and then
 * either opens the checkout order-details activity with a specialOffers flag or shows an alert.
 */
package gr.brivetia.product.fragments.variousLists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.adapters.product.SpecialOffersRecy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SpecialOffersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpecialOffersFragment extends Fragment implements ProductInterface {
    private Context context;
    private View view;
    private Button contbutton;
    /**
     * Parsed from the arguments in onCreateView. The offers request and setValues both read it, so
     * it has to be set before either runs.
     */
    private Product item;

    private SpecialOffersFragment.OnFragmentInteractionListener mListener;

    public SpecialOffersFragment() {
        // Required empty public constructor
    }
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO setting;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SpecialOffersFragment.
     */
    public static SpecialOffersFragment newInstance(String param1, String param2) {
        SpecialOffersFragment fragment = new SpecialOffersFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_special_offers, container, false);
        Gson gson = new Gson();
        Type itemsType = new TypeToken<Product>() {
        }.getType();
        // The arguments must contain an "item" string holding a Product as JSON, and the TypeToken
        // gives Gson that target type.
        item = gson.fromJson(getArguments().getString("item"), itemsType);

        Toolbar toolbar = view.findViewById(R.id.toolbar2);
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.white));
        toolbar.setTitle(context.getResources().getString(R.string.special_offers));
        // The navigation icon pops this fragment off the back stack at once.
        toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStackImmediate());

        // The result object is cast to ArrayList<Product> and passed, along with the fragment's
        // root view, to loadListWithOffers.
        new Manager().specialOffers(context, view, item, new ManagerCompleteListener() {
            @Override
            public void onComplete(Object object, int statusCode) {
                loadListWithOffers(view, (ArrayList<Product>) object);
            }
        });
        // setButton must come before setSettings. When a layout setting exists, setSettings
        // colours contbutton, which only setButton looks up.
        setButton();
        setSettings();
        setValues();
        return view;

    }

    private void setValues() {
        TextView name = view.findViewById(R.id.name);
        TextView dimension = view.findViewById(R.id.dimension);
        TextView gas = view.findViewById(R.id.gas);
        TextView weather = view.findViewById(R.id.weather);
        TextView sound = view.findViewById(R.id.sound);
        name.setText(item.getDescription());
        dimension.setText(item.getDimension());
        gas.setText(item.getConsumption());
        weather.setText(item.getWetGrip());
        // Noise is rounded to the nearest whole number for display, so 71.5 becomes 72.
        sound.setText(String.valueOf(Math.round(item.getNoise())));
    }

    private void setButton() {
        contbutton = view.findViewById(R.id.contbutton);
        // The check is handed to checkOrderPortion, which reads the order count and then either
        // navigates or warns.
        contbutton.setOnClickListener(view -> checkOrderPortion.run());
    }

    private void setSettings() {
        ConstraintLayout background = view.findViewById(R.id.background);
        setting = dbUtils.getSetting("layout");
        // Colours are applied only when a "layout" setting is stored; otherwise the XML defaults
        // remain.
        if (setting != null) {
            background.setBackgroundColor(
                    Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));

            contbutton.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON)));
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
    }

    public void loadListWithOffers(View view, ArrayList<Product> product) {
        RecyclerView recyclerView = view.findViewById(R.id.special_offers_list);
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearManager);
        // The fragment passes itself as the ProductInterface, so adapter actions reach the save
        // and delete callbacks below. A new adapter is created on every call.
        SpecialOffersRecy adapter = new SpecialOffersRecy(context, product, true, this);
        recyclerView.setAdapter(adapter);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onSaveProductFromAdapter(Product item) {
        // The product passed to ThreadInterface comes back as paramsProduct[0]. task1 turns it
        // into a ProductOrder with give_product_order and inserts it, and task2 has nothing to do
        // afterwards.
        new ThreadInterface(item) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    ProductOrder order = new Utils().give_product_order(paramsProduct[0]);
                    dbUtils.insertProductOrder(order);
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
    public void onDeleteProductFromAdapter(Product item) {
        // The row to delete is identified by a ProductOrder built from the product through the
        // same give_product_order conversion used when saving.
        new ThreadInterface(item) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    dbUtils.deleteProductOrder(new Utils().give_product_order(paramsProduct[0]));
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        }.run();
    }


    /**
     * Callback for passing interaction events of this fragment on.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //----------------------------------Threads-----------------------------------------------//
    class SaveInDatabase extends AsyncTask<Product, Void, String> {
        protected void onPreExecute() {
        }

        protected String doInBackground(final Product... params) {
            ProductOrder order = new Utils().give_product_order(params[0]);
            dbUtils.insertProductOrder(order);
            return "";
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected void onPostExecute(final String success) {

        }
    }

    /**
     * AsyncTask form of the delete path. It builds the ProductOrder from the first Product
     * argument and deletes it.
     */
    private class DeleteInDatabase extends AsyncTask<Product, Void, String> {
        protected void onPreExecute() {
        }

        protected String doInBackground(final Product... params) {
            dbUtils.deleteProductOrder(new Utils().give_product_order(params[0]));
            return "";
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected void onPostExecute(final String success) {
        }
    }

    //+++++++--------------------------------Threads_Interfaces-----------------------------------------++++++++++//
    ThreadInterface checkOrderPortion = new ThreadInterface() {
        // Shared between the two tasks: task1 sets it from the ProductOrder row count and task2
        // acts on it. task2 therefore gives a meaningful answer only after task1 has run.
        boolean pass;
        @Override
        public Runnable task1() {
            return () -> {
                // A count of zero means nothing has been added to the order yet, so the alert is
                // shown instead of navigating.
                pass = dbUtils.getRowCountProductOrder() > 0;

            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                try {
                    if (pass) {
                        Intent intent = new Intent();
                        // The checkout activity is addressed by a class-name string and resolved
                        // at run time. A failure to start it is caught by the surrounding try and
                        // logged.
                        intent.setClassName(context,
                                "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                        intent.putExtra("specialOffers", true);
                        context.startActivity(intent);
                    } else {
                        new Utils().AlertDialog(context, getResources().getString(R.string.please_product));
                    }
                } catch (Exception e) {
                    Log.e("e", e.toString());
                }

            };
        }
    };

    /**
     * AsyncTask form of the same check. doInBackground sets pass, and onPostExecute reads it after
     * AsyncTask has finished the background step.
     */
    private class CheckOrderPortion extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
        }

        boolean pass;

        protected String doInBackground(String... data) {
            pass = dbUtils.getRowCountProductOrder() > 0;
            return "";
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected void onPostExecute(final String success) {
            try {
                if (pass) {
                    Intent intent = new Intent();
                    intent.setClassName(context,
                            "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                    intent.putExtra("specialOffers", true);
                    context.startActivity(intent);
                } else {
                    new Utils().AlertDialog(context, getResources().getString(R.string.please_product));
                }
            } catch (Exception e) {
                Log.e("e", e.toString());
            }
        }
    }

}
