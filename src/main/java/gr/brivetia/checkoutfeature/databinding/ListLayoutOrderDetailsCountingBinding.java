/*
 * Binds the order-details counting row layout to typed references for its child views, with a
 * LinearLayout at the root. Both inflate methods end in bind, and a view inflated elsewhere can
 * also be passed to bind directly. bind resolves each required view by id in a fixed order and
 * builds the holder through the private constructor. The first id it cannot find stops the lookups
 * and makes bind throw a NullPointerException naming that id. The root view is also stored as
 * loadingLayout, so getRoot and that field return the same LinearLayout.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

/**
 * All fields are final and set once by the constructor, and bind rejects any missing view, so
 * every public field is non-null for the life of an instance. Callers can read the fields directly
 * instead of repeating id lookups.
 */
public final class ListLayoutOrderDetailsCountingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as loadingLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addportion;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView fpa;

  @NonNull
  public final ImageView fullImg;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView fullTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout katametrisiLayout1;

  @NonNull
  public final LinearLayout katametrisiLayout2;

  /**
   * Not looked up by id. bind assigns the root itself here, so hiding or showing this layout hides
   * or shows the whole row.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView lowstock;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newProduct;

  @NonNull
  public final TextView pallet;

  @NonNull
  public final TextView portion;

  @NonNull
  public final LinearLayout portionLayout;

  @NonNull
  public final TextView previousCountingTitle;

  @NonNull
  public final TextView previousCountingValue;

  @NonNull
  public final TextView price;

  /**
   * Typed as Spinner, so the view with this id in the layout must be a Spinner or a subclass. If
   * it is not, the typed assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final Spinner priceSpinner;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView reduceportion;

  @NonNull
  public final TextView region;

  @NonNull
  public final LinearLayout searchProductLayout;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final ImageView stockStatus;

  @NonNull
  public final TextView stockStatus1;

  @NonNull
  public final TextView stockStatus2;

  @NonNull
  public final TextView suggestedCountingTitle;

  @NonNull
  public final TextView suggestedCountingValue;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeAlias;

  @NonNull
  public final TextView typeOfPricing;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Many parameters share a type, so swapping two of them would still compile; the order
   * must match the call at the end of bind.
   */
  private ListLayoutOrderDetailsCountingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addportion, @NonNull TextView discount, @NonNull ImageView discountImage,
      @NonNull TextView fpa, @NonNull ImageView fullImg, @NonNull LinearLayout fullLayout,
      @NonNull TextView fullTxt, @NonNull ImageView img,
      @NonNull LinearLayout katametrisiLayout1, @NonNull LinearLayout katametrisiLayout2,
      @NonNull LinearLayout loadingLayout, @NonNull TextView lowstock, @NonNull TextView name,
      @NonNull ImageView newProduct, @NonNull TextView pallet, @NonNull TextView portion,
      @NonNull LinearLayout portionLayout, @NonNull TextView previousCountingTitle,
      @NonNull TextView previousCountingValue, @NonNull TextView price, @NonNull Spinner priceSpinner,
      @NonNull TextView priceTitle, @NonNull TextView reduceportion, @NonNull TextView region,
      @NonNull LinearLayout searchProductLayout, @NonNull LinearLayout spinnerLayout,
      @NonNull ImageView stockStatus, @NonNull TextView stockStatus1, @NonNull TextView stockStatus2,
      @NonNull TextView suggestedCountingTitle, @NonNull TextView suggestedCountingValue,
      @NonNull TextView type, @NonNull TextView typeAlias, @NonNull TextView typeOfPricing) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.discount = discount;
    this.discountImage = discountImage;
    this.fpa = fpa;
    this.fullImg = fullImg;
    this.fullLayout = fullLayout;
    this.fullTxt = fullTxt;
    this.img = img;
    this.katametrisiLayout1 = katametrisiLayout1;
    this.katametrisiLayout2 = katametrisiLayout2;
    this.loadingLayout = loadingLayout;
    this.lowstock = lowstock;
    this.name = name;
    this.newProduct = newProduct;
    this.pallet = pallet;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.previousCountingTitle = previousCountingTitle;
    this.previousCountingValue = previousCountingValue;
    this.price = price;
    this.priceSpinner = priceSpinner;
    this.priceTitle = priceTitle;
    this.reduceportion = reduceportion;
    this.region = region;
    this.searchProductLayout = searchProductLayout;
    this.spinnerLayout = spinnerLayout;
    this.stockStatus = stockStatus;
    this.stockStatus1 = stockStatus1;
    this.stockStatus2 = stockStatus2;
    this.suggestedCountingTitle = suggestedCountingTitle;
    this.suggestedCountingValue = suggestedCountingValue;
    this.type = type;
    this.typeAlias = typeAlias;
    this.typeOfPricing = typeOfPricing;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast; bind has already
   * cast this view successfully.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from any container.
   */
  @NonNull
  public static ListLayoutOrderDetailsCountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it reaches addView below; a null
   * parent with true throws NullPointerException.
   */
  @NonNull
  public static ListLayoutOrderDetailsCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only for layout params and
    // returns the row's own root instead of the parent. bind therefore receives the row root in
    // both cases.
    View root = inflater.inflate(R.layout.list_layout_order_details_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws while the row is already added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast to that type both for loadingLayout and
   * for the constructor; any other root type throws ClassCastException.
   */
  @NonNull
  public static ListLayoutOrderDetailsCountingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block and skips the return. Control then
    // falls to the exception below, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so it always names the lookup in progress, which lets
      // the code after the block report exactly which view was missing.
      id = R.id.addportion;
      // findChildViewById searches beneath rootView and returns null when no view matches; that
      // null is the only failure the checks test for.
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. If discount and fpa were both absent, this check breaks
      // first, the message names only discount, and fpa is never looked up.
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.fpa;
      TextView fpa = ViewBindings.findChildViewById(rootView, id);
      if (fpa == null) {
        break missingId;
      }

      id = R.id.full_img;
      ImageView fullImg = ViewBindings.findChildViewById(rootView, id);
      if (fullImg == null) {
        break missingId;
      }

      id = R.id.full_layout;
      LinearLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.full_txt;
      TextView fullTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.katametrisi_layout_1;
      LinearLayout katametrisiLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (katametrisiLayout1 == null) {
        break missingId;
      }

      id = R.id.katametrisi_layout_2;
      LinearLayout katametrisiLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (katametrisiLayout2 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast and reused. A root that is not a
      // LinearLayout fails with ClassCastException at this point, after the ten earlier lookups
      // have succeeded.
      LinearLayout loadingLayout = (LinearLayout) rootView;

      id = R.id.lowstock;
      TextView lowstock = ViewBindings.findChildViewById(rootView, id);
      if (lowstock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_product;
      ImageView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.pallet;
      TextView pallet = ViewBindings.findChildViewById(rootView, id);
      if (pallet == null) {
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

      id = R.id.previous_counting_title;
      TextView previousCountingTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousCountingTitle == null) {
        break missingId;
      }

      id = R.id.previous_counting_value;
      TextView previousCountingValue = ViewBindings.findChildViewById(rootView, id);
      if (previousCountingValue == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_spinner;
      Spinner priceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (priceSpinner == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      TextView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.searchProductLayout;
      LinearLayout searchProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchProductLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.stock_status;
      ImageView stockStatus = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.stock_status1;
      TextView stockStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus1 == null) {
        break missingId;
      }

      id = R.id.stock_status2;
      TextView stockStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus2 == null) {
        break missingId;
      }

      id = R.id.suggested_counting_title;
      TextView suggestedCountingTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCountingTitle == null) {
        break missingId;
      }

      id = R.id.suggested_counting_value;
      TextView suggestedCountingValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCountingValue == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeAlias;
      TextView typeAlias = ViewBindings.findChildViewById(rootView, id);
      if (typeAlias == null) {
        break missingId;
      }

      id = R.id.typeOfPricing;
      TextView typeOfPricing = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPricing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This root cast repeats the one made for
      // loadingLayout, so it cannot fail here.
      return new ListLayoutOrderDetailsCountingBinding((LinearLayout) rootView, addportion,
          discount, discountImage, fpa, fullImg, fullLayout, fullTxt, img, katametrisiLayout1,
          katametrisiLayout2, loadingLayout, lowstock, name, newProduct, pallet, portion,
          portionLayout, previousCountingTitle, previousCountingValue, price, priceSpinner,
          priceTitle, reduceportion, region, searchProductLayout, spinnerLayout, stockStatus,
          stockStatus1, stockStatus2, suggestedCountingTitle, suggestedCountingValue, type,
          typeAlias, typeOfPricing);
    }
    // Converts the integer id into its full package:type/entry resource name. For example, if
    // typeAlias was the first view missing, the name ends in id/typeAlias.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
