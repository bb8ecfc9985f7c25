/*
 * Gives typed access to the views of the list_layout_order layout, whose root must be a
 * ShimmerFrameLayout. Either inflate overload builds the view tree and hands its root to bind.
 * Callers can also call bind directly on a tree inflated elsewhere. bind looks up each required
 * child by id in a fixed order and passes the found views to the private constructor. If a
 * required child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming its resource id, so an instance exists only when every field holds a view.
 */
package gr.brivetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gr.brivetia.core.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only path that
 * builds an instance, so all references point into one bound tree and none can be swapped later.
 */
public final class ListLayoutOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as shimmerViewContainer,
   * because bind assigns the root view to both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView addportion;

  @NonNull
  public final TextView avType;

  @NonNull
  public final TextView availability;

  @NonNull
  public final ConstraintLayout availabilityLayout;

  /**
   * Found by id among the root's descendants, unlike shimmerViewContainer, which is the root
   * itself; priceShimmerLayout is a second ShimmerFrameLayout found the same way.
   */
  @NonNull
  public final ShimmerFrameLayout balanceShimmerLayout;

  @NonNull
  public final ImageView bestSeller;

  @NonNull
  public final LinearLayout centerLinear;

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

  @NonNull
  public final LinearLayout katametrisiLayout1;

  @NonNull
  public final LinearLayout katametrisiLayout2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RelativeLayout loadingPanel;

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
  public final TextView previousCountingTitle;

  @NonNull
  public final TextView previousCountingValue;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePerTmx;

  @NonNull
  public final ShimmerFrameLayout priceShimmerLayout;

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
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final ImageView stockStatus;

  /**
   * A TextView bound from R.id.stock_status1, distinct from stockStatus, which is an ImageView
   * bound from R.id.stock_status.
   */
  @NonNull
  public final TextView stockStatus1;

  @NonNull
  public final TextView suggestedCountingTitle;

  @NonNull
  public final TextView suggestedCountingValue;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeOfPricing;

  /**
   * Private so instances come only from bind; it stores the references as given without checking
   * them, relying on bind to have rejected every null lookup first.
   */
  private ListLayoutOrderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView addportion,
      @NonNull TextView avType, @NonNull TextView availability,
      @NonNull ConstraintLayout availabilityLayout,
      @NonNull ShimmerFrameLayout balanceShimmerLayout, @NonNull ImageView bestSeller,
      @NonNull LinearLayout centerLinear, @NonNull TextView discount,
      @NonNull ImageView discountImage, @NonNull ImageView fullImg,
      @NonNull LinearLayout fullLayout, @NonNull TextView fullTxt, @NonNull ImageView img,
      @NonNull LinearLayout katametrisiLayout1, @NonNull LinearLayout katametrisiLayout2,
      @NonNull LinearLayout loadingLayout, @NonNull RelativeLayout loadingPanel,
      @NonNull TextView lowstock, @NonNull TextView name, @NonNull ImageView newProduct,
      @NonNull TextView paketo, @NonNull TextView pallet, @NonNull TextView portion,
      @NonNull LinearLayout portionLayout, @NonNull TextView previousCountingTitle,
      @NonNull TextView previousCountingValue, @NonNull TextView price,
      @NonNull TextView pricePerTmx, @NonNull ShimmerFrameLayout priceShimmerLayout,
      @NonNull Spinner priceSpinner, @NonNull TextView priceTitle,
      @NonNull TextView reduceportion, @NonNull TextView region,
      @NonNull LinearLayout searchProductLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout spinnerLayout, @NonNull ImageView stockStatus,
      @NonNull TextView stockStatus1, @NonNull TextView suggestedCountingTitle,
      @NonNull TextView suggestedCountingValue, @NonNull TextView type,
      @NonNull TextView typeOfPricing) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.avType = avType;
    this.availability = availability;
    this.availabilityLayout = availabilityLayout;
    this.balanceShimmerLayout = balanceShimmerLayout;
    this.bestSeller = bestSeller;
    this.centerLinear = centerLinear;
    this.discount = discount;
    this.discountImage = discountImage;
    this.fullImg = fullImg;
    this.fullLayout = fullLayout;
    this.fullTxt = fullTxt;
    this.img = img;
    this.katametrisiLayout1 = katametrisiLayout1;
    this.katametrisiLayout2 = katametrisiLayout2;
    this.loadingLayout = loadingLayout;
    this.loadingPanel = loadingPanel;
    this.lowstock = lowstock;
    this.name = name;
    this.newProduct = newProduct;
    this.paketo = paketo;
    this.pallet = pallet;
    this.portion = portion;
    this.portionLayout = portionLayout;
    this.previousCountingTitle = previousCountingTitle;
    this.previousCountingValue = previousCountingValue;
    this.price = price;
    this.pricePerTmx = pricePerTmx;
    this.priceShimmerLayout = priceShimmerLayout;
    this.priceSpinner = priceSpinner;
    this.priceTitle = priceTitle;
    this.reduceportion = reduceportion;
    this.region = region;
    this.searchProductLayout = searchProductLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spinnerLayout = spinnerLayout;
    this.stockStatus = stockStatus;
    this.stockStatus1 = stockStatus1;
    this.suggestedCountingTitle = suggestedCountingTitle;
    this.suggestedCountingValue = suggestedCountingValue;
    this.type = type;
    this.typeOfPricing = typeOfPricing;
  }

  /**
   * Narrows the ViewBinding return type from View to ShimmerFrameLayout, so callers can use
   * shimmer methods on the root without a cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ListLayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent; with false, parent may be
   * null.
   */
  @NonNull
  public static ListLayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout's own root rather than
    // the parent; parent is still passed so the root's layout params can be generated for that
    // container.
    View root = inflater.inflate(R.layout.list_layout_order, parent, false);
    // Attaching with addView after inflation keeps root pointing at the inflated view; with
    // attachToParent true and a null parent this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree matches list_layout_order. The lookups run in the order
   * written below, and the first one that returns null leaves the missingId block, so later ids
   * are never checked. A child whose type differs from the declared local throws
   * ClassCastException at its assignment, and a root that is not a ShimmerFrameLayout throws
   * ClassCastException at the cast that sets shimmerViewContainer.
   */
  @NonNull
  public static ListLayoutOrderBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labelled block used as a forward jump: break missingId skips the remaining lookups and the
    // return and lands on the error path after the block.
    missingId: {
      id = R.id.addportion;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; that null is the only failure this method branches on.
      TextView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.avType;
      TextView avType = ViewBindings.findChildViewById(rootView, id);
      if (avType == null) {
        break missingId;
      }

      id = R.id.availability;
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      ConstraintLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.balance_shimmer_layout;
      ShimmerFrameLayout balanceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.bestSeller;
      ImageView bestSeller = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller == null) {
        break missingId;
      }

      id = R.id.center_linear;
      LinearLayout centerLinear = ViewBindings.findChildViewById(rootView, id);
      if (centerLinear == null) {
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

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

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

      id = R.id.pricePerTmx;
      TextView pricePerTmx = ViewBindings.findChildViewById(rootView, id);
      if (pricePerTmx == null) {
        break missingId;
      }

      id = R.id.price_shimmer_layout;
      ShimmerFrameLayout priceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceShimmerLayout == null) {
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

      // The root is reused here instead of being looked up, so no null check follows. Because this
      // cast sits between lookups, a missing searchProductLayout is reported before a wrong root
      // type, while a missing spinnerLayout is reported only if the root cast succeeds.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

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

      id = R.id.typeOfPricing;
      TextView typeOfPricing = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPricing == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is passed twice, as
      // rootView and as shimmerViewContainer. Arguments must follow the constructor's parameter
      // order, because many share a type and a swap would compile without error.
      return new ListLayoutOrderBinding((ShimmerFrameLayout) rootView, addportion, avType,
          availability, availabilityLayout, balanceShimmerLayout, bestSeller, centerLinear, discount,
          discountImage, fullImg, fullLayout, fullTxt, img, katametrisiLayout1, katametrisiLayout2,
          loadingLayout, loadingPanel, lowstock, name, newProduct, paketo, pallet, portion,
          portionLayout, previousCountingTitle, previousCountingValue, price, pricePerTmx,
          priceShimmerLayout, priceSpinner, priceTitle, reduceportion, region, searchProductLayout,
          shimmerViewContainer, spinnerLayout, stockStatus, stockStatus1, suggestedCountingTitle,
          suggestedCountingValue, type, typeOfPricing);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a package:type/entry name, so a missing R.id.avType gives a message ending in
    // ":id/avType".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance; the
    // exception is unchecked and surfaces only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
