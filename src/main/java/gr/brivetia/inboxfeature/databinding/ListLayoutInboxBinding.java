/*
 * Wraps one inbox list row, exposing its message container, timestamp and primary and secondary
 * text views as typed fields. The inflate overloads feed into bind, which checks each child id in
 * turn and throws with the first missing one, so a returned holder always has all four views.
 */
package gr.brivetia.inboxfeature.databinding;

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

import gr.brivetia.inboxfeature.R;

public final class ListLayoutInboxBinding implements ViewBinding {
  /**
   * Row root; bind casts the given view to ConstraintLayout after the four lookups, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtSecondary;

  private ListLayoutInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull TextView timestamp,
      @NonNull TextView txtPrimary, @NonNull TextView txtSecondary) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.timestamp = timestamp;
    this.txtPrimary = txtPrimary;
    this.txtSecondary = txtSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned for bind; the parent only supplies layout
    // params, and the root is attached by hand when asked. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_layout_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutInboxBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still set to the missing view's id, which the throw
    // below turns into a resource name.
    missingId: {
      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txt_secondary;
      TextView txtSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ListLayoutInboxBinding((ConstraintLayout) rootView, messageContainer, timestamp,
          txtPrimary, txtSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
