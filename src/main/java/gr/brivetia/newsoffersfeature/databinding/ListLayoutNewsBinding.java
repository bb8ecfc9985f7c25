/*
 * Binds one R.layout.list_layout_news item, rooted at a CardView, into final fields for a date, a
 * description, an image, a title and an until text. inflate creates a row and passes it to bind.
 * bind can also wrap a row that already exists. A row missing any of the five ids makes bind
 * throw, naming the first one missing in its lookup order.
 */
package gr.brivetia.newsoffersfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.newsoffersfeature.R;

public final class ListLayoutNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateNews;

  /**
   * Here desc_news is a TextView, while ActivityNewsDetailsBinding binds the same id name as a
   * WebView; the type comes from each layout.
   */
  @NonNull
  public final TextView descNews;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final TextView untilNews;

  private ListLayoutNewsBinding(@NonNull CardView rootView, @NonNull TextView dateNews,
      @NonNull TextView descNews, @NonNull ImageView imageNews, @NonNull TextView titleNews,
      @NonNull TextView untilNews) {
    this.rootView = rootView;
    this.dateNews = dateNews;
    this.descNews = descNews;
    this.imageNews = imageNews;
    this.titleNews = titleNews;
    this.untilNews = untilNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row the parent's layout params without adding it, so
    // bind gets the row itself.
    View root = inflater.inflate(R.layout.list_layout_news, parent, false);
    // Only a non-null parent may be combined with true; null makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order date_news, desc_news, image_news, title_news, until_news. A
    // break exits with id set to the one not found, so a row missing both image_news and
    // until_news reports image_news.
    missingId: {
      id = R.id.date_news;
      TextView dateNews = ViewBindings.findChildViewById(rootView, id);
      if (dateNews == null) {
        break missingId;
      }

      id = R.id.desc_news;
      TextView descNews = ViewBindings.findChildViewById(rootView, id);
      if (descNews == null) {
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

      id = R.id.until_news;
      TextView untilNews = ViewBindings.findChildViewById(rootView, id);
      if (untilNews == null) {
        break missingId;
      }

      // The row's root must be a CardView for this cast to succeed.
      return new ListLayoutNewsBinding((CardView) rootView, dateNews, descNews, imageNews, titleNews,
          untilNews);
    }
    // The id is turned into its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
