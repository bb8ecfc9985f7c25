/*
 * Binds the complaint input layout, whose root is a TextInputLayout holding one TextInputEditText.
 * inflate creates the tree and always routes through bind, which requires the complain_input_text
 * child and casts the root, so both fields are non-null once an instance exists.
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

public final class EditextComplaintsBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText complainInputText;

  /**
   * This is an alias of rootView: the root TextInputLayout, not a separate looked-up view.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private EditextComplaintsBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText complainInputText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.complainInputText = complainInputText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditextComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflating with attachment turned off.
   */
  @NonNull
  public static EditextComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editext_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditextComplaintsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.complain_input_text;
      TextInputEditText complainInputText = ViewBindings.findChildViewById(rootView, id);
      if (complainInputText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is any other view type.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new EditextComplaintsBinding((TextInputLayout) rootView, complainInputText,
          textInputLayout);
    }
    // For example, with complain_input_text absent, the message ends with that ID's full resource
    // name from Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
