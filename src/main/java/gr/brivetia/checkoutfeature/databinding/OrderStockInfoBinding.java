/*
 * Wraps the order_stock_info layout, whose only bound view is its LinearLayout root, so bind does
 * nothing but check and cast the root.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.brivetia.checkoutfeature.R;

public final class OrderStockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderStockInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStockInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, the null check is the only validation. The cast below still requires
    // a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderStockInfoBinding((LinearLayout) rootView);
  }
}
