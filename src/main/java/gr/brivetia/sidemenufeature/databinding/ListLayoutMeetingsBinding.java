/*
 * Binds the views of one meetings list row: the address, company, date, status and time texts, a
 * pin image, and the LinearLayout root, which is also exposed as layout_3. The inflate overloads
 * create the row and then call bind. bind resolves the children by id in the order the fields are
 * declared and fails fast on the first one that is missing. Callers receive either a complete
 * binding or an exception.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListLayoutMeetingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layout_3;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private ListLayoutMeetingsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView company, @NonNull TextView date, @NonNull LinearLayout layout_3,
      @NonNull ImageView pin, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.company = company;
    this.date = date;
    this.layout_3 = layout_3;
    this.pin = pin;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Adding the row to the parent is a separate
    // step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutMeetingsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view about to be looked up, so a break on null leaves
    // the failing id for the message below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root stands in for layout_3, because child lookup does not cover the root. This cast
      // does not touch id, so if pin is missing next, the message names pin and not layout_3.
      LinearLayout layout_3 = (LinearLayout) rootView;

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ListLayoutMeetingsBinding((LinearLayout) rootView, address, company, date,
          layout_3, pin, status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if address, company, date and pin are all found but status is not, id is
    // R.id.status when control arrives here, and its resource name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
