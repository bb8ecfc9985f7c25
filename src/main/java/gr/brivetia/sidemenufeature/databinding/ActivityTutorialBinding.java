/*
 * Holds typed references into the activity_tutorial layout: an AppBarLayout, a CircleIndicator, a
 * ViewPagerWithZoom pager from TutorialActivity, a title TextView and a Toolbar under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order, and the constructor runs only after all five lookups
 * return non-null. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.TutorialActivity.ViewPagerWithZoom;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Typed as the nested ViewPagerWithZoom class, so the generic result of findChildViewById is
   * narrowed to it. A view with id pager of another class would throw ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ViewPagerWithZoom pager;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleIndicator indicator,
      @NonNull ViewPagerWithZoom pager, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.indicator = indicator;
    this.pager = pager;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the resulting root is detached and must be added by the caller.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id = R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id = R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      ViewPagerWithZoom pager = ViewBindings.findChildViewById(rootView, id = R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // Looked up by the id title. A missing title stops the search here, before toolbar is
      // checked.
      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((ConstraintLayout) rootView, appBarLayout, indicator,
          pager, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
