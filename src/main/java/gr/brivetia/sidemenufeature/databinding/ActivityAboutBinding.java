/*
 * Holds typed references to the views of activity_about, rooted in a ConstraintLayout. inflate
 * creates the layout and passes it to bind, which requires six child views and throws a
 * NullPointerException naming the first one absent.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.sidemenufeature.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView avV;

  @NonNull
  public final TextView cvV;

  @NonNull
  public final ImageView ourLogo;

  @NonNull
  public final TextView brivetia;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView avV, @NonNull TextView cvV,
      @NonNull ImageView ourLogo, @NonNull TextView brivetia, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avV = avV;
    this.cvV = cvV;
    this.ourLogo = ourLogo;
    this.brivetia = brivetia;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // With both av_v and toolbar missing, the message names av_v.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.av_v;
      TextView avV = ViewBindings.findChildViewById(rootView, id);
      if (avV == null) {
        break missingId;
      }

      id = R.id.cv_v;
      TextView cvV = ViewBindings.findChildViewById(rootView, id);
      if (cvV == null) {
        break missingId;
      }

      id = R.id.ourLogo;
      ImageView ourLogo = ViewBindings.findChildViewById(rootView, id);
      if (ourLogo == null) {
        break missingId;
      }

      id = R.id.brivetia;
      TextView brivetia = ViewBindings.findChildViewById(rootView, id);
      if (brivetia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the Toolbar is a child found by id inside the layout, unlike ActionbarLayoutBinding,
      // where the Toolbar is the root.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException, even after all children were found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appBarLayout, avV, cvV, ourLogo,
          brivetia, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
