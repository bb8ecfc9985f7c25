/*
 * Wraps the fragment_search_threeresults layout, giving typed access to its search view, product
 * list, empty-result text, several images, button, toolbar and a container. Both inflate overloads
 * route through bind, which resolves nine children by id one after another and only constructs the
 * binding once all are present. Any absent child stops the sequence and is reported by name
 * through a NullPointerException, and the root is cast to LinearLayout only at the end.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class FragmentSearchThreeresultsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final ImageView filter;

  /**
   * Found by id among the root's descendants, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RecyclerView searchProducts;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchThreeresultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcode, @NonNull Button contbutton, @NonNull TextView emptySearch,
      @NonNull ImageView filter, @NonNull LinearLayout linear, @NonNull SearchView search,
      @NonNull RecyclerView searchProducts, @NonNull ImageView speakButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.contbutton = contbutton;
    this.emptySearch = emptySearch;
    this.filter = filter;
    this.linear = linear;
    this.search = search;
    this.searchProducts = searchProducts;
    this.speakButton = speakButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchThreeresultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchThreeresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only informs layout params, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_threeresults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchThreeresultsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so a layout lacking barcode is reported as barcode even if other children
      // are missing too.
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.empty_search;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.search;
      // The declared type is android.widget.SearchView, so a view of another class under this id
      // fails the assignment with a ClassCastException instead of being reported as missing.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_products;
      RecyclerView searchProducts = ViewBindings.findChildViewById(rootView, id);
      if (searchProducts == null) {
        break missingId;
      }

      id = R.id.speak_button;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the LinearLayout cast here fails with a
      // ClassCastException for another root type.
      return new FragmentSearchThreeresultsBinding((LinearLayout) rootView, barcode, contbutton,
          emptySearch, filter, linear, search, searchProducts, speakButton, toolbar);
    }
    // getResourceName yields a "package:type/entry" name, for example
    // "gr.brivetia.product:id/speak_button", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
