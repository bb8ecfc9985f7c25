/*
 * Binds the views of R.layout.activity_news_details, a screen whose root is a ConstraintLayout,
 * into one object with typed, non-null fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up eleven views by id in a fixed order and hands them to the
 * private constructor. bind can also be called on its own for a view that was inflated elsewhere.
 * The fields are final, so a binding always points at the hierarchy it was built from.
 */
package gr.brivetia.newsoffersfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.newsoffersfeature.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView dateNews;

  /**
   * desc_news is a WebView in this layout, while ListLayoutNewsBinding binds the same id name as a
   * TextView; each binding casts to the type its own layout declares.
   */
  @NonNull
  public final WebView descNews;

  @NonNull
  public final ConstraintLayout imageFrame;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RecyclerView relativeProductsLayout;

  @NonNull
  public final TextView relativeTitle;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView untilNews;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a view.
   */
  private ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView dateNews, @NonNull WebView descNews,
      @NonNull ConstraintLayout imageFrame, @NonNull ImageView imageNews,
      @NonNull LinearLayout relativeLayout, @NonNull RecyclerView relativeProductsLayout,
      @NonNull TextView relativeTitle, @NonNull TextView titleNews, @NonNull Toolbar toolbar,
      @NonNull TextView untilNews) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dateNews = dateNews;
    this.descNews = descNews;
    this.imageFrame = imageFrame;
    this.imageNews = imageNews;
    this.relativeLayout = relativeLayout;
    this.relativeProductsLayout = relativeProductsLayout;
    this.relativeTitle = relativeTitle;
    this.titleNews = titleNews;
    this.toolbar = toolbar;
    this.untilNews = untilNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root.
    // LayoutInflater would otherwise return the parent instead of the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found, and reaching the return means all eleven were found. The checks run in a fixed order,
    // so only the first missing view is reported: if both toolbar and until_news are absent, the
    // message names toolbar.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.date_news;
      TextView dateNews = ViewBindings.findChildViewById(rootView, id);
      if (dateNews == null) {
        break missingId;
      }

      id = R.id.desc_news;
      WebView descNews = ViewBindings.findChildViewById(rootView, id);
      if (descNews == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      ConstraintLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_products_layout;
      RecyclerView relativeProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeProductsLayout == null) {
        break missingId;
      }

      id = R.id.relative_title;
      TextView relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.title_news;
      TextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.until_news;
      TextView untilNews = ViewBindings.findChildViewById(rootView, id);
      if (untilNews == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws even when every
      // child was found.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, appBarLayout, dateNews,
          descNews, imageFrame, imageNews, relativeLayout, relativeProductsLayout, relativeTitle,
          titleNews, toolbar, untilNews);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
