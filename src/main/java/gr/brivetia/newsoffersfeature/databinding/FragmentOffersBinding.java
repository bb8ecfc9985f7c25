/*
 * Binds R.layout.fragment_offers, a LinearLayout holding an empty-state TextView, a RecyclerView
 * and a SwipeRefreshLayout, into final fields. inflate builds the hierarchy and delegates to bind.
 * bind verifies the three ids in order before constructing the binding, or throws with the first
 * missing id.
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

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView listOffers;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  private FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView listOffers, @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.listOffers = listOffers;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; attaching is done on the next line
    // when requested.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a missing list_offers yields list_offers in the
    // message, and pullToRefresh is never searched.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_offers;
      RecyclerView listOffers = ViewBindings.findChildViewById(rootView, id);
      if (listOffers == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      // The pullToRefresh id name also appears in FragmentNewsBinding; each binding searches only
      // its own root.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentOffersBinding((LinearLayout) rootView, empty, listOffers, pullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
