/*
 * Caches typed references to the id-bearing views of the order-and-search layout: its ImageViews,
 * EditText, Button, TabLayout, RecyclerViews, scroll view and nested LinearLayouts. Inflation goes
 * through inflate, which builds R.layout.fragment_order_and_search and delegates to bind. bind can
 * also wrap a root that was inflated elsewhere. It resolves the children one at a time in a fixed
 * order and stops at the first one it cannot find, reporting that view's resource name in the
 * exception. A holder is returned only when every lookup has produced a non-null view.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.product.R;

public final class FragmentOrderAndSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availability;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandRv;

  @NonNull
  public final ImageView clearSearchTextImg;

  @NonNull
  public final ImageView customerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView mcategories;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ImageView partsSearch;

  @NonNull
  public final TabLayout playTabLayout;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView simpleView;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView type;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Private, so a holder only comes from bind, which has already checked every argument for null.
   * Each field is then set exactly once and cannot be reassigned.
   */
  private FragmentOrderAndSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availability, @NonNull ImageView barcode,
      @NonNull LinearLayout brandLayout, @NonNull RecyclerView brandRv,
      @NonNull ImageView clearSearchTextImg, @NonNull ImageView customerView,
      @NonNull ImageView logo, @NonNull RecyclerView mcategories, @NonNull ImageView menu,
      @NonNull Button orderButton, @NonNull ImageView partsSearch,
      @NonNull TabLayout playTabLayout, @NonNull NestedScrollView scrollView2,
      @NonNull LinearLayout searchLinear, @NonNull EditText searchText,
      @NonNull ImageView simpleView, @NonNull ImageView speakButton,
      @NonNull Toolbar toolbar, @NonNull RecyclerView type, @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.availability = availability;
    this.barcode = barcode;
    this.brandLayout = brandLayout;
    this.brandRv = brandRv;
    this.clearSearchTextImg = clearSearchTextImg;
    this.customerView = customerView;
    this.logo = logo;
    this.mcategories = mcategories;
    this.menu = menu;
    this.orderButton = orderButton;
    this.partsSearch = partsSearch;
    this.playTabLayout = playTabLayout;
    this.scrollView2 = scrollView2;
    this.searchLinear = searchLinear;
    this.searchText = searchText;
    this.simpleView = simpleView;
    this.speakButton = speakButton;
    this.toolbar = toolbar;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  /**
   * Returns the narrower LinearLayout type instead of ViewBinding's View, so callers need no cast
   * to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. When
    // attachToParent is true the root is added afterwards with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_order_and_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAndSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed. Views later in the order are not searched after the first miss.
    missingId: {
      id = R.id.availability;
      // findChildViewById searches below rootView, not rootView itself. Its generic return type is
      // inferred from the assignment, so a view of another class under this id fails with
      // ClassCastException rather than being treated as missing.
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscores, such as brand_rv, order_button or
      // speak_button, while the fields are camel case. Search the layout for brand_rv, not
      // brandRv.
      id = R.id.brand_rv;
      RecyclerView brandRv = ViewBindings.findChildViewById(rootView, id);
      if (brandRv == null) {
        break missingId;
      }

      id = R.id.clearSearchTextImg;
      ImageView clearSearchTextImg = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImg == null) {
        break missingId;
      }

      id = R.id.customer_view;
      ImageView customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mcategories;
      RecyclerView mcategories = ViewBindings.findChildViewById(rootView, id);
      if (mcategories == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.order_button;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.parts_search;
      ImageView partsSearch = ViewBindings.findChildViewById(rootView, id);
      if (partsSearch == null) {
        break missingId;
      }

      id = R.id.playTabLayout;
      TabLayout playTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTabLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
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

      id = R.id.simple_view;
      ImageView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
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

      id = R.id.type;
      RecyclerView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentOrderAndSearchBinding((LinearLayout) rootView, availability, barcode,
          brandLayout, brandRv, clearSearchTextImg, customerView, logo, mcategories, menu,
          orderButton, partsSearch, playTabLayout, scrollView2, searchLinear, searchText,
          simpleView, speakButton, toolbar, type, typeLayout);
    }
    // Worked case: if barcode is present but brandLayout is absent, id is R.id.brandLayout at the
    // break and the message ends with id/brandLayout. Views later in the order, such as brand_rv
    // and clearSearchTextImg, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
