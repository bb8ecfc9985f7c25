/*
 * Binds R.layout.activity_item_view to typed fields: the ConstraintLayout root plus ten child
 * views. Among them are an app bar and toolbar, a ViewPager pager with a CircleIndicator, a
 * TabLayout, a button, discount and image views, and a HeightWrappingViewPager. The inflate
 * overloads create the tree and send its root to bind. bind resolves the ten ids in order and
 * builds the binding only when all are found, so no field is ever null. An absent view ends
 * binding with a NullPointerException that names the first missing id.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import gr.brivetia.core.utils.HeightWrappingViewPager;
import gr.brivetia.itemview.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView newProduct;

  /**
   * The androidx ViewPager, matched by a CircleIndicator rather than the CircleIndicator3 that
   * ActivityItemView3Binding uses with ViewPager2.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabsItemview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HeightWrappingViewPager viewpagerItemView;

  /**
   * Private, so bind is its only caller, and every argument has already been checked for null.
   */
  private ActivityItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button contbutton, @NonNull TextView discount,
      @NonNull ImageView discountImage, @NonNull CircleIndicator indicator,
      @NonNull ImageView newProduct, @NonNull ViewPager pager, @NonNull TabLayout tabsItemview,
      @NonNull Toolbar toolbar, @NonNull HeightWrappingViewPager viewpagerItemView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contbutton = contbutton;
    this.discount = discount;
    this.discountImage = discountImage;
    this.indicator = indicator;
    this.newProduct = newProduct;
    this.pager = pager;
    this.tabsItemview = tabsItemview;
    this.toolbar = toolbar;
    this.viewpagerItemView = viewpagerItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.new_product;
      ImageView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Ids become camelCase fields, so tabsItemview keeps its name while discount_image became
      // discountImage and new_product became newProduct.
      id = R.id.tabsItemview;
      TabLayout tabsItemview = ViewBindings.findChildViewById(rootView, id);
      if (tabsItemview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagerItemView;
      HeightWrappingViewPager viewpagerItemView = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerItemView == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root of any other type would fail this cast
      // with ClassCastException.
      return new ActivityItemViewBinding((ConstraintLayout) rootView, appBarLayout, contbutton,
          discount, discountImage, indicator, newProduct, pager, tabsItemview, toolbar,
          viewpagerItemView);
    }
    // The failing id is resolved to its full resource name; for example, the name ends in
    // :id/pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
