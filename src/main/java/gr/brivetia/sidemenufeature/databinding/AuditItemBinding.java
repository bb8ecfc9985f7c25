/*
 * Gives typed access to the audit_item layout: a ConstraintLayout root with TextViews for date,
 * description, status and name, an ImageView with id infos and a CircleImageView with id
 * profile_image. The inflate overloads inflate the layout, attach it only on request, and pass the
 * root to bind. bind resolves all six children in a fixed order and builds the binding only when
 * every one exists. Otherwise it throws a NullPointerException naming the first missing id.
 */
package gr.brivetia.sidemenufeature.databinding;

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

import de.hdodenhof.circleimageview.CircleImageView;

import gr.brivetia.sidemenufeature.R;

public final class AuditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView infos;

  /**
   * Typed as CircleImageView from the circleimageview library. A view with id profile_image that
   * is not of that class would throw ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView status;

  /**
   * Bound from the resource id textView_name; the field name drops the underscore.
   */
  @NonNull
  public final TextView textViewName;

  private AuditItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull ImageView infos,
      @NonNull CircleImageView profileImage, @NonNull TextView status,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.infos = infos;
    this.profileImage = profileImage;
    this.status = status;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated against parent without being added, so it picks up the parent's layout
   * params. When attachToParent is true the row is added immediately, which needs a non-null
   * parent.
   */
  @NonNull
  public static AuditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // The search order is date, description, infos, profile_image, status, textView_name, so a row
    // layout missing both infos and status reports infos.
    missingId: {
      TextView date = ViewBindings.findChildViewById(rootView, id = R.id.date);
      if (date == null) {
        break missingId;
      }

      TextView description = ViewBindings.findChildViewById(rootView, id = R.id.description);
      if (description == null) {
        break missingId;
      }

      ImageView infos = ViewBindings.findChildViewById(rootView, id = R.id.infos);
      if (infos == null) {
        break missingId;
      }

      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id = R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      TextView status = ViewBindings.findChildViewById(rootView, id = R.id.status);
      if (status == null) {
        break missingId;
      }

      TextView textViewName = ViewBindings.findChildViewById(rootView, id = R.id.textView_name);
      if (textViewName == null) {
        break missingId;
      }

      return new AuditItemBinding((ConstraintLayout) rootView, date, description, infos,
          profileImage, status, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
