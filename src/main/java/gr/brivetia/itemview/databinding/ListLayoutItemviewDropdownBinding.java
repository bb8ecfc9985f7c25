/*
 * Binds the list_layout_itemview_dropdown layout: a LinearLayout root holding a Spinner, a nested
 * LinearLayout and a TextView. Inflation goes through bind, which checks each child in the order
 * options, spinnerLayout, title, and returns an instance only when all three exist.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.itemview.R;

public final class ListLayoutItemviewDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner options;

  /**
   * A LinearLayout found below the root, not the root itself, so it is looked up by ID and its
   * absence makes bind throw.
   */
  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final TextView title;

  private ListLayoutItemviewDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner options, @NonNull LinearLayout spinnerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.options = options;
    this.spinnerLayout = spinnerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutItemviewDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutItemviewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root. When a parent is given, only
    // its layout params are used until addView runs.
    View root = inflater.inflate(R.layout.list_layout_itemview_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutItemviewDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.options;
      Spinner options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type makes this throw
      // ClassCastException rather than the missing-view exception.
      return new ListLayoutItemviewDropdownBinding((LinearLayout) rootView, options, spinnerLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
