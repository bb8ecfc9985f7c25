/*
 * Binds the second search-result row layout to typed, non-null references for its views, under a
 * LinearLayout root that getRoot returns. Both inflate methods end in bind, which looks up each
 * required id in turn beneath the root and passes the results to the private constructor. The
 * first id that is not found stops the lookups and makes bind throw a NullPointerException naming
 * it, so a partly filled instance is never built.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

/**
 * Here addportion, reduceportion and discount are ImageViews, while the order-details counting
 * binding declares all three as TextViews. Code that handles both row types cannot treat these
 * fields as one widget type.
 */
public final class ListLayoutSearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addportion;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final ImageView discount;

  @NonNull
  public final LinearLayout discountLinear;

  @NonNull
  public final TextView discountP;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView netoPrice;

  @NonNull
  public final ImageView newPro;

  @NonNull
  public final TextView portion;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLinear;

  @NonNull
  public final ImageView reduceportion;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView stockStatus;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unit;

  /**
   * Only bind calls this constructor. Its argument order must mirror that call, because most
   * parameters share a type and a swap would still compile.
   */
  private ListLayoutSearch2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addportion,
      @NonNull ImageView calculator, @NonNull ImageView discount,
      @NonNull LinearLayout discountLinear, @NonNull TextView discountP, @NonNull ImageView img,
      @NonNull TextView name, @NonNull TextView netoPrice, @NonNull ImageView newPro,
      @NonNull TextView portion, @NonNull TextView price, @NonNull LinearLayout priceLinear,
      @NonNull ImageView reduceportion, @NonNull TextView region, @NonNull ImageView stockStatus,
      @NonNull TextView type, @NonNull TextView unit) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.calculator = calculator;
    this.discount = discount;
    this.discountLinear = discountLinear;
    this.discountP = discountP;
    this.img = img;
    this.name = name;
    this.netoPrice = netoPrice;
    this.newPro = newPro;
    this.portion = portion;
    this.price = price;
    this.priceLinear = priceLinear;
    this.reduceportion = reduceportion;
    this.region = region;
    this.stockStatus = stockStatus;
    this.type = type;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ListLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the row root rather than the
    // parent, and parent only supplies layout params. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_layout_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the row already in parent.
    return bind(root);
  }

  @NonNull
  public static ListLayoutSearch2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the return; id still holds the failing
    // id when control reaches the code after it.
    missingId: {
      id = R.id.addportion;
      // A view that exists but has the wrong widget type does not yield null; it throws
      // ClassCastException on this typed assignment.
      ImageView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.discount;
      ImageView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLinear;
      LinearLayout discountLinear = ViewBindings.findChildViewById(rootView, id);
      if (discountLinear == null) {
        break missingId;
      }

      id = R.id.discountP;
      TextView discountP = ViewBindings.findChildViewById(rootView, id);
      if (discountP == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.netoPrice;
      TextView netoPrice = ViewBindings.findChildViewById(rootView, id);
      if (netoPrice == null) {
        break missingId;
      }

      id = R.id.new_pro;
      ImageView newPro = ViewBindings.findChildViewById(rootView, id);
      if (newPro == null) {
        break missingId;
      }

      id = R.id.portion;
      TextView portion = ViewBindings.findChildViewById(rootView, id);
      if (portion == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLinear;
      LinearLayout priceLinear = ViewBindings.findChildViewById(rootView, id);
      if (priceLinear == null) {
        break missingId;
      }

      id = R.id.reduceportion;
      ImageView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.stock_status;
      ImageView stockStatus = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new ListLayoutSearch2Binding((LinearLayout) rootView, addportion, calculator, discount,
          discountLinear, discountP, img, name, netoPrice, newPro, portion, price, priceLinear,
          reduceportion, region, stockStatus, type, unit);
    }
    // The integer id alone is unreadable in a message, so it is converted to its resource name.
    // For example, if only unit is absent, all earlier lookups pass and the name ends in id/unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
