/*
 * Binds R.layout.appbar, a ConstraintLayout holding two ImageViews and a Toolbar, into final
 * fields. It can be inflated on its own, and FragmentNewsBinding also calls bind on an included
 * view with this layout. A missing view stops bind with an exception naming that view's id.
 */
package gr.brivetia.newsoffersfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.newsoffersfeature.R;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final Toolbar toolbar;

  private AppbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView menu, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logo = logo;
    this.menu = menu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params without attaching, so
    // bind gets the appbar root itself.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so after a break it names the first absent view in
    // the order logo, menu, toolbar.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view given to bind, including an included view reached from FragmentNewsBinding, must
      // be a ConstraintLayout, or this cast throws.
      return new AppbarBinding((ConstraintLayout) rootView, logo, menu, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
