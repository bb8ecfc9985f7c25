/*
 * Shows a product's document entries in a one-column grid. onCreateView parses three JSON string
 * arguments: "item" into a Product, "array" into a JsonArray, and "arrayObjects" into a list of
 * Products. It then calls loadList, which builds a GridListAdapterDocuments over arrayObjects and
 * the grid layout manager. The view reuses the attributes layout and its techicalList
 * RecyclerView, and uses the context stored in onAttach.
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
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;
import gr.brivetia.itemview.adapters.GridListAdapterDocuments;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class DocumentsItemviewFragment extends Fragment {
    Gson gson = new Gson();
    Product product = new Product();

    private OnFragmentInteractionListener mListener;
    Context context;
    View view;
    Utils utils = new Utils();
    /**
     * A span count of 1 makes the grid behave as a single-column list. The same value is passed to
     * both the layout manager and the adapter, so the two stay in step.
     */
    private static final int DEFAULT_SPAN_COUNT = 1;
    /**
     * This default list is replaced in onCreateView and becomes null if "arrayObjects" is absent.
     */
    List<Product> arrayObjects=new ArrayList<>();
    JsonArray array;

    public DocumentsItemviewFragment() {
        // Required empty public constructor
    }


    /**
     * The parameters are ignored and the bundle starts empty. The caller must add the "item",
     * "array" and "arrayObjects" JSON strings before the fragment is shown.
     */
    public static DocumentsItemviewFragment newInstance(String param1, String param2) {
        DocumentsItemviewFragment fragment = new DocumentsItemviewFragment();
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
        // Gson can deserialize straight into its own JsonArray tree type, which keeps "array" as
        // untyped JSON.
        Type arrType = new TypeToken<JsonArray>() {
        }.getType();
        Type listObjectsType = new TypeToken<List<Product>>() {
        }.getType();

        product = gson.fromJson(getArguments().getString("item"), productType);


        array = gson.fromJson(getArguments().getString("array"), arrType);
        // The typed product list is what the adapter displays.
        arrayObjects = gson.fromJson(getArguments().getString("arrayObjects"), listObjectsType);
        loadList(array,arrayObjects);

        // The null and size checks guard the get(0) call, which would fail on a missing or empty
        // array.
        if (array != null && array.size() > 0) {
            Log.e("arr",array.get(0).toString());
        }

        return view;
    }

    public void loadList(JsonArray array,List<Product> arrayObjects) {
        RecyclerView recyclerView = view.findViewById(R.id.techicalList);

        // Each call gets its own view pool, so recycled item views are not shared with other
        // RecyclerViews.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                DEFAULT_SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);

        // The adapter receives the layout manager and the span count along with the items.
        GridListAdapterDocuments adapter = new GridListAdapterDocuments(arrayObjects, gridLayoutManager,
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
