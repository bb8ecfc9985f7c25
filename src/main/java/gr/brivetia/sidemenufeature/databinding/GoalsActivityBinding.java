/*
 * Binds the goals_activity layout to a holder with nine typed child views under a ConstraintLayout
 * root. inflate creates the tree and calls bind. bind fetches each child by id in a fixed order
 * (app bar, description, layout, both progress bars, the three text views, then the toolbar). It
 * stops at the first one that is absent and throws an exception naming that id. Callers either get
 * every field filled or no instance at all.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.sidemenufeature.R;

public final class GoalsActivityBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and reached through getRoot. None of the nine
   * public fields refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView descr;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * progressBar and progressBarHorizontal are separate views under different ids, so each needs
   * its own null check in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final TextView progressCurrent;

  @NonNull
  public final TextView progressGoal;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so the only way to obtain an instance is bind, which has already
   * checked every argument for null.
   */
  private GoalsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView descr,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarHorizontal, @NonNull TextView progressCurrent,
      @NonNull TextView progressGoal, @NonNull TextView textViewProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.descr = descr;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.progressCurrent = progressCurrent;
    this.progressGoal = progressGoal;
    this.textViewProgress = textViewProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root instead of parent; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goals_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is rewritten before each lookup, so when a lookup fails and breaks out, id names that
    // view. For example, if progress_bar and toolbar are both absent, the message names
    // progress_bar, because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_horizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_current;
      TextView progressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrent == null) {
        break missingId;
      }

      id = R.id.progress_goal;
      TextView progressGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressGoal == null) {
        break missingId;
      }

      id = R.id.text_view_progress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so it is only reached once all eight earlier views were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new GoalsActivityBinding((ConstraintLayout) rootView, appBarLayout, descr,
          linearLayout, progressBar, progressBarHorizontal, progressCurrent, progressGoal,
          textViewProgress, toolbar);
    }
    // Maps the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
