/*
 * Holds typed references to the views of the activity_order_details_counting layout, built by
 * inflating that layout or by binding a root inflated elsewhere. Both inflate methods end in bind,
 * which looks up each view by id beneath the root, stops at the first one not found and throws a
 * NullPointerException naming it, and otherwise hands every view to the private constructor.
 * Because bind is the only caller of that constructor and checks each result first, every field of
 * a built binding refers to a non-null view from one inflated hierarchy. The binding sets no
 * listeners, adapters or text; callers do that through the public fields.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

import gr.brivetia.checkoutfeature.R;

/**
 * Final and with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityOrderDetailsCountingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like barcodeScan, a FabOption; the binding attaches no click handling to either, so the caller
   * must.
   */
  @NonNull
  public final FabOption addMore;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final CircularImageView addressSpinner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FabOption barcodeScan;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView cleanSum;

  /**
   * The only editable view in this binding; its text is never read or written here.
   */
  @NonNull
  public final EditText comments;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final CardView customerlayout;

  /**
   * fabLayout, fabMoreProducts and fabRoot are found independently; each lookup searches the whole
   * subtree below the root, so their nesting in the layout does not affect finding them.
   */
  @NonNull
  public final ExpandableFabLayout fabLayout;

  @NonNull
  public final ExpandableFab fabMoreProducts;

  @NonNull
  public final CoordinatorLayout fabRoot;

  @NonNull
  public final ImageView heartbtn;

  /**
   * Declared as plain View, so whatever view class the layout uses for this id is accepted with no
   * cast that could fail; line1 is the same.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearL;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ConstraintLayout orderLayout;

  /**
   * No adapter or layout manager is set by the binding; the caller must supply both before any
   * items appear.
   */
  @NonNull
  public final RecyclerView orderProducts;

  /**
   * Its checked state is left as the layout defines it; nothing here selects a button.
   */
  @NonNull
  public final RadioGroup paymentMeansRadiobuttonGroup;

  @NonNull
  public final TextView paymentMeansTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView placeLabel;

  @NonNull
  public final LinearLayout pricelayout;

  @NonNull
  public final TextView productsTitle;

  /**
   * A second RecyclerView, likewise left without adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderStats;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final CardView statsLayout;

  @NonNull
  public final TextView statsTitle;

  @NonNull
  public final TextView sumV;

  @NonNull
  public final TextView telephoneLabel;

  @NonNull
  public final TextView tk;

  @NonNull
  public final TextView tkLabel;

  /**
   * Typed as the AppCompat Toolbar, so the layout element must be that class; a platform Toolbar
   * with this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalWithoutSumLayout;

  @NonNull
  public final TextView vat;

  @NonNull
  public final LinearLayout vatLayout;

  /**
   * An ImageFilterView from ConstraintLayout's utils package rather than a plain ImageView, so the
   * layout must declare that class for this id.
   */
  @NonNull
  public final ImageFilterView xButton;

  /**
   * Stores each reference as given, with no checks of its own; it is reached only from bind, after
   * every lookup has succeeded.
   */
  private ActivityOrderDetailsCountingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabOption addMore, @NonNull TextView addressLabel, @NonNull CardView addressLayout,
      @NonNull TextView addressName, @NonNull CircularImageView addressSpinner,
      @NonNull AppBarLayout appBarLayout, @NonNull FabOption barcodeScan, @NonNull TextView city,
      @NonNull TextView cityLabel, @NonNull TextView cleanSum, @NonNull EditText comments,
      @NonNull LinearLayout commentsLayout, @NonNull TextView commentsTitle,
      @NonNull LinearLayout creditLayout, @NonNull TextView customerName,
      @NonNull TextView customerTitle, @NonNull CardView customerlayout,
      @NonNull ExpandableFabLayout fabLayout, @NonNull ExpandableFab fabMoreProducts,
      @NonNull CoordinatorLayout fabRoot, @NonNull ImageView heartbtn, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout linear, @NonNull LinearLayout linearL,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button orderButton, @NonNull ConstraintLayout orderLayout,
      @NonNull RecyclerView orderProducts, @NonNull RadioGroup paymentMeansRadiobuttonGroup,
      @NonNull TextView paymentMeansTitle, @NonNull TextView phone, @NonNull TextView place,
      @NonNull TextView placeLabel, @NonNull LinearLayout pricelayout,
      @NonNull TextView productsTitle, @NonNull RecyclerView recyclerViewOrderStats,
      @NonNull TextView shippingTitle, @NonNull CardView statsLayout, @NonNull TextView statsTitle,
      @NonNull TextView sumV, @NonNull TextView telephoneLabel, @NonNull TextView tk,
      @NonNull TextView tkLabel, @NonNull Toolbar toolbar,
      @NonNull LinearLayout totalWithoutSumLayout, @NonNull TextView vat,
      @NonNull LinearLayout vatLayout, @NonNull ImageFilterView xButton) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.addressSpinner = addressSpinner;
    this.appBarLayout = appBarLayout;
    this.barcodeScan = barcodeScan;
    this.city = city;
    this.cityLabel = cityLabel;
    this.cleanSum = cleanSum;
    this.comments = comments;
    this.commentsLayout = commentsLayout;
    this.commentsTitle = commentsTitle;
    this.creditLayout = creditLayout;
    this.customerName = customerName;
    this.customerTitle = customerTitle;
    this.customerlayout = customerlayout;
    this.fabLayout = fabLayout;
    this.fabMoreProducts = fabMoreProducts;
    this.fabRoot = fabRoot;
    this.heartbtn = heartbtn;
    this.line = line;
    this.line1 = line1;
    this.linear = linear;
    this.linearL = linearL;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.orderButton = orderButton;
    this.orderLayout = orderLayout;
    this.orderProducts = orderProducts;
    this.paymentMeansRadiobuttonGroup = paymentMeansRadiobuttonGroup;
    this.paymentMeansTitle = paymentMeansTitle;
    this.phone = phone;
    this.place = place;
    this.placeLabel = placeLabel;
    this.pricelayout = pricelayout;
    this.productsTitle = productsTitle;
    this.recyclerViewOrderStats = recyclerViewOrderStats;
    this.shippingTitle = shippingTitle;
    this.statsLayout = statsLayout;
    this.statsTitle = statsTitle;
    this.sumV = sumV;
    this.telephoneLabel = telephoneLabel;
    this.tk = tk;
    this.tkLabel = tkLabel;
    this.toolbar = toolbar;
    this.totalWithoutSumLayout = totalWithoutSumLayout;
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.xButton = xButton;
  }

  /**
   * Returns the layout's top view, the one callers pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-generated layout params and stays
   * unattached.
   */
  @NonNull
  public static ActivityOrderDetailsCountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailsCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, which still lets parent generate the root's layout
    // params but returns the inflated root instead of parent; the root is then added by hand so
    // bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_order_details_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout lacking any expected id fails here with bind's
    // exception.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a ConstraintLayout containing each id below, or
   * this throws.
   */
  @NonNull
  public static ActivityOrderDetailsCountingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in order
      // is named; with both add_more and x_button absent, the message names add_more.
      id = R.id.add_more;
      // findChildViewById takes its return type from the assignment, so a view with this id but of
      // another class raises ClassCastException here rather than taking the null branch.
      FabOption addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      // Each field name is its id converted to camel case: address_label becomes addressLabel,
      // while an id already written as addressLayout keeps that form.
      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      CardView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      // The layout must use CircularImageView for this id; a plain ImageView would fail the cast
      // on assignment.
      id = R.id.address_spinner;
      CircularImageView addressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinner == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barcode_scan;
      FabOption barcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScan == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.cleanSum;
      TextView cleanSum = ViewBindings.findChildViewById(rootView, id);
      if (cleanSum == null) {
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

      id = R.id.creditLayout;
      LinearLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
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
      CardView customerlayout = ViewBindings.findChildViewById(rootView, id);
      if (customerlayout == null) {
        break missingId;
      }

      // The three fab views are checked one at a time; a missing fab_root is reported only when
      // fab_layout and fab_more_products were both found.
      id = R.id.fab_layout;
      ExpandableFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fab_more_products;
      ExpandableFab fabMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (fabMoreProducts == null) {
        break missingId;
      }

      id = R.id.fab_root;
      CoordinatorLayout fabRoot = ViewBindings.findChildViewById(rootView, id);
      if (fabRoot == null) {
        break missingId;
      }

      id = R.id.heartbtn;
      ImageView heartbtn = ViewBindings.findChildViewById(rootView, id);
      if (heartbtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearL;
      LinearLayout linearL = ViewBindings.findChildViewById(rootView, id);
      if (linearL == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The search starts at the root's children, so each id must belong to a descendant; the
      // root's own id would not match.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.payment_means_radiobutton_group;
      RadioGroup paymentMeansRadiobuttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMeansRadiobuttonGroup == null) {
        break missingId;
      }

      id = R.id.payment_means_title;
      TextView paymentMeansTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMeansTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.place_label;
      TextView placeLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeLabel == null) {
        break missingId;
      }

      id = R.id.pricelayout;
      LinearLayout pricelayout = ViewBindings.findChildViewById(rootView, id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.products_title;
      TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      // This id mixes underscore and camel case; conversion drops the underscore and capitalises
      // the next letter, giving recyclerViewOrderStats.
      id = R.id.recyclerView_orderStats;
      RecyclerView recyclerViewOrderStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderStats == null) {
        break missingId;
      }

      id = R.id.shipping_title;
      TextView shippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitle == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      CardView statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.stats_title;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      id = R.id.sumV;
      TextView sumV = ViewBindings.findChildViewById(rootView, id);
      if (sumV == null) {
        break missingId;
      }

      id = R.id.telephone_label;
      TextView telephoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLabel == null) {
        break missingId;
      }

      id = R.id.tk;
      TextView tk = ViewBindings.findChildViewById(rootView, id);
      if (tk == null) {
        break missingId;
      }

      id = R.id.tk_label;
      TextView tkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tkLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_without_sum_layout;
      LinearLayout totalWithoutSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalWithoutSumLayout == null) {
        break missingId;
      }

      id = R.id.vat;
      TextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.vat_layout;
      LinearLayout vatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a view of its
      // declared class.
      id = R.id.x_button;
      ImageFilterView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityOrderDetailsCountingBinding((ConstraintLayout) rootView, addMore,
          addressLabel, addressLayout, addressName, addressSpinner, appBarLayout, barcodeScan, city,
          cityLabel, cleanSum, comments, commentsLayout, commentsTitle, creditLayout, customerName,
          customerTitle, customerlayout, fabLayout, fabMoreProducts, fabRoot, heartbtn, line, line1,
          linear, linearL, linearLayout, nestedScrollView, orderButton, orderLayout, orderProducts,
          paymentMeansRadiobuttonGroup, paymentMeansTitle, phone, place, placeLabel, pricelayout,
          productsTitle, recyclerViewOrderStats, shippingTitle, statsLayout, statsTitle, sumV,
          telephoneLabel, tk, tkLabel, toolbar, totalWithoutSumLayout, vat, vatLayout, xButton);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the entry, for example
    // id/x_button, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and any direct caller of bind receive an
    // unchecked exception to let propagate or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
