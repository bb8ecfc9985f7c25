/*
 * Binds the views of one motives list row: the last year, target, this year and vechicle texts,
 * plus the LinearLayout root, which is also exposed as container. The inflate overloads create the
 * row and pass it to bind. bind casts the root first and then looks up the four texts in order,
 * throwing when one is missing.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListLayoutMotivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lastYear;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView thisYear;

  @NonNull
  public final TextView vechicle;

  private ListLayoutMotivesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView lastYear, @NonNull TextView target,
      @NonNull TextView thisYear, @NonNull TextView vechicle) {
    this.rootView = rootView;
    this.container = container;
    this.lastYear = lastYear;
    this.target = target;
    this.thisYear = thisYear;
    this.vechicle = vechicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutMotivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutMotivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to size the layout params. Attachment to the parent follows
    // on the next step when it is requested.
    View root = inflater.inflate(R.layout.list_layout_motives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutMotivesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken first and by cast, because container is the root view itself and the
      // child search does not include the root. A root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.last_year;
      TextView lastYear = ViewBindings.findChildViewById(rootView, id);
      if (lastYear == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.this_year;
      TextView thisYear = ViewBindings.findChildViewById(rootView, id);
      if (thisYear == null) {
        break missingId;
      }

      // This is the last lookup. Once vechicle is found, all four texts are known to be non-null
      // and the constructor can run.
      id = R.id.vechicle;
      TextView vechicle = ViewBindings.findChildViewById(rootView, id);
      if (vechicle == null) {
        break missingId;
      }

      return new ListLayoutMotivesBinding((LinearLayout) rootView, container, lastYear, target,
          thisYear, vechicle);
    }
    // id holds whichever lookup failed. For example, if last_year and target resolve but this_year
    // does not, the message ends with the this_year resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
