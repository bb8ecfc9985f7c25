/*
 * Binds the item_rv_question_editext layout to a holder that exposes its ConstraintLayout root, an
 * EditText and a title TextView. inflate creates the tree and hands it to bind. bind looks the two
 * children up by id, edit field first and title second. It returns an instance only when both are
 * present and otherwise throws an exception naming the first one missing.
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

public final class ItemRvQuestionEditextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editext;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked both
   * child views for null.
   */
  private ItemRvQuestionEditextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editext, @NonNull TextView title) {
    this.rootView = rootView;
    this.editext = editext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQuestionEditextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQuestionEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, so bind gets the right view.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rv_question_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQuestionEditextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The lookup order decides the message: if both editext and title are absent, the exception
    // names editext, because it is checked first.
    missingId: {
      id = R.id.editext;
      EditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root comes last; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemRvQuestionEditextBinding((ConstraintLayout) rootView, editext, title);
    }
    // Turns the stored id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
