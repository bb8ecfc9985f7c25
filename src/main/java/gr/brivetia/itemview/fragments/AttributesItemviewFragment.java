/*
 * Shows a product's characteristics as a vertical list, or an empty-state text when the list is
 * empty. onCreateView parses the "item" argument from JSON into a Product. It then parses that
 * product's characteristics string, which is itself JSON, into a list of Characteristics and hands
 * it to loadList. The context that loadList gives the layout manager and adapter is the one stored
 * in onAttach, which the fragment lifecycle runs before onCreateView.
 */
package gr.brivetia.itemview.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.Characteristics;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.R;
import gr.brivetia.itemview.adapters.CharacteristicsRecy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AttributesItemviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttributesItemviewFragment extends Fragment {
    /**
     * One Gson instance serves both parses in onCreateView: the product and its characteristics
     * list.
     */
    Gson gson = new Gson();
    Product product = new Product();

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onAttach and used by loadList for the layout manager and the adapter.
     */
    Context context;
    View view;
    Utils utils = new Utils();
    public AttributesItemviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttributesItemviewFragment.
     */
    public static AttributesItemviewFragment newInstance(String param1, String param2) {
        // param1 and param2 are not stored and the bundle starts empty, so the caller must put the
        // product JSON under "item" before the fragment is shown. Otherwise onCreateView falls
        // back to an empty Product.
        AttributesItemviewFragment fragment = new AttributesItemviewFragment();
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
        view=inflater.inflate(R.layout.fragment_attributes_itemview, container, false);

        // Gson needs a Type object here because the target is given through a TypeToken rather
        // than a class literal.
        Type productType = new TypeToken<Product>() {
        }.getType();

        // Gson returns null for a null JSON string, so a missing "item" key ends up in the
        // fallback below. getArguments() itself must not be null.
        product = gson.fromJson(getArguments().getString("item"),productType);
        // The fallback guarantees a non-null product, so getCharacteristics can be called without
        // a check.
        if(product==null){
            product=new Product();
        }


        //chars
       String characteristicsJson= product.getCharacteristics();

        // Generic type information is erased at runtime, so the List<Characteristics> element type
        // has to be captured in an anonymous TypeToken subclass.
        Type listType = new TypeToken<List<Characteristics>>() {
        }.getType();

        // This may be null when the product has no characteristics string; loadList turns null
        // into an empty list.
        List<Characteristics> charList = gson.fromJson(characteristicsJson,listType);

        loadList(charList);


        return view;
    }

    /**
     * Binds the list to the inflated view, so it must run after view is assigned in onCreateView.
     * It decides between showing the list and showing the empty-state text.
     */
    public void loadList(List<Characteristics> charList) {
        // Treating null as empty keeps both the adapter and the size check below free of null.
        if(charList==null){
            charList=new ArrayList<>();
        }


        RecyclerView recyclerView = view.findViewById(R.id.techicalList);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Disabling nested scrolling lets the enclosing scrolling parent move this list along with
        // the rest of the screen.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        CharacteristicsRecy adapter = new CharacteristicsRecy(charList,context);
        recyclerView.setAdapter(adapter);

        TextView empty=view.findViewById(R.id.empty);
        // Only one of the two views is visible at a time. For example, zero characteristics hides
        // the list and shows the "empty" text.
        if(charList.size()==0){
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context=context;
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
