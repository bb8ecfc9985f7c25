/*
 * Binds the views of one complaint photo row: the photo image, the delete button and the
 * ConstraintLayout root. The inflate overloads create the row and delegate to bind. bind looks up
 * the two images by id, first complaintImage and then deletePhotoBtn, and throws on the first one
 * it cannot find.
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

public final class ListLayoutComplaintsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complaintImage;

  @NonNull
  public final ImageView deletePhotoBtn;

  private ListLayoutComplaintsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintImage, @NonNull ImageView deletePhotoBtn) {
    this.rootView = rootView;
    this.complaintImage = complaintImage;
    this.deletePhotoBtn = deletePhotoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutComplaintsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutComplaintsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.list_layout_complaints_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutComplaintsImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out on a null result leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.complaintImage;
      ImageView complaintImage = ViewBindings.findChildViewById(rootView, id);
      if (complaintImage == null) {
        break missingId;
      }

      id = R.id.deletePhotoBtn;
      ImageView deletePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoBtn == null) {
        break missingId;
      }

      // Reached only when both images were found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ListLayoutComplaintsImageBinding((ConstraintLayout) rootView, complaintImage,
          deletePhotoBtn);
    }
    // Both failure paths end here. If complaintImage exists but deletePhotoBtn does not, id still
    // holds R.id.deletePhotoBtn and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
