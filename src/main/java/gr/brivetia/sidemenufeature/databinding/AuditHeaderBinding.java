/*
 * Wraps the audit_header layout, whose root is itself a TextView, so bind needs no child lookup
 * and the header field is the same view as the root.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.brivetia.sidemenufeature.R;

public final class AuditHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so setting text through either reference changes the
   * one view.
   */
  @NonNull
  public final TextView headerId;

  private AuditHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerId) {
    this.rootView = rootView;
    this.headerId = headerId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditHeaderBinding bind(@NonNull View rootView) {
    // Explicit check: since no child lookup runs, a null root is reported here as a
    // NullPointerException with the message rootView instead of failing at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView headerId = (TextView) rootView;

    return new AuditHeaderBinding((TextView) rootView, headerId);
  }
}
