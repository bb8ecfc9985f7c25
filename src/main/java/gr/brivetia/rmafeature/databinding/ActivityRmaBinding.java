/*
 * Gives typed access to the child views of the activity_rma layout. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and hands the root to bind. bind
 * looks up each of the thirteen required children by id and builds the binding only when all are
 * found. The first missing child ends the lookup with a NullPointerException naming that id's
 * resource, and a root that is not a ConstraintLayout fails the cast when the binding is built.
 */
package gr.brivetia.rmafeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.rmafeature.R;

public final class ActivityRmaBinding implements ViewBinding {
  /**
   * Kept apart from the public views so getRoot can return the inflated layout itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText comments;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final LinearLayout customerlayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ConstraintLayout orderLayout;

  /**
   * Holds the product lines of the return; the binding only finds this view and configures nothing
   * on it.
   */
  @NonNull
  public final RecyclerView orderProducts;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText comments,
      @NonNull LinearLayout commentsLayout, @NonNull TextView commentsTitle,
      @NonNull TextView customerName, @NonNull TextView customerTitle,
      @NonNull LinearLayout customerlayout, @NonNull LinearLayout linear,
      @NonNull Button orderButton, @NonNull ConstraintLayout orderLayout,
      @NonNull RecyclerView orderProducts, @NonNull TextView productsTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.comments = comments;
    this.commentsLayout = commentsLayout;
    this.commentsTitle = commentsTitle;
    this.customerName = customerName;
    this.customerTitle = customerTitle;
    this.customerlayout = customerlayout;
    this.linear = linear;
    this.orderButton = orderButton;
    this.orderLayout = orderLayout;
    this.orderProducts = orderProducts;
    this.productsTitle = productsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters from a parent container are not applied to the
   * root.
   */
  @NonNull
  public static ActivityRmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rma, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the listed order, so when several views are missing only the first one is
   * reported.
   */
  @NonNull
  public static ActivityRmaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // break missingId skips the constructor call and continues at the error lines after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_title;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.customerlayout;
      LinearLayout customerlayout = ViewBindings.findChildViewById(rootView, id);
      if (customerlayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.order_button;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_products;
      RecyclerView orderProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderProducts == null) {
        break missingId;
      }

      id = R.id.products_title;
      TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityRmaBinding((ConstraintLayout) rootView, appBarLayout, comments,
          commentsLayout, commentsTitle, customerName, customerTitle, customerlayout, linear,
          orderButton, orderLayout, orderProducts, productsTitle, toolbar);
    }
    // id still holds the value set just before the failing lookup, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
