/*
 * Binds the item_rv_question_multine layout to a holder that exposes its ConstraintLayout root, an
 * EditText and a title TextView. inflate builds the tree and calls bind. bind looks up the
 * multine_comment view first and the title second. It returns an instance only when both exist and
 * otherwise throws an exception naming the first missing id.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ItemRvQuestionMultineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText multineComment;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance is built by bind from views that were all found.
   */
  private ItemRvQuestionMultineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText multineComment, @NonNull TextView title) {
    this.rootView = rootView;
    this.multineComment = multineComment;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQuestionMultineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQuestionMultineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value instead of parent; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_question_multine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQuestionMultineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always names the view being sought, so a break reports it. For example, with
    // multine_comment present but title missing, the message names title.
    missingId: {
      id = R.id.multine_comment;
      EditText multineComment = ViewBindings.findChildViewById(rootView, id);
      if (multineComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemRvQuestionMultineBinding((ConstraintLayout) rootView, multineComment, title);
    }
    // Resolves the stored id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
