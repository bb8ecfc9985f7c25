/*
 * Binds the item_rv_question_radiogroup layout to a holder that exposes its ConstraintLayout root,
 * a RadioGroup and a title TextView. inflate creates the tree and hands it to bind. bind looks up
 * radioQ and then title, and returns an instance only when both are found. Otherwise it throws an
 * exception naming the first id that is missing.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ItemRvQuestionRadiogroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioQ;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private; bind is the only place instances are created, and only after both
   * lookups succeed.
   */
  private ItemRvQuestionRadiogroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioQ, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioQ = radioQ;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQuestionRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQuestionRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures inflate returns the layout root instead of parent. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_rv_question_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQuestionRadiogroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Because radioQ is looked up first, a layout lacking both views produces a message naming
    // radioQ, not title.
    missingId: {
      id = R.id.radioQ;
      RadioGroup radioQ = ViewBindings.findChildViewById(rootView, id);
      if (radioQ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemRvQuestionRadiogroupBinding((ConstraintLayout) rootView, radioQ, title);
    }
    // Converts the id stored at the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
