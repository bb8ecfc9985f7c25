/*
 * Keeps references to the parts of a row inflated from list_layout_order_product_category_image:
 * its ConstraintLayout root, an ImageView and a TextView. inflate creates the row and passes it to
 * bind. bind reuses the root as categoryLayout, then looks up the image and then the name, and
 * throws on the first one missing. Once built, every field is final and non-null.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class ListLayoutOrderProductCategoryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from the root in bind. Changes made through this field
   * or through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView productCategoryImage;

  @NonNull
  public final TextView productCategoryName;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as
   * categoryLayout.
   */
  private ListLayoutOrderProductCategoryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryLayout, @NonNull ImageView productCategoryImage,
      @NonNull TextView productCategoryName) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.productCategoryImage = productCategoryImage;
    this.productCategoryName = productCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrderProductCategoryImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row, so bind always receives the row's own root. A requested
    // attach is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_layout_order_product_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOrderProductCategoryImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it cannot cause the missing-id path. The root
      // must already be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      // The image is searched before the name. If both are missing, only productCategoryImage
      // appears in the exception.
      id = R.id.productCategoryImage;
      ImageView productCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryImage == null) {
        break missingId;
      }

      id = R.id.productCategoryName;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      return new ListLayoutOrderProductCategoryImageBinding((ConstraintLayout) rootView,
          categoryLayout, productCategoryImage, productCategoryName);
    }
    // Reached only through a break. It turns the last id tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
