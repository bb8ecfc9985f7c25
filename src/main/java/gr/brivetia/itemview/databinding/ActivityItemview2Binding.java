/*
 * Binds R.layout.activity_itemview2, whose ConstraintLayout root holds a ViewPager pager with a
 * CircleIndicator, a ScrollView named linear, three LinearLayout groups (description, dimensions,
 * energy) and five TextViews (desc, dimension, gas, sound, weather). Each inflate overload builds
 * the tree and passes the root to bind. bind looks up the eleven ids in alphabetical field order
 * and creates the binding only if all of them exist. Unlike the other item bindings here, it has
 * no toolbar or app bar.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import gr.brivetia.itemview.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityItemview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close names have different types: desc is a TextView and description a LinearLayout, and
   * likewise dimension is a TextView while dimensions is a LinearLayout.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final LinearLayout dimensions;

  @NonNull
  public final LinearLayout energy;

  @NonNull
  public final TextView gas;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * The field for R.id.linear is a ScrollView, not a LinearLayout.
   */
  @NonNull
  public final ScrollView linear;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView weather;

  /**
   * Private, and reached only from bind once all eleven views are non-null.
   */
  private ActivityItemview2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull LinearLayout description, @NonNull TextView dimension,
      @NonNull LinearLayout dimensions, @NonNull LinearLayout energy, @NonNull TextView gas,
      @NonNull CircleIndicator indicator, @NonNull ScrollView linear, @NonNull ViewPager pager,
      @NonNull TextView sound, @NonNull TextView weather) {
    this.rootView = rootView;
    this.desc = desc;
    this.description = description;
    this.dimension = dimension;
    this.dimensions = dimensions;
    this.energy = energy;
    this.gas = gas;
    this.indicator = indicator;
    this.linear = linear;
    this.pager = pager;
    this.sound = sound;
    this.weather = weather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false; the optional parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_itemview2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemview2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Only descendants of rootView are searched, so the root's own id never satisfies any of
      // these lookups.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.dimensions;
      LinearLayout dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.energy;
      LinearLayout energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.gas;
      TextView gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear;
      ScrollView linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups have passed.
      return new ActivityItemview2Binding((ConstraintLayout) rootView, desc, description, dimension,
          dimensions, energy, gas, indicator, linear, pager, sound, weather);
    }
    // id holds the id whose lookup failed, turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
