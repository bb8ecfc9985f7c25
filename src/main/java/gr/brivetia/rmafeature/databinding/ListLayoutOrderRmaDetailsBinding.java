/*
 * Gives typed access to the child views of the list_layout_order_rma_details row layout. inflate
 * builds the row without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind finds sixteen children by id and builds the binding only if all of them exist.
 * loadingLayout is not looked up: it is the root view itself, so a root that is not a LinearLayout
 * fails a cast before the remaining lookups run. A missing child ends the lookup with a
 * NullPointerException naming its resource.
 */
package gr.brivetia.rmafeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import gr.brivetia.rmafeature.R;

public final class ListLayoutOrderRmaDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as loadingLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhotosText;

  /**
   * A CircularImageView from the circularimageview library; the view found under add_picker must
   * be of that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView addPicker;

  @NonNull
  public final TextView addportion;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final ImageView img;

  /**
   * Filled from the root view rather than from an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView lowstock;

  @NonNull
  public final TextView name;

  /**
   * A nested list; this binding only finds it and leaves its adapter and layout manager to the
   * caller.
   */
  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final TextView portion;

  @NonNull
  public final LinearLayout portionLayout;

  @NonNull
  public final TextView reduceportion;

  @NonNull
  public final TextView region;

  @NonNull
  public final LinearLayout searchProductLayout;

  @NonNull
  public final LinearLayout subItem;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ListLayoutOrderRmaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhotosText, @NonNull CircularImageView addPicker,
      @NonNull TextView addportion, @NonNull EditText comments, @NonNull TextView commentsTitle,
      @NonNull ImageView img, @NonNull LinearLayout loadingLayout, @NonNull TextView lowstock,
      @NonNull TextView name, @NonNull RecyclerView photos, @NonNull LinearLayout photosLayout,
      @NonNull TextView portion, @NonNull LinearLayout portionLayout,
      @NonNull TextView reduceportion, @NonNull TextView region,
      @NonNull LinearLayout searchProductLayout, @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.addPhotosText = addPhotosText;
    this.addPicker = addPicker;
    this.addportion = addportion;
    this.comments = comments;
    this.commentsTitle = commentsTitle;
    this.img = img;
    this.loadingLayout = loadingLayout;
    this.lowstock = lowstock;
    this.name = name;
    this.photos = photos;
    this.photosLayout = photosLayout;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.reduceportion = reduceportion;
    this.region = region;
    this.searchProductLayout = searchProductLayout;
    this.subItem = subItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrderRmaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrderRmaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new row instead of the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.list_layout_order_rma_details, parent, false);
    // Adding to a null parent with the flag set throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, so when several views are missing only the first is named.
   */
  @NonNull
  public static ListLayoutOrderRmaDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.add_photos_text;
      TextView addPhotosText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosText == null) {
        break missingId;
      }

      id = R.id.add_picker;
      CircularImageView addPicker = ViewBindings.findChildViewById(rootView, id);
      if (addPicker == null) {
        break missingId;
      }

      id = R.id.addportion;
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast happens between the img and lowstock lookups, so a wrong root type throws
      // ClassCastException even when later views are also missing.
      LinearLayout loadingLayout = (LinearLayout) rootView;

      id = R.id.lowstock;
      TextView lowstock = ViewBindings.findChildViewById(rootView, id);
      if (lowstock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.portion_layout;
      LinearLayout portionLayout = ViewBindings.findChildViewById(rootView, id);
      if (portionLayout == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      TextView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.searchProductLayout;
      LinearLayout searchProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchProductLayout == null) {
        break missingId;
      }

      id = R.id.subItem;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      // The root is cast a second time here; after the earlier cast succeeded, this one cannot
      // fail.
      return new ListLayoutOrderRmaDetailsBinding((LinearLayout) rootView, addPhotosText, addPicker,
          addportion, comments, commentsTitle, img, loadingLayout, lowstock, name, photos,
          photosLayout, portion, portionLayout, reduceportion, region, searchProductLayout,
          subItem);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
