/*
 * Wraps the fragment_proof_of_delivery layout: a ConstraintLayout root with an image, a scan
 * button and an included app bar. Both inflate overloads pass the inflated view to bind, which
 * looks up the children in a fixed order and throws naming the first one absent. The include child
 * is not kept as a raw view but handed to AppbarBinding.bind, so callers reach its contents
 * through a nested binding. The root itself also serves as background.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.newsoffersfeature.databinding.AppbarBinding;
import gr.brivetia.product.R;

public final class FragmentProofOfDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind casts rootView instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding built from the view with id include, not that view itself.
   */
  @NonNull
  public final AppbarBinding include;

  @NonNull
  public final Button scanHere;

  private FragmentProofOfDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imageView,
      @NonNull AppbarBinding include, @NonNull Button scanHere) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.include = include;
    this.scanHere = scanHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params; addView below attaches
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_proof_of_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofOfDeliveryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when children are also missing.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only once the include view is known to exist, and before scan_here is looked up.
      AppbarBinding binding_include = AppbarBinding.bind(include);

      id = R.id.scan_here;
      Button scanHere = ViewBindings.findChildViewById(rootView, id);
      if (scanHere == null) {
        break missingId;
      }

      return new FragmentProofOfDeliveryBinding((ConstraintLayout) rootView, background, imageView,
          binding_include, scanHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
