/*
 * Binds R.layout.fragment_news, a LinearLayout-rooted list screen, into final fields. The list,
 * pull-to-refresh container and empty-state text are bound as plain views. The included app bar is
 * wrapped in its own AppbarBinding. bind checks the four ids in order, and each missing view
 * raises an exception that names it.
 */
package gr.brivetia.newsoffersfeature.databinding;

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

import gr.brivetia.newsoffersfeature.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Its logo, menu and
   * toolbar are reached through it.
   */
  @NonNull
  public final AppbarBinding appbarLayout;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull AppbarBinding appbarLayout,
      @NonNull TextView empty, @NonNull RecyclerView listNews,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.empty = empty;
    this.listNews = listNews;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      // The include is fetched as a plain View because only the nested AppbarBinding.bind below
      // knows its inner type.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before empty, list_news and pullToRefresh are checked. If the
      // included layout lacks logo, menu or toolbar, its exception names that inner id and stops
      // this method. If the include's root is not a ConstraintLayout, the nested cast throws
      // instead.
      AppbarBinding binding_appbarLayout = AppbarBinding.bind(appbarLayout);

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_news;
      RecyclerView listNews = ViewBindings.findChildViewById(rootView, id);
      if (listNews == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentNewsBinding((LinearLayout) rootView, binding_appbarLayout, empty, listNews,
          pullToRefresh);
    }
    // This is reached only by a break, so id is the first missing view among appbarLayout, empty,
    // list_news and pullToRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
