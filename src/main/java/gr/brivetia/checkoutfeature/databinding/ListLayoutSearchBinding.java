/*
 * Binds the search-result row layout to typed, non-null references for its views, under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the row root to bind. bind
 * resolves each id in a fixed order and hands the views to the private constructor. A missing id
 * stops binding at that point with a NullPointerException that names it.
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
 * discount is a TextView here, while the second search row binding types its discount field as an
 * ImageView. Handlers written for one row type cannot use this field the same way on the other.
 */
public final class ListLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addportion;

  @NonNull
  public final TextView athAvail;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout extraChar;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView gas;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView portion;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView reduceportion;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView specialOffer;

  @NonNull
  public final TextView thesAvail;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView weather;

  /**
   * Private, so only bind creates instances. The order of its many same-typed parameters must
   * match that call exactly, because a swap would compile unnoticed.
   */
  private ListLayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView addportion,
      @NonNull TextView athAvail, @NonNull ImageView calculator, @NonNull TextView discount,
      @NonNull LinearLayout extraChar, @NonNull TextView finalPrice, @NonNull TextView gas,
      @NonNull ImageView img, @NonNull TextView name, @NonNull TextView portion,
      @NonNull TextView price, @NonNull ImageView reduceportion, @NonNull TextView sound,
      @NonNull TextView specialOffer, @NonNull TextView thesAvail, @NonNull TextView type,
      @NonNull TextView weather) {
    this.rootView = rootView;
    this.addportion = addportion;
    this.athAvail = athAvail;
    this.calculator = calculator;
    this.discount = discount;
    this.extraChar = extraChar;
    this.finalPrice = finalPrice;
    this.gas = gas;
    this.img = img;
    this.name = name;
    this.portion = portion;
    this.price = price;
    this.reduceportion = reduceportion;
    this.sound = sound;
    this.specialOffer = specialOffer;
    this.thesAvail = thesAvail;
    this.type = type;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root even when attaching, so bind always
    // binds the row itself. A true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if binding fails, the row stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ListLayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks here, skipping the constructor call. id then holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.addportion;
      // findChildViewById looks only beneath rootView. A match of the wrong widget type throws
      // ClassCastException here instead of breaking out.
      ImageView addportion = ViewBindings.findChildViewById(rootView, id);
      if (addportion == null) {
        break missingId;
      }

      id = R.id.ath_avail;
      TextView athAvail = ViewBindings.findChildViewById(rootView, id);
      if (athAvail == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.extraChar;
      LinearLayout extraChar = ViewBindings.findChildViewById(rootView, id);
      if (extraChar == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.gas;
      TextView gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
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

      id = R.id.reduceportion;
      ImageView reduceportion = ViewBindings.findChildViewById(rootView, id);
      if (reduceportion == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.special_offer;
      TextView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      id = R.id.thes_avail;
      TextView thesAvail = ViewBindings.findChildViewById(rootView, id);
      if (thesAvail == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ListLayoutSearchBinding((LinearLayout) rootView, addportion, athAvail, calculator,
          discount, extraChar, finalPrice, gas, img, name, portion, price, reduceportion, sound,
          specialOffer, thesAvail, type, weather);
    }
    // Resolves the failing id to a readable resource name. For example, if only weather is absent,
    // all sixteen earlier lookups pass and the name ends in id/weather.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids after it in the sequence are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
