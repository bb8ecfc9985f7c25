/*
 * Exposes the twenty views that R.layout.activity_item_view3 must contain as public final fields,
 * next to its ConstraintLayout root. The inflate overloads build the layout and delegate to bind,
 * which resolves each view by id in a fixed order. It constructs the instance only if all twenty
 * are present, so every field is non-null afterwards. A missing view aborts binding with a
 * NullPointerException that names the first absent id. The layout has two pagers: a ViewPager2
 * named pager and a HeightWrappingViewPager named viewpagerItemView.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.core.utils.HeightWrappingViewPager;
import gr.brivetia.itemview.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityItemView3Binding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot(), which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addportion;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bestSeller;

  /**
   * A ConstraintLayout below the root, not the root itself, because the lookups search only the
   * root's descendants; constraintLayout2 is a second such view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Snake_case ids map to camelCase fields, so this one comes from R.id.container_app_bar;
   * discountImage, newProduct and portionLayout follow the same rule.
   */
  @NonNull
  public final LinearLayout containerAppBar;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView newProduct;

  /**
   * A ViewPager2, unlike viewpagerItemView below, which is a HeightWrappingViewPager; the
   * indicator field is a CircleIndicator3, the circleindicator variant built for ViewPager2.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView portion;

  @NonNull
  public final LinearLayout portionLayout;

  @NonNull
  public final TextView reduceportion;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * This is a RecyclerView, not the TabLayout that ActivityItemViewBinding uses for its tabs.
   */
  @NonNull
  public final RecyclerView tabs;

  /**
   * Comes from R.id.title_; the id's trailing underscore is dropped from the field name.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HeightWrappingViewPager viewpagerItemView;

  private ActivityItemView3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView addportion,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bestSeller,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout containerAppBar, @NonNull Button contbutton, @NonNull TextView discount,
      @NonNull ImageView discountImage, @NonNull CircleIndicator3 indicator,
      @NonNull ImageView newProduct, @NonNull ViewPager2 pager, @NonNull TextView portion,
      @NonNull LinearLayout portionLayout, @NonNull TextView reduceportion,
      @NonNull NestedScrollView scrollView2, @NonNull RecyclerView tabs, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull HeightWrappingViewPager viewpagerItemView) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.appBarLayout = appBarLayout;
    this.bestSeller = bestSeller;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.containerAppBar = containerAppBar;
    this.contbutton = contbutton;
    this.discount = discount;
    this.discountImage = discountImage;
    this.indicator = indicator;
    this.newProduct = newProduct;
    this.pager = pager;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.reduceportion = reduceportion;
    this.scrollView2 = scrollView2;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.viewpagerItemView = viewpagerItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params here and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent; attaching
    // happens in the next step when it is requested.
    View root = inflater.inflate(R.layout.activity_item_view3, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemView3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, starting with addportion, so when several views are missing
      // only the first one in that order is reported.
      id = R.id.addportion;
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bestSeller;
      ImageView bestSeller = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.container_app_bar;
      LinearLayout containerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (containerAppBar == null) {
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
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.new_product;
      ImageView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.portion_layout;
      LinearLayout portionLayout = ViewBindings.findChildViewById(rootView, id);
      if (portionLayout == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      TextView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      RecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all twenty views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityItemView3Binding((ConstraintLayout) rootView, addportion, appBarLayout,
          bestSeller, constraintLayout, constraintLayout2, containerAppBar, contbutton, discount,
          discountImage, indicator, newProduct, pager, portion, portionLayout, reduceportion,
          scrollView2, tabs, title, toolbar, viewpagerItemView);
    }
    // id holds the last id assigned before the break, which is the one that failed;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
