/*
 * Binds the speak_custom layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the dimiss button and the speak image by ID
 * and wraps them, together with the root LinearLayout, in one immutable object. If either child is
 * absent, bind throws a NullPointerException naming the missing resource.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class SpeakCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dimiss;

  @NonNull
  public final ImageView speak;

  private SpeakCustomBinding(@NonNull LinearLayout rootView, @NonNull Button dimiss,
      @NonNull ImageView speak) {
    this.rootView = rootView;
    this.dimiss = dimiss;
    this.speak = speak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.speak_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the ID it was
    // searching for. The code after the block can then name exactly which view was missing.
    missingId: {
      id = R.id.dimiss;
      Button dimiss = ViewBindings.findChildViewById(rootView, id);
      if (dimiss == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      // Casting the root assumes speak_custom has a LinearLayout as its top element. Any other
      // root type fails here with a ClassCastException.
      return new SpeakCustomBinding((LinearLayout) rootView, dimiss, speak);
    }
    // This point is reached only by a break, so id is the first of the two IDs that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
