/*
 * Binds the fragment_pistoseis layout, whose root LinearLayout is exposed both as rootView and as
 * the background field, to a typed holder. inflate creates the tree and passes it to bind, which
 * needs exactly one child lookup, financial_container, and throws naming that id if it is absent.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class FragmentPistoseisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout financialContainer;

  private FragmentPistoseisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout financialContainer) {
    this.rootView = rootView;
    this.background = background;
    this.financialContainer = financialContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPistoseisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPistoseisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, and addView then attaches it
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pistoseis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPistoseisBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root is cast without any id check; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout background = (LinearLayout) rootView;

      // This is the only lookup, so a break here always reports financial_container.
      id = R.id.financial_container;
      LinearLayout financialContainer = ViewBindings.findChildViewById(rootView, id);
      if (financialContainer == null) {
        break missingId;
      }

      return new FragmentPistoseisBinding((LinearLayout) rootView, background, financialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
