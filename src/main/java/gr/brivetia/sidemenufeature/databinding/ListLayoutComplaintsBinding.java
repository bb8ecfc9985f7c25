/*
 * Holds direct references to the views of one complaints list row, so callers can reach its image,
 * line, name text and root container without repeated lookups. Either inflate overload creates the
 * row and hands it to bind. bind resolves each child by id in a fixed order and builds the
 * instance, and it can also wrap a row that was inflated elsewhere. All fields are final, so a
 * binding keeps the views that were found when bind ran.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListLayoutComplaintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  private ListLayoutComplaintsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull View line, @NonNull TextView name,
      @NonNull ConstraintLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.name = name;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attachment
    // is always left off here. When attachToParent is true, the row is added on the next step
    // instead.
    View root = inflater.inflate(R.layout.list_layout_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutComplaintsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches. When a lookup returns null and breaks out of
    // this labelled block, id still names the view that was missing.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The shimmer container is the root view itself, and the child lookup searches only beneath
      // the root, so the container is taken by a cast. A root of any other type throws
      // ClassCastException.
      ConstraintLayout shimmerViewContainer = (ConstraintLayout) rootView;

      return new ListLayoutComplaintsBinding((ConstraintLayout) rootView, img, line, name,
          shimmerViewContainer);
    }
    // getResourceName gives the full name, of the form package:type/entry. For example, if only
    // the name view is absent, the message ends with the entry for R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
