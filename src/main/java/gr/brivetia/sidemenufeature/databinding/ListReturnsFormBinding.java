/*
 * Binds one returns form: a search button, comment and text inputs, an options radio group and a
 * title, under a LinearLayout root. The inflate overloads create the form and pass it to bind.
 * bind checks five children in a fixed order and throws on the first one that is missing. Because
 * each field is final and non-null, callers can read or attach listeners to any field without
 * checking for null.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListReturnsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final EditText comment;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  private ListReturnsFormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSearch,
      @NonNull EditText comment, @NonNull RadioGroup options, @NonNull EditText text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.comment = comment;
    this.options = options;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReturnsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReturnsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created. The form is attached to the
    // parent separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_returns_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReturnsFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result can break out of this block with id
    // naming the missing view for the error below.
    missingId: {
      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.options;
      // The generic lookup is typed by the variable. A view with this id that is not a RadioGroup
      // throws ClassCastException rather than yielding null.
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the success path, with all five children found. The cast requires the form's root
      // to be a LinearLayout.
      return new ListReturnsFormBinding((LinearLayout) rootView, buttonSearch, comment, options,
          text, title);
    }
    // For example, if the button, comment and options are found but text is not, id is R.id.text
    // here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
