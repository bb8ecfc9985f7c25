/*
 * Binds the list_layout_itemview_portions_categories layout: a ConstraintLayout root with two
 * ImageViews, addportion and reduceportion, and two TextViews, portion and title. Both inflate
 * methods pass the new root to bind, which resolves the four children in field order and either
 * builds the instance or throws for the first missing ID.
 */
package gr.brivetia.itemview.databinding;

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

import gr.brivetia.itemview.R;

public final class ListLayoutItemviewPortionsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView here, while the photocatalog binding declares a field of the same name as a
   * TextView, so code written against one class cannot use the other's field type.
   */
  @NonNull
  public final ImageView addportion;

  @NonNull
  public final TextView portion;

  @NonNull
  public final ImageView reduceportion;

  @NonNull
  public final TextView title;

  private ListLayoutItemviewPortionsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addportion, @NonNull TextView portion, @NonNull ImageView reduceportion,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.portion = portion;
    this.reduceportion = reduceportion;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutItemviewPortionsCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutItemviewPortionsCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent; bind relies on that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.list_layout_itemview_portions_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutItemviewPortionsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order addportion, portion, reduceportion, title. For example, with
      // portion and title both absent, the exception names portion.
      id = R.id.addportion;
      ImageView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      ImageView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all four views non-null.
      return new ListLayoutItemviewPortionsCategoriesBinding((ConstraintLayout) rootView, addportion,
          portion, reduceportion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
