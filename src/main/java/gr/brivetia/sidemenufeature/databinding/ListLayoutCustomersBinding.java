/*
 * Binds the views of one customers list row: the add icon, the address and customer texts, and the
 * LinearLayout root, which is also exposed as layout_3. The inflate overloads build the row and
 * delegate to bind. bind checks three children in order before it constructs the instance, so no
 * field is ever null in a returned binding.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListLayoutCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomer;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView customer;

  @NonNull
  public final LinearLayout layout_3;

  private ListLayoutCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomer, @NonNull TextView address, @NonNull TextView customer,
      @NonNull LinearLayout layout_3) {
    this.rootView = rootView;
    this.addCustomer = addCustomer;
    this.address = address;
    this.customer = customer;
    this.layout_3 = layout_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. If the caller asks for it, the view is
    // added to the parent afterwards.
    View root = inflater.inflate(R.layout.list_layout_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutCustomersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id left at
    // the resource that failed.
    missingId: {
      id = R.id.add_customer;
      ImageView addCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addCustomer == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      // layout_3 and the root are the same LinearLayout object. The child search does not check
      // the root, so no lookup is done for it, and the cast fails for a root of another type.
      LinearLayout layout_3 = (LinearLayout) rootView;

      return new ListLayoutCustomersBinding((LinearLayout) rootView, addCustomer, address,
          customer, layout_3);
    }
    // The exception text is the fixed prefix plus the resource name, for example the entry for
    // R.id.customer when the address was found but the customer text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
