/*
 * Binds the signup item layout to typed fields: inflate builds the view tree from
 * list_layout_signup_item and hands its root to bind, which looks up the edit text and its text
 * input layout by ID and wraps them together with the root. The fields are set once in the private
 * constructor and never change afterwards.
 */
package gr.brivetia.customerfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import gr.brivetia.customerfeature.R;

public final class ListLayoutSignupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final TextInputLayout inputLayout;

  private ListLayoutSignupItemBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdt,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputEdt = inputEdt;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutSignupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutSignupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens once, just below; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_layout_signup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutSignupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a failed lookup breaks out holding the
    // ID of the first missing view, which becomes its resource name in the exception message.
    missingId: {
      id = R.id.input_edt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with a ClassCastException for any other
      // kind of root view.
      return new ListLayoutSignupItemBinding((LinearLayout) rootView, inputEdt, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
