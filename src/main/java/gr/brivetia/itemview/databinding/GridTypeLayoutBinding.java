/*
 * Gives typed access to the two TextViews of the grid_type_layout layout under its LinearLayout
 * root. Inflation and binding both end in bind, which returns a populated instance only if both
 * children exist.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.itemview.R;

public final class GridTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gridDesc;

  @NonNull
  public final TextView gridTitle;

  private GridTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView gridDesc,
      @NonNull TextView gridTitle) {
    this.rootView = rootView;
    this.gridDesc = gridDesc;
    this.gridTitle = gridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTypeLayoutBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up. gridDesc is checked before gridTitle, so if both are
    // missing the exception reports gridDesc.
    int id;
    missingId: {
      id = R.id.gridDesc;
      TextView gridDesc = ViewBindings.findChildViewById(rootView, id);
      if (gridDesc == null) {
        break missingId;
      }

      id = R.id.gridTitle;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      // All lookups succeeded at this point, so every field passed to the private constructor is
      // non-null. The cast requires the root to be a LinearLayout.
      return new GridTypeLayoutBinding((LinearLayout) rootView, gridDesc, gridTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
