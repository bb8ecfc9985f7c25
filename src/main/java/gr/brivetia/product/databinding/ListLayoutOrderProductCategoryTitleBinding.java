/*
 * Binds a row inflated from list_layout_order_product_category_title, exposing its
 * ConstraintLayout root a second time as categoryLayout plus one TextView for the name. inflate
 * creates the row and hands it to bind. bind casts the root, looks up the name and constructs the
 * binding only if that view exists. Otherwise it throws with the id's resource name.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class ListLayoutOrderProductCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView productCategoryName;

  private ListLayoutOrderProductCategoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryLayout, @NonNull TextView productCategoryName) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.productCategoryName = productCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrderProductCategoryTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row itself, not the parent, reaches bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_order_product_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      // The only lookup, so the error path can only ever name productCategoryName.
      id = R.id.productCategoryName;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      return new ListLayoutOrderProductCategoryTitleBinding((ConstraintLayout) rootView,
          categoryLayout, productCategoryName);
    }
    // Reached only by the break above. It converts the numeric id into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
