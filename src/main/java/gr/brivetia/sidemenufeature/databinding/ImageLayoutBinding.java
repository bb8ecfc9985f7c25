/*
 * Wraps the image_layout layout, whose root is a single ImageView, in a typed holder. inflate
 * creates the view and hands it to bind. bind does no child lookups and exposes the root under two
 * names: rootView, reached through getRoot, and the public imageMedia field.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.brivetia.sidemenufeature.R;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ImageView imageMedia;

  private ImageLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView imageMedia) {
    this.rootView = rootView;
    this.imageMedia = imageMedia;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ImageView itself instead of parent; it is attached afterwards
    // only on request, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the casts below, since casting null succeeds,
    // and yield an instance holding nulls. The explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView imageMedia = (ImageView) rootView;

    return new ImageLayoutBinding((ImageView) rootView, imageMedia);
  }
}
