/*
 * Builds a typed view holder for the activity_signature layout, whose root is a NestedScrollView
 * holding a send button, an included action bar and a RecyclerView. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing root to bind. In both cases
 * bind resolves the three children in a fixed order and throws a NullPointerException that names
 * the first missing id.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSendAudit;

  @NonNull
  public final ActionbarLayoutBinding include2;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySignatureBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSendAudit, @NonNull ActionbarLayoutBinding include2,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSendAudit = buttonSendAudit;
    this.include2 = include2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no parent-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the order button, include, recycler. A break leaves id set to the lookup that
    // failed, so if only recycler_view is absent the message names recycler_view even though the
    // button was found.
    missingId: {
      Button buttonSendAudit = ViewBindings.findChildViewById(rootView, id = R.id.button_sendAudit);
      if (buttonSendAudit == null) {
        break missingId;
      }

      View include2 = ViewBindings.findChildViewById(rootView, id = R.id.include2);
      if (include2 == null) {
        break missingId;
      }
      ActionbarLayoutBinding binding_include2 = ActionbarLayoutBinding.bind(include2);

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so passing a view of another type throws
      // ClassCastException after all children were found.
      return new ActivitySignatureBinding((NestedScrollView) rootView, buttonSendAudit,
          binding_include2, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
