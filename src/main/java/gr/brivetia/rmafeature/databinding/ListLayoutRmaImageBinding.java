/*
 * Gives typed access to the two child views of the list_layout_rma_image layout, a complaint image
 * and its delete button. inflate builds the layout unattached, adds it to a parent on request and
 * passes the root to bind. bind finds both views by id and throws a NullPointerException naming
 * the first one missing. A root that is not a ConstraintLayout fails the cast when the binding is
 * built.
 */
package gr.brivetia.rmafeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import gr.brivetia.rmafeature.R;

public final class ListLayoutRmaImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView complaintImage;

  @NonNull
  public final ImageView deletePhotoBtn;

  private ListLayoutRmaImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView complaintImage, @NonNull ImageView deletePhotoBtn) {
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
  public static ListLayoutRmaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutRmaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent; with attachToParent true, a
    // null parent throws below.
    View root = inflater.inflate(R.layout.list_layout_rma_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutRmaImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // complaintImage is checked first, so if both views are missing its id is the one reported.
    missingId: {
      id = R.id.complaintImage;
      CircularImageView complaintImage = ViewBindings.findChildViewById(rootView, id);
      if (complaintImage == null) {
        break missingId;
      }

      id = R.id.deletePhotoBtn;
      ImageView deletePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoBtn == null) {
        break missingId;
      }

      return new ListLayoutRmaImageBinding((ConstraintLayout) rootView, complaintImage,
          deletePhotoBtn);
    }
    // Reached only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
