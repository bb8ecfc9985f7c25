/*
 * Binds the list_layout_sortiments layout to typed fields. inflate loads the layout, adds it to
 * the parent only when asked, and passes the root to bind. bind looks up the three TextViews by id
 * and wraps them together with the LinearLayout root. If any view is missing, bind throws at once
 * with that view's resource name.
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

public final class ListLayoutSortimentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainCategory;

  @NonNull
  public final TextView portion;

  @NonNull
  public final TextView subCategory;

  private ListLayoutSortimentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainCategory, @NonNull TextView portion, @NonNull TextView subCategory) {
    this.rootView = rootView;
    this.mainCategory = mainCategory;
    this.portion = portion;
    this.subCategory = subCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutSortimentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutSortimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params can be resolved, but it is never
    // attached here. Attaching it separately keeps the returned root the inflated view itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.list_layout_sortiments, parent, false);
    // When attachToParent is true, parent must be non-null because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutSortimentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A lookup that finds nothing breaks out of this labeled block with id still naming that view,
    // so the code after the block reports the first missing one. Reaching the return means all
    // three views exist.
    missingId: {
      id = R.id.mainCategory;
      TextView mainCategory = ViewBindings.findChildViewById(rootView, id);
      if (mainCategory == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.subCategory;
      TextView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ListLayoutSortimentsBinding((LinearLayout) rootView, mainCategory, portion,
          subCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
