/*
 * Wraps the fragment_product_categories layout, whose FrameLayout root holds one required
 * RecyclerView. Both inflate overloads end in bind, which either returns the binding holding that
 * list or throws when the list is absent.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class FragmentProductCategoriesBinding implements ViewBinding {
  /**
   * bind sets this to the passed view cast to FrameLayout, and the cast runs only after the list
   * was found, so a missing list is reported before a wrong root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView productCategoriesRecyclerView;

  private FragmentProductCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productCategoriesRecyclerView) {
    this.rootView = rootView;
    this.productCategoriesRecyclerView = productCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.productCategoriesRecyclerView;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // this id.
      RecyclerView productCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesRecyclerView == null) {
        break missingId;
      }

      return new FragmentProductCategoriesBinding((FrameLayout) rootView,
          productCategoriesRecyclerView);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // gr.brivetia.product:id/productCategoriesRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
