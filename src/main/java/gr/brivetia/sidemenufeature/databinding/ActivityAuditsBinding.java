/*
 * Holds typed references to the views of activity_audits: a fragment container, a bottom
 * navigation bar and an included action bar. bind resolves the include into a nested
 * ActionbarLayoutBinding, so the whole screen is bound in one call. Any missing view, inner or
 * outer, ends in a NullPointerException.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gr.brivetia.sidemenufeature.R;

public final class ActivityAuditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding for the included action bar; its views are reached as include.title,
   * include.backButton and so on.
   */
  @NonNull
  public final ActionbarLayoutBinding include;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityAuditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ActionbarLayoutBinding include,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.include = include;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because the nested bind below types it; ActionbarLayoutBinding casts
      // it to Toolbar as its root, so this view must be a Toolbar.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before navigation is checked. If the action bar lacks one of its own children, the
      // exception thrown there names that inner id, such as title, and this method's own reporting
      // below is skipped.
      ActionbarLayoutBinding binding_include = ActionbarLayoutBinding.bind(include);

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityAuditsBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_include, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
