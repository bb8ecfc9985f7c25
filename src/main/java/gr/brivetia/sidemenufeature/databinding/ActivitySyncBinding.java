/*
 * Wraps the activity_sync layout, rooted in a ConstraintLayout, and exposes two Button and
 * TextView pairs named general_sync and settings_sync, together with an AppBarLayout and a
 * Toolbar. inflate creates the view tree and delegates to bind. bind resolves all six children in
 * declaration order and returns a binding only when every lookup succeeds. If any lookup returns
 * null the method stops at that child and throws a NullPointerException carrying its resource
 * name, so later children are not searched.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.sidemenufeature.R;

public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each sync Button has a TextView field with the same prefix. Both halves are required, so a
   * layout that drops either one fails in bind.
   */
  @NonNull
  public final Button generalSync;

  @NonNull
  public final TextView generalSyncText;

  @NonNull
  public final Button settingsSync;

  @NonNull
  public final TextView settingsSyncText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from inflate and bind, which pass it only views that were all
   * found.
   */
  private ActivitySyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button generalSync,
      @NonNull TextView generalSyncText, @NonNull Button settingsSync,
      @NonNull TextView settingsSyncText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.generalSync = generalSync;
    this.generalSyncText = generalSyncText;
    this.settingsSync = settingsSync;
    this.settingsSyncText = settingsSyncText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a ConstraintLayout, because the final cast
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id = R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      Button generalSync = ViewBindings.findChildViewById(rootView, id = R.id.general_sync);
      if (generalSync == null) {
        break missingId;
      }

      // general_sync_text is searched only after general_sync was found, so if both are absent the
      // reported id is general_sync.
      TextView generalSyncText = ViewBindings.findChildViewById(rootView, id = R.id.general_sync_text);
      if (generalSyncText == null) {
        break missingId;
      }

      Button settingsSync = ViewBindings.findChildViewById(rootView, id = R.id.settings_sync);
      if (settingsSync == null) {
        break missingId;
      }

      TextView settingsSyncText = ViewBindings.findChildViewById(rootView, id = R.id.settings_sync_text);
      if (settingsSyncText == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null result left the block through
      // a break.
      return new ActivitySyncBinding((ConstraintLayout) rootView, appBarLayout, generalSync,
          generalSyncText, settingsSync, settingsSyncText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
