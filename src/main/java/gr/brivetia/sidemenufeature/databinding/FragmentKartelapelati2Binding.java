/*
 * Binds the fragment_kartelapelati2 layout, a RelativeLayout holding three TableLayouts, two
 * ScrollViews, two HorizontalScrollViews, a header TextView and a LinearLayout, to typed fields.
 * inflate builds the tree and passes its root to bind, which resolves every field by ID in a fixed
 * order before the private constructor runs. No field aliases the root; the RelativeLayout is
 * reachable only through getRoot.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class FragmentKartelapelati2Binding implements ViewBinding {
  /**
   * rootView is the only reference to the root, and the layout root must be a RelativeLayout for
   * bind's final cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerLeft;

  /**
   * headerScroll and horizontalScroll are distinct HorizontalScrollViews with distinct IDs, so
   * each must be present.
   */
  @NonNull
  public final HorizontalScrollView headerScroll;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout layoutLeft;

  /**
   * Three TableLayouts are bound: leftColumn, tableMain and titles; rows added at run time are not
   * tracked by this binding, only the tables themselves.
   */
  @NonNull
  public final TableLayout leftColumn;

  @NonNull
  public final ScrollView leftScroll;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TableLayout tableMain;

  @NonNull
  public final TableLayout titles;

  /**
   * The constructor is private, with bind as its only caller; the many same-typed parameters make
   * argument order significant.
   */
  private FragmentKartelapelati2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerLeft, @NonNull HorizontalScrollView headerScroll,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayout layoutLeft,
      @NonNull TableLayout leftColumn, @NonNull ScrollView leftScroll,
      @NonNull ScrollView mainScroll, @NonNull TableLayout tableMain, @NonNull TableLayout titles) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerScroll = headerScroll;
    this.horizontalScroll = horizontalScroll;
    this.layoutLeft = layoutLeft;
    this.leftColumn = leftColumn;
    this.leftScroll = leftScroll;
    this.mainScroll = mainScroll;
    this.tableMain = tableMain;
    this.titles = titles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKartelapelati2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKartelapelati2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so bind always receives the RelativeLayout root, then
    // attaches it to parent if requested.
    View root = inflater.inflate(R.layout.fragment_kartelapelati2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKartelapelati2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.header_left;
      TextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_scroll;
      HorizontalScrollView headerScroll = ViewBindings.findChildViewById(rootView, id);
      if (headerScroll == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      // layoutLeft uses a camelCase ID while its neighbours use snake_case; the layout must match
      // this exact name.
      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.left_column;
      TableLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      ScrollView leftScroll = ViewBindings.findChildViewById(rootView, id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.table_main;
      TableLayout tableMain = ViewBindings.findChildViewById(rootView, id);
      if (tableMain == null) {
        break missingId;
      }

      id = R.id.titles;
      TableLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout passes all nine lookups
      // and then throws ClassCastException.
      return new FragmentKartelapelati2Binding((RelativeLayout) rootView, headerLeft, headerScroll,
          horizontalScroll, layoutLeft, leftColumn, leftScroll, mainScroll, tableMain, titles);
    }
    // For example, if titles is absent, eight lookups succeed and the message names titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
