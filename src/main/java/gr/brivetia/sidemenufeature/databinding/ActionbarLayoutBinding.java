/*
 * Holds typed references to the views of actionbar_layout, whose root is a Toolbar. The inflate
 * methods create that layout and hand it to bind. bind looks up six children by id and throws a
 * NullPointerException naming the first id it cannot find. The root itself fills myToolbar.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ActionbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView checkButton, @NonNull Toolbar myToolbar, @NonNull TextView points,
      @NonNull TextView sectionTextView, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkButton = checkButton;
    this.myToolbar = myToolbar;
    this.points = points;
    this.sectionTextView = sectionTextView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply only layout params; the view is added by hand
    // below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      // The lookup searches only the root's descendants, never the root itself. A view of another
      // type under this id fails the generic cast with ClassCastException rather than returning
      // null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // myToolbar is the root view, cast rather than looked up, so it is the same object getRoot
      // returns and binds whatever id the root carries. A root that is not a Toolbar throws
      // ClassCastException.
      Toolbar myToolbar = (Toolbar) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.section_textView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActionbarLayoutBinding((Toolbar) rootView, backButton, checkButton, myToolbar,
          points, sectionTextView, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing points view, the message ends with the full resource name, in the form
    // package:id/points.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
