/*
 * Shows a product's placement as a list. The product arrives as JSON in the fragment arguments,
 * and its comma-separated position string is split into entries. Each entry becomes a
 * Characteristics row with an empty value in a RecyclerView. onAttach stores the context used for
 * the layout manager and adapter, and onCreateView then parses, builds and displays the list in
 * that order. When no entry is left, the list is hidden and an empty-state text is shown instead.
 */
package gr.brivetia.itemview.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import java.util.Arrays;
import java.util.List;

public class PlacementItemviewFragment extends Fragment {

    View view;
    Gson gson = new Gson();
    Product product = new Product();
    Context ctx;
    Utils utils = new Utils();
    ArrayList<Characteristics> characteristicsFields = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    public PlacementItemviewFragment() {
        // Required empty public constructor
    }

    /**
     * item should be a Product serialized as JSON, because onCreateView parses it back with Gson
     * under the same key.
     */
    public static PlacementItemviewFragment newInstance(String item, String extra_fields) {
        PlacementItemviewFragment fragment = new PlacementItemviewFragment();
        Bundle args = new Bundle();
        args.putString("item", item);
        fragment.setArguments(args);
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

        view = inflater.inflate(R.layout.fragment_placement_itemview, container, false);
        // TypeToken supplies the Product type to Gson. If item is missing, getString gives null
        // and Gson returns null, so loadValues fails inside its try and the empty text is shown.
        Type type = new TypeToken<Product>() {
        }.getType();

        //noinspection ConstantConditions
        product = gson.fromJson(getArguments().getString("item"), type);
        // loadValues must run before loadList, because loadList hands characteristicsFields to the
        // adapter and picks visibility from its size.
        loadValues();

        loadList();

        return view;
    }

    private void loadValues() {
        try {

            // Reset on each call so rows are not appended to an earlier list; if getPosition or
            // split throws, the list stays empty and the error is only logged.
            characteristicsFields = new ArrayList<>();

            // Example: a position of "A1,,B2" splits into A1, an empty piece and B2; the empty
            // piece is skipped, giving two rows. Trailing commas give no pieces at all, because
            // String.split drops trailing empty strings.
            List<String> identifiesPlacement = new ArrayList<>(Arrays.asList(product.getPosition().split(",")));
            for (int i = 0; i < identifiesPlacement.size(); i++) {
                if (!identifiesPlacement.get(i).isEmpty())
                    characteristicsFields.add(new Characteristics(identifiesPlacement.get(i), ""));
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    private void loadList() {
        // Fixed size tells RecyclerView that item changes do not resize it, and nested scrolling
        // is disabled so it does not scroll on its own inside an enclosing scroll container.
        RecyclerView recyclerView = view.findViewById(R.id.positionList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(new CharacteristicsRecy(characteristicsFields, ctx));
        TextView emptyTextView = view.findViewById(R.id.empty);
        // Both branches set both views: with zero rows the list is hidden and the empty text
        // shown, otherwise the reverse.
        if (characteristicsFields.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the uri only when a listener is set; with a null listener the press is ignored.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for loadList, which runs later in onCreateView, so the layout manager and adapter
        // get a non-null context.
        ctx = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no listener reference after it detaches.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
