/*
 * Inflates or wraps the fragment_order_with_titles layout and keeps its views in typed final
 * fields. Both inflate methods end in bind. bind looks up each required view by id in a fixed
 * order, then builds the holder or throws naming the first missing id. This layout binds fewer
 * views than the other order layouts: there are no search text, speak, barcode or continue button
 * fields. The root must be a LinearLayout.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.product.R;

/**
 * Immutable holder whose final fields are set only by the private constructor that bind calls.
 */
public final class FragmentOrderWithTitlesBinding implements ViewBinding {
  /**
   * Top view of the layout; the cast in bind's final step requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advanceView;

  @NonNull
  public final ImageView customerView;

  @NonNull
  public final RecyclerView firstLevelCategories;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView inbox;

  @NonNull
  public final TextView inboxCounter;

  @NonNull
  public final ConstraintLayout inboxLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView orderView;

  @NonNull
  public final TabLayout playTabLayout;

  @NonNull
  public final RecyclerView productCategoriesRecyclerView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every view; the body only stores them.
   */
  private FragmentOrderWithTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advanceView, @NonNull ImageView customerView,
      @NonNull RecyclerView firstLevelCategories, @NonNull FrameLayout frame,
      @NonNull ImageView inbox, @NonNull TextView inboxCounter,
      @NonNull ConstraintLayout inboxLayout, @NonNull ImageView logo, @NonNull ImageView menu,
      @NonNull ImageView orderView, @NonNull TabLayout playTabLayout,
      @NonNull RecyclerView productCategoriesRecyclerView, @NonNull ImageView search,
      @NonNull LinearLayout searchLinear, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advanceView = advanceView;
    this.customerView = customerView;
    this.firstLevelCategories = firstLevelCategories;
    this.frame = frame;
    this.inbox = inbox;
    this.inboxCounter = inboxCounter;
    this.inboxLayout = inboxLayout;
    this.logo = logo;
    this.menu = menu;
    this.orderView = orderView;
    this.playTabLayout = playTabLayout;
    this.productCategoriesRecyclerView = productCategoriesRecyclerView;
    this.search = search;
    this.searchLinear = searchLinear;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the interface's View return type to the layout's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderWithTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is created without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderWithTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attaching is left to the step below, and with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_with_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, not only one made by inflate.
   */
  @NonNull
  public static FragmentOrderWithTitlesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out to the throw with id still set to it, so only that view
    // is named. A rootView that is not a ViewGroup makes advance_view the reported id.
    missingId: {
      id = R.id.advance_view;
      // The type comes from the variable, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView advanceView = ViewBindings.findChildViewById(rootView, id);
      if (advanceView == null) {
        break missingId;
      }

      id = R.id.customer_view;
      ImageView customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.first_level_categories;
      RecyclerView firstLevelCategories = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelCategories == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.inbox;
      ImageView inbox = ViewBindings.findChildViewById(rootView, id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.inbox_counter;
      TextView inboxCounter = ViewBindings.findChildViewById(rootView, id);
      if (inboxCounter == null) {
        break missingId;
      }

      id = R.id.inbox_layout;
      ConstraintLayout inboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.order_view;
      ImageView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.playTabLayout;
      TabLayout playTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTabLayout == null) {
        break missingId;
      }

      id = R.id.productCategoriesRecyclerView;
      RecyclerView productCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLinear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeed; the root cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new FragmentOrderWithTitlesBinding((LinearLayout) rootView, advanceView, customerView,
          firstLevelCategories, frame, inbox, inboxCounter, inboxLayout, logo, menu, orderView,
          playTabLayout, productCategoriesRecyclerView, search, searchLinear, toolbar);
    }
    // getResourceName converts the id to its package:type/entry form, for example
    // "...:id/toolbar", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here; bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
