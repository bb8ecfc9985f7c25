/*
 * Binds the list_layout_order_details layout, which has a LinearLayout root, to typed fields.
 * inflate builds the tree and calls bind, which looks up twenty-eight child views by id in a fixed
 * order and stops at the first one that is missing. The root itself also fills loadingLayout. A
 * successful bind returns an instance whose getRoot and public final fields give direct access to
 * every view without further findViewById calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

public final class ListLayoutOrderDetailsBinding implements ViewBinding {
  /**
   * The same LinearLayout object as loadingLayout, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addportion;

  @NonNull
  public final ImageView bestSeller;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final ImageView fullImg;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView fullTxt;

  @NonNull
  public final ImageView img;

  /**
   * Not a looked-up child: bind stores the root view here, so this is always the object that
   * getRoot returns.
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
  public final TextView paketo;

  @NonNull
  public final TextView pallet;

  @NonNull
  public final TextView portion;

  @NonNull
  public final LinearLayout portionLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePerTmx;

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

  /**
   * Only stored here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sortiments;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final ImageView stockStatus;

  /**
   * A TextView bound to R.id.stock_status1, separate from the ImageView stockStatus bound to
   * R.id.stock_status.
   */
  @NonNull
  public final TextView stockStatus1;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeOfPricing;

  /**
   * Takes the root plus all twenty-nine views in field order. Many parameters share a type
   * (TextView, ImageView, LinearLayout), so only position decides which field each view fills, and
   * the call in bind must keep the same order. Private, so instances come only from bind after
   * every lookup has succeeded.
   */
  private ListLayoutOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addportion, @NonNull ImageView bestSeller, @NonNull TextView discount,
      @NonNull ImageView discountImage, @NonNull ImageView fullImg,
      @NonNull LinearLayout fullLayout, @NonNull TextView fullTxt, @NonNull ImageView img,
      @NonNull LinearLayout loadingLayout, @NonNull TextView lowstock, @NonNull TextView name,
      @NonNull ImageView newProduct, @NonNull TextView paketo, @NonNull TextView pallet,
      @NonNull TextView portion, @NonNull LinearLayout portionLayout, @NonNull TextView price,
      @NonNull TextView pricePerTmx, @NonNull Spinner priceSpinner, @NonNull TextView priceTitle,
      @NonNull TextView reduceportion, @NonNull TextView region,
      @NonNull LinearLayout searchProductLayout, @NonNull RecyclerView sortiments,
      @NonNull LinearLayout spinnerLayout, @NonNull ImageView stockStatus,
      @NonNull TextView stockStatus1, @NonNull TextView type, @NonNull TextView typeOfPricing) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.bestSeller = bestSeller;
    this.discount = discount;
    this.discountImage = discountImage;
    this.fullImg = fullImg;
    this.fullLayout = fullLayout;
    this.fullTxt = fullTxt;
    this.img = img;
    this.loadingLayout = loadingLayout;
    this.lowstock = lowstock;
    this.name = name;
    this.newProduct = newProduct;
    this.paketo = paketo;
    this.pallet = pallet;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.price = price;
    this.pricePerTmx = pricePerTmx;
    this.priceSpinner = priceSpinner;
    this.priceTitle = priceTitle;
    this.reduceportion = reduceportion;
    this.region = region;
    this.searchProductLayout = searchProductLayout;
    this.sortiments = sortiments;
    this.spinnerLayout = spinnerLayout;
    this.stockStatus = stockStatus;
    this.stockStatus1 = stockStatus1;
    this.type = type;
    this.typeOfPricing = typeOfPricing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching stays false here and addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every listed id. Otherwise a NullPointerException
   * names the first missing view, or a cast throws ClassCastException.
   */
  @NonNull
  public static ListLayoutOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump with a single break to the shared error code
    // below, skipping the return.
    missingId: {
      id = R.id.addportion;
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.bestSeller;
      ImageView bestSeller = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller == null) {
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

      // The root view doubles as loadingLayout, so it needs no lookup or null check. If the root
      // is not a LinearLayout, this cast throws ClassCastException after the img lookup and before
      // the lowstock lookup.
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

      id = R.id.paketo;
      TextView paketo = ViewBindings.findChildViewById(rootView, id);
      if (paketo == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePerTmx;
      TextView pricePerTmx = ViewBindings.findChildViewById(rootView, id);
      if (pricePerTmx == null) {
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

      id = R.id.sortiments;
      RecyclerView sortiments = ViewBindings.findChildViewById(rootView, id);
      if (sortiments == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeOfPricing;
      TextView typeOfPricing = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPricing == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the argument order must match the
      // constructor's parameter order.
      return new ListLayoutOrderDetailsBinding((LinearLayout) rootView, addportion, bestSeller,
          discount, discountImage, fullImg, fullLayout, fullTxt, img, loadingLayout, lowstock, name,
          newProduct, paketo, pallet, portion, portionLayout, price, pricePerTmx, priceSpinner,
          priceTitle, reduceportion, region, searchProductLayout, sortiments, spinnerLayout,
          stockStatus, stockStatus1, type, typeOfPricing);
    }
    // id holds the last assigned value, which belongs to the failed lookup. For example, if only
    // price_spinner is absent, the lookups through pricePerTmx pass and the message ends with the
    // resource name for price_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
