/*
 * Binds the views of the fragment_kartelapelati layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and returns an
 * instance that holds all of them, or throws if any is absent. The root is itself a
 * HorizontalScrollView and serves as the hscrll1 field as well.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class FragmentKartelapelatiBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout RelativeLayout1;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final HorizontalScrollView hscrll1;

  @NonNull
  public final TableLayout tableMain;

  @NonNull
  public final ScrollView tableVerticalScrollView;

  @NonNull
  public final TableLayout titles;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views it
   * has checked for null.
   */
  private FragmentKartelapelatiBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout RelativeLayout1, @NonNull HorizontalScrollView hscrll1,
      @NonNull TableLayout tableMain, @NonNull ScrollView tableVerticalScrollView,
      @NonNull TableLayout titles) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.hscrll1 = hscrll1;
    this.tableMain = tableMain;
    this.tableVerticalScrollView = tableVerticalScrollView;
    this.titles = titles;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKartelapelatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached and has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKartelapelatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return parent instead of
    // the layout's own root, and bind needs that root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_kartelapelati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKartelapelatiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view in lookup order. For example, if table_main and titles are both absent, the
    // message names table_main.
    missingId: {
      id = R.id.RelativeLayout1;
      LinearLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      // This cast is not guarded by a null check: a root of any type other than
      // HorizontalScrollView throws ClassCastException here, not the missing-view exception.
      HorizontalScrollView hscrll1 = (HorizontalScrollView) rootView;

      id = R.id.table_main;
      TableLayout tableMain = ViewBindings.findChildViewById(rootView, id);
      if (tableMain == null) {
        break missingId;
      }

      id = R.id.table_vertical_scroll_view;
      ScrollView tableVerticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tableVerticalScrollView == null) {
        break missingId;
      }

      id = R.id.titles;
      TableLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      return new FragmentKartelapelatiBinding((HorizontalScrollView) rootView, RelativeLayout1,
          hscrll1, tableMain, tableVerticalScrollView, titles);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
