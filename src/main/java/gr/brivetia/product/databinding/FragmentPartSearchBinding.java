/*
 * Wraps the fragment_part_search layout so callers reach its button, toolbar and linear layouts
 * through typed fields. Both inflate overloads funnel into bind, which checks the required
 * children in a fixed order and builds the binding only when all are present, otherwise throwing
 * with the first absent id. The root must be a LinearLayout, and that object is exposed both as
 * the root and as linear.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class FragmentPartSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as linear.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout partslinear;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPartSearchBinding(@NonNull LinearLayout rootView, @NonNull Button contbutton,
      @NonNull LinearLayout linear, @NonNull LinearLayout partslinear,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contbutton = contbutton;
    this.linear = linear;
    this.partslinear = partslinear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still shapes the root's layout
    // params; addView below attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_part_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      // No lookup here: linear is the root itself, and this cast runs after the contbutton check,
      // so a missing contbutton is reported before a non-LinearLayout root fails with a
      // ClassCastException.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.partslinear;
      LinearLayout partslinear = ViewBindings.findChildViewById(rootView, id);
      if (partslinear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPartSearchBinding((LinearLayout) rootView, contbutton, linear, partslinear,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
