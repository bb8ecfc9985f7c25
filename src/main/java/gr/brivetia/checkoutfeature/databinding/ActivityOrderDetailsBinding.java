/*
 * Gives typed, null-checked access to the views of the activity_order_details layout. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. Both routes end in bind, which looks up every required child by id in a fixed order and
 * passes the results to the private constructor. The resulting object only holds references and
 * sets no listeners, text or state of its own, so all behaviour lives in whichever screen uses
 * these fields. A layout lacking any of the listed ids makes bind throw instead of returning a
 * partly filled object.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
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
 * Immutable holder: every field is final and set once in the constructor, so each inflated or
 * bound view tree needs its own binding.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.add_more. Like every other public field here, it is non-null once construction
   * succeeds, because bind refuses to construct with any view missing.
   */
  @NonNull
  public final FabOption addMore;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final TextView addressName;

  /**
   * Despite the field name, this holds a CircularImageView bound from R.id.address_spinner, so
   * Spinner methods are not available on it.
   */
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
   * The only EditText field, bound from R.id.comments; the other text fields are declared as
   * TextView.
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

  @NonNull
  public final TextView date;

  /**
   * Bound from R.id.date_calendar as a CircularImageView, the same view type as addressSpinner.
   */
  @NonNull
  public final CircularImageView dateCalendar;

  @NonNull
  public final CardView datelayout;

  @NonNull
  public final LinearLayout deliveryOptionsLayout;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final ExpandableFabLayout fabLayout;

  @NonNull
  public final ExpandableFab fabMoreProducts;

  /**
   * CoordinatorLayout found by R.id.fab_root; bind searches for it as an ordinary descendant of
   * the root, like every other view.
   */
  @NonNull
  public final CoordinatorLayout fabRoot;

  /**
   * fromAddress and fromStorage are both Switch views, bound from R.id.from_address and
   * R.id.from_storage. Because they share a type, swapped ids would not be caught at bind time.
   */
  @NonNull
  public final Switch fromAddress;

  @NonNull
  public final Switch fromStorage;

  @NonNull
  public final ImageView heartbtn;

  /**
   * line and line1 are typed as plain View, so only base View operations such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button orderButton;

  /**
   * A ConstraintLayout bound from R.id.order_layout, distinct from the private rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final RecyclerView orderProducts;

  @NonNull
  public final CardView paymentLayout;

  /**
   * Bound from R.id.payment_means_radiobutton_group; it is one of three RadioGroup fields,
   * alongside paymentRadioGroup and shippingRadioGroup.
   */
  @NonNull
  public final RadioGroup paymentMeansRadiobuttonGroup;

  @NonNull
  public final TextView paymentMeansTitle;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final RadioGroup paymentRadioGroup;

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
   * Bound from R.id.recyclerView_orderStats; the id keeps its mixed case while the field name is
   * camel case.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderStats;

  @NonNull
  public final TextView recyclingCharge;

  @NonNull
  public final LinearLayout recyclingChargeLayout;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final CardView shippingLayout;

  @NonNull
  public final TextView shippingMethodTitle;

  @NonNull
  public final RadioGroup shippingRadioGroup;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final CardView statsLayout;

  @NonNull
  public final TextView statsTitle;

  @NonNull
  public final TextView sumV;

  @NonNull
  public final LinearLayout suppliersLayout;

  /**
   * The only Spinner in the binding, bound from R.id.suppliersSpinner.
   */
  @NonNull
  public final Spinner suppliersSpinner;

  @NonNull
  public final TextView suppliersTitle;

  @NonNull
  public final TextView telephoneLabel;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tk;

  @NonNull
  public final TextView tkLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalWithoutSumLayout;

  /**
   * truckImageButton and warehouseImageButton are the two ImageButton fields, bound from
   * R.id.truckImageButton and R.id.warehouseImageButton.
   */
  @NonNull
  public final ImageButton truckImageButton;

  @NonNull
  public final TextView vat;

  @NonNull
  public final LinearLayout vatLayout;

  @NonNull
  public final ImageButton warehouseImageButton;

  /**
   * An ImageFilterView bound from R.id.x_button. This is the last id bind checks, so it is
   * reported as missing only when every earlier view was found.
   */
  @NonNull
  public final ImageFilterView xButton;

  /**
   * Only bind calls this private constructor. It does no lookups and no checks of its own, relying
   * on bind to have proved every argument non-null. The parameter order must match the argument
   * list in bind exactly. Many neighbours share a type, such as the many TextView parameters, so a
   * swap would still compile but would wire fields to the wrong views.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FabOption addMore,
      @NonNull TextView addressLabel, @NonNull CardView addressLayout,
      @NonNull TextView addressName, @NonNull CircularImageView addressSpinner,
      @NonNull AppBarLayout appBarLayout, @NonNull FabOption barcodeScan, @NonNull TextView city,
      @NonNull TextView cityLabel, @NonNull TextView cleanSum, @NonNull EditText comments,
      @NonNull LinearLayout commentsLayout, @NonNull TextView commentsTitle,
      @NonNull LinearLayout creditLayout, @NonNull TextView customerName,
      @NonNull TextView customerTitle, @NonNull CardView customerlayout, @NonNull TextView date,
      @NonNull CircularImageView dateCalendar, @NonNull CardView datelayout,
      @NonNull LinearLayout deliveryOptionsLayout, @NonNull TextView deliveryTitle,
      @NonNull ExpandableFabLayout fabLayout, @NonNull ExpandableFab fabMoreProducts,
      @NonNull CoordinatorLayout fabRoot, @NonNull Switch fromAddress,
      @NonNull Switch fromStorage, @NonNull ImageView heartbtn, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button orderButton,
      @NonNull ConstraintLayout orderLayout, @NonNull RecyclerView orderProducts,
      @NonNull CardView paymentLayout, @NonNull RadioGroup paymentMeansRadiobuttonGroup,
      @NonNull TextView paymentMeansTitle, @NonNull TextView paymentMethodTitle,
      @NonNull RadioGroup paymentRadioGroup, @NonNull TextView phone, @NonNull TextView place,
      @NonNull TextView placeLabel, @NonNull LinearLayout pricelayout,
      @NonNull TextView productsTitle, @NonNull RecyclerView recyclerViewOrderStats,
      @NonNull TextView recyclingCharge, @NonNull LinearLayout recyclingChargeLayout,
      @NonNull TextView sendTitle, @NonNull CardView shippingLayout,
      @NonNull TextView shippingMethodTitle, @NonNull RadioGroup shippingRadioGroup,
      @NonNull TextView shippingTitle, @NonNull CardView statsLayout,
      @NonNull TextView statsTitle, @NonNull TextView sumV, @NonNull LinearLayout suppliersLayout,
      @NonNull Spinner suppliersSpinner, @NonNull TextView suppliersTitle,
      @NonNull TextView telephoneLabel, @NonNull TextView textView3, @NonNull TextView tk,
      @NonNull TextView tkLabel, @NonNull Toolbar toolbar,
      @NonNull LinearLayout totalWithoutSumLayout, @NonNull ImageButton truckImageButton,
      @NonNull TextView vat, @NonNull LinearLayout vatLayout,
      @NonNull ImageButton warehouseImageButton, @NonNull ImageFilterView xButton) {
    // The root is stored first; the remaining assignments copy each parameter into the field of
    // the same name.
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
    this.date = date;
    this.dateCalendar = dateCalendar;
    this.datelayout = datelayout;
    this.deliveryOptionsLayout = deliveryOptionsLayout;
    this.deliveryTitle = deliveryTitle;
    this.fabLayout = fabLayout;
    this.fabMoreProducts = fabMoreProducts;
    this.fabRoot = fabRoot;
    this.fromAddress = fromAddress;
    this.fromStorage = fromStorage;
    this.heartbtn = heartbtn;
    this.line = line;
    this.line1 = line1;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.orderButton = orderButton;
    this.orderLayout = orderLayout;
    this.orderProducts = orderProducts;
    this.paymentLayout = paymentLayout;
    this.paymentMeansRadiobuttonGroup = paymentMeansRadiobuttonGroup;
    this.paymentMeansTitle = paymentMeansTitle;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentRadioGroup = paymentRadioGroup;
    this.phone = phone;
    this.place = place;
    this.placeLabel = placeLabel;
    this.pricelayout = pricelayout;
    this.productsTitle = productsTitle;
    this.recyclerViewOrderStats = recyclerViewOrderStats;
    this.recyclingCharge = recyclingCharge;
    this.recyclingChargeLayout = recyclingChargeLayout;
    this.sendTitle = sendTitle;
    this.shippingLayout = shippingLayout;
    this.shippingMethodTitle = shippingMethodTitle;
    this.shippingRadioGroup = shippingRadioGroup;
    this.shippingTitle = shippingTitle;
    this.statsLayout = statsLayout;
    this.statsTitle = statsTitle;
    this.sumV = sumV;
    this.suppliersLayout = suppliersLayout;
    this.suppliersSpinner = suppliersSpinner;
    this.suppliersTitle = suppliersTitle;
    this.telephoneLabel = telephoneLabel;
    this.textView3 = textView3;
    this.tk = tk;
    this.tkLabel = tkLabel;
    this.toolbar = toolbar;
    this.totalWithoutSumLayout = totalWithoutSumLayout;
    this.truckImageButton = truckImageButton;
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.warehouseImageButton = warehouseImageButton;
    this.xButton = xButton;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so a screen can pass the
   * result straight to setContentView, or add it to a container, without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent. It suits an activity that calls setContentView with getRoot afterwards.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally attaching the new root to parent. When
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked to attach. With
    // true, LayoutInflater would return parent instead of the new layout root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attachment is done by hand afterwards so that root stays the layout's own top view. For
    // example, inflate(inflater, container, true) adds root to container and still returns a
    // binding whose getRoot is root, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views are already inside parent when the binding is
    // returned; if bind throws, the root stays attached.
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView and builds the binding, or throws if one is
   * absent. rootView must be a ConstraintLayout. Otherwise the cast in the final constructor call
   * raises ClassCastException, and it does so only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    // The labeled block acts as a single failure exit. Each failed lookup breaks out with id still
    // holding the id just tried, so the code after the block knows which view was missing without
    // keeping a separate variable per view.
    missingId: {
      // Lookups run in field order, roughly alphabetical by field name, and stop at the first
      // miss. If both R.id.comments and R.id.vat were absent, only comments would be reported,
      // since it is checked earlier.
      id = R.id.add_more;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. Its generic result is assigned to the declared type, so a view with the right id
      // but a different class fails with ClassCastException here rather than later.
      FabOption addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_calendar;
      CircularImageView dateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateCalendar == null) {
        break missingId;
      }

      id = R.id.datelayout;
      CardView datelayout = ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.deliveryOptionsLayout;
      LinearLayout deliveryOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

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

      id = R.id.from_address;
      Switch fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.from_storage;
      Switch fromStorage = ViewBindings.findChildViewById(rootView, id);
      if (fromStorage == null) {
        break missingId;
      }

      id = R.id.heartbtn;
      ImageView heartbtn = ViewBindings.findChildViewById(rootView, id);
      if (heartbtn == null) {
        break missingId;
      }

      // line is bound as a plain View, so any view type carrying R.id.line passes this check.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // Two RecyclerView lookups use different ids: order_products here and
      // recyclerView_orderStats later. Mixing up those ids would still compile and bind without
      // error.
      id = R.id.order_products;
      RecyclerView orderProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderProducts == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      CardView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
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

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentRadioGroup;
      RadioGroup paymentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentRadioGroup == null) {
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

      id = R.id.recyclerView_orderStats;
      RecyclerView recyclerViewOrderStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderStats == null) {
        break missingId;
      }

      id = R.id.recycling_charge;
      TextView recyclingCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclingCharge == null) {
        break missingId;
      }

      id = R.id.recycling_charge_layout;
      LinearLayout recyclingChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclingChargeLayout == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.shippingLayout;
      CardView shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shipping_method_title;
      TextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.shippingRadioGroup;
      RadioGroup shippingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippingRadioGroup == null) {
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

      id = R.id.suppliersLayout;
      LinearLayout suppliersLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppliersLayout == null) {
        break missingId;
      }

      id = R.id.suppliersSpinner;
      Spinner suppliersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (suppliersSpinner == null) {
        break missingId;
      }

      id = R.id.suppliersTitle;
      TextView suppliersTitle = ViewBindings.findChildViewById(rootView, id);
      if (suppliersTitle == null) {
        break missingId;
      }

      id = R.id.telephone_label;
      TextView telephoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLabel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.truckImageButton;
      ImageButton truckImageButton = ViewBindings.findChildViewById(rootView, id);
      if (truckImageButton == null) {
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

      id = R.id.warehouseImageButton;
      ImageButton warehouseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (warehouseImageButton == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required view exists, so the block continues to the
      // constructor call instead of breaking out.
      id = R.id.x_button;
      ImageFilterView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast of rootView
      // to ConstraintLayout happens here, after the searches, and the argument order mirrors the
      // constructor's parameter list.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, addMore, addressLabel,
          addressLayout, addressName, addressSpinner, appBarLayout, barcodeScan, city, cityLabel,
          cleanSum, comments, commentsLayout, commentsTitle, creditLayout, customerName,
          customerTitle, customerlayout, date, dateCalendar, datelayout, deliveryOptionsLayout,
          deliveryTitle, fabLayout, fabMoreProducts, fabRoot, fromAddress, fromStorage, heartbtn,
          line, line1, linear, linearLayout, nestedScrollView, orderButton, orderLayout,
          orderProducts, paymentLayout, paymentMeansRadiobuttonGroup, paymentMeansTitle,
          paymentMethodTitle, paymentRadioGroup, phone, place, placeLabel, pricelayout,
          productsTitle, recyclerViewOrderStats, recyclingCharge, recyclingChargeLayout, sendTitle,
          shippingLayout, shippingMethodTitle, shippingRadioGroup, shippingTitle, statsLayout,
          statsTitle, sumV, suppliersLayout, suppliersSpinner, suppliersTitle, telephoneLabel,
          textView3, tk, tkLabel, toolbar, totalWithoutSumLayout, truckImageButton, vat,
          vatLayout, warehouseImageButton, xButton);
    }
    // Control arrives here only through a break, so id is the one that failed. getResourceName
    // turns it into a readable name of the form package:type/entry, for example
    // gr.brivetia.checkoutfeature:id/x_button, which is clearer in a stack trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended, so callers see
    // a crash at bind time rather than a null field later; nothing is caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
