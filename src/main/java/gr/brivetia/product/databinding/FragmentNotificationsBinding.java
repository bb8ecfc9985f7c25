/*
 * Keeps typed references to the views of the notifications layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_notifications and hands its root to bind. bind looks up each required child by
 * id and builds the holder only if every one is present. Otherwise it throws instead of returning
 * a partly filled holder.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Not looked up as a child: bind stores the root view itself here, so linear and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout linear, @NonNull RecyclerView notificationsList,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.linear = linear;
    this.notificationsList = notificationsList;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout parameters, and false keeps the
    // view detached. Attaching happens on the next lines, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // A failed cast here throws ClassCastException, not the missing-view error, when the
      // inflated root is not a LinearLayout.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, empty, linear,
          notificationsList, pullToRefresh);
    }
    // id still holds the lookup that failed. For example, without pullToRefresh the message names
    // the id/pullToRefresh resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
