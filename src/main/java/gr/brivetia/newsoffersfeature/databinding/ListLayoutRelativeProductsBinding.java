/*
 * Binds one row of relative products into final fields for a name, a code and an image. inflate
 * builds the row and delegates to bind. bind checks the three ids in order before the private
 * constructor runs, and throws with the first id it cannot find.
 */
package gr.brivetia.newsoffersfeature.databinding;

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

import gr.brivetia.newsoffersfeature.R;

/**
 * Holds the views of one R.layout.list_layout_relative_products row, rooted at a LinearLayout. The
 * id R.id.NameNewsRecy keeps its capital first letter, so the layout must use that exact
 * spelling.
 */
public final class ListLayoutRelativeProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NameNewsRecy;

  @NonNull
  public final TextView codeNewsRecy;

  @NonNull
  public final ImageView imageNewsRecy;

  private ListLayoutRelativeProductsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView NameNewsRecy, @NonNull TextView codeNewsRecy,
      @NonNull ImageView imageNewsRecy) {
    this.rootView = rootView;
    this.NameNewsRecy = NameNewsRecy;
    this.codeNewsRecy = codeNewsRecy;
    this.imageNewsRecy = imageNewsRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutRelativeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutRelativeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only applies its layout params; the row is attached below when
    // requested.
    View root = inflater.inflate(R.layout.list_layout_relative_products, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutRelativeProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing id. If NameNewsRecy is absent,
    // it is the one reported, and the other two are never searched.
    missingId: {
      // The lookup uses the capitalized id name, so a layout that spells it with a lowercase first
      // letter fails here.
      id = R.id.NameNewsRecy;
      TextView NameNewsRecy = ViewBindings.findChildViewById(rootView, id);
      if (NameNewsRecy == null) {
        break missingId;
      }

      id = R.id.codeNewsRecy;
      TextView codeNewsRecy = ViewBindings.findChildViewById(rootView, id);
      if (codeNewsRecy == null) {
        break missingId;
      }

      id = R.id.imageNewsRecy;
      ImageView imageNewsRecy = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsRecy == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListLayoutRelativeProductsBinding((LinearLayout) rootView, NameNewsRecy,
          codeNewsRecy, imageNewsRecy);
    }
    // getResourceName turns the failing id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
