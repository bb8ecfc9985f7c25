/*
 * Inflates the activity_financial_data layout and wraps its root LinearLayout together with three
 * child views looked up by id: the date ImageView, the TabLayout and the ViewPager. Both inflate
 * overloads end in bind, which checks the ids one at a time and fails on the first one it cannot
 * find, so a binding exists only when all three views are present. The root itself is never
 * searched for an id; only the views below its children are.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.sidemenufeature.R;

/**
 * Binds activity_financial_data: the date filter icon, the tabs and their pager under a
 * LinearLayout root.
 */
public final class ActivityFinancialDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView date;

  @NonNull
  public final TabLayout tabsFinancial;

  @NonNull
  public final ViewPager viewpagerprofile;

  private ActivityFinancialDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView date,
      @NonNull TabLayout tabsFinancial, @NonNull ViewPager viewpagerprofile) {
    this.rootView = rootView;
    this.date = date;
    this.tabsFinancial = tabsFinancial;
    this.viewpagerprofile = viewpagerprofile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityFinancialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so that root is
    // the layout's own LinearLayout. With attachToRoot true, inflate would return the parent
    // instead, and bind's cast would fail.
    View root = inflater.inflate(R.layout.activity_financial_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. This keeps one shared error path instead of three separate throws.
    missingId: {
      id = R.id.date;
      ImageView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tabsFinancial;
      TabLayout tabsFinancial = ViewBindings.findChildViewById(rootView, id);
      if (tabsFinancial == null) {
        break missingId;
      }

      id = R.id.viewpagerprofile;
      ViewPager viewpagerprofile = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerprofile == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFinancialDataBinding((LinearLayout) rootView, date, tabsFinancial,
          viewpagerprofile);
    }
    // Turns the numeric id into its resource name for the message, e.g. a name ending in
    // id/tabsFinancial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
