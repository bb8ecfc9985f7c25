/*
 * Binds the activity_order_send_counting layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds a button, a Lottie animation view and two text views under the
 * ConstraintLayout root and stores them in a new instance. Callers reach the root through getRoot
 * and the children through the public final fields, which never change after construction.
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

public final class ActivityOrderSendCountingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityOrderSendCountingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeBtn, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView message, @NonNull TextView messageTitle) {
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
  public static ActivityOrderSendCountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSendCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root; attaching stays
    // false here and is done by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_order_send_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSendCountingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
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

      // Reached only when all four lookups succeed, and the cast needs the root to be a
      // ConstraintLayout.
      return new ActivityOrderSendCountingBinding((ConstraintLayout) rootView, homeBtn,
          lottieAnimationView, message, messageTitle);
    }
    // id still holds the value set before the failed lookup, so the message names the first
    // missing view in lookup order, for example home_btn if that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
