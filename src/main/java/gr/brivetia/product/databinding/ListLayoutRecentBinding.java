/*
 * Holds the LinearLayout root and a single TextView of a row inflated from list_layout_recent.
 * inflate creates the row and passes it to bind. bind looks up the name view, then either
 * constructs the binding or throws with that id's resource name.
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

public final class ListLayoutRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, after name has been found.
   */
  private ListLayoutRecentBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching: the row gets no container layout params until it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is done here by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutRecentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // One lookup, so a failure always names R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListLayoutRecentBinding((LinearLayout) rootView, name);
    }
    // Reached only if name was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
