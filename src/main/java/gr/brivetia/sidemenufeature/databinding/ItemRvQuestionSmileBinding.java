/*
 * Binds the item_rv_question_smile layout to a holder that exposes its LinearLayout root, a
 * RatingBar and a title TextView. inflate builds the tree and passes it to bind. bind looks up
 * smile_rating and then title. It returns an instance once both are present, and otherwise throws
 * an exception naming the first missing id.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ItemRvQuestionSmileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar smileRating;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * child view for null.
   */
  private ItemRvQuestionSmileBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar smileRating, @NonNull TextView title) {
    this.rootView = rootView;
    this.smileRating = smileRating;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQuestionSmileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached and gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQuestionSmileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's root instead of parent; addView below attaches it
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_question_smile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQuestionSmileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups run in a fixed order, so when smile_rating and title are both absent, the exception
    // names smile_rating.
    missingId: {
      id = R.id.smile_rating;
      RatingBar smileRating = ViewBindings.findChildViewById(rootView, id);
      if (smileRating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted items, this root is cast to LinearLayout; any other
      // root type throws ClassCastException here.
      return new ItemRvQuestionSmileBinding((LinearLayout) rootView, smileRating, title);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
