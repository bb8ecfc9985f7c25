/*
 * Binds the activity_order_send layout to typed fields for its button, Lottie view and two text
 * views plus its ConstraintLayout root, either inflating the layout or wrapping an existing root.
 * Every path ends in bind, which looks up home_btn, lottieAnimationView, message and message_title
 * in that order and throws a NullPointerException naming the first absent id; only when all are
 * found is the private constructor called.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import gr.brivetia.checkoutfeature.R;

public final class ActivityOrderSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeBtn;

  /**
   * The binding starts no animation and sets no source, leaving both to the layout or caller.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  private ActivityOrderSendBinding(@NonNull ConstraintLayout rootView, @NonNull Button homeBtn,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView message,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
    this.lottieAnimationView = lottieAnimationView;
    this.message = message;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is then added to
    // parent by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, skipping the
    // constructor.
    missingId: {
      id = R.id.home_btn;
      Button homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOrderSendBinding((ConstraintLayout) rootView, homeBtn,
          lottieAnimationView, message, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
