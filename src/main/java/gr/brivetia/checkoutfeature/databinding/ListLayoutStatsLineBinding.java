/*
 * Binds the list_layout_stats_line layout to its root LinearLayout and two TextViews. inflate
 * builds the view, attaching it only on request, and bind resolves both children by id. bind
 * throws a NullPointerException that names the first view it could not find.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

public final class ListLayoutStatsLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewStatsName;

  @NonNull
  public final TextView textViewStatsPortion;

  private ListLayoutStatsLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewStatsName, @NonNull TextView textViewStatsPortion) {
    this.rootView = rootView;
    this.textViewStatsName = textViewStatsName;
    this.textViewStatsPortion = textViewStatsPortion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutStatsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutStatsLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply, while the separate
    // addView keeps the returned root the inflated view.
    View root = inflater.inflate(R.layout.list_layout_stats_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutStatsLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup leaves this labeled block with id set to that view, and the message below
    // reports it. Only when both views are found does control reach the return.
    missingId: {
      id = R.id.textView_stats_name;
      TextView textViewStatsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatsName == null) {
        break missingId;
      }

      id = R.id.textView_stats_portion;
      TextView textViewStatsPortion = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatsPortion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ListLayoutStatsLineBinding((LinearLayout) rootView, textViewStatsName,
          textViewStatsPortion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
