/*
 * Wraps a row inflated from list_layout_order_product_category_grid_square and exposes only its
 * ConstraintLayout root. No child views are looked up, so bind just rejects a null root and casts
 * it.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gr.brivetia.product.R;

public final class ListLayoutOrderProductCategoryGridSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListLayoutOrderProductCategoryGridSquareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrderProductCategoryGridSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryGridSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_order_product_category_grid_square, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryGridSquareBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only failure
    // reported, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Raises ClassCastException if the root is not a ConstraintLayout.
    return new ListLayoutOrderProductCategoryGridSquareBinding((ConstraintLayout) rootView);
  }
}
