/*
 * Binds the list_layout_itemview_editext layout, whose LinearLayout root is exposed twice: as the
 * root and as commentsLayout. bind looks up only the EditText and the TextView by ID; both must be
 * present, or it throws naming the first one absent.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.itemview.R;

public final class ListLayoutItemviewEditextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final TextView title;

  private ListLayoutItemviewEditextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentsLayout, @NonNull EditText editTextTextMultiLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutItemviewEditextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutItemviewEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_itemview_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutItemviewEditextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by a cast instead of a lookup, so this step cannot break out. Every
      // break below comes after an assignment to id, so the throw always has an ID to name.
      LinearLayout commentsLayout = (LinearLayout) rootView;

      // editTextTextMultiLine is checked before title, so a missing EditText is reported even when
      // title is also absent.
      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // commentsLayout and the cast root are one view, so changes made through either field affect
      // the same root.
      return new ListLayoutItemviewEditextBinding((LinearLayout) rootView, commentsLayout,
          editTextTextMultiLine, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
