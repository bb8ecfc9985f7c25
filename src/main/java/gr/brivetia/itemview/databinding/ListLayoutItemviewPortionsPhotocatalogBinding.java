/*
 * Binds the list_layout_itemview_portions_photocatalog layout: a ConstraintLayout root holding
 * four TextViews and a LinearLayout. Inflation ends in bind, which resolves addportion, portion,
 * portionLayout, reduceportion and title in that order. It returns an instance only if all five
 * exist; otherwise it throws with the first missing ID.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.itemview.R;

public final class ListLayoutItemviewPortionsPhotocatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView in this layout, whereas the categories binding declares addportion as an ImageView.
   */
  @NonNull
  public final TextView addportion;

  @NonNull
  public final TextView portion;

  /**
   * A LinearLayout nested under the root and found by ID like the TextViews, so its absence also
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout portionLayout;

  @NonNull
  public final TextView reduceportion;

  @NonNull
  public final TextView title;

  private ListLayoutItemviewPortionsPhotocatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addportion, @NonNull TextView portion,
      @NonNull LinearLayout portionLayout, @NonNull TextView reduceportion,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.reduceportion = reduceportion;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutItemviewPortionsPhotocatalogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container until one is assigned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutItemviewPortionsPhotocatalogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_itemview_portions_photocatalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutItemviewPortionsPhotocatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addportion;
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      // portion_layout is checked third, so if it and title are both missing, the exception
      // reports portion_layout.
      id = R.id.portion_layout;
      LinearLayout portionLayout = ViewBindings.findChildViewById(rootView, id);
      if (portionLayout == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      TextView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListLayoutItemviewPortionsPhotocatalogBinding((ConstraintLayout) rootView,
          addportion, portion, portionLayout, reduceportion, title);
    }
    // getResourceName converts the stored numeric ID into a name such as package:id/portion_layout
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
