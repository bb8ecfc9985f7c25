/*
 * Binds the price_alert layout, a ConstraintLayout root with a close Button, two price TextViews
 * and a status ImageView. inflate builds the tree and calls bind. bind finds the children by id in
 * the order close_button, price, price_l, status and stops at the first absent one with a
 * NullPointerException that names it. Only a complete set reaches the private constructor.
 */
package gr.brivetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.core.R;

public final class PriceAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceL;

  @NonNull
  public final ImageView status;

  private PriceAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull TextView price, @NonNull TextView priceL, @NonNull ImageView status) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.price = price;
    this.priceL = priceL;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says; attaching happens just below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_l;
      TextView priceL = ViewBindings.findChildViewById(rootView, id);
      if (priceL == null) {
        break missingId;
      }

      // Last check: if only R.id.status is absent, the first three lookups succeed and the error
      // message names the status id.
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type is detected.
      return new PriceAlertBinding((ConstraintLayout) rootView, closeButton, price, priceL, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
