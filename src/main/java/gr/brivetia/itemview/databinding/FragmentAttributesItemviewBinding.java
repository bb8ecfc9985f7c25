/*
 * Binds R.layout.fragment_attributes_itemview: a ConstraintLayout root with an empty TextView and
 * a techicalList RecyclerView. Inflating builds the tree, and bind then looks up both ids, empty
 * first. It builds the binding only when both views exist; otherwise a NullPointerException names
 * the missing id.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.itemview.R;

public final class FragmentAttributesItemviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView techicalList;

  private FragmentAttributesItemviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull RecyclerView techicalList) {
    this.rootView = rootView;
    this.empty = empty;
    this.techicalList = techicalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributesItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Attaching is done with addView after
   * inflating, so the returned root stays the layout's own root.
   */
  @NonNull
  public static FragmentAttributesItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attributes_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributesItemviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Reached only when empty was found; if both views are missing, empty is the id reported.
      id = R.id.techicalList;
      RecyclerView techicalList = ViewBindings.findChildViewById(rootView, id);
      if (techicalList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAttributesItemviewBinding((ConstraintLayout) rootView, empty,
          techicalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
