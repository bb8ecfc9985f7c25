/*
 * Binds the adapter_contact_fields layout, a ConstraintLayout with an ImageView and a TextView
 * named contactImage and contactValue. bind checks contactImage, then contactValue, and returns
 * the binding when both exist. Otherwise it throws a NullPointerException that names the missing
 * id. The inflate overloads inflate the layout and hand its root to bind.
 */
package gr.brivetia.sidemenufeature.databinding;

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

import gr.brivetia.sidemenufeature.R;

public final class AdapterContactFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id contactImage. If it is absent, bind reports that id before contactValue is
   * checked.
   */
  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactValue;

  private AdapterContactFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactImage, @NonNull TextView contactValue) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactValue = contactValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the inflated row receives layout params derived from
   * that parent but is not added to it. Passing true adds it at once through addView.
   */
  @NonNull
  public static AdapterContactFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_contact_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactFieldsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id = R.id.contactImage);
      if (contactImage == null) {
        break missingId;
      }

      TextView contactValue = ViewBindings.findChildViewById(rootView, id = R.id.contactValue);
      if (contactValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AdapterContactFieldsBinding((ConstraintLayout) rootView, contactImage,
          contactValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
