/*
 * Binds one side menu list row: a download_pdf LinearLayout, a news image and a news title, under
 * a LinearLayout root. The inflate overloads create the row and call bind. bind finds each child
 * by id in order and throws naming the first one that is absent, so a returned binding always has
 * all three views.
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

public final class ListLayoutSideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloadPdf;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final TextView titleNews;

  private ListLayoutSideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadPdf, @NonNull ImageView imageNews,
      @NonNull TextView titleNews) {
    this.rootView = rootView;
    this.downloadPdf = downloadPdf;
    this.imageNews = imageNews;
    this.titleNews = titleNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is handled on the following step when
    // it is requested.
    View root = inflater.inflate(R.layout.list_layout_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutSideMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_pdf;
      // The generic lookup takes its type from the variable, so an element with this id that is
      // not a LinearLayout fails with ClassCastException instead of returning null.
      LinearLayout downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.title_news;
      TextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed. The root must itself be a
      // LinearLayout for the cast to hold.
      return new ListLayoutSideMenuBinding((LinearLayout) rootView, downloadPdf, imageNews,
          titleNews);
    }
    // id is the last value assigned before the break. For example, if image_news is missing, the
    // message carries that resource name even though download_pdf was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
