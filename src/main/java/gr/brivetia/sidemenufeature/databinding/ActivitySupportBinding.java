/*
 * Gives typed access to the activity_support layout: a root LinearLayout, an AppBarLayout, a
 * Toolbar, a Button named contbutton and a RecyclerView named formRecycler. Inflation through
 * either inflate overload ends in bind. bind resolves four children by id and constructs the
 * binding only once every one of them is present. A missing child aborts with a
 * NullPointerException whose message carries that child's resource name.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.sidemenufeature.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the narrower LinearLayout type rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySupportBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button contbutton,
      @NonNull RecyclerView formRecycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contbutton = contbutton;
    this.formRecycler = formRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // afterwards with addView, so a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id = R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      Button contbutton = ViewBindings.findChildViewById(rootView, id = R.id.contbutton);
      if (contbutton == null) {
        break missingId;
      }

      RecyclerView formRecycler = ViewBindings.findChildViewById(rootView, id = R.id.formRecycler);
      if (formRecycler == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout missing both formRecycler and toolbar reports
      // formRecycler.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySupportBinding((LinearLayout) rootView, appBarLayout, contbutton,
          formRecycler, toolbar);
    }
    // Reached only through a break. id then holds the last id assigned, which is the child whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
