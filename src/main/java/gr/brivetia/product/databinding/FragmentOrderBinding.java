/*
 * Inflates or wraps the fragment_order layout and holds its views in typed final fields, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and bind can also
 * be called on a view tree inflated elsewhere. bind looks up each required child by id in a fixed
 * order. It either builds the holder with all of them or throws, naming the first id it could not
 * find. The root must be a LinearLayout, and that same object is stored both as the root and as
 * mainLayout.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.product.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, and only bind
 * calls that constructor.
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to LinearLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advanceView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ImageView clearSearchTextImg;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final ImageView customerView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView firstLevelCategories;

  @NonNull
  public final ImageView inbox;

  @NonNull
  public final TextView inboxCounter;

  @NonNull
  public final ConstraintLayout inboxLayout;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of a lookup, because
   * findChildViewById only searches beneath the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView mcategories;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final FrameLayout orderFragmentHolder;

  @NonNull
  public final ImageView orderView;

  @NonNull
  public final TabLayout playTabLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance only exists after bind has checked every view for null; the body just
   * stores the arguments.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView advanceView,
      @NonNull ImageView barcode, @NonNull ImageView clearSearchTextImg, @NonNull Button contbutton,
      @NonNull ImageView customerView, @NonNull TextView empty, @NonNull ImageView filter,
      @NonNull RecyclerView firstLevelCategories, @NonNull ImageView inbox,
      @NonNull TextView inboxCounter, @NonNull ConstraintLayout inboxLayout,
      @NonNull ImageView logo, @NonNull LinearLayout mainLayout, @NonNull RecyclerView mcategories,
      @NonNull ImageView menu, @NonNull FrameLayout orderFragmentHolder,
      @NonNull ImageView orderView, @NonNull TabLayout playTabLayout, @NonNull ImageView search,
      @NonNull LinearLayout searchLinear, @NonNull EditText searchText,
      @NonNull ImageView speakButton, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advanceView = advanceView;
    this.barcode = barcode;
    this.clearSearchTextImg = clearSearchTextImg;
    this.contbutton = contbutton;
    this.customerView = customerView;
    this.empty = empty;
    this.filter = filter;
    this.firstLevelCategories = firstLevelCategories;
    this.inbox = inbox;
    this.inboxCounter = inboxCounter;
    this.inboxLayout = inboxLayout;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.mcategories = mcategories;
    this.menu = menu;
    this.orderFragmentHolder = orderFragmentHolder;
    this.orderView = orderView;
    this.playTabLayout = playTabLayout;
    this.search = search;
    this.searchLinear = searchLinear;
    this.searchText = searchText;
    this.speakButton = speakButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View that the interface declares to the layout's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent, while the step below adds the root at most once.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; it does not check which layout file produced it.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, with id still
    // holding that lookup's id. If several views are missing, only the first in this order is
    // reported. If rootView is not a ViewGroup, findChildViewById finds nothing, so advance_view
    // is the one named.
    missingId: {
      id = R.id.advance_view;
      // The target type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException, not the missing-view error.
      ImageView advanceView = ViewBindings.findChildViewById(rootView, id);
      if (advanceView == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.clearSearchTextImg;
      ImageView clearSearchTextImg = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImg == null) {
        break missingId;
      }

      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.customer_view;
      ImageView customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.first_level_categories;
      RecyclerView firstLevelCategories = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelCategories == null) {
        break missingId;
      }

      id = R.id.inbox;
      ImageView inbox = ViewBindings.findChildViewById(rootView, id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.inbox_counter;
      TextView inboxCounter = ViewBindings.findChildViewById(rootView, id);
      if (inboxCounter == null) {
        break missingId;
      }

      id = R.id.inbox_layout;
      ConstraintLayout inboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only after the twelve lookups above succeed; a root that is not a LinearLayout
      // throws ClassCastException here, before the remaining ids are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mcategories;
      RecyclerView mcategories = ViewBindings.findChildViewById(rootView, id);
      if (mcategories == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.order_fragment_holder;
      FrameLayout orderFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentHolder == null) {
        break missingId;
      }

      id = R.id.order_view;
      ImageView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.playTabLayout;
      TabLayout playTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTabLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLinear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.speak_button;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the root cast cannot fail here because the
      // mainLayout cast above already passed.
      return new FragmentOrderBinding((LinearLayout) rootView, advanceView, barcode,
          clearSearchTextImg, contbutton, customerView, empty, filter, firstLevelCategories, inbox,
          inboxCounter, inboxLayout, logo, mainLayout, mcategories, menu, orderFragmentHolder,
          orderView, playTabLayout, search, searchLinear, searchText, speakButton, title, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // toolbar reads as "...:id/toolbar" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: any missing view ends in this exception, which
    // bind does not catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
