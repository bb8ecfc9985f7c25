/*
 * Wraps the fragment_special_offers layout, giving typed access to an offers list, a button, a
 * second toolbar, a container and five text views. Both inflate overloads hand the inflated view
 * to bind, which treats the root ConstraintLayout as background and then resolves eight children
 * by id in a fixed order. The binding is built only when every lookup succeeds; the first absent
 * id is reported by name in a NullPointerException.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

public final class FragmentSpecialOffersBinding implements ViewBinding {
  /**
   * Returned by getRoot and set to the same object as background.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind assigns it the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final TextView gas;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sound;

  @NonNull
  public final RecyclerView specialOffersList;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView weather;

  private FragmentSpecialOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Button contbutton,
      @NonNull TextView dimension, @NonNull TextView gas, @NonNull LinearLayout linear,
      @NonNull TextView name, @NonNull TextView sound, @NonNull RecyclerView specialOffersList,
      @NonNull Toolbar toolbar2, @NonNull TextView weather) {
    this.rootView = rootView;
    this.background = background;
    this.contbutton = contbutton;
    this.dimension = dimension;
    this.gas = gas;
    this.linear = linear;
    this.name = name;
    this.sound = sound;
    this.specialOffersList = specialOffersList;
    this.toolbar2 = toolbar2;
    this.weather = weather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below runs only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOffersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // a ClassCastException even if children are also missing.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Order decides the report: with both name and weather absent, id is R.id.name at the break,
      // so only name appears in the message.
      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.gas;
      TextView gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.special_offers_list;
      RecyclerView specialOffersList = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersList == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; background and rootView receive the same
      // object.
      return new FragmentSpecialOffersBinding((ConstraintLayout) rootView, background, contbutton,
          dimension, gas, linear, name, sound, specialOffersList, toolbar2, weather);
    }
    // id names the lookup that failed, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
