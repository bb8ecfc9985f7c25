/*
 * Provides typed access to the adapter_horizontal_image layout: a ConstraintLayout root holding
 * two ImageViews, imagePreviewIV and one with id x_button exposed as xButton. The inflate
 * overloads inflate the layout and forward the root to bind. bind checks both ids in order and
 * throws a NullPointerException naming the first one missing.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class AdapterHorizontalImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePreviewIV;

  /**
   * The field xButton maps the resource id x_button, so searches in the layout file must use the
   * underscored form.
   */
  @NonNull
  public final ImageView xButton;

  private AdapterHorizontalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePreviewIV, @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.imagePreviewIV = imagePreviewIV;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_horizontal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that is already inflated, searching beneath rootView. If both ImageViews
   * are missing, the message names imagePreviewIV, since it is checked first.
   */
  @NonNull
  public static AdapterHorizontalImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      ImageView imagePreviewIV = ViewBindings.findChildViewById(rootView, id = R.id.imagePreviewIV);
      if (imagePreviewIV == null) {
        break missingId;
      }

      ImageView xButton = ViewBindings.findChildViewById(rootView, id = R.id.x_button);
      if (xButton == null) {
        break missingId;
      }

      return new AdapterHorizontalImageBinding((ConstraintLayout) rootView, imagePreviewIV,
          xButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
