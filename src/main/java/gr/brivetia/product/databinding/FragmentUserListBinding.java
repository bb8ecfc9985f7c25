/*
 * Wraps the fragment_user_list layout, exposing its app bar, toolbar, customer list, customer
 * search view and two images as typed fields. Both inflate overloads pass the inflated view to
 * bind, which looks up six children by id in a fixed order and builds the binding only when all
 * are found. The first absent id is reported by name in a NullPointerException, and the cast of
 * the root to ConstraintLayout happens only at construction.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.product.R;

public final class FragmentUserListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView customerRecyclerView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final SearchView searchCustomerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addUser, @NonNull AppBarLayout appbarLayout,
      @NonNull RecyclerView customerRecyclerView, @NonNull ImageView menu,
      @NonNull SearchView searchCustomerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.appbarLayout = appbarLayout;
    this.customerRecyclerView = customerRecyclerView;
    this.menu = menu;
    this.searchCustomerView = searchCustomerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // First in the sequence, so if add_user and toolbar are both absent the message names
      // add_user.
      id = R.id.add_user;
      ImageView addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.customerRecyclerView;
      RecyclerView customerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.searchCustomerView;
      // The declared type is the framework SearchView; a view of another class under this id fails
      // with a ClassCastException rather than the missing-view message.
      SearchView searchCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so a missing child is always reported before a
      // wrong root type fails the cast.
      return new FragmentUserListBinding((ConstraintLayout) rootView, addUser, appbarLayout,
          customerRecyclerView, menu, searchCustomerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
