/*
 * Binds the header_item_with_price layout to typed fields. inflate creates the view tree and
 * passes it to bind, which finds a LinearLayout and two text views under the ConstraintLayout root
 * and wraps them in an instance exposed through getRoot and its public final fields.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

public final class HeaderItemWithPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.layout; the field name does not match that id.
   */
  @NonNull
  public final LinearLayout layout_3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private HeaderItemWithPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout3, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.layout_3 = layout3;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.header_item_with_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemWithPriceBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new HeaderItemWithPriceBinding((ConstraintLayout) rootView, layout3, name, price);
    }
    // Turns the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
