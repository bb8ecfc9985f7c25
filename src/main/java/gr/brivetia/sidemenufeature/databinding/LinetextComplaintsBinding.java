/*
 * Binds the linetext_complaints layout, whose root is a TextInputLayout, to a typed holder.
 * inflate creates the tree and hands the root to bind. bind looks up the single_line edit field by
 * id and takes the text input layout from the root itself. If the field is missing, bind throws an
 * exception naming that id.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gr.brivetia.sidemenufeature.R;

public final class LinetextComplaintsBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText singleLine;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * The constructor is private, so instances come only from bind after the edit field has been
   * found.
   */
  private LinetextComplaintsBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText singleLine, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.singleLine = singleLine;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinetextComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinetextComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.linetext_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinetextComplaintsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // single_line is the only id looked up, so any break from this block reports it.
    missingId: {
      id = R.id.single_line;
      TextInputEditText singleLine = ViewBindings.findChildViewById(rootView, id);
      if (singleLine == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a TextInputLayout throws
      // ClassCastException only once single_line has been found.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new LinetextComplaintsBinding((TextInputLayout) rootView, singleLine, textInputLayout);
    }
    // Maps the missing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
