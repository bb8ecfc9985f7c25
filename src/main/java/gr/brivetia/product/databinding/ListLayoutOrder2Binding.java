/*
 * Keeps references to the six TextViews of a row inflated from list_layout_order_2, together with
 * its LinearLayout root. inflate creates the row without attaching it through the inflater and
 * then delegates to bind. bind resolves the children one by one and stops at the first missing id,
 * throwing instead of returning a partly filled object. Every field is final and non-null once
 * construction succeeds, so a holder can keep the binding and update the text views of its row
 * directly.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class ListLayoutOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView portion;

  @NonNull
  public final TextView status;

  /**
   * The arguments are positional and all of the same type, so swapping two of them in bind would
   * still compile but would wire a field to the wrong view.
   */
  private ListLayoutOrder2Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView deliveryTime, @NonNull TextView description, @NonNull TextView orderId,
      @NonNull TextView portion, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.deliveryTime = deliveryTime;
    this.description = description;
    this.orderId = orderId;
    this.portion = portion;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent: the root gets no layout params from
    // a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the row itself. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_layout_order_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOrder2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The lookup order is date, delivery_time, description, order_id, portion, status. id always
    // holds the id currently being searched, so the error path reports exactly that one. For
    // example, a row without status but with the other five fails on status.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout raises ClassCastException
      // here.
      return new ListLayoutOrder2Binding((LinearLayout) rootView, date, deliveryTime, description,
          orderId, portion, status);
    }
    // getResourceName turns the stored numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
