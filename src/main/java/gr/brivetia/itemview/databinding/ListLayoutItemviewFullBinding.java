/*
 * Binds the list_layout_itemview_full layout: an ImageView and a TextView under a LinearLayout
 * root that is also exposed as fullLayout. bind finds the image first, takes fullLayout from the
 * root itself, then finds the text, throwing for the first child that is missing.
 */
package gr.brivetia.itemview.databinding;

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

import gr.brivetia.itemview.R;

public final class ListLayoutItemviewFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullImg;

  /**
   * Always the same object as the private rootView.
   */
  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView fullTxt;

  private ListLayoutItemviewFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fullImg, @NonNull LinearLayout fullLayout, @NonNull TextView fullTxt) {
    this.rootView = rootView;
    this.fullImg = fullImg;
    this.fullLayout = fullLayout;
    this.fullTxt = fullTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutItemviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutItemviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_itemview_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutItemviewFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_img;
      ImageView fullImg = ViewBindings.findChildViewById(rootView, id);
      if (fullImg == null) {
        break missingId;
      }

      // Not looked up, since it is the root. This cast sits between the two lookups, so a root
      // that is not a LinearLayout fails here with ClassCastException after full_img was already
      // found.
      LinearLayout fullLayout = (LinearLayout) rootView;

      id = R.id.full_txt;
      TextView fullTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullTxt == null) {
        break missingId;
      }

      return new ListLayoutItemviewFullBinding((LinearLayout) rootView, fullImg, fullLayout,
          fullTxt);
    }
    // If only full_txt is missing, id was last set to R.id.full_txt, so the message names it.
    // full_img is reported only when the image itself is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
