/*
 * Keeps direct references to the views of a row inflated from list_layout_notifications, so
 * callers can fill in one notification entry without searching by id each time. Both inflate
 * overloads create the row and pass its root to bind. bind looks up six TextViews in a fixed
 * order, casts the root to LinearLayout and hands everything to the private constructor. The
 * references are final and set once, so an instance stays tied to the one row it was built from.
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

public final class ListLayoutNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView portion;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * succeeded, which keeps each public field non-null.
   */
  private ListLayoutNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView deliveryTime, @NonNull TextView description,
      @NonNull TextView message, @NonNull TextView orderId, @NonNull TextView portion) {
    this.rootView = rootView;
    this.date = date;
    this.deliveryTime = deliveryTime;
    this.description = description;
    this.message = message;
    this.orderId = orderId;
    this.portion = portion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from. The row's own
    // layout attributes are not applied until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params. With
    // true, inflate would return the parent and bind would search the wrong view. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutNotificationsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each id is stored in id before its search, so a break leaves the block with id naming the
    // first view not found, and no later view is searched. Example: if date is found but
    // delivery_time is not, the exception names delivery_time.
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      // Throws ClassCastException if the given root is not a LinearLayout, even when all six
      // children were found.
      return new ListLayoutNotificationsBinding((LinearLayout) rootView, date, deliveryTime,
          description, message, orderId, portion);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
