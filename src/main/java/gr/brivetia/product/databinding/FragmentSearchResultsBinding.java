/*
 * Wraps the fragment_search_results layout, exposing its search, filter, tab, list and toolbar
 * views as typed fields. Both inflate overloads hand the inflated view to bind, which resolves ten
 * children by id in a fixed order and builds the binding only when every one is found. The first
 * absent id ends the lookup and is reported in a NullPointerException, so later children are never
 * searched. Here linear is a real child found by id, not the root.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.product.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout only when the
   * constructor is called, after every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearchTextImg;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final FrameLayout frame1;

  /**
   * Looked up by id among the root's descendants, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView mcategories;

  @NonNull
  public final TabLayout playTabLayout;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearchTextImg, @NonNull Button contbutton,
      @NonNull ImageView filter, @NonNull FrameLayout frame1, @NonNull LinearLayout linear,
      @NonNull RecyclerView mcategories, @NonNull TabLayout playTabLayout,
      @NonNull LinearLayout searchLinear, @NonNull EditText searchText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearSearchTextImg = clearSearchTextImg;
    this.contbutton = contbutton;
    this.filter = filter;
    this.frame1 = frame1;
    this.linear = linear;
    this.mcategories = mcategories;
    this.playTabLayout = playTabLayout;
    this.searchLinear = searchLinear;
    this.searchText = searchText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so addView below decides; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order: if both filter and toolbar are absent, id is left at
      // R.id.filter when the break happens, so the message names filter only.
      id = R.id.clearSearchTextImg;
      ImageView clearSearchTextImg = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImg == null) {
        break missingId;
      }

      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mcategories;
      RecyclerView mcategories = ViewBindings.findChildViewById(rootView, id);
      if (mcategories == null) {
        break missingId;
      }

      id = R.id.playTabLayout;
      TabLayout playTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTabLayout == null) {
        break missingId;
      }

      id = R.id.searchLinear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a missing child is always reported before a
      // root of the wrong type fails with a ClassCastException.
      return new FragmentSearchResultsBinding((LinearLayout) rootView, clearSearchTextImg,
          contbutton, filter, frame1, linear, mcategories, playTabLayout, searchLinear, searchText,
          toolbar);
    }
    // id still holds the value set just before the failed lookup, which is what names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
