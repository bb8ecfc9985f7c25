/*
 * Binds the offer_popup layout, a ConstraintLayout root holding a close ImageButton and four
 * TextViews. inflate builds the tree and passes its root to bind. bind checks the children by id
 * in the order body, close icon, date, subtitle, title. The first absent one ends the search and
 * raises a NullPointerException carrying its resource name; otherwise every view goes to the
 * private constructor.
 */
package gr.brivetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.core.R;

public final class OfferPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root view itself here, so layoutRoot and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView offerBody;

  @NonNull
  public final ImageButton offerCloseIcon;

  @NonNull
  public final TextView offerDate;

  @NonNull
  public final TextView offerSubtitle;

  @NonNull
  public final TextView offerTitle;

  private OfferPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView offerBody,
      @NonNull ImageButton offerCloseIcon, @NonNull TextView offerDate,
      @NonNull TextView offerSubtitle, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.offerBody = offerBody;
    this.offerCloseIcon = offerCloseIcon;
    this.offerDate = offerDate;
    this.offerSubtitle = offerSubtitle;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the popup's own ConstraintLayout; attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // children are also missing; no null check follows because the view is the argument itself.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.offerBody;
      TextView offerBody = ViewBindings.findChildViewById(rootView, id);
      if (offerBody == null) {
        break missingId;
      }

      id = R.id.offerCloseIcon;
      ImageButton offerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerCloseIcon == null) {
        break missingId;
      }

      id = R.id.offerDate;
      TextView offerDate = ViewBindings.findChildViewById(rootView, id);
      if (offerDate == null) {
        break missingId;
      }

      id = R.id.offerSubtitle;
      TextView offerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offerSubtitle == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields end up holding the same
      // object.
      return new OfferPopupBinding((ConstraintLayout) rootView, layoutRoot, offerBody,
          offerCloseIcon, offerDate, offerSubtitle, offerTitle);
    }
    // id still holds the last id tried; for example, if body and close icon were found but the
    // date was not, it is R.id.offerDate and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
