/*
 * Shows a list of extra products in a one-column grid. onCreateView parses the "item" argument
 * into a Product and the "array" argument into a list of Products, then calls loadList. loadList
 * builds a GridListAdapter over that list inside the attributes layout's techicalList
 * RecyclerView. The context it uses comes from onAttach.
 */
package gr.brivetia.itemview.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;
import gr.brivetia.itemview.adapters.GridListAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ExtrasItemviewFragment extends Fragment{
    Gson gson = new Gson();
    Product product = new Product();

    private OnFragmentInteractionListener mListener;
    Context context;
    View view;
    Utils utils = new Utils();
    /**
     * A span count of 1 gives a single-column grid. The same value is passed to the layout manager
     * and to the adapter.
     */
    private static final int DEFAULT_SPAN_COUNT = 1;
    /**
     * Holds the products parsed from the "array" argument; it is null if that key is missing.
     */
    List<Product> array;

    public ExtrasItemviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ExtrasItemviewFragment.
     */
    public static ExtrasItemviewFragment newInstance(String param1, String param2) {
        // The parameters are not stored. The caller has to supply the "item" and "array" JSON
        // strings in the arguments.
        ExtrasItemviewFragment fragment = new ExtrasItemviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_attributes_itemview, container, false);

        Type productType = new TypeToken<Product>() {
        }.getType();
        // The TypeToken keeps the List<Product> element type, which erasure would otherwise lose,
        // so Gson builds Product objects rather than maps.
        Type arrayType = new TypeToken<List<Product>>() {
        }.getType();
        Type arrayAccesoriesIds = new TypeToken<List<String>>() {
        }.getType();

        product = gson.fromJson(getArguments().getString("item"), productType);
        // A missing key gives a null list, which is still passed to loadList.
        array = gson.fromJson(getArguments().getString("array"), arrayType);

        loadList( array);

        // The checks keep get(0) from running on a null or empty list.
        if (array != null && !array.isEmpty()) {
            Log.e("arr",array.get(0).toString());
        }

        return view;
    }

    public void loadList( List<Product> array) {
        RecyclerView recyclerView = view.findViewById(R.id.techicalList);

        // A fresh pool per call keeps recycled views private to this RecyclerView.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                DEFAULT_SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);

        // The adapter is handed the layout manager and span count along with the products.
        GridListAdapter adapter = new GridListAdapter(array, gridLayoutManager,
                DEFAULT_SPAN_COUNT, context);


        recyclerView.setAdapter(adapter);

    }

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


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
