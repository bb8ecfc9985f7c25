/*
 * Inflates or wraps the activity_section_two layout and exposes its root LinearLayout, a nested
 * action-bar binding and a RecyclerView as typed fields. Both inflate overloads end in bind. bind
 * looks up each required child by id, wraps the included action bar in its own binding, and throws
 * NullPointerException naming the first id it cannot find.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ActivitySectionTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included action-bar subtree, built by passing the found include view to
   * ActionbarLayoutBinding.bind instead of keeping the raw view.
   */
  @NonNull
  public final ActionbarLayoutBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySectionTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarLayoutBinding include, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the new root gets layout params
   * derived from the parent without being added to it. When attachToParent is true the root is
   * then added explicitly, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_section_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionTwoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      View include = ViewBindings.findChildViewById(rootView, id = R.id.include);
      if (include == null) {
        break missingId;
      }
      ActionbarLayoutBinding binding_include = ActionbarLayoutBinding.bind(include);

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySectionTwoBinding((LinearLayout) rootView, binding_include, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
